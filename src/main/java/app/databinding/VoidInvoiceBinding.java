/*
 * Abstract data binding for the void invoice screen: it holds the reason field, scroll view, title
 * and toolbar status layout passed up by its subclass, plus the current view model, which the
 * subclass's setViewModel stores and getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.accounting.documents.screens.voidinvoice.VoidInvoiceViewModel;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

public abstract class VoidInvoiceBinding extends ViewDataBinding {
    protected VoidInvoiceViewModel viewModel;
    public final TextInputField reasonField;
    public final ScrollView scrollView;
    public final TextView title;
    public final ToolbarStatusLayout toolbarStatusLayout;

    /**
     * obj, view and i go straight to ViewDataBinding as the binding component, the root view and
     * the local field count.
     */
    public VoidInvoiceBinding(Object obj, View view, int i, TextInputField textInputField, ScrollView scrollView, TextView textView, ToolbarStatusLayout toolbarStatusLayout) {
        super(obj, view, i);
        this.reasonField = textInputField;
        this.scrollView = scrollView;
        this.title = textView;
        this.toolbarStatusLayout = toolbarStatusLayout;
    }

    public abstract void setViewModel(VoidInvoiceViewModel viewModel);

    /** The bound view model; Kotlin's `binding.viewModel = x` goes through setViewModel. */
    public VoidInvoiceViewModel getViewModel() {
        return viewModel;
    }
}

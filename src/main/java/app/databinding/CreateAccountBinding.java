/*
 * Holds direct references to the views of the account creation screen (four text inputs, two
 * switches, two labels, a delete button, a scroll container and a toolbar status layout), along
 * with the view model they display. The constructor forwards its first three arguments to
 * ViewDataBinding and stores each view in its field, while setViewModel is left to a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.accounting.account.screens.create.CreateAccountViewModel;
import com.zenvonor.accounting.screens.views.delete.DeleteButton;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.screens.views.switchfield.SwitchField;

public abstract class CreateAccountBinding extends ViewDataBinding {
    public final DeleteButton deleteButton;
    public final TextInputField firstInputField;
    public final TextView firstLabel;
    public final SwitchField firstSwitchField;
    public final TextInputField fourthInputField;
    /**
     * This is the only non-final field, and this class never assigns it, so it is set only by
     * whatever implements setViewModel.
     */
    public CreateAccountViewModel mViewModel;
    public final ScrollView scrollView;
    public final TextInputField secondInputField;
    public final TextView secondLabel;
    public final SwitchField secondSwitchField;
    public final TextInputField thirdInputField;
    public final ToolbarStatusLayout toolbarStatus;

    public abstract void setViewModel(CreateAccountViewModel createAccountViewModel);

    /**
     * Views arrive in a fixed positional order that differs from the field order: the first
     * argument becomes firstInputField and the second becomes deleteButton. Swapping two arguments
     * of the same type still compiles but binds the wrong view.
     */
    public CreateAccountBinding(Object obj, View view, int i, TextInputField textInputField, DeleteButton deleteButton, TextInputField textInputField2, TextView textView, TextInputField textInputField3, TextInputField textInputField4, SwitchField switchField, SwitchField switchField2, TextView textView2, ScrollView scrollView, ToolbarStatusLayout toolbarStatusLayout) {
        super(obj, view, i);
        this.firstInputField = textInputField;
        this.deleteButton = deleteButton;
        this.secondInputField = textInputField2;
        this.firstLabel = textView;
        this.thirdInputField = textInputField3;
        this.fourthInputField = textInputField4;
        this.firstSwitchField = switchField;
        this.secondSwitchField = switchField2;
        this.secondLabel = textView2;
        this.scrollView = scrollView;
        this.toolbarStatus = toolbarStatusLayout;
    }
}

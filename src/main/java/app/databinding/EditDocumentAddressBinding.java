/*
 * Gives typed access to each view of the document address editing screen, along with the view
 * model they show. That covers four check fields, two select fields, five text inputs, two linear
 * containers, a label, a scroll container and a toolbar status layout. The constructor passes its
 * first three arguments to ViewDataBinding and copies each remaining view into its final field,
 * and setViewModel is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.accounting.documents.screens.create.address.EditDocumentAddressViewModel;
import com.zenvonor.accounting.screens.views.checkfield.CheckField;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

public abstract class EditDocumentAddressBinding extends ViewDataBinding {
    public final CheckField firstCheckField;
    public final LinearLayout firstContainer;
    public final TextInputField firstInputField;
    public final TextView firstLabel;
    public final SelectField firstSelectField;
    public final TextInputField fourthInputField;
    public final CheckField fourthCheckField;
    public final TextInputField fifthInputField;
    /**
     * Unlike the view fields, this is not final and is not assigned here, so it holds no model
     * until a subclass stores one.
     */
    public EditDocumentAddressViewModel mViewModel;
    public final ScrollView scrollView;
    public final CheckField secondCheckField;
    public final LinearLayout secondContainer;
    public final TextInputField secondInputField;
    public final TextInputField thirdInputField;
    public final CheckField thirdCheckField;
    public final ToolbarStatusLayout toolbarStatus;
    public final SelectField secondSelectField;

    public abstract void setViewModel(EditDocumentAddressViewModel createDocumentAddressViewModel);

    /**
     * Arguments are positional and grouped by kind rather than by field name. The label comes
     * first, then the four check fields and the two containers. Inputs and selects follow
     * interleaved as input, select, input, input, select, input, input, and the scroll view and
     * toolbar come last. Same-typed arguments can be swapped without a compile error; exchanging
     * the two SelectField arguments, for example, silently binds firstSelectField to the wrong
     * view.
     */
    public EditDocumentAddressBinding(
        Object obj,
        View view,
        int i,
        TextView textView,
        CheckField checkField,
        CheckField checkField2,
        CheckField checkField3,
        CheckField checkField4,
        LinearLayout linearLayout,
        LinearLayout linearLayout2,
        TextInputField textInputField,
        SelectField selectField,
        TextInputField textInputField2,
        TextInputField textInputField3,
        SelectField selectField2,
        TextInputField textInputField4,
        TextInputField textInputField5,
        ScrollView scrollView,
        ToolbarStatusLayout toolbarStatusLayout
    ) {
        super(obj, view, i);
        this.firstLabel = textView;
        this.firstCheckField = checkField;
        this.secondCheckField = checkField2;
        this.thirdCheckField = checkField3;
        this.fourthCheckField = checkField4;
        this.firstContainer = linearLayout;
        this.secondContainer = linearLayout2;
        this.firstInputField = textInputField;
        this.firstSelectField = selectField;
        this.secondInputField = textInputField2;
        this.thirdInputField = textInputField3;
        this.secondSelectField = selectField2;
        this.fourthInputField = textInputField4;
        this.fifthInputField = textInputField5;
        this.scrollView = scrollView;
        this.toolbarStatus = toolbarStatusLayout;
    }
}

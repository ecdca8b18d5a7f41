/*
 * Binds a two-field sales tax registration row. bindGstHst, bindPstbc and bindQst each look up
 * their pair of EditText ids under a LinearLayout, store that view as both rootLayout and
 * container, and tag the binding with layoutType 0, 1 or 2. The tag selects nothing afterwards:
 * getRoot and getLinearRoot return rootLayout for every code.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zenvonor.accounting.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaxRegistrationBinding implements ViewBinding {

    // Identifies which layout this binding holds
    public final int layoutType;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final EditText editField;

    @NonNull
    public final EditText editField2;

    public final LinearLayout rootLayout;

    /**
     * The branches for code 1, code 2 and any other value store identical values, so only
     * layoutType tells the variants apart.
     */
    public TaxRegistrationBinding(LinearLayout rootLayout, EditText editField, EditText editField2, LinearLayout container,
            int layoutType) {
        this.layoutType = layoutType;
        if (layoutType != 1) {
            if (layoutType != 2) {
                this.rootLayout = rootLayout;
                this.editField = editField;
                this.editField2 = editField2;
                this.container = container;
                return;
            }
            this.rootLayout = rootLayout;
            this.editField = editField;
            this.editField2 = editField2;
            this.container = container;
            return;
        }
        this.rootLayout = rootLayout;
        this.editField = editField;
        this.editField2 = editField2;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Every case, including code 2, which falls to default, goes to getLinearRoot.
        switch (this.layoutType) {
            case 0:
                return getLinearRoot();
            case 1:
                return getLinearRoot();
            default:
                return getLinearRoot();
        }
    }

    @NonNull
    public final LinearLayout getLinearRoot() {
        switch (this.layoutType) {
            case 0:
                return (LinearLayout) this.rootLayout;
            case 1:
                return (LinearLayout) this.rootLayout;
            default:
                return (LinearLayout) this.rootLayout;
        }
    }

    @NonNull
    public static TaxRegistrationBinding bindPstbc(@NonNull View view) {
        // i starts at the first edit field and moves to the second before that lookup, so the
        // exception names the missing child. For example, with editPstbc1 present and editPstbc2
        // absent, the message uses the resource name of R.id.editPstbc2.
        int i = R.id.editPstbc1;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.editPstbc1);
        if (editText != null) {
            i = R.id.editPstbc2;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.editPstbc2);
            if (editText2 != null) {
                // view fills both rootLayout and container and must be a LinearLayout; code 1
                // marks the Pstbc pair.
                return new TaxRegistrationBinding((LinearLayout) view, editText, editText2, (LinearLayout) view, 1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static TaxRegistrationBinding bindQst(@NonNull View view) {
        int i = R.id.editQst1;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.editQst1);
        if (editText != null) {
            i = R.id.editQst2;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.editQst2);
            if (editText2 != null) {
                // Code 2 marks the Qst pair. It takes the constructor's layoutType == 2 branch,
                // which stores the same fields as the other branches.
                return new TaxRegistrationBinding((LinearLayout) view, editText, editText2, (LinearLayout) view, 2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static TaxRegistrationBinding bindGstHst(@NonNull View view) {
        int i = R.id.editGstHst1;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.editGstHst1);
        if (editText != null) {
            i = R.id.editGstHst2;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.editGstHst2);
            if (editText2 != null) {
                // Code 0 marks the GST/HST pair. The lookup order, editGstHst1 then editGstHst2,
                // decides which id a failure reports: when both are missing it reports
                // editGstHst1.
                return new TaxRegistrationBinding((LinearLayout) view, editText, editText2, (LinearLayout) view, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

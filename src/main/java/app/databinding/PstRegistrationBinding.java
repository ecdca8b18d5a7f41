/*
 * Binds a provincial sales tax registration row that holds a single EditText inside a
 * LinearLayout. bindPstsk and bindPstmb each look up their own edit field id, pass the bound view
 * as both rootLayout and container, and tag the result with layoutType 1 or 0. getRoot returns
 * rootLayout whatever the tag.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zenvonor.accounting.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PstRegistrationBinding implements ViewBinding {

    // Identifies which layout this binding holds
    public final int layoutType;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final EditText editField;

    public final LinearLayout rootLayout;

    /**
     * All branches store the same three fields, so layoutType is the only thing that differs
     * between the results of the two factories.
     */
    public PstRegistrationBinding(LinearLayout rootLayout, EditText editField, LinearLayout container, int layoutType) {
        this.layoutType = layoutType;
        if (layoutType != 1) {
            this.rootLayout = rootLayout;
            this.editField = editField;
            this.container = container;
            return;
        }
        this.rootLayout = rootLayout;
        this.editField = editField;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Both outer cases and both inner cases select rootLayout, so every layoutType value,
        // including values neither factory produces, returns the same view.
        int layoutType = this.layoutType;
        switch (layoutType) {
            case 0:
                {
                    LinearLayout root;
                    switch (layoutType) {
                        case 0:
                            root = this.rootLayout;
                            break;
                        default:
                            root = this.rootLayout;
                            break;
                    }
                    return root;
                }
            default:
                {
                    LinearLayout root;
                    switch (layoutType) {
                        case 0:
                            root = this.rootLayout;
                            break;
                        default:
                            root = this.rootLayout;
                            break;
                    }
                    return root;
                }
        }
    }

    @NonNull
    public static PstRegistrationBinding bindPstsk(@NonNull View bindingView) {
        // Only one child is required, so the missing-view message names R.id.editPstsk directly,
        // with no id variable to track.
        EditText editField = (EditText) ViewBindings.findChildViewById(bindingView, R.id.editPstsk);
        if (editField != null) {
            // The same LinearLayout fills rootLayout and container, and layoutType 1 marks the
            // Pstsk variant.
            return new PstRegistrationBinding((LinearLayout) bindingView, editField, (LinearLayout) bindingView, 1);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(bindingView.getResources().getResourceName(R.id.editPstsk)));
    }

    @NonNull
    public static PstRegistrationBinding bindPstmb(@NonNull View bindingView) {
        EditText editField = (EditText) ViewBindings.findChildViewById(bindingView, R.id.editPstmb);
        if (editField != null) {
            // Layout code 0 marks the Pstmb variant; bindingView must be a LinearLayout, or the
            // cast throws ClassCastException.
            return new PstRegistrationBinding((LinearLayout) bindingView, editField, (LinearLayout) bindingView, 0);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(bindingView.getResources().getResourceName(R.id.editPstmb)));
    }
}

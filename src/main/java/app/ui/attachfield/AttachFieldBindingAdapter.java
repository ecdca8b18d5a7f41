package app.ui.attachfield;

import androidx.databinding.BindingAdapter;

import com.zenvonor.accounting.screens.views.attachfield.AttachFieldView;

/**
 * Binding adapter of the contact picker's title: the layout binds a string resource id.
 */
public final class AttachFieldBindingAdapter {

    private AttachFieldBindingAdapter() {
    }

    @BindingAdapter("title")
    public static void setTitle(AttachFieldView view, int titleRes) {
        // 0 is the binding's value while the view model has no title yet.
        if (titleRes != 0) {
            view.setTitle(view.getContext().getString(titleRes));
        }
    }
}

package app.ui.taldalix;

import androidx.databinding.BindingAdapter;

import com.zenvonor.accounting.screens.views.taldalix.TaldaLixView;

/**
 * Binding adapter of the contact picker's title: the layout binds a string resource id.
 */
public final class TaldaLixBindingAdapter {

    private TaldaLixBindingAdapter() {
    }

    @BindingAdapter("title")
    public static void setTitle(TaldaLixView view, int titleRes) {
        // 0 is the binding's value while the view model has no title yet.
        if (titleRes != 0) {
            view.setTitle(view.getContext().getString(titleRes));
        }
    }
}

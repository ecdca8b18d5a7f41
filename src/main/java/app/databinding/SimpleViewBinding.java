package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a LinearLayout root with one title view; variant is stored as given and not checked.
 */
public final class SimpleViewBinding implements ViewBinding {

    public final int variant;

    public final LinearLayout root;

    public final TextView titleView;

    public SimpleViewBinding(LinearLayout root
        , TextView titleView, int variant) {
        this.variant = variant;
        this.root = root;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return root;
    }

}

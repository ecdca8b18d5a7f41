/*
 * Wraps a LinearLayout root and one title text view. bind finds the title by id under an existing
 * root and always produces variant 0.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenvonor.accounting.R;

import androidx.viewbinding.ViewBindings;

public final class SimpleViewBinding implements ViewBinding {

    /**
     * Supplied by the constructor's caller; bind passes 0.
     */
    public final int variant;

    public final LinearLayout root;

    public final TextView titleView;

    public SimpleViewBinding(LinearLayout root
        , TextView titleView, int variant) {
        this.variant = variant;
        this.root = root;
        this.titleView = titleView;
    }

    /** Binds layout section_header_view: its root and the titleView inside it. */
    public static SimpleViewBinding bind(View rootView) {
        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
        if (titleView == null) {
            // Fails at bind time, with the message naming the missing id's resource.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleView));
        }
        // The root is cast without a check, so bind expects a LinearLayout root.
        return new SimpleViewBinding((LinearLayout) rootView, titleView, 0);
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return root;
    }

}

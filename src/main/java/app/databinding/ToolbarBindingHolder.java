/*
 * View binding holding two Toolbar views and a layout number; getRoot returns leftToolbar, and
 * mLayoutId is stored but not read by any code here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBindingHolder implements ViewBinding {
    public final int mLayoutId;

    @NonNull
    public final Toolbar leftToolbar;

    @NonNull
    public final Toolbar rightToolbar;

    public ToolbarBindingHolder(
        @NonNull Toolbar toolbar,
        @NonNull Toolbar headerToolbar,
        int userType
    ) {
        this.mLayoutId = userType;
        this.leftToolbar = toolbar;
        this.rightToolbar = headerToolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // rightToolbar never serves as the root.
        return leftToolbar;
    }

}

/*
 * View binding for a row made of a LinearLayout root, a CurrencyTextView amount and a TextView
 * label; the constructor only stores the three views and getRoot returns the root layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView;

public final class CurrencyTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CurrencyTextView amountView;

    @NonNull
    public final TextView labelView;

    public CurrencyTextBinding(
        @NonNull LinearLayout root,
        @NonNull CurrencyTextView amountView,
        @NonNull TextView labelView
    ) {
        // No lookup or null check happens here; the @NonNull views must arrive ready from the
        // caller.
        this.rootLayout = root;
        this.amountView = amountView;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

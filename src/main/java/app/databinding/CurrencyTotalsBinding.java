/*
 * Holds the views of a currency totals row: an amount view and two text lines inside a
 * LinearLayout, plus an integer layoutType recorded at construction. getRoot and getLinearRoot
 * both resolve to that LinearLayout, whatever the type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView;
import androidx.viewbinding.ViewBinding;

public final class CurrencyTotalsBinding implements ViewBinding {

    // Identifies which layout this binding holds
    public final int layoutType;

    @NonNull
    public final CurrencyTextView amountView;

    @NonNull
    public final TextView firstText;

    public final LinearLayout rootLayout;

    @NonNull
    public final TextView secondText;

    /**
     * Every branch (code 1, code 2 and any other value) assigns the same four fields, so
     * layoutType changes no stored view and survives only in its own field.
     */
    public CurrencyTotalsBinding(LinearLayout rootLayout, CurrencyTextView amountView, TextView firstText, TextView secondText,
            int layoutType) {
        this.layoutType = layoutType;
        if (layoutType != 1) {
            if (layoutType != 2) {
                this.rootLayout = rootLayout;
                this.amountView = amountView;
                this.firstText = firstText;
                this.secondText = secondText;
                return;
            }
            this.rootLayout = rootLayout;
            this.amountView = amountView;
            this.firstText = firstText;
            this.secondText = secondText;
            return;
        }
        this.rootLayout = rootLayout;
        this.amountView = amountView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Every case, including values such as 2 that fall to default, goes to getLinearRoot, so
        // the root is always rootLayout.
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
        // The cast is applied to a field already declared LinearLayout, so it cannot fail, and
        // every case returns the same field.
        switch (this.layoutType) {
            case 0:
                return (LinearLayout) this.rootLayout;
            case 1:
                return (LinearLayout) this.rootLayout;
            default:
                return (LinearLayout) this.rootLayout;
        }
    }
}

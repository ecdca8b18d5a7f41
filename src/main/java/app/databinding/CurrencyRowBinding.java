/*
 * Keeps a row's outer and inner linear layouts, taken from the first and third constructor
 * arguments, and returns the outer one from getRoot as the row's root view.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView;

public final class CurrencyRowBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout contentLayout;

    public CurrencyRowBinding(LinearLayout linearLayout, CurrencyTextView currencyTextView, LinearLayout linearLayout2, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootLayout = linearLayout;
        this.contentLayout = linearLayout2;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}

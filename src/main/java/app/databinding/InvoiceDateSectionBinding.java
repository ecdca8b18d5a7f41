/*
 * Binds the invoice date section. bind looks up the title and value text views under an existing
 * LinearLayout root and returns them. If either is absent, it fails with the missing view's
 * resource name.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonor.accounting.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InvoiceDateSectionBinding implements ViewBinding {

    /**
     * Supplied by the constructor's caller; bind always passes 5.
     */
    public final int variant;

    public final LinearLayout root;

    public final TextView invoiceDateSectionTitle;

    public final TextView invoiceDateValue;

    public InvoiceDateSectionBinding(LinearLayout root
        , TextView invoiceDateSectionTitle, TextView invoiceDateValue, int variant) {
        this.variant = variant;
        this.root = root;
        this.invoiceDateSectionTitle = invoiceDateSectionTitle;
        this.invoiceDateValue = invoiceDateValue;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return root;
    }

    public static InvoiceDateSectionBinding bind(View rootView) {
        int i;
        // Ids are checked in order and i keeps the last one tried, so when both views are missing
        // the error names the title.
        missingId: {
            i = R.id.invoiceDateSectionTitle;
            TextView invoiceDateSectionTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (invoiceDateSectionTitle == null) {
                break missingId;
            }

            i = R.id.invoiceDateValue;
            TextView invoiceDateValue = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (invoiceDateValue == null) {
                break missingId;
            }

            return new InvoiceDateSectionBinding((LinearLayout) rootView, invoiceDateSectionTitle, invoiceDateValue, 5);
        }
        // Reached only by a break, so i is the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

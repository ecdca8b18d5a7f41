/*
 * An action of 0 makes each click call showEmptyState, and any other value calls
 * showTaxSchemesError. The clicked view is never read.
 */
package businessprofile;

import android.view.View;

import app.taxes.settings.TaxSettingsListener;

// Click listener whose action index selects which listener callback runs
public final class VatOptionClickListener implements View.OnClickListener {

    public final TaxSettingsListener listener;
    public final int action;


    public VatOptionClickListener(TaxSettingsListener listener, int action) {
        this.action = action;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                TaxSettingsListener listener = this.listener;
                listener.showEmptyState();
                return;
            }
            // Any nonzero action, negative values included, takes this error branch.
            default: {
                TaxSettingsListener listener = this.listener;
                listener.showTaxSchemesError();
                return;
            }
        }
    }
}

/*
 * Click listener that hands a fixed list to a TaxSettingsListener. An action of 0 shows the list
 * as tax return frequencies. Any other value shows it as tax schemes. The list is stored at
 * construction and passed as it stands on every click.
 */
package businessprofile;

import android.view.View;

import app.taxes.settings.TaxSettingsListener;

import java.util.List;

public final class TaxListClickListener implements View.OnClickListener {

    public final TaxSettingsListener listener;
    /**
     * A raw List is stored without a copy, so changes made by its owner after construction show up
     * in later clicks.
     */
    public final List items;
    public final int action;


    public TaxListClickListener(TaxSettingsListener listener, List items, int action) {
        this.action = action;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                TaxSettingsListener listener = this.listener;
                List items = this.items;
                listener.showTaxReturnFrequencies(items);
                return;
            }
            // Every action other than 0 lands here, so a nonzero index shows tax schemes.
            default: {
                TaxSettingsListener listener = this.listener;
                List items = this.items;
                listener.showTaxSchemes(items);
                return;
            }
        }
    }
}

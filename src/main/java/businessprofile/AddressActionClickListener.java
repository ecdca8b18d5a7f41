/*
 * Forwards a click on a business-details row to the TaxSettingsView that the BusinessDetailsView's
 * presenter holds. The constructor fixes an action index, and the index picks the callback. Action
 * 0 sends the current tax scheme and the scheme list. Action 1 sends the current return-frequency
 * id and the frequency list. Action 2 passes the sales tax calculation to setTaxSchemeName. Any
 * other index passes the purchase tax calculation to setVatNumber. Every branch reads its values
 * from the presenter's FrenchTaxValidator state.
 */
package businessprofile;

import android.view.View;

import app.profile.FrenchTaxValidator;
import app.taxes.presenter.TaxSchemePresenter;

public final class AddressActionClickListener implements View.OnClickListener {

    public final BusinessDetailsView view;
    public final int action;


    public AddressActionClickListener(BusinessDetailsView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onClick(View clickedView) {
        // The action never changes after construction, so each instance always runs the same
        // branch; indexes other than 0, 1 and 2, negatives included, go to the default branch.
        switch (action) {
            case 0: {
                BusinessDetailsView view = this.view;
                TaxSchemePresenter presenter = view.getPresenter();
                TaxSettingsView listener = presenter.getListener();
                // The presenter may have no listener attached, and in that case the click is
                // dropped without reading state.
                if (listener != null) {
                    FrenchTaxValidator state = presenter.getState();
                    listener.setTaxSchemeOptions(state.getTaxScheme(), state.getTaxSchemes());
                    return;
                }
                return;
            }
            case 1: {
                BusinessDetailsView view = this.view;
                TaxSchemePresenter presenter = view.getPresenter();
                TaxSettingsView listener = presenter.getListener();
                if (listener != null) {
                    FrenchTaxValidator state = presenter.getState();
                    // Only the id of the current frequency is passed, not the frequency object,
                    // together with the full list of choices.
                    listener.setTaxReturnFrequencies(state.getTaxReturnFrequency().getId(), state.getTaxReturnFrequencies());
                    return;
                }
                return;
            }
            case 2: {
                BusinessDetailsView view = this.view;
                TaxSchemePresenter presenter = view.getPresenter();
                TaxSettingsView listener = presenter.getListener();
                if (listener != null) {
                    FrenchTaxValidator state = presenter.getState();
                    listener.setTaxSchemeName(state.getSalesTaxCalculation());
                    return;
                }
                return;
            }
            default: {
                BusinessDetailsView view = this.view;
                TaxSchemePresenter presenter = view.getPresenter();
                TaxSettingsView listener = presenter.getListener();
                if (listener != null) {
                    FrenchTaxValidator state = presenter.getState();
                    // The purchase-side value goes to setVatNumber, while case 2 sends the
                    // sales-side value to setTaxSchemeName.
                    listener.setVatNumber(state.getPurchaseTaxCalculation());
                    return;
                }
                return;
            }
        }
    }
}

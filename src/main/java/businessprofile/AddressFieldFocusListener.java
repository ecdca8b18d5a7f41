/*
 * Turns focus gained on one of four address or tax inputs into a selectItem call on the
 * BusinessDetailsView's presenter. The constructor's action index fixes the FrenchField: 0 is
 * street one, 1 is city, 2 is postal code, and any other value is tax number. Focus loss does
 * nothing, so the presenter's selection changes only when a field gains focus.
 */
package businessprofile;

import android.view.View;

import app.profile.FrenchTaxValidator;

public final class AddressFieldFocusListener implements View.OnFocusChangeListener {

    public final BusinessDetailsView view;
    public final int action;


    public AddressFieldFocusListener(BusinessDetailsView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onFocusChange(View focusedView, boolean z) {
        switch (action) {
            case 0: {
                BusinessDetailsView view = this.view;
                // The flag is true when the field gains focus; a false value, meaning focus was
                // lost, falls to the return below without telling the presenter.
                if (z) {
                    view.getPresenter().selectItem(FrenchTaxValidator.FrenchField.STREET_ONE);
                    return;
                }
                return;
            }
            case 1: {
                BusinessDetailsView view = this.view;
                if (z) {
                    view.getPresenter().selectItem(FrenchTaxValidator.FrenchField.CITY);
                    return;
                }
                return;
            }
            case 2: {
                BusinessDetailsView view = this.view;
                if (z) {
                    view.getPresenter().selectItem(FrenchTaxValidator.FrenchField.POSTAL_CODE);
                    return;
                }
                return;
            }
            // Every index outside 0 to 2 selects the tax number field, so an out-of-range action
            // cannot fail here.
            default: {
                BusinessDetailsView view = this.view;
                if (z) {
                    view.getPresenter().selectItem(FrenchTaxValidator.FrenchField.TAX_NUMBER);
                    return;
                }
                return;
            }
        }
    }
}

/*
 * Turns focus gained on a German tax-profile input into a selectItem call on the
 * TaxProfileGermanyView's presenter. The constructor's action index fixes the GermanField: 0 is
 * street one, 1 is city, 2 is postal code, and any other value is tax number. When a field loses
 * focus nothing is sent.
 */
package businessprofile;

import android.view.View;

import app.profile.GermanTaxValidator;

public final class FieldFocusListener implements View.OnFocusChangeListener {

    public final TaxProfileGermanyView view;
    public final int action;

    public FieldFocusListener(TaxProfileGermanyView taxProfileGermanyView, int action) {
        this.action = action;
        this.view = taxProfileGermanyView;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (action) {
             case 0: {
                TaxProfileGermanyView germanyView = this.view;
                // Only a true flag, meaning focus was gained, reaches the presenter; losing focus
                // leaves the current selection as it was.
                if (z) {
                    germanyView.getPresenter().selectItem(GermanTaxValidator.GermanField.STREET_ONE);
                    return;
                }
                return;
            }
            case 1: {
                TaxProfileGermanyView germanyView = this.view;
                if (z) {
                    germanyView.getPresenter().selectItem(GermanTaxValidator.GermanField.CITY);
                    return;
                }
                return;
            }
            case 2: {
                TaxProfileGermanyView germanyView = this.view;
                if (z) {
                    germanyView.getPresenter().selectItem(GermanTaxValidator.GermanField.POSTAL_CODE);
                    return;
                }
                return;
            }
            // This branch has no return, but it is the last branch, so control leaves the method
            // just as the earlier returns do.
            default:
                TaxProfileGermanyView germanyView = this.view;
                if (z) {
                    germanyView.getPresenter().selectItem(GermanTaxValidator.GermanField.TAX_NUMBER);
                }

        }
    }
}

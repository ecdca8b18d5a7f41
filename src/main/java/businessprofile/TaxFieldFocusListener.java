/*
 * Binds one TaxProfileField to a shared NumberFocusListener. Every focus change, whether gained or
 * lost, is forwarded with that field, the view and the focus flag. This lets a single handler
 * serve many inputs.
 */
package businessprofile;

import android.view.View;

import app.profile.TaxProfileValidator;
import com.zenvonor.accounting.taxes.screens.view.TaxCanadaListView;

public final class TaxFieldFocusListener implements View.OnFocusChangeListener {

    public final TaxCanadaListView.NumberFocusListener fieldListener;
    public final TaxProfileValidator.TaxProfileField field;

    public TaxFieldFocusListener(TaxCanadaListView.NumberFocusListener numberFocusListener, TaxProfileValidator.TaxProfileField taxProfileField) {
        this.fieldListener = numberFocusListener;
        this.field = taxProfileField;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        TaxCanadaListView.NumberFocusListener numberFocusListener = this.fieldListener;
        TaxProfileValidator.TaxProfileField taxProfileField = this.field;
        // Unlike the address focus listeners, a loss of focus is passed on too, so the receiving
        // handler must check the flag itself.
        numberFocusListener.onFocusChanged(taxProfileField, view, z);
    }
}

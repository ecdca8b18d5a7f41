/*
 * Forwards each value change from the number input to the tax settings presenter as an update of
 * the DEFAULT_IRPF field, passing along the edit view it belongs to.
 */
package businessprofile

import app.profile.TaxSettingsState
import app.taxes.settings.TaxSettingsPresenter
import com.zenvonor.accounting.screens.views.numberinputview.NumberInputView
import com.zenvonor.accounting.taxes.screens.view.EditVatRegisteredView

class DefaultIrpfListener(
	private val presenter: TaxSettingsPresenter,
	private val view: EditVatRegisteredView
) : NumberInputView.ValueChangeListener {
	override fun onValueChanged(value: Double) {
		presenter.onTaxFieldUpdated(view, TaxSettingsState.TaxSettingsField.DEFAULT_IRPF, value)
	}
}

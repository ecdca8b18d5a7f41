/*
 * On every edit, sends the whole current text of the VAT field, not just the changed range, to the
 * presenter as a VAT_NUMBER update for the given view.
 */
package businessprofile

import app.profile.TaxSettingsState
import app.taxes.settings.TaxSettingsPresenter
import textwatcher.TextChangeListener
import com.zenvonor.accounting.taxes.screens.view.EditVatRegisteredView

class VatNumberWatcher(
	private val presenter: TaxSettingsPresenter,
	private val vatView: EditVatRegisteredView
) : TextChangeListener() {
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		presenter.onTaxFieldUpdated(vatView, TaxSettingsState.TaxSettingsField.VAT_NUMBER, s.toString())
	}
}

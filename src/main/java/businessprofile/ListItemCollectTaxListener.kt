/*
 * Adapts one row's collect-tax switch callback to the shared list listener, tagging each change
 * with the TaxProfileField the row was built for so one listener can serve every row.
 */
package businessprofile

import app.profile.TaxProfileValidator.TaxProfileField
import com.zenvonor.accounting.taxes.screens.view.TaxCanadaListView
import com.zenvonor.accounting.taxes.screens.view.TaxProfileNumberViewCA

class ListItemCollectTaxListener(
	private val listView: TaxCanadaListView.CollectTaxListener,
	private val item: TaxProfileField
)   : TaxProfileNumberViewCA.CollectTaxListener {
	override fun onCollectTaxChanged(collectTax: Boolean) {
		listView.onCollectTaxChanged(
			field = item,
			collectTax = collectTax
		)
	}
}

/*
 * Reports text edits in one Canadian tax row to the list listener with that row's field; the text
 * sent is read back from the row's number property rather than from the edited CharSequence.
 */
package businessprofile

import textwatcher.TextChangeListener
import com.zenvonor.accounting.taxes.screens.view.TaxCanadaListView
import app.profile.TaxProfileValidator.TaxProfileField

class ListItemNumberWatcher(
	private val listView: TaxCanadaListView.NumberTextListener,
	private val item: TaxProfileField,
	private val itemView: TaxCanadaItemView
) : TextChangeListener() {
	override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
		listView.onTextChanged(
			field = item,
			text = itemView.number,
			start = start,
			before = before,
			count = count
		)
	}
}

package taxviews

import android.view.View
import app.taxes.settings.TaxSettingsListener

/**
 * Opens a tax calculation picker: index 0 the sales one, 1 the purchases one.
 */
class OptionClickListener(private val listener: TaxSettingsListener, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> listener.showTaxSchemesError()
            else -> listener.showEmptyState()
        }
    }
}

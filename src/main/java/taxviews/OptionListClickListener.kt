package taxviews

import android.view.View
import app.taxes.settings.TaxSettingsListener
import com.zenvonor.accounting.settings.entities.TaxReturnFrequency
import com.zenvonor.accounting.taxes.entities.TaxScheme

/**
 * Opens the picker of the given options: index 0 the tax return frequencies, 1 the tax schemes.
 */
class OptionListClickListener(private val listener: TaxSettingsListener, private val options: List<*>, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> listener.showTaxReturnFrequencies(options.filterIsInstance<TaxReturnFrequency>())
            else -> listener.showTaxSchemes(options.filterIsInstance<TaxScheme>())
        }
    }
}

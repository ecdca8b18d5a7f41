/*
 * Picks the "included" tax abbreviation for a country. Country.Code.US gets the tax_included_abbr
 * string, and every other code gets vat_included_abbr.
 */
package tax

import android.content.Context
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country

object TaxLabels {
    @JvmStatic
    fun getIncludedAbbr(countryCode: Country.Code, context: Context): String {
        return when (countryCode) {
            Country.Code.US-> context.getString(R.string.tax_included_abbr)
            else -> context.getString(R.string.vat_included_abbr)
        }
    }

}

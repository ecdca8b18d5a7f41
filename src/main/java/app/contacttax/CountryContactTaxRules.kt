/*
 * Chooses the tax number label by country: isVatCountry gives vat_number and every other country
 * gives business_number. Both type checks return false, and the tax rate label is 0.
 */
package app.contacttax

import androidx.annotation.StringRes
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.isVatCountry

class CountryContactTaxRules : ContactTaxRules {
    @StringRes
    override fun getTaxNumberLabel(mainCountryId: String): Int = if(mainCountryId.isVatCountry()) {R.string.vat_number} else R.string.business_number

    override fun usesVatNumber(mainCountryId: String): Boolean {
        // CA and GB count as VAT-number countries even if isVatCountry rejects them, while
        // getTaxNumberLabel has no such case and would then give them business_number.
        return  mainCountryId == Country.Code.CA.name || mainCountryId == Country.Code.GB.name || mainCountryId.isVatCountry()
    }

    override fun isCustomerType(): Boolean = false

    override fun isSupplierType(): Boolean = false

    override fun getTaxRateLabel(): Int = 0
}

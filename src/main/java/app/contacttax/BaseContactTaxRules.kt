/*
 * Supplies defaults for subclasses to override: the tax number label is always vat_number, VAT use
 * follows isVatCountry, both type checks return false and the tax rate label is 0.
 */
package app.contacttax

import androidx.annotation.StringRes
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.isVatCountry

abstract class BaseContactTaxRules: ContactTaxRules {
    @StringRes
    override fun getTaxNumberLabel(mainCountryId: String): Int = R.string.vat_number

    /**
     * Unlike CountryContactTaxRules, CA and GB get no special case here.
     */
    override fun usesVatNumber(mainCountryId: String): Boolean = mainCountryId.isVatCountry()

    override fun isCustomerType(): Boolean {
        return false
    }

    override fun isSupplierType(): Boolean {
        return false
    }

    override fun getTaxRateLabel(): Int = 0
}

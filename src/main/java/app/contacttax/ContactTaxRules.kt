/*
 * Tax rules for a contact form; both label methods return Android string resource ids, and two
 * methods depend on the main country.
 */
package app.contacttax

import androidx.annotation.StringRes

interface ContactTaxRules {
    @StringRes fun getTaxNumberLabel(mainCountryId: String): Int
    fun isCustomerType(): Boolean
    fun usesVatNumber(mainCountryId: String): Boolean
    fun isSupplierType(): Boolean
    @StringRes fun getTaxRateLabel(): Int
}

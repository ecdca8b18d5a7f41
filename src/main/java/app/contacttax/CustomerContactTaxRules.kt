/*
 * Gives customer forms the vat_number and tax_rate labels and no VAT number, never reports a
 * supplier, and reports a customer only for the Customer type.
 */
package app.contacttax

import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.ContactType

class CustomerContactTaxRules(val contactType: ContactType.Type) : ContactTaxRules {
    override fun getTaxNumberLabel(mainCountryId: String): Int  = R.string.vat_number

    override fun isCustomerType(): Boolean = contactType == ContactType.Type.Customer

    override fun usesVatNumber(mainCountryId: String): Boolean = false

    override fun isSupplierType(): Boolean  = false

    override fun getTaxRateLabel(): Int = R.string.tax_rate
}

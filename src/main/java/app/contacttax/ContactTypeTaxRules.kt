/*
 * Keeps the base defaults but reports a supplier only when suppliers are included and the contact
 * type is Supplier.
 */
package app.contacttax

import com.zenvonor.accounting.contacts.entities.ContactType

class ContactTypeTaxRules(val includeSuppliers: Boolean, val contactType: ContactType.Type) : BaseContactTaxRules() {
    override fun isSupplierType(): Boolean = includeSuppliers && contactType == ContactType.Type.Supplier
}

package app.selraria

import com.zenvonor.accounting.contacts.entities.ContactType

class ContactTypeSelraRia(val includeSuppliers: Boolean, val contactType: ContactType.Type) : BaseSelraRia() {
    /**
     * Both conditions are required. Excluding suppliers reports false even for Supplier contacts.
     */
    override fun isSupplierType(): Boolean = includeSuppliers && contactType == ContactType.Type.Supplier
}

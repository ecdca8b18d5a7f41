package contactdata

import com.zenvonor.accounting.contacts.entities.RealmContact

/** The checks the contact form makes against the other stored contacts. */
interface ContactRepositoryAccess {
    /** The other contacts (not the one with the id) that already use the reference. */
    fun findByIdOrReference(id: String?, reference: String): List<RealmContact>
}

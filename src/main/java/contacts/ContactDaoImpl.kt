/*
 * Looks up contacts by querying RealmContact records in the given Realm. Each match is mapped
 * through RealmDtoMapper into a Contact.
 */
package contacts

import app.format.RealmDtoMapper
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.contacts.entities.RealmContact
import io.realm.Realm
import io.realm.Sort

class ContactDaoImpl(override val realm: Realm) : ContactDao {

    /**
     * Takes the first record whose id matches. When no record matches, the result is null and the
     * mapper is never called.
     */
    override fun findById(id: String): Contact? =
        realm.where(RealmContact::class.java).equalTo("id", id).findFirst()
            ?.let { RealmDtoMapper.realmToDto(it) as Contact? }

    override fun findByType(type: ContactType, includeInactive: Boolean): List<Contact> {
        val query = realm.where(RealmContact::class.java).equalTo("contactType.id", type.id)
        // RealmQuery methods change the query they are called on, so the active-only condition is
        // kept even though the return value is ignored.
        if (!includeInactive) query.equalTo("isActive", true)
        // The results are sorted A to Z by display name. Any mapped item that is not a Contact is
        // dropped.
        return RealmDtoMapper.realmListToDtos(query.sort(RealmContact.FIELD_DISPLAY_NAME, Sort.ASCENDING).findAll())
            .filterIsInstance<Contact>()
    }
}

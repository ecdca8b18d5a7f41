package contactdata

import com.zenvonor.accounting.contacts.entities.RealmContactType
import io.realm.RealmResults

/** The stored contact types (customer, supplier, other) the form offers. */
interface ContactTypeProvider {
    fun getAll(): RealmResults<RealmContactType>

    fun getById(id: String): RealmContactType?

    fun first(): RealmContactType?
}

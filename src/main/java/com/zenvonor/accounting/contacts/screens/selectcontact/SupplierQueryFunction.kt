/*
 * Maps a search string to Realm results of Supplier contacts; SelectContactViewModel uses it as
 * the query function of its suppliers list.
 */
package com.zenvonor.accounting.contacts.screens.selectcontact

import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.contacts.entities.RealmContact
import io.realm.RealmResults

class SupplierQueryFunction(
    val viewModel: SelectContactViewModel
) : (String) -> RealmResults<RealmContact> {
    override fun invoke(query: String): RealmResults<RealmContact> {
        // An empty query does not search; it calls getContactsByType for the Supplier type
        // instead.
        return if (query.isEmpty()) {
            viewModel.contactsRepository.getContactsByType(ContactType.Type.Supplier.name)
        } else {
            viewModel.contactsRepository.searchContactsByType(
                ContactType.Type.Supplier.name,
                query,
                true
            )
        }
    }
}

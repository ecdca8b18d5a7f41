/*
 * Maps a search string to Realm results of Customer contacts; SelectContactViewModel uses it as
 * the query function of its customers list.
 */
package com.zenvonor.accounting.contacts.screens.selectcontact

import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.contacts.entities.RealmContact
import io.realm.RealmResults

class CustomerQueryFunction(
    val viewModel: SelectContactViewModel
) : (String) -> RealmResults<RealmContact> {
    override fun invoke(query: String): RealmResults<RealmContact> {
        // An empty query does not search; it calls getContactsByType for the Customer type
        // instead.
        return if (query.isEmpty()) {
            viewModel.contactsRepository.getContactsByType(ContactType.Type.Customer.name)
        } else {
            viewModel.contactsRepository.searchContactsByType(
                ContactType.Type.Customer.name,
                query,
                true
            )
        }
    }
}

/*
 * Maps a search string to Realm results of Other contacts; SelectContactViewModel uses it as the
 * query function of its others list.
 */
package com.zenvonor.accounting.contacts.screens.selectcontact

import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.contacts.entities.RealmContact
import io.realm.RealmResults

class OtherQueryFunction(
    val viewModel: SelectContactViewModel
) : (String) -> RealmResults<RealmContact> {
    override fun invoke(query: String): RealmResults<RealmContact> {
        // An empty query does not search; it calls getContactsByType for the Other type instead.
        return if (query.isEmpty()) {
            viewModel.contactsRepository.getContactsByType(ContactType.Type.Other.name)
        } else {
            viewModel.contactsRepository.searchContactsByType(
                ContactType.Type.Other.name,
                query,
                true
            )
        }
    }
}

package com.zenvonor.accounting.contacts.screens.contactssearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.contacts.ui2.ContactsSearchResults
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.viewmodels.RealmViewModel
import contacts.ContactsRepository
import io.realm.RealmConfiguration

/**
 * The contacts search screen: the customers and the suppliers whose details match [query].
 */
class ContactsSearchViewModel(val country: Country.Code, config: RealmConfiguration) : RealmViewModel(config) {

    val contactsRepository = ContactsRepository(realm)

    val query = MutableLiveData("")

    val results: LiveData<ContactsSearchResults> = Transformations.map(query) { text ->
        ContactsSearchResults(
            contactsRepository.searchContactsByType(ContactType.Type.Customer.name, text.orEmpty(), true),
            contactsRepository.searchContactsByType(ContactType.Type.Supplier.name, text.orEmpty(), true),
        )
    }

    /** Sets the search text; null clears it (the contacts list does so when its view goes). */
    fun setSearchFilter(text: String?) {
        query.value = text
    }
}

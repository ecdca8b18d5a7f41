/*
 * Holds one live contact list per contact type for the contact picker, each driven by a query
 * function that reads contactsRepository. Each list is built on its first request and then reused,
 * so repeated getContacts calls for one type return the same object.
 */
package com.zenvonor.accounting.contacts.screens.selectcontact

import com.zenvonor.accounting.contacts.entities.ContactType
import app.realm.livedata.RealmQueryLiveData
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.viewmodels.RealmViewModel
import io.realm.RealmConfiguration
import contacts.ContactsRepository

class SelectContactViewModel(
    val country: Country.Code,
    config: RealmConfiguration
) : RealmViewModel(config) {

    /**
     * Internal so the query functions can reach it; it is built on the realm that RealmViewModel
     * provides.
     */
    internal val contactsRepository: ContactsRepository =
        ContactsRepository(realm)

    private val customers: RealmQueryLiveData<RealmContact> by lazy {
        RealmQueryLiveData(DEFAULT_QUERY, CustomerQueryFunction(this))
    }

    private val suppliers: RealmQueryLiveData<RealmContact> by lazy {
        RealmQueryLiveData(DEFAULT_QUERY, SupplierQueryFunction(this))
    }

    private val others: RealmQueryLiveData<RealmContact> by lazy {
        RealmQueryLiveData(DEFAULT_QUERY, OtherQueryFunction(this))
    }

    companion object {
        private const val DEFAULT_QUERY = ""
    }

    /**
     * Any id other than the Supplier or Other name, including an unknown one, returns the
     * customers list.
     */
    fun getContacts(contactTypeId: String) : RealmQueryLiveData<RealmContact> {
        return if (contactTypeId == ContactType.Type.Customer.name) {
            customers
        } else if (contactTypeId == ContactType.Type.Supplier.name) {
            suppliers
        } else if (contactTypeId == ContactType.Type.Other.name) {
            others
        } else {
            customers
        }
    }
}

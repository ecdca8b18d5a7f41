/*
 * Exposes the customer and supplier lists from Realm as LiveData whose order follows a saved sort
 * preference. Four lazy queries cover each contact type sorted by name or by balance.
 * getContactsLiveData feeds one query of each pair into a mediator, picked by sortByBalance.
 * switchSortByBalance flips and saves that preference, and showSortByBalanceButton reports whether
 * any contacts exist.
 */
package com.zenvonor.accounting.contacts.screens.list

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import contacts.ContactsRepository
import app.realm.livedata.addMergeSources
import app.realm.livedata.asLiveObject
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.viewmodels.RealmViewModel
import io.realm.RealmConfiguration
import io.realm.RealmResults

class ContactsViewModel(val country: Country.Code, config: RealmConfiguration, val preferences: SharedPreferences) : RealmViewModel(config) {

    private val contactsRepository = ContactsRepository(realm)

    /**
     * This is internal because ContactsEmptyStateUpdater reads it when deciding whether contacts
     * exist.
     */
    internal val customersByName by lazy {
        contactsRepository.getContactsByName(ContactType.Type.Customer.name).asLiveObject()
    }

    private val customersByBalance by lazy {
        contactsRepository.getContactsByBalance(ContactType.Type.Customer.name).asLiveObject()
    }

    private val suppliersByName by lazy {
        contactsRepository.getContactsByName(ContactType.Type.Supplier.name).asLiveObject()
    }

    private val suppliersByBalance by lazy {
        contactsRepository.getContactsByBalance(ContactType.Type.Supplier.name).asLiveObject()
    }

    val customers by lazy {
        getContactsLiveData(customersByName, customersByBalance)
    }

    val suppliers by lazy {
        getContactsLiveData(suppliersByName, suppliersByBalance)
    }


    // Swaps the mediator's source between the by-name and by-balance results whenever the sort order changes
    private fun getContactsLiveData(contactsByName: LiveData<RealmResults<RealmContact>>, contactsByBalance: LiveData<RealmResults<RealmContact>>): LiveData<RealmResults<RealmContact>> {
        return MediatorLiveData<RealmResults<RealmContact>>().also { mediator ->
            val sourceObserver = Observer<RealmResults<RealmContact>> { mediator.value = it }
            // Each sort change detaches the other query and attaches the chosen one with the same
            // observer. For example, switching to true removes the by-name source and forwards the
            // by-balance results.
            mediator.addSource(sortByBalance) { sortByBalance ->
                if (sortByBalance) {
                    mediator.removeSource(contactsByName)
                    mediator.addSource(contactsByBalance, sourceObserver)
                } else {
                    mediator.removeSource(contactsByBalance)
                    mediator.addSource(contactsByName, sourceObserver)
                }
            }
        }
    }

    /**
     * The value is seeded from the sortByAmount preference, or false when it is unset, so the
     * mediators get a sort order as soon as they are observed.
     */
    val sortByBalance: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply {
            value = preferences.getBoolean("sortByAmount", false)
        }
    }

    fun switchSortByBalance() {
        // A null value counts as false, so the first switch turns balance sorting on. apply saves
        // the preference asynchronously.
        val switched = sortByBalance.value != true
        sortByBalance.value = switched
        preferences.edit().putBoolean("sortByAmount", switched).apply()
    }

    val showSortByBalanceButton: LiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().also { mediator ->
            mediator.value = false
            mediator.addMergeSources(customersByName, suppliersByName, action = ContactsEmptyStateUpdater(this, mediator))
        }
    }
}

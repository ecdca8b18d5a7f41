/*
 * Loads one contact and the records linked to it from Realm and exposes them as LiveData for the
 * contact details screens. Setting contactId drives all of it: contact, quotes and transactions
 * each switch to new queries built for that id. Documents switches on the loaded contact instead,
 * so that the contact's type can decide whether customer documents are queried. The business, its
 * subscription and the quick-entries flag are read once when the view model is built. Every
 * document query then reuses them. The companion's builder functions take the view model
 * explicitly and reach its private repositories, each of which is built on the view model's realm.
 */
package com.zenvonor.accounting.contacts.screens.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.attachment.ScreenArgs
import contacts.ContactsRepository
import app.documents.DocumentQueries
import app.documents.RealmDocumentRepository
import app.document.filter.DocumentFilter
import app.format.RealmDtoMapper
import app.ledger.TransactionsRepository
import app.quote.data.RealmQuoteEstimateRepository
import app.realm.livedata.FrozenResultsLiveData
import app.realm.livedata.asListLiveData
import app.realm.livedata.asLiveData
import app.subscription.SubscriptionTypes
import api.impl.SubscriptionAvailability
import business.BusinessRepository
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.entities.RealmDated
import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate
import com.zenvonor.accounting.screens.viewmodels.RealmViewModel
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia
import io.realm.Case
import io.realm.RealmConfiguration
import io.realm.RealmResults
import io.realm.Sort
import payment.TalreLiaRepository
import settings.realm.SubscriptionRepository

class ContactDetailsViewModel(countryCode: Country.Code, config: RealmConfiguration) : RealmViewModel(config) {

    /**
     * The !! throws during construction when the realm holds no business, so this view model can
     * only be created once a business is stored.
     */
    private val business = BusinessRepository(realm).business!!
    private val subscriptionType = SubscriptionTypes.parseSubscriptionType(SubscriptionRepository(realm).findSubscriptionById(business.id).serviceName)
    /**
     * This is a val, so it is computed once, and a later subscription change does not reach the
     * document queries until a new view model is created.
     */
    private val supportsQuickEntries = SubscriptionAvailability.isAllowed(DocumentApiService.BusinessFeature.QUICK_ENTRIES, subscriptionType, countryCode)

    private val contactsRepository = ContactsRepository(realm)
    private val documentsRepository = RealmDocumentRepository(realm)
    private val quotesRepository = RealmQuoteEstimateRepository(realm)
    private val transactionsRepository = TransactionsRepository(realm)
    private val talreLiaRepository = TalreLiaRepository(realm)

    /**
     * This is the only input: each new value re-runs the contact, quotes and transactions queries,
     * and it is normally set through updateContact.
     */
    val contactId = MutableLiveData<String>()

    val contact: LiveData<Contact?> = Transformations.switchMap(contactId) { contactOf(this, it) }
    val quotes: LiveData<RealmResults<RealmSalesQuoteEstimate>> = Transformations.switchMap(contactId) { quotesOf(this, it) }
    val transactions: LiveData<List<RealmResults<RealmDated>>> = Transformations.switchMap(contactId) { transactionsOf(this, it) }
    /**
     * Switching on contact rather than contactId rebuilds the document queries on every contact
     * emission, not only when the id changes.
     */
    val documents: LiveData<List<RealmResults<RealmDated>>> = Transformations.switchMap(contact) { documentsOf(this, countryCode, it) }

    var salesDocumentTypeId: String? = null
    var isSelect: Boolean = false
    var isContactUpdated: Boolean = false
    var screenType = ScreenArgs.ScreenType.PHONE

    fun updateContact(contactId: String?) {
        // A null id is ignored, so the current contact and its lists stay in place.
        if (contactId != null) this.contactId.value = contactId
    }

    companion object {

        private fun contactOf(
            model: ContactDetailsViewModel,
            id: String
        ): LiveData<Contact?> {
            return Transformations.map(model.contactsRepository.getByIdAsync(id).asLiveData()) { it.toContact() }
        }

        private fun quotesOf(
            model: ContactDetailsViewModel,
            contactId: String
        ): LiveData<RealmResults<RealmSalesQuoteEstimate>> {
            // The async query is ordered newest first, and contact.id must match exactly,
            // including letter case.
            return model.quotesRepository.realm.where(RealmSalesQuoteEstimate::class.java)
                .equalTo("contact.id", contactId, Case.SENSITIVE)
                .sort("date", Sort.DESCENDING)
                .findAllAsync()
                .asLiveData()
        }

        private fun transactionsOf(
            model: ContactDetailsViewModel,
            contactId: String
        ): LiveData<List<RealmResults<RealmDated>>> {

            // Both queries run synchronously on the calling thread. Transactions break ties on
            // equal dates by timestamp and the second type by updateDate, and the list is cast
            // unchecked to RealmDated results.
            return FrozenResultsLiveData(listOf(
                model.transactionsRepository.realm.where(RealmTransaction::class.java)
                        .equalTo("contact.id", contactId, Case.SENSITIVE)
                        .sort("date", Sort.DESCENDING, "timestamp", Sort.DESCENDING)
                        .findAll()
                ,
                model.talreLiaRepository.realm.where(RealmTalreLia::class.java)
                        .equalTo("contact.id", contactId, Case.SENSITIVE)
                        .sort("date", Sort.DESCENDING, "updateDate", Sort.DESCENDING)
                        .findAll()
            ) as List<RealmResults<RealmDated>>)
        }

        private fun documentsOf(
            model: ContactDetailsViewModel,
            countryCode: Country.Code,
            contact: Contact?
        ): LiveData<List<RealmResults<RealmDated>>> {

            // A null contact or a null type falls back to Customer. An id that is not a
            // ContactType.Type constant name makes valueOf throw IllegalArgumentException.
            val type = contact?.contactType?.id?.let { ContactType.Type.valueOf(it) } ?: ContactType.Type.Customer

            val documentFilter = DocumentFilter()
            // A new DocumentFilter is made on each call, so filter state is not shared between
            // contacts. For example, a null contact gives a customer flag of true and a null
            // contactId.
            val documentQueries = DocumentQueries.buildDocumentQueries(model.documentsRepository.realm,
                documentFilter, countryCode, type == ContactType.Type.Customer, model.supportsQuickEntries, contactId = contact?.id)

            // Each query runs synchronously with findAll before the list is wrapped, and the cast
            // to RealmDated results is unchecked.
            return (documentQueries.map { it.findAll() } as List<RealmResults<RealmDated>>).asListLiveData()
        }

        // Maps the first matching realm contact to its DTO, or null when there is none.
        private fun RealmResults<*>.toContact(): Contact? {
            return (firstOrNull() as RealmContact?)?.let { RealmDtoMapper.realmToDto(it) as Contact }
        }
    }

}

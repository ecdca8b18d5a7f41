/*
 * Supplies, as LiveData, the corrective invoices attached to one original invoice. The model opens
 * its own Realm instance and runs one live query for sales correctives and one for purchase
 * correctives. Each query matches originalInvoice.id against the given invoice id, keeps the
 * statuses in PayableDocumentStatus.visibleInApp and sorts by date. Each result set is wrapped in
 * RealmSingleLiveData and mapped to Document DTOs. The isSales flag picks which mapped stream is
 * exposed as corrections, and the Realm is closed in onCleared.
 */
package com.zenvonor.accounting.documents.screens.details.corrections

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.zenvonor.accounting.database.realm.operation.sortByDate
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveSalesInvoice
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import app.format.realmCorrectivePurchaseInvoiceToDto
import app.format.realmCorrectiveSalesInvoiceToDto
import io.realm.Realm
import io.realm.RealmConfiguration
import app.realm.livedata.RealmSingleLiveData
import app.invoices.data.RealmCorrectivePurchaseInvoiceRepository
import app.invoices.data.RealmCorrectiveSalesInvoiceRepository

class ViewCorrectionsViewModel(
    realmConfiguration: RealmConfiguration,
    invoiceId: String,
    isSales: Boolean
) : ViewModel() {

    /**
     * The model owns this Realm for its whole lifetime; both repositories and queries depend on it
     * staying open until onCleared.
     */
    private val realm = Realm.getInstance(realmConfiguration)
    private val salesCorrectivesRepository = RealmCorrectiveSalesInvoiceRepository(realm)
    private val purchaseCorrectiveRepository = RealmCorrectivePurchaseInvoiceRepository(realm)

    /**
     * Yields the sales correctives whose original invoice has the given id and whose status is one
     * that is visible in the app, ordered by sortByDate.
     */
    private val salesCorrectives = RealmSingleLiveData<RealmCorrectiveSalesInvoice>(
            salesCorrectivesRepository.realm.where(RealmCorrectiveSalesInvoice::class.java)
                    .equalTo("originalInvoice.id", invoiceId)
                    .`in`("status", PayableDocumentStatus.visibleInApp)
                    .sortByDate()
                    .findAll()
    )
    private val purchaseCorrectives = RealmSingleLiveData<RealmCorrectivePurchaseInvoice>(
            purchaseCorrectiveRepository.realm.where(RealmCorrectivePurchaseInvoice::class.java)
                    .equalTo("originalInvoice.id", invoiceId)
                    .`in`("status", PayableDocumentStatus.visibleInApp)
                    .sortByDate()
                    .findAll()
    )

    /**
     * Transformations.map reruns the conversion every time the source emits, turning each Realm
     * object into a Document DTO.
     */
    private val mappedSales: LiveData<List<Document>> =
            Transformations.map(salesCorrectives) { realmResults -> realmResults.map { realmCorrectiveSalesInvoiceToDto(it) } }
    private val mappedPurchases: LiveData<List<Document>> =
            Transformations.map(purchaseCorrectives) { realmResults -> realmResults.map { realmCorrectivePurchaseInvoiceToDto(it) } }

    /**
     * Chosen once at construction; showing the other document kind needs a new view model.
     */
    val corrections: LiveData<List<Document>> =
            if (isSales) mappedSales
            else mappedPurchases

    override fun onCleared() {
        // After this the Realm query results behind both live data objects can no longer be read.
        realm.close()
        super.onCleared()
    }
}

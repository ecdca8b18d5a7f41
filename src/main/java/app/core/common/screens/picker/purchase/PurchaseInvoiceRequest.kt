package app.core.common.screens.picker.purchase

import api.impl.isSpain
import app.format.RealmDtoMapper
import app.invoices.data.RealmPurchaseInvoiceRepository
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.PurchaseDocument

/**
 * The stored purchase invoices that a corrective invoice can correct (neither draft nor void), newest
 * first; only a Spanish business has corrective invoices. A contact id keeps that contact's
 * invoices; an empty one keeps all.
 */
class PurchaseInvoiceRequest(
    private val accountingApi: DocumentApiService,
    private val contactId: String,
    private val countryCode: Country.Code
) {

    /** The business's base currency, in which the rows show their amounts. */
    val currencyCode: String get() = accountingApi.databaseApi.currencyCode

    /** The correctable invoices whose fields match the query (all of them for an empty query). */
    fun getInvoices(query: String): List<PurchaseDocument> {
        if (!countryCode.isSpain()) return emptyList()
        val repository = RealmPurchaseInvoiceRepository(accountingApi.databaseApi.realmInstances.getInstance())
        return repository.searchCorrectable(query, false)
            .map { RealmDtoMapper.realmToDto(it) as PurchaseDocument }
            .filter { contactId.isEmpty() || it.contact?.id == contactId }
    }
}

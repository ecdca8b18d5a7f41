/*
 * Sends one accounting record to the remote store and reports the outcome through a listener. The
 * record's runtime type picks the matching AccountingStore call, which runs on the IO dispatcher.
 * The code then switches to the main dispatcher, so every onSuccess or onError call runs there.
 * Failures are sorted by exception type: cancellation is only logged, stock-movement and other
 * failures go to analytics, and API request errors pass their own error to the callback.
 * SyncManager supplies the dispatchers, the analytics logger and the log tag.
 */
package app.sync2

import accounting.sync.ApiError
import accounting.sync.toAppErrorWithDefaults
import app.analytics.logError
import android.util.Log
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.api.errors.ApiRequestErrorException
import com.zenvonor.accounting.api.service.DocumentApiService.DtoResultListener
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.invoices.entities.CorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.Service
import com.zenvonor.accounting.productservice.entities.StockMovement
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.settings.entities.BusinessSettings
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.InvoiceSettings
import com.zenvonor.accounting.synchronization.StockMovementException
import com.zenvonor.accounting.taxes.entities.TaxProfileCA
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import app.remote.AccountingStore

/**
 * forceCreate reaches only the store calls that take it, so the business, invoice and financial
 * settings, stock movements and tax profiles ignore it. Both credit-note calls also get null as
 * their second argument.
 */
private suspend fun upload(
    syncManager: SyncManager,
    dto: Dto,
    service: AccountingStore,
    forceCreate: Boolean,
    callback: DtoResultListener
) {
    // The single try covers both the store call and the success callback, so an exception thrown
    // inside onSuccess also lands in the catch below and is reported through onError.
    try {
        var res: Dto? = null
        // The store call is a blocking network request, so it runs on the IO dispatcher. The
        // result is copied into res so it can be used after the block ends.
        withContext(syncManager.dispatchers.io()) {
            val resultDto: Dto
            // A type with no branch here falls to else and throws UnsupportedOperationException.
            // The generic catch branch below turns that into an onError call with a default app
            // error.
            when (dto) {
                is Business -> resultDto = service.business(dto, forceCreate)
                is BusinessSettings -> resultDto = service.businessSettings(dto)
                is FinancialSettings -> resultDto = service.financialSettings(dto)
                is InvoiceSettings -> resultDto = service.invoiceSettings(dto)
                is Contact -> resultDto = service.contact(dto, forceCreate)
                is SalesInvoice -> resultDto = service.salesInvoice(dto, forceCreate)
                is CorrectiveSalesInvoice -> resultDto =
                    service.correctiveSalesInvoice(dto, forceCreate)

                is ContactAllocation -> resultDto = service.contactAllocation(dto, forceCreate)
                is TalreLia -> resultDto = service.talreLia(dto, forceCreate)
                is SalesCreditNote -> resultDto =
                    service.salesCreditNote(dto, null, forceCreate)

                is PurchaseInvoice -> resultDto = service.purchaseInvoice(dto, forceCreate)
                is CorrectivePurchaseInvoice -> resultDto =
                    service.correctivePurchaseInvoice(dto, forceCreate)

                is PurchaseCreditNote -> resultDto =
                    service.purchaseCreditNote(dto, null, forceCreate)

                is SalesQuoteEstimate -> resultDto = service.salesQuoteEstimate(dto, forceCreate)
                is Transaction -> resultDto = service.transaction(dto, forceCreate)
                is Account -> resultDto = service.account(dto, forceCreate)
                is Product -> resultDto = service.product(dto, forceCreate)
                is StockMovement -> resultDto = service.stockMovement(dto)
                is Service -> resultDto = service.service(dto, forceCreate)
                is TaxProfileCA -> resultDto = service.taxProfile(dto)
                is TaxRate -> resultDto = service.taxRate(dto, forceCreate)
                else -> throw UnsupportedOperationException(
                    "Uploading class of type "
                        + dto.javaClass.simpleName + " is not supported."
                )
            }

            res = resultDto
        }
        withContext(syncManager.dispatchers.main()) { callback.onSuccess(res ?: dto) }
    } catch (e: Exception) {
        // Cancellation is matched first and swallowed: it is not rethrown and no callback fires,
        // so a listener waiting for an outcome gets neither success nor error.
        when (e) {
            is CancellationException -> {
                Log.d(SyncManager.TAG, "Upload has been cancelled.")
            }

            is StockMovementException -> {
                // For a stock movement failure, the error is always STOCK_MOVEMENT. It is reported
                // against the product carried by the exception rather than against the uploaded
                // dto.
                withContext(syncManager.dispatchers.main()) {
                    e.toApiError()
                    val error = ApiError.STOCK_MOVEMENT
                    syncManager.analytics.logError("SyncManager.upload", error)
                    callback.onError(e.product, error)
                }
            }

            is ApiRequestErrorException -> {
                // API request errors are written only to the local log, not to analytics. They
                // hand the error carried by the exception to the callback unchanged.
                withContext(syncManager.dispatchers.main()) {
                    Log.e(SyncManager.TAG, "SyncManager.upload", e)
                    callback.onError(dto, e.error)
                }
            }

            else -> {
                withContext(syncManager.dispatchers.main()) {
                    // Every other exception, including the unsupported-type case, is converted by
                    // toAppErrorWithDefaults before it is logged and passed to onError.
                    val error = e.toAppErrorWithDefaults()
                    syncManager.analytics.logError("SyncManager.upload", error)
                    callback.onError(dto, error)
                }
            }
        }
    }
}

/*
 * Works out the payment screen's derived values and turns the screen state into the payment sent
 * to the server. findDocument resolves the document from the screen's intent first and the stored
 * payment's allocations second. amountOutstanding, amountMaxError and dto each query the
 * repository again through the shared instance. save asks its CalculatedSet whether the state is
 * ready before building the payload with dto, while delete sends the same payload unchecked. Every
 * result is a copy of PaymentState with an error, the uploaded payment or the deleted payment set.
 */
package payment.create

import app.format.RealmDtoMapper
import app.payment.PaymentResources
import app.payment.PaymentState
import com.zenvonor.accounting.R
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.database.entities.RealmDocument
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.entities.AllocatedArtifactTypeId
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.transactions.entities.AllocatedArtefact
import com.zenvonor.accounting.transactions.entities.PaymentMethod
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId
import kotlin.math.abs

/**
 * The rules of the payment screen: labels, limits, the payment sent to the server, save and delete.
 * A payment is allocated to one document, the one the screen was opened for or the first one the
 * stored payment is allocated to.
 */
class PaymentCalculator {

    /**
     * The document the payment is for; null when it is not stored.
     */
    fun findDocument(resources: PaymentResources): RealmDocument? {
        val intent = resources.intentConfiguration
        // Only an artefact whose type string parses to a document type counts, and the first one
        // is taken, so a payment allocated to several documents is treated as paying the first.
        val allocated = resources.talreLia?.allocatedArtefacts
            ?.firstOrNull { AllocatedArtifactTypeId.fromString(it.artifactType)?.isDocument == true }
        // The intent's id wins over the stored allocation. With neither there is no document, and
        // callers fall back: zero outstanding, no maximum and no new allocation.
        val id = intent.documentId ?: allocated?.artifactId ?: return null
        // The type is resolved apart from the id: without an intent type it comes from the first
        // document allocation, else SALES_INVOICE.
        val type = intent.documentType
            ?: allocated?.let { AllocatedArtifactTypeId.fromString(it.artifactType)?.toDocumentType() }
            ?: DocumentType.SALES_INVOICE
        return resources.documentRepository.findDocumentById(id, type)
    }

    /**
     * A payment that is not ready shows its errors; otherwise it is sent, and the stored payment
     * comes back in uploadedPayment, or the error in uploadError.
     */
    suspend fun save(calculated: CalculatedSet, state: PaymentState, resources: PaymentResources): PaymentState {
        // Nothing is sent when the check fails; only showErrors changes.
        if (!calculated.isReadyToSave(calculated, state, resources)) {
            return state.copy(showErrors = true)
        }
        val dto = calculated.dto(state, resources)
        // The second argument is true only when the resources hold no stored payment.
        val result = resources.api.persistDto(dto, resources.talreLia == null)
        if (!result.success) {
            return state.copy(uploadError = result.error)
        }
        // Prefers the model the server returned and falls back to the payload that was sent when
        // that is a TalreLia.
        return state.copy(uploadedPayment = result.updatedModel as? TalreLia ?: dto as? TalreLia)
    }

    /**
     * Deletion sends the payload dto builds, with no readiness check; a failure sets deleteError
     * and leaves deletedPayment as it was.
     */
    suspend fun delete(calculated: CalculatedSet, state: PaymentState, resources: PaymentResources): PaymentState {
        val dto = calculated.dto(state, resources)
        val result = resources.api.deleteDto(dto)
        if (!result.success) {
            return state.copy(deleteError = result.error)
        }
        return state.copy(deletedPayment = result.updatedModel as? TalreLia ?: dto as? TalreLia)
    }

    companion object {
        val instance = PaymentCalculator()

        private fun isIncoming(payment: PaymentState) = payment.talreLiaTypeId.isIncome()

        /**
         * The when has no else branch, so a new TalreLiaTypeId needs its own title here for this
         * to compile.
         */
        fun toolbarTitle(payment: PaymentState, resources: PaymentResources): Int =
            when (payment.talreLiaTypeId) {
                TalreLiaTypeId.CUSTOMER_RECEIPT -> R.string.title_create_customer_receipt
                TalreLiaTypeId.CUSTOMER_REFUND -> R.string.transaction_type_customer_refund
                TalreLiaTypeId.VENDOR_PAYMENT -> R.string.transaction_type_supplier_payment
                TalreLiaTypeId.VENDOR_REFUND -> R.string.transaction_type_supplier_refund
            }

        /**
         * Incoming types get the received and paid-into wordings, all others the paid and
         * paid-from ones.
         */
        fun dateLabel(payment: PaymentState): Int =
            if (isIncoming(payment)) R.string.date_received else R.string.date_paid

        fun accountLabel(payment: PaymentState): Int =
            if (isIncoming(payment)) R.string.paid_into else R.string.paid_from

        /**
         * What is left to pay on the document, counting back in what the stored payment already
         * pays of it.
         */
        fun amountOutstanding(resources: PaymentResources): Double {
            val document = instance.findDocument(resources) ?: return 0.0
            // Amount plus discount of each stored allocation to this document, or zero with no
            // stored payment.
            val alreadyPaid = resources.talreLia?.allocatedArtefacts
                ?.filter { it.artifactId == document.id }
                ?.sumOf { it.amount + it.discount } ?: 0.0
            // Both parts are added as absolute values: -40 outstanding and a stored allocation of
            // 55 plus 5 discount give 40 + 60 = 100 that this payment may cover again.
            return abs(document.amountOutstanding) + abs(alreadyPaid)
        }

        fun defaultAccount(resources: PaymentResources): RealmAccount? =
            resources.accountOptions.firstOrNull()?.let { resources.accountRepository.getById(it.first) }

        /**
         * An account must be chosen and none of the three error checks may fire.
         */
        fun isReadyToSave(calculations: CalculatedSet, payment: PaymentState, resources: PaymentResources): Boolean =
            payment.account != null &&
                !calculations.amountRequiredError(payment) &&
                !calculations.amountMaxError(calculations, payment, resources) &&
                !calculations.discountError(calculations, payment, resources)

        /**
         * A discount may not be negative, nor larger than the amount paid.
         */
        fun discountError(calculations: CalculatedSet, payment: PaymentState, resources: PaymentResources): Boolean =
            calculations.showDiscount(resources) && (payment.discount < 0.0 || payment.discount > payment.amount)

        /**
         * The amount and discount together may not exceed what is left to pay on the document.
         */
        fun amountMaxError(calculations: CalculatedSet, payment: PaymentState, resources: PaymentResources): Boolean {
            // With no document there is no limit, so the amount is never too large.
            if (instance.findDocument(resources) == null) return false
            // Allows half a cent over for rounding: with 100 outstanding, 60 plus 40.004 passes
            // while 60 plus 40.01 is an error.
            return payment.amount + payment.discount > calculations.amountOutstanding(resources) + 0.005
        }

        /**
         * The payment as the server takes it: the stored one with the screen's values, or a new
         * one allocated to the document.
         */
        fun dto(payment: PaymentState, resources: PaymentResources): Dto {
            val document = instance.findDocument(resources)
            val stored = resources.talreLia?.let { RealmDtoMapper.realmToDto(it) as? TalreLia }
            val currencyCode = document?.currencyCode?.takeIf { it.isNotEmpty() } ?: resources.currencyCode
            // The document's own rate between its currency and the base currency
            val rate = document?.takeIf { it.totalAmount != 0.0 }
                ?.let { it.baseCurrencyTotalAmount / it.totalAmount } ?: 1.0
            // The allocation's type is the first AllocatedArtifactTypeId whose document type
            // matches, else SALES_INVOICES.
            val allocation = document?.let { doc ->
                val type = AllocatedArtifactTypeId.values().firstOrNull { it.toDocumentType() == documentType(doc, resources) }
                    ?: AllocatedArtifactTypeId.SALES_INVOICES
                AllocatedArtefact(
                    artifactId = doc.id,
                    artifactDisplayName = doc.displayAs,
                    artifactType = type,
                    artifactPathId = doc.id,
                    amount = payment.amount,
                    discount = payment.discount,
                )
            }
            // With no document the stored allocations pass through unchanged. With no stored
            // payment the new allocation is used alone. With both, this document's entry takes the
            // screen's amount and discount, others keep theirs, and an empty stored list becomes
            // the new allocation.
            val allocations = when {
                allocation == null -> stored?.allocatedArtefacts ?: emptyList()
                stored == null -> listOf(allocation)
                else -> stored.allocatedArtefacts.map {
                    if (it.artifactId == allocation.artifactId) it.copy(amount = payment.amount, discount = payment.discount) else it
                }.ifEmpty { listOf(allocation) }
            }
            val account = payment.account?.let { RealmDtoMapper.realmToDto(it) as? Account }
            val method = payment.paymentMethod?.let { RealmDtoMapper.realmToDto(it) as? PaymentMethod }
            val contact = document?.contact?.let { RealmDtoMapper.realmToDto(it) as? Contact }
            // A stored payment keeps its own exchange rate, currency, charge and contact, which
            // the copy below leaves alone. For a new payment, a total of 200 and a base total of
            // 250 give a rate of 1.25. Paying 80 then yields 100 in base currency and an exchange
            // rate of 0.8.
            val base = stored ?: TalreLia(
                transactionType = payment.talreLiaTypeId,
                amount = payment.amount,
                baseCurrencyAmount = payment.amount * rate,
                exchangeRate = if (rate == 0.0) 1.0 else 1.0 / rate,
                currencyCharge = 0.0,
                currencyCode = currencyCode,
                date = payment.date.toString(),
                account = account,
                contact = contact,
                paymentOnAccount = null,
                paymentMethod = method,
            )
            // These fields follow the screen for stored and new payments alike, so
            // baseCurrencyAmount is recomputed from the document's rate every time.
            return base.copy(
                transactionType = payment.talreLiaTypeId,
                reference = payment.reference,
                amount = payment.amount,
                baseCurrencyAmount = payment.amount * rate,
                date = payment.date.toString(),
                account = account,
                paymentMethod = method,
                allocatedArtefacts = allocations,
            )
        }

        /**
         * Unlike findDocument, this matches the stored allocation by the document's id before
         * falling back to SALES_INVOICE.
         */
        private fun documentType(document: RealmDocument, resources: PaymentResources): DocumentType =
            resources.intentConfiguration.documentType
                ?: resources.talreLia?.allocatedArtefacts?.firstOrNull { it.artifactId == document.id }
                    ?.let { AllocatedArtifactTypeId.fromString(it.artifactType)?.toDocumentType() }
                ?: DocumentType.SALES_INVOICE
    }
}

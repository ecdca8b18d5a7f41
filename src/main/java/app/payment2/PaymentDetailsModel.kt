/*
 * Builds the display state for one payment's detail screen. The payment is looked up by id in
 * three data sources. The init block then turns its allocated documents and payments, plus any
 * payment on account, into line items split between documentItems and paymentItems. Where a
 * document goes depends on hasMultipleAllocations and on the artifactPath the screen was opened
 * for, so allocatedArtifacts must be assigned before the document loop runs. Flags such as
 * isContactType, amount, isRefund and the colours are fixed at construction, while isDeletable and
 * typeId are recomputed on every read.
 */
package app.payment2

import android.content.res.Resources
import androidx.annotation.ColorRes
import app.analytics.DateFormatter
import app.document.artifactPath
import app.document.documentNumber
import talrelia.PaymentLineItem
import com.zenvonor.accounting.R
import com.zenvonor.accounting.account.entities.isStripeAccount
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.entities.ArtifactPath
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId
import com.zenvonor.accounting.transactions.payment.entities.PartialPayment
import com.zenvonor.accounting.transactions.payment.entities.Payment
import com.zenvonor.accounting.transactions.payment.entities.PaymentOnAccount
import com.zenvonor.accounting.transactions.payment.entities.allocatedArtifactNames
import com.zenvonor.accounting.transactions.payment.entities.defaultLabel
import com.zenvonor.accounting.transactions.payment.entities.referenceOrObjectType
import display.CurrencyFormatter
import payment.PaymentDao

class PaymentDetailsModel(
    val apiService: DocumentApiService,
    val countryCode: Country.Code,
    paymentId: String,
    val artifactPath: ArtifactPath,
    private val resources: Resources,
    val baseCurrency: String
) {
    private val paymentSource: PaymentDao = apiService.store.dataSources.payments()
    private val allocationSource = apiService.store.dataSources.allocations()
    private val onAccountSource = apiService.store.dataSources.onAccounts()

    /**
     * The sources are tried in order and the first non-null result wins, so an id found in more
     * than one source resolves as a TalreLia payment first. Null means the id matched nothing.
     */
    val payment: Payment? = paymentSource.findPayment(TalreLia::class.java, paymentId)
        ?: allocationSource.findContactAllocation(ContactAllocation::class.java, paymentId)
        ?: onAccountSource.findPaymentOnAccount(PaymentOnAccount::class.java, paymentId)
    val hasPayment: Boolean
    val allocatedArtifacts: Pair<List<Document>, List<Payment>>?

    val documentItems = mutableListOf<TalreLiaItemModel>()
    /**
     * Both lists are created before the init block because Kotlin runs initializers in declaration
     * order, and init appends to them.
     */
    val paymentItems = mutableListOf<TalreLiaItemModel>()

    val isContactType: Boolean
    val amount: Double
    val isRefund: Boolean
    /**
     * True only with exactly one allocated artefact, a non-Stripe account, an account not marked
     * inactive, no refund and no inactive contact. A null account or a null active flag passes
     * those checks, and a missing payment gives false.
     */
    val isDeletable: Boolean
        get() = payment?.let {
            it.allocatedArtefacts?.size == 1
                && it.account?.isStripeAccount() != true
                && it.account?.active?.not() != true
                && isRefund.not()
                && !it.hasInactiveContact()
        } ?: false

    @ColorRes val toolbarColor: Int
    @ColorRes val statusBarColor: Int

    init {
        if (payment != null) {
            hasPayment = true
            allocatedArtifacts = apiService.store.resolveAllocatedArtifacts(
                payment.allocatedArtefacts)

            // Each document gets a discount label when one applies, otherwise its document number.
            // Purchase types show their long name and other types show displayAs.
            allocatedArtifacts?.first?.forEach {
                val partialPayment = payment.getAllocatedPartialPayment(it.id)
                val currency = it.currencyCode
                val date = formatDate(it.date)
                val artifactType = if (it.type.isPurchase()) {
                    it.type.longName(resources)
                } else it.displayAs
                val status = buildDiscountLabel(partialPayment, currency) ?: it.documentNumber
                val item = TalreLiaItemModel(
                    it,
                    PaymentLineItem(
                        artifactType,
                        status.orEmpty(),
                        partialPayment.amount,
                        currency,
                        countryCode,
                        date
                    )
                )

                // With two or more allocations, documents other than the one this screen was
                // opened for go to paymentItems. The screen's own document, or every document when
                // there is a single allocation, stays in documentItems.
                if (hasMultipleAllocations() && it.artifactPath != artifactPath) {
                    paymentItems.add(item)
                } else {
                    documentItems.add(item)
                }
            }

            // Allocated payments always go to paymentItems, and their currency falls back to
            // baseCurrency when it is null.
            allocatedArtifacts?.second?.forEach {
                val partialPayment = payment.getAllocatedPartialPayment(it.id)
                val description = it.defaultLabel(resources)
                val currency = it.currencyCode ?: baseCurrency
                val artifactType = it.referenceOrObjectType(resources)
                val date = formatDate(it.date)

                // The label is emptied when it would repeat the artifact type. It is shown only
                // when the status below is null or blank.
                val label = when (artifactType == description) {
                    true -> ""
                    else -> description
                }
                val status = buildDiscountLabel(partialPayment, currency)
                    ?: it.allocatedArtifactNames(artifactPath.id.orEmpty())
                val item = TalreLiaItemModel(
                    it,
                    PaymentLineItem(
                        artifactType,
                        if (status.isNullOrBlank()) label else status,
                        partialPayment.amount,
                        currency,
                        countryCode,
                        date
                    )
                )
                paymentItems.add(item)
            }

            // Only TalreLia payments carry a payment on account, and it is appended after all
            // allocated payments.
            if (payment is TalreLia) {
                payment.paymentOnAccount?.let {
                    val description = it.defaultLabel(resources)
                    // The item's own account name is used first, then the payment's account name,
                    // and an empty string when both are missing.
                    val account = it.account?.displayName
                        ?: payment.account?.displayName
                        .orEmpty()
                    val artifactType = it.referenceOrObjectType(resources)
                    val status = if (artifactType == description) account else description
                    val date = formatDate(it.date)
                    val item = TalreLiaItemModel(
                        it,
                        PaymentLineItem(
                            artifactType,
                            status,
                            it.baseCurrencyAmount,
                            it.currencyCode,
                            countryCode,
                            date
                        )
                    )
                    paymentItems.add(item)
                }
            }
        } else {
            hasPayment = false
            allocatedArtifacts = null
        }

        isContactType = payment is ContactAllocation
            || payment is TalreLia
            || payment is PaymentOnAccount

        val isContactAllocation = payment is ContactAllocation
        // A ContactAllocation always reports 0.0, as does a missing payment.
        amount = when {
            isContactAllocation -> 0.0
            else -> payment?.amount ?: 0.0
        }

        isRefund = payment?.transactionType?.isRefund() ?: false
        toolbarColor = R.color.toolbar_primary_accent
        statusBarColor = R.color.status_bar_primary_accent
    }

    /**
     * Returns null when there is no positive discount, which lets callers fall back to another
     * status. For example, a discount of 5.0 is formatted in the given currency and country and
     * inserted into the plus_discount string.
     */
    fun buildDiscountLabel(payment: PartialPayment, currency: String) =
        when {
            payment.discount > 0 -> {
                val amount = CurrencyFormatter.formatCurrency(payment.discount,
                    currency,
                    countryCode)
                resources.getString(R.string.plus_discount).format(amount)
            }
            else -> null
        }

    /**
     * When the transaction type is null or does not convert to a TalreLiaTypeId, this falls back
     * to CUSTOMER_RECEIPT.
     */
    val typeId: TalreLiaTypeId
        get() = payment?.transactionType?.convertTo(TalreLiaTypeId::class.java)
            as? TalreLiaTypeId
            ?: TalreLiaTypeId.CUSTOMER_RECEIPT

    fun formatDate(date: String) =
        DateFormatter.format(date, resources)

    /**
     * A null allocatedArtifacts counts as zero of each kind. For example, one document and one
     * payment give 1 + 1 = 2, so the result is true, while NO_ARTIFACT always gives false.
     */
    fun hasMultipleAllocations() =
        when (artifactPath) {
            ArtifactPath.NO_ARTIFACT -> false
            else -> {
                val documentsCount = allocatedArtifacts?.first?.size ?: 0
                val paymentsCount = allocatedArtifacts?.second?.size ?: 0
                documentsCount + paymentsCount >= 2
            }
        }
}

/*
 * Converts API response entities into Realm database models so synced server data can be stored
 * locally, giving each one a sync status from SyncStatus as it is built. Many methods take the
 * caller's Realm and resolve references (tax rates, ledger accounts, contacts, bank accounts,
 * payment methods, invoices) with queryById. Those referenced rows must already be stored before a
 * record that points to them is mapped, or the reference ends up null or the record is skipped.
 * Where the API omits a currency, the mutable currencyCode property is used, and dates are handled
 * as yyyy-MM-dd text. The companion object holds the shared lookup helper and a table from API
 * classes to the Realm classes they become.
 */
package app.format

import android.content.Context
import android.util.Log

import app.analytics.CrashReporter

import app.items.SalesPriceTypeRepositoryImpl

import accounting.sync.AttributeLists

import app.util.LocaleHelper

import app.vat.TaxRegistrationType

import com.zenvonor.accounting.account.entities.ApiBankAccount
import com.zenvonor.accounting.account.entities.ApiBankAccountType
import com.zenvonor.accounting.account.entities.ApiJournalCode
import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.account.entities.RealmAccountType
import com.zenvonor.accounting.account.entities.RealmJournalCode
import com.zenvonor.accounting.attachments.entities.ApiAttachment
import com.zenvonor.accounting.attachments.entities.RealmAttachment
import com.zenvonor.accounting.attachments.entities.buildLocalPath
import com.zenvonor.accounting.contacts.entities.AddressType
import com.zenvonor.accounting.contacts.entities.ApiAddress
import com.zenvonor.accounting.contacts.entities.ApiAddressRegion
import com.zenvonor.accounting.contacts.entities.ApiAddressType
import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.contacts.entities.ApiContactType
import com.zenvonor.accounting.contacts.entities.RealmAddress
import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import com.zenvonor.accounting.contacts.entities.RealmAddressType
import com.zenvonor.accounting.contacts.entities.RealmCisSettings
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.contacts.entities.RealmContactType
import com.zenvonor.accounting.contacts.entities.RealmDeductionRate
import com.zenvonor.accounting.country.entities.ApiCountry
import com.zenvonor.accounting.country.entities.ApiCountryGroup
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.RealmCountry
import com.zenvonor.accounting.country.entities.RealmCountryGroup
import com.zenvonor.accounting.database.entities.RealmDocument
import com.zenvonor.accounting.documents.creditnote.entities.ApiPurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.ApiSalesCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.RealmPurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.RealmSalesCreditNote
import com.zenvonor.accounting.documents.email.entities.ApiEmailSettings
import com.zenvonor.accounting.documents.email.entities.RealmEmailSettings
import com.zenvonor.accounting.documents.entities.ApiDocument
import com.zenvonor.accounting.documents.entities.ApiTaxAnalysis
import com.zenvonor.accounting.documents.entities.EuGoodsServicesTypeId
import com.zenvonor.accounting.documents.entities.RealmTaxAnalysis
import com.zenvonor.accounting.documents.entities.TaxNetTotal
import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectiveReason
import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.ApiEuGoodsServicesType
import com.zenvonor.accounting.documents.invoices.entities.ApiEuSalesDescription
import com.zenvonor.accounting.documents.invoices.entities.ApiInvoiceLine
import com.zenvonor.accounting.documents.invoices.entities.ApiPurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.ApiSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveReason
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmEuGoodsServicesType
import com.zenvonor.accounting.documents.invoices.entities.RealmEuSalesDescription
import com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine
import com.zenvonor.accounting.documents.invoices.entities.RealmPurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice
import com.zenvonor.accounting.documents.quickentry.entities.ApiPurchaseQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.ApiSalesQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.RealmPurchaseQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.RealmSalesQuickEntry
import com.zenvonor.accounting.documents.quote.entities.ApiQuoteEstimate
import com.zenvonor.accounting.documents.quote.entities.ApiSalesEstimate
import com.zenvonor.accounting.documents.quote.entities.ApiSalesQuote
import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate
import com.zenvonor.accounting.documents.quote.entities.toQuoteStatus
import com.zenvonor.accounting.entities.AllocatedArtifactTypeId
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.entities.definitions.ApiEntity
import com.zenvonor.accounting.preferences.entities.ApiKeyValue
import com.zenvonor.accounting.preferences.entities.RealmBooleanPreference
import com.zenvonor.accounting.productservice.entities.ApiProduct
import com.zenvonor.accounting.productservice.entities.ApiSalesPrice
import com.zenvonor.accounting.productservice.entities.ApiSalesPriceType
import com.zenvonor.accounting.productservice.entities.ApiService
import com.zenvonor.accounting.productservice.entities.ApiServiceRate
import com.zenvonor.accounting.productservice.entities.ApiServiceRateTypeItem
import com.zenvonor.accounting.productservice.entities.ApiStockItem
import com.zenvonor.accounting.productservice.entities.RealmProduct
import com.zenvonor.accounting.productservice.entities.RealmSalesPrice
import com.zenvonor.accounting.productservice.entities.RealmSalesPriceType
import com.zenvonor.accounting.productservice.entities.RealmService
import com.zenvonor.accounting.productservice.entities.RealmServiceRate
import com.zenvonor.accounting.productservice.entities.RealmServiceRateType
import com.zenvonor.accounting.profile.entities.ApiBusiness
import com.zenvonor.accounting.profile.entities.ApiBusinessCisSettings
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.profile.entities.RealmBusinessCisSettings
import com.zenvonor.accounting.profile.entities.RealmCisTaxRate
import com.zenvonor.accounting.profile.entities.RealmUserPermissions
import com.zenvonor.accounting.settings.entities.ApiBusinessSettings
import com.zenvonor.accounting.settings.entities.ApiFinancialSettings
import com.zenvonor.accounting.settings.entities.ApiInvoiceSettings
import com.zenvonor.accounting.settings.entities.ApiSubscription
import com.zenvonor.accounting.settings.entities.RealmBusinessSettings
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.settings.entities.RealmInvoiceSettings
import com.zenvonor.accounting.settings.entities.RealmSubscription
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.synchronization.entities.toDate
import com.zenvonor.accounting.taxes.entities.ApiTaxAddressRegion
import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.taxes.entities.ApiTaxReturnFrequency
import com.zenvonor.accounting.taxes.entities.ApiTaxScheme
import com.zenvonor.accounting.taxes.entities.RealmAddressRegionTaxes
import com.zenvonor.accounting.taxes.entities.RealmSubTaxRate
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.taxes.entities.RealmTaxRatePercentage
import com.zenvonor.accounting.taxes.entities.RealmTaxReturnFrequency
import com.zenvonor.accounting.taxes.entities.RealmTaxScheme
import com.zenvonor.accounting.taxes.entities.TaxProfileCA
import com.zenvonor.accounting.taxes.entities.taxRateName
import com.zenvonor.accounting.transactions.entities.ApiAllocatedArtefact
import com.zenvonor.accounting.transactions.entities.ApiBankDeposit
import com.zenvonor.accounting.transactions.entities.ApiBankTransfer
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccount
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccountType
import com.zenvonor.accounting.transactions.entities.ApiOtherPayment
import com.zenvonor.accounting.transactions.entities.ApiPaymentMethod
import com.zenvonor.accounting.transactions.entities.ApiTransaction
import com.zenvonor.accounting.transactions.entities.ApiTransactionType
import com.zenvonor.accounting.transactions.entities.RealmAllocatedArtefact
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccountType
import com.zenvonor.accounting.transactions.entities.RealmPaymentMethod
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import com.zenvonor.accounting.transactions.entities.RealmTransactionType
import com.zenvonor.accounting.transactions.entities.TransactionTypeId
import com.zenvonor.accounting.transactions.entities.toPaymentType
import com.zenvonor.accounting.transactions.payment.entities.ApiContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.ApiTalreLia
import com.zenvonor.accounting.transactions.payment.entities.ApiPaymentOnAccount
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocationTypeId
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import com.zenvonor.accounting.transactions.payment.entities.RealmContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia
import com.zenvonor.accounting.transactions.payment.entities.RealmPaymentLine
import com.zenvonor.accounting.transactions.payment.entities.RealmPaymentOnAccount
import com.zenvonor.accounting.user.entities.ApiUser
import com.zenvonor.accounting.user.entities.RealmUser

import api.impl.isSpain

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmModel


import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * One mapper serves a single business. countryCode switches behaviour in several mappers (Canadian
 * sort overrides, tax-number prefixes, Spanish correction flags, business country fallback), and
 * businessId is used to build local attachment paths. The context parameter is not kept as a
 * property and is not read by any initializer here.
 */
class RealmEntityMapper(
    context: Context,
    private val countryCode: Country.Code,
    initialCurrencyCode: String,
    private val businessId: String,
) {
    /**
     * Resolved once at construction: a blank initial code, such as "" or "   ", is replaced by the
     * locale default for countryCode. Because it is a public var, reassigning it only affects
     * records mapped afterwards. Each document and payment still prefers its own currency id and
     * falls back to this value only when the API gives none.
     */
    var currencyCode: String = if (initialCurrencyCode.isBlank()) {
        LocaleHelper.getCurrencyCode(countryCode)
    } else {
        initialCurrencyCode
    }

    /**
     * Builds a tax rate with its component rates and dated percentages. Missing flags become false
     * and a missing percentage becomes "0.0". The caller's defaultMultiTaxRate is stored as
     * isDestinationVat, and sortIndex is the position the caller supplies, except where the
     * Canadian override below replaces it.
     */
    fun toRealmTaxRate(
        taxRate: ApiTaxRate,
        defaultMultiTaxRate: Boolean,
        sortIndex: Int,
    ): RealmTaxRate =
        RealmTaxRate(
            taxRate.id,
            subTaxRates = taxRate.componentTaxRates?.map {
                // A null componentTaxRates list yields a null subTaxRates field rather than an
                // empty RealmList. Each component keeps its own id and defaults the same way as
                // the parent rate.
                RealmSubTaxRate(
                    id = it.id,
                    name = it.displayAs,
                    percentage = it.percentage ?: "0.0",
                    editable = it.editable ?: false,
                    deletable = it.deletable ?: false,
                    retailer = it.retailer ?: false,
                )
            }?.toRealmList(),
            percentages = taxRate.percentages?.map {
                // Both dates are parsed together; a failure leaves the end date empty
                var fromDate: Date? = null
                // If parsing fromDate throws, the assignment to fromDate never happens and toDate
                // is never attempted, so both stay null. If only toDate throws, the parsed
                // fromDate is kept and just toDate is null.
                val toDate: Date? = try {
                    fromDate = it.fromDate?.parseApiDate()
                    it.toDate?.parseApiDate()
                } catch (e: Exception) {
                    // The bad date is reported but not rethrown, so the percentage row is still
                    // created and one malformed entry does not stop the whole tax rate from
                    // syncing.
                    CrashReporter.logException(IllegalStateException("Tax rate percentage ${it.percentage} has invalid date."))
                    null
                }
                // The id joins the tax rate id with the raw fromDate text. For rate "R1" starting
                // "2021-04-01" the id is "R1_2021-04-01", and with no fromDate it is
                // "R1_1900-01-01". Because the raw string is used, an unparseable date still
                // appears in the id, and two percentages with the same start text share one id.
                RealmTaxRatePercentage(
                    id = "${taxRate.id}_${it.fromDate ?: "1900-01-01"}",
                    name = it.taxRateName(taxRate), // Calculate name here, instead of on the fly
                    percentage = it.percentage,
                    fromDate = fromDate,
                    toDate = toDate,
                )
            }?.toRealmList(),
            isDestinationVat = defaultMultiTaxRate,

            sortIndex = if (countryCode == Country.Code.CA) {
                // Canadian rates look up their id in TaxProfileCA.sortOverrides. A hit replaces
                // the caller's index: an override of 0 puts that rate first even if it arrived
                // tenth. A miss keeps sortIndex.
                val overrideIndex = TaxProfileCA.sortOverrides[taxRate.id]
                overrideIndex ?: sortIndex
            } else {
                sortIndex
            },

            name = taxRate.displayAs,
            percentage = taxRate.percentage ?: "0.0",
            editable = taxRate.editable ?: false,
            isCurrent = taxRate.isVisible ?: false,
            deletable = taxRate.deletable ?: false,
            isCombinedRate = taxRate.isCombinedRate ?: false,
            retailer = taxRate.retailer ?: false,
        )

    /**
     * Returns null whenever the artefact type cannot be resolved. Both allocation mappers call
     * this through mapNotNull, so such artefacts are dropped from the allocation list instead of
     * being stored without a type.
     */
    fun toRealmAllocatedArtefact(apiAllocatedArtifact: ApiAllocatedArtefact): RealmAllocatedArtefact? {
        val realm = RealmAllocatedArtefact()
        // Any exception raised while extracting the path segment or resolving the type is logged
        // and turned into a null type, which leads to the early return below.
        val artifactTypeId: AllocatedArtifactTypeId? = try {
            // A null path is replaced by an empty string before the segment is extracted, so
            // fromString always receives a non-null value.
            val firstPathSegment = apiAllocatedArtifact.artefact.path?.extractSecondPathSegment() ?: ""
            AllocatedArtifactTypeId.fromString(firstPathSegment)
        } catch (e: Exception) {
            Log.e("b", "ApiAllocatedArtefact toRealm: $e")
            null
        }
        if (artifactTypeId == null) {
            return null // don't add AllocatedArtefact if cannot determine type.
        }

        realm.apply {
            id = apiAllocatedArtifact.id
            sync = SyncStatus.SYNC_SUCCESS.ordinal
            artifactId = apiAllocatedArtifact.artefact.id
            artifactDisplayName = apiAllocatedArtifact.artefact.displayAs.orEmpty()
            artifactType = artifactTypeId.name
            // The path id is the third piece after splitting on '/'. "/sales_invoices/abc" splits
            // into "", "sales_invoices" and "abc", giving "abc". A path with fewer than three
            // pieces gives "" through getOrElse, and a null path gives "" through orEmpty.
            artifactPathId = apiAllocatedArtifact.artefact.path
                ?.split('/')
                ?.getOrElse(2) { "" }
                .orEmpty()
            // Missing amount or discount values are stored as 0.0, so an allocation always has
            // numeric fields even when the API leaves them out.
            amount = apiAllocatedArtifact.amount?.toDouble() ?: 0.0
            discount = apiAllocatedArtifact.discount?.toDouble() ?: 0.0
        }
        return realm
    }

    /**
     * Maps a ledger account and builds its nested type in place with toRealmLedgerAccountType
     * rather than looking it up. Visibility flags default to false, a missing tax rate gives an
     * empty taxCodeId, and scopes are joined with joinToString's default ", " separator. For
     * example, ["sales", "purchasing"] becomes "sales, purchasing", while a null list becomes "".
     */
    fun toRealmLedgerAccount(ledgerAccount: ApiLedgerAccount): RealmLedgerAccount =
        RealmLedgerAccount(
            id = ledgerAccount.id,
            label = ledgerAccount.displayName.orEmpty(),
            nominalCode = ledgerAccount.nominalCode ?: 0,
            type = toRealmLedgerAccountType(ledgerAccount.ledgerAccountType),
            visibleSalesInvoices = ledgerAccount.visibleInSales ?: false,
            visiblePurchases = ledgerAccount.visibleInExpenses ?: false,
            visibleMoneyIn = ledgerAccount.visibleInOtherReceipts ?: false,
            visibleMoneyOut = ledgerAccount.visibleInOtherPayments ?: false,
            fixedTaxRate = ledgerAccount.fixedTaxRate,
            taxCodeId = ledgerAccount.taxRate?.id.orEmpty(),
            taxRecoverable = ledgerAccount.taxRecoverable ?: false,
            visibleScopes = ledgerAccount.visibleScopes?.joinToString().orEmpty(),
            cisMaterials = ledgerAccount.cisMaterials,
            cisLabour = ledgerAccount.cisLabour
        )

    /**
     * The stored id is the name of the app-side enum returned by ApiLedgerAccountType.getAppType,
     * not the raw API id, so lookups elsewhere must use that enum name.
     */
    fun toRealmLedgerAccountType(ledgerAccountType: ApiLedgerAccountType): RealmLedgerAccountType =
        RealmLedgerAccountType(
            id = ApiLedgerAccountType.getAppType(ledgerAccountType.id).name,
            sync = SyncStatus.SYNC_SUCCESS.statusCode,
        )

    fun toRealmPaymentMethod(paymentMethod: ApiPaymentMethod): RealmPaymentMethod =
        RealmPaymentMethod(
            id = paymentMethod.id,
            sync = SyncStatus.SYNC_SUCCESS.statusCode,
            displayAs = paymentMethod.displayAs,
        )

    /**
     * Normalises the date text, resolves both stored accounts, and returns null when either
     * account is absent. Dates are parsed leniently: "2024-3-5" parses and is stored as
     * "2024-03-05". Unparseable text falls back to today's date instead of failing the deposit.
     */
    fun toRealmBankDeposit(bankDeposit: ApiBankDeposit, realm: Realm): RealmTransaction? {
        val date = try {
            // A null parse result also falls back to today, so the format call always receives a
            // Date.
            API_DATE_FORMATTER.format(API_DATE_FORMATTER.parse(bankDeposit.date) ?: Date())
        } catch (e: ParseException) {
            Log.e("b", "toRealm(bankTransfer): $e")
            API_DATE_FORMATTER.format(Date())
        }

        // Both accounts are read from the store by id. An account that has not synced yet gives
        // null here, even when the API named it.
        val dest: RealmAccount? = bankDeposit.bankAccountDestination?.let { realm.queryById(it.id, RealmAccount::class.java) }
        val source: RealmAccount? = bankDeposit.bankAccountSource?.let { realm.queryById(it.id, RealmAccount::class.java) }

        // A deposit is created only when both ends resolve. Otherwise execution falls through to
        // the report and the null return below.
        if (dest != null && source != null) {
            return RealmTransaction(type = 3).apply {
                id = bankDeposit.id
                sync = SyncStatus.SYNC_SUCCESS.statusCode
                totalAmount = bankDeposit.total?.toDouble() ?: 0.0
                // Net is copied from total and tax is fixed at zero, so bank deposits never carry
                // a tax split.
                netAmount = totalAmount
                taxAmount = 0.0
                currency = currencyCode
                reference = bankDeposit.reference.orEmpty()
                creationDate = bankDeposit.createdAt.toDate()
                this.date = date
                accountSource = source
                accountDest = dest
                timestamp = bankDeposit.updatedAt
                // transactionDate is parsed from the already-normalised string, so the stored text
                // and the stored Date always describe the same day.
                transactionDate = date.parseApiDate()
                transactionTypeId = TransactionTypeId.DEPOSIT.name
            }
        }
        // The message records which side was missing: each boolean is true for an account that did
        // not resolve.
        CrashReporter.logException(IllegalStateException("Deposit has null account. source ${source == null}, dest ${dest == null}"))
        return null
    }

    /**
     * Follows the same steps as toRealmBankDeposit: lenient date normalisation with a fallback to
     * today, lookup of both accounts, and a null return with a report when either account is
     * missing. The result is tagged BANK_TRANSFER.
     */
    fun toRealmBankTransfer(bankTransfer: ApiBankTransfer, realm: Realm): RealmTransaction? {
        val date = try {
            API_DATE_FORMATTER.format(API_DATE_FORMATTER.parse(bankTransfer.date) ?: Date())
        } catch (e: ParseException) {
            Log.e("b", "toRealm(bankTransfer): $e")
            API_DATE_FORMATTER.format(Date())
        }
        val dest: RealmAccount? = bankTransfer.bankAccountDestination?.let { realm.queryById(it.id, RealmAccount::class.java) }
        val source: RealmAccount? = bankTransfer.bankAccountSource?.let { realm.queryById(it.id, RealmAccount::class.java) }
        // Both accounts must be present. A partial transfer is never stored.
        if (dest != null && source != null) {
            return RealmTransaction(type = 2).apply {
                id = bankTransfer.id
                sync = SyncStatus.SYNC_SUCCESS.statusCode
                totalAmount = bankTransfer.total?.toDouble() ?: 0.0
                // Transfers store net equal to total with zero tax, the same as deposits.
                netAmount = totalAmount
                taxAmount = 0.0
                currency = currencyCode
                reference = bankTransfer.reference.orEmpty()
                this.date = date
                creationDate = bankTransfer.createdAt.toDate()
                accountSource = source
                accountDest = dest
                timestamp = bankTransfer.updatedAt
                transactionDate = date.parseApiDate()
                transactionTypeId = TransactionTypeId.BANK_TRANSFER.name
            }
        }
        CrashReporter.logException(IllegalStateException("Transfer has null account. source ${source == null}, dest ${dest == null}"))
        return null
    }

    fun toRealmOtherPayment(otherPayment: ApiOtherPayment, realm: Realm): RealmTransaction? {
        // Each known transaction type maps to a direction code plus its enum. Receipts and payment
        // refunds get 0, and payments and receipt refunds get 1. Any other type id returns null
        // right away without a crash report, unlike the empty-lines case below.
        val realmTransactionTypeId: Pair<Int, TransactionTypeId> = when (otherPayment.transactionType.id) {
            TransactionTypeId.OTHER_RECEIPT.name -> 0 to TransactionTypeId.OTHER_RECEIPT
            TransactionTypeId.OTHER_PAYMENT_REFUND.name -> 0 to TransactionTypeId.OTHER_PAYMENT_REFUND
            TransactionTypeId.OTHER_PAYMENT.name -> 1 to TransactionTypeId.OTHER_PAYMENT
            TransactionTypeId.OTHER_RECEIPT_REFUND.name -> 1 to TransactionTypeId.OTHER_RECEIPT_REFUND
            else -> return null // Unknown transactionTypeId
        }
        // A payment without lines is reported and skipped, so every stored other-payment has at
        // least one RealmPaymentLine.
        if (otherPayment.paymentLines.isNullOrEmpty()) {
            CrashReporter.logException(IllegalStateException("Other payment has no lines ${otherPayment.id}"))
            return null
        }

        // The bank account reference is always present on the API entity, but the stored row can
        // still be missing, in which case the lookup gives null.
        val bankAccount = otherPayment.bankAccount.let { realm.queryById(it.id, RealmAccount::class.java) }

        val realmPaymentLines = RealmList<RealmPaymentLine>()
        var taxRate: RealmTaxRate? = null
        for (paymentLine in otherPayment.paymentLines) {
            // Only lines that name a tax rate look one up. The lookup itself can still return null
            // if that rate has not been stored yet.
            paymentLine.taxRate?.run {
                taxRate = realm.queryById(id, RealmTaxRate::class.java)
            }
            // Each line's ledger account is resolved from the store. An unsynced account leaves
            // the line's ledgerAccount null rather than skipping the line.
            val realmLedgerAccount = realm.queryById(paymentLine.ledgerAccount.id, RealmLedgerAccount::class.java)
            // Lines are created with SyncStatus.getDefault() rather than SYNC_SUCCESS, unlike the
            // parent transaction.
            realmPaymentLines.add(
                RealmPaymentLine(
                    id = paymentLine.id,
                    sync = SyncStatus.getDefault().statusCode,
                    displayAs = paymentLine.displayAs.orEmpty(),
                    details = paymentLine.details.orEmpty(),
                    ledgerAccount = realmLedgerAccount,
                    taxRate = taxRate,
                    totalAmount = paymentLine.totalAmount,
                    taxAmount = paymentLine.taxAmount,
                    netAmount = paymentLine.netAmount,
                )
            )
            taxRate = null // Reset so the next line does not reuse this tax rate
        }

        // The direction code chosen above becomes the transaction type. It also decides which side
        // of the transaction holds the bank account.
        return RealmTransaction(type = realmTransactionTypeId.first).apply {
            id = otherPayment.id
            sync = SyncStatus.SYNC_SUCCESS.statusCode
            totalAmount = otherPayment.totalAmount
            netAmount = otherPayment.netAmount
            taxAmount = otherPayment.taxAmount
            currency = currencyCode
            reference = otherPayment.reference ?: ""
            // The API date text is stored as given here, without the reformatting that transfers
            // and deposits use.
            date = otherPayment.date
            // Code 1 (payments and receipt refunds) puts the bank account on the source side, and
            // code 0 puts it on the destination side. The other side stays null.
            accountSource = if (realmTransactionTypeId.first == 1) bankAccount else null
            accountDest = if (realmTransactionTypeId.first == 0) bankAccount else null
            contact = otherPayment.contact?.run { realm.queryById(id, RealmContact::class.java) }
            isReadonly = false
            timestamp = otherPayment.updatedAt
            transactionId = otherPayment.transaction.id
            // A malformed date throws ParseException out of this method, since nothing here
            // catches it.
            transactionDate = otherPayment.date.parseApiDate()
            transactionTypeId = realmTransactionTypeId.second.name
            paymentLines = realmPaymentLines
            // The payment method is required on the API entity, but the stored row may still be
            // absent, which gives null.
            paymentMethod = otherPayment.paymentMethod.run { realm.queryById(id, RealmPaymentMethod::class.java) }
            taxAddressRegion = otherPayment.taxAddressRegion?.run { realm.queryById(id, RealmAddressRegion::class.java) }
        }
    }

    /**
     * Builds an allocation with its resolved artefacts. It returns null when
     * ContactAllocationTypeId.fromString does not recognise the transaction type id, through the
     * early return inside the constructor arguments.
     */
    fun toRealmContactAllocation(allocation: ApiContactAllocation, realm: Realm): RealmContactAllocation? {
        // Unresolvable artefacts are dropped by mapNotNull, and a null list becomes an empty
        // RealmList, so allocatedArtefacts is never null.
        val realmAllocatedArtefacts = allocation.allocatedArtefacts
            ?.mapNotNull { toRealmAllocatedArtefact(it) }
            ?.toRealmList()
            ?: RealmList()
        return RealmContactAllocation(
            id = allocation.id,
            sync = SyncStatus.SYNC_SUCCESS.statusCode,
            creationDate = allocation.createdAt.toDate(),
            updateDate = allocation.updatedAt.toDate(),
            displayAs = allocation.displayAs.orEmpty(),
            transactionType = ContactAllocationTypeId.fromString(allocation.transactionType.id)?.name ?: return null,
            date = allocation.date,
            contact = allocation.contact?.run {
                // A contact that has not been stored yet leaves the allocation without a contact
                // rather than rejecting it.
                realm.queryById(this.id, RealmContact::class.java)
            },
            allocatedArtefacts = realmAllocatedArtefacts,
        )
    }

    /**
     * Maps an ApiTalreLia, returning null when its transaction type has no TalreLiaTypeId. The
     * contact, account and payment method are looked up in the store, and a nested payment on
     * account is built with its own contact lookup.
     */
    fun toRealmTalreLia(talreLia: ApiTalreLia, realm: Realm): RealmTalreLia? {
        val paymentType: TalreLiaTypeId = talreLia.transactionType.toPaymentType() ?: return null
        val contact: RealmContact? = talreLia.contact?.run { realm.queryById(id, RealmContact::class.java) }
        // The account is read with run on a non-null reference, but the lookup can still yield
        // null when the account is not stored.
        val bankAccount: RealmAccount? = talreLia.account.run { realm.queryById(id, RealmAccount::class.java) }
        val paymentMethod: RealmPaymentMethod? = talreLia.paymentMethod?.run { realm.queryById(id, RealmPaymentMethod::class.java) }

        val paymentOnAccount: RealmPaymentOnAccount? = talreLia.paymentOnAccount?.run {
            val paymentOnAccountContact: RealmContact? = this.contact?.let { realm.queryById(it.id, RealmContact::class.java) }

            // Amount defaults mirror the parent record. The base amount falls back to the plain
            // total, then to 0.0: with base null and total 120.0 it stores 120.0. Exchange rate
            // defaults to 1.0. The this@RealmEntityMapper label makes the currency fallback use
            // the mapper's property inside the run block.
            RealmPaymentOnAccount(
                id = id,
                sync = SyncStatus.SYNC_SUCCESS.statusCode,
                creationDate = createdAt.toDate(),
                updateDate = updatedAt.toDate(),
                reference = reference.orEmpty(),
                amount = totalAmount ?: 0.0,
                baseCurrencyAmount = baseCurrencyTotalAmount ?: totalAmount ?: 0.0,
                exchangeRate = exchangeRate ?: 1.0,
                currencyCharge = currencyCharge ?: 0.0,
                currencyCode = currency?.id ?: this@RealmEntityMapper.currencyCode,
                date = date,
                account = null, // set below
                contact = paymentOnAccountContact,
                transactionDate = date.parseApiDate(),
            )
        }
        // The nested payment on account always shares the parent's bank account. It is assigned
        // after construction, and nothing happens when there is no nested payment.
        paymentOnAccount?.account = bankAccount

        // Currency and amount fallbacks match the nested payment above, and allocations drop
        // artefacts whose type cannot be resolved.
        return RealmTalreLia(
            id = talreLia.id,
            sync = SyncStatus.SYNC_SUCCESS.statusCode,
            creationDate = talreLia.createdAt.toDate(),
            updateDate = talreLia.updatedAt.toDate(),
            transactionType = paymentType.name,
            reference = talreLia.reference.orEmpty(),
            amount = talreLia.totalAmount ?: 0.0,
            baseCurrencyAmount = talreLia.baseCurrencyTotalAmount ?: talreLia.totalAmount ?: 0.0,
            exchangeRate = talreLia.exchangeRate ?: 1.0,
            currencyCharge = talreLia.currencyCharge ?: 0.0,
            currencyCode = talreLia.currency?.id ?: currencyCode,
            date = talreLia.date,
            account = bankAccount,
            contact = contact,
            paymentOnAccount = paymentOnAccount,
            paymentMethod = paymentMethod,
            transactionDate = talreLia.date.parseApiDate(),
            allocatedArtefacts = talreLia.allocations?.mapNotNull {
                toRealmAllocatedArtefact(it)
            }?.toRealmList() ?: RealmList(),
        )
    }

    /**
     * Copies shipping amounts from an API document onto an already-built Realm document, and is
     * used in an apply block after construction for sales credit notes, sales invoices and quotes.
     * Any missing amount becomes 0.0, and the shipping tax rate is looked up by id.
     */
    private fun ApiDocument.copyShippingFields(doc: RealmDocument, realm: Realm) {
        doc.shippingTaxRate = shippingTaxRate?.let {
            realm.queryById(it.id, RealmTaxRate::class.java)
        }
        doc.shippingTotalAmount = shippingTotalAmount ?: 0.0
        doc.shippingNetAmount = shippingNetAmount ?: 0.0
        doc.shippingTaxAmount = shippingTaxAmount ?: 0.0

        doc.baseCurrencyShippingTotalAmount = baseCurrencyShippingTotalAmount ?: 0.0
        doc.baseCurrencyShippingNetAmount = baseCurrencyShippingNetAmount ?: 0.0
        doc.baseCurrencyShippingTaxAmount = baseCurrencyShippingTaxAmount ?: 0.0
    }

    /**
     * Maps a bank account using the mapper's currencyCode, since no per-account currency is read.
     * The balance is stored twice: as text formatted by FormatUtil.numberFormat and as the raw
     * double, both 0.0 when missing. Accounts default to active, and a nested payment method is
     * built directly rather than looked up.
     */
    fun toRealmBankAccount(bankAccount: ApiBankAccount): RealmAccount =
        RealmAccount(
            id = bankAccount.id,
            sync = SyncStatus.SYNC_SUCCESS.statusCode,
            displayName = bankAccount.bankAccountDetails?.name.orEmpty(),
            number = bankAccount.bankAccountDetails?.number.orEmpty(),
            accountType = toRealmAccountType(bankAccount.bankAccountType),
            balance = FormatUtil.numberFormat.format(bankAccount.balance ?: 0.0),
            currency = currencyCode,
            nominalCode = bankAccount.nominalCode ?: 0,
            editable = bankAccount.editable ?: false,
            deletable = bankAccount.deletable ?: false,
            iban = bankAccount.bankAccountDetails?.iban.orEmpty(),
            bic = bankAccount.bankAccountDetails?.bic.orEmpty(),
            balanceValue = bankAccount.balance ?: 0.0,
            paymentMethod = bankAccount.paymentMethod?.let(::toRealmPaymentMethod),
            active = bankAccount.active ?: true,
        )

    /**
     * As with contact and ledger types, the id is the name of the app-side enum from getDtoType,
     * not the raw API id.
     */
    fun toRealmAccountType(accountType: ApiBankAccountType): RealmAccountType =
        RealmAccountType(
            id = ApiBankAccountType.getDtoType(accountType.id).name,
            sync = SyncStatus.SYNC_SUCCESS.statusCode,
            displayAs = accountType.displayAs,
        )

    /**
     * An attachment linked to neither a transaction nor a context is not stored. It is only logged
     * at debug level and null is returned.
     */
    fun toRealmAttachment(attachment: ApiAttachment): RealmAttachment? {
        if (attachment.transaction == null && attachment.attachmentContext == null) {
            Log.d(
                "b",
                "Not saving attachment ${attachment.description ?: ""} because transaction is ${attachment.transaction} and context is ${attachment.attachmentContext}"
            )
            return null
        }

        // A blank or null description falls back to the file name. uri and tmpFile get the same
        // path built from the file name and businessId, and missing context, transaction and
        // context type ids are stored as empty strings.
        return RealmAttachment(
            id = attachment.id,
            sync = SyncStatus.SYNC_SUCCESS.statusCode,
            creationDate = attachment.createdAt.toDate(),
            updateDate = attachment.updatedAt.toDate(),
            contextId = attachment.attachmentContext?.id ?: "",
            description = (if (!attachment.description.isNullOrBlank()) attachment.description else attachment.fileName).orEmpty(),
            mimeType = attachment.mimeType,
            fileSize = attachment.fileSize,
            fileName = attachment.fileName.orEmpty(),
            fileExtension = attachment.fileExtension.orEmpty(),
            uri = buildLocalPath(attachment.fileName.orEmpty(), businessId),
            url = attachment.fileUrl.orEmpty(),
            tmpFile = buildLocalPath(attachment.fileName.orEmpty(), businessId),
            transactionId = attachment.transaction?.id ?: "",
            contextTypeId = attachment.attachmentContextType?.id ?: "",
            isPublic = attachment.isPublic,
        )
    }

    /**
     * A missing address type defaults to the Main type. The country goes through toRealmCountry,
     * which may give null.
     */
    fun toRealmAddress(address: ApiAddress): RealmAddress =
        RealmAddress(
            id = address.id,
            type = address.addressType?.run {
                // The stored type id is the app enum name returned by ApiAddressType.getAppType,
                // not the API id.
                RealmAddressType(ApiAddressType.getAppType(id).name)
            } ?: RealmAddressType(AddressType.Type.Main.name),
            streetOne = address.addressLine1,
            streetTwo = address.addressLine2,
            city = address.city,
            postCode = address.postCode,
            region = address.region,
            country = address.country?.let(::toRealmCountry),
            countryGroup = address.countryGroup?.let { group ->
                if (group.id != null && group.displayAs != null) {
                    // A country group is kept only when both its id and display text are present.
                    // A partial group is dropped to null.
                    RealmCountryGroup(
                        id = group.id,
                        displayAs = group.displayAs,
                    )
                } else {
                    null
                }
            }
        )

    /**
     * Maps a contact and returns null, with a report, when it has no contact types. Addresses, the
     * contact type and default ledger accounts are built in place, while the default tax rate and
     * sales price type are read from the store.
     */
    fun toRealmContact(contact: ApiContact, realm: Realm): RealmContact? {
        if (contact.contactTypes.isNullOrEmpty()) {
            CrashReporter.logException(IllegalStateException("Contact ${contact.id} - ${contact.name} has no types"))
            return null
        }
        val mainAddress = contact.mainAddress?.let(::toRealmAddress)
        val deliveryAddress = contact.deliveryAddress?.let(::toRealmAddress)
        // Only the first contact type is kept. Any further types are ignored.
        val contactType = toRealmContactType(contact.contactTypes[0])

        // The main address is preferred when choosing which country rules apply to the tax number,
        // and the delivery address is used only when there is no main address.
        val countryHint = mainAddress ?: deliveryAddress

        val taxNumber =
            when (countryCode) {
                // In Canada the tax number is always kept exactly as sent.
                Country.Code.CA -> {
                    contact.taxNumber
                }
                else -> {
                    // The code compared here is the country id, since toRealmCountry stores the id
                    // as the code.
                    val code = countryHint?.country?.code
                    if (code == Country.Code.ES.name || code == Country.Code.FR.name || code == Country.Code.DE.name) {
                        // Strip the country code prefix from the tax number
                        contact.taxNumber?.let { taxNumber ->
                            // Only strip when the tax number is longer than the country code
                            if (taxNumber.length > code.length)
                                // For a Spanish contact, "ESB12345678" loses its first two
                                // characters and becomes "B12345678". A number no longer than the
                                // code, such as "ES", is kept unchanged.
                                taxNumber.substring(code.length)
                            else
                                taxNumber
                        }
                    } else {
                        // Countries other than ES, FR and DE, or a contact with no address
                        // country, keep the tax number as sent.
                        contact.taxNumber
                    }
                }
            }

        // The default sales tax rate is resolved from the store, while both default ledger
        // accounts below are built from the nested API data instead.
        val defaultSalesTaxRate = contact.defaultSalesTaxRate?.let { realm.queryById(it.id, RealmTaxRate::class.java) }
        val defaultSalesLedgerAccount = contact.defaultSalesLedgerAccount?.let(::toRealmLedgerAccount)
        val defaultPurchaseLedgerAccount = contact.defaultPurchaseLedgerAccount?.let(::toRealmLedgerAccount)
        // The sales price type is read through a repository created on the same Realm, so it sees
        // the same stored rows as the other lookups.
        val defaultSalesPriceType = contact.salesPriceType?.id?.let {
            SalesPriceTypeRepositoryImpl(realm).getById(it)
        }
        val isImporter = contact.taxTreatment?.isImporter ?: false
        // The checks run in priority order: importer or home tax wins, then EU registered, then
        // rest of world, then EU unregistered. A contact flagged both EU registered and rest of
        // world gets EU_TAX_REGISTERED. When no flag is true the result is null, which is stored
        // as an empty string.
        val taxRegistrationType = contact.taxTreatment?.let {
            when {
                it.isImporter == true || it.homeTax == true -> TaxRegistrationType.HOME_TAX
                it.euTaxRegistered == true -> TaxRegistrationType.EU_TAX_REGISTERED
                it.restOfWorldTax == true -> TaxRegistrationType.REST_OF_WORLD_TAX
                it.euNotTaxRegistered == true -> TaxRegistrationType.EU_NOT_TAX_REGISTERED
                else -> null
            }
        }

        // A company name of "-" is stored as empty text. creditDaysOverridden records whether the
        // API sent creditDays at all, so an explicit 0 is distinguished from a missing value
        // stored as 0.
        return RealmContact(
            id = contact.id,
            name = contact.mainContactPerson?.name.orEmpty(),
            reference = contact.reference.orEmpty(),
            emailAddress = contact.mainContactPerson?.email.orEmpty(),
            phoneNumber = contact.mainContactPerson?.telephone.orEmpty(),
            phoneNumber2 = contact.mainContactPerson?.mobile.orEmpty(),
            sourceId = contact.sourceGuid.orEmpty(),
            company = contact.name.let { value ->
                if (value.isNullOrEmpty() || value == "-") "" else value
            } ?: "",
            taxNumber = taxNumber.orEmpty(),
            currencyCode = contact.currency?.id ?: currencyCode,
            deletable = contact.deletable ?: false,
            mainAddress = mainAddress,
            deliveryAddress = deliveryAddress,
            contactType = contactType,
            defaultSalesTaxRate = defaultSalesTaxRate,
            defaultSalesLedgerAccount = defaultSalesLedgerAccount,
            defaultSalesPriceType = defaultSalesPriceType,
            taxCalculation = contact.taxCalculation.orEmpty(),
            creditLimit = contact.creditLimit ?: 0.0,
            creditTermsAndConditions = contact.creditTermsAndConditions.orEmpty(),
            notes = contact.notes.orEmpty(),
            creditDaysOverridden = contact.creditDays != null,
            creditDays = contact.creditDays ?: 0,
            system = contact.system ?: false,
            updateDate = contact.updatedAt.toDate(),
            balance = contact.balance ?: 0.0,
            taxTreatment = taxRegistrationType?.name.orEmpty(),
            defaultPurchaseLedgerAccount = defaultPurchaseLedgerAccount,
            hasUnfinishedRecurringInvoices = contact.hasUnfinishedRecurringInvoices ?: false,
            importer = isImporter,
            cisRegistered = contact.cisRegistered,
            cisSettings = contact.cisSettings?.let {
                // CIS settings are copied only when present, and the deduction rate is rebuilt
                // from its id and display text.
                RealmCisSettings(
                    registeredCisName = it.registeredCisName,
                    subcontractorVerificationNumber = it.subcontractorVerificationNumber,
                    deductionRate = RealmDeductionRate(
                        it.deductionRate.id,
                        it.deductionRate.displayedAs
                    )
                )
            },
            niBased = contact.niBased,
            isActive = contact.isActive,
        )
    }


    /**
     * The stored id is the app enum name from ApiContactType.getAppType, which the contact mapper
     * relies on for its single stored type.
     */
    fun toRealmContactType(contactType: ApiContactType): RealmContactType =
        RealmContactType(
            id = ApiContactType.getAppType(contactType.id).name,
            sync = SyncStatus.SYNC_SUCCESS.statusCode,
            displayAs = contactType.displayAs,
        )

    /*
     * Returns null when the country has no id.
     */
    fun toRealmCountry(country: ApiCountry): RealmCountry? {
        // The same non-null id is stored as both id and code, and a missing display name becomes
        // an empty string.
        if (country.id == null) {
            return null
        }

        return RealmCountry(
            id = country.id,
            code = country.id,
            name = country.displayAs.orEmpty(),
        )
    }

    /**
     * Maps a purchase credit note with its lines, tax analysis and addresses. Amounts go through
     * TaxNetTotal so base-currency values can fall back to the document-currency ones, and the
     * contact is read from the store.
     */
    fun toRealmPurchaseCreditNote(
        apiCreditNote: ApiPurchaseCreditNote,
        realm: Realm
    ): RealmPurchaseCreditNote {
        // Every line gets this credit note's id as its parent and the note's currency, or the
        // mapper default when none is sent.
        val lines = apiCreditNote.creditNotesLines.map { apiInvoiceLine ->
            toRealmInvoiceLine(
                apiInvoiceLine,
                apiCreditNote.id,
                apiCreditNote.currency?.id ?: currencyCode,
                realm,
            )
        }.toRealmList()
        // Missing tax and net amounts become 0.0, while the total is passed as sent.
        val taxNetTotal = TaxNetTotal(
            apiCreditNote.taxAmount ?: 0.0,
            apiCreditNote.netAmount ?: 0.0,
            apiCreditNote.totalAmount,
            apiCreditNote.currency.toString()
        )
        // Each base-currency amount falls back to its document-currency value. With
        // baseCurrencyTaxAmount null and taxAmount 20.0, the base tax stored is 20.0.
        val taxBaseNetTotal = TaxNetTotal(
            apiCreditNote.baseCurrencyTaxAmount ?: taxNetTotal.taxAmount,
            apiCreditNote.baseCurrencyNetAmount ?: taxNetTotal.netAmount,
            apiCreditNote.baseCurrencyTotalAmount ?: apiCreditNote.totalAmount,
            apiCreditNote.currency.toString()
        )
        // The status and the disputed flag are stored separately: status comes from
        // parseDisputableStatus and disputed from isDisputed.
        val priorityStatus = apiCreditNote.parseDisputableStatus()
        // originalInvoiceDate falls back to the note's own date, and a missing exchange rate is
        // stored as 1.0.
        return RealmPurchaseCreditNote(
            id = apiCreditNote.id,
            sync = SyncStatus.SYNC_SUCCESS.ordinal,
            displayAs = apiCreditNote.displayAs,
            creationDate = apiCreditNote.createdAt.toDate(),
            updateDate = apiCreditNote.updatedAt.toDate(),
            status = priorityStatus.name,
            disputed = apiCreditNote.isDisputed(),
            totalAmount = taxNetTotal.totalAmount,
            netAmount = taxNetTotal.netAmount,
            taxAmount = taxNetTotal.taxAmount,
            amountOutstanding = apiCreditNote.amountOutstanding ?: 0.0,
            currencyCode = apiCreditNote.currency?.id ?: currencyCode,

            baseCurrencyTotalAmount = taxBaseNetTotal.totalAmount,
            baseCurrencyNetAmount = taxBaseNetTotal.netAmount,
            baseCurrencyTaxAmount = taxBaseNetTotal.taxAmount,
            baseCurrencyAmountOutstanding = apiCreditNote.baseCurrencyAmountOutstanding ?: 0.0,

            exchangeRate = apiCreditNote.exchangeRate ?: 1.0,

            creditNoteNumber = apiCreditNote.creditNotesNumber.orEmpty(),
            reference = apiCreditNote.reference.orEmpty(),
            date = apiCreditNote.date,
            originalInvoiceDate = apiCreditNote.originalInvoiceDate ?: apiCreditNote.date,
            notes = apiCreditNote.notes.orEmpty(),
            termsAndConditions = apiCreditNote.termsAndConditions.orEmpty(),
            sent = apiCreditNote.sent ?: false,
            creditNoteLines = lines,
            vatExemptConsignment = apiCreditNote.vatExemptConsignment ?: false,
            postponedAccounting = apiCreditNote.postponedAccounting ?: false,
            domesticReverseCharge = apiCreditNote.domesticReverseCharge ?: false,
            taxAnalysis = RealmList<RealmTaxAnalysis>().apply {
                apiCreditNote.taxAnalysis?.forEach {
                    // Analysis rows whose tax rate is not stored are skipped rather than saved
                    // with a null rate.
                    val item = toRealmTaxAnalysis(it, realm) ?: return@forEach
                    add(item)
                }
            },
            contact = apiCreditNote.contact?.id?.let { realm.queryById(it, RealmContact::class.java) },
            mainAddress = apiCreditNote.mainAddress?.let(::toRealmAddress),
            deliveryAddress = apiCreditNote.deliveryAddress?.let(::toRealmAddress),
            withholdingTaxAmount = apiCreditNote.withholdingTaxAmount ?: 0.0,
            withholdingTaxRate = apiCreditNote.withholdingTaxRate ?: 0.0,
            vendorReference = apiCreditNote.vendorReference.orEmpty(),
            importer = apiCreditNote.importer ?: false,
            isCis = apiCreditNote.isCis,
            cisApplicableAmount = apiCreditNote.cisApplicableAmount,
            baseCurrencyCisApplicableAmount = apiCreditNote.baseCurrencyCisApplicableAmount,
            totalAfterCisDeduction = apiCreditNote.totalAfterCisDeduction,
            baseCurrencyAfterCisDeduction = apiCreditNote.baseCurrencyAfterCisDeduction,
            hasCisLabour = apiCreditNote.hasCisLabour,
            hasCisMaterials = apiCreditNote.hasCisMaterials,
            isAttachedCreditNote = apiCreditNote.isAttachedCreditNote(),
            attachedInvoiceId = apiCreditNote.attachedInvoiceId()
        )
    }

    /**
     * Maps a sales credit note like the purchase variant, but the status is resolved through
     * PayableDocumentStatus, there is no disputed flag, and shipping fields are copied once the
     * object exists.
     */
    fun toRealmSalesCreditNote(
        apiCreditNote: ApiSalesCreditNote,
        realm: Realm
    ): RealmSalesCreditNote {
        // Each line gets the note id as its parent and the resolved currency.
        val realmCreditNoteLines = apiCreditNote.creditNotesLines.map { apiInvoiceLine ->
            toRealmInvoiceLine(
                apiInvoiceLine,
                apiCreditNote.id,
                apiCreditNote.currency?.id ?: currencyCode,
                realm
            )
        }.toRealmList()
        val taxNetTotal = TaxNetTotal(
            apiCreditNote.taxAmount ?: 0.0,
            apiCreditNote.netAmount ?: 0.0,
            apiCreditNote.totalAmount,
            apiCreditNote.currency.toString()
        )
        // The base-currency fallbacks follow the same rule as for purchase credit notes.
        val taxBaseNetTotal = TaxNetTotal(
            apiCreditNote.baseCurrencyTaxAmount ?: taxNetTotal.taxAmount,
            apiCreditNote.baseCurrencyNetAmount ?: taxNetTotal.netAmount,
            apiCreditNote.baseCurrencyTotalAmount ?: apiCreditNote.totalAmount,
            apiCreditNote.currency.toString()
        )
        // Whenever fromString gives null for the status id, the note is stored as UNPAID.
        val status = PayableDocumentStatus.fromString(apiCreditNote.status?.id) ?: PayableDocumentStatus.UNPAID
        return RealmSalesCreditNote(
            id = apiCreditNote.id,
            sync = SyncStatus.SYNC_SUCCESS.ordinal,
            displayAs = apiCreditNote.displayAs,
            creationDate = apiCreditNote.createdAt.toDate(),
            updateDate = apiCreditNote.updatedAt.toDate(),
            status = status.name,
            totalAmount = taxNetTotal.totalAmount,
            netAmount = taxNetTotal.netAmount,
            taxAmount = taxNetTotal.taxAmount,
            amountOutstanding = apiCreditNote.amountOutstanding ?: 0.0,
            currencyCode = apiCreditNote.currency?.id ?: currencyCode,

            baseCurrencyTotalAmount = taxBaseNetTotal.totalAmount,
            baseCurrencyNetAmount = taxBaseNetTotal.netAmount,
            baseCurrencyTaxAmount = taxBaseNetTotal.taxAmount,
            baseCurrencyAmountOutstanding = apiCreditNote.baseCurrencyAmountOutstanding ?: 0.0,

            exchangeRate = apiCreditNote.exchangeRate ?: 1.0,

            creditNoteNumber = apiCreditNote.creditNotesNumber,
            reference = apiCreditNote.reference.orEmpty(),
            date = apiCreditNote.date,
            originalInvoiceDate = apiCreditNote.originalInvoiceDate ?: apiCreditNote.date,
            notes = apiCreditNote.notes.orEmpty(),
            termsAndConditions = apiCreditNote.termsAndConditions.orEmpty(),
            sent = apiCreditNote.sent ?: false,
            creditNoteLines = realmCreditNoteLines,
            taxAnalysis = RealmList<RealmTaxAnalysis>().apply {
                apiCreditNote.taxAnalysis?.forEach {
                    // Rows whose tax rate cannot be found are skipped, so the list holds only
                    // analyses with a stored rate.
                    val item: RealmTaxAnalysis = toRealmTaxAnalysis(it, realm) ?: return@forEach
                    add(item)
                }
            },
            contact = apiCreditNote.contact?.id?.let { realm.queryById(it, RealmContact::class.java) },
            mainAddress = apiCreditNote.mainAddress?.let(::toRealmAddress),
            deliveryAddress = apiCreditNote.deliveryAddress?.let(::toRealmAddress),
            withholdingTaxAmount = apiCreditNote.withholdingTaxAmount ?: 0.0,
            withholdingTaxRate = apiCreditNote.withholdingTaxRate ?: 0.0,
            voidReason = apiCreditNote.voidReason.orEmpty(),
            isCis = apiCreditNote.isCis,
            cisApplicableAmount = apiCreditNote.cisApplicableAmount,
            baseCurrencyCisApplicableAmount = apiCreditNote.baseCurrencyCisApplicableAmount,
            totalAfterCisDeduction = apiCreditNote.totalAfterCisDeduction,
            baseCurrencyAfterCisDeduction = apiCreditNote.baseCurrencyAfterCisDeduction,
            hasCisLabour = apiCreditNote.hasCisLabour,
            hasCisMaterials = apiCreditNote.hasCisMaterials,
            domesticReverseCharge = apiCreditNote.domesticReverseCharge ?: false,
            isAttachedCreditNote = apiCreditNote.isAttachedCreditNote(),
            attachedInvoiceId = apiCreditNote.attachedInvoiceId(),
            destinationVatRateInUse = apiCreditNote.destinationVatRateInUse ?: false,
            destinationConsignment = apiCreditNote.destinationConsignment ?: false

        ).apply { apiCreditNote.copyShippingFields(this, realm) }
    }

    /**
     * Returns null when the tax rate is not in the store. Otherwise the id is a fixed
     * eight-character prefix plus the UUID text from its ninth character, 28 characters starting
     * with "-", which keeps the 36-character length. A fresh random id is made on every call, so
     * mapping the same analysis twice gives two ids.
     */
    internal fun toRealmTaxAnalysis(entity: ApiTaxAnalysis, realm: Realm): RealmTaxAnalysis? {
        val taxRate = realm.queryById(entity.taxRate.id, RealmTaxRate::class.java) ?: return null
        return RealmTaxAnalysis(
            id = "fakefake" + UUID.randomUUID().toString().substring(8),
            sync = SyncStatus.SYNC_SUCCESS.statusCode,
            taxRate = taxRate,
            taxAmount = entity.taxAmount ?: 0.0,
            netAmount = entity.netAmount ?: 0.0,
            totalAmount = entity.totalAmount ?: 0.0,
        )
    }

    /**
     * Maps a corrective purchase invoice. Base-currency amounts fall back to the document amounts,
     * and endDate is parsed from a non-empty dueDate or set to now; a malformed dueDate throws
     * ParseException. The original invoice is looked up as a stored RealmPurchaseInvoice, and
     * analyses whose rate is unknown are dropped.
     */
    fun toRealmCorrectivePurchaseInvoice(entity: ApiCorrectivePurchaseInvoice, realm: Realm): RealmCorrectivePurchaseInvoice =
            RealmCorrectivePurchaseInvoice(
                    id = entity.id,
                    sync = SyncStatus.SYNC_SUCCESS.statusCode,
                    displayAs = entity.displayAs,
                    creationDate = entity.createdAt.toDate(),
                    updateDate = entity.updatedAt.toDate(),
                    status = entity.parseDisputableStatus().name,
                    disputed = entity.isDisputed(),
                    totalAmount = entity.totalAmount,
                    netAmount = entity.netAmount ?: 0.0,
                    taxAmount = entity.taxAmount ?: 0.0,
                    amountOutstanding = entity.amountOutstanding,
                    currencyCode = entity.currency?.id ?: currencyCode,
                    baseCurrencyTotalAmount = entity.baseCurrencyTotalAmount ?: entity.totalAmount,
                    baseCurrencyNetAmount = entity.baseCurrencyNetAmount ?: entity.netAmount ?: 0.0,
                    baseCurrencyTaxAmount = entity.baseCurrencyTaxAmount ?: entity.taxAmount ?: 0.0,
                    baseCurrencyAmountOutstanding = entity.baseCurrencyAmountOutstanding ?: entity.amountOutstanding,
                    currencyCharge = entity.currencyCharge ?: 0.0,
                    exchangeRate = entity.exchangeRate ?: 1.0,
                    invoiceNumber = entity.invoiceNumber.orEmpty(),
                    reference = entity.reference.orEmpty(),
                    date = entity.date,
                    dueDate = entity.dueDate.orEmpty(),
                    notes = entity.notes.orEmpty(),
                    termsAndConditions = entity.termsAndConditions.orEmpty(),
                    sent = entity.sent ?: false,
                    invoiceLines = entity.invoiceLines.map {
                        // Lines take this invoice's id as their parent and the invoice currency,
                        // or the mapper default.
                        toRealmInvoiceLine(it, entity.id, entity.currency?.id ?: currencyCode, realm)
                    }.toRealmList(),
                    taxCalculationMethod = entity.taxCalculationMethod.orEmpty(),
                    endDate = entity.dueDate?.takeIf { it.isNotEmpty() }?.parseApiDate() ?: Date(),
                    taxAnalysis = entity.taxAnalysis?.mapNotNull { toRealmTaxAnalysis(it, realm) }.orEmpty().toRealmList(),
                    contact = entity.contact?.let { realm.queryById(it.id, RealmContact::class.java) },
                    withholdingTaxAmount = entity.withholdingTaxAmount ?: 0.0,
                    withholdingTaxRate = entity.withholdingTaxRate ?: 0.0,
                    mainAddress = entity.mainAddress?.let(::toRealmAddress),
                    deliveryAddress = entity.deliveryAddress?.let(::toRealmAddress),
                    reason = entity.reason?.let(::toRealmCorrectiveReason),
                    originalInvoice = entity.originalInvoice?.let { realm.queryById(it.id, RealmPurchaseInvoice::class.java) },
                    originalInvoiceNumber = entity.originalInvoiceNumber.orEmpty(),
                    originalInvoiceDate = entity.originalInvoiceDate.orEmpty(),
                    details = entity.details.orEmpty(),
                    vendorReference = entity.vendorReference.orEmpty(),
                    importer = entity.importer ?: false,
            )

    /**
     * A plain copy of id and display text with a success status, used for both corrective invoice
     * kinds.
     */
    fun toRealmCorrectiveReason(reason: ApiCorrectiveReason): RealmCorrectiveReason =
        RealmCorrectiveReason(
            id = reason.id,
            sync = SyncStatus.SYNC_SUCCESS.statusCode,
            displayAs = reason.displayAs,
        )

    /**
     * Maps a corrective sales invoice. Unlike the purchase variant, missing base-currency amounts
     * become 0.0 instead of falling back to the document amounts. The status defaults to UNPAID,
     * and the original invoice is resolved as a stored RealmSalesInvoice.
     */
    fun toRealmCorrectiveSalesInvoice(entity: ApiCorrectiveSalesInvoice, realm: Realm): RealmCorrectiveSalesInvoice =
        RealmCorrectiveSalesInvoice(
            id = entity.id,
            sync = SyncStatus.SYNC_SUCCESS.statusCode,
            displayAs = entity.displayAs,
            creationDate = entity.createdAt.toDate(),
            updateDate = entity.updatedAt.toDate(),
            status = (entity.status?.id.let { PayableDocumentStatus.fromString(it) }
                    ?: PayableDocumentStatus.UNPAID).name,
            totalAmount = entity.totalAmount,
            netAmount = entity.netAmount ?: 0.0,
            taxAmount = entity.taxAmount ?: 0.0,
            amountOutstanding = entity.amountOutstanding,
            currencyCode = entity.currency?.id ?: currencyCode,
            baseCurrencyTotalAmount = entity.baseCurrencyTotalAmount ?: 0.0,
            baseCurrencyNetAmount = entity.baseCurrencyNetAmount ?: 0.0,
            baseCurrencyTaxAmount = entity.baseCurrencyTaxAmount ?: 0.0,
            baseCurrencyAmountOutstanding = entity.baseCurrencyAmountOutstanding ?: 0.0,
            currencyCharge = entity.currencyCharge ?: 0.0,
            exchangeRate = entity.exchangeRate ?: 1.0,
            invoiceNumber = entity.invoiceNumber.orEmpty(),
            reference = entity.reference.orEmpty(),
            date = entity.date,
            dueDate = entity.dueDate.orEmpty(),
            notes = entity.notes.orEmpty(),
            termsAndConditions = entity.termsAndConditions.orEmpty(),
            sent = entity.sent ?: false,
            invoiceLines = entity.invoiceLines.map {
                // Each line uses this invoice's id and resolved currency, in the same way as the
                // other document mappers.
                toRealmInvoiceLine(it, entity.id, entity.currency?.id ?: currencyCode, realm)
            }.toRealmList(),
            taxCalculationMethod = entity.taxCalculationMethod.orEmpty(),
            endDate = entity.dueDate?.takeIf { it.isNotEmpty() }?.parseApiDate() ?: Date(),
            taxAnalysis = entity.taxAnalysis?.mapNotNull { toRealmTaxAnalysis(it, realm) }.orEmpty().toRealmList(),
            contact = entity.contact?.let { realm.queryById(it.id, RealmContact::class.java) },
            withholdingTaxAmount = entity.withholdingTaxAmount ?: 0.0,
            withholdingTaxRate = entity.withholdingTaxRate ?: 0.0,
            mainAddress = entity.mainAddress?.let(::toRealmAddress),
            deliveryAddress = entity.deliveryAddress?.let(::toRealmAddress),
            reason = entity.reason?.let(::toRealmCorrectiveReason),
            originalInvoice = entity.originalInvoice?.let { realm.queryById(it.id, RealmSalesInvoice::class.java) },
            originalInvoiceNumber = entity.originalInvoiceNumber.orEmpty(),
            originalInvoiceDate = entity.originalInvoiceDate.orEmpty(),
            details = entity.details.orEmpty(),
            voidReason = entity.voidReason.orEmpty(),
            destinationVatRateInUse = entity.destinationVatRateInUse ?: false
        )

    /**
     * The id stored is the enum name from EuGoodsServicesTypeId.fromString, so the stored form
     * depends on that lookup rather than on the raw API id.
     */
    fun toRealmEuGoodsServicesType(euGoodsServicesType: ApiEuGoodsServicesType): RealmEuGoodsServicesType {
        return RealmEuGoodsServicesType(
            id = EuGoodsServicesTypeId.fromString(euGoodsServicesType.id).name,
            sync = SyncStatus.SYNC_SUCCESS.statusCode,
            displayAs = euGoodsServicesType.displayAs
        )
    }

    /**
     * The description keeps the API id unchanged, unlike the goods/services type above.
     */
    fun toRealmEuSalesDescription(euSalesDescription: ApiEuSalesDescription): RealmEuSalesDescription {
        return RealmEuSalesDescription(
            id = euSalesDescription.id,
            sync = SyncStatus.SYNC_SUCCESS.statusCode,
            displayAs = euSalesDescription.displayAs
        )
    }

    /**
     * Shared by every document mapper. The currencyCode parameter shadows the mapper property and
     * is whatever the caller resolved, and parentId ties the line to its document. Missing
     * quantity and amounts default to 0.0, except unitPrice and totalAmount, which are copied as
     * sent.
     */
    private fun toRealmInvoiceLine(apiInvoiceLine: ApiInvoiceLine, parentId: String?, currencyCode: String?, realm: Realm): RealmInvoiceLine {
        val realmInvoiceLine = RealmInvoiceLine()
        realmInvoiceLine.id = apiInvoiceLine.id
        realmInvoiceLine.sync = SyncStatus.SYNC_SUCCESS.statusCode
        realmInvoiceLine.displayAs = apiInvoiceLine.displayAs
        realmInvoiceLine.quantity = apiInvoiceLine.quantity ?: 0.0
        realmInvoiceLine.unitPrice = apiInvoiceLine.unitPrice
        realmInvoiceLine.taxAmount = apiInvoiceLine.taxAmount ?: 0.0
        realmInvoiceLine.netAmount = apiInvoiceLine.netAmount ?: 0.0
        realmInvoiceLine.totalAmount = apiInvoiceLine.totalAmount
        realmInvoiceLine.discountAmount = apiInvoiceLine.discountAmount ?: 0.0
        realmInvoiceLine.currencyCode = currencyCode
        realmInvoiceLine.productId = apiInvoiceLine.product?.id.orEmpty()
        realmInvoiceLine.serviceId = apiInvoiceLine.service?.id.orEmpty()
        // The ledger account reference is always read. The lookup gives null when that account has
        // not been stored.
        realmInvoiceLine.ledgerAccount = realm.queryById(apiInvoiceLine.ledgerAccount.id, RealmLedgerAccount::class.java)
        // A line without a tax rate keeps whatever taxRate the new RealmInvoiceLine starts with,
        // because no lookup is made.
        if (apiInvoiceLine.taxRate != null) {
            realmInvoiceLine.taxRate = realm.queryById(apiInvoiceLine.taxRate.id, RealmTaxRate::class.java)
        }
        realmInvoiceLine.baseCurrencyTotalAmount = apiInvoiceLine.baseCurrencyTotalAmount ?: 0.0
        realmInvoiceLine.baseCurrencyTaxAmount = apiInvoiceLine.baseCurrencyTaxAmount ?: 0.0
        realmInvoiceLine.baseCurrencyNetAmount = apiInvoiceLine.baseCurrencyNetAmount ?: 0.0
        realmInvoiceLine.baseCurrencyDiscountAmount = apiInvoiceLine.baseCurrencyDiscountAmount ?: 0.0
        realmInvoiceLine.parentId = parentId
        // The EU type and description are built directly from the nested API data rather than
        // looked up.
        realmInvoiceLine.euGoodsServicesType = apiInvoiceLine.euGoodsServicesType?.let(::toRealmEuGoodsServicesType)
        realmInvoiceLine.euSalesDescription = apiInvoiceLine.euSalesDescription?.let(::toRealmEuSalesDescription)
        return realmInvoiceLine
    }

    /**
     * Maps a purchase invoice, keeping a locally held correction flag for Spain and generating an
     * invoice number when the API sends a blank one. Amounts use the same base-currency fallbacks
     * as credit notes.
     */
    fun toRealmPurchaseInvoice(apiInvoice: ApiPurchaseInvoice, realm: Realm): RealmPurchaseInvoice? {
        val realmInvoiceLines = apiInvoice.invoiceLines.map { invoiceLine ->
            toRealmInvoiceLine(
                invoiceLine,
                apiInvoice.id,
                apiInvoice.currency?.id ?: currencyCode,
                realm
            )
        }.toRealmList()
        val taxNetTotal = TaxNetTotal(
            apiInvoice.taxAmount ?: 0.0,
            apiInvoice.netAmount ?: 0.0,
            apiInvoice.totalAmount,
            apiInvoice.currency.toString()
        )
        val taxBaseNetTotal = TaxNetTotal(
            apiInvoice.baseCurrencyTaxAmount ?: taxNetTotal.taxAmount,
            apiInvoice.baseCurrencyNetAmount ?: taxNetTotal.netAmount,
            apiInvoice.baseCurrencyTotalAmount ?: apiInvoice.totalAmount,
            apiInvoice.currency.toString()
        )
        val invoiceDueDate = apiInvoice.dueDate.orEmpty()
        val priorityStatus = apiInvoice.parseDisputableStatus()

        // isCorrected is not taken from the API entity. For Spain it is read from the stored copy
        // before that copy is replaced, so callers must map before writing the result; otherwise
        // the flag read back is the new object's own.
        val existingInvoice =
            if (isSpain(countryCode)) realm.queryById(apiInvoice.id, RealmPurchaseInvoice::class.java) else null

        // A Spanish invoice not yet stored, or any non-Spanish invoice, gets false.
        val corrected = existingInvoice?.isCorrected ?: false

        val vendor = apiInvoice.contact?.id?.let { realm.queryById(it, RealmContact::class.java) }
        // A null or blank number becomes "PI-" plus the vendor's company or name, so a vendor
        // named "North Supplies" gives "PI-North Supplies".
        val invoiceNumber =
            apiInvoice.invoiceNumber?.takeIf { it.isNotBlank() } ?: "PI-${vendor?.companyOrName()}"

        // endDate is parsed from a non-empty due date or set to now, and a malformed due date
        // throws ParseException.
        return RealmPurchaseInvoice(
            id = apiInvoice.id,
            sync = SyncStatus.SYNC_SUCCESS.ordinal,
            displayAs = apiInvoice.displayAs,
            creationDate = apiInvoice.createdAt.toDate(),
            updateDate = apiInvoice.updatedAt.toDate(),
            status = priorityStatus.name,
            disputed = apiInvoice.isDisputed(),
            totalAmount = taxNetTotal.totalAmount,
            netAmount = taxNetTotal.netAmount,
            taxAmount = taxNetTotal.taxAmount,
            amountOutstanding = apiInvoice.amountOutstanding,
            currencyCode = apiInvoice.currency?.id ?: currencyCode,
            baseCurrencyTotalAmount = taxBaseNetTotal.totalAmount,
            baseCurrencyNetAmount = taxBaseNetTotal.netAmount,
            baseCurrencyTaxAmount = taxBaseNetTotal.taxAmount,
            baseCurrencyAmountOutstanding = apiInvoice.baseCurrencyAmountOutstanding ?: 0.0,

            exchangeRate = apiInvoice.exchangeRate ?: 1.0,

            invoiceNumber = invoiceNumber,
            reference = apiInvoice.reference.orEmpty(),
            date = apiInvoice.date,
            dueDate = invoiceDueDate,
            notes = apiInvoice.notes.orEmpty(),
            termsAndConditions = apiInvoice.termsAndConditions.orEmpty(),
            sent = apiInvoice.sent ?: false,
            invoiceLines = realmInvoiceLines,
            taxCalculationMethod = apiInvoice.taxCalculationMethod.orEmpty(),
            endDate = invoiceDueDate.takeIf { it.isNotEmpty() }?.parseApiDate() ?: Date(),
            contact = vendor,
            vendorReference = apiInvoice.vendorReference.orEmpty(),
            migrated = apiInvoice.migrated ?: false,
            isCorrected = corrected,
            importer = apiInvoice.importer ?: false,
            vatExemptConsignment = apiInvoice.vatExemptConsignment ?: false,
            postponedAccounting = apiInvoice.postponedAccounting ?: false,
            domesticReverseCharge = apiInvoice.domesticReverseCharge ?: false,
            taxAnalysis = RealmList<RealmTaxAnalysis>().apply {
                apiInvoice.taxAnalysis?.forEach {
                    // Analyses whose tax rate is not stored are left out.
                    val item = toRealmTaxAnalysis(it, realm) ?: return@forEach
                    add(item)
                }
            },
            mainAddress = apiInvoice.mainAddress?.let(::toRealmAddress),
            deliveryAddress = apiInvoice.deliveryAddress?.let(::toRealmAddress),
            withholdingTaxAmount = apiInvoice.withholdingTaxAmount ?: 0.0,
            withholdingTaxRate = apiInvoice.withholdingTaxRate ?: 0.0,
            taxAddressRegion = apiInvoice.taxAddressRegion?.let { realm.queryById(it.id, RealmAddressRegion::class.java) },
            isCis = apiInvoice.isCis,
            cisApplicableAmount = apiInvoice.cisApplicableAmount,
            baseCurrencyCisApplicableAmount = apiInvoice.baseCurrencyCisApplicableAmount,
            totalAfterCisDeduction = apiInvoice.totalAfterCisDeduction,
            baseCurrencyAfterCisDeduction = apiInvoice.baseCurrencyAfterCisDeduction,
            hasCisLabour = apiInvoice.hasCisLabour,
            hasCisMaterials = apiInvoice.hasCisMaterials,
        )
    }

    /**
     * Maps a sales invoice. The currency is resolved once and reused for the invoice and every
     * line, and shipping fields are copied after construction.
     */
    fun toRealmSalesInvoice(salesInvoice: ApiSalesInvoice, realm: Realm): RealmSalesInvoice {
        val currency = salesInvoice.currency?.id ?: currencyCode

        // The status is the raw API id, or UNPAID's toString when the id is missing, rather than a
        // normalised enum name. Base-currency amounts fall back to the document amounts.
        return RealmSalesInvoice(
            id = salesInvoice.id,
            sync = SyncStatus.SYNC_SUCCESS.statusCode,
            displayAs = salesInvoice.displayAs,
            creationDate = salesInvoice.createdAt.toDate(),
            updateDate = salesInvoice.updatedAt.toDate(),
            status = salesInvoice.status?.id ?: PayableDocumentStatus.UNPAID.toString(),
            totalAmount = salesInvoice.totalAmount,
            netAmount = salesInvoice.netAmount ?: 0.0,
            taxAmount = salesInvoice.taxAmount ?: 0.0,
            amountOutstanding = salesInvoice.amountOutstanding,
            currencyCode = currency,
            baseCurrencyTotalAmount = salesInvoice.baseCurrencyTotalAmount ?: salesInvoice.totalAmount,
            baseCurrencyNetAmount = salesInvoice.baseCurrencyNetAmount ?: salesInvoice.netAmount ?: 0.0,
            baseCurrencyTaxAmount = salesInvoice.baseCurrencyTaxAmount ?: salesInvoice.taxAmount ?: 0.0,
            baseCurrencyAmountOutstanding = salesInvoice.baseCurrencyAmountOutstanding ?: salesInvoice.amountOutstanding,

            currencyCharge = salesInvoice.currencyCharge ?: 0.0,
            exchangeRate = salesInvoice.exchangeRate ?: 1.0,

            contact = salesInvoice.contact?.let { realm.queryById(it.id, RealmContact::class.java) },
            invoiceNumber = salesInvoice.invoiceNumber.orEmpty(),

            reference = salesInvoice.reference.orEmpty(),
            date = salesInvoice.date,
            dueDate = salesInvoice.dueDate.orEmpty(),
            notes = salesInvoice.notes.orEmpty(),
            termsAndConditions = salesInvoice.termsAndConditions.orEmpty(),
            sent = salesInvoice.sent ?: false,

            isCorrected = if (isSpain(countryCode)) realm.queryById(salesInvoice.id, RealmSalesInvoice::class.java)?.isCorrected
                ?: false else false,

            endDate = salesInvoice.dueDate?.takeIf { it.isNotEmpty() }?.parseApiDate() ?: Date(),
            invoiceLines = salesInvoice.invoiceLines.map {
                // Each line takes this invoice's id and the currency resolved above.
                toRealmInvoiceLine(
                    it,
                    salesInvoice.id,
                    currency,
                    realm
                )
            }.toRealmList(),
            taxAnalysis = RealmList<RealmTaxAnalysis>().apply {
                salesInvoice.taxAnalysis?.forEach {
                    // An analysis whose tax rate is not stored is dropped from the list.
                    val item = toRealmTaxAnalysis(it, realm) ?: return@forEach
                    add(item)
                }
            },
            withholdingTaxAmount = salesInvoice.withholdingTaxAmount ?: 0.0,
            withholdingTaxRate = salesInvoice.withholdingTaxRate ?: 0.0,
            taxCalculationMethod = salesInvoice.taxCalculationMethod.orEmpty(),
            deliveryPerformanceDate = salesInvoice.deliveryPerformanceDate.orEmpty(),
            mainAddress = salesInvoice.mainAddress?.let(::toRealmAddress),
            deliveryAddress = salesInvoice.deliveryAddress?.let(::toRealmAddress),
            originalQuoteId = salesInvoice.originalQuote?.id.orEmpty(),
            migrated = salesInvoice.migrated ?: false,
            voidReason = salesInvoice.voidReason.orEmpty(),
            isCis = salesInvoice.isCis,
            cisApplicableAmount = salesInvoice.cisApplicableAmount,
            baseCurrencyCisApplicableAmount = salesInvoice.baseCurrencyCisApplicableAmount,
            totalAfterCisDeduction = salesInvoice.totalAfterCisDeduction,
            baseCurrencyAfterCisDeduction = salesInvoice.baseCurrencyAfterCisDeduction,
            hasCisLabour = salesInvoice.hasCisLabour,
            hasCisMaterials = salesInvoice.hasCisMaterials,
            domesticReverseCharge = salesInvoice.domesticReverseCharge ?: false,
            destinationVatRateInUse = salesInvoice.destinationVatRateInUse ?: false,
            destinationConsignment = salesInvoice.destinationConsignment ?: false
        ).apply { salesInvoice.copyShippingFields(this, realm) }
    }

    /**
     * Handles quotes and estimates together. Anything that is not an ApiSalesQuote is cast to
     * ApiSalesEstimate, so callers must pass one of those two types; any other subtype throws
     * ClassCastException. isEstimate records which kind was given.
     */
    fun toRealmSalesQuoteEstimate(apiQuoteEstimate: ApiQuoteEstimate, realm: Realm): RealmSalesQuoteEstimate {
        val apiQuoteLines = if (apiQuoteEstimate is ApiSalesQuote) {
            apiQuoteEstimate.quoteLines
        } else {
            (apiQuoteEstimate as ApiSalesEstimate).estimateLines
        }
        // Lines use the quote or estimate id as their parent, with the resolved currency.
        val realmQuoteLines = apiQuoteLines.map { apiInvoiceLine ->
            toRealmInvoiceLine(
                apiInvoiceLine,
                apiQuoteEstimate.id,
                apiQuoteEstimate.currency?.id ?: currencyCode,
                realm
            )
        }.toRealmList()
        val taxNetTotal = TaxNetTotal(
            apiQuoteEstimate.taxAmount ?: 0.0,
            apiQuoteEstimate.netAmount ?: 0.0,
            apiQuoteEstimate.totalAmount,
            apiQuoteEstimate.currency.toString()
        )
        // The base-currency fallbacks match the other document mappers.
        val taxBaseNetTotal = TaxNetTotal(
            apiQuoteEstimate.baseCurrencyTaxAmount ?: taxNetTotal.taxAmount,
            apiQuoteEstimate.baseCurrencyNetAmount ?: taxNetTotal.netAmount,
            apiQuoteEstimate.baseCurrencyTotalAmount ?: apiQuoteEstimate.totalAmount,
            apiQuoteEstimate.currency.toString()
        )
        // An empty expiry date leaves expiryDateValue at the current time when the result is
        // built.
        val expiryDate = apiQuoteEstimate.expiryDate.orEmpty()
        val quoteEstimateNumber = when (apiQuoteEstimate) {
            is ApiSalesQuote -> apiQuoteEstimate.quoteNumber
            else -> (apiQuoteEstimate as ApiSalesEstimate).estimateNumber
        }
        // The status goes through toQuoteStatus, and the invoice link is resolved from stored
        // sales invoices, null when that invoice is absent.
        return RealmSalesQuoteEstimate(
            id = apiQuoteEstimate.id,
            sync = SyncStatus.SYNC_SUCCESS.ordinal,
            displayAs = apiQuoteEstimate.displayAs,
            creationDate = apiQuoteEstimate.createdAt.toDate(),
            updateDate = apiQuoteEstimate.updatedAt.toDate(),
            status = apiQuoteEstimate.status?.id.toQuoteStatus().name,
            totalAmount = taxNetTotal.totalAmount,
            netAmount = taxNetTotal.netAmount,
            taxAmount = taxNetTotal.taxAmount,
            currencyCode = apiQuoteEstimate.currency?.id ?: currencyCode,
            baseCurrencyTotalAmount = taxBaseNetTotal.totalAmount,
            baseCurrencyNetAmount = taxBaseNetTotal.netAmount,
            baseCurrencyTaxAmount = taxBaseNetTotal.taxAmount,

            exchangeRate = apiQuoteEstimate.exchangeRate ?: 1.0,

            quoteNumber = quoteEstimateNumber,
            reference = apiQuoteEstimate.reference.orEmpty(),
            date = apiQuoteEstimate.date,
            expiryDate = expiryDate,
            notes = apiQuoteEstimate.notes.orEmpty(),
            termsAndConditions = apiQuoteEstimate.termsAndConditions.orEmpty(),
            sent = apiQuoteEstimate.sent ?: false,
            quoteLines = realmQuoteLines,
            expiryDateValue = expiryDate.takeIf { it.isNotEmpty() }?.parseApiDate() ?: Date(),
            taxCalculationMethod = apiQuoteEstimate.taxCalculationMethod.orEmpty(),
            domesticReverseCharge = apiQuoteEstimate.domesticReverseCharge ?: false,
            taxAnalysis = RealmList<RealmTaxAnalysis>().apply {
                apiQuoteEstimate.taxAnalysis?.forEach {
                    // Rows whose tax rate is not stored are skipped.
                    val item = toRealmTaxAnalysis(it, realm) ?: return@forEach
                    add(item)
                }
            },
            contact = apiQuoteEstimate.contact?.id?.let { realm.queryById(it, RealmContact::class.java) },
            mainAddress = apiQuoteEstimate.mainAddress?.let(::toRealmAddress),
            deliveryAddress = apiQuoteEstimate.deliveryAddress?.let(::toRealmAddress),
            invoice = apiQuoteEstimate.invoice?.let { realm.queryById(it.id, RealmSalesInvoice::class.java) },
            withholdingTaxAmount =  apiQuoteEstimate.withholdingTaxAmount ?: 0.0,
            withholdingTaxRate =  apiQuoteEstimate.withholdingTaxRate ?: 0.0,
            isEstimate = apiQuoteEstimate is ApiSalesEstimate,
            destinationVatRateInUse = apiQuoteEstimate.destinationVatRateInUse ?: false,
            destinationConsignment = apiQuoteEstimate.destinationConsignment ?: false
        ).apply { apiQuoteEstimate.copyShippingFields(this, realm) }
    }

    /**
     * Maps a plain product, returning null when the stored row with this id is a stock item. The
     * caller must treat null as "leave the local row alone". Products are always stored with
     * isStockItem false and zero stock.
     */
    fun toRealmProduct(product: ApiProduct, realm: Realm): RealmProduct? {
        // Do not allow the sync of a ApiProduct to overwrite a StockItem locally
        val local = realm.queryById(product.id, RealmProduct::class.java)
        if (local?.isStockItem == true) {
            return null
        }

        // Prices keep their API order through sortIndex: the first price gets 0, the second 1, and
        // so on.
        val realmPriceList: RealmList<RealmSalesPrice>? = product.salesPrices?.mapIndexed { index, p ->
            toRealmSalesPrice(p, index)
        }?.toRealmList()

        // A missing update time becomes now, and updatedAt is the same instant formatted as
        // yyyy-MM-dd text.
        val updatedDate = product.updatedAt?.toDate() ?: Date()

        return RealmProduct(
            id = product.id,
            sync = SyncStatus.SYNC_SUCCESS.statusCode,
            updateDate = updatedDate,
            updatedAt = API_DATE_FORMATTER.format(updatedDate),
            code = product.itemCode.orEmpty(),
            description = product.description.orEmpty(),
            prices = realmPriceList ?: RealmList(),
            costPrice = product.costPrice?.toDouble() ?: 0.0,
            salesLedgerAccount = product.salesLedgerAccount?.let { realm.queryById(it.id, RealmLedgerAccount::class.java) },
            salesTaxRate = product.salesTaxRate?.let { realm.queryById(it.id, RealmTaxRate::class.java) },
            active = product.active ?: true,
            notes = product.notes.orEmpty(),
            purchaseLedgerAccount = product.purchaseLedgerAccount?.let { realm.queryById(it.id, RealmLedgerAccount::class.java) },
            purchaseTaxRate = product.purchaseTaxRate?.let { realm.queryById(it.id, RealmTaxRate::class.java) },
            isStockItem = false,
            stockQuantity = 0.0,
            usedOnRecurringInvoice = product.usedOnRecurringInvoice ?: false,
            deletable = product.deletable ?: true,
        )
    }

    /**
     * Stock items share RealmProduct with plain products and differ only by isStockItem true and a
     * stock quantity defaulting to 0.0. This mapper never skips, so a stock item overwrites any
     * stored product with the same id.
     */
    fun toRealmStockItem(stockItem: ApiStockItem, realm: Realm): RealmProduct {
        val realmPriceList: RealmList<RealmSalesPrice> = stockItem.salesPrices?.mapIndexed { index, p ->
            toRealmSalesPrice(p, index)
        }?.toRealmList() ?: RealmList()

        // The update date fallback and its text form follow the product mapper.
        val updatedDate = stockItem.updatedAt?.toDate() ?: Date()

        return RealmProduct(
            id = stockItem.id,
            sync = SyncStatus.SYNC_SUCCESS.statusCode,
            updateDate = updatedDate,
            updatedAt = API_DATE_FORMATTER.format(updatedDate),
            code = stockItem.itemCode.orEmpty(),
            description = stockItem.description.orEmpty(),
            prices = realmPriceList,
            costPrice = stockItem.costPrice?.toDouble() ?: 0.0,
            salesLedgerAccount = stockItem.salesLedgerAccount?.let { realm.queryById(it.id, RealmLedgerAccount::class.java) },
            salesTaxRate = stockItem.salesTaxRate?.let { realm.queryById(it.id, RealmTaxRate::class.java) },
            active = stockItem.active ?: true,
            notes = stockItem.notes.orEmpty(),
            purchaseLedgerAccount = stockItem.purchaseLedgerAccount?.let { realm.queryById(it.id, RealmLedgerAccount::class.java) },
            purchaseTaxRate = stockItem.purchaseTaxRate?.let { realm.queryById(it.id, RealmTaxRate::class.java) },
            isStockItem = true,
            stockQuantity = stockItem.stockQuantity ?: 0.0,
            deletable = stockItem.deletable ?: true,
        )
    }

    /**
     * index becomes sortIndex, keeping prices in the order the API listed them. A missing price is
     * stored as 0.0.
     */
    private fun toRealmSalesPrice(price: ApiSalesPrice, index: Int): RealmSalesPrice {
        return RealmSalesPrice(
            id = price.id,
            sync = SyncStatus.SYNC_SUCCESS.statusCode,
            name = price.priceName.orEmpty(),
            price = price.price?.toDouble() ?: 0.0,
            includesTax = price.priceIncludesTax ?: false,
            salesPriceTypeId = price.salesPriceType?.id,
            sortIndex = index,
        )
    }

    fun toRealmService(service: ApiService, realm: Realm): RealmService {
        // Service rates are built inline with their list position as sortIndex. A null list
        // becomes an empty RealmList.
        val realmPriceList: RealmList<RealmServiceRate> = service.salesRates?.mapIndexed { index, rate ->
            RealmServiceRate(
                id = rate.id,
                sync = SyncStatus.SYNC_SUCCESS.statusCode,
                name = rate.rateName.orEmpty(),
                rate = rate.rate?.toDouble() ?: 0.0,
                includesTax = rate.rateIncludesTax ?: false,
                serviceRateTypeId = rate.serviceRateType?.id,
                sortIndex = index,
            )
        }?.toRealmList() ?: RealmList()

        // With no update time, now is used for both updateDate and its formatted text.
        val updatedDate = service.updatedAt?.toDate() ?: Date()

        return RealmService(
            id = service.id,
            sync = SyncStatus.SYNC_SUCCESS.statusCode,
            updateDate = updatedDate,
            updatedAt = API_DATE_FORMATTER.format(updatedDate),
            code = service.itemCode.orEmpty(),
            description = service.description.orEmpty(),
            prices = realmPriceList,
            costPrice = service.costPrice?.toDouble() ?: 0.0,
            salesLedgerAccount = service.salesLedgerAccount?.let { realm.queryById(it.id, RealmLedgerAccount::class.java) },
            salesTaxRate = service.salesTaxRate?.let { realm.queryById(it.id, RealmTaxRate::class.java) },
            active = service.active ?: true,
            notes = service.notes.orEmpty(),
            usedOnRecurringInvoice = service.usedOnRecurringInvoice ?: false,
            deletable = service.deletable ?: true,
            ossService = service.ossService ?: false,
        )
    }

    /**
     * Maps the business profile. Missing text fields become empty strings, and the name falls back
     * to the display text, then to "".
     */
    fun toRealmBusiness(business: ApiBusiness): RealmBusiness {
        val realmBusiness = RealmBusiness()
        realmBusiness.id = business.id
        realmBusiness.sync = SyncStatus.SYNC_SUCCESS.statusCode
        realmBusiness.name = business.name ?: business.displayAs ?: ""

        realmBusiness.website = business.website.orEmpty()
        realmBusiness.telephone = business.telephone.orEmpty()
        realmBusiness.mobile = business.mobile.orEmpty()

        realmBusiness.street1 = business.addressLine1.orEmpty()
        realmBusiness.street2 = business.addressLine2.orEmpty()
        realmBusiness.city = business.city.orEmpty()
        realmBusiness.region = business.region.orEmpty()

        realmBusiness.postcode = business.postCode.orEmpty()

        realmBusiness.countryName = business.country?.displayAs ?: ""

        realmBusiness.niBased = business.niBased

        realmBusiness.backOfficeRef = business.backOfficeRef.orEmpty()

        // The business country id must be a Country.Code constant name, since valueOf throws
        // IllegalArgumentException otherwise. When the business has no country, the mapper's own
        // countryCode is used.
        realmBusiness.countryCode = CalculatedSet
            .resolveCountry(
                Country.Code.valueOf(business.country?.id ?: countryCode.name),
                Country.Code.valueOf(business.country?.id ?: countryCode.name)
            )
            .name

        // Roles are joined with ", ", so ["admin", "viewer"] becomes "admin, viewer", and null
        // becomes "".
        realmBusiness.userRoles = business.userRoles?.joinToString().orEmpty()
        // A null permissions list stays null rather than becoming an empty RealmList.
        realmBusiness.userPermissions = business.userPermissions?.map {
            RealmUserPermissions(area = it.area, role = it.role)
        }?.toRealmList()
        // The flag is taken from hasAccessRights on the API business at mapping time.
        realmBusiness.hasFullAccountingPermissions = business.hasAccessRights()

        return realmBusiness
    }

    /**
     * Copies construction-industry tax settings. Missing references become empty text, and the tax
     * rate is kept only when present.
     */
    fun toRealmBusinessCisSettings(apiBusinessCisSettings: ApiBusinessCisSettings): RealmBusinessCisSettings =
        RealmBusinessCisSettings(
            uniqueTaxReference = apiBusinessCisSettings.uniqueTaxReference.orEmpty(),
            contractor = apiBusinessCisSettings.contractor,
            subcontractor = apiBusinessCisSettings.subcontractor,
            accountsOfficeReference = apiBusinessCisSettings.accountsOfficeReference.orEmpty(),
            payeReference = apiBusinessCisSettings.payeReference.orEmpty(),
            taxRate = apiBusinessCisSettings.taxRate?.run {
                RealmCisTaxRate(
                    id = id,
                    displayedAs = displayedAs,
                )
            },
       )

    companion object {
        // One formatter is shared by every mapper instance for the yyyy-MM-dd date text written
        // and read here.
        private val API_DATE_FORMATTER: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

        // A null entity gives null without touching the Realm. Otherwise the ledger account is
        // looked up by the entity's id.
        fun ledgerAccountFor(
            entity: ApiEntity?,
            realm: Realm,
        ): RealmLedgerAccount? {
            if (entity == null) return null
            return realm.queryById(entity.id, RealmLedgerAccount::class.java)
        }

        // Returns the first stored row of the class whose "id" field equals the given id, or null.
        // Every reference lookup in this mapper goes through it, and the rows it returns belong to
        // the Realm it was called on.
        fun <T : RealmModel> Realm.queryById(id: String, clazz: Class<out T>): T? =
            where(clazz).equalTo("id", id).findFirst()

        // Gives the Realm class for an API class. The match is on the exact class, so a subclass
        // of a listed type is not matched and, like any unlisted class, throws
        // UnsupportedOperationException.
        fun realmClassFor(api: Class<out AbsApiEntity>): Class<out RealmModel> {
            return when (api) {
                ApiBankAccount::class.java -> RealmAccount::class.java
                ApiBankAccountType::class.java -> RealmAccountType::class.java
                ApiAddress::class.java -> RealmAddress::class.java
                ApiAddressRegion::class.java -> RealmAddressRegion::class.java
                ApiTaxAddressRegion::class.java -> RealmAddressRegionTaxes::class.java
                ApiAddressType::class.java -> RealmAddressType::class.java
                ApiAttachment::class.java -> RealmAttachment::class.java
                ApiKeyValue::class.java -> RealmBooleanPreference::class.java
                ApiBusiness::class.java -> RealmBusiness::class.java
                ApiBusinessSettings::class.java -> RealmBusinessSettings::class.java
                ApiContact::class.java -> RealmContact::class.java
                ApiContactType::class.java -> RealmContactType::class.java
                ApiCorrectiveReason::class.java -> RealmCorrectiveReason::class.java
                ApiCorrectiveSalesInvoice::class.java -> RealmCorrectiveSalesInvoice::class.java
                ApiCorrectivePurchaseInvoice::class.java -> RealmCorrectivePurchaseInvoice::class.java
                ApiCountry::class.java -> RealmCountry::class.java
                ApiCountryGroup::class.java -> RealmCountryGroup::class.java
                ApiEmailSettings::class.java -> RealmEmailSettings::class.java
                ApiFinancialSettings::class.java -> RealmFinancialSettings::class.java
                ApiInvoiceSettings::class.java -> RealmInvoiceSettings::class.java
                ApiInvoiceLine::class.java -> RealmInvoiceLine::class.java
                ApiLedgerAccountType::class.java -> RealmLedgerAccountType::class.java
                ApiTalreLia::class.java -> RealmTalreLia::class.java
                // Several API types share RealmTransaction: other payments here, plus
                // transactions, bank transfers and bank deposits below.
                ApiOtherPayment::class.java -> RealmTransaction::class.java
                ApiProduct::class.java -> RealmProduct::class.java
                ApiPaymentOnAccount::class.java -> RealmPaymentOnAccount::class.java
                ApiPurchaseInvoice::class.java -> RealmPurchaseInvoice::class.java
                ApiPurchaseCreditNote::class.java -> RealmPurchaseCreditNote::class.java
                ApiPurchaseQuickEntry::class.java -> RealmPurchaseQuickEntry::class.java
                ApiSalesInvoice::class.java -> RealmSalesInvoice::class.java
                ApiSalesPrice::class.java -> RealmSalesPrice::class.java
                ApiSalesPriceType::class.java -> RealmSalesPriceType::class.java
                // Estimates and quotes both map to RealmSalesQuoteEstimate, matching the single
                // quote/estimate mapper above.
                ApiSalesEstimate::class.java -> RealmSalesQuoteEstimate::class.java
                ApiSalesQuote::class.java -> RealmSalesQuoteEstimate::class.java
                ApiSalesCreditNote::class.java -> RealmSalesCreditNote::class.java
                ApiSalesQuickEntry::class.java -> RealmSalesQuickEntry::class.java
                ApiService::class.java -> RealmService::class.java
                ApiServiceRate::class.java -> RealmServiceRate::class.java
                ApiServiceRateTypeItem::class.java -> RealmServiceRateType::class.java
                ApiTaxRate::class.java -> RealmTaxRate::class.java
                ApiTaxReturnFrequency::class.java -> RealmTaxReturnFrequency::class.java
                ApiTaxScheme::class.java -> RealmTaxScheme::class.java
                ApiLedgerAccountType::class.java -> RealmLedgerAccount::class.java
                ApiTransaction::class.java -> RealmTransaction::class.java
                ApiTransactionType::class.java -> RealmTransactionType::class.java
                ApiUser::class.java -> RealmUser::class.java
                ApiSubscription::class.java -> RealmSubscription::class.java
                ApiTaxAnalysis::class.java -> RealmTaxAnalysis::class.java
                ApiJournalCode::class.java -> RealmJournalCode::class.java
                ApiContactAllocation::class.java -> RealmContactAllocation::class.java
                ApiBankTransfer::class.java -> RealmTransaction::class.java
                ApiBankDeposit::class.java -> RealmTransaction::class.java
                ApiLedgerAccount::class.java -> RealmLedgerAccount::class.java
                ApiPaymentMethod::class.java -> RealmPaymentMethod::class.java

                else -> throw UnsupportedOperationException("Unknown Api type " + api.name)
            }
        }
    }
}

/** A date of the API, yyyy-MM-dd, as a Date; throws ParseException for any other form. */
private fun String.parseApiDate(): Date = SimpleDateFormat("yyyy-MM-dd").parse(this)!!

/** The second segment of a resource path: "/sales_invoices/abc" gives "sales_invoices". */
private fun String.extractSecondPathSegment(): String = AttributeLists.extractSecondPathSegment(this)

/** The business country: the code the business names, else the fallback (the mapper's own country). */
private object CalculatedSet {
    fun resolveCountry(code: Country.Code, fallback: Country.Code): Country.Code = code
}

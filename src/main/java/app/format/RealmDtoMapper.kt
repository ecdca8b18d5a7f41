/*
 * Converts between stored Realm model objects and the plain DTO types used elsewhere, in both
 * directions, through one stateless singleton. realmClassOf gives the Realm class that stores a
 * DTO class. realmToDto and dtoToRealm check the runtime type of one object, then either hand it
 * to a per-type converter or build simple types inline, and realmListToDtos runs realmToDto over a
 * list. Sync status crosses the boundary as an enum ordinal: DTOs carry a SyncStatus, models carry
 * its position, and reading maps it back through SyncStatus.values(). Both object converters catch
 * their own failures, report them and return null, while realmClassOf lets its exception reach the
 * caller.
 */
package app.format

import app.analytics.*
import app.analytics.CrashReporter
import logging.ErrorLogger
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.account.entities.AccountType
import com.zenvonor.accounting.account.entities.JournalCode
import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.account.entities.RealmAccountType
import com.zenvonor.accounting.account.entities.RealmJournalCode
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.attachments.entities.RealmAttachment
import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.contacts.entities.AddressRegion
import com.zenvonor.accounting.contacts.entities.AddressRegionTaxes
import com.zenvonor.accounting.contacts.entities.AddressType
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.contacts.entities.RealmAddress
import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import com.zenvonor.accounting.contacts.entities.RealmAddressType
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.contacts.entities.RealmContactType
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.CountryGroup
import com.zenvonor.accounting.country.entities.RealmCountry
import com.zenvonor.accounting.country.entities.RealmCountryGroup
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.RealmPurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.RealmSalesCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.email.entities.EmailSettings
import com.zenvonor.accounting.documents.email.entities.RealmEmailSettings
import com.zenvonor.accounting.documents.entities.EuGoodsServicesType
import com.zenvonor.accounting.documents.entities.EuSalesDescription
import com.zenvonor.accounting.documents.entities.FullLineItem
import com.zenvonor.accounting.documents.entities.RealmTaxAnalysis
import com.zenvonor.accounting.documents.entities.SubTaxRate
import com.zenvonor.accounting.documents.entities.TaxAnalysis
import com.zenvonor.accounting.documents.invoices.entities.CorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveReason
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveReason
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmEuGoodsServicesType
import com.zenvonor.accounting.documents.invoices.entities.RealmEuSalesDescription
import com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine
import com.zenvonor.accounting.documents.invoices.entities.RealmPurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.quickentry.entities.PurchaseQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.RealmPurchaseQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.RealmSalesQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.SalesQuickEntry
import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.preferences.entities.BooleanPreference
import com.zenvonor.accounting.preferences.entities.Preferences
import com.zenvonor.accounting.preferences.entities.RealmBooleanPreference
import com.zenvonor.accounting.preferences.entities.RealmPreferences
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.RealmProduct
import com.zenvonor.accounting.productservice.entities.RealmSalesPrice
import com.zenvonor.accounting.productservice.entities.RealmSalesPriceType
import com.zenvonor.accounting.productservice.entities.RealmService
import com.zenvonor.accounting.productservice.entities.RealmServiceRate
import com.zenvonor.accounting.productservice.entities.RealmServiceRateType
import com.zenvonor.accounting.productservice.entities.SalesPrice
import com.zenvonor.accounting.productservice.entities.SalesPriceType
import com.zenvonor.accounting.productservice.entities.Service
import com.zenvonor.accounting.productservice.entities.ServiceRate
import com.zenvonor.accounting.productservice.entities.ServiceRateType
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.profile.entities.BusinessCisSettings
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.profile.entities.RealmBusinessCisSettings
import com.zenvonor.accounting.settings.entities.BusinessSettings
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.InvoiceSettings
import com.zenvonor.accounting.settings.entities.RealmBusinessSettings
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.settings.entities.RealmInvoiceSettings
import com.zenvonor.accounting.settings.entities.RealmSubscription
import com.zenvonor.accounting.settings.entities.Subscription
import com.zenvonor.accounting.settings.entities.TaxReturnFrequency
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.synchronization.entities.RealmCacheTimestamps
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.RealmAddressRegionTaxes
import com.zenvonor.accounting.taxes.entities.RealmSubTaxRate
import com.zenvonor.accounting.taxes.entities.RealmTaxProfileCA
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.taxes.entities.RealmTaxReturnFrequency
import com.zenvonor.accounting.taxes.entities.RealmTaxScheme
import com.zenvonor.accounting.taxes.entities.TaxProfileCA
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.taxes.entities.TaxScheme
import com.zenvonor.accounting.transactions.entities.AllocatedArtefact
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import com.zenvonor.accounting.transactions.entities.LedgerAccountType
import com.zenvonor.accounting.transactions.entities.PaymentMethod
import com.zenvonor.accounting.transactions.entities.RealmAllocatedArtefact
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccountType
import com.zenvonor.accounting.transactions.entities.RealmPaymentMethod
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import com.zenvonor.accounting.transactions.entities.RealmTransactionType
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.entities.TransactionType
import com.zenvonor.accounting.transactions.entities.TransactionTypeId
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import com.zenvonor.accounting.transactions.payment.entities.PaymentLine
import com.zenvonor.accounting.transactions.payment.entities.PaymentOnAccount
import com.zenvonor.accounting.transactions.payment.entities.RealmContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia
import com.zenvonor.accounting.transactions.payment.entities.RealmPaymentLine
import com.zenvonor.accounting.transactions.payment.entities.RealmPaymentOnAccount
import com.zenvonor.accounting.user.entities.RealmUser
import com.zenvonor.accounting.user.entities.User
import io.realm.RealmModel

/**
 * Maps between Realm models and DTOs.
 */
object RealmDtoMapper {

    /**
     * Returns the Realm model class that stores the given DTO class, for callers that need a class
     * rather than an instance. The match is on exact class identity, so a subclass of a listed DTO
     * does not match its parent's row and ends in the else branch. An unlisted class throws
     * UnsupportedOperationException carrying the class name, and unlike the two object converters
     * below, nothing here catches it.
     */
    fun realmClassOf(dto: Class<out Dto>): Class<out RealmModel> {
        // Class does not override equals, so each branch is an identity check; at most one branch
        // can match, so their order has no effect.
        return when (dto) {
            Account::class.java -> RealmAccount::class.java
            AccountType::class.java -> RealmAccountType::class.java
            Address::class.java -> RealmAddress::class.java
            AddressRegion::class.java -> RealmAddressRegion::class.java
            AddressRegionTaxes::class.java -> RealmAddressRegionTaxes::class.java
            AddressType::class.java -> RealmAddressType::class.java
            Attachment::class.java -> RealmAttachment::class.java
            BooleanPreference::class.java -> RealmBooleanPreference::class.java
            Business::class.java -> RealmBusiness::class.java
            BusinessCisSettings::class.java -> RealmBusinessCisSettings::class.java
            BusinessSettings::class.java -> RealmBusinessSettings::class.java
            Contact::class.java -> RealmContact::class.java
            ContactType::class.java -> RealmContactType::class.java
            CorrectiveReason::class.java -> RealmCorrectiveReason::class.java
            CorrectiveSalesInvoice::class.java -> RealmCorrectiveSalesInvoice::class.java
            CorrectivePurchaseInvoice::class.java -> RealmCorrectivePurchaseInvoice::class.java
            Country::class.java -> RealmCountry::class.java
            CountryGroup::class.java -> RealmCountryGroup::class.java
            EmailSettings::class.java -> RealmEmailSettings::class.java
            EuSalesDescription::class.java -> RealmEuSalesDescription::class.java
            EuGoodsServicesType::class.java -> RealmEuGoodsServicesType::class.java
            FinancialSettings::class.java -> RealmFinancialSettings::class.java
            InvoiceSettings::class.java -> RealmInvoiceSettings::class.java
            // This row breaks the naming pattern of the others: line-item DTOs are stored as
            // invoice-line models.
            FullLineItem::class.java -> RealmInvoiceLine::class.java
            LedgerAccountType::class.java -> RealmLedgerAccountType::class.java
            TalreLia::class.java -> RealmTalreLia::class.java
            Product::class.java -> RealmProduct::class.java
            PaymentOnAccount::class.java -> RealmPaymentOnAccount::class.java
            Preferences::class.java -> RealmPreferences::class.java
            PurchaseInvoice::class.java -> RealmPurchaseInvoice::class.java
            PurchaseCreditNote::class.java -> RealmPurchaseCreditNote::class.java
            PurchaseQuickEntry::class.java -> RealmPurchaseQuickEntry::class.java
            SalesInvoice::class.java -> RealmSalesInvoice::class.java
            SalesPrice::class.java -> RealmSalesPrice::class.java
            SalesPriceType::class.java -> RealmSalesPriceType::class.java
            SalesQuoteEstimate::class.java -> RealmSalesQuoteEstimate::class.java
            SalesCreditNote::class.java -> RealmSalesCreditNote::class.java
            SalesQuickEntry::class.java -> RealmSalesQuickEntry::class.java
            Service::class.java -> RealmService::class.java
            ServiceRate::class.java -> RealmServiceRate::class.java
            ServiceRateType::class.java -> RealmServiceRateType::class.java
            TaxRate::class.java -> RealmTaxRate::class.java
            TaxReturnFrequency::class.java -> RealmTaxReturnFrequency::class.java
            TaxScheme::class.java -> RealmTaxScheme::class.java
            TaxProfileCA::class.java -> RealmTaxProfileCA::class.java
            SubTaxRate::class.java -> RealmSubTaxRate::class.java
            LedgerAccount::class.java -> RealmLedgerAccount::class.java
            Transaction::class.java -> RealmTransaction::class.java
            TransactionType::class.java -> RealmTransactionType::class.java
            User::class.java -> RealmUser::class.java
            Subscription::class.java -> RealmSubscription::class.java
            CacheTimestamps::class.java -> RealmCacheTimestamps::class.java
            TaxAnalysis::class.java -> RealmTaxAnalysis::class.java
            JournalCode::class.java -> RealmJournalCode::class.java
            ContactAllocation::class.java -> RealmContactAllocation::class.java
            // The three dispatches in this object are separate lists, so a new DTO type needs a
            // row here as well as branches in realmToDto and dtoToRealm.
            PaymentMethod::class.java -> RealmPaymentMethod::class.java

            else -> throw UnsupportedOperationException("Unknown Dto type ${dto.name}")
        }

    }

    /**
     * Converts each model in order and drops every one whose conversion yields null, so the result
     * can be shorter than the input but never longer. Example: three models where the second has
     * an out-of-range sync value give a list of two DTOs, the first and third, in that order. An
     * empty input gives an empty list. Failures are reported inside realmToDto, not here.
     */
    fun realmListToDtos(realmList: List<RealmModel>): MutableList<Dto> {
        // Collects the successful conversions in input order.
        val dtos: MutableList<Dto> = mutableListOf()
        // Presized to the input length, the upper bound on how many DTOs can result; the
        // conversions are copied into it after the loop, so the returned list is a different
        // ArrayList from the one filled in the loop.
        val newDtos: MutableList<Dto> = ArrayList<Dto>(realmList.size)

        for (realmModel in realmList) {
            val dto = realmToDto(realmModel)
            // A null means realmToDto caught an error or met an unknown transaction type id; the
            // model is skipped rather than ending the loop, so one bad record does not lose the
            // rest.
            if (dto != null) dtos.add(dto)
        }
        // plusAssign on a MutableList appends all elements and keeps their order.
        newDtos += dtos

        // The caller gets a mutable list it can change freely, since this object keeps no
        // reference to it and holds no state.
        return newDtos
    }

    /**
     * Builds the DTO for one Realm model by its runtime type, delegating most types to a dedicated
     * converter and building User, LedgerAccountType, BooleanPreference, TaxReturnFrequency and
     * TransactionType inline; for User, the model's lastname becomes surname. Returns null when a
     * conversion throws, when the model type is not listed, or when a transaction type id is not a
     * TransactionTypeId constant. Only the first two cases reach the crash reporter.
     */
    fun realmToDto(realmObj: RealmModel): Dto? {
        val realm = realmObj

        // Everything inside, including the exception the else branch throws itself, lands in the
        // catch below and is not rethrown.
        try {
            // Inline-built DTOs are the when's value and the leading return sends them out;
            // branches written with return leave directly. Sync integers are read with
            // SyncStatus.values()[sync], so a stored value outside the constant range throws
            // ArrayIndexOutOfBoundsException and the model maps to null; if SyncStatus had four
            // constants, a stored 4 would fail. The first matching is-check wins, which matters
            // only if one listed class extends another. The ledger account type branch ignores the
            // stored sync and reports SYNC_SUCCESS; a null displayAs on tax return frequencies
            // becomes an empty string.
            return when (realm) {
                is RealmAccount -> return realmAccountToDto(realm)
                is RealmAccountType -> return realmAccountTypeToDto(realm)
                is RealmAddress -> return realmAddressToDto(realm)
                is RealmAddressRegion -> return realmAddressRegionToDto(realm)
                is RealmAddressRegionTaxes -> return realmAddressRegionTaxesToDto(realm)
                is RealmAddressType -> return realmAddressTypeToDto(realm)
                is RealmContact -> return realmContactToDto(realm)
                is RealmContactAllocation -> return realmContactAllocationToDto(realm)
                is RealmTalreLia -> return realmTalreLiaToDto(realm)
                is RealmPaymentOnAccount -> return realmPaymentOnAccountToDto(realm)
                is RealmContactType -> return realmContactTypeToDto(realm)
                is RealmCorrectiveReason -> return realmCorrectiveReasonToDto(realm)
                is RealmCorrectiveSalesInvoice -> return realmCorrectiveSalesInvoiceToDto(realm)
                is RealmCorrectivePurchaseInvoice -> return realmCorrectivePurchaseInvoiceToDto(realm)
                is RealmCountry -> return realmCountryToDto(realm)
                is RealmCountryGroup -> return realmCountryGroupToDto(realm)
                is RealmUser -> User(id = realm.id, sync = SyncStatus.values()[realm.sync], firstname = realm.firstname, surname = realm.lastname, email = realm.email)
                is RealmBusiness -> return realmBusinessToDto(realm)
                is RealmBusinessSettings -> return realmBusinessSettingsToDto(realm)
                is RealmEmailSettings -> return realmEmailSettingsToDto(realm)
                is RealmEuGoodsServicesType -> return realmEuGoodsServicesTypeToDto(realm)
                is RealmEuSalesDescription -> return realmEuSalesDescriptionToDto(realm)
                is RealmLedgerAccountType -> LedgerAccountType(id = realm.id, sync = SyncStatus.SYNC_SUCCESS)
                is RealmProduct -> return realmProductToDto(realm)
                is RealmPurchaseInvoice -> return realmPurchaseInvoiceToDto(realm)
                is RealmPurchaseCreditNote -> return realmPurchaseCreditNoteToDto(realm)
                is RealmPurchaseQuickEntry -> return realmPurchaseQuickEntryToDto(realm)
                is RealmBooleanPreference -> BooleanPreference(id = realm.id, sync = SyncStatus.values()[realm.sync], value = realm.value)
                is RealmSalesInvoice -> return realmSalesInvoiceToDto(realm)
                is RealmSalesPrice -> return realmSalesPriceToDto(realm)
                is RealmSalesPriceType -> return realmSalesPriceTypeToDto(realm)
                is RealmSalesQuoteEstimate -> return realmSalesQuoteEstimateToDto(realm)
                is RealmSalesCreditNote -> return realmSalesCreditNoteToDto(realm)
                is RealmSalesQuickEntry -> return realmSalesQuickEntryToDto(realm)
                is RealmService -> return realmServiceToDto(realm)
                is RealmServiceRate -> return realmServiceRateToDto(realm)
                is RealmServiceRateType -> return realmServiceRateTypeToDto(realm)
                is RealmTaxRate -> return realmTaxRateToDto(realm)
                is RealmTaxReturnFrequency -> TaxReturnFrequency(
                    id = realm.id,
                    sync = SyncStatus.values()[realm.sync],
                    displayAs = realm.displayAs.orEmpty()
                )
                is RealmTaxScheme -> return realmTaxSchemeToDto(realm)
                is RealmTaxProfileCA -> return realmTaxProfileCAToDto(realm)
                is RealmSubTaxRate -> return realmSubTaxRateToDto(realm)
                is RealmLedgerAccount -> return realmLedgerAccountToDto(realm)
                is RealmTransaction -> return realmTransactionToDto(realm)
                is RealmTransactionType -> {
                    // Unknown transaction type ids are skipped without being reported
                    try{
                    // valueOf accepts only the exact name of a TransactionTypeId constant and
                    // throws IllegalArgumentException otherwise; because the found constant's name
                    // equals the input, a valid id is checked but passed through unchanged. The
                    // sync lookup on this line sits inside the same try, so an out-of-range sync
                    // value also ends in null here without reaching the crash reporter.
                    return TransactionType(id = TransactionTypeId.valueOf(realm.id).name, sync = SyncStatus.values()[realm.sync])
                    }
                    catch (e: Exception) {
                        // Returning from this inner catch leaves the method before the outer catch
                        // runs, which is why this case is neither recorded nor logged.
                        return null
                    }
                }
                is RealmFinancialSettings -> return realmFinancialSettingsToDto(realm)
                is RealmInvoiceSettings -> return realmInvoiceSettingsToDto(realm)
                is RealmInvoiceLine -> return realmInvoiceLineToDto(realm)
                is RealmAttachment -> return realmAttachmentToDto(realm)
                is RealmSubscription -> return realmSubscriptionToDto(realm)
                is RealmCacheTimestamps -> return realmCacheTimestampsToDto(realm)
                is RealmTaxAnalysis -> return realmTaxAnalysisToDto(realm)
                is RealmJournalCode -> return realmJournalCodeToDto(realm)
                is RealmAllocatedArtefact -> return realmAllocatedArtefactToDto(realm)
                is RealmPaymentLine -> return realmPaymentLineToDto(realm)
                is RealmPaymentMethod -> return realmPaymentMethodToDto(realm)
                is RealmBusinessCisSettings -> return realmBusinessCisSettingsToDto(realm)
                else -> throw UnsupportedOperationException("realmToDto: Unknown Realm type ${this.javaClass}")
            }
        } catch (e: Exception) {
            // Records every failure from the dispatch above, including unknown model types, then
            // falls through to return null instead of propagating.
            CrashReporter.instance.record(e)
        }

        // Reached only after a caught exception; every successful branch has already returned.
        return null
    }

    /**
     * Inverse of realmToDto: builds a new Realm model for one DTO by its runtime type, storing
     * sync as the ordinal of the DTO's SyncStatus so realmToDto can index it back. That round trip
     * holds only while the SyncStatus constants keep their declared order, since reordering them
     * would reinterpret integers already stored. A null dto matches no is-branch, so it reaches
     * the else branch, is logged and recorded, and null is returned.
     */
    fun dtoToRealm(dto: Dto?): RealmModel? {

        // Catches any exception from the converters or the else branch, so a failing conversion
        // yields null instead of aborting the caller.
        try {
            // Same shape as realmToDto: the models built inline (BooleanPreference,
            // TaxReturnFrequency, TransactionType, JournalCode) are the when's value, and the
            // other branches return directly.
            return when (dto) {
                is Account -> return accountToRealm(dto)
                is AccountType -> return accountTypeToRealm(dto)
                is Address -> return addressToRealm(dto)
                is AddressRegion -> return addressRegionToRealm(dto)
                is AddressRegionTaxes -> return addressRegionTaxesToRealm(dto)
                is AddressType -> return addressTypeToRealm(dto)
                is BooleanPreference -> RealmBooleanPreference(
                    id = dto.id,
                    sync = dto.sync.ordinal,
                    value = dto.value
                )
                is Contact -> return contactToRealm(dto)
                is ContactType -> return contactTypeToRealm(dto)
                is TalreLia -> return talreLiaToRealm(dto)
                is PaymentOnAccount -> return paymentOnAccountToRealm(dto)
                is ContactAllocation -> return contactAllocationToRealm(dto)
                is CorrectiveReason -> return correctiveReasonToRealm(dto)
                is CorrectiveSalesInvoice -> return correctiveSalesInvoiceToRealm(dto)
                is CorrectivePurchaseInvoice -> return correctivePurchaseInvoiceToRealm(dto)
                is Country -> return countryToRealm(dto)
                is CountryGroup -> return countryGroupToRealm(dto)
                is User -> return userToRealm(dto)
                is Business -> return businessToRealm(dto)
                is BusinessSettings -> return businessSettingsToRealm(dto)
                is EmailSettings -> return emailSettingsToRealm(dto)
                is EuGoodsServicesType -> return euGoodsServicesTypeToRealm(dto)
                is EuSalesDescription -> return euSalesDescriptionToRealm(dto)
                is LedgerAccountType -> return ledgerAccountTypeToRealm(dto)
                is Product -> return productToRealm(dto)
                is PurchaseInvoice -> return purchaseInvoiceToRealm(dto)
                is PurchaseCreditNote -> return purchaseCreditNoteToRealm(dto)
                is PurchaseQuickEntry -> return purchaseQuickEntryToRealm(dto)
                is SalesInvoice -> return salesInvoiceToRealm(dto)
                is SalesPrice -> return salesPriceToRealm(dto)
                is SalesPriceType -> return salesPriceTypeToRealm(dto)
                is SalesQuoteEstimate -> return salesQuoteEstimateToRealm(dto)
                is SalesCreditNote -> return salesCreditNoteToRealm(dto)
                is SalesQuickEntry -> return salesQuickEntryToRealm(dto)
                is Service -> return serviceToRealm(dto)
                is ServiceRate -> return serviceRateToRealm(dto)
                is ServiceRateType -> return serviceRateTypeToRealm(dto)
                is TaxRate -> return taxRateToRealm(dto)
                is TaxReturnFrequency -> RealmTaxReturnFrequency().apply {
                    // The model is created empty and filled by property assignment; apply returns
                    // the model itself as the branch value.
                    id = dto.id
                    // ordinal is the constant's position in SyncStatus, the same index realmToDto
                    // reads back through values().
                    sync = dto.sync.ordinal
                    // No null-to-empty conversion happens on the way in; only the reading
                    // direction applies orEmpty.
                    displayAs = dto.displayAs
                }
                is TaxScheme -> return taxSchemeToRealm(dto)
                is TaxProfileCA -> return taxProfileCAToRealm(dto)
                is SubTaxRate -> return subTaxRateToRealm(dto)
                is LedgerAccount -> return ledgerAccountToRealm(dto)
                is Transaction -> return transactionToRealm(dto)
                is TransactionType -> RealmTransactionType(id = dto.id, sync = dto.sync.ordinal)
                is FinancialSettings -> return financialSettingsToRealm(dto)
                is InvoiceSettings -> return invoiceSettingsToRealm(dto)
                is FullLineItem -> return fullLineItemToRealm(dto)
                is Attachment -> return attachmentToRealm(dto)
                is Subscription -> return subscriptionToRealm(dto)
                is CacheTimestamps -> return cacheTimestampsToRealm(dto)
                is TaxAnalysis -> return taxAnalysisToRealm(dto)
                is JournalCode -> RealmJournalCode().apply {
                    id = dto.id
                    // Stored as the ordinal, like every other sync field written in this method.
                    sync = dto.sync.ordinal
                    // The DTO's displayName goes into the model's name field; the reverse
                    // direction goes through realmJournalCodeToDto in realmToDto.
                    name = dto.displayName
                    code = dto.code
                }
                is AllocatedArtefact -> return allocatedArtefactToRealm(dto)
                is PaymentLine -> return paymentLineToRealm(dto)
                is PaymentMethod -> return paymentMethodToRealm(dto)
                is BusinessCisSettings -> return businessCisSettingsToRealm(dto)
                else -> throw UnsupportedOperationException("dtoToRealm: Unknown Dto type ${this.javaClass}")
            }

        } catch (error: Exception) {
            // Writes the exception message under FormatUtil.tag before the crash report; the
            // message can be null for exceptions built without one and is passed on as it is.
            ErrorLogger.log("dtoToRealm ", error.message, FormatUtil.tag)
            // Same reporting as in realmToDto, so conversion failures in both directions reach the
            // crash reporter, but only this direction also writes to the error log.
            CrashReporter.instance.record(error)
        }

        // Reached only after a caught exception, since every branch that succeeds returns from
        // inside the try.
        return null
    }


}

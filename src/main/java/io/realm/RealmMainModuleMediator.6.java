/*
 * Routes one entity object to the generated proxy class that writes that model into a Realm,
 * serving as the schema module's mediator for the insert operation. The method first reduces the
 * object to its model class, stripping the proxy subclass used for managed instances. It then
 * walks an if-else chain that tests that class for exact equality against each of the 64 imported
 * entity classes. The matching branch casts the object and passes it, with the caller's Realm and
 * cache map, to that model's static proxy insert. A class with no branch ends in the exception
 * built by the base mediator, and no state is kept between calls.
 */
package io.realm;

import com.zenvonor.accounting.account.entities.RealmAccount;
import com.zenvonor.accounting.account.entities.RealmAccountType;
import com.zenvonor.accounting.account.entities.RealmJournalCode;
import com.zenvonor.accounting.attachments.entities.RealmAttachment;
import com.zenvonor.accounting.contacts.entities.RealmAddress;
import com.zenvonor.accounting.contacts.entities.RealmAddressRegion;
import com.zenvonor.accounting.contacts.entities.RealmAddressType;
import com.zenvonor.accounting.contacts.entities.RealmCisSettings;
import com.zenvonor.accounting.contacts.entities.RealmContact;
import com.zenvonor.accounting.contacts.entities.RealmContactType;
import com.zenvonor.accounting.contacts.entities.RealmDeductionRate;
import com.zenvonor.accounting.country.entities.RealmCountry;
import com.zenvonor.accounting.country.entities.RealmCountryGroup;
import com.zenvonor.accounting.documents.creditnote.entities.RealmPurchaseCreditNote;
import com.zenvonor.accounting.documents.creditnote.entities.RealmSalesCreditNote;
import com.zenvonor.accounting.documents.email.entities.RealmEmailDefaultMessage;
import com.zenvonor.accounting.documents.email.entities.RealmEmailSettings;
import com.zenvonor.accounting.documents.entities.RealmTaxAnalysis;
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectivePurchaseInvoice;
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveReason;
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveSalesInvoice;
import com.zenvonor.accounting.documents.invoices.entities.RealmEuGoodsServicesType;
import com.zenvonor.accounting.documents.invoices.entities.RealmEuSalesDescription;
import com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine;
import com.zenvonor.accounting.documents.invoices.entities.RealmPurchaseInvoice;
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice;
import com.zenvonor.accounting.documents.quickentry.entities.RealmPurchaseQuickEntry;
import com.zenvonor.accounting.documents.quickentry.entities.RealmSalesQuickEntry;
import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate;
import com.zenvonor.accounting.preferences.entities.RealmBooleanPreference;
import com.zenvonor.accounting.productservice.entities.RealmProduct;
import com.zenvonor.accounting.productservice.entities.RealmSalesPrice;
import com.zenvonor.accounting.productservice.entities.RealmSalesPriceType;
import com.zenvonor.accounting.productservice.entities.RealmService;
import com.zenvonor.accounting.productservice.entities.RealmServiceRate;
import com.zenvonor.accounting.productservice.entities.RealmServiceRateType;
import com.zenvonor.accounting.profile.entities.RealmBusiness;
import com.zenvonor.accounting.profile.entities.RealmBusinessCisSettings;
import com.zenvonor.accounting.profile.entities.RealmCisTaxRate;
import com.zenvonor.accounting.profile.entities.RealmUserPermissions;
import com.zenvonor.accounting.settings.entities.RealmBusinessSettings;
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings;
import com.zenvonor.accounting.settings.entities.RealmInvoiceSettings;
import com.zenvonor.accounting.settings.entities.RealmPrintContactDetails;
import com.zenvonor.accounting.settings.entities.RealmPrintStatements;
import com.zenvonor.accounting.settings.entities.RealmSubscription;
import com.zenvonor.accounting.synchronization.entities.RealmCacheTimestamps;
import com.zenvonor.accounting.taxes.entities.RealmAddressRegionTaxes;
import com.zenvonor.accounting.taxes.entities.RealmSubTaxRate;
import com.zenvonor.accounting.taxes.entities.RealmTaxProfileCA;
import com.zenvonor.accounting.taxes.entities.RealmTaxRate;
import com.zenvonor.accounting.taxes.entities.RealmTaxRatePercentage;
import com.zenvonor.accounting.taxes.entities.RealmTaxReturnFrequency;
import com.zenvonor.accounting.taxes.entities.RealmTaxScheme;
import com.zenvonor.accounting.transactions.entities.RealmAllocatedArtefact;
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount;
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccountType;
import com.zenvonor.accounting.transactions.entities.RealmPaymentMethod;
import com.zenvonor.accounting.transactions.entities.RealmTransaction;
import com.zenvonor.accounting.transactions.entities.RealmTransactionType;
import com.zenvonor.accounting.transactions.payment.entities.RealmContactAllocation;
import com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia;
import com.zenvonor.accounting.transactions.payment.entities.RealmPaymentLine;
import com.zenvonor.accounting.transactions.payment.entities.RealmPaymentOnAccount;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * The annotation marks this class as a Realm schema module; the class extends the library's
 * RealmProxyMediator, which supplies the missing-proxy exception helper, and its override acts as
 * the per-model dispatch point for inserts.
 */
@RealmModule
class RealmMainModuleMediator extends RealmProxyMediator {
    /**
     * Takes the target Realm, the object to insert, and a cache map that is passed unchanged to
     * whichever proxy runs; this method never reads or writes the map itself, so any reuse of rows
     * across nested objects happens inside the proxies. A null object fails before any branch:
     * instanceof is false for null, so object.getClass() throws NullPointerException.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Managed objects are proxy subclasses, so resolve the model class they extend.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Matching uses equals on Class rather than instanceof, so only the exact model class
        // selects a branch; an unmanaged subclass of an entity matches none and reaches the final
        // throw. Because every match is exact, branch order changes only how many comparisons run,
        // never which proxy is chosen.
        if (clazz.equals(RealmPurchaseCreditNote.class)) {
            // Each cast is guarded by the equals test just above it, and a managed object still
            // passes the cast because its proxy class extends the model class resolved earlier.
            PurchaseCreditNoteRealmProxy.insert(realm, (RealmPurchaseCreditNote) object, cache);
        } else if (clazz.equals(RealmTransactionType.class)) {
            RealmTransactionTypeRealmProxy.insert(realm, (RealmTransactionType) object, cache);
        } else if (clazz.equals(RealmAttachment.class)) {
            AttachmentProxy.insert(realm, (RealmAttachment) object, cache);
        } else if (clazz.equals(RealmLedgerAccount.class)) {
            RealmLedgerAccountRealmProxy.insert(realm, (RealmLedgerAccount) object, cache);
        } else if (clazz.equals(RealmCorrectiveSalesInvoice.class)) {
            // Corrective sales invoices have their own branch, separate from RealmSalesInvoice
            // further down; exact matching keeps the two apart whatever relation their classes
            // have, so each reaches its own proxy.
            CorrectiveSalesInvoiceRealmProxy.insert(realm, (RealmCorrectiveSalesInvoice) object, cache);
        } else if (clazz.equals(RealmEuSalesDescription.class)) {
            RealmEuSalesDescriptionRealmProxy.insert(realm, (RealmEuSalesDescription) object, cache);
        } else if (clazz.equals(RealmContactAllocation.class)) {
            RealmContactAllocationProxy.insert(realm, (RealmContactAllocation) object, cache);
        } else if (clazz.equals(RealmInvoiceSettings.class)) {
            RealmInvoiceSettingsRealmProxy.insert(realm, (RealmInvoiceSettings) object, cache);
        } else if (clazz.equals(RealmPurchaseInvoice.class)) {
            RealmPurchaseInvoiceProxy.insert(realm, (RealmPurchaseInvoice) object, cache);
        } else if (clazz.equals(RealmSubTaxRate.class)) {
            // Sub tax rates and tax rates, tested in the next branch, are dispatched separately,
            // so a sub rate is never written through the tax rate proxy.
            RealmSubTaxRateProxy.insert(realm, (RealmSubTaxRate) object, cache);
        } else if (clazz.equals(RealmTaxRate.class)) {
            RealmTaxRateProxy.insert(realm, (RealmTaxRate) object, cache);
        } else if (clazz.equals(RealmBusiness.class)) {
            BusinessProxy.insert(realm, (RealmBusiness) object, cache);
        } else if (clazz.equals(RealmCisTaxRate.class)) {
            RealmCisTaxRateProxy.insert(realm, (RealmCisTaxRate) object, cache);
        } else if (clazz.equals(RealmTaxAnalysis.class)) {
            RealmTaxAnalysisProxy.insert(realm, (RealmTaxAnalysis) object, cache);
        } else if (clazz.equals(RealmSubscription.class)) {
            RealmSubscriptionProxy.insert(realm, (RealmSubscription) object, cache);
        } else if (clazz.equals(RealmJournalCode.class)) {
            JournalCodeProxy.insert(realm, (RealmJournalCode) object, cache);
        } else if (clazz.equals(RealmPaymentMethod.class)) {
            RealmPaymentMethodProxy.insert(realm, (RealmPaymentMethod) object, cache);
        } else if (clazz.equals(RealmServiceRateType.class)) {
            RealmServiceRateTypeRealmProxy.insert(realm, (RealmServiceRateType) object, cache);
        } else if (clazz.equals(RealmTaxProfileCA.class)) {
            RealmTaxProfileCAProxy.insert(realm, (RealmTaxProfileCA) object, cache);
        } else if (clazz.equals(RealmEuGoodsServicesType.class)) {
            RealmEuGoodsServicesTypeProxy.insert(realm, (RealmEuGoodsServicesType) object, cache);
        } else if (clazz.equals(RealmSalesPriceType.class)) {
            RealmSalesPriceTypeRealmProxy.insert(realm, (RealmSalesPriceType) object, cache);
        } else if (clazz.equals(RealmUserPermissions.class)) {
            RealmUserPermissionsProxy.insert(realm, (RealmUserPermissions) object, cache);
        } else if (clazz.equals(RealmTalreLia.class)) {
            // Proxy class names here follow no single pattern: some end in RealmProxy, some in
            // Proxy, and some drop the Realm prefix. When adding or changing a model, pair it with
            // its proxy by reading the branch rather than deriving the name from the model class.
            TalreLiaProxy.insert(realm, (RealmTalreLia) object, cache);
        } else if (clazz.equals(RealmEmailSettings.class)) {
            RealmEmailSettingsRealmProxy.insert(realm, (RealmEmailSettings) object, cache);
        } else if (clazz.equals(RealmInvoiceLine.class)) {
            InvoiceLineProxy.insert(realm, (RealmInvoiceLine) object, cache);
        } else if (clazz.equals(RealmCisSettings.class)) {
            CisSettingsProxy.insert(realm, (RealmCisSettings) object, cache);
        } else if (clazz.equals(RealmAddressType.class)) {
            RealmAddressTypeRealmProxy.insert(realm, (RealmAddressType) object, cache);
        } else if (clazz.equals(RealmDeductionRate.class)) {
            RealmDeductionRateProxy.insert(realm, (RealmDeductionRate) object, cache);
        } else if (clazz.equals(RealmCacheTimestamps.class)) {
            RealmCacheTimestampsRealmProxy.insert(realm, (RealmCacheTimestamps) object, cache);
        } else if (clazz.equals(RealmAddressRegionTaxes.class)) {
            AddressRegionTaxesProxy.insert(realm, (RealmAddressRegionTaxes) object, cache);
        } else if (clazz.equals(RealmSalesInvoice.class)) {
            RealmSalesInvoiceProxy.insert(realm, (RealmSalesInvoice) object, cache);
        } else if (clazz.equals(RealmCountry.class)) {
            CountryProxy.insert(realm, (RealmCountry) object, cache);
        } else if (clazz.equals(RealmAddress.class)) {
            // Worked example: a managed RealmAddress arrives as an instance of a proxy subclass,
            // the superclass step turns it into RealmAddress.class, and the equals tests fail for
            // the 32 classes above. This branch then calls RealmAddressRealmProxy.insert with the
            // object cast to RealmAddress.
            RealmAddressRealmProxy.insert(realm, (RealmAddress) object, cache);
        } else if (clazz.equals(RealmBusinessCisSettings.class)) {
            BusinessCisSettingsProxy.insert(realm, (RealmBusinessCisSettings) object, cache);
        } else if (clazz.equals(RealmLedgerAccountType.class)) {
            RealmLedgerAccountTypeProxy.insert(realm, (RealmLedgerAccountType) object, cache);
        } else if (clazz.equals(RealmAllocatedArtefact.class)) {
            RealmAllocatedArtefactProxy.insert(realm, (RealmAllocatedArtefact) object, cache);
        } else if (clazz.equals(RealmAccount.class)) {
            AccountProxy.insert(realm, (RealmAccount) object, cache);
        } else if (clazz.equals(RealmCountryGroup.class)) {
            CountryGroupProxy.insert(realm, (RealmCountryGroup) object, cache);
        } else if (clazz.equals(RealmPrintStatements.class)) {
            RealmPrintStatementsProxy.insert(realm, (RealmPrintStatements) object, cache);
        } else if (clazz.equals(RealmSalesPrice.class)) {
            RealmSalesPriceProxy.insert(realm, (RealmSalesPrice) object, cache);
        } else if (clazz.equals(RealmPrintContactDetails.class)) {
            RealmPrintContactDetailsProxy.insert(realm, (RealmPrintContactDetails) object, cache);
        } else if (clazz.equals(RealmPaymentOnAccount.class)) {
            PaymentOnAccountProxy.insert(realm, (RealmPaymentOnAccount) object, cache);
        } else if (clazz.equals(RealmPaymentLine.class)) {
            RealmPaymentLineProxy.insert(realm, (RealmPaymentLine) object, cache);
        } else if (clazz.equals(RealmSalesQuoteEstimate.class)) {
            RealmSalesQuoteEstimateRealmProxy.insert(realm, (RealmSalesQuoteEstimate) object, cache);
        } else if (clazz.equals(RealmSalesCreditNote.class)) {
            RealmSalesCreditNoteProxy.insert(realm, (RealmSalesCreditNote) object, cache);
        } else if (clazz.equals(RealmAccountType.class)) {
            RealmAccountTypeProxy.insert(realm, (RealmAccountType) object, cache);
        } else if (clazz.equals(RealmServiceRate.class)) {
            RealmServiceRateProxy.insert(realm, (RealmServiceRate) object, cache);
        } else if (clazz.equals(RealmCorrectiveReason.class)) {
            RealmCorrectiveReasonProxy.insert(realm, (RealmCorrectiveReason) object, cache);
        } else if (clazz.equals(RealmProduct.class)) {
            ProductProxy.insert(realm, (RealmProduct) object, cache);
        } else if (clazz.equals(RealmTaxReturnFrequency.class)) {
            RealmTaxReturnFrequencyProxy.insert(realm, (RealmTaxReturnFrequency) object, cache);
        } else if (clazz.equals(RealmContactType.class)) {
            ContactTypeProxy.insert(realm, (RealmContactType) object, cache);
        } else if (clazz.equals(RealmPurchaseQuickEntry.class)) {
            PurchaseQuickEntryProxy.insert(realm, (RealmPurchaseQuickEntry) object, cache);
        } else if (clazz.equals(RealmBooleanPreference.class)) {
            BooleanPreferenceProxy.insert(realm, (RealmBooleanPreference) object, cache);
        } else if (clazz.equals(RealmTransaction.class)) {
            // Transactions go through the same single cast and static call as every other model.
            // Any writing of related objects reached from a transaction happens inside its proxy,
            // with the shared cache map, not in this method.
            RealmTransactionProxy.insert(realm, (RealmTransaction) object, cache);
        } else if (clazz.equals(RealmService.class)) {
            RealmServiceProxy.insert(realm, (RealmService) object, cache);
        } else if (clazz.equals(RealmFinancialSettings.class)) {
            FinancialSettingsProxy.insert(realm, (RealmFinancialSettings) object, cache);
        } else if (clazz.equals(RealmTaxRatePercentage.class)) {
            RealmTaxRatePercentageProxy.insert(realm, (RealmTaxRatePercentage) object, cache);
        } else if (clazz.equals(RealmTaxScheme.class)) {
            RealmTaxSchemeProxy.insert(realm, (RealmTaxScheme) object, cache);
        } else if (clazz.equals(RealmAddressRegion.class)) {
            AddressRegionProxy.insert(realm, (RealmAddressRegion) object, cache);
        } else if (clazz.equals(RealmBusinessSettings.class)) {
            RealmBusinessSettingsRealmProxy.insert(realm, (RealmBusinessSettings) object, cache);
        } else if (clazz.equals(RealmEmailDefaultMessage.class)) {
            RealmEmailDefaultMessageProxy.insert(realm, (RealmEmailDefaultMessage) object, cache);
        } else if (clazz.equals(RealmContact.class)) {
            RealmContactRealmProxy.insert(realm, (RealmContact) object, cache);
        } else if (clazz.equals(RealmCorrectivePurchaseInvoice.class)) {
            CorrectivePurchaseInvoiceProxy.insert(realm, (RealmCorrectivePurchaseInvoice) object, cache);
        } else if (clazz.equals(RealmSalesQuickEntry.class)) {
            // RealmSalesQuickEntry is the last test, so it is reached only after 63 failed
            // comparisons. Inserting it costs the most lookups, but the result is the same as for
            // any other branch.
            RealmSalesQuickEntryRealmProxy.insert(realm, (RealmSalesQuickEntry) object, cache);
        } else {
            // The base mediator's helper builds the exception from the unmatched class and this
            // line throws it. No proxy is called, nothing is written to the Realm, and the cache
            // map is left as the caller passed it.
            throw getMissingProxyClassException(clazz);
        }
    }

}

/*
 * Describes for Realm the fixed set of accounting model classes this module covers. d builds a map
 * from each model class to the expected schema that its paired proxy class publishes,
 * getModelClasses hands out the shared MODEL_CLASSES set, and i turns a model class into its name
 * string. d and i cover the same 64 classes in the same order, so adding or dropping a model means
 * editing the imports, a put in d and a branch in i together. The class declares no instance
 * fields, and each method reads only class literals and static fields, so calls may come in any
 * order.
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
import io.realm.internal.OsObjectSchemaInfo;
import java.util.Map;
import java.util.Set;

@RealmModule
class RealmMainModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Static and final, so every call to getModelClasses returns this one set instance. If the set
     * accepts changes, a change made by one caller is seen by all later callers, so treat it as
     * read-only.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Builds a new map on each call, so the caller owns the result and nothing carries over
     * between calls. Each entry pairs a model class literal with the static
     * expectedObjectSchemaInfo field of one proxy class. Nothing is computed here, so the result
     * changes only when these lines change.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> d() {
        // 64 is an initial capacity, not a limit. With HashMap's default load factor of 0.75 the
        // table resizes once it holds more than 48 entries, so the 64 puts below grow it once to
        // 128 buckets; the returned map still has exactly 64 entries.
        final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new java.util.HashMap<>(64);
        // Keys are written fully qualified although the same classes are imported, so each literal
        // is the same Class object that i compares against. HashMap matches keys by Class
        // equality, which is identity, so a subclass of a model would find no entry here. If one
        // class were put twice, the later put would silently replace the earlier schema and the
        // map would hold 63 entries.
        map.put(com.zenvonor.accounting.documents.creditnote.entities.RealmPurchaseCreditNote.class, PurchaseCreditNoteRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.transactions.entities.RealmTransactionType.class, RealmTransactionTypeRealmProxy.expectedObjectSchemaInfo);
        // The proxy paired with each model follows no single naming pattern. Here RealmAttachment
        // pairs with AttachmentProxy, while other entries use a RealmProxy or Proxy suffix, with
        // or without the Realm prefix, so the proxy for a new model must be looked up rather than
        // derived from the model name.
        map.put(com.zenvonor.accounting.attachments.entities.RealmAttachment.class, AttachmentProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.transactions.entities.RealmLedgerAccount.class, RealmLedgerAccountProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveSalesInvoice.class, CorrectiveSalesInvoiceRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.documents.invoices.entities.RealmEuSalesDescription.class, RealmEuSalesDescriptionRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.transactions.payment.entities.RealmContactAllocation.class, RealmContactAllocationProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.settings.entities.RealmInvoiceSettings.class, RealmInvoiceSettingsRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.documents.invoices.entities.RealmPurchaseInvoice.class, PurchaseInvoiceRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.taxes.entities.RealmSubTaxRate.class, RealmSubTaxRateRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.taxes.entities.RealmTaxRate.class, RealmTaxRateRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.profile.entities.RealmBusiness.class, BusinessRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.profile.entities.RealmCisTaxRate.class, RealmCisTaxRateRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.documents.entities.RealmTaxAnalysis.class, RealmTaxAnalysisRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.settings.entities.RealmSubscription.class, RealmSubscriptionRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.account.entities.RealmJournalCode.class, JournalCodeRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.transactions.entities.RealmPaymentMethod.class, RealmPaymentMethodRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.productservice.entities.RealmServiceRateType.class, RealmServiceRateTypeRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.taxes.entities.RealmTaxProfileCA.class, RealmTaxProfileCARealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.documents.invoices.entities.RealmEuGoodsServicesType.class, RealmEuGoodsServicesTypeRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.productservice.entities.RealmSalesPriceType.class, RealmSalesPriceTypeRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.profile.entities.RealmUserPermissions.class, RealmUserPermissionsRealmProxy.expectedObjectSchemaInfo);
        // RealmTalreLia pairs with TalreLiaRealmProxy. As with every entry, key and value must
        // refer to the same model: a swapped value would register one class with another class's
        // schema, and nothing in this method checks the pairing.
        map.put(com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia.class, TalreLiaRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.documents.email.entities.RealmEmailSettings.class, RealmEmailSettingsRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine.class, InvoiceLineRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.contacts.entities.RealmCisSettings.class, CisSettingsRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.contacts.entities.RealmAddressType.class, RealmAddressTypeRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.contacts.entities.RealmDeductionRate.class, RealmDeductionRateRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.synchronization.entities.RealmCacheTimestamps.class, RealmCacheTimestampsRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.taxes.entities.RealmAddressRegionTaxes.class, RealmAddressRegionTaxesRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice.class, RealmSalesInvoiceRealmProxy.expectedObjectSchemaInfo);
        // Models come from several packages but share one map. Because keys are Class objects, two
        // models with the same simple name in different packages would still be separate keys
        // here, although i would then need distinct strings for them.
        map.put(com.zenvonor.accounting.country.entities.RealmCountry.class, CountryRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.contacts.entities.RealmAddress.class, RealmAddressRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.profile.entities.RealmBusinessCisSettings.class, BusinessCisSettingsRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.transactions.entities.RealmLedgerAccountType.class, RealmLedgerAccountTypeRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.transactions.entities.RealmAllocatedArtefact.class, RealmAllocatedArtefactRealmProxy.expectedObjectSchemaInfo);
        // Entry order matches i branch for branch, which keeps the two lists easy to compare line
        // by line. HashMap keeps no insertion order, so this order has no effect on lookups or on
        // iteration of the result.
        map.put(com.zenvonor.accounting.account.entities.RealmAccount.class, RealmAccountRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.country.entities.RealmCountryGroup.class, CountryGroupRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.settings.entities.RealmPrintStatements.class, RealmPrintStatementsRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.productservice.entities.RealmSalesPrice.class, RealmSalesPriceRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.settings.entities.RealmPrintContactDetails.class, RealmPrintContactDetailsRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.transactions.payment.entities.RealmPaymentOnAccount.class, RealmPaymentOnAccountRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.transactions.payment.entities.RealmPaymentLine.class, RealmPaymentLineRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate.class, RealmSalesQuoteEstimateRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.documents.creditnote.entities.RealmSalesCreditNote.class, RealmSalesCreditNoteRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.account.entities.RealmAccountType.class, RealmAccountTypeRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.productservice.entities.RealmServiceRate.class, RealmServiceRateRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveReason.class, CorrectiveReasonRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.productservice.entities.RealmProduct.class, ProductRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.taxes.entities.RealmTaxReturnFrequency.class, RealmTaxReturnFrequencyRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.contacts.entities.RealmContactType.class, RealmContactTypeRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.documents.quickentry.entities.RealmPurchaseQuickEntry.class, PurchaseQuickEntryRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.preferences.entities.RealmBooleanPreference.class, BooleanPreferenceRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.transactions.entities.RealmTransaction.class, RealmTransactionRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.productservice.entities.RealmService.class, RealmServiceRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.settings.entities.RealmFinancialSettings.class, RealmFinancialSettingsRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.taxes.entities.RealmTaxRatePercentage.class, RealmTaxRatePercentageRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.taxes.entities.RealmTaxScheme.class, RealmTaxSchemeRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.contacts.entities.RealmAddressRegion.class, RealmAddressRegionRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.settings.entities.RealmBusinessSettings.class, RealmBusinessSettingsRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.documents.email.entities.RealmEmailDefaultMessage.class, RealmEmailDefaultMessageRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.contacts.entities.RealmContact.class, RealmContactRealmProxy.expectedObjectSchemaInfo);
        map.put(com.zenvonor.accounting.documents.invoices.entities.RealmCorrectivePurchaseInvoice.class, CorrectivePurchaseInvoiceRealmProxy.expectedObjectSchemaInfo);
        // Last of the 64 entries. A model added to the module needs a put here and a matching
        // branch in i; otherwise one lookup knows the class and the other does not.
        map.put(com.zenvonor.accounting.documents.quickentry.entities.RealmSalesQuickEntry.class, RealmSalesQuickEntryRealmProxy.expectedObjectSchemaInfo);
        // The map is returned as a plain HashMap with no wrapper, so the caller can add or remove
        // entries without affecting later calls to d.
        return map;
    }

    /**
     * Returns the shared static set rather than a copy, so repeated calls cost nothing and all
     * yield the identical object.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Resolves a model class to its name by testing it against each known class literal in turn
     * and returning the first match. Each returned string is the simple name of the matched class
     * as declared. The cost grows with the class's position in the chain, and no map or cache is
     * used.
     */
    @Override
    public String i(Class<? extends RealmModel> clazz) {
        // clazz is dereferenced at the very first test, so a null argument throws
        // NullPointerException here, before any name is chosen or e is reached. Class.equals is
        // identity, so only the exact model class matches, and a subclass or proxy class of a
        // model falls through every branch.
        if (clazz.equals(RealmPurchaseCreditNote.class)) {
            return "RealmPurchaseCreditNote";
        }
        if (clazz.equals(RealmTransactionType.class)) {
            return "RealmTransactionType";
        }
        if (clazz.equals(RealmAttachment.class)) {
            return "RealmAttachment";
        }
        if (clazz.equals(RealmLedgerAccount.class)) {
            return "RealmLedgerAccount";
        }
        if (clazz.equals(RealmCorrectiveSalesInvoice.class)) {
            return "RealmCorrectiveSalesInvoice";
        }
        if (clazz.equals(RealmEuSalesDescription.class)) {
            return "RealmEuSalesDescription";
        }
        if (clazz.equals(RealmContactAllocation.class)) {
            return "RealmContactAllocation";
        }
        if (clazz.equals(RealmInvoiceSettings.class)) {
            return "RealmInvoiceSettings";
        }
        if (clazz.equals(RealmPurchaseInvoice.class)) {
            return "RealmPurchaseInvoice";
        }
        if (clazz.equals(RealmSubTaxRate.class)) {
            return "RealmSubTaxRate";
        }
        // The tests are independent and no two literals name the same class, so reordering the
        // branches never changes which string is returned; it only changes how many comparisons a
        // given class needs.
        if (clazz.equals(RealmTaxRate.class)) {
            return "RealmTaxRate";
        }
        if (clazz.equals(RealmBusiness.class)) {
            return "RealmBusiness";
        }
        if (clazz.equals(RealmCisTaxRate.class)) {
            return "RealmCisTaxRate";
        }
        if (clazz.equals(RealmTaxAnalysis.class)) {
            return "RealmTaxAnalysis";
        }
        if (clazz.equals(RealmSubscription.class)) {
            return "RealmSubscription";
        }
        if (clazz.equals(RealmJournalCode.class)) {
            return "RealmJournalCode";
        }
        if (clazz.equals(RealmPaymentMethod.class)) {
            return "RealmPaymentMethod";
        }
        if (clazz.equals(RealmServiceRateType.class)) {
            return "RealmServiceRateType";
        }
        if (clazz.equals(RealmTaxProfileCA.class)) {
            return "RealmTaxProfileCA";
        }
        if (clazz.equals(RealmEuGoodsServicesType.class)) {
            return "RealmEuGoodsServicesType";
        }
        if (clazz.equals(RealmSalesPriceType.class)) {
            return "RealmSalesPriceType";
        }
        if (clazz.equals(RealmUserPermissions.class)) {
            return "RealmUserPermissions";
        }
        if (clazz.equals(RealmTalreLia.class)) {
            return "RealmTalreLia";
        }
        if (clazz.equals(RealmEmailSettings.class)) {
            return "RealmEmailSettings";
        }
        if (clazz.equals(RealmInvoiceLine.class)) {
            return "RealmInvoiceLine";
        }
        if (clazz.equals(RealmCisSettings.class)) {
            return "RealmCisSettings";
        }
        if (clazz.equals(RealmAddressType.class)) {
            return "RealmAddressType";
        }
        if (clazz.equals(RealmDeductionRate.class)) {
            return "RealmDeductionRate";
        }
        if (clazz.equals(RealmCacheTimestamps.class)) {
            return "RealmCacheTimestamps";
        }
        if (clazz.equals(RealmAddressRegionTaxes.class)) {
            return "RealmAddressRegionTaxes";
        }
        // Names are string literals, not results of getSimpleName, so renaming a model class
        // leaves its old string here until the literal is edited by hand. The map in d keys on the
        // class itself and needs no such edit.
        if (clazz.equals(RealmSalesInvoice.class)) {
            return "RealmSalesInvoice";
        }
        if (clazz.equals(RealmCountry.class)) {
            return "RealmCountry";
        }
        if (clazz.equals(RealmAddress.class)) {
            return "RealmAddress";
        }
        if (clazz.equals(RealmBusinessCisSettings.class)) {
            return "RealmBusinessCisSettings";
        }
        if (clazz.equals(RealmLedgerAccountType.class)) {
            return "RealmLedgerAccountType";
        }
        if (clazz.equals(RealmAllocatedArtefact.class)) {
            return "RealmAllocatedArtefact";
        }
        // Worked case: RealmAccount is the 37th test, so a call with RealmAccount.class fails 36
        // equals checks before returning "RealmAccount".
        if (clazz.equals(RealmAccount.class)) {
            return "RealmAccount";
        }
        if (clazz.equals(RealmCountryGroup.class)) {
            return "RealmCountryGroup";
        }
        if (clazz.equals(RealmPrintStatements.class)) {
            return "RealmPrintStatements";
        }
        if (clazz.equals(RealmSalesPrice.class)) {
            return "RealmSalesPrice";
        }
        if (clazz.equals(RealmPrintContactDetails.class)) {
            return "RealmPrintContactDetails";
        }
        if (clazz.equals(RealmPaymentOnAccount.class)) {
            return "RealmPaymentOnAccount";
        }
        if (clazz.equals(RealmPaymentLine.class)) {
            return "RealmPaymentLine";
        }
        if (clazz.equals(RealmSalesQuoteEstimate.class)) {
            return "RealmSalesQuoteEstimate";
        }
        if (clazz.equals(RealmSalesCreditNote.class)) {
            return "RealmSalesCreditNote";
        }
        if (clazz.equals(RealmAccountType.class)) {
            return "RealmAccountType";
        }
        if (clazz.equals(RealmServiceRate.class)) {
            return "RealmServiceRate";
        }
        if (clazz.equals(RealmCorrectiveReason.class)) {
            return "RealmCorrectiveReason";
        }
        if (clazz.equals(RealmProduct.class)) {
            return "RealmProduct";
        }
        // The branch set mirrors the keys of d. A class present in d but missing here would still
        // get a schema entry but would reach the throw below when its name is requested.
        if (clazz.equals(RealmTaxReturnFrequency.class)) {
            return "RealmTaxReturnFrequency";
        }
        if (clazz.equals(RealmContactType.class)) {
            return "RealmContactType";
        }
        if (clazz.equals(RealmPurchaseQuickEntry.class)) {
            return "RealmPurchaseQuickEntry";
        }
        if (clazz.equals(RealmBooleanPreference.class)) {
            return "RealmBooleanPreference";
        }
        if (clazz.equals(RealmTransaction.class)) {
            return "RealmTransaction";
        }
        if (clazz.equals(RealmService.class)) {
            return "RealmService";
        }
        if (clazz.equals(RealmFinancialSettings.class)) {
            return "RealmFinancialSettings";
        }
        if (clazz.equals(RealmTaxRatePercentage.class)) {
            return "RealmTaxRatePercentage";
        }
        if (clazz.equals(RealmTaxScheme.class)) {
            return "RealmTaxScheme";
        }
        if (clazz.equals(RealmAddressRegion.class)) {
            return "RealmAddressRegion";
        }
        if (clazz.equals(RealmBusinessSettings.class)) {
            return "RealmBusinessSettings";
        }
        if (clazz.equals(RealmEmailDefaultMessage.class)) {
            return "RealmEmailDefaultMessage";
        }
        if (clazz.equals(RealmContact.class)) {
            return "RealmContact";
        }
        if (clazz.equals(RealmCorrectivePurchaseInvoice.class)) {
            return "RealmCorrectivePurchaseInvoice";
        }
        // Final test: RealmSalesQuickEntry.class passes through all 64 comparisons before its name
        // is returned, the longest path that still ends in a match.
        if (clazz.equals(RealmSalesQuickEntry.class)) {
            return "RealmSalesQuickEntry";
        }
        // Reached only when clazz matches none of the 64 literals. The method then throws whatever
        // e returns for that class, so a call to i never yields null or an empty name.
        throw e(clazz);
    }

}

/*
 * Handles Realm's per-class dispatch for the accounting entity classes by subclassing
 * RealmProxyMediator. The embedded-update method recovers a managed object's model class from its
 * proxy's superclass. It then compares that class against each imported entity, one by one. No
 * listed entity is accepted as embedded, so that path always ends in an exception: a named
 * not-embedded error for a known class, or a missing-proxy error for anything else. The two
 * overriding methods share no state, and the second simply answers the transformer question with a
 * fixed value.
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
import java.util.Set;

/**
 * Marks the mediator as a Realm module, and the set of model classes it handles is the set
 * compared in the chain below. A model class that has no branch in that chain always falls through
 * to the missing-proxy error rather than the not-embedded error, so the chain has to change
 * whenever the module's class list does.
 */
@RealmModule
class RealmMainModuleMediator extends RealmProxyMediator {

    /**
     * Handles a request to update a managed embedded object from an unmanaged copy. Only
     * managedObject is inspected, and no field is copied, because every branch ends in a throw;
     * the method never returns normally. The signature declares no checked exceptions, so whatever
     * the helper methods hand back and this method throws must be unchecked, and it reaches the
     * caller that asked for the embedded update.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Managed Realm instances are proxy subclasses of their model class, so getSuperclass()
        // yields the model class itself. For a managed RealmContact, getClass() is the proxy and
        // this gives RealmContact.class. A null managedObject fails here with a
        // NullPointerException before any comparison. An object that is not a proxy yields its
        // real parent class instead, which matches no branch and reaches the final else.
        Class clazz = managedObject.getClass().getSuperclass();
        //noinspection ConstantConditions
        if (clazz.equals(RealmPurchaseCreditNote.class)) {
            // Class.equals compares class identity, so only the exact model class matches and a
            // subclass of an entity would not. The branches are mutually exclusive, so their order
            // changes only how many comparisons run before a match, never which exception is
            // thrown. Each fully qualified name is a literal handed to
            // getNotEmbeddedClassException and must stay in step with the class tested just above
            // it if an entity is moved or renamed.
            throw getNotEmbeddedClassException("com.zenvonor.accounting.documents.creditnote.entities.RealmPurchaseCreditNote");
        } else if (clazz.equals(RealmTransactionType.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.transactions.entities.RealmTransactionType");
        } else if (clazz.equals(RealmAttachment.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.attachments.entities.RealmAttachment");
        } else if (clazz.equals(RealmLedgerAccount.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.transactions.entities.RealmLedgerAccount");
        } else if (clazz.equals(RealmCorrectiveSalesInvoice.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveSalesInvoice");
        } else if (clazz.equals(RealmEuSalesDescription.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.documents.invoices.entities.RealmEuSalesDescription");
        } else if (clazz.equals(RealmContactAllocation.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.transactions.payment.entities.RealmContactAllocation");
        } else if (clazz.equals(RealmInvoiceSettings.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.settings.entities.RealmInvoiceSettings");
        } else if (clazz.equals(RealmPurchaseInvoice.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.documents.invoices.entities.RealmPurchaseInvoice");
        } else if (clazz.equals(RealmSubTaxRate.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.taxes.entities.RealmSubTaxRate");
        } else if (clazz.equals(RealmTaxRate.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.taxes.entities.RealmTaxRate");
        } else if (clazz.equals(RealmBusiness.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.profile.entities.RealmBusiness");
        } else if (clazz.equals(RealmCisTaxRate.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.profile.entities.RealmCisTaxRate");
        } else if (clazz.equals(RealmTaxAnalysis.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.documents.entities.RealmTaxAnalysis");
        } else if (clazz.equals(RealmSubscription.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.settings.entities.RealmSubscription");
        } else if (clazz.equals(RealmJournalCode.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.account.entities.RealmJournalCode");
        } else if (clazz.equals(RealmPaymentMethod.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.transactions.entities.RealmPaymentMethod");
        } else if (clazz.equals(RealmServiceRateType.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.productservice.entities.RealmServiceRateType");
        } else if (clazz.equals(RealmTaxProfileCA.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.taxes.entities.RealmTaxProfileCA");
        } else if (clazz.equals(RealmEuGoodsServicesType.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.documents.invoices.entities.RealmEuGoodsServicesType");
        } else if (clazz.equals(RealmSalesPriceType.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.productservice.entities.RealmSalesPriceType");
        } else if (clazz.equals(RealmUserPermissions.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.profile.entities.RealmUserPermissions");
        } else if (clazz.equals(RealmTalreLia.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia");
        } else if (clazz.equals(RealmEmailSettings.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.documents.email.entities.RealmEmailSettings");
        } else if (clazz.equals(RealmInvoiceLine.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine");
        } else if (clazz.equals(RealmCisSettings.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.contacts.entities.RealmCisSettings");
        } else if (clazz.equals(RealmAddressType.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.contacts.entities.RealmAddressType");
        } else if (clazz.equals(RealmDeductionRate.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.contacts.entities.RealmDeductionRate");
        } else if (clazz.equals(RealmCacheTimestamps.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.synchronization.entities.RealmCacheTimestamps");
        } else if (clazz.equals(RealmAddressRegionTaxes.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.taxes.entities.RealmAddressRegionTaxes");
        } else if (clazz.equals(RealmSalesInvoice.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice");
        } else if (clazz.equals(RealmCountry.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.country.entities.RealmCountry");
        } else if (clazz.equals(RealmAddress.class)) {
            // RealmAddress, RealmAddressType, RealmAddressRegion and RealmAddressRegionTaxes each
            // have a branch of their own. Because matching is exact, an address instance never
            // stops at a type, region or region-taxes branch despite the shared name prefix, and
            // each of those classes gets its own name in the message.
            throw getNotEmbeddedClassException("com.zenvonor.accounting.contacts.entities.RealmAddress");
        } else if (clazz.equals(RealmBusinessCisSettings.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.profile.entities.RealmBusinessCisSettings");
        } else if (clazz.equals(RealmLedgerAccountType.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.transactions.entities.RealmLedgerAccountType");
        } else if (clazz.equals(RealmAllocatedArtefact.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.transactions.entities.RealmAllocatedArtefact");
        } else if (clazz.equals(RealmAccount.class)) {
            // RealmAccount and RealmAccountType, like RealmLedgerAccount and
            // RealmLedgerAccountType earlier in the chain, are distinct exact classes. A type
            // record therefore never takes the account branch, nor the reverse, and each throws
            // with its own package path.
            throw getNotEmbeddedClassException("com.zenvonor.accounting.account.entities.RealmAccount");
        } else if (clazz.equals(RealmCountryGroup.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.country.entities.RealmCountryGroup");
        } else if (clazz.equals(RealmPrintStatements.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.settings.entities.RealmPrintStatements");
        } else if (clazz.equals(RealmSalesPrice.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.productservice.entities.RealmSalesPrice");
        } else if (clazz.equals(RealmPrintContactDetails.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.settings.entities.RealmPrintContactDetails");
        } else if (clazz.equals(RealmPaymentOnAccount.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.transactions.payment.entities.RealmPaymentOnAccount");
        } else if (clazz.equals(RealmPaymentLine.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.transactions.payment.entities.RealmPaymentLine");
        } else if (clazz.equals(RealmSalesQuoteEstimate.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate");
        } else if (clazz.equals(RealmSalesCreditNote.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.documents.creditnote.entities.RealmSalesCreditNote");
        } else if (clazz.equals(RealmAccountType.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.account.entities.RealmAccountType");
        } else if (clazz.equals(RealmServiceRate.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.productservice.entities.RealmServiceRate");
        } else if (clazz.equals(RealmCorrectiveReason.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveReason");
        } else if (clazz.equals(RealmProduct.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.productservice.entities.RealmProduct");
        } else if (clazz.equals(RealmTaxReturnFrequency.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.taxes.entities.RealmTaxReturnFrequency");
        } else if (clazz.equals(RealmContactType.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.contacts.entities.RealmContactType");
        } else if (clazz.equals(RealmPurchaseQuickEntry.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.documents.quickentry.entities.RealmPurchaseQuickEntry");
        } else if (clazz.equals(RealmBooleanPreference.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.preferences.entities.RealmBooleanPreference");
        } else if (clazz.equals(RealmTransaction.class)) {
            // RealmTransaction is tested late in the chain while RealmTransactionType is second.
            // The gap between them has no effect on the outcome, only on how many equals calls run
            // before this branch is reached.
            throw getNotEmbeddedClassException("com.zenvonor.accounting.transactions.entities.RealmTransaction");
        } else if (clazz.equals(RealmService.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.productservice.entities.RealmService");
        } else if (clazz.equals(RealmFinancialSettings.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.settings.entities.RealmFinancialSettings");
        } else if (clazz.equals(RealmTaxRatePercentage.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.taxes.entities.RealmTaxRatePercentage");
        } else if (clazz.equals(RealmTaxScheme.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.taxes.entities.RealmTaxScheme");
        } else if (clazz.equals(RealmAddressRegion.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.contacts.entities.RealmAddressRegion");
        } else if (clazz.equals(RealmBusinessSettings.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.settings.entities.RealmBusinessSettings");
        } else if (clazz.equals(RealmEmailDefaultMessage.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.documents.email.entities.RealmEmailDefaultMessage");
        } else if (clazz.equals(RealmContact.class)) {
            // A managed RealmContact ends here. Its superclass passes the 61 earlier comparisons
            // without a match, so this throw carries the RealmContact name. RealmContactAllocation
            // and RealmContactType instances stop at their own earlier branches instead, since
            // exact matching keeps the three apart.
            throw getNotEmbeddedClassException("com.zenvonor.accounting.contacts.entities.RealmContact");
        } else if (clazz.equals(RealmCorrectivePurchaseInvoice.class)) {
            throw getNotEmbeddedClassException("com.zenvonor.accounting.documents.invoices.entities.RealmCorrectivePurchaseInvoice");
        } else if (clazz.equals(RealmSalesQuickEntry.class)) {
            // RealmSalesQuickEntry is the last listed entity; only the final else follows it. Any
            // entity class missing from this chain reports a missing proxy rather than the
            // not-embedded error, which gives the caller a different exception for the same kind
            // of request.
            throw getNotEmbeddedClassException("com.zenvonor.accounting.documents.quickentry.entities.RealmSalesQuickEntry");
        } else {
            // Reached when the superclass is none of the listed entities, such as a class outside
            // this module or the parent of an object that is not a Realm proxy. The Class object
            // itself, not a name string, goes to getMissingProxyClassException, and the exception
            // it returns is thrown.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers the Realm runtime's question of whether the Realm transformer was applied to this
     * module's model classes.
     */
    @Override
    public boolean transformerApplied() {
        // The result is a constant that looks at no class or object. Every call gets true, for any
        // model class this mediator handles and in any realm.
        return true;
    }

}

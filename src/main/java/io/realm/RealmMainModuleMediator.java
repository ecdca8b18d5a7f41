/*
 * Registers the application's persisted model types with the Realm mobile database by collecting
 * their Class objects into one read-only set exposed as a static field. A static initializer fills
 * the set, so it is complete before any code can read modelClasses or construct the mediator, and
 * callers need no particular call order. Entries come from several feature packages, covering
 * accounts, contacts, documents, taxes, transactions, settings and others, and each class is added
 * exactly once. The mediator keeps no per-instance state, so every instance reads the same shared
 * set.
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
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/*
 * Static registry of the model classes this mediator serves, built once
 * when the class loads.
 */
@RealmModule
class RealmMainModuleMediator extends RealmProxyMediator {
    /**
     * Holds exactly the 64 model classes added in the static block below. Because it is static
     * final, it is assigned once, during class initialization. It is exposed through an
     * unmodifiable wrapper, so add, remove or clear on it throw UnsupportedOperationException
     * instead of changing which classes are registered. The element type is bounded to RealmModel
     * subclasses, so only classes implementing that interface can be put into it.
     */
    public static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        // Working set used only inside this block. The constructor argument is a starting
        // capacity, not a limit: HashSet grows as entries are added, so adding or removing a model
        // class below needs no change here. Once the block ends, the local variable is out of
        // scope, and the unmodifiable view created at the end is the only path to these entries.
        Set<Class<? extends RealmModel>> modelClassSet = new HashSet<Class<? extends RealmModel>>(64);
        // Each line adds one model class by its fully qualified name. A HashSet ignores repeated
        // adds and does not keep insertion order, so the sequence of these lines has no effect on
        // how modelClasses iterates. A new model class appears in the set only if a line for it is
        // added here. For example, removing this line would leave 63 members, and
        // RealmPurchaseCreditNote would no longer be registered.
        modelClassSet.add(com.zenvonor.accounting.documents.creditnote.entities.RealmPurchaseCreditNote.class);
        modelClassSet.add(com.zenvonor.accounting.transactions.entities.RealmTransactionType.class);
        modelClassSet.add(com.zenvonor.accounting.attachments.entities.RealmAttachment.class);
        modelClassSet.add(com.zenvonor.accounting.transactions.entities.RealmLedgerAccount.class);
        modelClassSet.add(com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveSalesInvoice.class);
        modelClassSet.add(com.zenvonor.accounting.documents.invoices.entities.RealmEuSalesDescription.class);
        modelClassSet.add(com.zenvonor.accounting.transactions.payment.entities.RealmContactAllocation.class);
        modelClassSet.add(com.zenvonor.accounting.settings.entities.RealmInvoiceSettings.class);
        modelClassSet.add(com.zenvonor.accounting.documents.invoices.entities.RealmPurchaseInvoice.class);
        modelClassSet.add(com.zenvonor.accounting.taxes.entities.RealmSubTaxRate.class);
        modelClassSet.add(com.zenvonor.accounting.taxes.entities.RealmTaxRate.class);
        modelClassSet.add(com.zenvonor.accounting.profile.entities.RealmBusiness.class);
        modelClassSet.add(com.zenvonor.accounting.profile.entities.RealmCisTaxRate.class);
        modelClassSet.add(com.zenvonor.accounting.documents.entities.RealmTaxAnalysis.class);
        modelClassSet.add(com.zenvonor.accounting.settings.entities.RealmSubscription.class);
        modelClassSet.add(com.zenvonor.accounting.account.entities.RealmJournalCode.class);
        modelClassSet.add(com.zenvonor.accounting.transactions.entities.RealmPaymentMethod.class);
        modelClassSet.add(com.zenvonor.accounting.productservice.entities.RealmServiceRateType.class);
        modelClassSet.add(com.zenvonor.accounting.taxes.entities.RealmTaxProfileCA.class);
        modelClassSet.add(com.zenvonor.accounting.documents.invoices.entities.RealmEuGoodsServicesType.class);
        modelClassSet.add(com.zenvonor.accounting.productservice.entities.RealmSalesPriceType.class);
        modelClassSet.add(com.zenvonor.accounting.profile.entities.RealmUserPermissions.class);
        modelClassSet.add(com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia.class);
        modelClassSet.add(com.zenvonor.accounting.documents.email.entities.RealmEmailSettings.class);
        modelClassSet.add(com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine.class);
        modelClassSet.add(com.zenvonor.accounting.contacts.entities.RealmCisSettings.class);
        modelClassSet.add(com.zenvonor.accounting.contacts.entities.RealmAddressType.class);
        modelClassSet.add(com.zenvonor.accounting.contacts.entities.RealmDeductionRate.class);
        modelClassSet.add(com.zenvonor.accounting.synchronization.entities.RealmCacheTimestamps.class);
        modelClassSet.add(com.zenvonor.accounting.taxes.entities.RealmAddressRegionTaxes.class);
        modelClassSet.add(com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice.class);
        modelClassSet.add(com.zenvonor.accounting.country.entities.RealmCountry.class);
        modelClassSet.add(com.zenvonor.accounting.contacts.entities.RealmAddress.class);
        // RealmBusinessCisSettings from the profile package is a different class from
        // RealmCisSettings in the contacts package added earlier, and both become members. The set
        // compares entries as Class objects, so types with similar simple names in different
        // packages never replace one another.
        modelClassSet.add(com.zenvonor.accounting.profile.entities.RealmBusinessCisSettings.class);
        modelClassSet.add(com.zenvonor.accounting.transactions.entities.RealmLedgerAccountType.class);
        modelClassSet.add(com.zenvonor.accounting.transactions.entities.RealmAllocatedArtefact.class);
        modelClassSet.add(com.zenvonor.accounting.account.entities.RealmAccount.class);
        modelClassSet.add(com.zenvonor.accounting.country.entities.RealmCountryGroup.class);
        modelClassSet.add(com.zenvonor.accounting.settings.entities.RealmPrintStatements.class);
        modelClassSet.add(com.zenvonor.accounting.productservice.entities.RealmSalesPrice.class);
        modelClassSet.add(com.zenvonor.accounting.settings.entities.RealmPrintContactDetails.class);
        modelClassSet.add(com.zenvonor.accounting.transactions.payment.entities.RealmPaymentOnAccount.class);
        modelClassSet.add(com.zenvonor.accounting.transactions.payment.entities.RealmPaymentLine.class);
        modelClassSet.add(com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate.class);
        modelClassSet.add(com.zenvonor.accounting.documents.creditnote.entities.RealmSalesCreditNote.class);
        modelClassSet.add(com.zenvonor.accounting.account.entities.RealmAccountType.class);
        modelClassSet.add(com.zenvonor.accounting.productservice.entities.RealmServiceRate.class);
        modelClassSet.add(com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveReason.class);
        modelClassSet.add(com.zenvonor.accounting.productservice.entities.RealmProduct.class);
        modelClassSet.add(com.zenvonor.accounting.taxes.entities.RealmTaxReturnFrequency.class);
        modelClassSet.add(com.zenvonor.accounting.contacts.entities.RealmContactType.class);
        modelClassSet.add(com.zenvonor.accounting.documents.quickentry.entities.RealmPurchaseQuickEntry.class);
        modelClassSet.add(com.zenvonor.accounting.preferences.entities.RealmBooleanPreference.class);
        modelClassSet.add(com.zenvonor.accounting.transactions.entities.RealmTransaction.class);
        modelClassSet.add(com.zenvonor.accounting.productservice.entities.RealmService.class);
        modelClassSet.add(com.zenvonor.accounting.settings.entities.RealmFinancialSettings.class);
        modelClassSet.add(com.zenvonor.accounting.taxes.entities.RealmTaxRatePercentage.class);
        modelClassSet.add(com.zenvonor.accounting.taxes.entities.RealmTaxScheme.class);
        modelClassSet.add(com.zenvonor.accounting.contacts.entities.RealmAddressRegion.class);
        modelClassSet.add(com.zenvonor.accounting.settings.entities.RealmBusinessSettings.class);
        modelClassSet.add(com.zenvonor.accounting.documents.email.entities.RealmEmailDefaultMessage.class);
        modelClassSet.add(com.zenvonor.accounting.contacts.entities.RealmContact.class);
        modelClassSet.add(com.zenvonor.accounting.documents.invoices.entities.RealmCorrectivePurchaseInvoice.class);
        // Last of the 64 entries. After this line, modelClassSet holds every class listed in this
        // block and is not modified again.
        modelClassSet.add(com.zenvonor.accounting.documents.quickentry.entities.RealmSalesQuickEntry.class);
        // Publishes a read-only view of the filled set. Assigning the final field as the last step
        // means that any code reading modelClasses after class initialization sees all 64 entries.
        // The JVM's class initialization rules also ensure that other threads see the completed
        // set.
        modelClasses = Collections.unmodifiableSet(modelClassSet);
    }

    /**
     * Takes no arguments and does no setup, because the registry is static and already built once
     * the class has finished initializing. Every instance therefore sees the same modelClasses
     * set, and creating several instances neither copies nor rebuilds it.
     */
    public RealmMainModuleMediator() {}

}

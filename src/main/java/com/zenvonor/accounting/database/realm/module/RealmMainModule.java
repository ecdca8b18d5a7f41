/*
 * Declares which Realm entity classes make up the main accounting schema. The class is empty and
 * exists only to carry its @RealmModule annotation. A Realm configuration built with this module
 * can store and query only the classes listed there. They span accounts, contacts, attachments,
 * documents, products and services, business profile, settings, cache timestamps, taxes and
 * transactions. The user entity is declared in a separate module, which a configuration may use
 * alone or together with this one. Nothing here runs on its own: Realm's annotation processor
 * reads the list, and the configuration that names this module decides which file holds these
 * tables.
 */
package com.zenvonor.accounting.database.realm.module;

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

/**
 * Because the classes are listed explicitly, a type missing from this list is not part of the
 * schema of any configuration built from this module. Realm reports such a type as not part of the
 * schema when it is used at runtime, not at compile time. library = true marks this as a library
 * module, so a configuration has to name it explicitly among its modules. Adding or removing a
 * class changes the schema that existing files on disk are opened with, so such an edit has to go
 * together with the schema version and migration of the configuration using this module.
 */
@RealmModule(classes = {RealmAccount.class,
        RealmAccountType.class,
        RealmAddress.class,
        RealmAddressRegion.class,
        RealmAddressRegionTaxes.class,
        RealmAddressType.class,
        RealmAllocatedArtefact.class,
        RealmAttachment.class,
        RealmBooleanPreference.class,
        RealmBusiness.class,
        RealmBusinessSettings.class,
        RealmEmailDefaultMessage.class,
        RealmEmailSettings.class,
        RealmCacheTimestamps.class,
        RealmContact.class,
        RealmContactType.class,
        RealmTalreLia.class,
        RealmContactAllocation.class,
        RealmPaymentOnAccount.class,
        RealmCorrectiveReason.class,
        RealmCorrectiveSalesInvoice.class,
        RealmCorrectivePurchaseInvoice.class,
        RealmCountry.class,
        RealmCountryGroup.class,
        RealmFinancialSettings.class,
        RealmInvoiceSettings.class,
        RealmInvoiceLine.class,
        RealmLedgerAccountType.class,
        RealmAllocatedArtefact.class,
        RealmProduct.class,
        RealmPurchaseInvoice.class,
        RealmPurchaseCreditNote.class,
        RealmPurchaseQuickEntry.class,
        RealmSalesInvoice.class,
        RealmSalesPrice.class,
        RealmSalesPriceType.class,
        RealmSalesQuoteEstimate.class,
        RealmSalesCreditNote.class,
        RealmSalesQuickEntry.class,
        RealmService.class,
        RealmServiceRate.class,
        RealmServiceRateType.class,
        RealmSubscription.class,
        RealmSubTaxRate.class,
        RealmLedgerAccount.class,
        RealmTransaction.class,
        RealmTransactionType.class,
        RealmTaxProfileCA.class,
        RealmTaxRate.class,
        RealmTaxRatePercentage.class,
        RealmTaxReturnFrequency.class,
        RealmTaxScheme.class,
        RealmTaxAnalysis.class,
        RealmJournalCode.class,
        RealmEuGoodsServicesType.class,
        RealmEuSalesDescription.class,
        RealmPaymentLine.class,
        RealmPaymentMethod.class,
        RealmCisSettings.class,
        RealmDeductionRate.class,
        RealmBusinessCisSettings.class,
        RealmCisTaxRate.class,
        RealmPrintContactDetails.class,
        RealmPrintStatements.class,
        RealmUserPermissions.class
        }, library = true)
public class RealmMainModule {
}

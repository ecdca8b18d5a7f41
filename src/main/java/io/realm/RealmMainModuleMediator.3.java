/*
 * Maps each persisted entity class of the accounting model to the ColumnInfo object that Realm
 * uses for it, inside a mediator that extends the library's RealmProxyMediator. The single method,
 * createColumnInfo, takes an entity class and the schema info of an open Realm and finds the
 * matching branch by comparing the class against a fixed list. It then reads a static field on the
 * paired short-named class and builds that class's nested a_2 from the schema info. The class
 * keeps no fields, so calls can come in any order and any number of times, and each call creates a
 * new object.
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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Objects;

@RealmModule
class RealmMainModuleMediator extends RealmProxyMediator {

    /**
     * Returns a ColumnInfo built for the given entity class against the supplied OsSchemaInfo. The
     * lookup is a linear chain of Class.equals tests, so matching is exact: a subclass of a listed
     * entity, or any other RealmModel type, does not match a parent's branch and falls through to
     * the exception. Each listed class appears in one branch only, so the order of the branches
     * never changes the result, only how many comparisons run. RealmPurchaseCreditNote is found
     * after one test, while RealmSalesQuickEntry is found only after every other test has failed.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Fails fast with a NullPointerException carrying this message when clazz is null, before
        // any equals call runs. Without this check, the first clazz.equals would throw a
        // NullPointerException with no message.
        Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");
        // Reading each proxy's schema info makes sure the proxy class is initialized first.
        if (clazz.equals(RealmPurchaseCreditNote.class)) {
            // The static field name differs between paired classes: y here, w in most branches and
            // x in some. A new or edited branch must read the field that its own paired class has,
            // because the names are not interchangeable across branches.
            OsObjectSchemaInfo schema = q1_2.y;
            // schemaInfo goes unchanged to the nested a_2 constructor, and this method never reads
            // it itself. The return type forces each a_2 to be assignable to ColumnInfo, or the
            // branch would not compile.
            return new q1_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmTransactionType.class)) {
            // Worked example: for clazz equal to RealmTransactionType.class, the first test fails
            // and this one matches. e5_2.w is read, and a new e5_2.a_2 built from schemaInfo is
            // returned, so no later branch is evaluated.
            OsObjectSchemaInfo schema = e5_2.w;
            return new e5_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmAttachment.class)) {
            OsObjectSchemaInfo schema = u0_2.w;
            return new u0_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmLedgerAccount.class)) {
            OsObjectSchemaInfo schema = w4_2.w;
            return new w4_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmCorrectiveSalesInvoice.class)) {
            OsObjectSchemaInfo schema = e2_2.y;
            return new e2_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmEuSalesDescription.class)) {
            OsObjectSchemaInfo schema = i2_2.w;
            return new i2_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmContactAllocation.class)) {
            // Each branch pairs one entity with one short-named class. Swapping two pairings would
            // still compile, but it would return column info from the wrong pairing, with no error
            // at this point.
            OsObjectSchemaInfo schema = g5_2.x;
            return new g5_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmInvoiceSettings.class)) {
            OsObjectSchemaInfo schema = w3_2.w;
            return new w3_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmPurchaseInvoice.class)) {
            OsObjectSchemaInfo schema = m2_2.y;
            return new m2_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmSubTaxRate.class)) {
            OsObjectSchemaInfo schema = i4_2.w;
            return new i4_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmTaxRate.class)) {
            // RealmTaxRate and RealmSubTaxRate (the branch just above) are matched by separate
            // exact tests. Each therefore receives only its own pairing, o4_2 or i4_2, never the
            // other's.
            OsObjectSchemaInfo schema = o4_2.y;
            return new o4_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmBusiness.class)) {
            OsObjectSchemaInfo schema = m3_2.x;
            return new m3_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmCisTaxRate.class)) {
            OsObjectSchemaInfo schema = o3_2.w;
            return new o3_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmTaxAnalysis.class)) {
            OsObjectSchemaInfo schema = y1_2.w;
            return new y1_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmSubscription.class)) {
            OsObjectSchemaInfo schema = c4_2.w;
            return new c4_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmJournalCode.class)) {
            OsObjectSchemaInfo schema = s0_2.w;
            return new s0_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmPaymentMethod.class)) {
            OsObjectSchemaInfo schema = a5_2.w;
            return new a5_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmServiceRateType.class)) {
            OsObjectSchemaInfo schema = g3_2.w;
            return new g3_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmTaxProfileCA.class)) {
            OsObjectSchemaInfo schema = k4_2.w;
            return new k4_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmEuGoodsServicesType.class)) {
            OsObjectSchemaInfo schema = g2_2.w;
            return new g2_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmSalesPriceType.class)) {
            OsObjectSchemaInfo schema = c3_2.w;
            return new c3_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmUserPermissions.class)) {
            OsObjectSchemaInfo schema = q3_2.w;
            return new q3_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmTalreLia.class)) {
            OsObjectSchemaInfo schema = i5_2.x;
            return new i5_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmEmailSettings.class)) {
            // Like the document types, this branch reads a field other than w, here x. Copying a
            // neighbouring branch without changing the field name would refer to the wrong member
            // of w1_2.
            OsObjectSchemaInfo schema = w1_2.x;
            return new w1_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmInvoiceLine.class)) {
            OsObjectSchemaInfo schema = k2_2.w;
            return new k2_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmCisSettings.class)) {
            OsObjectSchemaInfo schema = c1_2.w;
            return new c1_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmAddressType.class)) {
            OsObjectSchemaInfo schema = a1_2.w;
            return new a1_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmDeductionRate.class)) {
            OsObjectSchemaInfo schema = j1_2.w;
            return new j1_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmCacheTimestamps.class)) {
            OsObjectSchemaInfo schema = e4_2.w;
            return new e4_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmAddressRegionTaxes.class)) {
            OsObjectSchemaInfo schema = g4_2.y;
            return new g4_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmSalesInvoice.class)) {
            OsObjectSchemaInfo schema = o2_2.y;
            return new o2_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmCountry.class)) {
            OsObjectSchemaInfo schema = n1_2.w;
            return new n1_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmAddress.class)) {
            OsObjectSchemaInfo schema = w0_2.w;
            return new w0_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmBusinessCisSettings.class)) {
            OsObjectSchemaInfo schema = k3_2.w;
            return new k3_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmLedgerAccountType.class)) {
            OsObjectSchemaInfo schema = y4_2.w;
            return new y4_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmAllocatedArtefact.class)) {
            OsObjectSchemaInfo schema = u4_2.w;
            return new u4_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmAccount.class)) {
            OsObjectSchemaInfo schema = o0_2.w;
            return new o0_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmCountryGroup.class)) {
            OsObjectSchemaInfo schema = l1_2.w;
            return new l1_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmPrintStatements.class)) {
            OsObjectSchemaInfo schema = a4_2.w;
            return new a4_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmSalesPrice.class)) {
            OsObjectSchemaInfo schema = a3_2.w;
            return new a3_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmPrintContactDetails.class)) {
            OsObjectSchemaInfo schema = y3_2.w;
            return new y3_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmPaymentOnAccount.class)) {
            OsObjectSchemaInfo schema = m5_2.w;
            return new m5_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmPaymentLine.class)) {
            OsObjectSchemaInfo schema = k5_2.w;
            return new k5_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmSalesQuoteEstimate.class)) {
            OsObjectSchemaInfo schema = u2_2.y;
            return new u2_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmSalesCreditNote.class)) {
            OsObjectSchemaInfo schema = s1_2.y;
            return new s1_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmAccountType.class)) {
            OsObjectSchemaInfo schema = q0_2.w;
            return new q0_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmServiceRate.class)) {
            OsObjectSchemaInfo schema = e3_2.w;
            return new e3_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmCorrectiveReason.class)) {
            OsObjectSchemaInfo schema = c2_2.w;
            return new c2_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmProduct.class)) {
            // Here x is the field read from y2_2. The RealmService branch further down also reads
            // x, from i3_2, so x and w alternate without following the order of the branches.
            OsObjectSchemaInfo schema = y2_2.x;
            return new y2_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmTaxReturnFrequency.class)) {
            OsObjectSchemaInfo schema = q4_2.w;
            return new q4_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmContactType.class)) {
            OsObjectSchemaInfo schema = h1_2.w;
            return new h1_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmPurchaseQuickEntry.class)) {
            OsObjectSchemaInfo schema = q2_2.x;
            return new q2_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmBooleanPreference.class)) {
            OsObjectSchemaInfo schema = w2_2.w;
            return new w2_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmTransaction.class)) {
            // RealmTransaction and RealmTransactionType, matched near the top, resolve to
            // different paired classes, c5_2 and e5_2. The equals test decides the branch, not any
            // shared prefix in the names.
            OsObjectSchemaInfo schema = c5_2.x;
            return new c5_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmService.class)) {
            OsObjectSchemaInfo schema = i3_2.x;
            return new i3_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmFinancialSettings.class)) {
            OsObjectSchemaInfo schema = u3_2.w;
            return new u3_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmTaxRatePercentage.class)) {
            OsObjectSchemaInfo schema = m4_2.w;
            return new m4_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmTaxScheme.class)) {
            OsObjectSchemaInfo schema = s4_2.w;
            return new s4_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmAddressRegion.class)) {
            OsObjectSchemaInfo schema = y0_2.w;
            return new y0_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmBusinessSettings.class)) {
            OsObjectSchemaInfo schema = s3_2.w;
            return new s3_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmEmailDefaultMessage.class)) {
            OsObjectSchemaInfo schema = u1_2.w;
            return new u1_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmContact.class)) {
            OsObjectSchemaInfo schema = f1_2.w;
            return new f1_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmCorrectivePurchaseInvoice.class)) {
            // RealmCorrectivePurchaseInvoice uses a2_2 while RealmPurchaseInvoice uses m2_2. An
            // object takes this branch only when its class is exactly
            // RealmCorrectivePurchaseInvoice.
            OsObjectSchemaInfo schema = a2_2.y;
            return new a2_2.a_2(schemaInfo);
        } else if (clazz.equals(RealmSalesQuickEntry.class)) {
            // This is the last tested class. Reaching the else below means that no listed class
            // equalled clazz.
            OsObjectSchemaInfo schema = s2_2.x;
            return new s2_2.a_2(schemaInfo);
        } else {
            // getMissingProxyClassException is inherited from RealmProxyMediator and yields the
            // exception object, which this line then throws. For example, a RealmModel class that
            // is not imported above, or a subclass of a listed entity, arrives here after every
            // comparison has failed.
            throw getMissingProxyClassException(clazz);
        }
    }
}

/*
 * Writes a batch of Realm model objects into a Realm's tables as an insert-or-update keyed on each
 * object's string id, and picks the write path from the class of the first object. The first
 * object goes alone to that class's single-object helper method. The rest go either to the same
 * helper's iterator-taking method or, for RealmPurchaseCreditNote, RealmTransactionType and
 * RealmEuSalesDescription, are written here column by column through static Table calls. One map
 * from model object to row index is shared by every call in a batch, so an object reached twice,
 * directly or through a link, can be looked up instead of written again. A class outside the
 * handled set ends the call with the exception built by getMissingProxyClassException.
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
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * A RealmProxyMediator for the annotated module. Its batch entry point k mostly routes work to
 * helper classes, one per model class, and writes three model classes itself.
 */
@RealmModule
class RealmMainModuleMediator extends RealmProxyMediator {

    /**
     * Inserts or updates the objects of one model class in realm. Every object after the first is
     * cast to the first object's class, so a collection mixing classes throws ClassCastException
     * at the first object of another class. The cache map exists only for this call and is handed
     * to every helper it calls.
     */
    @Override
    public void k(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. The first element is taken off it below, and the same
        // iterator, now past that element, is what the inline loops and the iterator-taking
        // helpers consume. Re-creating it between the phases would process the first element
        // twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Maps each model object to the row index it was stored at, sized to the collection. Keys
        // follow the objects' own equals and hashCode, so in the inline loops a second object that
        // compares equal to a cached one is skipped rather than written.
        java.util.Map<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        // An empty collection returns here, before any class is inspected or any table is opened.
        if (!iterator.hasNext()) {
            return;
        }
        Class clazz;
        {
            RealmModel firstElement = iterator.next();
            // A RealmObjectProxy is a subclass of its model class, so its superclass is the class
            // the chains below compare against. A plain model instance is compared by its own
            // class. A non-proxy subclass of a model class therefore matches no branch and throws.
            if (firstElement instanceof RealmObjectProxy) {
                clazz = firstElement.getClass().getSuperclass();
            } else {
                clazz = firstElement.getClass();
            }

            // Branches are chosen by exact class equality, not instanceof. The first element is
            // written on its own through the class's single-object method, with the shared cache,
            // before any other element is read.
            if (clazz.equals(RealmPurchaseCreditNote.class)) {
                q1_2.c(realm, (RealmPurchaseCreditNote) firstElement, cache);
            } else if (clazz.equals(RealmTransactionType.class)) {
                e5_2.d(realm, (RealmTransactionType) firstElement, cache);
            } else if (clazz.equals(RealmAttachment.class)) {
                u0_2.d(realm, (RealmAttachment) firstElement, cache);
            } else if (clazz.equals(RealmLedgerAccount.class)) {
                w4_2.e(realm, (RealmLedgerAccount) firstElement, cache);
            } else if (clazz.equals(RealmCorrectiveSalesInvoice.class)) {
                e2_2.d(realm, (RealmCorrectiveSalesInvoice) firstElement, cache);
            } else if (clazz.equals(RealmEuSalesDescription.class)) {
                i2_2.e(realm, (RealmEuSalesDescription) firstElement, cache);
            } else if (clazz.equals(RealmContactAllocation.class)) {
                g5_2.d(realm, (RealmContactAllocation) firstElement, cache);
            } else if (clazz.equals(RealmInvoiceSettings.class)) {
                w3_2.d(realm, (RealmInvoiceSettings) firstElement, cache);
            } else if (clazz.equals(RealmPurchaseInvoice.class)) {
                m2_2.e(realm, (RealmPurchaseInvoice) firstElement, cache);
            } else if (clazz.equals(RealmSubTaxRate.class)) {
                i4_2.e(realm, (RealmSubTaxRate) firstElement, cache);
            } else if (clazz.equals(RealmTaxRate.class)) {
                o4_2.e(realm, (RealmTaxRate) firstElement, cache);
            } else if (clazz.equals(RealmBusiness.class)) {
                m3_2.d(realm, (RealmBusiness) firstElement, cache);
            } else if (clazz.equals(RealmCisTaxRate.class)) {
                o3_2.e(realm, (RealmCisTaxRate) firstElement, cache);
            } else if (clazz.equals(RealmTaxAnalysis.class)) {
                y1_2.e(realm, (RealmTaxAnalysis) firstElement, cache);
            } else if (clazz.equals(RealmSubscription.class)) {
                c4_2.d(realm, (RealmSubscription) firstElement, cache);
            } else if (clazz.equals(RealmJournalCode.class)) {
                s0_2.d(realm, (RealmJournalCode) firstElement, cache);
            } else if (clazz.equals(RealmPaymentMethod.class)) {
                a5_2.e(realm, (RealmPaymentMethod) firstElement, cache);
            } else if (clazz.equals(RealmServiceRateType.class)) {
                g3_2.d(realm, (RealmServiceRateType) firstElement, cache);
            } else if (clazz.equals(RealmTaxProfileCA.class)) {
                k4_2.d(realm, (RealmTaxProfileCA) firstElement, cache);
            } else if (clazz.equals(RealmEuGoodsServicesType.class)) {
                g2_2.e(realm, (RealmEuGoodsServicesType) firstElement, cache);
            } else if (clazz.equals(RealmSalesPriceType.class)) {
                c3_2.e(realm, (RealmSalesPriceType) firstElement, cache);
            } else if (clazz.equals(RealmUserPermissions.class)) {
                q3_2.e(realm, (RealmUserPermissions) firstElement, cache);
            } else if (clazz.equals(RealmTalreLia.class)) {
                i5_2.d(realm, (RealmTalreLia) firstElement, cache);
            } else if (clazz.equals(RealmEmailSettings.class)) {
                w1_2.d(realm, (RealmEmailSettings) firstElement, cache);
            } else if (clazz.equals(RealmInvoiceLine.class)) {
                k2_2.e(realm, (RealmInvoiceLine) firstElement, cache);
            } else if (clazz.equals(RealmCisSettings.class)) {
                c1_2.e(realm, (RealmCisSettings) firstElement, cache);
            } else if (clazz.equals(RealmAddressType.class)) {
                a1_2.e(realm, (RealmAddressType) firstElement, cache);
            } else if (clazz.equals(RealmDeductionRate.class)) {
                j1_2.e(realm, (RealmDeductionRate) firstElement, cache);
            } else if (clazz.equals(RealmCacheTimestamps.class)) {
                e4_2.d(realm, (RealmCacheTimestamps) firstElement, cache);
            } else if (clazz.equals(RealmAddressRegionTaxes.class)) {
                g4_2.e(realm, (RealmAddressRegionTaxes) firstElement, cache);
            } else if (clazz.equals(RealmSalesInvoice.class)) {
                o2_2.e(realm, (RealmSalesInvoice) firstElement, cache);
            } else if (clazz.equals(RealmCountry.class)) {
                n1_2.e(realm, (RealmCountry) firstElement, cache);
            } else if (clazz.equals(RealmAddress.class)) {
                w0_2.e(realm, (RealmAddress) firstElement, cache);
            } else if (clazz.equals(RealmBusinessCisSettings.class)) {
                k3_2.e(realm, (RealmBusinessCisSettings) firstElement, cache);
            } else if (clazz.equals(RealmLedgerAccountType.class)) {
                y4_2.e(realm, (RealmLedgerAccountType) firstElement, cache);
            } else if (clazz.equals(RealmAllocatedArtefact.class)) {
                u4_2.e(realm, (RealmAllocatedArtefact) firstElement, cache);
            } else if (clazz.equals(RealmAccount.class)) {
                o0_2.e(realm, (RealmAccount) firstElement, cache);
            } else if (clazz.equals(RealmCountryGroup.class)) {
                l1_2.e(realm, (RealmCountryGroup) firstElement, cache);
            } else if (clazz.equals(RealmPrintStatements.class)) {
                a4_2.e(realm, (RealmPrintStatements) firstElement, cache);
            } else if (clazz.equals(RealmSalesPrice.class)) {
                a3_2.e(realm, (RealmSalesPrice) firstElement, cache);
            } else if (clazz.equals(RealmPrintContactDetails.class)) {
                y3_2.e(realm, (RealmPrintContactDetails) firstElement, cache);
            } else if (clazz.equals(RealmPaymentOnAccount.class)) {
                m5_2.e(realm, (RealmPaymentOnAccount) firstElement, cache);
            } else if (clazz.equals(RealmPaymentLine.class)) {
                k5_2.e(realm, (RealmPaymentLine) firstElement, cache);
            } else if (clazz.equals(RealmSalesQuoteEstimate.class)) {
                u2_2.e(realm, (RealmSalesQuoteEstimate) firstElement, cache);
            } else if (clazz.equals(RealmSalesCreditNote.class)) {
                s1_2.e(realm, (RealmSalesCreditNote) firstElement, cache);
            } else if (clazz.equals(RealmAccountType.class)) {
                q0_2.e(realm, (RealmAccountType) firstElement, cache);
            } else if (clazz.equals(RealmServiceRate.class)) {
                e3_2.e(realm, (RealmServiceRate) firstElement, cache);
            } else if (clazz.equals(RealmCorrectiveReason.class)) {
                c2_2.e(realm, (RealmCorrectiveReason) firstElement, cache);
            } else if (clazz.equals(RealmProduct.class)) {
                y2_2.e(realm, (RealmProduct) firstElement, cache);
            } else if (clazz.equals(RealmTaxReturnFrequency.class)) {
                q4_2.d(realm, (RealmTaxReturnFrequency) firstElement, cache);
            } else if (clazz.equals(RealmContactType.class)) {
                h1_2.e(realm, (RealmContactType) firstElement, cache);
            } else if (clazz.equals(RealmPurchaseQuickEntry.class)) {
                q2_2.e(realm, (RealmPurchaseQuickEntry) firstElement, cache);
            } else if (clazz.equals(RealmBooleanPreference.class)) {
                w2_2.e(realm, (RealmBooleanPreference) firstElement, cache);
            } else if (clazz.equals(RealmTransaction.class)) {
                c5_2.e(realm, (RealmTransaction) firstElement, cache);
            } else if (clazz.equals(RealmService.class)) {
                i3_2.e(realm, (RealmService) firstElement, cache);
            } else if (clazz.equals(RealmFinancialSettings.class)) {
                u3_2.e(realm, (RealmFinancialSettings) firstElement, cache);
            } else if (clazz.equals(RealmTaxRatePercentage.class)) {
                m4_2.e(realm, (RealmTaxRatePercentage) firstElement, cache);
            } else if (clazz.equals(RealmTaxScheme.class)) {
                s4_2.e(realm, (RealmTaxScheme) firstElement, cache);
            } else if (clazz.equals(RealmAddressRegion.class)) {
                y0_2.e(realm, (RealmAddressRegion) firstElement, cache);
            } else if (clazz.equals(RealmBusinessSettings.class)) {
                s3_2.e(realm, (RealmBusinessSettings) firstElement, cache);
            } else if (clazz.equals(RealmEmailDefaultMessage.class)) {
                u1_2.e(realm, (RealmEmailDefaultMessage) firstElement, cache);
            } else if (clazz.equals(RealmContact.class)) {
                f1_2.e(realm, (RealmContact) firstElement, cache);
            } else if (clazz.equals(RealmCorrectivePurchaseInvoice.class)) {
                a2_2.e(realm, (RealmCorrectivePurchaseInvoice) firstElement, cache);
            } else if (clazz.equals(RealmSalesQuickEntry.class)) {
                s2_2.e(realm, (RealmSalesQuickEntry) firstElement, cache);
            } else {
                // An unmatched class throws here, before any row has been written for this batch.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection ends here. The second chain runs only when at least one
            // more element remains, and it starts with the iterator positioned on the second
            // element.
            if (!iterator.hasNext()) {
                return;
            }
        }

        // The second chain tests the same classes in the same order as the first. The first two
        // branches and RealmEuSalesDescription write rows inline. Every other branch passes the
        // partly consumed iterator and the cache to its helper.
        if (clazz.equals(RealmPurchaseCreditNote.class)) {
            OsObjectSchemaInfo schemaInfo = q1_2.y;
            // realm.E is the RealmSchema also read below. j yields the Table for this class, and
            // that table's u value is passed as the first argument of every static Table call in
            // this branch.
            Table table = realm.E.j(RealmPurchaseCreditNote.class);
            long tableNativePtr = table.u;
            RealmSchema schema = realm.E;
            // a() is called on the schema before its column info is read from f. Each inline
            // branch keeps this same order.
            schema.a();
            // The column info for the class is cast to q1_2.a_2. Its fields, e through f0, are the
            // column arguments of the setters below, and each field must go with its own getter.
            // Swapping two of them writes a value into the wrong column with no error from the
            // cast.
            q1_2.a_2 columnInfo = (q1_2.a_2) schema.f.a(RealmPurchaseCreditNote.class);
            // This column is both searched for the id and given the id when a new row is created.
            long primaryKeyColumnIndex = columnInfo.e;
            // Loops over the elements after the first, which q1_2.c has already handled. Each
            // element is cast to RealmPurchaseCreditNote.
            while (iterator.hasNext()) {
                RealmPurchaseCreditNote object = (RealmPurchaseCreditNote) iterator.next();
                // An object already in the cache is not written a second time. It may be there as
                // an earlier element, or as a link target recorded while writing one.
                if (cache.containsKey(object)) {
                    continue;
                }
                // A proxy that is not frozen, whose b().e is non-null and whose e.w.c equals
                // realm.w.c, is not written. The value from b().c.H() is cached as its row and the
                // loop moves on. Frozen proxies and proxies that fail either test are written
                // field by field, like unmanaged objects.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.b().e != null && proxy.b().e.w.c.equals(realm.w.c)) {
                        // Caching this row lets later links to the same proxy in the batch resolve
                        // to it through cache.get.
                        cache.put(object, proxy.b().c.H());
                        continue;
                    }
                }
                // The string id is the key that the row lookup and row creation use. A null id is
                // allowed.
                String primaryKeyValue = object.realmGet$id();
                // A null key is looked up as a null entry, and a row with a null key is created
                // only when none exists. A key that matches a row updates that row in place, which
                // is what makes this an insert-or-update.
                long rowIndex = primaryKeyValue != null ? Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue) : Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
                // The lookup returns -1 when no row holds the key, and only in that case is a
                // keyed row created. Either way, rowIndex names an existing row from here on.
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
                }
                // The row is recorded before any field or link is written. A nested write that is
                // handed this map, or a later element equal to this object, can then find the row
                // instead of creating another.
                cache.put(object, rowIndex);
                // The primitive sync value is written every time. Each object-typed getter below
                // that returns null gets an explicit null, because the row may be an existing one:
                // skipping the write would leave its old value in place.
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sync(), false);
                Date realmGet$creationDate = object.realmGet$creationDate();
                if (realmGet$creationDate != null) {
                    // A Date is stored from getTime(), the milliseconds since the epoch. For
                    // example, a Date one and a half seconds after the epoch is written as 1500.
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.g, rowIndex, realmGet$creationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                Date realmGet$updateDate = object.realmGet$updateDate();
                if (realmGet$updateDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, rowIndex, realmGet$updateDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                // The text fields from here on follow one rule. A non-null string is stored as
                // given, and null clears the column.
                String realmGet$displayAs = object.realmGet$displayAs();
                if (realmGet$displayAs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$displayAs, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                // Amounts are primitive doubles stored exactly as returned, with no rounding. For
                // example, 12.345 is written as 12.345.
                Table.nativeSetDouble(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$totalAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$netAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$taxAmount(), false);
                String realmGet$currencyCode = object.realmGet$currencyCode();
                if (realmGet$currencyCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$currencyCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
                }
                // The base-currency amounts and exchangeRate are taken from the object as given,
                // and nothing here derives one from another. A totalAmount of 100.0 with an
                // exchangeRate of 1.2 is stored next to whatever baseCurrencyTotalAmount the
                // object already holds.
                Table.nativeSetDouble(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$baseCurrencyTotalAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$baseCurrencyNetAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$baseCurrencyTaxAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$exchangeRate(), false);
                String realmGet$creditNoteNumber = object.realmGet$creditNoteNumber();
                if (realmGet$creditNoteNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$creditNoteNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
                }
                // Primitive flags such as editable and sent are always written, so an update can
                // turn a stored true into false.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, object.realmGet$editable(), false);
                String realmGet$status = object.realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
                }
                String realmGet$reference = object.realmGet$reference();
                if (realmGet$reference != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$reference, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
                }
                // date is a String and is stored as text, unlike creationDate and updateDate,
                // which are stored as timestamps.
                String realmGet$date = object.realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
                }
                String realmGet$notes = object.realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$notes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
                }
                String realmGet$termsAndConditions = object.realmGet$termsAndConditions();
                if (realmGet$termsAndConditions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, realmGet$termsAndConditions, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.y, rowIndex, object.realmGet$sent(), false);
                // Wraps the stored list in column z of this row. Its size decides how the object's
                // list is written below.
                OsList creditNoteLinesOsList = new OsList(table.l(rowIndex), columnInfo.z);
                RealmList<RealmInvoiceLine> creditNoteLinesList = object.realmGet$creditNoteLines();
                // If the object's list is non-null and has as many entries as the stored one, each
                // position is overwritten in place; otherwise the stored list is cleared and
                // refilled. For example, stored 3 and object 2 clears the list and then appends 2.
                // Stored 2 and object 2 replaces positions 0 and 1. A null list clears it. Both
                // empty runs the loop zero times.
                if (creditNoteLinesList != null && creditNoteLinesList.size() == creditNoteLinesOsList.c()) {
                    // Lists of equal length are written entry by entry
                    int size = creditNoteLinesList.size();
                    // The header has no increment. i moves on only through the value b0_2.a
                    // returns, so that return value is what ends the loop.
                    for (int i = 0; i < size; ) {
                        RealmInvoiceLine linkedObject = creditNoteLinesList.get(i);
                        // A line already in the cache reuses its row. Otherwise k2_2.e is called
                        // with the same cache, and its returned value becomes the row linked at
                        // position i.
                        Long cachedLink = cache.get(linkedObject);
                        if (cachedLink == null) {
                            cachedLink = k2_2.e(realm, linkedObject, cache);
                        }
                        i = b0_2.a(cachedLink, creditNoteLinesOsList, i, i, 1);
                    }
                } else {
                    // Build this list from scratch.
                    OsList.nativeRemoveAll(creditNoteLinesOsList.u);
                    // A null list leaves the stored list empty after the clear above, just as an
                    // empty list would.
                    if (creditNoteLinesList != null) {
                        for (RealmInvoiceLine creditNoteLinesItem : creditNoteLinesList) {
                            Long cachedLink = cache.get(creditNoteLinesItem);
                            if (cachedLink == null) {
                                cachedLink = k2_2.e(realm, creditNoteLinesItem, cache);
                            }
                            // Rows are appended in the object's iteration order, so the stored
                            // order matches the object's list.
                            OsList.nativeAddRow(creditNoteLinesOsList.u, cachedLink);
                        }
                    }
                }
                // The contact link reuses a cached row when there is one, and otherwise takes the
                // value from f1_2.e. A null contact removes the link rather than leaving an
                // earlier one on an updated row.
                RealmContact contactObj = object.realmGet$contact();
                if (contactObj != null) {
                    Long cachecontact = cache.get(contactObj);
                    if (cachecontact == null) {
                        cachecontact = f1_2.e(realm, contactObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.A, rowIndex, cachecontact, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.A, rowIndex);
                }
                // The same rule as for creditNoteLines: overwrite in place when the lengths match,
                // rebuild otherwise. It applies here to column B, with y1_2.e supplying rows for
                // uncached entries.
                OsList taxAnalysisOsList = new OsList(table.l(rowIndex), columnInfo.B);
                RealmList<RealmTaxAnalysis> taxAnalysisList = object.realmGet$taxAnalysis();
                if (taxAnalysisList != null && taxAnalysisList.size() == taxAnalysisOsList.c()) {
                    // Lists of equal length are written entry by entry
                    int size = taxAnalysisList.size();
                    for (int i = 0; i < size; ) {
                        RealmTaxAnalysis linkedObject = taxAnalysisList.get(i);
                        Long cachedLink = cache.get(linkedObject);
                        if (cachedLink == null) {
                            cachedLink = y1_2.e(realm, linkedObject, cache);
                        }
                        i = b0_2.a(cachedLink, taxAnalysisOsList, i, i, 1);
                    }
                } else {
                    // Build this list from scratch.
                    OsList.nativeRemoveAll(taxAnalysisOsList.u);
                    if (taxAnalysisList != null) {
                        for (RealmTaxAnalysis taxAnalysisItem : taxAnalysisList) {
                            Long cachedLink = cache.get(taxAnalysisItem);
                            if (cachedLink == null) {
                                cachedLink = y1_2.e(realm, taxAnalysisItem, cache);
                            }
                            OsList.nativeAddRow(taxAnalysisOsList.u, cachedLink);
                        }
                    }
                }
                // The withholding rate and amount are primitive doubles, written as is. Neither is
                // computed from the other here.
                Table.nativeSetDouble(tableNativePtr, columnInfo.C, rowIndex, object.realmGet$withholdingTaxRate(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.D, rowIndex, object.realmGet$withholdingTaxAmount(), false);
                // mainAddress and deliveryAddress go through w0_2.e separately with the same
                // cache. Each checks the cache first, so an address object shared by both can
                // resolve to one row if the first write recorded it.
                RealmAddress mainAddressObj = object.realmGet$mainAddress();
                if (mainAddressObj != null) {
                    Long cachemainAddress = cache.get(mainAddressObj);
                    if (cachemainAddress == null) {
                        cachemainAddress = w0_2.e(realm, mainAddressObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.E, rowIndex, cachemainAddress, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.E, rowIndex);
                }
                RealmAddress deliveryAddressObj = object.realmGet$deliveryAddress();
                if (deliveryAddressObj != null) {
                    Long cachedeliveryAddress = cache.get(deliveryAddressObj);
                    if (cachedeliveryAddress == null) {
                        cachedeliveryAddress = w0_2.e(realm, deliveryAddressObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.F, rowIndex, cachedeliveryAddress, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.F, rowIndex);
                }
                // Outstanding amounts, in document and base currency, are copied as given, with no
                // check against the totals written above.
                Table.nativeSetDouble(tableNativePtr, columnInfo.G, rowIndex, object.realmGet$amountOutstanding(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.H, rowIndex, object.realmGet$baseCurrencyAmountOutstanding(), false);
                String realmGet$taxCalculationMethod = object.realmGet$taxCalculationMethod();
                if (realmGet$taxCalculationMethod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, realmGet$taxCalculationMethod, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
                }
                String realmGet$vendorReference = object.realmGet$vendorReference();
                if (realmGet$vendorReference != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$vendorReference, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
                }
                // disputed and importer are primitive flags and always overwrite the stored
                // values.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.K, rowIndex, object.realmGet$disputed(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.L, rowIndex, object.realmGet$importer(), false);
                // Boxed Boolean and Double getters may return null, which is stored as null. A
                // non-null value is unboxed, so Boolean.TRUE is stored as true and a Double of
                // 20.0 as 20.0.
                Boolean realmGet$isCis = object.realmGet$isCis();
                if (realmGet$isCis != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.M, rowIndex, realmGet$isCis, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.M, rowIndex, false);
                }
                Double realmGet$cisApplicableAmount = object.realmGet$cisApplicableAmount();
                if (realmGet$cisApplicableAmount != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.N, rowIndex, realmGet$cisApplicableAmount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.N, rowIndex, false);
                }
                // The base-currency CIS amounts are nullable independently of the
                // document-currency ones. Either can be null while the other holds a value.
                Double realmGet$baseCurrencyCisApplicableAmount = object.realmGet$baseCurrencyCisApplicableAmount();
                if (realmGet$baseCurrencyCisApplicableAmount != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.O, rowIndex, realmGet$baseCurrencyCisApplicableAmount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.O, rowIndex, false);
                }
                Double realmGet$totalAfterCisDeduction = object.realmGet$totalAfterCisDeduction();
                if (realmGet$totalAfterCisDeduction != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.P, rowIndex, realmGet$totalAfterCisDeduction, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.P, rowIndex, false);
                }
                Double realmGet$baseCurrencyAfterCisDeduction = object.realmGet$baseCurrencyAfterCisDeduction();
                if (realmGet$baseCurrencyAfterCisDeduction != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.Q, rowIndex, realmGet$baseCurrencyAfterCisDeduction, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Q, rowIndex, false);
                }
                Boolean realmGet$hasCisLabour = object.realmGet$hasCisLabour();
                if (realmGet$hasCisLabour != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.R, rowIndex, realmGet$hasCisLabour, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.R, rowIndex, false);
                }
                Boolean realmGet$hasCisMaterials = object.realmGet$hasCisMaterials();
                if (realmGet$hasCisMaterials != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.S, rowIndex, realmGet$hasCisMaterials, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.S, rowIndex, false);
                }
                // postponedAccounting and vatExemptConsignment are primitive flags, so they have
                // no null state and are always overwritten.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.T, rowIndex, object.realmGet$postponedAccounting(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.U, rowIndex, object.realmGet$vatExemptConsignment(), false);
                // The shipping tax rate is a single link, resolved through the cache or o4_2.e. A
                // null value removes any earlier link.
                RealmTaxRate shippingTaxRateObj = object.realmGet$shippingTaxRate();
                if (shippingTaxRateObj != null) {
                    Long cacheshippingTaxRate = cache.get(shippingTaxRateObj);
                    if (cacheshippingTaxRate == null) {
                        cacheshippingTaxRate = o4_2.e(realm, shippingTaxRateObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.V, rowIndex, cacheshippingTaxRate, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.V, rowIndex);
                }
                // The six shipping amounts are primitive doubles written as given, so an update
                // replaces all of them.
                Table.nativeSetDouble(tableNativePtr, columnInfo.W, rowIndex, object.realmGet$shippingTotalAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.X, rowIndex, object.realmGet$shippingNetAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.Y, rowIndex, object.realmGet$shippingTaxAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.Z, rowIndex, object.realmGet$baseCurrencyShippingTotalAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.a0, rowIndex, object.realmGet$baseCurrencyShippingNetAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.b0, rowIndex, object.realmGet$baseCurrencyShippingTaxAmount(), false);
                // originalInvoiceDate is a String stored as text, not converted to a timestamp.
                String realmGet$originalInvoiceDate = object.realmGet$originalInvoiceDate();
                if (realmGet$originalInvoiceDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.c0, rowIndex, realmGet$originalInvoiceDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.c0, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.d0, rowIndex, object.realmGet$domesticReverseCharge(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.e0, rowIndex, object.realmGet$isAttachedCreditNote(), false);
                // attachedInvoiceId is stored as text, not as a link. No row is looked up or
                // cached for it.
                String realmGet$attachedInvoiceId = object.realmGet$attachedInvoiceId();
                if (realmGet$attachedInvoiceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f0, rowIndex, realmGet$attachedInvoiceId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f0, rowIndex, false);
                }
            }
        } else if (clazz.equals(RealmTransactionType.class)) {
            // Only id, sync and the two dates are written for this class, with the same cache,
            // proxy and key-lookup rules as the credit-note branch. There are no links or lists,
            // so the cache serves only the skip check and the per-row record.
            OsObjectSchemaInfo schemaInfo = e5_2.w;
            Table table = realm.E.j(RealmTransactionType.class);
            long tableNativePtr = table.u;
            RealmSchema schema = realm.E;
            schema.a();
            // The column info is cast to e5_2.a_2. Of its fields, e serves the key lookup, and f,
            // g and h take sync and the two dates.
            e5_2.a_2 columnInfo = (e5_2.a_2) schema.f.a(RealmTransactionType.class);
            long primaryKeyColumnIndex = columnInfo.e;
            while (iterator.hasNext()) {
                RealmTransactionType object = (RealmTransactionType) iterator.next();
                if (cache.containsKey(object)) {
                    continue;
                }
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.b().e != null && proxy.b().e.w.c.equals(realm.w.c)) {
                        cache.put(object, proxy.b().c.H());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = primaryKeyValue != null ? Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue) : Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
                // Same rule as in the credit-note branch: a missing key creates the row, and an
                // existing one is updated in place.
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
                }
                // As above, the row is recorded before its fields are set.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sync(), false);
                Date realmGet$creationDate = object.realmGet$creationDate();
                if (realmGet$creationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.g, rowIndex, realmGet$creationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                Date realmGet$updateDate = object.realmGet$updateDate();
                if (realmGet$updateDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, rowIndex, realmGet$updateDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
            }
        } else if (clazz.equals(RealmAttachment.class)) {
            // A delegated class's iterator method receives the iterator already past the first
            // element, so it sees only the remaining elements. The cache it receives may already
            // hold rows from the first element's write.
            u0_2.e(realm, iterator, cache);
        } else if (clazz.equals(RealmLedgerAccount.class)) {
            w4_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmCorrectiveSalesInvoice.class)) {
            // For each delegated class, the iterator call is the method letter after the one used
            // for the single-object call on the same helper, either d then e or e then f.
            e2_2.e(realm, iterator, cache);
        } else if (clazz.equals(RealmEuSalesDescription.class)) {
            // Written inline: id, sync, both dates and displayAs. The key, cache and proxy rules
            // are those of the RealmTransactionType branch, plus one nullable string that null
            // clears.
            OsObjectSchemaInfo schemaInfo = i2_2.w;
            Table table = realm.E.j(RealmEuSalesDescription.class);
            long tableNativePtr = table.u;
            RealmSchema schema = realm.E;
            schema.a();
            // The column info is cast to i2_2.a_2. Field i is the column that takes displayAs.
            i2_2.a_2 columnInfo = (i2_2.a_2) schema.f.a(RealmEuSalesDescription.class);
            long primaryKeyColumnIndex = columnInfo.e;
            while (iterator.hasNext()) {
                RealmEuSalesDescription object = (RealmEuSalesDescription) iterator.next();
                if (cache.containsKey(object)) {
                    continue;
                }
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.b().e != null && proxy.b().e.w.c.equals(realm.w.c)) {
                        cache.put(object, proxy.b().c.H());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = primaryKeyValue != null ? Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue) : Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sync(), false);
                Date realmGet$creationDate = object.realmGet$creationDate();
                if (realmGet$creationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.g, rowIndex, realmGet$creationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                Date realmGet$updateDate = object.realmGet$updateDate();
                if (realmGet$updateDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, rowIndex, realmGet$updateDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                String realmGet$displayAs = object.realmGet$displayAs();
                if (realmGet$displayAs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$displayAs, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
            }
        } else if (clazz.equals(RealmContactAllocation.class)) {
            g5_2.e(realm, iterator, cache);
        } else if (clazz.equals(RealmInvoiceSettings.class)) {
            w3_2.e(realm, iterator, cache);
        } else if (clazz.equals(RealmPurchaseInvoice.class)) {
            m2_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmSubTaxRate.class)) {
            i4_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmTaxRate.class)) {
            // RealmTaxRate batches use o4_2.f, while a single tax rate linked from a credit note
            // above goes through o4_2.e with the same cache.
            o4_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmBusiness.class)) {
            m3_2.e(realm, iterator, cache);
        } else if (clazz.equals(RealmCisTaxRate.class)) {
            o3_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmTaxAnalysis.class)) {
            // RealmTaxAnalysis batches use y1_2.f. The credit-note branch above writes individual
            // entries of its tax-analysis list through y1_2.e.
            y1_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmSubscription.class)) {
            c4_2.e(realm, iterator, cache);
        } else if (clazz.equals(RealmJournalCode.class)) {
            s0_2.e(realm, iterator, cache);
        } else if (clazz.equals(RealmPaymentMethod.class)) {
            a5_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmServiceRateType.class)) {
            g3_2.e(realm, iterator, cache);
        } else if (clazz.equals(RealmTaxProfileCA.class)) {
            k4_2.e(realm, iterator, cache);
        } else if (clazz.equals(RealmEuGoodsServicesType.class)) {
            g2_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmSalesPriceType.class)) {
            c3_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmUserPermissions.class)) {
            q3_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmTalreLia.class)) {
            i5_2.e(realm, iterator, cache);
        } else if (clazz.equals(RealmEmailSettings.class)) {
            w1_2.e(realm, iterator, cache);
        } else if (clazz.equals(RealmInvoiceLine.class)) {
            // RealmInvoiceLine batches use k2_2.f. Lines inside a credit note's list are written
            // one at a time through k2_2.e.
            k2_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmCisSettings.class)) {
            c1_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmAddressType.class)) {
            a1_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmDeductionRate.class)) {
            j1_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmCacheTimestamps.class)) {
            e4_2.e(realm, iterator, cache);
        } else if (clazz.equals(RealmAddressRegionTaxes.class)) {
            g4_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmSalesInvoice.class)) {
            o2_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmCountry.class)) {
            n1_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmAddress.class)) {
            // RealmAddress batches use w0_2.f, whereas the main and delivery address links above
            // each call w0_2.e.
            w0_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmBusinessCisSettings.class)) {
            k3_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmLedgerAccountType.class)) {
            y4_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmAllocatedArtefact.class)) {
            u4_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmAccount.class)) {
            o0_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmCountryGroup.class)) {
            l1_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmPrintStatements.class)) {
            a4_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmSalesPrice.class)) {
            a3_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmPrintContactDetails.class)) {
            y3_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmPaymentOnAccount.class)) {
            m5_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmPaymentLine.class)) {
            k5_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmSalesQuoteEstimate.class)) {
            u2_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmSalesCreditNote.class)) {
            s1_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmAccountType.class)) {
            q0_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmServiceRate.class)) {
            e3_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmCorrectiveReason.class)) {
            c2_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmProduct.class)) {
            y2_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmTaxReturnFrequency.class)) {
            q4_2.e(realm, iterator, cache);
        } else if (clazz.equals(RealmContactType.class)) {
            h1_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmPurchaseQuickEntry.class)) {
            q2_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmBooleanPreference.class)) {
            w2_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmTransaction.class)) {
            c5_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmService.class)) {
            i3_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmFinancialSettings.class)) {
            u3_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmTaxRatePercentage.class)) {
            m4_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmTaxScheme.class)) {
            s4_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmAddressRegion.class)) {
            y0_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmBusinessSettings.class)) {
            s3_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmEmailDefaultMessage.class)) {
            u1_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmContact.class)) {
            // RealmContact batches use f1_2.f. A single contact linked from a credit note above
            // goes through f1_2.e with the same cache.
            f1_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmCorrectivePurchaseInvoice.class)) {
            a2_2.f(realm, iterator, cache);
        } else if (clazz.equals(RealmSalesQuickEntry.class)) {
            s2_2.f(realm, iterator, cache);
        } else {
            // A class reaches this throw only if it is missing from this chain. Since the chain
            // lists the same classes as the first, such a class has already thrown at the first
            // chain.
            throw getMissingProxyClassException(clazz);
        }
    }
}

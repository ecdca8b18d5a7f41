/*
 * Builds unmanaged copies of stored model objects, choosing the copy routine by the model class
 * taken from the superclass of the object passed in. For many classes the work goes to the
 * matching generated proxy's static createDetachedCopy, called with currentDepth 0. For a set of
 * classes the fields are copied inline here instead. Every route passes the caller's cache map on,
 * from source objects to CacheData records holding a copy and the depth it was made at, so a
 * linked object reached twice can map to one copy. In the inline branches, lists are followed only
 * when maxDepth is above 0, and a negative maxDepth yields null.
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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Marked as a Realm module; as a RealmProxyMediator subclass it gives the runtime one dispatch
 * point that maps each model class of this module to its generated proxy code.
 */
@RealmModule
class RealmMainModuleMediator extends RealmProxyMediator {

    // Copies a model object into a new unmanaged instance, following its references down to maxDepth levels.
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The lookup relies on realmObject being a generated proxy subclass, so that its
        // superclass is the model class tested by the equals checks below. Each check compares one
        // exact class, so a subclass of a listed model would not match and would reach the
        // exception at the end. The branches test mutually exclusive classes, so their order does
        // not change the result, only how many comparisons run first.
        Class clazz = realmObject.getClass().getSuperclass();
        // The first branch is tested through this flag rather than an inline equals call; apart
        // from that it behaves like the other inline branches.
        boolean isPurchaseCreditNote = clazz.equals(RealmPurchaseCreditNote.class);
        // Stays null when maxDepth is negative, because each inline branch only assigns it inside
        // its maxDepth >= 0 block; Class.cast(null) then returns null, so the caller gets null
        // rather than an exception for a negative depth.
        RealmObject detachedCopy = null;
        // Shared by all inline branches as a list loop counter. Each branch runs at most one loop
        // over it and then returns, so it always starts that loop at 0; a change that adds a
        // second loop over it in one branch, without resetting it, would skip elements.
        int index = 0;
        if (isPurchaseCreditNote) {
            // The cast to the model class gives the realmGet$ accessors of the proxy interface.
            // Assigning the model class to that interface type compiles only because the model
            // class implements it.
            com_zenvonor_accounting_documents_creditnote_entities_RealmPurchaseCreditNoteRealmProxyInterface object = (RealmPurchaseCreditNote) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zenvonor_accounting_documents_creditnote_entities_RealmPurchaseCreditNoteRealmProxy.expectedObjectSchemaInfo;
            // A negative maxDepth skips the whole copy, leaving detachedCopy null; a depth of 0
            // still copies the object's own plain fields and links, but its lists come out null.
            if (maxDepth >= 0) {
                // The cache is owned by the caller and shared with every nested proxy call in this
                // branch, so one cache should be used for a whole copy request to keep one copy
                // per source object.
                RealmObjectProxy.CacheData cachedObjectData = cache.get(object);
                RealmPurchaseCreditNote standardObject;
                // No earlier copy of this source object: a fresh unmanaged instance is made and
                // recorded with minDepth 0 before any link is followed, so nested copies that
                // reach this same object again can find it in the cache. The raw Map cast lets a
                // CacheData typed on the concrete class go into a map whose values are typed on
                // RealmModel.
                if (cachedObjectData == null) {
                    standardObject = new RealmPurchaseCreditNote();
                    ((Map) cache).put(object, new RealmObjectProxy.CacheData<>(0, standardObject));
                } else {
                    // A recorded minDepth of 0 or less means this object was already copied at the
                    // top depth with the full depth budget, so the cached instance is returned as
                    // it is, without copying fields again. For example, two calls with the same
                    // source and the same cache give back the same instance.
                    if (cachedObjectData.minDepth <= 0) {
                        detachedCopy = (RealmPurchaseCreditNote) cachedObjectData.object;
                        return (E) clazz.cast(detachedCopy);
                    }
                    // The object was copied earlier at a deeper level, for instance as a link at
                    // depth 1, and so with less depth budget. The same instance is reused and
                    // marked as depth 0, and the steps below overwrite its fields and lists so
                    // that it gets the full budget.
                    standardObject = (RealmPurchaseCreditNote) cachedObjectData.object;
                    cachedObjectData.minDepth = 0;
                }
                // Plain fields are copied one by one from the source getter to the setter of the
                // unmanaged instance; only the list and object links below go through the depth
                // rules and the cache.
                standardObject.realmSet$id(object.realmGet$id());
                standardObject.realmSet$sync(object.realmGet$sync());
                standardObject.realmSet$creationDate(object.realmGet$creationDate());
                standardObject.realmSet$updateDate(object.realmGet$updateDate());
                standardObject.realmSet$displayAs(object.realmGet$displayAs());
                standardObject.realmSet$totalAmount(object.realmGet$totalAmount());
                standardObject.realmSet$netAmount(object.realmGet$netAmount());
                standardObject.realmSet$taxAmount(object.realmGet$taxAmount());
                standardObject.realmSet$currencyCode(object.realmGet$currencyCode());
                standardObject.realmSet$baseCurrencyTotalAmount(object.realmGet$baseCurrencyTotalAmount());
                standardObject.realmSet$baseCurrencyNetAmount(object.realmGet$baseCurrencyNetAmount());
                standardObject.realmSet$baseCurrencyTaxAmount(object.realmGet$baseCurrencyTaxAmount());
                standardObject.realmSet$exchangeRate(object.realmGet$exchangeRate());
                standardObject.realmSet$creditNoteNumber(object.realmGet$creditNoteNumber());
                standardObject.realmSet$editable(object.realmGet$editable());
                standardObject.realmSet$status(object.realmGet$status());
                standardObject.realmSet$reference(object.realmGet$reference());
                standardObject.realmSet$date(object.realmGet$date());
                standardObject.realmSet$notes(object.realmGet$notes());
                standardObject.realmSet$termsAndConditions(object.realmGet$termsAndConditions());
                standardObject.realmSet$sent(object.realmGet$sent());
                // At maxDepth 0 the line list is not followed and the field is set to null, not to
                // an empty list, so code reading creditNoteLines on a depth-0 copy must allow for
                // null.
                if (maxDepth == 0) {
                    standardObject.realmSet$creditNoteLines(null);
                } else {
                    // The new unmanaged list is set on the copy before it is filled, and each
                    // element is copied by the invoice line proxy at currentDepth 1 with the same
                    // maxDepth and cache. With maxDepth 2, for example, the lines are copied at
                    // depth 1 and their own links can still reach depth 2.
                    RealmList<RealmInvoiceLine> managedList = object.realmGet$creditNoteLines();
                    RealmList<RealmInvoiceLine> unmanagedList = new RealmList<>();
                    standardObject.realmSet$creditNoteLines(unmanagedList);
                    // The size is read once before the loop, so the loop walks exactly the
                    // elements present when copying started.
                    int size = managedList.size();
                    for (int i = 0; i < size; i++) {
                        unmanagedList.add(com_zenvonor_accounting_documents_invoices_entities_RealmInvoiceLineRealmProxy.createDetachedCopy(managedList.get(i), 1, maxDepth, cache));
                    }
                }
                // Single links are not depth-checked here; the contact proxy receives currentDepth
                // 1 with the same maxDepth and cache, and what it returns for a null link or for a
                // depth past the limit is decided there.
                standardObject.realmSet$contact(com_zenvonor_accounting_contacts_entities_RealmContactRealmProxy.createDetachedCopy(object.realmGet$contact(), 1, maxDepth, cache));
                // Same rule as for the line list: no tax analysis list at depth 0, only null.
                if (maxDepth == 0) {
                    standardObject.realmSet$taxAnalysis(null);
                } else {
                    // This loop uses the method-wide index, which is still 0 here because the line
                    // loop above has its own counter i.
                    RealmList<RealmTaxAnalysis> managedList = object.realmGet$taxAnalysis();
                    RealmList<RealmTaxAnalysis> unmanagedList = new RealmList<>();
                    standardObject.realmSet$taxAnalysis(unmanagedList);
                    int size = managedList.size();
                    for (; index < size; index++) {
                        unmanagedList.add(com_zenvonor_accounting_documents_entities_RealmTaxAnalysisRealmProxy.createDetachedCopy(managedList.get(index), 1, maxDepth, cache));
                    }
                }
                // Plain rate and amount fields are copied as values, between the two linked
                // structures.
                standardObject.realmSet$withholdingTaxRate(object.realmGet$withholdingTaxRate());
                standardObject.realmSet$withholdingTaxAmount(object.realmGet$withholdingTaxAmount());
                // The main and delivery addresses are copied by separate calls that share the
                // cache, so if both links point to the same stored address the proxy can find the
                // copy already made for it.
                standardObject.realmSet$mainAddress(com_zenvonor_accounting_contacts_entities_RealmAddressRealmProxy.createDetachedCopy(object.realmGet$mainAddress(), 1, maxDepth, cache));
                standardObject.realmSet$deliveryAddress(com_zenvonor_accounting_contacts_entities_RealmAddressRealmProxy.createDetachedCopy(object.realmGet$deliveryAddress(), 1, maxDepth, cache));
                standardObject.realmSet$amountOutstanding(object.realmGet$amountOutstanding());
                standardObject.realmSet$baseCurrencyAmountOutstanding(object.realmGet$baseCurrencyAmountOutstanding());
                standardObject.realmSet$taxCalculationMethod(object.realmGet$taxCalculationMethod());
                standardObject.realmSet$vendorReference(object.realmGet$vendorReference());
                standardObject.realmSet$disputed(object.realmGet$disputed());
                standardObject.realmSet$importer(object.realmGet$importer());
                standardObject.realmSet$isCis(object.realmGet$isCis());
                standardObject.realmSet$cisApplicableAmount(object.realmGet$cisApplicableAmount());
                standardObject.realmSet$baseCurrencyCisApplicableAmount(object.realmGet$baseCurrencyCisApplicableAmount());
                standardObject.realmSet$totalAfterCisDeduction(object.realmGet$totalAfterCisDeduction());
                standardObject.realmSet$baseCurrencyAfterCisDeduction(object.realmGet$baseCurrencyAfterCisDeduction());
                standardObject.realmSet$hasCisLabour(object.realmGet$hasCisLabour());
                standardObject.realmSet$hasCisMaterials(object.realmGet$hasCisMaterials());
                standardObject.realmSet$postponedAccounting(object.realmGet$postponedAccounting());
                standardObject.realmSet$vatExemptConsignment(object.realmGet$vatExemptConsignment());
                // The shipping tax rate is a link, copied through the tax rate proxy at
                // currentDepth 1; the shipping amount fields after it are plain values.
                standardObject.realmSet$shippingTaxRate(com_zenvonor_accounting_taxes_entities_RealmTaxRateRealmProxy.createDetachedCopy(object.realmGet$shippingTaxRate(), 1, maxDepth, cache));
                standardObject.realmSet$shippingTotalAmount(object.realmGet$shippingTotalAmount());
                standardObject.realmSet$shippingNetAmount(object.realmGet$shippingNetAmount());
                standardObject.realmSet$shippingTaxAmount(object.realmGet$shippingTaxAmount());
                standardObject.realmSet$baseCurrencyShippingTotalAmount(object.realmGet$baseCurrencyShippingTotalAmount());
                standardObject.realmSet$baseCurrencyShippingNetAmount(object.realmGet$baseCurrencyShippingNetAmount());
                standardObject.realmSet$baseCurrencyShippingTaxAmount(object.realmGet$baseCurrencyShippingTaxAmount());
                standardObject.realmSet$originalInvoiceDate(object.realmGet$originalInvoiceDate());
                standardObject.realmSet$domesticReverseCharge(object.realmGet$domesticReverseCharge());
                // The attached invoice is kept as a plain id value, so no link is followed for it
                // and it does not use the depth budget.
                standardObject.realmSet$isAttachedCreditNote(object.realmGet$isAttachedCreditNote());
                standardObject.realmSet$attachedInvoiceId(object.realmGet$attachedInvoiceId());
                detachedCopy = standardObject;
            }
            // Class.cast checks the copy against the model class before the unchecked cast to E.
            return (E) clazz.cast(detachedCopy);
        }
        // This type has only id, sync and the two dates, with no lists or links, so maxDepth only
        // decides whether a copy is made at all. Here detachedCopy is assigned right after the
        // instance is chosen, before the fields are set; the result is the same instance either
        // way.
        if (clazz.equals(RealmTransactionType.class)) {
            com_zenvonor_accounting_transactions_entities_RealmTransactionTypeRealmProxyInterface object = (RealmTransactionType) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zenvonor_accounting_transactions_entities_RealmTransactionTypeRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                // The same cache rules apply as in the first branch: a new entry at minDepth 0, an
                // early return when the recorded depth is already 0 or less, otherwise reuse of
                // the instance and a refresh.
                RealmObjectProxy.CacheData cachedObjectData = cache.get(object);
                RealmTransactionType standardObject;
                if (cachedObjectData == null) {
                    standardObject = new RealmTransactionType();
                    ((Map) cache).put(object, new RealmObjectProxy.CacheData<>(0, standardObject));
                    detachedCopy = standardObject;
                } else {
                    if (cachedObjectData.minDepth <= 0) {
                        detachedCopy = (RealmTransactionType) cachedObjectData.object;
                        return (E) clazz.cast(detachedCopy);
                    }
                    standardObject = (RealmTransactionType) cachedObjectData.object;
                    cachedObjectData.minDepth = 0;
                    detachedCopy = standardObject;
                }
                standardObject.realmSet$id(object.realmGet$id());
                standardObject.realmSet$sync(object.realmGet$sync());
                standardObject.realmSet$creationDate(object.realmGet$creationDate());
                standardObject.realmSet$updateDate(object.realmGet$updateDate());
            }
            return (E) clazz.cast(detachedCopy);
        }
        // Attachments hold only plain fields, from ids and dates to file details, so no depth or
        // cache lookups happen past the entry for the attachment itself.
        if (clazz.equals(RealmAttachment.class)) {
            com_zenvonor_accounting_attachments_entities_RealmAttachmentRealmProxyInterface object = (RealmAttachment) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zenvonor_accounting_attachments_entities_RealmAttachmentRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData cachedObjectData = cache.get(object);
                RealmAttachment standardObject;
                if (cachedObjectData == null) {
                    standardObject = new RealmAttachment();
                    ((Map) cache).put(object, new RealmObjectProxy.CacheData<>(0, standardObject));
                    detachedCopy = standardObject;
                } else {
                    if (cachedObjectData.minDepth <= 0) {
                        detachedCopy = (RealmAttachment) cachedObjectData.object;
                        return (E) clazz.cast(detachedCopy);
                    }
                    standardObject = (RealmAttachment) cachedObjectData.object;
                    cachedObjectData.minDepth = 0;
                    detachedCopy = standardObject;
                }
                standardObject.realmSet$id(object.realmGet$id());
                standardObject.realmSet$sync(object.realmGet$sync());
                standardObject.realmSet$creationDate(object.realmGet$creationDate());
                standardObject.realmSet$updateDate(object.realmGet$updateDate());
                // The context id, the transaction id and the context type id are copied as raw
                // values, not as links, so they do not pull any related object into the copy.
                standardObject.realmSet$contextId(object.realmGet$contextId());
                standardObject.realmSet$description(object.realmGet$description());
                standardObject.realmSet$mimeType(object.realmGet$mimeType());
                standardObject.realmSet$fileSize(object.realmGet$fileSize());
                standardObject.realmSet$fileName(object.realmGet$fileName());
                standardObject.realmSet$fileExtension(object.realmGet$fileExtension());
                standardObject.realmSet$uri(object.realmGet$uri());
                standardObject.realmSet$url(object.realmGet$url());
                standardObject.realmSet$tmpFile(object.realmGet$tmpFile());
                standardObject.realmSet$transactionId(object.realmGet$transactionId());
                standardObject.realmSet$contextTypeId(object.realmGet$contextTypeId());
                standardObject.realmSet$isPublic(object.realmGet$isPublic());
            }
            return (E) clazz.cast(detachedCopy);
        }
        // Delegating branch: the ledger account proxy does the whole copy itself, starting at
        // currentDepth 0 with the caller's maxDepth and cache. Each such branch returns whatever
        // that proxy gives back, cast to the model class.
        if (clazz.equals(RealmLedgerAccount.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_transactions_entities_RealmLedgerAccountRealmProxy.createDetachedCopy((RealmLedgerAccount) realmObject, 0, maxDepth, cache));
        }
        // Inline copy of a corrective sales invoice, built the same way as the purchase credit
        // note branch: the cache entry comes first, then plain fields, then the two lists, which
        // are null at depth 0, and the single links copied at depth 1.
        if (clazz.equals(RealmCorrectiveSalesInvoice.class)) {
            com_zenvonor_accounting_documents_invoices_entities_RealmCorrectiveSalesInvoiceRealmProxyInterface object = (RealmCorrectiveSalesInvoice) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zenvonor_accounting_documents_invoices_entities_RealmCorrectiveSalesInvoiceRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData cachedObjectData = cache.get(object);
                RealmCorrectiveSalesInvoice standardObject;
                if (cachedObjectData == null) {
                    standardObject = new RealmCorrectiveSalesInvoice();
                    ((Map) cache).put(object, new RealmObjectProxy.CacheData<>(0, standardObject));
                } else {
                    if (cachedObjectData.minDepth <= 0) {
                        detachedCopy = (RealmCorrectiveSalesInvoice) cachedObjectData.object;
                        return (E) clazz.cast(detachedCopy);
                    }
                    standardObject = (RealmCorrectiveSalesInvoice) cachedObjectData.object;
                    cachedObjectData.minDepth = 0;
                }
                // The field order follows no dependency; each setter only stores a value on the
                // unmanaged instance, so the order can change without effect.
                standardObject.realmSet$id(object.realmGet$id());
                standardObject.realmSet$sync(object.realmGet$sync());
                standardObject.realmSet$creationDate(object.realmGet$creationDate());
                standardObject.realmSet$updateDate(object.realmGet$updateDate());
                standardObject.realmSet$displayAs(object.realmGet$displayAs());
                standardObject.realmSet$editable(object.realmGet$editable());
                standardObject.realmSet$status(object.realmGet$status());
                standardObject.realmSet$totalAmount(object.realmGet$totalAmount());
                standardObject.realmSet$netAmount(object.realmGet$netAmount());
                standardObject.realmSet$taxAmount(object.realmGet$taxAmount());
                standardObject.realmSet$amountOutstanding(object.realmGet$amountOutstanding());
                standardObject.realmSet$currencyCode(object.realmGet$currencyCode());
                standardObject.realmSet$baseCurrencyTotalAmount(object.realmGet$baseCurrencyTotalAmount());
                standardObject.realmSet$baseCurrencyNetAmount(object.realmGet$baseCurrencyNetAmount());
                standardObject.realmSet$baseCurrencyTaxAmount(object.realmGet$baseCurrencyTaxAmount());
                standardObject.realmSet$baseCurrencyAmountOutstanding(object.realmGet$baseCurrencyAmountOutstanding());
                standardObject.realmSet$currencyCharge(object.realmGet$currencyCharge());
                standardObject.realmSet$exchangeRate(object.realmGet$exchangeRate());
                standardObject.realmSet$invoiceNumber(object.realmGet$invoiceNumber());
                standardObject.realmSet$reference(object.realmGet$reference());
                standardObject.realmSet$date(object.realmGet$date());
                standardObject.realmSet$dueDate(object.realmGet$dueDate());
                standardObject.realmSet$notes(object.realmGet$notes());
                standardObject.realmSet$termsAndConditions(object.realmGet$termsAndConditions());
                standardObject.realmSet$sent(object.realmGet$sent());
                // The invoice line list follows the rule of the credit note branch: null at
                // maxDepth 0, otherwise a new list of copies made at depth 1.
                if (maxDepth == 0) {
                    standardObject.realmSet$invoiceLines(null);
                } else {
                    RealmList<RealmInvoiceLine> managedList = object.realmGet$invoiceLines();
                    RealmList<RealmInvoiceLine> unmanagedList = new RealmList<>();
                    standardObject.realmSet$invoiceLines(unmanagedList);
                    int size = managedList.size();
                    for (int i = 0; i < size; i++) {
                        unmanagedList.add(com_zenvonor_accounting_documents_invoices_entities_RealmInvoiceLineRealmProxy.createDetachedCopy(managedList.get(i), 1, maxDepth, cache));
                    }
                }
                standardObject.realmSet$contact(com_zenvonor_accounting_contacts_entities_RealmContactRealmProxy.createDetachedCopy(object.realmGet$contact(), 1, maxDepth, cache));
                if (maxDepth == 0) {
                    standardObject.realmSet$taxAnalysis(null);
                } else {
                    RealmList<RealmTaxAnalysis> managedList = object.realmGet$taxAnalysis();
                    RealmList<RealmTaxAnalysis> unmanagedList = new RealmList<>();
                    standardObject.realmSet$taxAnalysis(unmanagedList);
                    int size = managedList.size();
                    // This loop again starts index at 0, since no earlier loop in this branch
                    // touched it.
                    for (; index < size; index++) {
                        unmanagedList.add(com_zenvonor_accounting_documents_entities_RealmTaxAnalysisRealmProxy.createDetachedCopy(managedList.get(index), 1, maxDepth, cache));
                    }
                }
                standardObject.realmSet$withholdingTaxRate(object.realmGet$withholdingTaxRate());
                standardObject.realmSet$withholdingTaxAmount(object.realmGet$withholdingTaxAmount());
                standardObject.realmSet$taxCalculationMethod(object.realmGet$taxCalculationMethod());
                standardObject.realmSet$deliveryPerformanceDate(object.realmGet$deliveryPerformanceDate());
                standardObject.realmSet$mainAddress(com_zenvonor_accounting_contacts_entities_RealmAddressRealmProxy.createDetachedCopy(object.realmGet$mainAddress(), 1, maxDepth, cache));
                standardObject.realmSet$deliveryAddress(com_zenvonor_accounting_contacts_entities_RealmAddressRealmProxy.createDetachedCopy(object.realmGet$deliveryAddress(), 1, maxDepth, cache));
                // The corrective reason and the original invoice are links. The original sales
                // invoice is copied through its own proxy one level down, so with maxDepth 1, for
                // example, that invoice sits at the limit and its own lists are left to that
                // proxy's depth rules.
                standardObject.realmSet$reason(com_zenvonor_accounting_documents_invoices_entities_RealmCorrectiveReasonRealmProxy.createDetachedCopy(object.realmGet$reason(), 1, maxDepth, cache));
                standardObject.realmSet$originalInvoice(com_zenvonor_accounting_documents_invoices_entities_RealmSalesInvoiceRealmProxy.createDetachedCopy(object.realmGet$originalInvoice(), 1, maxDepth, cache));
                // The original invoice number and date are also kept as plain values, so they
                // reach the copy even when the originalInvoice link above is cut by depth.
                standardObject.realmSet$originalInvoiceNumber(object.realmGet$originalInvoiceNumber());
                standardObject.realmSet$originalInvoiceDate(object.realmGet$originalInvoiceDate());
                standardObject.realmSet$details(object.realmGet$details());
                standardObject.realmSet$endDate(object.realmGet$endDate());
                standardObject.realmSet$voidReason(object.realmGet$voidReason());
                standardObject.realmSet$shippingTaxRate(com_zenvonor_accounting_taxes_entities_RealmTaxRateRealmProxy.createDetachedCopy(object.realmGet$shippingTaxRate(), 1, maxDepth, cache));
                standardObject.realmSet$shippingTotalAmount(object.realmGet$shippingTotalAmount());
                standardObject.realmSet$shippingNetAmount(object.realmGet$shippingNetAmount());
                standardObject.realmSet$shippingTaxAmount(object.realmGet$shippingTaxAmount());
                standardObject.realmSet$baseCurrencyShippingTotalAmount(object.realmGet$baseCurrencyShippingTotalAmount());
                standardObject.realmSet$baseCurrencyShippingNetAmount(object.realmGet$baseCurrencyShippingNetAmount());
                standardObject.realmSet$baseCurrencyShippingTaxAmount(object.realmGet$baseCurrencyShippingTaxAmount());
                standardObject.realmSet$destinationVatRateInUse(object.realmGet$destinationVatRateInUse());
                detachedCopy = standardObject;
            }
            return (E) clazz.cast(detachedCopy);
        }
        // Delegating branch: the whole copy, including the depth rules and the cache handling, is
        // done by the matching proxy, starting at currentDepth 0.
        if (clazz.equals(RealmEuSalesDescription.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_documents_invoices_entities_RealmEuSalesDescriptionRealmProxy.createDetachedCopy((RealmEuSalesDescription) realmObject, 0, maxDepth, cache));
        }
        // Contact allocations copy a contact link and a list of allocated artefacts; the list is
        // null at depth 0, and each artefact is otherwise copied at depth 1 through its own proxy.
        if (clazz.equals(RealmContactAllocation.class)) {
            com_zenvonor_accounting_transactions_payment_entities_RealmContactAllocationRealmProxyInterface object = (RealmContactAllocation) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zenvonor_accounting_transactions_payment_entities_RealmContactAllocationRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData cachedObjectData = cache.get(object);
                RealmContactAllocation standardObject;
                if (cachedObjectData == null) {
                    standardObject = new RealmContactAllocation();
                    ((Map) cache).put(object, new RealmObjectProxy.CacheData<>(0, standardObject));
                } else {
                    if (cachedObjectData.minDepth <= 0) {
                        detachedCopy = (RealmContactAllocation) cachedObjectData.object;
                        return (E) clazz.cast(detachedCopy);
                    }
                    standardObject = (RealmContactAllocation) cachedObjectData.object;
                    cachedObjectData.minDepth = 0;
                }
                standardObject.realmSet$id(object.realmGet$id());
                standardObject.realmSet$sync(object.realmGet$sync());
                standardObject.realmSet$displayAs(object.realmGet$displayAs());
                standardObject.realmSet$creationDate(object.realmGet$creationDate());
                standardObject.realmSet$updateDate(object.realmGet$updateDate());
                // The transaction type is copied through its setter as a value, not through the
                // transaction type proxy, so no cache entry is made for it here.
                standardObject.realmSet$transactionType(object.realmGet$transactionType());
                standardObject.realmSet$date(object.realmGet$date());
                standardObject.realmSet$contact(com_zenvonor_accounting_contacts_entities_RealmContactRealmProxy.createDetachedCopy(object.realmGet$contact(), 1, maxDepth, cache));
                if (maxDepth == 0) {
                    standardObject.realmSet$allocatedArtefacts(null);
                } else {
                    RealmList<RealmAllocatedArtefact> managedList = object.realmGet$allocatedArtefacts();
                    RealmList<RealmAllocatedArtefact> unmanagedList = new RealmList<>();
                    standardObject.realmSet$allocatedArtefacts(unmanagedList);
                    int size = managedList.size();
                    for (; index < size; index++) {
                        unmanagedList.add(com_zenvonor_accounting_transactions_entities_RealmAllocatedArtefactRealmProxy.createDetachedCopy(managedList.get(index), 1, maxDepth, cache));
                    }
                }
                detachedCopy = standardObject;
            }
            return (E) clazz.cast(detachedCopy);
        }
        // Invoice settings hold mostly plain terms, notes and day counts, plus two links to print
        // settings. Here detachedCopy is assigned before minDepth is lowered in the refresh path;
        // the order makes no difference because both act on the same cached instance.
        if (clazz.equals(RealmInvoiceSettings.class)) {
            com_zenvonor_accounting_settings_entities_RealmInvoiceSettingsRealmProxyInterface object = (RealmInvoiceSettings) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zenvonor_accounting_settings_entities_RealmInvoiceSettingsRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData cachedObjectData = cache.get(object);
                RealmInvoiceSettings standardObject;
                if (cachedObjectData == null) {
                    standardObject = new RealmInvoiceSettings();
                    ((Map) cache).put(object, new RealmObjectProxy.CacheData<>(0, standardObject));
                    detachedCopy = standardObject;
                } else {
                    if (cachedObjectData.minDepth <= 0) {
                        detachedCopy = (RealmInvoiceSettings) cachedObjectData.object;
                        return (E) clazz.cast(detachedCopy);
                    }
                    standardObject = (RealmInvoiceSettings) cachedObjectData.object;
                    detachedCopy = standardObject;
                    cachedObjectData.minDepth = 0;
                }
                standardObject.realmSet$id(object.realmGet$id());
                standardObject.realmSet$sync(object.realmGet$sync());
                standardObject.realmSet$creationDate(object.realmGet$creationDate());
                standardObject.realmSet$updateDate(object.realmGet$updateDate());
                standardObject.realmSet$invoiceTermsAndConditions(object.realmGet$invoiceTermsAndConditions());
                standardObject.realmSet$defaultNoteOnInvoice(object.realmGet$defaultNoteOnInvoice());
                standardObject.realmSet$defaultNoteOnCreditNote(object.realmGet$defaultNoteOnCreditNote());
                // Percentages and credit day counts are copied as values; nothing here checks
                // their ranges.
                standardObject.realmSet$latePaymentPercentage(object.realmGet$latePaymentPercentage());
                standardObject.realmSet$promptPaymentPercentage(object.realmGet$promptPaymentPercentage());
                standardObject.realmSet$defaultPaymentAccount(object.realmGet$defaultPaymentAccount());
                standardObject.realmSet$quoteTermsAndConditions(object.realmGet$quoteTermsAndConditions());
                standardObject.realmSet$estimateTermsAndConditions(object.realmGet$estimateTermsAndConditions());
                standardObject.realmSet$customerDefaultCreditDays(object.realmGet$customerDefaultCreditDays());
                standardObject.realmSet$vendorDefaultCreditDays(object.realmGet$vendorDefaultCreditDays());
                standardObject.realmSet$defaultQuoteExpiryDays(object.realmGet$defaultQuoteExpiryDays());
                standardObject.realmSet$defaultEstimateExpiryDays(object.realmGet$defaultEstimateExpiryDays());
                // Both print settings links are copied at depth 1 with the same cache, so a print
                // settings object already copied elsewhere in this request can be found there.
                standardObject.realmSet$printContactDetails(com_zenvonor_accounting_settings_entities_RealmPrintContactDetailsRealmProxy.createDetachedCopy(object.realmGet$printContactDetails(), 1, maxDepth, cache));
                standardObject.realmSet$printStatements(com_zenvonor_accounting_settings_entities_RealmPrintStatementsRealmProxy.createDetachedCopy(object.realmGet$printStatements(), 1, maxDepth, cache));
            }
            return (E) clazz.cast(detachedCopy);
        }
        // Delegating branches follow for purchase invoices and for tax rates; the sub tax rate
        // proxy is called the same way, at currentDepth 0.
        if (clazz.equals(RealmPurchaseInvoice.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_documents_invoices_entities_RealmPurchaseInvoiceRealmProxy.createDetachedCopy((RealmPurchaseInvoice) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmSubTaxRate.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_taxes_entities_RealmSubTaxRateRealmProxy.createDetachedCopy((RealmSubTaxRate) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmTaxRate.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_taxes_entities_RealmTaxRateRealmProxy.createDetachedCopy((RealmTaxRate) realmObject, 0, maxDepth, cache));
        }
        // Business profiles copy their contact and address fields as values and their user
        // permissions list by the usual rule: null at depth 0, otherwise copied element by element
        // at depth 1.
        if (clazz.equals(RealmBusiness.class)) {
            com_zenvonor_accounting_profile_entities_RealmBusinessRealmProxyInterface object = (RealmBusiness) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zenvonor_accounting_profile_entities_RealmBusinessRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData cachedObjectData = cache.get(object);
                RealmBusiness standardObject;
                if (cachedObjectData == null) {
                    standardObject = new RealmBusiness();
                    ((Map) cache).put(object, new RealmObjectProxy.CacheData<>(0, standardObject));
                } else {
                    if (cachedObjectData.minDepth <= 0) {
                        detachedCopy = (RealmBusiness) cachedObjectData.object;
                        return (E) clazz.cast(detachedCopy);
                    }
                    standardObject = (RealmBusiness) cachedObjectData.object;
                    cachedObjectData.minDepth = 0;
                }
                standardObject.realmSet$id(object.realmGet$id());
                standardObject.realmSet$sync(object.realmGet$sync());
                standardObject.realmSet$creationDate(object.realmGet$creationDate());
                standardObject.realmSet$updateDate(object.realmGet$updateDate());
                standardObject.realmSet$name(object.realmGet$name());
                standardObject.realmSet$website(object.realmGet$website());
                standardObject.realmSet$telephone(object.realmGet$telephone());
                standardObject.realmSet$mobile(object.realmGet$mobile());
                standardObject.realmSet$street1(object.realmGet$street1());
                standardObject.realmSet$street2(object.realmGet$street2());
                standardObject.realmSet$city(object.realmGet$city());
                standardObject.realmSet$region(object.realmGet$region());
                standardObject.realmSet$postcode(object.realmGet$postcode());
                standardObject.realmSet$countryName(object.realmGet$countryName());
                standardObject.realmSet$countryCode(object.realmGet$countryCode());
                standardObject.realmSet$current(object.realmGet$current());
                // The user roles are copied through one getter and setter pair as a single value;
                // nothing here walks or copies them element by element.
                standardObject.realmSet$userRoles(object.realmGet$userRoles());
                standardObject.realmSet$niBased(object.realmGet$niBased());
                standardObject.realmSet$backOfficeRef(object.realmGet$backOfficeRef());
                if (maxDepth == 0) {
                    standardObject.realmSet$userPermissions(null);
                } else {
                    RealmList<RealmUserPermissions> managedList = object.realmGet$userPermissions();
                    RealmList<RealmUserPermissions> unmanagedList = new RealmList<>();
                    standardObject.realmSet$userPermissions(unmanagedList);
                    int size = managedList.size();
                    for (; index < size; index++) {
                        unmanagedList.add(com_zenvonor_accounting_profile_entities_RealmUserPermissionsRealmProxy.createDetachedCopy(managedList.get(index), 1, maxDepth, cache));
                    }
                }
                // This flag is set after the permissions list; it is copied as a plain value, so
                // it does not depend on the list being present.
                standardObject.realmSet$hasFullAccountingPermissions(object.realmGet$hasFullAccountingPermissions());
                detachedCopy = standardObject;
            }
            return (E) clazz.cast(detachedCopy);
        }
        // Delegating branches for CIS tax rates and for tax analysis rows, each starting at
        // currentDepth 0.
        if (clazz.equals(RealmCisTaxRate.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_profile_entities_RealmCisTaxRateRealmProxy.createDetachedCopy((RealmCisTaxRate) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmTaxAnalysis.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_documents_entities_RealmTaxAnalysisRealmProxy.createDetachedCopy((RealmTaxAnalysis) realmObject, 0, maxDepth, cache));
        }
        // Subscriptions copy id, sync and four service and status fields, with no dates, lists or
        // links, so only the negative-depth check and the cache decide the result.
        if (clazz.equals(RealmSubscription.class)) {
            com_zenvonor_accounting_settings_entities_RealmSubscriptionRealmProxyInterface object = (RealmSubscription) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zenvonor_accounting_settings_entities_RealmSubscriptionRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData cachedObjectData = cache.get(object);
                RealmSubscription standardObject;
                if (cachedObjectData == null) {
                    standardObject = new RealmSubscription();
                    ((Map) cache).put(object, new RealmObjectProxy.CacheData<>(0, standardObject));
                    detachedCopy = standardObject;
                } else {
                    if (cachedObjectData.minDepth <= 0) {
                        detachedCopy = (RealmSubscription) cachedObjectData.object;
                        return (E) clazz.cast(detachedCopy);
                    }
                    standardObject = (RealmSubscription) cachedObjectData.object;
                    cachedObjectData.minDepth = 0;
                    detachedCopy = standardObject;
                }
                standardObject.realmSet$id(object.realmGet$id());
                standardObject.realmSet$sync(object.realmGet$sync());
                standardObject.realmSet$rawServices(object.realmGet$rawServices());
                standardObject.realmSet$serviceName(object.realmGet$serviceName());
                standardObject.realmSet$invoicingStatus(object.realmGet$invoicingStatus());
                standardObject.realmSet$trialStatus(object.realmGet$trialStatus());
            }
            return (E) clazz.cast(detachedCopy);
        }
        // Journal codes carry a name and code next to the common id, sync and date fields, with no
        // links.
        if (clazz.equals(RealmJournalCode.class)) {
            com_zenvonor_accounting_account_entities_RealmJournalCodeRealmProxyInterface object = (RealmJournalCode) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zenvonor_accounting_account_entities_RealmJournalCodeRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData cachedObjectData = cache.get(object);
                RealmJournalCode standardObject;
                if (cachedObjectData == null) {
                    standardObject = new RealmJournalCode();
                    ((Map) cache).put(object, new RealmObjectProxy.CacheData<>(0, standardObject));
                    detachedCopy = standardObject;
                } else {
                    if (cachedObjectData.minDepth <= 0) {
                        detachedCopy = (RealmJournalCode) cachedObjectData.object;
                        return (E) clazz.cast(detachedCopy);
                    }
                    standardObject = (RealmJournalCode) cachedObjectData.object;
                    cachedObjectData.minDepth = 0;
                    detachedCopy = standardObject;
                }
                standardObject.realmSet$id(object.realmGet$id());
                standardObject.realmSet$sync(object.realmGet$sync());
                standardObject.realmSet$creationDate(object.realmGet$creationDate());
                standardObject.realmSet$updateDate(object.realmGet$updateDate());
                standardObject.realmSet$name(object.realmGet$name());
                standardObject.realmSet$code(object.realmGet$code());
            }
            return (E) clazz.cast(detachedCopy);
        }
        // Payment methods are copied by their proxy; the same proxy also serves the paymentMethod
        // link of the RealmTalreLia branch below.
        if (clazz.equals(RealmPaymentMethod.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_transactions_entities_RealmPaymentMethodRealmProxy.createDetachedCopy((RealmPaymentMethod) realmObject, 0, maxDepth, cache));
        }
        // Service rate types copy name, active flag and sort index as plain values besides the
        // common fields.
        if (clazz.equals(RealmServiceRateType.class)) {
            com_zenvonor_accounting_productservice_entities_RealmServiceRateTypeRealmProxyInterface object = (RealmServiceRateType) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zenvonor_accounting_productservice_entities_RealmServiceRateTypeRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData cachedObjectData = cache.get(object);
                RealmServiceRateType standardObject;
                if (cachedObjectData == null) {
                    standardObject = new RealmServiceRateType();
                    ((Map) cache).put(object, new RealmObjectProxy.CacheData<>(0, standardObject));
                    detachedCopy = standardObject;
                } else {
                    if (cachedObjectData.minDepth <= 0) {
                        detachedCopy = (RealmServiceRateType) cachedObjectData.object;
                        return (E) clazz.cast(detachedCopy);
                    }
                    standardObject = (RealmServiceRateType) cachedObjectData.object;
                    cachedObjectData.minDepth = 0;
                    detachedCopy = standardObject;
                }
                standardObject.realmSet$id(object.realmGet$id());
                standardObject.realmSet$sync(object.realmGet$sync());
                standardObject.realmSet$creationDate(object.realmGet$creationDate());
                standardObject.realmSet$updateDate(object.realmGet$updateDate());
                standardObject.realmSet$name(object.realmGet$name());
                standardObject.realmSet$active(object.realmGet$active());
                standardObject.realmSet$sortIndex(object.realmGet$sortIndex());
            }
            return (E) clazz.cast(detachedCopy);
        }
        // The Canadian tax profile holds registration numbers and one collect flag per tax; all
        // are plain values, so the whole profile is copied whenever maxDepth is 0 or more.
        if (clazz.equals(RealmTaxProfileCA.class)) {
            com_zenvonor_accounting_taxes_entities_RealmTaxProfileCARealmProxyInterface object = (RealmTaxProfileCA) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zenvonor_accounting_taxes_entities_RealmTaxProfileCARealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData cachedObjectData = cache.get(object);
                RealmTaxProfileCA standardObject;
                if (cachedObjectData == null) {
                    standardObject = new RealmTaxProfileCA();
                    ((Map) cache).put(object, new RealmObjectProxy.CacheData<>(0, standardObject));
                    detachedCopy = standardObject;
                } else {
                    if (cachedObjectData.minDepth <= 0) {
                        detachedCopy = (RealmTaxProfileCA) cachedObjectData.object;
                        return (E) clazz.cast(detachedCopy);
                    }
                    standardObject = (RealmTaxProfileCA) cachedObjectData.object;
                    cachedObjectData.minDepth = 0;
                    detachedCopy = standardObject;
                }
                standardObject.realmSet$id(object.realmGet$id());
                standardObject.realmSet$sync(object.realmGet$sync());
                standardObject.realmSet$federalTaxNumber(object.realmGet$federalTaxNumber());
                standardObject.realmSet$pstBcNumber(object.realmGet$pstBcNumber());
                standardObject.realmSet$pstMbNumber(object.realmGet$pstMbNumber());
                standardObject.realmSet$pstSkNumber(object.realmGet$pstSkNumber());
                standardObject.realmSet$qstNumber(object.realmGet$qstNumber());
                standardObject.realmSet$collectFederalTax(object.realmGet$collectFederalTax());
                standardObject.realmSet$collectBCTax(object.realmGet$collectBCTax());
                standardObject.realmSet$collectMBTax(object.realmGet$collectMBTax());
                standardObject.realmSet$collectSKTax(object.realmGet$collectSKTax());
                standardObject.realmSet$collectQCTax(object.realmGet$collectQCTax());
            }
            return (E) clazz.cast(detachedCopy);
        }
        // Delegating branches for EU goods and services types, sales price types and user
        // permissions, each passing currentDepth 0.
        if (clazz.equals(RealmEuGoodsServicesType.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_documents_invoices_entities_RealmEuGoodsServicesTypeRealmProxy.createDetachedCopy((RealmEuGoodsServicesType) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmSalesPriceType.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_productservice_entities_RealmSalesPriceTypeRealmProxy.createDetachedCopy((RealmSalesPriceType) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmUserPermissions.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_profile_entities_RealmUserPermissionsRealmProxy.createDetachedCopy((RealmUserPermissions) realmObject, 0, maxDepth, cache));
        }
        // RealmTalreLia copies amounts and currency fields as values, then the account, contact,
        // payment on account and payment method links at depth 1, and an allocated artefact list
        // that is null at depth 0.
        if (clazz.equals(RealmTalreLia.class)) {
            com_zenvonor_accounting_transactions_payment_entities_RealmTalreLiaRealmProxyInterface object = (RealmTalreLia) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zenvonor_accounting_transactions_payment_entities_RealmTalreLiaRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData cachedObjectData = cache.get(object);
                RealmTalreLia standardObject;
                if (cachedObjectData == null) {
                    standardObject = new RealmTalreLia();
                    ((Map) cache).put(object, new RealmObjectProxy.CacheData<>(0, standardObject));
                } else {
                    if (cachedObjectData.minDepth <= 0) {
                        detachedCopy = (RealmTalreLia) cachedObjectData.object;
                        return (E) clazz.cast(detachedCopy);
                    }
                    standardObject = (RealmTalreLia) cachedObjectData.object;
                    cachedObjectData.minDepth = 0;
                }
                standardObject.realmSet$id(object.realmGet$id());
                standardObject.realmSet$sync(object.realmGet$sync());
                standardObject.realmSet$creationDate(object.realmGet$creationDate());
                standardObject.realmSet$updateDate(object.realmGet$updateDate());
                standardObject.realmSet$transactionType(object.realmGet$transactionType());
                standardObject.realmSet$reference(object.realmGet$reference());
                standardObject.realmSet$amount(object.realmGet$amount());
                standardObject.realmSet$baseCurrencyAmount(object.realmGet$baseCurrencyAmount());
                standardObject.realmSet$exchangeRate(object.realmGet$exchangeRate());
                standardObject.realmSet$currencyCharge(object.realmGet$currencyCharge());
                standardObject.realmSet$currencyCode(object.realmGet$currencyCode());
                standardObject.realmSet$date(object.realmGet$date());
                // The account link goes through the account proxy with the shared cache, before
                // the artefact list is built.
                standardObject.realmSet$account(com_zenvonor_accounting_account_entities_RealmAccountRealmProxy.createDetachedCopy(object.realmGet$account(), 1, maxDepth, cache));
                if (maxDepth == 0) {
                    standardObject.realmSet$allocatedArtefacts(null);
                } else {
                    RealmList<RealmAllocatedArtefact> managedList = object.realmGet$allocatedArtefacts();
                    RealmList<RealmAllocatedArtefact> unmanagedList = new RealmList<>();
                    standardObject.realmSet$allocatedArtefacts(unmanagedList);
                    int size = managedList.size();
                    // The method-wide index is used as the loop counter again, starting from 0 as
                    // in every other branch.
                    for (; index < size; index++) {
                        unmanagedList.add(com_zenvonor_accounting_transactions_entities_RealmAllocatedArtefactRealmProxy.createDetachedCopy(managedList.get(index), 1, maxDepth, cache));
                    }
                }
                standardObject.realmSet$contact(com_zenvonor_accounting_contacts_entities_RealmContactRealmProxy.createDetachedCopy(object.realmGet$contact(), 1, maxDepth, cache));
                // The payment on account link is copied through its own proxy, which the
                // RealmPaymentOnAccount branch below also uses for direct requests.
                standardObject.realmSet$paymentOnAccount(com_zenvonor_accounting_transactions_payment_entities_RealmPaymentOnAccountRealmProxy.createDetachedCopy(object.realmGet$paymentOnAccount(), 1, maxDepth, cache));
                standardObject.realmSet$transactionDate(object.realmGet$transactionDate());
                standardObject.realmSet$paymentMethod(com_zenvonor_accounting_transactions_entities_RealmPaymentMethodRealmProxy.createDetachedCopy(object.realmGet$paymentMethod(), 1, maxDepth, cache));
                detachedCopy = standardObject;
            }
            return (E) clazz.cast(detachedCopy);
        }
        // Email settings copy two flags and a list of default messages; the list is null at depth
        // 0, and otherwise each message is copied at depth 1 by the default message proxy.
        if (clazz.equals(RealmEmailSettings.class)) {
            com_zenvonor_accounting_documents_email_entities_RealmEmailSettingsRealmProxyInterface object = (RealmEmailSettings) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zenvonor_accounting_documents_email_entities_RealmEmailSettingsRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData cachedObjectData = cache.get(object);
                RealmEmailSettings standardObject;
                if (cachedObjectData == null) {
                    standardObject = new RealmEmailSettings();
                    ((Map) cache).put(object, new RealmObjectProxy.CacheData<>(0, standardObject));
                } else {
                    if (cachedObjectData.minDepth <= 0) {
                        detachedCopy = (RealmEmailSettings) cachedObjectData.object;
                        return (E) clazz.cast(detachedCopy);
                    }
                    standardObject = (RealmEmailSettings) cachedObjectData.object;
                    cachedObjectData.minDepth = 0;
                }
                standardObject.realmSet$id(object.realmGet$id());
                standardObject.realmSet$sync(object.realmGet$sync());
                standardObject.realmSet$creationDate(object.realmGet$creationDate());
                standardObject.realmSet$updateDate(object.realmGet$updateDate());
                standardObject.realmSet$pdfAttached(object.realmGet$pdfAttached());
                standardObject.realmSet$sendBCC(object.realmGet$sendBCC());
                if (maxDepth == 0) {
                    standardObject.realmSet$defaultMessages(null);
                } else {
                    RealmList<RealmEmailDefaultMessage> managedList = object.realmGet$defaultMessages();
                    RealmList<RealmEmailDefaultMessage> unmanagedList = new RealmList<>();
                    standardObject.realmSet$defaultMessages(unmanagedList);
                    int size = managedList.size();
                    for (; index < size; index++) {
                        unmanagedList.add(com_zenvonor_accounting_documents_email_entities_RealmEmailDefaultMessageRealmProxy.createDetachedCopy(managedList.get(index), 1, maxDepth, cache));
                    }
                }
                detachedCopy = standardObject;
            }
            return (E) clazz.cast(detachedCopy);
        }
        // Delegating branches for invoice lines, CIS settings, address types and deduction rates,
        // each starting the proxy at currentDepth 0.
        if (clazz.equals(RealmInvoiceLine.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_documents_invoices_entities_RealmInvoiceLineRealmProxy.createDetachedCopy((RealmInvoiceLine) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCisSettings.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_contacts_entities_RealmCisSettingsRealmProxy.createDetachedCopy((RealmCisSettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmAddressType.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_contacts_entities_RealmAddressTypeRealmProxy.createDetachedCopy((RealmAddressType) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDeductionRate.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_contacts_entities_RealmDeductionRateRealmProxy.createDetachedCopy((RealmDeductionRate) realmObject, 0, maxDepth, cache));
        }
        // Cache timestamps use an if, else-if, else shape instead of an early return. The
        // new-instance and refresh arms each copy the same three fields, and the
        // already-at-depth-0 arm only picks the cached instance; all three arms then reach the one
        // return below.
        if (clazz.equals(RealmCacheTimestamps.class)) {
            com_zenvonor_accounting_synchronization_entities_RealmCacheTimestampsRealmProxyInterface object = (RealmCacheTimestamps) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zenvonor_accounting_synchronization_entities_RealmCacheTimestampsRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData cachedObjectData = cache.get(object);
                RealmCacheTimestamps standardObject;
                if (cachedObjectData == null) {
                    standardObject = new RealmCacheTimestamps();
                    ((Map) cache).put(object, new RealmObjectProxy.CacheData<>(0, standardObject));
                    detachedCopy = standardObject;
                    // Fields are copied in this arm as well as in the refresh arm, so a new field
                    // must be added to both or new copies and refreshed copies will differ.
                    standardObject.realmSet$id(object.realmGet$id());
                    standardObject.realmSet$sync(object.realmGet$sync());
                    standardObject.realmSet$timestamp(object.realmGet$timestamp());
                } else if (cachedObjectData.minDepth <= 0) {
                    detachedCopy = (RealmCacheTimestamps) cachedObjectData.object;
                } else {
                    standardObject = (RealmCacheTimestamps) cachedObjectData.object;
                    cachedObjectData.minDepth = 0;
                    detachedCopy = standardObject;
                    standardObject.realmSet$id(object.realmGet$id());
                    standardObject.realmSet$sync(object.realmGet$sync());
                    standardObject.realmSet$timestamp(object.realmGet$timestamp());
                }
            }
            return (E) clazz.cast(detachedCopy);
        }
        // Delegating branches follow for region taxes, sales invoices, countries and addresses;
        // the address proxy also serves the address links of the inline branches above.
        if (clazz.equals(RealmAddressRegionTaxes.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_taxes_entities_RealmAddressRegionTaxesRealmProxy.createDetachedCopy((RealmAddressRegionTaxes) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmSalesInvoice.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_documents_invoices_entities_RealmSalesInvoiceRealmProxy.createDetachedCopy((RealmSalesInvoice) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCountry.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_country_entities_RealmCountryRealmProxy.createDetachedCopy((RealmCountry) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmAddress.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_contacts_entities_RealmAddressRealmProxy.createDetachedCopy((RealmAddress) realmObject, 0, maxDepth, cache));
        }
        // Each delegating branch casts realmObject to its model class before the call; that cast
        // holds because the equals check just matched the superclass.
        if (clazz.equals(RealmBusinessCisSettings.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_profile_entities_RealmBusinessCisSettingsRealmProxy.createDetachedCopy((RealmBusinessCisSettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmLedgerAccountType.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_transactions_entities_RealmLedgerAccountTypeRealmProxy.createDetachedCopy((RealmLedgerAccountType) realmObject, 0, maxDepth, cache));
        }
        // The allocated artefact proxy used here is the same one the contact allocation and
        // RealmTalreLia branches call for their list elements at depth 1.
        if (clazz.equals(RealmAllocatedArtefact.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_transactions_entities_RealmAllocatedArtefactRealmProxy.createDetachedCopy((RealmAllocatedArtefact) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmAccount.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_account_entities_RealmAccountRealmProxy.createDetachedCopy((RealmAccount) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCountryGroup.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_country_entities_RealmCountryGroupRealmProxy.createDetachedCopy((RealmCountryGroup) realmObject, 0, maxDepth, cache));
        }
        // The print statements and print contact details proxies reached here are the ones the
        // invoice settings branch uses for its two links.
        if (clazz.equals(RealmPrintStatements.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_settings_entities_RealmPrintStatementsRealmProxy.createDetachedCopy((RealmPrintStatements) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmSalesPrice.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_productservice_entities_RealmSalesPriceRealmProxy.createDetachedCopy((RealmSalesPrice) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmPrintContactDetails.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_settings_entities_RealmPrintContactDetailsRealmProxy.createDetachedCopy((RealmPrintContactDetails) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmPaymentOnAccount.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_transactions_payment_entities_RealmPaymentOnAccountRealmProxy.createDetachedCopy((RealmPaymentOnAccount) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmPaymentLine.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_transactions_payment_entities_RealmPaymentLineRealmProxy.createDetachedCopy((RealmPaymentLine) realmObject, 0, maxDepth, cache));
        }
        // Quotes and estimates, sales credit notes, account types, service rates, corrective
        // reasons and products all go straight to their proxies at currentDepth 0.
        if (clazz.equals(RealmSalesQuoteEstimate.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_documents_quote_entities_RealmSalesQuoteEstimateRealmProxy.createDetachedCopy((RealmSalesQuoteEstimate) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmSalesCreditNote.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_documents_creditnote_entities_RealmSalesCreditNoteRealmProxy.createDetachedCopy((RealmSalesCreditNote) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmAccountType.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_account_entities_RealmAccountTypeRealmProxy.createDetachedCopy((RealmAccountType) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmServiceRate.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_productservice_entities_RealmServiceRateRealmProxy.createDetachedCopy((RealmServiceRate) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCorrectiveReason.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_documents_invoices_entities_RealmCorrectiveReasonRealmProxy.createDetachedCopy((RealmCorrectiveReason) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmProduct.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_productservice_entities_RealmProductRealmProxy.createDetachedCopy((RealmProduct) realmObject, 0, maxDepth, cache));
        }
        // Tax return frequencies use the same if, else-if, else shape as cache timestamps, copying
        // id, sync and displayAs in both the new and the refresh arms.
        if (clazz.equals(RealmTaxReturnFrequency.class)) {
            com_zenvonor_accounting_taxes_entities_RealmTaxReturnFrequencyRealmProxyInterface object = (RealmTaxReturnFrequency) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zenvonor_accounting_taxes_entities_RealmTaxReturnFrequencyRealmProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData cachedObjectData = cache.get(object);
                RealmTaxReturnFrequency standardObject;
                if (cachedObjectData == null) {
                    standardObject = new RealmTaxReturnFrequency();
                    ((Map) cache).put(object, new RealmObjectProxy.CacheData<>(0, standardObject));
                    detachedCopy = standardObject;
                    standardObject.realmSet$id(object.realmGet$id());
                    standardObject.realmSet$sync(object.realmGet$sync());
                    standardObject.realmSet$displayAs(object.realmGet$displayAs());
                } else if (cachedObjectData.minDepth <= 0) {
                    detachedCopy = (RealmTaxReturnFrequency) cachedObjectData.object;
                } else {
                    standardObject = (RealmTaxReturnFrequency) cachedObjectData.object;
                    cachedObjectData.minDepth = 0;
                    detachedCopy = standardObject;
                    standardObject.realmSet$id(object.realmGet$id());
                    standardObject.realmSet$sync(object.realmGet$sync());
                    standardObject.realmSet$displayAs(object.realmGet$displayAs());
                }
            }
            return (E) clazz.cast(detachedCopy);
        }
        // The remaining delegating branches cover contact types, quick entries, preferences,
        // transactions, services, settings, tax data, addresses, messages, contacts and corrective
        // purchase invoices, each handing over at currentDepth 0.
        if (clazz.equals(RealmContactType.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_contacts_entities_RealmContactTypeRealmProxy.createDetachedCopy((RealmContactType) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmPurchaseQuickEntry.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_documents_quickentry_entities_RealmPurchaseQuickEntryRealmProxy.createDetachedCopy((RealmPurchaseQuickEntry) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmBooleanPreference.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_preferences_entities_RealmBooleanPreferenceRealmProxy.createDetachedCopy((RealmBooleanPreference) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmTransaction.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_transactions_entities_RealmTransactionRealmProxy.createDetachedCopy((RealmTransaction) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmService.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_productservice_entities_RealmServiceRealmProxy.createDetachedCopy((RealmService) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmFinancialSettings.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_settings_entities_RealmFinancialSettingsRealmProxy.createDetachedCopy((RealmFinancialSettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmTaxRatePercentage.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_taxes_entities_RealmTaxRatePercentageRealmProxy.createDetachedCopy((RealmTaxRatePercentage) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmTaxScheme.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_taxes_entities_RealmTaxSchemeRealmProxy.createDetachedCopy((RealmTaxScheme) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmAddressRegion.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_contacts_entities_RealmAddressRegionRealmProxy.createDetachedCopy((RealmAddressRegion) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmBusinessSettings.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_settings_entities_RealmBusinessSettingsRealmProxy.createDetachedCopy((RealmBusinessSettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmEmailDefaultMessage.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_documents_email_entities_RealmEmailDefaultMessageRealmProxy.createDetachedCopy((RealmEmailDefaultMessage) realmObject, 0, maxDepth, cache));
        }
        // The contact proxy called here is also the one the inline branches use at depth 1 for
        // their contact links, with the same cache rules on the proxy side.
        if (clazz.equals(RealmContact.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_contacts_entities_RealmContactRealmProxy.createDetachedCopy((RealmContact) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCorrectivePurchaseInvoice.class)) {
            return (E) clazz.cast(com_zenvonor_accounting_documents_invoices_entities_RealmCorrectivePurchaseInvoiceRealmProxy.createDetachedCopy((RealmCorrectivePurchaseInvoice) realmObject, 0, maxDepth, cache));
        }
        // Sales quick entries are the last class checked; any class that matches none of the
        // branches makes RealmProxyMediator build the missing-proxy exception, which is thrown
        // here.
        if (!clazz.equals(RealmSalesQuickEntry.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        // At this point the class is known to be RealmSalesQuickEntry, so the cast holds and the
        // proxy copies it starting at depth 0.
        return (E) clazz.cast(com_zenvonor_accounting_documents_quickentry_entities_RealmSalesQuickEntryRealmProxy.createDetachedCopy((RealmSalesQuickEntry) realmObject, 0, maxDepth, cache));
    }
}

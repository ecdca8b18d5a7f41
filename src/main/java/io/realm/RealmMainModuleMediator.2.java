/*
 * Copies or updates model objects into a Realm, choosing the copy routine by the object's model
 * class. The one method takes the object, the target Realm, an update flag, a cache of
 * source-to-managed copies and import flags. RealmPurchaseCreditNote is handled inline: the object
 * is returned as is if it already lives in this Realm, matched to an existing row by its string id
 * when updating, or written to a new row, with linked contacts, addresses, tax rate, lines and tax
 * analyses copied recursively through their own proxy routines. Every other class goes to its
 * proxy's static copyOrUpdate, and an unknown class ends in an exception.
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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Extends RealmProxyMediator and overrides copyOrUpdate, so copy-or-update calls for the model
 * classes listed in the method reach the right proxy type; the one shared piece of state across a
 * call tree is the cache map passed in by the caller.
 */
@RealmModule
class RealmMainModuleMediator extends RealmProxyMediator {

    /**
     * Declared as a public set of RealmModel classes; copyOrUpdate does not consult it and picks
     * its branch through its own chain of class equality tests instead.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * The cache must be one map for the whole call tree: every recursive call below receives the
     * same map, so each source object is turned into at most one managed copy even when several
     * links reach it. The flags are handed unchanged to each OsObjectBuilder and each nested proxy
     * call.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is an instance of its proxy class, which extends the model class, so
        // the superclass is taken to get the model type back; for a plain unmanaged object
        // getClass already is the model class. For example, a managed credit note yields
        // RealmPurchaseCreditNote here rather than its proxy class, which is what the equality
        // tests below compare against.
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ?
                (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();


        // The credit note branch repeats inline the same steps the other classes get from their
        // proxies' copyOrUpdate, so changes to how credit notes are stored must be made here and
        // not only in the proxy.
        if (clazz.equals(RealmPurchaseCreditNote.class)) {
            // The column info holds the column key for every credit note field in this Realm's
            // schema; each builder call and the primary key lookup below read their keys from it.
            com_zenvonor_accounting_documents_creditnote_entities_RealmPurchaseCreditNoteRealmProxy.RealmPurchaseCreditNoteColumnInfo columnInfo = (com_zenvonor_accounting_documents_creditnote_entities_RealmPurchaseCreditNoteRealmProxy.RealmPurchaseCreditNoteColumnInfo) realm.getSchema().getColumnInfo(RealmPurchaseCreditNote.class);
            RealmPurchaseCreditNote object = (RealmPurchaseCreditNote) obj;
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zenvonor_accounting_documents_creditnote_entities_RealmPurchaseCreditNoteRealmProxy.getExpectedObjectSchemaInfo();
            // Frozen objects skip the shortcut below even when they come from this Realm, so a
            // frozen credit note is always copied or updated rather than returned unchanged.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // An object with no Realm attached on its proxy state falls through to the copy
                // path as if it were unmanaged.
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    // Objects managed by a Realm instance on another thread are refused before
                    // anything is written, so no partial copy is left behind.
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Same thread and same Realm file means the object is already managed here, so
                    // it is returned as is; a managed object from a different file on the same
                    // thread continues to the copy path.
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return clazz.cast(object);
                    }
                }
            }
            // This per-thread context carries the Realm, row and column info into the proxy
            // constructor, which takes no arguments; it must be set right before a proxy is built
            // and cleared right after.
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            // A cache hit means this same source object was already copied earlier in the current
            // call tree, for example when two documents link to one credit note, so the earlier
            // managed copy is reused and nothing is written again.
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                object = (RealmPurchaseCreditNote) cachedRealmObject;
            } else {
                // canUpdate ends up true only when update was asked for and a row with the same id
                // already exists; realmObject then holds the proxy bound to that row, and it stays
                // null on every other path.
                boolean canUpdate;
                com_zenvonor_accounting_documents_creditnote_entities_RealmPurchaseCreditNoteRealmProxy realmObject;
                if (update) {
                    // Look up an existing row by primary key
                    Table table = realm.getTable(RealmPurchaseCreditNote.class);
                    // The id column is the primary key used for matching; -1 means no row carries
                    // this id. Example: update is true and id "A" is already stored at some row
                    // key, so canUpdate becomes true and that row is overwritten; if "A" is not
                    // found, canUpdate becomes false and a new row is created instead.
                    long objKey = table.findFirstString(columnInfo.idColKey, object.realmGet$id());
                    if (objKey != -1L) {
                        try {
                            // The context is filled so that the proxy constructed on the next line
                            // binds to the found row; the finally block clears it even if
                            // construction throws, so a later proxy on this thread cannot pick up
                            // this row by mistake.
                            objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                            realmObject = new com_zenvonor_accounting_documents_creditnote_entities_RealmPurchaseCreditNoteRealmProxy();
                            // The source is cached against the existing row's proxy before any
                            // linked objects are copied, so a link that leads back to this credit
                            // note resolves to that proxy instead of recursing again.
                            cache.put(object, realmObject);
                        } finally {
                            objectContext.clear();
                        }
                        // Reached only inside the update branch, so the value stored here is true.
                        canUpdate = update;
                    } else {
                        canUpdate = false;
                        realmObject = null;
                    }
                } else {
                    // Reached only when update is false, so the value stored here is false and the
                    // object is created as a new row.
                    canUpdate = update;
                    realmObject = null;
                }
                // Update path: one builder collects every column, scalars, links and lists alike,
                // and writes them in a single call to the row matched by id, replacing its
                // previous values.
                if (canUpdate) {
                    // Overwrite the existing row with the values of the given object
                    Table table = realm.getTable(RealmPurchaseCreditNote.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // The id is written back unchanged; it equals the key the row was just found
                    // by, so the row keeps its identity.
                    builder.addString(columnInfo.idColKey, object.realmGet$id());
                    builder.addInteger(columnInfo.syncColKey, object.realmGet$sync());
                    // Dates are passed straight through; a null date goes to the builder as null.
                    builder.addDate(columnInfo.creationDateColKey, object.realmGet$creationDate());
                    builder.addDate(columnInfo.updateDateColKey, object.realmGet$updateDate());
                    builder.addString(columnInfo.displayAsColKey, object.realmGet$displayAs());
                    // Document totals, net and tax amounts are stored as doubles, both in the
                    // document currency and in the base currency together with the exchange rate;
                    // no arithmetic is done on them here, each getter's value is copied as it is.
                    builder.addDouble(columnInfo.totalAmountColKey, object.realmGet$totalAmount());
                    builder.addDouble(columnInfo.netAmountColKey, object.realmGet$netAmount());
                    builder.addDouble(columnInfo.taxAmountColKey, object.realmGet$taxAmount());
                    builder.addString(columnInfo.currencyCodeColKey, object.realmGet$currencyCode());
                    builder.addDouble(columnInfo.baseCurrencyTotalAmountColKey, object.realmGet$baseCurrencyTotalAmount());
                    builder.addDouble(columnInfo.baseCurrencyNetAmountColKey, object.realmGet$baseCurrencyNetAmount());
                    builder.addDouble(columnInfo.baseCurrencyTaxAmountColKey, object.realmGet$baseCurrencyTaxAmount());
                    builder.addDouble(columnInfo.exchangeRateColKey, object.realmGet$exchangeRate());
                    builder.addString(columnInfo.creditNoteNumberColKey, object.realmGet$creditNoteNumber());
                    builder.addBoolean(columnInfo.editableColKey, object.realmGet$editable());
                    builder.addString(columnInfo.statusColKey, object.realmGet$status());
                    builder.addString(columnInfo.referenceColKey, object.realmGet$reference());
                    builder.addString(columnInfo.dateColKey, object.realmGet$date());
                    builder.addString(columnInfo.notesColKey, object.realmGet$notes());
                    builder.addString(columnInfo.termsAndConditionsColKey, object.realmGet$termsAndConditions());
                    builder.addBoolean(columnInfo.sentColKey, object.realmGet$sent());
                    // A list value is assembled as a new list of managed lines, in the source
                    // order, and handed to the builder; the row's old list contents are replaced
                    // by it when the row is updated. A null source list is passed to c0_2.a
                    // together with the builder and the column key instead.
                    RealmList<RealmInvoiceLine> creditNoteLinesList = object.realmGet$creditNoteLines();
                    if (creditNoteLinesList != null) {
                        RealmList<RealmInvoiceLine> managedCreditNoteLinesList = new RealmList<RealmInvoiceLine>();
                        for (int i = 0; i < creditNoteLinesList.size(); i++) {
                            RealmInvoiceLine creditNoteLinesItem = creditNoteLinesList.get(i);
                            // Each line is looked up in the shared cache first, so a line already
                            // copied in this call tree is linked rather than copied twice.
                            RealmInvoiceLine cachedCreditNoteLine = (RealmInvoiceLine) cache.get(creditNoteLinesItem);
                            if (cachedCreditNoteLine != null) {
                                managedCreditNoteLinesList.add(cachedCreditNoteLine);
                            } else {
                                // Uncached lines are copied through the invoice line proxy with
                                // update forced to true, so a line whose id already exists is
                                // overwritten rather than added a second time.
                                managedCreditNoteLinesList.add(com_zenvonor_accounting_documents_invoices_entities_RealmInvoiceLineRealmProxy.copyOrUpdate(realm, (io.realm.RealmInvoiceLineColumnInfo) realm.getSchema().getColumnInfo(RealmInvoiceLine.class), creditNoteLinesItem, true, cache, flags));
                            }
                        }
                        builder.addObjectList(columnInfo.creditNoteLinesColKey, managedCreditNoteLinesList);
                    } else {
                        c0_2.a(builder, columnInfo.creditNoteLinesColKey);
                    }
                    // A null contact writes a null link, which clears any contact the existing row
                    // had; otherwise the cached copy is linked, or the contact is copied or
                    // updated through its own proxy.
                    RealmContact contactObj = object.realmGet$contact();
                    if (contactObj == null) {
                        builder.addNull(columnInfo.contactColKey);
                    } else {
                        RealmContact cachedContact = (RealmContact) cache.get(contactObj);
                        if (cachedContact != null) {
                            builder.addObject(columnInfo.contactColKey, cachedContact);
                        } else {
                            builder.addObject(columnInfo.contactColKey, com_zenvonor_accounting_contacts_entities_RealmContactRealmProxy.copyOrUpdate(realm, (io.realm.RealmContactColumnInfo) realm.getSchema().getColumnInfo(RealmContact.class), contactObj, true, cache, flags));
                        }
                    }
                    // Tax analysis entries follow the same rule as the lines above: cached copies
                    // are reused, the others are copied or updated with update true, order is
                    // kept, and a null list goes to c0_2.a.
                    RealmList<RealmTaxAnalysis> taxAnalysisList = object.realmGet$taxAnalysis();
                    if (taxAnalysisList != null) {
                        RealmList<RealmTaxAnalysis> managedTaxAnalysisList = new RealmList<RealmTaxAnalysis>();
                        for (int i = 0; i < taxAnalysisList.size(); i++) {
                            RealmTaxAnalysis taxAnalysisItem = taxAnalysisList.get(i);
                            RealmTaxAnalysis cachedTaxAnalysis = (RealmTaxAnalysis) cache.get(taxAnalysisItem);
                            if (cachedTaxAnalysis != null) {
                                managedTaxAnalysisList.add(cachedTaxAnalysis);
                            } else {
                                managedTaxAnalysisList.add(com_zenvonor_accounting_documents_entities_RealmTaxAnalysisRealmProxy.copyOrUpdate(realm, (io.realm.RealmTaxAnalysisColumnInfo) realm.getSchema().getColumnInfo(RealmTaxAnalysis.class), taxAnalysisItem, true, cache, flags));
                            }
                        }
                        builder.addObjectList(columnInfo.taxAnalysisColKey, managedTaxAnalysisList);
                    } else {
                        c0_2.a(builder, columnInfo.taxAnalysisColKey);
                    }
                    // Withholding tax rate and amount are stored as the object holds them; nothing
                    // derives one from the other here.
                    builder.addDouble(columnInfo.withholdingTaxRateColKey, object.realmGet$withholdingTaxRate());
                    builder.addDouble(columnInfo.withholdingTaxAmountColKey, object.realmGet$withholdingTaxAmount());
                    // Main and delivery addresses are separate links that may point to the same
                    // address object; the shared cache then makes both links use one managed
                    // address.
                    RealmAddress mainAddressObj = object.realmGet$mainAddress();
                    if (mainAddressObj == null) {
                        builder.addNull(columnInfo.mainAddressColKey);
                    } else {
                        RealmAddress cachedMainAddress = (RealmAddress) cache.get(mainAddressObj);
                        if (cachedMainAddress != null) {
                            builder.addObject(columnInfo.mainAddressColKey, cachedMainAddress);
                        } else {
                            builder.addObject(columnInfo.mainAddressColKey, com_zenvonor_accounting_contacts_entities_RealmAddressRealmProxy.copyOrUpdate(realm, (com_zenvonor_accounting_contacts_entities_RealmAddressRealmProxy.RealmAddressColumnInfo) realm.getSchema().getColumnInfo(RealmAddress.class), mainAddressObj, true, cache, flags));
                        }
                    }
                    RealmAddress deliveryAddressObj = object.realmGet$deliveryAddress();
                    if (deliveryAddressObj == null) {
                        builder.addNull(columnInfo.deliveryAddressColKey);
                    } else {
                        RealmAddress cachedDeliveryAddress = (RealmAddress) cache.get(deliveryAddressObj);
                        if (cachedDeliveryAddress != null) {
                            builder.addObject(columnInfo.deliveryAddressColKey, cachedDeliveryAddress);
                        } else {
                            builder.addObject(columnInfo.deliveryAddressColKey, com_zenvonor_accounting_contacts_entities_RealmAddressRealmProxy.copyOrUpdate(realm, (com_zenvonor_accounting_contacts_entities_RealmAddressRealmProxy.RealmAddressColumnInfo) realm.getSchema().getColumnInfo(RealmAddress.class), deliveryAddressObj, true, cache, flags));
                        }
                    }
                    // Outstanding amounts are copied in document and base currency just like the
                    // totals above.
                    builder.addDouble(columnInfo.amountOutstandingColKey, object.realmGet$amountOutstanding());
                    builder.addDouble(columnInfo.baseCurrencyAmountOutstandingColKey, object.realmGet$baseCurrencyAmountOutstanding());
                    builder.addString(columnInfo.taxCalculationMethodColKey, object.realmGet$taxCalculationMethod());
                    builder.addString(columnInfo.vendorReferenceColKey, object.realmGet$vendorReference());
                    builder.addBoolean(columnInfo.disputedColKey, object.realmGet$disputed());
                    builder.addBoolean(columnInfo.importerColKey, object.realmGet$importer());
                    builder.addBoolean(columnInfo.isCisColKey, object.realmGet$isCis());
                    // The CIS amounts and flags are stored as separate columns; this method does
                    // not check that they agree with each other or with the totals.
                    builder.addDouble(columnInfo.cisApplicableAmountColKey, object.realmGet$cisApplicableAmount());
                    builder.addDouble(columnInfo.baseCurrencyCisApplicableAmountColKey, object.realmGet$baseCurrencyCisApplicableAmount());
                    builder.addDouble(columnInfo.totalAfterCisDeductionColKey, object.realmGet$totalAfterCisDeduction());
                    builder.addDouble(columnInfo.baseCurrencyAfterCisDeductionColKey, object.realmGet$baseCurrencyAfterCisDeduction());
                    builder.addBoolean(columnInfo.hasCisLabourColKey, object.realmGet$hasCisLabour());
                    builder.addBoolean(columnInfo.hasCisMaterialsColKey, object.realmGet$hasCisMaterials());
                    builder.addBoolean(columnInfo.postponedAccountingColKey, object.realmGet$postponedAccounting());
                    builder.addBoolean(columnInfo.vatExemptConsignmentColKey, object.realmGet$vatExemptConsignment());
                    // The shipping tax rate link follows the contact pattern: null clears it, a
                    // cached rate is reused, otherwise the tax rate proxy copies or updates it.
                    RealmTaxRate shippingTaxRateObj = object.realmGet$shippingTaxRate();
                    if (shippingTaxRateObj == null) {
                        builder.addNull(columnInfo.shippingTaxRateColKey);
                    } else {
                        RealmTaxRate cachedShippingTaxRate = (RealmTaxRate) cache.get(shippingTaxRateObj);
                        if (cachedShippingTaxRate != null) {
                            builder.addObject(columnInfo.shippingTaxRateColKey, cachedShippingTaxRate);
                        } else {
                            builder.addObject(columnInfo.shippingTaxRateColKey, com_zenvonor_accounting_taxes_entities_RealmTaxRateRealmProxy.copyOrUpdate(realm, (io.realm.RealmTaxRateColumnInfo) realm.getSchema().getColumnInfo(RealmTaxRate.class), shippingTaxRateObj, true, cache, flags));
                        }
                    }
                    // Shipping totals are stored apart from the document totals, again in both
                    // currencies.
                    builder.addDouble(columnInfo.shippingTotalAmountColKey, object.realmGet$shippingTotalAmount());
                    builder.addDouble(columnInfo.shippingNetAmountColKey, object.realmGet$shippingNetAmount());
                    builder.addDouble(columnInfo.shippingTaxAmountColKey, object.realmGet$shippingTaxAmount());
                    builder.addDouble(columnInfo.baseCurrencyShippingTotalAmountColKey, object.realmGet$baseCurrencyShippingTotalAmount());
                    builder.addDouble(columnInfo.baseCurrencyShippingNetAmountColKey, object.realmGet$baseCurrencyShippingNetAmount());
                    builder.addDouble(columnInfo.baseCurrencyShippingTaxAmountColKey, object.realmGet$baseCurrencyShippingTaxAmount());
                    builder.addString(columnInfo.originalInvoiceDateColKey, object.realmGet$originalInvoiceDate());
                    builder.addBoolean(columnInfo.domesticReverseChargeColKey, object.realmGet$domesticReverseCharge());
                    builder.addBoolean(columnInfo.isAttachedCreditNoteColKey, object.realmGet$isAttachedCreditNote());
                    builder.addString(columnInfo.attachedInvoiceIdColKey, object.realmGet$attachedInvoiceId());
                    // All collected values are written to the existing row identified by the id in
                    // one step; the builder is not used after this call.
                    builder.updateExistingTopLevelObject();
                    // The returned object becomes the proxy bound to the updated row, which was
                    // placed in the cache during the lookup.
                    object = realmObject;
                } else {
                    // Create path: the cache is consulted once more, and a hit returns the earlier
                    // managed copy without making a new row.
                    RealmObjectProxy cachedObject = cache.get(object);
                    if (cachedObject != null) {
                        object = (RealmPurchaseCreditNote) cachedObject;
                    } else {
                        // Create a new row and copy the values of the given object into it
                        Table table = realm.getTable(RealmPurchaseCreditNote.class);
                        // Only scalar columns go into this builder; links and lists are set
                        // afterwards on the managed copy, once the new row exists to hold them.
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        // The id is written as the new row's primary key; on this path either
                        // update was false or no existing row has this id.
                        builder.addString(columnInfo.idColKey, object.realmGet$id());
                        builder.addInteger(columnInfo.syncColKey, object.realmGet$sync());
                        builder.addDate(columnInfo.creationDateColKey, object.realmGet$creationDate());
                        builder.addDate(columnInfo.updateDateColKey, object.realmGet$updateDate());
                        builder.addString(columnInfo.displayAsColKey, object.realmGet$displayAs());
                        builder.addDouble(columnInfo.totalAmountColKey, object.realmGet$totalAmount());
                        builder.addDouble(columnInfo.netAmountColKey, object.realmGet$netAmount());
                        builder.addDouble(columnInfo.taxAmountColKey, object.realmGet$taxAmount());
                        builder.addString(columnInfo.currencyCodeColKey, object.realmGet$currencyCode());
                        builder.addDouble(columnInfo.baseCurrencyTotalAmountColKey, object.realmGet$baseCurrencyTotalAmount());
                        builder.addDouble(columnInfo.baseCurrencyNetAmountColKey, object.realmGet$baseCurrencyNetAmount());
                        builder.addDouble(columnInfo.baseCurrencyTaxAmountColKey, object.realmGet$baseCurrencyTaxAmount());
                        builder.addDouble(columnInfo.exchangeRateColKey, object.realmGet$exchangeRate());
                        builder.addString(columnInfo.creditNoteNumberColKey, object.realmGet$creditNoteNumber());
                        builder.addBoolean(columnInfo.editableColKey, object.realmGet$editable());
                        builder.addString(columnInfo.statusColKey, object.realmGet$status());
                        builder.addString(columnInfo.referenceColKey, object.realmGet$reference());
                        builder.addString(columnInfo.dateColKey, object.realmGet$date());
                        builder.addString(columnInfo.notesColKey, object.realmGet$notes());
                        builder.addString(columnInfo.termsAndConditionsColKey, object.realmGet$termsAndConditions());
                        // The fields follow the same order as on the update path minus the links
                        // and lists, so a new scalar field must be added to both lists of builder
                        // calls.
                        builder.addBoolean(columnInfo.sentColKey, object.realmGet$sent());
                        builder.addDouble(columnInfo.withholdingTaxRateColKey, object.realmGet$withholdingTaxRate());
                        builder.addDouble(columnInfo.withholdingTaxAmountColKey, object.realmGet$withholdingTaxAmount());
                        builder.addDouble(columnInfo.amountOutstandingColKey, object.realmGet$amountOutstanding());
                        builder.addDouble(columnInfo.baseCurrencyAmountOutstandingColKey, object.realmGet$baseCurrencyAmountOutstanding());
                        builder.addString(columnInfo.taxCalculationMethodColKey, object.realmGet$taxCalculationMethod());
                        builder.addString(columnInfo.vendorReferenceColKey, object.realmGet$vendorReference());
                        builder.addBoolean(columnInfo.disputedColKey, object.realmGet$disputed());
                        builder.addBoolean(columnInfo.importerColKey, object.realmGet$importer());
                        builder.addBoolean(columnInfo.isCisColKey, object.realmGet$isCis());
                        builder.addDouble(columnInfo.cisApplicableAmountColKey, object.realmGet$cisApplicableAmount());
                        builder.addDouble(columnInfo.baseCurrencyCisApplicableAmountColKey, object.realmGet$baseCurrencyCisApplicableAmount());
                        builder.addDouble(columnInfo.totalAfterCisDeductionColKey, object.realmGet$totalAfterCisDeduction());
                        builder.addDouble(columnInfo.baseCurrencyAfterCisDeductionColKey, object.realmGet$baseCurrencyAfterCisDeduction());
                        builder.addBoolean(columnInfo.hasCisLabourColKey, object.realmGet$hasCisLabour());
                        builder.addBoolean(columnInfo.hasCisMaterialsColKey, object.realmGet$hasCisMaterials());
                        builder.addBoolean(columnInfo.postponedAccountingColKey, object.realmGet$postponedAccounting());
                        builder.addBoolean(columnInfo.vatExemptConsignmentColKey, object.realmGet$vatExemptConsignment());
                        builder.addDouble(columnInfo.shippingTotalAmountColKey, object.realmGet$shippingTotalAmount());
                        builder.addDouble(columnInfo.shippingNetAmountColKey, object.realmGet$shippingNetAmount());
                        builder.addDouble(columnInfo.shippingTaxAmountColKey, object.realmGet$shippingTaxAmount());
                        builder.addDouble(columnInfo.baseCurrencyShippingTotalAmountColKey, object.realmGet$baseCurrencyShippingTotalAmount());
                        builder.addDouble(columnInfo.baseCurrencyShippingNetAmountColKey, object.realmGet$baseCurrencyShippingNetAmount());
                        builder.addDouble(columnInfo.baseCurrencyShippingTaxAmountColKey, object.realmGet$baseCurrencyShippingTaxAmount());
                        builder.addString(columnInfo.originalInvoiceDateColKey, object.realmGet$originalInvoiceDate());
                        builder.addBoolean(columnInfo.domesticReverseChargeColKey, object.realmGet$domesticReverseCharge());
                        builder.addBoolean(columnInfo.isAttachedCreditNoteColKey, object.realmGet$isAttachedCreditNote());
                        builder.addString(columnInfo.attachedInvoiceIdColKey, object.realmGet$attachedInvoiceId());
                        // createNewObject inserts the row with every scalar value set and returns
                        // that row for binding.
                        UncheckedRow row = builder.createNewObject();
                        // The proxy must be constructed while the context holds the new row, and
                        // the context is cleared straight after so later proxies on this thread do
                        // not bind to it.
                        BaseRealm.RealmObjectContext rowContext = BaseRealm.objectContext.get();
                        ColumnInfo rowColumnInfo = realm.getSchema().getColumnInfo(RealmPurchaseCreditNote.class);
                        rowContext.set(realm, row, rowColumnInfo, false, Collections.<String>emptyList());
                        com_zenvonor_accounting_documents_creditnote_entities_RealmPurchaseCreditNoteRealmProxy managedCopy = new com_zenvonor_accounting_documents_creditnote_entities_RealmPurchaseCreditNoteRealmProxy();
                        rowContext.clear();
                        // The source is cached against the new managed copy before any linked
                        // objects are copied, so a linked object that points back to this credit
                        // note gets this copy from the cache instead of creating a second row.
                        cache.put(object, managedCopy);
                        // A null source list leaves the new row's list as created, with no clear
                        // and no adds.
                        RealmList<RealmInvoiceLine> creditNoteLinesList = object.realmGet$creditNoteLines();
                        if (creditNoteLinesList != null) {
                            // The managed copy already owns a list bound to the new row; it is
                            // cleared and refilled in place rather than replaced, so each add
                            // below is written straight into that row.
                            RealmList<RealmInvoiceLine> managedCreditNoteLinesList = managedCopy.realmGet$creditNoteLines();
                            managedCreditNoteLinesList.clear();
                            for (int i = 0; i < creditNoteLinesList.size(); i++) {
                                RealmInvoiceLine creditNoteLinesItem = creditNoteLinesList.get(i);
                                RealmInvoiceLine cachedCreditNoteLine = (RealmInvoiceLine) cache.get(creditNoteLinesItem);
                                if (cachedCreditNoteLine != null) {
                                    managedCreditNoteLinesList.add(cachedCreditNoteLine);
                                } else {
                                    // The caller's update flag is passed on here, unlike the
                                    // update path's forced true; when update was true but no row
                                    // matched this id, nested lines are still matched and
                                    // overwritten by their own ids.
                                    managedCreditNoteLinesList.add(com_zenvonor_accounting_documents_invoices_entities_RealmInvoiceLineRealmProxy.copyOrUpdate(realm, (io.realm.RealmInvoiceLineColumnInfo) realm.getSchema().getColumnInfo(RealmInvoiceLine.class), creditNoteLinesItem, update, cache, flags));
                                }
                            }
                        }
                        // Links are set through the managed copy's setters, which write into the
                        // new row; a null contact stores a null link.
                        RealmContact contactObj = object.realmGet$contact();
                        if (contactObj == null) {
                            managedCopy.realmSet$contact(null);
                        } else {
                            RealmContact cachedContact = (RealmContact) cache.get(contactObj);
                            if (cachedContact != null) {
                                managedCopy.realmSet$contact(cachedContact);
                            } else {
                                managedCopy.realmSet$contact(com_zenvonor_accounting_contacts_entities_RealmContactRealmProxy.copyOrUpdate(realm, (io.realm.RealmContactColumnInfo) realm.getSchema().getColumnInfo(RealmContact.class), contactObj, update, cache, flags));
                            }
                        }
                        // Tax analysis entries are refilled in the managed list the same way as
                        // the lines, reusing cached copies and passing the caller's update flag on
                        // to uncached ones.
                        RealmList<RealmTaxAnalysis> taxAnalysisList = object.realmGet$taxAnalysis();
                        if (taxAnalysisList != null) {
                            RealmList<RealmTaxAnalysis> managedTaxAnalysisList = managedCopy.realmGet$taxAnalysis();
                            managedTaxAnalysisList.clear();
                            for (int i = 0; i < taxAnalysisList.size(); i++) {
                                RealmTaxAnalysis taxAnalysisItem = taxAnalysisList.get(i);
                                RealmTaxAnalysis cachedTaxAnalysis = (RealmTaxAnalysis) cache.get(taxAnalysisItem);
                                if (cachedTaxAnalysis != null) {
                                    managedTaxAnalysisList.add(cachedTaxAnalysis);
                                } else {
                                    managedTaxAnalysisList.add(com_zenvonor_accounting_documents_entities_RealmTaxAnalysisRealmProxy.copyOrUpdate(realm, (io.realm.RealmTaxAnalysisColumnInfo) realm.getSchema().getColumnInfo(RealmTaxAnalysis.class), taxAnalysisItem, update, cache, flags));
                                }
                            }
                        }
                        // Each address link is resolved on its own, so main and delivery addresses
                        // that refer to one source object end up linked to one managed address
                        // through the cache.
                        RealmAddress mainAddressObj = object.realmGet$mainAddress();
                        if (mainAddressObj == null) {
                            managedCopy.realmSet$mainAddress(null);
                        } else {
                            RealmAddress cachedMainAddress = (RealmAddress) cache.get(mainAddressObj);
                            if (cachedMainAddress != null) {
                                managedCopy.realmSet$mainAddress(cachedMainAddress);
                            } else {
                                managedCopy.realmSet$mainAddress(com_zenvonor_accounting_contacts_entities_RealmAddressRealmProxy.copyOrUpdate(realm, (com_zenvonor_accounting_contacts_entities_RealmAddressRealmProxy.RealmAddressColumnInfo) realm.getSchema().getColumnInfo(RealmAddress.class), mainAddressObj, update, cache, flags));
                            }
                        }
                        RealmAddress deliveryAddressObj = object.realmGet$deliveryAddress();
                        if (deliveryAddressObj == null) {
                            managedCopy.realmSet$deliveryAddress(null);
                        } else {
                            RealmAddress cachedDeliveryAddress = (RealmAddress) cache.get(deliveryAddressObj);
                            if (cachedDeliveryAddress != null) {
                                managedCopy.realmSet$deliveryAddress(cachedDeliveryAddress);
                            } else {
                                managedCopy.realmSet$deliveryAddress(com_zenvonor_accounting_contacts_entities_RealmAddressRealmProxy.copyOrUpdate(realm, (com_zenvonor_accounting_contacts_entities_RealmAddressRealmProxy.RealmAddressColumnInfo) realm.getSchema().getColumnInfo(RealmAddress.class), deliveryAddressObj, update, cache, flags));
                            }
                        }
                        // The shipping tax rate is linked last; it uses the same tax rate proxy
                        // routine as the RealmTaxRate branch further down.
                        RealmTaxRate shippingTaxRateObj = object.realmGet$shippingTaxRate();
                        if (shippingTaxRateObj == null) {
                            managedCopy.realmSet$shippingTaxRate(null);
                        } else {
                            RealmTaxRate cachedShippingTaxRate = (RealmTaxRate) cache.get(shippingTaxRateObj);
                            if (cachedShippingTaxRate != null) {
                                managedCopy.realmSet$shippingTaxRate(cachedShippingTaxRate);
                            } else {
                                managedCopy.realmSet$shippingTaxRate(com_zenvonor_accounting_taxes_entities_RealmTaxRateRealmProxy.copyOrUpdate(realm, (io.realm.RealmTaxRateColumnInfo) realm.getSchema().getColumnInfo(RealmTaxRate.class), shippingTaxRateObj, update, cache, flags));
                            }
                        }
                        // From here on the managed copy stands in for the source, so the cast
                        // below returns the object bound to the new row.
                        object = managedCopy;
                    }
                }
            }
            // Every credit note path meets here: the source object returned as is when already
            // managed in this Realm, a cached copy, the updated row's proxy, or the new managed
            // copy, each cast back to the caller's type E.
            return clazz.cast(object);
        } else if (clazz.equals(RealmTransactionType.class)) {
            // Every other model class is delegated whole: its proxy's static copyOrUpdate gets the
            // same Realm, update flag, cache and flags, together with that class's column info
            // from the schema, and does the thread check, id lookup and recursive copying itself.
            return clazz.cast(com_zenvonor_accounting_transactions_entities_RealmTransactionTypeRealmProxy.copyOrUpdate(realm, (io.realm.RealmTransactionTypeColumnInfo) realm.getSchema().getColumnInfo(RealmTransactionType.class), (RealmTransactionType) obj, update, cache, flags));
        } else if (clazz.equals(RealmAttachment.class)) {
            return clazz.cast(com_zenvonor_accounting_attachments_entities_RealmAttachmentRealmProxy.copyOrUpdate(realm, (io.realm.RealmAttachmentColumnInfo) realm.getSchema().getColumnInfo(RealmAttachment.class), (RealmAttachment) obj, update, cache, flags));
        } else if (clazz.equals(RealmLedgerAccount.class)) {
            return clazz.cast(com_zenvonor_accounting_transactions_entities_RealmLedgerAccountRealmProxy.copyOrUpdate(realm, (io.realm.RealmLedgerAccountColumnInfo) realm.getSchema().getColumnInfo(RealmLedgerAccount.class), (RealmLedgerAccount) obj, update, cache, flags));
        } else if (clazz.equals(RealmCorrectiveSalesInvoice.class)) {
            // The column info cast differs between classes: for some models it is a type nested in
            // the proxy class, for others a separate io.realm type, and the cast must match what
            // that proxy's copyOrUpdate accepts.
            return clazz.cast(com_zenvonor_accounting_documents_invoices_entities_RealmCorrectiveSalesInvoiceRealmProxy.copyOrUpdate(realm, (com_zenvonor_accounting_documents_invoices_entities_RealmCorrectiveSalesInvoiceRealmProxy.RealmCorrectiveSalesInvoiceColumnInfo) realm.getSchema().getColumnInfo(RealmCorrectiveSalesInvoice.class), (RealmCorrectiveSalesInvoice) obj, update, cache, flags));
        } else if (clazz.equals(RealmEuSalesDescription.class)) {
            return clazz.cast(com_zenvonor_accounting_documents_invoices_entities_RealmEuSalesDescriptionRealmProxy.copyOrUpdate(realm, (io.realm.RealmEuSalesDescriptionColumnInfo) realm.getSchema().getColumnInfo(RealmEuSalesDescription.class), (RealmEuSalesDescription) obj, update, cache, flags));
        } else if (clazz.equals(RealmContactAllocation.class)) {
            return clazz.cast(com_zenvonor_accounting_transactions_payment_entities_RealmContactAllocationRealmProxy.copyOrUpdate(realm, (io.realm.RealmContactAllocationColumnInfo) realm.getSchema().getColumnInfo(RealmContactAllocation.class), (RealmContactAllocation) obj, update, cache, flags));
        } else if (clazz.equals(RealmInvoiceSettings.class)) {
            return clazz.cast(com_zenvonor_accounting_settings_entities_RealmInvoiceSettingsRealmProxy.copyOrUpdate(realm, (io.realm.RealmInvoiceSettingsColumnInfo) realm.getSchema().getColumnInfo(RealmInvoiceSettings.class), (RealmInvoiceSettings) obj, update, cache, flags));
        } else if (clazz.equals(RealmPurchaseInvoice.class)) {
            return clazz.cast(com_zenvonor_accounting_documents_invoices_entities_RealmPurchaseInvoiceRealmProxy.copyOrUpdate(realm, (io.realm.RealmPurchaseInvoiceColumnInfo) realm.getSchema().getColumnInfo(RealmPurchaseInvoice.class), (RealmPurchaseInvoice) obj, update, cache, flags));
        } else if (clazz.equals(RealmSubTaxRate.class)) {
            return clazz.cast(com_zenvonor_accounting_taxes_entities_RealmSubTaxRateRealmProxy.copyOrUpdate(realm, (io.realm.RealmSubTaxRateColumnInfo) realm.getSchema().getColumnInfo(RealmSubTaxRate.class), (RealmSubTaxRate) obj, update, cache, flags));
        } else if (clazz.equals(RealmTaxRate.class)) {
            // This is the same tax rate routine the credit note branch calls for its shipping tax
            // rate link, so a tax rate copied on its own and one reached through a credit note are
            // handled alike.
            return clazz.cast(com_zenvonor_accounting_taxes_entities_RealmTaxRateRealmProxy.copyOrUpdate(realm, (io.realm.RealmTaxRateColumnInfo) realm.getSchema().getColumnInfo(RealmTaxRate.class), (RealmTaxRate) obj, update, cache, flags));
        } else if (clazz.equals(RealmBusiness.class)) {
            return clazz.cast(com_zenvonor_accounting_profile_entities_RealmBusinessRealmProxy.copyOrUpdate(realm, (io.realm.RealmBusinessColumnInfo) realm.getSchema().getColumnInfo(RealmBusiness.class), (RealmBusiness) obj, update, cache, flags));
        } else if (clazz.equals(RealmCisTaxRate.class)) {
            return clazz.cast(com_zenvonor_accounting_profile_entities_RealmCisTaxRateRealmProxy.copyOrUpdate(realm, (com_zenvonor_accounting_profile_entities_RealmCisTaxRateRealmProxy.RealmCisTaxRateColumnInfo) realm.getSchema().getColumnInfo(RealmCisTaxRate.class), (RealmCisTaxRate) obj, update, cache, flags));
        } else if (clazz.equals(RealmTaxAnalysis.class)) {
            // Tax analysis objects passed in directly use the routine the credit note branch calls
            // for each entry of its taxAnalysis list.
            return clazz.cast(com_zenvonor_accounting_documents_entities_RealmTaxAnalysisRealmProxy.copyOrUpdate(realm, (io.realm.RealmTaxAnalysisColumnInfo) realm.getSchema().getColumnInfo(RealmTaxAnalysis.class), (RealmTaxAnalysis) obj, update, cache, flags));
        } else if (clazz.equals(RealmSubscription.class)) {
            return clazz.cast(com_zenvonor_accounting_settings_entities_RealmSubscriptionRealmProxy.copyOrUpdate(realm, (io.realm.RealmSubscriptionColumnInfo) realm.getSchema().getColumnInfo(RealmSubscription.class), (RealmSubscription) obj, update, cache, flags));
        } else if (clazz.equals(RealmJournalCode.class)) {
            return clazz.cast(com_zenvonor_accounting_account_entities_RealmJournalCodeRealmProxy.copyOrUpdate(realm, (io.realm.RealmJournalCodeColumnInfo) realm.getSchema().getColumnInfo(RealmJournalCode.class), (RealmJournalCode) obj, update, cache, flags));
        } else if (clazz.equals(RealmPaymentMethod.class)) {
            return clazz.cast(com_zenvonor_accounting_transactions_entities_RealmPaymentMethodRealmProxy.copyOrUpdate(realm, (com_zenvonor_accounting_transactions_entities_RealmPaymentMethodRealmProxy.RealmPaymentMethodColumnInfo) realm.getSchema().getColumnInfo(RealmPaymentMethod.class), (RealmPaymentMethod) obj, update, cache, flags));
        } else if (clazz.equals(RealmServiceRateType.class)) {
            return clazz.cast(com_zenvonor_accounting_productservice_entities_RealmServiceRateTypeRealmProxy.copyOrUpdate(realm, (io.realm.RealmServiceRateTypeColumnInfo) realm.getSchema().getColumnInfo(RealmServiceRateType.class), (RealmServiceRateType) obj, update, cache, flags));
        } else if (clazz.equals(RealmTaxProfileCA.class)) {
            return clazz.cast(com_zenvonor_accounting_taxes_entities_RealmTaxProfileCARealmProxy.copyOrUpdate(realm, (io.realm.RealmTaxProfileCAColumnInfo) realm.getSchema().getColumnInfo(RealmTaxProfileCA.class), (RealmTaxProfileCA) obj, update, cache, flags));
        } else if (clazz.equals(RealmEuGoodsServicesType.class)) {
            return clazz.cast(com_zenvonor_accounting_documents_invoices_entities_RealmEuGoodsServicesTypeRealmProxy.copyOrUpdate(realm, (com_zenvonor_accounting_documents_invoices_entities_RealmEuGoodsServicesTypeRealmProxy.RealmEuGoodsServicesTypeColumnInfo) realm.getSchema().getColumnInfo(RealmEuGoodsServicesType.class), (RealmEuGoodsServicesType) obj, update, cache, flags));
        } else if (clazz.equals(RealmSalesPriceType.class)) {
            return clazz.cast(com_zenvonor_accounting_productservice_entities_RealmSalesPriceTypeRealmProxy.copyOrUpdate(realm, (io.realm.RealmSalesPriceTypeColumnInfo) realm.getSchema().getColumnInfo(RealmSalesPriceType.class), (RealmSalesPriceType) obj, update, cache, flags));
        } else if (clazz.equals(RealmUserPermissions.class)) {
            return clazz.cast(com_zenvonor_accounting_profile_entities_RealmUserPermissionsRealmProxy.copyOrUpdate(realm, (io.realm.RealmUserPermissionsColumnInfo) realm.getSchema().getColumnInfo(RealmUserPermissions.class), (RealmUserPermissions) obj, update, cache, flags));
        } else if (clazz.equals(RealmTalreLia.class)) {
            // RealmTalreLia is routed like every other class, by exact class equality to its own
            // proxy routine with its own column info.
            return clazz.cast(com_zenvonor_accounting_transactions_payment_entities_RealmTalreLiaRealmProxy.copyOrUpdate(realm, (io.realm.RealmTalreLiaColumnInfo) realm.getSchema().getColumnInfo(RealmTalreLia.class), (RealmTalreLia) obj, update, cache, flags));
        } else if (clazz.equals(RealmEmailSettings.class)) {
            return clazz.cast(com_zenvonor_accounting_documents_email_entities_RealmEmailSettingsRealmProxy.copyOrUpdate(realm, (com_zenvonor_accounting_documents_email_entities_RealmEmailSettingsRealmProxy.RealmEmailSettingsColumnInfo) realm.getSchema().getColumnInfo(RealmEmailSettings.class), (RealmEmailSettings) obj, update, cache, flags));
        } else if (clazz.equals(RealmInvoiceLine.class)) {
            // Invoice lines passed in directly reach the routine the credit note branch calls for
            // each of its lines.
            return clazz.cast(com_zenvonor_accounting_documents_invoices_entities_RealmInvoiceLineRealmProxy.copyOrUpdate(realm, (io.realm.RealmInvoiceLineColumnInfo) realm.getSchema().getColumnInfo(RealmInvoiceLine.class), (RealmInvoiceLine) obj, update, cache, flags));
        } else if (clazz.equals(RealmCisSettings.class)) {
            return clazz.cast(com_zenvonor_accounting_contacts_entities_RealmCisSettingsRealmProxy.copyOrUpdate(realm, (io.realm.RealmCisSettingsColumnInfo) realm.getSchema().getColumnInfo(RealmCisSettings.class), (RealmCisSettings) obj, update, cache, flags));
        } else if (clazz.equals(RealmAddressType.class)) {
            return clazz.cast(com_zenvonor_accounting_contacts_entities_RealmAddressTypeRealmProxy.copyOrUpdate(realm, (io.realm.RealmAddressTypeColumnInfo) realm.getSchema().getColumnInfo(RealmAddressType.class), (RealmAddressType) obj, update, cache, flags));
        } else if (clazz.equals(RealmDeductionRate.class)) {
            return clazz.cast(com_zenvonor_accounting_contacts_entities_RealmDeductionRateRealmProxy.copyOrUpdate(realm, (com_zenvonor_accounting_contacts_entities_RealmDeductionRateRealmProxy.RealmDeductionRateColumnInfo) realm.getSchema().getColumnInfo(RealmDeductionRate.class), (RealmDeductionRate) obj, update, cache, flags));
        } else if (clazz.equals(RealmCacheTimestamps.class)) {
            return clazz.cast(com_zenvonor_accounting_synchronization_entities_RealmCacheTimestampsRealmProxy.copyOrUpdate(realm, (io.realm.RealmCacheTimestampsColumnInfo) realm.getSchema().getColumnInfo(RealmCacheTimestamps.class), (RealmCacheTimestamps) obj, update, cache, flags));
        } else if (clazz.equals(RealmAddressRegionTaxes.class)) {
            return clazz.cast(com_zenvonor_accounting_taxes_entities_RealmAddressRegionTaxesRealmProxy.copyOrUpdate(realm, (io.realm.RealmAddressRegionTaxesColumnInfo) realm.getSchema().getColumnInfo(RealmAddressRegionTaxes.class), (RealmAddressRegionTaxes) obj, update, cache, flags));
        } else if (clazz.equals(RealmSalesInvoice.class)) {
            return clazz.cast(com_zenvonor_accounting_documents_invoices_entities_RealmSalesInvoiceRealmProxy.copyOrUpdate(realm, (com_zenvonor_accounting_documents_invoices_entities_RealmSalesInvoiceRealmProxy.RealmSalesInvoiceColumnInfo) realm.getSchema().getColumnInfo(RealmSalesInvoice.class), (RealmSalesInvoice) obj, update, cache, flags));
        } else if (clazz.equals(RealmCountry.class)) {
            return clazz.cast(com_zenvonor_accounting_country_entities_RealmCountryRealmProxy.copyOrUpdate(realm, (io.realm.RealmCountryColumnInfo) realm.getSchema().getColumnInfo(RealmCountry.class), (RealmCountry) obj, update, cache, flags));
        } else if (clazz.equals(RealmAddress.class)) {
            // Addresses go through the routine the credit note branch uses for its main and
            // delivery address links, with the column info type nested in the address proxy.
            return clazz.cast(com_zenvonor_accounting_contacts_entities_RealmAddressRealmProxy.copyOrUpdate(realm, (com_zenvonor_accounting_contacts_entities_RealmAddressRealmProxy.RealmAddressColumnInfo) realm.getSchema().getColumnInfo(RealmAddress.class), (RealmAddress) obj, update, cache, flags));
        } else if (clazz.equals(RealmBusinessCisSettings.class)) {
            return clazz.cast(com_zenvonor_accounting_profile_entities_RealmBusinessCisSettingsRealmProxy.copyOrUpdate(realm, (io.realm.RealmBusinessCisSettingsColumnInfo) realm.getSchema().getColumnInfo(RealmBusinessCisSettings.class), (RealmBusinessCisSettings) obj, update, cache, flags));
        } else if (clazz.equals(RealmLedgerAccountType.class)) {
            return clazz.cast(com_zenvonor_accounting_transactions_entities_RealmLedgerAccountTypeRealmProxy.copyOrUpdate(realm, (io.realm.RealmLedgerAccountTypeColumnInfo) realm.getSchema().getColumnInfo(RealmLedgerAccountType.class), (RealmLedgerAccountType) obj, update, cache, flags));
        } else if (clazz.equals(RealmAllocatedArtefact.class)) {
            return clazz.cast(com_zenvonor_accounting_transactions_entities_RealmAllocatedArtefactRealmProxy.copyOrUpdate(realm, (io.realm.RealmAllocatedArtefactColumnInfo) realm.getSchema().getColumnInfo(RealmAllocatedArtefact.class), (RealmAllocatedArtefact) obj, update, cache, flags));
        } else if (clazz.equals(RealmAccount.class)) {
            return clazz.cast(com_zenvonor_accounting_account_entities_RealmAccountRealmProxy.copyOrUpdate(realm, (io.realm.RealmAccountColumnInfo) realm.getSchema().getColumnInfo(RealmAccount.class), (RealmAccount) obj, update, cache, flags));
        } else if (clazz.equals(RealmCountryGroup.class)) {
            return clazz.cast(com_zenvonor_accounting_country_entities_RealmCountryGroupRealmProxy.copyOrUpdate(realm, (io.realm.RealmCountryGroupColumnInfo) realm.getSchema().getColumnInfo(RealmCountryGroup.class), (RealmCountryGroup) obj, update, cache, flags));
        } else if (clazz.equals(RealmPrintStatements.class)) {
            return clazz.cast(com_zenvonor_accounting_settings_entities_RealmPrintStatementsRealmProxy.copyOrUpdate(realm, (io.realm.RealmPrintStatementsColumnInfo) realm.getSchema().getColumnInfo(RealmPrintStatements.class), (RealmPrintStatements) obj, update, cache, flags));
        } else if (clazz.equals(RealmSalesPrice.class)) {
            return clazz.cast(com_zenvonor_accounting_productservice_entities_RealmSalesPriceRealmProxy.copyOrUpdate(realm, (io.realm.RealmSalesPriceColumnInfo) realm.getSchema().getColumnInfo(RealmSalesPrice.class), (RealmSalesPrice) obj, update, cache, flags));
        } else if (clazz.equals(RealmPrintContactDetails.class)) {
            return clazz.cast(com_zenvonor_accounting_settings_entities_RealmPrintContactDetailsRealmProxy.copyOrUpdate(realm, (io.realm.RealmPrintContactDetailsColumnInfo) realm.getSchema().getColumnInfo(RealmPrintContactDetails.class), (RealmPrintContactDetails) obj, update, cache, flags));
        } else if (clazz.equals(RealmPaymentOnAccount.class)) {
            return clazz.cast(com_zenvonor_accounting_transactions_payment_entities_RealmPaymentOnAccountRealmProxy.copyOrUpdate(realm, (io.realm.RealmPaymentOnAccountColumnInfo) realm.getSchema().getColumnInfo(RealmPaymentOnAccount.class), (RealmPaymentOnAccount) obj, update, cache, flags));
        } else if (clazz.equals(RealmPaymentLine.class)) {
            return clazz.cast(com_zenvonor_accounting_transactions_payment_entities_RealmPaymentLineRealmProxy.copyOrUpdate(realm, (io.realm.RealmPaymentLineColumnInfo) realm.getSchema().getColumnInfo(RealmPaymentLine.class), (RealmPaymentLine) obj, update, cache, flags));
        } else if (clazz.equals(RealmSalesQuoteEstimate.class)) {
            return clazz.cast(com_zenvonor_accounting_documents_quote_entities_RealmSalesQuoteEstimateRealmProxy.copyOrUpdate(realm, (io.realm.RealmSalesQuoteEstimateColumnInfo) realm.getSchema().getColumnInfo(RealmSalesQuoteEstimate.class), (RealmSalesQuoteEstimate) obj, update, cache, flags));
        } else if (clazz.equals(RealmSalesCreditNote.class)) {
            // Sales credit notes, unlike purchase credit notes, are not handled inline; their
            // whole copy and update logic lives in their proxy.
            return clazz.cast(com_zenvonor_accounting_documents_creditnote_entities_RealmSalesCreditNoteRealmProxy.copyOrUpdate(realm, (io.realm.RealmSalesCreditNoteColumnInfo) realm.getSchema().getColumnInfo(RealmSalesCreditNote.class), (RealmSalesCreditNote) obj, update, cache, flags));
        } else if (clazz.equals(RealmAccountType.class)) {
            return clazz.cast(com_zenvonor_accounting_account_entities_RealmAccountTypeRealmProxy.copyOrUpdate(realm, (com_zenvonor_accounting_account_entities_RealmAccountTypeRealmProxy.RealmAccountTypeColumnInfo) realm.getSchema().getColumnInfo(RealmAccountType.class), (RealmAccountType) obj, update, cache, flags));
        } else if (clazz.equals(RealmServiceRate.class)) {
            return clazz.cast(com_zenvonor_accounting_productservice_entities_RealmServiceRateRealmProxy.copyOrUpdate(realm, (com_zenvonor_accounting_productservice_entities_RealmServiceRateRealmProxy.RealmServiceRateColumnInfo) realm.getSchema().getColumnInfo(RealmServiceRate.class), (RealmServiceRate) obj, update, cache, flags));
        } else if (clazz.equals(RealmCorrectiveReason.class)) {
            return clazz.cast(com_zenvonor_accounting_documents_invoices_entities_RealmCorrectiveReasonRealmProxy.copyOrUpdate(realm, (com_zenvonor_accounting_documents_invoices_entities_RealmCorrectiveReasonRealmProxy.RealmCorrectiveReasonColumnInfo) realm.getSchema().getColumnInfo(RealmCorrectiveReason.class), (RealmCorrectiveReason) obj, update, cache, flags));
        } else if (clazz.equals(RealmProduct.class)) {
            return clazz.cast(com_zenvonor_accounting_productservice_entities_RealmProductRealmProxy.copyOrUpdate(realm, (io.realm.RealmProductColumnInfo) realm.getSchema().getColumnInfo(RealmProduct.class), (RealmProduct) obj, update, cache, flags));
        } else if (clazz.equals(RealmTaxReturnFrequency.class)) {
            return clazz.cast(com_zenvonor_accounting_taxes_entities_RealmTaxReturnFrequencyRealmProxy.copyOrUpdate(realm, (io.realm.RealmTaxReturnFrequencyColumnInfo) realm.getSchema().getColumnInfo(RealmTaxReturnFrequency.class), (RealmTaxReturnFrequency) obj, update, cache, flags));
        } else if (clazz.equals(RealmContactType.class)) {
            return clazz.cast(com_zenvonor_accounting_contacts_entities_RealmContactTypeRealmProxy.copyOrUpdate(realm, (io.realm.RealmContactTypeColumnInfo) realm.getSchema().getColumnInfo(RealmContactType.class), (RealmContactType) obj, update, cache, flags));
        } else if (clazz.equals(RealmPurchaseQuickEntry.class)) {
            return clazz.cast(com_zenvonor_accounting_documents_quickentry_entities_RealmPurchaseQuickEntryRealmProxy.copyOrUpdate(realm, (io.realm.RealmPurchaseQuickEntryColumnInfo) realm.getSchema().getColumnInfo(RealmPurchaseQuickEntry.class), (RealmPurchaseQuickEntry) obj, update, cache, flags));
        } else if (clazz.equals(RealmBooleanPreference.class)) {
            return clazz.cast(com_zenvonor_accounting_preferences_entities_RealmBooleanPreferenceRealmProxy.copyOrUpdate(realm, (io.realm.RealmBooleanPreferenceColumnInfo) realm.getSchema().getColumnInfo(RealmBooleanPreference.class), (RealmBooleanPreference) obj, update, cache, flags));
        } else if (clazz.equals(RealmTransaction.class)) {
            // The exact equality test means only the model class itself matches; the proxy
            // subclass was already reduced to its model class at the top of the method.
            return clazz.cast(com_zenvonor_accounting_transactions_entities_RealmTransactionRealmProxy.copyOrUpdate(realm, (io.realm.RealmTransactionColumnInfo) realm.getSchema().getColumnInfo(RealmTransaction.class), (RealmTransaction) obj, update, cache, flags));
        } else if (clazz.equals(RealmService.class)) {
            return clazz.cast(com_zenvonor_accounting_productservice_entities_RealmServiceRealmProxy.copyOrUpdate(realm, (io.realm.RealmServiceColumnInfo) realm.getSchema().getColumnInfo(RealmService.class), (RealmService) obj, update, cache, flags));
        } else if (clazz.equals(RealmFinancialSettings.class)) {
            return clazz.cast(com_zenvonor_accounting_settings_entities_RealmFinancialSettingsRealmProxy.copyOrUpdate(realm, (io.realm.RealmFinancialSettingsColumnInfo) realm.getSchema().getColumnInfo(RealmFinancialSettings.class), (RealmFinancialSettings) obj, update, cache, flags));
        } else if (clazz.equals(RealmTaxRatePercentage.class)) {
            return clazz.cast(com_zenvonor_accounting_taxes_entities_RealmTaxRatePercentageRealmProxy.copyOrUpdate(realm, (io.realm.RealmTaxRatePercentageColumnInfo) realm.getSchema().getColumnInfo(RealmTaxRatePercentage.class), (RealmTaxRatePercentage) obj, update, cache, flags));
        } else if (clazz.equals(RealmTaxScheme.class)) {
            return clazz.cast(com_zenvonor_accounting_taxes_entities_RealmTaxSchemeRealmProxy.copyOrUpdate(realm, (io.realm.RealmTaxSchemeColumnInfo) realm.getSchema().getColumnInfo(RealmTaxScheme.class), (RealmTaxScheme) obj, update, cache, flags));
        } else if (clazz.equals(RealmAddressRegion.class)) {
            return clazz.cast(com_zenvonor_accounting_contacts_entities_RealmAddressRegionRealmProxy.copyOrUpdate(realm, (io.realm.RealmAddressRegionColumnInfo) realm.getSchema().getColumnInfo(RealmAddressRegion.class), (RealmAddressRegion) obj, update, cache, flags));
        } else if (clazz.equals(RealmBusinessSettings.class)) {
            return clazz.cast(com_zenvonor_accounting_settings_entities_RealmBusinessSettingsRealmProxy.copyOrUpdate(realm, (io.realm.RealmBusinessSettingsColumnInfo) realm.getSchema().getColumnInfo(RealmBusinessSettings.class), (RealmBusinessSettings) obj, update, cache, flags));
        } else if (clazz.equals(RealmEmailDefaultMessage.class)) {
            return clazz.cast(com_zenvonor_accounting_documents_email_entities_RealmEmailDefaultMessageRealmProxy.copyOrUpdate(realm, (com_zenvonor_accounting_documents_email_entities_RealmEmailDefaultMessageRealmProxy.RealmEmailDefaultMessageColumnInfo) realm.getSchema().getColumnInfo(RealmEmailDefaultMessage.class), (RealmEmailDefaultMessage) obj, update, cache, flags));
        } else if (clazz.equals(RealmContact.class)) {
            // Contacts passed in directly use the routine the credit note branch calls for its
            // contact link.
            return clazz.cast(com_zenvonor_accounting_contacts_entities_RealmContactRealmProxy.copyOrUpdate(realm, (io.realm.RealmContactColumnInfo) realm.getSchema().getColumnInfo(RealmContact.class), (RealmContact) obj, update, cache, flags));
        } else if (clazz.equals(RealmCorrectivePurchaseInvoice.class)) {
            return clazz.cast(com_zenvonor_accounting_documents_invoices_entities_RealmCorrectivePurchaseInvoiceRealmProxy.copyOrUpdate(realm, (io.realm.RealmCorrectivePurchaseInvoiceColumnInfo) realm.getSchema().getColumnInfo(RealmCorrectivePurchaseInvoice.class), (RealmCorrectivePurchaseInvoice) obj, update, cache, flags));
        } else if (clazz.equals(RealmSalesQuickEntry.class)) {
            // The tests are exact matches on distinct classes, so their order changes only how
            // many comparisons run before a match, never which branch is taken.
            return clazz.cast(com_zenvonor_accounting_documents_quickentry_entities_RealmSalesQuickEntryRealmProxy.copyOrUpdate(realm, (io.realm.RealmSalesQuickEntryColumnInfo) realm.getSchema().getColumnInfo(RealmSalesQuickEntry.class), (RealmSalesQuickEntry) obj, update, cache, flags));
        } else {
            // A class matching none of the branches, for example a model not belonging to this
            // module, ends in the exception built by getMissingProxyClassException, and nothing is
            // written for it.
            throw getMissingProxyClassException(clazz);
        }
    }


}

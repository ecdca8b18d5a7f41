/*
 * Binds a RealmInvoiceLine to one row of the RealmInvoiceLine table. The static block records 23
 * expected properties, four of them links to other model classes, and RealmInvoiceLineColumnInfo
 * maps each property name to a column index. copyOrUpdate, insert and insertAll move an unmanaged
 * line and its linked objects into a Realm. They share an identity cache with their linked
 * classes, so an object reached twice maps to one row, while createDetachedCopy walks the other
 * way into plain objects up to a depth limit. A proxy has no row or column info until
 * realm$injectObjectContext copies them from the context object returned by BaseRealm.D.get(),
 * which the caller fills first. After that the realmGet$ and realmSet$ methods read and write that
 * row through the column indices, with a separate setter path while proxyState.underConstruction
 * is set.
 */
package io.realm;

import com.zenvonor.accounting.documents.invoices.entities.RealmEuGoodsServicesType;
import com.zenvonor.accounting.documents.invoices.entities.RealmEuSalesDescription;
import com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine;
import com.zenvonor.accounting.taxes.entities.RealmTaxRate;
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclass of the model class whose overridden accessors go to the stored row instead of the
 * inherited fields; equals and hashCode compare by realm, table and row, not by field values.
 */
public class k2_2 extends RealmInvoiceLine implements RealmObjectProxy {
    /**
     * Built once when the class loads and shared by every instance; it lists the properties this
     * class expects to find under the name RealmInvoiceLine.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Null until realm$injectObjectContext runs; after that, every getter and setter takes its
     * column index from here, so a proxy used before injection fails on the first access.
     */
    public RealmInvoiceLineColumnInfo columnInfo;
    /**
     * Also null until realm$injectObjectContext runs; it then carries the realm, the row,
     * acceptDefaultValue and excludeFields that the setters branch on.
     */
    public ProxyState<RealmInvoiceLine> proxyState;

    static {
        // The 23 passed here matches the property calls that follow: 19 go through builder.b with
        // a field type and 4 go through builder.a with a target class name, and
        // RealmInvoiceLineColumnInfo also passes 23 to its superclass.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmInvoiceLine", false, 23, 0);
        // id is the only b call whose second flag is true; the lookups in copyOrUpdate, insert and
        // insertAll all search idIndex with the value of realmGet$id.
        builder.b("", "id", RealmFieldType.STRING, true, false, true);
        builder.b("", "sync", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "creationDate", RealmFieldType.DATE, false, false, true);
        builder.b("", "updateDate", RealmFieldType.DATE, false, false, true);
        builder.b("", "displayAs", RealmFieldType.STRING, false, false, true);
        builder.b("", "quantity", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "unitPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "netAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "taxAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "totalAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "discountAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "currencyCode", RealmFieldType.STRING, false, false, true);
        builder.b("", "baseCurrencyTotalAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "baseCurrencyNetAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "baseCurrencyTaxAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "baseCurrencyDiscountAmount", RealmFieldType.DOUBLE, false, false, true);
        // Link properties take the name of the target model class instead of a set of flags. The
        // four targets are RealmTaxRate, RealmLedgerAccount, RealmEuGoodsServicesType and
        // RealmEuSalesDescription, matching the four link getters and setters below.
        builder.a("", "taxRate", RealmFieldType.OBJECT, "RealmTaxRate");
        builder.a("", "ledgerAccount", RealmFieldType.OBJECT, "RealmLedgerAccount");
        builder.b("", "productId", RealmFieldType.STRING, false, false, true);
        builder.b("", "serviceId", RealmFieldType.STRING, false, false, true);
        builder.b("", "parentId", RealmFieldType.STRING, false, false, true);
        builder.a("", "euGoodsServicesType", RealmFieldType.OBJECT, "RealmEuGoodsServicesType");
        builder.a("", "euSalesDescription", RealmFieldType.OBJECT, "RealmEuSalesDescription");
        // The result of builder.c() is kept in the static final field, so the description is fixed
        // for the life of the class.
        expectedObjectSchemaInfo = builder.c();
    }

    public k2_2() {
        proxyState.c();
    }

    // Returns the managed copy of the object, reusing the row with the same id when update is set.
    public static RealmInvoiceLine copyOrUpdate(Realm realm, io.realm.RealmInvoiceLineColumnInfo columnInfo, RealmInvoiceLine object, boolean update,
                                                Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only an unfrozen proxy that already has a realm can take the early exit below; plain
        // instances and frozen objects go on to the copy path even if they came from this realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().realm;
                // The v fields of both realms are compared first; a mismatch throws
                // IllegalArgumentException before the cache or any table is touched.
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When the w.c strings of both realms are equal, the object is returned unchanged,
                // with nothing written and nothing added to the cache.
                if (otherRealm.w.c.equals(realm.w.c)) {
                    return object;
                }
            }
        }
        // The fields a to e set on this context are the values realm$injectObjectContext copies
        // into a new proxy: realm, row, column info, acceptDefaultValue and excludeFields, in that
        // order.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        // The cache maps each source object to the proxy already made for it during this pass, so
        // a line reached a second time through another object's link returns the same proxy
        // instead of a second copy.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmInvoiceLine) cachedRealmObject;
        }

        RealmInvoiceLine realmObject = null;
        // canUpdate starts as the caller's flag and is cleared when no row has this id, so a
        // request to update an id that is not stored falls through to the create branch.
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.E.j(RealmInvoiceLine.class);
            // The id column is searched with the source object's id; the code treats a result of
            // -1 as no matching row.
            final long rowIndex = table.b(columnInfo.idIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The try and finally make objectContext.a() run after the proxy is built, even
                // when construction throws.
                try {
                    UncheckedRow row = table.l(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    // The proxy made here gets acceptDefaultValue false and an empty excludeFields
                    // list through realm$injectObjectContext.
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    // The proxy is bound to the row that was found and cached before any field is
                    // written, so a link chain that leads back to this line resolves to it instead
                    // of recursing.
                    k2_2 proxy = new k2_2();
                    realmObject = proxy;
                    cache.put(object, proxy);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Update branch: all 23 values, links included, go through one OsObjectBuilder on the same
        // table, and builder.B() is called only after the last one is added.
        if (canUpdate) {
            final Table table = realm.E.j(RealmInvoiceLine.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Values are added in schema order, id first, then the scalar columns up to
            // baseCurrencyDiscountAmount, then the links and remaining strings in their schema
            // positions.
            builder.r(columnInfo.idIndex, object.realmGet$id());
            builder.h(columnInfo.syncIndex, object.realmGet$sync());
            builder.b(columnInfo.creationDateIndex, object.realmGet$creationDate());
            builder.b(columnInfo.updateDateIndex, object.realmGet$updateDate());
            builder.r(columnInfo.displayAsIndex, object.realmGet$displayAs());
            builder.d(columnInfo.quantityIndex, object.realmGet$quantity());
            builder.d(columnInfo.unitPriceIndex, object.realmGet$unitPrice());
            builder.d(columnInfo.netAmountIndex, object.realmGet$netAmount());
            builder.d(columnInfo.taxAmountIndex, object.realmGet$taxAmount());
            builder.d(columnInfo.totalAmountIndex, object.realmGet$totalAmount());
            builder.d(columnInfo.discountAmountIndex, object.realmGet$discountAmount());
            builder.r(columnInfo.currencyCodeIndex, object.realmGet$currencyCode());
            builder.d(columnInfo.baseCurrencyTotalAmountIndex, object.realmGet$baseCurrencyTotalAmount());
            builder.d(columnInfo.baseCurrencyNetAmountIndex, object.realmGet$baseCurrencyNetAmount());
            builder.d(columnInfo.baseCurrencyTaxAmountIndex, object.realmGet$baseCurrencyTaxAmount());
            builder.d(columnInfo.baseCurrencyDiscountAmountIndex, object.realmGet$baseCurrencyDiscountAmount());

            // Each link follows the same three cases. A null target adds a null through builder.w,
            // a target already in the cache reuses its proxy, and any other target goes to the
            // copyOrUpdate of its own class with true as update, whatever this call received.
            RealmTaxRate taxRateObj = object.realmGet$taxRate();
            if (taxRateObj == null) {
                OsObjectBuilder.nativeAddNull(builder.w, columnInfo.taxRateIndex);
            } else {
                RealmTaxRate cachetaxRate = (RealmTaxRate) cache.get(taxRateObj);
                if (cachetaxRate != null) {
                    builder.p(columnInfo.taxRateIndex, cachetaxRate);
                } else {
                    final RealmSchema schema = realm.E;
                    // schema.a() is called before each schema.f.a lookup of a linked class's
                    // column info; the same pair appears before every nested copyOrUpdate and
                    // insert lookup in this class.
                    schema.a();
                    builder.p(columnInfo.taxRateIndex, o4_2.copyOrUpdate(realm, (io.realm.RealmTaxRateColumnInfo) schema.f.a(RealmTaxRate.class), taxRateObj, true, cache, flags));
                }
            }

            RealmLedgerAccount ledgerAccountObj = object.realmGet$ledgerAccount();
            if (ledgerAccountObj == null) {
                OsObjectBuilder.nativeAddNull(builder.w, columnInfo.ledgerAccountIndex);
            } else {
                RealmLedgerAccount cacheledgerAccount = (RealmLedgerAccount) cache.get(ledgerAccountObj);
                if (cacheledgerAccount != null) {
                    builder.p(columnInfo.ledgerAccountIndex, cacheledgerAccount);
                } else {
                    final RealmSchema schema = realm.E;
                    schema.a();
                    builder.p(columnInfo.ledgerAccountIndex, w4_2.copyOrUpdate(realm, (io.realm.RealmLedgerAccountColumnInfo) schema.f.a(RealmLedgerAccount.class), ledgerAccountObj, true, cache, flags));
                }
            }
            // The three string identifiers sit between the two link pairs because the builder
            // takes values in schema order.
            builder.r(columnInfo.productIdIndex, object.realmGet$productId());
            builder.r(columnInfo.serviceIdIndex, object.realmGet$serviceId());
            builder.r(columnInfo.parentIdIndex, object.realmGet$parentId());

            RealmEuGoodsServicesType euGoodsServicesTypeObj = object.realmGet$euGoodsServicesType();
            if (euGoodsServicesTypeObj == null) {
                OsObjectBuilder.nativeAddNull(builder.w, columnInfo.euGoodsServicesTypeIndex);
            } else {
                RealmEuGoodsServicesType cacheeuGoodsServicesType = (RealmEuGoodsServicesType) cache.get(euGoodsServicesTypeObj);
                if (cacheeuGoodsServicesType != null) {
                    builder.p(columnInfo.euGoodsServicesTypeIndex, cacheeuGoodsServicesType);
                } else {
                    final RealmSchema schema = realm.E;
                    schema.a();
                    builder.p(columnInfo.euGoodsServicesTypeIndex, g2_2.copyOrUpdate(realm, (g2_2.RealmEuGoodsServicesTypeColumnInfo) schema.f.a(RealmEuGoodsServicesType.class), euGoodsServicesTypeObj, true, cache, flags));
                }
            }

            RealmEuSalesDescription euSalesDescriptionObj = object.realmGet$euSalesDescription();
            if (euSalesDescriptionObj == null) {
                OsObjectBuilder.nativeAddNull(builder.w, columnInfo.euSalesDescriptionIndex);
            } else {
                RealmEuSalesDescription cacheeuSalesDescription = (RealmEuSalesDescription) cache.get(euSalesDescriptionObj);
                if (cacheeuSalesDescription != null) {
                    builder.p(columnInfo.euSalesDescriptionIndex, cacheeuSalesDescription);
                } else {
                    final RealmSchema schema = realm.E;
                    schema.a();
                    builder.p(columnInfo.euSalesDescriptionIndex, i2_2.copyOrUpdate(realm, (io.realm.RealmEuSalesDescriptionColumnInfo) schema.f.a(RealmEuSalesDescription.class), euSalesDescriptionObj, true, cache, flags));
                }
            }
            // The proxy bound to the found row was created earlier and is what the method returns;
            // builder.B() is the last step and nothing is read back from it.
            builder.B();
        } else {
            // The create branch checks the cache once more before making a row, so an object
            // already holding a proxy is returned without a second insert.
            final RealmObjectProxy cachedRealmObjectCopy = cache.get(object);
            if (cachedRealmObjectCopy != null) {
                realmObject = (RealmInvoiceLine) cachedRealmObjectCopy;
            } else {
                // Only the 19 non-link values go into this builder; builder.t() returns the row
                // that the new proxy is bound to.
                final Table table = realm.E.j(RealmInvoiceLine.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.r(columnInfo.idIndex, object.realmGet$id());
                builder.h(columnInfo.syncIndex, object.realmGet$sync());
                builder.b(columnInfo.creationDateIndex, object.realmGet$creationDate());
                builder.b(columnInfo.updateDateIndex, object.realmGet$updateDate());
                builder.r(columnInfo.displayAsIndex, object.realmGet$displayAs());
                builder.d(columnInfo.quantityIndex, object.realmGet$quantity());
                builder.d(columnInfo.unitPriceIndex, object.realmGet$unitPrice());
                builder.d(columnInfo.netAmountIndex, object.realmGet$netAmount());
                builder.d(columnInfo.taxAmountIndex, object.realmGet$taxAmount());
                builder.d(columnInfo.totalAmountIndex, object.realmGet$totalAmount());
                builder.d(columnInfo.discountAmountIndex, object.realmGet$discountAmount());
                builder.r(columnInfo.currencyCodeIndex, object.realmGet$currencyCode());
                builder.d(columnInfo.baseCurrencyTotalAmountIndex, object.realmGet$baseCurrencyTotalAmount());
                builder.d(columnInfo.baseCurrencyNetAmountIndex, object.realmGet$baseCurrencyNetAmount());
                builder.d(columnInfo.baseCurrencyTaxAmountIndex, object.realmGet$baseCurrencyTaxAmount());
                builder.d(columnInfo.baseCurrencyDiscountAmountIndex, object.realmGet$baseCurrencyDiscountAmount());
                builder.r(columnInfo.productIdIndex, object.realmGet$productId());
                builder.r(columnInfo.serviceIdIndex, object.realmGet$serviceId());
                builder.r(columnInfo.parentIdIndex, object.realmGet$parentId());
                UncheckedRow row = builder.t();

                final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
                final RealmSchema schema = realm.E;
                schema.a();
                // The column info given to the new proxy comes from the realm's schema through
                // schema.f.a, not from the columnInfo parameter; the parameter only supplies the
                // indices for the scalar writes above.
                io.realm.internal.ColumnInfo newColumnInfo = schema.f.a(RealmInvoiceLine.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = newColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = excludeFields;
                k2_2 proxy = new k2_2();
                realmObject = proxy;
                // Unlike the update branch, newObjectContext.a() runs right after construction
                // with no finally around it.
                newObjectContext.a();
                // The cache entry is made before any link is resolved, so a linked object whose
                // own links lead back to this line gets this proxy instead of a second row.
                cache.put(object, proxy);

                // Linked objects are attached after the row exists.
                RealmTaxRate realmObjectTaxRate = object.realmGet$taxRate();
                // Links are set through this proxy's realmSet$ methods and pass the caller's
                // original update flag on. A call with update true whose id was not found still
                // passes true here, while the update branch above always passes true.
                if (realmObjectTaxRate == null) {
                    proxy.realmSet$taxRate(null);
                } else {
                    RealmTaxRate cachetaxRate = (RealmTaxRate) cache.get(realmObjectTaxRate);
                    if (cachetaxRate != null) {
                        proxy.realmSet$taxRate(cachetaxRate);
                    } else {
                        final RealmSchema linkSchema = realm.E;
                        linkSchema.a();
                        proxy.realmSet$taxRate(o4_2.copyOrUpdate(realm, (io.realm.RealmTaxRateColumnInfo) linkSchema.f.a(RealmTaxRate.class), realmObjectTaxRate, update, cache, flags));
                    }
                }

                RealmLedgerAccount realmObjectLedgerAccount = object.realmGet$ledgerAccount();
                if (realmObjectLedgerAccount == null) {
                    proxy.realmSet$ledgerAccount(null);
                } else {
                    RealmLedgerAccount cacheledgerAccount = (RealmLedgerAccount) cache.get(realmObjectLedgerAccount);
                    if (cacheledgerAccount != null) {
                        proxy.realmSet$ledgerAccount(cacheledgerAccount);
                    } else {
                        final RealmSchema linkSchema = realm.E;
                        linkSchema.a();
                        proxy.realmSet$ledgerAccount(w4_2.copyOrUpdate(realm, (io.realm.RealmLedgerAccountColumnInfo) linkSchema.f.a(RealmLedgerAccount.class), realmObjectLedgerAccount, update, cache, flags));
                    }
                }

                RealmEuGoodsServicesType realmObjectEuGoodsServicesType = object.realmGet$euGoodsServicesType();
                if (realmObjectEuGoodsServicesType == null) {
                    proxy.realmSet$euGoodsServicesType(null);
                } else {
                    RealmEuGoodsServicesType cacheeuGoodsServicesType = (RealmEuGoodsServicesType) cache.get(realmObjectEuGoodsServicesType);
                    if (cacheeuGoodsServicesType != null) {
                        proxy.realmSet$euGoodsServicesType(cacheeuGoodsServicesType);
                    } else {
                        final RealmSchema linkSchema = realm.E;
                        linkSchema.a();
                        proxy.realmSet$euGoodsServicesType(g2_2.copyOrUpdate(realm, (g2_2.RealmEuGoodsServicesTypeColumnInfo) linkSchema.f.a(RealmEuGoodsServicesType.class), realmObjectEuGoodsServicesType, update, cache, flags));
                    }
                }

                RealmEuSalesDescription realmObjectEuSalesDescription = object.realmGet$euSalesDescription();
                if (realmObjectEuSalesDescription == null) {
                    proxy.realmSet$euSalesDescription(null);
                } else {
                    RealmEuSalesDescription cacheeuSalesDescription = (RealmEuSalesDescription) cache.get(realmObjectEuSalesDescription);
                    if (cacheeuSalesDescription != null) {
                        proxy.realmSet$euSalesDescription(cacheeuSalesDescription);
                    } else {
                        final RealmSchema linkSchema = realm.E;
                        linkSchema.a();
                        proxy.realmSet$euSalesDescription(i2_2.copyOrUpdate(realm, (io.realm.RealmEuSalesDescriptionColumnInfo) linkSchema.f.a(RealmEuSalesDescription.class), realmObjectEuSalesDescription, update, cache, flags));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Builds a plain RealmInvoiceLine holding the values of realmObject, copying linked objects
     * one level deeper on each step. It returns null when realmObject is null or currentDepth is
     * greater than maxDepth. The cache maps each source object to its copy and the shallowest
     * depth it was filled at.
     */
    public static RealmInvoiceLine createDetachedCopy(RealmInvoiceLine realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            RealmInvoiceLine unmanagedObject;
            // A first visit creates the copy and caches it with its depth before any field is
            // filled, so a link cycle that reaches this object again gets this same copy instead
            // of looping.
            if (cachedObject == null) {
                unmanagedObject = new RealmInvoiceLine();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // A repeat visit at the same or a deeper depth returns the existing copy
                // untouched. For example, an object cached at depth 2 and reached again at depth 3
                // is returned as is.
                if (currentDepth >= cachedObject.a) {
                    return (RealmInvoiceLine) cachedObject.b;
                }
                // A visit at a shallower depth reuses the same copy and refills it. Reached again
                // at depth 1 after being cached at depth 2, the object keeps its identity, its
                // recorded depth becomes 1, and its links are passed depth 2 instead of 3.
                unmanagedObject = (RealmInvoiceLine) cachedObject.b;
                cachedObject.a = currentDepth;
            }

            // Scalar values are copied straight from the getters, so String and Date fields end up
            // holding the references those getters returned.
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
            unmanagedObject.realmSet$creationDate(realmObject.realmGet$creationDate());
            unmanagedObject.realmSet$updateDate(realmObject.realmGet$updateDate());
            unmanagedObject.realmSet$displayAs(realmObject.realmGet$displayAs());
            unmanagedObject.realmSet$quantity(realmObject.realmGet$quantity());
            unmanagedObject.realmSet$unitPrice(realmObject.realmGet$unitPrice());
            unmanagedObject.realmSet$netAmount(realmObject.realmGet$netAmount());
            unmanagedObject.realmSet$taxAmount(realmObject.realmGet$taxAmount());
            unmanagedObject.realmSet$totalAmount(realmObject.realmGet$totalAmount());
            unmanagedObject.realmSet$discountAmount(realmObject.realmGet$discountAmount());
            unmanagedObject.realmSet$currencyCode(realmObject.realmGet$currencyCode());
            unmanagedObject.realmSet$baseCurrencyTotalAmount(realmObject.realmGet$baseCurrencyTotalAmount());
            unmanagedObject.realmSet$baseCurrencyNetAmount(realmObject.realmGet$baseCurrencyNetAmount());
            unmanagedObject.realmSet$baseCurrencyTaxAmount(realmObject.realmGet$baseCurrencyTaxAmount());
            unmanagedObject.realmSet$baseCurrencyDiscountAmount(realmObject.realmGet$baseCurrencyDiscountAmount());

            RealmTaxRate realmTaxRate = realmObject.realmGet$taxRate();
            // Every link is given currentDepth plus one and the same cache. A line copied at depth
            // 0 with maxDepth 1 passes 1 to the createDetachedCopy of each linked class.
            int nextDepth = currentDepth + 1;
            // Deep copy of taxRate
            unmanagedObject.realmSet$taxRate(o4_2.createDetachedCopy(realmTaxRate, nextDepth, maxDepth, cache));
            // Deep copy of ledgerAccount
            unmanagedObject.realmSet$ledgerAccount(w4_2.createDetachedCopy(realmObject.realmGet$ledgerAccount(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$productId(realmObject.realmGet$productId());
            unmanagedObject.realmSet$serviceId(realmObject.realmGet$serviceId());
            unmanagedObject.realmSet$parentId(realmObject.realmGet$parentId());
            // Deep copy of euGoodsServicesType
            unmanagedObject.realmSet$euGoodsServicesType(g2_2.createDetachedCopy(realmObject.realmGet$euGoodsServicesType(), nextDepth, maxDepth, cache));
            // Deep copy of euSalesDescription
            unmanagedObject.realmSet$euSalesDescription(i2_2.createDetachedCopy(realmObject.realmGet$euSalesDescription(), nextDepth, maxDepth, cache));
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Writes an object and its links straight into the table through the native setters, with no
     * proxies created, and returns the row index used. The cache maps each written object to its
     * row index and is shared with the insert methods of the linked classes.
     */
    public static long insert(Realm realm, RealmInvoiceLine object, Map<RealmModel, Long> cache) {
        // An unfrozen proxy of a realm with the same w.c string is not written again; its own row
        // index from row.H() is returned and nothing is added to the cache.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
                && ((RealmObjectProxy) object).realmGet$proxyState().realm.w.c.equals(realm.w.c)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.H();
        }
        Table table = realm.E.j(RealmInvoiceLine.class);
        // table.u is the native handle passed to every static Table call below.
        long tableNativePtr = table.u;
        final RealmSchema schema = realm.E;
        schema.a();
        io.realm.RealmInvoiceLineColumnInfo columnInfo = (io.realm.RealmInvoiceLineColumnInfo) schema.f.a(RealmInvoiceLine.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        // A null id skips the lookup, so rowIndex stays -1 and a new row is created with a null
        // key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // When a row already has this id, it is reused and every column below is overwritten with
        // the object's values, including links set to null.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The row index is cached before the links are followed, so a linked object that leads
        // back to this line links to this row instead of inserting it again.
        cache.put(object, rowIndex);
        // sync is an int passed where the native setter takes a long; it widens with no loss.
        Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
        java.util.Date realmGet$creationDate = object.realmGet$creationDate();
        if (realmGet$creationDate != null) {
            // Dates are stored as the millisecond value from Date.getTime(); a null date is
            // written as null here, while the proxy's date setters throw on null.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$updateDate = object.realmGet$updateDate();
        if (realmGet$updateDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateIndex, rowIndex, realmGet$updateDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateDateIndex, rowIndex, false);
        }
        String realmGet$displayAs = object.realmGet$displayAs();
        if (realmGet$displayAs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayAsIndex, rowIndex, realmGet$displayAs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayAsIndex, rowIndex, false);
        }
        // The eight double columns are copied as given, with no rounding and no check for NaN or
        // infinity.
        Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, object.realmGet$quantity(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.unitPriceIndex, rowIndex, object.realmGet$unitPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.netAmountIndex, rowIndex, object.realmGet$netAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.taxAmountIndex, rowIndex, object.realmGet$taxAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalAmountIndex, rowIndex, object.realmGet$totalAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.discountAmountIndex, rowIndex, object.realmGet$discountAmount(), false);
        String realmGet$currencyCode = object.realmGet$currencyCode();
        if (realmGet$currencyCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyCodeIndex, rowIndex, realmGet$currencyCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currencyCodeIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.baseCurrencyTotalAmountIndex, rowIndex, object.realmGet$baseCurrencyTotalAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.baseCurrencyNetAmountIndex, rowIndex, object.realmGet$baseCurrencyNetAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.baseCurrencyTaxAmountIndex, rowIndex, object.realmGet$baseCurrencyTaxAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.baseCurrencyDiscountAmountIndex, rowIndex, object.realmGet$baseCurrencyDiscountAmount(), false);

        // Each link resolves to a row index: the cached index when the target was already written
        // in this pass, otherwise the value returned by the insert of the target's class. A null
        // target clears the link with nativeNullifyLink.
        RealmTaxRate taxRateObj = object.realmGet$taxRate();
        if (taxRateObj != null) {
            Long cachetaxRate = cache.get(taxRateObj);
            if (cachetaxRate == null) {
                cachetaxRate = o4_2.insert(realm, taxRateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.taxRateIndex, rowIndex, cachetaxRate, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.taxRateIndex, rowIndex);
        }

        RealmLedgerAccount ledgerAccountObj = object.realmGet$ledgerAccount();
        if (ledgerAccountObj != null) {
            Long cacheledgerAccount = cache.get(ledgerAccountObj);
            if (cacheledgerAccount == null) {
                cacheledgerAccount = w4_2.insert(realm, ledgerAccountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ledgerAccountIndex, rowIndex, cacheledgerAccount, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ledgerAccountIndex, rowIndex);
        }
        String realmGet$productId = object.realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
        }
        String realmGet$serviceId = object.realmGet$serviceId();
        if (realmGet$serviceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serviceIdIndex, rowIndex, realmGet$serviceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serviceIdIndex, rowIndex, false);
        }
        String realmGet$parentId = object.realmGet$parentId();
        if (realmGet$parentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentIdIndex, rowIndex, realmGet$parentId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentIdIndex, rowIndex, false);
        }

        RealmEuGoodsServicesType euGoodsServicesTypeObj = object.realmGet$euGoodsServicesType();
        if (euGoodsServicesTypeObj != null) {
            Long cacheeuGoodsServicesType = cache.get(euGoodsServicesTypeObj);
            if (cacheeuGoodsServicesType == null) {
                cacheeuGoodsServicesType = g2_2.insert(realm, euGoodsServicesTypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.euGoodsServicesTypeIndex, rowIndex, cacheeuGoodsServicesType, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.euGoodsServicesTypeIndex, rowIndex);
        }

        RealmEuSalesDescription euSalesDescriptionObj = object.realmGet$euSalesDescription();
        if (euSalesDescriptionObj != null) {
            Long cacheeuSalesDescription = cache.get(euSalesDescriptionObj);
            if (cacheeuSalesDescription == null) {
                cacheeuSalesDescription = i2_2.insert(realm, euSalesDescriptionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.euSalesDescriptionIndex, rowIndex, cacheeuSalesDescription, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.euSalesDescriptionIndex, rowIndex);
        }
        // The index returned is this line's row, which is also the value cached for it, so an
        // insert of a class linking to this line can reuse it.
        return rowIndex;
    }

    /**
     * Same writes as insert, applied to each object the iterator yields; the table handle and
     * column info are fetched once before the loop instead of once per object.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.E.j(RealmInvoiceLine.class);
        long tableNativePtr = table.u;
        final RealmSchema schema = realm.E;
        schema.a();
        io.realm.RealmInvoiceLineColumnInfo columnInfo = (io.realm.RealmInvoiceLineColumnInfo) schema.f.a(RealmInvoiceLine.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            // Each element is cast to RealmInvoiceLine, so an iterator that yields another model
            // class throws ClassCastException at that element.
            RealmInvoiceLine object = (RealmInvoiceLine) objects.next();
            // Objects already in the cache are skipped. If line A links to line B through another
            // object and B also comes later in the iterator, B is written once while A is being
            // written and skipped when reached.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().realm.w.c.equals(realm.w.c)) {
                    // A same-realm proxy only records its existing row index, so links of later
                    // objects that point to it resolve to that row.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().row.H());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // As in insert, a null id always leads to a new row, so two lines with null
                    // ids produce two rows.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // The cache entry comes before the links are followed, as in insert, so a cycle
                // back to this object stops at the cached index.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
                java.util.Date realmGet$creationDate = object.realmGet$creationDate();
                if (realmGet$creationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
                }
                java.util.Date realmGet$updateDate = object.realmGet$updateDate();
                if (realmGet$updateDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateIndex, rowIndex, realmGet$updateDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updateDateIndex, rowIndex, false);
                }
                String realmGet$displayAs = object.realmGet$displayAs();
                if (realmGet$displayAs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displayAsIndex, rowIndex, realmGet$displayAs, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.displayAsIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, object.realmGet$quantity(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.unitPriceIndex, rowIndex, object.realmGet$unitPrice(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.netAmountIndex, rowIndex, object.realmGet$netAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.taxAmountIndex, rowIndex, object.realmGet$taxAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.totalAmountIndex, rowIndex, object.realmGet$totalAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.discountAmountIndex, rowIndex, object.realmGet$discountAmount(), false);
                String realmGet$currencyCode = object.realmGet$currencyCode();
                if (realmGet$currencyCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currencyCodeIndex, rowIndex, realmGet$currencyCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currencyCodeIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.baseCurrencyTotalAmountIndex, rowIndex, object.realmGet$baseCurrencyTotalAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.baseCurrencyNetAmountIndex, rowIndex, object.realmGet$baseCurrencyNetAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.baseCurrencyTaxAmountIndex, rowIndex, object.realmGet$baseCurrencyTaxAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.baseCurrencyDiscountAmountIndex, rowIndex, object.realmGet$baseCurrencyDiscountAmount(), false);

                RealmTaxRate taxRateObj = object.realmGet$taxRate();
                if (taxRateObj != null) {
                    Long cachetaxRate = cache.get(taxRateObj);
                    if (cachetaxRate == null) {
                        cachetaxRate = o4_2.insert(realm, taxRateObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.taxRateIndex, rowIndex, cachetaxRate, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.taxRateIndex, rowIndex);
                }

                RealmLedgerAccount ledgerAccountObj = object.realmGet$ledgerAccount();
                if (ledgerAccountObj != null) {
                    Long cacheledgerAccount = cache.get(ledgerAccountObj);
                    if (cacheledgerAccount == null) {
                        cacheledgerAccount = w4_2.insert(realm, ledgerAccountObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.ledgerAccountIndex, rowIndex, cacheledgerAccount, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.ledgerAccountIndex, rowIndex);
                }
                String realmGet$productId = object.realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
                }
                String realmGet$serviceId = object.realmGet$serviceId();
                if (realmGet$serviceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serviceIdIndex, rowIndex, realmGet$serviceId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serviceIdIndex, rowIndex, false);
                }
                String realmGet$parentId = object.realmGet$parentId();
                if (realmGet$parentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentIdIndex, rowIndex, realmGet$parentId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parentIdIndex, rowIndex, false);
                }

                RealmEuGoodsServicesType euGoodsServicesTypeObj = object.realmGet$euGoodsServicesType();
                if (euGoodsServicesTypeObj != null) {
                    Long cacheeuGoodsServicesType = cache.get(euGoodsServicesTypeObj);
                    if (cacheeuGoodsServicesType == null) {
                        cacheeuGoodsServicesType = g2_2.insert(realm, euGoodsServicesTypeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.euGoodsServicesTypeIndex, rowIndex, cacheeuGoodsServicesType, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.euGoodsServicesTypeIndex, rowIndex);
                }

                RealmEuSalesDescription euSalesDescriptionObj = object.realmGet$euSalesDescription();
                if (euSalesDescriptionObj != null) {
                    Long cacheeuSalesDescription = cache.get(euSalesDescriptionObj);
                    if (cacheeuSalesDescription == null) {
                        cacheeuSalesDescription = i2_2.insert(realm, euSalesDescriptionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.euSalesDescriptionIndex, rowIndex, cacheeuSalesDescription, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.euSalesDescriptionIndex, rowIndex);
                }
            }
        }
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        // The cast expects the nested RealmInvoiceLineColumnInfo, so whatever is placed in the
        // context's c field must be that type or this throws ClassCastException.
        this.columnInfo = (RealmInvoiceLineColumnInfo) context.c;
        this.proxyState = new ProxyState<>(this);
        proxyState.realm = context.a;
        proxyState.row = context.b;
        proxyState.acceptDefaultValue = context.d;
        proxyState.excludeFields = context.e;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact runtime class is compared, so a plain RealmInvoiceLine with the same values is
        // never equal to a proxy.
        if (o == null || k2_2.class != o.getClass()) {
            return false;
        }

        k2_2 aRealmInvoiceLine = (k2_2) o;

        final BaseRealm ownerRealm = proxyState.realm;
        final BaseRealm otherRealm = aRealmInvoiceLine.proxyState.realm;
        String path = ownerRealm.w.c;
        String otherPath = otherRealm.w.c;
        // The w.c comparison treats two nulls as equal and one null as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // D() is compared by value with != before the version check, so proxies from realms that
        // differ there are unequal even on the same row.
        if (ownerRealm.D() != otherRealm.D()) return false;
        if (!ownerRealm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
            return false;
        }

        // The table name comes from row.f().j() on each side and is compared null-safely, like w.c
        // above.
        String tableName = proxyState.row.f().j();
        String otherTableName = aRealmInvoiceLine.proxyState.row.f().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.H() != aRealmInvoiceLine.proxyState.row.H()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.realm.w.c;
        String tableName = proxyState.row.f().j();
        long rowIndex = proxyState.row.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into an int by XOR of its two halves. Index 5 contributes
        // 5, and index 4294967297, that is 2^32 + 1, gives 4294967297 ^ 1 = 4294967296, whose int
        // cast contributes 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public double realmGet$baseCurrencyDiscountAmount() {
        proxyState.realm.d();
        return proxyState.row.w(columnInfo.baseCurrencyDiscountAmountIndex);
    }

    @Override
    public double realmGet$baseCurrencyNetAmount() {
        proxyState.realm.d();
        return proxyState.row.w(columnInfo.baseCurrencyNetAmountIndex);
    }

    @Override
    public double realmGet$baseCurrencyTaxAmount() {
        proxyState.realm.d();
        return proxyState.row.w(columnInfo.baseCurrencyTaxAmountIndex);
    }

    @Override
    public double realmGet$baseCurrencyTotalAmount() {
        proxyState.realm.d();
        return proxyState.row.w(columnInfo.baseCurrencyTotalAmountIndex);
    }

    @Override
    public java.util.Date realmGet$creationDate() {
        proxyState.realm.d();
        // Dates come back from row.p as a Date object built from the stored value at each call,
        // not a field kept on the proxy.
        return proxyState.row.p(columnInfo.creationDateIndex);
    }

    @Override
    public java.lang.String realmGet$currencyCode() {
        proxyState.realm.d();
        return proxyState.row.z(columnInfo.currencyCodeIndex);
    }

    @Override
    public double realmGet$discountAmount() {
        proxyState.realm.d();
        return proxyState.row.w(columnInfo.discountAmountIndex);
    }

    @Override
    public java.lang.String realmGet$displayAs() {
        proxyState.realm.d();
        return proxyState.row.z(columnInfo.displayAsIndex);
    }

    @Override
    public RealmEuGoodsServicesType realmGet$euGoodsServicesType() {
        proxyState.realm.d();
        // A link getter returns null when row.t reports true for the link column. Otherwise it
        // asks realm.q for an object of the target class at the row index from row.x, passing
        // false and an empty exclude list, so each call returns a fresh object for the linked row.
        if (proxyState.row.t(columnInfo.euGoodsServicesTypeIndex)) {
            return null;
        }
        return proxyState.realm.q(RealmEuGoodsServicesType.class, proxyState.row.x(columnInfo.euGoodsServicesTypeIndex), false, Collections.<String>emptyList());
    }

    @Override
    public RealmEuSalesDescription realmGet$euSalesDescription() {
        proxyState.realm.d();
        if (proxyState.row.t(columnInfo.euSalesDescriptionIndex)) {
            return null;
        }
        return proxyState.realm.q(RealmEuSalesDescription.class, proxyState.row.x(columnInfo.euSalesDescriptionIndex), false, Collections.<String>emptyList());
    }

    @Override
    public java.lang.String realmGet$id() {
        proxyState.realm.d();
        return proxyState.row.z(columnInfo.idIndex);
    }

    @Override
    public RealmLedgerAccount realmGet$ledgerAccount() {
        proxyState.realm.d();
        if (proxyState.row.t(columnInfo.ledgerAccountIndex)) {
            return null;
        }
        return proxyState.realm.q(RealmLedgerAccount.class, proxyState.row.x(columnInfo.ledgerAccountIndex), false, Collections.<String>emptyList());
    }

    @Override
    public double realmGet$netAmount() {
        proxyState.realm.d();
        return proxyState.row.w(columnInfo.netAmountIndex);
    }

    @Override
    public java.lang.String realmGet$parentId() {
        proxyState.realm.d();
        return proxyState.row.z(columnInfo.parentIdIndex);
    }

    @Override
    public java.lang.String realmGet$productId() {
        proxyState.realm.d();
        return proxyState.row.z(columnInfo.productIdIndex);
    }

    @Override
    public double realmGet$quantity() {
        proxyState.realm.d();
        return proxyState.row.w(columnInfo.quantityIndex);
    }

    @Override
    public java.lang.String realmGet$serviceId() {
        proxyState.realm.d();
        return proxyState.row.z(columnInfo.serviceIdIndex);
    }

    @Override
    public int realmGet$sync() {
        proxyState.realm.d();
        // The column is read as a long and narrowed to int, so a stored value of 2147483648 comes
        // back as -2147483648.
        return (int) proxyState.row.l(columnInfo.syncIndex);
    }

    @Override
    public double realmGet$taxAmount() {
        proxyState.realm.d();
        return proxyState.row.w(columnInfo.taxAmountIndex);
    }

    @Override
    public RealmTaxRate realmGet$taxRate() {
        proxyState.realm.d();
        if (proxyState.row.t(columnInfo.taxRateIndex)) {
            return null;
        }
        return proxyState.realm.q(RealmTaxRate.class, proxyState.row.x(columnInfo.taxRateIndex), false, Collections.<String>emptyList());
    }

    @Override
    public double realmGet$totalAmount() {
        proxyState.realm.d();
        return proxyState.row.w(columnInfo.totalAmountIndex);
    }

    @Override
    public double realmGet$unitPrice() {
        proxyState.realm.d();
        return proxyState.row.w(columnInfo.unitPriceIndex);
    }

    @Override
    public java.util.Date realmGet$updateDate() {
        proxyState.realm.d();
        return proxyState.row.p(columnInfo.updateDateIndex);
    }

    @Override
    public void realmSet$baseCurrencyDiscountAmount(double value) {
        // Setters have two paths. While the proxy is under construction, writes go through the
        // table from row.f(), using the row index from row.H() and a trailing true. Outside
        // construction, proxyState.realm.d() is called first and the value is written through the
        // row itself.
        if (proxyState.underConstruction) {
            // When acceptDefaultValue is false, a value given during construction is dropped
            // silently; copyOrUpdate creates its proxies with that flag false.
            if (!proxyState.acceptDefaultValue) return;
            final io.realm.internal.Row row = proxyState.row;
            row.f().s(columnInfo.baseCurrencyDiscountAmountIndex, row.H(), value, true);
            return;
        }

        proxyState.realm.d();
        proxyState.row.E(columnInfo.baseCurrencyDiscountAmountIndex, value);
    }

    @Override
    public void realmSet$baseCurrencyNetAmount(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final io.realm.internal.Row row = proxyState.row;
            row.f().s(columnInfo.baseCurrencyNetAmountIndex, row.H(), value, true);
            return;
        }

        proxyState.realm.d();
        proxyState.row.E(columnInfo.baseCurrencyNetAmountIndex, value);
    }

    @Override
    public void realmSet$baseCurrencyTaxAmount(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final io.realm.internal.Row row = proxyState.row;
            row.f().s(columnInfo.baseCurrencyTaxAmountIndex, row.H(), value, true);
            return;
        }

        proxyState.realm.d();
        proxyState.row.E(columnInfo.baseCurrencyTaxAmountIndex, value);
    }

    @Override
    public void realmSet$baseCurrencyTotalAmount(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final io.realm.internal.Row row = proxyState.row;
            row.f().s(columnInfo.baseCurrencyTotalAmountIndex, row.H(), value, true);
            return;
        }

        proxyState.realm.d();
        proxyState.row.E(columnInfo.baseCurrencyTotalAmountIndex, value);
    }

    @Override
    public void realmSet$creationDate(java.util.Date value) {
        if (proxyState.underConstruction) {
            // The null check comes after the acceptDefaultValue check, so under construction with
            // acceptDefaultValue false a null date is ignored without an exception; on the other
            // paths null throws IllegalArgumentException.
            if (!proxyState.acceptDefaultValue) return;
            final io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            row.f().r(columnInfo.creationDateIndex, row.H(), value, true);
            return;
        }

        proxyState.realm.d();
        // The null check follows proxyState.realm.d(), so an exception from that call takes
        // precedence over the null check.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
        }
        proxyState.row.C(columnInfo.creationDateIndex, value);
    }

    @Override
    public void realmSet$currencyCode(java.lang.String value) {
        // The non-nullable string setters follow the date pattern: null throws
        // IllegalArgumentException on both paths unless construction drops the value first.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'currencyCode' to null.");
            }
            row.f().w(columnInfo.currencyCodeIndex, row.H(), value, true);
            return;
        }

        proxyState.realm.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'currencyCode' to null.");
        }
        proxyState.row.e(columnInfo.currencyCodeIndex, value);
    }

    @Override
    public void realmSet$discountAmount(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final io.realm.internal.Row row = proxyState.row;
            row.f().s(columnInfo.discountAmountIndex, row.H(), value, true);
            return;
        }

        proxyState.realm.d();
        proxyState.row.E(columnInfo.discountAmountIndex, value);
    }

    @Override
    public void realmSet$displayAs(java.lang.String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayAs' to null.");
            }
            row.f().w(columnInfo.displayAsIndex, row.H(), value, true);
            return;
        }

        proxyState.realm.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'displayAs' to null.");
        }
        proxyState.row.e(columnInfo.displayAsIndex, value);
    }

    @Override
    public void realmSet$euGoodsServicesType(RealmEuGoodsServicesType value) {
        // The realm is cast to Realm before either path runs, since only the construction path
        // needs realm.W.
        Realm realm = (Realm) proxyState.realm;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            // A link named in excludeFields is left unset during construction; copyOrUpdate passes
            // an empty list, so it never skips a link.
            if (proxyState.excludeFields.contains("euGoodsServicesType")) {
                return;
            }
            // During construction an unmanaged target is replaced by the result of realm.W before
            // it is linked, so the link always points at a row; a managed target is linked as
            // given.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W(value);
            }

            final io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                // A null value clears the link through row.r on both paths.
                row.r(columnInfo.euGoodsServicesTypeIndex);
            } else {
                // proxyState.a(value) runs before the cast that reads the target's row index, so
                // whatever it does to reject a target happens before a ClassCastException could.
                proxyState.a(value);
                row.f().t(columnInfo.euGoodsServicesTypeIndex, row.H(), ((RealmObjectProxy) value).realmGet$proxyState().row.H(), true);
            }
            return;
        }

        proxyState.realm.d();
        if (value == null) {
            proxyState.row.r(columnInfo.euGoodsServicesTypeIndex);
        } else {
            proxyState.a(value);
            // Outside construction no conversion happens: value must already be a RealmObjectProxy
            // with a row, since its row index is read straight from its proxy state.
            proxyState.row.m(columnInfo.euGoodsServicesTypeIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.H());
        }
    }

    @Override
    public void realmSet$euSalesDescription(RealmEuSalesDescription value) {
        Realm realm = (Realm) proxyState.realm;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            if (proxyState.excludeFields.contains("euSalesDescription")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W(value);
            }

            final io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                row.r(columnInfo.euSalesDescriptionIndex);
            } else {
                proxyState.a(value);
                row.f().t(columnInfo.euSalesDescriptionIndex, row.H(), ((RealmObjectProxy) value).realmGet$proxyState().row.H(), true);
            }
            return;
        }

        proxyState.realm.d();
        if (value == null) {
            proxyState.row.r(columnInfo.euSalesDescriptionIndex);
        } else {
            proxyState.a(value);
            proxyState.row.m(columnInfo.euSalesDescriptionIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.H());
        }
    }

    @Override
    public void realmSet$id(java.lang.String value) {
        // The primary key cannot change once the object is managed.
        if (!proxyState.underConstruction) {
            // Outside construction every call throws what n0_2.a returns, even when the value
            // equals the current id. During construction the call writes nothing, because
            // copyOrUpdate and insert place the id when the row is created.
            throw n0_2.a(proxyState.realm,
                "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$ledgerAccount(RealmLedgerAccount value) {
        Realm realm = (Realm) proxyState.realm;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            if (proxyState.excludeFields.contains("ledgerAccount")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W(value);
            }

            final io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                row.r(columnInfo.ledgerAccountIndex);
            } else {
                proxyState.a(value);
                row.f().t(columnInfo.ledgerAccountIndex, row.H(), ((RealmObjectProxy) value).realmGet$proxyState().row.H(), true);
            }
            return;
        }

        proxyState.realm.d();
        if (value == null) {
            proxyState.row.r(columnInfo.ledgerAccountIndex);
        } else {
            proxyState.a(value);
            proxyState.row.m(columnInfo.ledgerAccountIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.H());
        }
    }

    @Override
    public void realmSet$netAmount(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final io.realm.internal.Row row = proxyState.row;
            row.f().s(columnInfo.netAmountIndex, row.H(), value, true);
            return;
        }

        proxyState.realm.d();
        proxyState.row.E(columnInfo.netAmountIndex, value);
    }

    @Override
    public void realmSet$parentId(java.lang.String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'parentId' to null.");
            }
            row.f().w(columnInfo.parentIdIndex, row.H(), value, true);
            return;
        }

        proxyState.realm.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'parentId' to null.");
        }
        proxyState.row.e(columnInfo.parentIdIndex, value);
    }

    @Override
    public void realmSet$productId(java.lang.String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'productId' to null.");
            }
            row.f().w(columnInfo.productIdIndex, row.H(), value, true);
            return;
        }

        proxyState.realm.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'productId' to null.");
        }
        proxyState.row.e(columnInfo.productIdIndex, value);
    }

    @Override
    public void realmSet$quantity(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final io.realm.internal.Row row = proxyState.row;
            row.f().s(columnInfo.quantityIndex, row.H(), value, true);
            return;
        }

        proxyState.realm.d();
        proxyState.row.E(columnInfo.quantityIndex, value);
    }

    @Override
    public void realmSet$serviceId(java.lang.String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serviceId' to null.");
            }
            row.f().w(columnInfo.serviceIdIndex, row.H(), value, true);
            return;
        }

        proxyState.realm.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'serviceId' to null.");
        }
        proxyState.row.e(columnInfo.serviceIdIndex, value);
    }

    @Override
    public void realmSet$sync(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final io.realm.internal.Row row = proxyState.row;
            row.f().u(columnInfo.syncIndex, row.H(), value, true);
            return;
        }

        proxyState.realm.d();
        proxyState.row.o(columnInfo.syncIndex, value);
    }

    @Override
    public void realmSet$taxAmount(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final io.realm.internal.Row row = proxyState.row;
            row.f().s(columnInfo.taxAmountIndex, row.H(), value, true);
            return;
        }

        proxyState.realm.d();
        proxyState.row.E(columnInfo.taxAmountIndex, value);
    }

    @Override
    public void realmSet$taxRate(RealmTaxRate value) {
        Realm realm = (Realm) proxyState.realm;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            if (proxyState.excludeFields.contains("taxRate")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W(value);
            }

            final io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                row.r(columnInfo.taxRateIndex);
            } else {
                proxyState.a(value);
                row.f().t(columnInfo.taxRateIndex, row.H(), ((RealmObjectProxy) value).realmGet$proxyState().row.H(), true);
            }
            return;
        }

        proxyState.realm.d();
        if (value == null) {
            proxyState.row.r(columnInfo.taxRateIndex);
        } else {
            proxyState.a(value);
            proxyState.row.m(columnInfo.taxRateIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.H());
        }
    }

    @Override
    public void realmSet$totalAmount(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final io.realm.internal.Row row = proxyState.row;
            row.f().s(columnInfo.totalAmountIndex, row.H(), value, true);
            return;
        }

        proxyState.realm.d();
        proxyState.row.E(columnInfo.totalAmountIndex, value);
    }

    @Override
    public void realmSet$unitPrice(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final io.realm.internal.Row row = proxyState.row;
            row.f().s(columnInfo.unitPriceIndex, row.H(), value, true);
            return;
        }

        proxyState.realm.d();
        proxyState.row.E(columnInfo.unitPriceIndex, value);
    }

    @Override
    public void realmSet$updateDate(java.util.Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final io.realm.internal.Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            row.f().r(columnInfo.updateDateIndex, row.H(), value, true);
            return;
        }

        proxyState.realm.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
        }
        proxyState.row.C(columnInfo.updateDateIndex, value);
    }

    @Override
    public String toString() {
        // A proxy whose object is not valid gives the fixed text Invalid object instead of reading
        // any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmInvoiceLine = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sync:");
        stringBuilder.append(realmGet$sync());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creationDate:");
        stringBuilder.append(realmGet$creationDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(realmGet$updateDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayAs:");
        stringBuilder.append(realmGet$displayAs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantity:");
        stringBuilder.append(realmGet$quantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitPrice:");
        stringBuilder.append(realmGet$unitPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{netAmount:");
        stringBuilder.append(realmGet$netAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taxAmount:");
        stringBuilder.append(realmGet$taxAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalAmount:");
        stringBuilder.append(realmGet$totalAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountAmount:");
        stringBuilder.append(realmGet$discountAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currencyCode:");
        stringBuilder.append(realmGet$currencyCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{baseCurrencyTotalAmount:");
        stringBuilder.append(realmGet$baseCurrencyTotalAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{baseCurrencyNetAmount:");
        stringBuilder.append(realmGet$baseCurrencyNetAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{baseCurrencyTaxAmount:");
        stringBuilder.append(realmGet$baseCurrencyTaxAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{baseCurrencyDiscountAmount:");
        stringBuilder.append(realmGet$baseCurrencyDiscountAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taxRate:");
        // Links print only the target class name or null, not the linked object's fields, so a
        // cycle of links never recurses here.
        stringBuilder.append(realmGet$taxRate() != null ? "RealmTaxRate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ledgerAccount:");
        stringBuilder.append(realmGet$ledgerAccount() != null ? "RealmLedgerAccount" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productId:");
        stringBuilder.append(realmGet$productId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serviceId:");
        stringBuilder.append(realmGet$serviceId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentId:");
        stringBuilder.append(realmGet$parentId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{euGoodsServicesType:");
        stringBuilder.append(realmGet$euGoodsServicesType() != null ? "RealmEuGoodsServicesType" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{euSalesDescription:");
        stringBuilder.append(realmGet$euSalesDescription() != null ? "RealmEuSalesDescription" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds the column index of each of the 23 properties, looked up by name in the schema, so the
     * proxy methods can address columns by number.
     */
    public static final class RealmInvoiceLineColumnInfo extends io.realm.internal.ColumnInfo {
        /**
         * Each field holds the index that the lookup returned for the property of the same name;
         * copyOrUpdate, insert, the getters and the setters all address the row through these.
         */
        public long idIndex;
        public long syncIndex;
        public long creationDateIndex;
        public long updateDateIndex;
        public long displayAsIndex;
        public long quantityIndex;
        public long unitPriceIndex;
        public long netAmountIndex;
        public long taxAmountIndex;
        public long totalAmountIndex;
        public long discountAmountIndex;
        public long currencyCodeIndex;
        public long baseCurrencyTotalAmountIndex;
        public long baseCurrencyNetAmountIndex;
        public long baseCurrencyTaxAmountIndex;
        public long baseCurrencyDiscountAmountIndex;
        public long taxRateIndex;
        public long ledgerAccountIndex;
        public long productIdIndex;
        public long serviceIdIndex;
        public long parentIdIndex;
        public long euGoodsServicesTypeIndex;
        public long euSalesDescriptionIndex;

        public RealmInvoiceLineColumnInfo(OsSchemaInfo schemaInfo) {
            // 23 is the number of properties whose indices this class records, the same count the
            // static schema description declares.
            super(23, true);
            // Every lookup below reads from the description stored under the name
            // RealmInvoiceLine, the same name the static block gives its builder.
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmInvoiceLine");
            // Each property is looked up with the same name passed twice, so no field is stored
            // under a name different from its Java name.
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.syncIndex = a("sync", "sync", objectSchemaInfo);
            this.creationDateIndex = a("creationDate", "creationDate", objectSchemaInfo);
            this.updateDateIndex = a("updateDate", "updateDate", objectSchemaInfo);
            this.displayAsIndex = a("displayAs", "displayAs", objectSchemaInfo);
            this.quantityIndex = a("quantity", "quantity", objectSchemaInfo);
            this.unitPriceIndex = a("unitPrice", "unitPrice", objectSchemaInfo);
            this.netAmountIndex = a("netAmount", "netAmount", objectSchemaInfo);
            this.taxAmountIndex = a("taxAmount", "taxAmount", objectSchemaInfo);
            this.totalAmountIndex = a("totalAmount", "totalAmount", objectSchemaInfo);
            this.discountAmountIndex = a("discountAmount", "discountAmount", objectSchemaInfo);
            this.currencyCodeIndex = a("currencyCode", "currencyCode", objectSchemaInfo);
            this.baseCurrencyTotalAmountIndex = a("baseCurrencyTotalAmount", "baseCurrencyTotalAmount", objectSchemaInfo);
            this.baseCurrencyNetAmountIndex = a("baseCurrencyNetAmount", "baseCurrencyNetAmount", objectSchemaInfo);
            this.baseCurrencyTaxAmountIndex = a("baseCurrencyTaxAmount", "baseCurrencyTaxAmount", objectSchemaInfo);
            this.baseCurrencyDiscountAmountIndex = a("baseCurrencyDiscountAmount", "baseCurrencyDiscountAmount", objectSchemaInfo);
            this.taxRateIndex = a("taxRate", "taxRate", objectSchemaInfo);
            this.ledgerAccountIndex = a("ledgerAccount", "ledgerAccount", objectSchemaInfo);
            this.productIdIndex = a("productId", "productId", objectSchemaInfo);
            this.serviceIdIndex = a("serviceId", "serviceId", objectSchemaInfo);
            this.parentIdIndex = a("parentId", "parentId", objectSchemaInfo);
            this.euGoodsServicesTypeIndex = a("euGoodsServicesType", "euGoodsServicesType", objectSchemaInfo);
            this.euSalesDescriptionIndex = a("euSalesDescription", "euSalesDescription", objectSchemaInfo);
        }

        @Override
        public final void b(final io.realm.internal.ColumnInfo rawSrc, final io.realm.internal.ColumnInfo rawDst) {
            final RealmInvoiceLineColumnInfo src = (RealmInvoiceLineColumnInfo) rawSrc;
            final RealmInvoiceLineColumnInfo dst = (RealmInvoiceLineColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.syncIndex = src.syncIndex;
            dst.creationDateIndex = src.creationDateIndex;
            dst.updateDateIndex = src.updateDateIndex;
            dst.displayAsIndex = src.displayAsIndex;
            dst.quantityIndex = src.quantityIndex;
            dst.unitPriceIndex = src.unitPriceIndex;
            dst.netAmountIndex = src.netAmountIndex;
            dst.taxAmountIndex = src.taxAmountIndex;
            dst.totalAmountIndex = src.totalAmountIndex;
            dst.discountAmountIndex = src.discountAmountIndex;
            dst.currencyCodeIndex = src.currencyCodeIndex;
            dst.baseCurrencyTotalAmountIndex = src.baseCurrencyTotalAmountIndex;
            dst.baseCurrencyNetAmountIndex = src.baseCurrencyNetAmountIndex;
            dst.baseCurrencyTaxAmountIndex = src.baseCurrencyTaxAmountIndex;
            dst.baseCurrencyDiscountAmountIndex = src.baseCurrencyDiscountAmountIndex;
            dst.taxRateIndex = src.taxRateIndex;
            dst.ledgerAccountIndex = src.ledgerAccountIndex;
            dst.productIdIndex = src.productIdIndex;
            dst.serviceIdIndex = src.serviceIdIndex;
            dst.parentIdIndex = src.parentIdIndex;
            dst.euGoodsServicesTypeIndex = src.euGoodsServicesTypeIndex;
            dst.euSalesDescriptionIndex = src.euSalesDescriptionIndex;
        }
    }
}

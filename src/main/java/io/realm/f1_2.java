/*
 * Stores and loads contact records in a Realm table named "RealmContact" that has 37 columns and
 * is keyed by the string id. The static block builds the table schema. a_2 turns each property
 * name into a column key. f1_2 is the managed proxy, and its realmGet$ and realmSet$ methods read
 * and write one row through the ProxyState in v and the keys in u. Static c copies an object graph
 * into a realm through OsObjectBuilder, d makes a depth-limited detached copy, and e and f write
 * rows straight through native Table calls. Each of these fills its identity cache before
 * following links, so a cycle reuses one row instead of recursing forever.
 */
package io.realm;

import com.zenvonor.accounting.contacts.entities.RealmAddress;
import com.zenvonor.accounting.contacts.entities.RealmCisSettings;
import com.zenvonor.accounting.contacts.entities.RealmContact;
import com.zenvonor.accounting.contacts.entities.RealmContactType;
import com.zenvonor.accounting.productservice.entities.RealmSalesPriceType;
import com.zenvonor.accounting.taxes.entities.RealmTaxRate;
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import text.StringBuilderAppender;

/**
 * Managed proxy over one RealmContact row. Every overridden accessor goes to the row held in v.c,
 * using the column keys in u, rather than to the fields inherited from RealmContact. c creates
 * instances only after it has loaded the thread-local context in BaseRealm.D with the realm, row
 * and column info that a() copies into v.
 */
public class f1_2 extends RealmContact implements RealmObjectProxy {
    /**
     * Schema for the RealmContact table. It is built once in the static block and is the same
     * object for every instance.
     */
    public static final OsObjectSchemaInfo w;
    /**
     * Column keys for this proxy, taken from context.c in a(). Each accessor picks one of the 37
     * fields, for example u.G for balance or u.M for cisSettings.
     */
    public f1_2.a_2 u;
    /**
     * Per-object state, filled in a() from the context: e holds the realm, c the row, f the value
     * of context.d and g the list of excluded field names. It stays null until a() runs.
     */
    public ProxyState<RealmContact> v;

    static {
        // Registers 37 properties, the same count a_2 passes to its superclass and the same number
        // of key fields a_2 declares. Adding or removing a property therefore means changing this
        // list, a_2, both copy paths in c, d, and the writers in e and f together.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmContact", false, 37, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        // id is the only property whose first flag is true. It is also the column that c, e and f
        // search by the contact's id to find an existing row.
        builder.b("", "id", stringType, true, false, true);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.b("", "sync", integerType, false, false, true);
        RealmFieldType dateType = RealmFieldType.DATE;
        builder.b("", "creationDate", dateType, false, false, true);
        builder.b("", "updateDate", dateType, false, false, true);
        builder.b("", "name", stringType, false, false, true);
        builder.b("", "reference", stringType, false, false, true);
        builder.b("", "emailAddress", stringType, false, false, true);
        builder.b("", "phoneNumber", stringType, false, false, true);
        builder.b("", "phoneNumber2", stringType, false, false, true);
        builder.b("", "photoUri", stringType, false, false, true);
        builder.b("", "sourceId", stringType, false, false, true);
        RealmFieldType objectType = RealmFieldType.OBJECT;
        // Links are registered with builder.a and the name of the target class. Eight properties
        // are links: two addresses, the contact type, the sales tax rate, two ledger accounts, the
        // sales price type and the CIS settings.
        builder.a("", "mainAddress", objectType, "RealmAddress");
        builder.a("", "deliveryAddress", objectType, "RealmAddress");
        builder.b("", "company", stringType, false, false, true);
        builder.b("", "taxNumber", stringType, false, false, true);
        builder.b("", "currencyCode", stringType, false, false, true);
        builder.a("", "contactType", objectType, "RealmContactType");
        builder.a("", "defaultSalesTaxRate", objectType, "RealmTaxRate");
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        builder.b("", "deletable", booleanType, false, false, true);
        builder.a("", "defaultSalesLedgerAccount", objectType, "RealmLedgerAccount");
        builder.a("", "defaultSalesPriceType", objectType, "RealmSalesPriceType");
        builder.b("", "taxCalculation", stringType, false, false, true);
        RealmFieldType doubleType = RealmFieldType.DOUBLE;
        builder.b("", "creditLimit", doubleType, false, false, true);
        builder.b("", "creditTermsAndConditions", stringType, false, false, true);
        builder.b("", "notes", stringType, false, false, true);
        builder.b("", "creditDaysOverridden", booleanType, false, false, true);
        builder.b("", "creditDays", integerType, false, false, true);
        builder.b("", "system", booleanType, false, false, true);
        builder.b("", "balance", doubleType, false, false, true);
        builder.b("", "taxTreatment", stringType, false, false, true);
        builder.a("", "defaultPurchaseLedgerAccount", objectType, "RealmLedgerAccount");
        builder.b("", "hasUnfinishedRecurringInvoices", booleanType, false, false, true);
        builder.b("", "importer", booleanType, false, false, true);
        // cisRegistered and niBased are the only scalar properties that pass false as the last
        // flag. They are also the only scalar getters that can return null and the only scalar
        // setters that accept null.
        builder.b("", "cisRegistered", booleanType, false, false, false);
        builder.a("", "cisSettings", objectType, "RealmCisSettings");
        builder.b("", "niBased", booleanType, false, false, false);
        builder.b("", "isActive", booleanType, false, false, true);
        // The finished schema is stored in w. The table name "RealmContact" used here is the name
        // a_2 looks up when it resolves column keys.
        w = builder.c();
    }

    /**
     * c loads BaseRealm.D with the realm, row and column info before calling this constructor, and
     * calls context.a() only afterwards, because a() reads that same thread-local context.
     */
    public f1_2() {
        v.c();
    }

    // Copies the contact into the realm, updating the existing row with the same id when requested.
    public static RealmContact c(Realm realm, f1_2.a_2 columnInfo, RealmContact contact, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, unfrozen proxy may already belong to the target realm. If its realm's v field
        // differs from the target's, the copy is refused with IllegalArgumentException. If both
        // realms share the path in w.c, the object is returned untouched. Frozen objects, proxies
        // without a realm and objects from another path fall through and are copied like unmanaged
        // ones.
        if (contact instanceof RealmObjectProxy && !RealmObject.isFrozen(contact)) {
            RealmObjectProxy proxy = (RealmObjectProxy) contact;
            if (proxy.b().e != null) {
                BaseRealm otherRealm = proxy.b().e;
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.w.c.equals(realm.w.c)) {
                    return contact;
                }
            }
        }
        // The thread-local context is fetched once here. The update branch loads it with the found
        // row before constructing the proxy.
        ThreadLocal objectContextLocal = BaseRealm.D;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContextLocal.get();
        // Within one top-level call the cache maps each source object to its copy. A contact
        // reached twice, or through a cycle, therefore yields the same result instead of a second
        // row.
        RealmObjectProxy cached = cache.get(contact);
        if (cached != null) {
            return (RealmContact) cached;
        }
        boolean updateExisting;
        f1_2 existingObject;
        // The table is searched for a row with the same id only when update is true. With update
        // false the contact always takes the insert path below.
        if (update) {
            Table table = realm.E.j(RealmContact.class);
            // A result of -1 means no row carries this id, and that turns the update request into
            // an insert. For example, update=true with an id not yet stored leaves updateExisting
            // false and existingObject null.
            long rowKey = table.b(columnInfo.e, contact.realmGet$id());
            if (rowKey != -1L) {
                try {
                    UncheckedRow row = table.l(rowKey);
                    List<String> excludeFields = Collections.emptyList();
                    // a() copies these five fields into the new proxy: the realm into v.e, the row
                    // into v.c, the column info into u, d into v.f and the empty exclusion list
                    // into v.g.
                    context.a = realm;
                    context.b = row;
                    context.c = columnInfo;
                    context.d = false;
                    context.e = excludeFields;
                    existingObject = new f1_2();
                    // The proxy over the found row is cached before any link is copied. A linked
                    // object that points back to this contact then resolves to this same proxy.
                    cache.put(contact, existingObject);
                } finally {
                    // context.a() sits in finally, so it runs even when fetching the row or
                    // constructing the proxy throws.
                    context.a();
                }
                // updateExisting becomes true only on this branch, which needs both update
                // requested and a row found for the id.
                updateExisting = update;
            } else {
                updateExisting = false;
                existingObject = null;
            }
        } else {
            updateExisting = update;
            existingObject = null;
        }
        RealmContact result;
        // On the update path every column, links included, goes into one OsObjectBuilder, and then
        // builder.B() runs. Each stored value is replaced by the source's value, and an empty link
        // on the source is written as an explicit null.
        if (updateExisting) {
            Table table = realm.E.j(RealmContact.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // The id is written with the same value that located the row, so the primary key does
            // not change.
            builder.r(columnInfo.e, contact.realmGet$id());
            builder.h(columnInfo.f, contact.realmGet$sync());
            builder.b(columnInfo.g, contact.realmGet$creationDate());
            builder.b(columnInfo.h, contact.realmGet$updateDate());
            builder.r(columnInfo.i, contact.realmGet$name());
            builder.r(columnInfo.j, contact.realmGet$reference());
            builder.r(columnInfo.k, contact.realmGet$emailAddress());
            builder.r(columnInfo.l, contact.realmGet$phoneNumber());
            builder.r(columnInfo.m, contact.realmGet$phoneNumber2());
            builder.r(columnInfo.n, contact.realmGet$photoUri());
            builder.r(columnInfo.o, contact.realmGet$sourceId());
            RealmAddress mainAddress = contact.realmGet$mainAddress();
            // A null link is sent as an explicit null, so the found row's link is cleared rather
            // than left pointing at its old target.
            if (mainAddress == null) {
                long columnKey = columnInfo.p;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                // A linked object already copied in this call is reused from the cache. Otherwise
                // it is copied recursively and the managed object returned is what gets linked.
                RealmAddress cachedMainAddress = (RealmAddress) cache.get(mainAddress);
                if (cachedMainAddress != null) {
                    builder.p(columnInfo.p, cachedMainAddress);
                } else {
                    long columnKey = columnInfo.p;
                    RealmSchema schema = realm.E;
                    schema.a();
                    // The nested copy passes true for update. On this path that always equals the
                    // caller's update, because updateExisting can only be true when update is.
                    builder.p(columnKey, w0_2.c(realm, (w0_2.a_2) schema.f.a(RealmAddress.class), mainAddress, true, cache, flags));
                }
            }
            RealmAddress deliveryAddress = contact.realmGet$deliveryAddress();
            if (deliveryAddress == null) {
                long columnKey = columnInfo.q;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmAddress cachedDeliveryAddress = (RealmAddress) cache.get(deliveryAddress);
                if (cachedDeliveryAddress != null) {
                    builder.p(columnInfo.q, cachedDeliveryAddress);
                } else {
                    long columnKey = columnInfo.q;
                    RealmSchema schema = realm.E;
                    schema.a();
                    builder.p(columnKey, w0_2.c(realm, (w0_2.a_2) schema.f.a(RealmAddress.class), deliveryAddress, true, cache, flags));
                }
            }
            builder.r(columnInfo.r, contact.realmGet$company());
            builder.r(columnInfo.s, contact.realmGet$taxNumber());
            builder.r(columnInfo.t, contact.realmGet$currencyCode());
            // The contact type follows the same three cases as the addresses: null, cached, or
            // copied through h1_2.c.
            RealmContactType contactType = contact.realmGet$contactType();
            if (contactType == null) {
                long columnKey = columnInfo.u;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmContactType cachedContactType = (RealmContactType) cache.get(contactType);
                if (cachedContactType != null) {
                    builder.p(columnInfo.u, cachedContactType);
                } else {
                    long columnKey = columnInfo.u;
                    RealmSchema schema = realm.E;
                    schema.a();
                    builder.p(columnKey, h1_2.c(realm, (h1_2.a_2) schema.f.a(RealmContactType.class), contactType, true, cache, flags));
                }
            }
            // The sales tax rate link in u.v is copied through o4_2.c when the cache has no copy
            // yet.
            RealmTaxRate taxRate = contact.realmGet$defaultSalesTaxRate();
            if (taxRate == null) {
                long columnKey = columnInfo.v;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmTaxRate cachedTaxRate = (RealmTaxRate) cache.get(taxRate);
                if (cachedTaxRate != null) {
                    builder.p(columnInfo.v, cachedTaxRate);
                } else {
                    long columnKey = columnInfo.v;
                    RealmSchema schema = realm.E;
                    schema.a();
                    builder.p(columnKey, o4_2.c(realm, (o4_2.a_2) schema.f.a(RealmTaxRate.class), taxRate, true, cache, flags));
                }
            }
            builder.a(columnInfo.w, contact.realmGet$deletable());
            // The sales and purchase ledger accounts share RealmLedgerAccount as their type, so
            // both use w4_2.c and the same cache. If one account object is set in both fields, the
            // second lookup finds it cached and both links point at one row.
            RealmLedgerAccount salesLedgerAccount = contact.realmGet$defaultSalesLedgerAccount();
            if (salesLedgerAccount == null) {
                long columnKey = columnInfo.x;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmLedgerAccount cachedSalesLedgerAccount = (RealmLedgerAccount) cache.get(salesLedgerAccount);
                if (cachedSalesLedgerAccount != null) {
                    builder.p(columnInfo.x, cachedSalesLedgerAccount);
                } else {
                    long columnKey = columnInfo.x;
                    RealmSchema schema = realm.E;
                    schema.a();
                    builder.p(columnKey, w4_2.c(realm, (w4_2.a_2) schema.f.a(RealmLedgerAccount.class), salesLedgerAccount, true, cache, flags));
                }
            }
            // The sales price type goes through c3_2.c and lands in u.y.
            RealmSalesPriceType salesPriceType = contact.realmGet$defaultSalesPriceType();
            if (salesPriceType == null) {
                long columnKey = columnInfo.y;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmSalesPriceType cachedSalesPriceType = (RealmSalesPriceType) cache.get(salesPriceType);
                if (cachedSalesPriceType != null) {
                    builder.p(columnInfo.y, cachedSalesPriceType);
                } else {
                    long columnKey = columnInfo.y;
                    RealmSchema schema = realm.E;
                    schema.a();
                    builder.p(columnKey, c3_2.c(realm, (c3_2.a_2) schema.f.a(RealmSalesPriceType.class), salesPriceType, true, cache, flags));
                }
            }
            builder.r(columnInfo.z, contact.realmGet$taxCalculation());
            builder.d(columnInfo.A, contact.realmGet$creditLimit());
            builder.r(columnInfo.B, contact.realmGet$creditTermsAndConditions());
            builder.r(columnInfo.C, contact.realmGet$notes());
            builder.a(columnInfo.D, contact.realmGet$creditDaysOverridden());
            builder.h(columnInfo.E, contact.realmGet$creditDays());
            builder.a(columnInfo.F, contact.realmGet$system());
            builder.d(columnInfo.G, contact.realmGet$balance());
            builder.r(columnInfo.H, contact.realmGet$taxTreatment());
            RealmLedgerAccount purchaseLedgerAccount = contact.realmGet$defaultPurchaseLedgerAccount();
            if (purchaseLedgerAccount == null) {
                long columnKey = columnInfo.I;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmLedgerAccount cachedPurchaseLedgerAccount = (RealmLedgerAccount) cache.get(purchaseLedgerAccount);
                if (cachedPurchaseLedgerAccount != null) {
                    builder.p(columnInfo.I, cachedPurchaseLedgerAccount);
                } else {
                    long columnKey = columnInfo.I;
                    RealmSchema schema = realm.E;
                    schema.a();
                    builder.p(columnKey, w4_2.c(realm, (w4_2.a_2) schema.f.a(RealmLedgerAccount.class), purchaseLedgerAccount, true, cache, flags));
                }
            }
            builder.a(columnInfo.J, contact.realmGet$hasUnfinishedRecurringInvoices());
            builder.a(columnInfo.K, contact.realmGet$importer());
            builder.a(columnInfo.L, contact.realmGet$cisRegistered());
            // cisSettings is the last link written. It uses c1_2.c when no cached copy exists.
            RealmCisSettings cisSettings = contact.realmGet$cisSettings();
            if (cisSettings == null) {
                long columnKey = columnInfo.M;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmCisSettings cachedCisSettings = (RealmCisSettings) cache.get(cisSettings);
                if (cachedCisSettings != null) {
                    builder.p(columnInfo.M, cachedCisSettings);
                } else {
                    long columnKey = columnInfo.M;
                    RealmSchema schema = realm.E;
                    schema.a();
                    builder.p(columnKey, c1_2.c(realm, (c1_2.a_2) schema.f.a(RealmCisSettings.class), cisSettings, true, cache, flags));
                }
            }
            builder.a(columnInfo.N, contact.realmGet$niBased());
            builder.a(columnInfo.O, contact.realmGet$isActive());
            // After builder.B() the result is the proxy built earlier over the found row, which is
            // already in the cache.
            builder.B();
            result = existingObject;
        } else {
            // The cache is checked again before inserting, and a hit returns the earlier copy.
            RealmObjectProxy cachedProxy = cache.get(contact);
            if (cachedProxy != null) {
                result = (RealmContact) cachedProxy;
            } else {
                // The insert path puts only the 29 scalar columns into the builder. The eight
                // links are set afterwards through the new proxy's setters, once its row exists.
                Table table = realm.E.j(RealmContact.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.r(columnInfo.e, contact.realmGet$id());
                builder.h(columnInfo.f, contact.realmGet$sync());
                builder.b(columnInfo.g, contact.realmGet$creationDate());
                builder.b(columnInfo.h, contact.realmGet$updateDate());
                builder.r(columnInfo.i, contact.realmGet$name());
                builder.r(columnInfo.j, contact.realmGet$reference());
                builder.r(columnInfo.k, contact.realmGet$emailAddress());
                builder.r(columnInfo.l, contact.realmGet$phoneNumber());
                builder.r(columnInfo.m, contact.realmGet$phoneNumber2());
                builder.r(columnInfo.n, contact.realmGet$photoUri());
                builder.r(columnInfo.o, contact.realmGet$sourceId());
                builder.r(columnInfo.r, contact.realmGet$company());
                builder.r(columnInfo.s, contact.realmGet$taxNumber());
                builder.r(columnInfo.t, contact.realmGet$currencyCode());
                builder.a(columnInfo.w, contact.realmGet$deletable());
                builder.r(columnInfo.z, contact.realmGet$taxCalculation());
                builder.d(columnInfo.A, contact.realmGet$creditLimit());
                builder.r(columnInfo.B, contact.realmGet$creditTermsAndConditions());
                builder.r(columnInfo.C, contact.realmGet$notes());
                builder.a(columnInfo.D, contact.realmGet$creditDaysOverridden());
                builder.h(columnInfo.E, contact.realmGet$creditDays());
                builder.a(columnInfo.F, contact.realmGet$system());
                builder.d(columnInfo.G, contact.realmGet$balance());
                builder.r(columnInfo.H, contact.realmGet$taxTreatment());
                builder.a(columnInfo.J, contact.realmGet$hasUnfinishedRecurringInvoices());
                builder.a(columnInfo.K, contact.realmGet$importer());
                builder.a(columnInfo.L, contact.realmGet$cisRegistered());
                builder.a(columnInfo.N, contact.realmGet$niBased());
                builder.a(columnInfo.O, contact.realmGet$isActive());
                // builder.t() yields the row for the new contact, and the fresh proxy is built
                // over that row.
                UncheckedRow row = builder.t();
                // The same thread-local context is loaded again. This time the column info comes
                // from the realm's schema, not from the columnInfo argument.
                BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
                RealmSchema schema = realm.E;
                schema.a();
                ColumnInfo contactColumnInfo = schema.f.a(RealmContact.class);
                List<String> excludeFields = Collections.emptyList();
                newContext.a = realm;
                newContext.b = row;
                newContext.c = contactColumnInfo;
                newContext.d = false;
                newContext.e = excludeFields;
                f1_2 newObject = new f1_2();
                result = newObject;
                newContext.a();
                ((Map) cache).put(contact, result);
                // Each link follows one rule: null is set as null, a cached copy is reused, and
                // otherwise the linked object is copied with the caller's update flag. The managed
                // result is then stored through realmSet$ on the new proxy.
                RealmAddress mainAddress = contact.realmGet$mainAddress();
                if (mainAddress == null) {
                    newObject.realmSet$mainAddress(null);
                } else {
                    RealmAddress cachedMainAddress = (RealmAddress) cache.get(mainAddress);
                    if (cachedMainAddress != null) {
                        newObject.realmSet$mainAddress(cachedMainAddress);
                    } else {
                        RealmSchema linkSchema = realm.E;
                        linkSchema.a();
                        // Unlike the update branch, nested copies here receive the caller's update
                        // value, which may be false.
                        newObject.realmSet$mainAddress(w0_2.c(realm, (w0_2.a_2) linkSchema.f.a(RealmAddress.class), mainAddress, update, cache,
                                flags));
                    }
                }
                RealmAddress deliveryAddress = contact.realmGet$deliveryAddress();
                if (deliveryAddress == null) {
                    newObject.realmSet$deliveryAddress(null);
                } else {
                    RealmAddress cachedDeliveryAddress = (RealmAddress) cache.get(deliveryAddress);
                    if (cachedDeliveryAddress != null) {
                        newObject.realmSet$deliveryAddress(cachedDeliveryAddress);
                    } else {
                        RealmSchema linkSchema = realm.E;
                        linkSchema.a();
                        newObject.realmSet$deliveryAddress(w0_2.c(realm, (w0_2.a_2) linkSchema.f.a(RealmAddress.class), deliveryAddress, update,
                                cache, flags));
                    }
                }
                RealmContactType contactType = contact.realmGet$contactType();
                if (contactType == null) {
                    newObject.realmSet$contactType(null);
                } else {
                    RealmContactType cachedContactType = (RealmContactType) cache.get(contactType);
                    if (cachedContactType != null) {
                        newObject.realmSet$contactType(cachedContactType);
                    } else {
                        RealmSchema linkSchema = realm.E;
                        linkSchema.a();
                        newObject.realmSet$contactType(h1_2.c(realm, (h1_2.a_2) linkSchema.f.a(RealmContactType.class), contactType, update, cache,
                                flags));
                    }
                }
                RealmTaxRate taxRate = contact.realmGet$defaultSalesTaxRate();
                if (taxRate == null) {
                    newObject.realmSet$defaultSalesTaxRate(null);
                } else {
                    RealmTaxRate cachedTaxRate = (RealmTaxRate) cache.get(taxRate);
                    if (cachedTaxRate != null) {
                        newObject.realmSet$defaultSalesTaxRate(cachedTaxRate);
                    } else {
                        RealmSchema linkSchema = realm.E;
                        linkSchema.a();
                        newObject.realmSet$defaultSalesTaxRate(o4_2.c(realm, (o4_2.a_2) linkSchema.f.a(RealmTaxRate.class), taxRate, update,
                                cache, flags));
                    }
                }
                RealmLedgerAccount salesLedgerAccount = contact.realmGet$defaultSalesLedgerAccount();
                if (salesLedgerAccount == null) {
                    newObject.realmSet$defaultSalesLedgerAccount(null);
                } else {
                    RealmLedgerAccount cachedSalesLedgerAccount = (RealmLedgerAccount) cache.get(salesLedgerAccount);
                    if (cachedSalesLedgerAccount != null) {
                        newObject.realmSet$defaultSalesLedgerAccount(cachedSalesLedgerAccount);
                    } else {
                        RealmSchema linkSchema = realm.E;
                        linkSchema.a();
                        newObject.realmSet$defaultSalesLedgerAccount(w4_2.c(realm,
                                (w4_2.a_2) linkSchema.f.a(RealmLedgerAccount.class), salesLedgerAccount, update, cache, flags));
                    }
                }
                RealmSalesPriceType salesPriceType = contact.realmGet$defaultSalesPriceType();
                if (salesPriceType == null) {
                    newObject.realmSet$defaultSalesPriceType(null);
                } else {
                    RealmSalesPriceType cachedSalesPriceType = (RealmSalesPriceType) cache.get(salesPriceType);
                    if (cachedSalesPriceType != null) {
                        newObject.realmSet$defaultSalesPriceType(cachedSalesPriceType);
                    } else {
                        RealmSchema linkSchema = realm.E;
                        linkSchema.a();
                        newObject.realmSet$defaultSalesPriceType(c3_2.c(realm, (c3_2.a_2) linkSchema.f.a(RealmSalesPriceType.class),
                                salesPriceType, update, cache, flags));
                    }
                }
                RealmLedgerAccount purchaseLedgerAccount = contact.realmGet$defaultPurchaseLedgerAccount();
                if (purchaseLedgerAccount == null) {
                    newObject.realmSet$defaultPurchaseLedgerAccount(null);
                } else {
                    RealmLedgerAccount cachedPurchaseLedgerAccount = (RealmLedgerAccount) cache.get(purchaseLedgerAccount);
                    if (cachedPurchaseLedgerAccount != null) {
                        newObject.realmSet$defaultPurchaseLedgerAccount(cachedPurchaseLedgerAccount);
                    } else {
                        RealmSchema linkSchema = realm.E;
                        linkSchema.a();
                        newObject.realmSet$defaultPurchaseLedgerAccount(w4_2.c(realm,
                                (w4_2.a_2) linkSchema.f.a(RealmLedgerAccount.class), purchaseLedgerAccount, update, cache, flags));
                    }
                }
                RealmCisSettings cisSettings = contact.realmGet$cisSettings();
                if (cisSettings == null) {
                    newObject.realmSet$cisSettings(null);
                } else {
                    RealmCisSettings cachedCisSettings = (RealmCisSettings) cache.get(cisSettings);
                    if (cachedCisSettings != null) {
                        newObject.realmSet$cisSettings(cachedCisSettings);
                    } else {
                        RealmSchema linkSchema = realm.E;
                        linkSchema.a();
                        newObject.realmSet$cisSettings(c1_2.c(realm, (c1_2.a_2) linkSchema.f.a(RealmCisSettings.class), cisSettings, update,
                                cache, flags));
                    }
                }
            }
        }
        // Returns the proxy over the updated row, the proxy over the newly inserted row, or an
        // earlier copy found in the cache.
        return result;
    }

    // Creates an unmanaged copy of the contact, following links up to maxDepth.
    public static RealmContact d(RealmContact contact, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Builds a detached RealmContact. It returns null when contact is null or currentDepth
        // exceeds maxDepth. With currentDepth 0 and maxDepth 1, this contact's scalar fields are
        // copied and each link is requested at depth 1. Any calls those make for their own links
        // pass depth 2, which is beyond the limit.
        if (currentDepth <= maxDepth && contact != null) {
            // In the cache entry, cachedData.a holds the depth at which the copy was made and
            // cachedData.b holds the copy itself.
            RealmObjectProxy.CacheData cachedData = cache.get(contact);
            RealmContact unmanagedObject;
            // On the first visit a new detached object is cached with the current depth before any
            // field is read, so a cycle back to this contact finds it.
            if (cachedData == null) {
                unmanagedObject = new RealmContact();
                cache.put(contact, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // A copy made at the same or a shallower depth is already as complete as this
                // visit could make it, so it is returned as is. Example: stored at depth 1 and
                // reached again at depth 2, the test 2 >= 1 holds and the cached copy comes back.
                if (currentDepth >= cachedData.a) {
                    return (RealmContact) cachedData.b;
                }
                unmanagedObject = (RealmContact) cachedData.b;
                // Reached at a shallower depth than before, for example stored at 2 and now at 1,
                // the same object is filled again and its stored depth lowered to 1, so its links
                // get one more level.
                cachedData.a = currentDepth;
            }
            unmanagedObject.realmSet$id(contact.realmGet$id());
            unmanagedObject.realmSet$sync(contact.realmGet$sync());
            unmanagedObject.realmSet$creationDate(contact.realmGet$creationDate());
            unmanagedObject.realmSet$updateDate(contact.realmGet$updateDate());
            unmanagedObject.realmSet$name(contact.realmGet$name());
            unmanagedObject.realmSet$reference(contact.realmGet$reference());
            unmanagedObject.realmSet$emailAddress(contact.realmGet$emailAddress());
            unmanagedObject.realmSet$phoneNumber(contact.realmGet$phoneNumber());
            unmanagedObject.realmSet$phoneNumber2(contact.realmGet$phoneNumber2());
            unmanagedObject.realmSet$photoUri(contact.realmGet$photoUri());
            unmanagedObject.realmSet$sourceId(contact.realmGet$sourceId());
            RealmAddress mainAddress = contact.realmGet$mainAddress();
            // Every link is copied one level deeper than this contact. Scalar fields are copied at
            // any depth that passes the limit check.
            int nextDepth = currentDepth + 1;
            // Both addresses go through w0_2.d with the same cache, so one RealmAddress used as
            // main and delivery address becomes a single detached object.
            unmanagedObject.realmSet$mainAddress(w0_2.d(mainAddress, nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$deliveryAddress(w0_2.d(contact.realmGet$deliveryAddress(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$company(contact.realmGet$company());
            unmanagedObject.realmSet$taxNumber(contact.realmGet$taxNumber());
            unmanagedObject.realmSet$currencyCode(contact.realmGet$currencyCode());
            unmanagedObject.realmSet$contactType(h1_2.d(contact.realmGet$contactType(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$defaultSalesTaxRate(o4_2.d(contact.realmGet$defaultSalesTaxRate(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$deletable(contact.realmGet$deletable());
            unmanagedObject.realmSet$defaultSalesLedgerAccount(w4_2.d(contact.realmGet$defaultSalesLedgerAccount(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$defaultSalesPriceType(c3_2.d(contact.realmGet$defaultSalesPriceType(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$taxCalculation(contact.realmGet$taxCalculation());
            unmanagedObject.realmSet$creditLimit(contact.realmGet$creditLimit());
            unmanagedObject.realmSet$creditTermsAndConditions(contact.realmGet$creditTermsAndConditions());
            unmanagedObject.realmSet$notes(contact.realmGet$notes());
            unmanagedObject.realmSet$creditDaysOverridden(contact.realmGet$creditDaysOverridden());
            unmanagedObject.realmSet$creditDays(contact.realmGet$creditDays());
            unmanagedObject.realmSet$system(contact.realmGet$system());
            unmanagedObject.realmSet$balance(contact.realmGet$balance());
            unmanagedObject.realmSet$taxTreatment(contact.realmGet$taxTreatment());
            unmanagedObject.realmSet$defaultPurchaseLedgerAccount(w4_2.d(contact.realmGet$defaultPurchaseLedgerAccount(), nextDepth,
                    maxDepth, cache));
            unmanagedObject.realmSet$hasUnfinishedRecurringInvoices(contact.realmGet$hasUnfinishedRecurringInvoices());
            unmanagedObject.realmSet$importer(contact.realmGet$importer());
            unmanagedObject.realmSet$cisRegistered(contact.realmGet$cisRegistered());
            unmanagedObject.realmSet$cisSettings(c1_2.d(contact.realmGet$cisSettings(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$niBased(contact.realmGet$niBased());
            unmanagedObject.realmSet$isActive(contact.realmGet$isActive());
            // The object is returned already filled and cached under the source contact.
            return unmanagedObject;
        }
        return null;
    }

    // Inserts or updates a single contact and returns its object key.
    public static long e(Realm realm, RealmContact contact, Map<RealmModel, Long> cache) {
        // A managed, unfrozen proxy of a realm at the same path is already stored. Its object key
        // is returned without writing any column and without adding it to the cache.
        if (contact instanceof RealmObjectProxy && !RealmObject.isFrozen(contact)) {
            RealmObjectProxy proxy = (RealmObjectProxy) contact;
            if (proxy.b().e != null && proxy.b().e.w.c.equals(realm.w.c)) {
                return proxy.b().c.H();
            }
        }
        // The native table pointer and the column keys are fetched once and reused for every write
        // below.
        Table table = realm.E.j(RealmContact.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.E;
        schema.a();
        f1_2.a_2 columnInfo = (f1_2.a_2) schema.f.a(RealmContact.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = contact.realmGet$id();
        long nativeFindFirstString;
        // A null id is not searched for. The -1 sends it to row creation with a null primary key.
        if (primaryKeyValue != null) {
            nativeFindFirstString = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        } else {
            nativeFindFirstString = -1L;
        }
        // An existing row with this id is reused, so the call acts as insert-or-update keyed on
        // id.
        long objKey = nativeFindFirstString == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue) : nativeFindFirstString;
        // The key is cached before links are followed, so a linked object that leads back to this
        // contact gets this key instead of recursing into e again.
        cache.put(contact, objKey);
        // From here every column is written, nulls included, so a reused row ends up holding
        // exactly the source's values. The int sync value widens to long for the write.
        Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, contact.realmGet$sync(), false);
        Date creationDate = contact.realmGet$creationDate();
        // Dates are stored as the milliseconds from Date.getTime(). A null date writes a null
        // cell.
        if (creationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.g, objKey, creationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
        }
        Date updateDate = contact.realmGet$updateDate();
        if (updateDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, objKey, updateDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
        }
        // Each string follows the same rule: a value writes nativeSetString and null writes
        // nativeSetNull, for all eleven string columns handled here.
        String name = contact.realmGet$name();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
        }
        String reference = contact.realmGet$reference();
        if (reference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, reference, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, objKey, false);
        }
        String emailAddress = contact.realmGet$emailAddress();
        if (emailAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, emailAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, objKey, false);
        }
        String phoneNumber = contact.realmGet$phoneNumber();
        if (phoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, phoneNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, objKey, false);
        }
        String phoneNumber2 = contact.realmGet$phoneNumber2();
        if (phoneNumber2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, phoneNumber2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, objKey, false);
        }
        String photoUri = contact.realmGet$photoUri();
        if (photoUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, photoUri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, objKey, false);
        }
        String sourceId = contact.realmGet$sourceId();
        if (sourceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, sourceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, objKey, false);
        }
        // A link is stored as the linked object's key. The key comes from the cache when the
        // object was already written in this call, and otherwise from the nested e call for its
        // type.
        RealmAddress mainAddress = contact.realmGet$mainAddress();
        if (mainAddress != null) {
            Long cachedKey = cache.get(mainAddress);
            Long linkKey = cachedKey == null ? Long.valueOf(w0_2.e(realm, mainAddress, cache)) : cachedKey;
            Table.nativeSetLink(tableNativePtr, columnInfo.p, objKey, linkKey, false);
        } else {
            // nativeNullifyLink runs when the source has no address, so a reused row does not keep
            // a link from an earlier write.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.p, objKey);
        }
        RealmAddress deliveryAddress = contact.realmGet$deliveryAddress();
        if (deliveryAddress != null) {
            Long cachedKey = cache.get(deliveryAddress);
            Long linkKey = cachedKey == null ? Long.valueOf(w0_2.e(realm, deliveryAddress, cache)) : cachedKey;
            Table.nativeSetLink(tableNativePtr, columnInfo.q, objKey, linkKey, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.q, objKey);
        }
        String company = contact.realmGet$company();
        if (company != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, objKey, company, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, objKey, false);
        }
        String taxNumber = contact.realmGet$taxNumber();
        if (taxNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, objKey, taxNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, objKey, false);
        }
        String currencyCode = contact.realmGet$currencyCode();
        if (currencyCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, objKey, currencyCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, objKey, false);
        }
        // The contact type uses h1_2.e for an uncached target. Every nested e call shares this
        // cache, so a target reached twice is written once.
        RealmContactType contactType = contact.realmGet$contactType();
        if (contactType != null) {
            Long cachedKey = cache.get(contactType);
            Long linkKey = cachedKey == null ? Long.valueOf(h1_2.e(realm, contactType, cache)) : cachedKey;
            Table.nativeSetLink(tableNativePtr, columnInfo.u, objKey, linkKey, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.u, objKey);
        }
        RealmTaxRate taxRate = contact.realmGet$defaultSalesTaxRate();
        if (taxRate != null) {
            Long cachedKey = cache.get(taxRate);
            Long linkKey = cachedKey == null ? Long.valueOf(o4_2.e(realm, taxRate, cache)) : cachedKey;
            Table.nativeSetLink(tableNativePtr, columnInfo.v, objKey, linkKey, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.v, objKey);
        }
        // Primitive booleans, ints and doubles have no null case and are written directly.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.w, objKey, contact.realmGet$deletable(), false);
        RealmLedgerAccount salesLedgerAccount = contact.realmGet$defaultSalesLedgerAccount();
        if (salesLedgerAccount != null) {
            Long cachedKey = cache.get(salesLedgerAccount);
            Long linkKey = cachedKey == null ? Long.valueOf(w4_2.e(realm, salesLedgerAccount, cache)) : cachedKey;
            Table.nativeSetLink(tableNativePtr, columnInfo.x, objKey, linkKey, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.x, objKey);
        }
        RealmSalesPriceType salesPriceType = contact.realmGet$defaultSalesPriceType();
        if (salesPriceType != null) {
            Long cachedKey = cache.get(salesPriceType);
            Long linkKey = cachedKey == null ? Long.valueOf(c3_2.e(realm, salesPriceType, cache)) : cachedKey;
            Table.nativeSetLink(tableNativePtr, columnInfo.y, objKey, linkKey, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.y, objKey);
        }
        String taxCalculation = contact.realmGet$taxCalculation();
        if (taxCalculation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, objKey, taxCalculation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.z, objKey, false);
        }
        // creditLimit and balance are doubles passed through unchanged.
        Table.nativeSetDouble(tableNativePtr, columnInfo.A, objKey, contact.realmGet$creditLimit(), false);
        String creditTermsAndConditions = contact.realmGet$creditTermsAndConditions();
        if (creditTermsAndConditions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.B, objKey, creditTermsAndConditions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.B, objKey, false);
        }
        String notes = contact.realmGet$notes();
        if (notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.C, objKey, notes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.C, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.D, objKey, contact.realmGet$creditDaysOverridden(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.E, objKey, contact.realmGet$creditDays(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.F, objKey, contact.realmGet$system(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.G, objKey, contact.realmGet$balance(), false);
        String taxTreatment = contact.realmGet$taxTreatment();
        if (taxTreatment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, objKey, taxTreatment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.H, objKey, false);
        }
        RealmLedgerAccount purchaseLedgerAccount = contact.realmGet$defaultPurchaseLedgerAccount();
        if (purchaseLedgerAccount != null) {
            Long cachedKey = cache.get(purchaseLedgerAccount);
            Long linkKey = cachedKey == null ? Long.valueOf(w4_2.e(realm, purchaseLedgerAccount, cache)) : cachedKey;
            Table.nativeSetLink(tableNativePtr, columnInfo.I, objKey, linkKey, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.I, objKey);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.J, objKey, contact.realmGet$hasUnfinishedRecurringInvoices(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.K, objKey, contact.realmGet$importer(), false);
        // cisRegistered is a nullable Boolean, so a missing value is written as null rather than
        // false. niBased below is handled the same way.
        Boolean cisRegistered = contact.realmGet$cisRegistered();
        if (cisRegistered != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.L, objKey, cisRegistered, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.L, objKey, false);
        }
        RealmCisSettings cisSettings = contact.realmGet$cisSettings();
        if (cisSettings != null) {
            Long cachedKey = cache.get(cisSettings);
            Long linkKey = cachedKey == null ? Long.valueOf(c1_2.e(realm, cisSettings, cache)) : cachedKey;
            Table.nativeSetLink(tableNativePtr, columnInfo.M, objKey, linkKey, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.M, objKey);
        }
        Boolean niBased = contact.realmGet$niBased();
        if (niBased != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.N, objKey, niBased, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.N, objKey, false);
        }
        // isActive is a primitive boolean and is always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.O, objKey, contact.realmGet$isActive(), false);
        // Returns the key of the written row, whether it was found or newly created, so callers
        // can link to it or cache it.
        return objKey;
    }

    // Inserts or updates every contact of the iterator.
    public static void f(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> cache) {
        // Writes rows exactly as e does, but the table pointer and column keys are fetched once
        // for the whole iterator. Each contact's key goes into the cache instead of being
        // returned.
        Table table = realm.E.j(RealmContact.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.E;
        schema.a();
        f1_2.a_2 columnInfo = (f1_2.a_2) schema.f.a(RealmContact.class);
        long pkColumnKey = columnInfo.e;
        while (iterator.hasNext()) {
            RealmContact contact = (RealmContact) iterator.next();
            // A contact whose key is already cached is skipped so it is not written twice. This
            // covers one written earlier in the loop and one written as a link of another contact.
            if (cache.containsKey(contact)) {
                continue;
            }
            if (contact instanceof RealmObjectProxy && !RealmObject.isFrozen(contact)) {
                RealmObjectProxy proxy = (RealmObjectProxy) contact;
                // For managed, unfrozen objects of a realm at the same path, only the existing key
                // is recorded and no column is touched.
                if (proxy.b().e != null && proxy.b().e.w.c.equals(realm.w.c)) {
                    cache.put(contact, proxy.b().c.H());
                    continue;
                }
            }
            // The lookup by id works as in e: a null id skips the search and gets a new row with a
            // null primary key.
            String primaryKeyValue = contact.realmGet$id();
            long nativeFindFirstString;
            if (primaryKeyValue != null) {
                nativeFindFirstString = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            } else {
                nativeFindFirstString = -1L;
            }
            // A missing row is created here. A found row is overwritten column by column below.
            if (nativeFindFirstString == -1L) {
                nativeFindFirstString = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // The key is cached before links are followed, so a later contact in the iterator that
            // is also a link target here is skipped by the check above.
            cache.put(contact, nativeFindFirstString);
            Table.nativeSetLong(tableNativePtr, columnInfo.f, nativeFindFirstString, contact.realmGet$sync(), false);
            Date creationDate = contact.realmGet$creationDate();
            if (creationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.g, nativeFindFirstString, creationDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, nativeFindFirstString, false);
            }
            Date updateDate = contact.realmGet$updateDate();
            if (updateDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, nativeFindFirstString, updateDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, nativeFindFirstString, false);
            }
            String name = contact.realmGet$name();
            if (name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, nativeFindFirstString, name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, nativeFindFirstString, false);
            }
            String reference = contact.realmGet$reference();
            if (reference != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, nativeFindFirstString, reference, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, nativeFindFirstString, false);
            }
            String emailAddress = contact.realmGet$emailAddress();
            if (emailAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, nativeFindFirstString, emailAddress, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, nativeFindFirstString, false);
            }
            String phoneNumber = contact.realmGet$phoneNumber();
            if (phoneNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, nativeFindFirstString, phoneNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, nativeFindFirstString, false);
            }
            String phoneNumber2 = contact.realmGet$phoneNumber2();
            if (phoneNumber2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, nativeFindFirstString, phoneNumber2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, nativeFindFirstString, false);
            }
            String photoUri = contact.realmGet$photoUri();
            if (photoUri != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, nativeFindFirstString, photoUri, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.n, nativeFindFirstString, false);
            }
            String sourceId = contact.realmGet$sourceId();
            if (sourceId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, nativeFindFirstString, sourceId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.o, nativeFindFirstString, false);
            }
            // For an uncached link target, the nested e call writes that object with the same
            // cache, which later iterations consult.
            RealmAddress mainAddress = contact.realmGet$mainAddress();
            if (mainAddress != null) {
                Long linkKey = cache.get(mainAddress);
                if (linkKey == null) {
                    linkKey = w0_2.e(realm, mainAddress, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.p, nativeFindFirstString, linkKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.p, nativeFindFirstString);
            }
            RealmAddress deliveryAddress = contact.realmGet$deliveryAddress();
            if (deliveryAddress != null) {
                Long linkKey = cache.get(deliveryAddress);
                if (linkKey == null) {
                    linkKey = w0_2.e(realm, deliveryAddress, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.q, nativeFindFirstString, linkKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.q, nativeFindFirstString);
            }
            String company = contact.realmGet$company();
            if (company != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, nativeFindFirstString, company, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.r, nativeFindFirstString, false);
            }
            String taxNumber = contact.realmGet$taxNumber();
            if (taxNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.s, nativeFindFirstString, taxNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.s, nativeFindFirstString, false);
            }
            String currencyCode = contact.realmGet$currencyCode();
            if (currencyCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.t, nativeFindFirstString, currencyCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.t, nativeFindFirstString, false);
            }
            RealmContactType contactType = contact.realmGet$contactType();
            if (contactType != null) {
                Long linkKey = cache.get(contactType);
                if (linkKey == null) {
                    linkKey = h1_2.e(realm, contactType, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.u, nativeFindFirstString, linkKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.u, nativeFindFirstString);
            }
            RealmTaxRate taxRate = contact.realmGet$defaultSalesTaxRate();
            if (taxRate != null) {
                Long linkKey = cache.get(taxRate);
                if (linkKey == null) {
                    linkKey = o4_2.e(realm, taxRate, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.v, nativeFindFirstString, linkKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.v, nativeFindFirstString);
            }
            // Scalar writes match e, column for column.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.w, nativeFindFirstString, contact.realmGet$deletable(), false);
            RealmLedgerAccount salesLedgerAccount = contact.realmGet$defaultSalesLedgerAccount();
            if (salesLedgerAccount != null) {
                Long linkKey = cache.get(salesLedgerAccount);
                if (linkKey == null) {
                    linkKey = w4_2.e(realm, salesLedgerAccount, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.x, nativeFindFirstString, linkKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.x, nativeFindFirstString);
            }
            RealmSalesPriceType salesPriceType = contact.realmGet$defaultSalesPriceType();
            if (salesPriceType != null) {
                Long linkKey = cache.get(salesPriceType);
                if (linkKey == null) {
                    linkKey = c3_2.e(realm, salesPriceType, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.y, nativeFindFirstString, linkKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.y, nativeFindFirstString);
            }
            String taxCalculation = contact.realmGet$taxCalculation();
            if (taxCalculation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.z, nativeFindFirstString, taxCalculation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.z, nativeFindFirstString, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.A, nativeFindFirstString, contact.realmGet$creditLimit(), false);
            String creditTermsAndConditions = contact.realmGet$creditTermsAndConditions();
            if (creditTermsAndConditions != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.B, nativeFindFirstString, creditTermsAndConditions, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.B, nativeFindFirstString, false);
            }
            String notes = contact.realmGet$notes();
            if (notes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.C, nativeFindFirstString, notes, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.C, nativeFindFirstString, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.D, nativeFindFirstString, contact.realmGet$creditDaysOverridden(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.E, nativeFindFirstString, contact.realmGet$creditDays(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.F, nativeFindFirstString, contact.realmGet$system(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.G, nativeFindFirstString, contact.realmGet$balance(), false);
            String taxTreatment = contact.realmGet$taxTreatment();
            if (taxTreatment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.H, nativeFindFirstString, taxTreatment, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.H, nativeFindFirstString, false);
            }
            RealmLedgerAccount purchaseLedgerAccount = contact.realmGet$defaultPurchaseLedgerAccount();
            if (purchaseLedgerAccount != null) {
                Long linkKey = cache.get(purchaseLedgerAccount);
                if (linkKey == null) {
                    linkKey = w4_2.e(realm, purchaseLedgerAccount, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.I, nativeFindFirstString, linkKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.I, nativeFindFirstString);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.J, nativeFindFirstString, contact.realmGet$hasUnfinishedRecurringInvoices(),
                    false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.K, nativeFindFirstString, contact.realmGet$importer(), false);
            // A null cisRegistered stores a null cell, keeping the nullable column distinct from
            // false.
            Boolean cisRegistered = contact.realmGet$cisRegistered();
            if (cisRegistered != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.L, nativeFindFirstString, cisRegistered, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.L, nativeFindFirstString, false);
            }
            RealmCisSettings cisSettings = contact.realmGet$cisSettings();
            if (cisSettings != null) {
                Long linkKey = cache.get(cisSettings);
                if (linkKey == null) {
                    linkKey = c1_2.e(realm, cisSettings, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.M, nativeFindFirstString, linkKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.M, nativeFindFirstString);
            }
            Boolean niBased = contact.realmGet$niBased();
            if (niBased != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.N, nativeFindFirstString, niBased, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.N, nativeFindFirstString, false);
            }
            // The loop ends once the iterator is exhausted. An empty iterator writes nothing but
            // still fetches the table and column info.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.O, nativeFindFirstString, contact.realmGet$isActive(), false);
        }
    }

    /**
     * Sets up v on first use from the thread-local context that c filled before constructing this
     * proxy. Once v is set, later calls return at once and the context is not read again.
     */
    @Override
    public void a() {
        if (v != null) {
            return;
        }
        // This is the same BaseRealm.D object that c loads, so it must still hold the realm, row
        // and column info for this proxy when a() runs.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        u = (f1_2.a_2) context.c;
        // A new ProxyState is bound to this proxy and then filled from the context: the realm into
        // e, the row into c, the flag d into f and the exclusion list into g.
        ProxyState<RealmContact> state = new ProxyState<>(this);
        v = state;
        state.e = context.a;
        state.c = context.b;
        state.f = context.d;
        state.g = context.e;
    }

    /**
     * Exposes v to code working through RealmObjectProxy, such as the checks in c, e and f on
     * proxy.b().e and proxy.b().c.
     */
    @Override
    public ProxyState<?> b() {
        return v;
    }

    /**
     * Two proxies are equal only when both are f1_2 and their realms share the w.c path, give the
     * same D() and have equal version IDs. Their rows must also be in tables of the same name with
     * the same object key. Two proxies for one row read at the same version are equal. If one
     * realm has moved to a newer version, they are not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class otherClass = o.getClass();
            if (f1_2.class == otherClass) {
                f1_2 other = (f1_2) o;
                BaseRealm realm = v.e;
                BaseRealm otherRealm = other.v.e;
                String path = realm.w.c;
                String otherPath = otherRealm.w.c;
                // The path comparison is null-safe: a null path equals only another null path.
                if (path != null ? !path.equals(otherPath) : otherPath != null) {
                    return false;
                }
                if (realm.D() != otherRealm.D()) {
                    return false;
                }
                // Versions are compared after the path and D() checks, so proxies from different
                // files are rejected before any version lookup.
                if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
                    return false;
                }
                String tableName = v.c.f().j();
                String otherTableName = other.v.c.f().j();
                if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                    return false;
                }
                // With realm and table matching, identity comes down to the object key.
                return v.c.H() == other.v.c.H();
            }
        }
        return false;
    }

    /**
     * Combines the realm path, table name and object key in the usual 17/31 pattern, where 527 is
     * 17*31. With a null path, a null table name and key 5, the trace is 527*31 = 16337, times 31
     * = 506447, plus 5 = 506452. The key is folded as (key >>> 32) ^ key, so key 4294967297 gives
     * 1 ^ 4294967297 = 4294967296, whose int cast is 0. The version is left out, so proxies that
     * equals tells apart by version may share a hash, which Java allows.
     */
    @Override
    public int hashCode() {
        ProxyState<RealmContact> state = this.v;
        String realmPath = state.e.w.c;
        String tableName = state.c.f().j();
        long objKey = this.v.c.H();
        return ((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objKey >>> 32 ^ objKey);
    }

    /**
     * Every getter calls d() on the realm in v.e before reading. The double column u.G comes back
     * as a primitive.
     */
    @Override
    public double realmGet$balance() {
        v.e.d();
        return v.c.w(u.G);
    }

    /**
     * Returns null when q reports true for the u.L cell. Otherwise the stored boolean is boxed, so
     * callers must handle three states: null, true and false.
     */
    @Override
    public Boolean realmGet$cisRegistered() {
        v.e.d();
        if (v.c.q(u.L)) {
            return null;
        }
        return v.c.k(u.L);
    }

    /**
     * Each link getter returns null when t reports true for its column. Otherwise it asks the
     * realm in v.e for an object of the target class at the key given by x, with an empty
     * exclusion list.
     */
    @Override
    public RealmCisSettings realmGet$cisSettings() {
        this.v.e.d();
        if (this.v.c.t(u.M)) {
            return null;
        }
        ProxyState<RealmContact> state = this.v;
        return state.e.q(RealmCisSettings.class, state.c.x(u.M), false, Collections.emptyList());
    }

    /**
     * company is read from u.r. Its setter rejects null, so a value written through that setter is
     * never null.
     */
    @Override
    public String realmGet$company() {
        v.e.d();
        return v.c.z(u.r);
    }

    /**
     * The contact type lives in link column u.u and resolves to a RealmContactType.
     */
    @Override
    public RealmContactType realmGet$contactType() {
        this.v.e.d();
        if (this.v.c.t(u.u)) {
            return null;
        }
        ProxyState<RealmContact> state = this.v;
        return state.e.q(RealmContactType.class, state.c.x(u.u), false, Collections.emptyList());
    }

    /**
     * creationDate is read from the timestamp column u.g as a Date.
     */
    @Override
    public Date realmGet$creationDate() {
        v.e.d();
        return v.c.p(u.g);
    }

    /**
     * creditDays is stored as a 64-bit INTEGER and narrowed to int here. A stored 2147483648 would
     * read back as -2147483648, though values written through realmSet$creditDays always fit.
     */
    @Override
    public int realmGet$creditDays() {
        v.e.d();
        return (int) v.c.l(u.E);
    }

    @Override
    public boolean realmGet$creditDaysOverridden() {
        v.e.d();
        return v.c.k(u.D);
    }

    /**
     * creditLimit shares the double type with balance but lives in u.A rather than u.G.
     */
    @Override
    public double realmGet$creditLimit() {
        v.e.d();
        return v.c.w(u.A);
    }

    @Override
    public String realmGet$creditTermsAndConditions() {
        v.e.d();
        return v.c.z(u.B);
    }

    @Override
    public String realmGet$currencyCode() {
        v.e.d();
        return v.c.z(u.t);
    }

    /**
     * The purchase ledger account uses u.I and the sales ledger account uses u.x. Both resolve to
     * RealmLedgerAccount.
     */
    @Override
    public RealmLedgerAccount realmGet$defaultPurchaseLedgerAccount() {
        this.v.e.d();
        if (this.v.c.t(u.I)) {
            return null;
        }
        ProxyState<RealmContact> state = this.v;
        return state.e.q(RealmLedgerAccount.class, state.c.x(u.I), false, Collections.emptyList());
    }

    @Override
    public RealmLedgerAccount realmGet$defaultSalesLedgerAccount() {
        this.v.e.d();
        if (this.v.c.t(u.x)) {
            return null;
        }
        ProxyState<RealmContact> state = this.v;
        return state.e.q(RealmLedgerAccount.class, state.c.x(u.x), false, Collections.emptyList());
    }

    @Override
    public RealmSalesPriceType realmGet$defaultSalesPriceType() {
        this.v.e.d();
        if (this.v.c.t(u.y)) {
            return null;
        }
        ProxyState<RealmContact> state = this.v;
        return state.e.q(RealmSalesPriceType.class, state.c.x(u.y), false, Collections.emptyList());
    }

    @Override
    public RealmTaxRate realmGet$defaultSalesTaxRate() {
        this.v.e.d();
        if (this.v.c.t(u.v)) {
            return null;
        }
        ProxyState<RealmContact> state = this.v;
        return state.e.q(RealmTaxRate.class, state.c.x(u.v), false, Collections.emptyList());
    }

    @Override
    public boolean realmGet$deletable() {
        v.e.d();
        return v.c.k(u.w);
    }

    /**
     * deliveryAddress lives in u.q and mainAddress in u.p, both resolving to RealmAddress.
     */
    @Override
    public RealmAddress realmGet$deliveryAddress() {
        this.v.e.d();
        if (this.v.c.t(u.q)) {
            return null;
        }
        ProxyState<RealmContact> state = this.v;
        return state.e.q(RealmAddress.class, state.c.x(u.q), false, Collections.emptyList());
    }

    @Override
    public String realmGet$emailAddress() {
        v.e.d();
        return v.c.z(u.k);
    }

    @Override
    public boolean realmGet$hasUnfinishedRecurringInvoices() {
        v.e.d();
        return v.c.k(u.J);
    }

    /**
     * The id read here is the primary key that c, e and f search by. Its setter never writes it on
     * a proxy.
     */
    @Override
    public String realmGet$id() {
        v.e.d();
        return v.c.z(u.e);
    }

    @Override
    public boolean realmGet$importer() {
        v.e.d();
        return v.c.k(u.K);
    }

    @Override
    public boolean realmGet$isActive() {
        v.e.d();
        return v.c.k(u.O);
    }

    @Override
    public RealmAddress realmGet$mainAddress() {
        this.v.e.d();
        if (this.v.c.t(u.p)) {
            return null;
        }
        ProxyState<RealmContact> state = this.v;
        return state.e.q(RealmAddress.class, state.c.x(u.p), false, Collections.emptyList());
    }

    @Override
    public String realmGet$name() {
        v.e.d();
        return v.c.z(u.i);
    }

    /**
     * niBased reads like cisRegistered but from u.N. It is null when q reports true for that cell.
     */
    @Override
    public Boolean realmGet$niBased() {
        v.e.d();
        if (v.c.q(u.N)) {
            return null;
        }
        return v.c.k(u.N);
    }

    @Override
    public String realmGet$notes() {
        v.e.d();
        return v.c.z(u.C);
    }

    @Override
    public String realmGet$phoneNumber() {
        v.e.d();
        return v.c.z(u.l);
    }

    @Override
    public String realmGet$phoneNumber2() {
        v.e.d();
        return v.c.z(u.m);
    }

    @Override
    public String realmGet$photoUri() {
        v.e.d();
        return v.c.z(u.n);
    }

    @Override
    public String realmGet$reference() {
        v.e.d();
        return v.c.z(u.j);
    }

    @Override
    public String realmGet$sourceId() {
        v.e.d();
        return v.c.z(u.o);
    }

    /**
     * sync is narrowed from the stored long to int, the same way as creditDays.
     */
    @Override
    public int realmGet$sync() {
        v.e.d();
        return (int) v.c.l(u.f);
    }

    @Override
    public boolean realmGet$system() {
        v.e.d();
        return v.c.k(u.F);
    }

    @Override
    public String realmGet$taxCalculation() {
        v.e.d();
        return v.c.z(u.z);
    }

    @Override
    public String realmGet$taxNumber() {
        v.e.d();
        return v.c.z(u.s);
    }

    @Override
    public String realmGet$taxTreatment() {
        v.e.d();
        return v.c.z(u.H);
    }

    @Override
    public Date realmGet$updateDate() {
        v.e.d();
        return v.c.p(u.h);
    }

    /**
     * Every scalar setter has two branches. When v.b is true, nothing is written unless v.f is
     * true, and then the write goes through the row's table using the key from H(). Proxies built
     * by c take v.f from context.d, which c sets to false. Otherwise d() is called on the realm
     * and the value is set on the row directly.
     */
    @Override
    public void realmSet$balance(double value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            row.f().s(u.G, row.H(), value, true);
            return;
        }
        state.e.d();
        this.v.c.E(u.G, value);
    }

    /**
     * A null Boolean is accepted here. In each branch it takes its own call in place of the
     * boolean write: v on the table, or u on the row.
     */
    @Override
    public void realmSet$cisRegistered(Boolean value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                row.f().v(u.L, row.H(), true);
                return;
            }
            row.f().q(u.L, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            this.v.c.u(u.L);
            return;
        }
        this.v.c.g(u.L, value);
    }

    /**
     * In the v.b branch, link setters also return when their field name is in the exclusion list
     * v.g, which c leaves empty. A non-null unmanaged argument is first passed through realm.Q,
     * and the returned object is linked by its row key. In the other branch a non-null argument
     * must already be a RealmObjectProxy, because it is cast to read its row key.
     */
    @Override
    public void realmSet$cisSettings(RealmCisSettings settings) {
        ProxyState<RealmContact> state = this.v;
        BaseRealm baseRealm = state.e;
        Realm realm = (Realm) baseRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("cisSettings")) {
                return;
            }
            if (settings != null && !RealmObject.isManaged(settings)) {
                settings = realm.Q(settings);
            }
            ProxyState<RealmContact> currentState = this.v;
            Row row = currentState.c;
            if (settings == null) {
                row.r(u.M);
                return;
            }
            currentState.a(settings);
            row.f().t(u.M, row.H(), ((RealmObjectProxy) settings).b().c.H(), true);
            return;
        }
        baseRealm.d();
        if (settings == null) {
            this.v.c.r(u.M);
            return;
        }
        this.v.a(settings);
        this.v.c.m(u.M, ((RealmObjectProxy) settings).b().c.H());
    }

    /**
     * Null is rejected with IllegalArgumentException in both branches. In the first branch this
     * happens after the v.f check, so a call that v.f turns into a no-op never throws.
     */
    @Override
    public void realmSet$company(String value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'company' to null.");
            }
            row.f().w(u.r, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'company' to null.");
        }
        this.v.c.e(u.r, value);
    }

    /**
     * Same pattern as the other link setters, for column u.u. A null type goes to r on the row
     * instead of a link write, and an unmanaged type is passed through realm.W first.
     */
    @Override
    public void realmSet$contactType(RealmContactType type) {
        ProxyState<RealmContact> state = this.v;
        BaseRealm baseRealm = state.e;
        Realm realm = (Realm) baseRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("contactType")) {
                return;
            }
            if (type != null && !RealmObject.isManaged(type)) {
                type = realm.W(type);
            }
            ProxyState<RealmContact> currentState = this.v;
            Row row = currentState.c;
            if (type == null) {
                row.r(u.u);
                return;
            }
            currentState.a(type);
            row.f().t(u.u, row.H(), ((RealmObjectProxy) type).b().c.H(), true);
            return;
        }
        baseRealm.d();
        if (type == null) {
            this.v.c.r(u.u);
            return;
        }
        this.v.a(type);
        this.v.c.m(u.u, ((RealmObjectProxy) type).b().c.H());
    }

    /**
     * creationDate and updateDate are non-nullable dates. Null throws IllegalArgumentException,
     * and any other Date is written to its timestamp column.
     */
    @Override
    public void realmSet$creationDate(Date date) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (date == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            row.f().r(u.g, row.H(), date, true);
            return;
        }
        state.e.d();
        if (date == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
        }
        this.v.c.C(u.g, date);
    }

    /**
     * The int widens to long for the write, so every int value reads back unchanged through
     * realmGet$creditDays.
     */
    @Override
    public void realmSet$creditDays(int value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            row.f().u(u.E, row.H(), value, true);
            return;
        }
        state.e.d();
        this.v.c.o(u.E, value);
    }

    /**
     * Primitive booleans such as creditDaysOverridden cannot be null, so this setter has no null
     * check.
     */
    @Override
    public void realmSet$creditDaysOverridden(boolean value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            row.f().q(u.D, row.H(), value, true);
            return;
        }
        state.e.d();
        this.v.c.g(u.D, value);
    }

    /**
     * creditLimit is written to u.A with no range check. Negative values and NaN are stored as
     * given.
     */
    @Override
    public void realmSet$creditLimit(double value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            row.f().s(u.A, row.H(), value, true);
            return;
        }
        state.e.d();
        this.v.c.E(u.A, value);
    }

    /**
     * creditTermsAndConditions is non-nullable: an empty string is accepted, but null throws.
     */
    @Override
    public void realmSet$creditTermsAndConditions(String value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creditTermsAndConditions' to null.");
            }
            row.f().w(u.B, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'creditTermsAndConditions' to null.");
        }
        this.v.c.e(u.B, value);
    }

    @Override
    public void realmSet$currencyCode(String value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'currencyCode' to null.");
            }
            row.f().w(u.t, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'currencyCode' to null.");
        }
        this.v.c.e(u.t, value);
    }

    /**
     * The exclusion name checked is "defaultPurchaseLedgerAccount". If it is listed in v.g, the
     * v.b branch ignores the call.
     */
    @Override
    public void realmSet$defaultPurchaseLedgerAccount(RealmLedgerAccount account) {
        ProxyState<RealmContact> state = this.v;
        BaseRealm baseRealm = state.e;
        Realm realm = (Realm) baseRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("defaultPurchaseLedgerAccount")) {
                return;
            }
            if (account != null && !RealmObject.isManaged(account)) {
                account = realm.W(account);
            }
            ProxyState<RealmContact> currentState = this.v;
            Row row = currentState.c;
            if (account == null) {
                row.r(u.I);
                return;
            }
            currentState.a(account);
            row.f().t(u.I, row.H(), ((RealmObjectProxy) account).b().c.H(), true);
            return;
        }
        baseRealm.d();
        if (account == null) {
            this.v.c.r(u.I);
            return;
        }
        this.v.a(account);
        this.v.c.m(u.I, ((RealmObjectProxy) account).b().c.H());
    }

    /**
     * Writes u.x rather than u.I, even though both take RealmLedgerAccount. Swapping the two
     * columns would exchange the sales and purchase defaults.
     */
    @Override
    public void realmSet$defaultSalesLedgerAccount(RealmLedgerAccount account) {
        ProxyState<RealmContact> state = this.v;
        BaseRealm baseRealm = state.e;
        Realm realm = (Realm) baseRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("defaultSalesLedgerAccount")) {
                return;
            }
            if (account != null && !RealmObject.isManaged(account)) {
                account = realm.W(account);
            }
            ProxyState<RealmContact> currentState = this.v;
            Row row = currentState.c;
            if (account == null) {
                row.r(u.x);
                return;
            }
            currentState.a(account);
            row.f().t(u.x, row.H(), ((RealmObjectProxy) account).b().c.H(), true);
            return;
        }
        baseRealm.d();
        if (account == null) {
            this.v.c.r(u.x);
            return;
        }
        this.v.a(account);
        this.v.c.m(u.x, ((RealmObjectProxy) account).b().c.H());
    }

    @Override
    public void realmSet$defaultSalesPriceType(RealmSalesPriceType type) {
        ProxyState<RealmContact> state = this.v;
        BaseRealm baseRealm = state.e;
        Realm realm = (Realm) baseRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("defaultSalesPriceType")) {
                return;
            }
            if (type != null && !RealmObject.isManaged(type)) {
                type = realm.W(type);
            }
            ProxyState<RealmContact> currentState = this.v;
            Row row = currentState.c;
            if (type == null) {
                row.r(u.y);
                return;
            }
            currentState.a(type);
            row.f().t(u.y, row.H(), ((RealmObjectProxy) type).b().c.H(), true);
            return;
        }
        baseRealm.d();
        if (type == null) {
            this.v.c.r(u.y);
            return;
        }
        this.v.a(type);
        this.v.c.m(u.y, ((RealmObjectProxy) type).b().c.H());
    }

    /**
     * The sales tax rate link in u.v follows the same null, unmanaged and managed cases as the
     * other link setters.
     */
    @Override
    public void realmSet$defaultSalesTaxRate(RealmTaxRate rate) {
        ProxyState<RealmContact> state = this.v;
        BaseRealm baseRealm = state.e;
        Realm realm = (Realm) baseRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("defaultSalesTaxRate")) {
                return;
            }
            if (rate != null && !RealmObject.isManaged(rate)) {
                rate = realm.W(rate);
            }
            ProxyState<RealmContact> currentState = this.v;
            Row row = currentState.c;
            if (rate == null) {
                row.r(u.v);
                return;
            }
            currentState.a(rate);
            row.f().t(u.v, row.H(), ((RealmObjectProxy) rate).b().c.H(), true);
            return;
        }
        baseRealm.d();
        if (rate == null) {
            this.v.c.r(u.v);
            return;
        }
        this.v.a(rate);
        this.v.c.m(u.v, ((RealmObjectProxy) rate).b().c.H());
    }

    /**
     * deletable is written to u.w and never takes null.
     */
    @Override
    public void realmSet$deletable(boolean value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            row.f().q(u.w, row.H(), value, true);
            return;
        }
        state.e.d();
        this.v.c.g(u.w, value);
    }

    /**
     * deliveryAddress writes u.q. The exclusion name checked is "deliveryAddress".
     */
    @Override
    public void realmSet$deliveryAddress(RealmAddress address) {
        ProxyState<RealmContact> state = this.v;
        BaseRealm baseRealm = state.e;
        Realm realm = (Realm) baseRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("deliveryAddress")) {
                return;
            }
            if (address != null && !RealmObject.isManaged(address)) {
                address = realm.W(address);
            }
            ProxyState<RealmContact> currentState = this.v;
            Row row = currentState.c;
            if (address == null) {
                row.r(u.q);
                return;
            }
            currentState.a(address);
            row.f().t(u.q, row.H(), ((RealmObjectProxy) address).b().c.H(), true);
            return;
        }
        baseRealm.d();
        if (address == null) {
            this.v.c.r(u.q);
            return;
        }
        this.v.a(address);
        this.v.c.m(u.q, ((RealmObjectProxy) address).b().c.H());
    }

    /**
     * emailAddress is non-nullable. No format check is made before the string is stored in u.k.
     */
    @Override
    public void realmSet$emailAddress(String value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'emailAddress' to null.");
            }
            row.f().w(u.k, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'emailAddress' to null.");
        }
        this.v.c.e(u.k, value);
    }

    @Override
    public void realmSet$hasUnfinishedRecurringInvoices(boolean value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            row.f().q(u.J, row.H(), value, true);
            return;
        }
        state.e.d();
        this.v.c.g(u.J, value);
    }

    /**
     * When v.b is false the call always throws through n0_2.a with the realm in v.e, whatever
     * value is passed. c, e and f write the id only while building or creating a row.
     */
    @Override
    public void realmSet$id(String value) {
        ProxyState<RealmContact> state = this.v;
        // The primary key is only ignored while the object is being constructed.
        if (!state.b) {
            throw n0_2.a(state.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * importer is a plain boolean in u.K.
     */
    @Override
    public void realmSet$importer(boolean value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            row.f().q(u.K, row.H(), value, true);
            return;
        }
        state.e.d();
        this.v.c.g(u.K, value);
    }

    @Override
    public void realmSet$isActive(boolean value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            row.f().q(u.O, row.H(), value, true);
            return;
        }
        state.e.d();
        this.v.c.g(u.O, value);
    }

    /**
     * mainAddress writes u.p. An unmanaged address is passed through realm.W before its row key is
     * linked.
     */
    @Override
    public void realmSet$mainAddress(RealmAddress address) {
        ProxyState<RealmContact> state = this.v;
        BaseRealm baseRealm = state.e;
        Realm realm = (Realm) baseRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("mainAddress")) {
                return;
            }
            if (address != null && !RealmObject.isManaged(address)) {
                address = realm.W(address);
            }
            ProxyState<RealmContact> currentState = this.v;
            Row row = currentState.c;
            if (address == null) {
                row.r(u.p);
                return;
            }
            currentState.a(address);
            row.f().t(u.p, row.H(), ((RealmObjectProxy) address).b().c.H(), true);
            return;
        }
        baseRealm.d();
        if (address == null) {
            this.v.c.r(u.p);
            return;
        }
        this.v.a(address);
        this.v.c.m(u.p, ((RealmObjectProxy) address).b().c.H());
    }

    /**
     * name is non-nullable and is written to u.i.
     */
    @Override
    public void realmSet$name(String value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.f().w(u.i, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        this.v.c.e(u.i, value);
    }

    /**
     * niBased takes null the same way cisRegistered does, with its own call in each branch, but on
     * u.N.
     */
    @Override
    public void realmSet$niBased(Boolean value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                row.f().v(u.N, row.H(), true);
                return;
            }
            row.f().q(u.N, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            this.v.c.u(u.N);
            return;
        }
        this.v.c.g(u.N, value);
    }

    /**
     * notes is non-nullable. Clearing the notes therefore needs an empty string, not null.
     */
    @Override
    public void realmSet$notes(String value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notes' to null.");
            }
            row.f().w(u.C, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'notes' to null.");
        }
        this.v.c.e(u.C, value);
    }

    /**
     * phoneNumber and phoneNumber2 are separate non-nullable columns, u.l and u.m.
     */
    @Override
    public void realmSet$phoneNumber(String value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'phoneNumber' to null.");
            }
            row.f().w(u.l, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'phoneNumber' to null.");
        }
        this.v.c.e(u.l, value);
    }

    @Override
    public void realmSet$phoneNumber2(String value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'phoneNumber2' to null.");
            }
            row.f().w(u.m, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'phoneNumber2' to null.");
        }
        this.v.c.e(u.m, value);
    }

    /**
     * photoUri is stored as plain text in u.n and is not parsed.
     */
    @Override
    public void realmSet$photoUri(String value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'photoUri' to null.");
            }
            row.f().w(u.n, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'photoUri' to null.");
        }
        this.v.c.e(u.n, value);
    }

    /**
     * reference is non-nullable and is written to u.j.
     */
    @Override
    public void realmSet$reference(String value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'reference' to null.");
            }
            row.f().w(u.j, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'reference' to null.");
        }
        this.v.c.e(u.j, value);
    }

    /**
     * sourceId is non-nullable and is written to u.o.
     */
    @Override
    public void realmSet$sourceId(String value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sourceId' to null.");
            }
            row.f().w(u.o, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'sourceId' to null.");
        }
        this.v.c.e(u.o, value);
    }

    /**
     * sync takes an int, so every value written through this setter stays in the range
     * realmGet$sync can return.
     */
    @Override
    public void realmSet$sync(int value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            row.f().u(u.f, row.H(), value, true);
            return;
        }
        state.e.d();
        this.v.c.o(u.f, value);
    }

    /**
     * system is a plain boolean in u.F.
     */
    @Override
    public void realmSet$system(boolean value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            row.f().q(u.F, row.H(), value, true);
            return;
        }
        state.e.d();
        this.v.c.g(u.F, value);
    }

    /**
     * taxCalculation, taxNumber and taxTreatment are three separate non-nullable string columns:
     * u.z, u.s and u.H.
     */
    @Override
    public void realmSet$taxCalculation(String value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taxCalculation' to null.");
            }
            row.f().w(u.z, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'taxCalculation' to null.");
        }
        this.v.c.e(u.z, value);
    }

    @Override
    public void realmSet$taxNumber(String value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taxNumber' to null.");
            }
            row.f().w(u.s, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'taxNumber' to null.");
        }
        this.v.c.e(u.s, value);
    }

    @Override
    public void realmSet$taxTreatment(String value) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taxTreatment' to null.");
            }
            row.f().w(u.H, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'taxTreatment' to null.");
        }
        this.v.c.e(u.H, value);
    }

    /**
     * updateDate follows the creationDate rule: null throws, and any other Date is written to u.h.
     */
    @Override
    public void realmSet$updateDate(Date date) {
        ProxyState<RealmContact> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (date == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            row.f().r(u.h, row.H(), date, true);
            return;
        }
        state.e.d();
        if (date == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
        }
        this.v.c.C(u.h, date);
    }

    /**
     * Builds a one-line dump with each property as {name:value}, separated by commas and closed by
     * }]. An object that fails RealmObject.isValid gives "Invalid object" instead of reading its
     * row. Linked objects appear only as their class name or null, so the output never walks into
     * other objects.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = android.support.v4.media.e_2.a("RealmContact = proxy[", "{id:");
        builder.append(realmGet$id());
        builder.append("}");
        builder.append(",");
        builder.append("{sync:");
        builder.append(realmGet$sync());
        builder.append("}");
        builder.append(",");
        builder.append("{creationDate:");
        builder.append(realmGet$creationDate());
        builder.append("}");
        builder.append(",");
        builder.append("{updateDate:");
        builder.append(realmGet$updateDate());
        builder.append("}");
        builder.append(",");
        builder.append("{name:");
        builder.append(realmGet$name());
        builder.append("}");
        builder.append(",");
        builder.append("{reference:");
        builder.append(realmGet$reference());
        builder.append("}");
        builder.append(",");
        builder.append("{emailAddress:");
        builder.append(realmGet$emailAddress());
        builder.append("}");
        builder.append(",");
        builder.append("{phoneNumber:");
        builder.append(realmGet$phoneNumber());
        builder.append("}");
        builder.append(",");
        builder.append("{phoneNumber2:");
        builder.append(realmGet$phoneNumber2());
        builder.append("}");
        builder.append(",");
        builder.append("{photoUri:");
        builder.append(realmGet$photoUri());
        builder.append("}");
        builder.append(",");
        builder.append("{sourceId:");
        builder.append(realmGet$sourceId());
        builder.append("}");
        builder.append(",");
        builder.append("{mainAddress:");
        RealmAddress address = realmGet$mainAddress();
        // nullText holds the text "null" that is passed for a null niBased further down.
        Object nullText = "null";
        // For both addresses only the presence of a link is shown: "RealmAddress" when set, "null"
        // when not.
        StringBuilderAppender.appendAll(builder, address != null ? "RealmAddress" : "null", "}", ",", "{deliveryAddress:");
        StringBuilderAppender.appendAll(builder, realmGet$deliveryAddress() == null ? "null" : "RealmAddress", "}", ",", "{company:");
        builder.append(realmGet$company());
        builder.append("}");
        builder.append(",");
        builder.append("{taxNumber:");
        builder.append(realmGet$taxNumber());
        builder.append("}");
        builder.append(",");
        builder.append("{currencyCode:");
        builder.append(realmGet$currencyCode());
        builder.append("}");
        builder.append(",");
        builder.append("{contactType:");
        StringBuilderAppender.appendAll(builder, realmGet$contactType() != null ? "RealmContactType" : "null", "}", ",",
                "{defaultSalesTaxRate:");
        StringBuilderAppender.appendAll(builder, realmGet$defaultSalesTaxRate() != null ? "RealmTaxRate" : "null", "}", ",", "{deletable:");
        builder.append(realmGet$deletable());
        builder.append("}");
        builder.append(",");
        builder.append("{defaultSalesLedgerAccount:");
        RealmLedgerAccount account = realmGet$defaultSalesLedgerAccount();
        // ledgerAccountName is used again for the purchase ledger account further down.
        String ledgerAccountName = "RealmLedgerAccount";
        StringBuilderAppender.appendAll(builder, account != null ? "RealmLedgerAccount" : "null", "}", ",", "{defaultSalesPriceType:");
        StringBuilderAppender.appendAll(builder, realmGet$defaultSalesPriceType() != null ? "RealmSalesPriceType" : "null", "}", ",",
                "{taxCalculation:");
        builder.append(realmGet$taxCalculation());
        builder.append("}");
        builder.append(",");
        builder.append("{creditLimit:");
        builder.append(realmGet$creditLimit());
        builder.append("}");
        builder.append(",");
        builder.append("{creditTermsAndConditions:");
        builder.append(realmGet$creditTermsAndConditions());
        builder.append("}");
        builder.append(",");
        builder.append("{notes:");
        builder.append(realmGet$notes());
        builder.append("}");
        builder.append(",");
        builder.append("{creditDaysOverridden:");
        builder.append(realmGet$creditDaysOverridden());
        builder.append("}");
        builder.append(",");
        builder.append("{creditDays:");
        builder.append(realmGet$creditDays());
        builder.append("}");
        builder.append(",");
        builder.append("{system:");
        builder.append(realmGet$system());
        builder.append("}");
        builder.append(",");
        builder.append("{balance:");
        builder.append(realmGet$balance());
        builder.append("}");
        builder.append(",");
        builder.append("{taxTreatment:");
        builder.append(realmGet$taxTreatment());
        builder.append("}");
        builder.append(",");
        builder.append("{defaultPurchaseLedgerAccount:");
        StringBuilderAppender.appendAll(builder, realmGet$defaultPurchaseLedgerAccount() == null ? "null" : ledgerAccountName, "}", ",",
                "{hasUnfinishedRecurringInvoices:");
        builder.append(realmGet$hasUnfinishedRecurringInvoices());
        builder.append("}");
        builder.append(",");
        builder.append("{importer:");
        builder.append(realmGet$importer());
        builder.append("}");
        builder.append(",");
        builder.append("{cisRegistered:");
        // The cisRegistered getter runs twice here, once for the null test and once for the value.
        e1_2.a(builder, realmGet$cisRegistered() != null ? realmGet$cisRegistered() : "null", "}", ",", "{cisSettings:");
        StringBuilderAppender.appendAll(builder, realmGet$cisSettings() != null ? "RealmCisSettings" : "null", "}", ",", "{niBased:");
        // The nullable niBased shows "null" when unset, like cisRegistered.
        e1_2.a(builder, realmGet$niBased() != null ? realmGet$niBased() : nullText, "}", ",", "{isActive:");
        // isActive is the last property, followed by the closing brace and bracket.
        return builder.append(realmGet$isActive()).append("}").append("]").toString();
    }

    /**
     * Holds the column key of each RealmContact property, one long per property in schema order: e
     * is id, p and q are the two addresses, G is balance and O is isActive. The proxy code reaches
     * columns only through these fields.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;
        public long p;
        public long q;
        public long r;
        public long s;
        public long t;
        public long u;
        public long v;
        public long w;
        public long x;
        public long y;
        public long z;
        public long A;
        public long B;
        public long C;
        public long D;
        public long E;
        public long F;
        public long G;
        public long H;
        public long I;
        public long J;
        public long K;
        public long L;
        public long M;
        public long N;
        public long O;

        public a_2(OsSchemaInfo schemaInfo) {
            // 37 matches the number of key fields below and the property count given to the schema
            // builder.
            super(37, true);
            // Keys are resolved against the "RealmContact" schema, the name used in the static
            // block. Each field is assigned from a call given its property name twice and this
            // schema info.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmContact");
            e = a("id", "id", objectSchemaInfo);
            f = a("sync", "sync", objectSchemaInfo);
            g = a("creationDate", "creationDate", objectSchemaInfo);
            h = a("updateDate", "updateDate", objectSchemaInfo);
            i = a("name", "name", objectSchemaInfo);
            j = a("reference", "reference", objectSchemaInfo);
            k = a("emailAddress", "emailAddress", objectSchemaInfo);
            l = a("phoneNumber", "phoneNumber", objectSchemaInfo);
            m = a("phoneNumber2", "phoneNumber2", objectSchemaInfo);
            n = a("photoUri", "photoUri", objectSchemaInfo);
            o = a("sourceId", "sourceId", objectSchemaInfo);
            p = a("mainAddress", "mainAddress", objectSchemaInfo);
            q = a("deliveryAddress", "deliveryAddress", objectSchemaInfo);
            r = a("company", "company", objectSchemaInfo);
            s = a("taxNumber", "taxNumber", objectSchemaInfo);
            t = a("currencyCode", "currencyCode", objectSchemaInfo);
            u = a("contactType", "contactType", objectSchemaInfo);
            v = a("defaultSalesTaxRate", "defaultSalesTaxRate", objectSchemaInfo);
            w = a("deletable", "deletable", objectSchemaInfo);
            x = a("defaultSalesLedgerAccount", "defaultSalesLedgerAccount", objectSchemaInfo);
            y = a("defaultSalesPriceType", "defaultSalesPriceType", objectSchemaInfo);
            z = a("taxCalculation", "taxCalculation", objectSchemaInfo);
            A = a("creditLimit", "creditLimit", objectSchemaInfo);
            B = a("creditTermsAndConditions", "creditTermsAndConditions", objectSchemaInfo);
            C = a("notes", "notes", objectSchemaInfo);
            D = a("creditDaysOverridden", "creditDaysOverridden", objectSchemaInfo);
            E = a("creditDays", "creditDays", objectSchemaInfo);
            F = a("system", "system", objectSchemaInfo);
            G = a("balance", "balance", objectSchemaInfo);
            H = a("taxTreatment", "taxTreatment", objectSchemaInfo);
            I = a("defaultPurchaseLedgerAccount", "defaultPurchaseLedgerAccount", objectSchemaInfo);
            J = a("hasUnfinishedRecurringInvoices", "hasUnfinishedRecurringInvoices", objectSchemaInfo);
            K = a("importer", "importer", objectSchemaInfo);
            L = a("cisRegistered", "cisRegistered", objectSchemaInfo);
            M = a("cisSettings", "cisSettings", objectSchemaInfo);
            N = a("niBased", "niBased", objectSchemaInfo);
            O = a("isActive", "isActive", objectSchemaInfo);
        }

        /**
         * Copies all 37 keys from source to target. Both arguments must be a_2, because they are
         * cast without a check and any other ColumnInfo throws ClassCastException.
         */
        @Override
        public final void b(ColumnInfo rawSource, ColumnInfo rawTarget) {
            f1_2.a_2 source = (f1_2.a_2) rawSource;
            f1_2.a_2 target = (f1_2.a_2) rawTarget;
            target.e = source.e;
            target.f = source.f;
            target.g = source.g;
            target.h = source.h;
            target.i = source.i;
            target.j = source.j;
            target.k = source.k;
            target.l = source.l;
            target.m = source.m;
            target.n = source.n;
            target.o = source.o;
            target.p = source.p;
            target.q = source.q;
            target.r = source.r;
            target.s = source.s;
            target.t = source.t;
            target.u = source.u;
            target.v = source.v;
            target.w = source.w;
            target.x = source.x;
            target.y = source.y;
            target.z = source.z;
            target.A = source.A;
            target.B = source.B;
            target.C = source.C;
            target.D = source.D;
            target.E = source.E;
            target.F = source.F;
            target.G = source.G;
            target.H = source.H;
            target.I = source.I;
            target.J = source.J;
            target.K = source.K;
            target.L = source.L;
            target.M = source.M;
            target.N = source.N;
            target.O = source.O;
        }
    }
}

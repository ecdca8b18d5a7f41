/*
 * Maps RealmBusinessSettings objects onto a Realm table of 29 columns: ten plain values keyed by
 * the string id, and nineteen links to RealmLedgerAccount rows. The static block builds the table
 * schema into w. The nested a_2 holds one column key per property, and every accessor reads those
 * keys through u. Managed instances read and write through the state object v, which a() fills
 * from the thread-local context in io.realm.a_2.D, so the copy code sets that context before it
 * makes a proxy. The static methods c, d, e and f copy objects into a realm, copy them back out as
 * plain objects to a depth limit, and insert or update one or many rows by id, handing linked
 * accounts to the matching w4_2 method with the same cache map.
 */
package io.realm;

import com.zenvonor.accounting.settings.entities.RealmBusinessSettings;
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import text.StringAppender2;

/**
 * Realm proxy for {@link RealmBusinessSettings}.
 */
public class s3_2 extends RealmBusinessSettings implements io.realm.internal.l_2 {
    /**
     * Schema of the RealmBusinessSettings table, built once in the static block. Its 29 properties
     * are the ten plain fields followed by the nineteen links to RealmLedgerAccount, in the same
     * order the copy methods and a_2 use.
     */
    public static final OsObjectSchemaInfo w;
    /**
     * Column keys for this object's table, taken from the context in a(). Every getter and setter
     * indexes the row with these keys, so u must be set before any accessor runs. Its fields u, v
     * and w are the salesDiscount, purchase and purchaseDiscount keys, not this class's own u, v
     * and w.
     */
    public s3_2.a_2 u;
    /**
     * State of a managed instance; it stays null until a() runs. Its e field is the realm, whose
     * d() each accessor calls first. Its c field is what the setters treat as the row. Its b, f
     * and g fields decide how the setters behave.
     */
    public t_2<RealmBusinessSettings> v;

    // Schema of the RealmBusinessSettings table
    static {
        OsObjectSchemaInfo.b_2 objectSchemaBuilder;
        // The 29 passed here equals the number of properties added below: ten through b and
        // nineteen through a, matching the 29 keys e through G in a_2.
        OsObjectSchemaInfo.b_2 builder = objectSchemaBuilder = new OsObjectSchemaInfo.b_2("", "RealmBusinessSettings", false, 29, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        // id is the only property given true in the first flag position, and c, e and f each look
        // rows up by this string column.
        objectSchemaBuilder.b("", "id", stringType, true, false, true);
        objectSchemaBuilder.b("", "sync", RealmFieldType.INTEGER, false, false, true);
        RealmFieldType dateType = RealmFieldType.DATE;
        objectSchemaBuilder.b("", "creationDate", dateType, false, false, true);
        objectSchemaBuilder.b("", "updateDate", dateType, false, false, true);
        objectSchemaBuilder.b("", "siretNumber", stringType, false, false, true);
        objectSchemaBuilder.b("", "managementCentreMember", RealmFieldType.BOOLEAN, false, false, true);
        objectSchemaBuilder.b("", "rcsNumber", stringType, false, false, true);
        objectSchemaBuilder.b("", "shareCapital", stringType, false, false, true);
        objectSchemaBuilder.b("", "businessActivityType", stringType, false, false, true);
        objectSchemaBuilder.b("", "legalFormType", stringType, false, false, true);
        RealmFieldType objectType = RealmFieldType.OBJECT;
        // Each link names RealmLedgerAccount as its target. These nineteen names, in this order,
        // match the keys o through G read in a_2 and the order in which each copy method walks the
        // links.
        builder.a("", "bankCharges", objectType, "RealmLedgerAccount");
        builder.a("", "bankInterestReceived", objectType, "RealmLedgerAccount");
        builder.a("", "bankInterestChargesPaid", objectType, "RealmLedgerAccount");
        builder.a("", "exchangeRateGains", objectType, "RealmLedgerAccount");
        builder.a("", "exchangeRateLosses", objectType, "RealmLedgerAccount");
        builder.a("", "sales", objectType, "RealmLedgerAccount");
        builder.a("", "salesDiscount", objectType, "RealmLedgerAccount");
        builder.a("", "purchase", objectType, "RealmLedgerAccount");
        builder.a("", "purchaseDiscount", objectType, "RealmLedgerAccount");
        builder.a("", "productSales", objectType, "RealmLedgerAccount");
        builder.a("", "productPurchase", objectType, "RealmLedgerAccount");
        builder.a("", "serviceSales", objectType, "RealmLedgerAccount");
        builder.a("", "servicePurchase", objectType, "RealmLedgerAccount");
        builder.a("", "stockPurchase", objectType, "RealmLedgerAccount");
        builder.a("", "otherReceipt", objectType, "RealmLedgerAccount");
        builder.a("", "otherPayment", objectType, "RealmLedgerAccount");
        builder.a("", "customerReceiptDiscount", objectType, "RealmLedgerAccount");
        builder.a("", "vendorPaymentDiscount", objectType, "RealmLedgerAccount");
        builder.a("", "carriage", objectType, "RealmLedgerAccount");
        // c() turns the builder into the schema kept in w for the life of the class; nothing later
        // adds properties to it.
        w = builder.c();
    }

    public s3_2() {
        v.c();
    }

    /**
     * Copies an object into the realm; with {@code update} set, an existing row with the same id is updated.
     */
    public static RealmBusinessSettings c(v_2 realm, s3_2.a_2 columnInfo, RealmBusinessSettings object, boolean update,
            Map<e0_2, io.realm.internal.l_2> cache, Set<l_2> flags) {
        // A proxy that is not frozen and already belongs to a realm may need no copy at all.
        // Frozen objects and unmanaged ones skip this block and go on to the cache lookup below.
        if (object instanceof io.realm.internal.l_2 && !g0_2.isFrozen(object)) {
            io.realm.internal.l_2 proxy = (io.realm.internal.l_2) object;
            if (proxy.b().e != null) {
                io.realm.a_2 otherRealm = proxy.b().e;
                // When the v values of the two realms differ, the copy is refused with the
                // exception whose message speaks of other threads. This check runs before the path
                // comparison, so even a same-path realm with a different v value throws.
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same realm file path means the object is already stored here. It is returned
                // unchanged and nothing is written, even when update is true.
                if (otherRealm.w.c.equals(realm.w.c)) {
                    return object;
                }
            }
        }
        // The thread-local context is fetched once. The update branch fills it before making a
        // proxy, because a() takes the realm, row, column info and two flags from it.
        ThreadLocal contextHolder = io.realm.a_2.D;
        io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) contextHolder.get();
        io.realm.internal.l_2 cachedProxy = cache.get(object);
        // A cache hit means this object was already copied in the current call tree, for example
        // through a link cycle. The earlier proxy is reused, so no second row is made and no
        // columns are rewritten.
        if (cachedProxy != null) {
            return (RealmBusinessSettings) cachedProxy;
        }
        RealmBusinessSettings result;
        boolean canUpdate;
        if (update) {
            // With update set, the row is found by the object's id. table.b returns -1 when no row
            // has that id, and then the call takes the create path exactly as if update were
            // false.
            Table table = realm.E.j(RealmBusinessSettings.class);
            long rowKey = table.b(columnInfo.e, object.realmGet$id());
            if (rowKey == -1L) {
                result = null;
                canUpdate = false;
            } else {
                s3_2 existing;
                try {
                    UncheckedRow row = table.l(rowKey);
                    List<String> excludeFields = Collections.emptyList();
                    // These five context values are what a() copies into the new proxy's u and v,
                    // so they are set just before the proxy is made. The finally block calls
                    // objectContext.a() whether or not construction throws.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    existing = new s3_2();
                    // The proxy is cached before any link is written. A linked account whose links
                    // lead back to this object then gets this proxy instead of starting a second
                    // copy.
                    cache.put(object, existing);
                } finally {
                    objectContext.a();
                }
                // canUpdate becomes true only here: update was requested and a row with this id
                // exists.
                canUpdate = update;
                result = existing;
            }
        } else {
            canUpdate = update;
            result = null;
        }
        // Update path. All 29 columns are handed to the builder, and builder.B() is called once at
        // the end. The result is the proxy bound to the row found by id.
        if (canUpdate) {
            Table table = realm.E.j(RealmBusinessSettings.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // The id goes in first; it is the value the row was found by, so the key column keeps
            // the same value.
            builder.r(columnInfo.e, object.realmGet$id());
            builder.h(columnInfo.f, object.realmGet$sync());
            builder.b(columnInfo.g, object.realmGet$creationDate());
            builder.b(columnInfo.h, object.realmGet$updateDate());
            builder.r(columnInfo.i, object.realmGet$siretNumber());
            builder.a(columnInfo.j, object.realmGet$managementCentreMember());
            builder.r(columnInfo.k, object.realmGet$rcsNumber());
            builder.r(columnInfo.l, object.realmGet$shareCapital());
            builder.r(columnInfo.m, object.realmGet$businessActivityType());
            builder.r(columnInfo.n, object.realmGet$legalFormType());
            // Each link is one of three cases. A null account gets nativeAddNull for the column,
            // an account already in the cache is passed as it is, and any other account is first
            // copied into the realm by w4_2.c with update forced to true.
            RealmLedgerAccount bankChargesObj = object.realmGet$bankCharges();
            if (bankChargesObj == null) {
                long columnKey = columnInfo.o;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                // The cache maps source objects to their copies, so the cast to RealmLedgerAccount
                // holds for any account put there by w4_2.c.
                RealmLedgerAccount cachedBankCharges = (RealmLedgerAccount) cache.get(bankChargesObj);
                if (cachedBankCharges != null) {
                    builder.p(columnInfo.o, cachedBankCharges);
                } else {
                    long columnKey = columnInfo.o;
                    k0_2 schema = realm.E;
                    // schema.a() is called before schema.f is read, the same order used at every
                    // column-info lookup in this class.
                    schema.a();
                    // The nested copy gets the same cache and flags, so an account reached through
                    // two different links is copied only once.
                    builder.p(columnKey, w4_2.c(realm, (w4_2.a_2) schema.f.a(RealmLedgerAccount.class), bankChargesObj, true, cache, flags));
                }
            }
            // bankInterestReceived uses key p and the same three cases: explicit null, cached
            // proxy, or a fresh w4_2.c copy with update true.
            RealmLedgerAccount bankInterestReceivedObj = object.realmGet$bankInterestReceived();
            if (bankInterestReceivedObj == null) {
                long columnKey = columnInfo.p;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmLedgerAccount cachedBankInterestReceived = (RealmLedgerAccount) cache.get(bankInterestReceivedObj);
                if (cachedBankInterestReceived != null) {
                    builder.p(columnInfo.p, cachedBankInterestReceived);
                } else {
                    long columnKey = columnInfo.p;
                    k0_2 schema = realm.E;
                    schema.a();
                    builder.p(columnKey, w4_2.c(realm, (w4_2.a_2) schema.f.a(RealmLedgerAccount.class), bankInterestReceivedObj, true, cache, flags));
                }
            }
            // bankInterestChargesPaid uses key q. Its cache lookup runs before any copy, so an
            // account already copied for bankCharges or bankInterestReceived is reused here.
            RealmLedgerAccount bankInterestChargesPaidObj = object.realmGet$bankInterestChargesPaid();
            if (bankInterestChargesPaidObj == null) {
                long columnKey = columnInfo.q;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmLedgerAccount cachedBankInterestChargesPaid = (RealmLedgerAccount) cache.get(bankInterestChargesPaidObj);
                if (cachedBankInterestChargesPaid != null) {
                    builder.p(columnInfo.q, cachedBankInterestChargesPaid);
                } else {
                    long columnKey = columnInfo.q;
                    k0_2 schema = realm.E;
                    schema.a();
                    builder.p(columnKey, w4_2.c(realm, (w4_2.a_2) schema.f.a(RealmLedgerAccount.class), bankInterestChargesPaidObj, true, cache, flags));
                }
            }
            // exchangeRateGains uses key r and handles a null account by adding a null, not by
            // leaving the column out.
            RealmLedgerAccount exchangeRateGainsObj = object.realmGet$exchangeRateGains();
            if (exchangeRateGainsObj == null) {
                long columnKey = columnInfo.r;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmLedgerAccount cachedExchangeRateGains = (RealmLedgerAccount) cache.get(exchangeRateGainsObj);
                if (cachedExchangeRateGains != null) {
                    builder.p(columnInfo.r, cachedExchangeRateGains);
                } else {
                    long columnKey = columnInfo.r;
                    k0_2 schema = realm.E;
                    schema.a();
                    builder.p(columnKey, w4_2.c(realm, (w4_2.a_2) schema.f.a(RealmLedgerAccount.class), exchangeRateGainsObj, true, cache, flags));
                }
            }
            // exchangeRateLosses uses key s, and its nested copy also forces update to true.
            RealmLedgerAccount exchangeRateLossesObj = object.realmGet$exchangeRateLosses();
            if (exchangeRateLossesObj == null) {
                long columnKey = columnInfo.s;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmLedgerAccount cachedExchangeRateLosses = (RealmLedgerAccount) cache.get(exchangeRateLossesObj);
                if (cachedExchangeRateLosses != null) {
                    builder.p(columnInfo.s, cachedExchangeRateLosses);
                } else {
                    long columnKey = columnInfo.s;
                    k0_2 schema = realm.E;
                    schema.a();
                    builder.p(columnKey, w4_2.c(realm, (w4_2.a_2) schema.f.a(RealmLedgerAccount.class), exchangeRateLossesObj, true, cache, flags));
                }
            }
            // sales uses key t; the order of the link blocks follows the schema order, but no
            // block depends on another's result except through the cache.
            RealmLedgerAccount salesObj = object.realmGet$sales();
            if (salesObj == null) {
                long columnKey = columnInfo.t;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmLedgerAccount cachedSales = (RealmLedgerAccount) cache.get(salesObj);
                if (cachedSales != null) {
                    builder.p(columnInfo.t, cachedSales);
                } else {
                    long columnKey = columnInfo.t;
                    k0_2 schema = realm.E;
                    schema.a();
                    builder.p(columnKey, w4_2.c(realm, (w4_2.a_2) schema.f.a(RealmLedgerAccount.class), salesObj, true, cache, flags));
                }
            }
            // salesDiscount uses columnInfo.u, the a_2 field, which is a different value from this
            // class's own u field.
            RealmLedgerAccount salesDiscountObj = object.realmGet$salesDiscount();
            if (salesDiscountObj == null) {
                long columnKey = columnInfo.u;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmLedgerAccount cachedSalesDiscount = (RealmLedgerAccount) cache.get(salesDiscountObj);
                if (cachedSalesDiscount != null) {
                    builder.p(columnInfo.u, cachedSalesDiscount);
                } else {
                    long columnKey = columnInfo.u;
                    k0_2 schema = realm.E;
                    schema.a();
                    builder.p(columnKey, w4_2.c(realm, (w4_2.a_2) schema.f.a(RealmLedgerAccount.class), salesDiscountObj, true, cache, flags));
                }
            }
            // purchase uses columnInfo.v, the a_2 key, not the proxy state field v.
            RealmLedgerAccount purchaseObj = object.realmGet$purchase();
            if (purchaseObj == null) {
                long columnKey = columnInfo.v;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmLedgerAccount cachedPurchase = (RealmLedgerAccount) cache.get(purchaseObj);
                if (cachedPurchase != null) {
                    builder.p(columnInfo.v, cachedPurchase);
                } else {
                    long columnKey = columnInfo.v;
                    k0_2 schema = realm.E;
                    schema.a();
                    builder.p(columnKey, w4_2.c(realm, (w4_2.a_2) schema.f.a(RealmLedgerAccount.class), purchaseObj, true, cache, flags));
                }
            }
            // purchaseDiscount uses columnInfo.w, the a_2 key, not the static schema w.
            RealmLedgerAccount purchaseDiscountObj = object.realmGet$purchaseDiscount();
            if (purchaseDiscountObj == null) {
                long columnKey = columnInfo.w;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmLedgerAccount cachedPurchaseDiscount = (RealmLedgerAccount) cache.get(purchaseDiscountObj);
                if (cachedPurchaseDiscount != null) {
                    builder.p(columnInfo.w, cachedPurchaseDiscount);
                } else {
                    long columnKey = columnInfo.w;
                    k0_2 schema = realm.E;
                    schema.a();
                    builder.p(columnKey, w4_2.c(realm, (w4_2.a_2) schema.f.a(RealmLedgerAccount.class), purchaseDiscountObj, true, cache, flags));
                }
            }
            // productSales uses key x with the same null, cached or copied choice.
            RealmLedgerAccount productSalesObj = object.realmGet$productSales();
            if (productSalesObj == null) {
                long columnKey = columnInfo.x;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmLedgerAccount cachedProductSales = (RealmLedgerAccount) cache.get(productSalesObj);
                if (cachedProductSales != null) {
                    builder.p(columnInfo.x, cachedProductSales);
                } else {
                    long columnKey = columnInfo.x;
                    k0_2 schema = realm.E;
                    schema.a();
                    builder.p(columnKey, w4_2.c(realm, (w4_2.a_2) schema.f.a(RealmLedgerAccount.class), productSalesObj, true, cache, flags));
                }
            }
            // productPurchase uses key y; an account shared with productSales resolves to the same
            // cached copy.
            RealmLedgerAccount productPurchaseObj = object.realmGet$productPurchase();
            if (productPurchaseObj == null) {
                long columnKey = columnInfo.y;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmLedgerAccount cachedProductPurchase = (RealmLedgerAccount) cache.get(productPurchaseObj);
                if (cachedProductPurchase != null) {
                    builder.p(columnInfo.y, cachedProductPurchase);
                } else {
                    long columnKey = columnInfo.y;
                    k0_2 schema = realm.E;
                    schema.a();
                    builder.p(columnKey, w4_2.c(realm, (w4_2.a_2) schema.f.a(RealmLedgerAccount.class), productPurchaseObj, true, cache, flags));
                }
            }
            // serviceSales uses key z.
            RealmLedgerAccount serviceSalesObj = object.realmGet$serviceSales();
            if (serviceSalesObj == null) {
                long columnKey = columnInfo.z;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmLedgerAccount cachedServiceSales = (RealmLedgerAccount) cache.get(serviceSalesObj);
                if (cachedServiceSales != null) {
                    builder.p(columnInfo.z, cachedServiceSales);
                } else {
                    long columnKey = columnInfo.z;
                    k0_2 schema = realm.E;
                    schema.a();
                    builder.p(columnKey, w4_2.c(realm, (w4_2.a_2) schema.f.a(RealmLedgerAccount.class), serviceSalesObj, true, cache, flags));
                }
            }
            // servicePurchase uses key A, the first of the capital-letter keys that continue after
            // z.
            RealmLedgerAccount servicePurchaseObj = object.realmGet$servicePurchase();
            if (servicePurchaseObj == null) {
                long columnKey = columnInfo.A;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmLedgerAccount cachedServicePurchase = (RealmLedgerAccount) cache.get(servicePurchaseObj);
                if (cachedServicePurchase != null) {
                    builder.p(columnInfo.A, cachedServicePurchase);
                } else {
                    long columnKey = columnInfo.A;
                    k0_2 schema = realm.E;
                    schema.a();
                    builder.p(columnKey, w4_2.c(realm, (w4_2.a_2) schema.f.a(RealmLedgerAccount.class), servicePurchaseObj, true, cache, flags));
                }
            }
            // stockPurchase uses key B.
            RealmLedgerAccount stockPurchaseObj = object.realmGet$stockPurchase();
            if (stockPurchaseObj == null) {
                long columnKey = columnInfo.B;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmLedgerAccount cachedStockPurchase = (RealmLedgerAccount) cache.get(stockPurchaseObj);
                if (cachedStockPurchase != null) {
                    builder.p(columnInfo.B, cachedStockPurchase);
                } else {
                    long columnKey = columnInfo.B;
                    k0_2 schema = realm.E;
                    schema.a();
                    builder.p(columnKey, w4_2.c(realm, (w4_2.a_2) schema.f.a(RealmLedgerAccount.class), stockPurchaseObj, true, cache, flags));
                }
            }
            // otherReceipt uses key C.
            RealmLedgerAccount otherReceiptObj = object.realmGet$otherReceipt();
            if (otherReceiptObj == null) {
                long columnKey = columnInfo.C;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmLedgerAccount cachedOtherReceipt = (RealmLedgerAccount) cache.get(otherReceiptObj);
                if (cachedOtherReceipt != null) {
                    builder.p(columnInfo.C, cachedOtherReceipt);
                } else {
                    long columnKey = columnInfo.C;
                    k0_2 schema = realm.E;
                    schema.a();
                    builder.p(columnKey, w4_2.c(realm, (w4_2.a_2) schema.f.a(RealmLedgerAccount.class), otherReceiptObj, true, cache, flags));
                }
            }
            // otherPayment uses key D.
            RealmLedgerAccount otherPaymentObj = object.realmGet$otherPayment();
            if (otherPaymentObj == null) {
                long columnKey = columnInfo.D;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmLedgerAccount cachedOtherPayment = (RealmLedgerAccount) cache.get(otherPaymentObj);
                if (cachedOtherPayment != null) {
                    builder.p(columnInfo.D, cachedOtherPayment);
                } else {
                    long columnKey = columnInfo.D;
                    k0_2 schema = realm.E;
                    schema.a();
                    builder.p(columnKey, w4_2.c(realm, (w4_2.a_2) schema.f.a(RealmLedgerAccount.class), otherPaymentObj, true, cache, flags));
                }
            }
            // customerReceiptDiscount uses key E.
            RealmLedgerAccount customerReceiptDiscountObj = object.realmGet$customerReceiptDiscount();
            if (customerReceiptDiscountObj == null) {
                long columnKey = columnInfo.E;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmLedgerAccount cachedCustomerReceiptDiscount = (RealmLedgerAccount) cache.get(customerReceiptDiscountObj);
                if (cachedCustomerReceiptDiscount != null) {
                    builder.p(columnInfo.E, cachedCustomerReceiptDiscount);
                } else {
                    long columnKey = columnInfo.E;
                    k0_2 schema = realm.E;
                    schema.a();
                    builder.p(columnKey, w4_2.c(realm, (w4_2.a_2) schema.f.a(RealmLedgerAccount.class), customerReceiptDiscountObj, true, cache, flags));
                }
            }
            // vendorPaymentDiscount uses key F.
            RealmLedgerAccount vendorPaymentDiscountObj = object.realmGet$vendorPaymentDiscount();
            if (vendorPaymentDiscountObj == null) {
                long columnKey = columnInfo.F;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmLedgerAccount cachedVendorPaymentDiscount = (RealmLedgerAccount) cache.get(vendorPaymentDiscountObj);
                if (cachedVendorPaymentDiscount != null) {
                    builder.p(columnInfo.F, cachedVendorPaymentDiscount);
                } else {
                    long columnKey = columnInfo.F;
                    k0_2 schema = realm.E;
                    schema.a();
                    builder.p(columnKey, w4_2.c(realm, (w4_2.a_2) schema.f.a(RealmLedgerAccount.class), vendorPaymentDiscountObj, true, cache, flags));
                }
            }
            // carriage uses key G, the last of the 29 columns.
            RealmLedgerAccount carriageObj = object.realmGet$carriage();
            if (carriageObj == null) {
                long columnKey = columnInfo.G;
                OsObjectBuilder.nativeAddNull(builder.w, columnKey);
            } else {
                RealmLedgerAccount cachedCarriage = (RealmLedgerAccount) cache.get(carriageObj);
                if (cachedCarriage != null) {
                    builder.p(columnInfo.G, cachedCarriage);
                } else {
                    long columnKey = columnInfo.G;
                    k0_2 schema = realm.E;
                    schema.a();
                    builder.p(columnKey, w4_2.c(realm, (w4_2.a_2) schema.f.a(RealmLedgerAccount.class), carriageObj, true, cache, flags));
                }
            }
            // B() is called once, after every one of the 29 columns has been given to the builder,
            // and ends the update path.
            builder.B();
        } else {
            io.realm.internal.l_2 cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                result = (RealmBusinessSettings) cachedCopy;
            } else {
                // Create path. Only the ten plain columns go through the builder, builder.t()
                // yields the new row, and the links are set afterwards through the new proxy's own
                // setters.
                Table table = realm.E.j(RealmBusinessSettings.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.r(columnInfo.e, object.realmGet$id());
                builder.h(columnInfo.f, object.realmGet$sync());
                builder.b(columnInfo.g, object.realmGet$creationDate());
                builder.b(columnInfo.h, object.realmGet$updateDate());
                builder.r(columnInfo.i, object.realmGet$siretNumber());
                builder.a(columnInfo.j, object.realmGet$managementCentreMember());
                builder.r(columnInfo.k, object.realmGet$rcsNumber());
                builder.r(columnInfo.l, object.realmGet$shareCapital());
                builder.r(columnInfo.m, object.realmGet$businessActivityType());
                builder.r(columnInfo.n, object.realmGet$legalFormType());
                // t() returns the row that the new proxy is bound to below.
                UncheckedRow row = builder.t();
                io.realm.a_2.b_2 newContext = (io.realm.a_2.b_2) contextHolder.get();
                k0_2 schema = realm.E;
                schema.a();
                // Column info here comes from the realm schema, not from the columnInfo argument
                // that the update path uses.
                io.realm.internal.c_2 settingsInfo = schema.f.a(RealmBusinessSettings.class);
                List<String> excludeFields = Collections.emptyList();
                newContext.a = realm;
                newContext.b = row;
                newContext.c = settingsInfo;
                newContext.d = false;
                newContext.e = excludeFields;
                s3_2 copy = new s3_2();
                result = copy;
                // newContext.a() is called right after the proxy is made; here it is not inside a
                // finally block.
                newContext.a();
                ((Map) cache).put(object, result);
                // The copy was cached just above, so a link chain that comes back to this object
                // resolves to it instead of recursing without end.
                RealmLedgerAccount bankChargesObj = object.realmGet$bankCharges();
                if (bankChargesObj == null) {
                    // A null account is passed to the setter, which clears the link column with
                    // r(o).
                    copy.realmSet$bankCharges(null);
                } else {
                    RealmLedgerAccount cachedBankCharges = (RealmLedgerAccount) cache.get(bankChargesObj);
                    if (cachedBankCharges != null) {
                        copy.realmSet$bankCharges(cachedBankCharges);
                    } else {
                        k0_2 linkSchema = realm.E;
                        linkSchema.a();
                        // Links on this path pass the caller's update flag on, while the update
                        // path always passes true.
                        copy.realmSet$bankCharges(w4_2.c(realm, (w4_2.a_2) linkSchema.f.a(RealmLedgerAccount.class), bankChargesObj, update,
                                cache, flags));
                    }
                }
                // bankInterestReceived: null, cached, or copied with the caller's update flag, and
                // then set through realmSet$bankInterestReceived.
                RealmLedgerAccount bankInterestReceivedObj = object.realmGet$bankInterestReceived();
                if (bankInterestReceivedObj == null) {
                    copy.realmSet$bankInterestReceived(null);
                } else {
                    RealmLedgerAccount cachedBankInterestReceived = (RealmLedgerAccount) cache.get(bankInterestReceivedObj);
                    if (cachedBankInterestReceived != null) {
                        copy.realmSet$bankInterestReceived(cachedBankInterestReceived);
                    } else {
                        k0_2 linkSchema = realm.E;
                        linkSchema.a();
                        copy.realmSet$bankInterestReceived(w4_2.c(realm, (w4_2.a_2) linkSchema.f.a(RealmLedgerAccount.class),
                                bankInterestReceivedObj, update, cache, flags));
                    }
                }
                // bankInterestChargesPaid follows the same pattern, so a setter argument that is
                // already a cached proxy needs no W copy in the setter.
                RealmLedgerAccount bankInterestChargesPaidObj = object.realmGet$bankInterestChargesPaid();
                if (bankInterestChargesPaidObj == null) {
                    copy.realmSet$bankInterestChargesPaid(null);
                } else {
                    RealmLedgerAccount cachedBankInterestChargesPaid = (RealmLedgerAccount) cache.get(bankInterestChargesPaidObj);
                    if (cachedBankInterestChargesPaid != null) {
                        copy.realmSet$bankInterestChargesPaid(cachedBankInterestChargesPaid);
                    } else {
                        k0_2 linkSchema = realm.E;
                        linkSchema.a();
                        copy.realmSet$bankInterestChargesPaid(w4_2.c(realm, (w4_2.a_2) linkSchema.f.a(RealmLedgerAccount.class),
                                bankInterestChargesPaidObj, update, cache, flags));
                    }
                }
                // exchangeRateGains is set through its setter, so the setter's rules on state.b,
                // state.f and state.g apply here too.
                RealmLedgerAccount exchangeRateGainsObj = object.realmGet$exchangeRateGains();
                if (exchangeRateGainsObj == null) {
                    copy.realmSet$exchangeRateGains(null);
                } else {
                    RealmLedgerAccount cachedExchangeRateGains = (RealmLedgerAccount) cache.get(exchangeRateGainsObj);
                    if (cachedExchangeRateGains != null) {
                        copy.realmSet$exchangeRateGains(cachedExchangeRateGains);
                    } else {
                        k0_2 linkSchema = realm.E;
                        linkSchema.a();
                        copy.realmSet$exchangeRateGains(w4_2.c(realm, (w4_2.a_2) linkSchema.f.a(RealmLedgerAccount.class),
                                exchangeRateGainsObj, update, cache, flags));
                    }
                }
                // exchangeRateLosses: same three-way choice.
                RealmLedgerAccount exchangeRateLossesObj = object.realmGet$exchangeRateLosses();
                if (exchangeRateLossesObj == null) {
                    copy.realmSet$exchangeRateLosses(null);
                } else {
                    RealmLedgerAccount cachedExchangeRateLosses = (RealmLedgerAccount) cache.get(exchangeRateLossesObj);
                    if (cachedExchangeRateLosses != null) {
                        copy.realmSet$exchangeRateLosses(cachedExchangeRateLosses);
                    } else {
                        k0_2 linkSchema = realm.E;
                        linkSchema.a();
                        copy.realmSet$exchangeRateLosses(w4_2.c(realm, (w4_2.a_2) linkSchema.f.a(RealmLedgerAccount.class),
                                exchangeRateLossesObj, update, cache, flags));
                    }
                }
                // sales: an account already copied earlier in this call is taken from the cache
                // and linked without being copied again.
                RealmLedgerAccount salesObj = object.realmGet$sales();
                if (salesObj == null) {
                    copy.realmSet$sales(null);
                } else {
                    RealmLedgerAccount cachedSales = (RealmLedgerAccount) cache.get(salesObj);
                    if (cachedSales != null) {
                        copy.realmSet$sales(cachedSales);
                    } else {
                        k0_2 linkSchema = realm.E;
                        linkSchema.a();
                        copy.realmSet$sales(w4_2.c(realm, (w4_2.a_2) linkSchema.f.a(RealmLedgerAccount.class), salesObj, update, cache,
                                flags));
                    }
                }
                // salesDiscount: same pattern, with the caller's update flag passed on.
                RealmLedgerAccount salesDiscountObj = object.realmGet$salesDiscount();
                if (salesDiscountObj == null) {
                    copy.realmSet$salesDiscount(null);
                } else {
                    RealmLedgerAccount cachedSalesDiscount = (RealmLedgerAccount) cache.get(salesDiscountObj);
                    if (cachedSalesDiscount != null) {
                        copy.realmSet$salesDiscount(cachedSalesDiscount);
                    } else {
                        k0_2 linkSchema = realm.E;
                        linkSchema.a();
                        copy.realmSet$salesDiscount(w4_2.c(realm, (w4_2.a_2) linkSchema.f.a(RealmLedgerAccount.class), salesDiscountObj,
                                update, cache, flags));
                    }
                }
                // purchase: same pattern.
                RealmLedgerAccount purchaseObj = object.realmGet$purchase();
                if (purchaseObj == null) {
                    copy.realmSet$purchase(null);
                } else {
                    RealmLedgerAccount cachedPurchase = (RealmLedgerAccount) cache.get(purchaseObj);
                    if (cachedPurchase != null) {
                        copy.realmSet$purchase(cachedPurchase);
                    } else {
                        k0_2 linkSchema = realm.E;
                        linkSchema.a();
                        copy.realmSet$purchase(w4_2.c(realm, (w4_2.a_2) linkSchema.f.a(RealmLedgerAccount.class), purchaseObj, update,
                                cache, flags));
                    }
                }
                // purchaseDiscount: same pattern.
                RealmLedgerAccount purchaseDiscountObj = object.realmGet$purchaseDiscount();
                if (purchaseDiscountObj == null) {
                    copy.realmSet$purchaseDiscount(null);
                } else {
                    RealmLedgerAccount cachedPurchaseDiscount = (RealmLedgerAccount) cache.get(purchaseDiscountObj);
                    if (cachedPurchaseDiscount != null) {
                        copy.realmSet$purchaseDiscount(cachedPurchaseDiscount);
                    } else {
                        k0_2 linkSchema = realm.E;
                        linkSchema.a();
                        copy.realmSet$purchaseDiscount(w4_2.c(realm, (w4_2.a_2) linkSchema.f.a(RealmLedgerAccount.class),
                                purchaseDiscountObj, update, cache, flags));
                    }
                }
                // productSales: same pattern.
                RealmLedgerAccount productSalesObj = object.realmGet$productSales();
                if (productSalesObj == null) {
                    copy.realmSet$productSales(null);
                } else {
                    RealmLedgerAccount cachedProductSales = (RealmLedgerAccount) cache.get(productSalesObj);
                    if (cachedProductSales != null) {
                        copy.realmSet$productSales(cachedProductSales);
                    } else {
                        k0_2 linkSchema = realm.E;
                        linkSchema.a();
                        copy.realmSet$productSales(w4_2.c(realm, (w4_2.a_2) linkSchema.f.a(RealmLedgerAccount.class), productSalesObj,
                                update, cache, flags));
                    }
                }
                // productPurchase: same pattern.
                RealmLedgerAccount productPurchaseObj = object.realmGet$productPurchase();
                if (productPurchaseObj == null) {
                    copy.realmSet$productPurchase(null);
                } else {
                    RealmLedgerAccount cachedProductPurchase = (RealmLedgerAccount) cache.get(productPurchaseObj);
                    if (cachedProductPurchase != null) {
                        copy.realmSet$productPurchase(cachedProductPurchase);
                    } else {
                        k0_2 linkSchema = realm.E;
                        linkSchema.a();
                        copy.realmSet$productPurchase(w4_2.c(realm, (w4_2.a_2) linkSchema.f.a(RealmLedgerAccount.class),
                                productPurchaseObj, update, cache, flags));
                    }
                }
                // serviceSales: same pattern.
                RealmLedgerAccount serviceSalesObj = object.realmGet$serviceSales();
                if (serviceSalesObj == null) {
                    copy.realmSet$serviceSales(null);
                } else {
                    RealmLedgerAccount cachedServiceSales = (RealmLedgerAccount) cache.get(serviceSalesObj);
                    if (cachedServiceSales != null) {
                        copy.realmSet$serviceSales(cachedServiceSales);
                    } else {
                        k0_2 linkSchema = realm.E;
                        linkSchema.a();
                        copy.realmSet$serviceSales(w4_2.c(realm, (w4_2.a_2) linkSchema.f.a(RealmLedgerAccount.class), serviceSalesObj,
                                update, cache, flags));
                    }
                }
                // servicePurchase: same pattern.
                RealmLedgerAccount servicePurchaseObj = object.realmGet$servicePurchase();
                if (servicePurchaseObj == null) {
                    copy.realmSet$servicePurchase(null);
                } else {
                    RealmLedgerAccount cachedServicePurchase = (RealmLedgerAccount) cache.get(servicePurchaseObj);
                    if (cachedServicePurchase != null) {
                        copy.realmSet$servicePurchase(cachedServicePurchase);
                    } else {
                        k0_2 linkSchema = realm.E;
                        linkSchema.a();
                        copy.realmSet$servicePurchase(w4_2.c(realm, (w4_2.a_2) linkSchema.f.a(RealmLedgerAccount.class),
                                servicePurchaseObj, update, cache, flags));
                    }
                }
                // stockPurchase: same pattern.
                RealmLedgerAccount stockPurchaseObj = object.realmGet$stockPurchase();
                if (stockPurchaseObj == null) {
                    copy.realmSet$stockPurchase(null);
                } else {
                    RealmLedgerAccount cachedStockPurchase = (RealmLedgerAccount) cache.get(stockPurchaseObj);
                    if (cachedStockPurchase != null) {
                        copy.realmSet$stockPurchase(cachedStockPurchase);
                    } else {
                        k0_2 linkSchema = realm.E;
                        linkSchema.a();
                        copy.realmSet$stockPurchase(w4_2.c(realm, (w4_2.a_2) linkSchema.f.a(RealmLedgerAccount.class), stockPurchaseObj,
                                update, cache, flags));
                    }
                }
                // otherReceipt: same pattern.
                RealmLedgerAccount otherReceiptObj = object.realmGet$otherReceipt();
                if (otherReceiptObj == null) {
                    copy.realmSet$otherReceipt(null);
                } else {
                    RealmLedgerAccount cachedOtherReceipt = (RealmLedgerAccount) cache.get(otherReceiptObj);
                    if (cachedOtherReceipt != null) {
                        copy.realmSet$otherReceipt(cachedOtherReceipt);
                    } else {
                        k0_2 linkSchema = realm.E;
                        linkSchema.a();
                        copy.realmSet$otherReceipt(w4_2.c(realm, (w4_2.a_2) linkSchema.f.a(RealmLedgerAccount.class), otherReceiptObj,
                                update, cache, flags));
                    }
                }
                // otherPayment: same pattern.
                RealmLedgerAccount otherPaymentObj = object.realmGet$otherPayment();
                if (otherPaymentObj == null) {
                    copy.realmSet$otherPayment(null);
                } else {
                    RealmLedgerAccount cachedOtherPayment = (RealmLedgerAccount) cache.get(otherPaymentObj);
                    if (cachedOtherPayment != null) {
                        copy.realmSet$otherPayment(cachedOtherPayment);
                    } else {
                        k0_2 linkSchema = realm.E;
                        linkSchema.a();
                        copy.realmSet$otherPayment(w4_2.c(realm, (w4_2.a_2) linkSchema.f.a(RealmLedgerAccount.class), otherPaymentObj,
                                update, cache, flags));
                    }
                }
                // customerReceiptDiscount: same pattern.
                RealmLedgerAccount customerReceiptDiscountObj = object.realmGet$customerReceiptDiscount();
                if (customerReceiptDiscountObj == null) {
                    copy.realmSet$customerReceiptDiscount(null);
                } else {
                    RealmLedgerAccount cachedCustomerReceiptDiscount = (RealmLedgerAccount) cache.get(customerReceiptDiscountObj);
                    if (cachedCustomerReceiptDiscount != null) {
                        copy.realmSet$customerReceiptDiscount(cachedCustomerReceiptDiscount);
                    } else {
                        k0_2 linkSchema = realm.E;
                        linkSchema.a();
                        copy.realmSet$customerReceiptDiscount(w4_2.c(realm, (w4_2.a_2) linkSchema.f.a(RealmLedgerAccount.class),
                                customerReceiptDiscountObj, update, cache, flags));
                    }
                }
                // vendorPaymentDiscount: same pattern.
                RealmLedgerAccount vendorPaymentDiscountObj = object.realmGet$vendorPaymentDiscount();
                if (vendorPaymentDiscountObj == null) {
                    copy.realmSet$vendorPaymentDiscount(null);
                } else {
                    RealmLedgerAccount cachedVendorPaymentDiscount = (RealmLedgerAccount) cache.get(vendorPaymentDiscountObj);
                    if (cachedVendorPaymentDiscount != null) {
                        copy.realmSet$vendorPaymentDiscount(cachedVendorPaymentDiscount);
                    } else {
                        k0_2 linkSchema = realm.E;
                        linkSchema.a();
                        copy.realmSet$vendorPaymentDiscount(w4_2.c(realm, (w4_2.a_2) linkSchema.f.a(RealmLedgerAccount.class),
                                vendorPaymentDiscountObj, update, cache, flags));
                    }
                }
                // carriage is the last link. After it the create path is done and result holds the
                // new proxy.
                RealmLedgerAccount carriageObj = object.realmGet$carriage();
                if (carriageObj == null) {
                    copy.realmSet$carriage(null);
                } else {
                    RealmLedgerAccount cachedCarriage = (RealmLedgerAccount) cache.get(carriageObj);
                    if (cachedCarriage != null) {
                        copy.realmSet$carriage(cachedCarriage);
                    } else {
                        k0_2 linkSchema = realm.E;
                        linkSchema.a();
                        copy.realmSet$carriage(w4_2.c(realm, (w4_2.a_2) linkSchema.f.a(RealmLedgerAccount.class), carriageObj, update,
                                cache, flags));
                    }
                }
            }
        }
        // result is the cached proxy, the proxy on the existing row, or the new copy. For a
        // same-path object the method has already returned the argument itself.
        return result;
    }

    /**
     * Builds an unmanaged copy of the object, following links down to {@code maxDepth}.
     */
    public static RealmBusinessSettings d(RealmBusinessSettings realmObject, int currentDepth, int maxDepth,
            Map<e0_2, io.realm.internal.l_2.a_2<e0_2>> cache) {
        // Objects beyond maxDepth are not copied, and null is returned instead. With maxDepth 0
        // the top object is copied at depth 0, and each link is requested at depth 1.
        if (currentDepth <= maxDepth) {
            io.realm.internal.l_2.a_2 cachedObject = cache.get(realmObject);
            RealmBusinessSettings unmanagedObject;
            // On a first visit the empty copy is cached with its depth before any field is read,
            // so a link cycle back to this object finds the entry and stops.
            if (cachedObject == null) {
                unmanagedObject = new RealmBusinessSettings();
                cache.put(realmObject, new io.realm.internal.l_2.a_2<>(currentDepth, unmanagedObject));
            } else {
                // Reuse the cached copy unless this object is now reached at a lower depth.
                if (currentDepth >= cachedObject.a) {
                    return (RealmBusinessSettings) cachedObject.b;
                }
                // Reached again at a smaller depth, the cached copy is reused, its depth is
                // lowered, and every field is copied again, so links cut off on the deeper visit
                // are requested once more. Example with maxDepth 2: met first at depth 2, its
                // links ask for depth 3; met later at depth 1, they ask for depth 2.
                unmanagedObject = (RealmBusinessSettings) cachedObject.b;
                cachedObject.a = currentDepth;
            }
            // The ten plain fields are read through the getters, so for an s3_2 argument each read
            // calls d() on its realm first.
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
            unmanagedObject.realmSet$creationDate(realmObject.realmGet$creationDate());
            unmanagedObject.realmSet$updateDate(realmObject.realmGet$updateDate());
            unmanagedObject.realmSet$siretNumber(realmObject.realmGet$siretNumber());
            unmanagedObject.realmSet$managementCentreMember(realmObject.realmGet$managementCentreMember());
            unmanagedObject.realmSet$rcsNumber(realmObject.realmGet$rcsNumber());
            unmanagedObject.realmSet$shareCapital(realmObject.realmGet$shareCapital());
            unmanagedObject.realmSet$businessActivityType(realmObject.realmGet$businessActivityType());
            unmanagedObject.realmSet$legalFormType(realmObject.realmGet$legalFormType());
            RealmLedgerAccount bankCharges = realmObject.realmGet$bankCharges();
            // Every link gets nextDepth and the same cache map. Whether a linked account is filled
            // in then depends on w4_2.d and that depth.
            int nextDepth = currentDepth + 1;
            unmanagedObject.realmSet$bankCharges(w4_2.d(bankCharges, nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$bankInterestReceived(w4_2.d(realmObject.realmGet$bankInterestReceived(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$bankInterestChargesPaid(w4_2.d(realmObject.realmGet$bankInterestChargesPaid(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$exchangeRateGains(w4_2.d(realmObject.realmGet$exchangeRateGains(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$exchangeRateLosses(w4_2.d(realmObject.realmGet$exchangeRateLosses(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$sales(w4_2.d(realmObject.realmGet$sales(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$salesDiscount(w4_2.d(realmObject.realmGet$salesDiscount(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$purchase(w4_2.d(realmObject.realmGet$purchase(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$purchaseDiscount(w4_2.d(realmObject.realmGet$purchaseDiscount(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$productSales(w4_2.d(realmObject.realmGet$productSales(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$productPurchase(w4_2.d(realmObject.realmGet$productPurchase(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$serviceSales(w4_2.d(realmObject.realmGet$serviceSales(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$servicePurchase(w4_2.d(realmObject.realmGet$servicePurchase(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$stockPurchase(w4_2.d(realmObject.realmGet$stockPurchase(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$otherReceipt(w4_2.d(realmObject.realmGet$otherReceipt(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$otherPayment(w4_2.d(realmObject.realmGet$otherPayment(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$customerReceiptDiscount(w4_2.d(realmObject.realmGet$customerReceiptDiscount(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$vendorPaymentDiscount(w4_2.d(realmObject.realmGet$vendorPaymentDiscount(), nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$carriage(w4_2.d(realmObject.realmGet$carriage(), nextDepth, maxDepth, cache));
            // The same instance is returned on a first visit and on a shallower revisit, so
            // earlier holders of it see the refreshed fields.
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Inserts or updates one object by its id and returns its row key.
     */
    public static long e(v_2 realm, RealmBusinessSettings object, Map<e0_2, Long> cache) {
        // A live proxy already stored in a realm with the same path needs no write. Its row key
        // from H() is returned, and the cache is left unchanged.
        if (object instanceof io.realm.internal.l_2 && !g0_2.isFrozen(object)) {
            io.realm.internal.l_2 proxy = (io.realm.internal.l_2) object;
            if (proxy.b().e != null && proxy.b().e.w.c.equals(realm.w.c)) {
                return proxy.b().c.H();
            }
        }
        // From here on raw native calls are used, so the table pointer and the column info are
        // fetched once per call.
        Table table = realm.E.j(RealmBusinessSettings.class);
        long tableNativePtr = table.u;
        k0_2 schema = realm.E;
        schema.a();
        s3_2.a_2 columnInfo = (s3_2.a_2) schema.f.a(RealmBusinessSettings.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long nativeFindFirstString;
        // A null id skips the search, and the -1 that follows makes the method create a row with a
        // null key.
        if (primaryKeyValue != null) {
            nativeFindFirstString = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        } else {
            nativeFindFirstString = -1L;
        }
        // -1 means no row has this id, so a new row is created with it; otherwise the found row is
        // overwritten, which is what makes this insert-or-update.
        long rowIndex = nativeFindFirstString == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue) : nativeFindFirstString;
        // The row key is cached before the links are written, so a link cycle that comes back to
        // this object reuses this row instead of recursing.
        cache.put(object, rowIndex);
        // Every native set in this method and in f passes false as its last argument.
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sync(), false);
        Date creationDate = object.realmGet$creationDate();
        // A date is stored as its getTime() milliseconds and a null date as null; for example, a
        // Date one second after the epoch stores 1000.
        if (creationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.g, rowIndex, creationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        Date updateDate = object.realmGet$updateDate();
        if (updateDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, rowIndex, updateDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String siretNumber = object.realmGet$siretNumber();
        if (siretNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, siretNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        // The boolean and the int sync are primitives, so unlike the strings and dates they have
        // no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$managementCentreMember(), false);
        String rcsNumber = object.realmGet$rcsNumber();
        if (rcsNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, rcsNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String shareCapital = object.realmGet$shareCapital();
        if (shareCapital != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, shareCapital, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String businessActivityType = object.realmGet$businessActivityType();
        if (businessActivityType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, businessActivityType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String legalFormType = object.realmGet$legalFormType();
        if (legalFormType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, legalFormType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        // A link uses the cached row key if this account was already written during this call, and
        // otherwise writes the account through w4_2.e and uses the row key it returns. A null
        // account clears the link with nativeNullifyLink.
        RealmLedgerAccount bankCharges = object.realmGet$bankCharges();
        if (bankCharges != null) {
            Long cachedIndex = cache.get(bankCharges);
            Long linkIndex = cachedIndex == null ? Long.valueOf(w4_2.e(realm, bankCharges, cache)) : cachedIndex;
            Table.nativeSetLink(tableNativePtr, columnInfo.o, rowIndex, linkIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.o, rowIndex);
        }
        // bankInterestReceived, key p: cached key or w4_2.e result, or nullify when absent.
        RealmLedgerAccount bankInterestReceived = object.realmGet$bankInterestReceived();
        if (bankInterestReceived != null) {
            Long cachedIndex = cache.get(bankInterestReceived);
            Long linkIndex = cachedIndex == null ? Long.valueOf(w4_2.e(realm, bankInterestReceived, cache)) : cachedIndex;
            Table.nativeSetLink(tableNativePtr, columnInfo.p, rowIndex, linkIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.p, rowIndex);
        }
        // bankInterestChargesPaid, key q: the nullify branch also clears a link that an earlier
        // write left on a reused row.
        RealmLedgerAccount bankInterestChargesPaid = object.realmGet$bankInterestChargesPaid();
        if (bankInterestChargesPaid != null) {
            Long cachedIndex = cache.get(bankInterestChargesPaid);
            Long linkIndex = cachedIndex == null ? Long.valueOf(w4_2.e(realm, bankInterestChargesPaid, cache)) : cachedIndex;
            Table.nativeSetLink(tableNativePtr, columnInfo.q, rowIndex, linkIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.q, rowIndex);
        }
        // exchangeRateGains, key r: same cache-first lookup.
        RealmLedgerAccount exchangeRateGains = object.realmGet$exchangeRateGains();
        if (exchangeRateGains != null) {
            Long cachedIndex = cache.get(exchangeRateGains);
            Long linkIndex = cachedIndex == null ? Long.valueOf(w4_2.e(realm, exchangeRateGains, cache)) : cachedIndex;
            Table.nativeSetLink(tableNativePtr, columnInfo.r, rowIndex, linkIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.r, rowIndex);
        }
        // exchangeRateLosses, key s.
        RealmLedgerAccount exchangeRateLosses = object.realmGet$exchangeRateLosses();
        if (exchangeRateLosses != null) {
            Long cachedIndex = cache.get(exchangeRateLosses);
            Long linkIndex = cachedIndex == null ? Long.valueOf(w4_2.e(realm, exchangeRateLosses, cache)) : cachedIndex;
            Table.nativeSetLink(tableNativePtr, columnInfo.s, rowIndex, linkIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.s, rowIndex);
        }
        // sales, key t.
        RealmLedgerAccount sales = object.realmGet$sales();
        if (sales != null) {
            Long cachedIndex = cache.get(sales);
            Long linkIndex = cachedIndex == null ? Long.valueOf(w4_2.e(realm, sales, cache)) : cachedIndex;
            Table.nativeSetLink(tableNativePtr, columnInfo.t, rowIndex, linkIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.t, rowIndex);
        }
        // salesDiscount is column u of columnInfo.
        RealmLedgerAccount salesDiscount = object.realmGet$salesDiscount();
        if (salesDiscount != null) {
            Long cachedIndex = cache.get(salesDiscount);
            Long linkIndex = cachedIndex == null ? Long.valueOf(w4_2.e(realm, salesDiscount, cache)) : cachedIndex;
            Table.nativeSetLink(tableNativePtr, columnInfo.u, rowIndex, linkIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.u, rowIndex);
        }
        // purchase is column v of columnInfo.
        RealmLedgerAccount purchase = object.realmGet$purchase();
        if (purchase != null) {
            Long cachedIndex = cache.get(purchase);
            Long linkIndex = cachedIndex == null ? Long.valueOf(w4_2.e(realm, purchase, cache)) : cachedIndex;
            Table.nativeSetLink(tableNativePtr, columnInfo.v, rowIndex, linkIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.v, rowIndex);
        }
        // purchaseDiscount is column w of columnInfo.
        RealmLedgerAccount purchaseDiscount = object.realmGet$purchaseDiscount();
        if (purchaseDiscount != null) {
            Long cachedIndex = cache.get(purchaseDiscount);
            Long linkIndex = cachedIndex == null ? Long.valueOf(w4_2.e(realm, purchaseDiscount, cache)) : cachedIndex;
            Table.nativeSetLink(tableNativePtr, columnInfo.w, rowIndex, linkIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.w, rowIndex);
        }
        // productSales, key x.
        RealmLedgerAccount productSales = object.realmGet$productSales();
        if (productSales != null) {
            Long cachedIndex = cache.get(productSales);
            Long linkIndex = cachedIndex == null ? Long.valueOf(w4_2.e(realm, productSales, cache)) : cachedIndex;
            Table.nativeSetLink(tableNativePtr, columnInfo.x, rowIndex, linkIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.x, rowIndex);
        }
        // productPurchase, key y.
        RealmLedgerAccount productPurchase = object.realmGet$productPurchase();
        if (productPurchase != null) {
            Long cachedIndex = cache.get(productPurchase);
            Long linkIndex = cachedIndex == null ? Long.valueOf(w4_2.e(realm, productPurchase, cache)) : cachedIndex;
            Table.nativeSetLink(tableNativePtr, columnInfo.y, rowIndex, linkIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.y, rowIndex);
        }
        // serviceSales, key z.
        RealmLedgerAccount serviceSales = object.realmGet$serviceSales();
        if (serviceSales != null) {
            Long cachedIndex = cache.get(serviceSales);
            Long linkIndex = cachedIndex == null ? Long.valueOf(w4_2.e(realm, serviceSales, cache)) : cachedIndex;
            Table.nativeSetLink(tableNativePtr, columnInfo.z, rowIndex, linkIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.z, rowIndex);
        }
        // servicePurchase, key A.
        RealmLedgerAccount servicePurchase = object.realmGet$servicePurchase();
        if (servicePurchase != null) {
            Long cachedIndex = cache.get(servicePurchase);
            Long linkIndex = cachedIndex == null ? Long.valueOf(w4_2.e(realm, servicePurchase, cache)) : cachedIndex;
            Table.nativeSetLink(tableNativePtr, columnInfo.A, rowIndex, linkIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.A, rowIndex);
        }
        // stockPurchase, key B.
        RealmLedgerAccount stockPurchase = object.realmGet$stockPurchase();
        if (stockPurchase != null) {
            Long cachedIndex = cache.get(stockPurchase);
            Long linkIndex = cachedIndex == null ? Long.valueOf(w4_2.e(realm, stockPurchase, cache)) : cachedIndex;
            Table.nativeSetLink(tableNativePtr, columnInfo.B, rowIndex, linkIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.B, rowIndex);
        }
        // otherReceipt, key C.
        RealmLedgerAccount otherReceipt = object.realmGet$otherReceipt();
        if (otherReceipt != null) {
            Long cachedIndex = cache.get(otherReceipt);
            Long linkIndex = cachedIndex == null ? Long.valueOf(w4_2.e(realm, otherReceipt, cache)) : cachedIndex;
            Table.nativeSetLink(tableNativePtr, columnInfo.C, rowIndex, linkIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.C, rowIndex);
        }
        // otherPayment, key D.
        RealmLedgerAccount otherPayment = object.realmGet$otherPayment();
        if (otherPayment != null) {
            Long cachedIndex = cache.get(otherPayment);
            Long linkIndex = cachedIndex == null ? Long.valueOf(w4_2.e(realm, otherPayment, cache)) : cachedIndex;
            Table.nativeSetLink(tableNativePtr, columnInfo.D, rowIndex, linkIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.D, rowIndex);
        }
        // customerReceiptDiscount, key E.
        RealmLedgerAccount customerReceiptDiscount = object.realmGet$customerReceiptDiscount();
        if (customerReceiptDiscount != null) {
            Long cachedIndex = cache.get(customerReceiptDiscount);
            Long linkIndex = cachedIndex == null ? Long.valueOf(w4_2.e(realm, customerReceiptDiscount, cache)) : cachedIndex;
            Table.nativeSetLink(tableNativePtr, columnInfo.E, rowIndex, linkIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.E, rowIndex);
        }
        // vendorPaymentDiscount, key F.
        RealmLedgerAccount vendorPaymentDiscount = object.realmGet$vendorPaymentDiscount();
        if (vendorPaymentDiscount != null) {
            Long cachedIndex = cache.get(vendorPaymentDiscount);
            Long linkIndex = cachedIndex == null ? Long.valueOf(w4_2.e(realm, vendorPaymentDiscount, cache)) : cachedIndex;
            Table.nativeSetLink(tableNativePtr, columnInfo.F, rowIndex, linkIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.F, rowIndex);
        }
        // carriage, key G, is the final column written.
        RealmLedgerAccount carriage = object.realmGet$carriage();
        if (carriage != null) {
            Long cachedIndex = cache.get(carriage);
            Long linkIndex = cachedIndex == null ? Long.valueOf(w4_2.e(realm, carriage, cache)) : cachedIndex;
            Table.nativeSetLink(tableNativePtr, columnInfo.G, rowIndex, linkIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.G, rowIndex);
        }
        // The returned key is the same value cached for this object at the start of the writes.
        return rowIndex;
    }

    /**
     * Inserts or updates every object of the iterator by its id.
     */
    public static void f(v_2 realm, Iterator<? extends e0_2> objects, Map<e0_2, Long> cache) {
        // The table, its pointer and the column info are fetched once for the whole batch rather
        // than for each object.
        Table table = realm.E.j(RealmBusinessSettings.class);
        long tableNativePtr = table.u;
        k0_2 schema = realm.E;
        schema.a();
        s3_2.a_2 columnInfo = (s3_2.a_2) schema.f.a(RealmBusinessSettings.class);
        long pkColumnKey = columnInfo.e;
        // Each object is handled like e(), with two differences: objects already in the cache are
        // skipped, and live same-path proxies record their row key in the cache instead of
        // returning it.
        while (objects.hasNext()) {
            RealmBusinessSettings object = (RealmBusinessSettings) objects.next();
            // An object listed twice, or already written earlier as someone's link, is written
            // only once per call because of this check.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof io.realm.internal.l_2 && !g0_2.isFrozen(object)) {
                io.realm.internal.l_2 proxy = (io.realm.internal.l_2) object;
                if (proxy.b().e != null && proxy.b().e.w.c.equals(realm.w.c)) {
                    // Caching the existing row key lets later objects in the batch link to this
                    // one without rewriting it.
                    cache.put(object, proxy.b().c.H());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$id();
            long nativeFindFirstString;
            if (primaryKeyValue != null) {
                nativeFindFirstString = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            } else {
                nativeFindFirstString = -1L;
            }
            // No row has this id, or the id is null, so a row keyed by the id is created.
            if (nativeFindFirstString == -1L) {
                nativeFindFirstString = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // The row key is cached before the links are written, as in e(), so link cycles stop.
            cache.put(object, nativeFindFirstString);
            // The same nativeSet calls as in e() follow, with nativeFindFirstString now holding
            // the row key.
            Table.nativeSetLong(tableNativePtr, columnInfo.f, nativeFindFirstString, object.realmGet$sync(), false);
            Date creationDate = object.realmGet$creationDate();
            if (creationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.g, nativeFindFirstString, creationDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, nativeFindFirstString, false);
            }
            Date updateDate = object.realmGet$updateDate();
            if (updateDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, nativeFindFirstString, updateDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, nativeFindFirstString, false);
            }
            String siretNumber = object.realmGet$siretNumber();
            if (siretNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, nativeFindFirstString, siretNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, nativeFindFirstString, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.j, nativeFindFirstString, object.realmGet$managementCentreMember(), false);
            String rcsNumber = object.realmGet$rcsNumber();
            if (rcsNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, nativeFindFirstString, rcsNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, nativeFindFirstString, false);
            }
            String shareCapital = object.realmGet$shareCapital();
            if (shareCapital != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, nativeFindFirstString, shareCapital, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, nativeFindFirstString, false);
            }
            String businessActivityType = object.realmGet$businessActivityType();
            if (businessActivityType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, nativeFindFirstString, businessActivityType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, nativeFindFirstString, false);
            }
            String legalFormType = object.realmGet$legalFormType();
            if (legalFormType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, nativeFindFirstString, legalFormType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.n, nativeFindFirstString, false);
            }
            // A link reuses the cached row key when there is one; otherwise w4_2.e writes the
            // account with the same cache and returns its row key.
            RealmLedgerAccount bankCharges = object.realmGet$bankCharges();
            if (bankCharges != null) {
                Long linkIndex = cache.get(bankCharges);
                if (linkIndex == null) {
                    linkIndex = w4_2.e(realm, bankCharges, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.o, nativeFindFirstString, linkIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.o, nativeFindFirstString);
            }
            // bankInterestReceived, key p: the cache is shared across the whole batch, so an
            // account written for an earlier object is linked here without being written again.
            RealmLedgerAccount bankInterestReceived = object.realmGet$bankInterestReceived();
            if (bankInterestReceived != null) {
                Long linkIndex = cache.get(bankInterestReceived);
                if (linkIndex == null) {
                    linkIndex = w4_2.e(realm, bankInterestReceived, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.p, nativeFindFirstString, linkIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.p, nativeFindFirstString);
            }
            // bankInterestChargesPaid, key q.
            RealmLedgerAccount bankInterestChargesPaid = object.realmGet$bankInterestChargesPaid();
            if (bankInterestChargesPaid != null) {
                Long linkIndex = cache.get(bankInterestChargesPaid);
                if (linkIndex == null) {
                    linkIndex = w4_2.e(realm, bankInterestChargesPaid, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.q, nativeFindFirstString, linkIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.q, nativeFindFirstString);
            }
            // exchangeRateGains, key r.
            RealmLedgerAccount exchangeRateGains = object.realmGet$exchangeRateGains();
            if (exchangeRateGains != null) {
                Long linkIndex = cache.get(exchangeRateGains);
                if (linkIndex == null) {
                    linkIndex = w4_2.e(realm, exchangeRateGains, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.r, nativeFindFirstString, linkIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.r, nativeFindFirstString);
            }
            // exchangeRateLosses, key s.
            RealmLedgerAccount exchangeRateLosses = object.realmGet$exchangeRateLosses();
            if (exchangeRateLosses != null) {
                Long linkIndex = cache.get(exchangeRateLosses);
                if (linkIndex == null) {
                    linkIndex = w4_2.e(realm, exchangeRateLosses, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.s, nativeFindFirstString, linkIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.s, nativeFindFirstString);
            }
            // sales, key t.
            RealmLedgerAccount sales = object.realmGet$sales();
            if (sales != null) {
                Long linkIndex = cache.get(sales);
                if (linkIndex == null) {
                    linkIndex = w4_2.e(realm, sales, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.t, nativeFindFirstString, linkIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.t, nativeFindFirstString);
            }
            // salesDiscount uses columnInfo.u.
            RealmLedgerAccount salesDiscount = object.realmGet$salesDiscount();
            if (salesDiscount != null) {
                Long linkIndex = cache.get(salesDiscount);
                if (linkIndex == null) {
                    linkIndex = w4_2.e(realm, salesDiscount, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.u, nativeFindFirstString, linkIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.u, nativeFindFirstString);
            }
            // purchase uses columnInfo.v.
            RealmLedgerAccount purchase = object.realmGet$purchase();
            if (purchase != null) {
                Long linkIndex = cache.get(purchase);
                if (linkIndex == null) {
                    linkIndex = w4_2.e(realm, purchase, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.v, nativeFindFirstString, linkIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.v, nativeFindFirstString);
            }
            // purchaseDiscount uses columnInfo.w.
            RealmLedgerAccount purchaseDiscount = object.realmGet$purchaseDiscount();
            if (purchaseDiscount != null) {
                Long linkIndex = cache.get(purchaseDiscount);
                if (linkIndex == null) {
                    linkIndex = w4_2.e(realm, purchaseDiscount, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.w, nativeFindFirstString, linkIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.w, nativeFindFirstString);
            }
            // productSales, key x.
            RealmLedgerAccount productSales = object.realmGet$productSales();
            if (productSales != null) {
                Long linkIndex = cache.get(productSales);
                if (linkIndex == null) {
                    linkIndex = w4_2.e(realm, productSales, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.x, nativeFindFirstString, linkIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.x, nativeFindFirstString);
            }
            // productPurchase, key y.
            RealmLedgerAccount productPurchase = object.realmGet$productPurchase();
            if (productPurchase != null) {
                Long linkIndex = cache.get(productPurchase);
                if (linkIndex == null) {
                    linkIndex = w4_2.e(realm, productPurchase, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.y, nativeFindFirstString, linkIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.y, nativeFindFirstString);
            }
            // serviceSales, key z.
            RealmLedgerAccount serviceSales = object.realmGet$serviceSales();
            if (serviceSales != null) {
                Long linkIndex = cache.get(serviceSales);
                if (linkIndex == null) {
                    linkIndex = w4_2.e(realm, serviceSales, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.z, nativeFindFirstString, linkIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.z, nativeFindFirstString);
            }
            // servicePurchase, key A.
            RealmLedgerAccount servicePurchase = object.realmGet$servicePurchase();
            if (servicePurchase != null) {
                Long linkIndex = cache.get(servicePurchase);
                if (linkIndex == null) {
                    linkIndex = w4_2.e(realm, servicePurchase, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.A, nativeFindFirstString, linkIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.A, nativeFindFirstString);
            }
            // stockPurchase, key B.
            RealmLedgerAccount stockPurchase = object.realmGet$stockPurchase();
            if (stockPurchase != null) {
                Long linkIndex = cache.get(stockPurchase);
                if (linkIndex == null) {
                    linkIndex = w4_2.e(realm, stockPurchase, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.B, nativeFindFirstString, linkIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.B, nativeFindFirstString);
            }
            // otherReceipt, key C.
            RealmLedgerAccount otherReceipt = object.realmGet$otherReceipt();
            if (otherReceipt != null) {
                Long linkIndex = cache.get(otherReceipt);
                if (linkIndex == null) {
                    linkIndex = w4_2.e(realm, otherReceipt, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.C, nativeFindFirstString, linkIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.C, nativeFindFirstString);
            }
            // otherPayment, key D.
            RealmLedgerAccount otherPayment = object.realmGet$otherPayment();
            if (otherPayment != null) {
                Long linkIndex = cache.get(otherPayment);
                if (linkIndex == null) {
                    linkIndex = w4_2.e(realm, otherPayment, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.D, nativeFindFirstString, linkIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.D, nativeFindFirstString);
            }
            // customerReceiptDiscount, key E.
            RealmLedgerAccount customerReceiptDiscount = object.realmGet$customerReceiptDiscount();
            if (customerReceiptDiscount != null) {
                Long linkIndex = cache.get(customerReceiptDiscount);
                if (linkIndex == null) {
                    linkIndex = w4_2.e(realm, customerReceiptDiscount, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.E, nativeFindFirstString, linkIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.E, nativeFindFirstString);
            }
            // vendorPaymentDiscount, key F.
            RealmLedgerAccount vendorPaymentDiscount = object.realmGet$vendorPaymentDiscount();
            if (vendorPaymentDiscount != null) {
                Long linkIndex = cache.get(vendorPaymentDiscount);
                if (linkIndex == null) {
                    linkIndex = w4_2.e(realm, vendorPaymentDiscount, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.F, nativeFindFirstString, linkIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.F, nativeFindFirstString);
            }
            // carriage, key G, closes the loop body for one object.
            RealmLedgerAccount carriage = object.realmGet$carriage();
            if (carriage != null) {
                Long linkIndex = cache.get(carriage);
                if (linkIndex == null) {
                    linkIndex = w4_2.e(realm, carriage, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.G, nativeFindFirstString, linkIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.G, nativeFindFirstString);
            }
        }
    }

    @Override
    public void a() {
        // A second call returns without touching u or v, so the first context the proxy saw is the
        // one it keeps.
        if (v != null) {
            return;
        }
        // Reads the context that c() fills before it makes a proxy. state.e gets the realm,
        // state.c the row, state.f a flag, and state.g the list that the link setters search for
        // field names.
        io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) io.realm.a_2.D.get();
        u = (s3_2.a_2) objectContext.c;
        t_2 state = new t_2<>(this);
        v = state;
        state.e = objectContext.a;
        state.c = objectContext.b;
        state.f = objectContext.d;
        state.g = objectContext.e;
    }

    @Override
    public t_2<?> b() {
        // c, e and f read the e and c fields of this state to tell whether an object is already
        // stored and where.
        return v;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class otherClass = o.getClass();
            // Only exact s3_2 instances can be equal. A plain RealmBusinessSettings, or any
            // subclass, never equals a proxy.
            if (s3_2.class == otherClass) {
                s3_2 other = (s3_2) o;
                io.realm.a_2 realm = v.e;
                io.realm.a_2 otherRealm = other.v.e;
                String path = realm.w.c;
                String otherPath = otherRealm.w.c;
                // Paths are compared with null handled, so two null paths count as equal.
                if (path != null ? !path.equals(otherPath) : otherPath != null) {
                    return false;
                }
                // The D() values of the two realms must match, and then their version ids, so the
                // same row seen from realms with different version ids is not equal.
                if (realm.D() != otherRealm.D()) {
                    return false;
                }
                if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
                    return false;
                }
                // Last, the table names (compared with null handled) and the H() keys of the two
                // rows must match.
                String tableName = v.c.f().j();
                String otherTableName = other.v.c.f().j();
                if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                    return false;
                }
                return v.c.H() == other.v.c.H();
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        t_2<RealmBusinessSettings> state = this.v;
        String realmPath = state.e.w.c;
        String tableName = state.c.f().j();
        long rowIndex = this.v.c.H();
        // 527 is 17 * 31, and the row key is folded by XOR of its high and low halves. With null
        // path and table, row 5 gives 527 * 961 + 5 = 506452; row 4294967297 (2^32 + 1) folds to
        // 0.
        return ((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (rowIndex >>> 32 ^ rowIndex);
    }

    @Override
    public RealmLedgerAccount realmGet$bankCharges() {
        // Each getter calls d() on the realm before it reads anything.
        this.v.e.d();
        // t(o) true means the link column is empty, so null is returned without asking the realm
        // for an object.
        if (this.v.c.t(u.o)) {
            return null;
        }
        t_2<RealmBusinessSettings> state = this.v;
        // Otherwise the linked row key from x(o) goes to q with RealmLedgerAccount.class, false
        // and an empty list, and q's result is returned.
        return state.e.q(RealmLedgerAccount.class, state.c.x(u.o), false, Collections.emptyList());
    }

    @Override
    public RealmLedgerAccount realmGet$bankInterestChargesPaid() {
        // bankInterestChargesPaid reads key q the same way: empty gives null, otherwise an object
        // is made from the linked row.
        this.v.e.d();
        if (this.v.c.t(u.q)) {
            return null;
        }
        t_2<RealmBusinessSettings> state = this.v;
        return state.e.q(RealmLedgerAccount.class, state.c.x(u.q), false, Collections.emptyList());
    }

    @Override
    public RealmLedgerAccount realmGet$bankInterestReceived() {
        // bankInterestReceived reads key p.
        this.v.e.d();
        if (this.v.c.t(u.p)) {
            return null;
        }
        t_2<RealmBusinessSettings> state = this.v;
        return state.e.q(RealmLedgerAccount.class, state.c.x(u.p), false, Collections.emptyList());
    }

    @Override
    public String realmGet$businessActivityType() {
        v.e.d();
        // Strings are read with z(key); m is the businessActivityType column.
        return v.c.z(u.m);
    }

    @Override
    public RealmLedgerAccount realmGet$carriage() {
        this.v.e.d();
        // carriage reads key G.
        if (this.v.c.t(u.G)) {
            return null;
        }
        t_2<RealmBusinessSettings> state = this.v;
        return state.e.q(RealmLedgerAccount.class, state.c.x(u.G), false, Collections.emptyList());
    }

    @Override
    public Date realmGet$creationDate() {
        v.e.d();
        // Dates are read with p(key); g is the creationDate column.
        return v.c.p(u.g);
    }

    @Override
    public RealmLedgerAccount realmGet$customerReceiptDiscount() {
        this.v.e.d();
        // customerReceiptDiscount reads key E.
        if (this.v.c.t(u.E)) {
            return null;
        }
        t_2<RealmBusinessSettings> state = this.v;
        return state.e.q(RealmLedgerAccount.class, state.c.x(u.E), false, Collections.emptyList());
    }

    @Override
    public RealmLedgerAccount realmGet$exchangeRateGains() {
        this.v.e.d();
        // exchangeRateGains reads key r.
        if (this.v.c.t(u.r)) {
            return null;
        }
        t_2<RealmBusinessSettings> state = this.v;
        return state.e.q(RealmLedgerAccount.class, state.c.x(u.r), false, Collections.emptyList());
    }

    @Override
    public RealmLedgerAccount realmGet$exchangeRateLosses() {
        this.v.e.d();
        // exchangeRateLosses reads key s.
        if (this.v.c.t(u.s)) {
            return null;
        }
        t_2<RealmBusinessSettings> state = this.v;
        return state.e.q(RealmLedgerAccount.class, state.c.x(u.s), false, Collections.emptyList());
    }

    @Override
    public String realmGet$id() {
        v.e.d();
        // The id key column e is read like any other string column.
        return v.c.z(u.e);
    }

    @Override
    public String realmGet$legalFormType() {
        v.e.d();
        // legalFormType reads key n.
        return v.c.z(u.n);
    }

    @Override
    public boolean realmGet$managementCentreMember() {
        v.e.d();
        // k(key) reads the boolean column j.
        return v.c.k(u.j);
    }

    @Override
    public RealmLedgerAccount realmGet$otherPayment() {
        this.v.e.d();
        // otherPayment reads key D.
        if (this.v.c.t(u.D)) {
            return null;
        }
        t_2<RealmBusinessSettings> state = this.v;
        return state.e.q(RealmLedgerAccount.class, state.c.x(u.D), false, Collections.emptyList());
    }

    @Override
    public RealmLedgerAccount realmGet$otherReceipt() {
        this.v.e.d();
        // otherReceipt reads key C.
        if (this.v.c.t(u.C)) {
            return null;
        }
        t_2<RealmBusinessSettings> state = this.v;
        return state.e.q(RealmLedgerAccount.class, state.c.x(u.C), false, Collections.emptyList());
    }

    @Override
    public RealmLedgerAccount realmGet$productPurchase() {
        this.v.e.d();
        // productPurchase reads key y.
        if (this.v.c.t(u.y)) {
            return null;
        }
        t_2<RealmBusinessSettings> state = this.v;
        return state.e.q(RealmLedgerAccount.class, state.c.x(u.y), false, Collections.emptyList());
    }

    @Override
    public RealmLedgerAccount realmGet$productSales() {
        this.v.e.d();
        // productSales reads key x.
        if (this.v.c.t(u.x)) {
            return null;
        }
        t_2<RealmBusinessSettings> state = this.v;
        return state.e.q(RealmLedgerAccount.class, state.c.x(u.x), false, Collections.emptyList());
    }

    @Override
    public RealmLedgerAccount realmGet$purchase() {
        this.v.e.d();
        // purchase reads u.v, the a_2 key, not the state field.
        if (this.v.c.t(u.v)) {
            return null;
        }
        t_2<RealmBusinessSettings> state = this.v;
        return state.e.q(RealmLedgerAccount.class, state.c.x(u.v), false, Collections.emptyList());
    }

    @Override
    public RealmLedgerAccount realmGet$purchaseDiscount() {
        this.v.e.d();
        // purchaseDiscount reads u.w.
        if (this.v.c.t(u.w)) {
            return null;
        }
        t_2<RealmBusinessSettings> state = this.v;
        return state.e.q(RealmLedgerAccount.class, state.c.x(u.w), false, Collections.emptyList());
    }

    @Override
    public String realmGet$rcsNumber() {
        v.e.d();
        // rcsNumber reads key k.
        return v.c.z(u.k);
    }

    @Override
    public RealmLedgerAccount realmGet$sales() {
        this.v.e.d();
        // sales reads key t.
        if (this.v.c.t(u.t)) {
            return null;
        }
        t_2<RealmBusinessSettings> state = this.v;
        return state.e.q(RealmLedgerAccount.class, state.c.x(u.t), false, Collections.emptyList());
    }

    @Override
    public RealmLedgerAccount realmGet$salesDiscount() {
        this.v.e.d();
        // salesDiscount reads u.u, the a_2 key for that column.
        if (this.v.c.t(u.u)) {
            return null;
        }
        t_2<RealmBusinessSettings> state = this.v;
        return state.e.q(RealmLedgerAccount.class, state.c.x(u.u), false, Collections.emptyList());
    }

    @Override
    public RealmLedgerAccount realmGet$servicePurchase() {
        this.v.e.d();
        // servicePurchase reads key A.
        if (this.v.c.t(u.A)) {
            return null;
        }
        t_2<RealmBusinessSettings> state = this.v;
        return state.e.q(RealmLedgerAccount.class, state.c.x(u.A), false, Collections.emptyList());
    }

    @Override
    public RealmLedgerAccount realmGet$serviceSales() {
        this.v.e.d();
        // serviceSales reads key z.
        if (this.v.c.t(u.z)) {
            return null;
        }
        t_2<RealmBusinessSettings> state = this.v;
        return state.e.q(RealmLedgerAccount.class, state.c.x(u.z), false, Collections.emptyList());
    }

    @Override
    public String realmGet$shareCapital() {
        v.e.d();
        // shareCapital reads key l.
        return v.c.z(u.l);
    }

    @Override
    public String realmGet$siretNumber() {
        v.e.d();
        // siretNumber reads key i.
        return v.c.z(u.i);
    }

    @Override
    public RealmLedgerAccount realmGet$stockPurchase() {
        this.v.e.d();
        // stockPurchase reads key B.
        if (this.v.c.t(u.B)) {
            return null;
        }
        t_2<RealmBusinessSettings> state = this.v;
        return state.e.q(RealmLedgerAccount.class, state.c.x(u.B), false, Collections.emptyList());
    }

    @Override
    public int realmGet$sync() {
        v.e.d();
        // The column is read as a long by l(f) and narrowed to int, so only its low 32 bits come
        // back; a stored 4294967303 reads as 7.
        return (int) v.c.l(u.f);
    }

    @Override
    public Date realmGet$updateDate() {
        v.e.d();
        // updateDate reads key h with p(), like creationDate.
        return v.c.p(u.h);
    }

    @Override
    public RealmLedgerAccount realmGet$vendorPaymentDiscount() {
        this.v.e.d();
        // vendorPaymentDiscount reads key F.
        if (this.v.c.t(u.F)) {
            return null;
        }
        t_2<RealmBusinessSettings> state = this.v;
        return state.e.q(RealmLedgerAccount.class, state.c.x(u.F), false, Collections.emptyList());
    }

    @Override
    public void realmSet$bankCharges(RealmLedgerAccount value) {
        t_2<RealmBusinessSettings> state = this.v;
        io.realm.a_2 stateRealm;
        io.realm.a_2 currentRealm = stateRealm = state.e;
        v_2 realm = (v_2) stateRealm;
        // Two paths. When state.b is set, the write goes through the table from row.f() with a
        // final true; otherwise d() is called on the realm and the row is written directly.
        if (state.b) {
            // With state.f false, the call is ignored while state.b is set: nothing is written and
            // no error is raised.
            if (!state.f) {
                return;
            }
            // A field name listed in state.g is skipped as well, so the link keeps its earlier
            // value.
            if (state.g.contains("bankCharges")) {
                return;
            }
            // An account that g0_2.isManaged reports as not managed is first given to realm.W, and
            // the returned object is the one linked.
            if (value != null && !g0_2.isManaged(value)) {
                value = realm.W(value);
            }
            t_2<RealmBusinessSettings> currentState = this.v;
            io.realm.internal.n_2 row = currentState.c;
            if (value == null) {
                // null clears link column o with r().
                row.r(u.o);
                return;
            }
            // state.a(value) runs on the account before its row key H() is written into column o.
            currentState.a(value);
            row.f().t(u.o, row.H(), ((io.realm.internal.l_2) value).b().c.H(), true);
            return;
        }
        // On the direct path, null clears the link, and any other account goes through v.a before
        // m writes its row key. This path has no W step.
        currentRealm.d();
        if (value == null) {
            this.v.c.r(u.o);
            return;
        }
        this.v.a(value);
        this.v.c.m(u.o, ((io.realm.internal.l_2) value).b().c.H());
    }

    @Override
    public void realmSet$bankInterestChargesPaid(RealmLedgerAccount value) {
        // bankInterestChargesPaid, key q. The name checked against state.g must match the property
        // name exactly.
        t_2<RealmBusinessSettings> state = this.v;
        io.realm.a_2 stateRealm;
        io.realm.a_2 currentRealm = stateRealm = state.e;
        v_2 realm = (v_2) stateRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("bankInterestChargesPaid")) {
                return;
            }
            if (value != null && !g0_2.isManaged(value)) {
                value = realm.W(value);
            }
            t_2<RealmBusinessSettings> currentState = this.v;
            io.realm.internal.n_2 row = currentState.c;
            if (value == null) {
                row.r(u.q);
                return;
            }
            currentState.a(value);
            row.f().t(u.q, row.H(), ((io.realm.internal.l_2) value).b().c.H(), true);
            return;
        }
        currentRealm.d();
        if (value == null) {
            this.v.c.r(u.q);
            return;
        }
        this.v.a(value);
        this.v.c.m(u.q, ((io.realm.internal.l_2) value).b().c.H());
    }

    @Override
    public void realmSet$bankInterestReceived(RealmLedgerAccount value) {
        // bankInterestReceived, key p, follows the same two paths and the same skip rules.
        t_2<RealmBusinessSettings> state = this.v;
        io.realm.a_2 stateRealm;
        io.realm.a_2 currentRealm = stateRealm = state.e;
        v_2 realm = (v_2) stateRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("bankInterestReceived")) {
                return;
            }
            if (value != null && !g0_2.isManaged(value)) {
                value = realm.W(value);
            }
            t_2<RealmBusinessSettings> currentState = this.v;
            io.realm.internal.n_2 row = currentState.c;
            if (value == null) {
                row.r(u.p);
                return;
            }
            currentState.a(value);
            row.f().t(u.p, row.H(), ((io.realm.internal.l_2) value).b().c.H(), true);
            return;
        }
        currentRealm.d();
        if (value == null) {
            this.v.c.r(u.p);
            return;
        }
        this.v.a(value);
        this.v.c.m(u.p, ((io.realm.internal.l_2) value).b().c.H());
    }

    @Override
    public void realmSet$businessActivityType(String value) {
        t_2<RealmBusinessSettings> state = this.v;
        // Null is refused with IllegalArgumentException on both paths, but on the first path only
        // after the state.f check, so a null given while state.b is set and state.f is false is
        // ignored.
        if (state.b) {
            if (!state.f) {
                return;
            }
            io.realm.internal.n_2 row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'businessActivityType' to null.");
            }
            // w() writes the string through the table at row key H() with true.
            row.f().w(u.m, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'businessActivityType' to null.");
        }
        // The direct path writes the string with e(m) after the null check.
        this.v.c.e(u.m, value);
    }

    @Override
    public void realmSet$carriage(RealmLedgerAccount value) {
        // carriage, key G: same two paths as bankCharges.
        t_2<RealmBusinessSettings> state = this.v;
        io.realm.a_2 stateRealm;
        io.realm.a_2 currentRealm = stateRealm = state.e;
        v_2 realm = (v_2) stateRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("carriage")) {
                return;
            }
            if (value != null && !g0_2.isManaged(value)) {
                value = realm.W(value);
            }
            t_2<RealmBusinessSettings> currentState = this.v;
            io.realm.internal.n_2 row = currentState.c;
            if (value == null) {
                row.r(u.G);
                return;
            }
            currentState.a(value);
            row.f().t(u.G, row.H(), ((io.realm.internal.l_2) value).b().c.H(), true);
            return;
        }
        currentRealm.d();
        if (value == null) {
            this.v.c.r(u.G);
            return;
        }
        this.v.a(value);
        this.v.c.m(u.G, ((io.realm.internal.l_2) value).b().c.H());
    }

    @Override
    public void realmSet$creationDate(Date value) {
        t_2<RealmBusinessSettings> state = this.v;
        // Dates follow the string rule: null throws, except on the first path when state.f is
        // false, where the call returns first.
        if (state.b) {
            if (!state.f) {
                return;
            }
            io.realm.internal.n_2 row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            // r() writes the date through the table at row key H().
            row.f().r(u.g, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
        }
        // The direct path writes the date with C(g).
        this.v.c.C(u.g, value);
    }

    @Override
    public void realmSet$customerReceiptDiscount(RealmLedgerAccount value) {
        // customerReceiptDiscount, key E.
        t_2<RealmBusinessSettings> state = this.v;
        io.realm.a_2 stateRealm;
        io.realm.a_2 currentRealm = stateRealm = state.e;
        v_2 realm = (v_2) stateRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("customerReceiptDiscount")) {
                return;
            }
            if (value != null && !g0_2.isManaged(value)) {
                value = realm.W(value);
            }
            t_2<RealmBusinessSettings> currentState = this.v;
            io.realm.internal.n_2 row = currentState.c;
            if (value == null) {
                row.r(u.E);
                return;
            }
            currentState.a(value);
            row.f().t(u.E, row.H(), ((io.realm.internal.l_2) value).b().c.H(), true);
            return;
        }
        currentRealm.d();
        if (value == null) {
            this.v.c.r(u.E);
            return;
        }
        this.v.a(value);
        this.v.c.m(u.E, ((io.realm.internal.l_2) value).b().c.H());
    }

    @Override
    public void realmSet$exchangeRateGains(RealmLedgerAccount value) {
        // exchangeRateGains, key r.
        t_2<RealmBusinessSettings> state = this.v;
        io.realm.a_2 stateRealm;
        io.realm.a_2 currentRealm = stateRealm = state.e;
        v_2 realm = (v_2) stateRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("exchangeRateGains")) {
                return;
            }
            if (value != null && !g0_2.isManaged(value)) {
                value = realm.W(value);
            }
            t_2<RealmBusinessSettings> currentState = this.v;
            io.realm.internal.n_2 row = currentState.c;
            if (value == null) {
                row.r(u.r);
                return;
            }
            currentState.a(value);
            row.f().t(u.r, row.H(), ((io.realm.internal.l_2) value).b().c.H(), true);
            return;
        }
        currentRealm.d();
        if (value == null) {
            this.v.c.r(u.r);
            return;
        }
        this.v.a(value);
        this.v.c.m(u.r, ((io.realm.internal.l_2) value).b().c.H());
    }

    @Override
    public void realmSet$exchangeRateLosses(RealmLedgerAccount value) {
        // exchangeRateLosses, key s.
        t_2<RealmBusinessSettings> state = this.v;
        io.realm.a_2 stateRealm;
        io.realm.a_2 currentRealm = stateRealm = state.e;
        v_2 realm = (v_2) stateRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("exchangeRateLosses")) {
                return;
            }
            if (value != null && !g0_2.isManaged(value)) {
                value = realm.W(value);
            }
            t_2<RealmBusinessSettings> currentState = this.v;
            io.realm.internal.n_2 row = currentState.c;
            if (value == null) {
                row.r(u.s);
                return;
            }
            currentState.a(value);
            row.f().t(u.s, row.H(), ((io.realm.internal.l_2) value).b().c.H(), true);
            return;
        }
        currentRealm.d();
        if (value == null) {
            this.v.c.r(u.s);
            return;
        }
        this.v.a(value);
        this.v.c.m(u.s, ((io.realm.internal.l_2) value).b().c.H());
    }

    @Override
    public void realmSet$id(String value) {
        t_2<RealmBusinessSettings> state = this.v;
        // The id cannot change once the proxy exists: with state.b false the exception from n0_2.a
        // is thrown, and with state.b set the value is ignored and nothing is written.
        if (!state.b) {
            throw n0_2.a(state.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$legalFormType(String value) {
        // legalFormType, key n: non-null string with the same two paths.
        t_2<RealmBusinessSettings> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            io.realm.internal.n_2 row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'legalFormType' to null.");
            }
            row.f().w(u.n, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'legalFormType' to null.");
        }
        this.v.c.e(u.n, value);
    }

    @Override
    public void realmSet$managementCentreMember(boolean value) {
        t_2<RealmBusinessSettings> state = this.v;
        // A primitive boolean needs no null check; the first path writes with q() at row key H(),
        // the direct path with g().
        if (state.b) {
            if (!state.f) {
                return;
            }
            io.realm.internal.n_2 row = state.c;
            row.f().q(u.j, row.H(), value, true);
            return;
        }
        state.e.d();
        this.v.c.g(u.j, value);
    }

    @Override
    public void realmSet$otherPayment(RealmLedgerAccount value) {
        // otherPayment, key D.
        t_2<RealmBusinessSettings> state = this.v;
        io.realm.a_2 stateRealm;
        io.realm.a_2 currentRealm = stateRealm = state.e;
        v_2 realm = (v_2) stateRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("otherPayment")) {
                return;
            }
            if (value != null && !g0_2.isManaged(value)) {
                value = realm.W(value);
            }
            t_2<RealmBusinessSettings> currentState = this.v;
            io.realm.internal.n_2 row = currentState.c;
            if (value == null) {
                row.r(u.D);
                return;
            }
            currentState.a(value);
            row.f().t(u.D, row.H(), ((io.realm.internal.l_2) value).b().c.H(), true);
            return;
        }
        currentRealm.d();
        if (value == null) {
            this.v.c.r(u.D);
            return;
        }
        this.v.a(value);
        this.v.c.m(u.D, ((io.realm.internal.l_2) value).b().c.H());
    }

    @Override
    public void realmSet$otherReceipt(RealmLedgerAccount value) {
        // otherReceipt, key C.
        t_2<RealmBusinessSettings> state = this.v;
        io.realm.a_2 stateRealm;
        io.realm.a_2 currentRealm = stateRealm = state.e;
        v_2 realm = (v_2) stateRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("otherReceipt")) {
                return;
            }
            if (value != null && !g0_2.isManaged(value)) {
                value = realm.W(value);
            }
            t_2<RealmBusinessSettings> currentState = this.v;
            io.realm.internal.n_2 row = currentState.c;
            if (value == null) {
                row.r(u.C);
                return;
            }
            currentState.a(value);
            row.f().t(u.C, row.H(), ((io.realm.internal.l_2) value).b().c.H(), true);
            return;
        }
        currentRealm.d();
        if (value == null) {
            this.v.c.r(u.C);
            return;
        }
        this.v.a(value);
        this.v.c.m(u.C, ((io.realm.internal.l_2) value).b().c.H());
    }

    @Override
    public void realmSet$productPurchase(RealmLedgerAccount value) {
        // productPurchase, key y.
        t_2<RealmBusinessSettings> state = this.v;
        io.realm.a_2 stateRealm;
        io.realm.a_2 currentRealm = stateRealm = state.e;
        v_2 realm = (v_2) stateRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("productPurchase")) {
                return;
            }
            if (value != null && !g0_2.isManaged(value)) {
                value = realm.W(value);
            }
            t_2<RealmBusinessSettings> currentState = this.v;
            io.realm.internal.n_2 row = currentState.c;
            if (value == null) {
                row.r(u.y);
                return;
            }
            currentState.a(value);
            row.f().t(u.y, row.H(), ((io.realm.internal.l_2) value).b().c.H(), true);
            return;
        }
        currentRealm.d();
        if (value == null) {
            this.v.c.r(u.y);
            return;
        }
        this.v.a(value);
        this.v.c.m(u.y, ((io.realm.internal.l_2) value).b().c.H());
    }

    @Override
    public void realmSet$productSales(RealmLedgerAccount value) {
        // productSales, key x.
        t_2<RealmBusinessSettings> state = this.v;
        io.realm.a_2 stateRealm;
        io.realm.a_2 currentRealm = stateRealm = state.e;
        v_2 realm = (v_2) stateRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("productSales")) {
                return;
            }
            if (value != null && !g0_2.isManaged(value)) {
                value = realm.W(value);
            }
            t_2<RealmBusinessSettings> currentState = this.v;
            io.realm.internal.n_2 row = currentState.c;
            if (value == null) {
                row.r(u.x);
                return;
            }
            currentState.a(value);
            row.f().t(u.x, row.H(), ((io.realm.internal.l_2) value).b().c.H(), true);
            return;
        }
        currentRealm.d();
        if (value == null) {
            this.v.c.r(u.x);
            return;
        }
        this.v.a(value);
        this.v.c.m(u.x, ((io.realm.internal.l_2) value).b().c.H());
    }

    @Override
    public void realmSet$purchase(RealmLedgerAccount value) {
        // purchase uses u.v as its column key.
        t_2<RealmBusinessSettings> state = this.v;
        io.realm.a_2 stateRealm;
        io.realm.a_2 currentRealm = stateRealm = state.e;
        v_2 realm = (v_2) stateRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("purchase")) {
                return;
            }
            if (value != null && !g0_2.isManaged(value)) {
                value = realm.W(value);
            }
            t_2<RealmBusinessSettings> currentState = this.v;
            io.realm.internal.n_2 row = currentState.c;
            if (value == null) {
                row.r(u.v);
                return;
            }
            currentState.a(value);
            row.f().t(u.v, row.H(), ((io.realm.internal.l_2) value).b().c.H(), true);
            return;
        }
        currentRealm.d();
        if (value == null) {
            this.v.c.r(u.v);
            return;
        }
        this.v.a(value);
        this.v.c.m(u.v, ((io.realm.internal.l_2) value).b().c.H());
    }

    @Override
    public void realmSet$purchaseDiscount(RealmLedgerAccount value) {
        // purchaseDiscount uses u.w as its column key.
        t_2<RealmBusinessSettings> state = this.v;
        io.realm.a_2 stateRealm;
        io.realm.a_2 currentRealm = stateRealm = state.e;
        v_2 realm = (v_2) stateRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("purchaseDiscount")) {
                return;
            }
            if (value != null && !g0_2.isManaged(value)) {
                value = realm.W(value);
            }
            t_2<RealmBusinessSettings> currentState = this.v;
            io.realm.internal.n_2 row = currentState.c;
            if (value == null) {
                row.r(u.w);
                return;
            }
            currentState.a(value);
            row.f().t(u.w, row.H(), ((io.realm.internal.l_2) value).b().c.H(), true);
            return;
        }
        currentRealm.d();
        if (value == null) {
            this.v.c.r(u.w);
            return;
        }
        this.v.a(value);
        this.v.c.m(u.w, ((io.realm.internal.l_2) value).b().c.H());
    }

    @Override
    public void realmSet$rcsNumber(String value) {
        // rcsNumber, key k: non-null string.
        t_2<RealmBusinessSettings> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            io.realm.internal.n_2 row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rcsNumber' to null.");
            }
            row.f().w(u.k, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'rcsNumber' to null.");
        }
        this.v.c.e(u.k, value);
    }

    @Override
    public void realmSet$sales(RealmLedgerAccount value) {
        // sales, key t.
        t_2<RealmBusinessSettings> state = this.v;
        io.realm.a_2 stateRealm;
        io.realm.a_2 currentRealm = stateRealm = state.e;
        v_2 realm = (v_2) stateRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("sales")) {
                return;
            }
            if (value != null && !g0_2.isManaged(value)) {
                value = realm.W(value);
            }
            t_2<RealmBusinessSettings> currentState = this.v;
            io.realm.internal.n_2 row = currentState.c;
            if (value == null) {
                row.r(u.t);
                return;
            }
            currentState.a(value);
            row.f().t(u.t, row.H(), ((io.realm.internal.l_2) value).b().c.H(), true);
            return;
        }
        currentRealm.d();
        if (value == null) {
            this.v.c.r(u.t);
            return;
        }
        this.v.a(value);
        this.v.c.m(u.t, ((io.realm.internal.l_2) value).b().c.H());
    }

    @Override
    public void realmSet$salesDiscount(RealmLedgerAccount value) {
        // salesDiscount uses u.u as its column key.
        t_2<RealmBusinessSettings> state = this.v;
        io.realm.a_2 stateRealm;
        io.realm.a_2 currentRealm = stateRealm = state.e;
        v_2 realm = (v_2) stateRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("salesDiscount")) {
                return;
            }
            if (value != null && !g0_2.isManaged(value)) {
                value = realm.W(value);
            }
            t_2<RealmBusinessSettings> currentState = this.v;
            io.realm.internal.n_2 row = currentState.c;
            if (value == null) {
                row.r(u.u);
                return;
            }
            currentState.a(value);
            row.f().t(u.u, row.H(), ((io.realm.internal.l_2) value).b().c.H(), true);
            return;
        }
        currentRealm.d();
        if (value == null) {
            this.v.c.r(u.u);
            return;
        }
        this.v.a(value);
        this.v.c.m(u.u, ((io.realm.internal.l_2) value).b().c.H());
    }

    @Override
    public void realmSet$servicePurchase(RealmLedgerAccount value) {
        // servicePurchase, key A.
        t_2<RealmBusinessSettings> state = this.v;
        io.realm.a_2 stateRealm;
        io.realm.a_2 currentRealm = stateRealm = state.e;
        v_2 realm = (v_2) stateRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("servicePurchase")) {
                return;
            }
            if (value != null && !g0_2.isManaged(value)) {
                value = realm.W(value);
            }
            t_2<RealmBusinessSettings> currentState = this.v;
            io.realm.internal.n_2 row = currentState.c;
            if (value == null) {
                row.r(u.A);
                return;
            }
            currentState.a(value);
            row.f().t(u.A, row.H(), ((io.realm.internal.l_2) value).b().c.H(), true);
            return;
        }
        currentRealm.d();
        if (value == null) {
            this.v.c.r(u.A);
            return;
        }
        this.v.a(value);
        this.v.c.m(u.A, ((io.realm.internal.l_2) value).b().c.H());
    }

    @Override
    public void realmSet$serviceSales(RealmLedgerAccount value) {
        // serviceSales, key z.
        t_2<RealmBusinessSettings> state = this.v;
        io.realm.a_2 stateRealm;
        io.realm.a_2 currentRealm = stateRealm = state.e;
        v_2 realm = (v_2) stateRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("serviceSales")) {
                return;
            }
            if (value != null && !g0_2.isManaged(value)) {
                value = realm.W(value);
            }
            t_2<RealmBusinessSettings> currentState = this.v;
            io.realm.internal.n_2 row = currentState.c;
            if (value == null) {
                row.r(u.z);
                return;
            }
            currentState.a(value);
            row.f().t(u.z, row.H(), ((io.realm.internal.l_2) value).b().c.H(), true);
            return;
        }
        currentRealm.d();
        if (value == null) {
            this.v.c.r(u.z);
            return;
        }
        this.v.a(value);
        this.v.c.m(u.z, ((io.realm.internal.l_2) value).b().c.H());
    }

    @Override
    public void realmSet$shareCapital(String value) {
        // shareCapital, key l: non-null string.
        t_2<RealmBusinessSettings> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            io.realm.internal.n_2 row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shareCapital' to null.");
            }
            row.f().w(u.l, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'shareCapital' to null.");
        }
        this.v.c.e(u.l, value);
    }

    @Override
    public void realmSet$siretNumber(String value) {
        // siretNumber, key i: non-null string.
        t_2<RealmBusinessSettings> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            io.realm.internal.n_2 row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'siretNumber' to null.");
            }
            row.f().w(u.i, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'siretNumber' to null.");
        }
        this.v.c.e(u.i, value);
    }

    @Override
    public void realmSet$stockPurchase(RealmLedgerAccount value) {
        // stockPurchase, key B.
        t_2<RealmBusinessSettings> state = this.v;
        io.realm.a_2 stateRealm;
        io.realm.a_2 currentRealm = stateRealm = state.e;
        v_2 realm = (v_2) stateRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("stockPurchase")) {
                return;
            }
            if (value != null && !g0_2.isManaged(value)) {
                value = realm.W(value);
            }
            t_2<RealmBusinessSettings> currentState = this.v;
            io.realm.internal.n_2 row = currentState.c;
            if (value == null) {
                row.r(u.B);
                return;
            }
            currentState.a(value);
            row.f().t(u.B, row.H(), ((io.realm.internal.l_2) value).b().c.H(), true);
            return;
        }
        currentRealm.d();
        if (value == null) {
            this.v.c.r(u.B);
            return;
        }
        this.v.a(value);
        this.v.c.m(u.B, ((io.realm.internal.l_2) value).b().c.H());
    }

    @Override
    public void realmSet$sync(int value) {
        t_2<RealmBusinessSettings> state = this.v;
        // The int is written with u() on the first path and with o() on the direct path; getters
        // read it back narrowed to int.
        if (state.b) {
            if (!state.f) {
                return;
            }
            io.realm.internal.n_2 row = state.c;
            row.f().u(u.f, row.H(), value, true);
            return;
        }
        state.e.d();
        this.v.c.o(u.f, value);
    }

    @Override
    public void realmSet$updateDate(Date value) {
        // updateDate, key h, keeps the same non-null rule as creationDate.
        t_2<RealmBusinessSettings> state = this.v;
        if (state.b) {
            if (!state.f) {
                return;
            }
            io.realm.internal.n_2 row = state.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            row.f().r(u.h, row.H(), value, true);
            return;
        }
        state.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
        }
        this.v.c.C(u.h, value);
    }

    @Override
    public void realmSet$vendorPaymentDiscount(RealmLedgerAccount value) {
        // vendorPaymentDiscount, key F.
        t_2<RealmBusinessSettings> state = this.v;
        io.realm.a_2 stateRealm;
        io.realm.a_2 currentRealm = stateRealm = state.e;
        v_2 realm = (v_2) stateRealm;
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("vendorPaymentDiscount")) {
                return;
            }
            if (value != null && !g0_2.isManaged(value)) {
                value = realm.W(value);
            }
            t_2<RealmBusinessSettings> currentState = this.v;
            io.realm.internal.n_2 row = currentState.c;
            if (value == null) {
                row.r(u.F);
                return;
            }
            currentState.a(value);
            row.f().t(u.F, row.H(), ((io.realm.internal.l_2) value).b().c.H(), true);
            return;
        }
        currentRealm.d();
        if (value == null) {
            this.v.c.r(u.F);
            return;
        }
        this.v.a(value);
        this.v.c.m(u.F, ((io.realm.internal.l_2) value).b().c.H());
    }

    @Override
    public String toString() {
        // For an object that g0_2.isValid rejects, a fixed text is printed and no getter runs.
        if (!g0_2.isValid(this)) {
            return "Invalid object";
        }
        // The pieces follow a {name:value} pattern separated by commas, covering all 29 properties
        // in schema order.
        StringBuilder stringBuilder = android.support.v4.media.e_2.a("RealmBusinessSettings = proxy[", "{id:");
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
        stringBuilder.append("{siretNumber:");
        stringBuilder.append(realmGet$siretNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{managementCentreMember:");
        stringBuilder.append(realmGet$managementCentreMember());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rcsNumber:");
        stringBuilder.append(realmGet$rcsNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareCapital:");
        stringBuilder.append(realmGet$shareCapital());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessActivityType:");
        stringBuilder.append(realmGet$businessActivityType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{legalFormType:");
        stringBuilder.append(realmGet$legalFormType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bankCharges:");
        // Link fields print only the type name RealmLedgerAccount or null, never the linked
        // account's values, so a link cycle cannot make toString recurse.
        RealmLedgerAccount bankCharges = realmGet$bankCharges();
        String ledgerName = "RealmLedgerAccount";
        StringAppender2.appendAll(stringBuilder, bankCharges != null ? "RealmLedgerAccount" : "null", "}", ",", "{bankInterestReceived:");
        StringAppender2.appendAll(stringBuilder, realmGet$bankInterestReceived() != null ? "RealmLedgerAccount" : "null", "}", ",",
                "{bankInterestChargesPaid:");
        StringAppender2.appendAll(stringBuilder, realmGet$bankInterestChargesPaid() != null ? "RealmLedgerAccount" : "null", "}", ",",
                "{exchangeRateGains:");
        StringAppender2.appendAll(stringBuilder, realmGet$exchangeRateGains() != null ? "RealmLedgerAccount" : "null", "}", ",",
                "{exchangeRateLosses:");
        StringAppender2.appendAll(stringBuilder, realmGet$exchangeRateLosses() != null ? "RealmLedgerAccount" : "null", "}", ",", "{sales:");
        StringAppender2.appendAll(stringBuilder, realmGet$sales() != null ? "RealmLedgerAccount" : "null", "}", ",", "{salesDiscount:");
        StringAppender2.appendAll(stringBuilder, realmGet$salesDiscount() != null ? "RealmLedgerAccount" : "null", "}", ",", "{purchase:");
        StringAppender2.appendAll(stringBuilder, realmGet$purchase() != null ? "RealmLedgerAccount" : "null", "}", ",", "{purchaseDiscount:");
        StringAppender2.appendAll(stringBuilder, realmGet$purchaseDiscount() != null ? "RealmLedgerAccount" : "null", "}", ",",
                "{productSales:");
        StringAppender2.appendAll(stringBuilder, realmGet$productSales() != null ? "RealmLedgerAccount" : "null", "}", ",", "{productPurchase:");
        StringAppender2.appendAll(stringBuilder, realmGet$productPurchase() != null ? "RealmLedgerAccount" : "null", "}", ",", "{serviceSales:");
        StringAppender2.appendAll(stringBuilder, realmGet$serviceSales() != null ? "RealmLedgerAccount" : "null", "}", ",", "{servicePurchase:");
        StringAppender2.appendAll(stringBuilder, realmGet$servicePurchase() != null ? "RealmLedgerAccount" : "null", "}", ",",
                "{stockPurchase:");
        StringAppender2.appendAll(stringBuilder, realmGet$stockPurchase() != null ? "RealmLedgerAccount" : "null", "}", ",", "{otherReceipt:");
        StringAppender2.appendAll(stringBuilder, realmGet$otherReceipt() != null ? "RealmLedgerAccount" : "null", "}", ",", "{otherPayment:");
        StringAppender2.appendAll(stringBuilder, realmGet$otherPayment() != null ? "RealmLedgerAccount" : "null", "}", ",",
                "{customerReceiptDiscount:");
        StringAppender2.appendAll(stringBuilder, realmGet$customerReceiptDiscount() != null ? "RealmLedgerAccount" : "null", "}", ",",
                "{vendorPaymentDiscount:");
        StringAppender2.appendAll(stringBuilder, realmGet$vendorPaymentDiscount() != null ? "RealmLedgerAccount" : "null", "}", ",",
                "{carriage:");
        // carriage is closed with } and ], using ledgerName for the same type name as the other
        // links.
        return androidx.fragment.app.a_2.a(stringBuilder, realmGet$carriage() == null ? "null" : ledgerName, "}", "]");
    }

    /**
     * Column keys of the RealmBusinessSettings table.
     */
    public static final class a_2 extends io.realm.internal.c_2 {
        /**
         * Key of the id column; c() looks rows up by it, and e() and f() search it with
         * nativeFindFirstString.
         */
        public long e;
        /**
         * Key of the integer sync column, read back as int.
         */
        public long f;
        /**
         * Key of creationDate, written as milliseconds by e and f.
         */
        public long g;
        /**
         * Key of updateDate.
         */
        public long h;
        /**
         * Key of siretNumber.
         */
        public long i;
        /**
         * Key of the boolean managementCentreMember.
         */
        public long j;
        /**
         * Key of rcsNumber.
         */
        public long k;
        /**
         * Key of shareCapital, stored as a string.
         */
        public long l;
        /**
         * Key of businessActivityType.
         */
        public long m;
        /**
         * Key of legalFormType, the last plain column.
         */
        public long n;
        /**
         * Key of the bankCharges link, the first of the nineteen link keys o through G.
         */
        public long o;
        /**
         * Key of bankInterestReceived.
         */
        public long p;
        /**
         * Key of bankInterestChargesPaid.
         */
        public long q;
        /**
         * Key of exchangeRateGains.
         */
        public long r;
        /**
         * Key of exchangeRateLosses.
         */
        public long s;
        /**
         * Key of sales.
         */
        public long t;
        /**
         * Key of salesDiscount; outer code reaches it as u.u.
         */
        public long u;
        /**
         * Key of purchase; outer code reaches it as u.v.
         */
        public long v;
        /**
         * Key of purchaseDiscount; outer code reaches it as u.w.
         */
        public long w;
        /**
         * Key of productSales.
         */
        public long x;
        /**
         * Key of productPurchase.
         */
        public long y;
        /**
         * Key of serviceSales.
         */
        public long z;
        /**
         * Key of servicePurchase.
         */
        public long A;
        /**
         * Key of stockPurchase.
         */
        public long B;
        /**
         * Key of otherReceipt.
         */
        public long C;
        /**
         * Key of otherPayment.
         */
        public long D;
        /**
         * Key of customerReceiptDiscount.
         */
        public long E;
        /**
         * Key of vendorPaymentDiscount.
         */
        public long F;
        /**
         * Key of carriage, the last of the 29 columns.
         */
        public long G;

        public a_2(OsSchemaInfo schemaInfo) {
            // 29 is the number of keys this class holds, e through G.
            super(29, true);
            // Looks up this type's schema by its table name, and each a(...) call below returns
            // the key of one property in it.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmBusinessSettings");
            // Each property is read by the same name twice, once as the Java field and once as the
            // column name, so the two match for every property.
            e = a("id", "id", objectSchemaInfo);
            f = a("sync", "sync", objectSchemaInfo);
            g = a("creationDate", "creationDate", objectSchemaInfo);
            h = a("updateDate", "updateDate", objectSchemaInfo);
            i = a("siretNumber", "siretNumber", objectSchemaInfo);
            j = a("managementCentreMember", "managementCentreMember", objectSchemaInfo);
            k = a("rcsNumber", "rcsNumber", objectSchemaInfo);
            l = a("shareCapital", "shareCapital", objectSchemaInfo);
            m = a("businessActivityType", "businessActivityType", objectSchemaInfo);
            n = a("legalFormType", "legalFormType", objectSchemaInfo);
            o = a("bankCharges", "bankCharges", objectSchemaInfo);
            p = a("bankInterestReceived", "bankInterestReceived", objectSchemaInfo);
            q = a("bankInterestChargesPaid", "bankInterestChargesPaid", objectSchemaInfo);
            r = a("exchangeRateGains", "exchangeRateGains", objectSchemaInfo);
            s = a("exchangeRateLosses", "exchangeRateLosses", objectSchemaInfo);
            t = a("sales", "sales", objectSchemaInfo);
            u = a("salesDiscount", "salesDiscount", objectSchemaInfo);
            v = a("purchase", "purchase", objectSchemaInfo);
            w = a("purchaseDiscount", "purchaseDiscount", objectSchemaInfo);
            x = a("productSales", "productSales", objectSchemaInfo);
            y = a("productPurchase", "productPurchase", objectSchemaInfo);
            z = a("serviceSales", "serviceSales", objectSchemaInfo);
            A = a("servicePurchase", "servicePurchase", objectSchemaInfo);
            B = a("stockPurchase", "stockPurchase", objectSchemaInfo);
            C = a("otherReceipt", "otherReceipt", objectSchemaInfo);
            D = a("otherPayment", "otherPayment", objectSchemaInfo);
            E = a("customerReceiptDiscount", "customerReceiptDiscount", objectSchemaInfo);
            F = a("vendorPaymentDiscount", "vendorPaymentDiscount", objectSchemaInfo);
            G = a("carriage", "carriage", objectSchemaInfo);
        }

        @Override
        public final void b(io.realm.internal.c_2 source, io.realm.internal.c_2 destination) {
            // Both arguments must be a_2, or the casts throw ClassCastException. A key added to
            // this class must be copied here too, or the destination keeps its old value.
            s3_2.a_2 src = (s3_2.a_2) source;
            s3_2.a_2 dst = (s3_2.a_2) destination;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
            dst.s = src.s;
            dst.t = src.t;
            dst.u = src.u;
            dst.v = src.v;
            dst.w = src.w;
            dst.x = src.x;
            dst.y = src.y;
            dst.z = src.z;
            dst.A = src.A;
            dst.B = src.B;
            dst.C = src.C;
            dst.D = src.D;
            dst.E = src.E;
            dst.F = src.F;
            dst.G = src.G;
        }
    }
}

/*
 * Maps a RealmService model onto a row of the RealmService table. The a_2 class holds the column
 * indices for its 18 properties, and the realmGet$/realmSet$ pairs read and write those columns
 * through the ProxyState. The static methods move whole objects between unmanaged instances and
 * stored rows: copyOrUpdate chooses between copy, which builds a new row and then fills the prices
 * list and four links, and update, which rewrites the row that already has the same id.
 * createDetachedCopy goes the other way and builds plain RealmService instances down to a depth
 * limit, while the two insertOrUpdate methods write straight to the native table by row key
 * without making proxies. Each static path threads a cache map through its nested calls, so an
 * object reached twice maps to one result, and a proxy's columnInfo and proxyState come from the
 * context in BaseRealm.D, which callers fill before creating an i3_2.
 */
package io.realm;

import com.zenvonor.accounting.productservice.entities.RealmService;
import com.zenvonor.accounting.productservice.entities.RealmServiceRate;
import com.zenvonor.accounting.taxes.entities.RealmTaxRate;
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
import java.util.Map;
import java.util.Set;

/**
 * Subclass of RealmService that overrides each realmGet$/realmSet$ accessor, so reads and writes
 * go to a table row instead of Java fields. As a RealmObjectProxy it exposes its ProxyState
 * through b(), which the static methods use to reach another proxy's BaseRealm (e) and Row (c).
 */
@SuppressWarnings("all")
public class i3_2 extends com.zenvonor.accounting.productservice.entities.RealmService
    implements RealmObjectProxy {

    /**
     * Column indices for the 18 RealmService properties, each resolved by property name from the
     * schema rather than by a fixed position. Every accessor and every static writer indexes rows
     * through these fields.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Column of the id string, which is also the key column searched by copyOrUpdate and both
         * insertOrUpdate methods.
         */
        public long idIndex;
        public long syncIndex;
        public long creationDateIndex;
        public long updateDateIndex;
        public long updatedAtIndex;
        public long codeIndex;
        public long descriptionIndex;
        /**
         * Index of the prices column, which is opened as an OsList instead of being read as a
         * scalar.
         */
        public long pricesIndex;
        public long costPriceIndex;
        public long salesLedgerAccountIndex;
        public long salesTaxRateIndex;
        public long activeIndex;
        public long notesIndex;
        public long purchaseLedgerAccountIndex;
        public long purchaseTaxRateIndex;
        public long usedOnRecurringInvoiceIndex;
        public long deletableIndex;
        public long ossServiceIndex;

        /**
         * Passes 18 to ColumnInfo, which matches the 18 addColumnDetails calls below and the count
         * given to the schema builder. A property added or removed here needs all three kept in
         * step.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(18, true);
            // Takes the object schema named RealmService from schemaInfo.a. Each call below passes
            // the same property name twice and keeps the index it returns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmService");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.syncIndex = addColumnDetails("sync", "sync", objectSchemaInfo);
            this.creationDateIndex = addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            this.updateDateIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.pricesIndex = addColumnDetails("prices", "prices", objectSchemaInfo);
            this.costPriceIndex = addColumnDetails("costPrice", "costPrice", objectSchemaInfo);
            this.salesLedgerAccountIndex = addColumnDetails("salesLedgerAccount", "salesLedgerAccount", objectSchemaInfo);
            this.salesTaxRateIndex = addColumnDetails("salesTaxRate", "salesTaxRate", objectSchemaInfo);
            this.activeIndex = addColumnDetails("active", "active", objectSchemaInfo);
            this.notesIndex = addColumnDetails("notes", "notes", objectSchemaInfo);
            this.purchaseLedgerAccountIndex = addColumnDetails("purchaseLedgerAccount", "purchaseLedgerAccount", objectSchemaInfo);
            this.purchaseTaxRateIndex = addColumnDetails("purchaseTaxRate", "purchaseTaxRate", objectSchemaInfo);
            this.usedOnRecurringInvoiceIndex = addColumnDetails("usedOnRecurringInvoice", "usedOnRecurringInvoice", objectSchemaInfo);
            this.deletableIndex = addColumnDetails("deletable", "deletable", objectSchemaInfo);
            this.ossServiceIndex = addColumnDetails("ossService", "ossService", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the matching one from src. Both arguments are cast to
         * a_2 first, so any other ColumnInfo subclass throws ClassCastException before a single
         * field is copied.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.idIndex = src.idIndex;
            dst.syncIndex = src.syncIndex;
            dst.creationDateIndex = src.creationDateIndex;
            dst.updateDateIndex = src.updateDateIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
            dst.codeIndex = src.codeIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.pricesIndex = src.pricesIndex;
            dst.costPriceIndex = src.costPriceIndex;
            dst.salesLedgerAccountIndex = src.salesLedgerAccountIndex;
            dst.salesTaxRateIndex = src.salesTaxRateIndex;
            dst.activeIndex = src.activeIndex;
            dst.notesIndex = src.notesIndex;
            dst.purchaseLedgerAccountIndex = src.purchaseLedgerAccountIndex;
            dst.purchaseTaxRateIndex = src.purchaseTaxRateIndex;
            dst.usedOnRecurringInvoiceIndex = src.usedOnRecurringInvoiceIndex;
            dst.deletableIndex = src.deletableIndex;
            dst.ossServiceIndex = src.ossServiceIndex;
        }
    }

    /**
     * Assigned by a() from the context's c field and stays null until then. All accessors and
     * hashCode index the row through it.
     */
    public a_2 columnInfo;
    /**
     * Created by a(), which returns early once it is set, so a proxy keeps the state from its
     * first a() call.
     */
    public ProxyState<RealmService> proxyState;
    /**
     * Holds the RealmList built by the first realmGet$prices call. Nothing in this class resets
     * it, so every later call returns that same instance.
     */
    public RealmList<RealmServiceRate> pricesCache;
    /**
     * Built once when the class is initialised, by the only call to
     * createExpectedObjectSchemaInfo.
     */
    @SuppressWarnings("unused")
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public i3_2() {
        proxyState.c();
    }

    /**
     * Binds this proxy to the row described by the context from BaseRealm.D.get(). columnInfo is
     * taken from context.c, and a new ProxyState receives context fields a, b, d and e. The
     * context must already hold those values when this runs, which is why copyOrUpdate and copy
     * fill it before they construct an i3_2.
     */
    @Override
    @SuppressWarnings("cast")
    public void a() {
        // Only the first call builds state; later calls leave columnInfo and proxyState as they
        // were.
        if (this.proxyState != null) {
            return;
        }
        // The value from D.get() is cast to RealmObjectContext, the same type that copyOrUpdate
        // and copy fill in.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        this.columnInfo = (a_2) context.c;
        this.proxyState = new ProxyState<RealmService>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Reads the id string from the row. Like every getter here, it calls proxyState.e.d() before
     * it touches proxyState.c, and a new getter should keep that order.
     */
    @Override
    public String realmGet$id() {
        proxyState.e.d();
        return proxyState.c.z(columnInfo.idIndex);
    }

    /**
     * Never writes the id column. The proxyState.b branch drops the value without error, and any
     * other call ends in the exception that n0_2.a returns, carrying the message below.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.b) {
            // The primary key is ignored while the object is being constructed
            return;
        }
        // The exception is built and thrown in one step, so the proxyState.e.d() check used by the
        // other setters is not reached here.
        throw n0_2.a(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * The schema declares sync as INTEGER. The value read with l is narrowed to int by the cast
     * before it is returned.
     */
    @Override
    public int realmGet$sync() {
        proxyState.e.d();
        return (int) proxyState.c.l(columnInfo.syncIndex);
    }

    /**
     * Pattern shared by every scalar setter here. With proxyState.b set, the call does nothing
     * unless proxyState.f is true, and then it writes through the row's table (row.f()) at row key
     * row.H(), with a trailing true. With proxyState.b clear, it calls proxyState.e.d() and writes
     * on the row itself.
     */
    @Override
    public void realmSet$sync(int value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            // row.H() supplies the row key for the table-level write, and every write in this
            // branch passes true as its last argument.
            row.f().u(columnInfo.syncIndex, row.H(), value, true);
        } 
        else {
            proxyState.e.d();
            proxyState.c.o(columnInfo.syncIndex, value);
            
        }
    }

    /**
     * Reads the creationDate DATE column with p, the same call used for updateDate.
     */
    @Override
    public Date realmGet$creationDate() {
        proxyState.e.d();
        return proxyState.c.p(columnInfo.creationDateIndex);
    }

    /**
     * Rejects null with IllegalArgumentException in both branches. In the proxyState.b branch the
     * null check comes after the proxyState.f test, so when f is false a null argument returns
     * silently instead of throwing.
     */
    @Override
    public void realmSet$creationDate(Date value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            // Dates go to the table through r in this branch and to the row through C in the
            // other.
            row.f().r(columnInfo.creationDateIndex, row.H(), value, true);
        } 
        else {
            proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            proxyState.c.C(columnInfo.creationDateIndex, value);
            
        }
    }

    @Override
    public Date realmGet$updateDate() {
        proxyState.e.d();
        return proxyState.c.p(columnInfo.updateDateIndex);
    }

    /**
     * Same null rule and branch order as realmSet$creationDate, applied to the updateDate column.
     */
    @Override
    public void realmSet$updateDate(Date value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            row.f().r(columnInfo.updateDateIndex, row.H(), value, true);
        } 
        else {
            proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            proxyState.c.C(columnInfo.updateDateIndex, value);
            
        }
    }

    /**
     * Reads updatedAt with z, the same call used for every string column.
     */
    @Override
    public String realmGet$updatedAt() {
        proxyState.e.d();
        return proxyState.c.z(columnInfo.updatedAtIndex);
    }

    /**
     * String counterpart of the date setters: null throws in both branches, but in the
     * proxyState.b branch only once proxyState.f is true. The value is written with w in that
     * branch and with e in the other.
     */
    @Override
    public void realmSet$updatedAt(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
            }
            row.f().w(columnInfo.updatedAtIndex, row.H(), value, true);
        } 
        else {
            proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
            }
            proxyState.c.e(columnInfo.updatedAtIndex, value);
            
        }
    }

    /**
     * Reads the code string with z from its own column.
     */
    @Override
    public String realmGet$code() {
        proxyState.e.d();
        return proxyState.c.z(columnInfo.codeIndex);
    }

    /**
     * Same null check and branch layout as realmSet$updatedAt, applied to the code column.
     */
    @Override
    public void realmSet$code(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
            }
            row.f().w(columnInfo.codeIndex, row.H(), value, true);
        } 
        else {
            proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
            }
            proxyState.c.e(columnInfo.codeIndex, value);
            
        }
    }

    /**
     * Reads the description string with z from its own column.
     */
    @Override
    public String realmGet$description() {
        proxyState.e.d();
        return proxyState.c.z(columnInfo.descriptionIndex);
    }

    /**
     * Same null check and branch layout as realmSet$updatedAt, applied to the description column.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            row.f().w(columnInfo.descriptionIndex, row.H(), value, true);
        } 
        else {
            proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            proxyState.c.e(columnInfo.descriptionIndex, value);
            
        }
    }

    /**
     * Wraps the list column's OsList in a RealmList bound to proxyState.e and keeps it in
     * pricesCache, so the OsList is fetched only on the first call.
     */
    @Override
    public RealmList<RealmServiceRate> realmGet$prices() {
        proxyState.e.d();
        // use the cached value if available
        if (pricesCache != null) {
            return pricesCache;
        } else {
            // n on the row returns the OsList for the prices column index.
            OsList osList = proxyState.c.n(columnInfo.pricesIndex);
            pricesCache = new RealmList<RealmServiceRate>(RealmServiceRate.class, osList, proxyState.e);
            return pricesCache;
        }
    }

    /**
     * Unlike the scalar setters, the proxyState.b branch does not return once it has prepared the
     * value. Unless f is false or prices is listed in proxyState.g, it falls through to the same
     * list-writing code as the other branch.
     */
    @Override
    public void realmSet$prices(RealmList<RealmServiceRate> value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            // A property name found in proxyState.g leaves the stored list untouched.
            if ((proxyState.g).contains("prices")) {
                return;
            }
            // unmanaged items are copied into the Realm before they are linked
            if (value != null && !value.z0()) {
                Realm realm = (Realm) proxyState.e;
                RealmList<RealmServiceRate> original = value;
                value = new RealmList<RealmServiceRate>();
                for (RealmServiceRate item : original) {
                    // Null entries are kept as they are, so the rebuilt list has the same length
                    // and positions as the original.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W(item));
                    }
                }
            }
        }

        // Shared tail of both branches. The OsList is read after proxyState.e.d(), just as in the
        // getters.
        proxyState.e.d();
        OsList osList = proxyState.c.n(columnInfo.pricesIndex);
        // Equal length lets each slot be overwritten in place instead of clearing the list. For
        // example, a stored list of 3 rows given 3 items keeps its length while each slot takes a
        // new row; given 2 items, the other branch empties the list and appends 2 rows.
        if (value != null && value.size() == osList.c()) {
            int objects = value.size();
            RealmServiceRate linkedObject;
            // p1_2.a stores the row at position i and returns the next index
            for (int i = 0; i < objects; i = p1_2.a(((RealmObjectProxy) linkedObject).b().c, osList, i, i, 1)) {
                linkedObject = value.get(i);
                proxyState.a(linkedObject);
            }
        } else {
            // A different length or a null value empties the list first. A null value therefore
            // leaves prices empty rather than unchanged.
            OsList.nativeRemoveAll(osList.u);
            // An empty list is the final state for null; nothing is appended.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmServiceRate linkedObject = value.get(i);
                // Each item goes through proxyState.a before its row key is read and appended, and
                // the items are appended in the order of value.
                proxyState.a(linkedObject);
                long rowKey = ((RealmObjectProxy) linkedObject).b().c.H();
                OsList.nativeAddRow(osList.u, rowKey);
            }
        }
    }

    /**
     * Reads the DOUBLE costPrice column with w.
     */
    @Override
    public double realmGet$costPrice() {
        proxyState.e.d();
        return proxyState.c.w(columnInfo.costPriceIndex);
    }

    /**
     * The parameter is a primitive double, so there is no null case. The table write uses s and
     * the row write uses E.
     */
    @Override
    public void realmSet$costPrice(double value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.f().s(columnInfo.costPriceIndex, row.H(), value, true);
        } 
        else {
            proxyState.e.d();
            proxyState.c.E(columnInfo.costPriceIndex, value);
            
        }
    }

    /**
     * Returns null when proxyState.c.t is true for the column. Otherwise it asks proxyState.e.q
     * for a RealmLedgerAccount at the row key read with x, passing false and an empty list.
     */
    @Override
    public RealmLedgerAccount realmGet$salesLedgerAccount() {
        proxyState.e.d();
        // The t check comes first, so x is only read when it is false.
        if (proxyState.c.t(columnInfo.salesLedgerAccountIndex)) {
            return null;
        }
        return proxyState.e.q(RealmLedgerAccount.class, proxyState.c.x(columnInfo.salesLedgerAccountIndex), false, Collections.<String>emptyList());
    }

    /**
     * Pattern shared by the four link setters. proxyState.e is cast to Realm before the branch, so
     * the cast happens on every call. In the proxyState.b branch the call returns when f is false
     * or the name is in proxyState.g; null clears the column with row.r, and any other value goes
     * through proxyState.a before its row key is stored with row.f().t. The other branch makes the
     * same two choices directly on the row, using r and m, after proxyState.e.d().
     */
    @Override
    public void realmSet$salesLedgerAccount(RealmLedgerAccount value) {
        Realm realm = (Realm) proxyState.e;
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (proxyState.g.contains("salesLedgerAccount")) {
                return;
            }
            // An object for which RealmObject.isManaged is false is replaced by realm.W(value), so
            // the later cast to RealmObjectProxy and the row-key read act on the replacement, not
            // on the caller's object.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W(value);
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.r(columnInfo.salesLedgerAccountIndex);
            } else {
                // proxyState.a(value) always runs before the target's row key is read, in both
                // branches.
                proxyState.a(value);
                row.f().t(columnInfo.salesLedgerAccountIndex, row.H(), ((RealmObjectProxy) value).b().c.H(), true);
            }
        } 
        else {
            proxyState.e.d();
            // Null clears the link with r and returns without calling proxyState.a.
            if (value == null) {
                proxyState.c.r(columnInfo.salesLedgerAccountIndex);
                return;
            }
            proxyState.a(value);
            proxyState.c.m(columnInfo.salesLedgerAccountIndex, ((RealmObjectProxy) value).b().c.H());
            
        }
    }

    /**
     * Same read path as realmGet$salesLedgerAccount, but it asks q for a RealmTaxRate.
     */
    @Override
    public RealmTaxRate realmGet$salesTaxRate() {
        proxyState.e.d();
        if (proxyState.c.t(columnInfo.salesTaxRateIndex)) {
            return null;
        }
        return proxyState.e.q(RealmTaxRate.class, proxyState.c.x(columnInfo.salesTaxRateIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same steps as realmSet$salesLedgerAccount, applied to the salesTaxRate column and a
     * RealmTaxRate target.
     */
    @Override
    public void realmSet$salesTaxRate(RealmTaxRate value) {
        Realm realm = (Realm) proxyState.e;
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (proxyState.g.contains("salesTaxRate")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W(value);
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.r(columnInfo.salesTaxRateIndex);
            } else {
                proxyState.a(value);
                row.f().t(columnInfo.salesTaxRateIndex, row.H(), ((RealmObjectProxy) value).b().c.H(), true);
            }
        } 
        else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.r(columnInfo.salesTaxRateIndex);
                return;
            }
            proxyState.a(value);
            proxyState.c.m(columnInfo.salesTaxRateIndex, ((RealmObjectProxy) value).b().c.H());
            
        }
    }

    /**
     * Reads the active BOOLEAN column with k, as every boolean getter here does.
     */
    @Override
    public boolean realmGet$active() {
        proxyState.e.d();
        return proxyState.c.k(columnInfo.activeIndex);
    }

    /**
     * Boolean setters use q in the proxyState.b branch and g in the other. As with the other
     * primitives, there is no null case.
     */
    @Override
    public void realmSet$active(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.f().q(columnInfo.activeIndex, row.H(), value, true);
        } 
        else {
            proxyState.e.d();
            proxyState.c.g(columnInfo.activeIndex, value);
            
        }
    }

    /**
     * Reads notes with z, like the other string getters.
     */
    @Override
    public String realmGet$notes() {
        proxyState.e.d();
        return proxyState.c.z(columnInfo.notesIndex);
    }

    /**
     * The only string setter here that accepts null. It stores null with v in the proxyState.b
     * branch and with u in the other, where code, description and updatedAt would throw instead.
     */
    @Override
    public void realmSet$notes(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                // Null writes a null at the row key; any other value takes the usual w write.
                row.f().v(columnInfo.notesIndex, row.H(), true);
            } else {
                row.f().w(columnInfo.notesIndex, row.H(), value, true);
            }
        } 
        else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.u(columnInfo.notesIndex);
            } else {
                proxyState.c.e(columnInfo.notesIndex, value);
            }
            
        }
    }

    /**
     * Same read path as realmGet$salesLedgerAccount, applied to the purchaseLedgerAccount column.
     */
    @Override
    public RealmLedgerAccount realmGet$purchaseLedgerAccount() {
        proxyState.e.d();
        if (proxyState.c.t(columnInfo.purchaseLedgerAccountIndex)) {
            return null;
        }
        return proxyState.e.q(RealmLedgerAccount.class, proxyState.c.x(columnInfo.purchaseLedgerAccountIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same steps as realmSet$salesLedgerAccount, with the name purchaseLedgerAccount checked
     * against proxyState.g.
     */
    @Override
    public void realmSet$purchaseLedgerAccount(RealmLedgerAccount value) {
        Realm realm = (Realm) proxyState.e;
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (proxyState.g.contains("purchaseLedgerAccount")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W(value);
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.r(columnInfo.purchaseLedgerAccountIndex);
            } else {
                proxyState.a(value);
                row.f().t(columnInfo.purchaseLedgerAccountIndex, row.H(), ((RealmObjectProxy) value).b().c.H(), true);
            }
        } 
        else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.r(columnInfo.purchaseLedgerAccountIndex);
                return;
            }
            proxyState.a(value);
            proxyState.c.m(columnInfo.purchaseLedgerAccountIndex, ((RealmObjectProxy) value).b().c.H());
            
        }
    }

    /**
     * Same read path as realmGet$salesTaxRate, applied to the purchaseTaxRate column.
     */
    @Override
    public RealmTaxRate realmGet$purchaseTaxRate() {
        proxyState.e.d();
        if (proxyState.c.t(columnInfo.purchaseTaxRateIndex)) {
            return null;
        }
        return proxyState.e.q(RealmTaxRate.class, proxyState.c.x(columnInfo.purchaseTaxRateIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same steps as realmSet$salesTaxRate, with the name purchaseTaxRate checked against
     * proxyState.g.
     */
    @Override
    public void realmSet$purchaseTaxRate(RealmTaxRate value) {
        Realm realm = (Realm) proxyState.e;
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (proxyState.g.contains("purchaseTaxRate")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W(value);
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.r(columnInfo.purchaseTaxRateIndex);
            } else {
                proxyState.a(value);
                row.f().t(columnInfo.purchaseTaxRateIndex, row.H(), ((RealmObjectProxy) value).b().c.H(), true);
            }
        } 
        else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.r(columnInfo.purchaseTaxRateIndex);
                return;
            }
            proxyState.a(value);
            proxyState.c.m(columnInfo.purchaseTaxRateIndex, ((RealmObjectProxy) value).b().c.H());
            
        }
    }

    /**
     * Reads the usedOnRecurringInvoice boolean with k.
     */
    @Override
    public boolean realmGet$usedOnRecurringInvoice() {
        proxyState.e.d();
        return proxyState.c.k(columnInfo.usedOnRecurringInvoiceIndex);
    }

    /**
     * Same boolean pattern as realmSet$active, on the usedOnRecurringInvoice column.
     */
    @Override
    public void realmSet$usedOnRecurringInvoice(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.f().q(columnInfo.usedOnRecurringInvoiceIndex, row.H(), value, true);
        } 
        else {
            proxyState.e.d();
            proxyState.c.g(columnInfo.usedOnRecurringInvoiceIndex, value);
            
        }
    }

    /**
     * Reads the deletable boolean with k.
     */
    @Override
    public boolean realmGet$deletable() {
        proxyState.e.d();
        return proxyState.c.k(columnInfo.deletableIndex);
    }

    /**
     * Same boolean pattern as realmSet$active, on the deletable column.
     */
    @Override
    public void realmSet$deletable(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.f().q(columnInfo.deletableIndex, row.H(), value, true);
        } 
        else {
            proxyState.e.d();
            proxyState.c.g(columnInfo.deletableIndex, value);
            
        }
    }

    /**
     * Reads the ossService boolean with k.
     */
    @Override
    public boolean realmGet$ossService() {
        proxyState.e.d();
        return proxyState.c.k(columnInfo.ossServiceIndex);
    }

    /**
     * Same boolean pattern as realmSet$active, on the ossService column.
     */
    @Override
    public void realmSet$ossService(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.f().q(columnInfo.ossServiceIndex, row.H(), value, true);
        } 
        else {
            proxyState.e.d();
            proxyState.c.g(columnInfo.ossServiceIndex, value);
            
        }
    }

    /**
     * Declares the RealmService table with 18 properties, the same count passed to the Builder and
     * to a_2. It makes 13 scalar declarations through b, each with a type and three flags, and 5
     * link declarations through a, each naming a target class. notes is the only scalar whose last
     * flag is false, and it is also the only string whose setter takes null. id alone has true in
     * the first flag and is the column every row lookup searches.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmService", false, 18, 0);
        builder.b("", "id", RealmFieldType.STRING, true, false, true);
        builder.b("", "sync", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "creationDate", RealmFieldType.DATE, false, false, true);
        builder.b("", "updateDate", RealmFieldType.DATE, false, false, true);
        builder.b("", "updatedAt", RealmFieldType.STRING, false, false, true);
        builder.b("", "code", RealmFieldType.STRING, false, false, true);
        builder.b("", "description", RealmFieldType.STRING, false, false, true);
        // prices is the single LIST property, targeting RealmServiceRate. The four OBJECT links
        // below target RealmLedgerAccount or RealmTaxRate.
        builder.a("", "prices", RealmFieldType.LIST, "RealmServiceRate");
        builder.b("", "costPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.a("", "salesLedgerAccount", RealmFieldType.OBJECT, "RealmLedgerAccount");
        builder.a("", "salesTaxRate", RealmFieldType.OBJECT, "RealmTaxRate");
        builder.b("", "active", RealmFieldType.BOOLEAN, false, false, true);
        // The false last flag here is the one difference from the other string declarations.
        builder.b("", "notes", RealmFieldType.STRING, false, false, false);
        builder.a("", "purchaseLedgerAccount", RealmFieldType.OBJECT, "RealmLedgerAccount");
        builder.a("", "purchaseTaxRate", RealmFieldType.OBJECT, "RealmTaxRate");
        builder.b("", "usedOnRecurringInvoice", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "deletable", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "ossService", RealmFieldType.BOOLEAN, false, false, true);
        // builder.c() produces the finished schema, and it runs once, from the static field
        // initialiser.
        return builder.c();
    }

    /**
     * Returns a managed RealmService for realmObject in realm. It uses update when update is true
     * and a row with the same id exists, and copy in every other case. An unfrozen proxy whose
     * realm has the same path is returned unchanged, while one whose realm differs in field v
     * throws IllegalArgumentException. Frozen objects skip both checks and are copied like
     * unmanaged ones.
     */
    public static RealmService copyOrUpdate(Realm realm, a_2 columnInfo, RealmService realmObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
            final BaseRealm otherRealm =  ((RealmObjectProxy) realmObject).b().e;
            if (otherRealm != null) {
                // The v comparison runs before the path comparison, so an object from a realm that
                // differs in v throws even when both paths are equal.
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Paths are compared through w.c with equals. An object already in this realm is
                // returned before the cache is consulted or written.
                if (otherRealm.w.c.equals(realm.w.c)) {
                    return realmObject;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        // A source object already handled in this call tree maps to the proxy made for it, so
        // shared references and cycles are not copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (RealmService) cachedRealmObject;
        }

        RealmService realmObjectCopy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // Searches the id column with table.b. A result of -1 means no match, and the call
            // falls back to copy, still passing the original update flag.
            Table table = realm.E.j(RealmService.class);
            long rowIndex = table.b(columnInfo.idIndex, realmObject.realmGet$id());
            // -1 is the not-found value returned by the search above.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled so the new proxy binds to the found row with this
                    // columnInfo. objectContext.a() in finally runs even when construction throws.
                    UncheckedRow row = table.l(rowIndex);
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.<String>emptyList();
                    realmObjectCopy = new i3_2();
                    // The proxy is cached before update runs, so nested references back to
                    // realmObject resolve to this proxy.
                    cache.put(realmObject, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.a();
                }
            }
        }

        // update rewrites the found row and returns the proxy made above, while copy creates a new
        // row.
        if (canUpdate) {
            return update(realm, columnInfo, realmObjectCopy, realmObject, cache, flags);
        } else {
            return copy(realm, columnInfo, realmObject, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding every scalar value of newObject, wraps it in a fresh proxy and
     * caches it. It then fills prices and the four links, reusing cached targets or creating new
     * ones through e3_2.c, w4_2.c and o4_2.c with the caller's update flag. Scalars go into the
     * OsObjectBuilder before the row exists; the list and links are set afterwards through the
     * proxy's own accessors.
     */
    private static RealmService copy(Realm realm, a_2 columnInfo, RealmService newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the earlier result when newObject was already copied in this call tree.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmService) cachedRealmObject;
        }

        // Both the table and the builder come from realm.E and flags; no row exists until
        // builder.t() runs.
        Table table = realm.E.j(RealmService.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.r(columnInfo.idIndex, newObject.realmGet$id());
        builder.h(columnInfo.syncIndex, newObject.realmGet$sync());
        builder.b(columnInfo.creationDateIndex, newObject.realmGet$creationDate());
        builder.b(columnInfo.updateDateIndex, newObject.realmGet$updateDate());
        builder.r(columnInfo.updatedAtIndex, newObject.realmGet$updatedAt());
        builder.r(columnInfo.codeIndex, newObject.realmGet$code());
        builder.r(columnInfo.descriptionIndex, newObject.realmGet$description());
        builder.d(columnInfo.costPriceIndex, newObject.realmGet$costPrice());
        builder.a(columnInfo.activeIndex, newObject.realmGet$active());
        builder.r(columnInfo.notesIndex, newObject.realmGet$notes());
        builder.a(columnInfo.usedOnRecurringInvoiceIndex, newObject.realmGet$usedOnRecurringInvoice());
        builder.a(columnInfo.deletableIndex, newObject.realmGet$deletable());
        builder.a(columnInfo.ossServiceIndex, newObject.realmGet$ossService());

        // builder.t() yields the new row, so the id and every scalar must be added to the builder
        // before this point.
        UncheckedRow row = builder.t();
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        RealmSchema schema = realm.E;
        schema.a();
        // The proxy's column info comes from schema.f.a, not from the columnInfo parameter.
        // schema.a() is called first, as it is before every schema.f lookup in this class.
        ColumnInfo rowColumnInfo = schema.f.a(RealmService.class);
        objectContext.a = realm;
        objectContext.b = row;
        objectContext.c = rowColumnInfo;
        objectContext.d = false;
        objectContext.e = Collections.<String>emptyList();
        i3_2 realmObject = new i3_2();
        objectContext.a();
        // This must be set before anything else to enable references to work.
        cache.put(newObject, realmObject);

        // The source list is read through newObject's own getter, so newObject may be a proxy or a
        // plain instance.
        RealmList<RealmServiceRate> pricesRealmList = newObject.realmGet$prices();
        if (pricesRealmList != null) {
            RealmList<RealmServiceRate> pricesManagedList = realmObject.realmGet$prices();
            // The managed list is cleared first, so it ends with exactly the source items, in the
            // same order.
            pricesManagedList.clear();
            for (int i = 0; i < pricesRealmList.size(); i++) {
                RealmServiceRate pricesItem = pricesRealmList.get(i);
                // A cached item is linked to its existing proxy. Any other item is created by
                // e3_2.c with the same realm, update flag, cache and flags, using column info
                // fetched from the schema.
                RealmServiceRate cachepricesitem = (RealmServiceRate) cache.get(pricesItem);
                if (cachepricesitem != null) {
                    pricesManagedList.add(cachepricesitem);
                } else {
                    RealmSchema rsh = realm.E;
                    rsh.a();
                    pricesManagedList.add(e3_2.c(realm, (e3_2.a_2) rsh.f.a(RealmServiceRate.class), pricesItem, update, cache, flags));
                }
            }
        }

        // A null source link is written as null explicitly through the proxy's setter. A non-null
        // one uses the cached target or a newly created one.
        RealmLedgerAccount salesLedgerAccountObj = newObject.realmGet$salesLedgerAccount();
        if (salesLedgerAccountObj == null) {
            realmObject.realmSet$salesLedgerAccount(null);
        } else {
            // Both ledger-account links are created through w4_2 and both tax-rate links through
            // o4_2, each with its own column info taken from the schema.
            RealmLedgerAccount cachesalesLedgerAccount = (RealmLedgerAccount) cache.get(salesLedgerAccountObj);
            if (cachesalesLedgerAccount != null) {
                realmObject.realmSet$salesLedgerAccount(cachesalesLedgerAccount);
            } else {
                RealmSchema rsh = realm.E;
                rsh.a();
                realmObject.realmSet$salesLedgerAccount(w4_2.c(realm, (w4_2.a_2) rsh.f.a(RealmLedgerAccount.class), salesLedgerAccountObj, update, cache, flags));
            }
        }

        RealmTaxRate salesTaxRateObj = newObject.realmGet$salesTaxRate();
        if (salesTaxRateObj == null) {
            realmObject.realmSet$salesTaxRate(null);
        } else {
            RealmTaxRate cachesalesTaxRate = (RealmTaxRate) cache.get(salesTaxRateObj);
            if (cachesalesTaxRate != null) {
                realmObject.realmSet$salesTaxRate(cachesalesTaxRate);
            } else {
                RealmSchema rsh = realm.E;
                rsh.a();
                realmObject.realmSet$salesTaxRate(o4_2.c(realm, (o4_2.a_2) rsh.f.a(RealmTaxRate.class), salesTaxRateObj, update, cache, flags));
            }
        }

        RealmLedgerAccount purchaseLedgerAccountObj = newObject.realmGet$purchaseLedgerAccount();
        if (purchaseLedgerAccountObj == null) {
            realmObject.realmSet$purchaseLedgerAccount(null);
        } else {
            RealmLedgerAccount cachepurchaseLedgerAccount = (RealmLedgerAccount) cache.get(purchaseLedgerAccountObj);
            if (cachepurchaseLedgerAccount != null) {
                realmObject.realmSet$purchaseLedgerAccount(cachepurchaseLedgerAccount);
            } else {
                RealmSchema rsh = realm.E;
                rsh.a();
                realmObject.realmSet$purchaseLedgerAccount(w4_2.c(realm, (w4_2.a_2) rsh.f.a(RealmLedgerAccount.class), purchaseLedgerAccountObj, update, cache, flags));
            }
        }

        RealmTaxRate purchaseTaxRateObj = newObject.realmGet$purchaseTaxRate();
        if (purchaseTaxRateObj == null) {
            realmObject.realmSet$purchaseTaxRate(null);
        } else {
            RealmTaxRate cachepurchaseTaxRate = (RealmTaxRate) cache.get(purchaseTaxRateObj);
            if (cachepurchaseTaxRate != null) {
                realmObject.realmSet$purchaseTaxRate(cachepurchaseTaxRate);
            } else {
                RealmSchema rsh = realm.E;
                rsh.a();
                realmObject.realmSet$purchaseTaxRate(o4_2.c(realm, (o4_2.a_2) rsh.f.a(RealmTaxRate.class), purchaseTaxRateObj, update, cache, flags));
            }
        }
        // Returns the new proxy, which is also the value now cached for newObject.
        return realmObject;
    }

    /**
     * Rewrites the existing row behind realmObject with every value from newObject in one
     * OsObjectBuilder, and returns realmObject itself. List items and links not in the cache are
     * created through e3_2.c, w4_2.c and o4_2.c with update forced to true, whatever flag
     * copyOrUpdate received.
     */
    private static RealmService update(Realm realm, a_2 columnInfo, RealmService realmObject, RealmService newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.E.j(RealmService.class), flags);
        // The id is written too. It equals the value copyOrUpdate used to find this row.
        builder.r(columnInfo.idIndex, newObject.realmGet$id());
        builder.h(columnInfo.syncIndex, newObject.realmGet$sync());
        builder.b(columnInfo.creationDateIndex, newObject.realmGet$creationDate());
        builder.b(columnInfo.updateDateIndex, newObject.realmGet$updateDate());
        builder.r(columnInfo.updatedAtIndex, newObject.realmGet$updatedAt());
        builder.r(columnInfo.codeIndex, newObject.realmGet$code());
        builder.r(columnInfo.descriptionIndex, newObject.realmGet$description());
        // Columns are added in schema order, with prices and the links mixed in among the scalars.
        RealmList<RealmServiceRate> pricesRealmList = newObject.realmGet$prices();
        if (pricesRealmList != null) {
            // Items are collected in a new RealmList and handed to the builder with q in one step.
            RealmList<RealmServiceRate> pricesManagedCopy = new RealmList<RealmServiceRate>();
            for (int i = 0; i < pricesRealmList.size(); i++) {
                RealmServiceRate pricesItem = pricesRealmList.get(i);
                RealmServiceRate cachepricesitem = (RealmServiceRate) cache.get(pricesItem);
                if (cachepricesitem != null) {
                    pricesManagedCopy.add(cachepricesitem);
                } else {
                    RealmSchema rsh = realm.E;
                    rsh.a();
                    pricesManagedCopy.add(e3_2.c(realm, (e3_2.a_2) rsh.f.a(RealmServiceRate.class), pricesItem, true, cache, flags));
                }
            }
            builder.q(columnInfo.pricesIndex, pricesManagedCopy);
        } else {
            // A null source list is passed to c0_2.a with the builder and the column, instead of a
            // list.
            c0_2.a(builder, columnInfo.pricesIndex);
        }
        builder.d(columnInfo.costPriceIndex, newObject.realmGet$costPrice());
        RealmLedgerAccount salesLedgerAccountObj = newObject.realmGet$salesLedgerAccount();
        if (salesLedgerAccountObj == null) {
            // A null link is recorded as a null entry through the builder's native handle w.
            OsObjectBuilder.nativeAddNull(builder.w, columnInfo.salesLedgerAccountIndex);
        } else {
            RealmLedgerAccount cachesalesLedgerAccount = (RealmLedgerAccount) cache.get(salesLedgerAccountObj);
            if (cachesalesLedgerAccount != null) {
                builder.p(columnInfo.salesLedgerAccountIndex, cachesalesLedgerAccount);
            } else {
                RealmSchema rsh = realm.E;
                rsh.a();
                builder.p(columnInfo.salesLedgerAccountIndex, w4_2.c(realm, (w4_2.a_2) rsh.f.a(RealmLedgerAccount.class), salesLedgerAccountObj, true, cache, flags));
            }
        }
        RealmTaxRate salesTaxRateObj = newObject.realmGet$salesTaxRate();
        if (salesTaxRateObj == null) {
            OsObjectBuilder.nativeAddNull(builder.w, columnInfo.salesTaxRateIndex);
        } else {
            RealmTaxRate cachesalesTaxRate = (RealmTaxRate) cache.get(salesTaxRateObj);
            if (cachesalesTaxRate != null) {
                builder.p(columnInfo.salesTaxRateIndex, cachesalesTaxRate);
            } else {
                RealmSchema rsh = realm.E;
                rsh.a();
                builder.p(columnInfo.salesTaxRateIndex, o4_2.c(realm, (o4_2.a_2) rsh.f.a(RealmTaxRate.class), salesTaxRateObj, true, cache, flags));
            }
        }
        builder.a(columnInfo.activeIndex, newObject.realmGet$active());
        builder.r(columnInfo.notesIndex, newObject.realmGet$notes());
        RealmLedgerAccount purchaseLedgerAccountObj = newObject.realmGet$purchaseLedgerAccount();
        if (purchaseLedgerAccountObj == null) {
            OsObjectBuilder.nativeAddNull(builder.w, columnInfo.purchaseLedgerAccountIndex);
        } else {
            RealmLedgerAccount cachepurchaseLedgerAccount = (RealmLedgerAccount) cache.get(purchaseLedgerAccountObj);
            if (cachepurchaseLedgerAccount != null) {
                builder.p(columnInfo.purchaseLedgerAccountIndex, cachepurchaseLedgerAccount);
            } else {
                RealmSchema rsh = realm.E;
                rsh.a();
                builder.p(columnInfo.purchaseLedgerAccountIndex, w4_2.c(realm, (w4_2.a_2) rsh.f.a(RealmLedgerAccount.class), purchaseLedgerAccountObj, true, cache, flags));
            }
        }
        RealmTaxRate purchaseTaxRateObj = newObject.realmGet$purchaseTaxRate();
        if (purchaseTaxRateObj == null) {
            OsObjectBuilder.nativeAddNull(builder.w, columnInfo.purchaseTaxRateIndex);
        } else {
            RealmTaxRate cachepurchaseTaxRate = (RealmTaxRate) cache.get(purchaseTaxRateObj);
            if (cachepurchaseTaxRate != null) {
                builder.p(columnInfo.purchaseTaxRateIndex, cachepurchaseTaxRate);
            } else {
                RealmSchema rsh = realm.E;
                rsh.a();
                builder.p(columnInfo.purchaseTaxRateIndex, o4_2.c(realm, (o4_2.a_2) rsh.f.a(RealmTaxRate.class), purchaseTaxRateObj, true, cache, flags));
            }
        }
        builder.a(columnInfo.usedOnRecurringInvoiceIndex, newObject.realmGet$usedOnRecurringInvoice());
        builder.a(columnInfo.deletableIndex, newObject.realmGet$deletable());
        builder.a(columnInfo.ossServiceIndex, newObject.realmGet$ossService());
        // The builder is finished with B() only after every column has been added. The method
        // returns the same realmObject it was given, not a new proxy.
        builder.B();
        return realmObject;
    }

    /**
     * Builds an unmanaged RealmService from a managed one, following prices and the links down to
     * at most maxDepth levels. cache maps each source to its copy and the depth at which that copy
     * was made. Returns null once currentDepth is greater than maxDepth.
     */
    public static RealmService createDetachedCopy(RealmService realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at depth 0 still copies the scalars, while a call at depth 1
        // returns null.
        if (currentDepth > maxDepth) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmService unmanagedObject;
        // On a first visit, a new instance is recorded at currentDepth before its fields are
        // filled, so a cycle back to this object finds it in the cache.
        if (cachedObject == null) {
            unmanagedObject = new RealmService();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RealmService) cachedObject.b;
            } else {
                // A copy made deeper than the current level is refilled in place and its recorded
                // depth lowered. For example, with maxDepth 2, an object first reached at depth 2
                // gets null prices; reaching it again at depth 0 refills it with prices copied at
                // depth 1.
                unmanagedObject = (RealmService) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
        unmanagedObject.realmSet$creationDate(realmObject.realmGet$creationDate());
        unmanagedObject.realmSet$updateDate(realmObject.realmGet$updateDate());
        unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
        unmanagedObject.realmSet$code(realmObject.realmGet$code());
        unmanagedObject.realmSet$description(realmObject.realmGet$description());

        // Deep copy of prices
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$prices(null);
        } else {
            RealmList<RealmServiceRate> managedpricesList = realmObject.realmGet$prices();
            RealmList<RealmServiceRate> unmanagedpricesList = new RealmList<RealmServiceRate>();
            // The empty list is attached before it is filled. Each item is copied by e3_2.d one
            // level deeper, sharing the same cache.
            unmanagedObject.realmSet$prices(unmanagedpricesList);
            int nextDepth = currentDepth + 1;
            int size = managedpricesList.size();
            for (int i = 0; i < size; i++) {
                RealmServiceRate item = e3_2.d(managedpricesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpricesList.add(item);
            }
        }

        // costPrice is a primitive and is copied directly. The links that follow go to w4_2.d and
        // o4_2.d with currentDepth + 1, even when currentDepth already equals maxDepth.
        unmanagedObject.realmSet$costPrice(realmObject.realmGet$costPrice());

        // Deep copy of salesLedgerAccount
        unmanagedObject.realmSet$salesLedgerAccount(w4_2.d(realmObject.realmGet$salesLedgerAccount(), (currentDepth + 1), maxDepth, cache));

        // Deep copy of salesTaxRate
        unmanagedObject.realmSet$salesTaxRate(o4_2.d(realmObject.realmGet$salesTaxRate(), (currentDepth + 1), maxDepth, cache));
        // Scalars after the links are copied as read, and notes may carry null over.
        unmanagedObject.realmSet$active(realmObject.realmGet$active());
        unmanagedObject.realmSet$notes(realmObject.realmGet$notes());

        // Deep copy of purchaseLedgerAccount
        unmanagedObject.realmSet$purchaseLedgerAccount(w4_2.d(realmObject.realmGet$purchaseLedgerAccount(), (currentDepth + 1), maxDepth, cache));

        // Deep copy of purchaseTaxRate
        unmanagedObject.realmSet$purchaseTaxRate(o4_2.d(realmObject.realmGet$purchaseTaxRate(), (currentDepth + 1), maxDepth, cache));
        unmanagedObject.realmSet$usedOnRecurringInvoice(realmObject.realmGet$usedOnRecurringInvoice());
        unmanagedObject.realmSet$deletable(realmObject.realmGet$deletable());
        unmanagedObject.realmSet$ossService(realmObject.realmGet$ossService());
        // The returned instance is the one stored in cache for realmObject, so a repeated source
        // yields this same object.
        return unmanagedObject;
    }

    /**
     * Writes object straight into the RealmService table by row key and returns that key, without
     * creating a proxy. The row is found by id or created, then each remaining column is
     * overwritten: null scalars as nulls, null links as cleared links, and prices as described
     * below.
     */
    public static long insertOrUpdate(Realm realm, RealmService object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only unfrozen proxies whose realm path matches realm's are short-circuited,
            // returning their own row key with nothing written. Frozen proxies and proxies from
            // another path are written field by field.
            if (proxy.b().e != null && proxy.b().e.w.c.equals(realm.w.c)) {
                return proxy.b().c.H();
            }
        }
        Table table = realm.E.j(RealmService.class);
        long tableNativePtr = table.u;
        RealmSchema rsh = realm.E;
        rsh.a();
        // Column indices come from the realm's schema rather than from a caller-supplied a_2.
        a_2 columnInfo = (a_2) rsh.f.a(RealmService.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        // A null id skips the search, so rowIndex stays -1 and createRowWithPrimaryKey is called
        // with null.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A row is created only when the search found nothing; otherwise the found row is
        // overwritten.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The key is stored before any list or link is written, so it is already in the map when
        // the map is passed to e3_2.e, w4_2.e and o4_2.e.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
        Date realmGet$creationDate = object.realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
        }
        Date realmGet$updateDate = object.realmGet$updateDate();
        if (realmGet$updateDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateIndex, rowIndex, realmGet$updateDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateDateIndex, rowIndex, false);
        }
        String realmGet$updatedAt = object.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
        }
        String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }

        // The OsList is bound to the row through table.l(rowIndex) and the prices column.
        OsList pricesOsList = new OsList(table.l(rowIndex), columnInfo.pricesIndex);
        RealmList<RealmServiceRate> pricesList = object.realmGet$prices();
        // Same choice as realmSet$prices. An equal length overwrites slots in place through
        // b0_2.a, while any other length, or a null list, empties the list first and then appends
        // each item's row key.
        if (pricesList != null && pricesList.size() == pricesOsList.c()) {
            int objectCount = pricesList.size();
            // The update part is empty; i advances only by the value b0_2.a returns.
            for (int i = 0; i < objectCount; ) {
                RealmServiceRate pricesItem = pricesList.get(i);
                // An item already in cache reuses its row key. Otherwise e3_2.e writes the item
                // and returns the key used here.
                Long cacheItemIndexpricesItem = cache.get(pricesItem);
                if (cacheItemIndexpricesItem == null) {
                    cacheItemIndexpricesItem = e3_2.e(realm, pricesItem, cache);
                }
                // b0_2.a stores the row key at position i and returns the next index
                i = b0_2.a(cacheItemIndexpricesItem, pricesOsList, i, i, 1);
            }
        } else {
            // With a null list, the stored list ends up empty.
            OsList.nativeRemoveAll(pricesOsList.u);
            if (pricesList != null) {
                for (RealmServiceRate pricesItem : pricesList) {
                    Long cacheItemIndexpricesItem = cache.get(pricesItem);
                    if (cacheItemIndexpricesItem == null) {
                        cacheItemIndexpricesItem = e3_2.e(realm, pricesItem, cache);
                    }
                    OsList.nativeAddRow(pricesOsList.u, cacheItemIndexpricesItem);
                }
            }
        }
        // Primitive columns are written without a null branch.
        Table.nativeSetDouble(tableNativePtr, columnInfo.costPriceIndex, rowIndex, object.realmGet$costPrice(), false);
        // Each link takes its target's row key, taken from cache or written by w4_2.e or o4_2.e.
        RealmLedgerAccount salesLedgerAccountObj = object.realmGet$salesLedgerAccount();
        if (salesLedgerAccountObj != null) {
            Long cacheItemIndexsalesLedgerAccount = cache.get(salesLedgerAccountObj);
            if (cacheItemIndexsalesLedgerAccount == null) {
                cacheItemIndexsalesLedgerAccount = w4_2.e(realm, salesLedgerAccountObj, cache);
            }
            // The target's row key becomes the link value, with false as the last argument, like
            // every native write here.
            Table.nativeSetLink(tableNativePtr, columnInfo.salesLedgerAccountIndex, rowIndex, cacheItemIndexsalesLedgerAccount, false);
        } else {
            // A null source link clears the column instead of leaving the old link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.salesLedgerAccountIndex, rowIndex);
        }
        RealmTaxRate salesTaxRateObj = object.realmGet$salesTaxRate();
        if (salesTaxRateObj != null) {
            Long cacheItemIndexsalesTaxRate = cache.get(salesTaxRateObj);
            if (cacheItemIndexsalesTaxRate == null) {
                cacheItemIndexsalesTaxRate = o4_2.e(realm, salesTaxRateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.salesTaxRateIndex, rowIndex, cacheItemIndexsalesTaxRate, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.salesTaxRateIndex, rowIndex);
        }
        // Booleans are written as read; the same holds for the last three columns.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, object.realmGet$active(), false);
        String realmGet$notes = object.realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
        }
        RealmLedgerAccount purchaseLedgerAccountObj = object.realmGet$purchaseLedgerAccount();
        if (purchaseLedgerAccountObj != null) {
            Long cacheItemIndexpurchaseLedgerAccount = cache.get(purchaseLedgerAccountObj);
            if (cacheItemIndexpurchaseLedgerAccount == null) {
                cacheItemIndexpurchaseLedgerAccount = w4_2.e(realm, purchaseLedgerAccountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.purchaseLedgerAccountIndex, rowIndex, cacheItemIndexpurchaseLedgerAccount, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.purchaseLedgerAccountIndex, rowIndex);
        }
        RealmTaxRate purchaseTaxRateObj = object.realmGet$purchaseTaxRate();
        if (purchaseTaxRateObj != null) {
            Long cacheItemIndexpurchaseTaxRate = cache.get(purchaseTaxRateObj);
            if (cacheItemIndexpurchaseTaxRate == null) {
                cacheItemIndexpurchaseTaxRate = o4_2.e(realm, purchaseTaxRateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.purchaseTaxRateIndex, rowIndex, cacheItemIndexpurchaseTaxRate, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.purchaseTaxRateIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.usedOnRecurringInvoiceIndex, rowIndex, object.realmGet$usedOnRecurringInvoice(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deletableIndex, rowIndex, object.realmGet$deletable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ossServiceIndex, rowIndex, object.realmGet$ossService(), false);
        // The returned key is the same value stored in cache for object.
        return rowIndex;
    }

    /**
     * Repeats the single-object write for each element of objects, sharing one table handle and
     * one a_2 taken from the schema before the loop. Elements already in cache are skipped, so an
     * object repeated in the iterator, or one already written by a nested call, is written only
     * once. Nothing is returned; the row keys are left in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.E.j(RealmService.class);
        long tableNativePtr = table.u;
        RealmSchema rsh = realm.E;
        rsh.a();
        a_2 columnInfo = (a_2) rsh.f.a(RealmService.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmService object = null;
        while (objects.hasNext()) {
            object = (RealmService) objects.next();
            // Uses containsKey, so any earlier entry counts, including one put there by a nested
            // write for a link target.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // Same-path proxies only record their row key and move on to the next element.
                    if (proxy.b().e != null && proxy.b().e.w.c.equals(realm.w.c)) {
                        cache.put(object, proxy.b().c.H());
                        continue;
                    }
                }
                // From here the steps match the single-object method, except that table,
                // tableNativePtr and columnInfo are reused across elements.
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Recorded before lists and links, so nested writers receive a map that already
                // holds this row key.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
                Date realmGet$creationDate = object.realmGet$creationDate();
                if (realmGet$creationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
                }
                Date realmGet$updateDate = object.realmGet$updateDate();
                if (realmGet$updateDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateIndex, rowIndex, realmGet$updateDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updateDateIndex, rowIndex, false);
                }
                String realmGet$updatedAt = object.realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
                }
                String realmGet$code = object.realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
                }
                String realmGet$description = object.realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }

                // Same prices handling as the single-object method, run once for each element.
                OsList pricesOsList = new OsList(table.l(rowIndex), columnInfo.pricesIndex);
                RealmList<RealmServiceRate> pricesList = object.realmGet$prices();
                // Equal length overwrites slots in place, and any other length empties and refills
                // the list.
                if (pricesList != null && pricesList.size() == pricesOsList.c()) {
                    int objectCount = pricesList.size();
                    for (int i = 0; i < objectCount; ) {
                        RealmServiceRate pricesItem = pricesList.get(i);
                        Long cacheItemIndexpricesItem = cache.get(pricesItem);
                        if (cacheItemIndexpricesItem == null) {
                            cacheItemIndexpricesItem = e3_2.e(realm, pricesItem, cache);
                        }
                        // b0_2.a stores the row key at position i and returns the next index
                        i = b0_2.a(cacheItemIndexpricesItem, pricesOsList, i, i, 1);
                    }
                } else {
                    // A mismatched length or a null list leaves an emptied list before any row
                    // keys are appended.
                    OsList.nativeRemoveAll(pricesOsList.u);
                    if (pricesList != null) {
                        for (RealmServiceRate pricesItem : pricesList) {
                            Long cacheItemIndexpricesItem = cache.get(pricesItem);
                            if (cacheItemIndexpricesItem == null) {
                                cacheItemIndexpricesItem = e3_2.e(realm, pricesItem, cache);
                            }
                            OsList.nativeAddRow(pricesOsList.u, cacheItemIndexpricesItem);
                        }
                    }
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.costPriceIndex, rowIndex, object.realmGet$costPrice(), false);
                // Links are resolved through cache first, then through w4_2.e or o4_2.e, as in the
                // single-object method.
                RealmLedgerAccount salesLedgerAccountObj = object.realmGet$salesLedgerAccount();
                if (salesLedgerAccountObj != null) {
                    Long cacheItemIndexsalesLedgerAccount = cache.get(salesLedgerAccountObj);
                    if (cacheItemIndexsalesLedgerAccount == null) {
                        cacheItemIndexsalesLedgerAccount = w4_2.e(realm, salesLedgerAccountObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.salesLedgerAccountIndex, rowIndex, cacheItemIndexsalesLedgerAccount, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.salesLedgerAccountIndex, rowIndex);
                }
                RealmTaxRate salesTaxRateObj = object.realmGet$salesTaxRate();
                if (salesTaxRateObj != null) {
                    Long cacheItemIndexsalesTaxRate = cache.get(salesTaxRateObj);
                    if (cacheItemIndexsalesTaxRate == null) {
                        cacheItemIndexsalesTaxRate = o4_2.e(realm, salesTaxRateObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.salesTaxRateIndex, rowIndex, cacheItemIndexsalesTaxRate, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.salesTaxRateIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, object.realmGet$active(), false);
                String realmGet$notes = object.realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
                }
                RealmLedgerAccount purchaseLedgerAccountObj = object.realmGet$purchaseLedgerAccount();
                if (purchaseLedgerAccountObj != null) {
                    Long cacheItemIndexpurchaseLedgerAccount = cache.get(purchaseLedgerAccountObj);
                    if (cacheItemIndexpurchaseLedgerAccount == null) {
                        cacheItemIndexpurchaseLedgerAccount = w4_2.e(realm, purchaseLedgerAccountObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.purchaseLedgerAccountIndex, rowIndex, cacheItemIndexpurchaseLedgerAccount, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.purchaseLedgerAccountIndex, rowIndex);
                }
                RealmTaxRate purchaseTaxRateObj = object.realmGet$purchaseTaxRate();
                if (purchaseTaxRateObj != null) {
                    Long cacheItemIndexpurchaseTaxRate = cache.get(purchaseTaxRateObj);
                    if (cacheItemIndexpurchaseTaxRate == null) {
                        cacheItemIndexpurchaseTaxRate = o4_2.e(realm, purchaseTaxRateObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.purchaseTaxRateIndex, rowIndex, cacheItemIndexpurchaseTaxRate, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.purchaseTaxRateIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.usedOnRecurringInvoiceIndex, rowIndex, object.realmGet$usedOnRecurringInvoice(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deletableIndex, rowIndex, object.realmGet$deletable(), false);
                // The last column written for an element; the loop then moves to the next one.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ossServiceIndex, rowIndex, object.realmGet$ossService(), false);
            }
        }
    }

    /**
     * Returns the fixed text Invalid object, before any getter runs, when RealmObject.isValid is
     * false. Otherwise it lists each field as {name:value}, where prices show only their size and
     * links only their type name or null, so linked objects are never expanded.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // The validity check comes first, so no getter is called on an invalid row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmService = proxy[");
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
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prices:");
        // Calls realmGet$prices(), which also fills pricesCache on the first call. A list of 3
        // prints as RealmList<RealmServiceRate>[3].
        stringBuilder.append("RealmList<RealmServiceRate>[").append(realmGet$prices().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{costPrice:");
        stringBuilder.append(realmGet$costPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salesLedgerAccount:");
        // Links print as the fixed type name when set and as null otherwise.
        stringBuilder.append(realmGet$salesLedgerAccount() != null ? "RealmLedgerAccount" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salesTaxRate:");
        stringBuilder.append(realmGet$salesTaxRate() != null ? "RealmTaxRate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        // notes is read twice when it is not null: once for the test and once for the value.
        stringBuilder.append(realmGet$notes() != null ? realmGet$notes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchaseLedgerAccount:");
        stringBuilder.append(realmGet$purchaseLedgerAccount() != null ? "RealmLedgerAccount" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchaseTaxRate:");
        stringBuilder.append(realmGet$purchaseTaxRate() != null ? "RealmTaxRate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usedOnRecurringInvoice:");
        stringBuilder.append(realmGet$usedOnRecurringInvoice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deletable:");
        stringBuilder.append(realmGet$deletable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ossService:");
        stringBuilder.append(realmGet$ossService());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the proxyState field as is, which is null until a() has run.
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and row key with the 17/31 scheme. The row key is folded
     * to 32 bits by XORing its halves, so a key of 5 contributes 5 and 4294967297 (2^32 + 1)
     * contributes 0.
     */
    @Override
    @SuppressWarnings("cast")
    public int hashCode() {
        String realmName = proxyState.e.w.c;
        String tableName = proxyState.c.f().j();
        long rowIndex = proxyState.c.H();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Right-shifting by 32 brings the high half down, so keys that differ only above bit 31
        // still change the hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share class, realm path, the D() value of their realms, the
     * realm version ID, table name and row key. hashCode uses a subset of these (path, table name
     * and row key), so equal proxies always hash alike, while the same row read at two versions is
     * unequal but hashes the same.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        // An exact class comparison, so a plain RealmService or any other subclass is never equal
        // to an i3_2.
        if (i3_2.class != o.getClass()) return false;

        i3_2 aRealmService = (i3_2) o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aRealmService.proxyState.e;
        String path = realm.w.c;
        String otherPath = otherRealm.w.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // D() is compared before the version IDs, so realms that differ in D() are found unequal
        // without reading their versions.
        if (realm.D() != otherRealm.D()) return false;
        // getVersionID results are compared with equals, so both realms must be at the same
        // version for the proxies to match.
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) return false;

        String tableName = proxyState.c.f().j();
        String otherTableName = aRealmService.proxyState.c.f().j();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // The row key comes last, after realm and table have matched, so equal keys in different
        // tables never make two proxies equal.
        if (proxyState.c.H() != aRealmService.proxyState.c.H()) return false;

        return true;
    }
}

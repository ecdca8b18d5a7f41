/*
 * Realm proxy for the RealmLedgerAccount model: it binds an instance to one database row and sends
 * every field read and write to that row instead of the Java fields. The static block describes
 * the 17-field table once, and the nested a_2 turns those field names into column keys that every
 * accessor uses through the field u. Before each `new w4_2()`, the static copy method fills the
 * thread-local BaseRealm.D context with realm, row, column info and exclude list, and a() copies
 * that context into the proxy state v. The static methods c, e, f and d copy an object into a
 * realm, insert one object, insert many objects, and make a detached copy. Each one calls y4_2 for
 * the linked RealmLedgerAccountType and shares a cache map so that linked objects are handled
 * once.
 */
package io.realm;

import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount;
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccountType;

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

/**
 * Subclasses the model and overrides every realmGet$/realmSet$ accessor, so code that holds a
 * plain RealmLedgerAccount reference reaches the row when the instance is actually this proxy.
 */
public class w4_2 extends RealmLedgerAccount implements RealmObjectProxy {

    /**
     * Table description built once in the static block; its field list must stay in step with a_2
     * and with every builder and native call below.
     */
    public static final OsObjectSchemaInfo w;

    /**
     * Column keys for this object's table, taken from the context in a(); every getter and setter
     * indexes the row with one of its fields.
     */
    public w4_2.a_2 u;
    /**
     * Per-instance proxy state; it stays null until a() runs, and a() uses that null to know
     * whether it has already run.
     */
    public ProxyState<RealmLedgerAccount> v;

    static {
        // The 17 passed here equals the number of field calls that follow (16 plain fields plus
        // one link); a_2 passes the same count to its superclass, so adding a field means changing
        // both.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("",
                "RealmLedgerAccount", false, 17, 0);
        // id is the only field declared with its first flag set, and the copy and insert methods
        // all treat its column (a_2.e) as the primary key they search by.
        builder.b("", "id", RealmFieldType.STRING, true, false, true);
        builder.b("", "sync", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "creationDate", RealmFieldType.DATE, false, false, true);
        builder.b("", "updateDate", RealmFieldType.DATE, false, false, true);
        // type is the only field added through the link form; it points at the
        // RealmLedgerAccountType table, which is why every copy path hands that field to y4_2.
        builder.a("", "type", RealmFieldType.OBJECT, "RealmLedgerAccountType");
        builder.b("", "nominalCode", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "label", RealmFieldType.STRING, false, false, true);
        builder.b("", "visibleMoneyIn", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "visibleMoneyOut", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "visibleSalesInvoices", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "taxCodeId", RealmFieldType.STRING, false, false, true);
        builder.b("", "fixedTaxRate", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "visiblePurchases", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "visibleScopes", RealmFieldType.STRING, false, false, true);
        builder.b("", "cisMaterials", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "cisLabour", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "taxRecoverable", RealmFieldType.BOOLEAN, false, false, true);
        w = builder.c();
    }

    /**
     * Only called after the caller has filled BaseRealm.D's context (see c()), because a() reads
     * the realm, row and column info from that context; if a() has not run first, v is still null
     * here.
     */
    public w4_2() {
        // The proxy state was injected by the model's constructor; construction ends here.
        v.c();
    }

    /**
     * Holds one column key per persisted field, looked up by name, so the accessors never search
     * for a column by its string at call time.
     */
    @SuppressWarnings("unused")
    public static final class a_2 extends ColumnInfo {
        /**
         * Field-to-column map, from the constructor: e id, f sync, g creationDate, h updateDate, i
         * type, j nominalCode, k label, l visibleMoneyIn, m visibleMoneyOut, n
         * visibleSalesInvoices, o taxCodeId, p fixedTaxRate, q visiblePurchases, r visibleScopes,
         * s cisMaterials, t cisLabour, u taxRecoverable.
         */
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

        /**
         * Fetches the RealmLedgerAccount entry from the given schema and records the key of each
         * column by its field name, in the same order as the static schema block.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(17, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmLedgerAccount");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("sync", "sync", objectSchemaInfo);
            this.g = addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            this.h = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.i = addColumnDetails("type", "type", objectSchemaInfo);
            this.j = addColumnDetails("nominalCode", "nominalCode", objectSchemaInfo);
            this.k = addColumnDetails("label", "label", objectSchemaInfo);
            this.l = addColumnDetails("visibleMoneyIn", "visibleMoneyIn", objectSchemaInfo);
            this.m = addColumnDetails("visibleMoneyOut", "visibleMoneyOut", objectSchemaInfo);
            this.n = addColumnDetails("visibleSalesInvoices", "visibleSalesInvoices", objectSchemaInfo);
            this.o = addColumnDetails("taxCodeId", "taxCodeId", objectSchemaInfo);
            this.p = addColumnDetails("fixedTaxRate", "fixedTaxRate", objectSchemaInfo);
            this.q = addColumnDetails("visiblePurchases", "visiblePurchases", objectSchemaInfo);
            this.r = addColumnDetails("visibleScopes", "visibleScopes", objectSchemaInfo);
            this.s = addColumnDetails("cisMaterials", "cisMaterials", objectSchemaInfo);
            this.t = addColumnDetails("cisLabour", "cisLabour", objectSchemaInfo);
            this.u = addColumnDetails("taxRecoverable", "taxRecoverable", objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final w4_2.a_2 src2 = (w4_2.a_2) src;
            final w4_2.a_2 dst2 = (w4_2.a_2) dst;
            dst2.e = src2.e;
            dst2.f = src2.f;
            dst2.g = src2.g;
            dst2.h = src2.h;
            dst2.i = src2.i;
            dst2.j = src2.j;
            dst2.k = src2.k;
            dst2.l = src2.l;
            dst2.m = src2.m;
            dst2.n = src2.n;
            dst2.o = src2.o;
            dst2.p = src2.p;
            dst2.q = src2.q;
            dst2.r = src2.r;
            dst2.s = src2.s;
            dst2.t = src2.t;
            dst2.u = src2.u;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void a() {
        if (this.v != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        this.u = (w4_2.a_2) context.c;
        this.v = new ProxyState<RealmLedgerAccount>(this);
        v.e = context.a;
        v.c = context.b;
        v.f = context.d;
        v.g = context.e;
    }

    /**
     * Every getter follows one pattern: call d() on the owning realm v.e, then read the column
     * whose key comes from u on the bound row v.c.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        v.e.d();
        return v.c.z(u.e);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$sync() {
        v.e.d();
        return (int) v.c.l(u.f);
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$creationDate() {
        v.e.d();
        return v.c.p(u.g);
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$updateDate() {
        v.e.d();
        return v.c.p(u.h);
    }

    /**
     * Returns null when the row's check on column i reports true; otherwise it asks the realm for
     * a RealmLedgerAccountType object using the value the row gives for that column, passing an
     * empty exclude list.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmLedgerAccountType realmGet$type() {
        v.e.d();
        if (v.c.t(u.i)) {
            return null;
        }
        return v.e.q(RealmLedgerAccountType.class, v.c.x(u.i), false, Collections.<String>emptyList());
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$nominalCode() {
        v.e.d();
        return (int) v.c.l(u.j);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$label() {
        v.e.d();
        return v.c.z(u.k);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$visibleMoneyIn() {
        v.e.d();
        return v.c.k(u.l);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$visibleMoneyOut() {
        v.e.d();
        return v.c.k(u.m);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$visibleSalesInvoices() {
        v.e.d();
        return v.c.k(u.n);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$taxCodeId() {
        v.e.d();
        return v.c.z(u.o);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$fixedTaxRate() {
        v.e.d();
        return v.c.k(u.p);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$visiblePurchases() {
        v.e.d();
        return v.c.k(u.q);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$visibleScopes() {
        v.e.d();
        return v.c.z(u.r);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$cisMaterials() {
        v.e.d();
        return v.c.k(u.s);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$cisLabour() {
        v.e.d();
        return v.c.k(u.t);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$taxRecoverable() {
        v.e.d();
        return v.c.k(u.u);
    }

    /**
     * There is no write path for id. Outside construction any call throws, and during construction
     * the call has no effect, so the key is fixed by whoever creates the row (OsObjectBuilder in
     * c(), createRowWithPrimaryKey in e() and f()).
     */
    @Override
    public void realmSet$id(String value) {
        // While under construction the default value of the primary key is ignored.
        if (!v.b) {
            throw n0_2.a(v.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Setter pattern shared by the scalar fields: when v.b is false, write straight to the bound
     * row after calling d(); while v.b is set, write through the row's table only if v.f is set,
     * and otherwise drop the value.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$sync(int value) {
        if (!v.b) {
            v.e.d();
            v.c.o(u.f, value);
            return;
        }

        if (v.f) {
            Row row = v.c;
            row.f().u(u.f, row.H(), value, true);
        }
    }

    /**
     * Dates are non-nullable here: a null argument throws IllegalArgumentException on both paths
     * before anything is written, so the row keeps its old value.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$creationDate(Date value) {
        if (!v.b) {
            v.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            v.c.C(u.g, value);
            return;
        }

        if (v.f) {
            Row row = v.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            row.f().r(u.g, row.H(), value, true);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$updateDate(Date value) {
        if (!v.b) {
            v.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            v.c.C(u.h, value);
            return;
        }

        if (v.f) {
            Row row = v.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            row.f().r(u.h, row.H(), value, true);
        }
    }

    /**
     * Unlike the scalar setters, this one must also deal with a linked object that may not belong
     * to this realm yet, so both paths pass the value through ProxyState.a before storing its row
     * index.
     */
    @Override
    public void realmSet$type(RealmLedgerAccountType value) {
        ProxyState<RealmLedgerAccount> proxyState = this.v;
        final BaseRealm baseRealm = proxyState.e;
        final Realm realm = (Realm) baseRealm;
        if (!proxyState.b) {
            baseRealm.d();
            // Outside construction, a null argument clears the link column; it does not throw,
            // because type is the one optional field.
            if (value == null) {
                this.v.c.r(u.i);
                return;
            }

            this.v.a(value);
            // Stores the link as the linked proxy's row index, read through its own proxy state;
            // the cast means the value must already be a proxy on this path.
            this.v.c.m(u.i, ((RealmObjectProxy) value).b().c.H());
            return;
        }

        if (proxyState.f) {
            // Returns without writing when "type" is in the exclude list the context supplied,
            // leaving the link as it is.
            if (proxyState.g.contains("type")) {
                return;
            }
            // A plain, unmanaged RealmLedgerAccountType cannot be linked as it is, so it is passed
            // to realm.W and the object returned there is linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W((RealmLedgerAccountType) value);
            }

            final ProxyState<RealmLedgerAccount> currentState = this.v;
            final Row row = currentState.c;
            if (value == null) {
                row.r(u.i);
            } else {
                currentState.a(value);
                // Sets the link through the table, addressed by this object's row index, pointing
                // at the linked object's row index.
                row.f().t(u.i, row.H(), ((RealmObjectProxy) value).b().c.H(), true);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$nominalCode(int value) {
        if (!v.b) {
            v.e.d();
            v.c.o(u.j, value);
            return;
        }

        if (v.f) {
            Row row = v.c;
            row.f().u(u.j, row.H(), value, true);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$label(String value) {
        if (!v.b) {
            v.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'label' to null.");
            }
            v.c.e(u.k, value);
            return;
        }

        if (v.f) {
            Row row = v.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'label' to null.");
            }
            row.f().w(u.k, row.H(), value, true);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$visibleMoneyIn(boolean value) {
        if (!v.b) {
            v.e.d();
            v.c.g(u.l, value);
            return;
        }

        if (v.f) {
            Row row = v.c;
            row.f().q(u.l, row.H(), value, true);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$visibleMoneyOut(boolean value) {
        if (!v.b) {
            v.e.d();
            v.c.g(u.m, value);
            return;
        }

        if (v.f) {
            Row row = v.c;
            row.f().q(u.m, row.H(), value, true);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$visibleSalesInvoices(boolean value) {
        if (!v.b) {
            v.e.d();
            v.c.g(u.n, value);
            return;
        }

        if (v.f) {
            Row row = v.c;
            row.f().q(u.n, row.H(), value, true);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$taxCodeId(String value) {
        if (!v.b) {
            v.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taxCodeId' to null.");
            }
            v.c.e(u.o, value);
            return;
        }

        if (v.f) {
            Row row = v.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taxCodeId' to null.");
            }
            row.f().w(u.o, row.H(), value, true);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$fixedTaxRate(boolean value) {
        if (!v.b) {
            v.e.d();
            v.c.g(u.p, value);
            return;
        }

        if (v.f) {
            Row row = v.c;
            row.f().q(u.p, row.H(), value, true);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$visiblePurchases(boolean value) {
        if (!v.b) {
            v.e.d();
            v.c.g(u.q, value);
            return;
        }

        if (v.f) {
            Row row = v.c;
            row.f().q(u.q, row.H(), value, true);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$visibleScopes(String value) {
        if (!v.b) {
            v.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'visibleScopes' to null.");
            }
            v.c.e(u.r, value);
            return;
        }

        if (v.f) {
            Row row = v.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'visibleScopes' to null.");
            }
            row.f().w(u.r, row.H(), value, true);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$cisMaterials(boolean value) {
        if (!v.b) {
            v.e.d();
            v.c.g(u.s, value);
            return;
        }

        if (v.f) {
            Row row = v.c;
            row.f().q(u.s, row.H(), value, true);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$cisLabour(boolean value) {
        if (!v.b) {
            v.e.d();
            v.c.g(u.t, value);
            return;
        }

        if (v.f) {
            Row row = v.c;
            row.f().q(u.t, row.H(), value, true);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$taxRecoverable(boolean value) {
        if (!v.b) {
            v.e.d();
            v.c.g(u.u, value);
            return;
        }

        if (v.f) {
            Row row = v.c;
            row.f().q(u.u, row.H(), value, true);
        }
    }

    /**
     * Exposes the proxy state so the static methods and equals can reach another proxy's realm and
     * row through the RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> b() {
        return v;
    }

    /**
     * Copies an object into the realm, or updates the row that shares its id when update is true,
     * and returns the managed proxy. The cache maps source objects to proxies already produced in
     * this call tree, so an object reached twice through links is copied once.
     */
    @SuppressWarnings("all")
    public static RealmLedgerAccount c(Realm realm, w4_2.a_2 columnInfo, RealmLedgerAccount object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Short-cut for objects that are already live proxies: when they live in a realm with the
        // same path (w.c), the object itself is returned and nothing is copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy existingVal = (RealmObjectProxy) object;
            if (existingVal.b().e != null) {
                final BaseRealm otherRealm = existingVal.b().e;
                // Realms whose v values differ are refused, with the error naming other threads.
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.w.c.equals(realm.w.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        // A source object already handled earlier in this copy is answered from the cache, which
        // also stops a loop of links from recursing forever.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmLedgerAccount) cachedRealmObject;
        }

        RealmLedgerAccount realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.E.j(RealmLedgerAccount.class);
            long pkColumnIndex = columnInfo.e;
            // Looks the id up in the primary-key column; -1 means no row has it, so the method
            // falls back to inserting a new row.
            long rowIndex = table.b(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The context is filled just before `new w4_2()` so that a() can pick the realm,
                // row and column info up from it; objectContext.a() sits in finally so it runs
                // even if construction throws.
                try {
                    UncheckedRow row = table.l(rowIndex);
                    List<String> excludeFields = Collections.<String>emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new w4_2();
                    // Caching the proxy before the fields and the link are written means a link
                    // that leads back to this object finds the cached proxy instead of starting a
                    // second copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Update path: every field, including the link, is set on a builder for the table, and B()
        // then writes them all. The method returns the proxy made above for the row that was
        // found.
        if (canUpdate) {
            Table table = realm.E.j(RealmLedgerAccount.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.r(columnInfo.e, object.realmGet$id());
            builder.h(columnInfo.f, object.realmGet$sync());
            builder.b(columnInfo.g, object.realmGet$creationDate());
            builder.b(columnInfo.h, object.realmGet$updateDate());
            RealmLedgerAccountType typeObj = object.realmGet$type();
            if (typeObj == null) {
                OsObjectBuilder.nativeAddNull(builder.w, columnInfo.i);
            } else {
                // A linked type already copied in this call is reused from the cache; otherwise
                // y4_2.c copies it, always with update set to true on this path.
                RealmLedgerAccountType typeCache = (RealmLedgerAccountType) cache.get(typeObj);
                if (typeCache != null) {
                    builder.p(columnInfo.i, typeCache);
                } else {
                    RealmSchema schema = realm.E;
                    schema.a();
                    builder.p(columnInfo.i, y4_2.c(realm, (y4_2.a_2) schema.f.a(RealmLedgerAccountType.class), typeObj, true, cache, flags));
                }
            }
            builder.h(columnInfo.j, object.realmGet$nominalCode());
            builder.r(columnInfo.k, object.realmGet$label());
            builder.a(columnInfo.l, object.realmGet$visibleMoneyIn());
            builder.a(columnInfo.m, object.realmGet$visibleMoneyOut());
            builder.a(columnInfo.n, object.realmGet$visibleSalesInvoices());
            builder.r(columnInfo.o, object.realmGet$taxCodeId());
            builder.a(columnInfo.p, object.realmGet$fixedTaxRate());
            builder.a(columnInfo.q, object.realmGet$visiblePurchases());
            builder.r(columnInfo.r, object.realmGet$visibleScopes());
            builder.a(columnInfo.s, object.realmGet$cisMaterials());
            builder.a(columnInfo.t, object.realmGet$cisLabour());
            builder.a(columnInfo.u, object.realmGet$taxRecoverable());
            builder.B();
        } else {
            // Insert path: the cache is checked once more before a new row is built.
            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                realmObject = (RealmLedgerAccount) cachedObject;
            } else {
                Table table = realm.E.j(RealmLedgerAccount.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.r(columnInfo.e, object.realmGet$id());
                builder.h(columnInfo.f, object.realmGet$sync());
                builder.b(columnInfo.g, object.realmGet$creationDate());
                builder.b(columnInfo.h, object.realmGet$updateDate());
                builder.h(columnInfo.j, object.realmGet$nominalCode());
                builder.r(columnInfo.k, object.realmGet$label());
                builder.a(columnInfo.l, object.realmGet$visibleMoneyIn());
                builder.a(columnInfo.m, object.realmGet$visibleMoneyOut());
                builder.a(columnInfo.n, object.realmGet$visibleSalesInvoices());
                builder.r(columnInfo.o, object.realmGet$taxCodeId());
                builder.a(columnInfo.p, object.realmGet$fixedTaxRate());
                builder.a(columnInfo.q, object.realmGet$visiblePurchases());
                builder.r(columnInfo.r, object.realmGet$visibleScopes());
                builder.a(columnInfo.s, object.realmGet$cisMaterials());
                builder.a(columnInfo.t, object.realmGet$cisLabour());
                builder.a(columnInfo.u, object.realmGet$taxRecoverable());
                // The builder sets every field except type, and t() returns the new row; the link
                // is set afterwards through the proxy, once this object has a row and a cache
                // entry.
                UncheckedRow row = builder.t();

                // Same context handshake as above, but the column info comes from the realm's
                // schema rather than from the columnInfo argument.
                BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
                RealmSchema schema = realm.E;
                schema.a();
                ColumnInfo newColumnInfo = schema.f.a(RealmLedgerAccount.class);
                List<String> excludeFields = Collections.<String>emptyList();
                newContext.a = realm;
                newContext.b = row;
                newContext.c = newColumnInfo;
                newContext.d = false;
                newContext.e = excludeFields;
                w4_2 proxy = new w4_2();
                realmObject = proxy;
                // Here objectContext.a() is called right after construction and not in a finally
                // block, so an exception from the constructor would skip it.
                newContext.a();
                cache.put(object, proxy);

                // Setting the link through proxy.realmSet$type runs that setter's
                // outside-construction path: null clears the column, and a cached or freshly
                // copied type is linked by row index.
                RealmLedgerAccountType typeObj = object.realmGet$type();
                if (typeObj == null) {
                    proxy.realmSet$type(null);
                } else {
                    RealmLedgerAccountType typeCache = (RealmLedgerAccountType) cache.get(typeObj);
                    if (typeCache != null) {
                        proxy.realmSet$type(typeCache);
                    } else {
                        RealmSchema typeSchema = realm.E;
                        typeSchema.a();
                        // Unlike the update path, this recursive copy passes the caller's update
                        // flag, so an update call whose id was not found still updates any linked
                        // type that already exists.
                        proxy.realmSet$type(y4_2.c(realm, (y4_2.a_2) typeSchema.f.a(RealmLedgerAccountType.class), typeObj, update, cache, flags));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Writes one object into the table with the native setters and no proxy, and returns its row
     * index. A row with the same id is reused, so the fields are overwritten; cache records the
     * row index for each written object.
     */
    public static long e(Realm realm, RealmLedgerAccount object, Map<RealmModel,Long> cache) {
        // An unfrozen proxy already living in a realm with this path is not written again; its
        // current row index is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).b().e != null && ((RealmObjectProxy) object).b().e.w.c.equals(realm.w.c)) {
            return ((RealmObjectProxy) object).b().c.H();
        }
        Table table = realm.E.j(RealmLedgerAccount.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.E;
        schema.a();
        w4_2.a_2 columnInfo = (w4_2.a_2) schema.f.a(RealmLedgerAccount.class);
        long primaryKeyColumnIndex = columnInfo.e;
        java.lang.String value = object.realmGet$id();
        // Starts at -1, the "not found" value, so a null id skips the search and goes straight to
        // row creation.
        long rowIndex = -1L;
        if (value != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, value);
        }
        if (rowIndex == -1L) {
            // Creates the row with the id set at creation, which is why the field writes below
            // never touch column e.
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, value);
        }
        // Recorded before the link is followed, so a RealmLedgerAccountType whose insert leads
        // back here finds this row in the cache.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sync(), false);
        java.util.Date realmGet$creationDate = object.realmGet$creationDate();
        // The null branches write a null into the column; the setters above refuse null for the
        // same fields, so only this bulk path can reach them.
        if (realmGet$creationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.g, rowIndex, realmGet$creationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        java.util.Date realmGet$updateDate = object.realmGet$updateDate();
        if (realmGet$updateDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, rowIndex, realmGet$updateDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }

        RealmLedgerAccountType typeObj = object.realmGet$type();
        if (typeObj != null) {
            Long cacheItemIndextype = cache.get(typeObj);
            if (cacheItemIndextype == null) {
                // A type not yet in the cache is inserted by y4_2.e, which returns its row index;
                // that index is then stored as the link.
                cacheItemIndextype = y4_2.e(realm, typeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.i, rowIndex, cacheItemIndextype, false);
        } else {
            // A null type clears any link an earlier write may have left on a reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.i, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$nominalCode(), false);
        java.lang.String realmGet$label = object.realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$visibleMoneyIn(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$visibleMoneyOut(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$visibleSalesInvoices(), false);
        java.lang.String realmGet$taxCodeId = object.realmGet$taxCodeId();
        if (realmGet$taxCodeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$taxCodeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$fixedTaxRate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$visiblePurchases(), false);
        java.lang.String realmGet$visibleScopes = object.realmGet$visibleScopes();
        if (realmGet$visibleScopes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$visibleScopes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, object.realmGet$cisMaterials(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.t, rowIndex, object.realmGet$cisLabour(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, object.realmGet$taxRecoverable(), false);
        // The index returned is the one just written, whether the row was found by id or newly
        // created.
        return rowIndex;
    }

    /**
     * Bulk form of e(): walks the iterator once and writes each object the same way, sharing one
     * table handle and one set of column keys for the whole batch.
     */
    public static void f(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.E.j(RealmLedgerAccount.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.E;
        schema.a();
        w4_2.a_2 columnInfo = (w4_2.a_2) schema.f.a(RealmLedgerAccount.class);
        long primaryKeyColumnIndex = columnInfo.e;
        RealmLedgerAccount object = null;
        while (objects.hasNext()) {
            object = (RealmLedgerAccount) objects.next();
            // Objects already in the cache, including ones written as links of earlier items, are
            // skipped.
            if(!cache.containsKey(object)) {
                // A live proxy in a realm with the same path only has its existing row index
                // recorded; it is not written again.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).b().e != null && ((RealmObjectProxy) object).b().e.w.c.equals(realm.w.c)) {
                    cache.put(object, ((RealmObjectProxy) object).b().c.H());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
                }
                // As in e(), the row is cached before the link is followed, so a type that points
                // back here finds this row instead of inserting it again.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sync(), false);
                java.util.Date realmGet$creationDate = object.realmGet$creationDate();
                if (realmGet$creationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.g, rowIndex, realmGet$creationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                java.util.Date realmGet$updateDate = object.realmGet$updateDate();
                if (realmGet$updateDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, rowIndex, realmGet$updateDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }

                RealmLedgerAccountType typeObj = object.realmGet$type();
                if (typeObj != null) {
                    Long cacheItemIndextype = cache.get(typeObj);
                    if (cacheItemIndextype == null) {
                        cacheItemIndextype = y4_2.e(realm, typeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.i, rowIndex, cacheItemIndextype, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.i, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$nominalCode(), false);
                java.lang.String realmGet$label = object.realmGet$label();
                if (realmGet$label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$label, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$visibleMoneyIn(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$visibleMoneyOut(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$visibleSalesInvoices(), false);
                java.lang.String realmGet$taxCodeId = object.realmGet$taxCodeId();
                if (realmGet$taxCodeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$taxCodeId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$fixedTaxRate(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$visiblePurchases(), false);
                java.lang.String realmGet$visibleScopes = object.realmGet$visibleScopes();
                if (realmGet$visibleScopes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$visibleScopes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, object.realmGet$cisMaterials(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.t, rowIndex, object.realmGet$cisLabour(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, object.realmGet$taxRecoverable(), false);
            }
        }
    }

    /**
     * Builds a plain, unmanaged RealmLedgerAccount holding the proxy's values, following the type
     * link up to maxDepth. With currentDepth 0 and maxDepth 0 the account is copied, but the type
     * call runs at depth 1, which is more than 0, so the copy's type is null.
     */
    @SuppressWarnings("all")
    public static RealmLedgerAccount d(RealmLedgerAccount realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returning null for a null input lets the recursive type call pass an absent link
        // straight through.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmLedgerAccount unmanagedObject;
        // The new copy is cached before its fields are filled, so a link cycle that reaches this
        // object again gets the same instance.
        if (cachedObject == null) {
            unmanagedObject = new RealmLedgerAccount();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RealmLedgerAccount)cachedObject.b;
            }
            unmanagedObject = (RealmLedgerAccount)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // These calls go to the plain model's setters, not this proxy's, so copying id here does
        // not hit the exception in the proxy's realmSet$id.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
        unmanagedObject.realmSet$creationDate(realmObject.realmGet$creationDate());
        unmanagedObject.realmSet$updateDate(realmObject.realmGet$updateDate());

        // Deep copy of type
        unmanagedObject.realmSet$type(y4_2.d(realmObject.realmGet$type(), currentDepth + 1, maxDepth, cache));

        unmanagedObject.realmSet$nominalCode(realmObject.realmGet$nominalCode());
        unmanagedObject.realmSet$label(realmObject.realmGet$label());
        unmanagedObject.realmSet$visibleMoneyIn(realmObject.realmGet$visibleMoneyIn());
        unmanagedObject.realmSet$visibleMoneyOut(realmObject.realmGet$visibleMoneyOut());
        unmanagedObject.realmSet$visibleSalesInvoices(realmObject.realmGet$visibleSalesInvoices());
        unmanagedObject.realmSet$taxCodeId(realmObject.realmGet$taxCodeId());
        unmanagedObject.realmSet$fixedTaxRate(realmObject.realmGet$fixedTaxRate());
        unmanagedObject.realmSet$visiblePurchases(realmObject.realmGet$visiblePurchases());
        unmanagedObject.realmSet$visibleScopes(realmObject.realmGet$visibleScopes());
        unmanagedObject.realmSet$cisMaterials(realmObject.realmGet$cisMaterials());
        unmanagedObject.realmSet$cisLabour(realmObject.realmGet$cisLabour());
        unmanagedObject.realmSet$taxRecoverable(realmObject.realmGet$taxRecoverable());
        return unmanagedObject;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table in the same
     * realm file at the same version; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared, not instanceof, so a plain RealmLedgerAccount with the same
        // values never equals a proxy.
        if (o == null || w4_2.class != o.getClass()) return false;
        w4_2 aRealmLedgerAccount = (w4_2)o;
        BaseRealm proxyRealm = v.e;
        BaseRealm otherRealm = aRealmLedgerAccount.v.e;
        String path = proxyRealm.w.c;
        String otherPath = otherRealm.w.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Equality also needs matching D() results and matching version IDs, so two proxies on one
        // row but in realms at different versions are not equal.
        if (proxyRealm.D() != otherRealm.D()) return false;
        if (!proxyRealm.y.getVersionID().equals(otherRealm.y.getVersionID())) return false;
        String tableName = v.c.f().j();
        String otherTableName = aRealmLedgerAccount.v.c.f().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Row indexes are compared last, once path, version and table already match.
        if (v.c.H() != aRealmLedgerAccount.v.c.H()) return false;
        return true;
    }

    /**
     * Hash built from the realm path, table name and row index, the same items equals checks
     * except the version, so objects that equal each other always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = v.e.w.c;
        String tableName = v.c.f().j();
        long rowIndex = v.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves; a row index
        // of 5 has a zero upper half and adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Lists every field in schema order inside "RealmLedgerAccount = proxy[...]"; each value is
     * read through the getters, so it shows the current contents of the row.
     */
    @Override
    public String toString() {
        // Checked first so that no getter runs on a proxy whose row is no longer valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmLedgerAccount = proxy[");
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
        stringBuilder.append("{type:");
        // For the link, only the target class name or "null" is printed, never the linked object's
        // fields.
        stringBuilder.append(realmGet$type() != null ? "RealmLedgerAccountType" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nominalCode:");
        stringBuilder.append(realmGet$nominalCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label:");
        stringBuilder.append(realmGet$label());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visibleMoneyIn:");
        stringBuilder.append(realmGet$visibleMoneyIn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visibleMoneyOut:");
        stringBuilder.append(realmGet$visibleMoneyOut());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visibleSalesInvoices:");
        stringBuilder.append(realmGet$visibleSalesInvoices());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taxCodeId:");
        stringBuilder.append(realmGet$taxCodeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fixedTaxRate:");
        stringBuilder.append(realmGet$fixedTaxRate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visiblePurchases:");
        stringBuilder.append(realmGet$visiblePurchases());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visibleScopes:");
        stringBuilder.append(realmGet$visibleScopes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cisMaterials:");
        stringBuilder.append(realmGet$cisMaterials());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cisLabour:");
        stringBuilder.append(realmGet$cisLabour());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taxRecoverable:");
        stringBuilder.append(realmGet$taxRecoverable());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}

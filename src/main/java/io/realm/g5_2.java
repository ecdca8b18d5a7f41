/*
 * Maps RealmContactAllocation objects onto a Realm table with nine columns: a String primary key
 * id, an int sync, the Strings displayAs, transactionType and date, two Dates, one link to a
 * RealmContact and a list of RealmAllocatedArtefact links. A static block builds the object schema
 * into x, and the nested a_2 holds the column keys that every accessor reads from u. Instance
 * getters and setters go through the ProxyState in v, which a() fills from the BaseRealm.D context
 * that c() prepares just before constructing a proxy. The static c() copies an object into a
 * Realm, either creating it or updating the row with the same id, while d() and e() insert or
 * update by primary key through native table calls without building proxies. All three share an
 * identity cache, so an object reached more than once, even through a cycle, maps to one row.
 */
package io.realm;

import com.zenvonor.accounting.contacts.entities.RealmContact;
import com.zenvonor.accounting.transactions.entities.RealmAllocatedArtefact;
import com.zenvonor.accounting.transactions.payment.entities.RealmContactAllocation;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.StringBuilderHelper;

/**
 * Overrides each realmGet$/realmSet$ accessor of RealmContactAllocation so that reads and writes
 * go to the row held in v.
 */
public class g5_2 extends RealmContactAllocation
        implements RealmObjectProxy {

    /**
     * Object schema built once in the static block, with contact as an object link and
     * allocatedArtefacts as a list link, each naming its target class.
     */
    public static final OsObjectSchemaInfo x;

    /**
     * Column keys for this object's table, assigned in a() from the context and read by every
     * accessor.
     */
    public a_2 u;
    /**
     * Proxy state set by a(); it stays null until then, and once set a() leaves it alone.
     */
    public ProxyState<RealmContactAllocation> v;
    /**
     * Lazily built wrapper for the allocatedArtefacts list, kept so repeated getter calls return
     * the same RealmList instance.
     */
    public RealmList<RealmAllocatedArtefact> w;

    static {
        // The count 9 matches the nine properties added below: seven through builder.b and two
        // link properties through builder.a.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmContactAllocation", false, 9, 0);
        builder.b("", "id", RealmFieldType.STRING, true, false, true);
        builder.b("", "sync", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "displayAs", RealmFieldType.STRING, false, false, true);
        builder.b("", "creationDate", RealmFieldType.DATE, false, false, true);
        builder.b("", "updateDate", RealmFieldType.DATE, false, false, true);
        // transactionType is the only String column registered with flags that differ from the
        // others, and its setter is the only scalar setter that stores null instead of throwing.
        builder.b("", "transactionType", RealmFieldType.STRING, false, true, false);
        builder.b("", "date", RealmFieldType.STRING, false, false, true);
        builder.a("", "contact", RealmFieldType.OBJECT, "RealmContact");
        builder.a("", "allocatedArtefacts", RealmFieldType.LIST, "RealmAllocatedArtefact");
        x = builder.c();
    }

    public g5_2() {
        v.c();
    }

    @Override
    public void a() {
        // The early return means the first call wins: later calls cannot rebind the proxy to
        // another row or column set.
        if (this.v != null) {
            return;
        }
        // This is the context that c() fills just before constructing a proxy; its field c becomes
        // the column keys in u, and its fields a, b, d and e become v.e, v.c, v.f and v.g.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        this.u = (a_2) context.c;
        this.v = new ProxyState<RealmContactAllocation>(this);
        v.e = context.a;
        v.c = context.b;
        v.f = context.d;
        v.g = context.e;
    }

    @Override
    public ProxyState<?> b() {
        return v;
    }

    /**
     * Each getter calls v.e.d() before touching the row, then reads the column whose key is stored
     * in u; id uses u.e.
     */
    @Override
    public String realmGet$id() {
        v.e.d();
        return v.c.z(u.e);
    }

    /**
     * The primary key cannot be reassigned: when v.b is false the call always throws, and when v.b
     * is true it returns without writing anything.
     */
    @Override
    public void realmSet$id(String value) {
        if (!v.b) {
            throw n0_2.a(v.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public int realmGet$sync() {
        v.e.d();
        return (int) v.c.l(u.f);
    }

    /**
     * Setters share one shape: when v.b is true they write only if v.f is true, through the row's
     * table with the row's key and a trailing true; otherwise they call v.e.d() and write through
     * v.c directly.
     */
    @Override
    public void realmSet$sync(int value) {
        if (v.b) {
            if (!v.f) return;
            final Row row = v.c;
            row.f().u(u.f, row.H(), value, true);
        } else {
            v.e.d();
            v.c.o(u.f, value);
        }
    }

    @Override
    public String realmGet$displayAs() {
        v.e.d();
        return v.c.z(u.g);
    }

    /**
     * displayAs is non-nullable, so a null value is rejected in both branches before anything is
     * written, leaving the row unchanged.
     */
    @Override
    public void realmSet$displayAs(String value) {
        if (v.b) {
            if (!v.f) return;
            final Row row = v.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayAs' to null.");
            }
            row.f().w(u.g, row.H(), value, true);
        } else {
            v.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayAs' to null.");
            }
            v.c.e(u.g, value);
        }
    }

    @Override
    public Date realmGet$creationDate() {
        v.e.d();
        return v.c.p(u.h);
    }

    /**
     * Same non-null rule as displayAs: a null Date throws in either branch and nothing is stored.
     */
    @Override
    public void realmSet$creationDate(Date value) {
        if (v.b) {
            if (!v.f) return;
            final Row row = v.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            row.f().r(u.h, row.H(), value, true);
        } else {
            v.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            v.c.C(u.h, value);
        }
    }

    @Override
    public Date realmGet$updateDate() {
        v.e.d();
        return v.c.p(u.i);
    }

    /**
     * updateDate follows the creationDate pattern exactly, with only the column key u.i differing.
     */
    @Override
    public void realmSet$updateDate(Date value) {
        if (v.b) {
            if (!v.f) return;
            final Row row = v.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            row.f().r(u.i, row.H(), value, true);
        } else {
            v.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            v.c.C(u.i, value);
        }
    }

    @Override
    public String realmGet$transactionType() {
        v.e.d();
        return v.c.z(u.j);
    }

    /**
     * transactionType is nullable: null takes a separate call in each branch (v on the table, u on
     * the row) instead of the String write.
     */
    @Override
    public void realmSet$transactionType(String value) {
        if (v.b) {
            if (!v.f) return;
            final Row row = v.c;
            if (value == null) {
                row.f().v(u.j, row.H(), true);
            } else {
                row.f().w(u.j, row.H(), value, true);
            }
        } else {
            v.e.d();
            if (value == null) {
                v.c.u(u.j);
            } else {
                v.c.e(u.j, value);
            }
        }
    }

    @Override
    public String realmGet$date() {
        v.e.d();
        return v.c.z(u.k);
    }

    /**
     * date is kept in a String column rather than a Date column, and like displayAs it refuses
     * null.
     */
    @Override
    public void realmSet$date(String value) {
        if (v.b) {
            if (!v.f) return;
            final Row row = v.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            row.f().w(u.k, row.H(), value, true);
        } else {
            v.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            v.c.e(u.k, value);
        }
    }

    /**
     * Returns null when the test on the link column u.l is true; otherwise it asks the Realm in
     * v.e for a RealmContact at the key read from that column, with no excluded fields.
     */
    @Override
    public RealmContact realmGet$contact() {
        v.e.d();
        if (v.c.t(u.l)) {
            return null;
        }
        return v.e.q(RealmContact.class, v.c.x(u.l), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$contact(RealmContact value) {
        BaseRealm baseRealm = v.e;
        final Realm realm = (Realm) baseRealm;
        if (v.b) {
            if (!v.f) return;
            // Any field listed in v.g is skipped entirely, so an excluded contact is never
            // overwritten through this setter.
            if (v.g.contains("contact")) {
                return;
            }
            // An unmanaged contact is first passed to realm.W, and the returned object is what
            // gets linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W(value);
            }

            final Row row = v.c;
            if (value == null) {
                row.r(u.l);
            } else {
                // v.a(value) runs on the linked object before that object's row key is read and
                // written into the link column.
                v.a(value);
                row.f().t(u.l, row.H(), ((RealmObjectProxy) value).b().c.H(), true);
            }
        } else {
            v.e.d();
            if (value == null) {
                v.c.r(u.l);
            } else {
                v.a(value);
                v.c.m(u.l, ((RealmObjectProxy) value).b().c.H());
            }
        }
    }

    @Override
    public RealmList<RealmAllocatedArtefact> realmGet$allocatedArtefacts() {
        v.e.d();
        // use the cached value if available
        if (w != null) {
            return w;
        } else {
            // The first call wraps the native list of column u.m in a RealmList bound to v.e, and
            // stores the wrapper in w for later calls.
            OsList osList = v.c.n(u.m);
            w = new RealmList<RealmAllocatedArtefact>(RealmAllocatedArtefact.class, osList, v.e);
            return w;
        }
    }

    @Override
    public void realmSet$allocatedArtefacts(RealmList<RealmAllocatedArtefact> value) {
        if (v.b) {
            if (!v.f) return;
            if (v.g.contains("allocatedArtefacts")) {
                return;
            }
            // The incoming list is rebuilt only when v.b is true and value.z0() is false. Null and
            // managed items are kept as they are, and any other item is replaced by realm.W's
            // result, so the caller's own list is not modified.
            if (value != null && !value.z0()) {
                final Realm realm = (Realm) this.v.e;
                RealmList<RealmAllocatedArtefact> original = value;
                value = new RealmList<RealmAllocatedArtefact>();
                for (RealmAllocatedArtefact item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W(item));
                    }
                }
            }
        }

        // Both setter branches reach this point, and the native list of u.m is then brought in
        // line with value.
        v.e.d();
        OsList osList = v.c.n(u.m);
        // Equal sizes take the in-place path, where p1_2.a's return value advances i because the
        // loop has no increment. For example, 3 incoming items against 3 stored ones stay here,
        // while 2 against 3 go to the else branch.
        if (value != null && value.size() == osList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                this.v.a(linkedObject);
                Row row = ((RealmObjectProxy) linkedObject).b().c;
                i = p1_2.a(row, osList, i, i, 1);
            }
        } else {
            // A size mismatch or a null value empties the native list first. Null then leaves it
            // empty; otherwise each item's row is appended in order, so an item repeated in value
            // is stored twice.
            OsList.nativeRemoveAll(osList.u);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                this.v.a(linkedObject);
                Row row = ((RealmObjectProxy) linkedObject).b().c;
                OsList.nativeAddRow(osList.u, row.H());
            }
        }
    }

    /**
     * Copies object into realm and returns the managed result, updating the row with the same id
     * when update is true and such a row exists. The cache maps each source object to its proxy,
     * so an object reached more than once, including through cycles, is copied only once.
     */
    public static RealmContactAllocation c(Realm realm, a_2 columnInfo, RealmContactAllocation object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A non-frozen proxy already in a Realm with the same path is returned unchanged. One
        // whose Realm's v differs from realm.v throws, and frozen objects always go through the
        // copy below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e != null) {
                BaseRealm realm2 = proxy.b().e;
                if (realm2.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm2.w.c.equals(realm.w.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmContactAllocation) cachedRealmObject;
        }

        RealmContactAllocation realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.E.j(RealmContactAllocation.class);
            // Looks up the row whose id equals the object's id; a result of -1 means no such row
            // exists, and the call falls back to creating a new object.
            long rowIndex = table.b(columnInfo.e, object.realmGet$id());
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.l(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // The context is filled before the constructor so that a() can bind the new
                    // proxy to the found row with these column keys, no excluded fields and d set
                    // to false; objectContext.a() runs in finally even if construction throws.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    g5_2 proxyObject = new g5_2();
                    realmObject = proxyObject;
                    // Caching the proxy before copying links lets a link back to this object
                    // resolve to this proxy instead of recursing.
                    cache.put(object, proxyObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        OsObjectBuilder builder;
        if (canUpdate) {
            Table table = realm.E.j(RealmContactAllocation.class);
            builder = new OsObjectBuilder(table, flags);
            // Every column, changed or not, is passed to the builder under its key from
            // columnInfo, and builder.B() is called only after the contact and the list have been
            // resolved.
            builder.r(columnInfo.e, object.realmGet$id());
            builder.h(columnInfo.f, object.realmGet$sync());
            builder.r(columnInfo.g, object.realmGet$displayAs());
            builder.b(columnInfo.h, object.realmGet$creationDate());
            builder.b(columnInfo.i, object.realmGet$updateDate());
            builder.r(columnInfo.j, object.realmGet$transactionType());
            builder.r(columnInfo.k, object.realmGet$date());

            RealmContact contactObj = object.realmGet$contact();
            if (contactObj == null) {
                // A null contact is added to the builder as a null value for the link column
                // rather than being skipped.
                OsObjectBuilder.nativeAddNull(builder.w, columnInfo.l);
            } else {
                RealmContact cacheContact = (RealmContact) cache.get(contactObj);
                if (cacheContact != null) {
                    builder.p(columnInfo.l, cacheContact);
                } else {
                    RealmSchema schema = realm.E;
                    schema.a();
                    // Contacts not yet in the cache are copied through f1_2.c with update passed
                    // as a literal true, whereas the create branch passes the caller's update
                    // flag.
                    builder.p(columnInfo.l, f1_2.c(realm, (f1_2.a_2) schema.f.a(RealmContact.class), contactObj, true, cache, flags));
                }
            }

            RealmList<RealmAllocatedArtefact> allocatedArtefactsList = object.realmGet$allocatedArtefacts();
            if (allocatedArtefactsList != null) {
                RealmList<RealmAllocatedArtefact> allocatedArtefactsManagedCopy = new RealmList<RealmAllocatedArtefact>();
                for (int i = 0; i < allocatedArtefactsList.size(); i++) {
                    RealmAllocatedArtefact allocatedArtefactsItem = allocatedArtefactsList.get(i);
                    RealmAllocatedArtefact cacheallocatedArtefacts = (RealmAllocatedArtefact) cache.get(allocatedArtefactsItem);
                    if (cacheallocatedArtefacts != null) {
                        allocatedArtefactsManagedCopy.add(cacheallocatedArtefacts);
                    } else {
                        RealmSchema schema = realm.E;
                        schema.a();
                        allocatedArtefactsManagedCopy.add(u4_2.c(realm, (u4_2.a_2) schema.f.a(RealmAllocatedArtefact.class), allocatedArtefactsItem, true, cache, flags));
                    }
                }
                // The resolved list goes to the builder through builder.q, and a null source list
                // goes to c0_2.a instead.
                builder.q(columnInfo.m, allocatedArtefactsManagedCopy);
            } else {
                c0_2.a(builder, columnInfo.m);
            }

            builder.B();
        } else {
            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                realmObject = (RealmContactAllocation) cachedObject;
            } else {
                Table table = realm.E.j(RealmContactAllocation.class);
                builder = new OsObjectBuilder(table, flags);
                builder.r(columnInfo.e, object.realmGet$id());
                builder.h(columnInfo.f, object.realmGet$sync());
                builder.r(columnInfo.g, object.realmGet$displayAs());
                builder.b(columnInfo.h, object.realmGet$creationDate());
                builder.b(columnInfo.i, object.realmGet$updateDate());
                builder.r(columnInfo.j, object.realmGet$transactionType());
                builder.r(columnInfo.k, object.realmGet$date());
                // The row is created from the seven scalar columns only. Links are set afterwards
                // through the new proxy's setters, which need the row to exist first.
                UncheckedRow row = builder.t();

                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
                RealmSchema schema = realm.E;
                schema.a();
                ColumnInfo columnInfo2 = schema.f.a(RealmContactAllocation.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = columnInfo2;
                newObjectContext.d = false;
                newObjectContext.e = excludeFields;
                g5_2 proxyRealmObject = new g5_2();
                realmObject = proxyRealmObject;
                newObjectContext.a();
                // The proxy is cached before its links are copied, so a contact or artefact that
                // points back here receives this proxy from the cache.
                cache.put(object, proxyRealmObject);

                RealmContact contactObj = object.realmGet$contact();
                if (contactObj == null) {
                    proxyRealmObject.realmSet$contact(null);
                } else {
                    RealmContact cacheContact = (RealmContact) cache.get(contactObj);
                    if (cacheContact != null) {
                        proxyRealmObject.realmSet$contact(cacheContact);
                    } else {
                        RealmSchema contactSchema = realm.E;
                        contactSchema.a();
                        proxyRealmObject.realmSet$contact(f1_2.c(realm, (f1_2.a_2) contactSchema.f.a(RealmContact.class), contactObj, update, cache, flags));
                    }
                }

                RealmList<RealmAllocatedArtefact> allocatedArtefactsList = object.realmGet$allocatedArtefacts();
                if (allocatedArtefactsList != null) {
                    // The proxy's own managed list is cleared and refilled, so copied items go
                    // straight into it rather than through realmSet$allocatedArtefacts.
                    RealmList<RealmAllocatedArtefact> allocatedArtefactsManagedCopy = proxyRealmObject.realmGet$allocatedArtefacts();
                    allocatedArtefactsManagedCopy.clear();
                    for (int i = 0; i < allocatedArtefactsList.size(); i++) {
                        RealmAllocatedArtefact allocatedArtefactsItem = allocatedArtefactsList.get(i);
                        RealmAllocatedArtefact cacheallocatedArtefacts = (RealmAllocatedArtefact) cache.get(allocatedArtefactsItem);
                        if (cacheallocatedArtefacts != null) {
                            allocatedArtefactsManagedCopy.add(cacheallocatedArtefacts);
                        } else {
                            RealmSchema artefactSchema = realm.E;
                            artefactSchema.a();
                            allocatedArtefactsManagedCopy.add(u4_2.c(realm, (u4_2.a_2) artefactSchema.f.a(RealmAllocatedArtefact.class), allocatedArtefactsItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Inserts or updates object by its id without creating proxies and returns its row key. A
     * non-frozen proxy already in a Realm with this path returns its own row key, and nothing is
     * written.
     */
    public static long d(Realm realm, RealmContactAllocation object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e != null && proxy.b().e.w.c.equals(realm.w.c)) {
                return proxy.b().c.H();
            }
        }
        Table table = realm.E.j(RealmContactAllocation.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.E;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(RealmContactAllocation.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long objKey;
        // A null id skips the lookup, so objKey stays -1 and a row is created with a null primary
        // key.
        if (primaryKeyValue != null) {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        } else {
            objKey = -1L;
        }
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is cached before setColumns runs, so links that lead back to this object reuse
        // it instead of looping.
        cache.put(object, objKey);
        setColumns(realm, table, tableNativePtr, columnInfo, object, objKey, cache);
        return objKey;
    }

    /**
     * Batch form of d(): the table, its native pointer and the column info are resolved once,
     * objects already in the cache are skipped, and proxies already in this Realm only record
     * their existing key.
     */
    public static void e(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.E.j(RealmContactAllocation.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.E;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(RealmContactAllocation.class);
        long pkColumnKey = columnInfo.e;
        while (objects.hasNext()) {
            RealmContactAllocation object = (RealmContactAllocation) objects.next();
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
            long objKey;
            if (primaryKeyValue != null) {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            } else {
                objKey = -1L;
            }
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, objKey);
            setColumns(realm, table, tableNativePtr, columnInfo, object, objKey, cache);
        }
    }

    // Writes every non-key column of the given row, shared by both insert-or-update paths
    private static void setColumns(Realm realm, Table table, long tableNativePtr, a_2 columnInfo, RealmContactAllocation object, long objKey, Map<RealmModel, Long> cache) {
        // sync is written unconditionally; every other scalar column checks for null and writes an
        // explicit null when the value is missing.
        Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$sync(), false);
        String displayAsValue = object.realmGet$displayAs();
        if (displayAsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, displayAsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
        }
        Date creationDateValue = object.realmGet$creationDate();
        if (creationDateValue != null) {
            // Dates are stored as getTime() milliseconds since the epoch; for example, new Date(0)
            // writes 0.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, objKey, creationDateValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
        }
        Date updateDateValue = object.realmGet$updateDate();
        if (updateDateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.i, objKey, updateDateValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
        }
        String transactionTypeValue = object.realmGet$transactionType();
        if (transactionTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, transactionTypeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, objKey, false);
        }
        String dateValue = object.realmGet$date();
        if (dateValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, dateValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, objKey, false);
        }
        RealmContact contactObj = object.realmGet$contact();
        // A contact already in the cache reuses its key; otherwise f1_2.e supplies the key that
        // becomes the link. A null contact nullifies the link.
        if (contactObj != null) {
            Long cachecontact = cache.get(contactObj);
            if (cachecontact == null) {
                cachecontact = f1_2.e(realm, contactObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.l, objKey, cachecontact, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.l, objKey);
        }

        // Follows the same size rule as realmSet$allocatedArtefacts: equal lengths let b0_2.a walk
        // the positions and return the next index, and any other case clears the native list and
        // appends each item's key in order.
        OsList allocatedArtefactsOsList = new OsList(table.l(objKey), columnInfo.m);
        RealmList<RealmAllocatedArtefact> allocatedArtefactsList = object.realmGet$allocatedArtefacts();
        if (allocatedArtefactsList != null && allocatedArtefactsList.size() == allocatedArtefactsOsList.c()) {
            int objectCount = allocatedArtefactsList.size();
            for (int i = 0; i < objectCount; ) {
                RealmAllocatedArtefact allocatedArtefactsItem = allocatedArtefactsList.get(i);
                Long cacheItemIndexallocatedArtefacts = cache.get(allocatedArtefactsItem);
                if (cacheItemIndexallocatedArtefacts == null) {
                    cacheItemIndexallocatedArtefacts = u4_2.e(realm, allocatedArtefactsItem, cache);
                }
                i = b0_2.a(cacheItemIndexallocatedArtefacts, allocatedArtefactsOsList, i, i, 1);
            }
        } else {
            OsList.nativeRemoveAll(allocatedArtefactsOsList.u);
            if (allocatedArtefactsList != null) {
                for (RealmAllocatedArtefact allocatedArtefactsItem : allocatedArtefactsList) {
                    Long cacheItemIndexallocatedArtefacts = cache.get(allocatedArtefactsItem);
                    if (cacheItemIndexallocatedArtefacts == null) {
                        cacheItemIndexallocatedArtefacts = u4_2.e(realm, allocatedArtefactsItem, cache);
                    }
                    OsList.nativeAddRow(allocatedArtefactsOsList.u, cacheItemIndexallocatedArtefacts);
                }
            }
        }
    }

    /**
     * Two proxies are equal only when they share the Realm path, the same D() result, the same
     * version ID from y, the same table name and the same row key, so the same row seen at two
     * versions is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || g5_2.class != o.getClass()) return false;
        g5_2 aRealmContactAllocation = (g5_2) o;

        BaseRealm realm = v.e;
        BaseRealm otherRealm = aRealmContactAllocation.v.e;
        String path = realm.w.c;
        String otherPath = otherRealm.w.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.D() != otherRealm.D()) return false;
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
            return false;
        }

        String tableName = v.c.f().j();
        String otherTableName = aRealmContactAllocation.v.c.f().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return v.c.H() == aRealmContactAllocation.v.c.H();
    }

    /**
     * Combines the Realm path, table name and row key with the 17/31 scheme. The key is folded to
     * an int by xoring its high and low halves, so key 4294967297 (high 1, low 1) contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = v.e.w.c;
        String tableName = v.c.f().j();
        long objKey = v.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * An invalid object prints only "Invalid object". Otherwise fields print in schema order, with
     * transactionType shown as "null" when absent, contact only as "RealmContact" or "null", and
     * the list as its size, e.g. {allocatedArtefacts:RealmList<RealmAllocatedArtefact>[2]}.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = android.support.v4.media.e_2.a("RealmContactAllocation = proxy[", "{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sync:");
        stringBuilder.append(realmGet$sync());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayAs:");
        stringBuilder.append(realmGet$displayAs());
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
        stringBuilder.append("{transactionType:");
        StringBuilderHelper.appendAll(stringBuilder, realmGet$transactionType() != null ? realmGet$transactionType() : "null", "}", ",", "{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contact:");
        StringBuilderHelper.appendAll(stringBuilder, realmGet$contact() != null ? "RealmContact" : "null", "}", ",", "{allocatedArtefacts:");
        return stringBuilder.append("RealmList<RealmAllocatedArtefact>[").append(realmGet$allocatedArtefacts().size())
                .append("]").append("}").append("]").toString();
    }

    /**
     * Holds one column key per property, fields e through m in schema order. The constructor looks
     * each one up by name in the RealmContactAllocation schema, and b copies all nine from one
     * instance to another.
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

        public a_2(OsSchemaInfo schemaInfo) {
            // 9 is the number of keys registered below.
            super(9, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmContactAllocation");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("sync", "sync", objectSchemaInfo);
            this.g = addColumnDetails("displayAs", "displayAs", objectSchemaInfo);
            this.h = addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            this.i = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.j = addColumnDetails("transactionType", "transactionType", objectSchemaInfo);
            this.k = addColumnDetails("date", "date", objectSchemaInfo);
            this.l = addColumnDetails("contact", "contact", objectSchemaInfo);
            this.m = addColumnDetails("allocatedArtefacts", "allocatedArtefacts", objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to a_2, so passing any other ColumnInfo subclass throws
            // ClassCastException.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
        }
    }
}

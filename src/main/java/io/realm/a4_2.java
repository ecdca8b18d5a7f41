/*
 * Proxy class for the RealmPrintStatements model, whose two boolean fields daysOverdue and
 * tableOfBalances are stored as columns of a Realm table. A static block builds the table's schema
 * description, and the nested column info maps each field to its column key. Instance getters and
 * setters read and write the proxy's bound row through its proxy state, which a() fills from the
 * shared context in BaseRealm.D. The static helpers copy an unmanaged object into a Realm (c),
 * insert rows for one object or many (e, f), and build a detached copy limited by depth (d).
 */
package io.realm;

import com.zenvonor.accounting.settings.entities.RealmPrintStatements;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class a4_2 extends RealmPrintStatements
        implements RealmObjectProxy {

    /**
     * Schema for the "RealmPrintStatements" table, built once when the class loads and shared by
     * every instance.
     */
    public static final OsObjectSchemaInfo w;
    /**
     * Column keys for this proxy, taken from the context in a(); the getters and setters read e
     * and f from it.
     */
    public a_2 u;
    /**
     * Holds the realm, row and construction flags; stays null until a() runs, and every accessor
     * dereferences it.
     */
    public ProxyState<RealmPrintStatements> v;

    static {
        // Two persisted boolean properties and no computed ones; the array order gives the
        // property order in the schema.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.BOOLEAN;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("daysOverdue", "", Property.a(type, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("tableOfBalances", "", Property.a(type, true), false, false);
        // The schema is created under the class name "RealmPrintStatements", and both properties
        // are then attached through its native handle info.u.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RealmPrintStatements", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.u, persistedProperties, computedProperties);
        w = info;
    }

    /**
     * Resolves the column key of each field in the live schema: e for daysOverdue and f for
     * tableOfBalances.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 2 matches the number of properties declared in the static block.
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmPrintStatements");
            this.e = a("daysOverdue", "daysOverdue", objectSchemaInfo);
            this.f = a("tableOfBalances", "tableOfBalances", objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    public a4_2() {
        v.c();
    }

    @Override
    public void a() {
        // Returning early means repeated calls keep the first state and never rebind the proxy to
        // a different row.
        if (this.v != null) {
            return;
        }
        // The realm, row, column info and flags are read from the context, which c fills in just
        // before it creates a proxy.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        this.u = (a_2) context.c;
        this.v = new ProxyState<RealmPrintStatements>(this);
        v.e = context.a;
        v.c = context.b;
        v.f = context.d;
        v.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$daysOverdue() {
        // Every read, and every write made outside construction, first calls d() on the owning
        // realm and then uses the column key in u.
        v.e.d();
        return (boolean) v.c.k(u.e);
    }

    @Override
    public void realmSet$daysOverdue(boolean value) {
        if (v.b) {
            // While under construction, only default values are written, directly to the table.
            if (!v.f) { return; }
            final Row row = v.c;
            // The value is written through the table at this row's index, with true as the final
            // argument.
            row.f().q(u.e, row.H(), value, true);
        } else {
            v.e.d();
            // Once construction is over, writes go through the row's setter g with the column key.
            v.c.g(u.e, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$tableOfBalances() {
        v.e.d();
        return (boolean) v.c.k(u.f);
    }

    @Override
    public void realmSet$tableOfBalances(boolean value) {
        if (v.b) {
            // While under construction, only default values are written, directly to the table.
            if (!v.f) { return; }
            final Row row = v.c;
            row.f().q(u.f, row.H(), value, true);
        } else {
            v.e.d();
            v.c.g(u.f, value);
        }
    }

    @Override
    public ProxyState<?> b() { return v; }

    @Override
    public String toString() {
        // An invalid object is never read, so this text is returned instead. A valid one prints,
        // for example, RealmPrintStatements = proxy[{daysOverdue:true},{tableOfBalances:false}].
        if (!RealmObject.isValid(this)) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("RealmPrintStatements = proxy[");
        stringBuilder.append("{daysOverdue:");
        stringBuilder.append(realmGet$daysOverdue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tableOfBalances:");
        stringBuilder.append(realmGet$tableOfBalances());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash mixes the realm path, table name and row index, the same keys that equals
        // compares. For rowIndex 5, the XOR with its upper 32 bits leaves 5.
        String realmName = v.e.w.c;
        String tableName = v.c.f().j();
        long rowIndex = v.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact proxy class, so a subclass or a plain RealmPrintStatements is never
        // equal to it.
        if (a4_2.class != o.getClass()) return false;

        a4_2 aRealmPrintStatements = (a4_2)o;

        final BaseRealm realm = v.e;
        final BaseRealm otherRealm = aRealmPrintStatements.v.e;
        String path = realm.w.c;
        String otherPath = otherRealm.w.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // Both realms must also agree on D() and on version ID, so proxies for the same row at
        // different versions are unequal.
        if (realm.D() != otherRealm.D()) return false;
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) { return false; }

        String tableName = v.c.f().j();
        String otherTableName = aRealmPrintStatements.v.c.f().j();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (v.c.H() != aRealmPrintStatements.v.c.H()) return false;

        return true;
    }

    public static RealmPrintStatements c(Realm realm, a_2 columnInfo, RealmPrintStatements object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, non-frozen proxy from a realm on another thread (its v differs) is rejected,
        // while one from a realm with the same path is returned as it is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e != null) {
                BaseRealm otherRealm = proxy.b().e;
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.w.c.equals(realm.w.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        // The cache maps each source object to its copy, so a source met again during the same
        // copy returns the existing proxy.
        RealmModel result = cache.get(object);
        if (result != null) {
            return (RealmPrintStatements) result;
        } else {
            result = cache.get(object);
            if (result != null) {
                return (RealmPrintStatements) result;
            } else {
                Table table = realm.E.j(RealmPrintStatements.class);
                // The builder collects both boolean values, and t() creates the row with them in
                // one step.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.a(columnInfo.e, object.realmGet$daysOverdue());
                builder.a(columnInfo.f, object.realmGet$tableOfBalances());
                UncheckedRow row = builder.t();

                BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
                k0_2 schema = realm.E;
                schema.a();
                ColumnInfo rowColumnInfo = schema.f.a(RealmPrintStatements.class);
                List<String> excludeFields = Collections.emptyList();
                // These context fields are filled in before the proxy is constructed so that a()
                // can bind it to the new row and this realm.
                context.a = realm;
                context.b = row;
                context.c = rowColumnInfo;
                context.d = false;
                context.e = excludeFields;
                a4_2 realmObjectCopy = new a4_2();
                context.a();
                // The source is cached with its new proxy, so later lookups in c return this copy.
                cache.put(object, realmObjectCopy);
                return realmObjectCopy;
            }
        }
    }

    /**
     * Returns the row index of the object. A proxy already in this realm's path gives back its own
     * row index, and no new row is made.
     */
    public static long e(Realm realm, RealmPrintStatements object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e != null && proxy.b().e.w.c.equals(realm.w.c)) {
                return proxy.b().c.H();
            }
        }
        Table table = realm.E.j(RealmPrintStatements.class);
        long tableNativePtr = table.u;
        k0_2 schema = realm.E;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(RealmPrintStatements.class);
        long rowIndex = OsObject.createRow(table);
        // The new index is cached before the values are written, so the cache holds the object
        // even as its columns are filled.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$daysOverdue(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$tableOfBalances(), false);
        return rowIndex;
    }

    /**
     * Batch form of e. An object already in the cache is skipped, so duplicates in the iterator
     * yield only one row.
     */
    public static void f(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.E.j(RealmPrintStatements.class);
        long tableNativePtr = table.u;
        k0_2 schema = realm.E;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(RealmPrintStatements.class);
        RealmPrintStatements object = null;
        while (objects.hasNext()) {
            object = (RealmPrintStatements) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // A proxy from a realm with the same path only records its existing row index in the
            // cache.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.b().e != null && proxy.b().e.w.c.equals(realm.w.c)) {
                    cache.put(object, proxy.b().c.H());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$daysOverdue(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$tableOfBalances(), false);
        }
    }

    /**
     * Builds an unmanaged copy, and returns null for a null input or when currentDepth exceeds
     * maxDepth. For example, with maxDepth 0, depth 0 is copied and depth 1 gives null.
     */
    public static RealmPrintStatements d(RealmPrintStatements realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmPrintStatements unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmPrintStatements();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at the same or a shallower depth is reused. If the object was cached
            // at depth 3 and is now reached at depth 1, then 1 < 3, so its fields are copied again
            // and its depth becomes 1.
            if (currentDepth >= cachedObject.a) {
                return (RealmPrintStatements)cachedObject.b;
            }
            unmanagedObject = (RealmPrintStatements) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // The copy's setters run on a plain RealmPrintStatements, so the values are read from the
        // managed object and stored in the detached one.
        unmanagedObject.realmSet$daysOverdue(realmObject.realmGet$daysOverdue());
        unmanagedObject.realmSet$tableOfBalances(realmObject.realmGet$tableOfBalances());
        return unmanagedObject;
    }

}

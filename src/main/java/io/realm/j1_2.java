/*
 * Realm proxy for RealmDeductionRate that keeps its two string fields, id and displayedAs, in a
 * table row instead of Java fields. The static block and the nested a_2 column map describe that
 * table, and a proxy binds to a realm, row and column map through the thread-local context
 * io.realm.a_2.D, which c fills just before constructing one. Getters and setters go through the
 * bound row, while c, d, e and f copy objects into a realm, out to unmanaged copies, or insert
 * them by id. hashCode and equals identify a proxy by realm path, table name and row key.
 */
package io.realm;

import com.zenvonor.accounting.contacts.entities.RealmDeductionRate;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class j1_2 extends RealmDeductionRate
    implements io.realm.internal.l_2 {

    /**
     * Holds the column keys for the two fields: e for id and f for displayedAs, each resolved by
     * name in the RealmDeductionRate schema.
     */
    public static final class a_2 extends io.realm.internal.c_2 {
        public long e;
        public long f;

        public a_2(OsSchemaInfo schemaInfo) {
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmDeductionRate");
            this.e = this.a("id", "id", objectSchemaInfo);
            this.f = this.a("displayedAs", "displayedAs", objectSchemaInfo);
        }

        @Override
        public final void b(io.realm.internal.c_2 src, io.realm.internal.c_2 dst) {
            final j1_2.a_2 src1 = (j1_2.a_2) src;
            final j1_2.a_2 dst1 = (j1_2.a_2) dst;
            dst1.e = src1.e;
            dst1.f = src1.f;
        }
    }

    /**
     * Schema built once in the static block and shared by every proxy of this class.
     */
    public static final OsObjectSchemaInfo w;
    /**
     * Column keys this proxy reads and writes with; set in a() together with v.
     */
    public j1_2.a_2 u;
    public t_2<RealmDeductionRate> v;

    static {
        // Two persisted string properties and no computed ones; id is created with a true fourth
        // argument that displayedAs lacks, and the setters below treat id as the primary key.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(type, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("displayedAs", "", Property.a(type, true), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RealmDeductionRate", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.u, persistedProperties, computedProperties);
        w = info;
    }

    public j1_2() {
        v.c();
    }

    @Override
    public void a() {
        // Returns early once v is set, so repeated calls never rebind the proxy to another row.
        if (v != null) {
            return;
        }

        // Takes the realm, row, column map and two flags that c stores in the thread-local context
        // just before it constructs a proxy.
        final io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.D.get();
        this.u = (j1_2.a_2) context.c;
        this.v = new t_2<RealmDeductionRate>(this);
        v.e = context.a;
        v.c = context.b;
        v.f = context.d;
        v.g = context.e;
    }

    @Override
    public String realmGet$id() {
        // Each read first calls d() on the owning realm v.e, then fetches the string from the
        // bound row by the column key in u.e.
        v.e.d();
        return v.c.z(u.e);
    }

    @Override
    public String realmGet$displayedAs() {
        v.e.d();
        return v.c.z(u.f);
    }

    @Override
    public void realmSet$id(String value) {
        // When v.b is set the call is a no-op; otherwise any attempt to change id on a managed
        // proxy throws, because id is the primary key.
        if (v.b) {
            // default value of the primary key is always ignored.
            return;
        }
        throw n0_2.a(v.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$displayedAs(String value) {
        // With v.b set, the value is written only if v.f is also set, and then through the table
        // using the row's key rather than through the row's own setter.
        if (v.b) {
            if (!v.f) {
                return;
            }
            final io.realm.internal.n_2 row = v.c;
            // Null is rejected before anything is written, on this path and on the normal path
            // below.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayedAs' to null.");
            }
            row.f().w(u.f, row.H(), value, true);
            return;
        }
        // The normal path calls d() on the realm, rejects null, then writes through the bound row.
        v.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'displayedAs' to null.");
        }
        v.c.e(u.f, value);
    }

    /**
     * Copies object into realm, or overwrites the row with the same id when update is true, and
     * returns the managed proxy. An unfrozen proxy from a realm on another thread is refused, and
     * one already in a realm with the same path is returned unchanged. cache maps each source
     * object to its result, so an object reached twice is copied only once.
     */
    public static RealmDeductionRate c(v_2 realm, j1_2.a_2 columnInfo, RealmDeductionRate object, boolean update,
        Map<e0_2, io.realm.internal.l_2> cache, Set<l_2> flags) {
        if (object instanceof io.realm.internal.l_2 && !g0_2.isFrozen(object)) {
            io.realm.internal.l_2 proxy = (io.realm.internal.l_2) object;
            if (proxy.b().e != null) {
                final io.realm.a_2 otherRealm = proxy.b().e;
                // Comparing the realms' v fields rejects an object whose realm runs on a different
                // thread, before any row is touched.
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this realm, so no copy is made.
                if (otherRealm.w.c.equals(realm.w.c)) {
                    return object;
                }
            }
        }
        final ThreadLocal objectContexts = io.realm.a_2.D;
        final io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) objectContexts.get();
        io.realm.internal.l_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) return (RealmDeductionRate) cachedRealmObject;

        RealmDeductionRate realmObject = null;
        boolean canUpdate = update;
        // An update needs an existing row with the same id; for example, with update true and an
        // id not in the table, rowIndex is -1, canUpdate turns false, and the else branch below
        // inserts a new row.
        if (canUpdate) {
            Table table = realm.E.j(RealmDeductionRate.class);
            long rowIndex = table.b(columnInfo.e, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.l(rowIndex);
                    List<String> excludeFields = Collections.<String> emptyList();
                    // The context is filled just before new j1_2() so the new proxy binds to this
                    // existing row; the finally block clears it even if construction throws.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new j1_2();
                    ((Map) cache).put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            // write the new values over the existing row
            Table table = realm.E.j(RealmDeductionRate.class);
            // Both columns, including the unchanged id, are rewritten on the existing row, and the
            // builder's B() call applies them.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.r(columnInfo.e, object.realmGet$id());
            builder.r(columnInfo.f, object.realmGet$displayedAs());
            builder.B();
        } else {
            io.realm.internal.l_2 cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (RealmDeductionRate) cachedCopy;
            } else {
                Table table = realm.E.j(RealmDeductionRate.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.r(columnInfo.e, object.realmGet$id());
                builder.r(columnInfo.f, object.realmGet$displayedAs());
                // t() creates the new row holding both values; the proxy is then bound through the
                // same thread-local context, using the column map from the schema instead of the
                // columnInfo argument.
                UncheckedRow row = builder.t();
                io.realm.a_2.b_2 newObjectContext = (io.realm.a_2.b_2) objectContexts.get();
                k0_2 schema = realm.E;
                schema.a();
                io.realm.internal.c_2 newColumnInfo = schema.f.a(RealmDeductionRate.class);
                List<String> excludeFields = Collections.<String> emptyList();
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = newColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = excludeFields;
                realmObject = new j1_2();
                newObjectContext.a();
                ((Map) cache).put(object, realmObject);
            }
        }
        return realmObject;
    }

    @SuppressWarnings("cast")
    public static RealmDeductionRate d(RealmDeductionRate realmObject, int currentDepth, int maxDepth, Map<e0_2, io.realm.internal.l_2.a_2<e0_2>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.l_2.a_2 cachedObject = cache.get(realmObject);
        RealmDeductionRate unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RealmDeductionRate)cachedObject.b;
            } else {
                unmanagedObject = (RealmDeductionRate)cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new RealmDeductionRate();
            cache.put(realmObject, new io.realm.internal.l_2.a_2<>(currentDepth, unmanagedObject));
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$displayedAs(realmObject.realmGet$displayedAs());
        return unmanagedObject;
    }

    /**
     * Writes object into realm keyed by id and returns the row's object key. An unfrozen proxy
     * already in a realm with the same path just returns its own key. Otherwise the row with the
     * same id is found or created, the key is cached against the object, and displayedAs is
     * written, or set to null when it is null.
     */
    public static long e(v_2 realm, RealmDeductionRate object, Map<e0_2, Long> cache) {
        if (object instanceof io.realm.internal.l_2 && !g0_2.isFrozen(object)) {
            io.realm.internal.l_2 proxy = (io.realm.internal.l_2) object;
            if (proxy.b().e != null && proxy.b().e.w.c.equals(realm.w.c)) {
                return proxy.b().c.H();
            }
        }
        Table table = realm.E.j(RealmDeductionRate.class);
        long tableNativePtr = table.u;
        k0_2 schema = realm.E;
        schema.a();
        j1_2.a_2 columnInfo = (j1_2.a_2) schema.f.a(RealmDeductionRate.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long foundKey;
        // A null id skips the search and yields -1, so a new row is created with a null primary
        // key.
        if (primaryKeyValue != null) {
            foundKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        } else {
            foundKey = -1L;
        }
        long objKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue) : foundKey;
        cache.put(object, objKey);
        String displayedAs = object.realmGet$displayedAs();
        if (displayedAs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, displayedAs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of e over an iterator that returns nothing and records each key in cache instead.
     * Objects already in cache are skipped, so an object listed twice is written once, and proxies
     * already in a realm with the same path only have their existing key cached.
     */
    public static void f(v_2 realm, Iterator<? extends e0_2> objects, Map<e0_2, Long> cache) {
        Table table = realm.E.j(RealmDeductionRate.class);
        long tableNativePtr = table.u;
        k0_2 schema = realm.E;
        schema.a();
        j1_2.a_2 columnInfo = (j1_2.a_2) schema.f.a(RealmDeductionRate.class);
        long pkColumnKey = columnInfo.e;
        while (objects.hasNext()) {
            RealmDeductionRate object = (RealmDeductionRate) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof io.realm.internal.l_2 && !g0_2.isFrozen(object)) {
                io.realm.internal.l_2 proxy = (io.realm.internal.l_2) object;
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
            String displayedAs = object.realmGet$displayedAs();
            if (displayedAs != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, displayedAs, false);
                continue;
            }
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that fails the isValid check prints as "Invalid object" without its row being
        // read.
        if (!g0_2.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmDeductionRate = proxy[");
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{displayedAs:");
            stringBuilder.append(realmGet$displayedAs());
            stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public t_2<?> b() {
        return v;
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and row key with the 17/31 scheme, folding the 64-bit
        // key by XOR of its two halves: key 5 contributes 5, while 4294967297 (2^32+1) gives
        // 4294967296, which casts to int 0.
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
        if (o == null || getClass() != o.getClass()) return false;

        j1_2 aRealmDeductionRate = (j1_2)o;

        // Proxies are equal only when they share realm path, D() result, version ID, table name
        // and row key, so the same row seen at two different versions compares unequal.
        io.realm.a_2 realm = v.e;
        io.realm.a_2 otherRealm = aRealmDeductionRate.v.e;
        String path = realm.w.c;
        String otherPath = otherRealm.w.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.D() != otherRealm.D()) return false;
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) return false;

        String tableName = v.c.f().j();
        String otherTableName = aRealmDeductionRate.v.c.f().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (v.c.H() != aRealmDeductionRate.v.c.H()) return false;

        return true;
    }

}

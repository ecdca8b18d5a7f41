/*
 * Binds RealmAccountType objects to rows of a Realm table with five columns (id, sync,
 * creationDate, updateDate, displayAs), where id is the primary key. a_2 looks up the column keys
 * once by name, and each getter or setter reads or writes the bound row using the key held in u
 * and the row and Realm held in v. Instances take their Realm, row and column info in a() from the
 * context returned by io.realm.a_2.D.get(), so c fills that context before each new q0_2(). Static
 * methods copy an object in (c), insert or update rows by id straight on the native table (e for
 * one object, f for many) and build unmanaged copies (d).
 */
package io.realm;

import com.zenvonor.accounting.account.entities.RealmAccountType;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class q0_2 extends RealmAccountType
    implements io.realm.internal.l_2 {

    /**
     * Holds the column keys of the five fields, each looked up by name in the "RealmAccountType"
     * object schema, so accessors never search by name again.
     */
    public static final class a_2 extends io.realm.internal.c_2 {

        public long e;
        public long f;
        public long g;
        public long h;
        public long i;

        public a_2(OsSchemaInfo schemaInfo) {
            // The count passed here, 5, matches the number of column keys looked up below.
            super(5, true);
            OsObjectSchemaInfo info = schemaInfo.a("RealmAccountType");
            // e is the key of the primary-key column id, which c, e and f use to find rows by id.
            this.e = a("id", "id", info);
            this.f = a("sync", "sync", info);
            this.g = a("creationDate", "creationDate", info);
            this.h = a("updateDate", "updateDate", info);
            this.i = a("displayAs", "displayAs", info);
        }

        @SuppressWarnings("ArrayToString")
        @Override
        public final void b(io.realm.internal.c_2 other, io.realm.internal.c_2 dest) {
            // Both arguments must really be a_2 instances, or these casts throw
            // ClassCastException; b copies all five keys from the first into the second.
            final q0_2.a_2 src = (q0_2.a_2) other;
            final q0_2.a_2 dst = (q0_2.a_2) dest;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
        }
    }

    /**
     * u holds the column keys and v the binding state: v.e is the Realm, v.c the row, v.f and v.g
     * the flag and exclude list taken from the context in a().
     */
    public q0_2.a_2 u;
    public t_2<RealmAccountType> v;

    public q0_2() {
        v.c();
    }

    @Override
    public void a() {
        // Binding happens once: after v is set, later calls return at once and keep the first
        // Realm and row.
        if (this.v != null) {
            return;
        }
        final io.realm.a_2.b_2 context =
                (io.realm.a_2.b_2) io.realm.a_2.D.get();
        // The context's column info must be an a_2 for this table, or this cast fails.
        this.u = (q0_2.a_2) context.c;

        v = new t_2<RealmAccountType>(this);
        v.e = context.a;
        v.c = context.b;
        v.f = context.d;
        v.g = context.e;
    }

    @Override
    public t_2<?> b() {
        return v;
    }

    @Override
    public String realmGet$id() {
        v.e.d();

        // Reads the id column of the bound row using the key in u.e; each getter below follows the
        // same pattern with its own key from u.
        return v.c.z(u.e);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$sync() {
        v.e.d();

        // The column is read as a long and narrowed to int, so a stored value outside the int
        // range wraps around.
        return (int) (v.c.l(u.f));
    }

    @Override
    public Date realmGet$creationDate() {
        v.e.d();

        return (java.util.Date) v.c.p(u.g);
    }

    @Override
    public Date realmGet$updateDate() {
        v.e.d();

        return (java.util.Date) v.c.p(u.h);
    }

    @Override
    public String realmGet$displayAs() {
        v.e.d();

        return v.c.z(u.i);
    }

    @Override
    public void realmSet$id(String value) {
        // The call is ignored only when v.b is true; otherwise it always throws, so this setter
        // never rewrites the primary key of a bound row.
        if (v.b) {
            return;
        }

        // The primary key of a managed object can't be changed
        throw n0_2.a(v.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$sync(int value) {
        if (v.b) {

            // With v.b true and v.f false the value is dropped silently; with v.f true it is
            // written through the row's table at the row's index.
            if (!v.f) {
return;
}
            io.realm.internal.n_2 row = v.c;
            row.f().u(u.f, row.H(), value, true);
            return;
        }

        // When v.b is false, the value goes straight to the bound row at key u.f, after calling
        // d() on the Realm as the getters do.
        v.e.d();
        v.c.o(u.f, value);
    }

    @Override
    public void realmSet$creationDate(Date value) {
        if (v.b) {

            if (!v.f) {
return;
}
            io.realm.internal.n_2 row = v.c;
            // Null is rejected in both branches before anything is written, so the row never gets
            // a null creationDate through this setter.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            row.f().r(u.g, row.H(), value, true);
            return;
        }

        v.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
        }
        v.c.C(u.g, value);
    }

    @Override
    public void realmSet$updateDate(Date value) {
        if (v.b) {

            if (!v.f) {
return;
}
            io.realm.internal.n_2 row = v.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            // Same write as creationDate, but at the updateDate key u.h.
            row.f().r(u.h, row.H(), value, true);
            return;
        }

        v.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
        }
        v.c.C(u.h, value);
    }

    @Override
    public void realmSet$displayAs(String value) {
        if (v.b) {

            if (!v.f) {
return;
}
            io.realm.internal.n_2 row = v.c;
            // displayAs is declared non-nullable in the schema below, so null fails here with the
            // same message in either branch.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayAs' to null.");
            }
            row.f().w(u.i, row.H(), value, true);
            return;
        }

        v.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'displayAs' to null.");
        }
        v.c.e(u.i, value);
    }

    public static final OsObjectSchemaInfo w;

    static {
        // Five persisted properties and no computed ones; their order here matches the keys e to i
        // looked up in a_2.
        long[] persistedProperties = new long[5];
        long[] computedProperties = new long[0];
        // Only id passes true as the fourth argument, marking it as the primary key; the other
        // four pass false.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.STRING, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("sync", "", Property.a(RealmFieldType.INTEGER, true), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("creationDate", "", Property.a(RealmFieldType.DATE, true), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("updateDate", "", Property.a(RealmFieldType.DATE, true), false, false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("displayAs", "", Property.a(RealmFieldType.STRING, true), false, false);
        // The schema is registered under the name "RealmAccountType", the same name a_2 uses to
        // look up column keys.
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "RealmAccountType", false, null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.u, persistedProperties, computedProperties);
        w = schemaInfo;
    }

    /**
     * Copies object into realm and returns the bound result. A non-frozen proxy already in a Realm
     * with the same path is returned unchanged; cached objects are reused; with update true an
     * existing row with the same id is overwritten, and otherwise a new row is created.
     */
    public static RealmAccountType c(v_2 realm, q0_2.a_2 columnInfo, RealmAccountType object, boolean update, Map<e0_2, io.realm.internal.l_2> cache, Set<l_2> flags) {
        if (object instanceof io.realm.internal.l_2 && !g0_2.isFrozen(object)) {
            io.realm.internal.l_2 objProxy = (io.realm.internal.l_2) object;
            if (objProxy.b().e != null) {
                io.realm.a_2 otherRealm = objProxy.b().e;
                // A proxy from a Realm whose v differs from this one is refused with an exception
                // instead of being copied.
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal Realm paths mean the object already lives in this Realm, so it is returned
                // unchanged.
                if (otherRealm.w.c.equals(realm.w.c)) {
                    return object;
                }
            }
        }
        final io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) io.realm.a_2.D.get();
        io.realm.internal.l_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmAccountType) cachedRealmObject;
        }

        RealmAccountType realmObject = null;
        if (update) {
            Table table = realm.E.j(RealmAccountType.class);
            long pkColumnIndex = columnInfo.e;
            // A result of -1 means no row has this id. For example, id "x" not in the table gives
            // -1, update turns false and the insert branch runs.
            long rowIndex = table.b(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    UncheckedRow row = table.l(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    // The constructor takes its state from objectContext in a(), so the context
                    // must be filled first; the finally block calls objectContext.a() even if
                    // construction throws.
                    realmObject = new q0_2();
                    ((Map) cache).put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (update) {
            // Overwrite the existing row with all values of the given object
            Table table = realm.E.j(RealmAccountType.class);
            // The builder writes all five values, including id, onto the row that matches the
            // primary key; realmObject is already bound to that row.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.r(columnInfo.e, object.realmGet$id());
            builder.h(columnInfo.f, object.realmGet$sync());
            builder.b(columnInfo.g, object.realmGet$creationDate());
            builder.b(columnInfo.h, object.realmGet$updateDate());
            builder.r(columnInfo.i, object.realmGet$displayAs());
            builder.B();
        } else {
            io.realm.internal.l_2 cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (RealmAccountType) cachedCopy;
            } else {
                Table table = realm.E.j(RealmAccountType.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.r(columnInfo.e, object.realmGet$id());
                builder.h(columnInfo.f, object.realmGet$sync());
                builder.b(columnInfo.g, object.realmGet$creationDate());
                builder.b(columnInfo.h, object.realmGet$updateDate());
                builder.r(columnInfo.i, object.realmGet$displayAs());
                // t() creates the new row from the builder's values; the proxy below is bound to
                // it through copyContext, like the update branch.
                UncheckedRow row = builder.t();
                io.realm.a_2.b_2 copyContext = (io.realm.a_2.b_2) io.realm.a_2.D.get();
                k0_2 schema = realm.E;
                schema.a();
                io.realm.internal.c_2 rowColumnInfo = schema.f.a(RealmAccountType.class);
                List<String> excludeFields = Collections.emptyList();
                copyContext.a = realm;
                copyContext.b = row;
                copyContext.c = rowColumnInfo;
                copyContext.d = false;
                copyContext.e = excludeFields;
                realmObject = new q0_2();
                copyContext.a();
                ((Map) cache).put(object, realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Inserts or updates one object by id and returns its row index. A non-frozen proxy already in
     * this Realm returns its own row index and nothing is written.
     */
    public static long e(v_2 realm, RealmAccountType object, Map<e0_2, Long> cache) {
        if (object instanceof io.realm.internal.l_2 && !g0_2.isFrozen(object)) {
            io.realm.internal.l_2 objProxy = (io.realm.internal.l_2) object;
            if (objProxy.b().e != null && objProxy.b().e.w.c.equals(realm.w.c)) {
                return objProxy.b().c.H();
            }
        }
        Table table = realm.E.j(RealmAccountType.class);
        long tableNativePtr = table.u;
        k0_2 schema = realm.E;
        schema.a();
        q0_2.a_2 columnInfo = (q0_2.a_2) schema.f.a(RealmAccountType.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        // With a null id no search is made and a row is created with a null primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The row index is cached before the columns are written, so callers can map this object
        // to its row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sync(), false);
        java.util.Date realmGet$creationDate = object.realmGet$creationDate();
        if (realmGet$creationDate != null) {
            // Dates are stored as getTime() milliseconds since the epoch, for example 1000 for one
            // second after it. A null date here is written as null, unlike the setters, which
            // throw.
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
        String realmGet$displayAs = object.realmGet$displayAs();
        if (realmGet$displayAs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$displayAs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Same write as e for every object from the iterator, but the table and column info are looked
     * up once for the whole batch and nothing is returned.
     */
    public static void f(v_2 realm, Iterator<? extends e0_2> objects, Map<e0_2, Long> cache) {
        Table table = realm.E.j(RealmAccountType.class);
        long tableNativePtr = table.u;
        k0_2 schema = realm.E;
        schema.a();
        q0_2.a_2 columnInfo = (q0_2.a_2) schema.f.a(RealmAccountType.class);
        long pkColumnIndex = columnInfo.e;
        RealmAccountType object = null;
        while (objects.hasNext()) {
            object = (RealmAccountType) objects.next();
            // Objects already in the cache are skipped, so an object met twice is written only
            // once.
            if(cache.containsKey(object)){
                continue;
            }
            if (object instanceof io.realm.internal.l_2 && !g0_2.isFrozen(object)) {
                io.realm.internal.l_2 objProxy = (io.realm.internal.l_2) object;
                if (objProxy.b().e != null && objProxy.b().e.w.c.equals(realm.w.c)) {
                    cache.put(object, objProxy.b().c.H());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$id();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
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
            String realmGet$displayAs = object.realmGet$displayAs();
            if (realmGet$displayAs != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$displayAs, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged RealmAccountType with the five field values. It returns null past
     * maxDepth or for a null input, and keeps one copy per source object in cache together with
     * the depth at which it was met.
     */
    public static RealmAccountType d(RealmAccountType realmObject, int currentDepth, int maxDepth, Map<e0_2, io.realm.internal.l_2.a_2<e0_2>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.l_2.a_2<e0_2> cachedObject = cache.get(realmObject);
        RealmAccountType unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmAccountType();
            cache.put(realmObject, new io.realm.internal.l_2.a_2<e0_2>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RealmAccountType) cachedObject.b;
            }
            unmanagedObject = (RealmAccountType) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
        unmanagedObject.realmSet$creationDate(realmObject.realmGet$creationDate());
        unmanagedObject.realmSet$updateDate(realmObject.realmGet$updateDate());
        unmanagedObject.realmSet$displayAs(realmObject.realmGet$displayAs());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Invalid objects return a fixed text without reading any column.
        if (!g0_2.isValid(this)) {
            return "Invalid object";
        }
        // Gives for example RealmAccountType =
        // proxy[{id:a},{sync:0},{creationDate:...},{updateDate:...},{displayAs:b}].
        StringBuilder stringBuilder = new StringBuilder("RealmAccountType = proxy[");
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
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash combines the Realm path, table name and row index, the same values equals
        // checks, so equal proxies get equal hashes.
        String realmName = v.e.w.c;
        String tableName = v.c.f().j();
        long rowIndex = v.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the row index into the low ones; for row index 5 this adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Only exact q0_2 instances can be equal, so a plain RealmAccountType never equals a
        // proxy.
        if (q0_2.class != o.getClass()) return false;

        q0_2 aRealmAccountType = (q0_2)o;

        io.realm.a_2 realm = v.e;
        io.realm.a_2 otherRealm = aRealmAccountType.v.e;
        String path = realm.w.c;
        String otherPath = otherRealm.w.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.D() != otherRealm.D()) return false;
        // Proxies of Realms at different version IDs are not equal, even for the same path, table
        // and row.
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
            return false;
        }

        String tableName = v.c.f().j();
        String otherTableName = aRealmAccountType.v.c.f().j();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Last check: both must point at the same row index of that table.
        if (v.c.H() != aRealmAccountType.v.c.H()) return false;

        return true;
    }
}

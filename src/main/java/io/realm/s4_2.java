/*
 * Binds the RealmTaxScheme model to one table row with three persisted columns: a string id used
 * as the primary key, an integer sync and a string name. The static block builds the schema
 * description w once, and a_2 resolves the column keys by name. a() fills u and v from the
 * thread-local context in BaseRealm.D, which c() sets just before each proxy it creates; the
 * getters and setters then go through v. The static c, e and f put plain objects into a Realm, and
 * d makes a detached copy down to a depth limit.
 */
package io.realm;

import com.zenvonor.accounting.taxes.entities.RealmTaxScheme;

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

public class s4_2 extends RealmTaxScheme
    implements RealmObjectProxy {

    /**
     * Holds the three column keys for the RealmTaxScheme table; the accessors and c() pass them to
     * every row or table access.
     */
    public static final class a_2 extends ColumnInfo {
        // column key of "id"
        public long e;
        // column key of "sync"
        public long f;
        // column key of "name"
        public long g;

        /**
         * Each key is looked up by column name in the schema entry RealmTaxScheme, so it comes
         * from the schema passed in rather than from a fixed position.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmTaxScheme");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("sync", "sync", objectSchemaInfo);
            this.g = addColumnDetails("name", "name", objectSchemaInfo);
        }

        /**
         * Both arguments must be a_2 instances or the casts throw ClassCastException.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
        }
    }

    /**
     * Column keys used by the accessors; null until a() copies them from the context.
     */
    public a_2 u;
    /**
     * Holds the Realm (v.e) and row (v.c) that every accessor goes through; null until a() runs.
     */
    public ProxyState<RealmTaxScheme> v;

    static {

        // Schema info for the RealmTaxScheme table
        long[] properties = new long[3];

        long[] links = new long[0];

        RealmFieldType stringType = RealmFieldType.STRING;

        // Only id gets true as the fourth argument, which matches its use as the primary key
        // column in c, e and f.
        properties[0] = Property.nativeCreatePersistedProperty(
            "id", "", Property.a(stringType, true), true, false);

        properties[1] = Property.nativeCreatePersistedProperty(
            "sync", "", Property.a(RealmFieldType.INTEGER, true), false, false);

        properties[2] = Property.nativeCreatePersistedProperty(
            "name", "", Property.a(stringType, true), false, false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "RealmTaxScheme", false, null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.u, properties, links);
        w = schemaInfo;

    }

    public static final OsObjectSchemaInfo w;

    public s4_2() {
        this.v.c();
    }

    /**
     * context.c becomes the column info, context.a the Realm and context.b the row. The early
     * return keeps an initialised proxy from being rebound, so the context must be filled before
     * the first call.
     */
    @Override
    public void a() {
        if (v != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        this.u = (a_2) context.c;
        this.v = new ProxyState<RealmTaxScheme>(this);
        v.e = context.a;
        v.c = context.b;
        v.f = context.d;
        v.g = context.e;
    }

    /**
     * The id is never written: with v.b clear the call throws, and with v.b set it returns without
     * touching the row.
     */
    @Override
    public void realmSet$id(String value) {
        // Primary keys are not defined to be updatable.
        if (!v.b)
            throw n0_2.a(v.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$id() {
        v.e.d();
        return v.c.z(u.e);
    }

    /**
     * With v.b set, the value is written through the row's table only when v.f is also set, and is
     * otherwise dropped; with v.b clear it goes straight into row v.c at column u.f.
     */
    @Override
    public void realmSet$sync(int value) {
        if (v.b) {
            if (v.f) {
                Row row = v.c;
                row.f().u(u.f, row.H(), value, true);
            }
        } else {
            v.e.d();
            v.c.o(u.f, value);
        }
    }

    /**
     * The column is read as a long and narrowed to int, so values outside the int range wrap:
     * 4294967297 (2^32 + 1) comes back as 1.
     */
    @Override
    public int realmGet$sync() {
        v.e.d();
        return (int) v.c.l(u.f);
    }

    /**
     * Null is rejected in both paths before any write, so this setter never stores null; the v.b
     * and v.f branching matches sync.
     */
    @Override
    public void realmSet$name(String value) {
        if (v.b) {
            if (v.f) {
                Row row = v.c;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
                }
                row.f().w(u.g, row.H(), value, true);
            }
        } else {
            v.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            v.c.e(u.g, value);
        }
    }

    @Override
    public String realmGet$name() {
        v.e.d();
        return v.c.z(u.g);
    }

    @Override
    public ProxyState<?> b() {
        return v;
    }

    /**
     * Two proxies are equal only when they share the Realm file path, the D() result, the version
     * ID, the table name and the row index H(), checked in that order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || s4_2.class!= o.getClass()) {
            return false;
        }

        s4_2 aRealmTaxScheme = (s4_2)o;

        BaseRealm realm = v.e;
        BaseRealm otherRealm = aRealmTaxScheme.v.e;
        String path = realm.w.c;
        String otherPath = otherRealm.w.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        if (realm.D() != otherRealm.D()) {
            return false;
        }
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
            return false;
        }

        String realmName = v.c.f().j();
        String otherRealmName = aRealmTaxScheme.v.c.f().j();
        if (realmName == null ? otherRealmName != null : !realmName.equals(otherRealmName)) {
            return false;
        }

        return v.c.H() == aRealmTaxScheme.v.c.H();
    }

    /**
     * Every part hashed here is also compared in equals, so equal proxies hash alike. With both
     * strings null and H() = 5: 31*17 = 527, then 31*527 = 16337, plus 5 gives 16342.
     */
    @Override
    public int hashCode() {
        String realmName = v.e.w.c;
        String tableName = v.c.f().j();
        long rowIndex = v.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * An invalid proxy returns early so no getter touches its row; otherwise the result looks like
     * RealmTaxScheme = proxy[{id:a1},{sync:2},{name:b}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTaxScheme = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("sync");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$sync());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("name");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Copies a plain object into realm and returns the managed result. A live proxy whose Realm
     * has a different v throws, and one from the same file path is returned as is. A source
     * already in cache returns its earlier copy. With update set, an existing row with the same id
     * is wrapped and overwritten; otherwise a new row is built and wrapped.
     */
    public static RealmTaxScheme c(Realm realm, a_2 columnInfo, RealmTaxScheme object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && (((RealmObjectProxy) object).b().e != null)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.b().e;
            if (otherRealm.v != realm.v) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.w.c.equals(realm.w.c)) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        // An object reached twice during one copy maps to a single proxy and row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmTaxScheme) cachedRealmObject;
        }

        RealmTaxScheme realmObject = null;
        if (update) {
            Table table = realm.E.j(RealmTaxScheme.class);
            // Table.NO_MATCH means no row has this id, and the code below then falls back to
            // inserting.
            long pkColumnIndex = table.b(columnInfo.e, object.realmGet$id());
            if (pkColumnIndex != Table.NO_MATCH) {
                try {
                    UncheckedRow row = table.l(pkColumnIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // These are the fields a() reads for the proxy created next; the finally block
                    // resets the context even if construction throws.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new s4_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                update = false;
            }
        }

        // update is still true only when the row was found, so realmObject already wraps it, and
        // the builder is loaded with all three values before B() is called.
        if (update) {
            Table table = realm.E.j(RealmTaxScheme.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.r(columnInfo.e, object.realmGet$id());
            builder.h(columnInfo.f, object.realmGet$sync());
            builder.r(columnInfo.g, object.realmGet$name());

            builder.B();
        } else {
            RealmObjectProxy existingCache = cache.get(object);
            if (existingCache != null) {
                realmObject = (RealmTaxScheme) existingCache;
            } else {
                Table table = realm.E.j(RealmTaxScheme.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.r(columnInfo.e, object.realmGet$id());
                builder.h(columnInfo.f, object.realmGet$sync());
                builder.r(columnInfo.g, object.realmGet$name());

                // The new row comes from t(), and the proxy gets column info from the Realm's
                // schema rather than from the columnInfo argument.
                UncheckedRow row = builder.t();
                final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
                k0_2 schema = realm.E;
                schema.a();
                ColumnInfo schemaColumnInfo = schema.f.a(RealmTaxScheme.class);
                List<String> excludeFields = Collections.emptyList();
                copyContext.a = realm;
                copyContext.b = row;
                copyContext.c = schemaColumnInfo;
                copyContext.d = false;
                copyContext.e = excludeFields;
                realmObject = new s4_2();
                copyContext.a();
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Writes one object without building a proxy and returns its row index. An unfrozen proxy from
     * the same file path returns its own index. Otherwise the row is found by id, or created with
     * that id when none matches or the id is null. Then sync and name are set, and a null name is
     * stored as null.
     */
    public static long e(Realm realm, RealmTaxScheme object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && (((RealmObjectProxy) object).b().e != null)
                && ((RealmObjectProxy) object).b().e.w.c.equals(realm.w.c)) {
            return ((RealmObjectProxy) object).b().c.H();
        }
        Table table = realm.E.j(RealmTaxScheme.class);
        long tableNativePtr = table.u;
        k0_2 schema = realm.E;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(RealmTaxScheme.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sync(), false);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Runs the same insert as e for each object, but resolves the table and column info once
     * before the loop. Objects already in cache are skipped, so a repeated source is written once;
     * the row indexes are left in cache.
     */
    public static void f(Realm realm, 
                            Iterator<? extends RealmModel> objects,
                            Map<RealmModel, Long> cache) {
        Table table = realm.E.j(RealmTaxScheme.class);
        long tableNativePtr = table.u;
        k0_2 schema = realm.E;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(RealmTaxScheme.class);
        long pkColumnIndex = columnInfo.e;
        RealmTaxScheme object = null;
        while (objects.hasNext()) {
            object = (RealmTaxScheme) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && !RealmObject.isFrozen(object)
                        && (((RealmObjectProxy) object).b().e != null)
                        && ((RealmObjectProxy) object).b().e.w.c.equals(realm.w.c)) {
                    // A managed object from this file is only recorded with its row index; nothing
                    // is written.
                    cache.put(object, ((RealmObjectProxy) object).b().c.H());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sync(), false);
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null when realmObject is null or currentDepth exceeds maxDepth. cache maps each
     * source to its copy and the shallowest depth seen.
     */
    public static RealmTaxScheme d(RealmTaxScheme realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmTaxScheme unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmTaxScheme();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RealmTaxScheme) cachedObject.b;
            } else {
                unmanagedObject = (RealmTaxScheme) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        return unmanagedObject;
    }

}

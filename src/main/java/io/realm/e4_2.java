/*
 * Backs RealmCacheTimestamps objects with a row of the "RealmCacheTimestamps" table, so each
 * getter and setter reads or writes that row through proxyState, using the column keys held in
 * columnInfo. A proxy takes its realm, row and column info from the per-thread context in
 * BaseRealm.D. copyOrUpdate fills that context just before calling the constructor and calls
 * objectContext.a() afterwards, and a() copies the values into proxyState. copyOrUpdate reuses the
 * row with the same id when updating and builds a new row otherwise. The insert methods write
 * straight into the table and yield only row keys.
 */
package io.realm;

import com.zenvonor.accounting.synchronization.entities.RealmCacheTimestamps;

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

@SuppressWarnings("all")
public class e4_2 extends RealmCacheTimestamps
        implements RealmObjectProxy {

    /**
     * Built once by the static block below and never reassigned; its table name and three columns
     * must agree with what RealmCacheTimestampsColumnInfo looks up by name.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Schema of the "RealmCacheTimestamps" table: a string primary key "id" and the columns "sync" and "timestamp".
    static {
        long[] persistedProperties = new long[3];
        // There are no computed properties, so an empty array is passed alongside the three
        // persisted ones.
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        // Only id passes true as the fourth argument, which marks it as the primary key that
        // copyOrUpdate and insert search by.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(stringType, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("sync", "", Property.a(RealmFieldType.INTEGER, true), false,
                false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("timestamp", "", Property.a(stringType, true), false, false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "RealmCacheTimestamps", false, null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.u, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = schemaInfo;
    }

    /**
     * Assigned only in a(), from the object context; every accessor reads its column keys from
     * here, so it is null until a() has run.
     */
    public RealmCacheTimestampsColumnInfo columnInfo;
    public e4_2() {
        proxyState.c();
    }

    /**
     * Finds or makes the proxy for object in realm. An unfrozen proxy already in a realm with the
     * same path comes back unchanged, and one whose realm has a different v throws
     * IllegalArgumentException. Otherwise cache, keyed by the source object, is checked so that
     * one source object maps to one proxy. With update true and a row already holding the same id,
     * that row is overwritten; in every other case a new row is built and bound to a new proxy.
     */
    public static RealmCacheTimestamps copyOrUpdate(Realm realm, RealmCacheTimestampsColumnInfo columnInfo, RealmCacheTimestamps object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e != null) {
                BaseRealm otherRealm = proxy.b().e;
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                                            " threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this file, so no copy is made, even
                // when update is true.
                if (otherRealm.w.c.equals(realm.w.c)) {
                    return object;
                }
            }
        }
        // Fetched here but only used on the update path; the create path fetches its own context
        // below.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        RealmObjectProxy existingRealmObject = cache.get(object);
        if (existingRealmObject != null) {
            return (RealmCacheTimestamps) existingRealmObject;
        }

        RealmCacheTimestamps realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.E.j(RealmCacheTimestamps.class);
            // Looks up the row whose id equals the object's id; Table.NO_MATCH means there is no
            // such row.
            long objectKey = table.b(columnInfo.idIndex, object.realmGet$id());
            if (objectKey != Table.NO_MATCH) {
                try {
                    UncheckedRow row = table.l(objectKey);
                    List<String> excludeFields = Collections.emptyList();
                    // The context has to hold realm, row and column info before the constructor
                    // runs, because a() copies them from it; d is false and no fields are
                    // excluded.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new e4_2();
                    // Cached before the row is overwritten, so any later visit of the same source
                    // object returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Placed in finally, so objectContext.a() still runs when building the proxy
                    // throws.
                    objectContext.a();
                }
            } else {
                // No row has this id, so the code falls through to creating one, exactly as if
                // update were false.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Overwrite the existing row with the values of the given object.
            Table table = realm.E.j(RealmCacheTimestamps.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // All three columns, id included, are set on the builder; builder.B() then applies
            // them, in place of builder.t(), which the create path uses to get a new row.
            builder.r(columnInfo.idIndex, object.realmGet$id());
            builder.h(columnInfo.syncIndex, object.realmGet$sync());
            builder.r(columnInfo.timestampIndex, object.realmGet$timestamp());
            builder.B();
        } else {
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                realmObject = (RealmCacheTimestamps) cachedRealmObject;
            } else {
                Table table = realm.E.j(RealmCacheTimestamps.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.r(columnInfo.idIndex, object.realmGet$id());
                builder.h(columnInfo.syncIndex, object.realmGet$sync());
                builder.r(columnInfo.timestampIndex, object.realmGet$timestamp());
                // builder.t() returns the freshly built row, which the new proxy is bound to
                // through the context filled below.
                UncheckedRow row = builder.t();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
                RealmSchema schema = realm.E;
                // schema.a() is called before schema.f is read, as in insert, and the column info
                // comes from the schema rather than from the columnInfo argument.
                schema.a();
                ColumnInfo rowColumnInfo = schema.f.a(RealmCacheTimestamps.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = rowColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = excludeFields;
                realmObject = new e4_2();
                // Called right after construction, once a() has copied the context, and before the
                // proxy is cached.
                newObjectContext.a();
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Each accessor first calls d() on the realm stored in proxyState.e before it touches the
        // row in proxyState.c.
        proxyState.e.d();
        return (java.lang.String) proxyState.c.z(columnInfo.idIndex);
    }

    public void realmSet$id(String value) {
        // With proxyState.b set the call is silently ignored; otherwise any change of id throws,
        // even one to the value it already has.
        if (proxyState.b) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field, don't allow to change its value.
        throw n0_2.a(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    public int realmGet$sync() {
        proxyState.e.d();
        // The INTEGER column is read through the row and narrowed to int by the cast.
        return (int) proxyState.c.l(columnInfo.syncIndex);
    }

    public void realmSet$sync(int value) {
        // When proxyState.b is set, the value is written only if proxyState.f is set too, through
        // the row's table at key H() with a final true flag; otherwise it is dropped.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.f().u(columnInfo.syncIndex, row.H(), value, true);
            return;
        }

        proxyState.e.d();
        proxyState.c.o(columnInfo.syncIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$timestamp() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.z(columnInfo.timestampIndex);
    }

    public void realmSet$timestamp(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // Null is rejected on both paths before anything is written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            }
            row.f().w(columnInfo.timestampIndex, row.H(), value, true);
            return;
        }

        proxyState.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
        }
        proxyState.c.e(columnInfo.timestampIndex, value);
    }

    /**
     * Column keys of the three properties, looked up by name in the realm's schema; proxies read
     * them from the instance a() receives, and the 3 in the super call matches that count.
     */
    public static final class RealmCacheTimestampsColumnInfo extends ColumnInfo {
        public long idIndex;
        public long syncIndex;
        public long timestampIndex;

        public RealmCacheTimestampsColumnInfo(OsSchemaInfo schemaInfo) {
            super(3, true);
            // The table name has to match the one the static block gave OsObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmCacheTimestamps");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.syncIndex = a("sync", "sync", objectSchemaInfo);
            this.timestampIndex = a("timestamp", "timestamp", objectSchemaInfo);
        }

        // Copies the column keys of rawSrc into rawDst.
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmCacheTimestampsColumnInfo src = (RealmCacheTimestampsColumnInfo) rawSrc;
            final RealmCacheTimestampsColumnInfo dst = (RealmCacheTimestampsColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.syncIndex = src.syncIndex;
            dst.timestampIndex = src.timestampIndex;
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public  String toString() {
        // A proxy that is not valid yields the fixed text without reading its row; otherwise the
        // result looks like RealmCacheTimestamps = proxy[{id:a},{sync:1},{timestamp:t}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmCacheTimestamps = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sync:");
        stringBuilder.append(realmGet$sync());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(realmGet$timestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets copyOrUpdate and insert reach the realm (e) and the row (c) behind this proxy.
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    // Takes the realm, row and column info of the object being created from the thread's object context.
    @Override
    public void a() {
        // Runs at most once per proxy: a later call finds proxyState already set and changes
        // nothing.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        this.columnInfo = (RealmCacheTimestampsColumnInfo) objectContext.c;
        this.proxyState = new ProxyState<RealmCacheTimestamps>(this);
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        // f and g come from the context's d and e, which copyOrUpdate always sets to false and an
        // empty list.
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }
    /**
     * Null until a() runs; e holds the realm and c the row that the accessors, equals and hashCode
     * read.
     */
    public ProxyState<RealmCacheTimestamps> proxyState;
    /**
     * Equal means the same realm path, the same D() value, the same version of y, the same table
     * name and the same row key; objects of any other class, subclasses included, are never equal
     * to this one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || e4_2.class != o.getClass()) return false;

        e4_2 aRealmCacheTimestamps = (e4_2)o;

        final BaseRealm realm = proxyState.e;
        final BaseRealm otherRealm = aRealmCacheTimestamps.proxyState.e;
        final String path = realm.w.c;
        final String otherPath = otherRealm.w.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.D() != otherRealm.D()) return false;
        // The same row read at two different versions does not count as equal.
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) return false;

        final String tableName = proxyState.c.f().j();
        final String otherTableName = aRealmCacheTimestamps.proxyState.c.f().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.c.H() == aRealmCacheTimestamps.proxyState.c.H();
    }

    /**
     * Uses path, table name and row key but leaves out D() and the version, so proxies that equals
     * matches always share a hash.
     */
    @Override
    public int hashCode() {
        final String realmName = proxyState.e.w.c;
        final String tableName = proxyState.c.f().j();
        final long rowIndex = proxyState.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int by xoring its high half into its low half: key 2^32
        // + 5 gives (2^32 + 5) ^ 1 = 2^32 + 4, which the cast turns into 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
    // Writes the object to the row with its primary key, creating that row when there is none.
    public static long insert(Realm realm, RealmCacheTimestamps object, Map<RealmModel, Long> cache) {
        // An unfrozen proxy already in a realm with this path is not written again; its current
        // row key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).b().e != null
                && ((RealmObjectProxy)object).b().e.w.c.equals(realm.w.c)) {
            return ((RealmObjectProxy)object).b().c.H();
        }
        Table table = realm.E.j(RealmCacheTimestamps.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.E;
        schema.a();
        RealmCacheTimestampsColumnInfo columnInfo = (RealmCacheTimestampsColumnInfo) schema.f.a(RealmCacheTimestamps.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null id is never searched for; it goes straight to createRowWithPrimaryKey with null.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Reached when the search found nothing or was skipped for a null id.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The row key is cached before the other columns are set; the bulk insert uses such
        // entries to skip objects already handled.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
        long timestampColKey = columnInfo.timestampIndex;
        String realmGet$timestamp = object.realmGet$timestamp();
        // Here a null timestamp is stored with nativeSetNull instead of being rejected as
        // realmSet$timestamp does.
        if (realmGet$timestamp != null) {
            Table.nativeSetString(tableNativePtr, timestampColKey, rowIndex, realmGet$timestamp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, timestampColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single insert's steps to each object, but fetches table and column info once,
     * skips any object already in cache, and returns nothing; the row keys end up only in cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.E.j(RealmCacheTimestamps.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.E;
        schema.a();
        RealmCacheTimestampsColumnInfo columnInfo = (RealmCacheTimestampsColumnInfo) schema.f.a(RealmCacheTimestamps.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmCacheTimestamps object = null;
        while (objects.hasNext()) {
            object = (RealmCacheTimestamps) objects.next();
            // A duplicate reference is written once, since its second occurrence finds its key
            // already cached.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy)object).b().e != null
                        && ((RealmObjectProxy)object).b().e.w.c.equals(realm.w.c)) {
                    // A proxy already in this realm only has its existing row key cached; none of
                    // its columns are written.
                    cache.put(object, ((RealmObjectProxy)object).b().c.H());
                    continue;
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
                long timestampColKey = columnInfo.timestampIndex;
                String realmGet$timestamp = object.realmGet$timestamp();
                if (realmGet$timestamp != null) {
                    Table.nativeSetString(tableNativePtr, timestampColKey, rowIndex, realmGet$timestamp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, timestampColKey, rowIndex, false);
                }
            }
        }
    }
}

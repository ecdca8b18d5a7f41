/*
 * Backs RealmTransactionType objects with a row of the "RealmTransactionType" table, so getters
 * and setters work on that row through proxyState, using column keys from columnInfo. Proxies take
 * realm, row and column info from the per-thread context in BaseRealm.D, which copyOrUpdate fills
 * before calling the constructor and a() copies into proxyState. copyOrUpdate reuses the row with
 * the same id when updating and builds a new row otherwise. insert writes values straight into the
 * table and returns a row key, passing dates as getTime() milliseconds.
 */
package io.realm;

import com.zenvonor.accounting.transactions.entities.RealmTransactionType;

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
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class e5_2 extends RealmTransactionType
        implements RealmObjectProxy {

    /**
     * Created once in the static block and shared by every instance; its table name and four
     * columns must match what RealmTransactionTypeColumnInfo looks up.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Schema of the "RealmTransactionType" table: a string primary key "id", "sync" and two date columns.
    static {
        long[] persistedProperties = new long[4];
        long[] computedProperties = new long[0];
        // The fourth argument is true only for id, making it the primary key that copyOrUpdate and
        // insert search on.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.STRING, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("sync", "", Property.a(RealmFieldType.INTEGER, true), false,
                false);
        // Both date columns share this type and are declared the same way.
        RealmFieldType dateType = RealmFieldType.DATE;
        persistedProperties[2] = Property.nativeCreatePersistedProperty("creationDate", "", Property.a(dateType, true), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("updateDate", "", Property.a(dateType, true), false, false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "RealmTransactionType", false, null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.u, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = schemaInfo;
    }

    /**
     * Filled only by a(); all accessors take their column keys from it, so it stays null until a()
     * runs.
     */
    public RealmTransactionTypeColumnInfo columnInfo;
    public e5_2() {
        proxyState.c();
    }

    /**
     * Gives the proxy of object in realm. An unfrozen proxy already in a realm with this path is
     * returned unchanged; one whose realm has a different v throws IllegalArgumentException. A
     * source object already in cache yields its cached proxy. With update true and an existing row
     * with the same id, that row is overwritten and a proxy bound to it is returned; otherwise a
     * new row is built from all four values.
     */
    public static RealmTransactionType copyOrUpdate(Realm realm, RealmTransactionTypeColumnInfo columnInfo, RealmTransactionType object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e != null) {
                BaseRealm otherRealm = proxy.b().e;
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                                            " threads cannot be copied into this Realm instance.");
                }
                // Already stored in this file, so nothing is copied, even when update is true.
                if (otherRealm.w.c.equals(realm.w.c)) {
                    return object;
                }
            }
        }
        // Only the update path uses this context; the create path fetches its own below.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        RealmObjectProxy existingRealmObject = cache.get(object);
        if (existingRealmObject != null) {
            return (RealmTransactionType) existingRealmObject;
        }

        RealmTransactionType realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.E.j(RealmTransactionType.class);
            // Table.NO_MATCH here means no row has this id, and the code switches to creating one.
            long objectKey = table.b(columnInfo.idIndex, object.realmGet$id());
            if (objectKey != Table.NO_MATCH) {
                try {
                    UncheckedRow row = table.l(objectKey);
                    List<String> excludeFields = Collections.emptyList();
                    // These must be in the context before the constructor runs, since a() copies
                    // them into proxyState; d is false and the exclude list is empty.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new e5_2();
                    // Cached before the values are written, so another visit of the same source
                    // object returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Sits in finally, so it still runs if building the proxy throws.
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Overwrite the existing row with the values of the given object.
            Table table = realm.E.j(RealmTransactionType.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.r(columnInfo.idIndex, object.realmGet$id());
            builder.h(columnInfo.syncIndex, object.realmGet$sync());
            // Dates go through builder.b, while id uses r and sync uses h; builder.B() then
            // applies the values to the existing row.
            builder.b(columnInfo.creationDateIndex, object.realmGet$creationDate());
            builder.b(columnInfo.updateDateIndex, object.realmGet$updateDate());
            builder.B();
        } else {
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                realmObject = (RealmTransactionType) cachedRealmObject;
            } else {
                Table table = realm.E.j(RealmTransactionType.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.r(columnInfo.idIndex, object.realmGet$id());
                builder.h(columnInfo.syncIndex, object.realmGet$sync());
                builder.b(columnInfo.creationDateIndex, object.realmGet$creationDate());
                builder.b(columnInfo.updateDateIndex, object.realmGet$updateDate());
                // The new row returned here is what the new proxy gets bound to through the
                // context below.
                UncheckedRow row = builder.t();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
                RealmSchema schema = realm.E;
                schema.a();
                // Column info is taken from the schema after schema.a(), not from the columnInfo
                // argument.
                ColumnInfo rowColumnInfo = schema.f.a(RealmTransactionType.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = rowColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = excludeFields;
                realmObject = new e5_2();
                // Runs once the constructor has let a() copy the context, and before caching.
                newObjectContext.a();
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        // proxyState.e is the realm set in a(); its d() is called before each read or write of the
        // row.
        proxyState.e.d();
        return (java.lang.String) proxyState.c.z(columnInfo.idIndex);
    }

    public void realmSet$id(String value) {
        // Writes with proxyState.b set are ignored; otherwise changing id always throws.
        if (proxyState.b) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field, don't allow to change its value.
        throw n0_2.a(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    public int realmGet$sync() {
        proxyState.e.d();
        // The integer column is read from the row and narrowed to int by the cast.
        return (int) proxyState.c.l(columnInfo.syncIndex);
    }

    public void realmSet$sync(int value) {
        // With proxyState.b set, the write happens only when proxyState.f is also set, through the
        // row's table at key H(); otherwise the value is dropped.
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
    public Date realmGet$creationDate() {
        proxyState.e.d();
        return (java.util.Date) proxyState.c.p(columnInfo.creationDateIndex);
    }

    public void realmSet$creationDate(Date value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // Null is refused on both branches, before the row is touched.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            row.f().r(columnInfo.creationDateIndex, row.H(), value, true);
            return;
        }

        proxyState.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
        }
        proxyState.c.C(columnInfo.creationDateIndex, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$updateDate() {
        proxyState.e.d();
        return (java.util.Date) proxyState.c.p(columnInfo.updateDateIndex);
    }

    public void realmSet$updateDate(Date value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // Same rule as for creationDate: null throws on either branch before any write.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            row.f().r(columnInfo.updateDateIndex, row.H(), value, true);
            return;
        }

        proxyState.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
        }
        proxyState.c.C(columnInfo.updateDateIndex, value);
    }

    /**
     * Column keys for the four properties, found by name in the realm's schema; the 4 in the super
     * call matches that count.
     */
    public static final class RealmTransactionTypeColumnInfo extends ColumnInfo {
        public long idIndex;
        public long syncIndex;
        public long creationDateIndex;
        public long updateDateIndex;

        public RealmTransactionTypeColumnInfo(OsSchemaInfo schemaInfo) {
            super(4, true);
            // Must match the table name the static block registered.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmTransactionType");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.syncIndex = a("sync", "sync", objectSchemaInfo);
            this.creationDateIndex = a("creationDate", "creationDate", objectSchemaInfo);
            this.updateDateIndex = a("updateDate", "updateDate", objectSchemaInfo);
        }

        // Copies the column keys of rawSrc into rawDst.
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmTransactionTypeColumnInfo src = (RealmTransactionTypeColumnInfo) rawSrc;
            final RealmTransactionTypeColumnInfo dst = (RealmTransactionTypeColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.syncIndex = src.syncIndex;
            dst.creationDateIndex = src.creationDateIndex;
            dst.updateDateIndex = src.updateDateIndex;
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public  String toString() {
        // Invalid proxies give a fixed text without reading the row; otherwise the result reads
        // RealmTransactionType = proxy[{id:a},{sync:0},{creationDate:...},{updateDate:...}], with
        // each date printed by its toString().
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTransactionType = proxy[");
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
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the realm and row of this proxy to copyOrUpdate and insert.
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    // Takes the realm, row and column info of the object being created from the thread's object context.
    @Override
    public void a() {
        // A second call finds proxyState already set and returns, so the first context it copied
        // stays in place.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        this.columnInfo = (RealmTransactionTypeColumnInfo) objectContext.c;
        this.proxyState = new ProxyState<RealmTransactionType>(this);
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        // copyOrUpdate always supplies false and an empty list for these.
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }
    /**
     * Null until a() runs; e is the realm and c the row read by the accessors, equals and
     * hashCode.
     */
    public ProxyState<RealmTransactionType> proxyState;
    /**
     * Equal only to another e5_2 with the same realm path, D() value, version of y, table name and
     * row key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || e5_2.class != o.getClass()) return false;

        e5_2 aRealmTransactionType = (e5_2)o;

        final BaseRealm realm = proxyState.e;
        final BaseRealm otherRealm = aRealmTransactionType.proxyState.e;
        final String path = realm.w.c;
        final String otherPath = otherRealm.w.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.D() != otherRealm.D()) return false;
        // A row seen at two different versions is not equal to itself.
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) return false;

        final String tableName = proxyState.c.f().j();
        final String otherTableName = aRealmTransactionType.proxyState.c.f().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.c.H() == aRealmTransactionType.proxyState.c.H();
    }

    /**
     * Built from path, table name and row key only, all of which equals also compares, so equal
     * proxies hash alike.
     */
    @Override
    public int hashCode() {
        final String realmName = proxyState.e.w.c;
        final String tableName = proxyState.c.f().j();
        final long rowIndex = proxyState.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Xors the high 32 bits of the row key into the low ones: key 7 has a zero high half, so 7
        // ^ 0 = 7 is added to 31 times the running result.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
    // Writes the object to the row with its primary key, creating that row when there is none.
    public static long insert(Realm realm, RealmTransactionType object, Map<RealmModel, Long> cache) {
        // A proxy already in a realm with this path keeps its row, and only its key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).b().e != null
                && ((RealmObjectProxy)object).b().e.w.c.equals(realm.w.c)) {
            return ((RealmObjectProxy)object).b().c.H();
        }
        Table table = realm.E.j(RealmTransactionType.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.E;
        schema.a();
        RealmTransactionTypeColumnInfo columnInfo = (RealmTransactionTypeColumnInfo) schema.f.a(RealmTransactionType.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null id skips the search and goes straight to row creation with null.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before the other columns are written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
        long creationDateColKey = columnInfo.creationDateIndex;
        Date realmGet$creationDate = object.realmGet$creationDate();
        // Dates are stored as getTime() milliseconds, so new Date(1500) becomes 1500; a null date
        // is stored as null here, unlike the setters, which throw.
        if (realmGet$creationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, creationDateColKey, rowIndex, realmGet$creationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, creationDateColKey, rowIndex, false);
        }
        long updateDateColKey = columnInfo.updateDateIndex;
        Date realmGet$updateDate = object.realmGet$updateDate();
        if (realmGet$updateDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, updateDateColKey, rowIndex, realmGet$updateDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, updateDateColKey, rowIndex, false);
        }
        // Returns the key of the row found or created, which is also placed in cache.
        return rowIndex;
    }

}

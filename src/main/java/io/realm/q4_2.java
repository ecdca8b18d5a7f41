/*
 * Proxy that binds RealmTaxReturnFrequency to a three-column table whose string id is the primary
 * key, so its realmGet$/realmSet$ accessors read and write the row held in proxyState, with column
 * indexes from a_2. copyOrUpdate either wraps the existing row that has the same id, when update
 * is true and such a row exists, or builds a new row, passing row, Realm and column info to the
 * new proxy through the shared context from BaseRealm.D. insert and insertList find or create the
 * row by id, then overwrite sync and displayAs with native setters and record each object's row
 * index in the caller's cache. equals and hashCode identify a proxy by Realm path, table name and
 * row index.
 */
package io.realm;

import com.zenvonor.accounting.taxes.entities.RealmTaxReturnFrequency;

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

public class q4_2 extends com.zenvonor.accounting.taxes.entities.RealmTaxReturnFrequency
    implements RealmObjectProxy {

    /**
     * Column indexes for the RealmTaxReturnFrequency table; super(3, true) matches its three index
     * fields, each taken from a(...) with the column name and that table's schema info.
     */
    public static final class a_2 extends ColumnInfo {
        public long idIndex;
        public long syncIndex;
        public long displayAsIndex;

        public a_2(OsSchemaInfo schemaInfo) {
            super(3,true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmTaxReturnFrequency");
            this.idIndex = a("id","id",objectSchemaInfo);
            this.syncIndex = a("sync","sync",objectSchemaInfo);
            this.displayAsIndex = a("displayAs","displayAs",objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawOther) {
            final a_2 src = (a_2) rawSrc;
            final a_2 other = (a_2) rawOther;
            other.idIndex = src.idIndex;
            other.syncIndex = src.syncIndex;
            other.displayAsIndex = src.displayAsIndex;
        }
    }

    /**
     * Set only by a() from the context's c field and read by every accessor.
     */
    public a_2 columnInfo;
    /**
     * Null until a() runs; its e and c are the Realm and row, and its b and f flags pick the
     * setter paths.
     */
    public ProxyState<com.zenvonor.accounting.taxes.entities.RealmTaxReturnFrequency> proxyState;
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Table layout: "id" (string primary key), "sync" (required int), "displayAs" (nullable string).
    static {
        // The fourth argument is true only for id, the column that copyOrUpdate and insert use to
        // find an existing row.
        final long[] persistedProperties = new long[] {
    Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.STRING, true), true, false), Property.nativeCreatePersistedProperty("sync", "", Property.a(RealmFieldType.INTEGER, true), false, false), Property.nativeCreatePersistedProperty("displayAs", "", Property.a(RealmFieldType.STRING, false), false, false)};
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "RealmTaxReturnFrequency", false,null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.u, persistedProperties, new long[0]);
        expectedObjectSchemaInfo = schemaInfo;
    }

    public q4_2() {
        proxyState.c();
    }

    /**
     * Fields are copied from the context only on the first call, so a new q4_2 must be constructed
     * while the context still holds its row, Realm and column info.
     */
    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.columnInfo = (a_2) context.c;
        this.proxyState = new ProxyState (this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }
  @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.z(columnInfo.idIndex);
    }

    // The primary key can only be written while the object is still under construction.
    @SuppressWarnings("cast")
    @Override
    public void realmSet$id(String value) {
        // Under b the new key is ignored without error, so the row keeps the id it was created
        // with; otherwise d() runs on the Realm and RealmException is thrown for any value, even
        // the current one.
        if (proxyState.b) {
            return;
        } else {
            proxyState.e.d();
            throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }
  @SuppressWarnings("cast")
    @Override
    public int realmGet$sync() {
        proxyState.e.d();
        // The stored integer comes back from l(...) as a long and the cast keeps only its low 32
        // bits.
        return (int) proxyState.c.l(columnInfo.syncIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$sync(int value) {
        // sync is a primitive int, so there is no null check; under b with f false the write is
        // skipped, otherwise it goes through the table with the row index and true.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;

            row.f().u(columnInfo.syncIndex, row.H(),value, true);
        } else {
            proxyState.e.d();
            proxyState.c.o(columnInfo.syncIndex,value);
        }
    }
  @SuppressWarnings("cast")
    @Override
    public String realmGet$displayAs() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.z(columnInfo.displayAsIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$displayAs(String value) {
        // displayAs is nullable: null goes through the table's v or the row's u call and other
        // values through w or e, so null is stored instead of rejected as in required string
        // setters.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;

            if (value == null) {
                row.f().v(columnInfo.displayAsIndex, row.H(),true);
            } else {
                row.f().w(columnInfo.displayAsIndex, row.H(),value, true);
            }
        } else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.u(columnInfo.displayAsIndex);
            } else {
                proxyState.c.e(columnInfo.displayAsIndex,value);
            }
        }
    }

    /**
     * Non-frozen proxies managed by a Realm with the same path are returned unchanged, and those
     * whose Realm's v differs from realm.v throw. Otherwise update chooses between reusing and
     * overwriting the row with the same id and creating a new row.
     */
    public static RealmTaxReturnFrequency copyOrUpdate(Realm realm, a_2 columnInfo, RealmTaxReturnFrequency object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.b().e != null) {
                final BaseRealm otherRealm = objectProxy.b().e;
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.w.c.equals(realm.w.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // A hit means this object was already handled in this operation, so that result is
        // returned.
        if (cachedRealmObject != null) {
            return (RealmTaxReturnFrequency) cachedRealmObject;
        }

        RealmTaxReturnFrequency realmObject = null;
        if (update) {
            Table table = realm.E.j(RealmTaxReturnFrequency.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.realmGet$id();
            long rowIndex = table.b(pkColumnIndex, value);
            // table.b returns -1 when no row has this id; update is then cleared and the method
            // creates a row, so update true with an absent id "Q1" still yields a fresh row for
            // Q1.
            if (rowIndex != -1L) {
            // The finally block runs context.a() after the proxy is built and also when
            // construction throws.
            try {
                final UncheckedRow uncheckedRow = table.l(rowIndex);
                final List<String> excludeFields = Collections.<String> emptyList();
                objectContext.a = realm;
                objectContext.b = uncheckedRow;
                objectContext.c = columnInfo;
                objectContext.d = false;
                objectContext.e = excludeFields;
                // The proxy wraps the found row and is cached before the field values are handed
                // over below.
                realmObject = new q4_2();
                ((Map) cache).put(object, realmObject);
            } finally {
                objectContext.a();
            }
        } else {
            update = false;
        }
     }

    // update is still true here only when a row with the id was found: all three fields go into a
    // builder passed to B() instead of t(), and the proxy made above is returned.
    if (update) {
        Table table = realm.E.j(RealmTaxReturnFrequency.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);builder.r(columnInfo.idIndex, object.realmGet$id());builder.h(columnInfo.syncIndex, object.realmGet$sync());builder.r(columnInfo.displayAsIndex, object.realmGet$displayAs());
    
        builder.B();
    } else {
         // A second cache check before a new row is made; a hit returns the earlier copy.
         realmObject = (RealmTaxReturnFrequency) cache.get(object);
         if (realmObject != null) {
            return realmObject;
    
           } 
         Table table = realm.E.j(RealmTaxReturnFrequency.class);
         // id goes into the builder together with sync and displayAs before t() yields the new
         // row.
         OsObjectBuilder builder = new OsObjectBuilder(table, flags);builder.r(columnInfo.idIndex, object.realmGet$id());builder.h(columnInfo.syncIndex, object.realmGet$sync());builder.r(columnInfo.displayAsIndex, object.realmGet$displayAs());UncheckedRow row = builder.t();
     final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
            RealmSchema schema = realm.E;
        schema.a();
        ColumnInfo columnInfo_1 = schema.f.a(RealmTaxReturnFrequency.class);
        final List<String> excludeFields = Collections.<String> emptyList();
        // The context must hold row, Realm and column info before the proxy is constructed; d is
        // false, so the new proxy's f flag is false.
        context.a = realm;
        context.b = row;
        context.c = columnInfo_1;
        context.d = false;
        context.e = excludeFields;
        final q4_2 realmObjectCopy = new q4_2();
            context.a();
         // Later references to the same object in this operation resolve to this proxy.
         cache.put(object, realmObjectCopy);

        realmObject = realmObjectCopy;
      }return realmObject;
    }
    
    /**
     * Finds the row with object's id or creates one with that key, then overwrites sync and
     * displayAs and returns the row index. A non-frozen proxy already managed under the same Realm
     * path only has its existing row index returned, with no writes.
     */
    public static long insert(Realm realm, RealmTaxReturnFrequency object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.b().e != null && objectProxy.b().e.w.c.equals(realm.w.c)) {
                return objectProxy.b().c.H();
            }
        }
        Table table = realm.E.j(RealmTaxReturnFrequency.class);
        long tableNativePtr = table.u;
        RealmSchema schema_1 = realm.E;
    schema_1.a();
    a_2 columnInfo = (a_2) schema_1.f.a(RealmTaxReturnFrequency.class);
    
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        // A null id skips the lookup, leaving rowIndex at -1 so createRowWithPrimaryKey is called
        // with null.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // With id "M" already at row 4, rowIndex is 4, no row is created and row 4's other columns
        // are overwritten.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } 
        cache.put(object, rowIndex);
         
// sync is written without a null branch because an int cannot be null; id is not rewritten since
// the row already holds it.
Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
{String realmGet$displayAs = object.realmGet$displayAs();if (realmGet$displayAs != null)
            {
                Table.nativeSetString(tableNativePtr, columnInfo.displayAsIndex, rowIndex, realmGet$displayAs, false);
            } else{
                // A null displayAs clears the column through nativeSetNull.
                Table.nativeSetNull(tableNativePtr, columnInfo.displayAsIndex, rowIndex, false);
            }}
        return rowIndex;
    }

    /**
     * Runs insert's per-object steps, resolving the table, native pointer, column info and key
     * column once before the loop. Objects already in cache are skipped, so an object appearing
     * twice is written once, while two distinct objects with one id share a row that ends with the
     * later object's sync and displayAs.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.E.j(RealmTaxReturnFrequency.class);
        long tableNativePtr = table.u;
        RealmSchema schema_1 = realm.E;
        schema_1.a();
        a_2 columnInfo = (a_2) schema_1.f.a(RealmTaxReturnFrequency.class);
        
        long pkColumnIndex = columnInfo.idIndex;
         RealmTaxReturnFrequency object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields any other model type.
            object = (RealmTaxReturnFrequency) objects.next();
            if (cache.containsKey(object))
            {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.b().e != null && objectProxy.b().e.w.c.equals(realm.w.c)) {
                    // An object already managed in this Realm is only recorded with its existing
                    // row index, not rewritten.
                    cache.put(object, objectProxy.b().c.H());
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
             
Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
{String realmGet$displayAs = object.realmGet$displayAs();if (realmGet$displayAs != null)
                {
                    Table.nativeSetString(tableNativePtr, columnInfo.displayAsIndex, rowIndex, realmGet$displayAs, false);
                } else{
                    Table.nativeSetNull(tableNativePtr, columnInfo.displayAsIndex, rowIndex, false);
                }}
        }
    }

  
    /**
     * Returns "Invalid object" when RealmObject.isValid reports false; for id "Q", sync 3 and null
     * displayAs it gives RealmTaxReturnFrequency = proxy[{id:Q},{sync:3},{displayAs:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTaxReturnFrequency = proxy[");
        stringBuilder.append("{")
.append("id")
.append(":")
.append(realmGet$id())
.append("}").append(",");
stringBuilder.append("{")
.append("sync")
.append(":")
.append(realmGet$sync())
.append("}").append(",");
stringBuilder.append("{")
.append("displayAs")
.append(":")
.append(realmGet$displayAs() != null ? realmGet$displayAs() : "null")
.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by a(); the static methods read its e and c fields through this
     * method.
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }
    /**
     * Equal only when both are q4_2 instances whose Realms have equal paths, equal D() results and
     * equal version IDs, and whose rows share table name and row index; ids and other fields are
     * not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (q4_2.class != o.getClass()) {
            return false;
        }
        
        q4_2 other = (q4_2) o;

        final BaseRealm realm = this.proxyState.e;
        final BaseRealm otherRealm = other.proxyState.e;
        String path = realm.w.c;
        String otherPath = otherRealm.w.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.D() != otherRealm.D()) {
            return false;
        }
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.f().j();
        String otherTableName = other.proxyState.c.f().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.c.H() != other.proxyState.c.H()) return false;

        return true;
    }

    /**
     * Built from path, table name and row index only, all of which equals also requires to match,
     * so equal proxies share a hash; the index is folded as rowIndex ^ (rowIndex >>> 32), so
     * 4294967298 becomes 3.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.w.c;
        String tableName = proxyState.c.f().j();
        long rowIndex = proxyState.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

}

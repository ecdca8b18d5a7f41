/*
 * Binds RealmCisTaxRate objects to rows of a Realm table with two string columns, id and
 * displayedAs. A static block builds the table schema once, and a_2 resolves the column keys that
 * the accessors and insert methods use. c copies a plain object into a Realm by building a row and
 * constructing a proxy; the proxy picks up its Realm, row and column keys in a() from a
 * thread-local context set just before construction. d makes unmanaged copies bounded by depth,
 * while e and f insert rows directly and record each source object's row in a map.
 */
package io.realm;

import com.zenvonor.accounting.profile.entities.RealmCisTaxRate;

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

// Realm proxy for RealmCisTaxRate.
public class o3_2 extends RealmCisTaxRate implements io.realm.internal.RealmObjectProxy {

    // Column keys of the RealmCisTaxRate table.
    public static final class a_2 extends io.realm.internal.ColumnInfo {
        /**
         * Key of the displayedAs column; accessors and inserts reach it through a proxy's u field.
         */
        public long f;
        /**
         * Key of the id column.
         */
        public long e;

        public a_2(OsSchemaInfo osSchemaInfo) {
            super(2, true);
            // Both keys are looked up under the class name that the static block registers, so the
            // two names have to stay identical.
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("RealmCisTaxRate");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("displayedAs", "displayedAs", objectSchemaInfo);
        }

        /**
         * Copies both column keys from the first ColumnInfo into the second; both arguments must
         * be a_2 instances or the casts throw ClassCastException.
         */
        @Override
        public final void b(io.realm.internal.ColumnInfo columnInfo, io.realm.internal.ColumnInfo columnInfo2) {
            o3_2.a_2 columnInfo3 = (o3_2.a_2) columnInfo;
            o3_2.a_2 columnInfo4 = (o3_2.a_2) columnInfo2;
            columnInfo4.e = columnInfo3.e;
            columnInfo4.f = columnInfo3.f;
        }
    }

    /**
     * Table schema, created once in the static block and shared by every proxy.
     */
    public static final OsObjectSchemaInfo w;
    /**
     * Column keys for this proxy's table, taken from the thread's object context in a().
     */
    public o3_2.a_2 u;
    /**
     * Realm, row and flags of this proxy; null until a() runs, and every accessor dereferences it.
     */
    public ProxyState<RealmCisTaxRate> v;

    static {
        // Two persisted string properties and no link properties make up the table definition.
        long[] propertyKeys = new long[2];
        long[] linkKeys = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        propertyKeys[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(type, true), false, false);
        propertyKeys[1] = Property.nativeCreatePersistedProperty("displayedAs", "", Property.a(type, true), false, false);
        OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("", "RealmCisTaxRate", false, null);
        // The empty link array registers no relations, so the table holds only the two string
        // columns.
        OsObjectSchemaInfo.nativeAddProperties(osObjectSchemaInfo.u, propertyKeys, linkKeys);
        w = osObjectSchemaInfo;
    }

    public o3_2() {
        // Expects v to be set already through a(), since this call on v runs during construction.
        v.c();
    }

    // Copies an unmanaged object into the given Realm, reusing managed or already copied objects.
    public static RealmCisTaxRate c(Realm realm, o3_2.a_2 columnInfo, RealmCisTaxRate realmCisTaxRate, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> map, Set<ImportFlag> set) {
        // Only a live, non-frozen proxy can already belong to a Realm; plain and frozen objects
        // fall through to be copied.
        if ((realmCisTaxRate instanceof io.realm.internal.RealmObjectProxy) && !RealmObject.isFrozen(realmCisTaxRate)) {
            io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) realmCisTaxRate;
            if (realmObjectProxy.b().e != null) {
                BaseRealm baseRealm = realmObjectProxy.b().e;
                // Per the message, v identifies the owning thread, and a proxy from a Realm with a
                // different v cannot be brought into this one.
                if (baseRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.w.c.equals(realm.w.c)) {
                    return realmCisTaxRate;
                }
            }
        }
        ThreadLocal<BaseRealm.RealmObjectContext> threadLocal = BaseRealm.D;
        BaseRealm.RealmObjectContext realmObjectContext = threadLocal.get();
        // The map holds objects already copied during this call chain, so an object reached twice
        // maps to one managed proxy instead of two rows.
        io.realm.internal.RealmObjectProxy realmObjectProxy2 = map.get(realmCisTaxRate);
        if (realmObjectProxy2 != null) {
            return (RealmCisTaxRate) realmObjectProxy2;
        }
        Object createDetachedCopy;
        o3_2 realmCisTaxRateProxy;
        io.realm.internal.RealmObjectProxy realmObjectProxy3 = map.get(realmCisTaxRate);
        if (realmObjectProxy3 != null) {
            createDetachedCopy = (RealmCisTaxRate) realmObjectProxy3;
        } else {
            Realm realm2 = realm;
            Table table = realm2.E.j(RealmCisTaxRate.class);
            // Collects the two string values and the import flags in set before the row is
            // created.
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            osObjectBuilder.r(columnInfo.e, realmCisTaxRate.realmGet$id());
            osObjectBuilder.r(columnInfo.f, realmCisTaxRate.realmGet$displayedAs());
            UncheckedRow row = osObjectBuilder.t();
            BaseRealm.RealmObjectContext realmObjectContext2 = threadLocal.get();
            RealmSchema realmSchema = realm2.E;
            realmSchema.a();
            // The proxy gets its column keys from the Realm's schema cache; the columnInfo
            // parameter only supplies the keys for the builder.
            io.realm.internal.ColumnInfo schemaColumnInfo = realmSchema.f.a(RealmCisTaxRate.class);
            List<String> emptyList = Collections.emptyList();
            // The new proxy picks up its state from the thread's object context while it is constructed.
            realmObjectContext2.a = realm2;
            realmObjectContext2.b = row;
            realmObjectContext2.c = schemaColumnInfo;
            realmObjectContext2.d = false;
            realmObjectContext2.e = emptyList;
            realmCisTaxRateProxy = new o3_2();
            realmObjectContext2.a();
            // Recorded so that a later reference to the same source object returns this proxy from
            // the map check above.
            map.put(realmCisTaxRate, realmCisTaxRateProxy);
            return realmCisTaxRateProxy;
        }
        return (RealmCisTaxRate) createDetachedCopy;
    }

    // Creates an unmanaged copy of the object, reusing copies made at the same or a lower depth.
    public static RealmCisTaxRate d(RealmCisTaxRate realmCisTaxRate, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> map) {
        RealmCisTaxRate realmCisTaxRate2;
        // Returns null once currentDepth passes maxDepth or for a null input, which ends the copy
        // at that level.
        if (currentDepth <= maxDepth) {
            if (realmCisTaxRate != null) {
                io.realm.internal.RealmObjectProxy.CacheData cacheData = (io.realm.internal.RealmObjectProxy.CacheData) map.get(realmCisTaxRate);
                // First time this object is seen: a new plain instance is cached together with the
                // depth at which it was made.
                if (cacheData == null) {
                    realmCisTaxRate2 = new RealmCisTaxRate();
                    map.put(realmCisTaxRate, new io.realm.internal.RealmObjectProxy.CacheData<>(currentDepth, realmCisTaxRate2));
                } else if (currentDepth >= cacheData.a) {
                    return (RealmCisTaxRate) cacheData.b;
                } else {
                    // Seen before only at a deeper level: the cached copy is reused, its depth is
                    // lowered and its fields are copied again; for example, cached at depth 2 and
                    // met at depth 1, the entry's depth becomes 1.
                    realmCisTaxRate2 = (RealmCisTaxRate) cacheData.b;
                    cacheData.a = currentDepth;
                }
                // Both fields are plain strings, so no deeper levels need copying.
                realmCisTaxRate2.realmSet$id(realmCisTaxRate.realmGet$id());
                realmCisTaxRate2.realmSet$displayedAs(realmCisTaxRate.realmGet$displayedAs());
                return realmCisTaxRate2;
            }
        }
        return null;
    }

    // Inserts the object as a new row and returns its key.
    public static long e(Realm realm, RealmCisTaxRate realmCisTaxRate, Map<RealmModel, Long> map) {
        if ((realmCisTaxRate instanceof io.realm.internal.RealmObjectProxy) && !RealmObject.isFrozen(realmCisTaxRate)) {
            io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) realmCisTaxRate;
            // A live proxy already stored in a Realm with the same path gets no new row; the
            // result comes from its own row.
            if (realmObjectProxy.b().e != null && realmObjectProxy.b().e.w.c.equals(realm.w.c)) {
                return realmObjectProxy.b().c.H();
            }
        }
        Table table = realm.E.j(RealmCisTaxRate.class);
        long tablePtr = table.u;
        RealmSchema realmSchema = realm.E;
        realmSchema.a();
        o3_2.a_2 columnInfo = (o3_2.a_2) realmSchema.f.a(RealmCisTaxRate.class);
        // A plain object always gets a new row here, and no lookup by id is made first.
        long createRow = OsObject.createRow(table);
        // The map ties the source object to its new row key before the fields are written.
        map.put(realmCisTaxRate, Long.valueOf(createRow));
        String realmGet$id = realmCisTaxRate.realmGet$id();
        // A null value is written as an explicit null rather than skipped, so both columns of the
        // new row are set.
        if (realmGet$id != null) {
            Table.nativeSetString(tablePtr, columnInfo.e, createRow, realmGet$id, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.e, createRow, false);
        }
        String realmGet$displayedAs = realmCisTaxRate.realmGet$displayedAs();
        if (realmGet$displayedAs != null) {
            Table.nativeSetString(tablePtr, columnInfo.f, createRow, realmGet$displayedAs, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.f, createRow, false);
        }
        return createRow;
    }

    // Inserts every object not yet in the map as a new row.
    public static void f(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Realm realm2 = realm;
        // The table, its native pointer and the column keys are looked up once and reused for
        // every object in the loop.
        Table table = realm2.E.j(RealmCisTaxRate.class);
        long tablePtr = table.u;
        RealmSchema realmSchema = realm2.E;
        realmSchema.a();
        o3_2.a_2 columnInfo = (o3_2.a_2) realmSchema.f.a(RealmCisTaxRate.class);
        while (it.hasNext()) {
            RealmCisTaxRate realmCisTaxRate = (RealmCisTaxRate) it.next();
            // Objects already in the map, whether from earlier in this batch or from the caller,
            // are skipped, so a duplicate in the iterator yields only one row.
            if (!map.containsKey(realmCisTaxRate)) {
                // The double negation is true exactly for a live, non-frozen proxy, the only kind
                // that can already be stored.
                if (!(!(realmCisTaxRate instanceof io.realm.internal.RealmObjectProxy) || RealmObject.isFrozen(realmCisTaxRate))) {
                    io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) realmCisTaxRate;
                    if (realmObjectProxy.b().e != null && realmObjectProxy.b().e.w.c.equals(realm2.w.c)) {
                        // Such an object is only mapped to its existing row and is not inserted
                        // again.
                        map.put(realmCisTaxRate, Long.valueOf(realmObjectProxy.b().c.H()));
                        continue;
                    }
                }
                // Row creation and null handling follow e, once per remaining object.
                long createRow = OsObject.createRow(table);
                map.put(realmCisTaxRate, Long.valueOf(createRow));
                String realmGet$id = realmCisTaxRate.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tablePtr, columnInfo.e, createRow, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tablePtr, columnInfo.e, createRow, false);
                }
                String realmGet$displayedAs = realmCisTaxRate.realmGet$displayedAs();
                if (realmGet$displayedAs != null) {
                    Table.nativeSetString(tablePtr, columnInfo.f, createRow, realmGet$displayedAs, false);
                } else {
                    Table.nativeSetNull(tablePtr, columnInfo.f, createRow, false);
                }
            }
        }
    }

    @Override
    public void a() {
        // Takes effect only once per proxy; after v is set, later calls change nothing.
        if (this.v == null) {
            // Reads the Realm, row, column info and flags that c places in the thread's context
            // right before it constructs the proxy.
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
            // The cast requires the context's column info to be an a_2.
            this.u = (o3_2.a_2) realmObjectContext.c;
            ProxyState<RealmCisTaxRate> proxyState = new ProxyState<>(this);
            this.v = proxyState;
            proxyState.e = realmObjectContext.a;
            proxyState.c = realmObjectContext.b;
            proxyState.f = realmObjectContext.d;
            proxyState.g = realmObjectContext.e;
        }
    }

    @Override
    public ProxyState<?> b() {
        return this.v;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Only another o3_2 can be equal; a plain RealmCisTaxRate with the same values is not.
            if (o3_2.class == obj.getClass()) {
                o3_2 realmCisTaxRateProxy = (o3_2) obj;
                // Equality requires the same Realm path, the same D() result, the same version ID,
                // the same table name and finally the same row key; the first mismatch returns
                // false.
                BaseRealm realm = this.v.e;
                BaseRealm realm2 = realmCisTaxRateProxy.v.e;
                String str = realm.w.c;
                String str2 = realm2.w.c;
                if (str == null ? str2 != null : !str.equals(str2)) {
                    return false;
                }
                if (realm.D() != realm2.D()) {
                    return false;
                }
                if (!realm.y.getVersionID().equals(realm2.y.getVersionID())) {
                    return false;
                }
                String tableName = this.v.c.f().j();
                String otherTableName = realmCisTaxRateProxy.v.c.f().j();
                if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
                    return false;
                }
                return this.v.c.H() == realmCisTaxRateProxy.v.c.H();
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        ProxyState proxyState = this.v;
        String str = proxyState.e.w.c;
        String tableName = proxyState.c.f().j();
        long objectKey = this.v.c.H();
        int i = 0;
        // Starts from 17 * 31 = 527 and folds in the Realm path hash and the table name hash, each
        // counted as 0 when null, before adding the row key.
        int hashCode = (((527 + (str != null ? str.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31;
        // Folds the 64-bit row key into an int by XORing its two halves; for example, key
        // 4294967297 (0x100000001) gives 0x100000001 ^ 0x1 = 0x100000000, which truncates to 0.
        int i2 = (int) (objectKey ^ (objectKey >>> 32));
        if (i2 != 0) {
            i = i2;
        }
        return hashCode + i;
    }

    @Override
    public String realmGet$displayedAs() {
        this.v.e.d();
        // u.f is the key that a_2's constructor bound to displayedAs; u and v must already be set
        // through a().
        return this.v.c.z(this.u.f);
    }

    @Override
    public String realmGet$id() {
        this.v.e.d();
        // u.e is the id column key.
        return this.v.c.z(this.u.e);
    }

    @Override
    public void realmSet$displayedAs(String str) {
        ProxyState proxyState = this.v;
        // When the proxy state's b is set, the value is written through the row's table only if f
        // is also set; otherwise the call returns without writing.
        if (proxyState.b) {
            if (proxyState.f) {
                io.realm.internal.Row row = proxyState.c;
                // null is rejected before any write, in both branches.
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'displayedAs' to null.");
                }
                row.f().w(this.u.f, row.H(), str, true);
            }
            return;
        }
        proxyState.e.d();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'displayedAs' to null.");
        }
        this.v.c.e(this.u.f, str);
    }

    @Override
    public void realmSet$id(String str) {
        ProxyState proxyState = this.v;
        // Same two paths as realmSet$displayedAs, using the id column key u.e.
        if (proxyState.b) {
            if (proxyState.f) {
                io.realm.internal.Row row = proxyState.c;
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                }
                row.f().w(this.u.e, row.H(), str, true);
            }
            return;
        }
        proxyState.e.d();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        }
        this.v.c.e(this.u.e, str);
    }

    @Override
    public String toString() {
        // Validity is checked first, so the column reads below run only on a valid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = android.support.v4.media.e_2.a("RealmCisTaxRate = proxy[", "{id:");
        builder.append(realmGet$id());
        builder.append("}");
        builder.append(",");
        builder.append("{displayedAs:");
        builder.append(realmGet$displayedAs());
        return androidx.activity.d_2.a(builder, "}", "]");
    }
}

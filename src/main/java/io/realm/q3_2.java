/*
 * Proxy that binds the two-column RealmUserPermissions model to a Realm table, so its
 * realmGet$/realmSet$ accessors read and write the row held in proxyState instead of Java fields,
 * using column indexes from a_2. copyOrUpdate turns an unmanaged object into a managed proxy by
 * building a new row and filling the shared context from BaseRealm.D, which a() then copies into
 * the new proxy's state. insert and insertList write rows directly through native table setters
 * and record each source object's row index in a caller-supplied cache, which also stops one
 * object being written twice. createDetachedCopy goes the other way, copying stored values into a
 * plain RealmUserPermissions, and equals and hashCode identify a proxy by its row rather than its
 * field values.
 */
package io.realm;

import com.zenvonor.accounting.profile.entities.RealmUserPermissions;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class q3_2 extends com.zenvonor.accounting.profile.entities.RealmUserPermissions
    implements RealmObjectProxy {

    /**
     * Column indexes for the RealmUserPermissions table; super(2, true) matches its two index
     * fields, each taken from a(...) with the column name and that table's schema info.
     */
    public static final class a_2 extends ColumnInfo {
        public long areaIndex;
        public long roleIndex;

        public a_2(OsSchemaInfo schemaInfo) {
            super(2,true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmUserPermissions");
            this.areaIndex = a("area","area",objectSchemaInfo);
            this.roleIndex = a("role","role",objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawOther) {
            final a_2 src = (a_2) rawSrc;
            final a_2 other = (a_2) rawOther;
            other.areaIndex = src.areaIndex;
            other.roleIndex = src.roleIndex;
        }
    }

    /**
     * Set only by a(), from the context's c field; every accessor reads its column index from
     * here, so a() must have run before any getter or setter.
     */
    public a_2 columnInfo;
    /**
     * Holds the Realm (e) and row (c) that a() copies in, plus the b and f flags that pick which
     * path the setters take.
     */
    public ProxyState<com.zenvonor.accounting.profile.entities.RealmUserPermissions> proxyState;
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Table layout: "area" and "role", both required strings, no computed properties.
    static {
        // The fourth argument is false for both columns because neither is a primary key, so
        // copyOrUpdate and insert have no key to find an existing row by.
        final long[] persistedProperties = new long[] {
    Property.nativeCreatePersistedProperty("area", "", Property.a(RealmFieldType.STRING, true), false, false), Property.nativeCreatePersistedProperty("role", "", Property.a(RealmFieldType.STRING, true), false, false)};
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "RealmUserPermissions", false,null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.u, persistedProperties, new long[0]);
        // Built once when the class loads, so every proxy shares the same expected schema.
        expectedObjectSchemaInfo = schemaInfo;
    }

    public q3_2() {
        proxyState.c();
    }

    /**
     * Copies the context from BaseRealm.D into the proxy: column info from c, Realm from a, row
     * from b, flag d into f and the excluded-field list e into g. The early return means later
     * calls keep the first state, so the context must hold this object's values when the first
     * call happens.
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
    public String realmGet$area() {
        // d() on the proxy's Realm runs before each read, then the row's value at areaIndex is
        // cast to String.
        proxyState.e.d();
        return (java.lang.String) proxyState.c.z(columnInfo.areaIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$area(String value) {
        // When b is set and f is false the value is dropped without even the null check; when both
        // are set the write goes through the row's table with the row index and true as the last
        // argument. Otherwise d() runs on the Realm and the value is written straight to the row.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;

            // area is a required column, so null is refused before anything is written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'area' to null.");
            }
            row.f().w(columnInfo.areaIndex, row.H(),value, true);
        } else {
            proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'area' to null.");
            }
            proxyState.c.e(columnInfo.areaIndex,value);
        }
    }
  @SuppressWarnings("cast")
    @Override
    public String realmGet$role() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.z(columnInfo.roleIndex);
    }

    /**
     * Same two write paths as realmSet$area, applied to roleIndex; null throws in either path once
     * the f check has passed.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$role(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'role' to null.");
            }
            row.f().w(columnInfo.roleIndex, row.H(),value, true);
        } else {
            proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'role' to null.");
            }
            proxyState.c.e(columnInfo.roleIndex,value);
        }
    }

    /**
     * Returns object itself when it is a non-frozen proxy managed by a Realm with the same path,
     * and throws when that Realm's v differs from realm.v. Frozen proxies and unmanaged objects
     * are copied into a newly built row.
     */
    public static RealmUserPermissions copyOrUpdate(Realm realm, a_2 columnInfo, RealmUserPermissions object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.b().e != null) {
                final BaseRealm otherRealm = objectProxy.b().e;
                // v must be equal in both Realms; the message treats a mismatch as use from
                // another thread.
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Equal paths mean the object already lives in this Realm, so nothing is copied
                // and the cache is left as it was.
                if (otherRealm.w.c.equals(realm.w.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // A hit means this object was already copied earlier in the same operation, so that proxy
        // is reused instead of adding a duplicate row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmUserPermissions) cachedRealmObject;
        }

        // No primary key, so the update flag has no effect: a new row is always created.
        RealmUserPermissions realmObject = null;
        cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            realmObject = (RealmUserPermissions) cachedRealmObject;
        } else {
            Table table = realm.E.j(RealmUserPermissions.class);
            // The builder takes both field values and t() produces the new row; flags is passed
            // through unchanged.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.r(columnInfo.areaIndex, object.realmGet$area());
            builder.r(columnInfo.roleIndex, object.realmGet$role());
            UncheckedRow row = builder.t();
            final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
            RealmSchema schema = realm.E;
            schema.a();
            ColumnInfo columnInfo_1 = schema.f.a(RealmUserPermissions.class);
            final List<String> excludeFields = Collections.<String> emptyList();
            // These fields must be filled before the proxy is constructed, because its a() copies
            // them; d is false here, so the new proxy's f flag ends up false.
            context.a = realm;
            context.b = row;
            context.c = columnInfo_1;
            context.d = false;
            context.e = excludeFields;
            final q3_2 realmObjectCopy = new q3_2();
            context.a();
            // Mapping the original to the copy makes later references to the same object in this
            // operation resolve to this proxy.
            cache.put(object, realmObjectCopy);

            realmObject = realmObjectCopy;
        }
        return realmObject;
    }
    /**
     * Builds an unmanaged RealmUserPermissions holding realmObject's area and role. Returns null
     * for a null input or when currentDepth exceeds maxDepth, for example depth 2 with maxDepth 1.
     */
    public static RealmUserPermissions createDetachedCopy(RealmUserPermissions realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache pairs each source with its copy and the depth it was made at, so an object
        // reached twice yields a single copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmUserPermissions standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new RealmUserPermissions();
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else
    {
        // A copy made at the same or a shallower depth is returned as is; reaching it at a
        // shallower depth, say 0 after 1, lowers the stored depth to 0 and copies the fields
        // again.
        if (currentDepth >= cachedObject.a) {
            return (RealmUserPermissions) cachedObject.b;
        }
        standaloneObject = (RealmUserPermissions) cachedObject.b;
        cachedObject.a = currentDepth;
        }
    
    // Runs for both new and re-visited entries, so a re-visited copy has its area and role taken
    // from the source again.
    standaloneObject.realmSet$area(realmObject.realmGet$area());standaloneObject.realmSet$role(realmObject.realmGet$role());
        return standaloneObject;
    }

    /**
     * Writes object into a row through native setters and returns the row index. A non-frozen
     * proxy already managed under the same Realm path is not written; its existing row index is
     * returned instead.
     */
    public static long insert(Realm realm, RealmUserPermissions object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.b().e != null && objectProxy.b().e.w.c.equals(realm.w.c)) {
                return objectProxy.b().c.H();
            }
        }
        Table table = realm.E.j(RealmUserPermissions.class);
        long tableNativePtr = table.u;
        RealmSchema schema_1 = realm.E;
    schema_1.a();
    a_2 columnInfo = (a_2) schema_1.f.a(RealmUserPermissions.class);
    
        // Every call creates a fresh row since there is no key to match, so inserting one
        // unmanaged object twice with separate caches gives two rows.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
         
{String realmGet$area = object.realmGet$area();if (realmGet$area != null)
            {
                Table.nativeSetString(tableNativePtr, columnInfo.areaIndex, rowIndex, realmGet$area, false);
            } else{
                // A null area reaches the column through nativeSetNull rather than
                // nativeSetString.
                Table.nativeSetNull(tableNativePtr, columnInfo.areaIndex, rowIndex, false);
            }}{String realmGet$role = object.realmGet$role();if (realmGet$role != null)
            {
                Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, rowIndex, realmGet$role, false);
            } else{
                Table.nativeSetNull(tableNativePtr, columnInfo.roleIndex, rowIndex, false);
            }}
        return rowIndex;
    }

    /**
     * Repeats insert's per-object steps, resolving the table, its native pointer and column info
     * once before the loop. Objects already in cache, including repeats within objects, are
     * skipped, so each is written at most once; an empty iterator writes nothing.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.E.j(RealmUserPermissions.class);
        long tableNativePtr = table.u;
        RealmSchema schema_1 = realm.E;
        schema_1.a();
        a_2 columnInfo = (a_2) schema_1.f.a(RealmUserPermissions.class);
        
        RealmUserPermissions object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields any other model type.
            object = (RealmUserPermissions) objects.next();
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
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
             
{String realmGet$area = object.realmGet$area();if (realmGet$area != null)
                {
                    Table.nativeSetString(tableNativePtr, columnInfo.areaIndex, rowIndex, realmGet$area, false);
                } else{
                    Table.nativeSetNull(tableNativePtr, columnInfo.areaIndex, rowIndex, false);
                }}{String realmGet$role = object.realmGet$role();if (realmGet$role != null)
                {
                    Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, rowIndex, realmGet$role, false);
                } else{
                    Table.nativeSetNull(tableNativePtr, columnInfo.roleIndex, rowIndex, false);
                }}
        }
    }

  
    /**
     * Returns "Invalid object" when RealmObject.isValid reports false; otherwise area "sales" and
     * role "admin" give RealmUserPermissions = proxy[{area:sales},{role:admin}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmUserPermissions = proxy[");
        stringBuilder.append("{")
.append("area")
.append(":")
.append(realmGet$area())
.append("}").append(",");
stringBuilder.append("{")
.append("role")
.append(":")
.append(realmGet$role())
.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by a(); the static methods here read its e and c fields through this
     * method.
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }
    /**
     * Equal only when both are q3_2 instances whose Realms have equal paths, equal D() results and
     * equal version IDs, and whose rows share table name and row index; field values are never
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (q3_2.class != o.getClass()) {
            return false;
        }
        
        q3_2 other = (q3_2) o;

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
     * Uses only path, table name and row index, all of which equals also requires to match. With a
     * null path, a null table name and row 5, result goes 17, 527, 16337, then 31 * 16337 + 5 =
     * 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.w.c;
        String tableName = proxyState.c.f().j();
        long rowIndex = proxyState.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded into an int by XOR of its high and low halves, so index
        // 4294967297 folds to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

}

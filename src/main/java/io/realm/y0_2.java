/*
 * Maps RealmAddressRegion objects onto a three-column Realm table (id, sync, displayAs) and back.
 * The static block declares the table's properties, a_2 resolves each column's key by name, and
 * each instance acts as a managed proxy whose getters and setters go through proxyState to one
 * table row. A proxy is wired up by a(), which reads a shared context at BaseRealm.D that
 * copyOrUpdate fills just before each new y0_2(). copyOrUpdate and both insertOrUpdate overloads
 * find a row by its id string or create one. createDetachedCopy goes the other way, copying a
 * row's values into a plain RealmAddressRegion.
 */
package io.realm;

import com.zenvonor.accounting.contacts.entities.RealmAddressRegion;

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

/**
 * The realmGet$ and realmSet$ overrides never call super, so their values live in the row bound
 * through proxyState rather than in inherited state.
 */
public class y0_2 extends RealmAddressRegion
        implements RealmObjectProxy {

    /**
     * Built once when the class loads and listed under the name RealmAddressRegion; a_2 later
     * looks up the same three columns by these property names.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // "id" is the primary key, the other two columns are plain persisted properties
        long[] persistedProperties = new long[3];
        // No property is computed, so an empty array is passed alongside the three persisted ones.
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        // Array slots 0 to 2 fix the property order, and only id passes true as the fourth
        // argument.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(stringType, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("sync", "", Property.a(RealmFieldType.INTEGER, true), false,
                false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("displayAs", "", Property.a(stringType, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RealmAddressRegion", false, null);
        // Runs before schemaInfo is assigned, so any reader of that field sees the properties
        // already added.
        OsObjectSchemaInfo.nativeAddProperties(info.u, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    /**
     * Holds one column key per property, each resolved by name when built; b copies all of them
     * from one instance to another.
     */
    public static final class a_2 extends ColumnInfo {
        public long idIndex;
        public long syncIndex;
        public long displayAsIndex;

        public a_2(OsSchemaInfo schemaInfo) {
            // 3 is the column count, matching the three lookups below.
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmAddressRegion");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.syncIndex = a("sync", "sync", objectSchemaInfo);
            this.displayAsIndex = a("displayAs", "displayAs", objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.idIndex = src.idIndex;
            dst.syncIndex = src.syncIndex;
            dst.displayAsIndex = src.displayAsIndex;
        }
    }

    /**
     * Both fields stay null until a() runs, and every getter and setter dereferences them.
     */
    public a_2 columnInfo;
    public ProxyState<RealmAddressRegion> proxyState;

    public y0_2() {
        proxyState.c();
    }

    /**
     * Returns at once if proxyState is already set, so repeat calls change nothing. Otherwise it
     * takes the column info and four proxy values from the BaseRealm.D context, which copyOrUpdate
     * fills with the realm, the row, the column info, false and an empty exclude list right before
     * creating a proxy.
     */
    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        this.columnInfo = (a_2) context.c;
        this.proxyState = new ProxyState<RealmAddressRegion>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Like every getter here, it calls proxyState.e.d() before reading the bound row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.z(columnInfo.idIndex);
    }

    /**
     * Writes to id never reach the row. With proxyState.b set the value is dropped; otherwise the
     * call throws. An id can therefore only be given when the row is created, as copyOrUpdate and
     * insertOrUpdate do.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.b) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        throw n0_2.a(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Narrows the stored value to int, so a stored 4294967303 (2^32 + 7) would read back as 7.
     */
    @Override
    public int realmGet$sync() {
        proxyState.e.d();
        return (int) proxyState.c.l(columnInfo.syncIndex);
    }

    /**
     * With proxyState.b set, the value goes straight to the table only when proxyState.f is true
     * and is dropped otherwise. Proxies built by copyOrUpdate get f from context.d, which it sets
     * to false. Without b, the value is written through the row after proxyState.e.d().
     */
    @Override
    public void realmSet$sync(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.f().u(columnInfo.syncIndex, row.H(), value, true);
            return;
        }
        proxyState.e.d();
        proxyState.c.o(columnInfo.syncIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$displayAs() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.z(columnInfo.displayAsIndex);
    }

    /**
     * Follows the same two paths as realmSet$sync, but a null value takes its own call in each
     * path (v on the table, u on the row) instead of passing a string.
     */
    @Override
    public void realmSet$displayAs(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.f().v(columnInfo.displayAsIndex, row.H(), true);
            } else {
                row.f().w(columnInfo.displayAsIndex, row.H(), value, true);
            }
            return;
        }
        proxyState.e.d();
        if (value == null) {
            proxyState.c.u(columnInfo.displayAsIndex);
        } else {
            proxyState.c.e(columnInfo.displayAsIndex, value);
        }
    }

    /**
     * Returns a managed RealmAddressRegion for object. An unfrozen proxy from a realm with a
     * different v throws; one with the same w.c is returned as is. A cache hit returns the earlier
     * result. With update set and a row holding the same id, that row is wrapped and overwritten;
     * otherwise a new row is built from the object's three values.
     */
    public static RealmAddressRegion copyOrUpdate(Realm realm, a_2 columnInfo, RealmAddressRegion object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy existingObject = (RealmObjectProxy) object;
            if (existingObject.b().e != null) {
                BaseRealm otherRealm = existingObject.b().e;
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching w.c means the object already belongs here, so it is returned without
                // copying.
                if (otherRealm.w.c.equals(realm.w.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmAddressRegion) cachedRealmObject;
        }

        RealmAddressRegion realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.E.j(RealmAddressRegion.class);
            // -1 means no row has this id. For example, a missing id "r1" gives -1, canUpdate
            // turns false, and the object is inserted as a new row instead.
            long rowIndex = table.b(columnInfo.idIndex, object.realmGet$id());
            if (rowIndex != -1L) {
                try {
                    UncheckedRow row = table.l(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // Filled just before new y0_2() so the proxy's a() can read these values; the
                    // finally block runs objectContext.a() even if construction throws.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new y0_2();
                    // Cached before any values are written, so a repeat call for the same object
                    // returns this proxy at the cache check above.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // update the existing row in place
            Table table = realm.E.j(RealmAddressRegion.class);
            // Passes all three values, id included, then finishes with B(); unlike the insert
            // branch it takes no row back, because realmObject already wraps the matched row.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.r(columnInfo.idIndex, object.realmGet$id());
            builder.h(columnInfo.syncIndex, object.realmGet$sync());
            builder.r(columnInfo.displayAsIndex, object.realmGet$displayAs());
            builder.B();
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (RealmAddressRegion) cachedCopy;
            } else {
                // create a new row and wrap it in a proxy
                Table table = realm.E.j(RealmAddressRegion.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.r(columnInfo.idIndex, object.realmGet$id());
                builder.h(columnInfo.syncIndex, object.realmGet$sync());
                builder.r(columnInfo.displayAsIndex, object.realmGet$displayAs());
                // t() hands back the new row, which the proxy below wraps.
                UncheckedRow row = builder.t();
                BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
                k0_2 schema = realm.E;
                schema.a();
                // Column info here comes from the realm's schema after schema.a(), not from the
                // columnInfo argument used by the update branch.
                ColumnInfo rowColumnInfo = schema.f.a(RealmAddressRegion.class);
                List<String> excludeFields = Collections.emptyList();
                context.a = realm;
                context.b = row;
                context.c = rowColumnInfo;
                context.d = false;
                context.e = excludeFields;
                realmObject = new y0_2();
                context.a();
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Writes object to its row and returns that row's index. An unfrozen proxy from a realm with
     * the same w.c is not rewritten; its own row index is returned instead. Otherwise the row
     * whose id matches is reused, or created when none exists. sync and displayAs are then
     * overwritten, with displayAs set to null when the object's value is null.
     */
    public static long insertOrUpdate(Realm realm, RealmAddressRegion object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).b().e != null
                && ((RealmObjectProxy) object).b().e
                    .w.c
                    .equals(realm.w.c)) {
            return ((RealmObjectProxy) object).b().c.H();
        }
        Table table = realm.E.j(RealmAddressRegion.class);
        long tableNativePtr = table.u;
        k0_2 schema = realm.E;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(RealmAddressRegion.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = object.realmGet$id();
        // A null id skips the search, so rowIndex stays -1 and createRowWithPrimaryKey receives
        // null.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Maps object to its row index; the iterator overload relies on these entries to skip
        // objects already written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
        String realmGet$displayAs = object.realmGet$displayAs();
        if (realmGet$displayAs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayAsIndex, rowIndex, realmGet$displayAs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayAsIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object steps to each element, but looks up the table, its pointer and the
     * column info once for the whole batch. Returns nothing, so callers read the row indices from
     * cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.E.j(RealmAddressRegion.class);
        long tableNativePtr = table.u;
        k0_2 schema = realm.E;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(RealmAddressRegion.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmAddressRegion object = null;
        while (objects.hasNext()) {
            // Every element must be a RealmAddressRegion, or this cast throws ClassCastException.
            object = (RealmAddressRegion) objects.next();
            // Objects already in cache are skipped, so input [a, b, a] writes a and b once each.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).b().e != null
                    && ((RealmObjectProxy) object).b().e
                    .w.c
                    .equals(realm.w.c)) {
                // A same-realm proxy gets its existing row index cached without any write.
                cache.put(object, ((RealmObjectProxy) object).b().c.H());
                continue;
            }
            long rowIndex = -1L;
            Object primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
            String realmGet$displayAs = object.realmGet$displayAs();
            if (realmGet$displayAs != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayAsIndex, rowIndex, realmGet$displayAs, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayAsIndex, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object's three values into a new plain RealmAddressRegion, or returns null
     * past maxDepth or for a null object. cache maps each source to its copy and the depth at
     * which the copy was made, so one source yields one copy.
     */
    public static RealmAddressRegion createDetachedCopy(RealmAddressRegion realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmAddressRegion unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmAddressRegion();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RealmAddressRegion) cachedObject.b;
            }
            unmanagedObject = (RealmAddressRegion) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // The copy is a plain RealmAddressRegion, so this setter is not this class's throwing
        // override.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
        unmanagedObject.realmSet$displayAs(realmObject.realmGet$displayAs());
        return unmanagedObject;
    }

    /**
     * Exposes proxyState to RealmObjectProxy callers; copyOrUpdate and both insertOrUpdate
     * overloads read its e and c fields through this method.
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * An invalid object prints only "Invalid object". Otherwise id r1, sync 3 and displayAs null
     * give RealmAddressRegion = proxy[{id:r1},{sync:3},{displayAs:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmAddressRegion = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sync:");
        stringBuilder.append(realmGet$sync());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayAs:");
        stringBuilder.append(realmGet$displayAs() != null ? realmGet$displayAs() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built from the realm's w.c, the table name and the row index rather than from field values.
     * Objects that equals accepts always share these three inputs. Starting at 17, each part is
     * folded in as 31 * result + part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.w.c;
        String tableName = proxyState.c.f().j();
        long rowIndex = proxyState.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Index 5 adds 5, while 4294967297 (2^32 + 1) gives
        // 4294967297 ^ 1 = 4294967296, which casts to int 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Proxies are equal only when both are exactly y0_2 and share the realm's w.c, the D() result,
     * the version ID from y, the table name and the row index. The same row read at two different
     * versions compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || y0_2.class != o.getClass()) return false;

        y0_2 aAddressRegion = (y0_2) o;

        String path = proxyState.e.w.c;
        String otherPath = aAddressRegion.proxyState.e.w.c;
        // Two null paths count as equal, while a single null one does not; the table names below
        // are compared the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;


        if (proxyState.e.D() != aAddressRegion.proxyState.e.D()) return false;
        if (!proxyState.e.y.getVersionID().equals(aAddressRegion.proxyState.e.y.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.f().j();
        String otherTableName = aAddressRegion.proxyState.c.f().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.H() != aAddressRegion.proxyState.c.H()) return false;

        return true;
    }

}

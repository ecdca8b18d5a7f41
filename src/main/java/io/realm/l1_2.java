/*
 * Binds a RealmCountryGroup to one row of a database table. Each getter reads and each setter
 * writes the row v.c at a column index held in u, and a() fills both fields from the per-thread
 * context a_2.D. The static schema w declares the five columns, and the nested a_2 resolves their
 * indexes by name. The static methods move data between objects and rows: d copies fields into new
 * RealmCountryGroup instances, c copies an object into a realm through OsObjectBuilder, and e and
 * f write one or many objects with native table calls keyed by id.
 */
package io.realm;

import com.zenvonor.accounting.country.entities.RealmCountryGroup;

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

public class l1_2 extends RealmCountryGroup
    implements io.realm.internal.l_2 {

    /**
     * Returns the proxy state v, which is null until a() has run.
     */
    @Override
    public t_2<?> b() {
        return v;
    }

    @Override
    public void a() {
        // A second call leaves v and u unchanged, so the proxy stays bound to the first context it
        // saw.
        if (v != null) {
            return;
        }
        // The context must already hold the realm, row, column info and flags, and c() fills it
        // right before it calls new l1_2(). u comes from context.c, the row from context.b, and
        // v.f and v.g from context.d and context.e.
        final io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.D.get();
        u = (l1_2.a_2) context.c;
        v = new t_2<RealmCountryGroup>(this);
        v.e = context.a;
        v.c = context.b;
        v.f = context.d;
        v.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Every getter first calls v.e.d() on the owning realm, then reads the row at the column
        // index taken from u; u.e is the id column.
        v.e.d();
        return (java.lang.String) v.c.z(u.e);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$id(String value) {
        // While v.b is set the call does nothing, so an id passed then is dropped; at any other
        // time a change of id throws the exception built by n0_2.a.
        if (v.b) {
            // default value of the primary key is always ignored.
            return;
        }

        throw n0_2.a(v.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$sync() {
        v.e.d();
        return (int) v.c.l(u.f);
    }

    @Override
    public void realmSet$sync(int value) {
        // While v.b is set, the value is written only when v.f is also set, through the row's
        // table at index row.H() with the final flag true; at other times it goes straight to the
        // row after v.e.d().
        if (v.b) {
            if (!v.f) {
                return;
            }
            final io.realm.internal.n_2 row = v.c;
            row.f().u(u.f, row.H(), value, true);
            return;
        }

        v.e.d();
        v.c.o(u.f, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$creationDate() {
        v.e.d();
        return (java.util.Date) v.c.p(u.g);
    }

    @Override
    public void realmSet$creationDate(java.util.Date value) {
        if (v.b) {
            if (!v.f) {
                return;
            }
            final io.realm.internal.n_2 row = v.c;
            // creationDate rejects null on both paths, and the check runs before any write, so a
            // rejected call leaves the row untouched.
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
    @SuppressWarnings("cast")
    public java.util.Date realmGet$updateDate() {
        v.e.d();
        return (java.util.Date) v.c.p(u.h);
    }

    @Override
    public void realmSet$updateDate(java.util.Date value) {
        if (v.b) {
            if (!v.f) {
                return;
            }
            final io.realm.internal.n_2 row = v.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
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
    @SuppressWarnings("cast")
    public String realmGet$displayAs() {
        v.e.d();
        return (java.lang.String) v.c.z(u.i);
    }

    @Override
    public void realmSet$displayAs(String value) {
        if (v.b) {
            if (!v.f) {
                return;
            }
            final io.realm.internal.n_2 row = v.c;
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

    /**
     * Native description of the five columns; a_2 looks up column indexes in a schema under the
     * same class name.
     */
    public static final OsObjectSchemaInfo w;

    // Native schema description of the RealmCountryGroup table.
    static {
        // Array positions 0 to 4 set the column order id, sync, creationDate, updateDate,
        // displayAs. Only id passes true as the first boolean flag, which fits its role as the key
        // that realmSet$id refuses to change and that c, e and f search on.
        long[] persistedProperties = new long[5];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.STRING, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("sync", "", Property.a(RealmFieldType.INTEGER, true), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("creationDate", "", Property.a(RealmFieldType.DATE, true), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("updateDate", "", Property.a(RealmFieldType.DATE, true), false, false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("displayAs", "", Property.a(RealmFieldType.STRING, true), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RealmCountryGroup", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.u, persistedProperties, computedProperties);
        w = info;
    }

    /**
     * Column indexes for this proxy's table, assigned in a().
     */
    public l1_2.a_2 u;
    /**
     * Proxy state: e is the realm, c the row, and b and f are the flags the setters check.
     */
    public t_2<RealmCountryGroup> v;

    /**
     * v has no field initializer, so the proxy state must already be assigned, as a() does, when
     * this body runs; otherwise v.c() throws NullPointerException.
     */
    public l1_2() {
        v.c();
    }

    /**
     * Copies fields into plain RealmCountryGroup objects, with cache mapping each source to its
     * copy and the depth at which that copy was made.
     */
    public static RealmCountryGroup d(RealmCountryGroup realmObject, int currentDepth, int maxDepth, Map<e0_2, io.realm.internal.l_2.a_2<e0_2>> cache) {
        // With maxDepth 1, a call at depth 2 returns null without touching the cache.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.l_2.a_2<e0_2> cachedObject = cache.get(realmObject);
        RealmCountryGroup unmanagedObject;
        // On a first visit, a new plain object is cached with this depth before its fields are
        // copied.
        if (cachedObject == null) {
            unmanagedObject = new RealmCountryGroup();
            cache.put(realmObject, new io.realm.internal.l_2.a_2<e0_2>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Seen at depth 3 after being cached at depth 1, the existing copy is returned as
                // is.
                return (RealmCountryGroup) cachedObject.b;
            }
            // Seen at depth 0 after depth 1, the same instance is kept, its depth is lowered to 0,
            // and every field is copied again below.
            unmanagedObject = (RealmCountryGroup) cachedObject.b;
            cachedObject.a = currentDepth;
        }

        // Deep copy of id.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        // Deep copy of sync.
        unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
        // Deep copy of creationDate.
        unmanagedObject.realmSet$creationDate(realmObject.realmGet$creationDate());
        // Deep copy of updateDate.
        unmanagedObject.realmSet$updateDate(realmObject.realmGet$updateDate());
        // Deep copy of displayAs.
        unmanagedObject.realmSet$displayAs(realmObject.realmGet$displayAs());

        return unmanagedObject;
    }

    /**
     * Copies object into realm and returns the object that stands for it there. With update true,
     * an existing row whose id matches is overwritten; otherwise a new row is inserted, and flags
     * go to each OsObjectBuilder.
     */
    public static RealmCountryGroup c(v_2 realm, l1_2.a_2 columnInfo, RealmCountryGroup object, boolean update, Map<e0_2, io.realm.internal.l_2> cache, Set<l_2> flags) {
        // An unfrozen object already held by a realm is returned unchanged when that realm's path
        // w.c equals this one's. The v comparison runs first, so a mismatch there throws even when
        // the paths are equal.
        if (object instanceof io.realm.internal.l_2
                && !g0_2.isFrozen(object)
                && ((io.realm.internal.l_2) object).b().e != null) {
            final io.realm.a_2 otherRealm = ((io.realm.internal.l_2) object).b().e;
            if (otherRealm.v != realm.v) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.w.c.equals(realm.w.c)) {
                return object;
            }
        }
        final io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) io.realm.a_2.D.get();
        // A source already copied during this pass returns its earlier result from cache, so
        // shared references map to one row.
        io.realm.internal.l_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmCountryGroup) cachedRealmObject;
        }

        RealmCountryGroup realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.E.j(RealmCountryGroup.class);
            final long pkColumnIndex = columnInfo.e;
            String value = object.realmGet$id();
            // table.b searches the id column; -1 means no match, so canUpdate turns false and the
            // insert branch runs instead.
            long rowIndex = table.b(pkColumnIndex, value);
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.l(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // The context is filled before new l1_2() because a() reads it to bind the
                    // proxy to this row; the finally block calls objectContext.a() even when
                    // construction throws.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new l1_2();
                    cache.put(object, (io.realm.internal.l_2) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            // Overwrite the existing row with the values of the given object.
            Table table = realm.E.j(RealmCountryGroup.class);
            // Overwrites the matched row with all five values, id included; realmObject stays the
            // proxy built above.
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
                realmObject = (RealmCountryGroup) cachedCopy;
            } else {
                // Create a new row and wrap it in a managed proxy.
                Table table = realm.E.j(RealmCountryGroup.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.r(columnInfo.e, object.realmGet$id());
                builder.h(columnInfo.f, object.realmGet$sync());
                builder.b(columnInfo.g, object.realmGet$creationDate());
                builder.b(columnInfo.h, object.realmGet$updateDate());
                builder.r(columnInfo.i, object.realmGet$displayAs());
                // t() creates the row. The proxy's column info is then read from schema.f after
                // schema.a(), not taken from the columnInfo argument.
                UncheckedRow row = builder.t();
                final io.realm.a_2.b_2 newObjectContext = (io.realm.a_2.b_2) io.realm.a_2.D.get();
                k0_2 schema = realm.E;
                schema.a();
                io.realm.internal.c_2 rowColumnInfo = schema.f.a(RealmCountryGroup.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = rowColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = excludeFields;
                realmObject = new l1_2();
                // newObjectContext.a() runs only after new l1_2() has read the context.
                newObjectContext.a();
                cache.put(object, (io.realm.internal.l_2) realmObject);
            }
        }

        return realmObject;
    }

    /**
     * Returns the row index for object. An unfrozen object already held by a realm at the same
     * path gets its own row index back unchanged; any other object is written into realm.
     */
    public static long e(v_2 realm, RealmCountryGroup object, Map<e0_2, Long> cache) {
        if (object instanceof io.realm.internal.l_2
                && !g0_2.isFrozen(object)
                && ((io.realm.internal.l_2) object).b().e != null
                && ((io.realm.internal.l_2) object).b().e.w.c.equals(realm.w.c)) {
            return ((io.realm.internal.l_2) object).b().c.H();
        }
        Table table = realm.E.j(RealmCountryGroup.class);
        long tableNativePtr = table.u;
        k0_2 schema = realm.E;
        schema.a();
        l1_2.a_2 columnInfo = (l1_2.a_2) schema.f.a(RealmCountryGroup.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        // A null id skips the search, so -1 stays and a new row is created with a null key; a
        // found id reuses that row and overwrites its other columns.
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The row index is cached, keyed by the source object, before the columns are written.
        cache.put(object, rowIndex);
        final long tableNativePtr_2 = tableNativePtr;
        final l1_2.a_2 columnInfo_2 = columnInfo;
        final long rowIndex_2 = rowIndex;
        final RealmCountryGroup object_2 = object;

        // Unlike the setters, this writes a null date or displayAs as a column null instead of
        // throwing. Dates are stored as getTime() milliseconds.
        Table.nativeSetLong(tableNativePtr_2, columnInfo_2.f, rowIndex_2, object_2.realmGet$sync(), false);
        java.util.Date realmGet$creationDate = object_2.realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr_2, columnInfo_2.g, rowIndex_2, realmGet$creationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr_2, columnInfo_2.g, rowIndex_2, false);
        }
        java.util.Date realmGet$updateDate = object_2.realmGet$updateDate();
        if (realmGet$updateDate != null) {
            Table.nativeSetTimestamp(tableNativePtr_2, columnInfo_2.h, rowIndex_2, realmGet$updateDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr_2, columnInfo_2.h, rowIndex_2, false);
        }
        String realmGet$displayAs = object_2.realmGet$displayAs();
        if (realmGet$displayAs != null) {
            Table.nativeSetString(tableNativePtr_2, columnInfo_2.i, rowIndex_2, realmGet$displayAs, false);
        } else {
            Table.nativeSetNull(tableNativePtr_2, columnInfo_2.i, rowIndex_2, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of e. The table and column indexes are resolved once, objects already in cache
     * are skipped, and each remaining object gets a row found or created by id, with the same
     * column writes as e.
     */
    public static void f(v_2 realm, Iterator<? extends e0_2> objects, Map<e0_2, Long> cache) {
        Table table = realm.E.j(RealmCountryGroup.class);
        long tableNativePtr = table.u;
        k0_2 schema = realm.E;
        schema.a();
        l1_2.a_2 columnInfo = (l1_2.a_2) schema.f.a(RealmCountryGroup.class);
        long pkColumnIndex = columnInfo.e;
        RealmCountryGroup object = null;
        while (objects.hasNext()) {
            // Each element is cast to RealmCountryGroup, so an element of another type throws
            // ClassCastException.
            object = (RealmCountryGroup) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // An unfrozen object already held by a realm at this path only records its existing
            // row index.
            if (object instanceof io.realm.internal.l_2
                    && !g0_2.isFrozen(object)
                    && ((io.realm.internal.l_2) object).b().e != null
                    && ((io.realm.internal.l_2) object).b().e.w.c.equals(realm.w.c)) {
                cache.put(object, ((io.realm.internal.l_2) object).b().c.H());
                continue;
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
     * Two proxies are equal only when they share realm path, D() result, version ID of y, table
     * name and row index. Anything whose class is not exactly l1_2, including a plain
     * RealmCountryGroup, is unequal.
     */
    @SuppressWarnings("all")
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || l1_2.class != obj.getClass()) {
            return false;
        }

        l1_2 aRealmCountryGroup = (l1_2)obj;

        final io.realm.a_2 otherRealm = aRealmCountryGroup.v.e;
        final io.realm.a_2 thisRealm = v.e;
        String otherRealmPath = otherRealm.w.c;
        String realmPath = thisRealm.w.c;
        if (otherRealmPath == null ? realmPath != null : !otherRealmPath.equals(realmPath)) {
            return false;
        }
        if (otherRealm.D() != thisRealm.D()) {
            return false;
        }
        // Proxies read at different versions of the same realm count as different.
        if (!otherRealm.y.getVersionID().equals(thisRealm.y.getVersionID())) {
            return false;
        }

        String tableName = v.c.f().j();
        String otherRowName = aRealmCountryGroup.v.c.f().j();
        if (tableName == null ? otherRowName != null : !tableName.equals(otherRowName)) {
            return false;
        }

        if (v.c.H() != aRealmCountryGroup.v.c.H()) {
            return false;
        }

        return true;
    }

    /**
     * Built from path, table name and row index, all of which equals compares, so equal proxies
     * hash alike. Starting from 17, each part is added as 31 * result + part; row index 5 folds to
     * (int)(5 ^ 0) = 5.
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

    @Override
    public String toString() {
        // A proxy that g0_2.isValid rejects prints a fixed text instead of reading its row.
        if (!g0_2.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like RealmCountryGroup =
        // proxy[{id:x},{sync:0},{creationDate:...},{updateDate:...},{displayAs:y}].
        StringBuilder stringBuilder = new StringBuilder("RealmCountryGroup = proxy[");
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

    /**
     * Column indexes of the five fields in one schema: e for id, f for sync, g for creationDate, h
     * for updateDate and i for displayAs.
     */
    public static final class a_2 extends io.realm.internal.c_2 {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;

        public a_2(OsSchemaInfo schemaInfo) {
            // The count 5 matches the five columns resolved below, and each a(...) looks a column
            // up by name in the RealmCountryGroup schema.
            super(5, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmCountryGroup");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("sync", "sync", objectSchemaInfo);
            this.g = a("creationDate", "creationDate", objectSchemaInfo);
            this.h = a("updateDate", "updateDate", objectSchemaInfo);
            this.i = a("displayAs", "displayAs", objectSchemaInfo);
        }

        @Override
        public final void b(io.realm.internal.c_2 source, io.realm.internal.c_2 target) {
            final l1_2.a_2 originalColumnInfo = (l1_2.a_2) source;
            final l1_2.a_2 currentColumnInfo = (l1_2.a_2) target;
            currentColumnInfo.e = originalColumnInfo.e;
            currentColumnInfo.f = originalColumnInfo.f;
            currentColumnInfo.g = originalColumnInfo.g;
            currentColumnInfo.h = originalColumnInfo.h;
            currentColumnInfo.i = originalColumnInfo.i;
        }
    }
}

/*
 * Adapts RealmTaxRatePercentage to a native Realm table with six columns: id, sync, name,
 * percentage, fromDate and toDate. The static block registers the table's schema. a_2 resolves
 * each column's index from that schema, and every getter and setter passes those indices to the
 * row held in proxyState. copyOrUpdate turns an unmanaged object into a proxy through
 * OsObjectBuilder, while insertOrUpdate and insertOrUpdateAll write the columns straight into the
 * table, finding rows by id. createDetachedCopy copies values back into a plain object. A proxy's
 * state is filled from the context object returned by BaseRealm.D.get(), so callers must fill that
 * context before a proxy is set up.
 */
package io.realm;

import com.zenvonor.accounting.taxes.entities.RealmTaxRatePercentage;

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
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public  class m4_2
        extends RealmTaxRatePercentage
        implements RealmObjectProxy {

    /**
     * Holds one column index per persisted property; the 6 passed to the super constructor matches
     * the six columns looked up below.
     */
    public static final class a_2 extends ColumnInfo {
        public long idIndex;
        public long syncIndex;
        public long nameIndex;
        public long percentageIndex;
        public long fromDateIndex;
        public long toDateIndex;

        public a_2(OsSchemaInfo schemaInfo) {
            super(6, true);
            // Each index is read from the "RealmTaxRatePercentage" object schema, so this must be
            // built against a schema that contains that class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmTaxRatePercentage");
            this.idIndex = this.a("id", "id", objectSchemaInfo);
            this.syncIndex = this.a("sync", "sync", objectSchemaInfo);
            this.nameIndex = this.a("name", "name", objectSchemaInfo);
            this.percentageIndex = this.a("percentage", "percentage", objectSchemaInfo);
            this.fromDateIndex = this.a("fromDate", "fromDate", objectSchemaInfo);
            this.toDateIndex = this.a("toDate", "toDate", objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            a_2 srcInfo = (a_2)src;
            a_2 dstInfo = (a_2)dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.syncIndex = srcInfo.syncIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.percentageIndex = srcInfo.percentageIndex;
            dstInfo.fromDateIndex = srcInfo.fromDateIndex;
            dstInfo.toDateIndex = srcInfo.toDateIndex;
        }
    }

    /**
     * Built once in the static block and shared by every instance; columnInfo and proxyState are
     * per-instance and stay null until a() fills them.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    public a_2 columnInfo;
    public ProxyState<RealmTaxRatePercentage> proxyState;

    // Builds the native schema of the six persisted properties.
    static {
        long[] persistedProperties = new long[6];
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(stringType, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("sync", "", Property.a(RealmFieldType.INTEGER, true), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("name", "", Property.a(stringType, true), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("percentage", "", Property.a(stringType, true), false, false);
        RealmFieldType dateType = RealmFieldType.DATE;
        persistedProperties[4] = Property.nativeCreatePersistedProperty("fromDate", "", Property.a(dateType, false), false, false);
        persistedProperties[5] = Property.nativeCreatePersistedProperty("toDate", "", Property.a(dateType, false), false, false);
        // The six property handles are attached to this object schema in the same order they were
        // created, so id stays the first entry.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RealmTaxRatePercentage", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.u, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    public m4_2() {
        this.proxyState.c();
    }

    @Override
    public void a() {
        // Returns early once a state exists, so repeated calls keep the first realm, row and
        // column info.
        if (this.proxyState != null) {
            return;
        }
        // copyOrUpdate stores the Realm in context.a and the row in context.b before building a
        // proxy, so here proxyState.e gets the owning realm and proxyState.c the backing row.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.D.get();
        this.columnInfo = (a_2)context.c;
        this.proxyState = new ProxyState<RealmTaxRatePercentage>(this);
        this.proxyState.e = context.a;
        this.proxyState.c = context.b;
        this.proxyState.f = context.d;
        this.proxyState.g = context.e;
    }

    @Override
    public ProxyState<?> b() {
        return this.proxyState;
    }

    @Override
    public String realmGet$id() {
        // proxyState.e.d() runs before every read in this class; the value then comes from the row
        // at the resolved column index.
        this.proxyState.e.d();
        return this.proxyState.c.z(this.columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // While proxyState.b is set the call does nothing; otherwise it always throws the
        // exception that n0_2.a returns, so id can only be given once, when the row is created.
        if (this.proxyState.b) {
            return;
        }
        throw n0_2.a(this.proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$sync() {
        this.proxyState.e.d();
        return (int)this.proxyState.c.l(this.columnInfo.syncIndex);
    }

    @Override
    public void realmSet$sync(int value) {
        ProxyState<RealmTaxRatePercentage> proxyState = this.proxyState;
        // When proxyState.b is set and proxyState.f is clear, the value is dropped silently; when
        // both are set, the write goes through the row's table at the row's position H() instead
        // of through the row itself.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.f().u(this.columnInfo.syncIndex, row.H(), value, true);
        } else {
            this.proxyState.e.d();
            // The int is passed to o unchanged, and the getter narrows the stored long back with
            // an int cast.
            this.proxyState.c.o(this.columnInfo.syncIndex, value);
        }
    }

    @Override
    public String realmGet$name() {
        this.proxyState.e.d();
        return this.proxyState.c.z(this.columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        ProxyState<RealmTaxRatePercentage> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // A null value is rejected before any write, so the row keeps its old name.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.f().w(this.columnInfo.nameIndex, row.H(), value, true);
        } else {
            // Unlike the other branch, proxyState.e.d() runs before the null check, so it still
            // runs when null is passed and the call then throws.
            this.proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            this.proxyState.c.e(this.columnInfo.nameIndex, value);
        }
    }

    @Override
    public String realmGet$percentage() {
        this.proxyState.e.d();
        return this.proxyState.c.z(this.columnInfo.percentageIndex);
    }

    @Override
    public void realmSet$percentage(String value) {
        // Same two paths as realmSet$name, including the null rejection on each path.
        ProxyState<RealmTaxRatePercentage> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'percentage' to null.");
            }
            row.f().w(this.columnInfo.percentageIndex, row.H(), value, true);
        } else {
            this.proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'percentage' to null.");
            }
            this.proxyState.c.e(this.columnInfo.percentageIndex, value);
        }
    }

    @Override
    public Date realmGet$fromDate() {
        this.proxyState.e.d();
        // q is checked first; when it reports true the getter returns null without calling p.
        if (this.proxyState.c.q(this.columnInfo.fromDateIndex)) {
            return null;
        }
        return this.proxyState.c.p(this.columnInfo.fromDateIndex);
    }

    @Override
    public void realmSet$fromDate(Date value) {
        ProxyState<RealmTaxRatePercentage> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // A null date clears the column with v instead of storing a value, so the date getters
            // can return null again afterwards.
            if (value == null) {
                row.f().v(this.columnInfo.fromDateIndex, row.H(), true);
            } else {
                row.f().r(this.columnInfo.fromDateIndex, row.H(), (Date)value, true);
            }
        } else {
            this.proxyState.e.d();
            if (value == null) {
                // In this path a null date is written with u and any other value with C.
                this.proxyState.c.u(this.columnInfo.fromDateIndex);
            } else {
                this.proxyState.c.C(this.columnInfo.fromDateIndex, (Date)value);
            }
        }
    }

    @Override
    public Date realmGet$toDate() {
        this.proxyState.e.d();
        // Same null handling as realmGet$fromDate, applied to the toDate column.
        if (this.proxyState.c.q(this.columnInfo.toDateIndex)) {
            return null;
        }
        return this.proxyState.c.p(this.columnInfo.toDateIndex);
    }

    @Override
    public void realmSet$toDate(Date value) {
        ProxyState<RealmTaxRatePercentage> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // Mirrors realmSet$fromDate for the toDate column, with v for null and r for a date.
            if (value == null) {
                row.f().v(this.columnInfo.toDateIndex, row.H(), true);
            } else {
                row.f().r(this.columnInfo.toDateIndex, row.H(), (Date)value, true);
            }
        } else {
            this.proxyState.e.d();
            if (value == null) {
                this.proxyState.c.u(this.columnInfo.toDateIndex);
            } else {
                this.proxyState.c.C(this.columnInfo.toDateIndex, (Date)value);
            }
        }
    }

    public static RealmTaxRatePercentage copyOrUpdate(Realm realm, a_2 columnInfo, RealmTaxRatePercentage object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and objects with no realm skip this check and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).b().e != null) {
            BaseRealm otherRealm = ((RealmObjectProxy)((Object)object)).b().e;
            // A managed object whose realm has a different v cannot be copied here, so the method
            // throws before touching the cache.
            if (otherRealm.v != realm.v) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already managed by a realm with the same w.c string is returned as it is,
            // without copying.
            if (otherRealm.w.c.equals(realm.w.c)) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.D.get();
        // If this object was already copied during the current call, the earlier proxy is reused,
        // so shared references map to one row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmTaxRatePercentage)cachedRealmObject;
        }
        RealmTaxRatePercentage realmObject = null;
        if (update) {
            Table table = realm.E.j(RealmTaxRatePercentage.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.realmGet$id();
            // With update set, the table is searched by id; a result of -1 means no row was found.
            long rowIndex = table.b(pkColumnIndex, value);
            if (rowIndex != -1L) {
                try {
                    UncheckedRow row = table.l(rowIndex);
                    // The context has to be filled before the proxy is created, because a() copies
                    // these fields into the proxy's state; objectContext.a() sits in finally so it
                    // runs even when construction throws.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.emptyList();
                    realmObject = new m4_2();
                    cache.put(object, (RealmObjectProxy)realmObject);
                }
                finally {
                    objectContext.a();
                }
            } else {
                // When no row has the given id, the update becomes an insert, so the else branch
                // below creates the row.
                update = false;
            }
        }
        // Writes all six source values onto the existing row through the builder and B(); the
        // returned object is the proxy made above from the found row.
        if (update) {
            Table table = realm.E.j(RealmTaxRatePercentage.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.r(columnInfo.idIndex, object.realmGet$id());
            builder.h(columnInfo.syncIndex, object.realmGet$sync());
            builder.r(columnInfo.nameIndex, object.realmGet$name());
            builder.r(columnInfo.percentageIndex, object.realmGet$percentage());
            builder.b(columnInfo.fromDateIndex, object.realmGet$fromDate());
            builder.b(columnInfo.toDateIndex, object.realmGet$toDate());
            builder.B();
        } else {
            // The cache is checked again before inserting, so an entry added in the meantime is
            // returned instead of creating a second row.
            realmObject = (RealmTaxRatePercentage)cache.get(object);
            if (realmObject != null) {
                return realmObject;
            }
            Table table = realm.E.j(RealmTaxRatePercentage.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.r(columnInfo.idIndex, object.realmGet$id());
            builder.h(columnInfo.syncIndex, object.realmGet$sync());
            builder.r(columnInfo.nameIndex, object.realmGet$name());
            builder.r(columnInfo.percentageIndex, object.realmGet$percentage());
            builder.b(columnInfo.fromDateIndex, object.realmGet$fromDate());
            builder.b(columnInfo.toDateIndex, object.realmGet$toDate());
            // t() yields the newly created row, which backs the returned proxy.
            UncheckedRow row = builder.t();
            BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.D.get();
            RealmSchema schema = realm.E;
            // schema.a() is called before reading schema.f, and the column info for the new proxy
            // comes from the schema rather than from the columnInfo argument.
            schema.a();
            ColumnInfo newColumnInfo = schema.f.a(RealmTaxRatePercentage.class);
            newObjectContext.a = realm;
            newObjectContext.b = row;
            newObjectContext.c = newColumnInfo;
            newObjectContext.d = false;
            newObjectContext.e = Collections.emptyList();
            realmObject = new m4_2();
            newObjectContext.a();
            // Caching the proxy under the source object means a second copy of the same object in
            // this call returns this proxy.
            cache.put(object, (RealmObjectProxy)realmObject);
        }
        return realmObject;
    }

    public static long insertOrUpdate(Realm realm, RealmTaxRatePercentage object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with the same w.c string needs no writes; its
        // existing row index H() is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).b().e != null && ((RealmObjectProxy)object).b().e.w.c.equals(realm.w.c)) {
            return ((RealmObjectProxy)object).b().c.H();
        }
        Table table = realm.E.j(RealmTaxRatePercentage.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.E;
        schema.a();
        a_2 columnInfo = (a_2)schema.f.a(RealmTaxRatePercentage.class);
        long pkColumnIndex = columnInfo.idIndex;
        String value = object.realmGet$id();
        // A null id skips the search and is treated as not found, so a row is created with a null
        // key.
        long rowIndex = value != null ? Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value) : -1L;
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, (Object)value);
        }
        // The row index is cached before the fields are written, so callers can map this object to
        // its row.
        cache.put(object, rowIndex);
        // sync is widened from int to long for the native setter.
        Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, (long)object.realmGet$sync(), false);
        String realmGet$name = object.realmGet$name();
        // Each nullable column is either set or explicitly cleared, so values left over from an
        // earlier version of the row are overwritten.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$percentage = object.realmGet$percentage();
        if (realmGet$percentage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.percentageIndex, rowIndex, realmGet$percentage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.percentageIndex, rowIndex, false);
        }
        Date realmGet$fromDate = object.realmGet$fromDate();
        if (realmGet$fromDate != null) {
            // Dates are stored as epoch milliseconds from getTime(); for example, a Date at epoch
            // 0 is stored as 0.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.fromDateIndex, rowIndex, realmGet$fromDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fromDateIndex, rowIndex, false);
        }
        Date realmGet$toDate = object.realmGet$toDate();
        if (realmGet$toDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.toDateIndex, rowIndex, realmGet$toDate.getTime(), false);
            // toDate is the last column, so both branches end by returning the row index.
            return rowIndex;
        }
        Table.nativeSetNull(tableNativePtr, columnInfo.toDateIndex, rowIndex, false);
        return rowIndex;
    }

    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> cache) {
        // The table, column info and key column are looked up once for the whole batch instead of
        // once per object.
        Table table = realm.E.j(RealmTaxRatePercentage.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.E;
        schema.a();
        a_2 columnInfo = (a_2)schema.f.a(RealmTaxRatePercentage.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (iterator.hasNext()) {
            RealmTaxRatePercentage object = (RealmTaxRatePercentage)iterator.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator is written only once.
            if (cache.containsKey(object)) continue;
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).b().e != null && ((RealmObjectProxy)object).b().e.w.c.equals(realm.w.c)) {
                // Objects already managed by this realm are only recorded with their existing row
                // index; their columns are not written again.
                cache.put(object, ((RealmObjectProxy)object).b().c.H());
                continue;
            }
            String value = object.realmGet$id();
            // Same lookup-or-create rule as insertOrUpdate: a null id always creates a new row.
            long rowIndex = value != null ? Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value) : -1L;
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, (Object)value);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, (long)object.realmGet$sync(), false);
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String realmGet$percentage = object.realmGet$percentage();
            if (realmGet$percentage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.percentageIndex, rowIndex, realmGet$percentage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.percentageIndex, rowIndex, false);
            }
            Date realmGet$fromDate = object.realmGet$fromDate();
            if (realmGet$fromDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.fromDateIndex, rowIndex, realmGet$fromDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fromDateIndex, rowIndex, false);
            }
            Date realmGet$toDate = object.realmGet$toDate();
            if (realmGet$toDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.toDateIndex, rowIndex, realmGet$toDate.getTime(), false);
                // continue skips the null write below, matching the early return in
                // insertOrUpdate.
                continue;
            }
            Table.nativeSetNull(tableNativePtr, columnInfo.toDateIndex, rowIndex, false);
        }
    }

    public static RealmTaxRatePercentage createDetachedCopy(RealmTaxRatePercentage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        RealmTaxRatePercentage unmanagedObject;
        // Returns null when the depth limit is passed or there is nothing to copy, which also ends
        // recursion through any object graph.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = cache.get(realmObject);
        if (cacheData == null) {
            unmanagedObject = new RealmTaxRatePercentage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same or a shallower depth is reused; for example, cached
            // at depth 1 and reached again at depth 2 gives 2 >= 1, so the cached copy is returned
            // unchanged.
            if (currentDepth >= cacheData.a) {
                return (RealmTaxRatePercentage)cacheData.b;
            }
            unmanagedObject = (RealmTaxRatePercentage)cacheData.b;
            // When reached at a shallower depth than before, such as depth 1 after a cached depth
            // of 3, the same copy is refilled and its recorded depth lowered to 1.
            cacheData.a = currentDepth;
        }
        // The values are set on a plain RealmTaxRatePercentage, not on a proxy, so these setters
        // do not go through the row-based logic above.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$percentage(realmObject.realmGet$percentage());
        unmanagedObject.realmSet$fromDate(realmObject.realmGet$fromDate());
        unmanagedObject.realmSet$toDate(realmObject.realmGet$toDate());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object is reported without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTaxRatePercentage = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(this.realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sync:");
        stringBuilder.append(this.realmGet$sync());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(this.realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{percentage:");
        stringBuilder.append(this.realmGet$percentage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromDate:");
        // Null dates are printed as the text null; the string columns are appended directly.
        stringBuilder.append(this.realmGet$fromDate() != null ? this.realmGet$fromDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toDate:");
        stringBuilder.append(this.realmGet$toDate() != null ? this.realmGet$toDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash combines the realm's w.c string, the table name and the row index, the same
        // values that equals compares.
        String realmName = this.proxyState.e.w.c;
        String tableName = this.proxyState.c.f().j();
        long rowIndex = this.proxyState.c.H();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // The long row index is folded into an int; with null names and row index 5 the result is
        // 31*(31*(31*17)) + 5 = 506452.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check means only another m4_2 proxy can be equal, never a plain
        // RealmTaxRatePercentage with the same values.
        if (o == null || m4_2.class != o.getClass()) {
            return false;
        }
        m4_2 aRealmTaxRatePercentage = (m4_2)o;
        String path = this.proxyState.e.w.c;
        String otherPath = aRealmTaxRatePercentage.proxyState.e.w.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        // Proxies whose realms give different D() results are unequal even when they point at the
        // same row.
        if (this.proxyState.e.D() != aRealmTaxRatePercentage.proxyState.e.D()) {
            return false;
        }
        // Two proxies must also see the same version ID from their realms' y fields to be equal.
        if (!this.proxyState.e.y.getVersionID().equals(aRealmTaxRatePercentage.proxyState.e.y.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.c.f().j();
        String otherTableName = aRealmTaxRatePercentage.proxyState.c.f().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // Only after the realm, table and version all match does the row index decide equality.
        if (this.proxyState.c.H() != aRealmTaxRatePercentage.proxyState.c.H()) {
            return false;
        }
        return true;
    }
}

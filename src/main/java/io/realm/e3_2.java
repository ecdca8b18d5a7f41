/*
 * Binds the RealmServiceRate entity to a row of the Realm table of the same name, so each getter
 * and setter reads or writes that row instead of a Java field. The nested a_2 holds column keys
 * resolved from the open realm's schema, and w describes the nine persisted columns the table is
 * expected to have, with id as primary key. A proxy takes its realm, row and column keys from the
 * thread-local object context, so callers set that context, construct the proxy and clear it, as c
 * does. The static methods c, e and f write objects into a realm, inserting or updating by id, and
 * d copies a managed object back into a plain one.
 */
package io.realm;

import com.zenvonor.accounting.productservice.entities.RealmServiceRate;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Every accessor goes through v and u, so both must be filled before any getter or setter runs on
 * a managed instance.
 */
public class e3_2 extends RealmServiceRate
    implements RealmObjectProxy {

    /**
     * Caches one column key per persisted property so accessors index the row directly instead of
     * looking columns up by name on every call.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Each key below is the value returned by addColumnDetails for the column named in its
         * trailing comment, and accessors pass it straight to Row and Table calls.
         */
        public long e; // id
        public long f; // sync
        public long g; // creationDate
        public long h; // updateDate
        public long i; // rate
        public long j; // name
        public long k; // includesTax
        public long l; // serviceRateTypeId
        public long m; // sortIndex

        public a_2(OsSchemaInfo schemaInfo) {
            // The 9 matches the nine columns registered below; adding a persisted property means
            // raising this count and adding a field, a lookup and a copy line together.
            super(9, true);
            // The schema name "RealmServiceRate" must match the class name given to the builder
            // for w, or the lookups below will not find the table's columns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmServiceRate");
            // Java name and internal name are the same for every column here; the returned key is
            // what the field stores.
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("sync", "sync", objectSchemaInfo);
            this.g = addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            this.h = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.i = addColumnDetails("rate", "rate", objectSchemaInfo);
            this.j = addColumnDetails("name", "name", objectSchemaInfo);
            this.k = addColumnDetails("includesTax", "includesTax", objectSchemaInfo);
            this.l = addColumnDetails("serviceRateTypeId", "serviceRateTypeId", objectSchemaInfo);
            this.m = addColumnDetails("sortIndex", "sortIndex", objectSchemaInfo);
        }

        /**
         * Overwrites every key in the destination with the source's, so one holder can be
         * refreshed in place; both arguments must really be a_2 instances, otherwise the casts
         * throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
        }
    }

    // Expected schema of the RealmServiceRate table
    public static final OsObjectSchemaInfo w;

    static {
        // Declares the expected table with room for nine persisted and zero computed properties,
        // matching the nine addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmServiceRate", false, 9, 0);
        // The first flag is true only for id, the column that realmSet$id treats as an
        // unchangeable primary key.
        builder.addPersistedProperty("", "id", io.realm.RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "sync", io.realm.RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "creationDate", io.realm.RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("", "updateDate", io.realm.RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("", "rate", io.realm.RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "name", io.realm.RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "includesTax", io.realm.RealmFieldType.BOOLEAN, false, false, true);
        // The last flag is false only here, and serviceRateTypeId is also the only column whose
        // setters and writers store null instead of rejecting it.
        builder.addPersistedProperty("", "serviceRateTypeId", io.realm.RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "sortIndex", io.realm.RealmFieldType.INTEGER, false, false, true);
        // Built once when the class loads and shared by all instances, since the expected schema
        // does not depend on any particular realm.
        w = builder.build();
    }

    // Column keys of this object
    public a_2 u;
    // Managed state of this object
    public ProxyState<RealmServiceRate> v;

    public e3_2() {
        v.setConstructionFinished();
    }

    /**
     * Returns at once when v is already set, so repeated calls keep the first realm and row.
     * Otherwise it copies realm, row, column info, the accept-default flag and excluded fields
     * from the thread-local context, which the caller must have filled beforehand; an empty
     * context leaves the proxy with no row to read.
     */
    @Override
    public void realm$injectObjectContext() {
        if (v != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        u = (a_2) realmObjectContext.getColumnInfo();
        v = new ProxyState<>(this);
        v.setRealm$realm(realmObjectContext.getRealm());
        v.setRow$realm(realmObjectContext.getRow());
        v.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
        v.setExcludeFields$realm(realmObjectContext.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // The validity check runs before each read, so a getter on a realm that can no longer be
        // used fails here instead of reading the row.
        v.getRealm$realm().checkIfValid();
        return (java.lang.String) v.getRow$realm().getString(u.e);
    }

    /**
     * While the object is under construction the call is dropped, so an id assigned as a default
     * does not overwrite the key the row was created with. After construction every call throws
     * the exception produced by n0_2.a, because the primary key of an existing row may not change.
     */
    @Override
    public void realmSet$id(String value) {
        if (v.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }
        // This is the primary key
        throw n0_2.a(v.getRealm$realm(), "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$sync() {
        v.getRealm$realm().checkIfValid();
        return (int) v.getRow$realm().getLong(u.f);
    }

    /**
     * During construction a value is written only when the context accepted default values, and
     * then through the table with the default flag set; otherwise the call does nothing. After
     * construction the realm is checked for validity and the row is written directly.
     */
    @Override
    public void realmSet$sync(int value) {
        if (v.isUnderConstruction()) {
            if (!v.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = v.getRow$realm();
            row.getTable().setLong(u.f, row.getObjectKey(), value, true);
            return;
        }

        v.getRealm$realm().checkIfValid();
        v.getRow$realm().setLong(u.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$creationDate() {
        v.getRealm$realm().checkIfValid();
        return (java.util.Date) v.getRow$realm().getDate(u.g);
    }

    /**
     * Null is rejected with IllegalArgumentException on both paths before anything reaches the
     * row, since creationDate is a required column; a non-null date is stored as is.
     */
    @Override
    public void realmSet$creationDate(Date value) {
        if (v.isUnderConstruction()) {
            if (!v.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = v.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            } else {
            row.getTable().setDate(u.g, row.getObjectKey(), value, true);
            }
            return;
        }

        v.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
        }
        v.getRow$realm().setDate(u.g, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$updateDate() {
        v.getRealm$realm().checkIfValid();
        return (java.util.Date) v.getRow$realm().getDate(u.h);
    }

    /**
     * Same rules as the creationDate setter: required column, null throws in both the construction
     * and the normal path.
     */
    @Override
    public void realmSet$updateDate(Date value) {
        if (v.isUnderConstruction()) {
            if (!v.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = v.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            } else {
            row.getTable().setDate(u.h, row.getObjectKey(), value, true);
            }
            return;
        }

        v.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
        }
        v.getRow$realm().setDate(u.h, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$rate() {
        v.getRealm$realm().checkIfValid();
        return (double) v.getRow$realm().getDouble(u.i);
    }

    /**
     * A double has no null case, so the setter only chooses between the default write during
     * construction and the direct row write afterwards.
     */
    @Override
    public void realmSet$rate(double value) {
        if (v.isUnderConstruction()) {
            if (!v.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = v.getRow$realm();
            row.getTable().setDouble(u.i, row.getObjectKey(), value, true);
            return;
        }

        v.getRealm$realm().checkIfValid();
        v.getRow$realm().setDouble(u.i, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        v.getRealm$realm().checkIfValid();
        return (java.lang.String) v.getRow$realm().getString(u.j);
    }

    /**
     * Null names throw IllegalArgumentException both while under construction and afterwards,
     * because name is a required column.
     */
    @Override
    public void realmSet$name(String value) {
        if (v.isUnderConstruction()) {
            if (!v.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = v.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            } else {
            row.getTable().setString(u.j, row.getObjectKey(), value, true);
            }
            return;
        }

        v.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        v.getRow$realm().setString(u.j, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$includesTax() {
        v.getRealm$realm().checkIfValid();
        return (boolean) v.getRow$realm().getBoolean(u.k);
    }

    @Override
    public void realmSet$includesTax(boolean value) {
        if (v.isUnderConstruction()) {
            if (!v.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = v.getRow$realm();
            row.getTable().setBoolean(u.k, row.getObjectKey(), value, true);
            return;
        }

        v.getRealm$realm().checkIfValid();
        v.getRow$realm().setBoolean(u.k, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$serviceRateTypeId() {
        v.getRealm$realm().checkIfValid();
        return (java.lang.String) v.getRow$realm().getString(u.l);
    }

    /**
     * Unlike the other object-typed setters, null is not an error here: it becomes setNull on the
     * table during construction and on the row afterwards, and only non-null values go through
     * setString.
     */
    @Override
    public void realmSet$serviceRateTypeId(String value) {
        if (v.isUnderConstruction()) {
            if (!v.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = v.getRow$realm();
            if (value == null) {
                row.getTable().setNull(u.l, row.getObjectKey(), true);
            } else {
            row.getTable().setString(u.l, row.getObjectKey(), value, true);
            }
            return;
        }

        v.getRealm$realm().checkIfValid();
        if (value == null) {
            v.getRow$realm().setNull(u.l);
            return;
        }
        v.getRow$realm().setString(u.l, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$sortIndex() {
        v.getRealm$realm().checkIfValid();
        return (int) v.getRow$realm().getLong(u.m);
    }

    /**
     * Same pattern as the sync setter; the int is widened to long for storage, and the getter
     * narrows it back with an int cast.
     */
    @Override
    public void realmSet$sortIndex(int value) {
        if (v.isUnderConstruction()) {
            if (!v.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = v.getRow$realm();
            row.getTable().setLong(u.m, row.getObjectKey(), value, true);
            return;
        }

        v.getRealm$realm().checkIfValid();
        v.getRow$realm().setLong(u.m, value);
    }

    /**
     * A deleted or no longer usable object prints "Invalid object" instead of throwing from the
     * getters. Otherwise every column appears in schema order, for example id "a" and sync 3 start
     * the text as "RealmServiceRate = proxy[{id:a},{sync:3},". A null serviceRateTypeId is printed
     * as "null".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmServiceRate = proxy[");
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
        stringBuilder.append("{rate:");
        stringBuilder.append(realmGet$rate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{includesTax:");
        stringBuilder.append(realmGet$includesTax());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serviceRateTypeId:");
        stringBuilder.append(realmGet$serviceRateTypeId() != null ? realmGet$serviceRateTypeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortIndex:");
        stringBuilder.append(realmGet$sortIndex());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return v;
    }

    /**
     * Combines realm path, table name and object key with the usual 17 and 31 factors, so the hash
     * stays the same when column values change. For object key 5 the last term adds (int)(5 ^ 0) =
     * 5. These are a subset of what equals compares, so equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = v.getRealm$realm().getPath();
        String tableName = v.getRow$realm().getTable().getName();
        long rowIndex = v.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and share file path, frozen state,
     * realm version, table name and object key. Proxies for the same row taken from realms at
     * different versions therefore compare unequal, even though column values may match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        e3_2 aRealmServiceRate = (e3_2)o;

        BaseRealm realm = v.getRealm$realm();
        BaseRealm otherRealm = aRealmServiceRate.v.getRealm$realm();
        String path = realm.configuration.getPath();
        String otherPath = otherRealm.configuration.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;

        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = v.getRow$realm().getTable().getName();
        String otherTableName = aRealmServiceRate.v.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (v.getRow$realm().getObjectKey() != aRealmServiceRate.v.getRow$realm().getObjectKey()) return false;

        return true;
    }

    // Copies the object into the realm, or updates the stored object with the same id when update is set.
    public static RealmServiceRate c(Realm realm, a_2 columnInfo, RealmServiceRate object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen object managed by a realm on another thread is refused, and one already in a
        // realm at the same path is returned as is without copying. Frozen objects skip this check
        // and are copied like plain ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy already produced for it during this copy,
        // so an object reached twice yields one result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmServiceRate) cachedRealmObject;
        }

        RealmServiceRate realmObject = null;
        boolean canUpdate = update;
        // With update set, the row is searched by id; no match turns the call into an insert. On a
        // match a proxy is built on that row, and clearing the context in finally keeps a failed
        // construction from leaving it set for the next proxy.
        if (canUpdate) {
            Table table = realm.getTable(RealmServiceRate.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = table.findFirstString(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new e3_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // All nine columns are written from the source, and updateExistingTopLevelObject
        // overwrites the row that holds the builder's id; the proxy returned is the one built on
        // that row above.
        if (canUpdate) {
            Table table = realm.getTable(RealmServiceRate.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.e, object.realmGet$id());
            builder.addInteger(columnInfo.f, object.realmGet$sync());
            builder.addDate(columnInfo.g, object.realmGet$creationDate());
            builder.addDate(columnInfo.h, object.realmGet$updateDate());
            builder.addDouble(columnInfo.i, object.realmGet$rate());
            builder.addString(columnInfo.j, object.realmGet$name());
            builder.addBoolean(columnInfo.k, object.realmGet$includesTax());
            builder.addString(columnInfo.l, object.realmGet$serviceRateTypeId());
            builder.addInteger(columnInfo.m, object.realmGet$sortIndex());
            builder.updateExistingTopLevelObject();
        } else {
            cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                realmObject = (RealmServiceRate) cachedRealmObject;
            } else {
                Table table = realm.getTable(RealmServiceRate.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.addString(columnInfo.e, object.realmGet$id());
                builder.addInteger(columnInfo.f, object.realmGet$sync());
                builder.addDate(columnInfo.g, object.realmGet$creationDate());
                builder.addDate(columnInfo.h, object.realmGet$updateDate());
                builder.addDouble(columnInfo.i, object.realmGet$rate());
                builder.addString(columnInfo.j, object.realmGet$name());
                builder.addBoolean(columnInfo.k, object.realmGet$includesTax());
                builder.addString(columnInfo.l, object.realmGet$serviceRateTypeId());
                builder.addInteger(columnInfo.m, object.realmGet$sortIndex());

                // createNewObject inserts one row with all values at once, so the id is in place
                // before the proxy is constructed on it. The proxy takes its column keys from the
                // realm's schema and is cached against the source object.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmServiceRate.class), false, Collections.<String> emptyList());
                realmObject = new e3_2();
                newObjectContext.clear();
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    // Writes the object into the realm, creating the row for its id if none exists yet.
    public static long e(Realm realm, RealmServiceRate object, Map<RealmModel, Long> cache) {
        // An unfrozen object already managed by a realm at this path is not rewritten; its
        // existing object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmServiceRate.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the realm's own schema rather than from a caller, so this method
        // needs only the realm and the object.
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(RealmServiceRate.class);
        long pkColumnIndex = columnInfo.e;
        Object primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null id skips the search and goes straight to createRowWithPrimaryKey with null.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A row is created only when no row holds this id, so the method acts as an upsert: an
            // object whose id "x" already sits at key 7 has all its columns written to key 7, and
            // 7 is returned.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The key is recorded before the columns are written, so callers can look up each written
        // object's row in the cache.
        cache.put(object, rowIndex);
        // Each column is written with the default flag false; dates go in as getTime milliseconds
        // and null values through nativeSetNull.
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sync(), false);
        Date realmObjectValue = object.realmGet$creationDate();
        if (realmObjectValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.g, rowIndex, realmObjectValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        realmObjectValue = object.realmGet$updateDate();
        if (realmObjectValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, rowIndex, realmObjectValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$rate(), false);
        String realmObjectStringValue = object.realmGet$name();
        if (realmObjectStringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmObjectStringValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$includesTax(), false);
        realmObjectStringValue = object.realmGet$serviceRateTypeId();
        if (realmObjectStringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmObjectStringValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$sortIndex(), false);
        return rowIndex;
    }

    // Same as e for every object of the iterator that is not cached yet.
    public static void f(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table pointer and column keys are fetched once and reused for every object of the
        // iterator.
        Table table = realm.getTable(RealmServiceRate.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(RealmServiceRate.class);
        long pkColumnIndex = columnInfo.e;
        RealmServiceRate object = null;
        while (objects.hasNext()) {
            object = (RealmServiceRate) objects.next();
            // Objects already in the cache, including repeats within the iterator, are skipped, so
            // each is written at most once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of this realm only has its existing key cached;
                        // continue moves on without writing any column.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // From here each object follows the same search, create and write steps as e, with
                // the key cached before the columns are set.
                Object primaryKeyValue = object.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sync(), false);
                Date realmObjectValue = object.realmGet$creationDate();
                if (realmObjectValue != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.g, rowIndex, realmObjectValue.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                realmObjectValue = object.realmGet$updateDate();
                if (realmObjectValue != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, rowIndex, realmObjectValue.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$rate(), false);
                String realmObjectStringValue = object.realmGet$name();
                if (realmObjectStringValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmObjectStringValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$includesTax(), false);
                realmObjectStringValue = object.realmGet$serviceRateTypeId();
                if (realmObjectStringValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmObjectStringValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$sortIndex(), false);
            }
        }
    }

    // Creates an unmanaged copy of the object.
    public static RealmServiceRate d(RealmServiceRate realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null when the depth limit is passed or there is no object, so with maxDepth 0 a
        // call at depth 0 copies and one at depth 1 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records each copy with the depth at which it was made, keyed by the managed
        // source.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmServiceRate unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmServiceRate();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmServiceRate)cachedObject.object;
            }
            unmanagedObject = (RealmServiceRate)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Every value is read through the source's getters, so the source must still be valid
        // while the nine fields are copied.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
        unmanagedObject.realmSet$creationDate(realmObject.realmGet$creationDate());
        unmanagedObject.realmSet$updateDate(realmObject.realmGet$updateDate());
        unmanagedObject.realmSet$rate(realmObject.realmGet$rate());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$includesTax(realmObject.realmGet$includesTax());
        unmanagedObject.realmSet$serviceRateTypeId(realmObject.realmGet$serviceRateTypeId());
        unmanagedObject.realmSet$sortIndex(realmObject.realmGet$sortIndex());
        return unmanagedObject;
    }

}

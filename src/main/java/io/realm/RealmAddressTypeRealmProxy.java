/*
 * Binds the fields of RealmAddressType to one row of a native Realm table and moves objects into
 * and out of that table. Static helpers describe the four-column schema, copy or insert unmanaged
 * objects keyed by the id primary key, and build detached unmanaged copies. The instance getters
 * and setters read and write the row through proxyState and columnInfo. A new proxy gets its state
 * from the thread-local BaseRealm.objectContext. So callers fill that context before constructing
 * a proxy and clear it afterwards. Column keys come from RealmAddressTypeColumnInfo, resolved by
 * property name.
 */
package io.realm;

import com.zenvonor.accounting.contacts.entities.RealmAddressType;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RealmAddressTypeRealmProxy extends RealmAddressType
        implements RealmObjectProxy {

    /**
     * Built once when the class is initialised; it describes the schema this proxy expects for the
     * RealmAddressType table.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Resolved column keys for this object's table; assigned by realm$injectObjectContext from the
     * thread-local context, and null before that runs.
     */
    public RealmAddressTypeColumnInfo columnInfo;
    /**
     * Holds the Realm, row and construction flags; every accessor goes through it, so it must be
     * set before any getter or setter runs.
     */
    public ProxyState<RealmAddressType> proxyState;

    public RealmAddressTypeRealmProxy() {
        // Ends the construction window in which setters write default values and the id setter is
        // allowed; it needs proxyState to be assigned before this line, or it throws a
        // NullPointerException.
        proxyState.setConstructionFinished();
    }

    /**
     * Builds the schema with four persisted properties and no computed ones; only id is flagged as
     * primary key, and every property is created as required (not nullable).
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] persistedProperties = new long[4];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.convertFromRealmFieldType(RealmFieldType.STRING, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("sync", "", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("creationDate", "", Property.convertFromRealmFieldType(RealmFieldType.DATE, true), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("updateDate", "", Property.convertFromRealmFieldType(RealmFieldType.DATE, true), false, false);

        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RealmAddressType", false, null);
        // Attaches the four property pointers and the empty computed list to the native schema
        // object in one call.
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
        return info;
    }

    
    /**
     * Returns a managed RealmAddressType for the given object. A live proxy already in the same
     * Realm file comes back unchanged, and one from another thread is rejected. Otherwise the row
     * with the same id is overwritten when update is true and a match exists, and a new row is
     * created in every other case. The cache maps each source object to its managed proxy, so one
     * source is copied only once per call.
     */
    public static RealmAddressType copyOrUpdate(final Realm realm, final RealmAddressTypeColumnInfo columnInfo,
                                               final RealmAddressType object, final boolean update,
                                               final Map<RealmModel,RealmObjectProxy> cache,
                                               final Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are copied as if unmanaged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
            if (otherRealm != null) {
                // A proxy owned by a Realm on another thread cannot be read here, so the copy
                // fails before any table is touched.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // The same canonical path means the object already lives in this file, so no row
                // is written.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // Returns the proxy made earlier in this call for the same source object, so repeated
        // references stay the same managed instance.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmAddressType) cachedRealmObject;
        }

        RealmAddressType realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(RealmAddressType.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Looks up the row whose id equals the source id. NO_MATCH switches to the create
            // path, even though update was requested.
            long rowIndex = table.findFirstString(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // The proxy constructor picks up its row and column info from this
                    // thread-local context, so the context must be filled before new is called.
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new RealmAddressTypeRealmProxy();
                    // Cached before the fields are written, so a later reference to this source in
                    // the same call gets this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps a stale row out of the next proxy built on this
                    // thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            final Table table = realm.schema.getTable(RealmAddressType.class);
            // Writes all four columns into the matched row, id included with its unchanged value.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.idIndex, object.realmGet$id());
            builder.addInteger(columnInfo.syncIndex, object.realmGet$sync());
            builder.addDate(columnInfo.creationDateIndex, object.realmGet$creationDate());
            builder.addDate(columnInfo.updateDateIndex, object.realmGet$updateDate());

            // Overwrites the existing row that has this primary key, rather than adding a row.
            builder.updateExistingTopLevelObject();
        } else {
            // Checked again because the update path may have cached a proxy for this source. That
            // cannot happen here, since canUpdate is false, but the lookup keeps both branches
            // uniform.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (RealmAddressType) cachedCopy;
            } else {
                final Table table = realm.schema.getTable(RealmAddressType.class);
                final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                // Add all non-"object reference" fields
                builder.addString(columnInfo.idIndex, object.realmGet$id());
                builder.addInteger(columnInfo.syncIndex, object.realmGet$sync());
                builder.addDate(columnInfo.creationDateIndex, object.realmGet$creationDate());
                builder.addDate(columnInfo.updateDateIndex, object.realmGet$updateDate());

                // Create the underlying object and cache it
                UncheckedRow row = builder.createNewObject();
                final BaseRealm.RealmObjectContext rowContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                RealmSchema schema = realm.schema;
                schema.checkIndices();
                // Column info is taken from the schema here, not from the columnInfo parameter,
                // and is what the new proxy will use.
                ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(RealmAddressType.class);
                List<String> excludeFields = Collections.emptyList();
                rowContext.realm = realm;
                rowContext.row = row;
                rowContext.columnInfo = rowColumnInfo;
                rowContext.acceptDefaultValue = false;
                rowContext.excludeFields = excludeFields;
                realmObject = new RealmAddressTypeRealmProxy();
                rowContext.clear();
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Writes one object without creating a proxy and returns its object key. A live proxy in the
     * same file returns its existing key with no writes. Otherwise the row is found by id, or
     * created when no row matches, and then sync and both dates are overwritten column by column
     * through the native table pointer. The cache maps the object to its key.
     */
    public static long insert(Realm realm, RealmAddressType object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().realm;
            // Unlike copyOrUpdate, there is no thread check here; a proxy from another Realm file
            // falls through and is written as a new or updated row.
            if (baseRealm != null && baseRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                Row row = realmObjectProxy.realmGet$proxyState().row;
                return row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(RealmAddressType.class);
        long tableNativePtr = table.nativeTableRefPtr;
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        RealmAddressTypeColumnInfo columnInfo = (RealmAddressTypeColumnInfo) schema.columnIndices.getColumnInfo(RealmAddressType.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null id is looked up as a null primary key before falling back to row creation.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its primary key already set; only the other three columns are
            // written below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // The trailing false marks these as explicit values, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
        java.util.Date realmGet$creationDate = object.realmGet$creationDate();
        // A date is stored as its getTime epoch milliseconds. A date at 1000 ms after the epoch is
        // stored as 1000, and a null date clears the column.
        if (realmGet$creationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$updateDate = object.realmGet$updateDate();
        if (realmGet$updateDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateIndex, rowIndex, realmGet$updateDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateDateIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the same per-object logic as insert to every element of the iterator. The table,
     * column info and primary-key column are looked up once, before the loop. Objects already in
     * the cache are skipped, so a duplicate in the iterator, or one written by an earlier call
     * that shares the cache, is written once.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.schema.getTable(RealmAddressType.class);
        long tableNativePtr = table.nativeTableRefPtr;
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        RealmAddressTypeColumnInfo columnInfo = (RealmAddressTypeColumnInfo) schema.columnIndices.getColumnInfo(RealmAddressType.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmAddressType object = null;
        while (objects.hasNext()) {
            // Every element must be a RealmAddressType; any other model type throws
            // ClassCastException here.
            object = (RealmAddressType) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().realm;
                    if (baseRealm != null && baseRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        Row row = realmObjectProxy.realmGet$proxyState().row;
                        // A proxy already in this file only records its existing key, and its
                        // columns are left untouched.
                        cache.put(object, row.getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
                java.util.Date realmGet$creationDate = object.realmGet$creationDate();
                if (realmGet$creationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
                }
                java.util.Date realmGet$updateDate = object.realmGet$updateDate();
                if (realmGet$updateDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateIndex, rowIndex, realmGet$updateDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updateDateIndex, rowIndex, false);
                }
            }
        }
    }

    
    /**
     * Builds an unmanaged RealmAddressType holding the four values of realmObject. Null is
     * returned for a null input or once currentDepth exceeds maxDepth: with maxDepth 0, depth 0
     * copies and depth 1 returns null. The cache, keyed by the managed object, stores the copy
     * together with the shallowest depth at which it was reached.
     */
    public static RealmAddressType createDetachedCopy(RealmAddressType realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmAddressType unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmAddressType();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmAddressType) cachedObject.object;
            } else {
                unmanagedObject = (RealmAddressType) cachedObject.object;
                // A copy cached at minDepth 2 and reached again at depth 1 is refilled, and its
                // minDepth becomes 1.
                cachedObject.minDepth = currentDepth;
            }
        }

        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
        unmanagedObject.realmSet$creationDate(realmObject.realmGet$creationDate());
        unmanagedObject.realmSet$updateDate(realmObject.realmGet$updateDate());

        return unmanagedObject;
    }

    /**
     * Sets up proxyState from the thread-local context that the copy and create paths fill before
     * they construct a proxy. An existing proxyState is left in place, so a second call cannot
     * rebind the proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (RealmAddressTypeColumnInfo) context.columnInfo;

        // create a ProxyState instance that is very similar to BaseRealm.RealmObjectContext
        proxyState = new ProxyState<RealmAddressType>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they share the Realm file path, the frozen state, the native
     * version ID, the table name and the object key. The exact-class check means an unmanaged
     * RealmAddressType never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (this.getClass() != o.getClass()) return false;

        RealmAddressTypeRealmProxy aAddressType = (RealmAddressTypeRealmProxy)o;

        BaseRealm realm = this.proxyState.realm;
        BaseRealm otherRealm = aAddressType.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.row.getTable().getName();
        String otherTableName = aAddressType.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (this.proxyState.row.getObjectKey() != aAddressType.proxyState.row.getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For key 5 the high half is zero, so the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Each getter checks that the Realm is still valid before reading the row, so a closed Realm
     * throws rather than returning stale data.
     */
    @Override
    public Date realmGet$creationDate() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDate(columnInfo.creationDateIndex);
    }

    @Override
    public String realmGet$id() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.idIndex);
    }

    @Override
    public int realmGet$sync() {
        proxyState.realm.checkIfValid();
        // The column stores a long; values outside the int range are truncated by this cast.
        return (int) proxyState.row.getLong(columnInfo.syncIndex);
    }

    @Override
    public Date realmGet$updateDate() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDate(columnInfo.updateDateIndex);
    }

    @Override
    public void realmSet$creationDate(Date value) {
        ProxyState<RealmAddressType> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            row.getTable().setDate(columnInfo.creationDateIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
        }
        this.proxyState.row.setDate(columnInfo.creationDateIndex, value);
    }

    /**
     * Once construction has finished, any attempt to change id throws. During construction the
     * call does nothing, because id is already stored when the row is created with its primary
     * key.
     */
    @Override
    public void realmSet$id(String value) {
        ProxyState<RealmAddressType> proxyState = this.proxyState;
        // The primary key may only be set while the object is being constructed.
        if (!proxyState.underConstruction) {
            throw ProxyExceptions.create(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$sync(int value) {
        ProxyState<RealmAddressType> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.syncIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(columnInfo.syncIndex, value);
    }

    @Override
    public void realmSet$updateDate(Date value) {
        ProxyState<RealmAddressType> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            row.getTable().setDate(columnInfo.updateDateIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
        }
        this.proxyState.row.setDate(columnInfo.updateDateIndex, value);
    }

    /**
     * Checks validity first so that an invalid object prints a fixed text instead of the getters
     * throwing. A valid object prints like RealmAddressType =
     * proxy[{id:a},{sync:1},{creationDate:…},{updateDate:…}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmAddressType = proxy[");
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
     * Maps each field to its column key, looked up by name in the RealmAddressType object schema;
     * 4 matches the number of columns registered.
     */
    public static final class RealmAddressTypeColumnInfo extends ColumnInfo {
        public long idIndex;
        public long syncIndex;
        public long creationDateIndex;
        public long updateDateIndex;

        public RealmAddressTypeColumnInfo(OsSchemaInfo schemaInfo) {
            super(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmAddressType");
            this.idIndex = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.syncIndex = this.addColumnDetails("sync", "sync", objectSchemaInfo);
            this.creationDateIndex = this.addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            this.updateDateIndex = this.addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final RealmAddressTypeColumnInfo srcInfo = (RealmAddressTypeColumnInfo) src;
            final RealmAddressTypeColumnInfo dstInfo = (RealmAddressTypeColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.syncIndex = srcInfo.syncIndex;
            dstInfo.creationDateIndex = srcInfo.creationDateIndex;
            dstInfo.updateDateIndex = srcInfo.updateDateIndex;
        }
    }
}

/*
 * Maps a record with three properties (string primary key id, int sync and boolean value) onto a
 * native Realm table row. A static block builds the table schema once. The nested column info
 * resolves each property's column key from the live schema, and the proxy's getters and setters
 * read and write the bound row through ProxyState. The constructor needs proxyState already filled
 * by realm$injectObjectContext from the thread-local object context, which copyOrUpdate sets just
 * before each construction and clears after. createDetachedCopy copies rows out to plain objects,
 * and copyOrUpdate, insert and insertList copy plain objects in, matching existing rows by id.
 */
package io.realm;

import com.zenvonor.accounting.preferences.entities.RealmBooleanPreference;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BooleanPreferenceProxy extends com.zenvonor.accounting.preferences.entities.RealmBooleanPreference
        implements io.realm.internal.RealmObjectProxy {

    /**
     * Holds the column keys of the three properties, looked up by name in the
     * "RealmBooleanPreference" object schema, so the accessors never hard-code column positions.
     */
    public static final class RealmBooleanPreferenceColumnInfo extends io.realm.internal.ColumnInfo {

        /**
         * Despite the Index suffix, each value is whatever addColumnDetails returns for that
         * column, and it is passed straight to the row and table getters and setters.
         */
        public long idIndex;
        public long syncIndex;
        public long valueIndex;

        public RealmBooleanPreferenceColumnInfo(OsSchemaInfo schemaInfo) {
            // Three matches the number of addColumnDetails calls below; add to both when adding a
            // property.
            super(3, true);
            // This name must match the class name given to OsObjectSchemaInfo in the static block,
            // or the lookup finds no schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmBooleanPreference");
            this.idIndex = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.syncIndex = this.addColumnDetails("sync", "sync", objectSchemaInfo);
            this.valueIndex = this.addColumnDetails("value", "value", objectSchemaInfo);
        }

        @Override
        public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            // Both casts throw ClassCastException if either argument is a different ColumnInfo
            // subclass.
            final RealmBooleanPreferenceColumnInfo srcInfo = (RealmBooleanPreferenceColumnInfo) src;
            final RealmBooleanPreferenceColumnInfo dstInfo = (RealmBooleanPreferenceColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.syncIndex = srcInfo.syncIndex;
            dstInfo.valueIndex = srcInfo.valueIndex;
        }
    }

    /**
     * Built once at class load and shared by every instance.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    public BooleanPreferenceProxy.RealmBooleanPreferenceColumnInfo columnInfo;
    public ProxyState<RealmBooleanPreference> proxyState;
    static {
        // Slot order is id, sync, value; there are no computed properties, so that array stays
        // empty.
        long[] propertyPointers = new long[3];
        long[] computedPropertyPointers = new long[0];

        // The fourth argument marks id as the primary key, the property that realmSet$id refuses
        // to change and that copyOrUpdate and insert search on.
        propertyPointers[0] = Property.nativeCreatePersistedProperty("id", "",
                Property.convertFromRealmFieldType(RealmFieldType.STRING, true), true, false);

        propertyPointers[1] = Property.nativeCreatePersistedProperty("sync", "",
                Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), false, false);

        propertyPointers[2] = Property.nativeCreatePersistedProperty("value", "",
                Property.convertFromRealmFieldType(RealmFieldType.BOOLEAN, true), false, false);

        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RealmBooleanPreference", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, propertyPointers, computedPropertyPointers);

        schemaInfo = info;
    }

    public BooleanPreferenceProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns early when proxyState is already set, so a second call cannot rebind the proxy to
     * another row.
     */
    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that copyOrUpdate filled just before calling the constructor; if no
        // one filled it, realm and row are copied as whatever the context holds.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (BooleanPreferenceProxy.RealmBooleanPreferenceColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<RealmBooleanPreference>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Checks that the owning realm instance is still usable before touching the native row.
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(columnInfo.idIndex);
    }

    /**
     * During construction this does nothing, because the row was already created with its key; any
     * later call throws, so an id can only be set on plain objects before they are copied in.
     */
    @Override
    public void realmSet$id(String value) {
        if (!this.proxyState.underConstruction) {
            throw ProxyErrors.create(this.proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$sync() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(columnInfo.syncIndex);
    }

    /**
     * During construction a value is written, flagged as a default, only when acceptDefaultValue
     * is set; copyOrUpdate sets it to false, so construction-time writes are dropped and the
     * stored value stays.
     */
    @Override
    public void realmSet$sync(int value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            io.realm.internal.Row row = this.proxyState.row;
            // The int is widened to long for storage, and realmGet$sync narrows it back with an
            // int cast.
            row.getTable().setLong(columnInfo.syncIndex, row.getObjectKey(), (long) value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(columnInfo.syncIndex, (long) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$value() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(columnInfo.valueIndex);
    }

    /**
     * Follows the same construction rule as realmSet$sync: writes flagged as defaults happen only
     * when acceptDefaultValue is true, and other writes go straight to the row after a validity
     * check.
     */
    @Override
    public void realmSet$value(boolean value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            io.realm.internal.Row row = this.proxyState.row;
            row.getTable().setBoolean(columnInfo.valueIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(columnInfo.valueIndex, (boolean) value);
        }
    }

    /**
     * For a valid object with id "a", sync 0 and value true this yields "RealmBooleanPreference =
     * proxy[{id:a},{sync:0},{value:true}]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("RealmBooleanPreference = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sync:");
        stringBuilder.append(realmGet$sync());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm file path, table name and object key, all of which equals also compares,
     * so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves; for key 5 the high
        // half is 0, so it adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are of this exact class and share the realm file, frozen
     * state, version, table and object key; the same row read at two different versions compares
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (BooleanPreferenceProxy.class != o.getClass()) return false;
        BooleanPreferenceProxy aRealmBooleanPreference = (BooleanPreferenceProxy)o;

        BaseRealm realm = this.proxyState.realm;
        BaseRealm otherRealm = aRealmBooleanPreference.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = this.proxyState.row.getTable().getName();
        String otherTableName = aRealmBooleanPreference.proxyState.row.getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (this.proxyState.row.getObjectKey() != aRealmBooleanPreference.proxyState.row.getObjectKey()) return false;

        return true;
    }


    /**
     * Returns null once currentDepth exceeds maxDepth. The cache maps each managed object to its
     * plain copy and the shallowest depth it was reached at. Example: an object first copied at
     * depth 2 and met again at depth 1 reuses the same copy, lowers minDepth to 1 and copies its
     * fields again; met again at depth 3, it returns the cached copy unchanged.
     */
    public static com.zenvonor.accounting.preferences.entities.RealmBooleanPreference createDetachedCopy(com.zenvonor.accounting.preferences.entities.RealmBooleanPreference newObject, int currentDepth, int maxDepth, java.util.Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(newObject);
        com.zenvonor.accounting.preferences.entities.RealmBooleanPreference unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.zenvonor.accounting.preferences.entities.RealmBooleanPreference();
            cache.put(newObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (com.zenvonor.accounting.preferences.entities.RealmBooleanPreference) cachedObject.object;
            } else {
                unmanagedObject = (com.zenvonor.accounting.preferences.entities.RealmBooleanPreference) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        // Plain objects are not under construction, so realmSet$id here stores the id rather than
        // throwing.
        unmanagedObject.realmSet$id(newObject.realmGet$id());
        unmanagedObject.realmSet$sync(newObject.realmGet$sync());
        unmanagedObject.realmSet$value(newObject.realmGet$value());
        return unmanagedObject;
    }

    /**
     * Returns the object itself when it is already managed by the same realm file on this thread,
     * and throws for a realm on another thread. With update set, a row whose id matches is bound
     * to a new proxy and all three columns are overwritten; if none matches, a new row is created.
     * The cache keeps one result per source object within a call.
     */
    public static com.zenvonor.accounting.preferences.entities.RealmBooleanPreference copyOrUpdate(Realm realm, BooleanPreferenceProxy.RealmBooleanPreferenceColumnInfo columnInfo, com.zenvonor.accounting.preferences.entities.RealmBooleanPreference object, boolean update, java.util.Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> imports) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return object;
            }
        }
        final ThreadLocal objectContextHolder = BaseRealm.objectContext;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.zenvonor.accounting.preferences.entities.RealmBooleanPreference) cachedRealmObject;
        }
        com.zenvonor.accounting.preferences.entities.RealmBooleanPreference realmObject = null;
        if (update) {
            Table table = realm.schema.getTable(RealmBooleanPreference.class);
            long rowIndex = table.findFirstString(columnInfo.idIndex, object.realmGet$id());
            // With no matching id, the call falls through to creating a new row, as if update had
            // not been requested.
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // Fills the thread-local context that realm$injectObjectContext reads during
                    // the constructor call below; clearing it in finally keeps the context from
                    // leaking to the next construction even if the constructor throws.
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new BooleanPreferenceProxy();
                    ((Map) cache).put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (update) {
            Table table = realm.schema.getTable(RealmBooleanPreference.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, imports);
            builder.addString(columnInfo.idIndex, object.realmGet$id());
            builder.addInteger(columnInfo.syncIndex, object.realmGet$sync());
            builder.addBoolean(columnInfo.valueIndex, object.realmGet$value());
            // Writes the builder's id, sync and value into the existing row that has the same
            // primary key.
            builder.updateExistingTopLevelObject();
        } else {
            // Looked up again because the update branch may have added this object to the cache
            // before update was reset.
            RealmObjectProxy cachedNewObject = cache.get(object);
            if (cachedNewObject != null) {
                realmObject = (com.zenvonor.accounting.preferences.entities.RealmBooleanPreference) cachedNewObject;
            } else {
                Table table = realm.schema.getTable(RealmBooleanPreference.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, imports);
                builder.addString(columnInfo.idIndex, object.realmGet$id());
                builder.addInteger(columnInfo.syncIndex, object.realmGet$sync());
                builder.addBoolean(columnInfo.valueIndex, object.realmGet$value());
                UncheckedRow row = builder.createNewObject();
                final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                // Checks the cached column indices before reading columnIndices, and uses that
                // column info for the new proxy instead of the columnInfo argument.
                realm.schema.checkIndices();
                ColumnInfo newColumnInfo = realm.schema.columnIndices.getColumnInfo(RealmBooleanPreference.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = newColumnInfo;
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludeFields = excludeFields;
                realmObject = new BooleanPreferenceProxy();
                // Cleared right after construction so the next proxy built on this thread does not
                // bind to this row.
                newObjectContext.clear();
                ((Map) cache).put(object, realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Returns the existing object key for an object already managed by the same realm file.
     * Otherwise it finds the row whose id matches, or creates one with that id, then overwrites
     * sync and value, so an existing id is updated in place. A null id skips the search, and a row
     * is created with a null key. Returns the row key, which is also stored in cache.
     */
    public static long insert(Realm realm, com.zenvonor.accounting.preferences.entities.RealmBooleanPreference object, java.util.Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey();
        }
        Table table = realm.schema.getTable(RealmBooleanPreference.class);
        long tableNativePtr = table.nativePtr;
        realm.schema.checkIndices();
        RealmBooleanPreferenceColumnInfo columnInfo = (RealmBooleanPreferenceColumnInfo) realm.schema.columnIndices.getColumnInfo(RealmBooleanPreference.class);
        long primaryKeyColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, (String) primaryKeyValue);
        }
        long targetRowIndex = rowIndex;
        if (rowIndex == Table.NO_MATCH) {
            targetRowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        }
        // Cached before the column writes, so a later lookup of this object finds its row key.
        cache.put(object, targetRowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, targetRowIndex, (long) object.realmGet$sync(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.valueIndex, targetRowIndex, object.realmGet$value(), false);
        return targetRowIndex;
    }

    /**
     * Applies the same rules as insert to each element, but skips objects already in cache, so an
     * object that appears twice in the iterator is written only once. Managed objects from the
     * same realm file only have their existing key cached.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> iterator, java.util.Map<RealmModel,Long> cache) {
        Table table = realm.schema.getTable(RealmBooleanPreference.class);
        long tableNativePtr = table.nativePtr;
        realm.schema.checkIndices();
        RealmBooleanPreferenceColumnInfo columnInfo = (RealmBooleanPreferenceColumnInfo) realm.schema.columnIndices.getColumnInfo(RealmBooleanPreference.class);
        long primaryKeyColumnIndex = columnInfo.idIndex;
        com.zenvonor.accounting.preferences.entities.RealmBooleanPreference object = null;
        while (iterator.hasNext()) {
            object = (com.zenvonor.accounting.preferences.entities.RealmBooleanPreference) iterator.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, (String) primaryKeyValue);
                }
                long targetRowIndex = rowIndex;
                if (rowIndex == Table.NO_MATCH) {
                    targetRowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
                }
                cache.put(object, targetRowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, targetRowIndex, (long) object.realmGet$sync(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.valueIndex, targetRowIndex, object.realmGet$value(), false);
            }
        }
    }
}

/*
 * Connects the Realm runtime to the single model class RealmUser: every method first reduces its
 * argument to RealmUser and throws getMissingProxyClassException for any other class. Managed
 * objects are proxy subclasses of the model, so the real model class is recovered with
 * getSuperclass() before that check. Proxies are never given a row directly; the mediator fills
 * the thread-local BaseRealm.objectContext, calls the proxy's no-argument constructor, then clears
 * the context. The copy and insert methods share a per-call identity cache, so a source object
 * that appears twice maps to one row or one copy.
 */
package io.realm;

import com.zenvonor.accounting.user.entities.RealmUser;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@RealmModule
class RealmUserModuleMediator extends RealmProxyMediator {

    /**
     * Unmodifiable set holding exactly one class; getModelClasses returns this same instance on
     * every call, so callers cannot add to it.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(1);
        modelClasses.add(RealmUser.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy is a subclass of the model, so for a managed object the superclass is RealmUser;
        // for a plain unmanaged RealmUser the class itself is used.
        Class clazz = obj instanceof RealmObjectProxy ? obj.getClass().getSuperclass() : obj.getClass();

        if (!clazz.equals(RealmUser.class)) {
            throw getMissingProxyClassException(clazz);
        }
        RealmSchema schema = realm.E;
        schema.a();
        io.realm.RealmUserColumnInfo columnInfo =
                (io.realm.RealmUserColumnInfo) schema.f.a(RealmUser.class);
        RealmUser user = (RealmUser) obj;
        // Reading the schema info makes sure the proxy class is initialised.
        OsObjectSchemaInfo expectedSchemaInfo = com_zenvonor_accounting_user_entities_RealmUserRealmProxy.w;
        // Only a live (not frozen) proxy is tested here; frozen and unmanaged objects fall through
        // and are copied like new data.
        if (user instanceof RealmObjectProxy && !RealmObject.isFrozen(user)) {
            RealmObjectProxy proxy = (RealmObjectProxy) user;
            if (proxy.realmGet$proxyState().e != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                // An object whose Realm has a different v value is rejected with the thread error
                // rather than copied.
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When otherRealm.w.c equals this Realm's w.c, the object is returned as is, with
                // no row written and nothing cached.
                if (otherRealm.w.c.equals(realm.w.c)) {
                    return (E) clazz.cast(user);
                }
            }
        }
        ThreadLocal local = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) local.get();
        // A source already copied earlier in the same call resolves to its existing result, so
        // duplicates in a graph share one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(user);
        if (cachedRealmObject != null) {
            user = (RealmUser) cachedRealmObject;
        } else {
            com_zenvonor_accounting_user_entities_RealmUserRealmProxy realmObject = null;
            if (update) {
                Table table = realm.E.j(RealmUser.class);
                // Looks up the id in primary-key column e; -1 means no row holds that id, so the
                // update request turns into an insert.
                long objKey = table.findFirstString(columnInfo.e, user.realmGet$id());
                if (objKey == -1L) {
                    update = false;
                } else {
                    try {
                        UncheckedRow row = table.l(objKey);
                        List<String> excludeFields = Collections.emptyList();
                        // The proxy constructor reads these five context values, so they must be
                        // set before the new call and cleared afterwards.
                        objectContext.a = realm;
                        objectContext.b = row;
                        objectContext.c = columnInfo;
                        objectContext.d = false;
                        objectContext.e = excludeFields;
                        realmObject = new com_zenvonor_accounting_user_entities_RealmUserRealmProxy();
                        // Cached before the fields are written, so a later reference to the same
                        // source inside this call gets this proxy instead of a second copy.
                        cache.put(user, realmObject);
                    } finally {
                        // Runs even if building the proxy fails, so a stale row or Realm is never
                        // left in the context for the next construction on this thread.
                        objectContext.clear();
                    }
                }
            }
            if (update) {
                Table table = realm.E.j(RealmUser.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                // Every one of the seven columns is written, including nulls, so an update
                // replaces the whole stored row with the source's values.
                builder.addString(columnInfo.e, user.realmGet$id());
                builder.addInteger(columnInfo.f, user.realmGet$sync());
                builder.addDate(columnInfo.g, user.realmGet$creationDate());
                builder.addDate(columnInfo.h, user.realmGet$updateDate());
                builder.addString(columnInfo.i, user.realmGet$firstname());
                builder.addString(columnInfo.j, user.realmGet$lastname());
                builder.addString(columnInfo.k, user.realmGet$email());
                builder.B();
                // The result is the proxy bound to the existing row found above, not the source
                // object.
                user = realmObject;
            } else {
                // Checked again because an insert path can be reached after the update lookup
                // turned update off.
                RealmObjectProxy cachedCopy = cache.get(user);
                if (cachedCopy != null) {
                    user = (RealmUser) cachedCopy;
                } else {
                    Table table = realm.E.j(RealmUser.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.e, user.realmGet$id());
                    builder.addInteger(columnInfo.f, user.realmGet$sync());
                    builder.addDate(columnInfo.g, user.realmGet$creationDate());
                    builder.addDate(columnInfo.h, user.realmGet$updateDate());
                    builder.addString(columnInfo.i, user.realmGet$firstname());
                    builder.addString(columnInfo.j, user.realmGet$lastname());
                    builder.addString(columnInfo.k, user.realmGet$email());
                    // Unlike the update branch, t() yields the UncheckedRow that the new proxy is
                    // bound to.
                    UncheckedRow row = builder.t();
                    BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) local.get();
                    RealmSchema newSchema = realm.E;
                    newSchema.a();
                    io.realm.internal.ColumnInfo newColumnInfo = newSchema.f.a(RealmUser.class);
                    List<String> excludeFields = Collections.emptyList();
                    newObjectContext.a = realm;
                    newObjectContext.b = row;
                    newObjectContext.c = newColumnInfo;
                    newObjectContext.d = false;
                    newObjectContext.e = excludeFields;
                    com_zenvonor_accounting_user_entities_RealmUserRealmProxy newObject = new com_zenvonor_accounting_user_entities_RealmUserRealmProxy();
                    // This clear is not in a finally block, so it only runs when the constructor
                    // returns normally.
                    newObjectContext.clear();
                    cache.put(user, newObject);
                    user = newObject;
                }
            }
        }
        return (E) clazz.cast(user);
    }

    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // A null class fails here with a NullPointerException carrying this message, before any
        // comparison.
        Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");
        if (clazz.equals(RealmUser.class)) {
            // Reading the schema info makes sure the proxy class is initialised.
            OsObjectSchemaInfo expectedSchemaInfo = com_zenvonor_accounting_user_entities_RealmUserRealmProxy.w;
            // Column info is built from the schemaInfo passed in, so its column keys match that
            // schema.
            return new io.realm.RealmUserColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        Class clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(RealmUser.class)) {
            RealmUser source = (RealmUser) realmObject;
            // Reading the schema info makes sure the proxy class is initialised.
            OsObjectSchemaInfo expectedSchemaInfo = com_zenvonor_accounting_user_entities_RealmUserRealmProxy.w;
            RealmUser unmanagedObject;
            // A negative maxDepth produces no copy at all and the method returns null; for example
            // maxDepth -1 gives null, maxDepth 0 copies the fields.
            if (maxDepth >= 0) {
                // The cache links each source to its unmanaged copy and the number stored with it;
                // a new entry is stored with 0.
                RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(source);
                if (cachedObject == null) {
                    unmanagedObject = new RealmUser();
                    cache.put(source, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
                } else {
                    // A cached copy whose stored number is 0 or less is returned unchanged, so the
                    // second visit of the same source in one call reuses the first copy without
                    // copying again.
                    if (cachedObject.a <= 0) {
                        unmanagedObject = (RealmUser) cachedObject.b;
                        return (E) clazz.cast(unmanagedObject);
                    }
                    // Otherwise the cached copy is refilled and its number lowered to 0, so later
                    // visits take the early return above.
                    unmanagedObject = (RealmUser) cachedObject.b;
                    cachedObject.a = 0;
                }
                // All seven fields are plain values, so each is copied by value and maxDepth needs
                // no further descent.
                unmanagedObject.realmSet$id(source.realmGet$id());
                unmanagedObject.realmSet$sync(source.realmGet$sync());
                unmanagedObject.realmSet$creationDate(source.realmGet$creationDate());
                unmanagedObject.realmSet$updateDate(source.realmGet$updateDate());
                unmanagedObject.realmSet$firstname(source.realmGet$firstname());
                unmanagedObject.realmSet$lastname(source.realmGet$lastname());
                unmanagedObject.realmSet$email(source.realmGet$email());
            } else {
                unmanagedObject = null;
            }
            return (E) clazz.cast(unmanagedObject);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A fresh map is built on each call, so callers may change it without affecting later
        // calls.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new
                HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(1);
        infoMap.put(RealmUser.class, com_zenvonor_accounting_user_entities_RealmUserRealmProxy.w);
        return infoMap;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public String i(Class<? extends RealmModel> clazz) {
        // Returns the fixed name "RealmUser" for the one supported class.
        if (clazz.equals(RealmUser.class)) {
            return "RealmUser";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void j(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(RealmUser.class)) {
            // All insert work for a single object is done by the proxy's static c, which records
            // the written row in cache.
            com_zenvonor_accounting_user_entities_RealmUserRealmProxy.c(realm, (RealmUser) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void k(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // The map is sized for the whole collection because each object gets one entry; an empty
        // collection allocates it and writes nothing.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        if (iterator.hasNext()) {
            //  We access the first object outside the while loop to early detect unsupported objects unconditionally of collection size.
            object = iterator.next();
            // The first object's class decides the path for all of them; later objects are cast to
            // RealmUser, so any other type after the first fails with a ClassCastException.
            Class clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass(): object.getClass();

            if (clazz.equals(RealmUser.class)) {
                com_zenvonor_accounting_user_entities_RealmUserRealmProxy.c(realm, (RealmUser) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            if (iterator.hasNext()) {
                if (clazz.equals(RealmUser.class)) {
                    Table table = realm.E.j(RealmUser.class);
                    long tableNativePtr = table.u;
                    RealmSchema schema = realm.E;
                    schema.a();
                    io.realm.RealmUserColumnInfo columnInfo =
                            (io.realm.RealmUserColumnInfo) schema.f.a(RealmUser.class);
                    // Column e holds the id and serves as the primary key for lookup and row
                    // creation below.
                    long pkColumnIndex = columnInfo.e;
                    while (true) {
                        RealmUser object2;
                        String primaryKeyValue;
                        long rowIndex;
                        if (!iterator.hasNext()) {
                            break;
                        }
                        object2 = (RealmUser) iterator.next();
                        // An object listed twice is written only once; the second occurrence is
                        // skipped.
                        if (cache.containsKey(object2)) {
                            continue;
                        }
                        // Objects already managed by this Realm only need their row key recorded.
                        if (object2 instanceof RealmObjectProxy && !RealmObject.isFrozen(object2) && ((RealmObjectProxy) object2).realmGet$proxyState().e != null && ((RealmObjectProxy) object2).realmGet$proxyState().e.w.c.equals(realm.w.c)) {
                            // No field is written for such an object; its existing row key is only
                            // recorded so the cache stays complete.
                            cache.put(object2, ((RealmObjectProxy) object2).realmGet$proxyState().c.H());
                            continue;
                        }
                        primaryKeyValue = object2.realmGet$id();
                        rowIndex = Table.NO_MATCH;
                        // A null id skips the search, so rowIndex stays NO_MATCH and a new row is
                        // created with a null primary key.
                        if (primaryKeyValue != null) {
                            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                        }
                        // If an id is found, that row is reused and its other columns are
                        // overwritten; otherwise a new row is created, so the loop inserts or
                        // updates by id.
                        if (rowIndex == Table.NO_MATCH) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                        }
                        cache.put(object2, rowIndex);
                        // Sync is a primitive number and is always set; the date and string
                        // columns below need a null check.
                        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object2.realmGet$sync(), false);
                        java.util.Date realmGet$creationDate = object2.realmGet$creationDate();
                        if (realmGet$creationDate != null) {
                            // Dates are stored from getTime(), the millisecond count, so a Date of
                            // 1000 ms is written as 1000.
                            Table.nativeSetTimestamp(tableNativePtr, columnInfo.g, rowIndex, realmGet$creationDate.getTime(), false);
                        } else {
                            // Writing an explicit null clears any value left in a reused row.
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                        }
                        java.util.Date realmGet$updateDate = object2.realmGet$updateDate();
                        if (realmGet$updateDate != null) {
                            Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, rowIndex, realmGet$updateDate.getTime(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                        }
                        java.lang.String realmGet$firstname = object2.realmGet$firstname();
                        if (realmGet$firstname != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$firstname, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                        }
                        java.lang.String realmGet$lastname = object2.realmGet$lastname();
                        if (realmGet$lastname != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$lastname, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                        }
                        java.lang.String realmGet$email = object2.realmGet$email();
                        if (realmGet$email != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$email, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                        }
                    }
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // RealmUser is a top-level class, never embedded in another object.
        if (clazz.equals(RealmUser.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, io.realm.internal.ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            // The context is filled before the proxy is constructed because the proxy's
            // constructor takes its Realm, row and column info from it.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Checked after the context is set; a null class still reaches the finally block, so
            // the context is cleared.
            Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");
            if (clazz.equals(RealmUser.class)) {
                return clazz.cast(new com_zenvonor_accounting_user_entities_RealmUserRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally keeps a failed construction from leaving this row in the
            // thread's context.
            objectContext.clear();
        }
    }

    @Override
    public <E extends RealmModel> void o(Realm realm, E realmObject, E newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The superclass is taken without a proxy test, so newObject is expected to be a proxy.
        Class clazz = newObject.getClass().getSuperclass();
        if (clazz.equals(RealmUser.class)) {
            // Every RealmUser call ends in an exception: the one g builds from the qualified class
            // name is thrown, and nothing is copied.
            throw g("com.zenvonor.accounting.user.entities.RealmUser");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean n() {
        // Always reports true, whatever the state of the mediator.
        return true;
    }
}

/*
 * Maps the three RealmCisSettings fields (two strings and a link to a RealmDeductionRate) onto a
 * native table row, and copies objects between plain Java and stored form.
 * RealmCisSettingsColumnInfo resolves column indices by property name, and the accessors read or
 * write the row in proxyState through those indices. copyOrUpdate builds a proxy by filling the
 * shared BaseRealm.D context before the proxy's a() reads it, while insert and insertAll write
 * rows straight through native table calls. createDetachedCopy goes the other way, rebuilding
 * unmanaged objects to a depth limit. The static block declares the schema the stored table is
 * expected to have.
 */
package io.realm;

import com.zenvonor.accounting.contacts.entities.RealmCisSettings;
import com.zenvonor.accounting.contacts.entities.RealmDeductionRate;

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
import java.util.Map;
import java.util.Set;

public class CisSettingsProxy extends RealmCisSettings
        implements RealmObjectProxy {

    /**
     * Holds the column index of each persisted field; the count of 3 passed to super matches the
     * three indices resolved below.
     */
    public static final class RealmCisSettingsColumnInfo extends ColumnInfo {
        public long registeredCisNameIndex;
        public long subcontractorVerificationNumberIndex;
        public long deductionRateIndex;

        public RealmCisSettingsColumnInfo(OsSchemaInfo schemaInfo) {
            super(3, true);
            // The class name used here must match the one registered in the static block, or the
            // property lookups below resolve against a different schema.
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmCisSettings");
            this.registeredCisNameIndex = this.a("registeredCisName", "registeredCisName", objectSchemaInfo);
            this.subcontractorVerificationNumberIndex = this.a("subcontractorVerificationNumber", "subcontractorVerificationNumber", objectSchemaInfo);
            this.deductionRateIndex = this.a("deductionRate", "deductionRate", objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmCisSettingsColumnInfo src = (RealmCisSettingsColumnInfo) rawSrc;
            final RealmCisSettingsColumnInfo dst = (RealmCisSettingsColumnInfo) rawDst;
            dst.registeredCisNameIndex = src.registeredCisNameIndex;
            dst.subcontractorVerificationNumberIndex = src.subcontractorVerificationNumberIndex;
            dst.deductionRateIndex = src.deductionRateIndex;
        }
    }

    public RealmCisSettingsColumnInfo columnInfo;
    public ProxyState<RealmCisSettings> proxyState;

    public CisSettingsProxy() {
        proxyState.c();
    }

    /**
     * Fills proxyState from the context held in BaseRealm.D, so that context must already carry
     * the realm, row, column info and flags for this object; the early return keeps the first
     * state if called again.
     */
    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        // The context's column info is cast to this type, so it must come from the
        // RealmCisSettings schema entry.
        this.columnInfo = (RealmCisSettingsColumnInfo) context.c;
        this.proxyState = new ProxyState<RealmCisSettings>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$registeredCisName() {
        this.proxyState.e.d();
        return this.proxyState.c.z(this.columnInfo.registeredCisNameIndex);
    }

    @Override
    public void realmSet$registeredCisName(String value) {
        // When flag b is set the write goes through the row's table with the row key H(), and is
        // silently dropped if f is false; otherwise the realm's d() runs first and the row's own
        // setter is used.
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            final Row row = this.proxyState.c;
            // A null name is rejected on both paths before anything is written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'registeredCisName' to null.");
            }
            row.f().w(this.columnInfo.registeredCisNameIndex, row.H(), value, true);
        } else {
            this.proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'registeredCisName' to null.");
            }
            this.proxyState.c.e(this.columnInfo.registeredCisNameIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$subcontractorVerificationNumber() {
        this.proxyState.e.d();
        return this.proxyState.c.z(this.columnInfo.subcontractorVerificationNumberIndex);
    }

    @Override
    public void realmSet$subcontractorVerificationNumber(String value) {
        // Same two write paths as the name setter, keyed by the verification number column.
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            final Row row = this.proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subcontractorVerificationNumber' to null.");
            }
            row.f().w(this.columnInfo.subcontractorVerificationNumberIndex, row.H(), value, true);
        } else {
            this.proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subcontractorVerificationNumber' to null.");
            }
            this.proxyState.c.e(this.columnInfo.subcontractorVerificationNumberIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmDeductionRate realmGet$deductionRate() {
        this.proxyState.e.d();
        // An empty link column yields null instead of an object; otherwise q builds a
        // RealmDeductionRate from the linked row key read by x.
        if (this.proxyState.c.t(this.columnInfo.deductionRateIndex)) {
            return null;
        }
        return this.proxyState.e.q(RealmDeductionRate.class, this.proxyState.c.x(this.columnInfo.deductionRateIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$deductionRate(RealmDeductionRate value) {
        final BaseRealm baseRealm = this.proxyState.e;
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            // On the b path, a link field listed in g is left untouched; copyOrUpdate sets g to an
            // empty list, so its proxies never skip this field.
            if (this.proxyState.g.contains("deductionRate")) {
                return;
            }
            if (value != null) {
                // The link is stored as a row key taken from the value's proxy state, so an
                // unmanaged value is first replaced by the result of W on the Realm, which the
                // cast below then treats as a proxy.
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) baseRealm).W(value);
                }
            }
            final ProxyState<RealmCisSettings> proxyObj = this.proxyState;
            final Row row = proxyObj.c;
            if (value == null) {
                // A null value clears the link column instead of writing a key.
                row.r(this.columnInfo.deductionRateIndex);
            } else {
                // Passes the linked object to proxyState.a before its row key is written into the
                // link column.
                this.proxyState.a(value);
                row.f().t(this.columnInfo.deductionRateIndex, row.H(), ((RealmObjectProxy) value).b().c.H(), true);
            }
        } else {
            baseRealm.d();
            if (value == null) {
                this.proxyState.c.r(this.columnInfo.deductionRateIndex);
            } else {
                this.proxyState.a(value);
                this.proxyState.c.m(this.columnInfo.deductionRateIndex, ((RealmObjectProxy) value).b().c.H());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Returns null past maxDepth, so with maxDepth 0 the settings at depth 0 get copied but the
     * deduction rate, requested at depth 1, comes back null.
     */
    public static RealmCisSettings createDetachedCopy(RealmCisSettings realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keeps each source object mapped to one unmanaged copy, so shared or circular
        // references resolve to the same instance instead of recursing forever.
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final RealmCisSettings unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmCisSettings();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RealmCisSettings) cachedObject.b;
            }
            unmanagedObject = (RealmCisSettings) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.realmSet$registeredCisName(realmObject.realmGet$registeredCisName());
        unmanagedObject.realmSet$subcontractorVerificationNumber(realmObject.realmGet$subcontractorVerificationNumber());
        // Deep copy of deductionRate
        unmanagedObject.realmSet$deductionRate(RealmDeductionRateProxy.createDetachedCopy(realmObject.realmGet$deductionRate(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Two proxies are equal only when they share the realm path, the same D() result, the same
     * version ID, the same table name and the same row key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || CisSettingsProxy.class != o.getClass()) return false;

        CisSettingsProxy aCisSettings = (CisSettingsProxy)o;

        final BaseRealm realm = this.proxyState.e;
        final BaseRealm otherRealm = aCisSettings.proxyState.e;
        String path = realm.w.c;
        String otherPath = otherRealm.w.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.D() != otherRealm.D()) return false;
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.f().j();
        String otherTableName = aCisSettings.proxyState.c.f().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.H() != aCisSettings.proxyState.c.H()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.e.w.c;
        String tableName = proxyState.c.f().j();
        long rowIndex = proxyState.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int by XOR of its high and low halves; key 5 gives 5,
        // while key 4294967297 gives 4294967296, whose int cast is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // The validity check comes first, so no getter runs on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmCisSettings = proxy[");
        {
            stringBuilder.append("{registeredCisName:");
            stringBuilder.append(realmGet$registeredCisName());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{subcontractorVerificationNumber:");
            stringBuilder.append(realmGet$subcontractorVerificationNumber());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{deductionRate:");
            // The linked object is printed only as its type name or "null", which keeps toString
            // from following the link further.
            stringBuilder.append(realmGet$deductionRate() != null ? "RealmDeductionRate" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the existing proxy for objects already stored at the same realm path, and otherwise
     * writes a new row and wraps it in a new proxy.
     */
    public static RealmCisSettings copyOrUpdate(Realm realm, RealmCisSettingsColumnInfo columnInfo, RealmCisSettings object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
                                                Set<ImportFlag> flags) {
        // Objects already managed by this Realm are returned as they are
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e != null) {
                final BaseRealm otherRealm = proxy.b().e;
                // A managed object whose realm's v differs from this realm's v is refused rather
                // than copied.
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.w.c.equals(realm.w.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        // A cached proxy means this object was already copied during the current call, so that
        // copy is reused rather than creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmCisSettings) cachedRealmObject;
        }

        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            return (RealmCisSettings) cachedCopy;
        }

        Table table = realm.E.j(RealmCisSettings.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.r(columnInfo.registeredCisNameIndex, object.realmGet$registeredCisName());
        builder.r(columnInfo.subcontractorVerificationNumberIndex, object.realmGet$subcontractorVerificationNumber());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        UncheckedRow row = builder.t();
        RealmSchema schema = realm.E;
        schema.a();
        ColumnInfo rowColumnInfo = schema.f.a(RealmCisSettings.class);
        // These context fields must be set before the proxy is constructed and initialised,
        // because a() reads them from the same BaseRealm.D context.
        objectContext.a = realm;
        objectContext.b = row;
        objectContext.c = rowColumnInfo;
        objectContext.d = false;
        objectContext.e = Collections.<String>emptyList();
        CisSettingsProxy realmObjectCopy = new CisSettingsProxy();
        objectContext.a();
        // Caching the proxy before handling the link lets a deduction rate that points back to
        // this object find the copy instead of copying it again.
        cache.put(object, realmObjectCopy);

        // Finally add any object references that may introduce circular dependencies
        RealmDeductionRate realmGet$deductionRate = object.realmGet$deductionRate();
        if (realmGet$deductionRate == null) {
            realmObjectCopy.realmSet$deductionRate(null);
        } else {
            // A deduction rate already in the cache is linked directly; otherwise it is copied or
            // updated recursively with the same cache and flags.
            RealmDeductionRate cachedDeductionRate = (RealmDeductionRate) cache.get(realmGet$deductionRate);
            if (cachedDeductionRate != null) {
                realmObjectCopy.realmSet$deductionRate(cachedDeductionRate);
            } else {
                RealmSchema deductionRateSchema = realm.E;
                deductionRateSchema.a();
                realmObjectCopy.realmSet$deductionRate(RealmDeductionRateProxy.copyOrUpdate(realm, (RealmDeductionRateProxy.RealmDeductionRateColumnInfo) deductionRateSchema.f.a(RealmDeductionRate.class), realmGet$deductionRate, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Returns the row key of the written row; an object already stored at the same realm path
     * returns its existing key and writes nothing.
     */
    public static long insert(Realm realm, RealmCisSettings object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e != null && proxy.b().e.w.c.equals(realm.w.c)) {
                return proxy.b().c.H();
            }
        }
        Table table = realm.E.j(RealmCisSettings.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.E;
        schema.a();
        RealmCisSettingsColumnInfo columnInfo = (RealmCisSettingsColumnInfo) schema.f.a(RealmCisSettings.class);
        // The row key is cached before the fields are written, so a recursive insert that reaches
        // this object again reuses the key instead of creating a second row.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$registeredCisName = object.realmGet$registeredCisName();
        // A null string writes an explicit null rather than leaving the column at its default.
        if (realmGet$registeredCisName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.registeredCisNameIndex, objKey, realmGet$registeredCisName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.registeredCisNameIndex, objKey, false);
        }
        String realmGet$subcontractorVerificationNumber = object.realmGet$subcontractorVerificationNumber();
        if (realmGet$subcontractorVerificationNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subcontractorVerificationNumberIndex, objKey, realmGet$subcontractorVerificationNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subcontractorVerificationNumberIndex, objKey, false);
        }
        RealmDeductionRate deductionRateObj = object.realmGet$deductionRate();
        if (deductionRateObj != null) {
            Long cachedDeductionRate = cache.get(deductionRateObj);
            // An already inserted deduction rate is linked by its cached key; otherwise it is
            // inserted first and its returned key is used.
            Long deductionRateKey = cachedDeductionRate == null ? Long.valueOf(RealmDeductionRateProxy.insert(realm, deductionRateObj, cache)) : cachedDeductionRate;
            Table.nativeSetLink(tableNativePtr, columnInfo.deductionRateIndex, objKey, deductionRateKey, false);
        } else {
            // With no deduction rate the link column is explicitly cleared.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.deductionRateIndex, objKey);
        }
        return objKey;
    }

    /**
     * Does the same work as insert for each object, but resolves the table, its native pointer and
     * the column info once for the whole iterator.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.E.j(RealmCisSettings.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.E;
        schema.a();
        RealmCisSettingsColumnInfo columnInfo = (RealmCisSettingsColumnInfo) schema.f.a(RealmCisSettings.class);
        while (objects.hasNext()) {
            RealmCisSettings object = (RealmCisSettings) objects.next();
            // Objects already in the cache, whether from earlier in this loop or from a nested
            // insert, are skipped so each gets a single row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.b().e != null && proxy.b().e.w.c.equals(realm.w.c)) {
                    // A managed object from the same realm path records its existing key in the
                    // cache, so later links to it resolve without writing anything.
                    cache.put(object, proxy.b().c.H());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$registeredCisName = object.realmGet$registeredCisName();
            if (realmGet$registeredCisName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.registeredCisNameIndex, objKey, realmGet$registeredCisName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.registeredCisNameIndex, objKey, false);
            }
            String realmGet$subcontractorVerificationNumber = object.realmGet$subcontractorVerificationNumber();
            if (realmGet$subcontractorVerificationNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subcontractorVerificationNumberIndex, objKey, realmGet$subcontractorVerificationNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subcontractorVerificationNumberIndex, objKey, false);
            }
            RealmDeductionRate deductionRateObj = object.realmGet$deductionRate();
            if (deductionRateObj != null) {
                Long cachedDeductionRate = cache.get(deductionRateObj);
                if (cachedDeductionRate == null) {
                    cachedDeductionRate = RealmDeductionRateProxy.insert(realm, deductionRateObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.deductionRateIndex, objKey, cachedDeductionRate, false);
                // After the link is written, continue skips the nullify call below, which only
                // runs when there is no deduction rate.
                continue;
            }
            Table.nativeNullifyLink(tableNativePtr, columnInfo.deductionRateIndex, objKey);
        }
    }

    /**
     * Built once when the class loads and describes the three properties this proxy expects the
     * stored table to have.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Registers the persisted properties of RealmCisSettings with the native schema
    static {
        // Three persisted properties and no computed ones; the order of the array sets the order
        // in which they are declared.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("registeredCisName", "", Property.a(stringType, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("subcontractorVerificationNumber", "", Property.a(stringType, true), false, false);
        // The link property names RealmDeductionRate as its target class, which ties this table to
        // that class's table.
        persistedProperties[2] = Property.nativeCreatePersistedLinkProperty("deductionRate", "", Property.a(RealmFieldType.OBJECT, false), "RealmDeductionRate");
        // The class name given here, RealmCisSettings, is the same one RealmCisSettingsColumnInfo
        // uses to resolve column indices.
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "RealmCisSettings", false, null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.u, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = schemaInfo;
    }
}

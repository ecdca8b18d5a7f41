/*
 * Binds RealmTaxAnalysis objects to rows of a Realm table named RealmTaxAnalysis, and copies
 * objects into and out of that table. The static block describes six columns, a_2 resolves their
 * keys, and each proxy reads and writes its row through the getters and setters once a() has taken
 * its binding from the thread-local object context. The static c, e and f put unmanaged objects
 * into a Realm, keyed by the string id, and resolve the taxRate link through a shared cache and
 * the o4_2 routines. d goes the other way and builds unmanaged copies up to a depth limit;
 * equality and hashing rest on realm path, table name and row key.
 */
package io.realm;

import com.zenvonor.accounting.documents.entities.RealmTaxAnalysis;
import com.zenvonor.accounting.taxes.entities.RealmTaxRate;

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

@SuppressWarnings("all")
class y1_2 extends RealmTaxAnalysis
    implements RealmObjectProxy {

    /**
     * Holds the native column key of each of the six properties, looked up by name in the schema:
     * e is id, f sync, g taxRate, h netAmount, i taxAmount and j totalAmount.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;

        public a_2(OsSchemaInfo schemaInfo) {
            // Six is the number of column keys this class fills, so the constructor and b must
            // stay in step with the static schema if a property is added.
            super(6, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmTaxAnalysis");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("sync", "sync", objectSchemaInfo);
            this.g = a("taxRate", "taxRate", objectSchemaInfo);
            this.h = a("netAmount", "netAmount", objectSchemaInfo);
            this.i = a("taxAmount", "taxAmount", objectSchemaInfo);
            this.j = a("totalAmount", "totalAmount", objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo other, ColumnInfo clone) {
            final a_2 src = (a_2) other;
            final a_2 dst = (a_2) clone;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
        }
    }

    public static final OsObjectSchemaInfo w;

    static {
        // Array slots follow the property order below, and computedProperties is empty, so no
        // computed properties are registered.
        long[] persistedProperties = new long[6];
        long[] computedProperties = new long[0];
        // id is the only property created with true as its fourth argument, which matches the
        // lookups by id in c, e and f.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.STRING, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("sync", "", Property.a(RealmFieldType.INTEGER, true), false, false);
        // taxRate is a link column whose target table is RealmTaxRate, so its stored value is a
        // row key there, not an embedded copy.
        persistedProperties[2] = Property.nativeCreatePersistedLinkProperty("taxRate", "", Property.a(RealmFieldType.OBJECT, false), "RealmTaxRate");
        RealmFieldType doubleType = RealmFieldType.DOUBLE;
        persistedProperties[3] = Property.nativeCreatePersistedProperty("netAmount", "", Property.a(doubleType, true), false, false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("taxAmount", "", Property.a(doubleType, true), false, false);
        persistedProperties[5] = Property.nativeCreatePersistedProperty("totalAmount", "", Property.a(doubleType, true), false, false);
        // The native property handles are attached through the schema's u pointer, and the
        // finished schema is then published as w.
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "RealmTaxAnalysis", false, null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.u, persistedProperties, computedProperties);
        w = schemaInfo;
    }

    /**
     * Column keys for this proxy's table, set by a() from the thread-local context.
     */
    public a_2 u;
    /**
     * Binds this proxy to its realm (e), its row (c) and the context flags; it stays null until
     * a() runs, and every accessor assumes it is set.
     */
    public ProxyState<RealmTaxAnalysis> v;

    public y1_2() {
        v.c();
    }

    @Override
    public void a() {
        // The guard makes a() idempotent, so a second call leaves the first binding in place.
        if (v != null) {
            return;
        }
        // Reads the per-thread context that c fills before it constructs a proxy and resets
        // afterward, so a() only gets the right binding while that context is filled.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        u = (a_2) context.c;
        v = new ProxyState<>(this);
        // Context fields a, b, d and e go to state fields e, c, f and g; every copy in this class
        // sets d to false and e to an empty list.
        v.e = context.a;
        v.c = context.b;
        v.f = context.d;
        v.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Every getter calls v.e.d() on the owning realm before it touches the row.
        v.e.d();
        return v.c.z(u.e);
    }

    @Override
    public void realmSet$id(String value) {
        // The primary key is ignored while the object is constructed and cannot change afterwards
        if (!v.b) {
            throw n0_2.a(v.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$sync() {
        v.e.d();
        // The row returns the integer as a long, which is narrowed here to int.
        return (int) v.c.l(u.f);
    }

    @Override
    public void realmSet$sync(int value) {
        // There are two write paths. When v.b is set, the value goes through the row's table only
        // if v.f also holds, and c leaves v.f false; otherwise the row is written directly.
        if (v.b) {
            if (v.f) {
                Row row = v.c;
                row.f().u(u.f, row.H(), value, true);
            }
        } else {
            v.e.d();
            v.c.o(u.f, value);
        }
    }

    @Override
    public RealmTaxRate realmGet$taxRate() {
        v.e.d();
        // A null link column yields null instead of a proxy; otherwise the target row key read
        // from the link column is turned into a RealmTaxRate object through the realm.
        if (v.c.t(u.g)) {
            return null;
        }
        return v.e.q(RealmTaxRate.class, v.c.x(u.g), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$taxRate(RealmTaxRate value) {
        Realm realm = (Realm) v.e;
        if (v.b) {
            // In the v.b path, the write is skipped when v.f is false or when taxRate is among the
            // excluded field names in v.g.
            if (v.f && !v.g.contains("taxRate")) {
                // An unmanaged target is first passed through realm.W, so that it has a proxy
                // whose row key can be stored in the link below.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.W(value);
                }
                final Row row = v.c;
                if (value == null) {
                    // A null value clears the link; it does not delete the target row.
                    row.r(u.g);
                } else {
                    v.a(value);
                    // The link stores the target row's key, taken from the target's proxy state.
                    row.f().t(u.g, row.H(), ((RealmObjectProxy) value).b().c.H(), true);
                }
            }
        } else {
            // Outside the v.b path there is no unmanaged conversion, so a non-null value must
            // already be a proxy, or the cast to RealmObjectProxy throws.
            v.e.d();
            if (value == null) {
                v.c.r(u.g);
            } else {
                v.a(value);
                v.c.m(u.g, ((RealmObjectProxy) value).b().c.H());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$netAmount() {
        v.e.d();
        return (double) v.c.w(u.h);
    }

    @Override
    public void realmSet$netAmount(double value) {
        // Uses the same two-path write as realmSet$sync, with the double stored at column u.h.
        if (v.b) {
            if (v.f) {
                Row row = v.c;
                row.f().s(u.h, row.H(), value, true);
            }
        } else {
            v.e.d();
            v.c.E(u.h, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$taxAmount() {
        v.e.d();
        return (double) v.c.w(u.i);
    }

    @Override
    public void realmSet$taxAmount(double value) {
        // Uses the same two-path write, storing into column u.i.
        if (v.b) {
            if (v.f) {
                Row row = v.c;
                row.f().s(u.i, row.H(), value, true);
            }
        } else {
            v.e.d();
            v.c.E(u.i, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$totalAmount() {
        v.e.d();
        return (double) v.c.w(u.j);
    }

    @Override
    public void realmSet$totalAmount(double value) {
        // Uses the same two-path write, storing into column u.j.
        if (v.b) {
            if (v.f) {
                Row row = v.c;
                row.f().s(u.j, row.H(), value, true);
            }
        } else {
            v.e.d();
            v.c.E(u.j, value);
        }
    }

    /**
     * Returns a managed counterpart of object. It reuses the object if it is already a live proxy
     * of this realm file, or reuses a copy already in cache. With update true it looks up a row by
     * id and overwrites it; otherwise it inserts a new row. Example: with update true and id "A"
     * present, a proxy is bound to that row and all six columns are rewritten; if id "A" is
     * absent, the insert path runs.
     */
    public static RealmTaxAnalysis c(Realm realm, a_2 columnInfo, RealmTaxAnalysis object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.b().e != null) {
                BaseRealm otherRealm = cachedProxy.b().e;
                // A mismatch in the v field of the two realms is rejected, as the message states
                // for objects from another thread.
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this realm, so it is
                // returned unchanged and no copy is made.
                if (otherRealm.w.c.equals(realm.w.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        // The cache maps source objects to the copies made earlier in the same call tree, so a
        // graph that reaches one object twice gets a single copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmTaxAnalysis) cachedRealmObject;
        }

        RealmTaxAnalysis realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.E.j(RealmTaxAnalysis.class);
            long rowIndex = table.b(columnInfo.e, object.realmGet$id());
            // No row with this id means there is nothing to update, so the insert path below takes
            // over.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.l(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // The context is filled only for the constructor and is reset in finally, so a
                    // failure while building the proxy does not leave a stale row in the thread's
                    // context.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new y1_2();
                    // Caching before the fields are written means a recursive copy that reaches
                    // this object again gets the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            // Overwrite the existing row with all fields of the given object
            Table table = realm.E.j(RealmTaxAnalysis.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.r(columnInfo.e, object.realmGet$id());
            builder.h(columnInfo.f, object.realmGet$sync());
            RealmTaxRate taxRateObj = object.realmGet$taxRate();
            if (taxRateObj == null) {
                // A null source link is written as null, which clears any link the old row had.
                OsObjectBuilder.nativeAddNull(builder.w, columnInfo.g);
            } else {
                RealmTaxRate cacheTaxRate = (RealmTaxRate) cache.get(taxRateObj);
                // A target already copied in this call is reused; otherwise o4_2.c copies it, with
                // update always true on this path.
                if (cacheTaxRate != null) {
                    builder.p(columnInfo.g, cacheTaxRate);
                } else {
                    k0_2 schema = realm.E;
                    schema.a();
                    builder.p(columnInfo.g, o4_2.c(realm, (o4_2.a_2) schema.f.a(RealmTaxRate.class), taxRateObj, true, cache, flags));
                }
            }
            builder.d(columnInfo.h, object.realmGet$netAmount());
            builder.d(columnInfo.i, object.realmGet$taxAmount());
            builder.d(columnInfo.j, object.realmGet$totalAmount());
            builder.B();
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (RealmTaxAnalysis) cachedCopy;
            } else {
                Table table = realm.E.j(RealmTaxAnalysis.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.r(columnInfo.e, object.realmGet$id());
                builder.h(columnInfo.f, object.realmGet$sync());
                builder.d(columnInfo.h, object.realmGet$netAmount());
                builder.d(columnInfo.i, object.realmGet$taxAmount());
                builder.d(columnInfo.j, object.realmGet$totalAmount());

                // Create the underlying object and cache it before setting any object references
                UncheckedRow row = builder.t();
                final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
                k0_2 schema = realm.E;
                schema.a();
                ColumnInfo copyColumnInfo = schema.f.a(RealmTaxAnalysis.class);
                List<String> excludeFields = Collections.emptyList();
                copyContext.a = realm;
                copyContext.b = row;
                copyContext.c = copyColumnInfo;
                copyContext.d = false;
                copyContext.e = excludeFields;
                y1_2 realmObjectCopy = new y1_2();
                realmObject = realmObjectCopy;
                copyContext.a();
                // The copy is cached before the link is resolved, so if the taxRate graph leads
                // back to object, the recursion finds this copy instead of inserting it again.
                cache.put(object, realmObjectCopy);

                // Finally add the field that references another Realm object
                RealmTaxRate taxRateObj = object.realmGet$taxRate();
                if (taxRateObj == null) {
                    // The link is set through the new proxy's own setter, which stores the
                    // target's row key or clears the link.
                    realmObjectCopy.realmSet$taxRate(null);
                } else {
                    RealmTaxRate cacheTaxRate = (RealmTaxRate) cache.get(taxRateObj);
                    if (cacheTaxRate != null) {
                        realmObjectCopy.realmSet$taxRate(cacheTaxRate);
                    } else {
                        k0_2 taxRateSchema = realm.E;
                        taxRateSchema.a();
                        // Here the caller's update flag is passed on, whereas the update path
                        // above always passes true.
                        realmObjectCopy.realmSet$taxRate(o4_2.c(realm, (o4_2.a_2) taxRateSchema.f.a(RealmTaxRate.class), taxRateObj, update, cache, flags));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Writes object into the table and returns its row key without building a proxy. A live proxy
     * of this same realm file returns its own key unchanged. Otherwise the row is looked up by id,
     * created when missing, and then every column is overwritten.
     */
    public static long e(Realm realm, RealmTaxAnalysis object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)  && ((RealmObjectProxy) object).b().e != null && ((RealmObjectProxy) object).b().e.w.c.equals(realm.w.c)) {
            return ((RealmObjectProxy)object).b().c.H();
        }
        Table table = realm.E.j(RealmTaxAnalysis.class);
        long tableNativePtr = table.u;
        realm.E.a();
        a_2 columnInfo = (a_2) realm.E.f.a(RealmTaxAnalysis.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        // A null id skips the lookup, so rowIndex stays -1 and a row is created with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is cached before the link is written, so a cycle through taxRate ends at this
        // row instead of recursing again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sync(), false);

        RealmTaxRate taxRateObj = object.realmGet$taxRate();
        if (taxRateObj != null) {
            Long cacheTaxRate = cache.get(taxRateObj);
            if (cacheTaxRate == null) {
                // An uncached link target is written by o4_2.e, and the key it returns is what
                // gets linked.
                cacheTaxRate = o4_2.e(realm, taxRateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.g, rowIndex, cacheTaxRate, false);
        } else {
            // A null taxRate clears the link, so updating an existing row can remove a link it
            // had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.g, rowIndex);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$netAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$taxAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$totalAmount(), false);
        return rowIndex;
    }

    /**
     * Batch form of e over an iterator. The table, its native pointer and the column keys are
     * looked up once, then each object gets the same find-or-create and full column write. Nothing
     * is returned, so callers read the row keys from cache.
     */
    public static void f(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.E.j(RealmTaxAnalysis.class);
        long tableNativePtr = table.u;
        realm.E.a();
        a_2 columnInfo = (a_2) realm.E.f.a(RealmTaxAnalysis.class);
        long pkColumnKey = columnInfo.e;
        RealmTaxAnalysis object = null;
        while (objects.hasNext()) {
            object = (RealmTaxAnalysis) objects.next();
            // Skipping cached objects means an object that appears twice, or was already written
            // as a link target, is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            // A live proxy of this realm needs no writing; only its existing row key is recorded
            // in the cache.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)  && ((RealmObjectProxy) object).b().e != null && ((RealmObjectProxy)object).b().e.w.c.equals(realm.w.c)) {
                cache.put(object, ((RealmObjectProxy)object).b().c.H());
                continue;
            }
            String primaryKeyValue = object.realmGet$id();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sync(), false);

            RealmTaxRate taxRateObj = object.realmGet$taxRate();
            if (taxRateObj != null) {
                Long cacheTaxRate = cache.get(taxRateObj);
                if (cacheTaxRate == null) {
                    cacheTaxRate = o4_2.e(realm, taxRateObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.g, rowIndex, cacheTaxRate, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.g, rowIndex);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$netAmount(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$taxAmount(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$totalAmount(), false);
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following taxRate until currentDepth exceeds
     * maxDepth. The cache maps each source to its copy and the shallowest depth at which it was
     * copied. Example: with maxDepth 1, the root is copied at depth 0 and its taxRate at depth 1,
     * and the taxRate's own links are cut to null at depth 2.
     */
    public static RealmTaxAnalysis d(RealmTaxAnalysis realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmTaxAnalysis unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmTaxAnalysis();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth already holds at least as much of the
            // graph, so it is returned as is. A copy first made at depth 2 and reached again at
            // depth 1 is refilled, and its depth is set to 1 so that it reaches further.
            if (currentDepth >= cachedObject.a) {
                return (RealmTaxAnalysis) cachedObject.b;
            }
            unmanagedObject = (RealmTaxAnalysis) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$sync(realmObject.realmGet$sync());

        // Deep copy of taxRate
        unmanagedObject.realmSet$taxRate(o4_2.d(realmObject.realmGet$taxRate(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$netAmount(realmObject.realmGet$netAmount());
        unmanagedObject.realmSet$taxAmount(realmObject.realmGet$taxAmount());
        unmanagedObject.realmSet$totalAmount(realmObject.realmGet$totalAmount());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy prints fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTaxAnalysis = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sync:");
        stringBuilder.append(realmGet$sync());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taxRate:");
        // The link prints only its class name or null, never the target's fields. A sample result
        // is RealmTaxAnalysis =
        // proxy[{id:A},{sync:1},{taxRate:RealmTaxRate},{netAmount:10.0},...].
        stringBuilder.append(realmGet$taxRate() != null ? "RealmTaxRate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{netAmount:");
        stringBuilder.append(realmGet$netAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taxAmount:");
        stringBuilder.append(realmGet$taxAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalAmount:");
        stringBuilder.append(realmGet$totalAmount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> b() {
        return v;
    }

    @Override
    public int hashCode() {
        // The hash draws on values that equals also compares (realm path, table name and row key),
        // so two proxies of one row hash alike.
        String realmName = v.e.w.c;
        String tableName = v.c.f().j();
        long rowIndex = v.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row key is folded to 32 bits by XOR of its two halves, as Long.hashCode does.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another y1_2 can be equal, so an unmanaged RealmTaxAnalysis never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        y1_2 aRealmTaxAnalysis = (y1_2)o;

        BaseRealm realm = this.v.e;
        BaseRealm otherRealm = aRealmTaxAnalysis.v.e;
        String path = realm.w.c;
        String otherPath = otherRealm.w.c;
        // A null path is equal only to another null path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // The two proxies must also agree on realm.D() and on the version id of realm.y before
        // their tables and row keys are compared.
        if (realm.D() != otherRealm.D()) {
            return false;
        }
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
            return false;
        }

        String tableName = v.c.f().j();
        String otherTableName = aRealmTaxAnalysis.v.c.f().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same file, table and row key identify the same row.
        if (v.c.H() != aRealmTaxAnalysis.v.c.H()) return false;

        return true;
    }
}

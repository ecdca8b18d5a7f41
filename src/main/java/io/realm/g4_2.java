/*
 * Binds the RealmAddressRegionTaxes model to a stored Realm row: getters read columns through the
 * Row held in proxyState, setters write them, and two list properties link to RealmTaxRate rows.
 * The nested ColumnInfo subclass resolves one column key per stored property by name from the
 * object schema. a() fills proxyState from the thread-local BaseRealm.D context, which
 * copyOrUpdate fills with the realm, the row and the column info before it constructs a proxy.
 * Static helpers declare the expected schema, build detached copies down to a depth limit, and
 * copy or insert plain objects keyed by the string id, handing each linked RealmTaxRate to o4_2.
 */
package io.realm;

import com.zenvonor.accounting.taxes.entities.RealmAddressRegionTaxes;
import com.zenvonor.accounting.taxes.entities.RealmTaxRate;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

public class g4_2 extends RealmAddressRegionTaxes
    implements RealmObjectProxy {

    @Override
    @SuppressWarnings("cast")
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        // BaseRealm.D is a ThreadLocal, as copyOrUpdate shows, so this reads the values set on the
        // current thread. The cast of context.c to a_2 needs the column info of this model's
        // table.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        this.columnInfo = (a_2) context.c;

        this.proxyState = new ProxyState<RealmAddressRegionTaxes>(this);
        // Context fields a, b, d and e move into proxyState.e, c, f and g. copyOrUpdate sets them
        // to the realm, the UncheckedRow, false and an empty list.
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmTaxRate> realmGet$salesTaxes() {
        // Each of the five getters calls d() on the realm held in proxyState.e before it touches
        // the row.
        proxyState.e.d();
        // Use the cached value if available.
        if (salesTaxesRealmList != null) {
            return salesTaxesRealmList;
        }
        // No cached value, wrap the list of the row.
        OsList osList = proxyState.c.n(columnInfo.salesTaxesColumnKey);
        // The wrapper is built once and kept in salesTaxesRealmList, so later calls return the
        // same RealmList over the same stored list of this row.
        salesTaxesRealmList = new RealmList<RealmTaxRate>(RealmTaxRate.class, osList, proxyState.e);
        return salesTaxesRealmList;
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmTaxRate> realmGet$purchaseTaxes() {
        proxyState.e.d();
        // Use the cached value if available.
        if (purchaseTaxesRealmList != null) {
            return purchaseTaxesRealmList;
        }
        // No cached value, wrap the list of the row.
        OsList osList = proxyState.c.n(columnInfo.purchaseTaxesColumnKey);
        // Cached the same way as salesTaxes, in its own field, so the two lists never share a
        // wrapper.
        purchaseTaxesRealmList = new RealmList<RealmTaxRate>(RealmTaxRate.class, osList, proxyState.e);
        return purchaseTaxesRealmList;
    }

    /**
     * Holds one column key per persisted property of RealmAddressRegionTaxes. The five keys match,
     * in order, the five properties declared in the static schema block.
     */
    public static final class a_2 extends ColumnInfo {
        public long idColumnKey;
        public long syncColumnKey;
        public long displayAsColumnKey;
        public long salesTaxesColumnKey;
        public long purchaseTaxesColumnKey;

        public a_2(OsSchemaInfo schemaInfo) {
            // 5 is the number of keys registered below. A new stored property needs this count
            // raised, a field, a lookup line here and a copy line in b().
            super(5, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmAddressRegionTaxes");
            // The same string is passed twice for each property. The returned long is kept as that
            // property's column key for every row read and write.
            this.idColumnKey = a("id", "id", objectSchemaInfo);
            this.syncColumnKey = a("sync", "sync", objectSchemaInfo);
            this.displayAsColumnKey = a("displayAs", "displayAs", objectSchemaInfo);
            this.salesTaxesColumnKey = a("salesTaxes", "salesTaxes", objectSchemaInfo);
            this.purchaseTaxesColumnKey = a("purchaseTaxes", "purchaseTaxes", objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final a_2 src_ = (a_2) src;
            final a_2 dst_ = (a_2) dst;
            dst_.idColumnKey = src_.idColumnKey;
            dst_.syncColumnKey = src_.syncColumnKey;
            dst_.displayAsColumnKey = src_.displayAsColumnKey;
            dst_.salesTaxesColumnKey = src_.salesTaxesColumnKey;
            dst_.purchaseTaxesColumnKey = src_.purchaseTaxesColumnKey;
        }
    }

    /**
     * Set only by a(). The getters and setters read their column keys from it.
     */
    public a_2 columnInfo;
    public ProxyState<RealmAddressRegionTaxes> proxyState;
    /**
     * Cached list wrappers filled on the first call to each list getter and reused afterwards.
     */
    public RealmList<RealmTaxRate> salesTaxesRealmList;
    public RealmList<RealmTaxRate> purchaseTaxesRealmList;

    public g4_2() {
        proxyState.c();
    }

    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.e.d();
        // The cast relies on the id column holding strings, as the static schema declares.
        return (java.lang.String) proxyState.c.z(columnInfo.idColumnKey);
    }

    @Override
    public void realmSet$id(String value) {
        // id is the key used for lookups in copyOrUpdate and insertOrUpdate. While proxyState.b is
        // true the call returns without writing anything. Otherwise it throws, so a stored id
        // cannot be changed through this proxy.
        if (proxyState.b) {
            // Primary Key
            return;
        }

        throw n0_2.a(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$sync() {
        proxyState.e.d();
        // The row read returns a long. The cast to int keeps only its low 32 bits, so a stored
        // value above Integer.MAX_VALUE comes back changed.
        return (int) proxyState.c.l(columnInfo.syncColumnKey);
    }

    @Override
    public void realmSet$sync(int value) {
        // There are two write paths. When proxyState.b is false, the realm is checked and the
        // value goes straight into this row. When it is true, the write goes through the row's
        // table only if proxyState.f is also true, and is dropped otherwise.
        if (!proxyState.b) {
            proxyState.e.d();
            proxyState.c.o(columnInfo.syncColumnKey, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            // The table setter is addressed by column key and by the row's H() value, the same
            // value insertOrUpdate returns as the row index.
            row.f().u(columnInfo.syncColumnKey, row.H(), value, true);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$displayAs() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.z(columnInfo.displayAsColumnKey);
    }

    @Override
    public void realmSet$displayAs(String value) {
        if (!proxyState.b) {
            proxyState.e.d();
            // null takes a separate call that stores null in the column, so the string setter
            // never receives null.
            if (value == null) {
                proxyState.c.u(columnInfo.displayAsColumnKey);
                return;
            }
            proxyState.c.e(columnInfo.displayAsColumnKey, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            // The table path handles null the same way as the row path: v() stores null and w()
            // stores the string.
            if (value == null) {
                row.f().v(columnInfo.displayAsColumnKey, row.H(), true);
            } else {
                row.f().w(columnInfo.displayAsColumnKey, row.H(), value, true);
            }
        }
    }

    /**
     * Replaces the stored salesTaxes links with the elements of value. When proxyState.b is true,
     * nothing happens unless proxyState.f is true and "salesTaxes" is absent from proxyState.g.
     * After that check the elements are prepared before any link is written.
     */
    @Override
    public void realmSet$salesTaxes(RealmList<RealmTaxRate> value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("salesTaxes")) {
                return;
            }
            // A list for which z0() is true is used as is. Otherwise a new list is built, so the
            // caller's list is never modified.
            if (value != null && !value.z0()) {
                final Realm realm = (Realm) proxyState.e;
                final RealmList<RealmTaxRate> original = value;
                value = new RealmList<RealmTaxRate>();
                for (RealmTaxRate item : original) {
                    // null items and already managed items are kept unchanged. Other items are
                    // replaced by realm.W(item), whose result must be a RealmObjectProxy for the
                    // cast in the loops below.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W(item));
                    }
                }
            }
        }

        proxyState.e.d();
        OsList links = proxyState.c.n(columnInfo.salesTaxesColumnKey);
        // Example: 3 items and 3 stored links take the first branch and overwrite positions 0 to
        // 2, so the length stays 3. 3 items and 2 links empty the stored list and append all 3
        // rows in order. A null value only empties it.
        if (value != null && value.size() == links.c()) {
            // Lists of equal length: each element is set in place.
            int objectCount = value.size();
            for (int i = 0; i < objectCount; ) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                // p1_2.a gets the linked row, the list, the index twice and 1, and its return
                // becomes the next index. The loop only ends once that index reaches objectCount.
                i = p1_2.a(((RealmObjectProxy) linkedObject).b().c, links, i, i, 1);
            }
        } else {
            OsList.nativeRemoveAll(links.u);
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                // Each link stores the row value H() of the element's own proxy, so every element
                // must already be managed in this realm.
                long rowKey = ((RealmObjectProxy) linkedObject).b().c.H();
                OsList.nativeAddRow(links.u, rowKey);
            }
        }
    }

    @Override
    public void realmSet$purchaseTaxes(RealmList<RealmTaxRate> value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("purchaseTaxes")) {
                return;
            }
            if (value != null && !value.z0()) {
                final Realm realm = (Realm) proxyState.e;
                final RealmList<RealmTaxRate> original = value;
                value = new RealmList<RealmTaxRate>();
                for (RealmTaxRate item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W(item));
                    }
                }
            }
        }

        proxyState.e.d();
        OsList links = proxyState.c.n(columnInfo.purchaseTaxesColumnKey);
        if (value != null && value.size() == links.c()) {
            // Lists of equal length: each element is set in place.
            int objectCount = value.size();
            for (int i = 0; i < objectCount; ) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                i = p1_2.a(((RealmObjectProxy) linkedObject).b().c, links, i, i, 1);
            }
        } else {
            OsList.nativeRemoveAll(links.u);
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                long rowKey = ((RealmObjectProxy) linkedObject).b().c.H();
                OsList.nativeAddRow(links.u, rowKey);
            }
        }
    }

    /**
     * Builds an unmanaged RealmAddressRegionTaxes with the values of realmObject and follows the
     * tax lists down to maxDepth. The cache maps each source object to its copy and the depth it
     * was made at. An object reached twice therefore yields one copy, and a cycle stops at the
     * cached entry. Returns null when currentDepth exceeds maxDepth.
     */
    public static RealmAddressRegionTaxes createDetachedCopy(RealmAddressRegionTaxes realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmAddressRegionTaxes unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmAddressRegionTaxes();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Example: an object first copied at depth 2 and reached again at depth 1 gets its
                // depth lowered to 1 and its fields refilled, so its lists go one level deeper.
                // Reached again at depth 2 or 3, the existing copy is returned unchanged.
                return (RealmAddressRegionTaxes) cachedObject.b;
            } else {
                unmanagedObject = (RealmAddressRegionTaxes) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // The scalar fields are copied at every depth that is reached, including maxDepth.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
        unmanagedObject.realmSet$displayAs(realmObject.realmGet$displayAs());

        // Deep copy of salesTaxes
        if (currentDepth == maxDepth) {
            // At maxDepth the lists are set to null instead of copied. Example: with maxDepth 0
            // the result has id, sync and displayAs but null salesTaxes and purchaseTaxes.
            unmanagedObject.realmSet$salesTaxes(null);
        } else {
            RealmList<RealmTaxRate> managedsalesTaxesList = realmObject.realmGet$salesTaxes();
            RealmList<RealmTaxRate> unmanagedsalesTaxesList = new RealmList<RealmTaxRate>();
            unmanagedObject.realmSet$salesTaxes(unmanagedsalesTaxesList);
            int nextDepth = currentDepth + 1;
            int size = managedsalesTaxesList.size();
            for (int i = 0; i < size; i++) {
                // Each RealmTaxRate is copied by o4_2.d one level deeper and gets the same cache,
                // so links shared between both lists reach the same cache entries.
                RealmTaxRate item = o4_2.d(managedsalesTaxesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsalesTaxesList.add(item);
            }
        }

        // Deep copy of purchaseTaxes
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$purchaseTaxes(null);
        } else {
            RealmList<RealmTaxRate> managedpurchaseTaxesList = realmObject.realmGet$purchaseTaxes();
            RealmList<RealmTaxRate> unmanagedpurchaseTaxesList = new RealmList<RealmTaxRate>();
            unmanagedObject.realmSet$purchaseTaxes(unmanagedpurchaseTaxesList);
            int nextDepth = currentDepth + 1;
            int size = managedpurchaseTaxesList.size();
            for (int i = 0; i < size; i++) {
                RealmTaxRate item = o4_2.d(managedpurchaseTaxesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpurchaseTaxesList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object prints as "Invalid object" without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmAddressRegionTaxes = proxy[");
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
        stringBuilder.append(",");
        stringBuilder.append("{salesTaxes:");
        // Lists show only their sizes and never their items. Example: two sales taxes print as
        // RealmList<RealmTaxRate>[2].
        stringBuilder.append("RealmList<RealmTaxRate>[").append(realmGet$salesTaxes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchaseTaxes:");
        stringBuilder.append("RealmList<RealmTaxRate>[").append(realmGet$purchaseTaxes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares last: the realm's w.c string, the
        // table name and the row's H() value. Two proxies for one row in one realm therefore hash
        // alike.
        String realmName = proxyState.e.w.c;
        String tableName = proxyState.c.f().j();
        long rowIndex = proxyState.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit value into an int by XOR-ing its two halves. Example: rowIndex 5 gives
        // 5 ^ 0 = 5, and rowIndex 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly this class, so a plain RealmAddressRegionTaxes or any other subclass is
        // never equal to a proxy.
        if (o == null || g4_2.class != o.getClass()) return false;

        g4_2 aAddressRegionTaxes = (g4_2) o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aAddressRegionTaxes.proxyState.e;
        String path = realm.w.c;
        String otherPath = otherRealm.w.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // Proxies whose realms differ in D() or in version are unequal, even when path, table and
        // row match.
        if (realm.D() != otherRealm.D()) return false;
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.f().j();
        String otherTableName = aAddressRegionTaxes.proxyState.c.f().j();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Equal only when path, D(), version, table name and row value all match.
        if (proxyState.c.H() != aAddressRegionTaxes.proxyState.c.H()) return false;

        return true;
    }

    /**
     * Built once when the class loads. It lists the five persisted properties in the same order as
     * the a_2 fields.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        long[] persistedProperties = new long[5];
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        // id is the only property with true in the fourth position. It is also the column searched
        // by id and passed to createRowWithPrimaryKey in insertOrUpdate.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(stringType, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("sync", "", Property.a(RealmFieldType.INTEGER, true), false,
                false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("displayAs", "", Property.a(stringType, false), false, false);
        RealmFieldType listType = RealmFieldType.LIST;
        // Both lists name their target by the string "RealmTaxRate", which has to match that
        // model's class name in the schema.
        persistedProperties[3] = Property.nativeCreatePersistedLinkProperty("salesTaxes", "", Property.a(listType, false), "RealmTaxRate");
        persistedProperties[4] = Property.nativeCreatePersistedLinkProperty("purchaseTaxes", "", Property.a(listType, false),
                "RealmTaxRate");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RealmAddressRegionTaxes", false, null);
        // Both arrays are handed over by the native pointer u of the new info. The computed array
        // is empty.
        OsObjectSchemaInfo.nativeAddProperties(info.u, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static RealmAddressRegionTaxes copyOrUpdate(Realm realm, a_2 columnInfo, RealmAddressRegionTaxes object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live, unfrozen proxy of a realm with the same w.c is returned unchanged. One from a
        // realm with a different v is rejected. Frozen objects always go on to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e != null) {
                final BaseRealm otherRealm = proxy.b().e;
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.w.c.equals(realm.w.c)) {
                    return object;
                }
            }
        }
        ThreadLocal contextHolder = BaseRealm.D;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contextHolder.get();
        // A cache hit returns the proxy already made for this object with the same cache.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmAddressRegionTaxes) cachedRealmObject;
        }

        g4_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.E.j(RealmAddressRegionTaxes.class);
            // A result of -1 means no row holds this id. canUpdate is then cleared and a new row
            // is created, so update only ever changes existing rows.
            long rowIndex = table.b(columnInfo.idColumnKey, object.realmGet$id());
            if (rowIndex != -1L) {
                try {
                    UncheckedRow row = table.l(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new g4_2();
                    cache.put(object, realmObject);
                } finally {
                    // a() on the context runs in finally, so it still runs if the constructor
                    // throws.
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        RealmAddressRegionTaxes result = realmObject;
        if (canUpdate) {
            // Write all fields of the new object over the existing row.
            OsObjectBuilder builder = new OsObjectBuilder(realm.E.j(RealmAddressRegionTaxes.class), flags);
            builder.r(columnInfo.idColumnKey, object.realmGet$id());
            builder.h(columnInfo.syncColumnKey, object.realmGet$sync());
            builder.r(columnInfo.displayAsColumnKey, object.realmGet$displayAs());

            RealmList<RealmTaxRate> salesTaxesList = object.realmGet$salesTaxes();
            if (salesTaxesList != null) {
                RealmList<RealmTaxRate> salesTaxesManagedCopy = new RealmList<RealmTaxRate>();
                for (int i = 0; i < salesTaxesList.size(); i++) {
                    RealmTaxRate salesTaxesItem = salesTaxesList.get(i);
                    // Items already in the cache are reused. The others go through o4_2.c with
                    // RealmTaxRate's column info, fetched after schema.a().
                    RealmTaxRate cachesalesTaxes = (RealmTaxRate) cache.get(salesTaxesItem);
                    if (cachesalesTaxes != null) {
                        salesTaxesManagedCopy.add(cachesalesTaxes);
                    } else {
                        RealmSchema schema = realm.E;
                        schema.a();
                        salesTaxesManagedCopy.add(o4_2.c(realm, (o4_2.a_2) schema.f.a(RealmTaxRate.class), salesTaxesItem, true, cache, flags));
                    }
                }
                builder.q(columnInfo.salesTaxesColumnKey, salesTaxesManagedCopy);
            } else {
                // A null list goes to c0_2.a with the builder and column key instead of q(), so
                // the stored list is not given a list of items.
                c0_2.a(builder, columnInfo.salesTaxesColumnKey);
            }

            RealmList<RealmTaxRate> purchaseTaxesList = object.realmGet$purchaseTaxes();
            if (purchaseTaxesList != null) {
                RealmList<RealmTaxRate> purchaseTaxesManagedCopy = new RealmList<RealmTaxRate>();
                for (int i = 0; i < purchaseTaxesList.size(); i++) {
                    RealmTaxRate purchaseTaxesItem = purchaseTaxesList.get(i);
                    RealmTaxRate cachepurchaseTaxes = (RealmTaxRate) cache.get(purchaseTaxesItem);
                    if (cachepurchaseTaxes != null) {
                        purchaseTaxesManagedCopy.add(cachepurchaseTaxes);
                    } else {
                        RealmSchema schema = realm.E;
                        schema.a();
                        purchaseTaxesManagedCopy.add(o4_2.c(realm, (o4_2.a_2) schema.f.a(RealmTaxRate.class), purchaseTaxesItem, true, cache, flags));
                    }
                }
                builder.q(columnInfo.purchaseTaxesColumnKey, purchaseTaxesManagedCopy);
            } else {
                c0_2.a(builder, columnInfo.purchaseTaxesColumnKey);
            }

            builder.B();
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                result = (RealmAddressRegionTaxes) cachedCopy;
            } else {
                // Example: a new object with 2 sales taxes creates its row from the three scalar
                // values first, then adds the 2 linked rows through the new proxy's list.
                OsObjectBuilder builder = new OsObjectBuilder(realm.E.j(RealmAddressRegionTaxes.class), flags);

                // Add all non-"object reference" fields
                builder.r(columnInfo.idColumnKey, object.realmGet$id());
                builder.h(columnInfo.syncColumnKey, object.realmGet$sync());
                builder.r(columnInfo.displayAsColumnKey, object.realmGet$displayAs());

                // Create the underlying object and cache it before setting any object/objectlist references
                // This will allow us to break any circular dependencies by using the object cache.
                UncheckedRow row = builder.t();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) contextHolder.get();
                RealmSchema schema = realm.E;
                schema.a();
                ColumnInfo rowColumnInfo = schema.f.a(RealmAddressRegionTaxes.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = rowColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = excludeFields;
                g4_2 proxyObject = new g4_2();
                result = proxyObject;
                // Here a() on the context is called directly after the constructor, not in a
                // finally block as in the update branch.
                newObjectContext.a();
                // Caching before the lists lets a RealmTaxRate that leads back to this object
                // resolve to this proxy instead of making a second row.
                cache.put(object, proxyObject);

                // Finally add all fields that reference other Realm Objects, either directly or through a list
                RealmList<RealmTaxRate> salesTaxesList = object.realmGet$salesTaxes();
                if (salesTaxesList != null) {
                    RealmList<RealmTaxRate> salesTaxesManagedCopy = proxyObject.realmGet$salesTaxes();
                    // The list of the fresh row is reached through the proxy getter and cleared
                    // first, so it ends holding object's items in their order.
                    salesTaxesManagedCopy.clear();
                    for (int i = 0; i < salesTaxesList.size(); i++) {
                        RealmTaxRate salesTaxesItem = salesTaxesList.get(i);
                        RealmTaxRate cachesalesTaxes = (RealmTaxRate) cache.get(salesTaxesItem);
                        if (cachesalesTaxes != null) {
                            salesTaxesManagedCopy.add(cachesalesTaxes);
                        } else {
                            RealmSchema schema_ = realm.E;
                            schema_.a();
                            // The caller's update flag is passed on, so linked tax rates are
                            // matched against existing rows only when the top-level call asked for
                            // it.
                            salesTaxesManagedCopy.add(o4_2.c(realm, (o4_2.a_2) schema_.f.a(RealmTaxRate.class), salesTaxesItem, update, cache, flags));
                        }
                    }
                }

                RealmList<RealmTaxRate> purchaseTaxesList = object.realmGet$purchaseTaxes();
                if (purchaseTaxesList != null) {
                    RealmList<RealmTaxRate> purchaseTaxesManagedCopy = proxyObject.realmGet$purchaseTaxes();
                    purchaseTaxesManagedCopy.clear();
                    for (int i = 0; i < purchaseTaxesList.size(); i++) {
                        RealmTaxRate purchaseTaxesItem = purchaseTaxesList.get(i);
                        RealmTaxRate cachepurchaseTaxes = (RealmTaxRate) cache.get(purchaseTaxesItem);
                        if (cachepurchaseTaxes != null) {
                            purchaseTaxesManagedCopy.add(cachepurchaseTaxes);
                        } else {
                            RealmSchema schema_ = realm.E;
                            schema_.a();
                            purchaseTaxesManagedCopy.add(o4_2.c(realm, (o4_2.a_2) schema_.f.a(RealmTaxRate.class), purchaseTaxesItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Writes object into realm by id and returns its row index. Each RealmTaxRate not yet in the
     * cache is inserted through o4_2.e, which supplies its row index.
     */
    public static long insertOrUpdate(Realm realm, RealmAddressRegionTaxes object, Map<RealmModel, Long> cache) {
        // A live, unfrozen proxy of a realm with the same w.c is left as is. Only its row value is
        // returned, and the cache is not touched.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).b().e != null && ((RealmObjectProxy) object).b().e.w.c.equals(realm.w.c)) {
            return ((RealmObjectProxy) object).b().c.H();
        }
        Table table = realm.E.j(RealmAddressRegionTaxes.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.E;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(RealmAddressRegionTaxes.class);
        long pkColumnIndex = columnInfo.idColumnKey;
        String realmGet$id = object.realmGet$id();
        long rowIndex = -1L;
        // A null id skips the search, so rowIndex stays -1 and createRowWithPrimaryKey receives
        // null.
        if (realmGet$id != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmGet$id);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmGet$id);
        }
        // The index is cached before the lists are written, so any later lookup with this cache,
        // including those made while inserting tax rates, finds this row.
        cache.put(object, rowIndex);
        // sync is written as a long, with the int widened.
        Table.nativeSetLong(tableNativePtr, columnInfo.syncColumnKey, rowIndex, object.realmGet$sync(), false);
        String realmGet$displayAs = object.realmGet$displayAs();
        if (realmGet$displayAs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayAsColumnKey, rowIndex, realmGet$displayAs, false);
        } else {
            // A null displayAs is stored as null, so a value held by an existing row is cleared
            // instead of kept.
            Table.nativeSetNull(tableNativePtr, columnInfo.displayAsColumnKey, rowIndex, false);
        }

        OsList salesTaxesOsList = new OsList(table.l(rowIndex), columnInfo.salesTaxesColumnKey);
        RealmList<RealmTaxRate> salesTaxesList = object.realmGet$salesTaxes();
        // Uses the same two strategies as the setters. Equal sizes overwrite each position through
        // b0_2.a, which returns the next index. Otherwise the stored list is emptied and refilled.
        // Example: a null list leaves the row with no sales taxes.
        if (salesTaxesList != null && salesTaxesList.size() == salesTaxesOsList.c()) {
            int objectCount = salesTaxesList.size();
            for (int i = 0; i < objectCount; ) {
                RealmTaxRate salesTaxesItem = salesTaxesList.get(i);
                Long cacheItemIndexsalesTaxes = cache.get(salesTaxesItem);
                if (cacheItemIndexsalesTaxes == null) {
                    cacheItemIndexsalesTaxes = o4_2.e(realm, salesTaxesItem, cache);
                }
                i = b0_2.a(cacheItemIndexsalesTaxes, salesTaxesOsList, i, i, 1);
            }
        } else {
            OsList.nativeRemoveAll(salesTaxesOsList.u);
            if (salesTaxesList != null) {
                for (RealmTaxRate salesTaxesItem : salesTaxesList) {
                    Long cacheItemIndexsalesTaxes = cache.get(salesTaxesItem);
                    if (cacheItemIndexsalesTaxes == null) {
                        cacheItemIndexsalesTaxes = o4_2.e(realm, salesTaxesItem, cache);
                    }
                    // Each link appends the row index found in the cache or returned by o4_2.e.
                    OsList.nativeAddRow(salesTaxesOsList.u, cacheItemIndexsalesTaxes);
                }
            }
        }

        OsList purchaseTaxesOsList = new OsList(table.l(rowIndex), columnInfo.purchaseTaxesColumnKey);
        RealmList<RealmTaxRate> purchaseTaxesList = object.realmGet$purchaseTaxes();
        // Handles purchaseTaxes exactly like salesTaxes above, on its own column and OsList.
        if (purchaseTaxesList != null && purchaseTaxesList.size() == purchaseTaxesOsList.c()) {
            int objectCount = purchaseTaxesList.size();
            for (int i = 0; i < objectCount; ) {
                RealmTaxRate purchaseTaxesItem = purchaseTaxesList.get(i);
                Long cacheItemIndexpurchaseTaxes = cache.get(purchaseTaxesItem);
                if (cacheItemIndexpurchaseTaxes == null) {
                    cacheItemIndexpurchaseTaxes = o4_2.e(realm, purchaseTaxesItem, cache);
                }
                i = b0_2.a(cacheItemIndexpurchaseTaxes, purchaseTaxesOsList, i, i, 1);
            }
        } else {
            OsList.nativeRemoveAll(purchaseTaxesOsList.u);
            if (purchaseTaxesList != null) {
                for (RealmTaxRate purchaseTaxesItem : purchaseTaxesList) {
                    Long cacheItemIndexpurchaseTaxes = cache.get(purchaseTaxesItem);
                    if (cacheItemIndexpurchaseTaxes == null) {
                        cacheItemIndexpurchaseTaxes = o4_2.e(realm, purchaseTaxesItem, cache);
                    }
                    OsList.nativeAddRow(purchaseTaxesOsList.u, cacheItemIndexpurchaseTaxes);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Applies the insertOrUpdate steps to each object of the iterator. The table, the column info
     * and the cache are shared across all of them, and nothing is returned.
     */
    public static void insertOrUpdateBatch(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.E.j(RealmAddressRegionTaxes.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.E;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(RealmAddressRegionTaxes.class);
        long pkColumnIndex = columnInfo.idColumnKey;
        RealmAddressRegionTaxes object = null;
        while (objects.hasNext()) {
            object = (RealmAddressRegionTaxes) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator, or
            // already written as a linked item, is written once.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).b().e != null && ((RealmObjectProxy) object).b().e.w.c.equals(realm.w.c)) {
                    // A live proxy of this realm only records its row value in the cache, so later
                    // links to it resolve without writing.
                    cache.put(object, ((RealmObjectProxy) object).b().c.H());
                    continue;
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // As in insertOrUpdate, a missing or null id creates a new row with that key
                    // value.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.syncColumnKey, rowIndex, object.realmGet$sync(), false);
                String realmGet$displayAs = object.realmGet$displayAs();
                if (realmGet$displayAs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displayAsColumnKey, rowIndex, realmGet$displayAs, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.displayAsColumnKey, rowIndex, false);
                }

                OsList salesTaxesOsList = new OsList(table.l(rowIndex), columnInfo.salesTaxesColumnKey);
                RealmList<RealmTaxRate> salesTaxesList = object.realmGet$salesTaxes();
                // The same equal-size overwrite or clear-and-append choice as in insertOrUpdate,
                // made separately for each object's lists.
                if (salesTaxesList != null && salesTaxesList.size() == salesTaxesOsList.c()) {
                    int objectCount = salesTaxesList.size();
                    for (int i = 0; i < objectCount; ) {
                        RealmTaxRate salesTaxesItem = salesTaxesList.get(i);
                        Long cacheItemIndexsalesTaxes = cache.get(salesTaxesItem);
                        if (cacheItemIndexsalesTaxes == null) {
                            cacheItemIndexsalesTaxes = o4_2.e(realm, salesTaxesItem, cache);
                        }
                        i = b0_2.a(cacheItemIndexsalesTaxes, salesTaxesOsList, i, i, 1);
                    }
                } else {
                    OsList.nativeRemoveAll(salesTaxesOsList.u);
                    if (salesTaxesList != null) {
                        for (RealmTaxRate salesTaxesItem : salesTaxesList) {
                            Long cacheItemIndexsalesTaxes = cache.get(salesTaxesItem);
                            if (cacheItemIndexsalesTaxes == null) {
                                cacheItemIndexsalesTaxes = o4_2.e(realm, salesTaxesItem, cache);
                            }
                            OsList.nativeAddRow(salesTaxesOsList.u, cacheItemIndexsalesTaxes);
                        }
                    }
                }

                OsList purchaseTaxesOsList = new OsList(table.l(rowIndex), columnInfo.purchaseTaxesColumnKey);
                RealmList<RealmTaxRate> purchaseTaxesList = object.realmGet$purchaseTaxes();
                if (purchaseTaxesList != null && purchaseTaxesList.size() == purchaseTaxesOsList.c()) {
                    int objectCount = purchaseTaxesList.size();
                    for (int i = 0; i < objectCount; ) {
                        RealmTaxRate purchaseTaxesItem = purchaseTaxesList.get(i);
                        Long cacheItemIndexpurchaseTaxes = cache.get(purchaseTaxesItem);
                        if (cacheItemIndexpurchaseTaxes == null) {
                            cacheItemIndexpurchaseTaxes = o4_2.e(realm, purchaseTaxesItem, cache);
                        }
                        i = b0_2.a(cacheItemIndexpurchaseTaxes, purchaseTaxesOsList, i, i, 1);
                    }
                } else {
                    OsList.nativeRemoveAll(purchaseTaxesOsList.u);
                    if (purchaseTaxesList != null) {
                        for (RealmTaxRate purchaseTaxesItem : purchaseTaxesList) {
                            Long cacheItemIndexpurchaseTaxes = cache.get(purchaseTaxesItem);
                            if (cacheItemIndexpurchaseTaxes == null) {
                                cacheItemIndexpurchaseTaxes = o4_2.e(realm, purchaseTaxesItem, cache);
                            }
                            OsList.nativeAddRow(purchaseTaxesOsList.u, cacheItemIndexpurchaseTaxes);
                        }
                    }
                }

            }
        }
    }
}

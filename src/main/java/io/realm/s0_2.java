/*
 * Proxy for RealmJournalCode whose six fields (id, sync, creationDate, updateDate, name, code)
 * live in a Realm row rather than in Java fields. The static block declares the object schema, and
 * a_2 resolves each field name to a column key. a() copies the current object context into the
 * proxy state v, and every getter and setter then reads or writes through v.c using the keys held
 * in u. c copies an object into a realm with a proxy, while d and e write objects straight into
 * the native table, matching rows by id and caching the row key of each object they write. equals
 * and hashCode identify a proxy by realm path, table name and row.
 */
package io.realm;

import com.zenvonor.accounting.account.entities.RealmJournalCode;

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
import java.util.Map;
import java.util.Set;

public class s0_2 extends RealmJournalCode implements io.realm.internal.RealmObjectProxy {

    /**
     * Schema description built once when the class loads and shared by every instance.
     */
    public static final OsObjectSchemaInfo w;

    static {
        // Slot order here (0 to 5) follows the same field order that a_2 and all the copy methods
        // use.
        long[] persistedProperties = new long[6];
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        // id is the only property passed true for the first boolean flag, and it is the field the
        // copy methods use to find existing rows.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(stringType, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("sync", "", Property.a(RealmFieldType.INTEGER, true), false,
                false);
        RealmFieldType dateType = RealmFieldType.DATE;
        persistedProperties[2] = Property.nativeCreatePersistedProperty("creationDate", "", Property.a(dateType, true), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("updateDate", "", Property.a(dateType, true), false, false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("name", "", Property.a(stringType, true), false, false);
        persistedProperties[5] = Property.nativeCreatePersistedProperty("code", "", Property.a(stringType, true), false, false);
        // No computed properties are added, so the second array stays empty.
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "RealmJournalCode", false, null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.u, persistedProperties, computedProperties);
        w = schemaInfo;
    }

    /**
     * Holds one column key per field, looked up by name in the schema: e is id, f sync, g
     * creationDate, h updateDate, i name and j code.
     */
    public static final class a_2 extends io.realm.internal.ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;

        public a_2(OsSchemaInfo schemaInfo) {
            // The count 6 matches the six properties declared in the static block.
            super(6, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmJournalCode");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("sync", "sync", objectSchemaInfo);
            this.g = a("creationDate", "creationDate", objectSchemaInfo);
            this.h = a("updateDate", "updateDate", objectSchemaInfo);
            this.i = a("name", "name", objectSchemaInfo);
            this.j = a("code", "code", objectSchemaInfo);
        }

        // Copies all column keys from the source info into the destination info
        @Override
        public final void b(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            // Both arguments must be a_2 instances, or these casts throw ClassCastException.
            final s0_2.a_2 src = (s0_2.a_2) rawSrc;
            final s0_2.a_2 dst = (s0_2.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
        }
    }

    /**
     * Null until a() runs; after that it carries the realm (e), the row (c) and the flags (f, g)
     * copied from the object context.
     */
    public ProxyState<RealmJournalCode> v;
    /**
     * Column keys used by every getter and setter; set together with v in a().
     */
    public s0_2.a_2 u;

    public s0_2() {
        v.c();
    }

    // Binds this proxy to the realm, row and column info of the current object context
    @Override
    public void a() {
        // Makes binding happen once, so a second call cannot replace the row or realm an existing
        // proxy points to.
        if (this.v != null) {
            return;
        }
        // The context must already have been filled by the creating code, as c() does before each
        // new s0_2(), because its fields are copied straight into the proxy state.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        this.u = (s0_2.a_2) context.c;
        this.v = new ProxyState<RealmJournalCode>(this);
        v.e = context.a;
        v.c = context.b;
        v.f = context.d;
        v.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        v.e.d();
        return v.c.z(u.e);
    }

    @Override
    public void realmSet$id(String value) {
        // When v.b is set, the new id is silently ignored; otherwise any attempt to change id
        // throws, so id stays fixed once the row exists.
        if (v.b) {
            // Primary Key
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
        // With v.b set and v.f clear, the write is dropped with no error; with both set it goes
        // through the row's table using row.H() and a true final flag.
        if (v.b) {
            if (!v.f) {
                return;
            }
            Row row = v.c;
            row.f().u(u.f, row.H(), value, true);
            return;
        }
        v.e.d();
        v.c.o(u.f, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$creationDate() {
        v.e.d();
        return (java.util.Date) v.c.p(u.g);
    }

    @Override
    public void realmSet$creationDate(Date value) {
        // Only with v.b and v.f both set is the null check reached on this path, so with v.b set
        // and v.f clear a null is ignored rather than rejected.
        if (v.b) {
            if (!v.f) {
                return;
            }
            Row row = v.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            row.f().r(u.g, row.H(), value, true);
            return;
        }
        v.e.d();
        // Outside the v.b path a null date is always rejected before anything is written.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
        }
        v.c.C(u.g, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$updateDate() {
        v.e.d();
        return (java.util.Date) v.c.p(u.h);
    }

    @Override
    public void realmSet$updateDate(Date value) {
        // Same flow as the creationDate setter, applied to the updateDate column h.
        if (v.b) {
            if (!v.f) {
                return;
            }
            Row row = v.c;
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
    public String realmGet$name() {
        v.e.d();
        return v.c.z(u.i);
    }

    @Override
    public void realmSet$name(String value) {
        // Same flow as the date setters, but the string write goes through w on the table path and
        // e on the row path.
        if (v.b) {
            if (!v.f) {
                return;
            }
            Row row = v.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.f().w(u.i, row.H(), value, true);
            return;
        }
        v.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        v.c.e(u.i, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$code() {
        v.e.d();
        return v.c.z(u.j);
    }

    @Override
    public void realmSet$code(String value) {
        // Same flow as the name setter, applied to the code column j.
        if (v.b) {
            if (!v.f) {
                return;
            }
            Row row = v.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
            }
            row.f().w(u.j, row.H(), value, true);
            return;
        }
        v.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
        }
        v.c.e(u.j, value);
    }

    @SuppressWarnings("ALL")
    public static RealmJournalCode c(Realm realm, s0_2.a_2 columnInfo, RealmJournalCode object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy already attached to a realm whose w.c matches the target's w.c is returned
        // unchanged, with no copy made.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.b().e != null) {
                BaseRealm otherRealm = proxy.b().e;
                // A proxy whose realm has a different v from the target realm is refused outright
                // rather than copied.
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.w.c.equals(realm.w.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        // The cache makes an object met more than once in a single copy map to one proxy instead
        // of producing duplicate rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmJournalCode) cachedRealmObject;
        }

        RealmJournalCode realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.E.j(RealmJournalCode.class);
            // A result of -1 means no row has this id, so canUpdate drops to false and the object
            // is inserted as a new row instead.
            long rowIndex = table.b(columnInfo.e, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // These context fields are what a() copies into the new proxy (a to v.e, b to
                    // v.c, c to u, d to v.f, e to v.g), so they must be set before the constructor
                    // runs.
                    objectContext.a = realm;
                    objectContext.b = table.l(rowIndex);
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.emptyList();
                    realmObject = new s0_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Being in finally, objectContext.a() runs even if constructing or caching the
                    // proxy throws.
                    objectContext.a();
                }
            }
        }

        // Update path: all six fields are pushed through the builder onto the matched row, and B()
        // finishes the write; the proxy bound above is the result.
        if (canUpdate) {
            Table table = realm.E.j(RealmJournalCode.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.r(columnInfo.e, object.realmGet$id());
            builder.h(columnInfo.f, object.realmGet$sync());
            builder.b(columnInfo.g, object.realmGet$creationDate());
            builder.b(columnInfo.h, object.realmGet$updateDate());
            builder.r(columnInfo.i, object.realmGet$name());
            builder.r(columnInfo.j, object.realmGet$code());
            builder.B();
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (RealmJournalCode) cachedCopy;
            } else {
                Table table = realm.E.j(RealmJournalCode.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.r(columnInfo.e, object.realmGet$id());
                builder.h(columnInfo.f, object.realmGet$sync());
                builder.b(columnInfo.g, object.realmGet$creationDate());
                builder.b(columnInfo.h, object.realmGet$updateDate());
                builder.r(columnInfo.i, object.realmGet$name());
                builder.r(columnInfo.j, object.realmGet$code());

                // t() yields the row the new proxy will wrap; unlike the update path, the column
                // info here comes from the realm schema, not from the columnInfo argument.
                UncheckedRow uncheckedRow = builder.t();
                final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
                RealmSchema schema = realm.E;
                schema.a();
                ColumnInfo rowColumnInfo = schema.f.a(RealmJournalCode.class);
                newObjectContext.a = realm;
                newObjectContext.b = uncheckedRow;
                newObjectContext.c = rowColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = Collections.emptyList();
                realmObject = new s0_2();
                // Called after construction without a finally, so an exception in the constructor
                // skips this call.
                newObjectContext.a();
                // Caching only after the row exists keeps a failed build from leaving a proxy in
                // the map.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }

        return realmObject;
    }

    /**
     * Writes object into realm's table and returns its row key, creating the row when no row has
     * its id and updating fields in place when one does.
     */
    public static long d(Realm realm, RealmJournalCode object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A live proxy already in this realm is not rewritten; its row's H() value is returned
            // as is.
            if (proxy.b().e != null && proxy.b().e.w.c.equals(realm.w.c)) {
                return proxy.b().c.H();
            }
        }
        Table table = realm.E.j(RealmJournalCode.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.E;
        schema.a();
        s0_2.a_2 columnInfo = (s0_2.a_2) schema.f.a(RealmJournalCode.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long foundRowKey;
        // A null id skips the search and goes straight to creating a row with a null key; for
        // example id "J1" with no match gives -1 and a new row keyed "J1".
        if (primaryKeyValue != null) {
            foundRowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        } else {
            foundRowKey = -1L;
        }
        long rowKey = foundRowKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue) : foundRowKey;
        // The row key is cached before the fields are written, so other code holding the same map
        // can resolve this object to its row.
        cache.put(object, rowKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowKey, object.realmGet$sync(), false);
        Date creationDate = object.realmGet$creationDate();
        // Null dates and strings are written as native nulls here, unlike the setters, which throw
        // on null.
        if (creationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.g, rowKey, creationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
        }
        Date updateDate = object.realmGet$updateDate();
        if (updateDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, rowKey, updateDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowKey, false);
        }
        String name = object.realmGet$name();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowKey, false);
        }
        String code = object.realmGet$code();
        if (code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowKey, false);
        }
        return rowKey;
    }

    /**
     * Batch form of d: gives each object in the iterator a row the same way but returns nothing,
     * leaving every resulting row key in cache.
     */
    public static void e(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.E.j(RealmJournalCode.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.E;
        schema.a();
        s0_2.a_2 columnInfo = (s0_2.a_2) schema.f.a(RealmJournalCode.class);
        long pkColumnKey = columnInfo.e;
        while (objects.hasNext()) {
            RealmJournalCode object = (RealmJournalCode) objects.next();
            // Objects already in the map, including repeats in the same iterator, are skipped, so
            // each is written at most once per call.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A live proxy from this realm only has its existing row's H() value recorded, and
                // none of its fields are rewritten.
                if (proxy.b().e != null && proxy.b().e.w.c.equals(realm.w.c)) {
                    cache.put(object, proxy.b().c.H());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$id();
            long rowKey;
            if (primaryKeyValue != null) {
                rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            } else {
                rowKey = -1L;
            }
            // Whether the id was null or simply not found, a new row is created with that id as
            // its key.
            if (rowKey == -1L) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowKey);
            // Every non-key column is overwritten, so an existing row ends up holding exactly this
            // object's values.
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowKey, object.realmGet$sync(), false);
            Date creationDate = object.realmGet$creationDate();
            if (creationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.g, rowKey, creationDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
            }
            Date updateDate = object.realmGet$updateDate();
            if (updateDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, rowKey, updateDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowKey, false);
            }
            String name = object.realmGet$name();
            if (name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowKey, false);
            }
            String code = object.realmGet$code();
            if (code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowKey, false);
            }
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy that is no longer valid prints a fixed marker instead of reading its fields.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For id "J1", sync 1, name "Sales" and code "SL" this builds "RealmJournalCode =
        // proxy[{id:J1},{sync:1},{creationDate:...},{updateDate:...},{name:Sales},{code:SL}]".
        StringBuilder stringBuilder = new StringBuilder("RealmJournalCode = proxy[");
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
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code());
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
        // Uses only the realm path, table name and row value, all of which equals also compares,
        // so two equal proxies always hash alike.
        String realmName = v.e.w.c;
        String tableName = v.c.f().j();
        long rowIndex = v.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long into an int by XORing its high and low 32 bits; a row value of 5 gives
        // (int)(5 ^ 0) = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires exactly the same class, so a RealmJournalCode that is not this proxy is never
        // equal to it.
        if (s0_2.class != o.getClass()) return false;

        s0_2 aRealmJournalCode = (s0_2)o;

        String path = v.e.w.c;
        String otherPath = aRealmJournalCode.v.e.w.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Besides the realm path, both proxies must agree on v.e.D() and on the version ID from
        // v.e.y before the table and row are compared.
        if (v.e.D() != aRealmJournalCode.v.e.D()) return false;
        if (!v.e.y.getVersionID().equals(aRealmJournalCode.v.e.y.getVersionID())) {
            return false;
        }

        String tableName = v.c.f().j();
        String otherTableName = aRealmJournalCode.v.c.f().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Last, the rows must match by H() value, so two proxies over the same row in the same
        // realm state compare equal.
        if (v.c.H() != aRealmJournalCode.v.c.H()) return false;

        return true;
    }
}

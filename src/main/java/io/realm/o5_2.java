/*
 * Binds a RealmUser object to a stored row with seven columns: id, sync, creationDate, updateDate,
 * firstname, lastname and email. The static block builds the schema w once, and a_2 resolves the
 * same seven column keys from a schema. a() copies the column info and row from the context into
 * the proxy state v, and it must run before any accessor. Getters read the row through v and u.
 * Setters either write a default during construction or write directly afterwards, refuse null for
 * the date and string columns, and refuse any change of id. The static c copies an object into a
 * realm table, reusing a row whose id already matches; equals and hashCode compare realm path,
 * table name and row.H() rather than field values.
 */
package io.realm;

import com.zenvonor.accounting.user.entities.RealmUser;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Map;

public class o5_2 extends RealmUser
        implements RealmObjectProxy {

    /**
     * Column keys for this class, taken from the context in a(); every accessor indexes the row
     * with one of its seven fields.
     */
    public a_2 u;
    /**
     * Null until a() runs; every getter and setter dereferences it, so none of them may be called
     * before a().
     */
    public ProxyState<RealmUser> v;
    /**
     * Schema for the RealmUser class, built once when the class is loaded and never reassigned.
     */
    public static final OsObjectSchemaInfo w;

    static {
        // The 7 passed here matches the seven properties added below and the seven keys a_2
        // resolves; adding a property means changing all three places.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmUser", false, 7, 0);
        // id is the only property whose first boolean flag is true; c looks rows up by this
        // column, and the id setter refuses changes after construction.
        builder.b("", "id", RealmFieldType.STRING, true, false, true);
        builder.b("", "sync", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "creationDate", RealmFieldType.DATE, false, false, true);
        builder.b("", "updateDate", RealmFieldType.DATE, false, false, true);
        builder.b("", "firstname", RealmFieldType.STRING, false, false, true);
        builder.b("", "lastname", RealmFieldType.STRING, false, false, true);
        builder.b("", "email", RealmFieldType.STRING, false, false, true);
        w = builder.c();
    }

    public o5_2() {
        v.c();
    }

    @Override
    public void a() {
        // A second call returns here, so the column info and row from the first context stay in
        // place.
        if (v != null) {
            return;
        }
        // The context supplies everything copied below; nothing here checks that it holds this
        // object's realm, row and column info.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        this.u = (a_2) context.columnInfo;
        this.v = new ProxyState<RealmUser>(this);
        v.realm = context.realm;
        v.row = context.row;
        v.acceptDefaultValue = context.acceptDefaultValue;
        v.excludeFields = context.excludeFields;
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Every getter calls v.realm.d() before touching the row; this one returns the column at
        // key u.e as a String, and the other six follow the same pattern.
        v.realm.d();
        return (java.lang.String) v.row.z(u.e);
    }

    public void realmSet$id(String value) {
        // During construction this returns without storing anything, so the id has to come from
        // row creation, as in c; afterwards every call throws, even when the value equals the
        // current one.
        if (!v.underConstruction) {
            // the primary key can only be set while the object is under construction
            throw n0_2.a(v.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$sync() {
        v.realm.d();
        return (int) v.row.l(u.f);
    }

    public void realmSet$sync(int value) {
        // During construction the value is written only when acceptDefaultValue is set and is
        // otherwise dropped silently; the write goes through the row's table with row.H() and true
        // as the last argument, while the other branch writes through the row after v.realm.d().
        if (v.underConstruction) {
            if (!v.acceptDefaultValue) return;
            Row row = v.row;
            row.f().u(u.f, row.H(), value, true);
        } else {
            v.realm.d();
            v.row.o(u.f, value);
        }
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$creationDate() {
        v.realm.d();
        return (java.util.Date) v.row.p(u.g);
    }

    public void realmSet$creationDate(java.util.Date value) {
        if (v.underConstruction) {
            // When acceptDefaultValue is false, the return comes before the null check, so a null
            // creationDate is ignored here instead of raising IllegalArgumentException.
            if (!v.acceptDefaultValue) return;
            Row row = v.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            row.f().r(u.g, row.H(), value, true);
        } else {
            v.realm.d();
            // After construction, null is rejected before the row is written, so the stored date
            // stays unchanged.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            v.row.C(u.g, value);
        }
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$updateDate() {
        v.realm.d();
        return (java.util.Date) v.row.p(u.h);
    }

    public void realmSet$updateDate(java.util.Date value) {
        // Same rules as creationDate, applied to column u.h.
        if (v.underConstruction) {
            if (!v.acceptDefaultValue) return;
            Row row = v.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            row.f().r(u.h, row.H(), value, true);
        } else {
            v.realm.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            v.row.C(u.h, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$firstname() {
        v.realm.d();
        return (java.lang.String) v.row.z(u.i);
    }

    public void realmSet$firstname(String value) {
        // firstname, lastname and email share this shape: null is rejected in both branches,
        // except when construction drops the value first.
        if (v.underConstruction) {
            if (!v.acceptDefaultValue) return;
            Row row = v.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'firstname' to null.");
            }
            row.f().w(u.i, row.H(), value, true);
        } else {
            v.realm.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'firstname' to null.");
            }
            v.row.e(u.i, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$lastname() {
        v.realm.d();
        return (java.lang.String) v.row.z(u.j);
    }

    public void realmSet$lastname(String value) {
        if (v.underConstruction) {
            if (!v.acceptDefaultValue) return;
            Row row = v.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastname' to null.");
            }
            row.f().w(u.j, row.H(), value, true);
        } else {
            v.realm.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastname' to null.");
            }
            v.row.e(u.j, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$email() {
        v.realm.d();
        return (java.lang.String) v.row.z(u.k);
    }

    public void realmSet$email(String value) {
        if (v.underConstruction) {
            if (!v.acceptDefaultValue) return;
            Row row = v.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'email' to null.");
            }
            row.f().w(u.k, row.H(), value, true);
        } else {
            v.realm.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'email' to null.");
            }
            v.row.e(u.k, value);
        }
    }

    /**
     * Copies object into realm, records the row in cache and returns the row value. An unfrozen
     * proxy already attached to a realm with the same path returns its own row at once; it is
     * neither written nor added to cache. Otherwise the row is found by id or created, and then
     * every non-key column is overwritten. Calling this twice with the same id therefore updates
     * one row instead of adding a second.
     */
    public static long c(Realm realm, RealmUser object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only the path string w.c is compared, so a proxy from another realm instance opened
            // on the same path counts as already stored.
            if (proxy.b().realm != null && proxy.b().realm.w.c.equals(realm.w.c)) {
                return proxy.b().row.H();
            }
        }
        Table table = realm.E.j(RealmUser.class);
        long tableNativePtr = table.u;
        realm.E.a();
        a_2 columnInfo = (a_2) realm.E.f.a(RealmUser.class);
        long primaryKeyColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        java.lang.String primaryKeyValue = object.realmGet$id();
        // With a null id the lookup is skipped and rowIndex stays NO_MATCH, so a row is created
        // with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // Example: if id "u1" is absent, the lookup gives NO_MATCH and a new row is created; if
        // "u1" is present, its row is returned and its columns are overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        }
        // The entry is stored before the columns are written, so a failure in a later write still
        // leaves the object mapped to this row in cache.
        cache.put(object, rowIndex);
        // sync is a primitive int, so it has no null branch.
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sync(), false);
        java.util.Date realmGet$creationDate = object.realmGet$creationDate();
        // A null date or string is written through nativeSetNull rather than rejected, unlike the
        // proxy setters, which throw for null.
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
        java.lang.String realmGet$firstname = object.realmGet$firstname();
        if (realmGet$firstname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$firstname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        java.lang.String realmGet$lastname = object.realmGet$lastname();
        if (realmGet$lastname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$lastname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        java.lang.String realmGet$email = object.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        return rowIndex;
    }

    @Override
    public ProxyState<?> b() {
        // Gives c and equals access to a proxy's realm and row.
        return v;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used instead of instanceof, so only exact o5_2 instances can be equal.
        if (o == null || o5_2.class != o.getClass()) return false;

        o5_2 aRealmUser = (o5_2) o;

        BaseRealm realm = v.realm;
        BaseRealm otherRealm = aRealmUser.v.realm;
        String realmPath = realm.w.c;
        String otherRealmPath = otherRealm.w.c;
        // Null-safe path comparison: two null paths count as equal.
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        if (realm.D() != otherRealm.D()) return false;
        // Objects from the same path but at different versions are unequal, even when they point
        // at the same row.
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
            return false;
        }

        String tableName = v.row.f().j();
        String otherTableName = aRealmUser.v.row.f().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: within the same table, the values from row.H() must match.
        if (v.row.H() != aRealmUser.v.row.H()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and row.H() but not the version; objects that pass
        // equals match on all three, so they always hash alike.
        String realmName = v.realm.w.c;
        String tableName = v.row.f().j();
        long rowIndex = v.row.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit value into an int by XORing its high and low halves: a row value of 5
        // contributes 5, and 2^32 + 5 contributes 1 XOR 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    public String toString() {
        // When RealmObject.isValid is false, this returns before any getter reads the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like RealmUser =
        // proxy[{id:u1},{sync:0},{creationDate:...},...,{email:...}], with dates printed through
        // Date.toString.
        StringBuilder stringBuilder = new StringBuilder("RealmUser = proxy[");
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
        stringBuilder.append("{firstname:");
        stringBuilder.append(realmGet$firstname());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastname:");
        stringBuilder.append(realmGet$lastname());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds the seven column keys, one per property, each resolved by name from the RealmUser
     * schema.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;

        public a_2(OsSchemaInfo schemaInfo) {
            // 7 is the column count and must match the seven keys resolved below.
            super(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmUser");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("sync", "sync", objectSchemaInfo);
            this.g = a("creationDate", "creationDate", objectSchemaInfo);
            this.h = a("updateDate", "updateDate", objectSchemaInfo);
            this.i = a("firstname", "firstname", objectSchemaInfo);
            this.j = a("lastname", "lastname", objectSchemaInfo);
            this.k = a("email", "email", objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
        }
    }
}

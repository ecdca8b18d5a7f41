/*
 * Maps the RealmSubTaxRate model onto a Realm table of ten columns. The a_2 class looks up each
 * column's key from the schema, and the static block describes the same ten properties. The
 * proxy's getters and setters read and write through the row held in its ProxyState. That state is
 * filled by a() from the thread-local BaseRealm.D context; c() sets the context's five fields just
 * before constructing a proxy and calls the context's a() afterwards. d() copies a managed object
 * out into a plain instance, c() copies a plain object in, and e() and f() write objects straight
 * to the table by primary key, one at a time or in bulk.
 */
package io.realm;

import com.zenvonor.accounting.taxes.entities.RealmSubTaxRate;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Proxy subclass: each realmGet$/realmSet$ override routes its field through the stored row
 * instead of the inherited field, and u and v stay unset until a() runs.
 */
@SuppressWarnings("all")
public class i4_2 extends RealmSubTaxRate
    implements RealmObjectProxy {

  /**
   * Holds the column key of each of the ten properties in schema order: e id, f sync, g
   * creationDate, h updateDate, i percentage, j name, k editable, l deletable, m parentApiId, n
   * retailer. Every getter, setter and writer here indexes columns through these.
   */
  public static final class a_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;
    public long m;
    public long n;

    public a_2(OsSchemaInfo schemaInfo) {
      // The 10 passed to super matches the ten addColumnDetails calls below, so adding a column
      // means changing both the count and the field list.
      super(10, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmSubTaxRate");
      this.e = addColumnDetails("id", "id", objectSchemaInfo);
      this.f = addColumnDetails("sync", "sync", objectSchemaInfo);
      this.g = addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
      this.h = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
      this.i = addColumnDetails("percentage", "percentage", objectSchemaInfo);
      this.j = addColumnDetails("name", "name", objectSchemaInfo);
      this.k = addColumnDetails("editable", "editable", objectSchemaInfo);
      this.l = addColumnDetails("deletable", "deletable", objectSchemaInfo);
      this.m = addColumnDetails("parentApiId", "parentApiId", objectSchemaInfo);
      this.n = addColumnDetails("retailer", "retailer", objectSchemaInfo);
    }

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
      dst.n = src.n;
    }
  }

  /**
   * Schema description of the model, built once when the class loads.
   */
  public static final OsObjectSchemaInfo w;

  static {
    // Each b(...) call adds one property with its name and field type, in the same order as the
    // column fields of a_2, and the 10 here equals the number of those calls.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmSubTaxRate", false, 10, 0);
    builder.b("", "id", RealmFieldType.STRING, true, false, true);
    builder.b("", "sync", RealmFieldType.INTEGER, false, false, true);
    builder.b("", "creationDate", RealmFieldType.DATE, false, false, true);
    builder.b("", "updateDate", RealmFieldType.DATE, false, false, true);
    builder.b("", "percentage", RealmFieldType.STRING, false, false, true);
    builder.b("", "name", RealmFieldType.STRING, false, false, true);
    builder.b("", "editable", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "deletable", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "parentApiId", RealmFieldType.STRING, false, false, true);
    builder.b("", "retailer", RealmFieldType.BOOLEAN, false, false, true);
    w = builder.c();
  }

  /**
   * Column keys used by this proxy, taken from the context's c field in a().
   */
  public a_2 u;
  /**
   * Proxy state holding the realm (e), the row (c) and flags (b, f, g); null until a() runs.
   */
  public ProxyState<RealmSubTaxRate> v;

  public i4_2() {
    v.c();
  }

  @Override
  public void a() {
    // The early return makes a() take effect once, so a later call keeps the first context's
    // values. It copies context a to v.e, b to v.c, c to u, d to v.f and e to v.g, so the context
    // must hold this object's data on the current thread when a() runs.
    if (this.v != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
    this.u = (a_2) context.c;
    this.v = new ProxyState<RealmSubTaxRate>(this);
    v.e = context.a;
    v.c = context.b;
    v.f = context.d;
    v.g = context.e;
  }

  @Override
  public ProxyState<?> b() {
    return v;
  }

  @Override
  public String realmGet$id() {
    // Each getter calls v.e.d() first, then reads the cell in row v.c at the column key from u.
    v.e.d();
    return v.c.z(u.e);
  }

  @Override
  public void realmSet$id(String value) {
    // When the state's b flag is set the call is silently ignored; in every other case it throws,
    // so the id of a managed object cannot be reassigned through the proxy.
    if (v.b) {
      // Primary Key
      return;
    }
    throw n0_2.a(v.e, "Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public int realmGet$sync() {
    v.e.d();
    // The stored value is read as a long and narrowed to int, so a stored 2^32 + 5 comes back as
    // 5.
    return (int) v.c.l(u.f);
  }

  @Override
  public void realmSet$sync(int value) {
    // Setters take two paths. When v.b is set, the write goes through the row's table (row.f()) at
    // row.H(), and nothing is written if v.f is false; c() leaves the context's d false, which a()
    // stores as v.f. Otherwise the value goes straight to row v.c after v.e.d().
    if (v.b) {
      if (!v.f) {
        return;
      }
      Row row = v.c;
      row.f().u(u.f, row.H(), value, true);
    } else {
      v.e.d();
      v.c.o(u.f, value);
    }
  }

  @Override
  public Date realmGet$creationDate() {
    v.e.d();
    return v.c.p(u.g);
  }

  @Override
  public void realmSet$creationDate(Date value) {
    if (v.b) {
      if (!v.f) {
        return;
      }
      Row row = v.c;
      // The null check comes before any write, so a rejected null leaves the column unchanged on
      // either path.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
      }
      row.f().r(u.g, row.H(), value, true);
    } else {
      v.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
      }
      v.c.C(u.g, value);
    }
  }

  @Override
  public Date realmGet$updateDate() {
    v.e.d();
    return v.c.p(u.h);
  }

  @Override
  public void realmSet$updateDate(Date value) {
    if (v.b) {
      if (!v.f) {
        return;
      }
      Row row = v.c;
      // Same rule as creationDate: null is refused on both paths before anything is written.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
      }
      row.f().r(u.h, row.H(), value, true);
    } else {
      v.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
      }
      v.c.C(u.h, value);
    }
  }

  @Override
  public String realmGet$percentage() {
    v.e.d();
    return v.c.z(u.i);
  }

  @Override
  public void realmSet$percentage(String value) {
    if (v.b) {
      if (!v.f) {
        return;
      }
      Row row = v.c;
      // percentage is stored as a string column and, like name and parentApiId, refuses null
      // before any write.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'percentage' to null.");
      }
      row.f().w(u.i, row.H(), value, true);
    } else {
      v.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'percentage' to null.");
      }
      v.c.e(u.i, value);
    }
  }

  @Override
  public String realmGet$name() {
    v.e.d();
    return v.c.z(u.j);
  }

  @Override
  public void realmSet$name(String value) {
    if (v.b) {
      if (!v.f) {
        return;
      }
      Row row = v.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
      }
      row.f().w(u.j, row.H(), value, true);
    } else {
      v.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
      }
      v.c.e(u.j, value);
    }
  }

  @Override
  public boolean realmGet$editable() {
    v.e.d();
    return v.c.k(u.k);
  }

  @Override
  public void realmSet$editable(boolean value) {
    if (v.b) {
      if (!v.f) {
        return;
      }
      Row row = v.c;
      // Booleans have no null case, so both paths write the value directly.
      row.f().q(u.k, row.H(), value, true);
    } else {
      v.e.d();
      v.c.g(u.k, value);
    }
  }

  @Override
  public boolean realmGet$deletable() {
    v.e.d();
    return v.c.k(u.l);
  }

  @Override
  public void realmSet$deletable(boolean value) {
    if (v.b) {
      if (!v.f) {
        return;
      }
      Row row = v.c;
      row.f().q(u.l, row.H(), value, true);
    } else {
      v.e.d();
      v.c.g(u.l, value);
    }
  }

  @Override
  public String realmGet$parentApiId() {
    v.e.d();
    return v.c.z(u.m);
  }

  @Override
  public void realmSet$parentApiId(String value) {
    if (v.b) {
      if (!v.f) {
        return;
      }
      Row row = v.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'parentApiId' to null.");
      }
      row.f().w(u.m, row.H(), value, true);
    } else {
      v.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'parentApiId' to null.");
      }
      v.c.e(u.m, value);
    }
  }

  @Override
  public boolean realmGet$retailer() {
    v.e.d();
    return v.c.k(u.n);
  }

  @Override
  public void realmSet$retailer(boolean value) {
    if (v.b) {
      if (!v.f) {
        return;
      }
      Row row = v.c;
      row.f().q(u.n, row.H(), value, true);
    } else {
      v.e.d();
      v.c.g(u.n, value);
    }
  }

  public static com.zenvonor.accounting.taxes.entities.RealmSubTaxRate d(com.zenvonor.accounting.taxes.entities.RealmSubTaxRate realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Returns null for a null input and past the depth limit, for example currentDepth 2 with
    // maxDepth 1.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // The cache maps each source object to its copy and the shallowest depth it was reached at, so
    // an object met twice yields one copy.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    com.zenvonor.accounting.taxes.entities.RealmSubTaxRate unmanagedObject;
    if (cachedObject == null) {
      // Create a standalone object and add it to the cache
      unmanagedObject = new com.zenvonor.accounting.taxes.entities.RealmSubTaxRate();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (com.zenvonor.accounting.taxes.entities.RealmSubTaxRate) cachedObject.b;
      } else {
        unmanagedObject = (com.zenvonor.accounting.taxes.entities.RealmSubTaxRate) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    // Deep copy of all fields, including the primary key.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
    unmanagedObject.realmSet$creationDate(realmObject.realmGet$creationDate());
    unmanagedObject.realmSet$updateDate(realmObject.realmGet$updateDate());
    unmanagedObject.realmSet$percentage(realmObject.realmGet$percentage());
    unmanagedObject.realmSet$name(realmObject.realmGet$name());
    unmanagedObject.realmSet$editable(realmObject.realmGet$editable());
    unmanagedObject.realmSet$deletable(realmObject.realmGet$deletable());
    unmanagedObject.realmSet$parentApiId(realmObject.realmGet$parentApiId());
    unmanagedObject.realmSet$retailer(realmObject.realmGet$retailer());
    return unmanagedObject;
  }

  @Override
  public String toString() {
    // An object that is no longer valid prints "Invalid object" instead of reading its columns.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Output looks like RealmSubTaxRate = proxy[{id:abc},{sync:1},...,{retailer:false}], with each
    // field in its own braces.
    StringBuilder stringBuilder = new StringBuilder("RealmSubTaxRate = proxy[");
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
    stringBuilder.append("{percentage:");
    stringBuilder.append(realmGet$percentage());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{editable:");
    stringBuilder.append(realmGet$editable());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{deletable:");
    stringBuilder.append(realmGet$deletable());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{parentApiId:");
    stringBuilder.append(realmGet$parentApiId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{retailer:");
    stringBuilder.append(realmGet$retailer());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // The hash uses the realm's w.c value, the table name and the row index, all of which equals
    // also compares, so equal proxies hash alike.
    String realmName = v.e.w.c;
    String tableName = v.c.f().j();
    long rowIndex = v.c.H();

    // A null name adds 0. The row index folds its high 32 bits into the low ones: for 2^32 + 2 the
    // term is 1 XOR 2 = 3.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only exact i4_2 instances can match; a plain RealmSubTaxRate or a subclass is rejected.
    if (o == null || i4_2.class != o.getClass()) return false;
    i4_2 aRealmSubTaxRate = (i4_2)o;

    // Equal only when both realms share w.c, the same D() result and the same version ID, and both
    // rows share table name and row index.
    BaseRealm realm = this.v.e;
    BaseRealm otherRealm = aRealmSubTaxRate.v.e;
    String path = realm.w.c;
    String otherPath = otherRealm.w.c;
    if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
    if (realm.D() != otherRealm.D()) return false;
    if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
      return false;
    }

    String tableName = v.c.f().j();
    String otherTableName = aRealmSubTaxRate.v.c.f().j();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    if (v.c.H() != aRealmSubTaxRate.v.c.H()) return false;

    return true;
  }

  public static com.zenvonor.accounting.taxes.entities.RealmSubTaxRate c(Realm realm, a_2 columnInfo, com.zenvonor.accounting.taxes.entities.RealmSubTaxRate object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // An unfrozen proxy already tied to a realm is not copied. A realm whose v differs from this
    // one throws, and one with the same w.c value gets the object back unchanged.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().e != null) {
        BaseRealm otherRealm = proxy.b().e;
        if (otherRealm.v != realm.v) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.w.c.equals(realm.w.c)) {
          return object;
        }
      }
    }

    BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    // An object already handled under this cache returns its earlier proxy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmSubTaxRate) cachedRealmObject;
    }

    com.zenvonor.accounting.taxes.entities.RealmSubTaxRate realmObject = null;
    boolean canUpdate = update;
    // With update requested, the row is first found by id; -1 means no row has that id, so the
    // object is inserted instead.
    if (canUpdate) {
      Table table = realm.E.j(RealmSubTaxRate.class);
      long rowIndex = table.b(columnInfo.e, object.realmGet$id());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          UncheckedRow row = table.l(rowIndex);
          List<String> excludeFields = Collections.emptyList();
          // These five context fields are what a() later copies into the new proxy; d is false and
          // the exclude list is empty.
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = excludeFields;
          realmObject = new i4_2();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Placed in finally so it runs even when building the proxy throws.
          objectContext.a();
        }
      }
    }

    if (canUpdate) {
      // Update the existing row with all fields of the given object
      Table table = realm.E.j(RealmSubTaxRate.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.r(columnInfo.e, object.realmGet$id());
      builder.h(columnInfo.f, object.realmGet$sync());
      builder.b(columnInfo.g, object.realmGet$creationDate());
      builder.b(columnInfo.h, object.realmGet$updateDate());
      builder.r(columnInfo.i, object.realmGet$percentage());
      builder.r(columnInfo.j, object.realmGet$name());
      builder.a(columnInfo.k, object.realmGet$editable());
      builder.a(columnInfo.l, object.realmGet$deletable());
      builder.r(columnInfo.m, object.realmGet$parentApiId());
      builder.a(columnInfo.n, object.realmGet$retailer());
      builder.B();
    } else {
      // Insert path: a cached proxy is reused if one is present, otherwise a new row is built with
      // all ten columns.
      RealmObjectProxy cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        realmObject = (com.zenvonor.accounting.taxes.entities.RealmSubTaxRate) cachedCopy;
      } else {
        Table table = realm.E.j(RealmSubTaxRate.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.r(columnInfo.e, object.realmGet$id());
        builder.h(columnInfo.f, object.realmGet$sync());
        builder.b(columnInfo.g, object.realmGet$creationDate());
        builder.b(columnInfo.h, object.realmGet$updateDate());
        builder.r(columnInfo.i, object.realmGet$percentage());
        builder.r(columnInfo.j, object.realmGet$name());
        builder.a(columnInfo.k, object.realmGet$editable());
        builder.a(columnInfo.l, object.realmGet$deletable());
        builder.r(columnInfo.m, object.realmGet$parentApiId());
        builder.a(columnInfo.n, object.realmGet$retailer());

        // Create the underlying object and cache it
        UncheckedRow row = builder.t();
        BaseRealm.RealmObjectContext copyContext = BaseRealm.D.get();
        RealmSchema realmSchema = realm.E;
        realmSchema.a();
        ColumnInfo columnInfo1 = realmSchema.f.a(RealmSubTaxRate.class);
        List<String> excludeFields = Collections.emptyList();
        copyContext.a = realm;
        copyContext.b = row;
        copyContext.c = columnInfo1;
        copyContext.d = false;
        copyContext.e = excludeFields;
        realmObject = new i4_2();
        copyContext.a();
        // Cached after creation so later references to the same object under this cache map to
        // this proxy.
        cache.put(object, (RealmObjectProxy) realmObject);
      }
    }

    return realmObject;
  }

  public static long e(Realm realm, com.zenvonor.accounting.taxes.entities.RealmSubTaxRate object, Map<RealmModel, Long> cache) {
    // An unfrozen proxy held by a realm with the same w.c value is not written again; its current
    // row index is returned.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).b().e != null && ((RealmObjectProxy) object).b().e.w.c.equals(realm.w.c)) {
      return ((RealmObjectProxy) object).b().c.H();
    }
    Table table = realm.E.j(RealmSubTaxRate.class);
    long tableNativePtr = table.u;
    RealmSchema realmSchema = realm.E;
    realmSchema.a();
    a_2 columnInfo = (a_2) realmSchema.f.a(RealmSubTaxRate.class);
    long pkColumnIndex = columnInfo.e;
    String primaryKeyValue = object.realmGet$id();
    long rowIndex;
    // The id is searched as a string; a null id skips the search and leads to a new row created
    // with a null key. Example: id "a1" found at row 7 overwrites row 7, and an id not found
    // creates a fresh row.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    } else {
      rowIndex = -1L;
    }
    if (rowIndex == -1) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    // Cached before the columns are written, and each native set call below passes false as its
    // last argument.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sync(), false);
    Date realmGet$creationDate = object.realmGet$creationDate();
    // Null dates and strings are written as null cells rather than skipped, so every column of the
    // row is overwritten.
    if (realmGet$creationDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.g, rowIndex, realmGet$creationDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
    }
    Date realmGet$updateDate = object.realmGet$updateDate();
    if (realmGet$updateDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, rowIndex, realmGet$updateDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
    }
    String realmGet$percentage = object.realmGet$percentage();
    if (realmGet$percentage != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$percentage, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
    }
    String realmGet$name = object.realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$editable(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$deletable(), false);
    String realmGet$parentApiId = object.realmGet$parentApiId();
    if (realmGet$parentApiId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$parentApiId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$retailer(), false);
    // The returned index is the same value stored in the cache for this object.
    return rowIndex;
  }

  /**
   * Bulk form of e(): each object gets the same lookup and writes, but no index is returned and
   * results are recorded only in the cache.
   */
  public static void f(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    // The table, its native pointer and the column keys are resolved once before the loop and
    // reused for every object.
    Table table = realm.E.j(RealmSubTaxRate.class);
    long tableNativePtr = table.u;
    RealmSchema realmSchema = realm.E;
    realmSchema.a();
    a_2 columnInfo = (a_2) realmSchema.f.a(RealmSubTaxRate.class);
    long pkColumnIndex = columnInfo.e;
    RealmSubTaxRate object = null;
    while (objects.hasNext()) {
      object = (RealmSubTaxRate) objects.next();
      // Skipping objects already cached keeps an object that appears twice from being written
      // twice.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).b().e != null && ((RealmObjectProxy) object).b().e.w.c.equals(realm.w.c)) {
          // A managed object of the same realm only records its current row index.
          cache.put(object, ((RealmObjectProxy) object).b().c.H());
          continue;
        }
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        } else {
          rowIndex = -1L;
        }
        if (rowIndex == -1) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sync(), false);
        Date realmGet$creationDate = object.realmGet$creationDate();
        if (realmGet$creationDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.g, rowIndex, realmGet$creationDate.getTime(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        Date realmGet$updateDate = object.realmGet$updateDate();
        if (realmGet$updateDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, rowIndex, realmGet$updateDate.getTime(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$percentage = object.realmGet$percentage();
        if (realmGet$percentage != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$percentage, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$name, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$editable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$deletable(), false);
        String realmGet$parentApiId = object.realmGet$parentApiId();
        if (realmGet$parentApiId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$parentApiId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        // retailer is the last column written for each object before the loop moves on.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$retailer(), false);
      }
    }
  }
}

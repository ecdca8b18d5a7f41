/*
 * Maps RealmSalesPrice objects onto rows of the "RealmSalesPrice" table in a Realm database. The
 * static block describes the nine columns, and the nested a_2 resolves their column keys. The
 * static methods move data in both directions: c copies an object into a Realm and returns a proxy
 * for it, d copies a managed object out to a plain RealmSalesPrice, and e and f write objects
 * straight into rows by primary key. A proxy instance gets its column keys (u) and row state (v)
 * in injectObjectContext, from the context object held by BaseRealm.D. The static methods fill
 * that context just before each new a3_2() call, and its getters, setters, equals and hashCode all
 * read through u and v.
 */
package io.realm;

import com.zenvonor.accounting.productservice.entities.RealmSalesPrice;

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
 * Managed proxy for {@link RealmSalesPrice}.
 */
public class a3_2 extends RealmSalesPrice
    implements RealmObjectProxy {

  /**
   * Schema description built once in the static block below; the builder is created with a count
   * of 9, which matches the nine b calls that follow.
   */
  public static final OsObjectSchemaInfo w;
  /**
   * Column keys for the nine fields, copied from context.c in injectObjectContext; every getter
   * and setter indexes the row through these keys.
   */
  public a_2 u;
  /**
   * Row state for this proxy, assigned in injectObjectContext; getters and setters read v.e and
   * v.c and branch on v.b and v.f.
   */
  public ProxyState<RealmSalesPrice> v;

  static {
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmSalesPrice",
        false, 9, 0);
    builder.b("", "id", RealmFieldType.STRING, true, false, true);
    builder.b("", "sync", RealmFieldType.INTEGER, false, false, true);
    builder.b("", "creationDate", RealmFieldType.DATE, false, false, true);
    builder.b("", "updateDate", RealmFieldType.DATE, false, false, true);
    builder.b("", "price", RealmFieldType.DOUBLE, false, false, true);
    builder.b("", "name", RealmFieldType.STRING, false, false, true);
    builder.b("", "includesTax", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "salesPriceTypeId", RealmFieldType.STRING, false, false, false);
    builder.b("", "sortIndex", RealmFieldType.INTEGER, false, false, true);
    w = builder.c();
  }

  public a3_2() {
    v.c();
  }

  /**
   * Returns a proxy bound to a row of realm for object, either reusing a row found by its id (when
   * update is true) or creating a new one. An object that is already a proxy in a realm with the
   * same w.c is returned as is, and one whose realm has a different v throws. The cache maps each
   * source object to its proxy, so a given source is copied only once per call tree.
   */
  public static RealmSalesPrice c(Realm realm, a_2 columnInfo, RealmSalesPrice object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().e != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().e;
        // Realms whose v differs are refused before any lookup, so nothing is read from or written
        // to this realm for such an object.
        if (otherRealm.v != realm.v) {
          throw new IllegalArgumentException(
              "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.w.c.equals(realm.w.c)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext =
        (BaseRealm.RealmObjectContext) BaseRealm.D.get();
    // An object already copied earlier in the same operation returns its first proxy, so shared
    // references stay shared instead of producing two rows.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmSalesPrice) cachedRealmObject;
    }
    RealmSalesPrice realmObject = null;
    if (update) {
      Table table = realm.E.j(RealmSalesPrice.class);
      // Looks up the row whose id column equals object's id; -1 means there is no such row, and
      // the code then drops to the create branch as though update were false.
      long rowKey = table.b(columnInfo.e, object.realmGet$id());
      if (rowKey == -1L) {
        update = false;
      } else {
        try {
          UncheckedRow row = table.l(rowKey);
          List<String> excludeFields = Collections.emptyList();
          // The five context fields must be set before new a3_2(), because injectObjectContext
          // reads them from the same context to bind the new proxy to row and columnInfo.
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = excludeFields;
          realmObject = new a3_2();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Runs in finally, so objectContext.a() is called even if building the proxy throws.
          objectContext.a();
        }
      }
    }
    if (update) {
      // Update the existing row in place
      Table table = realm.E.j(RealmSalesPrice.class);
      // Writes every column, id included, from object into the table through the builder; the
      // proxy built above already points at this row.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.r(columnInfo.e, object.realmGet$id());
      builder.h(columnInfo.f, object.realmGet$sync());
      builder.b(columnInfo.g, object.realmGet$creationDate());
      builder.b(columnInfo.h, object.realmGet$updateDate());
      builder.d(columnInfo.i, object.realmGet$price());
      builder.r(columnInfo.j, object.realmGet$name());
      builder.a(columnInfo.k, object.realmGet$includesTax());
      builder.r(columnInfo.l, object.realmGet$salesPriceTypeId());
      builder.h(columnInfo.m, object.realmGet$sortIndex());
      builder.B();
    } else {
      RealmObjectProxy cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        realmObject = (RealmSalesPrice) cachedCopy;
      } else {
        // Create a new row and wrap it in a managed proxy
        Table table = realm.E.j(RealmSalesPrice.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.r(columnInfo.e, object.realmGet$id());
        builder.h(columnInfo.f, object.realmGet$sync());
        builder.b(columnInfo.g, object.realmGet$creationDate());
        builder.b(columnInfo.h, object.realmGet$updateDate());
        builder.d(columnInfo.i, object.realmGet$price());
        builder.r(columnInfo.j, object.realmGet$name());
        builder.a(columnInfo.k, object.realmGet$includesTax());
        builder.r(columnInfo.l, object.realmGet$salesPriceTypeId());
        builder.h(columnInfo.m, object.realmGet$sortIndex());
        // Builds the row from the values set on the builder and returns it; the proxy below is
        // then bound to that row.
        UncheckedRow row = builder.t();
        final BaseRealm.RealmObjectContext newObjectContext =
            (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        RealmSchema schema = realm.E;
        schema.a();
        // In this branch the column info for the proxy comes from the schema (after schema.a()),
        // not from the columnInfo parameter.
        ColumnInfo rowColumnInfo = schema.f.a(RealmSalesPrice.class);
        List<String> excludeFields = Collections.emptyList();
        newObjectContext.a = realm;
        newObjectContext.b = row;
        newObjectContext.c = rowColumnInfo;
        newObjectContext.d = false;
        newObjectContext.e = excludeFields;
        realmObject = new a3_2();
        newObjectContext.a();
        cache.put(object, (RealmObjectProxy) realmObject);
      }
    }
    return realmObject;
  }

  /**
   * Makes a plain RealmSalesPrice holding the current values of realmObject, or returns null when
   * realmObject is null or currentDepth is above maxDepth. The cache keeps one copy per source
   * object together with the depth it was made at.
   */
  public static RealmSalesPrice d(RealmSalesPrice realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth <= maxDepth && realmObject != null) {
      RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
      RealmSalesPrice unmanagedObject;
      if (cachedObject == null) {
        unmanagedObject = new RealmSalesPrice();
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
      } else {
        // Reuse the cached copy; only go on if it was made at a greater depth
        if (currentDepth >= cachedObject.a) {
          return (RealmSalesPrice) cachedObject.b;
        }
        unmanagedObject = (RealmSalesPrice) cachedObject.b;
        cachedObject.a = currentDepth;
      }
      unmanagedObject.realmSet$id(realmObject.realmGet$id());
      unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
      unmanagedObject.realmSet$creationDate(realmObject.realmGet$creationDate());
      unmanagedObject.realmSet$updateDate(realmObject.realmGet$updateDate());
      unmanagedObject.realmSet$price(realmObject.realmGet$price());
      unmanagedObject.realmSet$name(realmObject.realmGet$name());
      unmanagedObject.realmSet$includesTax(realmObject.realmGet$includesTax());
      unmanagedObject.realmSet$salesPriceTypeId(realmObject.realmGet$salesPriceTypeId());
      unmanagedObject.realmSet$sortIndex(realmObject.realmGet$sortIndex());
      return unmanagedObject;
    }
    return null;
  }

  /**
   * Writes object into realm's table and returns the row key. A proxy whose realm has the same w.c
   * only returns its current key and writes nothing; any other object is matched by id and
   * overwrites every non-key column of that row.
   */
  public static long e(Realm realm, RealmSalesPrice object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().e != null
          && proxy.realmGet$proxyState().e.w.c.equals(realm.w.c)) {
        // The key is read from the proxy's row, so no lookup and no write take place.
        return proxy.realmGet$proxyState().c.H();
      }
    }
    Table table = realm.E.j(RealmSalesPrice.class);
    long tableNativePtr = table.u;
    RealmSchema schema = realm.E;
    schema.a();
    a_2 columnInfo = (a_2) schema.f.a(RealmSalesPrice.class);
    long pkColumnKey = columnInfo.e;
    String primaryKeyValue = object.realmGet$id();
    long foundKey;
    // A null id skips the search and goes straight to createRowWithPrimaryKey with a null key.
    if (primaryKeyValue != null) {
      foundKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    } else {
      foundKey = -1L;
    }
    long objKey = foundKey == -1L
        ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue)
        : foundKey;
    // The key is cached before the columns are written, so the cache holds it even if a later
    // setter fails.
    cache.put(object, objKey);
    Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$sync(), false);
    Date creationDate = object.realmGet$creationDate();
    // Each null date or string is stored as null with nativeSetNull; a non-null date is stored as
    // its getTime() milliseconds.
    if (creationDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.g, objKey, creationDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
    }
    Date updateDate = object.realmGet$updateDate();
    if (updateDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, objKey, updateDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.i, objKey, object.realmGet$price(), false);
    String name = object.realmGet$name();
    if (name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.j, objKey, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.k, objKey, object.realmGet$includesTax(), false);
    String salesPriceTypeId = object.realmGet$salesPriceTypeId();
    if (salesPriceTypeId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, salesPriceTypeId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.l, objKey, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.m, objKey, object.realmGet$sortIndex(), false);
    return objKey;
  }

  /**
   * Does the same as e for each object the iterator yields, but looks up the table and column info
   * only once, before the loop, and returns no keys; callers read them from cache.
   */
  public static void f(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.E.j(RealmSalesPrice.class);
    long tableNativePtr = table.u;
    RealmSchema schema = realm.E;
    schema.a();
    a_2 columnInfo = (a_2) schema.f.a(RealmSalesPrice.class);
    long pkColumnKey = columnInfo.e;
    while (objects.hasNext()) {
      RealmSalesPrice object = (RealmSalesPrice) objects.next();
      // Objects already in the cache, including repeats in the same iterator, are skipped, so each
      // one is written at most once per cache.
      if (cache.containsKey(object)) {
        continue;
      }
      // A proxy of a realm with the same w.c only records its current key and is not written.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().e != null
            && proxy.realmGet$proxyState().e.w.c.equals(realm.w.c)) {
          cache.put(object, proxy.realmGet$proxyState().c.H());
          continue;
        }
      }
      String primaryKeyValue = object.realmGet$id();
      long objKey;
      if (primaryKeyValue != null) {
        objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      } else {
        objKey = -1L;
      }
      // Either a new row is created here or the found key is reused; both paths then overwrite
      // every non-key column below.
      if (objKey == -1L) {
        objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      cache.put(object, objKey);
      Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$sync(), false);
      Date creationDate = object.realmGet$creationDate();
      if (creationDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.g, objKey, creationDate.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
      }
      Date updateDate = object.realmGet$updateDate();
      if (updateDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, objKey, updateDate.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.i, objKey, object.realmGet$price(), false);
      String name = object.realmGet$name();
      if (name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, name, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.j, objKey, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.k, objKey, object.realmGet$includesTax(), false);
      String salesPriceTypeId = object.realmGet$salesPriceTypeId();
      if (salesPriceTypeId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, salesPriceTypeId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.l, objKey, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.m, objKey, object.realmGet$sortIndex(), false);
    }
  }

  @Override
  public void injectObjectContext() {
    if (this.v != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
    // Reads the context filled in by c just before the constructor ran; it must hold an a_2 in
    // context.c or the cast throws.
    this.u = (a_2) context.c;
    this.v = new ProxyState<RealmSalesPrice>(this);
    v.e = context.a;
    v.c = context.b;
    v.f = context.d;
    v.g = context.e;
  }

  @Override
  public String realmGet$id() {
    // Every getter and setter calls v.e.d() before touching the row v.c.
    v.e.d();
    return v.c.z(u.e);
  }

  @Override
  public void realmSet$id(String value) {
    // When v.b is set the call returns silently; otherwise it always throws, so id can never be
    // changed through this setter.
    if (v.b) {
      // The primary key may only be set while the object is being created
      return;
    }
    v.e.d();
    throw new io.realm.exceptions.RealmException(
        "Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public int realmGet$sync() {
    v.e.d();
    // The column is read as a long and cast to int, so a stored value outside the int range keeps
    // only its low 32 bits.
    return (int) v.c.l(u.f);
  }

  @Override
  public void realmSet$sync(int value) {
    // Setters have two paths. When v.b is set, the value is written only if v.f is also set,
    // through the row's table (row.f()) at key row.H(); otherwise it is dropped. When v.b is
    // clear, the value goes straight to v.c.
    if (v.b) {
      if (!v.f) {
        return;
      }
      final Row row = v.c;
      row.f().u(u.f, row.H(), value, true);
      return;
    }
    v.e.d();
    v.c.o(u.f, value);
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
      final Row row = v.c;
      // Null is refused in both paths, so creationDate, updateDate and name can never be stored as
      // null through these setters.
      if (value == null) {
        throw new IllegalArgumentException(
            "Trying to set non-nullable field 'creationDate' to null.");
      }
      row.f().r(u.g, row.H(), value,
          true);
      return;
    }
    v.e.d();
    if (value == null) {
      throw new IllegalArgumentException(
          "Trying to set non-nullable field 'creationDate' to null.");
    }
    v.c.C(u.g, value);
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
      final Row row = v.c;
      if (value == null) {
        throw new IllegalArgumentException(
            "Trying to set non-nullable field 'updateDate' to null.");
      }
      row.f().r(u.h, row.H(), value,
          true);
      return;
    }
    v.e.d();
    if (value == null) {
      throw new IllegalArgumentException(
          "Trying to set non-nullable field 'updateDate' to null.");
    }
    v.c.C(u.h, value);
  }

  @Override
  public double realmGet$price() {
    v.e.d();
    return v.c.w(u.i);
  }

  @Override
  public void realmSet$price(double value) {
    if (v.b) {
      if (!v.f) {
        return;
      }
      final Row row = v.c;
      row.f().s(u.i, row.H(), value,
          true);
      return;
    }
    v.e.d();
    v.c.E(u.i, value);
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
      final Row row = v.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
      }
      row.f().w(u.j, row.H(), value,
          true);
      return;
    }
    v.e.d();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
    }
    v.c.e(u.j, value);
  }

  @Override
  public boolean realmGet$includesTax() {
    v.e.d();
    return v.c.k(u.k);
  }

  @Override
  public void realmSet$includesTax(boolean value) {
    if (v.b) {
      if (!v.f) {
        return;
      }
      final Row row = v.c;
      row.f().q(u.k, row.H(), value, true);
      return;
    }
    v.e.d();
    v.c.g(u.k, value);
  }

  @Override
  public String realmGet$salesPriceTypeId() {
    v.e.d();
    return v.c.z(u.l);
  }

  @Override
  public void realmSet$salesPriceTypeId(String value) {
    if (v.b) {
      if (!v.f) {
        return;
      }
      final Row row = v.c;
      if (value == null) {
        // salesPriceTypeId is the only field whose setter takes null, and it stores a null value
        // rather than throwing.
        row.f().v(u.l, row.H(), true);
        return;
      }
      row.f().w(u.l, row.H(), value,
          true);
      return;
    }
    v.e.d();
    if (value == null) {
      // Direct-path null write for salesPriceTypeId; a non-null value goes through v.c.e below.
      v.c.u(u.l);
      return;
    }
    v.c.e(u.l, value);
  }

  @Override
  public int realmGet$sortIndex() {
    v.e.d();
    return (int) v.c.l(u.m);
  }

  @Override
  public void realmSet$sortIndex(int value) {
    if (v.b) {
      if (!v.f) {
        return;
      }
      final Row row = v.c;
      row.f().u(u.m, row.H(), value,
          true);
      return;
    }
    v.e.d();
    v.c.o(u.m, value);
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return v;
  }

  /**
   * Holds the column key of each of the nine fields, read from the "RealmSalesPrice" entry of the
   * schema info; e is id, f sync, g creationDate, h updateDate, i price, j name, k includesTax, l
   * salesPriceTypeId and m sortIndex.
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

    public a_2(OsSchemaInfo schemaInfo) {
      // The 9 passed to super matches the nine keys resolved below.
      super(9, true);
      final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmSalesPrice");
      this.e = a("id", "id", objectSchemaInfo);
      this.f = a("sync", "sync", objectSchemaInfo);
      this.g = a("creationDate", "creationDate", objectSchemaInfo);
      this.h = a("updateDate", "updateDate", objectSchemaInfo);
      this.i = a("price", "price", objectSchemaInfo);
      this.j = a("name", "name", objectSchemaInfo);
      this.k = a("includesTax", "includesTax", objectSchemaInfo);
      this.l = a("salesPriceTypeId", "salesPriceTypeId", objectSchemaInfo);
      this.m = a("sortIndex", "sortIndex", objectSchemaInfo);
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
      dstInfo.l = srcInfo.l;
      dstInfo.m = srcInfo.m;
    }
  }

  @Override
  public String toString() {
    // An object failing RealmObject.isValid prints "Invalid object" and no field is read.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Output looks like RealmSalesPrice = proxy[{id:A},{sync:0},...,{sortIndex:3}], with each
    // field wrapped in braces and separated by commas.
    StringBuilder stringBuilder = new StringBuilder("RealmSalesPrice = proxy[");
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
    stringBuilder.append("{price:");
    stringBuilder.append(realmGet$price());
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
    stringBuilder.append("{salesPriceTypeId:");
    // A null salesPriceTypeId is printed as the text null.
    stringBuilder.append(realmGet$salesPriceTypeId() != null ? realmGet$salesPriceTypeId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sortIndex:");
    stringBuilder.append(realmGet$sortIndex());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Hashes the realm path, the table name and the row key, the same values equals compares.
    // Example: with both strings null and row key 5, the result is 17, then 31*17 = 527, then
    // 31*527 = 16337, then 16337 + 5 = 16342.
    String realmName = v.e.w.c;
    String tableName = v.c.f().j();
    long rowIndex = v.c.H();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XORing its high and low halves.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || a3_2.class != o.getClass()) {
      return false;
    }
    a3_2 aRealmSalesPrice = (a3_2) o;

    BaseRealm realm = v.e;
    BaseRealm otherRealm = aRealmSalesPrice.v.e;
    String path = realm.w.c;
    String otherPath = otherRealm.w.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.D() != otherRealm.D()) return false;
    // Proxies at different version ids are unequal even when they point at the same row.
    if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
      return false;
    }

    String tableName = v.c.f().j();
    String otherTableName = aRealmSalesPrice.v.c.f().j();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (v.c.H() != aRealmSalesPrice.v.c.H()) {
      return false;
    }

    return true;
  }
}

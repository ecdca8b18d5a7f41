/*
 * A Realm proxy for RealmPrintContactDetails: a subclass whose seven accessors read and write
 * columns of a row held in v, not Java fields. Column keys live in the nested a_2, looked up by
 * property name from the schema whose shape the static block records in w. A proxy works only
 * after a() has copied the realm, row and column info out of the thread-local object context,
 * which c() fills just before it constructs a proxy. The static helpers move data across the
 * boundary: c() builds a managed row and wraps it, d() makes a plain copy with depth-aware
 * caching, and e() and f() insert rows through native setters, recording each object key in a
 * cache. equals and hashCode identify a proxy by realm, table and row key.
 */
package io.realm;

import com.zenvonor.accounting.settings.entities.RealmPrintContactDetails;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class y3_2 extends RealmPrintContactDetails
    implements RealmObjectProxy {

  /**
   * Schema description for the RealmPrintContactDetails table, built once when the class loads.
   */
  public static final OsObjectSchemaInfo w;
  /**
   * Column keys for this proxy, taken from context.c in a(); every getter and setter indexes the
   * row with one of its fields, so it must be set before any accessor runs.
   */
  public a_2 u;
  /**
   * Per-proxy state, null until a() runs; a() uses that null as its run-once guard and fills e, c,
   * f and g from context.a, context.b, context.d and context.e.
   */
  public ProxyState<RealmPrintContactDetails> v;

  static {
    // The seven properties declared below match the 7 passed here and the seven keys a_2 looks up;
    // six are BOOLEAN and defaultDeliveryAddress is STRING, so adding a property means changing
    // this count, this list, a_2 and every copy helper together.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmPrintContactDetails", false, 7, 0);
    builder.b("", "businessName", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "website", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "telephone", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "mobile", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "emailAddress", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "dueDate", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "defaultDeliveryAddress", RealmFieldType.STRING, false, false, true);
    w = builder.c();
  }

  public y3_2() {
    v.c();
  }

  @Override
  public void a() {
    // Returning when v is already set keeps a second call from overwriting the row and realm with
    // whatever the shared context holds at that moment.
    if (v != null) {
      return;
    }

    // Takes the realm, row and column info prepared in the thread-local object context
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
    // The context must already have been filled on this same thread, as c() does; otherwise these
    // reads pick up whatever its slots last held.
    this.u = (a_2) context.c;

    this.v = new ProxyState<RealmPrintContactDetails>(this);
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
  public boolean realmGet$businessName() {
    // v.e.d() runs before each read, and the column key comes from u, so a() must have set both u
    // and v first; every getter below repeats this pattern.
    v.e.d();
    return (boolean) v.c.k(u.e);
  }

  @Override
  public void realmSet$businessName(boolean value) {
    // When v.b is set the value is dropped unless v.f is true, and is otherwise written through
    // the row's table at the row's key H(). v.f comes from context.d, which c() sets to false.
    if (v.b) {
      if (!v.f) {
        return;
      }
      final Row row = v.c;
      row.f().q(u.e, row.H(), value, true);
      return;
    }

    v.e.d();
    // Ordinary path: v.e.d() first, then g stores the boolean at column u.e; each boolean setter
    // below has this same shape with its own column key.
    v.c.g(u.e, value);
  }

  @Override
  public boolean realmGet$website() {
    v.e.d();
    return (boolean) v.c.k(u.f);
  }

  @Override
  public void realmSet$website(boolean value) {
    if (v.b) {
      if (!v.f) {
        return;
      }
      final Row row = v.c;
      row.f().q(u.f, row.H(), value, true);
      return;
    }

    v.e.d();
    v.c.g(u.f, value);
  }

  @Override
  public boolean realmGet$telephone() {
    v.e.d();
    return (boolean) v.c.k(u.g);
  }

  @Override
  public void realmSet$telephone(boolean value) {
    if (v.b) {
      if (!v.f) {
        return;
      }
      final Row row = v.c;
      row.f().q(u.g, row.H(), value, true);
      return;
    }

    v.e.d();
    v.c.g(u.g, value);
  }

  @Override
  public boolean realmGet$mobile() {
    v.e.d();
    return (boolean) v.c.k(u.h);
  }

  @Override
  public void realmSet$mobile(boolean value) {
    if (v.b) {
      if (!v.f) {
        return;
      }
      final Row row = v.c;
      row.f().q(u.h, row.H(), value, true);
      return;
    }

    v.e.d();
    v.c.g(u.h, value);
  }

  @Override
  public boolean realmGet$emailAddress() {
    v.e.d();
    return (boolean) v.c.k(u.i);
  }

  @Override
  public void realmSet$emailAddress(boolean value) {
    if (v.b) {
      if (!v.f) {
        return;
      }
      final Row row = v.c;
      row.f().q(u.i, row.H(), value, true);
      return;
    }

    v.e.d();
    v.c.g(u.i, value);
  }

  @Override
  public boolean realmGet$dueDate() {
    v.e.d();
    return (boolean) v.c.k(u.j);
  }

  @Override
  public void realmSet$dueDate(boolean value) {
    if (v.b) {
      if (!v.f) {
        return;
      }
      final Row row = v.c;
      row.f().q(u.j, row.H(), value, true);
      return;
    }

    v.e.d();
    v.c.g(u.j, value);
  }

  @Override
  public String realmGet$defaultDeliveryAddress() {
    v.e.d();
    // Read with z() instead of the k() used for the boolean columns.
    return (java.lang.String) v.c.z(u.k);
  }

  @Override
  public void realmSet$defaultDeliveryAddress(String value) {
    if (v.b) {
      // In this branch the null check comes after the v.f check, so a null is silently ignored
      // when v.f is false but throws when v.f is true.
      if (!v.f) {
        return;
      }
      final Row row = v.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'defaultDeliveryAddress' to null.");
      }
      row.f().w(u.k, row.H(), value, true);
      return;
    }

    v.e.d();
    // Null is rejected only after v.e.d() has run, so that call still happens for a rejected
    // value.
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'defaultDeliveryAddress' to null.");
    }
    v.c.e(u.k, value);
  }

  /**
   * Copies an object into realm as a new row and returns a proxy over it. Example: an unfrozen
   * proxy whose realm has an equal w.c comes back unchanged; one whose realm differs in v throws;
   * a plain object gets a new row filled from its seven getters.
   */
  @SuppressWarnings("cast")
  public static RealmPrintContactDetails c(Realm realm,
      a_2 columnInfo, RealmPrintContactDetails object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Frozen objects skip this check and always get a new row unless they are already in the
    // cache.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy objectProxy = (RealmObjectProxy)object;
      if (objectProxy.b().e != null) {
        final BaseRealm otherRealm = ((RealmObjectProxy)object).b().e;
        if (otherRealm.v != realm.v) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.w.c.equals(realm.w.c)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
    // cache maps each source object to the proxy made for it, so an object reached twice yields
    // one row, not two.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmPrintContactDetails) cachedRealmObject;
    }

    RealmPrintContactDetails realmObject = null;
    // Check if the object was already copied
    RealmObjectProxy realmObjectTarget = cache.get(object);
    if (realmObjectTarget != null) {
      realmObject = (RealmPrintContactDetails) realmObjectTarget;
    } else {
      // Create the object in the Realm if it didn't already exist.
      Table table = realm.E.j(RealmPrintContactDetails.class);
      // Values are added column by column, then t() produces the row in one step; the flags go to
      // the builder unchanged.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.a(columnInfo.e, object.realmGet$businessName());
      builder.a(columnInfo.f, object.realmGet$website());
      builder.a(columnInfo.g, object.realmGet$telephone());
      builder.a(columnInfo.h, object.realmGet$mobile());
      builder.a(columnInfo.i, object.realmGet$emailAddress());
      builder.a(columnInfo.j, object.realmGet$dueDate());
      builder.r(columnInfo.k, object.realmGet$defaultDeliveryAddress());

      // Create the underlying object and cache it
      UncheckedRow row = builder.t();
      BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
      RealmSchema schema = realm.E;
      // schema.a() runs before schema.f is asked for the column info; e() and f() keep the same
      // order.
      schema.a();
      ColumnInfo rowColumnInfo = schema.f.a(RealmPrintContactDetails.class);
      List<String> excludeFields = Collections.emptyList();
      // These five slots are exactly what a() reads into u and v, so they are set before the proxy
      // is constructed; d is false, which a() copies into v.f.
      context.a = realm;
      context.b = row;
      context.c = rowColumnInfo;
      context.d = false;
      context.e = excludeFields;
      realmObject = new y3_2();
      context.a();
      // Keyed by the source object, so the cache lookup above finds this proxy if the same object
      // is copied again.
      cache.put(object, (RealmObjectProxy) realmObject);
    }
    return realmObject;
  }

  /**
   * Builds an unmanaged RealmPrintContactDetails holding copies of the seven values, cut off at
   * maxDepth. Example: currentDepth 3 with maxDepth 2 returns null; a source cached at depth 1 and
   * met at depth 2 returns the cached copy; one cached at depth 3 and met at depth 1 has its depth
   * lowered to 1 and its fields rewritten.
   */
  public static RealmPrintContactDetails d(RealmPrintContactDetails realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }

    // See if the object is already in cache. If yes, and the cached value has an equal or lower depth,
    // then return the cached value.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RealmPrintContactDetails unmanagedCopy;
    if (cachedObject != null) {
      // Reuse proxies if previously encountered at an equal or lower depth
      if (cachedObject.a <= currentDepth) {
        return (RealmPrintContactDetails) cachedObject.b;
      } else {
        // update the cached depth to the new depth only if previously encountered at a higher depth, ensuring that the
        // proxy's depth will be the lowest it can possibly be
        unmanagedCopy = (RealmPrintContactDetails) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    } else {
      // cache object that will have field values filled in next block
      unmanagedCopy = new RealmPrintContactDetails();
      // The new copy is cached with the depth it was made at, before its fields are filled.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedCopy));
    }

    // Build the detached object
    RealmPrintContactDetails realmObjectSource = (RealmPrintContactDetails) realmObject;

    // Each value goes from the source's getter to the copy's setter; the copy is a plain
    // RealmPrintContactDetails, so its setters are the base class's, not this proxy's.
    unmanagedCopy.realmSet$businessName(realmObjectSource.realmGet$businessName());
    unmanagedCopy.realmSet$website(realmObjectSource.realmGet$website());
    unmanagedCopy.realmSet$telephone(realmObjectSource.realmGet$telephone());
    unmanagedCopy.realmSet$mobile(realmObjectSource.realmGet$mobile());
    unmanagedCopy.realmSet$emailAddress(realmObjectSource.realmGet$emailAddress());
    unmanagedCopy.realmSet$dueDate(realmObjectSource.realmGet$dueDate());
    unmanagedCopy.realmSet$defaultDeliveryAddress(realmObjectSource.realmGet$defaultDeliveryAddress());

    return unmanagedCopy;
  }

  /**
   * Inserts object as a new row and returns its object key, or returns the existing key when
   * object is an unfrozen proxy whose realm has the same w.c. The key goes into cache before any
   * value is written.
   */
  public static long e(Realm realm, RealmPrintContactDetails object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.b().e != null && objectProxy.b().e.w.c.equals(realm.w.c)) {
        // The row's H() serves as the object key here, as it does in f().
        return objectProxy.b().c.H();
      }
    }
    Table table = realm.E.j(RealmPrintContactDetails.class);
    long tableNativePtr = table.u;
    RealmSchema schema = realm.E;
    schema.a();
    a_2 columnInfo = (a_2) schema.f.a(RealmPrintContactDetails.class);
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.e, objKey, object.realmGet$businessName(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.f, objKey, object.realmGet$website(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.g, objKey, object.realmGet$telephone(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objKey, object.realmGet$mobile(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.i, objKey, object.realmGet$emailAddress(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.j, objKey, object.realmGet$dueDate(), false);
    String defaultDeliveryAddress = object.realmGet$defaultDeliveryAddress();
    // A null string is written as a null cell here, where the proxy setter would throw instead.
    if (defaultDeliveryAddress != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, defaultDeliveryAddress, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.k, objKey, false);
    }
    return objKey;
  }

  /**
   * Batch form of e(): one table and column-info lookup for the whole iterator, then the same
   * per-object steps. Objects already in cache are skipped, so an object listed twice yields one
   * row.
   */
  public static void f(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.E.j(RealmPrintContactDetails.class);
    long tableNativePtr = table.u;
    RealmSchema schema = realm.E;
    schema.a();
    a_2 columnInfo = (a_2) schema.f.a(RealmPrintContactDetails.class);
    while (objects.hasNext()) {
      RealmPrintContactDetails object = (RealmPrintContactDetails) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
        if (objectProxy.b().e != null && objectProxy.b().e.w.c.equals(realm.w.c)) {
          // A proxy of the same realm contributes its existing key and no new row is created.
          cache.put(object, objectProxy.b().c.H());
          continue;
        }
      }
      long objKey = OsObject.createRow(table);
      cache.put(object, objKey);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.e, objKey, object.realmGet$businessName(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.f, objKey, object.realmGet$website(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.g, objKey, object.realmGet$telephone(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objKey, object.realmGet$mobile(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.i, objKey, object.realmGet$emailAddress(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.j, objKey, object.realmGet$dueDate(), false);
      String defaultDeliveryAddress = object.realmGet$defaultDeliveryAddress();
      if (defaultDeliveryAddress != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, defaultDeliveryAddress, false);
        // continue skips the null write below, which is reached only when the string is null.
        continue;
      }
      Table.nativeSetNull(tableNativePtr, columnInfo.k, objKey, false);
    }
  }

  /**
   * Two proxies are equal only if they share the v.e.w.c string, the v.e.D() result, the version
   * ID, the table name and the row key, checked in that order with early exit. A plain
   * RealmPrintContactDetails never equals a proxy, because the class must be exactly y3_2.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || y3_2.class != o.getClass()) {
      return false;
    }

    y3_2 aRealmPrintContactDetails = (y3_2)o;

    String path = v.e.w.c;
    String otherPath = aRealmPrintContactDetails.v.e.w.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    if (v.e.D() != aRealmPrintContactDetails.v.e.D()) {
      return false;
    }

    if (!v.e.y.getVersionID().equals(aRealmPrintContactDetails.v.e.y.getVersionID())) {
      return false;
    }

    String tableName = v.c.f().j();
    String otherTableName = aRealmPrintContactDetails.v.c.f().j();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (v.c.H() != aRealmPrintContactDetails.v.c.H()) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the same realm string, table name and row key that equals compares, leaving out the
    // version, so equal proxies always hash alike. Example: both names null and rowIndex 5 give
    // 17, then 527, then 16337, then 31*16337+5 = 506452.
    String realmName = v.e.w.c;
    String tableName = v.c.f().j();
    long rowIndex = v.c.H();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XOR of its high and low halves.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // Checked first so that an invalid proxy never reaches the getters, which read through v.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Produces, for example, RealmPrintContactDetails =
    // proxy[{businessName:true},{website:false},{telephone:true},{mobile:false},{emailAddress:true},{dueDate:false},{defaultDeliveryAddress:x}],
    // with fields in schema order.
    StringBuilder stringBuilder = new StringBuilder("RealmPrintContactDetails = proxy[");
    stringBuilder.append("{businessName:");
    stringBuilder.append(realmGet$businessName());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{website:");
    stringBuilder.append(realmGet$website());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{telephone:");
    stringBuilder.append(realmGet$telephone());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mobile:");
    stringBuilder.append(realmGet$mobile());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{emailAddress:");
    stringBuilder.append(realmGet$emailAddress());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dueDate:");
    stringBuilder.append(realmGet$dueDate());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{defaultDeliveryAddress:");
    stringBuilder.append(realmGet$defaultDeliveryAddress());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Holds the key of each of the seven columns, one field per property in schema order.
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
      // The 7 must match the number of keys looked up below.
      super(7, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmPrintContactDetails");
      // Each key is resolved by property name from the RealmPrintContactDetails entry of
      // schemaInfo; both name arguments are the same for every column.
      this.e = a("businessName", "businessName", objectSchemaInfo);
      this.f = a("website", "website", objectSchemaInfo);
      this.g = a("telephone", "telephone", objectSchemaInfo);
      this.h = a("mobile", "mobile", objectSchemaInfo);
      this.i = a("emailAddress", "emailAddress", objectSchemaInfo);
      this.j = a("dueDate", "dueDate", objectSchemaInfo);
      this.k = a("defaultDeliveryAddress", "defaultDeliveryAddress", objectSchemaInfo);
    }

    @Override
    public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.i = src.i;
      dst.j = src.j;
      dst.k = src.k;
    }
  }
}

/*
 * Binds a RealmCountry to a row of the "RealmCountry" table, which has six columns: id, sync,
 * creationDate, updateDate, code and name. The static block builds the expected schema, a_2
 * resolves each column name to an index, and every accessor reads or writes that index on the row
 * held in proxyState. a() must fill columnInfo and proxyState from the shared RealmObjectContext
 * before any accessor runs, so copyOrUpdate sets that context just before it constructs each
 * proxy. The static copy and insert methods move values between plain objects and rows, and their
 * identity maps stop an object from being copied or inserted twice.
 */
package io.realm;

import com.zenvonor.accounting.country.entities.RealmCountry;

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

/**
 * Each instance stands for one stored row, so equality and hashing follow that row rather than
 * field values.
 */
public class n1_2 extends RealmCountry
    implements RealmObjectProxy {

  /**
   * Built once when the class loads and never reassigned; it lists the six properties in the order
   * the index array below fills them.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  /**
   * Column indexes for this row's table; stays null until a() runs, so every accessor depends on
   * a() having been called first.
   */
  public n1_2.a_2 columnInfo;
  /**
   * Holds the BaseRealm in e and the Row in c that every accessor goes through; stays null until
   * a() fills it.
   */
  public ProxyState<RealmCountry> proxyState;

  static {
    // One slot per stored field; there are no computed properties, so the second array stays
    // empty.
    long[] persistedProperties = new long[6];
    long[] computedProperties = new long[0];
    RealmFieldType stringType = RealmFieldType.STRING;
    // only the primary key "id" is flagged as primary key, no property is indexed
    persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(stringType, true), true, false);
    persistedProperties[1] = Property.nativeCreatePersistedProperty("sync", "", Property.a(RealmFieldType.INTEGER, true), false, false);
    // creationDate and updateDate share one DATE type, and their getters cast what they read back
    // to java.util.Date.
    RealmFieldType dateType = RealmFieldType.DATE;
    persistedProperties[2] = Property.nativeCreatePersistedProperty("creationDate", "", Property.a(dateType, true), false, false);
    persistedProperties[3] = Property.nativeCreatePersistedProperty("updateDate", "", Property.a(dateType, true), false, false);
    persistedProperties[4] = Property.nativeCreatePersistedProperty("code", "", Property.a(stringType, true), false, false);
    persistedProperties[5] = Property.nativeCreatePersistedProperty("name", "", Property.a(stringType, true), false, false);
    // Uses the same class name, RealmCountry, that a_2 and the table lookups pass for this model.
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RealmCountry", false, null);
    // Attaches the six persisted and zero computed properties to the schema object before it is
    // published in the static field.
    OsObjectSchemaInfo.nativeAddProperties(info.u, persistedProperties, computedProperties);
    expectedObjectSchemaInfo = info;
  }

  /**
   * The body dereferences proxyState and the field has no initializer, so a() must already have
   * filled it when this line runs; copyOrUpdate prepares the shared context for that just before
   * each new n1_2().
   */
  public n1_2() {
    proxyState.c();
  }

  /**
   * Copies the shared object context into this proxy: the realm from context.a into e, the row
   * from context.b into c, the column info from context.c, and context.d and context.e into f and
   * g. The early return makes a repeat call keep the first binding instead of taking whatever the
   * context holds later.
   */
  @Override
  public void a() {
    if (this.proxyState != null) {
      return;
    }
    // The context is shared, so whatever was written to it last is what gets read here; callers
    // fill it immediately before construction.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
    this.columnInfo = (n1_2.a_2) context.c;
    this.proxyState = new ProxyState<RealmCountry>(this);
    proxyState.e = context.a;
    proxyState.c = context.b;
    proxyState.f = context.d;
    proxyState.g = context.e;
  }

  /**
   * Every getter follows this pattern: d() on the realm in proxyState.e, then a read from the row
   * at the column index resolved by a_2, cast to the field's Java type.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$id() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.z(columnInfo.idIndex);
  }

  /**
   * When proxyState.b is set the call does nothing; otherwise it always throws, so id can only be
   * given when the row is created, as the builders and createRowWithPrimaryKey do.
   */
  @Override
  public void realmSet$id(String value) {
    if (proxyState.b) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary Key
    throw n0_2.a(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$sync() {
    proxyState.e.d();
    return (int) proxyState.c.l(columnInfo.syncIndex);
  }

  @Override
  public void realmSet$sync(int value) {
    // With proxyState.b set and proxyState.f false, the value is dropped silently; with f true it
    // goes through the row's f() object, keyed by the row's H() and a final true flag. Without b,
    // d() runs on the realm before the row write.
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      row.f().u(columnInfo.syncIndex, row.H(), value, true);
      return;
    }
    proxyState.e.d();
    proxyState.c.o(columnInfo.syncIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public Date realmGet$creationDate() {
    proxyState.e.d();
    return (java.util.Date) proxyState.c.p(columnInfo.creationDateIndex);
  }

  @Override
  public void realmSet$creationDate(Date value) {
    // In this branch the f check comes first, so a null date is dropped silently when f is false;
    // the null check runs only when f is true.
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
      }
      row.f().r(columnInfo.creationDateIndex, row.H(), value, true);
      return;
    }
    // d() runs before the null check, so a null value still triggers d() and then throws
    // IllegalArgumentException without writing anything.
    proxyState.e.d();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
    }
    proxyState.c.C(columnInfo.creationDateIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public Date realmGet$updateDate() {
    proxyState.e.d();
    return (java.util.Date) proxyState.c.p(columnInfo.updateDateIndex);
  }

  @Override
  public void realmSet$updateDate(Date value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
      }
      row.f().r(columnInfo.updateDateIndex, row.H(), value, true);
      return;
    }
    proxyState.e.d();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
    }
    proxyState.c.C(columnInfo.updateDateIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$code() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.z(columnInfo.codeIndex);
  }

  @Override
  public void realmSet$code(String value) {
    // Follows the same flow as the date setters but uses the string writers w() and e(); once past
    // the f check, both branches reject null.
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
      }
      row.f().w(columnInfo.codeIndex, row.H(), value, true);
      return;
    }
    proxyState.e.d();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
    }
    proxyState.c.e(columnInfo.codeIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$name() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.z(columnInfo.nameIndex);
  }

  @Override
  public void realmSet$name(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
      }
      row.f().w(columnInfo.nameIndex, row.H(), value, true);
      return;
    }
    proxyState.e.d();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
    }
    proxyState.c.e(columnInfo.nameIndex, value);
  }

  /**
   * Column indexes for the six RealmCountry fields, resolved once by name from the schema; the
   * accessors and the static writers reach the row's columns only through these fields.
   */
  public static final class a_2 extends ColumnInfo {
    public long idIndex;
    public long syncIndex;
    public long creationDateIndex;
    public long updateDateIndex;
    public long codeIndex;
    public long nameIndex;

    public a_2(OsSchemaInfo schemaInfo) {
      // 6 is the column count and matches the six lookups below.
      super(6, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmCountry");
      // Each call passes the column name twice and stores the returned index in the matching
      // field.
      this.idIndex = a("id", "id", objectSchemaInfo);
      this.syncIndex = a("sync", "sync", objectSchemaInfo);
      this.creationDateIndex = a("creationDate", "creationDate", objectSchemaInfo);
      this.updateDateIndex = a("updateDate", "updateDate", objectSchemaInfo);
      this.codeIndex = a("code", "code", objectSchemaInfo);
      this.nameIndex = a("name", "name", objectSchemaInfo);
    }

    @Override
    public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final n1_2.a_2 src = (n1_2.a_2) rawSrc;
      final n1_2.a_2 dst = (n1_2.a_2) rawDst;
      dst.idIndex = src.idIndex;
      dst.syncIndex = src.syncIndex;
      dst.creationDateIndex = src.creationDateIndex;
      dst.updateDateIndex = src.updateDateIndex;
      dst.codeIndex = src.codeIndex;
      dst.nameIndex = src.nameIndex;
    }
  }

  /**
   * Returns a proxy bound to a row of realm for object. An unfrozen proxy already held by a realm
   * with the same w.c string comes back unchanged, and an object already in cache returns its
   * cached proxy. Otherwise, with update true, the row whose id matches gets all six values; if
   * update is false or no row matches, a new row is built, and the new proxy is cached under
   * object.
   */
  public static RealmCountry copyOrUpdate(Realm realm, n1_2.a_2 columnInfo, RealmCountry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().e != null) {
        BaseRealm otherRealm = proxy.b().e;
        // An owning realm whose v differs from realm.v is rejected with IllegalArgumentException
        // before the paths are compared.
        if (otherRealm.v != realm.v) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Equal w.c strings mean object already lives in this realm, so it is returned without
        // copying.
        if (otherRealm.w.c.equals(realm.w.c)) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
    // The cache is consulted only after the managed check, so a proxy already held by this realm
    // never reaches it.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmCountry) cachedRealmObject;
    }

    RealmCountry realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.E.j(RealmCountry.class);
      long pkColumnIndex = columnInfo.idIndex;
      long rowIndex = table.b(pkColumnIndex, object.realmGet$id());
      // table.b gives -1 when no row has this id; an id missing from the table therefore sends the
      // call down the create branch as if update were false.
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        // The try/finally makes objectContext.a() run after construction whether or not the
        // constructor throws.
        try {
          UncheckedRow row = table.l(rowIndex);
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = Collections.<String>emptyList();
          realmObject = new n1_2();
          // Caching here means a later call with the same object in this map returns this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    if (canUpdate) {
      Table table = realm.E.j(RealmCountry.class);
      // Every column, id included, is written from object and applied by B(); the proxy built
      // above is what gets returned.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.r(columnInfo.idIndex, object.realmGet$id());
      builder.h(columnInfo.syncIndex, object.realmGet$sync());
      builder.b(columnInfo.creationDateIndex, object.realmGet$creationDate());
      builder.b(columnInfo.updateDateIndex, object.realmGet$updateDate());
      builder.r(columnInfo.codeIndex, object.realmGet$code());
      builder.r(columnInfo.nameIndex, object.realmGet$name());
      builder.B();
    } else {
      // We could not find the object in our cache nor by Primary Key. We have to create it.
      RealmObjectProxy cachedObject = cache.get(object);
      if (cachedObject != null) {
        realmObject = (RealmCountry) cachedObject;
      } else {
        Table table = realm.E.j(RealmCountry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.r(columnInfo.idIndex, object.realmGet$id());
        builder.h(columnInfo.syncIndex, object.realmGet$sync());
        builder.b(columnInfo.creationDateIndex, object.realmGet$creationDate());
        builder.b(columnInfo.updateDateIndex, object.realmGet$updateDate());
        builder.r(columnInfo.codeIndex, object.realmGet$code());
        builder.r(columnInfo.nameIndex, object.realmGet$name());
        // t() yields the new row, which is placed in the shared context so the constructor binds
        // to it; the column info comes from schema.f for RealmCountry rather than from the
        // columnInfo argument.
        UncheckedRow row = builder.t();
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        RealmSchema schema = realm.E;
        schema.a();
        ColumnInfo rowColumnInfo = schema.f.a(RealmCountry.class);
        context.a = realm;
        context.b = row;
        context.c = rowColumnInfo;
        context.d = false;
        context.e = Collections.<String>emptyList();
        realmObject = new n1_2();
        context.a();
        cache.put(object, (RealmObjectProxy) realmObject);
      }
    }
    return realmObject;
  }

  /**
   * Copies a stored RealmCountry into a plain RealmCountry and uses cache to keep one copy per
   * source object. A null object or a depth past maxDepth yields null: with maxDepth 0, a call at
   * depth 0 copies and a call at depth 1 returns null.
   */
  public static RealmCountry createDetachedCopy(RealmCountry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
    RealmCountry unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new RealmCountry();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (RealmCountry) cachedObject.b;
      }
      // Reaching here means the cached copy was made at a deeper level. For example, a copy cached
      // at depth 2 and met again at depth 1 is refilled and its depth lowered to 1, while one met
      // at depth 3 is returned at once.
      unmanagedObject = (RealmCountry) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    // These setters belong to a plain RealmCountry, not to this proxy, so id can be set here; no
    // field links to another object, so depth limits only this object.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
    unmanagedObject.realmSet$creationDate(realmObject.realmGet$creationDate());
    unmanagedObject.realmSet$updateDate(realmObject.realmGet$updateDate());
    unmanagedObject.realmSet$code(realmObject.realmGet$code());
    unmanagedObject.realmSet$name(realmObject.realmGet$name());
    return unmanagedObject;
  }

  /**
   * Writes object into realm's RealmCountry table and returns the row key it used. An unfrozen
   * proxy already held by this realm (same w.c) is not written, and its own row key H() comes back
   * instead.
   */
  public static long insertOrUpdate(Realm realm, RealmCountry object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy
      && !RealmObject.isFrozen(object)
      && ((RealmObjectProxy) object).b().e != null
      && ((RealmObjectProxy) object).b().e.w.c.equals(realm.w.c)) {
      return ((RealmObjectProxy) object).b().c.H();
    }
    Table table = realm.E.j(RealmCountry.class);
    long tableNativePtr = table.u;
    RealmSchema schema = realm.E;
    schema.a();
    n1_2.a_2 columnInfo = (n1_2.a_2) schema.f.a(RealmCountry.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex = -1L;
    String primaryKeyValue = object.realmGet$id();
    // With a null id no lookup is made, rowIndex stays -1 and a row is created with a null primary
    // key.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == -1L) {
      // An id not found in the table also lands here, so each call either overwrites the matching
      // row or adds exactly one.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    // The row key is cached before the columns are written, so the caller's map ends up linking
    // each object to its row.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
    java.util.Date realmGet$creationDate = object.realmGet$creationDate();
    // Unlike the proxy setters, which throw on null, this path stores an explicit null for a
    // missing date or string.
    if (realmGet$creationDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
    }
    java.util.Date realmGet$updateDate = object.realmGet$updateDate();
    if (realmGet$updateDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateIndex, rowIndex, realmGet$updateDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.updateDateIndex, rowIndex, false);
    }
    String realmGet$code = object.realmGet$code();
    if (realmGet$code != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
    }
    String realmGet$name = object.realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Applies the same per-object logic as insertOrUpdate, but resolves the table, column info and
   * primary key index once before the loop rather than once per object.
   */
  public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.E.j(RealmCountry.class);
    long tableNativePtr = table.u;
    RealmSchema schema = realm.E;
    schema.a();
    n1_2.a_2 columnInfo = (n1_2.a_2) schema.f.a(RealmCountry.class);
    long pkColumnIndex = columnInfo.idIndex;
    RealmCountry object = null;
    while (objects.hasNext()) {
      object = (RealmCountry) objects.next();
      // Objects already in cache are skipped, so a duplicate in the iterator, or an object written
      // by an earlier call that shares this map, is written only once.
      if (!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
          && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).b().e != null
          && ((RealmObjectProxy) object).b().e.w.c.equals(realm.w.c)) {
          // A proxy already held by this realm is recorded with its existing row key, and nothing
          // is written for it.
          cache.put(object, ((RealmObjectProxy) object).b().c.H());
          continue;
        }
        long rowIndex = -1L;
        String primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
        java.util.Date realmGet$creationDate = object.realmGet$creationDate();
        if (realmGet$creationDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$updateDate = object.realmGet$updateDate();
        if (realmGet$updateDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateIndex, rowIndex, realmGet$updateDate.getTime(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.updateDateIndex, rowIndex, false);
        }
        String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Exposes proxyState; the static methods read the owning realm through b().e and the row key
   * through b().c.H().
   */
  @Override
  public ProxyState<?> b() {
    return proxyState;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object is described without reading its row, which the getters below would do.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Output looks like RealmCountry =
    // proxy[{id:x1},{sync:0},{creationDate:...},{updateDate:...},{code:...},{name:...}], with each
    // value taken from its getter.
    StringBuilder stringBuilder = new StringBuilder("RealmCountry = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("id");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("sync");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$sync());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("creationDate");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$creationDate());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("updateDate");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$updateDate());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("code");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$code());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("name");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$name());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // The hash uses only values that equals also compares: the realm's w.c string, the row table's
    // j() string and the row key, so equal proxies hash alike.
    String realmName = proxyState.e.w.c;
    String tableName = proxyState.c.f().j();
    long objectKey = proxyState.c.H();

    // Null strings add 0, so with both strings null and key 0 the result is 31*31*31*17 = 506447.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits: key 5 gives 5, and key 4294967298 (high word 1, low word
    // 2) gives 1 XOR 2 = 3.
    result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    // Two proxies are equal only when they are of exactly this class and agree, in order, on the
    // realm's w.c string, its D() value, the version ID from e.y, the table's j() string and the
    // row key; field values are never compared.
    if (this == o) return true;
    if (o == null) return false;
    // getClass is used rather than instanceof, so a plain RealmCountry holding identical values is
    // never equal to a proxy.
    if (n1_2.class != o.getClass()) return false;

    n1_2 aRealmCountry = (n1_2)o;

    String path = proxyState.e.w.c;
    String otherPath = aRealmCountry.proxyState.e.w.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (proxyState.e.D() != aRealmCountry.proxyState.e.D()) return false;
    // Proxies of the same row whose realms report different version IDs compare unequal.
    if (!proxyState.e.y.getVersionID().equals(aRealmCountry.proxyState.e.y.getVersionID()))
      return false;

    String tableName = proxyState.c.f().j();
    String otherTableName = aRealmCountry.proxyState.c.f().j();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.c.H() != aRealmCountry.proxyState.c.H()) return false;

    return true;
  }

}

/*
 * Backs the RealmEmailDefaultMessage model with a database row. The static block declares a
 * seven-column schema, a_2 resolves the key of each column, and the realmGet$/realmSet$ overrides
 * read and write the row held in v using those keys. a() fills u and v from the context returned
 * by BaseRealm.D.get(), which c() fills just before each new u1_2(). The static helpers copy in
 * both directions: d() builds detached model copies, c() copies into the realm through
 * OsObjectBuilder, and e() and f() write rows straight through native Table calls, finding rows by
 * id. equals and hashCode identify a proxy by its realm's w.c, its table name and its row key.
 */
package io.realm;

import com.zenvonor.accounting.documents.email.entities.RealmEmailDefaultMessage;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses the model so a managed object can be handed out wherever RealmEmailDefaultMessage is
 * expected, with the overrides going to the row instead of the superclass fields.
 */
@SuppressWarnings("all")
public class u1_2 extends RealmEmailDefaultMessage
  implements RealmObjectProxy {

  // Expected schema of the RealmEmailDefaultMessage table
  public static final OsObjectSchemaInfo w;

  static {
    // The count 7 matches the seven b calls below and the seven keys in a_2, so all three must
    // change together when a property is added.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmEmailDefaultMessage", false, 7, 0);
    // id is the only property whose first flag is true, and it is the column that c(), e() and f()
    // search to find an existing row.
    builder.b("", "id", RealmFieldType.STRING, true, false, true);
    builder.b("", "sync", RealmFieldType.INTEGER, false, false, true);
    builder.b("", "creationDate", RealmFieldType.DATE, false, false, true);
    builder.b("", "updateDate", RealmFieldType.DATE, false, false, true);
    builder.b("", "messageType", RealmFieldType.STRING, false, false, true);
    builder.b("", "locale", RealmFieldType.STRING, false, false, true);
    builder.b("", "message", RealmFieldType.STRING, false, false, true);
    // w is built once, when the class loads, and is shared by all instances.
    w = builder.c();
  }

  // Column keys of this object's table
  public a_2 u;
  // State of this managed object (realm, row, construction flags)
  public ProxyState<RealmEmailDefaultMessage> v;

  /**
   * Holds one column key per property, resolved by name in the constructor: e through k are id,
   * sync, creationDate, updateDate, messageType, locale and message, in that order, and every
   * accessor picks its column only through these fields.
   */
  public static final class a_2 extends io.realm.internal.ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;

    public a_2(OsSchemaInfo schemaInfo) {
      // 7 is the number of keys this class stores.
      super(7, true);
      // The keys come from the schemaInfo passed in, looked up under the table name, not from the
      // static w.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmEmailDefaultMessage");
      this.e = a("id", "id", objectSchemaInfo);
      this.f = a("sync", "sync", objectSchemaInfo);
      this.g = a("creationDate", "creationDate", objectSchemaInfo);
      this.h = a("updateDate", "updateDate", objectSchemaInfo);
      this.i = a("messageType", "messageType", objectSchemaInfo);
      this.j = a("locale", "locale", objectSchemaInfo);
      this.k = a("message", "message", objectSchemaInfo);
    }

    @Override
    public final void b(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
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

  /**
   * v has no field initializer, so a value assigned to it while the superclass constructor runs is
   * still there here; this line needs v already set.
   */
  public u1_2() {
    v.c();
  }

  // Binds this proxy to the object context prepared by the realm
  @Override
  public void a() {
    // Returning once v exists means repeated calls keep the first binding.
    if (v != null) {
      return;
    }
    // The context must be filled before a proxy is constructed; c() does this right before each
    // new u1_2().
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
    this.u = (a_2) context.c;
    v = new ProxyState<RealmEmailDefaultMessage>(this);
    // v.e gets the realm, v.c the row, v.f the context's d flag (always false when set by c()) and
    // v.g the excluded field list (empty in c()).
    v.e = context.a;
    v.c = context.b;
    v.f = context.d;
    v.g = context.e;
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$id() {
    // Each getter first calls d() on the realm in v.e, then reads from the row in v.c the column
    // whose key u holds for that property.
    v.e.d();
    return (java.lang.String) v.c.z(u.e);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$id(String value) {
    // Outside the v.b state any change to id throws; inside it the call does nothing, so this
    // setter never writes id and the value is only set when the row is created.
    if (!v.b) {
      // Primary Key
      throw n0_2.a(v.e, "Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @SuppressWarnings("cast")
  @Override
  public int realmGet$sync() {
    v.e.d();
    // The value read from the row is cast to int before it is returned.
    return (int) v.c.l(u.f);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$sync(int value) {
    // While v.b is set, the write is skipped unless v.f is set, and c() always leaves v.f false;
    // otherwise the write goes through the row's table, addressed by the row key from H().
    if (v.b) {
      if (!v.f) {
        return;
      }
      final io.realm.internal.Row row = v.c;
      row.f().u(u.f, row.H(), value, true);
    } else {
      v.e.d();
      v.c.o(u.f, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public java.util.Date realmGet$creationDate() {
    v.e.d();
    return (java.util.Date) v.c.p(u.g);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$creationDate(java.util.Date value) {
    if (v.b) {
      if (!v.f) {
        return;
      }
      final io.realm.internal.Row row = v.c;
      // Both branches reject null before writing, so a rejected call leaves the row unchanged.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
      }
      row.f().r(u.g, row.H(), value, true);
    } else {
      v.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
      }
      v.c.C(u.g, (java.util.Date) value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public java.util.Date realmGet$updateDate() {
    v.e.d();
    return (java.util.Date) v.c.p(u.h);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$updateDate(java.util.Date value) {
    if (v.b) {
      if (!v.f) {
        return;
      }
      final io.realm.internal.Row row = v.c;
      // Same null rule as creationDate, checked before either kind of write.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
      }
      row.f().r(u.h, row.H(), value, true);
    } else {
      v.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
      }
      v.c.C(u.h, (java.util.Date) value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$messageType() {
    v.e.d();
    return (java.lang.String) v.c.z(u.i);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$messageType(String value) {
    if (v.b) {
      if (!v.f) {
        return;
      }
      final io.realm.internal.Row row = v.c;
      // String fields follow the same pattern, using w on the table and e on the row.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'messageType' to null.");
      }
      row.f().w(u.i, row.H(), value, true);
    } else {
      v.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'messageType' to null.");
      }
      v.c.e(u.i, (java.lang.String) value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$locale() {
    v.e.d();
    return (java.lang.String) v.c.z(u.j);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$locale(String value) {
    if (v.b) {
      if (!v.f) {
        return;
      }
      final io.realm.internal.Row row = v.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'locale' to null.");
      }
      row.f().w(u.j, row.H(), value, true);
    } else {
      v.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'locale' to null.");
      }
      v.c.e(u.j, (java.lang.String) value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$message() {
    v.e.d();
    return (java.lang.String) v.c.z(u.k);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$message(String value) {
    if (v.b) {
      if (!v.f) {
        return;
      }
      final io.realm.internal.Row row = v.c;
      // message is non-nullable like the other strings, so null throws in both branches.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
      }
      row.f().w(u.k, row.H(), value, true);
    } else {
      v.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
      }
      v.c.e(u.k, (java.lang.String) value);
    }
  }

  // Creates an unmanaged copy of the object, reusing copies already made at a lower depth
  public static RealmEmailDefaultMessage d(RealmEmailDefaultMessage realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // A depth past maxDepth ends the copy; with maxDepth 0, a call at depth 0 copies the object
    // and a call at depth 1 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    final RealmEmailDefaultMessage unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new RealmEmailDefaultMessage();
      // The entry is stored before the fields are copied, so later lookups of the same source
      // reuse this copy.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // For a copy cached at depth 2, a visit at depth 3 returns it unchanged, while a visit at
      // depth 1 copies the fields again and lowers the stored depth to 1.
      if (currentDepth >= cachedObject.a) {
        return (RealmEmailDefaultMessage) cachedObject.b;
      }
      unmanagedObject = (RealmEmailDefaultMessage) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    // unmanagedObject is a plain model instance and not a proxy, so these are the superclass
    // setters.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
    unmanagedObject.realmSet$creationDate(realmObject.realmGet$creationDate());
    unmanagedObject.realmSet$updateDate(realmObject.realmGet$updateDate());
    unmanagedObject.realmSet$messageType(realmObject.realmGet$messageType());
    unmanagedObject.realmSet$locale(realmObject.realmGet$locale());
    unmanagedObject.realmSet$message(realmObject.realmGet$message());
    return unmanagedObject;
  }

  // Copies the object into the realm, or updates the row with the same id when update is set
  public static RealmEmailDefaultMessage c(Realm realm, a_2 columnInfo, RealmEmailDefaultMessage object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A live proxy whose realm shares w.c with this realm is returned unchanged; frozen objects
    // skip this check and are copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().e != null) {
        final BaseRealm otherRealm = proxy.b().e;
        // The realms' v values are compared by reference, and a mismatch throws before anything is
        // written.
        if (otherRealm.v != realm.v) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.w.c.equals(realm.w.c)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
    RealmObjectProxy cachedObject = cache.get(object);
    // An object already copied in this call returns the same proxy.
    if (cachedObject != null) {
      return (RealmEmailDefaultMessage) cachedObject;
    }
    RealmEmailDefaultMessage realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.E.j(RealmEmailDefaultMessage.class);
      // Searches the id column for the object's id; -1 means there is no such row, so the call
      // falls through to creating one.
      long rowIndex = table.b(columnInfo.e, object.realmGet$id());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          UncheckedRow row = table.l(rowIndex);
          final List<String> excludeFields = Collections.<String> emptyList();
          // The context is filled right before new u1_2() because a() reads these fields from
          // BaseRealm.D.get().
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = excludeFields;
          realmObject = new u1_2();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Called in finally, so it runs even when building the proxy throws.
          objectContext.a();
        }
      }
    }
    // With a matching row, all seven fields, id included, go into the builder and are applied by
    // B(); the proxy made above is the one returned.
    if (canUpdate) {
      Table table = realm.E.j(RealmEmailDefaultMessage.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.r(columnInfo.e, object.realmGet$id());
      builder.h(columnInfo.f, object.realmGet$sync());
      builder.b(columnInfo.g, object.realmGet$creationDate());
      builder.b(columnInfo.h, object.realmGet$updateDate());
      builder.r(columnInfo.i, object.realmGet$messageType());
      builder.r(columnInfo.j, object.realmGet$locale());
      builder.r(columnInfo.k, object.realmGet$message());

      builder.B();
    } else {
      final RealmObjectProxy cachedRealmObject = cache.get(object);
      if (cachedRealmObject != null) {
        realmObject = (RealmEmailDefaultMessage) cachedRealmObject;
      } else {
        Table table = realm.E.j(RealmEmailDefaultMessage.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.r(columnInfo.e, object.realmGet$id());
        builder.h(columnInfo.f, object.realmGet$sync());
        builder.b(columnInfo.g, object.realmGet$creationDate());
        builder.b(columnInfo.h, object.realmGet$updateDate());
        builder.r(columnInfo.i, object.realmGet$messageType());
        builder.r(columnInfo.j, object.realmGet$locale());
        builder.r(columnInfo.k, object.realmGet$message());

        // Create the underlying object and cache it
        UncheckedRow row = builder.t();
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        RealmSchema schema = realm.E;
        schema.a();
        io.realm.internal.ColumnInfo columnInfo1 = schema.f.a(RealmEmailDefaultMessage.class);
        final List<String> excludeFields = Collections.<String> emptyList();
        context.a = realm;
        context.b = row;
        context.c = columnInfo1;
        context.d = false;
        context.e = excludeFields;
        realmObject = new u1_2();
        context.a();

        // Caching by the source object makes a later copy of it in the same call return this
        // proxy.
        cache.put(object, (RealmObjectProxy) realmObject);
      }
    }
    return realmObject;
  }

  // Writes the object into its row, creating the row for its id if missing; returns the row key
  public static long e(Realm realm, RealmEmailDefaultMessage object, Map<RealmModel, Long> cache) {
    // A live proxy already stored under this realm's w.c is not rewritten; only its row key is
    // returned.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().e != null && proxy.b().e.w.c.equals(realm.w.c)) {
        return proxy.b().c.H();
      }
    }
    Table table = realm.E.j(RealmEmailDefaultMessage.class);
    long tableNativePtr = table.u;
    RealmSchema schema = realm.E;
    schema.a();
    a_2 columnInfo = (a_2) schema.f.a(RealmEmailDefaultMessage.class);
    long pkColumnIndex = columnInfo.e;
    String primaryKeyValue = object.realmGet$id();
    long rowIndex = -1L;
    // A null id skips the search and goes straight to creating a row with a null key.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    // The object is mapped to its row key before any field is written.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sync(), false);
    java.util.Date realmGet$creationDate = object.realmGet$creationDate();
    // Dates are stored as the millisecond count from getTime(); a null value is written as null
    // rather than rejected as the proxy setters do.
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
    String realmGet$messageType = object.realmGet$messageType();
    if (realmGet$messageType != null) {
      // Strings are written as given, and null strings become null cells.
      Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$messageType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
    }
    String realmGet$locale = object.realmGet$locale();
    if (realmGet$locale != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$locale, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
    }
    String realmGet$message = object.realmGet$message();
    if (realmGet$message != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$message, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
    }
    return rowIndex;
  }

  // Same as e for every object of the iterator not yet in the cache
  public static void f(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    // The table, its native pointer and the column keys are resolved once and reused for every
    // object in the loop.
    Table table = realm.E.j(RealmEmailDefaultMessage.class);
    long tableNativePtr = table.u;
    RealmSchema schema = realm.E;
    schema.a();
    a_2 columnInfo = (a_2) schema.f.a(RealmEmailDefaultMessage.class);
    long pkColumnIndex = columnInfo.e;
    RealmEmailDefaultMessage object = null;
    while (objects.hasNext()) {
      object = (RealmEmailDefaultMessage) objects.next();
      // Objects already in the cache, including repeats later in the same iterator, are skipped,
      // so each is written at most once per cache.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        // Proxies stored under this realm's w.c only record their existing row key and are not
        // rewritten.
        if (proxy.b().e != null && proxy.b().e.w.c.equals(realm.w.c)) {
          cache.put(object, proxy.b().c.H());
          continue;
        }
      }
      // From here each object goes through the same find-or-create step and field writes as in
      // e().
      String primaryKeyValue = object.realmGet$id();
      long rowIndex = -1L;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sync(), false);
      java.util.Date realmGet$creationDate = object.realmGet$creationDate();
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
      String realmGet$messageType = object.realmGet$messageType();
      if (realmGet$messageType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$messageType, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
      }
      String realmGet$locale = object.realmGet$locale();
      if (realmGet$locale != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$locale, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
      }
      String realmGet$message = object.realmGet$message();
      if (realmGet$message != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$message, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
      }
    }
  }

  @Override
  public ProxyState<?> b() {
    return v;
  }

  @Override
  public boolean equals(Object o) {
    // Two proxies are equal only when they share the class, the realm's w.c, the D() result, the
    // version ID from y, the table name and the row key.
    if (this == o) return true;
    if (o == null || u1_2.class != o.getClass()) return false;

    u1_2 aRealmEmailDefaultMessage = (u1_2)o;

    BaseRealm realm = v.e;
    BaseRealm otherRealm = aRealmEmailDefaultMessage.v.e;
    String path = realm.w.c;
    String otherPath = otherRealm.w.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.D() != otherRealm.D())
      return false;
    // The same row seen through realms at different versions is therefore not equal.
    if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
      return false;
    }

    String tableName = v.c.f().j();
    String otherTableName = aRealmEmailDefaultMessage.v.c.f().j();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The row key is compared last, after the cheaper realm and table checks.
    if (v.c.H() != aRealmEmailDefaultMessage.v.c.H()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the same w.c, table name and row key that equals compares, leaving out D() and the
    // version, so equal proxies always get equal hashes.
    String realmName = v.e.w.c;
    String tableName = v.c.f().j();
    long rowIndex = v.c.H();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits by XOR of its halves: key 5 gives 5, and key 0x100000002
    // gives 2 ^ 1 = 3.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @SuppressWarnings("ArrayToString")
  @Override
  public String toString() {
    // An object that fails isValid yields fixed text without calling any getter.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // For id "a" and sync 3 the output starts "RealmEmailDefaultMessage = proxy[{id:a},{sync:3},"
    // and lists every field in schema order before the closing bracket.
    StringBuilder stringBuilder = new StringBuilder("RealmEmailDefaultMessage = proxy[");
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
    stringBuilder.append("{messageType:");
    stringBuilder.append(realmGet$messageType());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{locale:");
    stringBuilder.append(realmGet$locale());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{message:");
    stringBuilder.append(realmGet$message());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

}

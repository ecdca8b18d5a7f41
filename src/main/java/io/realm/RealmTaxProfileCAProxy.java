/*
 * Maps the RealmTaxProfileCA model onto a Realm table of twelve columns: a string id used as
 * primary key, an int sync value, five strings and five booleans. RealmTaxProfileCAColumnInfo
 * resolves each field name to a column index once, and the proxy's accessors use those indexes to
 * read and write the row held in proxyState. The static methods move unmanaged objects into a
 * Realm: copyOrUpdate chooses between copy, which builds a new row, and update, which rewrites a
 * row found by id. insert and insertOrUpdate write columns directly through Table's native setters
 * and record row indexes in a caller-supplied cache. toString, hashCode and equals derive their
 * results from the proxy's realm path, table name and row index.
 */
package io.realm;

import com.zenvonor.accounting.taxes.entities.RealmTaxProfileCA;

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

/**
 * Overrides the realmGet$ and realmSet$ accessors of all twelve fields so that values come from
 * and go to proxyState's row rather than the superclass fields.
 */
public class RealmTaxProfileCAProxy extends com.zenvonor.accounting.taxes.entities.RealmTaxProfileCA
    implements RealmObjectProxy {

  /**
   * Built once when the class loads, by createExpectedObjectSchemaInfo, and shared by every
   * instance.
   */
  public static final io.realm.internal.OsObjectSchemaInfo expectedObjectSchemaInfo
      = createExpectedObjectSchemaInfo();

  /**
   * Holds one column index per model field, looked up by name when the schema is read, so the
   * accessors never search for columns by name.
   */
  public static final class RealmTaxProfileCAColumnInfo extends ColumnInfo {
    public long idIndex;
    public long syncIndex;
    public long federalTaxNumberIndex;
    public long pstBcNumberIndex;
    public long pstMbNumberIndex;
    public long pstSkNumberIndex;
    public long qstNumberIndex;
    public long collectFederalTaxIndex;
    public long collectBCTaxIndex;
    public long collectMBTaxIndex;
    public long collectSKTaxIndex;
    public long collectQCTaxIndex;

    /**
     * Resolves each of the twelve field names against the "RealmTaxProfileCA" object schema and
     * stores the returned index in the matching field.
     */
    public RealmTaxProfileCAColumnInfo(OsSchemaInfo schemaInfo) {
      // The count of 12 equals the number of addColumnDetails calls below, so a field added to the
      // model needs both this number and a new call.
      super(12, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmTaxProfileCA");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.syncIndex = addColumnDetails("sync", "sync", objectSchemaInfo);
      this.federalTaxNumberIndex = addColumnDetails("federalTaxNumber", "federalTaxNumber", objectSchemaInfo);
      this.pstBcNumberIndex = addColumnDetails("pstBcNumber", "pstBcNumber", objectSchemaInfo);
      this.pstMbNumberIndex = addColumnDetails("pstMbNumber", "pstMbNumber", objectSchemaInfo);
      this.pstSkNumberIndex = addColumnDetails("pstSkNumber", "pstSkNumber", objectSchemaInfo);
      this.qstNumberIndex = addColumnDetails("qstNumber", "qstNumber", objectSchemaInfo);
      this.collectFederalTaxIndex = addColumnDetails("collectFederalTax", "collectFederalTax", objectSchemaInfo);
      this.collectBCTaxIndex = addColumnDetails("collectBCTax", "collectBCTax", objectSchemaInfo);
      this.collectMBTaxIndex = addColumnDetails("collectMBTax", "collectMBTax", objectSchemaInfo);
      this.collectSKTaxIndex = addColumnDetails("collectSKTax", "collectSKTax", objectSchemaInfo);
      this.collectQCTaxIndex = addColumnDetails("collectQCTax", "collectQCTax", objectSchemaInfo);
    }

    /**
     * Copies all twelve indexes from src to dst; both casts throw ClassCastException if either
     * argument is a different ColumnInfo subclass.
     */
    @Override
    public final void b(ColumnInfo src, ColumnInfo dst) {
      final RealmTaxProfileCAColumnInfo srcInfo = (RealmTaxProfileCAColumnInfo) src;
      final RealmTaxProfileCAColumnInfo dstInfo = (RealmTaxProfileCAColumnInfo) dst;
      dstInfo.idIndex = srcInfo.idIndex;
      dstInfo.syncIndex = srcInfo.syncIndex;
      dstInfo.federalTaxNumberIndex = srcInfo.federalTaxNumberIndex;
      dstInfo.pstBcNumberIndex = srcInfo.pstBcNumberIndex;
      dstInfo.pstMbNumberIndex = srcInfo.pstMbNumberIndex;
      dstInfo.pstSkNumberIndex = srcInfo.pstSkNumberIndex;
      dstInfo.qstNumberIndex = srcInfo.qstNumberIndex;
      dstInfo.collectFederalTaxIndex = srcInfo.collectFederalTaxIndex;
      dstInfo.collectBCTaxIndex = srcInfo.collectBCTaxIndex;
      dstInfo.collectMBTaxIndex = srcInfo.collectMBTaxIndex;
      dstInfo.collectSKTaxIndex = srcInfo.collectSKTaxIndex;
      dstInfo.collectQCTaxIndex = srcInfo.collectQCTaxIndex;
    }
  }

  /**
   * Assigned only in a(), from the context's c field, and read by every accessor to pick its
   * column.
   */
  public RealmTaxProfileCAColumnInfo columnInfo;
  /**
   * Stays null until a() runs; every accessor dereferences it, so none may be called before a().
   */
  public ProxyState<com.zenvonor.accounting.taxes.entities.RealmTaxProfileCA> proxyState;

  public RealmTaxProfileCAProxy() {
    proxyState.c();
  }

  /**
   * Initializes the proxy at most once: a non-null proxyState means a() has already run, and a
   * second call returns without touching the existing state.
   */
  @Override
  public void a() {
    if (proxyState != null) {
      return;
    }
    // Reads the per-thread context that copyOrUpdate and copy fill in just before they construct a
    // proxy, so the context fields must be set first or the proxy gets stale values.
    final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
    this.columnInfo = (RealmTaxProfileCAColumnInfo) context.c;

    // The context's a, b, d and e fields are copied into the new ProxyState's e, c, f and g
    // fields, in that pairing.
    proxyState = new ProxyState<com.zenvonor.accounting.taxes.entities.RealmTaxProfileCA>(this);
    proxyState.e = context.a;
    proxyState.c = context.b;
    proxyState.f = context.d;
    proxyState.g = context.e;
  }

  @Override
  public ProxyState<?> b() {
    return proxyState;
  }

  /**
   * Each getter calls proxyState.e.d() before reading, then reads the value at the column's index
   * from proxyState.c.
   */
  @Override
  public String realmGet$id() {
    proxyState.e.d();
    return proxyState.c.z(columnInfo.idIndex);
  }

  /**
   * Any call with proxyState.b false throws, whatever the value; with proxyState.b true the call
   * returns without a write, so the id set at creation is the only one the row keeps.
   */
  @Override
  public void realmSet$id(String value) {
    // While the object is under construction the value is ignored.
    if (!proxyState.b) {
      throw RealmExceptions.create(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
    }
  }

  /**
   * The row read is narrowed to int with a cast, matching the int field type.
   */
  @Override
  public int realmGet$sync() {
    proxyState.e.d();
    return (int) proxyState.c.l(columnInfo.syncIndex);
  }

  /**
   * Two paths, used by every setter here: with proxyState.b true the write goes through the row's
   * table with row.H() as the row index, or is skipped when proxyState.f is false; otherwise
   * proxyState.e.d() runs first and the value is written through proxyState.c.
   */
  @Override
  public void realmSet$sync(int value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      // The trailing true is passed to the table write on this path only; the direct row write
      // below takes no such flag.
      row.f().u(columnInfo.syncIndex, row.H(), value, true);
    } else {
      proxyState.e.d();
      proxyState.c.o(columnInfo.syncIndex, value);
    }
  }

  @Override
  public String realmGet$federalTaxNumber() {
    proxyState.e.d();
    return proxyState.c.z(columnInfo.federalTaxNumberIndex);
  }

  /**
   * Same two-path pattern as sync, with a null check added because the column is declared
   * non-nullable.
   */
  @Override
  public void realmSet$federalTaxNumber(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      // The null check comes after the proxyState.f test, so a null value is silently dropped, not
      // rejected, when proxyState.b is true and proxyState.f is false.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'federalTaxNumber' to null.");
      }
      row.f().w(columnInfo.federalTaxNumberIndex, row.H(), value, true);
    } else {
      proxyState.e.d();
      // On this path proxyState.e.d() runs before the null check, so its effects happen even when
      // the call then throws.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'federalTaxNumber' to null.");
      }
      proxyState.c.e(columnInfo.federalTaxNumberIndex, value);
    }
  }

  @Override
  public String realmGet$pstBcNumber() {
    proxyState.e.d();
    return proxyState.c.z(columnInfo.pstBcNumberIndex);
  }

  /**
   * Identical to realmSet$federalTaxNumber except for the column index and the field named in the
   * exception message.
   */
  @Override
  public void realmSet$pstBcNumber(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'pstBcNumber' to null.");
      }
      row.f().w(columnInfo.pstBcNumberIndex, row.H(), value, true);
    } else {
      proxyState.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'pstBcNumber' to null.");
      }
      proxyState.c.e(columnInfo.pstBcNumberIndex, value);
    }
  }

  @Override
  public String realmGet$pstMbNumber() {
    proxyState.e.d();
    return proxyState.c.z(columnInfo.pstMbNumberIndex);
  }

  /**
   * Same pattern again; a null value throws IllegalArgumentException on either path unless the
   * write is skipped first.
   */
  @Override
  public void realmSet$pstMbNumber(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'pstMbNumber' to null.");
      }
      row.f().w(columnInfo.pstMbNumberIndex, row.H(), value, true);
    } else {
      proxyState.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'pstMbNumber' to null.");
      }
      proxyState.c.e(columnInfo.pstMbNumberIndex, value);
    }
  }

  @Override
  public String realmGet$pstSkNumber() {
    proxyState.e.d();
    return proxyState.c.z(columnInfo.pstSkNumberIndex);
  }

  /**
   * Same pattern; only the column index and the message differ.
   */
  @Override
  public void realmSet$pstSkNumber(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'pstSkNumber' to null.");
      }
      row.f().w(columnInfo.pstSkNumberIndex, row.H(), value, true);
    } else {
      proxyState.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'pstSkNumber' to null.");
      }
      proxyState.c.e(columnInfo.pstSkNumberIndex, value);
    }
  }

  @Override
  public String realmGet$qstNumber() {
    proxyState.e.d();
    return proxyState.c.z(columnInfo.qstNumberIndex);
  }

  /**
   * Same pattern as the other non-nullable string setters.
   */
  @Override
  public void realmSet$qstNumber(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'qstNumber' to null.");
      }
      row.f().w(columnInfo.qstNumberIndex, row.H(), value, true);
    } else {
      proxyState.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'qstNumber' to null.");
      }
      proxyState.c.e(columnInfo.qstNumberIndex, value);
    }
  }

  /**
   * Boolean getters follow the same check-then-read order as the string getters.
   */
  @Override
  public boolean realmGet$collectFederalTax() {
    proxyState.e.d();
    return proxyState.c.k(columnInfo.collectFederalTaxIndex);
  }

  /**
   * No null check is needed because the parameter is a primitive boolean; the two write paths
   * otherwise match the string setters.
   */
  @Override
  public void realmSet$collectFederalTax(boolean value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      row.f().q(columnInfo.collectFederalTaxIndex, row.H(), value, true);
    } else {
      proxyState.e.d();
      proxyState.c.g(columnInfo.collectFederalTaxIndex, value);
    }
  }

  @Override
  public boolean realmGet$collectBCTax() {
    proxyState.e.d();
    return proxyState.c.k(columnInfo.collectBCTaxIndex);
  }

  /**
   * Same boolean pattern for the collectBCTax column.
   */
  @Override
  public void realmSet$collectBCTax(boolean value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      row.f().q(columnInfo.collectBCTaxIndex, row.H(), value, true);
    } else {
      proxyState.e.d();
      proxyState.c.g(columnInfo.collectBCTaxIndex, value);
    }
  }

  @Override
  public boolean realmGet$collectMBTax() {
    proxyState.e.d();
    return proxyState.c.k(columnInfo.collectMBTaxIndex);
  }

  /**
   * Same boolean pattern for the collectMBTax column.
   */
  @Override
  public void realmSet$collectMBTax(boolean value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      row.f().q(columnInfo.collectMBTaxIndex, row.H(), value, true);
    } else {
      proxyState.e.d();
      proxyState.c.g(columnInfo.collectMBTaxIndex, value);
    }
  }

  @Override
  public boolean realmGet$collectSKTax() {
    proxyState.e.d();
    return proxyState.c.k(columnInfo.collectSKTaxIndex);
  }

  /**
   * Same boolean pattern for the collectSKTax column.
   */
  @Override
  public void realmSet$collectSKTax(boolean value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      row.f().q(columnInfo.collectSKTaxIndex, row.H(), value, true);
    } else {
      proxyState.e.d();
      proxyState.c.g(columnInfo.collectSKTaxIndex, value);
    }
  }

  @Override
  public boolean realmGet$collectQCTax() {
    proxyState.e.d();
    return proxyState.c.k(columnInfo.collectQCTaxIndex);
  }

  /**
   * Same boolean pattern for the collectQCTax column.
   */
  @Override
  public void realmSet$collectQCTax(boolean value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      row.f().q(columnInfo.collectQCTaxIndex, row.H(), value, true);
    } else {
      proxyState.e.d();
      proxyState.c.g(columnInfo.collectQCTaxIndex, value);
    }
  }

  /**
   * Declares the twelve properties in the order their indexes are read by the column info, with id
   * as STRING, sync as INTEGER, five STRING and five BOOLEAN columns.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 12 here must equal the number of builder.b calls that follow.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmTaxProfileCA", false, 12, 0);
    // Only the id property has true as its first boolean argument; the other eleven pass false
    // there.
    builder.b("", "id", RealmFieldType.STRING, true, false, true);
    builder.b("", "sync", RealmFieldType.INTEGER, false, false, true);
    builder.b("", "federalTaxNumber", RealmFieldType.STRING, false, false, true);
    builder.b("", "pstBcNumber", RealmFieldType.STRING, false, false, true);
    builder.b("", "pstMbNumber", RealmFieldType.STRING, false, false, true);
    builder.b("", "pstSkNumber", RealmFieldType.STRING, false, false, true);
    builder.b("", "qstNumber", RealmFieldType.STRING, false, false, true);
    builder.b("", "collectFederalTax", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "collectBCTax", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "collectMBTax", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "collectSKTax", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "collectQCTax", RealmFieldType.BOOLEAN, false, false, true);
    return builder.c();
  }

  /**
   * Returns the object itself when it is already managed by a Realm with the same path, a cached
   * proxy when the object was handled earlier in this call tree, otherwise a proxy for an updated
   * or newly created row.
   */
  public static RealmTaxProfileCA copyOrUpdate(Realm realm,
      RealmTaxProfileCAColumnInfo columnInfo, RealmTaxProfileCA object, boolean update,
      Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Frozen objects skip this shortcut, so they are always copied, even when they come from a
    // Realm with the same path.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().e != null) {
        final BaseRealm otherRealm = proxy.b().e;
        // Objects whose realm's v differs from this realm's v are rejected with
        // IllegalArgumentException before any write.
        if (otherRealm.v != realm.v) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Matching paths mean the object is already stored here, so it is returned unchanged and
        // nothing is written.
        if (otherRealm.w.c.equals(realm.w.c)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    // The cache lets one source object map to one proxy, so an object reached twice in the same
    // operation is not copied twice.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmTaxProfileCA) cachedRealmObject;
    }

    RealmTaxProfileCA realmObject = null;
    // canUpdate starts as the caller's flag and turns false when no row has the object's id, so
    // update becomes an insert.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.E.j(RealmTaxProfileCA.class);
      long pkColumnIndex = columnInfo.idIndex;
      // Looks up the row whose id column equals the object's id; Table.NO_MATCH means none exists.
      long rowIndex = table.b(pkColumnIndex, object.realmGet$id());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          UncheckedRow row = table.l(rowIndex);
          List<String> excludeFields = Collections.<String> emptyList();
          // These five context fields are what the proxy's a() copies into its state, so they must
          // be set before the proxy is constructed.
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = excludeFields;
          realmObject = new RealmTaxProfileCAProxy();
          // Cached before update runs, so the source object already maps to this proxy while its
          // fields are written.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Runs in finally so objectContext.a() is called even when row lookup or proxy
          // construction throws.
          objectContext.a();
        }
      }
    }

    // update keeps the existing row and proxy; copy creates a new row and proxy. For example,
    // update true with an id already present goes to update, and update true with a new id goes to
    // copy.
    if (canUpdate) {
      return update(realm, columnInfo, realmObject, object, cache, flags);
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Builds a new row from every field of newObject and returns a proxy bound to it, recording the
   * pair in the cache.
   */
  private static RealmTaxProfileCA copy(Realm realm, RealmTaxProfileCAColumnInfo columnInfo,
      RealmTaxProfileCA newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Checked again here because copy can be reached with an object that an earlier call has
    // already cached.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RealmTaxProfileCA) cachedRealmObject;
    }

    Table table = realm.E.j(RealmTaxProfileCA.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.r(columnInfo.idIndex, newObject.realmGet$id());
    builder.h(columnInfo.syncIndex, newObject.realmGet$sync());
    builder.r(columnInfo.federalTaxNumberIndex, newObject.realmGet$federalTaxNumber());
    builder.r(columnInfo.pstBcNumberIndex, newObject.realmGet$pstBcNumber());
    builder.r(columnInfo.pstMbNumberIndex, newObject.realmGet$pstMbNumber());
    builder.r(columnInfo.pstSkNumberIndex, newObject.realmGet$pstSkNumber());
    builder.r(columnInfo.qstNumberIndex, newObject.realmGet$qstNumber());
    builder.a(columnInfo.collectFederalTaxIndex, newObject.realmGet$collectFederalTax());
    builder.a(columnInfo.collectBCTaxIndex, newObject.realmGet$collectBCTax());
    builder.a(columnInfo.collectMBTaxIndex, newObject.realmGet$collectMBTax());
    builder.a(columnInfo.collectSKTaxIndex, newObject.realmGet$collectSKTax());
    builder.a(columnInfo.collectQCTaxIndex, newObject.realmGet$collectQCTax());

    // builder.t() returns the row created from the values queued above; the proxy below is bound
    // to that row.
    UncheckedRow row = builder.t();
    BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    RealmSchema schema = realm.E;
    // schema.a() runs before schema.f is read to get this class's column info.
    schema.a();
    ColumnInfo columnInfo1 = schema.f.a(RealmTaxProfileCA.class);
    List<String> excludeFields = Collections.<String> emptyList();
    objectContext.a = realm;
    objectContext.b = row;
    // The column info passed to the proxy comes from the schema rather than the columnInfo
    // argument.
    objectContext.c = columnInfo1;
    objectContext.d = false;
    objectContext.e = excludeFields;
    RealmTaxProfileCA realmObject = new RealmTaxProfileCAProxy();
    // Unlike copyOrUpdate, objectContext.a() is not in a finally block here, so it is skipped if
    // the proxy constructor throws.
    objectContext.a();
    cache.put(newObject, (RealmObjectProxy) realmObject);
    return realmObject;
  }

  /**
   * Overwrites every column of the existing row with newObject's values and returns the proxy that
   * copyOrUpdate already created for that row.
   */
  private static RealmTaxProfileCA update(Realm realm, RealmTaxProfileCAColumnInfo columnInfo,
      RealmTaxProfileCA realmObject, RealmTaxProfileCA newObject, Map<RealmModel,
      RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.E.j(RealmTaxProfileCA.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // The id is written as well; it matches the row's id because copyOrUpdate found this row by
    // newObject's id.
    builder.r(columnInfo.idIndex, newObject.realmGet$id());
    builder.h(columnInfo.syncIndex, newObject.realmGet$sync());
    builder.r(columnInfo.federalTaxNumberIndex, newObject.realmGet$federalTaxNumber());
    builder.r(columnInfo.pstBcNumberIndex, newObject.realmGet$pstBcNumber());
    builder.r(columnInfo.pstMbNumberIndex, newObject.realmGet$pstMbNumber());
    builder.r(columnInfo.pstSkNumberIndex, newObject.realmGet$pstSkNumber());
    builder.r(columnInfo.qstNumberIndex, newObject.realmGet$qstNumber());
    builder.a(columnInfo.collectFederalTaxIndex, newObject.realmGet$collectFederalTax());
    builder.a(columnInfo.collectBCTaxIndex, newObject.realmGet$collectBCTax());
    builder.a(columnInfo.collectMBTaxIndex, newObject.realmGet$collectMBTax());
    builder.a(columnInfo.collectSKTaxIndex, newObject.realmGet$collectSKTax());
    builder.a(columnInfo.collectQCTaxIndex, newObject.realmGet$collectQCTax());
    // builder.B() writes the queued values; nothing changes in the row before it.
    builder.B();
    return realmObject;
  }

  /**
   * Writes one object straight through the native table calls without creating a proxy, and
   * returns the index of the row it used.
   */
  public static long insert(Realm realm, RealmTaxProfileCA object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // An unfrozen proxy already stored under the same realm path is not written again; its
      // current row index is returned.
      if (proxy.b().e != null && proxy.b().e.w.c.equals(realm.w.c)) {
        return proxy.b().c.H();
      }
    }
    Table table = realm.E.j(RealmTaxProfileCA.class);
    long tableNativePtr = table.u;
    RealmSchema schema = realm.E;
    schema.a();
    // Column indexes come from the schema's cached column info, not from a column info passed by
    // the caller.
    RealmTaxProfileCAColumnInfo columnInfo = (RealmTaxProfileCAColumnInfo) schema.f.a(RealmTaxProfileCA.class);
    long pkColumnIndex = columnInfo.idIndex;
    Object primaryKeyValue = object.realmGet$id();
    long rowIndex = Table.NO_MATCH;
    // A null id skips the search, so rowIndex stays NO_MATCH and a new row is created with a null
    // primary key value.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      // A row found by id is reused, so insert overwrites an existing object with the same id
      // rather than adding a second row.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    // The row index is cached before the columns are written, so the source object maps to its row
    // even before its fields are set.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
    String realmGet$federalTaxNumber = object.realmGet$federalTaxNumber();
    // Null strings are stored with nativeSetNull here, whereas the proxy setters throw
    // IllegalArgumentException for the same null value.
    if (realmGet$federalTaxNumber != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.federalTaxNumberIndex, rowIndex, realmGet$federalTaxNumber, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.federalTaxNumberIndex, rowIndex, false);
    }
    String realmGet$pstBcNumber = object.realmGet$pstBcNumber();
    if (realmGet$pstBcNumber != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.pstBcNumberIndex, rowIndex, realmGet$pstBcNumber, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.pstBcNumberIndex, rowIndex, false);
    }
    String realmGet$pstMbNumber = object.realmGet$pstMbNumber();
    if (realmGet$pstMbNumber != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.pstMbNumberIndex, rowIndex, realmGet$pstMbNumber, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.pstMbNumberIndex, rowIndex, false);
    }
    String realmGet$pstSkNumber = object.realmGet$pstSkNumber();
    if (realmGet$pstSkNumber != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.pstSkNumberIndex, rowIndex, realmGet$pstSkNumber, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.pstSkNumberIndex, rowIndex, false);
    }
    String realmGet$qstNumber = object.realmGet$qstNumber();
    if (realmGet$qstNumber != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.qstNumberIndex, rowIndex, realmGet$qstNumber, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.qstNumberIndex, rowIndex, false);
    }
    // The five booleans are primitives, so each is written directly with no null branch.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.collectFederalTaxIndex, rowIndex, object.realmGet$collectFederalTax(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.collectBCTaxIndex, rowIndex, object.realmGet$collectBCTax(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.collectMBTaxIndex, rowIndex, object.realmGet$collectMBTax(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.collectSKTaxIndex, rowIndex, object.realmGet$collectSKTax(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.collectQCTaxIndex, rowIndex, object.realmGet$collectQCTax(), false);
    return rowIndex;
  }

  /**
   * Same find-or-create and column writes as insert, applied to each object from the iterator,
   * sharing one table pointer and one column info.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.E.j(RealmTaxProfileCA.class);
    long tableNativePtr = table.u;
    RealmSchema schema = realm.E;
    schema.a();
    RealmTaxProfileCAColumnInfo columnInfo = (RealmTaxProfileCAColumnInfo) schema.f.a(RealmTaxProfileCA.class);
    long pkColumnIndex = columnInfo.idIndex;
    RealmTaxProfileCA object = null;
    while (objects.hasNext()) {
      object = (RealmTaxProfileCA) objects.next();
      // Objects already in the cache are skipped, so an object that appears twice in the iterator
      // is written once.
      if (!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.b().e != null && proxy.b().e.w.c.equals(realm.w.c)) {
            // An unfrozen proxy from a Realm with the same path is only recorded with its existing
            // row index; its columns are left as they are.
            cache.put(object, proxy.b().c.H());
            continue;
          }
        }
        // For example, an object whose id matches row 7 gets rowIndex 7 and has all its columns
        // overwritten; an object with an unseen or null id gets a freshly created row.
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
        String realmGet$federalTaxNumber = object.realmGet$federalTaxNumber();
        if (realmGet$federalTaxNumber != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.federalTaxNumberIndex, rowIndex, realmGet$federalTaxNumber, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.federalTaxNumberIndex, rowIndex, false);
        }
        String realmGet$pstBcNumber = object.realmGet$pstBcNumber();
        if (realmGet$pstBcNumber != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.pstBcNumberIndex, rowIndex, realmGet$pstBcNumber, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.pstBcNumberIndex, rowIndex, false);
        }
        String realmGet$pstMbNumber = object.realmGet$pstMbNumber();
        if (realmGet$pstMbNumber != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.pstMbNumberIndex, rowIndex, realmGet$pstMbNumber, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.pstMbNumberIndex, rowIndex, false);
        }
        String realmGet$pstSkNumber = object.realmGet$pstSkNumber();
        if (realmGet$pstSkNumber != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.pstSkNumberIndex, rowIndex, realmGet$pstSkNumber, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.pstSkNumberIndex, rowIndex, false);
        }
        String realmGet$qstNumber = object.realmGet$qstNumber();
        if (realmGet$qstNumber != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.qstNumberIndex, rowIndex, realmGet$qstNumber, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.qstNumberIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.collectFederalTaxIndex, rowIndex, object.realmGet$collectFederalTax(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.collectBCTaxIndex, rowIndex, object.realmGet$collectBCTax(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.collectMBTaxIndex, rowIndex, object.realmGet$collectMBTax(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.collectSKTaxIndex, rowIndex, object.realmGet$collectSKTax(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.collectQCTaxIndex, rowIndex, object.realmGet$collectQCTax(), false);
      }
    }
  }

  /**
   * Builds text in the form RealmTaxProfileCA = proxy[{id:...},{sync:...},...] with the twelve
   * fields in schema order.
   */
  @Override
  public String toString() {
    // Returns early for invalid objects so that none of the getters below runs against them.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmTaxProfileCA = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sync:");
    stringBuilder.append(realmGet$sync());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{federalTaxNumber:");
    stringBuilder.append(realmGet$federalTaxNumber());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pstBcNumber:");
    stringBuilder.append(realmGet$pstBcNumber());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pstMbNumber:");
    stringBuilder.append(realmGet$pstMbNumber());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pstSkNumber:");
    stringBuilder.append(realmGet$pstSkNumber());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{qstNumber:");
    stringBuilder.append(realmGet$qstNumber());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{collectFederalTax:");
    stringBuilder.append(realmGet$collectFederalTax());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{collectBCTax:");
    stringBuilder.append(realmGet$collectBCTax());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{collectMBTax:");
    stringBuilder.append(realmGet$collectMBTax());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{collectSKTax:");
    stringBuilder.append(realmGet$collectSKTax());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{collectQCTax:");
    stringBuilder.append(realmGet$collectQCTax());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Combines realm path, table name and row index with the usual 17 and 31 scheme, so it agrees
   * with equals, which compares the same three values.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.e.w.c;
    String tableName = proxyState.c.f().j();
    long rowIndex = proxyState.c.H();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int: 5 gives 5, while 4294967297, whose high and low
    // halves are both 1, gives 1 XOR 1 in the low bits and casts to 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only when they share realm path, D() result, version ID, table name and
   * row index.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Uses an exact class match, so a subclass instance is never equal to this proxy even when it
    // points at the same row.
    if (o == null || RealmTaxProfileCAProxy.class != o.getClass()) return false;

    RealmTaxProfileCAProxy aRealmTaxProfileCA = (RealmTaxProfileCAProxy)o;

    BaseRealm realm = proxyState.e;
    BaseRealm otherRealm = aRealmTaxProfileCA.proxyState.e;
    String path = realm.w.c;
    String otherPath = otherRealm.w.c;
    // Null-tolerant comparison: two null paths count as equal, while one null and one non-null
    // path do not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.D() != otherRealm.D()) return false;
    // Proxies whose realms report different version IDs are unequal even when every other value
    // matches.
    if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
      return false;
    }

    String tableName = proxyState.c.f().j();
    String otherTableName = aRealmTaxProfileCA.proxyState.c.f().j();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The row index is compared last, after path, D(), version and table name have all matched.
    if (proxyState.c.H() != aRealmTaxProfileCA.proxyState.c.H()) return false;

    return true;
  }
}

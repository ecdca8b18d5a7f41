/*
 * Backs RealmPaymentLine with a stored row: its accessors read and write nine columns through the
 * ProxyState and column map that realm$injectObjectContext copies from the context object
 * BaseRealm.D.get() returns. The static schema and the a_2 index map name the same nine fields,
 * and the accessors find their column through columnInfo. copyOrUpdate turns a plain object into a
 * proxy by finding or creating the row keyed by id, setting the context's fields just before each
 * new k5_2(). createDetachedCopy goes the other way, into plain objects, and the two
 * insertOrUpdate methods write rows directly and return or record row indices. All of these copy
 * paths share a caller-supplied map, so an object reached twice maps to the same result.
 */
package io.realm;

import com.zenvonor.accounting.taxes.entities.RealmTaxRate;
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount;
import com.zenvonor.accounting.transactions.payment.entities.RealmPaymentLine;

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
 * Subclass of RealmPaymentLine whose getters and setters go to a row instead of the inherited
 * fields; columnInfo and proxyState stay null until realm$injectObjectContext runs.
 */
public class k5_2 extends RealmPaymentLine
    implements RealmObjectProxy {

  /**
   * Column indices for the nine RealmPaymentLine properties, one long per field, read by the
   * accessors and by both insert paths.
   */
  public static final class a_2 extends ColumnInfo {
    public long idIndex;
    public long syncIndex;
    public long displayAsIndex;
    public long detailsIndex;
    public long ledgerAccountIndex;
    public long taxRateIndex;
    public long totalAmountIndex;
    public long taxAmountIndex;
    public long netAmountIndex;

    public a_2(OsSchemaInfo schemaInfo) {
      // The 9 matches the nine index fields assigned below; each index is obtained by property
      // name from the RealmPaymentLine entry of schemaInfo, so a renamed property has to change
      // here and in the static schema together.
      super(9, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmPaymentLine");
      this.idIndex = a("id", "id", objectSchemaInfo);
      this.syncIndex = a("sync", "sync", objectSchemaInfo);
      this.displayAsIndex = a("displayAs", "displayAs", objectSchemaInfo);
      this.detailsIndex = a("details", "details", objectSchemaInfo);
      this.ledgerAccountIndex = a("ledgerAccount", "ledgerAccount", objectSchemaInfo);
      this.taxRateIndex = a("taxRate", "taxRate", objectSchemaInfo);
      this.totalAmountIndex = a("totalAmount", "totalAmount", objectSchemaInfo);
      this.taxAmountIndex = a("taxAmount", "taxAmount", objectSchemaInfo);
      this.netAmountIndex = a("netAmount", "netAmount", objectSchemaInfo);
    }

    @Override
    public final void b(ColumnInfo src, ColumnInfo dst) {
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.idIndex = srcInfo.idIndex;
      dstInfo.syncIndex = srcInfo.syncIndex;
      dstInfo.displayAsIndex = srcInfo.displayAsIndex;
      dstInfo.detailsIndex = srcInfo.detailsIndex;
      dstInfo.ledgerAccountIndex = srcInfo.ledgerAccountIndex;
      dstInfo.taxRateIndex = srcInfo.taxRateIndex;
      dstInfo.totalAmountIndex = srcInfo.totalAmountIndex;
      dstInfo.taxAmountIndex = srcInfo.taxAmountIndex;
      dstInfo.netAmountIndex = srcInfo.netAmountIndex;
    }
  }

  /**
   * Declared shape of the RealmPaymentLine table, built once in the static block.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
  public a_2 columnInfo;
  /**
   * Tracing realm$injectObjectContext against copyOrUpdate: e holds the realm, c the row, f the
   * context's d flag and g the list of excluded field names.
   */
  public ProxyState<RealmPaymentLine> proxyState;

  static {
    // The count 9 equals the seven b calls and two a calls below; ledgerAccount and taxRate are
    // OBJECT links naming RealmLedgerAccount and RealmTaxRate as their targets.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmPaymentLine", false, 9, 0);
    // id is the only property declared with true as its first flag, and it is the column
    // copyOrUpdate and insertOrUpdate search when matching an existing row.
    builder.b("", "id", RealmFieldType.STRING, true, false, true);
    builder.b("", "sync", RealmFieldType.INTEGER, false, false, true);
    builder.b("", "displayAs", RealmFieldType.STRING, false, false, true);
    builder.b("", "details", RealmFieldType.STRING, false, false, true);
    builder.a("", "ledgerAccount", RealmFieldType.OBJECT, "RealmLedgerAccount");
    builder.a("", "taxRate", RealmFieldType.OBJECT, "RealmTaxRate");
    builder.b("", "totalAmount", RealmFieldType.DOUBLE, false, false, true);
    builder.b("", "taxAmount", RealmFieldType.DOUBLE, false, false, true);
    builder.b("", "netAmount", RealmFieldType.DOUBLE, false, false, true);
    expectedObjectSchemaInfo = builder.c();
  }

  public k5_2() {
    proxyState.c();
  }

  @Override
  public void realm$injectObjectContext() {
    // Runs at most once per proxy: once proxyState is set, a later call returns here and keeps the
    // first context.
    if (this.proxyState != null) {
      return;
    }
    // copyOrUpdate fills this context's a to e fields right before calling new k5_2(), so the
    // values copied here are the realm, row, column info, flag and exclusion list chosen there.
    final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
      this.columnInfo = (a_2) context.c;

      this.proxyState = new ProxyState<RealmPaymentLine>(this);
      proxyState.e = context.a;
      proxyState.c = context.b;
      proxyState.f = context.d;
      proxyState.g = context.e;
  }

  @Override
  @SuppressWarnings("all")
  public String realmGet$id() {
    // Each getter calls d() on the owning realm before touching the row, then reads through the
    // index held in columnInfo.
    proxyState.e.d();
    return (java.lang.String) proxyState.c.z(columnInfo.idIndex);
  }

  @Override
  @SuppressWarnings("all")
  public void realmSet$id(String value) {
    // Primary Key
    if (!proxyState.b) {
      // The id setter never writes: it throws unless proxyState.b is set, and when b is set the
      // value is dropped, so the key stays as it was when the row was made.
      throw n0_2.a(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @Override
  @SuppressWarnings("all")
  public int realmGet$sync() {
    proxyState.e.d();
    return (int) proxyState.c.l(columnInfo.syncIndex);
  }

  @Override
  @SuppressWarnings("all")
  public void realmSet$sync(int value) {
    // With proxyState.b set, the write goes through the row's table using the row's H() value and
    // is skipped entirely when f is false; without b it goes straight to the row after d() on the
    // realm.
    if (proxyState.b) {
      if (!proxyState.f) return;
      proxyState.c.f().u(columnInfo.syncIndex, proxyState.c.H(), value, true);
      return;
    }

    proxyState.e.d();
    proxyState.c.o(columnInfo.syncIndex, value);
  }

  @Override
  @SuppressWarnings("all")
  public String realmGet$displayAs() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.z(columnInfo.displayAsIndex);
  }

  @Override
  @SuppressWarnings("all")
  public void realmSet$displayAs(String value) {
    if (proxyState.b) {
      if (!proxyState.f) return;
      // Null is rejected in both branches before anything is written, so a failed call leaves the
      // column unchanged.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'displayAs' to null.");
      } else {
        proxyState.c.f().w(columnInfo.displayAsIndex, proxyState.c.H(), value, true);
      }
      return;
    }

    proxyState.e.d();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'displayAs' to null.");
    } else {
      proxyState.c.e(columnInfo.displayAsIndex, value);
    }
  }

  @Override
  @SuppressWarnings("all")
  public String realmGet$details() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.z(columnInfo.detailsIndex);
  }

  @Override
  @SuppressWarnings("all")
  public void realmSet$details(String value) {
    if (proxyState.b) {
      if (!proxyState.f) return;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'details' to null.");
      } else {
        proxyState.c.f().w(columnInfo.detailsIndex, proxyState.c.H(), value, true);
      }
      return;
    }

    proxyState.e.d();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'details' to null.");
    } else {
      proxyState.c.e(columnInfo.detailsIndex, value);
    }
  }

  @Override
  @SuppressWarnings("all")
  public RealmLedgerAccount realmGet$ledgerAccount() {
    proxyState.e.d();
    // A true result from t on the link column means no linked account, so null is returned without
    // a lookup; otherwise e.q builds a RealmLedgerAccount for the value x gives.
    if (proxyState.c.t(columnInfo.ledgerAccountIndex)) {
      return null;
    }
    return proxyState.e.q(RealmLedgerAccount.class, proxyState.c.x(columnInfo.ledgerAccountIndex), false, Collections.<String>emptyList());
  }

  @Override
  @SuppressWarnings("all")
  public void realmSet$ledgerAccount(RealmLedgerAccount value) {
    if (proxyState.b) {
      if (!proxyState.f) return;
      // Fields listed in g are skipped; copyOrUpdate always supplies an empty list.
      if (proxyState.g.contains("ledgerAccount")) {
        return;
      }

      Realm realm = (Realm) proxyState.e;
      // A plain, unmanaged account is first passed through realm.W, because the code below casts
      // the value to RealmObjectProxy and reads its proxy state, which a plain RealmLedgerAccount
      // lacks.
      if (value != null && !RealmObject.isManaged(value)) {
        value = (RealmLedgerAccount) realm.W(value);
      }

      final Row row = proxyState.c;
      // Null clears the link with r; otherwise a(value) is called first and the link is stored as
      // the target's row H() value.
      if (value == null) {
        row.r(columnInfo.ledgerAccountIndex);
      } else {
        proxyState.a(value);
        row.f().t(columnInfo.ledgerAccountIndex, row.H(), ((RealmObjectProxy) value).realmGet$proxyState().c.H(), true);
      }

      return;
    }

    proxyState.e.d();
    if (value == null) {
      proxyState.c.r(columnInfo.ledgerAccountIndex);
      return;
    }
    // Outside the b branch no conversion happens, so a non-null value must already be a
    // RealmObjectProxy for the cast below.
    proxyState.a(value);
    proxyState.c.m(columnInfo.ledgerAccountIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.H());
  }

  @Override
  @SuppressWarnings("all")
  public RealmTaxRate realmGet$taxRate() {
    proxyState.e.d();
    // Same null test and lookup as realmGet$ledgerAccount, for the RealmTaxRate target.
    if (proxyState.c.t(columnInfo.taxRateIndex)) {
      return null;
    }
    return proxyState.e.q(RealmTaxRate.class, proxyState.c.x(columnInfo.taxRateIndex), false, Collections.<String>emptyList());
  }

  @Override
  @SuppressWarnings("all")
  public void realmSet$taxRate(RealmTaxRate value) {
    if (proxyState.b) {
      if (!proxyState.f) return;
      // Same path as realmSet$ledgerAccount: skip when excluded, convert an unmanaged rate with
      // realm.W, then clear or set the link.
      if (proxyState.g.contains("taxRate")) {
        return;
      }

      Realm realm = (Realm) proxyState.e;
      if (value != null && !RealmObject.isManaged(value)) {
        value = (RealmTaxRate) realm.W(value);
      }

      final Row row = proxyState.c;
      if (value == null) {
        row.r(columnInfo.taxRateIndex);
      } else {
        proxyState.a(value);
        row.f().t(columnInfo.taxRateIndex, row.H(), ((RealmObjectProxy) value).realmGet$proxyState().c.H(), true);
      }

      return;
    }

    proxyState.e.d();
    if (value == null) {
      proxyState.c.r(columnInfo.taxRateIndex);
      return;
    }
    proxyState.a(value);
    proxyState.c.m(columnInfo.taxRateIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.H());
  }

  @Override
  @SuppressWarnings("all")
  public double realmGet$totalAmount() {
    proxyState.e.d();
    // The three amounts are stored as independent doubles; nothing in this class checks that
    // netAmount and taxAmount add up to totalAmount.
    return (double) proxyState.c.w(columnInfo.totalAmountIndex);
  }

  @Override
  @SuppressWarnings("all")
  public void realmSet$totalAmount(double value) {
    if (proxyState.b) {
      if (!proxyState.f) return;
      // Primitive values need no null check, so with f set the b branch writes directly.
      proxyState.c.f().s(columnInfo.totalAmountIndex, proxyState.c.H(), value, true);
      return;
    }

    proxyState.e.d();
    proxyState.c.E(columnInfo.totalAmountIndex, value);
  }

  @Override
  @SuppressWarnings("all")
  public double realmGet$taxAmount() {
    proxyState.e.d();
    return (double) proxyState.c.w(columnInfo.taxAmountIndex);
  }

  @Override
  @SuppressWarnings("all")
  public void realmSet$taxAmount(double value) {
    if (proxyState.b) {
      if (!proxyState.f) return;
      proxyState.c.f().s(columnInfo.taxAmountIndex, proxyState.c.H(), value, true);
      return;
    }

    proxyState.e.d();
    proxyState.c.E(columnInfo.taxAmountIndex, value);
  }

  @Override
  @SuppressWarnings("all")
  public double realmGet$netAmount() {
    proxyState.e.d();
    return (double) proxyState.c.w(columnInfo.netAmountIndex);
  }

  @Override
  @SuppressWarnings("all")
  public void realmSet$netAmount(double value) {
    if (proxyState.b) {
      if (!proxyState.f) return;
      proxyState.c.f().s(columnInfo.netAmountIndex, proxyState.c.H(), value, true);
      return;
    }

    proxyState.e.d();
    proxyState.c.E(columnInfo.netAmountIndex, value);
  }

  /**
   * Returns a RealmPaymentLine tied to realm for object: object itself if it already belongs
   * there, the cached proxy if cache has one, otherwise a proxy over the row whose id matches
   * (only when update is true) or over a new row. cache maps each source object to its proxy and
   * is passed on to the copies of linked objects.
   */
  public static RealmPaymentLine copyOrUpdate(Realm realm, a_2 columnInfo, RealmPaymentLine object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip both realm checks below and fall through to copying.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      // A proxy whose realm has a different v value from this realm's is refused with
      // IllegalArgumentException.
      if ((objectProxy.realmGet$proxyState().e != null) && (objectProxy.realmGet$proxyState().e.v != realm.v)) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      // A proxy whose realm has the same w.c string as this realm needs no copy and is returned
      // unchanged.
      if ((objectProxy.realmGet$proxyState().e != null) && (objectProxy.realmGet$proxyState().e.w.c.equals(realm.w.c))) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    // An object already handled in this call tree gets the same proxy back, so two payment lines
    // sharing a source object do not produce two rows.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmPaymentLine) cachedRealmObject;
    } else {
      RealmPaymentLine realmObject = null;
      boolean canUpdate = update;
      if (canUpdate) {
        Table table = realm.E.j(RealmPaymentLine.class);
        String value = object.realmGet$id();
        // The result is compared with Table.NO_MATCH; no match turns the update into a create by
        // clearing canUpdate.
        long rowIndex = table.b(columnInfo.idIndex, value);
        if (rowIndex == Table.NO_MATCH) {
          canUpdate = false;
        } else {
          // The context is filled just before new k5_2() so injection picks up this row, and a()
          // is called on it in finally even if construction throws.
          try {
            UncheckedRow row = table.l(rowIndex);
            List<String> excludeFields = Collections.<String>emptyList();
            objectContext.a = realm;
            objectContext.b = row;
            objectContext.c = columnInfo;
            objectContext.d = false;
            objectContext.e = excludeFields;
            realmObject = new k5_2();
            // Cached before any field is written, so a link chain leading back to object resolves
            // to this proxy.
            cache.put(object, (RealmObjectProxy) realmObject);
          } finally {
            objectContext.a();
          }
        }
      }
      if (canUpdate) {
        // Overwrite the existing row with the values of the given object
        Table table = realm.E.j(RealmPaymentLine.class);
        // All nine columns go into one builder, id included, which equals the key just found;
        // links go in as proxies taken from cache or copied.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.r(columnInfo.idIndex, object.realmGet$id());
        builder.h(columnInfo.syncIndex, object.realmGet$sync());
        builder.r(columnInfo.displayAsIndex, object.realmGet$displayAs());
        builder.r(columnInfo.detailsIndex, object.realmGet$details());

        RealmLedgerAccount ledgerAccountObj = object.realmGet$ledgerAccount();
        if (ledgerAccountObj == null) {
          // A null link is written as an explicit null, so an old link on the existing row is
          // cleared rather than kept.
          OsObjectBuilder.nativeAddNull(builder.w, columnInfo.ledgerAccountIndex);
        } else {
          RealmLedgerAccount cachedledgerAccount = (RealmLedgerAccount) cache.get(ledgerAccountObj);
          if (cachedledgerAccount != null) {
            builder.p(columnInfo.ledgerAccountIndex, cachedledgerAccount);
          } else {
            realm.E.a();
            // The literal true passed here equals update, since this branch is only reached when
            // update was true.
            builder.p(columnInfo.ledgerAccountIndex, w4_2.copyOrUpdate(realm, (w4_2.a_2) realm.E.f.a(RealmLedgerAccount.class), ledgerAccountObj, true, cache, flags));
          }
        }

        RealmTaxRate taxRateObj = object.realmGet$taxRate();
        if (taxRateObj == null) {
          OsObjectBuilder.nativeAddNull(builder.w, columnInfo.taxRateIndex);
        } else {
          RealmTaxRate cachedtaxRate = (RealmTaxRate) cache.get(taxRateObj);
          if (cachedtaxRate != null) {
            builder.p(columnInfo.taxRateIndex, cachedtaxRate);
          } else {
            realm.E.a();
            builder.p(columnInfo.taxRateIndex, o4_2.copyOrUpdate(realm, (o4_2.a_2) realm.E.f.a(RealmTaxRate.class), taxRateObj, true, cache, flags));
          }
        }

        builder.d(columnInfo.totalAmountIndex, object.realmGet$totalAmount());
        builder.d(columnInfo.taxAmountIndex, object.realmGet$taxAmount());
        builder.d(columnInfo.netAmountIndex, object.realmGet$netAmount());
        // realmObject already holds the proxy for the found row from above, so that proxy is what
        // the method returns after builder.B().
        builder.B();
      } else {
        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
          realmObject = (RealmPaymentLine) cachedCopy;
        } else {
          // Create a new row and wrap it in a proxy; links are set afterwards
          Table table = realm.E.j(RealmPaymentLine.class);
          // Scalars are set before the row exists and links only afterwards, because the link
          // setters run on this row's proxy and take the linked proxies produced by their own
          // copies.
          OsObjectBuilder builder = new OsObjectBuilder(table, flags);
          builder.r(columnInfo.idIndex, object.realmGet$id());
          builder.h(columnInfo.syncIndex, object.realmGet$sync());
          builder.r(columnInfo.displayAsIndex, object.realmGet$displayAs());
          builder.r(columnInfo.detailsIndex, object.realmGet$details());
          builder.d(columnInfo.totalAmountIndex, object.realmGet$totalAmount());
          builder.d(columnInfo.taxAmountIndex, object.realmGet$taxAmount());
          builder.d(columnInfo.netAmountIndex, object.realmGet$netAmount());
          // builder.t() yields the row the new proxy wraps.
          UncheckedRow row = builder.t();
          final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.D.get();
          realm.E.a();
          // The new proxy gets the column info held in realm.E.f for RealmPaymentLine, not the
          // columnInfo parameter.
          ColumnInfo newColumnInfo = realm.E.f.a(RealmPaymentLine.class);
          List<String> excludeFields = Collections.<String>emptyList();
          newObjectContext.a = realm;
          newObjectContext.b = row;
          newObjectContext.c = newColumnInfo;
          newObjectContext.d = false;
          newObjectContext.e = excludeFields;
          k5_2 proxyObject = new k5_2();
          realmObject = proxyObject;
          newObjectContext.a();
          // Cached before the links are copied, so a link chain that returns to object gets this
          // proxy instead of a new row.
          cache.put(object, proxyObject);

          RealmLedgerAccount ledgerAccountObj = object.realmGet$ledgerAccount();
          if (ledgerAccountObj == null) {
            proxyObject.realmSet$ledgerAccount(null);
          } else {
            RealmLedgerAccount cachedledgerAccount = (RealmLedgerAccount) cache.get(ledgerAccountObj);
            if (cachedledgerAccount != null) {
              proxyObject.realmSet$ledgerAccount(cachedledgerAccount);
            } else {
              realm.E.a();
              // Nested copies here receive the caller's update flag, whereas the update branch
              // always passes true.
              proxyObject.realmSet$ledgerAccount(w4_2.copyOrUpdate(realm, (w4_2.a_2) realm.E.f.a(RealmLedgerAccount.class), ledgerAccountObj, update, cache, flags));
            }
          }

          RealmTaxRate taxRateObj = object.realmGet$taxRate();
          if (taxRateObj == null) {
            proxyObject.realmSet$taxRate(null);
          } else {
            RealmTaxRate cachedtaxRate = (RealmTaxRate) cache.get(taxRateObj);
            if (cachedtaxRate != null) {
              proxyObject.realmSet$taxRate(cachedtaxRate);
            } else {
              realm.E.a();
              proxyObject.realmSet$taxRate(o4_2.copyOrUpdate(realm, (o4_2.a_2) realm.E.f.a(RealmTaxRate.class), taxRateObj, update, cache, flags));
            }
          }
        }
      }
      return realmObject;
    }
  }

  /**
   * Builds a plain RealmPaymentLine from realmObject, following links only while the depth stays
   * within maxDepth. cache records for each source object its copy and the depth it was made at.
   * Example: called with currentDepth 2 and maxDepth 1 it returns null, while for a root called at
   * depth 0 each link is requested at depth 1.
   */
  public static RealmPaymentLine createDetachedCopy(RealmPaymentLine realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RealmPaymentLine unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new RealmPaymentLine();
      // The copy is cached before its fields are filled, so a link chain that comes back to
      // realmObject finds this copy in cache.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached copy, refilling it when it is now reached at a smaller depth.
      if (currentDepth >= cachedObject.a) {
        // Example: cached at depth 1 and reached again at depth 2, 2 >= 1 so the earlier copy is
        // returned as is; reached at depth 0 instead, the same object is refilled and its depth
        // lowered to 0, letting its links go one level deeper.
        return (RealmPaymentLine) cachedObject.b;
      } else {
        unmanagedObject = (RealmPaymentLine) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    // unmanagedObject is a plain RealmPaymentLine, so this calls the inherited setter, not the
    // proxy's, and setting the key does not throw.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
    unmanagedObject.realmSet$displayAs(realmObject.realmGet$displayAs());
    unmanagedObject.realmSet$details(realmObject.realmGet$details());

    // Deep copy of ledgerAccount
    unmanagedObject.realmSet$ledgerAccount(w4_2.createDetachedCopy(realmObject.realmGet$ledgerAccount(), currentDepth + 1, maxDepth, cache));

    // Deep copy of taxRate
    unmanagedObject.realmSet$taxRate(o4_2.createDetachedCopy(realmObject.realmGet$taxRate(), currentDepth + 1, maxDepth, cache));
    unmanagedObject.realmSet$totalAmount(realmObject.realmGet$totalAmount());
    unmanagedObject.realmSet$taxAmount(realmObject.realmGet$taxAmount());
    unmanagedObject.realmSet$netAmount(realmObject.realmGet$netAmount());

    return unmanagedObject;
  }

  /**
   * Writes object into realm's RealmPaymentLine table and returns its row index without creating a
   * proxy. A row with the same id is reused, otherwise one is created with that key; each link
   * target is written by a recursive insert unless cache already holds its row.
   */
  public static long insertOrUpdate(Realm realm, RealmPaymentLine object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      // A proxy of this same realm is already stored, so its own H() value is returned and nothing
      // is written.
      if (objectProxy.realmGet$proxyState().e != null && objectProxy.realmGet$proxyState().e.w.c.equals(realm.w.c)) {
        return objectProxy.realmGet$proxyState().c.H();
      }
    }
    Table table = realm.E.j(RealmPaymentLine.class);
    long tableNativePtr = table.u;
    realm.E.a();
    a_2 columnInfo = (a_2) realm.E.f.a(RealmPaymentLine.class);
    long pkColumnIndex = columnInfo.idIndex;
    String primaryKeyValue = object.realmGet$id();
    long rowIndex = Table.NO_MATCH;
    // A null id skips the lookup, so rowIndex stays NO_MATCH and a row is created with a null key.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    // Recording the row before links are written lets a link that leads back to object reuse this
    // row index.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
    String displayAsValue = object.realmGet$displayAs();
    if (displayAsValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.displayAsIndex, rowIndex, displayAsValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.displayAsIndex, rowIndex, false);
    }
    String detailsValue = object.realmGet$details();
    if (detailsValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.detailsIndex, rowIndex, detailsValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.detailsIndex, rowIndex, false);
    }

    RealmLedgerAccount ledgerAccountObj = object.realmGet$ledgerAccount();
    if (ledgerAccountObj != null) {
      // A cached Long is the target's row index from an earlier write in this call tree; otherwise
      // w4_2.insertOrUpdate supplies it.
      Long cacheledgerAccount = cache.get(ledgerAccountObj);
      if (cacheledgerAccount == null) {
        cacheledgerAccount = w4_2.insertOrUpdate(realm, ledgerAccountObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.ledgerAccountIndex, rowIndex, cacheledgerAccount, false);
    } else {
      // A null account clears any link a reused row had before.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.ledgerAccountIndex, rowIndex);
    }

    RealmTaxRate taxRateObj = object.realmGet$taxRate();
    if (taxRateObj != null) {
      Long cachetaxRate = cache.get(taxRateObj);
      if (cachetaxRate == null) {
        cachetaxRate = o4_2.insertOrUpdate(realm, taxRateObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.taxRateIndex, rowIndex, cachetaxRate, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.taxRateIndex, rowIndex);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.totalAmountIndex, rowIndex, object.realmGet$totalAmount(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.taxAmountIndex, rowIndex, object.realmGet$taxAmount(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.netAmountIndex, rowIndex, object.realmGet$netAmount(), false);
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate: fetches the table and column info once, then repeats the
   * single-object steps for each element. Elements already in cache are skipped, so a repeated
   * object, or one already written as a link target, is stored once; same-realm proxies are only
   * recorded in cache under their H() value.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.E.j(RealmPaymentLine.class);
    long tableNativePtr = table.u;
    realm.E.a();
    a_2 columnInfo = (a_2) realm.E.f.a(RealmPaymentLine.class);
    long pkColumnIndex = columnInfo.idIndex;
    while (objects.hasNext()) {
      RealmPaymentLine object = (RealmPaymentLine) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy objectProxy = (RealmObjectProxy) object;
        if (objectProxy.realmGet$proxyState().e != null && objectProxy.realmGet$proxyState().e.w.c.equals(realm.w.c)) {
          cache.put(object, objectProxy.realmGet$proxyState().c.H());
          continue;
        }
      }
      String primaryKeyValue = object.realmGet$id();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
      String displayAsValue = object.realmGet$displayAs();
      if (displayAsValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.displayAsIndex, rowIndex, displayAsValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.displayAsIndex, rowIndex, false);
      }
      String detailsValue = object.realmGet$details();
      if (detailsValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.detailsIndex, rowIndex, detailsValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.detailsIndex, rowIndex, false);
      }

      RealmLedgerAccount ledgerAccountObj = object.realmGet$ledgerAccount();
      if (ledgerAccountObj != null) {
        Long cacheledgerAccount = cache.get(ledgerAccountObj);
        if (cacheledgerAccount == null) {
          cacheledgerAccount = w4_2.insertOrUpdate(realm, ledgerAccountObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.ledgerAccountIndex, rowIndex, cacheledgerAccount, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.ledgerAccountIndex, rowIndex);
      }

      RealmTaxRate taxRateObj = object.realmGet$taxRate();
      if (taxRateObj != null) {
        Long cachetaxRate = cache.get(taxRateObj);
        if (cachetaxRate == null) {
          cachetaxRate = o4_2.insertOrUpdate(realm, taxRateObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.taxRateIndex, rowIndex, cachetaxRate, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.taxRateIndex, rowIndex);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.totalAmountIndex, rowIndex, object.realmGet$totalAmount(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.taxAmountIndex, rowIndex, object.realmGet$taxAmount(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.netAmountIndex, rowIndex, object.realmGet$netAmount(), false);
    }
  }

  @Override
  public String toString() {
    // An object that fails RealmObject.isValid gets fixed text instead of reading its row.
    if (!RealmObject.isValid(k5_2.this)) {
      return "Invalid object";
    }
    // Example output: RealmPaymentLine =
    // proxy[{id:p1},{sync:0},{displayAs:Rent},{details:x},{ledgerAccount:RealmLedgerAccount},{taxRate:null},{totalAmount:120.0},{taxAmount:20.0},{netAmount:100.0}].
    StringBuilder stringBuilder = new StringBuilder("RealmPaymentLine = proxy[");
    {
      stringBuilder.append("{id:");
      stringBuilder.append(realmGet$id());
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{sync:");
      stringBuilder.append(realmGet$sync());
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{displayAs:");
      stringBuilder.append(realmGet$displayAs());
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{details:");
      stringBuilder.append(realmGet$details());
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{ledgerAccount:");
      // Links print only their type name or null, so printing never walks into linked objects.
      stringBuilder.append(realmGet$ledgerAccount() != null ? "RealmLedgerAccount" : "null");
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{taxRate:");
      stringBuilder.append(realmGet$taxRate() != null ? "RealmTaxRate" : "null");
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{totalAmount:");
      stringBuilder.append(realmGet$totalAmount());
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{taxAmount:");
      stringBuilder.append(realmGet$taxAmount());
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{netAmount:");
      stringBuilder.append(realmGet$netAmount());
      stringBuilder.append("}");
    }
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Mixes the w.c string, table name and row index with the multipliers 17 and 31; equal proxies
    // match in all three, so they hash alike. Example: both strings null and rowIndex 5 give
    // (17*31)*31 + 5 = 16342.
    String realmName = proxyState.e.w.c;
    String tableName = proxyState.c.f().j();
    long rowIndex = proxyState.c.H();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the high 32 bits of the long into the low ones; for rowIndex 5 the term stays 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Uses getClass rather than instanceof, so a plain RealmPaymentLine never equals a proxy.
    if (o == null || k5_2.class != o.getClass()) return false;
    k5_2 aRealmPaymentLine = (k5_2)o;

    String path = proxyState.e.w.c;
    String otherPath = aRealmPaymentLine.proxyState.e.w.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (proxyState.e.D() != aRealmPaymentLine.proxyState.e.D()) {
      return false;
    }
    // Proxies read at different version IDs are unequal even for the same row; hashCode leaves the
    // version out, which still keeps equal objects on equal hashes.
    if (!proxyState.e.y.getVersionID().equals(aRealmPaymentLine.proxyState.e.y.getVersionID())) {
      return false;
    }

    String tableName = proxyState.c.f().j();
    String otherTableName = aRealmPaymentLine.proxyState.c.f().j();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.c.H() != aRealmPaymentLine.proxyState.c.H()) return false;

    return true;
  }
}

/*
 * Maps the RealmBusiness model onto one table row. A nested column-info type records where each of
 * the 21 properties sits. The accessor overrides read and write those columns through proxyState,
 * which realm$injectObjectContext fills from the context object returned by BaseRealm.D.get().
 * copyOrUpdate brings unmanaged data in, choosing between copy (a new row built with an
 * OsObjectBuilder) and update (overwrite the row whose id primary key matches), while
 * insertOrUpdate and insertOrUpdateAll write columns directly with native Table calls and record
 * row indexes. All four helpers recurse into RealmUserPermissionsProxy for the userPermissions
 * list and share a caller-supplied cache map, so an object reached twice maps to one managed
 * result; toString, hashCode and equals read the bound row.
 */
package io.realm;

import com.zenvonor.accounting.profile.entities.RealmBusiness;
import com.zenvonor.accounting.profile.entities.RealmUserPermissions;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

public class BusinessProxy extends RealmBusiness
  implements RealmObjectProxy {

  /**
   * Built once at class load by createRealmObjectSchema, so its 21 property definitions must stay
   * in step with the column-info type and with every accessor and helper below.
   */
  public static final OsObjectSchemaInfo schemaInfo = createRealmObjectSchema();

  @SuppressWarnings("all")
  public static final class RealmBusinessColumnInfo extends ColumnInfo {
    public long idIndex;
    public long syncIndex;
    public long creationDateIndex;
    public long updateDateIndex;
    public long nameIndex;
    public long websiteIndex;
    public long telephoneIndex;
    public long mobileIndex;
    public long street1Index;
    public long street2Index;
    public long cityIndex;
    public long regionIndex;
    public long postcodeIndex;
    public long countryNameIndex;
    public long countryCodeIndex;
    public long currentIndex;
    public long userRolesIndex;
    public long niBasedIndex;
    public long backOfficeRefIndex;
    public long userPermissionsIndex;
    public long hasFullAccountingPermissionsIndex;

    /**
     * The 21 passed to super equals the number of addColumnDetails calls below. Each index is
     * whatever the "RealmBusiness" object schema reports for that property name, so the numbers
     * come from the stored schema and need not follow the order of these fields.
     */
    public RealmBusinessColumnInfo(OsSchemaInfo schemaInfo) {
      super(21, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmBusiness");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.syncIndex = addColumnDetails("sync", "sync", objectSchemaInfo);
      this.creationDateIndex = addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
      this.updateDateIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
      this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
      this.websiteIndex = addColumnDetails("website", "website", objectSchemaInfo);
      this.telephoneIndex = addColumnDetails("telephone", "telephone", objectSchemaInfo);
      this.mobileIndex = addColumnDetails("mobile", "mobile", objectSchemaInfo);
      this.street1Index = addColumnDetails("street1", "street1", objectSchemaInfo);
      this.street2Index = addColumnDetails("street2", "street2", objectSchemaInfo);
      this.cityIndex = addColumnDetails("city", "city", objectSchemaInfo);
      this.regionIndex = addColumnDetails("region", "region", objectSchemaInfo);
      this.postcodeIndex = addColumnDetails("postcode", "postcode", objectSchemaInfo);
      this.countryNameIndex = addColumnDetails("countryName", "countryName", objectSchemaInfo);
      this.countryCodeIndex = addColumnDetails("countryCode", "countryCode", objectSchemaInfo);
      this.currentIndex = addColumnDetails("current", "current", objectSchemaInfo);
      this.userRolesIndex = addColumnDetails("userRoles", "userRoles", objectSchemaInfo);
      this.niBasedIndex = addColumnDetails("niBased", "niBased", objectSchemaInfo);
      this.backOfficeRefIndex = addColumnDetails("backOfficeRef", "backOfficeRef", objectSchemaInfo);
      this.userPermissionsIndex = addColumnDetails("userPermissions", "userPermissions", objectSchemaInfo);
      this.hasFullAccountingPermissionsIndex = addColumnDetails("hasFullAccountingPermissions", "hasFullAccountingPermissions", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final RealmBusinessColumnInfo src = (RealmBusinessColumnInfo) rawSrc;
      final RealmBusinessColumnInfo dst = (RealmBusinessColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.syncIndex = src.syncIndex;
      dst.creationDateIndex = src.creationDateIndex;
      dst.updateDateIndex = src.updateDateIndex;
      dst.nameIndex = src.nameIndex;
      dst.websiteIndex = src.websiteIndex;
      dst.telephoneIndex = src.telephoneIndex;
      dst.mobileIndex = src.mobileIndex;
      dst.street1Index = src.street1Index;
      dst.street2Index = src.street2Index;
      dst.cityIndex = src.cityIndex;
      dst.regionIndex = src.regionIndex;
      dst.postcodeIndex = src.postcodeIndex;
      dst.countryNameIndex = src.countryNameIndex;
      dst.countryCodeIndex = src.countryCodeIndex;
      dst.currentIndex = src.currentIndex;
      dst.userRolesIndex = src.userRolesIndex;
      dst.niBasedIndex = src.niBasedIndex;
      dst.backOfficeRefIndex = src.backOfficeRefIndex;
      dst.userPermissionsIndex = src.userPermissionsIndex;
      dst.hasFullAccountingPermissionsIndex = src.hasFullAccountingPermissionsIndex;
    }
  }

  /**
   * Column positions for this instance; set only in realm$injectObjectContext, from the column
   * info staged in the context.
   */
  public RealmBusinessColumnInfo columnInfo;
  /**
   * Backs every accessor in this class and stays null until realm$injectObjectContext runs. Every
   * getter and setter dereferences it, so none of them can be called before that injection.
   */
  public ProxyState<RealmBusiness> proxyState;
  /**
   * Lazily built view of the userPermissions column; once set, every later
   * realmGet$userPermissions call returns this same instance.
   */
  public RealmList<RealmUserPermissions> userPermissionsList;

  public BusinessProxy() {
    proxyState.c();
  }

  @Override
  public void realm$injectObjectContext() {
    // The null check turns any later call into a no-op, so the first staged realm and row stay
    // bound to this proxy.
    if (proxyState == null) {
      final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
      this.columnInfo = (RealmBusinessColumnInfo) context.c;
      this.proxyState = new ProxyState<>(this);
      proxyState.e = context.a;
      proxyState.c = context.b;
      proxyState.f = context.d;
      proxyState.g = context.e;
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$id() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.z(columnInfo.idIndex);
  }

  @Override
  public void realmSet$id(String value) {
    // Primary keys are not supposed to be changed.
    if (!proxyState.b) {
      throw RealmErrors.exception(proxyState.e,
            "Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$sync() {
    proxyState.e.d();
    return (int) proxyState.c.l(columnInfo.syncIndex);
  }

  @Override
  public void realmSet$sync(int value) {
    if (!proxyState.b) {
      proxyState.e.d();
      proxyState.c.o(columnInfo.syncIndex, (long) value);
    } else if (proxyState.f) {
      Row row = proxyState.c;
      row.f().u(columnInfo.syncIndex, row.H(), (long) value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Date realmGet$creationDate() {
    proxyState.e.d();
    return (java.util.Date) proxyState.c.p(columnInfo.creationDateIndex);
  }

  @Override
  public void realmSet$creationDate(Date value) {
    if (!proxyState.b) {
      proxyState.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
      }
      proxyState.c.C(columnInfo.creationDateIndex, value);
    } else if (proxyState.f) {
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
      }
      row.f().r(columnInfo.creationDateIndex, row.H(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Date realmGet$updateDate() {
    proxyState.e.d();
    return (java.util.Date) proxyState.c.p(columnInfo.updateDateIndex);
  }

  @Override
  public void realmSet$updateDate(Date value) {
    if (!proxyState.b) {
      proxyState.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
      }
      proxyState.c.C(columnInfo.updateDateIndex, value);
    } else if (proxyState.f) {
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
      }
      row.f().r(columnInfo.updateDateIndex, row.H(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$name() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.z(columnInfo.nameIndex);
  }

  @Override
  public void realmSet$name(String value) {
    if (!proxyState.b) {
      proxyState.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
      }
      proxyState.c.e(columnInfo.nameIndex, value);
    } else if (proxyState.f) {
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
      }
      row.f().w(columnInfo.nameIndex, row.H(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$website() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.z(columnInfo.websiteIndex);
  }

  @Override
  public void realmSet$website(String value) {
    if (!proxyState.b) {
      proxyState.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'website' to null.");
      }
      proxyState.c.e(columnInfo.websiteIndex, value);
    } else if (proxyState.f) {
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'website' to null.");
      }
      row.f().w(columnInfo.websiteIndex, row.H(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$telephone() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.z(columnInfo.telephoneIndex);
  }

  @Override
  public void realmSet$telephone(String value) {
    if (!proxyState.b) {
      proxyState.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'telephone' to null.");
      }
      proxyState.c.e(columnInfo.telephoneIndex, value);
    } else if (proxyState.f) {
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'telephone' to null.");
      }
      row.f().w(columnInfo.telephoneIndex, row.H(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$mobile() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.z(columnInfo.mobileIndex);
  }

  @Override
  public void realmSet$mobile(String value) {
    if (!proxyState.b) {
      proxyState.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mobile' to null.");
      }
      proxyState.c.e(columnInfo.mobileIndex, value);
    } else if (proxyState.f) {
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mobile' to null.");
      }
      row.f().w(columnInfo.mobileIndex, row.H(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$street1() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.z(columnInfo.street1Index);
  }

  @Override
  public void realmSet$street1(String value) {
    if (!proxyState.b) {
      proxyState.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'street1' to null.");
      }
      proxyState.c.e(columnInfo.street1Index, value);
    } else if (proxyState.f) {
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'street1' to null.");
      }
      row.f().w(columnInfo.street1Index, row.H(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$street2() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.z(columnInfo.street2Index);
  }

  @Override
  public void realmSet$street2(String value) {
    if (!proxyState.b) {
      proxyState.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'street2' to null.");
      }
      proxyState.c.e(columnInfo.street2Index, value);
    } else if (proxyState.f) {
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'street2' to null.");
      }
      row.f().w(columnInfo.street2Index, row.H(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$city() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.z(columnInfo.cityIndex);
  }

  @Override
  public void realmSet$city(String value) {
    if (!proxyState.b) {
      proxyState.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'city' to null.");
      }
      proxyState.c.e(columnInfo.cityIndex, value);
    } else if (proxyState.f) {
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'city' to null.");
      }
      row.f().w(columnInfo.cityIndex, row.H(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$region() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.z(columnInfo.regionIndex);
  }

  @Override
  public void realmSet$region(String value) {
    if (!proxyState.b) {
      proxyState.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'region' to null.");
      }
      proxyState.c.e(columnInfo.regionIndex, value);
    } else if (proxyState.f) {
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'region' to null.");
      }
      row.f().w(columnInfo.regionIndex, row.H(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$postcode() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.z(columnInfo.postcodeIndex);
  }

  @Override
  public void realmSet$postcode(String value) {
    if (!proxyState.b) {
      proxyState.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'postcode' to null.");
      }
      proxyState.c.e(columnInfo.postcodeIndex, value);
    } else if (proxyState.f) {
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'postcode' to null.");
      }
      row.f().w(columnInfo.postcodeIndex, row.H(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$countryName() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.z(columnInfo.countryNameIndex);
  }

  @Override
  public void realmSet$countryName(String value) {
    if (!proxyState.b) {
      proxyState.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'countryName' to null.");
      }
      proxyState.c.e(columnInfo.countryNameIndex, value);
    } else if (proxyState.f) {
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'countryName' to null.");
      }
      row.f().w(columnInfo.countryNameIndex, row.H(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$countryCode() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.z(columnInfo.countryCodeIndex);
  }

  @Override
  public void realmSet$countryCode(String value) {
    if (!proxyState.b) {
      proxyState.e.d();
      if (value == null) {
        proxyState.c.u(columnInfo.countryCodeIndex);
        return;
      }
      proxyState.c.e(columnInfo.countryCodeIndex, value);
    } else if (proxyState.f) {
      Row row = proxyState.c;
      if (value == null) {
        row.f().v(columnInfo.countryCodeIndex, row.H(), true);
        return;
      }
      row.f().w(columnInfo.countryCodeIndex, row.H(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$current() {
    proxyState.e.d();
    return (boolean) proxyState.c.k(columnInfo.currentIndex);
  }

  @Override
  public void realmSet$current(boolean value) {
    if (!proxyState.b) {
      proxyState.e.d();
      proxyState.c.g(columnInfo.currentIndex, value);
    } else if (proxyState.f) {
      Row row = proxyState.c;
      row.f().q(columnInfo.currentIndex, row.H(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$userRoles() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.z(columnInfo.userRolesIndex);
  }

  @Override
  public void realmSet$userRoles(String value) {
    if (!proxyState.b) {
      proxyState.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'userRoles' to null.");
      }
      proxyState.c.e(columnInfo.userRolesIndex, value);
    } else if (proxyState.f) {
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'userRoles' to null.");
      }
      row.f().w(columnInfo.userRolesIndex, row.H(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Boolean realmGet$niBased() {
    proxyState.e.d();
    if (proxyState.c.q(columnInfo.niBasedIndex)) {
      return null;
    }
    return (boolean) proxyState.c.k(columnInfo.niBasedIndex);
  }

  @Override
  public void realmSet$niBased(Boolean value) {
    if (!proxyState.b) {
      proxyState.e.d();
      if (value == null) {
        proxyState.c.u(columnInfo.niBasedIndex);
        return;
      }
      proxyState.c.g(columnInfo.niBasedIndex, value);
    } else if (proxyState.f) {
      Row row = proxyState.c;
      if (value == null) {
        row.f().v(columnInfo.niBasedIndex, row.H(), true);
        return;
      }
      row.f().q(columnInfo.niBasedIndex, row.H(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$backOfficeRef() {
    proxyState.e.d();
    return (java.lang.String) proxyState.c.z(columnInfo.backOfficeRefIndex);
  }

  @Override
  public void realmSet$backOfficeRef(String value) {
    if (!proxyState.b) {
      proxyState.e.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'backOfficeRef' to null.");
      }
      proxyState.c.e(columnInfo.backOfficeRefIndex, value);
    } else if (proxyState.f) {
      Row row = proxyState.c;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'backOfficeRef' to null.");
      }
      row.f().w(columnInfo.backOfficeRefIndex, row.H(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<RealmUserPermissions> realmGet$userPermissions() {
    proxyState.e.d();
    // use the cached value if available
    if (userPermissionsList != null) {
      return userPermissionsList;
    } else {
      OsList osList = proxyState.c.n(columnInfo.userPermissionsIndex);
      userPermissionsList = new RealmList<RealmUserPermissions>(RealmUserPermissions.class, osList, proxyState.e);
      return userPermissionsList;
    }
  }

  @Override
  public void realmSet$userPermissions(RealmList<RealmUserPermissions> value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }

      if (proxyState.g.contains("userPermissions")) {
        return;
      }

      // Builds a replacement list when z0() is false: null and managed items are kept as they are,
      // and every other item is replaced by the result of realm.Q(item). The caller's original
      // list is left untouched, because value is reassigned to the new list.
      if (value != null && !value.z0()) {
        Realm realm = (Realm) proxyState.e;
        RealmList<RealmUserPermissions> original = value;
        value = new RealmList<RealmUserPermissions>();
        for (RealmUserPermissions item: original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.Q((RealmUserPermissions) item));
          }
        }
      }
    }

    // From here both paths make the stored list match value, item for item.
    proxyState.e.d();
    OsList osList = proxyState.c.n(columnInfo.userPermissionsIndex);
    // Same size: each slot is overwritten in place, with i advanced to the index OsListRows.setAt
    // returns. For example, a stored list of 3 and a value of 3 rewrites slots 0, 1 and 2. Any
    // other size, such as stored 3 and value 2, clears the column and appends 2 rows; a null value
    // always takes the clearing path and leaves it empty.
    if (value != null && value.size() == osList.c()) {
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        RealmModel linkedObject = value.get(i);
        proxyState.a(linkedObject);
        i = OsListRows.setAt(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, osList, i, i, 1);
      }
    } else {
      OsList.nativeRemoveAll(osList.u);
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.a(linkedObject);
        // The link stores the row index H() read from the item's own proxy state, so each item
        // must be a RealmObjectProxy by this point.
        long rowIndex = ((RealmObjectProxy) linkedObject).realmGet$proxyState().c.H();
        OsList.nativeAddRow(osList.u, rowIndex);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$hasFullAccountingPermissions() {
    proxyState.e.d();
    return (boolean) proxyState.c.k(columnInfo.hasFullAccountingPermissionsIndex);
  }

  @Override
  public void realmSet$hasFullAccountingPermissions(boolean value) {
    if (!proxyState.b) {
      proxyState.e.d();
      proxyState.c.g(columnInfo.hasFullAccountingPermissionsIndex, value);
    } else if (proxyState.f) {
      Row row = proxyState.c;
      row.f().q(columnInfo.hasFullAccountingPermissionsIndex, row.H(), value, true);
    }
  }

  /**
   * Declares the 21 properties in column-info order. Twenty are scalar columns added with b(...),
   * and userPermissions is a LIST column linked to RealmUserPermissions, added with a(...). The
   * first boolean flag is true only for id, the one field whose setter refuses changes, and the
   * last flag is false only for countryCode and niBased, the two columns whose setters accept
   * null.
   */
  private static OsObjectSchemaInfo createRealmObjectSchema() {
    // The 21 here matches the 20 b(...) calls and the one a(...) call that follow.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmBusiness", false, 21, 0);
    builder.b("", "id", RealmFieldType.STRING, true, false, true);
    builder.b("", "sync", RealmFieldType.INTEGER, false, false, true);
    builder.b("", "creationDate", RealmFieldType.DATE, false, false, true);
    builder.b("", "updateDate", RealmFieldType.DATE, false, false, true);
    builder.b("", "name", RealmFieldType.STRING, false, false, true);
    builder.b("", "website", RealmFieldType.STRING, false, false, true);
    builder.b("", "telephone", RealmFieldType.STRING, false, false, true);
    builder.b("", "mobile", RealmFieldType.STRING, false, false, true);
    builder.b("", "street1", RealmFieldType.STRING, false, false, true);
    builder.b("", "street2", RealmFieldType.STRING, false, false, true);
    builder.b("", "city", RealmFieldType.STRING, false, false, true);
    builder.b("", "region", RealmFieldType.STRING, false, false, true);
    builder.b("", "postcode", RealmFieldType.STRING, false, false, true);
    builder.b("", "countryName", RealmFieldType.STRING, false, false, true);
    builder.b("", "countryCode", RealmFieldType.STRING, false, false, false);
    builder.b("", "current", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "userRoles", RealmFieldType.STRING, false, false, true);
    builder.b("", "niBased", RealmFieldType.BOOLEAN, false, false, false);
    builder.b("", "backOfficeRef", RealmFieldType.STRING, false, false, true);
    builder.a("", "userPermissions", RealmFieldType.LIST, "RealmUserPermissions");
    builder.b("", "hasFullAccountingPermissions", RealmFieldType.BOOLEAN, false, false, true);
    return builder.c();
  }

  /**
   * Returns a managed RealmBusiness for object. A proxy already bound to this realm comes back
   * unchanged, and a cached source returns its earlier result. With update set and a row found by
   * id, that row is overwritten through update; otherwise a new row is built by copy.
   */
  public static RealmBusiness copyOrUpdate(Realm realm, RealmBusinessColumnInfo columnInfo, RealmBusiness object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Objects already managed by this Realm are returned unchanged
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().e;
      if (otherRealm != null) {
        // A proxy whose realm has a different v value is rejected with an exception. When the v
        // values match and the w.c strings are equal, the object is returned as is. A frozen proxy
        // skips this block entirely and is handled like unmanaged data.
        if (otherRealm.v != realm.v) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }

        if (otherRealm.w.c.equals(realm.w.c)) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
    // Checked before any table lookup, so an object already handled earlier in the same call tree
    // returns the managed object made for it then.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmBusiness) cachedRealmObject;
    }

    RealmBusiness realmObject = null;
    boolean canUpdate = update;
    // With update requested, the table is searched for object's id in the primary-key column. A
    // result of -1 means no such row, and the call falls through to copy. For example, an id found
    // at row 7 yields a proxy bound to row 7, which update then overwrites.
    if (canUpdate) {
      Table table = realm.E.j(RealmBusiness.class);
      long pkColumnIndex = columnInfo.idIndex;
      long rowIndex = table.b(pkColumnIndex, object.realmGet$id());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        // The context is staged just before new BusinessProxy() so that realm$injectObjectContext
        // picks up this row, and objectContext.a() sits in finally so it runs even if construction
        // throws.
        try {
          UncheckedRow row = table.l(rowIndex);
          List<String> excludeFields = Collections.emptyList();
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = excludeFields;
          realmObject = new BusinessProxy();
          // Caching the new proxy before update runs means any later lookup of this source object,
          // in update or its nested calls, gets this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    // canUpdate is true only when update was requested and a matching row exists.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a fresh row: every scalar column is added to an OsObjectBuilder, t() creates the row,
   * a new proxy is bound to it, and then the list is filled on that managed proxy. Unlike update,
   * the list goes through the proxy after the row exists, not through the builder.
   */
  private static RealmBusiness copy(Realm realm, RealmBusinessColumnInfo columnInfo, RealmBusiness newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RealmBusiness) cachedRealmObject;
    }

    RealmBusiness realmObjectSource = newObject;
    Table table = realm.E.j(RealmBusiness.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.r(columnInfo.idIndex, realmObjectSource.realmGet$id());
    builder.h(columnInfo.syncIndex, realmObjectSource.realmGet$sync());
    builder.b(columnInfo.creationDateIndex, realmObjectSource.realmGet$creationDate());
    builder.b(columnInfo.updateDateIndex, realmObjectSource.realmGet$updateDate());
    builder.r(columnInfo.nameIndex, realmObjectSource.realmGet$name());
    builder.r(columnInfo.websiteIndex, realmObjectSource.realmGet$website());
    builder.r(columnInfo.telephoneIndex, realmObjectSource.realmGet$telephone());
    builder.r(columnInfo.mobileIndex, realmObjectSource.realmGet$mobile());
    builder.r(columnInfo.street1Index, realmObjectSource.realmGet$street1());
    builder.r(columnInfo.street2Index, realmObjectSource.realmGet$street2());
    builder.r(columnInfo.cityIndex, realmObjectSource.realmGet$city());
    builder.r(columnInfo.regionIndex, realmObjectSource.realmGet$region());
    builder.r(columnInfo.postcodeIndex, realmObjectSource.realmGet$postcode());
    builder.r(columnInfo.countryNameIndex, realmObjectSource.realmGet$countryName());
    builder.r(columnInfo.countryCodeIndex, realmObjectSource.realmGet$countryCode());
    builder.a(columnInfo.currentIndex, realmObjectSource.realmGet$current());
    builder.r(columnInfo.userRolesIndex, realmObjectSource.realmGet$userRoles());
    // niBased is passed as a Boolean, so a null value reaches the builder as null.
    builder.a(columnInfo.niBasedIndex, realmObjectSource.realmGet$niBased());
    builder.r(columnInfo.backOfficeRefIndex, realmObjectSource.realmGet$backOfficeRef());
    builder.a(columnInfo.hasFullAccountingPermissionsIndex, realmObjectSource.realmGet$hasFullAccountingPermissions());

    // Create the underlying object and cache it before setting any object list references
    UncheckedRow row = builder.t();
    // The new proxy is staged with column info read from schema.f after schema.a(), not with the
    // columnInfo argument.
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
    RealmSchema schema = realm.E;
    schema.a();
    ColumnInfo rowColumnInfo = schema.f.a(RealmBusiness.class);
    List<String> excludeFields = Collections.emptyList();
    objectContext.a = realm;
    objectContext.b = row;
    objectContext.c = rowColumnInfo;
    objectContext.d = false;
    objectContext.e = excludeFields;
    BusinessProxy realmObjectCopy = new BusinessProxy();
    objectContext.a();
    // Every nested copyOrUpdate call below receives this cache, so a later reference to newObject
    // resolves to realmObjectCopy.
    cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    RealmList<RealmUserPermissions> userPermissionsList = realmObjectSource.realmGet$userPermissions();
    // Only a non-null source list is copied. The managed list is cleared and each item is appended
    // in source order, taken from the cache when present and otherwise processed by
    // RealmUserPermissionsProxy.copyOrUpdate with the caller's update flag. For example, with [p1,
    // p2] where p1 is cached, p1's managed copy is reused and p2 is copied or updated.
    if (userPermissionsList != null) {
      RealmList<RealmUserPermissions> userPermissionsRealmList = realmObjectCopy.realmGet$userPermissions();
      userPermissionsRealmList.clear();
      for (int i = 0; i < userPermissionsList.size(); i++) {
        RealmUserPermissions userPermissionsItem = userPermissionsList.get(i);
        RealmUserPermissions cacheuserPermissions = (RealmUserPermissions) cache.get(userPermissionsItem);
        if (cacheuserPermissions != null) {
          userPermissionsRealmList.add(cacheuserPermissions);
        } else {
          RealmSchema itemSchema = realm.E;
          itemSchema.a();
          userPermissionsRealmList.add(RealmUserPermissionsProxy.copyOrUpdate(realm, (RealmUserPermissionsProxy.RealmUserPermissionsColumnInfo) itemSchema.f.a(RealmUserPermissions.class), userPermissionsItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  /**
   * Overwrites the existing row through an OsObjectBuilder and returns realmObject, the proxy
   * already bound to that row; newObject only supplies the values. Unlike copy, the list goes
   * through the builder, and each uncached item is processed with update fixed at true.
   */
  private static RealmBusiness update(Realm realm, RealmBusinessColumnInfo columnInfo, RealmBusiness realmObject, RealmBusiness newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmBusiness realmObjectSource = newObject;
    Table table = realm.E.j(RealmBusiness.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.r(columnInfo.idIndex, realmObjectSource.realmGet$id());
    builder.h(columnInfo.syncIndex, realmObjectSource.realmGet$sync());
    builder.b(columnInfo.creationDateIndex, realmObjectSource.realmGet$creationDate());
    builder.b(columnInfo.updateDateIndex, realmObjectSource.realmGet$updateDate());
    builder.r(columnInfo.nameIndex, realmObjectSource.realmGet$name());
    builder.r(columnInfo.websiteIndex, realmObjectSource.realmGet$website());
    builder.r(columnInfo.telephoneIndex, realmObjectSource.realmGet$telephone());
    builder.r(columnInfo.mobileIndex, realmObjectSource.realmGet$mobile());
    builder.r(columnInfo.street1Index, realmObjectSource.realmGet$street1());
    builder.r(columnInfo.street2Index, realmObjectSource.realmGet$street2());
    builder.r(columnInfo.cityIndex, realmObjectSource.realmGet$city());
    builder.r(columnInfo.regionIndex, realmObjectSource.realmGet$region());
    builder.r(columnInfo.postcodeIndex, realmObjectSource.realmGet$postcode());
    builder.r(columnInfo.countryNameIndex, realmObjectSource.realmGet$countryName());
    builder.r(columnInfo.countryCodeIndex, realmObjectSource.realmGet$countryCode());
    builder.a(columnInfo.currentIndex, realmObjectSource.realmGet$current());
    builder.r(columnInfo.userRolesIndex, realmObjectSource.realmGet$userRoles());
    builder.a(columnInfo.niBasedIndex, realmObjectSource.realmGet$niBased());
    builder.r(columnInfo.backOfficeRefIndex, realmObjectSource.realmGet$backOfficeRef());

    RealmList<RealmUserPermissions> userPermissionsList = realmObjectSource.realmGet$userPermissions();
    if (userPermissionsList != null) {
      // Managed items are collected in a separate unmanaged list and handed to the builder in one
      // q(...) call.
      RealmList<RealmUserPermissions> userPermissionsManagedList = new RealmList<RealmUserPermissions>();
      for (int i = 0; i < userPermissionsList.size(); i++) {
        RealmUserPermissions userPermissionsItem = userPermissionsList.get(i);
        RealmUserPermissions cacheuserPermissions = (RealmUserPermissions) cache.get(userPermissionsItem);
        if (cacheuserPermissions != null) {
          userPermissionsManagedList.add(cacheuserPermissions);
        } else {
          RealmSchema schema = realm.E;
          schema.a();
          userPermissionsManagedList.add(RealmUserPermissionsProxy.copyOrUpdate(realm, (RealmUserPermissionsProxy.RealmUserPermissionsColumnInfo) schema.f.a(RealmUserPermissions.class), userPermissionsItem, true, cache, flags));
        }
      }
      builder.q(columnInfo.userPermissionsIndex, userPermissionsManagedList);
    } else {
      // A null source list is not skipped: it is passed to NullListHelper.addEmptyList for this
      // column.
      NullListHelper.addEmptyList(builder, columnInfo.userPermissionsIndex);
    }
    builder.a(columnInfo.hasFullAccountingPermissionsIndex, realmObjectSource.realmGet$hasFullAccountingPermissions());
    // B() is called last, after every column value, including the list and
    // hasFullAccountingPermissions, has been added to the builder.
    builder.B();
    return realmObject;
  }

  /**
   * Writes the object's values straight into the table with native setters and returns its row
   * index, with no proxy created; rows are matched by id. A proxy already in this realm (same w.c,
   * not frozen) returns its own H() index with no writes at all.
   */
  public static long insertOrUpdate(Realm realm, RealmBusiness realmObject, Map<RealmModel, Long> cache) {
    if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
      RealmObjectProxy rowProxy = (RealmObjectProxy) realmObject;
      if (rowProxy.realmGet$proxyState().e != null && rowProxy.realmGet$proxyState().e.w.c.equals(realm.w.c)) {
        return rowProxy.realmGet$proxyState().c.H();
      }
    }

    Table table = realm.E.j(RealmBusiness.class);
    long tableNativePtr = table.u;
    RealmSchema schema = realm.E;
    schema.a();
    RealmBusinessColumnInfo columnInfo = (RealmBusinessColumnInfo) schema.f.a(RealmBusiness.class);
    long pkColumnIndex = columnInfo.idIndex;
    String primaryKeyValue = realmObject.realmGet$id();
    long rowIndex = -1L;
    // With a null id no search is made, so rowIndex stays -1 and a new row is created with a null
    // key.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    // Recorded before the list is processed, so nested inserts that reach this object again find
    // its row index instead of recursing.
    cache.put(realmObject, rowIndex);
    // sync is written every time; a primitive int has no null case.
    Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, realmObject.realmGet$sync(), false);
    Date realmGet$creationDate = realmObject.realmGet$creationDate();
    if (realmGet$creationDate != null) {
      // Dates are stored from getTime() in milliseconds; for example, new Date(1000) is written as
      // 1000.
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
    } else {
      // Here a null date goes to nativeSetNull, whereas the proxy setter for this column throws on
      // null.
      Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
    }
    Date realmGet$updateDate = realmObject.realmGet$updateDate();
    if (realmGet$updateDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateIndex, rowIndex, realmGet$updateDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.updateDateIndex, rowIndex, false);
    }
    String realmGet$name = realmObject.realmGet$name();
    if (realmGet$name != null) {
      // Each string column below follows this pattern: a non-null value goes to nativeSetString
      // and a null one to nativeSetNull, so a previous value on a reused row is always replaced.
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    }
    String realmGet$website = realmObject.realmGet$website();
    if (realmGet$website != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.websiteIndex, rowIndex, realmGet$website, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.websiteIndex, rowIndex, false);
    }
    String realmGet$telephone = realmObject.realmGet$telephone();
    if (realmGet$telephone != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.telephoneIndex, rowIndex, realmGet$telephone, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.telephoneIndex, rowIndex, false);
    }
    String realmGet$mobile = realmObject.realmGet$mobile();
    if (realmGet$mobile != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mobileIndex, rowIndex, realmGet$mobile, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mobileIndex, rowIndex, false);
    }
    String realmGet$street1 = realmObject.realmGet$street1();
    if (realmGet$street1 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.street1Index, rowIndex, realmGet$street1, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.street1Index, rowIndex, false);
    }
    String realmGet$street2 = realmObject.realmGet$street2();
    if (realmGet$street2 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.street2Index, rowIndex, realmGet$street2, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.street2Index, rowIndex, false);
    }
    String realmGet$city = realmObject.realmGet$city();
    if (realmGet$city != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
    }
    String realmGet$region = realmObject.realmGet$region();
    if (realmGet$region != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.regionIndex, rowIndex, realmGet$region, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.regionIndex, rowIndex, false);
    }
    String realmGet$postcode = realmObject.realmGet$postcode();
    if (realmGet$postcode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.postcodeIndex, rowIndex, realmGet$postcode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.postcodeIndex, rowIndex, false);
    }
    String realmGet$countryName = realmObject.realmGet$countryName();
    if (realmGet$countryName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.countryNameIndex, rowIndex, realmGet$countryName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.countryNameIndex, rowIndex, false);
    }
    String realmGet$countryCode = realmObject.realmGet$countryCode();
    if (realmGet$countryCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, realmGet$countryCode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, false);
    }
    // current is a primitive boolean, so it is written with no null branch.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.currentIndex, rowIndex, realmObject.realmGet$current(), false);
    String realmGet$userRoles = realmObject.realmGet$userRoles();
    if (realmGet$userRoles != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.userRolesIndex, rowIndex, realmGet$userRoles, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.userRolesIndex, rowIndex, false);
    }
    Boolean realmGet$niBased = realmObject.realmGet$niBased();
    if (realmGet$niBased != null) {
      // The Boolean is unboxed only after the null check, so a null niBased takes the
      // nativeSetNull path.
      Table.nativeSetBoolean(tableNativePtr, columnInfo.niBasedIndex, rowIndex, realmGet$niBased, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.niBasedIndex, rowIndex, false);
    }
    String realmGet$backOfficeRef = realmObject.realmGet$backOfficeRef();
    if (realmGet$backOfficeRef != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.backOfficeRefIndex, rowIndex, realmGet$backOfficeRef, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.backOfficeRefIndex, rowIndex, false);
    }

    // The list is reached through a fresh OsList over the row returned by table.l(rowIndex).
    OsList osList1 = new OsList(table.l(rowIndex), columnInfo.userPermissionsIndex);
    RealmList<RealmUserPermissions> userPermissionsList = realmObject.realmGet$userPermissions();
    // Same size: slots are overwritten in place with keys taken from the cache or from a recursive
    // RealmUserPermissionsProxy.insertOrUpdate, and i advances to whatever OsListKeys.setAt
    // returns.
    if (userPermissionsList != null && userPermissionsList.size() == osList1.c()) {
      // Same size: overwrite the existing entries in place
      int size = userPermissionsList.size();
      for (int i = 0; i < size; ) {
        RealmUserPermissions userPermissionsItem = userPermissionsList.get(i);
        Long cacheItemIndexuserPermissions = cache.get(userPermissionsItem);
        if (cacheItemIndexuserPermissions == null) {
          cacheItemIndexuserPermissions = RealmUserPermissionsProxy.insertOrUpdate(realm, userPermissionsItem, cache);
        }
        i = OsListKeys.setAt(cacheItemIndexuserPermissions, osList1, i, i, 1);
      }
    } else {
      // Any other size clears the stored list and then appends each item in order; for example, 4
      // stored entries and a 1-item source leave 1 entry. A null source list leaves the column
      // empty.
      OsList.nativeRemoveAll(osList1.u);
      if (userPermissionsList != null) {
        for (RealmUserPermissions userPermissionsItem : userPermissionsList) {
          Long cacheItemIndexuserPermissions = cache.get(userPermissionsItem);
          if (cacheItemIndexuserPermissions == null) {
            cacheItemIndexuserPermissions = RealmUserPermissionsProxy.insertOrUpdate(realm, userPermissionsItem, cache);
          }
          OsList.nativeAddRow(osList1.u, cacheItemIndexuserPermissions);
        }
      }
    }
    // The last column is written after the list, so every property, including the list, is set
    // before the index is returned.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.hasFullAccountingPermissionsIndex, rowIndex, realmObject.realmGet$hasFullAccountingPermissions(), false);


    // The same index already recorded in cache for realmObject.
    return rowIndex;
  }

  /**
   * Performs the same per-object writes as insertOrUpdate, but looks up the table, column info and
   * key column once before the loop. Every element must be a RealmBusiness or the cast throws
   * ClassCastException.
   */
  public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.E.j(RealmBusiness.class);
    long tableNativePtr = table.u;
    RealmSchema schema = realm.E;
    schema.a();
    RealmBusinessColumnInfo columnInfo = (RealmBusinessColumnInfo) schema.f.a(RealmBusiness.class);
    long pkColumnIndex = columnInfo.idIndex;
    RealmBusiness object = null;
    while (objects.hasNext()) {
      object = (RealmBusiness) objects.next();
      // Skips objects already in cache, whether repeated in the iterator or written by nested
      // calls for an earlier object, so each is written once.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy rowProxy = (RealmObjectProxy) object;
        // A proxy already in this realm is recorded with its own row index and left unwritten.
        if (rowProxy.realmGet$proxyState().e != null && rowProxy.realmGet$proxyState().e.w.c.equals(realm.w.c)) {
          cache.put(object, rowProxy.realmGet$proxyState().c.H());
          continue;
        }
      }
      // A null id skips the search and always creates a new row, exactly as in insertOrUpdate.
      String primaryKeyValue = object.realmGet$id();
      long rowIndex = -1L;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      }
      // Recorded before any column or list is written, so recursive
      // RealmUserPermissionsProxy.insertOrUpdate calls that reach this object again find it.
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
      Date realmGet$creationDate = object.realmGet$creationDate();
      if (realmGet$creationDate != null) {
        // Dates are stored as getTime() milliseconds, and a null date becomes nativeSetNull.
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
      }
      Date realmGet$updateDate = object.realmGet$updateDate();
      if (realmGet$updateDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateIndex, rowIndex, realmGet$updateDate.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.updateDateIndex, rowIndex, false);
      }
      String realmGet$name = object.realmGet$name();
      if (realmGet$name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
      }
      String realmGet$website = object.realmGet$website();
      if (realmGet$website != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.websiteIndex, rowIndex, realmGet$website, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.websiteIndex, rowIndex, false);
      }
      String realmGet$telephone = object.realmGet$telephone();
      if (realmGet$telephone != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.telephoneIndex, rowIndex, realmGet$telephone, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.telephoneIndex, rowIndex, false);
      }
      String realmGet$mobile = object.realmGet$mobile();
      if (realmGet$mobile != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mobileIndex, rowIndex, realmGet$mobile, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mobileIndex, rowIndex, false);
      }
      String realmGet$street1 = object.realmGet$street1();
      if (realmGet$street1 != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.street1Index, rowIndex, realmGet$street1, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.street1Index, rowIndex, false);
      }
      String realmGet$street2 = object.realmGet$street2();
      if (realmGet$street2 != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.street2Index, rowIndex, realmGet$street2, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.street2Index, rowIndex, false);
      }
      String realmGet$city = object.realmGet$city();
      if (realmGet$city != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
      }
      String realmGet$region = object.realmGet$region();
      if (realmGet$region != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.regionIndex, rowIndex, realmGet$region, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.regionIndex, rowIndex, false);
      }
      String realmGet$postcode = object.realmGet$postcode();
      if (realmGet$postcode != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.postcodeIndex, rowIndex, realmGet$postcode, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.postcodeIndex, rowIndex, false);
      }
      String realmGet$countryName = object.realmGet$countryName();
      if (realmGet$countryName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.countryNameIndex, rowIndex, realmGet$countryName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.countryNameIndex, rowIndex, false);
      }
      String realmGet$countryCode = object.realmGet$countryCode();
      if (realmGet$countryCode != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, realmGet$countryCode, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.currentIndex, rowIndex, object.realmGet$current(), false);
      String realmGet$userRoles = object.realmGet$userRoles();
      if (realmGet$userRoles != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.userRolesIndex, rowIndex, realmGet$userRoles, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.userRolesIndex, rowIndex, false);
      }
      Boolean realmGet$niBased = object.realmGet$niBased();
      if (realmGet$niBased != null) {
        Table.nativeSetBoolean(tableNativePtr, columnInfo.niBasedIndex, rowIndex, realmGet$niBased, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.niBasedIndex, rowIndex, false);
      }
      String realmGet$backOfficeRef = object.realmGet$backOfficeRef();
      if (realmGet$backOfficeRef != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.backOfficeRefIndex, rowIndex, realmGet$backOfficeRef, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.backOfficeRefIndex, rowIndex, false);
      }

      OsList osList1 = new OsList(table.l(rowIndex), columnInfo.userPermissionsIndex);
      RealmList<RealmUserPermissions> userPermissionsList = object.realmGet$userPermissions();
      // Same in-place overwrite rule as insertOrUpdate: equal sizes rewrite slots, anything else
      // clears and appends.
      if (userPermissionsList != null && userPermissionsList.size() == osList1.c()) {
        // Same size: overwrite the existing entries in place
        int size = userPermissionsList.size();
        for (int i = 0; i < size; ) {
          RealmUserPermissions userPermissionsItem = userPermissionsList.get(i);
          Long cacheItemIndexuserPermissions = cache.get(userPermissionsItem);
          if (cacheItemIndexuserPermissions == null) {
            cacheItemIndexuserPermissions = RealmUserPermissionsProxy.insertOrUpdate(realm, userPermissionsItem, cache);
          }
          i = OsListKeys.setAt(cacheItemIndexuserPermissions, osList1, i, i, 1);
        }
      } else {
        OsList.nativeRemoveAll(osList1.u);
        if (userPermissionsList != null) {
          for (RealmUserPermissions userPermissionsItem : userPermissionsList) {
            Long cacheItemIndexuserPermissions = cache.get(userPermissionsItem);
            if (cacheItemIndexuserPermissions == null) {
              cacheItemIndexuserPermissions = RealmUserPermissionsProxy.insertOrUpdate(realm, userPermissionsItem, cache);
            }
            OsList.nativeAddRow(osList1.u, cacheItemIndexuserPermissions);
          }
        }
      }
      // Written last for each object, after its list.
      Table.nativeSetBoolean(tableNativePtr, columnInfo.hasFullAccountingPermissionsIndex, rowIndex, object.realmGet$hasFullAccountingPermissions(), false);
    }
  }

  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmBusiness = proxy[");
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
    stringBuilder.append("{street1:");
    stringBuilder.append(realmGet$street1());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{street2:");
    stringBuilder.append(realmGet$street2());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{city:");
    stringBuilder.append(realmGet$city());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{region:");
    stringBuilder.append(realmGet$region());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{postcode:");
    stringBuilder.append(realmGet$postcode());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{countryName:");
    stringBuilder.append(realmGet$countryName());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{countryCode:");
    // A null countryCode is printed as the text "null".
    stringBuilder.append(realmGet$countryCode() != null ? realmGet$countryCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{current:");
    stringBuilder.append(realmGet$current());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{userRoles:");
    stringBuilder.append(realmGet$userRoles());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{niBased:");
    // niBased prints "null" when its column is null, otherwise true or false.
    stringBuilder.append(realmGet$niBased() != null ? realmGet$niBased() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{backOfficeRef:");
    stringBuilder.append(realmGet$backOfficeRef());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{userPermissions:");
    // Only the size is printed, so the linked RealmUserPermissions items are never read here.
    stringBuilder.append("RealmList<RealmUserPermissions>[").append(realmGet$userPermissions().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{hasFullAccountingPermissions:");
    stringBuilder.append(realmGet$hasFullAccountingPermissions());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.e.w.c;
    String tableName = proxyState.c.f().j();
    long rowIndex = proxyState.c.H();

    int result = 17;
    // A null string adds 0 instead of calling hashCode.
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into 32 bits. For example, 5 stays 5, and 4294967299 (2^32 + 3)
    // becomes (2^32 + 3) ^ 1 = 2^32 + 2, which the int cast turns into 2.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (BusinessProxy.class != o.getClass()) return false;

    BusinessProxy aBusiness = (BusinessProxy)o;

    String path = proxyState.e.w.c;
    String otherPath = aBusiness.proxyState.e.w.c;
    // Two null paths count as equal; a null and a non-null path do not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    if (proxyState.e.D() != aBusiness.proxyState.e.D()) return false;

    if (!proxyState.e.y.getVersionID().equals(aBusiness.proxyState.e.y.getVersionID())) return false;

    String tableName = proxyState.c.f().j();
    String otherTableName = aBusiness.proxyState.c.f().j();
    // tableName is compared with the same null handling as path.
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    return proxyState.c.H() == aBusiness.proxyState.c.H();
  }
}

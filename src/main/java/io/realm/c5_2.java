/*
 * Binds a RealmTransaction to one row of the RealmTransaction table: each realmGet$ or realmSet$
 * override reads or writes a column of the row held in proxyState, using column keys cached in the
 * nested a_2. The static block declares the 22 persisted properties, a_2 resolves their column
 * keys, and realm$injectObjectContext takes the Realm, row and column info from the per-thread
 * BaseRealm.objectContext, which copyOrUpdate sets just before each new c5_2() and clears after.
 * The static copyOrUpdate, insert and insertAll write plain objects into a Realm, match rows by
 * the string id, and share a cache map so that a linked object already handled is reused instead
 * of being written twice. createDetachedCopy goes the other way and builds unmanaged copies down
 * to a depth limit.
 */
package io.realm;

import com.zenvonor.accounting.account.entities.RealmAccount;
import com.zenvonor.accounting.contacts.entities.RealmAddressRegion;
import com.zenvonor.accounting.contacts.entities.RealmContact;
import com.zenvonor.accounting.transactions.entities.RealmPaymentMethod;
import com.zenvonor.accounting.transactions.entities.RealmTransaction;
import com.zenvonor.accounting.transactions.payment.entities.RealmPaymentLine;

import io.realm.exceptions.RealmException;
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
import java.util.Map;
import java.util.Set;

/**
 * Subclass that sends every field access to a database row instead of Java fields. Equality and
 * hashing are based on Realm path, version, table and row key, never on field values.
 */
public class c5_2 extends RealmTransaction
    implements RealmObjectProxy {

  /**
   * Built once in the static block and shared by all instances. It describes the table under the
   * same name, RealmTransaction, that the a_2 constructor later looks up.
   */
  public static final OsObjectSchemaInfo schemaInfo;
  /**
   * Assigned by realm$injectObjectContext from the thread's object context. Every accessor reads
   * its column keys from here, so it must be set before any field is read or written.
   */
  public a_2 columnInfo;
  /**
   * Null until realm$injectObjectContext runs. It holds the Realm, the row, the accept-default
   * flag and the excluded field names that the setters consult.
   */
  public ProxyState<RealmTransaction> proxyState;
  /**
   * Filled on first use by realmGet$paymentLines, so repeated calls return the same RealmList
   * wrapping the row's link list.
   */
  public RealmList<RealmPaymentLine> paymentLinesList;

  static {
    // Reserves room for 22 persisted and no computed properties. The count must match the
    // properties added below and the 22 passed to the a_2 constructor.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmTransaction", false, 22, 0);
    // id is the only property declared as primary key (fourth argument true). The last argument
    // true marks it, and every scalar below, as required, which is why the string and date setters
    // reject null.
    builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
    builder.addPersistedProperty("", "sync", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "creationDate", RealmFieldType.DATE, false, false, true);
    builder.addPersistedProperty("", "updateDate", RealmFieldType.DATE, false, false, true);
    builder.addPersistedProperty("", "reference", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "date", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "totalAmount", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "netAmount", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "taxAmount", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "currency", RealmFieldType.STRING, false, false, true);
    // Link properties name their target table. OBJECT holds a single link that may be null and is
    // cleared with nullifyLink in the setters.
    builder.addPersistedLinkProperty("", "accountSource", RealmFieldType.OBJECT, "RealmAccount");
    builder.addPersistedLinkProperty("", "accountDest", RealmFieldType.OBJECT, "RealmAccount");
    builder.addPersistedProperty("", "type", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedLinkProperty("", "contact", RealmFieldType.OBJECT, "RealmContact");
    builder.addPersistedProperty("", "isReadonly", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "timestamp", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "transactionId", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "transactionDate", RealmFieldType.DATE, false, false, true);
    builder.addPersistedProperty("", "transactionTypeId", RealmFieldType.STRING, false, false, true);
    // paymentLines is a LIST of links to RealmPaymentLine rows, so it is read and written through
    // an OsList rather than through a single link column.
    builder.addPersistedLinkProperty("", "paymentLines", RealmFieldType.LIST, "RealmPaymentLine");
    builder.addPersistedLinkProperty("", "paymentMethod", RealmFieldType.OBJECT, "RealmPaymentMethod");
    builder.addPersistedLinkProperty("", "taxAddressRegion", RealmFieldType.OBJECT, "RealmAddressRegion");
    // The resulting layout is fixed when the class loads and is not changed by any code here.
    schemaInfo = builder.build();
  }

  public c5_2() {
    // proxyState must already be non-null here; realm$injectObjectContext is the only assignment
    // shown. Marking construction finished switches every setter from the default-value branch to
    // the direct row-write branch, which is the branch copyOrUpdate relies on when it links
    // objects after creating a proxy.
    proxyState.setConstructionFinished();
  }

  /**
   * Runs at most once per instance, because the early return keeps a second call from replacing
   * the row or column info. It copies the Realm, row, column info, accept-default flag and
   * excluded fields from the per-thread object context, so a caller must call set on that context
   * first, as copyOrUpdate does around each new c5_2().
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (a_2) context.getColumnInfo();

    // The ProxyState is created with this object as its owner before the context values are pushed
    // into it.
    this.proxyState = new ProxyState<RealmTransaction>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Each field getter first calls checkIfValid, which throws when the Realm is closed or used from
   * the wrong thread. It then reads the column straight from the row, so the value reflects the
   * current row and is never held on the Java object.
   */
  @Override
  public String realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.idColKey);
  }

  /**
   * The primary key can be changed only while the object is under construction, and even then this
   * setter writes nothing, so id always comes from the row the proxy was bound to. After
   * construction any call throws RealmException, even one that passes the current value, once the
   * Realm passes its validity check.
   */
  @Override
  public void realmSet$id(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      throw new RealmException("Primary key field '" + "id" + "' cannot be changed after object was created.");
    }
  }

  /**
   * The column holds a long and the cast keeps only the low 32 bits; a stored 4294967297 would
   * read back as 1. The setter stores only int values.
   */
  @Override
  public int realmGet$sync() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.syncColKey);
  }

  /**
   * There are two paths. Under construction the value is written only if the context accepts
   * default values, through the table-level setter with the isDefault flag true. After
   * construction the Realm is checked and the row is written directly. An int cannot be null, so
   * no null check is needed.
   */
  @Override
  public void realmSet$sync(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.syncColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.syncColKey, value);
    }
  }

  @Override
  public Date realmGet$creationDate() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getDate(columnInfo.creationDateColKey);
  }

  /**
   * Null is rejected on both paths because the column is required. In the construction path the
   * null check comes after the accept-default test, so a null is ignored without error when
   * defaults are not accepted.
   */
  @Override
  public void realmSet$creationDate(Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
      }
      // The trailing true marks this as a default-value write made while the object is being
      // built, the same as in the other setters' construction branches.
      row.getTable().setDate(columnInfo.creationDateColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
      }
      proxyState.getRow$realm().setDate(columnInfo.creationDateColKey, value);
    }
  }

  @Override
  public Date realmGet$updateDate() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getDate(columnInfo.updateDateColKey);
  }

  /**
   * Follows the same rules as creationDate: the column is required, and null throws
   * IllegalArgumentException unless defaults are being skipped during construction.
   */
  @Override
  public void realmSet$updateDate(Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
      }
      row.getTable().setDate(columnInfo.updateDateColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
      }
      proxyState.getRow$realm().setDate(columnInfo.updateDateColKey, value);
    }
  }

  @Override
  public String realmGet$reference() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.referenceColKey);
  }

  /**
   * Only null is refused; no other check is made on the text before it is stored.
   */
  @Override
  public void realmSet$reference(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'reference' to null.");
      }
      row.getTable().setString(columnInfo.referenceColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'reference' to null.");
      }
      proxyState.getRow$realm().setString(columnInfo.referenceColKey, value);
    }
  }

  @Override
  public String realmGet$date() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.dateColKey);
  }

  /**
   * date is kept in a String column, not a Date column, so no format is checked here and any
   * non-null text is stored as given.
   */
  @Override
  public void realmSet$date(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
      }
      row.getTable().setString(columnInfo.dateColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
      }
      proxyState.getRow$realm().setString(columnInfo.dateColKey, value);
    }
  }

  @Override
  public double realmGet$totalAmount() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getDouble(columnInfo.totalAmountColKey);
  }

  /**
   * The three amount setters store doubles as given. No relation between totalAmount, netAmount
   * and taxAmount is checked anywhere in this class, so each can be written on its own.
   */
  @Override
  public void realmSet$totalAmount(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.totalAmountColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setDouble(columnInfo.totalAmountColKey, value);
    }
  }

  @Override
  public double realmGet$netAmount() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getDouble(columnInfo.netAmountColKey);
  }

  @Override
  public void realmSet$netAmount(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.netAmountColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setDouble(columnInfo.netAmountColKey, value);
    }
  }

  @Override
  public double realmGet$taxAmount() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getDouble(columnInfo.taxAmountColKey);
  }

  @Override
  public void realmSet$taxAmount(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.taxAmountColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setDouble(columnInfo.taxAmountColKey, value);
    }
  }

  @Override
  public String realmGet$currency() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.currencyColKey);
  }

  /**
   * Like the other required strings, currency accepts any non-null text; no code list or length is
   * checked here.
   */
  @Override
  public void realmSet$currency(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'currency' to null.");
      }
      row.getTable().setString(columnInfo.currencyColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'currency' to null.");
      }
      proxyState.getRow$realm().setString(columnInfo.currencyColKey, value);
    }
  }

  /**
   * A null link reads as null. Otherwise the linked object key is passed to realm.get with an
   * empty excluded list, which returns a RealmAccount for that row. The lookup runs again on each
   * call; unlike paymentLines, nothing is kept in a field.
   */
  @Override
  public RealmAccount realmGet$accountSource() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.accountSourceColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RealmAccount.class, proxyState.getRow$realm().getLink(columnInfo.accountSourceColKey), false, Collections.<String>emptyList());
  }

  /**
   * During construction the link is skipped when defaults are not accepted or when accountSource
   * is in the excluded fields. An unmanaged value is first passed through realm.W and the result
   * is linked. Null clears the link on both paths.
   */
  @Override
  public void realmSet$accountSource(RealmAccount value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("accountSource")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        value = realm.W(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.accountSourceColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.accountSourceColKey, row.getObjectKey(),
            ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
    } else {
      // Outside construction an unmanaged value is not replaced; it goes straight to
      // checkValidObject before its row key is read.
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.accountSourceColKey);
      } else {
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.accountSourceColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  @Override
  public RealmAccount realmGet$accountDest() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.accountDestColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RealmAccount.class, proxyState.getRow$realm().getLink(columnInfo.accountDestColKey), false, Collections.<String>emptyList());
  }

  /**
   * Follows the same link rules as accountSource, with accountDest as the excluded-field name.
   * Source and destination are separate columns, and nothing here stops both from pointing at the
   * same account row.
   */
  @Override
  public void realmSet$accountDest(RealmAccount value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("accountDest")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        value = realm.W(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.accountDestColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.accountDestColKey, row.getObjectKey(),
            ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.accountDestColKey);
      } else {
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.accountDestColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Stored as a plain integer; the same cast applies, and no range of allowed values is checked in
   * either direction.
   */
  @Override
  public int realmGet$type() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.typeColKey);
  }

  @Override
  public void realmSet$type(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.typeColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.typeColKey, value);
    }
  }

  @Override
  public RealmContact realmGet$contact() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.contactColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RealmContact.class, proxyState.getRow$realm().getLink(columnInfo.contactColKey), false, Collections.<String>emptyList());
  }

  /**
   * Follows the same link rules as the account setters, with contact as the excluded-field name
   * and RealmContact as the target table.
   */
  @Override
  public void realmSet$contact(RealmContact value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("contact")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        value = realm.W(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.contactColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.contactColKey, row.getObjectKey(),
            ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.contactColKey);
      } else {
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.contactColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  @Override
  public boolean realmGet$isReadonly() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.isReadonlyColKey);
  }

  /**
   * isReadonly is only stored. No setter in this class reads it before writing other fields, so a
   * true value does not block changes made through these accessors.
   */
  @Override
  public void realmSet$isReadonly(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isReadonlyColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.isReadonlyColKey, value);
    }
  }

  @Override
  public String realmGet$timestamp() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.timestampColKey);
  }

  /**
   * timestamp is a required String column, separate from the Date columns, and follows the same
   * null rule.
   */
  @Override
  public void realmSet$timestamp(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
      }
      row.getTable().setString(columnInfo.timestampColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
      }
      proxyState.getRow$realm().setString(columnInfo.timestampColKey, value);
    }
  }

  @Override
  public String realmGet$transactionId() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.transactionIdColKey);
  }

  /**
   * transactionId is an ordinary required string, not the primary key. Duplicates are not checked
   * here; copyOrUpdate and insert match rows only on id.
   */
  @Override
  public void realmSet$transactionId(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'transactionId' to null.");
      }
      row.getTable().setString(columnInfo.transactionIdColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'transactionId' to null.");
      }
      proxyState.getRow$realm().setString(columnInfo.transactionIdColKey, value);
    }
  }

  @Override
  public Date realmGet$transactionDate() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getDate(columnInfo.transactionDateColKey);
  }

  /**
   * Required Date column; null throws on both paths except when defaults are skipped during
   * construction.
   */
  @Override
  public void realmSet$transactionDate(Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'transactionDate' to null.");
      }
      row.getTable().setDate(columnInfo.transactionDateColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'transactionDate' to null.");
      }
      proxyState.getRow$realm().setDate(columnInfo.transactionDateColKey, value);
    }
  }

  @Override
  public String realmGet$transactionTypeId() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.transactionTypeIdColKey);
  }

  /**
   * Same pattern as the other required strings; null is refused and any other text is stored
   * unchanged.
   */
  @Override
  public void realmSet$transactionTypeId(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'transactionTypeId' to null.");
      }
      row.getTable().setString(columnInfo.transactionTypeIdColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'transactionTypeId' to null.");
      }
      proxyState.getRow$realm().setString(columnInfo.transactionTypeIdColKey, value);
    }
  }

  /**
   * After the validity check, the first call wraps the row's OsList in a RealmList and keeps it in
   * paymentLinesList. Later calls return that same instance, so the Realm is checked on each call
   * but the list is built only once per proxy.
   */
  @Override
  public RealmList<RealmPaymentLine> realmGet$paymentLines() {
    proxyState.getRealm$realm().checkIfValid();
    if (paymentLinesList != null) {
      return paymentLinesList;
    }
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.paymentLinesColKey);
    paymentLinesList = new RealmList<RealmPaymentLine>(RealmPaymentLine.class, osList, proxyState.getRealm$realm());
    return paymentLinesList;
  }

  /**
   * Unlike the single-link setters, the construction branch does not end in its own write. After
   * its skip checks and any rebuilding of an unmanaged list, control falls through to the same
   * write used after construction.
   */
  @Override
  public void realmSet$paymentLines(RealmList<RealmPaymentLine> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("paymentLines")) {
        return;
      }
      // Null and managed elements are kept as they are; only unmanaged ones are passed through
      // realm.W. The results go into a new RealmList, so the caller's list is not modified.
      if (value != null && !value.isManaged()) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        RealmList<RealmPaymentLine> original = value;
        value = new RealmList<RealmPaymentLine>();
        for (RealmPaymentLine item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.W(item));
          }
        }
      }
    }

    // From here both paths write to the row's link list, after the Realm is checked.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.paymentLinesColKey);
    // When lengths match, slots are overwritten in place; otherwise the list is rebuilt. For
    // example, three lines replacing three stored lines take three setRow calls. Two lines
    // replacing three take one removeAll and two addRow calls. A null value empties the list and
    // returns.
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, set each element directly
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        // Each element passes checkValidObject before its key is read. If a later element fails,
        // the slots already written keep their new keys.
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Otherwise, clear the list and add each element
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  @Override
  public RealmPaymentMethod realmGet$paymentMethod() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.paymentMethodColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RealmPaymentMethod.class, proxyState.getRow$realm().getLink(columnInfo.paymentMethodColKey), false, Collections.<String>emptyList());
  }

  /**
   * Follows the same link rules as the other single-link setters, with paymentMethod as the
   * excluded-field name.
   */
  @Override
  public void realmSet$paymentMethod(RealmPaymentMethod value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("paymentMethod")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        value = realm.W(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.paymentMethodColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.paymentMethodColKey, row.getObjectKey(),
            ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.paymentMethodColKey);
      } else {
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.paymentMethodColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  @Override
  public RealmAddressRegion realmGet$taxAddressRegion() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.taxAddressRegionColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RealmAddressRegion.class, proxyState.getRow$realm().getLink(columnInfo.taxAddressRegionColKey), false, Collections.<String>emptyList());
  }

  /**
   * Follows the same link rules again, with taxAddressRegion as the excluded-field name and
   * RealmAddressRegion as the target table.
   */
  @Override
  public void realmSet$taxAddressRegion(RealmAddressRegion value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("taxAddressRegion")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        value = realm.W(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.taxAddressRegionColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.taxAddressRegionColKey, row.getObjectKey(),
            ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.taxAddressRegionColKey);
      } else {
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.taxAddressRegionColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * The link setters in this class read a linked object's row key through this accessor, so it
   * must return the state set up by realm$injectObjectContext.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Two proxies are equal only when both are exactly c5_2, their Realms share path, frozen state
   * and version, and they point at the same table and object key. Field values are never compared,
   * so two rows with identical contents are still unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // Uses a getClass comparison rather than instanceof, so an instance of a subclass never equals
    // a c5_2.
    if (c5_2.class != o.getClass()) return false;

    c5_2 aRealmTransaction = (c5_2)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aRealmTransaction.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Even for the same row, two objects seen at different versions of the Realm are unequal.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRealmTransaction.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getObjectKey() != aRealmTransaction.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

  /**
   * Mixes path, table name and object key with the 17 and 31 scheme. Frozen state and version are
   * left out, which still gives equal objects equal hashes because equals requires those to match
   * as well.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int. For key 4294967297 (2^32 + 1), key >>> 32 is 1, the XOR
    // gives 2^32, and the cast yields 0. For key 5 the term is simply 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Returns a managed RealmTransaction in realm for object. A non-frozen proxy whose Realm has
   * this path comes back unchanged, one from another thread throws, and an object already in cache
   * returns its earlier copy. With update set and a row whose id matches, that row is overwritten;
   * otherwise a new row is created and filled.
   */
  public static RealmTransaction copyOrUpdate(Realm realm, a_2 columnInfo, RealmTransaction object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
        // The thread check comes before the path check, so an object from the same file on another
        // thread still throws.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Cache hits stop cycles: an object reachable through several links is copied only once per
    // call, and each later reference gets the same proxy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmTransaction) cachedRealmObject;
    }

    RealmTransaction realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getSchema().getTable(RealmTransaction.class);
      // Rows are matched only on id. A NO_MATCH result turns update off, so the object is created
      // as new below even though the caller asked for an update.
      long objKey = table.findFirstString(columnInfo.idColKey, object.realmGet$id());
      if (objKey == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The thread's object context must hold the row and column info while the proxy is
          // constructed. The finally block clears it even if construction throws, so a later
          // construction on this thread does not pick up this row.
          objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
          c5_2 proxyObject = new c5_2();
          // The proxy is cached before any of its links are written, so a link chain that leads
          // back to this object resolves to this proxy instead of recursing again.
          cache.put(object, proxyObject);
          realmObject = proxyObject;
        } finally {
          objectContext.clear();
        }
      }
    }

    if (canUpdate) {
      // The update path hands every column, links included, to one OsObjectBuilder. Linked objects
      // are copied with update forced to true.
      OsObjectBuilder builder = new OsObjectBuilder(realm.getSchema().getTable(RealmTransaction.class), flags);

      // Add all non-"object reference" fields
      builder.addString(columnInfo.idColKey, object.realmGet$id());
      builder.addInteger(columnInfo.syncColKey, object.realmGet$sync());
      builder.addDate(columnInfo.creationDateColKey, object.realmGet$creationDate());
      builder.addDate(columnInfo.updateDateColKey, object.realmGet$updateDate());
      builder.addString(columnInfo.referenceColKey, object.realmGet$reference());
      builder.addString(columnInfo.dateColKey, object.realmGet$date());
      builder.addDouble(columnInfo.totalAmountColKey, object.realmGet$totalAmount());
      builder.addDouble(columnInfo.netAmountColKey, object.realmGet$netAmount());
      builder.addDouble(columnInfo.taxAmountColKey, object.realmGet$taxAmount());
      builder.addString(columnInfo.currencyColKey, object.realmGet$currency());

      // Add "object reference" field
      RealmAccount accountSourceObj = object.realmGet$accountSource();
      // A null link is written as addNull, so an update also clears a link the existing row held.
      if (accountSourceObj == null) {
        builder.addNull(columnInfo.accountSourceColKey);
      } else {
        // A linked object already copied in this call is taken from cache. Otherwise it goes to
        // o0_2.copyOrUpdate and the returned object is linked.
        RealmAccount cacheaccountSource = (RealmAccount) cache.get(accountSourceObj);
        if (cacheaccountSource != null) {
          builder.addObject(columnInfo.accountSourceColKey, cacheaccountSource);
        } else {
          builder.addObject(columnInfo.accountSourceColKey, o0_2.copyOrUpdate(realm, (o0_2.a_2) realm.getSchema().getColumnInfo(RealmAccount.class), accountSourceObj, true, cache, flags));
        }
      }

      // Add "object reference" field
      RealmAccount accountDestObj = object.realmGet$accountDest();
      if (accountDestObj == null) {
        builder.addNull(columnInfo.accountDestColKey);
      } else {
        RealmAccount cacheaccountDest = (RealmAccount) cache.get(accountDestObj);
        if (cacheaccountDest != null) {
          builder.addObject(columnInfo.accountDestColKey, cacheaccountDest);
        } else {
          builder.addObject(columnInfo.accountDestColKey, o0_2.copyOrUpdate(realm, (o0_2.a_2) realm.getSchema().getColumnInfo(RealmAccount.class), accountDestObj, true, cache, flags));
        }
      }
      builder.addInteger(columnInfo.typeColKey, object.realmGet$type());

      // Add "object reference" field
      RealmContact contactObj = object.realmGet$contact();
      if (contactObj == null) {
        builder.addNull(columnInfo.contactColKey);
      } else {
        RealmContact cachecontact = (RealmContact) cache.get(contactObj);
        if (cachecontact != null) {
          builder.addObject(columnInfo.contactColKey, cachecontact);
        } else {
          builder.addObject(columnInfo.contactColKey, f1_2.copyOrUpdate(realm, (f1_2.a_2) realm.getSchema().getColumnInfo(RealmContact.class), contactObj, true, cache, flags));
        }
      }
      builder.addBoolean(columnInfo.isReadonlyColKey, object.realmGet$isReadonly());
      builder.addString(columnInfo.timestampColKey, object.realmGet$timestamp());
      builder.addString(columnInfo.transactionIdColKey, object.realmGet$transactionId());
      builder.addDate(columnInfo.transactionDateColKey, object.realmGet$transactionDate());
      builder.addString(columnInfo.transactionTypeIdColKey, object.realmGet$transactionTypeId());

      // Add "RealmList" field
      RealmList<RealmPaymentLine> paymentLinesList = object.realmGet$paymentLines();
      // A null source list still writes an empty list, so updating with null paymentLines clears
      // the stored lines.
      if (paymentLinesList != null) {
        RealmList<RealmPaymentLine> paymentLinesRealmList = new RealmList<RealmPaymentLine>();
        // Each item is looked up in cache first, and unseen items go to k5_2.copyOrUpdate. The new
        // list keeps the order of the source list.
        for (int i = 0; i < paymentLinesList.size(); i++) {
          RealmPaymentLine paymentLinesItem = paymentLinesList.get(i);
          RealmPaymentLine cachepaymentLines = (RealmPaymentLine) cache.get(paymentLinesItem);
          if (cachepaymentLines != null) {
            paymentLinesRealmList.add(cachepaymentLines);
          } else {
            paymentLinesRealmList.add(
                  k5_2.copyOrUpdate(realm, (k5_2.a_2) realm.getSchema().getColumnInfo(RealmPaymentLine.class), paymentLinesItem, true, cache, flags));
          }
        }
        builder.addObjectList(columnInfo.paymentLinesColKey, paymentLinesRealmList);
      } else {
        builder.addObjectList(columnInfo.paymentLinesColKey, new RealmList<RealmPaymentLine>());
      }

      // Add "object reference" field
      RealmPaymentMethod paymentMethodObj = object.realmGet$paymentMethod();
      if (paymentMethodObj == null) {
        builder.addNull(columnInfo.paymentMethodColKey);
      } else {
        RealmPaymentMethod cachepaymentMethod = (RealmPaymentMethod) cache.get(paymentMethodObj);
        if (cachepaymentMethod != null) {
          builder.addObject(columnInfo.paymentMethodColKey, cachepaymentMethod);
        } else {
          builder.addObject(columnInfo.paymentMethodColKey, a5_2.copyOrUpdate(realm, (a5_2.a_2) realm.getSchema().getColumnInfo(RealmPaymentMethod.class), paymentMethodObj, true, cache, flags));
        }
      }

      // Add "object reference" field
      RealmAddressRegion taxAddressRegionObj = object.realmGet$taxAddressRegion();
      if (taxAddressRegionObj == null) {
        builder.addNull(columnInfo.taxAddressRegionColKey);
      } else {
        RealmAddressRegion cachetaxAddressRegion = (RealmAddressRegion) cache.get(taxAddressRegionObj);
        if (cachetaxAddressRegion != null) {
          builder.addObject(columnInfo.taxAddressRegionColKey, cachetaxAddressRegion);
        } else {
          builder.addObject(columnInfo.taxAddressRegionColKey, y0_2.copyOrUpdate(realm, (y0_2.a_2) realm.getSchema().getColumnInfo(RealmAddressRegion.class), taxAddressRegionObj, true, cache, flags));
        }
      }

      // Writes every value gathered above into the existing row that has this primary key.
      builder.updateExistingTopLevelObject();
    } else {
      RealmObjectProxy cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        realmObject = (RealmTransaction) cachedCopy;
      } else {
        // The create path first writes only scalar columns, because the new row's proxy must be in
        // cache before any linked object is copied.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getSchema().getTable(RealmTransaction.class), flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, object.realmGet$id());
        builder.addInteger(columnInfo.syncColKey, object.realmGet$sync());
        builder.addDate(columnInfo.creationDateColKey, object.realmGet$creationDate());
        builder.addDate(columnInfo.updateDateColKey, object.realmGet$updateDate());
        builder.addString(columnInfo.referenceColKey, object.realmGet$reference());
        builder.addString(columnInfo.dateColKey, object.realmGet$date());
        builder.addDouble(columnInfo.totalAmountColKey, object.realmGet$totalAmount());
        builder.addDouble(columnInfo.netAmountColKey, object.realmGet$netAmount());
        builder.addDouble(columnInfo.taxAmountColKey, object.realmGet$taxAmount());
        builder.addString(columnInfo.currencyColKey, object.realmGet$currency());
        builder.addInteger(columnInfo.typeColKey, object.realmGet$type());
        builder.addBoolean(columnInfo.isReadonlyColKey, object.realmGet$isReadonly());
        builder.addString(columnInfo.timestampColKey, object.realmGet$timestamp());
        builder.addString(columnInfo.transactionIdColKey, object.realmGet$transactionId());
        builder.addDate(columnInfo.transactionDateColKey, object.realmGet$transactionDate());
        builder.addString(columnInfo.transactionTypeIdColKey, object.realmGet$transactionTypeId());

        // Create the underlying object and its proxy
        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
        // The context is set only around the constructor, so the new proxy binds to the row just
        // created, and it is cleared straight after.
        newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmTransaction.class), false, Collections.<String>emptyList());
        c5_2 realmObjectCopy = new c5_2();
        newObjectContext.clear();
        // Caching the new proxy now lets links that point back at this object reuse it.
        cache.put(object, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmAccount accountSourceObj = object.realmGet$accountSource();
        if (accountSourceObj == null) {
          realmObjectCopy.realmSet$accountSource(null);
        } else {
          RealmAccount cacheaccountSource = (RealmAccount) cache.get(accountSourceObj);
          if (cacheaccountSource != null) {
            realmObjectCopy.realmSet$accountSource(cacheaccountSource);
          } else {
            // Linked objects are copied with the caller's update flag. That flag may still be true
            // when only this object had no matching row.
            realmObjectCopy.realmSet$accountSource(o0_2.copyOrUpdate(realm, (o0_2.a_2) realm.getSchema().getColumnInfo(RealmAccount.class), accountSourceObj, update, cache, flags));
          }
        }

        RealmAccount accountDestObj = object.realmGet$accountDest();
        if (accountDestObj == null) {
          realmObjectCopy.realmSet$accountDest(null);
        } else {
          RealmAccount cacheaccountDest = (RealmAccount) cache.get(accountDestObj);
          if (cacheaccountDest != null) {
            realmObjectCopy.realmSet$accountDest(cacheaccountDest);
          } else {
            realmObjectCopy.realmSet$accountDest(o0_2.copyOrUpdate(realm, (o0_2.a_2) realm.getSchema().getColumnInfo(RealmAccount.class), accountDestObj, update, cache, flags));
          }
        }

        RealmContact contactObj = object.realmGet$contact();
        if (contactObj == null) {
          realmObjectCopy.realmSet$contact(null);
        } else {
          RealmContact cachecontact = (RealmContact) cache.get(contactObj);
          if (cachecontact != null) {
            realmObjectCopy.realmSet$contact(cachecontact);
          } else {
            realmObjectCopy.realmSet$contact(f1_2.copyOrUpdate(realm, (f1_2.a_2) realm.getSchema().getColumnInfo(RealmContact.class), contactObj, update, cache, flags));
          }
        }

        // With a null source list nothing is written and the new row's list stays empty. Otherwise
        // the managed list is cleared and filled in source order.
        RealmList<RealmPaymentLine> paymentLinesList = object.realmGet$paymentLines();
        if (paymentLinesList != null) {
          RealmList<RealmPaymentLine> paymentLinesRealmList = realmObjectCopy.realmGet$paymentLines();
          paymentLinesRealmList.clear();
          for (int i = 0; i < paymentLinesList.size(); i++) {
            RealmPaymentLine paymentLinesItem = paymentLinesList.get(i);
            RealmPaymentLine cachepaymentLines = (RealmPaymentLine) cache.get(paymentLinesItem);
            if (cachepaymentLines != null) {
              paymentLinesRealmList.add(cachepaymentLines);
            } else {
              paymentLinesRealmList.add(k5_2.copyOrUpdate(realm, (k5_2.a_2) realm.getSchema().getColumnInfo(RealmPaymentLine.class), paymentLinesItem, update, cache, flags));
            }
          }
        }

        RealmPaymentMethod paymentMethodObj = object.realmGet$paymentMethod();
        if (paymentMethodObj == null) {
          realmObjectCopy.realmSet$paymentMethod(null);
        } else {
          RealmPaymentMethod cachepaymentMethod = (RealmPaymentMethod) cache.get(paymentMethodObj);
          if (cachepaymentMethod != null) {
            realmObjectCopy.realmSet$paymentMethod(cachepaymentMethod);
          } else {
            realmObjectCopy.realmSet$paymentMethod(a5_2.copyOrUpdate(realm, (a5_2.a_2) realm.getSchema().getColumnInfo(RealmPaymentMethod.class), paymentMethodObj, update, cache, flags));
          }
        }

        RealmAddressRegion taxAddressRegionObj = object.realmGet$taxAddressRegion();
        if (taxAddressRegionObj == null) {
          realmObjectCopy.realmSet$taxAddressRegion(null);
        } else {
          RealmAddressRegion cachetaxAddressRegion = (RealmAddressRegion) cache.get(taxAddressRegionObj);
          if (cachetaxAddressRegion != null) {
            realmObjectCopy.realmSet$taxAddressRegion(cachetaxAddressRegion);
          } else {
            realmObjectCopy.realmSet$taxAddressRegion(y0_2.copyOrUpdate(realm, (y0_2.a_2) realm.getSchema().getColumnInfo(RealmAddressRegion.class), taxAddressRegionObj, update, cache, flags));
          }
        }
        realmObject = realmObjectCopy;
      }
    }
    // Every branch above has assigned realmObject: the proxy for the matched row, a cached copy,
    // or the new copy.
    return realmObject;
  }

  /**
   * Writes object's fields with native table calls, without building proxies, and returns the
   * row's object key. A non-frozen proxy already in a Realm with this path returns its own key and
   * nothing is written.
   */
  public static long insert(Realm realm, RealmTransaction object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getSchema().getTable(RealmTransaction.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(RealmTransaction.class);
    long primaryKeyColumnIndex = columnInfo.idColKey;
    String realmGet$id = object.realmGet$id();
    long rowIndex = Table.NO_MATCH;
    // A null id skips the lookup and goes straight to row creation with that id.
    if (realmGet$id != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, realmGet$id);
    }
    // An existing row with the same id is reused and overwritten field by field, so repeated
    // inserts of one id update a single row.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, realmGet$id);
    }
    // The key is cached before any linked object is inserted, so a link leading back to this
    // object finds the key instead of inserting the object again.
    cache.put(object, rowIndex);
    // The trailing false marks each write as a normal value rather than a default.
    Table.nativeSetLong(tableNativePtr, columnInfo.syncColKey, rowIndex, object.realmGet$sync(), false);
    java.util.Date realmGet$creationDate = object.realmGet$creationDate();
    if (realmGet$creationDate != null) {
      // Dates are stored as the millisecond value from getTime.
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColKey, rowIndex, realmGet$creationDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColKey, rowIndex, false);
    }
    java.util.Date realmGet$updateDate = object.realmGet$updateDate();
    if (realmGet$updateDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateColKey, rowIndex, realmGet$updateDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.updateDateColKey, rowIndex, false);
    }
    String realmGet$reference = object.realmGet$reference();
    if (realmGet$reference != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.referenceColKey, rowIndex, realmGet$reference, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.referenceColKey, rowIndex, false);
    }
    String realmGet$date = object.realmGet$date();
    if (realmGet$date != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, rowIndex, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.totalAmountColKey, rowIndex, object.realmGet$totalAmount(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.netAmountColKey, rowIndex, object.realmGet$netAmount(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.taxAmountColKey, rowIndex, object.realmGet$taxAmount(), false);
    String realmGet$currency = object.realmGet$currency();
    if (realmGet$currency != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, rowIndex, realmGet$currency, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.currencyColKey, rowIndex, false);
    }
    RealmAccount accountSourceObj = object.realmGet$accountSource();
    if (accountSourceObj != null) {
      // Link targets are looked up in cache by object. An unseen account goes to o0_2.insert, and
      // the returned key is linked.
      Long cacheitemIndexaccountSource = cache.get(accountSourceObj);
      if (cacheitemIndexaccountSource == null) {
        cacheitemIndexaccountSource = o0_2.insert(realm, accountSourceObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.accountSourceColKey, rowIndex, cacheitemIndexaccountSource, false);
    } else {
      // A null link is cleared, so a reused row does not keep an earlier link.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.accountSourceColKey, rowIndex);
    }
    RealmAccount accountDestObj = object.realmGet$accountDest();
    if (accountDestObj != null) {
      Long cacheitemIndexaccountDest = cache.get(accountDestObj);
      if (cacheitemIndexaccountDest == null) {
        cacheitemIndexaccountDest = o0_2.insert(realm, accountDestObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.accountDestColKey, rowIndex, cacheitemIndexaccountDest, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.accountDestColKey, rowIndex);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, object.realmGet$type(), false);
    RealmContact contactObj = object.realmGet$contact();
    if (contactObj != null) {
      Long cacheitemIndexcontact = cache.get(contactObj);
      if (cacheitemIndexcontact == null) {
        cacheitemIndexcontact = f1_2.insert(realm, contactObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.contactColKey, rowIndex, cacheitemIndexcontact, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.contactColKey, rowIndex);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadonlyColKey, rowIndex, object.realmGet$isReadonly(), false);
    String realmGet$timestamp = object.realmGet$timestamp();
    if (realmGet$timestamp != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.timestampColKey, rowIndex, realmGet$timestamp, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.timestampColKey, rowIndex, false);
    }
    String realmGet$transactionId = object.realmGet$transactionId();
    if (realmGet$transactionId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.transactionIdColKey, rowIndex, realmGet$transactionId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.transactionIdColKey, rowIndex, false);
    }
    java.util.Date realmGet$transactionDate = object.realmGet$transactionDate();
    if (realmGet$transactionDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.transactionDateColKey, rowIndex, realmGet$transactionDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.transactionDateColKey, rowIndex, false);
    }
    String realmGet$transactionTypeId = object.realmGet$transactionTypeId();
    if (realmGet$transactionTypeId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.transactionTypeIdColKey, rowIndex, realmGet$transactionTypeId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.transactionTypeIdColKey, rowIndex, false);
    }

    // The list is opened on the row just written, and its current size decides between overwriting
    // in place and rebuilding.
    OsList osListpaymentLines = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paymentLinesColKey);
    RealmList<RealmPaymentLine> paymentLinesList = object.realmGet$paymentLines();
    // For example, a reused row holding 2 lines with a source of 2 has slots 0 and 1 overwritten.
    // A source of 3 clears the list and adds 3. A null source only clears it.
    if (paymentLinesList != null && paymentLinesList.size() == osListpaymentLines.size()) {
      int objectCount = paymentLinesList.size();
      for (int i = 0; i < objectCount; i++) {
        RealmPaymentLine paymentLinesItem = paymentLinesList.get(i);
        Long cacheItemIndexpaymentLines = cache.get(paymentLinesItem);
        if (cacheItemIndexpaymentLines == null) {
          // Unseen lines go to k5_2.insert, and the returned key fills the slot; the cache is
          // updated through the map passed along.
          cacheItemIndexpaymentLines = k5_2.insert(realm, paymentLinesItem, cache);
        }
        osListpaymentLines.setRow(i, cacheItemIndexpaymentLines);
      }
    } else {
      osListpaymentLines.removeAll();
      if (paymentLinesList != null) {
        for (RealmPaymentLine paymentLinesItem : paymentLinesList) {
          Long cacheItemIndexpaymentLines = cache.get(paymentLinesItem);
          if (cacheItemIndexpaymentLines == null) {
            cacheItemIndexpaymentLines = k5_2.insert(realm, paymentLinesItem, cache);
          }
          osListpaymentLines.addRow(cacheItemIndexpaymentLines);
        }
      }
    }

    RealmPaymentMethod paymentMethodObj = object.realmGet$paymentMethod();
    if (paymentMethodObj != null) {
      Long cacheitemIndexpaymentMethod = cache.get(paymentMethodObj);
      if (cacheitemIndexpaymentMethod == null) {
        cacheitemIndexpaymentMethod = a5_2.insert(realm, paymentMethodObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.paymentMethodColKey, rowIndex, cacheitemIndexpaymentMethod, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.paymentMethodColKey, rowIndex);
    }
    RealmAddressRegion taxAddressRegionObj = object.realmGet$taxAddressRegion();
    if (taxAddressRegionObj != null) {
      Long cacheitemIndextaxAddressRegion = cache.get(taxAddressRegionObj);
      if (cacheitemIndextaxAddressRegion == null) {
        cacheitemIndextaxAddressRegion = y0_2.insert(realm, taxAddressRegionObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.taxAddressRegionColKey, rowIndex, cacheitemIndextaxAddressRegion, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.taxAddressRegionColKey, rowIndex);
    }
    // Returns the row's object key, which callers store as a link target or in their cache.
    return rowIndex;
  }

  /**
   * Performs the same per-object writes as insert, but looks up the table, native pointer and
   * column info once for the whole iterator. Each element must be a RealmTransaction, or the cast
   * throws ClassCastException.
   */
  public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getSchema().getTable(RealmTransaction.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(RealmTransaction.class);
    long primaryKeyColumnIndex = columnInfo.idColKey;
    RealmTransaction object = null;
    while (objects.hasNext()) {
      object = (RealmTransaction) objects.next();
      // Objects already in cache, whether earlier elements or objects reached through links, are
      // skipped, so a repeated element is written once.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        // Managed objects of this Realm are not rewritten; only their key is recorded so later
        // links can use it.
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      String realmGet$id = object.realmGet$id();
      long rowIndex = Table.NO_MATCH;
      if (realmGet$id != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, realmGet$id);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, realmGet$id);
      }
      // The key is cached before links are written, for the same cycle reason as in insert.
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.syncColKey, rowIndex, object.realmGet$sync(), false);
      java.util.Date realmGet$creationDate = object.realmGet$creationDate();
      if (realmGet$creationDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColKey, rowIndex, realmGet$creationDate.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColKey, rowIndex, false);
      }
      java.util.Date realmGet$updateDate = object.realmGet$updateDate();
      if (realmGet$updateDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateColKey, rowIndex, realmGet$updateDate.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.updateDateColKey, rowIndex, false);
      }
      String realmGet$reference = object.realmGet$reference();
      if (realmGet$reference != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.referenceColKey, rowIndex, realmGet$reference, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.referenceColKey, rowIndex, false);
      }
      String realmGet$date = object.realmGet$date();
      if (realmGet$date != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, rowIndex, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.totalAmountColKey, rowIndex, object.realmGet$totalAmount(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.netAmountColKey, rowIndex, object.realmGet$netAmount(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.taxAmountColKey, rowIndex, object.realmGet$taxAmount(), false);
      String realmGet$currency = object.realmGet$currency();
      if (realmGet$currency != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, rowIndex, realmGet$currency, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.currencyColKey, rowIndex, false);
      }
      RealmAccount accountSourceObj = object.realmGet$accountSource();
      if (accountSourceObj != null) {
        Long cacheitemIndexaccountSource = cache.get(accountSourceObj);
        if (cacheitemIndexaccountSource == null) {
          cacheitemIndexaccountSource = o0_2.insert(realm, accountSourceObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.accountSourceColKey, rowIndex, cacheitemIndexaccountSource, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.accountSourceColKey, rowIndex);
      }
      RealmAccount accountDestObj = object.realmGet$accountDest();
      if (accountDestObj != null) {
        Long cacheitemIndexaccountDest = cache.get(accountDestObj);
        if (cacheitemIndexaccountDest == null) {
          cacheitemIndexaccountDest = o0_2.insert(realm, accountDestObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.accountDestColKey, rowIndex, cacheitemIndexaccountDest, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.accountDestColKey, rowIndex);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, object.realmGet$type(), false);
      RealmContact contactObj = object.realmGet$contact();
      if (contactObj != null) {
        Long cacheitemIndexcontact = cache.get(contactObj);
        if (cacheitemIndexcontact == null) {
          cacheitemIndexcontact = f1_2.insert(realm, contactObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.contactColKey, rowIndex, cacheitemIndexcontact, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.contactColKey, rowIndex);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadonlyColKey, rowIndex, object.realmGet$isReadonly(), false);
      String realmGet$timestamp = object.realmGet$timestamp();
      if (realmGet$timestamp != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.timestampColKey, rowIndex, realmGet$timestamp, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.timestampColKey, rowIndex, false);
      }
      String realmGet$transactionId = object.realmGet$transactionId();
      if (realmGet$transactionId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.transactionIdColKey, rowIndex, realmGet$transactionId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.transactionIdColKey, rowIndex, false);
      }
      java.util.Date realmGet$transactionDate = object.realmGet$transactionDate();
      if (realmGet$transactionDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.transactionDateColKey, rowIndex, realmGet$transactionDate.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.transactionDateColKey, rowIndex, false);
      }
      String realmGet$transactionTypeId = object.realmGet$transactionTypeId();
      if (realmGet$transactionTypeId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.transactionTypeIdColKey, rowIndex, realmGet$transactionTypeId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.transactionTypeIdColKey, rowIndex, false);
      }

      // The list size check and the rebuild work exactly as in insert, with this element's row.
      OsList osListpaymentLines = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paymentLinesColKey);
      RealmList<RealmPaymentLine> paymentLinesList = object.realmGet$paymentLines();
      if (paymentLinesList != null && paymentLinesList.size() == osListpaymentLines.size()) {
        int objectCount = paymentLinesList.size();
        for (int i = 0; i < objectCount; i++) {
          RealmPaymentLine paymentLinesItem = paymentLinesList.get(i);
          Long cacheItemIndexpaymentLines = cache.get(paymentLinesItem);
          if (cacheItemIndexpaymentLines == null) {
            cacheItemIndexpaymentLines = k5_2.insert(realm, paymentLinesItem, cache);
          }
          osListpaymentLines.setRow(i, cacheItemIndexpaymentLines);
        }
      } else {
        osListpaymentLines.removeAll();
        if (paymentLinesList != null) {
          for (RealmPaymentLine paymentLinesItem : paymentLinesList) {
            Long cacheItemIndexpaymentLines = cache.get(paymentLinesItem);
            if (cacheItemIndexpaymentLines == null) {
              cacheItemIndexpaymentLines = k5_2.insert(realm, paymentLinesItem, cache);
            }
            osListpaymentLines.addRow(cacheItemIndexpaymentLines);
          }
        }
      }

      RealmPaymentMethod paymentMethodObj = object.realmGet$paymentMethod();
      if (paymentMethodObj != null) {
        Long cacheitemIndexpaymentMethod = cache.get(paymentMethodObj);
        if (cacheitemIndexpaymentMethod == null) {
          cacheitemIndexpaymentMethod = a5_2.insert(realm, paymentMethodObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.paymentMethodColKey, rowIndex, cacheitemIndexpaymentMethod, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.paymentMethodColKey, rowIndex);
      }
      RealmAddressRegion taxAddressRegionObj = object.realmGet$taxAddressRegion();
      if (taxAddressRegionObj != null) {
        Long cacheitemIndextaxAddressRegion = cache.get(taxAddressRegionObj);
        if (cacheitemIndextaxAddressRegion == null) {
          cacheitemIndextaxAddressRegion = y0_2.insert(realm, taxAddressRegionObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.taxAddressRegionColKey, rowIndex, cacheitemIndextaxAddressRegion, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.taxAddressRegionColKey, rowIndex);
      }
    }
  }

  /**
   * Builds an unmanaged RealmTransaction from a managed one, following links up to maxDepth. cache
   * maps each managed object to its copy and the shallowest depth at which it was copied, so
   * shared or cyclic links end at one copy.
   */
  public static RealmTransaction createDetachedCopy(RealmTransaction realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Beyond maxDepth this returns null, and a caller one level up stores that null as the link.
    if (currentDepth > maxDepth) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RealmTransaction unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new RealmTransaction();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // An object already copied at this depth or shallower is returned as is. One reached now at
      // a shallower depth is filled again so its links reach further. For example, an object first
      // copied at depth 2 with maxDepth 2 and then reached at depth 1 gets minDepth 1 and is
      // copied again.
      if (currentDepth >= cachedObject.minDepth) {
        return (RealmTransaction) cachedObject.object;
      } else {
        unmanagedObject = (RealmTransaction) cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    }
    // Scalars are copied first. Each single link is then copied through its target type's
    // createDetachedCopy at currentDepth + 1.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
    unmanagedObject.realmSet$creationDate(realmObject.realmGet$creationDate());
    unmanagedObject.realmSet$updateDate(realmObject.realmGet$updateDate());
    unmanagedObject.realmSet$reference(realmObject.realmGet$reference());
    unmanagedObject.realmSet$date(realmObject.realmGet$date());
    unmanagedObject.realmSet$totalAmount(realmObject.realmGet$totalAmount());
    unmanagedObject.realmSet$netAmount(realmObject.realmGet$netAmount());
    unmanagedObject.realmSet$taxAmount(realmObject.realmGet$taxAmount());
    unmanagedObject.realmSet$currency(realmObject.realmGet$currency());

    // Deep copy of accountSource
    unmanagedObject.realmSet$accountSource(o0_2.createDetachedCopy(realmObject.realmGet$accountSource(), currentDepth + 1, maxDepth, cache));

    // Deep copy of accountDest
    unmanagedObject.realmSet$accountDest(o0_2.createDetachedCopy(realmObject.realmGet$accountDest(), currentDepth + 1, maxDepth, cache));
    unmanagedObject.realmSet$type(realmObject.realmGet$type());

    // Deep copy of contact
    unmanagedObject.realmSet$contact(f1_2.createDetachedCopy(realmObject.realmGet$contact(), currentDepth + 1, maxDepth, cache));
    unmanagedObject.realmSet$isReadonly(realmObject.realmGet$isReadonly());
    unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
    unmanagedObject.realmSet$transactionId(realmObject.realmGet$transactionId());
    unmanagedObject.realmSet$transactionDate(realmObject.realmGet$transactionDate());
    unmanagedObject.realmSet$transactionTypeId(realmObject.realmGet$transactionTypeId());

    // Deep copy of paymentLines
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$paymentLines(null);
    } else {
      RealmList<RealmPaymentLine> managedpaymentLinesList = realmObject.realmGet$paymentLines();
      RealmList<RealmPaymentLine> unmanagedpaymentLinesList = new RealmList<RealmPaymentLine>();
      // The list is attached before it is filled, so the loop appends to the list the unmanaged
      // object already holds.
      unmanagedObject.realmSet$paymentLines(unmanagedpaymentLinesList);
      int nextDepth = currentDepth + 1;
      int size = managedpaymentLinesList.size();
      for (int i = 0; i < size; i++) {
        // Each item is copied at nextDepth, and the results keep the order of the managed list.
        RealmPaymentLine item = k5_2.createDetachedCopy(managedpaymentLinesList.get(i), nextDepth, maxDepth, cache);
        unmanagedpaymentLinesList.add(item);
      }
    }

    // Deep copy of paymentMethod
    unmanagedObject.realmSet$paymentMethod(a5_2.createDetachedCopy(realmObject.realmGet$paymentMethod(), currentDepth + 1, maxDepth, cache));

    // Deep copy of taxAddressRegion
    unmanagedObject.realmSet$taxAddressRegion(y0_2.createDetachedCopy(realmObject.realmGet$taxAddressRegion(), currentDepth + 1, maxDepth, cache));

    return unmanagedObject;
  }

  /**
   * Returns "Invalid object" for an object that fails RealmObject.isValid, without reading its
   * fields. Otherwise scalars are printed by value, links only as their type name or null, and
   * paymentLines as its size.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmTransaction = proxy[");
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
    stringBuilder.append("{reference:");
    stringBuilder.append(realmGet$reference());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{date:");
    stringBuilder.append(realmGet$date());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{totalAmount:");
    stringBuilder.append(realmGet$totalAmount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{netAmount:");
    stringBuilder.append(realmGet$netAmount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{taxAmount:");
    stringBuilder.append(realmGet$taxAmount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{currency:");
    stringBuilder.append(realmGet$currency());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{accountSource:");
    stringBuilder.append(realmGet$accountSource() != null ? "RealmAccount" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{accountDest:");
    stringBuilder.append(realmGet$accountDest() != null ? "RealmAccount" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{contact:");
    stringBuilder.append(realmGet$contact() != null ? "RealmContact" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isReadonly:");
    stringBuilder.append(realmGet$isReadonly());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timestamp:");
    stringBuilder.append(realmGet$timestamp());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{transactionId:");
    stringBuilder.append(realmGet$transactionId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{transactionDate:");
    stringBuilder.append(realmGet$transactionDate());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{transactionTypeId:");
    stringBuilder.append(realmGet$transactionTypeId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{paymentLines:");
    // Reading the size creates and caches the RealmList through realmGet$paymentLines if that has
    // not happened yet.
    stringBuilder.append("RealmList<RealmPaymentLine>[").append(realmGet$paymentLines().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{paymentMethod:");
    stringBuilder.append(realmGet$paymentMethod() != null ? "RealmPaymentMethod" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{taxAddressRegion:");
    stringBuilder.append(realmGet$taxAddressRegion() != null ? "RealmAddressRegion" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Holds the column key for each of the 22 properties, resolved by name from the Realm's schema,
   * so the accessors never look up columns by name.
   */
  public static final class a_2 extends ColumnInfo {
    public long idColKey;

    public long syncColKey;

    public long creationDateColKey;

    public long updateDateColKey;

    public long referenceColKey;

    public long dateColKey;

    public long totalAmountColKey;

    public long netAmountColKey;

    public long taxAmountColKey;

    public long currencyColKey;

    public long accountSourceColKey;

    public long accountDestColKey;

    public long typeColKey;

    public long contactColKey;

    public long isReadonlyColKey;

    public long timestampColKey;

    public long transactionIdColKey;

    public long transactionDateColKey;

    public long transactionTypeIdColKey;

    public long paymentLinesColKey;

    public long paymentMethodColKey;

    public long taxAddressRegionColKey;

    public a_2(OsSchemaInfo schemaInfo) {
      // 22 is the number of columns. The true flag makes the keys changeable, which copy relies on
      // when it overwrites them.
      super(22, true);
      // Looks up the table by the same name used in the static schema block.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTransaction");
      // Each key is registered under a Java field name and a column name, which are the same
      // string for every property here.
      this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
      this.syncColKey = addColumnDetails("sync", "sync", objectSchemaInfo);
      this.creationDateColKey = addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
      this.updateDateColKey = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
      this.referenceColKey = addColumnDetails("reference", "reference", objectSchemaInfo);
      this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
      this.totalAmountColKey = addColumnDetails("totalAmount", "totalAmount", objectSchemaInfo);
      this.netAmountColKey = addColumnDetails("netAmount", "netAmount", objectSchemaInfo);
      this.taxAmountColKey = addColumnDetails("taxAmount", "taxAmount", objectSchemaInfo);
      this.currencyColKey = addColumnDetails("currency", "currency", objectSchemaInfo);
      this.accountSourceColKey = addColumnDetails("accountSource", "accountSource", objectSchemaInfo);
      this.accountDestColKey = addColumnDetails("accountDest", "accountDest", objectSchemaInfo);
      this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
      this.contactColKey = addColumnDetails("contact", "contact", objectSchemaInfo);
      this.isReadonlyColKey = addColumnDetails("isReadonly", "isReadonly", objectSchemaInfo);
      this.timestampColKey = addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
      this.transactionIdColKey = addColumnDetails("transactionId", "transactionId", objectSchemaInfo);
      this.transactionDateColKey = addColumnDetails("transactionDate", "transactionDate", objectSchemaInfo);
      this.transactionTypeIdColKey = addColumnDetails("transactionTypeId", "transactionTypeId", objectSchemaInfo);
      this.paymentLinesColKey = addColumnDetails("paymentLines", "paymentLines", objectSchemaInfo);
      this.paymentMethodColKey = addColumnDetails("paymentMethod", "paymentMethod", objectSchemaInfo);
      this.taxAddressRegionColKey = addColumnDetails("taxAddressRegion", "taxAddressRegion", objectSchemaInfo);
    }

    /**
     * Copies every key from src to dst. A key field added to a_2 must also be copied here, or dst
     * keeps its old value for that column.
     */
    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.idColKey = src.idColKey;
      dst.syncColKey = src.syncColKey;
      dst.creationDateColKey = src.creationDateColKey;
      dst.updateDateColKey = src.updateDateColKey;
      dst.referenceColKey = src.referenceColKey;
      dst.dateColKey = src.dateColKey;
      dst.totalAmountColKey = src.totalAmountColKey;
      dst.netAmountColKey = src.netAmountColKey;
      dst.taxAmountColKey = src.taxAmountColKey;
      dst.currencyColKey = src.currencyColKey;
      dst.accountSourceColKey = src.accountSourceColKey;
      dst.accountDestColKey = src.accountDestColKey;
      dst.typeColKey = src.typeColKey;
      dst.contactColKey = src.contactColKey;
      dst.isReadonlyColKey = src.isReadonlyColKey;
      dst.timestampColKey = src.timestampColKey;
      dst.transactionIdColKey = src.transactionIdColKey;
      dst.transactionDateColKey = src.transactionDateColKey;
      dst.transactionTypeIdColKey = src.transactionTypeIdColKey;
      dst.paymentLinesColKey = src.paymentLinesColKey;
      dst.paymentMethodColKey = src.paymentMethodColKey;
      dst.taxAddressRegionColKey = src.taxAddressRegionColKey;
    }
  }
}

/*
 * Backs RealmPaymentOnAccount objects with rows of a fourteen-column table, reading and writing
 * each field at the column indexes held in a_2. A proxy is constructed only after
 * BaseRealm.objectContexts has been filled with realm, row, column info and flags, which a()
 * copies into proxyState; the setters behave differently while proxyState.underConstruction is
 * set. The static copyOrUpdate copies or updates an object graph through OsObjectBuilder, while
 * insertOrUpdate and insertOrUpdateList write rows directly with native table calls. All three
 * hand linked account and contact objects to o0_2 and f1_2 and share one cache from source object
 * to result, so an object already handled is looked up instead of written again.
 * createDetachedCopy goes the other way, building unmanaged objects down to a depth limit.
 */
package io.realm;

import com.zenvonor.accounting.account.entities.RealmAccount;
import com.zenvonor.accounting.contacts.entities.RealmContact;
import com.zenvonor.accounting.transactions.payment.entities.RealmPaymentOnAccount;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Every accessor dereferences proxyState and columnInfo, so both must be set by a() before any
 * getter or setter of an instance runs.
 */
public class m5_2 extends RealmPaymentOnAccount implements RealmObjectProxy {

    /**
     * Holds the column index of each persisted field, resolved by name from the
     * RealmPaymentOnAccount object schema; all access paths in this class address rows and native
     * tables through these values rather than fixed positions.
     */
    public static final class a_2 extends ColumnInfo {
        public long idColumnIndex;
        public long syncColumnIndex;
        public long creationDateColumnIndex;
        public long updateDateColumnIndex;
        public long referenceColumnIndex;
        public long amountColumnIndex;
        public long baseCurrencyAmountColumnIndex;
        public long exchangeRateColumnIndex;
        public long currencyChargeColumnIndex;
        public long currencyCodeColumnIndex;
        public long dateColumnIndex;
        public long accountColumnIndex;
        public long contactColumnIndex;
        public long transactionDateColumnIndex;

        /**
         * Resolves all fourteen indexes from the given schema info, in the same order the fields
         * are declared in createExpectedObjectSchemaInfo, with transactionDate last after the two
         * links.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            // 14 equals the number of addColumnDetails calls that follow.
            super(14, true);
            // The name looked up here must be the same table name declared in
            // createExpectedObjectSchemaInfo for the per-field lookups below to refer to this
            // model.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmPaymentOnAccount");
            this.idColumnIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.syncColumnIndex = addColumnDetails("sync", "sync", objectSchemaInfo);
            this.creationDateColumnIndex = addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            this.updateDateColumnIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.referenceColumnIndex = addColumnDetails("reference", "reference", objectSchemaInfo);
            this.amountColumnIndex = addColumnDetails("amount", "amount", objectSchemaInfo);
            this.baseCurrencyAmountColumnIndex = addColumnDetails("baseCurrencyAmount", "baseCurrencyAmount", objectSchemaInfo);
            this.exchangeRateColumnIndex = addColumnDetails("exchangeRate", "exchangeRate", objectSchemaInfo);
            this.currencyChargeColumnIndex = addColumnDetails("currencyCharge", "currencyCharge", objectSchemaInfo);
            this.currencyCodeColumnIndex = addColumnDetails("currencyCode", "currencyCode", objectSchemaInfo);
            this.dateColumnIndex = addColumnDetails("date", "date", objectSchemaInfo);
            this.accountColumnIndex = addColumnDetails("account", "account", objectSchemaInfo);
            this.contactColumnIndex = addColumnDetails("contact", "contact", objectSchemaInfo);
            this.transactionDateColumnIndex = addColumnDetails("transactionDate", "transactionDate", objectSchemaInfo);
        }

        /**
         * Copies every index from one a_2 into another; both arguments are cast to a_2, so any
         * other ColumnInfo subclass throws ClassCastException. A field added to a_2 must also be
         * copied here, or the destination keeps its old index.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.syncColumnIndex = src.syncColumnIndex;
            dst.creationDateColumnIndex = src.creationDateColumnIndex;
            dst.updateDateColumnIndex = src.updateDateColumnIndex;
            dst.referenceColumnIndex = src.referenceColumnIndex;
            dst.amountColumnIndex = src.amountColumnIndex;
            dst.baseCurrencyAmountColumnIndex = src.baseCurrencyAmountColumnIndex;
            dst.exchangeRateColumnIndex = src.exchangeRateColumnIndex;
            dst.currencyChargeColumnIndex = src.currencyChargeColumnIndex;
            dst.currencyCodeColumnIndex = src.currencyCodeColumnIndex;
            dst.dateColumnIndex = src.dateColumnIndex;
            dst.accountColumnIndex = src.accountColumnIndex;
            dst.contactColumnIndex = src.contactColumnIndex;
            dst.transactionDateColumnIndex = src.transactionDateColumnIndex;
        }
    }

    /**
     * Built once when the class is initialized and shared by all instances; describes the twelve
     * value columns and two object links this proxy expects.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in a(), from the shared object context; it supplies every column index the
     * accessors use.
     */
    public a_2 columnInfo;
    /**
     * Carries the realm, row, acceptDefaultValue and excludeFields taken from the object context,
     * plus the underConstruction flag the setters test.
     */
    public ProxyState<RealmPaymentOnAccount> proxyState;

    public m5_2() {
        // Java runs superclass constructors before this body and proxyState has no field
        // initializer, so whatever a() stored by then is kept; if proxyState is still null here,
        // this call throws NullPointerException.
        proxyState.c();
    }

    /**
     * Copies the current object context into a new ProxyState and sets columnInfo. The early
     * return makes later calls keep the first context, so the caller must fill
     * BaseRealm.objectContexts before constructing the proxy, as copyOrUpdate does.
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        // The context must still hold the caller's values when this runs, that is before
        // copyOrUpdate calls objectContext.clear().
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContexts.get();
        // The cast assumes the context carries this proxy's a_2; any other ColumnInfo type throws
        // ClassCastException here.
        columnInfo = (a_2) context.columnInfo;

        proxyState = new ProxyState<RealmPaymentOnAccount>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        // Each getter calls proxyState.realm.d() before touching the row, and each setter does the
        // same outside construction; a new accessor should keep that order.
        proxyState.realm.d();
        return proxyState.row.z(columnInfo.idColumnIndex);
    }

    /**
     * id is the column copyOrUpdate and insertOrUpdate use to find rows, so it is never written
     * here: during construction the value is ignored, and afterwards the call throws whatever
     * n0_2.a returns.
     */
    @Override
    public void realmSet$id(String value) {
        if (!proxyState.underConstruction) {
            throw n0_2.a(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$sync() {
        proxyState.realm.d();
        // The stored integer is narrowed with an (int) cast, so a long such as 4294967297 (2^32+1)
        // written by other code would read back as 1.
        return (int) proxyState.row.l(columnInfo.syncColumnIndex);
    }

    /**
     * Shows the pattern all value setters share. While under construction nothing is written
     * unless acceptDefaultValue is true, and then the write goes through the table from row.f()
     * with the row's H() value; after construction the row is written directly. With
     * acceptDefaultValue false, as copyOrUpdate sets it, values given during construction are
     * dropped and the row keeps what it holds.
     */
    @Override
    public void realmSet$sync(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.f().u(columnInfo.syncColumnIndex, row.H(), value, true);
            return;
        }
        proxyState.realm.d();
        proxyState.row.o(columnInfo.syncColumnIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$creationDate() {
        proxyState.realm.d();
        return proxyState.row.p(columnInfo.creationDateColumnIndex);
    }

    /**
     * Null is refused with IllegalArgumentException in both branches; the one case where a null
     * passes silently is during construction with acceptDefaultValue false, where the method
     * returns before the check and writes nothing.
     */
    @Override
    public void realmSet$creationDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            row.f().r(columnInfo.creationDateColumnIndex, row.H(), value, true);
            return;
        }
        proxyState.realm.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
        }
        proxyState.row.C(columnInfo.creationDateColumnIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$updateDate() {
        proxyState.realm.d();
        return proxyState.row.p(columnInfo.updateDateColumnIndex);
    }

    /**
     * Same null rules as realmSet$creationDate.
     */
    @Override
    public void realmSet$updateDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            row.f().r(columnInfo.updateDateColumnIndex, row.H(), value, true);
            return;
        }
        proxyState.realm.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
        }
        proxyState.row.C(columnInfo.updateDateColumnIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$reference() {
        proxyState.realm.d();
        return proxyState.row.z(columnInfo.referenceColumnIndex);
    }

    /**
     * Same null rules as the Date setters; reference, currencyCode and date are the String fields
     * that refuse null.
     */
    @Override
    public void realmSet$reference(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'reference' to null.");
            }
            row.f().w(columnInfo.referenceColumnIndex, row.H(), value, true);
            return;
        }
        proxyState.realm.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'reference' to null.");
        }
        proxyState.row.e(columnInfo.referenceColumnIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$amount() {
        proxyState.realm.d();
        return proxyState.row.w(columnInfo.amountColumnIndex);
    }

    /**
     * Doubles have no null case, so unlike the Date and String setters this one never throws for
     * its value; NaN and infinities are passed on unchecked.
     */
    @Override
    public void realmSet$amount(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.f().s(columnInfo.amountColumnIndex, row.H(), value, true);
            return;
        }
        proxyState.realm.d();
        proxyState.row.E(columnInfo.amountColumnIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$baseCurrencyAmount() {
        proxyState.realm.d();
        return proxyState.row.w(columnInfo.baseCurrencyAmountColumnIndex);
    }

    @Override
    public void realmSet$baseCurrencyAmount(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.f().s(columnInfo.baseCurrencyAmountColumnIndex, row.H(), value, true);
            return;
        }
        proxyState.realm.d();
        proxyState.row.E(columnInfo.baseCurrencyAmountColumnIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$exchangeRate() {
        proxyState.realm.d();
        return proxyState.row.w(columnInfo.exchangeRateColumnIndex);
    }

    @Override
    public void realmSet$exchangeRate(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.f().s(columnInfo.exchangeRateColumnIndex, row.H(), value, true);
            return;
        }
        proxyState.realm.d();
        proxyState.row.E(columnInfo.exchangeRateColumnIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$currencyCharge() {
        proxyState.realm.d();
        return proxyState.row.w(columnInfo.currencyChargeColumnIndex);
    }

    @Override
    public void realmSet$currencyCharge(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.f().s(columnInfo.currencyChargeColumnIndex, row.H(), value, true);
            return;
        }
        proxyState.realm.d();
        proxyState.row.E(columnInfo.currencyChargeColumnIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$currencyCode() {
        proxyState.realm.d();
        return proxyState.row.z(columnInfo.currencyCodeColumnIndex);
    }

    /**
     * Same null rules as realmSet$reference.
     */
    @Override
    public void realmSet$currencyCode(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'currencyCode' to null.");
            }
            row.f().w(columnInfo.currencyCodeColumnIndex, row.H(), value, true);
            return;
        }
        proxyState.realm.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'currencyCode' to null.");
        }
        proxyState.row.e(columnInfo.currencyCodeColumnIndex, value);
    }

    /**
     * date is a String column, unlike creationDate, updateDate and transactionDate, so the getter
     * returns the stored text without parsing it.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$date() {
        proxyState.realm.d();
        return proxyState.row.z(columnInfo.dateColumnIndex);
    }

    @Override
    public void realmSet$date(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            row.f().w(columnInfo.dateColumnIndex, row.H(), value, true);
            return;
        }
        proxyState.realm.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
        }
        proxyState.row.e(columnInfo.dateColumnIndex, value);
    }

    /**
     * Checks row.t on the link column first and returns null when it holds; otherwise builds the
     * result with realm.q from the value row.x gives for that column, passing false and an empty
     * list.
     */
    @Override
    public RealmAccount realmGet$account() {
        proxyState.realm.d();
        if (proxyState.row.t(columnInfo.accountColumnIndex)) {
            return null;
        }
        return proxyState.realm.q(RealmAccount.class, proxyState.row.x(columnInfo.accountColumnIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction the link is skipped when acceptDefaultValue is false or "account" is in
     * excludeFields, and an unmanaged value is first replaced by realm.W(value). The stored target
     * is the linked proxy's row.H(), so value must end up a RealmObjectProxy or the cast throws
     * ClassCastException. Null clears the link through row.r in both branches.
     */
    @Override
    public void realmSet$account(RealmAccount value) {
        final BaseRealm proxyRealm = proxyState.realm;
        // This cast runs before any check, so the setter assumes the proxy's realm is a Realm even
        // when value is null.
        final Realm realm = (Realm) proxyRealm;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("account")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W(value);
            }

            final Row row = proxyState.row;
            if (value == null) {
                row.r(columnInfo.accountColumnIndex);
            } else {
                proxyState.a(value);
                row.f().t(columnInfo.accountColumnIndex, row.H(), ((RealmObjectProxy) value).b().row.H(), true);
            }
            return;
        }

        proxyState.realm.d();
        if (value == null) {
            proxyState.row.r(columnInfo.accountColumnIndex);
        } else {
            // Outside construction an unmanaged value is not passed through realm.W;
            // proxyState.a(value) runs before the cast and the linked row's H() is stored.
            proxyState.a(value);
            proxyState.row.m(columnInfo.accountColumnIndex, ((RealmObjectProxy) value).b().row.H());
        }
    }

    /**
     * Mirrors realmGet$account for the contact column and RealmContact.
     */
    @Override
    public RealmContact realmGet$contact() {
        proxyState.realm.d();
        if (proxyState.row.t(columnInfo.contactColumnIndex)) {
            return null;
        }
        return proxyState.realm.q(RealmContact.class, proxyState.row.x(columnInfo.contactColumnIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$account, with "contact" as the excludeFields key and RealmContact as the
     * type.
     */
    @Override
    public void realmSet$contact(RealmContact value) {
        final BaseRealm proxyRealm = proxyState.realm;
        final Realm realm = (Realm) proxyRealm;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("contact")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W(value);
            }

            final Row row = proxyState.row;
            if (value == null) {
                row.r(columnInfo.contactColumnIndex);
            } else {
                proxyState.a(value);
                row.f().t(columnInfo.contactColumnIndex, row.H(), ((RealmObjectProxy) value).b().row.H(), true);
            }
            return;
        }

        proxyState.realm.d();
        if (value == null) {
            proxyState.row.r(columnInfo.contactColumnIndex);
        } else {
            proxyState.a(value);
            proxyState.row.m(columnInfo.contactColumnIndex, ((RealmObjectProxy) value).b().row.H());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$transactionDate() {
        proxyState.realm.d();
        return proxyState.row.p(columnInfo.transactionDateColumnIndex);
    }

    /**
     * Same null rules as realmSet$creationDate; transactionDate is the last column in the schema,
     * after the two links.
     */
    @Override
    public void realmSet$transactionDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'transactionDate' to null.");
            }
            row.f().r(columnInfo.transactionDateColumnIndex, row.H(), value, true);
            return;
        }
        proxyState.realm.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'transactionDate' to null.");
        }
        proxyState.row.C(columnInfo.transactionDateColumnIndex, value);
    }

    /**
     * Declares the table this proxy expects: twelve value properties through builder.b and two
     * object links through builder.a, fourteen in total, matching the count passed to the Builder.
     * The declaration order matches the addColumnDetails order in a_2.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmPaymentOnAccount", false, 14, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        boolean indexed = true;
        // The fourth argument is true only for id, the column that copyOrUpdate, insertOrUpdate
        // and realmSet$id treat as the primary key.
        builder.b("", "id", stringType, true, false, indexed);
        RealmFieldType intType = RealmFieldType.INTEGER;
        builder.b("", "sync", intType, false, false, true);
        RealmFieldType realmDateType = RealmFieldType.DATE;
        builder.b("", "creationDate", realmDateType, false, false, true);
        builder.b("", "updateDate", realmDateType, false, false, true);
        builder.b("", "reference", stringType, false, false, true);
        RealmFieldType realmDoubleType = RealmFieldType.DOUBLE;
        builder.b("", "amount", realmDoubleType, false, false, true);
        builder.b("", "baseCurrencyAmount", realmDoubleType, false, false, true);
        builder.b("", "exchangeRate", realmDoubleType, false, false, true);
        builder.b("", "currencyCharge", realmDoubleType, false, false, true);
        builder.b("", "currencyCode", stringType, false, false, true);
        builder.b("", "date", stringType, false, false, true);
        RealmFieldType realmObjectType = RealmFieldType.OBJECT;
        // Links name their target tables, RealmAccount and RealmContact, instead of taking the
        // flag arguments used for value columns.
        builder.a("", "account", realmObjectType, "RealmAccount");
        builder.a("", "contact", realmObjectType, "RealmContact");
        builder.b("", "transactionDate", realmDateType, false, false, true);
        return builder.c();
    }

    /**
     * Returns a managed RealmPaymentOnAccount in realm for object. An unfrozen proxy already in a
     * realm with equal configuration.c is returned unchanged, and one from another thread is
     * refused. With update true and a row whose id matches, that row is wrapped and overwritten;
     * otherwise a new row is built. The cache maps source objects to results and is filled before
     * links are copied, so a cycle back to this object resolves to the cached copy.
     */
    public static RealmPaymentOnAccount copyOrUpdate(Realm realm, a_2 columnInfo, RealmPaymentOnAccount object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).b().realm;
            if (otherRealm != null) {
                // Thread ids are compared only when otherRealm is non-null; a proxy with no realm
                // falls through and is copied like an unmanaged object.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal configuration.c means the object already lives in this realm, so no copy
                // is made and the cache is neither read nor updated.
                if (otherRealm.configuration.c.equals(realm.configuration.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContexts.get();
        // A source object met earlier in the same copy returns its earlier result, which stops
        // repeated copies within one graph.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmPaymentOnAccount) cachedRealmObject;
        }

        RealmPaymentOnAccount realmObject = null;
        // canUpdate starts from the caller's flag and is turned off when no row has this id, so
        // update true with an unknown id falls into the insert branch.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.j(RealmPaymentOnAccount.class);
            // table.b gets the id column and the object's id; a result of -1 is taken to mean no
            // row matched.
            long rowIndex = table.b(columnInfo.idColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The context is filled before new m5_2() so the proxy's a() can take realm, row
                // and column info from it; acceptDefaultValue false makes setter calls during
                // construction write nothing.
                try {
                    objectContext.realm = realm;
                    objectContext.row = table.l(rowIndex);
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = Collections.<String>emptyList();
                    realmObject = new m5_2();
                    // Cached before any field is written, so a lookup of object in the cache
                    // during the link copies below finds this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // clear() sits in finally so the shared context is emptied even when the row
                    // lookup or construction throws.
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            // Overwrite the existing row with all fields of the given object
            Table table = realm.schema.j(RealmPaymentOnAccount.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.r(columnInfo.idColumnIndex, object.realmGet$id());
            builder.h(columnInfo.syncColumnIndex, object.realmGet$sync());
            builder.b(columnInfo.creationDateColumnIndex, object.realmGet$creationDate());
            builder.b(columnInfo.updateDateColumnIndex, object.realmGet$updateDate());
            builder.r(columnInfo.referenceColumnIndex, object.realmGet$reference());
            builder.d(columnInfo.amountColumnIndex, object.realmGet$amount());
            builder.d(columnInfo.baseCurrencyAmountColumnIndex, object.realmGet$baseCurrencyAmount());
            builder.d(columnInfo.exchangeRateColumnIndex, object.realmGet$exchangeRate());
            builder.d(columnInfo.currencyChargeColumnIndex, object.realmGet$currencyCharge());
            builder.r(columnInfo.currencyCodeColumnIndex, object.realmGet$currencyCode());
            builder.r(columnInfo.dateColumnIndex, object.realmGet$date());

            // A null link is written as null through nativeAddNull on builder.w; a non-null one
            // uses the cached copy when present, or is copied through o0_2.copyOrUpdate.
            RealmAccount accountObj = object.realmGet$account();
            if (accountObj == null) {
                OsObjectBuilder.nativeAddNull(builder.w, columnInfo.accountColumnIndex);
            } else {
                RealmAccount cachedaccount = (RealmAccount) cache.get(accountObj);
                if (cachedaccount != null) {
                    builder.p(columnInfo.accountColumnIndex, cachedaccount);
                } else {
                    RealmSchema schema = realm.schema;
                    schema.a();
                    // true is passed as the update argument here regardless of the caller's flag.
                    builder.p(columnInfo.accountColumnIndex, o0_2.copyOrUpdate(realm, (o0_2.a_2) schema.f.a(RealmAccount.class), accountObj, true, cache, flags));
                }
            }

            RealmContact contactObj = object.realmGet$contact();
            if (contactObj == null) {
                OsObjectBuilder.nativeAddNull(builder.w, columnInfo.contactColumnIndex);
            } else {
                RealmContact cachedcontact = (RealmContact) cache.get(contactObj);
                if (cachedcontact != null) {
                    builder.p(columnInfo.contactColumnIndex, cachedcontact);
                } else {
                    RealmSchema schema = realm.schema;
                    schema.a();
                    // Same handling as the account link, delegating to f1_2 for the contact.
                    builder.p(columnInfo.contactColumnIndex, f1_2.copyOrUpdate(realm, (f1_2.a_2) schema.f.a(RealmContact.class), contactObj, true, cache, flags));
                }
            }

            // transactionDate is added after the links here, following the schema order.
            builder.b(columnInfo.transactionDateColumnIndex, object.realmGet$transactionDate());
            // Nothing from builder.B() is kept; realmObject stays the proxy created above for the
            // matched row.
            builder.B();
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (RealmPaymentOnAccount) cachedCopy;
            } else {
                // Unlike the update branch, transactionDate is added with the other value fields
                // before the row is created, and links are set afterwards through the new proxy's
                // setters.
                Table table = realm.schema.j(RealmPaymentOnAccount.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.r(columnInfo.idColumnIndex, object.realmGet$id());
                builder.h(columnInfo.syncColumnIndex, object.realmGet$sync());
                builder.b(columnInfo.creationDateColumnIndex, object.realmGet$creationDate());
                builder.b(columnInfo.updateDateColumnIndex, object.realmGet$updateDate());
                builder.r(columnInfo.referenceColumnIndex, object.realmGet$reference());
                builder.d(columnInfo.amountColumnIndex, object.realmGet$amount());
                builder.d(columnInfo.baseCurrencyAmountColumnIndex, object.realmGet$baseCurrencyAmount());
                builder.d(columnInfo.exchangeRateColumnIndex, object.realmGet$exchangeRate());
                builder.d(columnInfo.currencyChargeColumnIndex, object.realmGet$currencyCharge());
                builder.r(columnInfo.currencyCodeColumnIndex, object.realmGet$currencyCode());
                builder.r(columnInfo.dateColumnIndex, object.realmGet$date());
                builder.b(columnInfo.transactionDateColumnIndex, object.realmGet$transactionDate());

                // Create the underlying object and cache it before setting any object/objectlist references
                // This will allow us to break any circular dependencies by using the object cache.
                Row row = builder.t();
                BaseRealm.RealmObjectContext copyContext = BaseRealm.objectContexts.get();
                RealmSchema schema = realm.schema;
                schema.a();
                // Column info for the new proxy comes from the schema lookup, not from the
                // columnInfo argument.
                ColumnInfo copyColumnInfo = schema.f.a(RealmPaymentOnAccount.class);
                copyContext.realm = realm;
                copyContext.row = row;
                copyContext.columnInfo = copyColumnInfo;
                copyContext.acceptDefaultValue = false;
                copyContext.excludeFields = Collections.<String>emptyList();
                m5_2 realmObjectCopy = new m5_2();
                realmObject = realmObjectCopy;
                // Cleared right after construction, before any linked object is copied.
                copyContext.clear();
                // Cached before links are set, so a link chain that leads back to object gets
                // realmObjectCopy from the cache instead of a second row.
                cache.put(object, realmObjectCopy);

                // Finally add all fields that reference other Realm Objects, either directly or through a list
                RealmAccount accountObjFresh = object.realmGet$account();
                if (accountObjFresh == null) {
                    // Links are written through the new proxy's own setters, so realmSet$account's
                    // null and cast rules apply to them.
                    realmObjectCopy.realmSet$account(null);
                } else {
                    RealmAccount cachedaccount = (RealmAccount) cache.get(accountObjFresh);
                    if (cachedaccount != null) {
                        realmObjectCopy.realmSet$account(cachedaccount);
                    } else {
                        schema = realm.schema;
                        schema.a();
                        // Passes the caller's update flag, which can still be true here when no
                        // row matched this object's id.
                        realmObjectCopy.realmSet$account(o0_2.copyOrUpdate(realm, (o0_2.a_2) schema.f.a(RealmAccount.class), accountObjFresh, update, cache, flags));
                    }
                }

                RealmContact contactObjFresh = object.realmGet$contact();
                if (contactObjFresh == null) {
                    realmObjectCopy.realmSet$contact(null);
                } else {
                    RealmContact cachedcontact = (RealmContact) cache.get(contactObjFresh);
                    if (cachedcontact != null) {
                        realmObjectCopy.realmSet$contact(cachedcontact);
                    } else {
                        schema = realm.schema;
                        schema.a();
                        realmObjectCopy.realmSet$contact(f1_2.copyOrUpdate(realm, (f1_2.a_2) schema.f.a(RealmContact.class), contactObjFresh, update, cache, flags));
                    }
                }
            }
        }
        // Every branch above assigns realmObject, so this is the proxy for the matched row, the
        // cached copy or the new row.
        return realmObject;
    }

    /**
     * Writes object straight into the native table without building proxies and returns its row
     * index. An unfrozen proxy of a realm with equal configuration.c returns its own row.H()
     * untouched and is not added to the cache. Otherwise the row is found by id or created,
     * cached, and every column is overwritten, with linked objects written first through their own
     * insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, RealmPaymentOnAccount object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.b().realm != null && objProxy.b().realm.configuration.c.equals(realm.configuration.c)) {
                return objProxy.b().row.H();
            }
        }
        Table table = realm.schema.j(RealmPaymentOnAccount.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.schema;
        schema.a();
        // schema.a() precedes every schema.f lookup in this class; the cast assumes the lookup
        // yields this class's a_2.
        a_2 columnInfo = (a_2) schema.f.a(RealmPaymentOnAccount.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = object.realmGet$id();
        // A null id skips the search and leads to createRowWithPrimaryKey with null as the key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // -1 from the search means no row has this id, so one is created with the key already set;
        // the id column is not written again below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before links are written, so a lookup of object in this map while writing its
        // account or contact finds this row.
        cache.put(object, rowIndex);
        // sync is widened from int and stored as a long; the trailing false is passed on every
        // native set call in this method.
        Table.nativeSetLong(tableNativePtr, columnInfo.syncColumnIndex, rowIndex, object.realmGet$sync(), false);
        Date realmGet$creationDate = object.realmGet$creationDate();
        // Dates are stored as getTime() milliseconds; unlike realmSet$creationDate, this path has
        // a branch that writes null through nativeSetNull, and the same holds for the String
        // columns.
        if (realmGet$creationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColumnIndex, rowIndex, realmGet$creationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColumnIndex, rowIndex, false);
        }
        Date realmGet$updateDate = object.realmGet$updateDate();
        if (realmGet$updateDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateColumnIndex, rowIndex, realmGet$updateDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateDateColumnIndex, rowIndex, false);
        }
        String realmGet$reference = object.realmGet$reference();
        if (realmGet$reference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceColumnIndex, rowIndex, realmGet$reference, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referenceColumnIndex, rowIndex, false);
        }
        // Doubles are written as they are, with no null branch, because the getters return
        // primitives.
        Table.nativeSetDouble(tableNativePtr, columnInfo.amountColumnIndex, rowIndex, object.realmGet$amount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.baseCurrencyAmountColumnIndex, rowIndex, object.realmGet$baseCurrencyAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.exchangeRateColumnIndex, rowIndex, object.realmGet$exchangeRate(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.currencyChargeColumnIndex, rowIndex, object.realmGet$currencyCharge(), false);
        String realmGet$currencyCode = object.realmGet$currencyCode();
        if (realmGet$currencyCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyCodeColumnIndex, rowIndex, realmGet$currencyCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currencyCodeColumnIndex, rowIndex, false);
        }
        String realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateColumnIndex, rowIndex, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateColumnIndex, rowIndex, false);
        }

        // A linked account already in the cache reuses its row index; otherwise
        // o0_2.insertOrUpdate writes it first and returns the index to link to. A null account
        // clears the link with nativeNullifyLink.
        RealmAccount accountObj = object.realmGet$account();
        if (accountObj != null) {
            Long cacheItemIndexaccount = cache.get(accountObj);
            if (cacheItemIndexaccount == null) {
                cacheItemIndexaccount = o0_2.insertOrUpdate(realm, accountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.accountColumnIndex, rowIndex, cacheItemIndexaccount, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.accountColumnIndex, rowIndex);
        }

        RealmContact contactObj = object.realmGet$contact();
        if (contactObj != null) {
            Long cacheItemIndexcontact = cache.get(contactObj);
            if (cacheItemIndexcontact == null) {
                // Same steps as the account link, delegating to f1_2.
                cacheItemIndexcontact = f1_2.insertOrUpdate(realm, contactObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.contactColumnIndex, rowIndex, cacheItemIndexcontact, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.contactColumnIndex, rowIndex);
        }

        Date realmGet$transactionDate = object.realmGet$transactionDate();
        if (realmGet$transactionDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.transactionDateColumnIndex, rowIndex, realmGet$transactionDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transactionDateColumnIndex, rowIndex, false);
        }
        // Returned whether the row was found or created, so the caller gets an index in both
        // cases.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate that looks up the table, native pointer and column info once
     * for the whole iterator. An object already a key in cache is skipped, and a same-realm proxy
     * is cached with its row.H() instead of being rewritten. Every element is cast to
     * RealmPaymentOnAccount, so any other RealmModel throws ClassCastException. Nothing is
     * returned; the row indexes are left in cache.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.schema.j(RealmPaymentOnAccount.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.schema;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(RealmPaymentOnAccount.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        RealmPaymentOnAccount object = null;
        while (objects.hasNext()) {
            object = (RealmPaymentOnAccount) objects.next();
            // An object that appears twice in the iterator, or that the caller cached beforehand,
            // writes nothing on its later occurrence.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.b().realm != null && objProxy.b().realm.configuration.c.equals(realm.configuration.c)) {
                        // Unlike insertOrUpdate, this path records the proxy's own row index in
                        // cache before skipping it.
                        cache.put(object, objProxy.b().row.H());
                        continue;
                    }
                }
                // From here the per-object steps match insertOrUpdate field for field; a change to
                // one should be made in both.
                long rowIndex = -1L;
                Object primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.syncColumnIndex, rowIndex, object.realmGet$sync(), false);
                Date realmGet$creationDate = object.realmGet$creationDate();
                if (realmGet$creationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColumnIndex, rowIndex, realmGet$creationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColumnIndex, rowIndex, false);
                }
                Date realmGet$updateDate = object.realmGet$updateDate();
                if (realmGet$updateDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateColumnIndex, rowIndex, realmGet$updateDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updateDateColumnIndex, rowIndex, false);
                }
                String realmGet$reference = object.realmGet$reference();
                if (realmGet$reference != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.referenceColumnIndex, rowIndex, realmGet$reference, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.referenceColumnIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.amountColumnIndex, rowIndex, object.realmGet$amount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.baseCurrencyAmountColumnIndex, rowIndex, object.realmGet$baseCurrencyAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.exchangeRateColumnIndex, rowIndex, object.realmGet$exchangeRate(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.currencyChargeColumnIndex, rowIndex, object.realmGet$currencyCharge(), false);
                String realmGet$currencyCode = object.realmGet$currencyCode();
                if (realmGet$currencyCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currencyCodeColumnIndex, rowIndex, realmGet$currencyCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currencyCodeColumnIndex, rowIndex, false);
                }
                String realmGet$date = object.realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateColumnIndex, rowIndex, realmGet$date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateColumnIndex, rowIndex, false);
                }

                RealmAccount accountObj = object.realmGet$account();
                if (accountObj != null) {
                    Long cacheItemIndexaccount = cache.get(accountObj);
                    if (cacheItemIndexaccount == null) {
                        cacheItemIndexaccount = o0_2.insertOrUpdate(realm, accountObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.accountColumnIndex, rowIndex, cacheItemIndexaccount, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.accountColumnIndex, rowIndex);
                }

                RealmContact contactObj = object.realmGet$contact();
                if (contactObj != null) {
                    Long cacheItemIndexcontact = cache.get(contactObj);
                    if (cacheItemIndexcontact == null) {
                        cacheItemIndexcontact = f1_2.insertOrUpdate(realm, contactObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.contactColumnIndex, rowIndex, cacheItemIndexcontact, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.contactColumnIndex, rowIndex);
                }

                Date realmGet$transactionDate = object.realmGet$transactionDate();
                if (realmGet$transactionDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.transactionDateColumnIndex, rowIndex, realmGet$transactionDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.transactionDateColumnIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged RealmPaymentOnAccount from realmObject, following links one level deeper
     * per call up to maxDepth. The cache maps each source to its copy and the shallowest depth it
     * was copied at, so a shared or cyclic link reuses the same unmanaged object.
     */
    public static RealmPaymentOnAccount createDetachedCopy(RealmPaymentOnAccount realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 the copy gets every value field, but account and contact are
        // requested at depth 1, which exceeds 0, so both come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmPaymentOnAccount unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmPaymentOnAccount();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth already went at least as deep, so it is
            // reused. Example: cached at minDepth 2 and reached again at depth 1: since 1 < 2, the
            // same object is refilled and minDepth becomes 1, letting its links go one level
            // further.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmPaymentOnAccount) cachedObject.object;
            }
            unmanagedObject = (RealmPaymentOnAccount) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The target is a RealmPaymentOnAccount created with new, not an m5_2, so these are that
        // object's own setters rather than the row-backed ones above.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
        unmanagedObject.realmSet$creationDate(realmObject.realmGet$creationDate());
        unmanagedObject.realmSet$updateDate(realmObject.realmGet$updateDate());
        unmanagedObject.realmSet$reference(realmObject.realmGet$reference());
        unmanagedObject.realmSet$amount(realmObject.realmGet$amount());
        unmanagedObject.realmSet$baseCurrencyAmount(realmObject.realmGet$baseCurrencyAmount());
        unmanagedObject.realmSet$exchangeRate(realmObject.realmGet$exchangeRate());
        unmanagedObject.realmSet$currencyCharge(realmObject.realmGet$currencyCharge());
        unmanagedObject.realmSet$currencyCode(realmObject.realmGet$currencyCode());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());

        // Deep copy of account
        unmanagedObject.realmSet$account(o0_2.createDetachedCopy(realmObject.realmGet$account(), currentDepth + 1, maxDepth, cache));

        // Deep copy of contact
        unmanagedObject.realmSet$contact(f1_2.createDetachedCopy(realmObject.realmGet$contact(), currentDepth + 1, maxDepth, cache));
        // transactionDate is copied last, matching its place after the two links in the schema.
        unmanagedObject.realmSet$transactionDate(realmObject.realmGet$transactionDate());
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false, before any getter runs;
     * otherwise each field is printed as {name:value}, separated by commas inside
     * "RealmPaymentOnAccount = proxy[...]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmPaymentOnAccount = proxy[");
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
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{baseCurrencyAmount:");
        stringBuilder.append(realmGet$baseCurrencyAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exchangeRate:");
        stringBuilder.append(realmGet$exchangeRate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currencyCharge:");
        stringBuilder.append(realmGet$currencyCharge());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currencyCode:");
        stringBuilder.append(realmGet$currencyCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{account:");
        // Links print only their type name or null, so the text never includes the linked objects'
        // fields and cannot loop through a cycle.
        stringBuilder.append(realmGet$account() != null ? "RealmAccount" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contact:");
        stringBuilder.append(realmGet$contact() != null ? "RealmContact" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transactionDate:");
        stringBuilder.append(realmGet$transactionDate());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the same proxyState the accessors use; copyOrUpdate and insertOrUpdate read a
     * proxy's realm and row through this method.
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they are both m5_2 and agree on configuration.c, D(), the
     * shared realm's version ID, row.f().j() and row.H(); field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so a plain RealmPaymentOnAccount never equals a proxy even
        // with identical field values.
        if (o == null || m5_2.class != o.getClass()) return false;

        m5_2 aPaymentOnAccount = (m5_2)o;

        final BaseRealm realm = proxyState.realm;
        final BaseRealm otherRealm = aPaymentOnAccount.proxyState.realm;
        String path = realm.configuration.c;
        String otherPath = otherRealm.configuration.c;
        // Null-tolerant comparison: two nulls count as equal, a null and a non-null as different;
        // the table check below works the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.D() != otherRealm.D()) return false;
        // Proxies at different version IDs are unequal even when they point at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.f().j();
        String otherTableName = aPaymentOnAccount.proxyState.row.f().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.H() != aPaymentOnAccount.proxyState.row.H()) return false;

        return true;
    }

    /**
     * Combines the same configuration.c, row.f().j() and row.H() that equals compares, so equal
     * proxies hash alike; D() and the version ID are left out, which can only make unequal proxies
     * collide more often.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.c;
        String tableName = proxyState.row.f().j();
        long rowIndex = proxyState.row.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int: rowIndex 5 gives 5, while 4294967297 (2^32+1) gives
        // (2^32+1) ^ 1 = 2^32, which casts to 0. With both strings null and rowIndex 5 the result
        // runs 17, 527, 16337, then 31*16337+5 = 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}

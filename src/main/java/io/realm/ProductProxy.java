/*
 * Binds RealmProduct objects to rows of the RealmProduct table in a Realm database and moves
 * product data between plain objects and those rows. A nested column-info class resolves the 19
 * column keys by name. The accessors of a proxy read and write its bound row through those keys,
 * checking the owning Realm first once construction is over. The static methods go the other way:
 * copyOrUpdate and the two insertOrUpdate methods write an object graph into the table, following
 * the price list and the ledger-account and tax-rate links into the matching proxy classes, while
 * createDetachedCopy builds an unmanaged copy down to a depth limit. A proxy works only after
 * realm$injectObjectContext has taken its Realm, row and column info from the shared object
 * context, which copyOrUpdate fills just before constructing one and clears afterwards.
 */
package io.realm;

import com.zenvonor.accounting.productservice.entities.RealmProduct;
import com.zenvonor.accounting.productservice.entities.RealmSalesPrice;
import com.zenvonor.accounting.taxes.entities.RealmTaxRate;
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount;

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
 * Subclass of the entity whose realmGet$ and realmSet$ overrides send each field to a column of
 * one table row instead of a Java field, so code holding a RealmProduct reference reads and writes
 * the database when it holds one of these. Identity, hashing and printing are row-based as well,
 * not value-based.
 */
public class ProductProxy extends RealmProduct
    implements RealmObjectProxy {

    /**
     * Holds the column key for each persisted field of RealmProduct, looked up once from the
     * schema. Every getter, setter and static writer in this class addresses row cells only
     * through these keys, so a persisted field without a key here cannot be read or written, and a
     * key left out of copy is lost when the info is duplicated.
     */
    public static final class RealmProductColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; copyOrUpdate and the insert methods also use it to search
         * for an existing row by its id string.
         */
        public long idIndex;
        public long syncIndex;
        public long creationDateIndex;
        public long updateDateIndex;
        public long updatedAtIndex;
        public long codeIndex;
        public long descriptionIndex;
        /**
         * Key of the list column whose entries are links to RealmSalesPrice rows rather than
         * stored values.
         */
        public long pricesIndex;
        public long costPriceIndex;
        /**
         * This key and the next three name single-object link columns; a row stores the target
         * row's object key there, or a null link.
         */
        public long salesLedgerAccountIndex;
        public long salesTaxRateIndex;
        public long purchaseLedgerAccountIndex;
        public long purchaseTaxRateIndex;
        public long activeIndex;
        public long notesIndex;
        public long isStockItemIndex;
        public long stockQuantityIndex;
        public long usedOnRecurringInvoiceIndex;
        public long deletableIndex;

        /**
         * Resolves each key by column name from the RealmProduct entry of the given schema;
         * super(19, true) sizes the info for 19 columns and leaves it mutable. Each field is
         * registered under the same name for the Java side and the schema side.
         */
        public RealmProductColumnInfo(OsSchemaInfo schemaInfo) {
            super(19, true);
            // The table name looked up here has to match the class name given to the schema
            // builder in the static block, or no column details can be found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmProduct");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.syncIndex = addColumnDetails("sync", "sync", objectSchemaInfo);
            this.creationDateIndex = addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            this.updateDateIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.pricesIndex = addColumnDetails("prices", "prices", objectSchemaInfo);
            this.costPriceIndex = addColumnDetails("costPrice", "costPrice", objectSchemaInfo);
            this.salesLedgerAccountIndex = addColumnDetails("salesLedgerAccount", "salesLedgerAccount", objectSchemaInfo);
            this.salesTaxRateIndex = addColumnDetails("salesTaxRate", "salesTaxRate", objectSchemaInfo);
            this.purchaseLedgerAccountIndex = addColumnDetails("purchaseLedgerAccount", "purchaseLedgerAccount", objectSchemaInfo);
            this.purchaseTaxRateIndex = addColumnDetails("purchaseTaxRate", "purchaseTaxRate", objectSchemaInfo);
            this.activeIndex = addColumnDetails("active", "active", objectSchemaInfo);
            this.notesIndex = addColumnDetails("notes", "notes", objectSchemaInfo);
            this.isStockItemIndex = addColumnDetails("isStockItem", "isStockItem", objectSchemaInfo);
            this.stockQuantityIndex = addColumnDetails("stockQuantity", "stockQuantity", objectSchemaInfo);
            this.usedOnRecurringInvoiceIndex = addColumnDetails("usedOnRecurringInvoice", "usedOnRecurringInvoice", objectSchemaInfo);
            this.deletableIndex = addColumnDetails("deletable", "deletable", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the superclass copies its own state, then copy(src, this) fills
         * in the 19 keys, so the new instance resolves exactly the same columns as src.
         */
        RealmProductColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmProductColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException when either argument is another ColumnInfo
            // subclass, so only two RealmProductColumnInfo objects may be passed.
            final RealmProductColumnInfo src = (RealmProductColumnInfo) rawSrc;
            final RealmProductColumnInfo dst = (RealmProductColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.syncIndex = src.syncIndex;
            dst.creationDateIndex = src.creationDateIndex;
            dst.updateDateIndex = src.updateDateIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
            dst.codeIndex = src.codeIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.pricesIndex = src.pricesIndex;
            dst.costPriceIndex = src.costPriceIndex;
            dst.salesLedgerAccountIndex = src.salesLedgerAccountIndex;
            dst.salesTaxRateIndex = src.salesTaxRateIndex;
            dst.purchaseLedgerAccountIndex = src.purchaseLedgerAccountIndex;
            dst.purchaseTaxRateIndex = src.purchaseTaxRateIndex;
            dst.activeIndex = src.activeIndex;
            dst.notesIndex = src.notesIndex;
            dst.isStockItemIndex = src.isStockItemIndex;
            dst.stockQuantityIndex = src.stockQuantityIndex;
            dst.usedOnRecurringInvoiceIndex = src.usedOnRecurringInvoiceIndex;
            dst.deletableIndex = src.deletableIndex;
        }
    }

    /**
     * Column keys for the row held in proxyState; assigned once by realm$injectObjectContext and
     * shared by all accessors of this proxy.
     */
    public RealmProductColumnInfo columnInfo;
    /**
     * Carries this proxy's Realm, row, default-value flag and excluded field names; null until
     * realm$injectObjectContext runs.
     */
    public ProxyState<RealmProduct> proxyState;
    /**
     * Lazily created wrapper over the prices list column, kept so that repeated realmGet$prices
     * calls on this proxy return one and the same RealmList instance.
     */
    public RealmList<RealmSalesPrice> pricesCache;

    /**
     * proxyState has no initializer, so this body needs realm$injectObjectContext to have run for
     * this instance already, or it throws NullPointerException. Marking construction finished
     * switches every setter from its construction branch to the checked row-writing branch.
     */
    public ProductProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded field names out of the
     * shared object context. copyOrUpdate sets that context right before new ProductProxy() and
     * clears it afterwards, so the values taken here are whatever the context holds at the moment
     * of the call.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early on any later call, so the first binding is never overwritten.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries a RealmProductColumnInfo; copyOrUpdate supplies
        // either its columnInfo argument or the schema's info for RealmProduct.
        this.columnInfo = (RealmProductColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmProduct>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$active() {
        // Each getter validates the owning Realm before touching the row, then reads the cell
        // through the key resolved at schema load, never by field position in the class.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.activeIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        // code is declared required in the schema and its setters refuse null; the value comes
        // back as stored.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$costPrice() {
        proxyState.getRealm$realm().checkIfValid();
        // costPrice is a double column, so a value such as 0.1 keeps ordinary binary
        // floating-point rounding when it is read back.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.costPriceIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$creationDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Date cells come back as java.util.Date objects; creationDate is declared required, and
        // its setters reject null.
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.creationDateIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$deletable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.deletableIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        // description is another required string; its setters reject null before any write.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // id is the primary-key column; it can always be read, but realmSet$id refuses any change
        // once construction is finished.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isStockItem() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isStockItemIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        // notes is the only string column declared nullable in the schema, so this getter may
        // return null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notesIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmSalesPrice> realmGet$prices() {
        // The Realm check runs before the cache lookup, so even a cached list is not handed out
        // from a Realm that fails the check.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (pricesCache != null) {
            return pricesCache;
        } else {
            // getModelList gives a native view of the link-list column; wrapping it with
            // RealmSalesPrice as element class makes additions and removals on the returned list
            // write straight to this row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.pricesIndex);
            pricesCache = new RealmList<RealmSalesPrice>(RealmSalesPrice.class, osList, proxyState.getRealm$realm());
            return pricesCache;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmLedgerAccount realmGet$purchaseLedgerAccount() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link means no account is attached, and null is returned instead of building a
        // proxy.
        if (proxyState.getRow$realm().isNullLink(columnInfo.purchaseLedgerAccountIndex)) {
            return null;
        }
        // Otherwise the target is resolved by the object key stored in the link cell, in the
        // RealmLedgerAccount table; false and the empty list match what copyOrUpdate passes as
        // default-value flag and excluded field names when it binds a proxy.
        return proxyState.getRealm$realm().get(RealmLedgerAccount.class, proxyState.getRow$realm().getLink(columnInfo.purchaseLedgerAccountIndex), false, Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmTaxRate realmGet$purchaseTaxRate() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null-link handling as the account getters, here for the purchase tax rate.
        if (proxyState.getRow$realm().isNullLink(columnInfo.purchaseTaxRateIndex)) {
            return null;
        }
        // Resolves the stored object key in the RealmTaxRate table rather than the ledger-account
        // table.
        return proxyState.getRealm$realm().get(RealmTaxRate.class, proxyState.getRow$realm().getLink(columnInfo.purchaseTaxRateIndex), false, Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmLedgerAccount realmGet$salesLedgerAccount() {
        proxyState.getRealm$realm().checkIfValid();
        // A row with no sales account returns null.
        if (proxyState.getRow$realm().isNullLink(columnInfo.salesLedgerAccountIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmLedgerAccount.class, proxyState.getRow$realm().getLink(columnInfo.salesLedgerAccountIndex), false, Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmTaxRate realmGet$salesTaxRate() {
        proxyState.getRealm$realm().checkIfValid();
        // A row with no sales tax rate returns null.
        if (proxyState.getRow$realm().isNullLink(columnInfo.salesTaxRateIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmTaxRate.class, proxyState.getRow$realm().getLink(columnInfo.salesTaxRateIndex), false, Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$stockQuantity() {
        proxyState.getRealm$realm().checkIfValid();
        // stockQuantity is a double, so fractional quantities such as 2.5 are kept as written.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.stockQuantityIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$sync() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer and the cast keeps only its low 32 bits; values
        // written through realmSet$sync come from an int and fit, but a stored 4294967297 would
        // read back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.syncIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$updateDate() {
        proxyState.getRealm$realm().checkIfValid();
        // updateDate is a required Date column, kept apart from updatedAt, which is stored as a
        // string.
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updateDateIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        // updatedAt is a required string column, so its setters reject null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatedAtIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$usedOnRecurringInvoice() {
        proxyState.getRealm$realm().checkIfValid();
        // Plain boolean read; the column is required, so there is no null case.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.usedOnRecurringInvoiceIndex);
    }

    @Override
    public void realmSet$active(boolean value) {
        // While the proxy is still under construction, a write happens only if the context allowed
        // default values; with that flag false the call returns and the row keeps what it already
        // holds.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The construction branch writes through the table by the row's object key with a
            // trailing flag of true, unlike the plain row write used once construction has
            // finished.
            row.getTable().setBoolean(columnInfo.activeIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the value goes straight to the bound row once the Realm check has
        // passed.
        proxyState.getRow$realm().setBoolean(columnInfo.activeIndex, value);
    }

    @Override
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // code is required, so null is rejected with IllegalArgumentException before anything
            // is written, in this branch and in the one below.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
            }
            row.getTable().setString(columnInfo.codeIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.codeIndex, value);
    }

    @Override
    public void realmSet$costPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Same construction rule as the other scalar setters: skipped without default values,
            // otherwise written by object key.
            row.getTable().setDouble(columnInfo.costPriceIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Writes the double into the row after the Realm check; there is no range validation, so
        // negative cost prices are stored as given.
        proxyState.getRow$realm().setDouble(columnInfo.costPriceIndex, value);
    }

    @Override
    public void realmSet$creationDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // creationDate is required; null throws IllegalArgumentException here and after
            // construction alike.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            row.getTable().setDate(columnInfo.creationDateIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.creationDateIndex, value);
    }

    @Override
    public void realmSet$deletable(boolean value) {
        // Like the other boolean setters, a call during construction without default values is
        // ignored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.deletableIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.deletableIndex, value);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // description is required, so null throws before the table is touched.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            row.getTable().setString(columnInfo.descriptionIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
    }

    @Override
    public void realmSet$id(String value) {
        // The primary key is never written through this setter: during construction the call is
        // ignored whatever the value, and after construction it always ends in an exception.
        if (proxyState.isUnderConstruction()) {
            // The primary key is fixed when the row is created
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // No comparison with the stored id is made, so even the current value is refused once the
        // Realm check passes.
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$isStockItem(boolean value) {
        // Construction-time writes obey the same default-value rule as the other booleans.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isStockItemIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isStockItemIndex, value);
    }

    @Override
    public void realmSet$notes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // notes is nullable, so null clears the cell with setNull instead of throwing, both
            // during and after construction.
            if (value == null) {
                row.getTable().setNull(columnInfo.notesIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notesIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Outside construction a null likewise clears the cell rather than storing an empty
            // string.
            proxyState.getRow$realm().setNull(columnInfo.notesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notesIndex, value);
    }

    @Override
    public void realmSet$prices(RealmList<com.zenvonor.accounting.productservice.entities.RealmSalesPrice> value) {
        // The construction branch only prepares value and then falls through to the shared list
        // write below, unlike the scalar setters, which return inside it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the exclude list is left untouched during construction.
            if (proxyState.getExcludeFields$realm().contains("prices")) {
                return;
            }
            // An unmanaged list is rebuilt with managed elements: unmanaged items are inserted
            // with copyToRealm, while nulls and items that are already managed are kept as they
            // are. Example: [managed A, unmanaged B] becomes [A, stored copy of B].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.zenvonor.accounting.productservice.entities.RealmSalesPrice> original = value;
                value = new RealmList<com.zenvonor.accounting.productservice.entities.RealmSalesPrice>();
                for (com.zenvonor.accounting.productservice.entities.RealmSalesPrice item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The Realm check covers both the construction path and the managed path.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.pricesIndex);
        // A list of equal length is overwritten slot by slot; otherwise the column is emptied and
        // refilled. Example: with three stored links, a three-item value gives three setRow calls,
        // while a two-item value gives removeAll and then two addRow calls.
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zenvonor.accounting.productservice.entities.RealmSalesPrice linkedObject = value.get(i);
                // Each element is checked by proxyState before its row key is taken through the
                // RealmObjectProxy cast, since only a bound proxy can supply that key.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise, remove all and add again.
            links.removeAll();
            // A null value therefore leaves the stored list empty rather than being rejected.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zenvonor.accounting.productservice.entities.RealmSalesPrice linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // New elements are appended in source order, so the stored list keeps the order of
                // value.
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public void realmSet$purchaseLedgerAccount(RealmLedgerAccount value) {
        // During construction an unmanaged account is first copied into this Realm with
        // copyToRealm so the link can point at a real row; an excluded field skips the whole
        // write, and the branch returns in every case.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("purchaseLedgerAccount")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    final Realm realm = (Realm) proxyState.getRealm$realm();
                    value = realm.copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    // Null clears the link cell.
                    row.nullifyLink(columnInfo.purchaseLedgerAccountIndex);
                } else {
                    proxyState.checkValidObject(value);
                    // The link stores the target's object key, read from the row bound to the
                    // target's proxy.
                    row.getTable().setLink(columnInfo.purchaseLedgerAccountIndex, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        // After construction no copyToRealm is done; the value goes through the proxy check and
        // its row key is written as it is.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.purchaseLedgerAccountIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.purchaseLedgerAccountIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public void realmSet$purchaseTaxRate(RealmTaxRate value) {
        // Same construction handling as the purchase account setter, but the link points into the
        // RealmTaxRate table.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("purchaseTaxRate")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    final Realm realm = (Realm) proxyState.getRealm$realm();
                    value = realm.copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.purchaseTaxRateIndex);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.purchaseTaxRateIndex, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        // Null clears the purchase tax-rate link; anything else must pass the proxy check before
        // its key is stored.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.purchaseTaxRateIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.purchaseTaxRateIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public void realmSet$salesLedgerAccount(RealmLedgerAccount value) {
        // Construction handling matches the purchase account setter, applied to the sales account
        // link.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("salesLedgerAccount")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    final Realm realm = (Realm) proxyState.getRealm$realm();
                    value = realm.copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.salesLedgerAccountIndex);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.salesLedgerAccountIndex, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        // Null clears the sales account link instead of throwing.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.salesLedgerAccountIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.salesLedgerAccountIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public void realmSet$salesTaxRate(RealmTaxRate value) {
        // Construction handling matches the purchase tax-rate setter, applied to the sales
        // tax-rate link.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("salesTaxRate")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    final Realm realm = (Realm) proxyState.getRealm$realm();
                    value = realm.copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.salesTaxRateIndex);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.salesTaxRateIndex, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        // Null clears the sales tax-rate link; other values must pass the proxy check first.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.salesTaxRateIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.salesTaxRateIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public void realmSet$stockQuantity(double value) {
        // Construction-time writes follow the same default-value rule as costPrice.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.stockQuantityIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.stockQuantityIndex, value);
    }

    @Override
    public void realmSet$sync(int value) {
        // The int is widened to 64 bits for storage; realmGet$sync narrows it again when reading.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.syncIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.syncIndex, value);
    }

    @Override
    public void realmSet$updateDate(java.util.Date value) {
        // updateDate is required, so null throws in both branches.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            row.getTable().setDate(columnInfo.updateDateIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.updateDateIndex, value);
    }

    @Override
    public void realmSet$updatedAt(String value) {
        // updatedAt is required, so null throws in both branches.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
            }
            row.getTable().setString(columnInfo.updatedAtIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.updatedAtIndex, value);
    }

    @Override
    public void realmSet$usedOnRecurringInvoice(boolean value) {
        // Construction-time writes follow the same default-value rule as the other booleans.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.usedOnRecurringInvoiceIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.usedOnRecurringInvoiceIndex, value);
    }

    /**
     * Schema this class expects for the RealmProduct table, built once when the class loads; its
     * property list must stay aligned with the keys RealmProductColumnInfo resolves.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The builder is sized for 19 persisted and 0 computed properties, the same 19 columns the
        // column-info class resolves.
        OsObjectSchemaInfo.Builder schemaBuilder = new OsObjectSchemaInfo.Builder("", "RealmProduct", false, 19, 0);
        // For id the first flag is true, marking the primary key, and the last is true, marking it
        // required; the other scalar columns pass false, false, true.
        schemaBuilder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        schemaBuilder.addPersistedProperty("", "sync", RealmFieldType.INTEGER, false, false, true);
        schemaBuilder.addPersistedProperty("", "creationDate", RealmFieldType.DATE, false, false, true);
        schemaBuilder.addPersistedProperty("", "updateDate", RealmFieldType.DATE, false, false, true);
        schemaBuilder.addPersistedProperty("", "updatedAt", RealmFieldType.STRING, false, false, true);
        schemaBuilder.addPersistedProperty("", "code", RealmFieldType.STRING, false, false, true);
        schemaBuilder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, true);
        // prices is declared as a list of links into the RealmSalesPrice table and carries no
        // nullability flags.
        schemaBuilder.addPersistedLinkProperty("", "prices", RealmFieldType.LIST, "RealmSalesPrice");
        schemaBuilder.addPersistedProperty("", "costPrice", RealmFieldType.DOUBLE, false, false, true);
        // This and the next three entries declare single-object links, two into RealmLedgerAccount
        // and two into RealmTaxRate.
        schemaBuilder.addPersistedLinkProperty("", "salesLedgerAccount", RealmFieldType.OBJECT, "RealmLedgerAccount");
        schemaBuilder.addPersistedLinkProperty("", "salesTaxRate", RealmFieldType.OBJECT, "RealmTaxRate");
        schemaBuilder.addPersistedLinkProperty("", "purchaseLedgerAccount", RealmFieldType.OBJECT, "RealmLedgerAccount");
        schemaBuilder.addPersistedLinkProperty("", "purchaseTaxRate", RealmFieldType.OBJECT, "RealmTaxRate");
        schemaBuilder.addPersistedProperty("", "active", RealmFieldType.BOOLEAN, false, false, true);
        // notes alone passes false as its last flag, matching the setters that store null for it
        // instead of throwing.
        schemaBuilder.addPersistedProperty("", "notes", RealmFieldType.STRING, false, false, false);
        schemaBuilder.addPersistedProperty("", "isStockItem", RealmFieldType.BOOLEAN, false, false, true);
        schemaBuilder.addPersistedProperty("", "stockQuantity", RealmFieldType.DOUBLE, false, false, true);
        schemaBuilder.addPersistedProperty("", "usedOnRecurringInvoice", RealmFieldType.BOOLEAN, false, false, true);
        schemaBuilder.addPersistedProperty("", "deletable", RealmFieldType.BOOLEAN, false, false, true);
        expectedObjectSchemaInfo = schemaBuilder.build();
    }

    /**
     * Builds an unmanaged RealmProduct holding the values of realmObject, following prices and the
     * four links through the other proxies' createDetachedCopy up to maxDepth. cache maps each
     * source object to its copy and the smallest depth it was copied at, so shared or cyclic
     * references give one copy per source object.
     */
    public static RealmProduct createDetachedCopy(RealmProduct realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the depth limit no copy is made, and the caller that links to this object at that
        // level stores null.
        if (currentDepth > maxDepth) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmProduct unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmProduct();
            // The copy is cached before its fields are filled, so a cycle that leads back here
            // returns this same object instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a shallower depth already reaches at least as deep,
                // so it is returned unchanged. Example: copied first at depth 1 and met again at
                // depth 2, the cached copy is returned; met again at depth 0, it is refilled below
                // and minDepth becomes 0.
                return (RealmProduct) cachedObject.object;
            }
            // The existing instance is refilled rather than replaced, so references to it already
            // handed out see the deeper copy.
            unmanagedObject = (RealmProduct) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Scalar values are copied first; they need no depth handling.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
        unmanagedObject.realmSet$creationDate(realmObject.realmGet$creationDate());
        unmanagedObject.realmSet$updateDate(realmObject.realmGet$updateDate());
        unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
        unmanagedObject.realmSet$code(realmObject.realmGet$code());
        unmanagedObject.realmSet$description(realmObject.realmGet$description());

        // Deep copy of prices
        if (currentDepth == maxDepth) {
            // At the last allowed level the list is left null rather than empty, since its
            // elements would sit one level too deep. Example: with maxDepth 0 the top-level copy
            // gets prices null.
            unmanagedObject.realmSet$prices(null);
        } else {
            RealmList<RealmSalesPrice> managedpricesList = realmObject.realmGet$prices();
            RealmList<RealmSalesPrice> unmanagedpricesList = new RealmList<RealmSalesPrice>();
            // The empty list is attached before it is filled, so the copy already refers to it
            // while nested items are being copied.
            unmanagedObject.realmSet$prices(unmanagedpricesList);
            int nextDepth = currentDepth + 1;
            int size = managedpricesList.size();
            for (int i = 0; i < size; i++) {
                RealmSalesPrice item = managedpricesList.get(i);
                // Each price is copied one level deeper with the shared cache, so a price that
                // appears twice in the list maps to one unmanaged copy.
                RealmSalesPrice unmanagedItem = RealmSalesPriceProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedpricesList.add(unmanagedItem);
            }
        }
        // After costPrice, each of the four links is copied at currentDepth + 1; past maxDepth
        // that copy returns null, so with maxDepth 0 all four links in the result are null.
        unmanagedObject.realmSet$costPrice(realmObject.realmGet$costPrice());

        // Deep copy of salesLedgerAccount
        unmanagedObject.realmSet$salesLedgerAccount(RealmLedgerAccountProxy.createDetachedCopy(realmObject.realmGet$salesLedgerAccount(), currentDepth + 1, maxDepth, cache));

        // Deep copy of salesTaxRate
        unmanagedObject.realmSet$salesTaxRate(RealmTaxRateProxy.createDetachedCopy(realmObject.realmGet$salesTaxRate(), currentDepth + 1, maxDepth, cache));

        // Deep copy of purchaseLedgerAccount
        unmanagedObject.realmSet$purchaseLedgerAccount(RealmLedgerAccountProxy.createDetachedCopy(realmObject.realmGet$purchaseLedgerAccount(), currentDepth + 1, maxDepth, cache));

        // Deep copy of purchaseTaxRate
        unmanagedObject.realmSet$purchaseTaxRate(RealmTaxRateProxy.createDetachedCopy(realmObject.realmGet$purchaseTaxRate(), currentDepth + 1, maxDepth, cache));
        // The remaining scalars are read from the source and set on the copy; none of them depends
        // on depth or on the cache.
        unmanagedObject.realmSet$active(realmObject.realmGet$active());
        unmanagedObject.realmSet$notes(realmObject.realmGet$notes());
        unmanagedObject.realmSet$isStockItem(realmObject.realmGet$isStockItem());
        unmanagedObject.realmSet$stockQuantity(realmObject.realmGet$stockQuantity());
        unmanagedObject.realmSet$usedOnRecurringInvoice(realmObject.realmGet$usedOnRecurringInvoice());
        unmanagedObject.realmSet$deletable(realmObject.realmGet$deletable());
        // The result is a plain RealmProduct, created with new rather than bound to any row.
        return unmanagedObject;
    }

    /**
     * Returns a managed RealmProduct for object in realm, creating a row, or overwriting the row
     * with the same id when update is true and such a row exists. cache maps source objects to
     * managed copies across the whole graph, so shared references and cycles resolve to one row;
     * flags go to every OsObjectBuilder and nested copy.
     */
    @SuppressWarnings("cast")
    public static RealmProduct copyOrUpdate(Realm realm, RealmProductColumnInfo columnInfo, RealmProduct object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy that already belongs to a Realm is checked first: one from another thread
        // is refused, and one from a Realm at the same path is returned as is, with no write.
        // Frozen objects skip this block and are copied like any other object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = ((RealmObjectProxy) object);
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread but a different path means a different Realm file, so the object is
                // copied below rather than returned.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The context is fetched here but only filled when the update path finds a matching row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // An object already copied earlier in this graph returns that copy, so it is written only
        // once.
        if (cachedRealmObject != null) {
            return (RealmProduct) cachedRealmObject;
        }

        RealmProduct realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmProduct.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Looks for an existing row by the id string in the primary-key column.
            long rowIndex = table.findFirstString(pkColumnIndex, object.realmGet$id());
            // On a match the proxy is bound to that row and cached before any field is written, so
            // nested references back to this object reuse it.
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new ProductProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps this row out of the shared context for the next
                    // proxy, even when construction throws.
                    objectContext.clear();
                }
            } else {
                // No row with this id exists, so control falls through to the insert path although
                // update was requested.
                canUpdate = false;
            }
        }

        // The update path collects every column, links included, into one builder and applies them
        // to the existing row in one step.
        if (canUpdate) {
            Table table = realm.getTable(RealmProduct.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.idIndex, object.realmGet$id());
            builder.addInteger(columnInfo.syncIndex, object.realmGet$sync());
            builder.addDate(columnInfo.creationDateIndex, object.realmGet$creationDate());
            builder.addDate(columnInfo.updateDateIndex, object.realmGet$updateDate());
            builder.addString(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
            builder.addString(columnInfo.codeIndex, object.realmGet$code());
            builder.addString(columnInfo.descriptionIndex, object.realmGet$description());
            // The price list is rebuilt from managed elements: cached copies are reused and the
            // rest go through RealmSalesPriceProxy.copyOrUpdate with update forced to true.
            RealmList<com.zenvonor.accounting.productservice.entities.RealmSalesPrice> prices1List = object.realmGet$prices();
            if (prices1List != null) {
                RealmList<com.zenvonor.accounting.productservice.entities.RealmSalesPrice> prices1ManagedCopy = new RealmList<com.zenvonor.accounting.productservice.entities.RealmSalesPrice>();
                for (int i = 0; i < prices1List.size(); i++) {
                    com.zenvonor.accounting.productservice.entities.RealmSalesPrice prices1Item = prices1List.get(i);
                    com.zenvonor.accounting.productservice.entities.RealmSalesPrice cacheprices1Item = (com.zenvonor.accounting.productservice.entities.RealmSalesPrice) cache.get(prices1Item);
                    if (cacheprices1Item != null) {
                        prices1ManagedCopy.add(cacheprices1Item);
                    } else {
                        prices1ManagedCopy.add(RealmSalesPriceProxy.copyOrUpdate(realm, (RealmSalesPriceProxy.RealmSalesPriceColumnInfo) realm.getSchema().getColumnInfo(RealmSalesPrice.class), prices1Item, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.pricesIndex, prices1ManagedCopy);
            } else {
                // A null source list is written as an empty list, so an update clears any stored
                // prices.
                builder.addObjectList(columnInfo.pricesIndex, new RealmList<com.zenvonor.accounting.productservice.entities.RealmSalesPrice>());
            }
            builder.addDouble(columnInfo.costPriceIndex, object.realmGet$costPrice());
            RealmLedgerAccount salesLedgerAccountObj = object.realmGet$salesLedgerAccount();
            // A null link is written as null, removing any account linked before.
            if (salesLedgerAccountObj == null) {
                builder.addNull(columnInfo.salesLedgerAccountIndex);
            } else {
                RealmLedgerAccount cachesalesLedgerAccount = (RealmLedgerAccount) cache.get(salesLedgerAccountObj);
                if (cachesalesLedgerAccount != null) {
                    builder.addObject(columnInfo.salesLedgerAccountIndex, cachesalesLedgerAccount);
                } else {
                    // An uncached account is copied or updated by its own proxy with update true,
                    // using that class's column info from the schema.
                    builder.addObject(columnInfo.salesLedgerAccountIndex, RealmLedgerAccountProxy.copyOrUpdate(realm, (RealmLedgerAccountProxy.RealmLedgerAccountColumnInfo) realm.getSchema().getColumnInfo(RealmLedgerAccount.class), salesLedgerAccountObj, true, cache, flags));
                }
            }

            RealmTaxRate salesTaxRateObj = object.realmGet$salesTaxRate();
            // A null sales tax rate is written as null, clearing the old link.
            if (salesTaxRateObj == null) {
                builder.addNull(columnInfo.salesTaxRateIndex);
            } else {
                RealmTaxRate cachesalesTaxRate = (RealmTaxRate) cache.get(salesTaxRateObj);
                if (cachesalesTaxRate != null) {
                    builder.addObject(columnInfo.salesTaxRateIndex, cachesalesTaxRate);
                } else {
                    // An uncached tax rate is copied or updated by RealmTaxRateProxy with update
                    // true.
                    builder.addObject(columnInfo.salesTaxRateIndex, RealmTaxRateProxy.copyOrUpdate(realm, (RealmTaxRateProxy.RealmTaxRateColumnInfo) realm.getSchema().getColumnInfo(RealmTaxRate.class), salesTaxRateObj, true, cache, flags));
                }
            }

            RealmLedgerAccount purchaseLedgerAccountObj = object.realmGet$purchaseLedgerAccount();
            // A null purchase account clears any link stored before.
            if (purchaseLedgerAccountObj == null) {
                builder.addNull(columnInfo.purchaseLedgerAccountIndex);
            } else {
                RealmLedgerAccount cachepurchaseLedgerAccount = (RealmLedgerAccount) cache.get(purchaseLedgerAccountObj);
                if (cachepurchaseLedgerAccount != null) {
                    builder.addObject(columnInfo.purchaseLedgerAccountIndex, cachepurchaseLedgerAccount);
                } else {
                    builder.addObject(columnInfo.purchaseLedgerAccountIndex, RealmLedgerAccountProxy.copyOrUpdate(realm, (RealmLedgerAccountProxy.RealmLedgerAccountColumnInfo) realm.getSchema().getColumnInfo(RealmLedgerAccount.class), purchaseLedgerAccountObj, true, cache, flags));
                }
            }

            RealmTaxRate purchaseTaxRateObj = object.realmGet$purchaseTaxRate();
            if (purchaseTaxRateObj == null) {
                // A null purchase tax rate clears any link stored before.
                builder.addNull(columnInfo.purchaseTaxRateIndex);
            } else {
                RealmTaxRate cachepurchaseTaxRate = (RealmTaxRate) cache.get(purchaseTaxRateObj);
                if (cachepurchaseTaxRate != null) {
                    builder.addObject(columnInfo.purchaseTaxRateIndex, cachepurchaseTaxRate);
                } else {
                    builder.addObject(columnInfo.purchaseTaxRateIndex, RealmTaxRateProxy.copyOrUpdate(realm, (RealmTaxRateProxy.RealmTaxRateColumnInfo) realm.getSchema().getColumnInfo(RealmTaxRate.class), purchaseTaxRateObj, true, cache, flags));
                }
            }

            // The remaining scalars are collected last; notes may be null, the others have no null
            // case.
            builder.addBoolean(columnInfo.activeIndex, object.realmGet$active());
            builder.addString(columnInfo.notesIndex, object.realmGet$notes());
            builder.addBoolean(columnInfo.isStockItemIndex, object.realmGet$isStockItem());
            builder.addDouble(columnInfo.stockQuantityIndex, object.realmGet$stockQuantity());
            builder.addBoolean(columnInfo.usedOnRecurringInvoiceIndex, object.realmGet$usedOnRecurringInvoice());
            builder.addBoolean(columnInfo.deletableIndex, object.realmGet$deletable());

            // Applies every collected value to the row with the same primary key; realmObject is
            // the proxy bound earlier, and it reads the new values from that row.
            builder.updateExistingObject();
            return realmObject;
        }

        // The cache is consulted again before a new row is created.
        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            return (RealmProduct) cachedCopy;
        }

        // The insert path puts only scalar columns into the builder; prices and links are set
        // afterwards on the new proxy, once it exists.
        Table table = realm.getTable(RealmProduct.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, object.realmGet$id());
        builder.addInteger(columnInfo.syncIndex, object.realmGet$sync());
        builder.addDate(columnInfo.creationDateIndex, object.realmGet$creationDate());
        builder.addDate(columnInfo.updateDateIndex, object.realmGet$updateDate());
        builder.addString(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
        builder.addString(columnInfo.codeIndex, object.realmGet$code());
        builder.addString(columnInfo.descriptionIndex, object.realmGet$description());
        builder.addDouble(columnInfo.costPriceIndex, object.realmGet$costPrice());
        builder.addBoolean(columnInfo.activeIndex, object.realmGet$active());
        builder.addString(columnInfo.notesIndex, object.realmGet$notes());
        builder.addBoolean(columnInfo.isStockItemIndex, object.realmGet$isStockItem());
        builder.addDouble(columnInfo.stockQuantityIndex, object.realmGet$stockQuantity());
        builder.addBoolean(columnInfo.usedOnRecurringInvoiceIndex, object.realmGet$usedOnRecurringInvoice());
        builder.addBoolean(columnInfo.deletableIndex, object.realmGet$deletable());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        UncheckedRow row = builder.createNewObject();
        // The new row is wrapped in a proxy through the shared context, the same way the update
        // path binds an existing row.
        final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
        newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmProduct.class), false, Collections.<String>emptyList());
        ProductProxy realmObjectCopy = new ProductProxy();
        // The context is cleared right after construction so no later proxy picks up this row.
        newObjectContext.clear();
        cache.put(object, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        {
            // A null source list leaves the new row's list as it was created.
            RealmList<com.zenvonor.accounting.productservice.entities.RealmSalesPrice> pricesObj = object.realmGet$prices();
            if (pricesObj != null) {
                RealmList<com.zenvonor.accounting.productservice.entities.RealmSalesPrice> pricesRealmList = realmObjectCopy.realmGet$prices();
                // Clearing first makes the stored list hold exactly the source's elements, in
                // order.
                pricesRealmList.clear();
                for (int i = 0; i < pricesObj.size(); i++) {
                    com.zenvonor.accounting.productservice.entities.RealmSalesPrice pricesItem = pricesObj.get(i);
                    com.zenvonor.accounting.productservice.entities.RealmSalesPrice cachepricesItem = (com.zenvonor.accounting.productservice.entities.RealmSalesPrice) cache.get(pricesItem);
                    if (cachepricesItem != null) {
                        pricesRealmList.add(cachepricesItem);
                    } else {
                        // Nested prices use the caller's update flag here, whereas the update path
                        // always passes true.
                        pricesRealmList.add(RealmSalesPriceProxy.copyOrUpdate(realm, (RealmSalesPriceProxy.RealmSalesPriceColumnInfo) realm.getSchema().getColumnInfo(RealmSalesPrice.class), pricesItem, update, cache, flags));
                    }
                }
            }
        }

        {
            // Links are set through this proxy's own setters; construction has finished, so the
            // row-writing branch runs, null clears the link, and the value must already be
            // managed, which the nested copyOrUpdate result is.
            RealmLedgerAccount salesLedgerAccountObj = object.realmGet$salesLedgerAccount();
            if (salesLedgerAccountObj == null) {
                realmObjectCopy.realmSet$salesLedgerAccount(null);
            } else {
                RealmLedgerAccount cachesalesLedgerAccount = (RealmLedgerAccount) cache.get(salesLedgerAccountObj);
                if (cachesalesLedgerAccount != null) {
                    realmObjectCopy.realmSet$salesLedgerAccount(cachesalesLedgerAccount);
                } else {
                    realmObjectCopy.realmSet$salesLedgerAccount(RealmLedgerAccountProxy.copyOrUpdate(realm, (RealmLedgerAccountProxy.RealmLedgerAccountColumnInfo) realm.getSchema().getColumnInfo(RealmLedgerAccount.class), salesLedgerAccountObj, update, cache, flags));
                }
            }
        }

        {
            // Same pattern for the sales tax rate: cached copy, nested copy, or null.
            RealmTaxRate salesTaxRateObj = object.realmGet$salesTaxRate();
            if (salesTaxRateObj == null) {
                realmObjectCopy.realmSet$salesTaxRate(null);
            } else {
                RealmTaxRate cachesalesTaxRate = (RealmTaxRate) cache.get(salesTaxRateObj);
                if (cachesalesTaxRate != null) {
                    realmObjectCopy.realmSet$salesTaxRate(cachesalesTaxRate);
                } else {
                    realmObjectCopy.realmSet$salesTaxRate(RealmTaxRateProxy.copyOrUpdate(realm, (RealmTaxRateProxy.RealmTaxRateColumnInfo) realm.getSchema().getColumnInfo(RealmTaxRate.class), salesTaxRateObj, update, cache, flags));
                }
            }
        }

        {
            // Same pattern for the purchase account link.
            RealmLedgerAccount purchaseLedgerAccountObj = object.realmGet$purchaseLedgerAccount();
            if (purchaseLedgerAccountObj == null) {
                realmObjectCopy.realmSet$purchaseLedgerAccount(null);
            } else {
                RealmLedgerAccount cachepurchaseLedgerAccount = (RealmLedgerAccount) cache.get(purchaseLedgerAccountObj);
                if (cachepurchaseLedgerAccount != null) {
                    realmObjectCopy.realmSet$purchaseLedgerAccount(cachepurchaseLedgerAccount);
                } else {
                    realmObjectCopy.realmSet$purchaseLedgerAccount(RealmLedgerAccountProxy.copyOrUpdate(realm, (RealmLedgerAccountProxy.RealmLedgerAccountColumnInfo) realm.getSchema().getColumnInfo(RealmLedgerAccount.class), purchaseLedgerAccountObj, update, cache, flags));
                }
            }
        }

        {
            // Same pattern for the purchase tax-rate link.
            RealmTaxRate purchaseTaxRateObj = object.realmGet$purchaseTaxRate();
            if (purchaseTaxRateObj == null) {
                realmObjectCopy.realmSet$purchaseTaxRate(null);
            } else {
                RealmTaxRate cachepurchaseTaxRate = (RealmTaxRate) cache.get(purchaseTaxRateObj);
                if (cachepurchaseTaxRate != null) {
                    realmObjectCopy.realmSet$purchaseTaxRate(cachepurchaseTaxRate);
                } else {
                    realmObjectCopy.realmSet$purchaseTaxRate(RealmTaxRateProxy.copyOrUpdate(realm, (RealmTaxRateProxy.RealmTaxRateColumnInfo) realm.getSchema().getColumnInfo(RealmTaxRate.class), purchaseTaxRateObj, update, cache, flags));
                }
            }
        }
        // Returns the new proxy, already in cache, so later references in this graph resolve to
        // it.
        return realmObjectCopy;
    }

    /**
     * Writes object into realm's RealmProduct table without building proxies and returns the
     * object key of the written row. cache maps every written object to its row key, so shared or
     * cyclic references are written once and linked by key.
     */
    public static long insertOrUpdate(Realm realm, RealmProduct object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A live proxy already in a Realm at the same path needs no write; its row key is
            // returned and nothing is added to cache.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmProduct.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the schema on every call; insertOrUpdateAll fetches them once for
        // a whole batch.
        RealmProductColumnInfo columnInfo = (RealmProductColumnInfo) realm.getSchema().getColumnInfo(RealmProduct.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null id skips the search, so a new row is created with a null primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // No row with this id: one is created holding only the primary key and filled below;
            // otherwise the existing row is overwritten column by column.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Caching before writing links lets a cycle back to this object resolve to rowIndex
        // instead of recursing.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
        Date creationDateValue = object.realmGet$creationDate();
        if (creationDateValue != null) {
            // Dates are stored from getTime(), milliseconds since the epoch; a null date is
            // written as null.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, creationDateValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
        }
        Date updateDateValue = object.realmGet$updateDate();
        if (updateDateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateIndex, rowIndex, updateDateValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateDateIndex, rowIndex, false);
        }
        String updatedAtValue = object.realmGet$updatedAt();
        if (updatedAtValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, updatedAtValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
        }
        // Each string column is written directly or set to null when the source holds null.
        String codeValue = object.realmGet$code();
        if (codeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, codeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }
        String descriptionValue = object.realmGet$description();
        if (descriptionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, descriptionValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }

        // An OsList view over the row's prices column lets elements be replaced or appended by row
        // key.
        OsList pricesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pricesIndex);
        RealmList<RealmSalesPrice> pricesList = object.realmGet$prices();
        // Equal lengths are overwritten index by index; otherwise the list is emptied and
        // refilled, as in realmSet$prices. A null source list ends up empty.
        if (pricesList != null && pricesList.size() == pricesOsList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = pricesList.size();
            for (int i = 0; i < objects; i++) {
                RealmSalesPrice pricesItem = pricesList.get(i);
                Long cacheItemIndexprices = cache.get(pricesItem);
                if (cacheItemIndexprices == null) {
                    // An uncached price is written first by RealmSalesPriceProxy.insertOrUpdate,
                    // which returns its row key.
                    cacheItemIndexprices = RealmSalesPriceProxy.insertOrUpdate(realm, pricesItem, cache);
                }
                pricesOsList.setRow(i, cacheItemIndexprices);
            }
        } else {
            pricesOsList.removeAll();
            if (pricesList != null) {
                for (RealmSalesPrice pricesItem : pricesList) {
                    Long cacheItemIndexprices = cache.get(pricesItem);
                    if (cacheItemIndexprices == null) {
                        cacheItemIndexprices = RealmSalesPriceProxy.insertOrUpdate(realm, pricesItem, cache);
                    }
                    pricesOsList.addRow(cacheItemIndexprices);
                }
            }
        }

        Table.nativeSetDouble(tableNativePtr, columnInfo.costPriceIndex, rowIndex, object.realmGet$costPrice(), false);

        RealmLedgerAccount salesLedgerAccountObj = object.realmGet$salesLedgerAccount();
        if (salesLedgerAccountObj != null) {
            // A link target already written in this call is reused through its cached key.
            Long cachesalesLedgerAccount = cache.get(salesLedgerAccountObj);
            if (cachesalesLedgerAccount == null) {
                cachesalesLedgerAccount = RealmLedgerAccountProxy.insertOrUpdate(realm, salesLedgerAccountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.salesLedgerAccountIndex, rowIndex, cachesalesLedgerAccount, false);
        } else {
            // A null link is cleared, so rewriting an existing row removes any earlier account.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.salesLedgerAccountIndex, rowIndex);
        }

        RealmTaxRate salesTaxRateObj = object.realmGet$salesTaxRate();
        if (salesTaxRateObj != null) {
            Long cachesalesTaxRate = cache.get(salesTaxRateObj);
            if (cachesalesTaxRate == null) {
                // An uncached tax rate is written by RealmTaxRateProxy.insertOrUpdate, which
                // returns the key to link.
                cachesalesTaxRate = RealmTaxRateProxy.insertOrUpdate(realm, salesTaxRateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.salesTaxRateIndex, rowIndex, cachesalesTaxRate, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.salesTaxRateIndex, rowIndex);
        }

        RealmLedgerAccount purchaseLedgerAccountObj = object.realmGet$purchaseLedgerAccount();
        if (purchaseLedgerAccountObj != null) {
            Long cachepurchaseLedgerAccount = cache.get(purchaseLedgerAccountObj);
            if (cachepurchaseLedgerAccount == null) {
                cachepurchaseLedgerAccount = RealmLedgerAccountProxy.insertOrUpdate(realm, purchaseLedgerAccountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.purchaseLedgerAccountIndex, rowIndex, cachepurchaseLedgerAccount, false);
        } else {
            // A null purchase account clears the link cell.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.purchaseLedgerAccountIndex, rowIndex);
        }

        RealmTaxRate purchaseTaxRateObj = object.realmGet$purchaseTaxRate();
        if (purchaseTaxRateObj != null) {
            Long cachepurchaseTaxRate = cache.get(purchaseTaxRateObj);
            if (cachepurchaseTaxRate == null) {
                cachepurchaseTaxRate = RealmTaxRateProxy.insertOrUpdate(realm, purchaseTaxRateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.purchaseTaxRateIndex, rowIndex, cachepurchaseTaxRate, false);
        } else {
            // A null purchase tax rate clears the link cell.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.purchaseTaxRateIndex, rowIndex);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, object.realmGet$active(), false);
        // notes may be null, and is then written as null.
        String notesValue = object.realmGet$notes();
        if (notesValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, notesValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isStockItemIndex, rowIndex, object.realmGet$isStockItem(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.stockQuantityIndex, rowIndex, object.realmGet$stockQuantity(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.usedOnRecurringInvoiceIndex, rowIndex, object.realmGet$usedOnRecurringInvoice(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deletableIndex, rowIndex, object.realmGet$deletable(), false);
        // Returns the key of the row written, whether new or existing.
        return rowIndex;
    }

    /**
     * Performs the same writes as insertOrUpdate for each object from the iterator, with the
     * table, native pointer and column keys fetched once up front. Objects already in cache are
     * skipped, and a live proxy at the same path only has its row key recorded.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmProduct.class);
        long tableNativePtr = table.getNativePtr();
        RealmProductColumnInfo columnInfo = (RealmProductColumnInfo) realm.getSchema().getColumnInfo(RealmProduct.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields any other model type.
            RealmProduct object = (RealmProduct) objects.next();
            // An object already in cache was written earlier in this batch, perhaps as a nested
            // reference, so it is not written twice.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Unlike insertOrUpdate, the live proxy's key is cached here, so later
                    // references to it in the batch resolve without another check.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // A null id skips the search and leads to a row created with a null primary key.
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            // Cached before the links are written, so cycles within the batch resolve to this row.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
            Date creationDateValue = object.realmGet$creationDate();
            if (creationDateValue != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, creationDateValue.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
            }
            Date updateDateValue = object.realmGet$updateDate();
            if (updateDateValue != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateIndex, rowIndex, updateDateValue.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updateDateIndex, rowIndex, false);
            }
            String updatedAtValue = object.realmGet$updatedAt();
            if (updatedAtValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, updatedAtValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
            }
            String codeValue = object.realmGet$code();
            if (codeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, codeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
            }
            String descriptionValue = object.realmGet$description();
            if (descriptionValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, descriptionValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
            }

            OsList pricesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pricesIndex);
            RealmList<RealmSalesPrice> pricesList = object.realmGet$prices();
            // Same in-place or clear-and-refill rule for the price list as in insertOrUpdate.
            if (pricesList != null && pricesList.size() == pricesOsList.size()) {
                // For lists of equal lengths, each element is set directly
                int objectCount = pricesList.size();
                for (int i = 0; i < objectCount; i++) {
                    RealmSalesPrice pricesItem = pricesList.get(i);
                    Long cacheItemIndexprices = cache.get(pricesItem);
                    if (cacheItemIndexprices == null) {
                        cacheItemIndexprices = RealmSalesPriceProxy.insertOrUpdate(realm, pricesItem, cache);
                    }
                    pricesOsList.setRow(i, cacheItemIndexprices);
                }
            } else {
                pricesOsList.removeAll();
                if (pricesList != null) {
                    for (RealmSalesPrice pricesItem : pricesList) {
                        Long cacheItemIndexprices = cache.get(pricesItem);
                        if (cacheItemIndexprices == null) {
                            cacheItemIndexprices = RealmSalesPriceProxy.insertOrUpdate(realm, pricesItem, cache);
                        }
                        pricesOsList.addRow(cacheItemIndexprices);
                    }
                }
            }

            Table.nativeSetDouble(tableNativePtr, columnInfo.costPriceIndex, rowIndex, object.realmGet$costPrice(), false);

            RealmLedgerAccount salesLedgerAccountObj = object.realmGet$salesLedgerAccount();
            // Link targets are reused from cache or written first, then linked by key; nulls clear
            // the link.
            if (salesLedgerAccountObj != null) {
                Long cachesalesLedgerAccount = cache.get(salesLedgerAccountObj);
                if (cachesalesLedgerAccount == null) {
                    cachesalesLedgerAccount = RealmLedgerAccountProxy.insertOrUpdate(realm, salesLedgerAccountObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.salesLedgerAccountIndex, rowIndex, cachesalesLedgerAccount, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.salesLedgerAccountIndex, rowIndex);
            }

            RealmTaxRate salesTaxRateObj = object.realmGet$salesTaxRate();
            if (salesTaxRateObj != null) {
                Long cachesalesTaxRate = cache.get(salesTaxRateObj);
                if (cachesalesTaxRate == null) {
                    cachesalesTaxRate = RealmTaxRateProxy.insertOrUpdate(realm, salesTaxRateObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.salesTaxRateIndex, rowIndex, cachesalesTaxRate, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.salesTaxRateIndex, rowIndex);
            }

            RealmLedgerAccount purchaseLedgerAccountObj = object.realmGet$purchaseLedgerAccount();
            if (purchaseLedgerAccountObj != null) {
                Long cachepurchaseLedgerAccount = cache.get(purchaseLedgerAccountObj);
                if (cachepurchaseLedgerAccount == null) {
                    cachepurchaseLedgerAccount = RealmLedgerAccountProxy.insertOrUpdate(realm, purchaseLedgerAccountObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.purchaseLedgerAccountIndex, rowIndex, cachepurchaseLedgerAccount, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.purchaseLedgerAccountIndex, rowIndex);
            }

            RealmTaxRate purchaseTaxRateObj = object.realmGet$purchaseTaxRate();
            if (purchaseTaxRateObj != null) {
                Long cachepurchaseTaxRate = cache.get(purchaseTaxRateObj);
                if (cachepurchaseTaxRate == null) {
                    cachepurchaseTaxRate = RealmTaxRateProxy.insertOrUpdate(realm, purchaseTaxRateObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.purchaseTaxRateIndex, rowIndex, cachepurchaseTaxRate, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.purchaseTaxRateIndex, rowIndex);
            }

            // The remaining scalars are written after the links; notes is the only one with a null
            // case.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, object.realmGet$active(), false);
            String notesValue = object.realmGet$notes();
            if (notesValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, notesValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isStockItemIndex, rowIndex, object.realmGet$isStockItem(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.stockQuantityIndex, rowIndex, object.realmGet$stockQuantity(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.usedOnRecurringInvoiceIndex, rowIndex, object.realmGet$usedOnRecurringInvoice(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.deletableIndex, rowIndex, object.realmGet$deletable(), false);
        }
    }

    /**
     * Builds a one-line summary such as RealmProduct = proxy[{id:…},{sync:3},…]; lists are shown
     * only by size and links only by target type name or null, so no linked row's fields are read.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy yields a fixed text instead of letting the getters below throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmProduct = proxy[");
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
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prices:");
        // Example: a product with two prices prints {prices:RealmList<RealmSalesPrice>[2]}.
        stringBuilder.append("RealmList<RealmSalesPrice>[").append(realmGet$prices().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{costPrice:");
        stringBuilder.append(realmGet$costPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salesLedgerAccount:");
        // Only whether the link is set is shown, never the account's own fields.
        stringBuilder.append(realmGet$salesLedgerAccount() != null ? "RealmLedgerAccount" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salesTaxRate:");
        stringBuilder.append(realmGet$salesTaxRate() != null ? "RealmTaxRate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchaseLedgerAccount:");
        stringBuilder.append(realmGet$purchaseLedgerAccount() != null ? "RealmLedgerAccount" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchaseTaxRate:");
        stringBuilder.append(realmGet$purchaseTaxRate() != null ? "RealmTaxRate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        // A null note prints as the text null.
        stringBuilder.append(realmGet$notes() != null ? realmGet$notes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isStockItem:");
        stringBuilder.append(realmGet$isStockItem());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stockQuantity:");
        stringBuilder.append(realmGet$stockQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usedOnRecurringInvoice:");
        stringBuilder.append(realmGet$usedOnRecurringInvoice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deletable:");
        stringBuilder.append(realmGet$deletable());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the static code in this class and in the other proxies reach this object's Realm and
     * row through the RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and object key, three of the values equals compares, so
     * equal proxies always hash alike; field values take no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // The usual 17 and 31 combination; the key is folded from 64 to 32 bits by xor with its
        // upper half. Example: key 5 contributes 5, while key 4294967297 gives 4294967297 ^ 1 =
        // 4294967296, which casts to 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point to the same row, by table name and object key, in
     * Realms at the same path that are both frozen or both live and at the same version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Comparing getClass means a plain RealmProduct or any other subclass never equals a
        // proxy.
        if (getClass() != o.getClass()) return false;

        ProductProxy aRealmProduct = (ProductProxy)o;

        BaseRealm ourRealm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmProduct.proxyState.getRealm$realm();
        String ourPath = ourRealm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (ourPath != null ? !ourPath.equals(otherPath) : otherPath != null) return false;
        if (ourRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different versions are different snapshots of the data, so such proxies are unequal even
        // for the same row.
        if (!ourRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())){
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmProduct.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key decides last; matching Realm and table but different keys means different
        // products.
        if (proxyState.getRow$realm().getObjectKey() != aRealmProduct.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

/*
 * Binds the RealmTaxRate model to a Realm table row, so reading or writing a property goes
 * straight to the stored row instead of to Java fields. The nested a_2 holds the column key of
 * each of the 16 columns, and each accessor pairs it with the ProxyState row to read or write one
 * column. The static methods bring whole objects into the realm: copyOrUpdate chooses between
 * update, which rewrites a row found by primary key, and copy, which builds a new row.
 * insertOrUpdate and insertOrUpdateAll write straight into the table and return or record object
 * keys, while createDetachedCopy goes the other way and builds unmanaged objects down to a depth
 * limit. A proxy becomes usable only after realm$injectObjectContext has taken the realm, row and
 * column info from the shared object context, which the static methods fill before each new o4_2()
 * and clear right after.
 */
package io.realm;

import com.zenvonor.accounting.taxes.entities.RealmSubTaxRate;
import com.zenvonor.accounting.taxes.entities.RealmTaxRate;
import com.zenvonor.accounting.taxes.entities.RealmTaxRatePercentage;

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

public class o4_2 extends RealmTaxRate implements RealmObjectProxy {

    /**
     * Column keys for the RealmTaxRate table, one per persisted property. They are looked up by
     * name once and then used by every getter, setter and bulk writer in this class instead of
     * searching columns by name on each access.
     */
    public static final class a_2 extends ColumnInfo {
        public long idIndex;
        public long syncIndex;
        public long creationDateIndex;
        public long updateDateIndex;
        public long percentageIndex;
        public long nameIndex;
        public long isCurrentIndex;
        public long editableIndex;
        public long deletableIndex;
        public long isCombinedRateIndex;
        public long retailerIndex;
        public long subTaxRatesIndex;
        public long percentagesIndex;
        public long isCisTaxRateIndex;
        public long isDestinationVatIndex;
        public long sortIndexIndex;

        public a_2(OsSchemaInfo schemaInfo) {
            // 16 matches the number of index fields below and the property count declared in
            // expectedObjectSchemaInfo, so adding a column means changing all three together.
            super(16, true);
            // Each addColumnDetails call looks up a property of the RealmTaxRate schema and
            // returns its column key. The same name is passed twice because the stored name and
            // the Java field name are identical for every property here.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTaxRate");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.syncIndex = addColumnDetails("sync", "sync", objectSchemaInfo);
            this.creationDateIndex = addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            this.updateDateIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.percentageIndex = addColumnDetails("percentage", "percentage", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.isCurrentIndex = addColumnDetails("isCurrent", "isCurrent", objectSchemaInfo);
            this.editableIndex = addColumnDetails("editable", "editable", objectSchemaInfo);
            this.deletableIndex = addColumnDetails("deletable", "deletable", objectSchemaInfo);
            this.isCombinedRateIndex = addColumnDetails("isCombinedRate", "isCombinedRate", objectSchemaInfo);
            this.retailerIndex = addColumnDetails("retailer", "retailer", objectSchemaInfo);
            this.subTaxRatesIndex = addColumnDetails("subTaxRates", "subTaxRates", objectSchemaInfo);
            this.percentagesIndex = addColumnDetails("percentages", "percentages", objectSchemaInfo);
            this.isCisTaxRateIndex = addColumnDetails("isCisTaxRate", "isCisTaxRate", objectSchemaInfo);
            this.isDestinationVatIndex = addColumnDetails("isDestinationVat", "isDestinationVat", objectSchemaInfo);
            this.sortIndexIndex = addColumnDetails("sortIndex", "sortIndex", objectSchemaInfo);
        }

        /**
         * Copies every column key from one a_2 into another. Both arguments must be a_2 instances
         * or the casts throw ClassCastException, and any new index field has to be added here too
         * or the copy will keep a stale key.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.idIndex = src.idIndex;
            dst.syncIndex = src.syncIndex;
            dst.creationDateIndex = src.creationDateIndex;
            dst.updateDateIndex = src.updateDateIndex;
            dst.percentageIndex = src.percentageIndex;
            dst.nameIndex = src.nameIndex;
            dst.isCurrentIndex = src.isCurrentIndex;
            dst.editableIndex = src.editableIndex;
            dst.deletableIndex = src.deletableIndex;
            dst.isCombinedRateIndex = src.isCombinedRateIndex;
            dst.retailerIndex = src.retailerIndex;
            dst.subTaxRatesIndex = src.subTaxRatesIndex;
            dst.percentagesIndex = src.percentagesIndex;
            dst.isCisTaxRateIndex = src.isCisTaxRateIndex;
            dst.isDestinationVatIndex = src.isDestinationVatIndex;
            dst.sortIndexIndex = src.sortIndexIndex;
        }
    }

    /**
     * The table layout this proxy expects, built once when the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Declares a non-embedded class named RealmTaxRate with room for 16 persisted properties
        // and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmTaxRate", false, 16, 0);
        // Only id has the primary-key flag set. copyOrUpdate, insertOrUpdate and insertOrUpdateAll
        // all look rows up by this column, and its setter refuses changes after construction.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "sync", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "creationDate", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("", "updateDate", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("", "percentage", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "isCurrent", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "editable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "deletable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isCombinedRate", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "retailer", RealmFieldType.BOOLEAN, false, false, true);
        // The two list columns are links to other tables, so they carry a target class name
        // instead of the required flag used for the scalar columns.
        builder.addPersistedLinkProperty("", "subTaxRates", RealmFieldType.LIST, "RealmSubTaxRate");
        builder.addPersistedLinkProperty("", "percentages", RealmFieldType.LIST, "RealmTaxRatePercentage");
        builder.addPersistedProperty("", "isCisTaxRate", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isDestinationVat", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "sortIndex", RealmFieldType.INTEGER, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Column keys for this proxy, assigned from the object context in realm$injectObjectContext;
     * every accessor reads its column key from here.
     */
    public a_2 columnInfo;
    /**
     * Holds the realm, row and construction flags for this proxy. It stays null until
     * realm$injectObjectContext runs, and almost every method dereferences it.
     */
    public ProxyState<RealmTaxRate> proxyState;
    /**
     * Lazily created wrapper for the subTaxRates link list. It is built on the first
     * realmGet$subTaxRates call and returned by every later call on this proxy.
     */
    public RealmList<RealmSubTaxRate> subTaxRatesCache;
    /**
     * Same lazy cache for the percentages link list, filled by realmGet$percentages.
     */
    public RealmList<RealmTaxRatePercentage> percentagesCache;

    /**
     * proxyState must already be non-null when this runs. In this class it is set only by
     * realm$injectObjectContext, which is why each new o4_2() below is preceded by filling the
     * object context. Ending construction switches the setters from their underConstruction
     * branches to their normal row writes.
     */
    public o4_2() {
        proxyState.setConstructionFinished();
    }

    /**
     * Takes the realm, row, column info, default-value flag and excluded field names from the
     * shared object context and stores them on a fresh ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState exists, so a second call never swaps the row or column
        // info of a proxy that is already bound.
        if (this.proxyState != null) { return; }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The context's column info must be an a_2 instance, or this cast throws
        // ClassCastException.
        this.columnInfo = (a_2) context.columnInfo;
        this.proxyState = new ProxyState<RealmTaxRate>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Each getter validates the realm first, so reading from a closed or otherwise invalid
        // realm fails here rather than at the row.
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.idIndex);
    }

    /**
     * During construction the write is silently dropped, because the primary key comes from the
     * row the proxy is bound to. Afterwards every call throws the exception built by n0_2.a with
     * the message below, so an id can only be set when the row is created.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.underConstruction) {
            return;
        }
        // Primary Key
        throw n0_2.a(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$sync() {
        proxyState.realm.checkIfValid();
        // The stored value is a long and the cast keeps its low 32 bits, so a stored 4294967297
        // reads back as 1.
        return (int) proxyState.row.getLong(columnInfo.syncIndex);
    }

    /**
     * Pattern shared by the scalar setters. While under construction, a write is ignored unless
     * acceptDefaultValue is set, and an accepted write goes through the table with the default
     * flag true. Once construction is finished, the realm is checked and the value is written
     * through the row.
     */
    @Override
    public void realmSet$sync(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            // Writes by table and object key with the default flag set, which marks this as the
            // field's initial value rather than an ordinary change.
            row.getTable().setLong(columnInfo.syncIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.syncIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$creationDate() {
        proxyState.realm.checkIfValid();
        return (Date) proxyState.row.getDate(columnInfo.creationDateIndex);
    }

    /**
     * creationDate is a required column, so null is refused with IllegalArgumentException in both
     * branches before anything is written.
     */
    @Override
    public void realmSet$creationDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            // This null check comes after the acceptDefaultValue test, so a null date passed
            // during construction without default values is ignored instead of throwing.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            row.getTable().setDate(columnInfo.creationDateIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
        }
        proxyState.row.setDate(columnInfo.creationDateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$updateDate() {
        proxyState.realm.checkIfValid();
        return (Date) proxyState.row.getDate(columnInfo.updateDateIndex);
    }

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
            row.getTable().setDate(columnInfo.updateDateIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
        }
        proxyState.row.setDate(columnInfo.updateDateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$percentage() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.percentageIndex);
    }

    /**
     * percentage is stored as a string and is required, so a null value throws before any write,
     * the same as for name, creationDate and updateDate.
     */
    @Override
    public void realmSet$percentage(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'percentage' to null.");
            }
            row.getTable().setString(columnInfo.percentageIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'percentage' to null.");
        }
        proxyState.row.setString(columnInfo.percentageIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.row.setString(columnInfo.nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isCurrent() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.isCurrentIndex);
    }

    @Override
    public void realmSet$isCurrent(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.isCurrentIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.isCurrentIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$editable() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.editableIndex);
    }

    @Override
    public void realmSet$editable(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.editableIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.editableIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$deletable() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.deletableIndex);
    }

    @Override
    public void realmSet$deletable(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.deletableIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.deletableIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isCombinedRate() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.isCombinedRateIndex);
    }

    @Override
    public void realmSet$isCombinedRate(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.isCombinedRateIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.isCombinedRateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$retailer() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.retailerIndex);
    }

    @Override
    public void realmSet$retailer(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.retailerIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.retailerIndex, value);
    }

    /**
     * The RealmList wraps the row's native link list. It is created once and cached, so repeated
     * calls return the same instance.
     */
    @Override
    public RealmList<RealmSubTaxRate> realmGet$subTaxRates() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (subTaxRatesCache != null) {
            return subTaxRatesCache;
        } else {
            OsList osList = proxyState.row.getModelList(columnInfo.subTaxRatesIndex);
            subTaxRatesCache = new RealmList<RealmSubTaxRate>(RealmSubTaxRate.class, osList, proxyState.realm);
            return subTaxRatesCache;
        }
    }

    /**
     * Replaces the whole link list with the given items; a null value empties the stored list.
     */
    @Override
    public void realmSet$subTaxRates(RealmList<RealmSubTaxRate> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // While under construction, a field named in excludeFields is skipped and the stored
            // list is left untouched.
            if (proxyState.excludeFields.contains("subTaxRates")) {
                return;
            }
            // When the incoming list passes the z0 check it is rebuilt: null items and items
            // already managed are kept as they are, and every other item is replaced by what
            // realm.W returns for it. The cast requires the proxy's realm to be a Realm instance.
            if (value != null && !value.z0()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<RealmSubTaxRate> original = value;
                value = new RealmList<RealmSubTaxRate>();
                for (RealmSubTaxRate item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W(item));
                    }
                }
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.subTaxRatesIndex);
        // Example: with 3 stored links and 3 new items, each slot is overwritten in place with
        // setRow. With 3 stored and 2 new, the list is emptied and the 2 keys are appended. With
        // null, the list is emptied and the method returns.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each linked object must pass checkValidObject before its object key is taken;
                // the cast to RealmObjectProxy throws for any item that is not a proxy.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        } else {
            // Clearing first means the resulting order and length are exactly those of value,
            // whatever was stored before.
            OsList.nativeRemoveAll(osList.u);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                OsList.nativeAddRow(osList.u, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        }
    }

    /**
     * Same caching as the subTaxRates getter, for the percentages link list.
     */
    @Override
    public RealmList<RealmTaxRatePercentage> realmGet$percentages() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (percentagesCache != null) {
            return percentagesCache;
        } else {
            OsList osList = proxyState.row.getModelList(columnInfo.percentagesIndex);
            percentagesCache = new RealmList<RealmTaxRatePercentage>(RealmTaxRatePercentage.class, osList, proxyState.realm);
            return percentagesCache;
        }
    }

    /**
     * Same replace logic as realmSet$subTaxRates, for RealmTaxRatePercentage links. A field named
     * in excludeFields is skipped during construction and items that are not managed are passed
     * through realm.W. Equal lengths are overwritten slot by slot; otherwise the list is cleared
     * and refilled.
     */
    @Override
    public void realmSet$percentages(RealmList<RealmTaxRatePercentage> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("percentages")) {
                return;
            }
            if (value != null && !value.z0()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<RealmTaxRatePercentage> original = value;
                value = new RealmList<RealmTaxRatePercentage>();
                for (RealmTaxRatePercentage item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W(item));
                    }
                }
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.percentagesIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        } else {
            OsList.nativeRemoveAll(osList.u);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                OsList.nativeAddRow(osList.u, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isCisTaxRate() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.isCisTaxRateIndex);
    }

    @Override
    public void realmSet$isCisTaxRate(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.isCisTaxRateIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.isCisTaxRateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isDestinationVat() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.isDestinationVatIndex);
    }

    @Override
    public void realmSet$isDestinationVat(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.isDestinationVatIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.isDestinationVatIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$sortIndex() {
        proxyState.realm.checkIfValid();
        // Like sync, the long stored in sortIndex is narrowed to int by keeping its low 32 bits.
        return (int) proxyState.row.getLong(columnInfo.sortIndexIndex);
    }

    @Override
    public void realmSet$sortIndex(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.sortIndexIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.sortIndexIndex, value);
    }

    /**
     * Gives other proxies and the static helpers access to this proxy's realm and row, for example
     * to read object keys when linking.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only if they point at the same object key in the same table of the
     * same realm file, both realms are frozen or both are live, and both see the same version.
     * Proxies of a different runtime class are never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || o4_2.class != o.getClass()) return false;

        o4_2 aRealmTaxRate = (o4_2) o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aRealmTaxRate.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        // Treats two null paths as equal and a null paired with a non-null path as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Proxies of the same row read at different versions compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().j();
        String otherTableName = aRealmTaxRate.proxyState.row.getTable().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared as primitive longs.
        return proxyState.row.getObjectKey() == aRealmTaxRate.proxyState.row.getObjectKey();
    }

    /**
     * Hashes the realm path, table name and object key. These are all among the values equals
     * compares, so equal proxies always get equal hashes, while proxies that differ only by
     * version or frozen state share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().j();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 gives 5, while key 4294967297 XORed with its
        // upper half (1) gives 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns "Invalid object" when the object is no longer valid, instead of calling getters that
     * would fail their realm check.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTaxRate = proxy[");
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
        stringBuilder.append("{percentage:");
        stringBuilder.append(realmGet$percentage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCurrent:");
        stringBuilder.append(realmGet$isCurrent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{editable:");
        stringBuilder.append(realmGet$editable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deletable:");
        stringBuilder.append(realmGet$deletable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCombinedRate:");
        stringBuilder.append(realmGet$isCombinedRate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{retailer:");
        stringBuilder.append(realmGet$retailer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subTaxRates:");
        // Link lists are shown only by their size, for example RealmList<RealmSubTaxRate>[2], so
        // toString never walks the linked objects.
        stringBuilder.append("RealmList<RealmSubTaxRate>[").append(realmGet$subTaxRates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{percentages:");
        stringBuilder.append("RealmList<RealmTaxRatePercentage>[").append(realmGet$percentages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCisTaxRate:");
        stringBuilder.append(realmGet$isCisTaxRate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDestinationVat:");
        stringBuilder.append(realmGet$isDestinationVat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortIndex:");
        stringBuilder.append(realmGet$sortIndex());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns a managed RealmTaxRate for the given object. That is the object itself if it is
     * already a live proxy of this realm file, or the cached copy if one exists. It is an updated
     * row if update is set and a row with the same id exists, and a new row otherwise. The cache
     * maps input objects to managed proxies across the whole object graph, so shared or cyclic
     * references are copied once.
     */
    public static RealmTaxRate copyOrUpdate(Realm realm, a_2 columnInfo, RealmTaxRate object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and objects without a realm skip this block and are copied like unmanaged
        // ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            // A live object from a realm on another thread is rejected with
            // IllegalArgumentException before anything is written.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A matching canonical path means the object already lives in this realm file, so it
            // is returned without copying.
            if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            // A hit means this object was already turned into a managed proxy earlier in the same
            // call graph.
            return (RealmTaxRate) cachedRealmObject;
        } else {
            RealmTaxRate realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.schema.getTable(RealmTaxRate.class);
                long pkColumnIndex = columnInfo.idIndex;
                // Looks up the existing row by the id string. This search is made only when update
                // is set, so without it copy runs even when the id is already taken.
                long rowIndex = table.findFirstString(pkColumnIndex, object.realmGet$id());
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        UncheckedRow row = table.getUncheckedRow(rowIndex);
                        // The object context is filled right before new o4_2() so the constructor
                        // binds to this row. It is cleared in the finally block so a failure
                        // cannot leave a stale row for the next proxy constructed.
                        objectContext.realm = realm;
                        objectContext.row = row;
                        objectContext.columnInfo = columnInfo;
                        // With acceptDefaultValue false, any setter called during construction is
                        // a no-op, so the existing row is not overwritten while the proxy is
                        // built.
                        objectContext.acceptDefaultValue = false;
                        objectContext.excludeFields = Collections.<String>emptyList();
                        realmObject = new o4_2();
                        // The binding proxy is cached before update runs, so a nested reference
                        // back to this object resolves to the same proxy instead of recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row has this id, so the object is created as new by copy below.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                // copy gets the original update flag and passes it on to linked items, so their
                // rows can still be updated by primary key even though this object is new.
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row from newObject's values and returns a proxy for it. Link lists are filled
     * after the row exists, each item taken from the cache or from the item class's own
     * copyOrUpdate with the same update flag.
     */
    private static RealmTaxRate copy(Realm realm, a_2 columnInfo, RealmTaxRate newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can be reached for an object already handled elsewhere in the
        // same graph.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmTaxRate) cachedRealmObject;
        } else {
            Table table = realm.schema.getTable(RealmTaxRate.class);
            // The id and scalar values are gathered in the builder first, and createNewObject
            // creates the row with all of them at once.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.idIndex, newObject.realmGet$id());
            builder.addInteger(columnInfo.syncIndex, newObject.realmGet$sync());
            builder.addDate(columnInfo.creationDateIndex, newObject.realmGet$creationDate());
            builder.addDate(columnInfo.updateDateIndex, newObject.realmGet$updateDate());
            builder.addString(columnInfo.percentageIndex, newObject.realmGet$percentage());
            builder.addString(columnInfo.nameIndex, newObject.realmGet$name());
            builder.addBoolean(columnInfo.isCurrentIndex, newObject.realmGet$isCurrent());
            builder.addBoolean(columnInfo.editableIndex, newObject.realmGet$editable());
            builder.addBoolean(columnInfo.deletableIndex, newObject.realmGet$deletable());
            builder.addBoolean(columnInfo.isCombinedRateIndex, newObject.realmGet$isCombinedRate());
            builder.addBoolean(columnInfo.retailerIndex, newObject.realmGet$retailer());
            builder.addBoolean(columnInfo.isCisTaxRateIndex, newObject.realmGet$isCisTaxRate());
            builder.addBoolean(columnInfo.isDestinationVatIndex, newObject.realmGet$isDestinationVat());
            builder.addInteger(columnInfo.sortIndexIndex, newObject.realmGet$sortIndex());

            // Create the underlying object and cache it before setting any object/objectlist references
            UncheckedRow row = builder.createNewObject();
            // Builds the proxy for the new row with the same context pattern as copyOrUpdate, but
            // takes the column info from the realm's schema rather than from the columnInfo
            // argument.
            final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            RealmSchema schema = realm.schema;
            schema.a();
            ColumnInfo rowColumnInfo = schema.f.getColumnInfo(RealmTaxRate.class);
            objectContext.realm = realm;
            objectContext.row = row;
            objectContext.columnInfo = rowColumnInfo;
            objectContext.acceptDefaultValue = false;
            objectContext.excludeFields = Collections.<String>emptyList();
            o4_2 realmObjectCopy = new o4_2();
            objectContext.clear();
            // Caching the new proxy before the lists are filled lets a linked item that points
            // back to this tax rate reuse it rather than create a second row.
            cache.put(newObject, realmObjectCopy);

            RealmList<RealmSubTaxRate> subTaxRatesList = newObject.realmGet$subTaxRates();
            // A null source list leaves the new row's list as created; a non-null one is cleared
            // and then filled in source order.
            if (subTaxRatesList != null) {
                RealmList<RealmSubTaxRate> subTaxRatesRealmList = realmObjectCopy.realmGet$subTaxRates();
                subTaxRatesRealmList.clear();
                for (int i = 0; i < subTaxRatesList.size(); i++) {
                    RealmSubTaxRate item = subTaxRatesList.get(i);
                    // An item seen earlier in this copy reuses its managed proxy. Otherwise the
                    // item is handed to i4_2.copyOrUpdate, which receives the same cache so nested
                    // references are shared.
                    RealmSubTaxRate cacheitem = (RealmSubTaxRate) cache.get(item);
                    if (cacheitem != null) {
                        subTaxRatesRealmList.add(cacheitem);
                    } else {
                        RealmSchema itemSchema = realm.schema;
                        itemSchema.a();
                        subTaxRatesRealmList.add(i4_2.copyOrUpdate(realm, (i4_2.a_2) itemSchema.f.getColumnInfo(RealmSubTaxRate.class), item, update, cache, flags));
                    }
                }
            }

            RealmList<RealmTaxRatePercentage> percentagesList = newObject.realmGet$percentages();
            if (percentagesList != null) {
                RealmList<RealmTaxRatePercentage> percentagesRealmList = realmObjectCopy.realmGet$percentages();
                percentagesRealmList.clear();
                for (int i = 0; i < percentagesList.size(); i++) {
                    RealmTaxRatePercentage item = percentagesList.get(i);
                    RealmTaxRatePercentage cacheitem = (RealmTaxRatePercentage) cache.get(item);
                    if (cacheitem != null) {
                        percentagesRealmList.add(cacheitem);
                    } else {
                        RealmSchema itemSchema = realm.schema;
                        itemSchema.a();
                        // Percentage items follow the same rule through m4_2.copyOrUpdate, with
                        // the shared cache and update flag.
                        percentagesRealmList.add(m4_2.copyOrUpdate(realm, (m4_2.a_2) itemSchema.f.getColumnInfo(RealmTaxRatePercentage.class), item, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Writes one object straight into the table without creating proxies and returns its object
     * key; a live object already in this realm file just returns its own key. The cache maps each
     * object handled so far to its key and is shared with the linked classes' insertOrUpdate
     * calls.
     */
    public static long insertOrUpdate(Realm realm, RealmTaxRate object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey();
        }
        Table table = realm.schema.getTable(RealmTaxRate.class);
        // Native handle of the table, passed to the static Table native calls below.
        long tableNativePtr = table.u;
        RealmSchema schema = realm.schema;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.getColumnInfo(RealmTaxRate.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object.realmGet$id();
        // A null id skips the lookup and goes straight to creating a row with a null primary key
        // value.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // If the id is found, the existing row is overwritten field by field; otherwise a row is
        // created with this id. Either way, this method never produces a second row for the same
        // id.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Recording the key before the links are written means a linked item that refers back to
        // this object finds its key in the cache instead of inserting it again.
        cache.put(object, rowIndex);
        // The final false argument on these native setters marks each write as an ordinary value,
        // not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
        Date realmGet$creationDate = object.realmGet$creationDate();
        // A null date or string is written here as null with nativeSetNull, instead of throwing as
        // the proxy setters do.
        if (realmGet$creationDate != null) {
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
        String realmGet$percentage = object.realmGet$percentage();
        if (realmGet$percentage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.percentageIndex, rowIndex, realmGet$percentage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.percentageIndex, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCurrentIndex, rowIndex, object.realmGet$isCurrent(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.editableIndex, rowIndex, object.realmGet$editable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deletableIndex, rowIndex, object.realmGet$deletable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCombinedRateIndex, rowIndex, object.realmGet$isCombinedRate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.retailerIndex, rowIndex, object.realmGet$retailer(), false);

        OsList subTaxRatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subTaxRatesIndex);
        RealmList<RealmSubTaxRate> subTaxRatesList = object.realmGet$subTaxRates();
        // Example: a stored list of 2 links and a source list of 2 items overwrite slots 0 and 1.
        // A source list of 3 clears the stored list and appends 3 keys, and a null source clears
        // it and adds nothing.
        if (subTaxRatesList != null && subTaxRatesList.size() == subTaxRatesOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = subTaxRatesList.size();
            for (int i = 0; i < objects; i++) {
                RealmSubTaxRate subTaxRatesItem = subTaxRatesList.get(i);
                // Each item's key comes from the cache if the item was already written, otherwise
                // from i4_2.insertOrUpdate with the same cache.
                Long cacheItemIndexsubTaxRates = cache.get(subTaxRatesItem);
                if (cacheItemIndexsubTaxRates == null) {
                    cacheItemIndexsubTaxRates = i4_2.insertOrUpdate(realm, subTaxRatesItem, cache);
                }
                subTaxRatesOsList.setRow(i, cacheItemIndexsubTaxRates);
            }
        } else {
            OsList.nativeRemoveAll(subTaxRatesOsList.u);
            if (subTaxRatesList != null) {
                for (RealmSubTaxRate subTaxRatesItem : subTaxRatesList) {
                    Long cacheItemIndexsubTaxRates = cache.get(subTaxRatesItem);
                    if (cacheItemIndexsubTaxRates == null) {
                        cacheItemIndexsubTaxRates = i4_2.insertOrUpdate(realm, subTaxRatesItem, cache);
                    }
                    OsList.nativeAddRow(subTaxRatesOsList.u, cacheItemIndexsubTaxRates);
                }
            }
        }

        OsList percentagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.percentagesIndex);
        RealmList<RealmTaxRatePercentage> percentagesList = object.realmGet$percentages();
        // Same slot-by-slot or clear-and-append rule for the percentages links, with
        // m4_2.insertOrUpdate supplying keys of items not yet written.
        if (percentagesList != null && percentagesList.size() == percentagesOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = percentagesList.size();
            for (int i = 0; i < objects; i++) {
                RealmTaxRatePercentage percentagesItem = percentagesList.get(i);
                Long cacheItemIndexpercentages = cache.get(percentagesItem);
                if (cacheItemIndexpercentages == null) {
                    cacheItemIndexpercentages = m4_2.insertOrUpdate(realm, percentagesItem, cache);
                }
                percentagesOsList.setRow(i, cacheItemIndexpercentages);
            }
        } else {
            OsList.nativeRemoveAll(percentagesOsList.u);
            if (percentagesList != null) {
                for (RealmTaxRatePercentage percentagesItem : percentagesList) {
                    Long cacheItemIndexpercentages = cache.get(percentagesItem);
                    if (cacheItemIndexpercentages == null) {
                        cacheItemIndexpercentages = m4_2.insertOrUpdate(realm, percentagesItem, cache);
                    }
                    OsList.nativeAddRow(percentagesOsList.u, cacheItemIndexpercentages);
                }
            }
        }

        // These last three scalars are written after the link lists, each to its own column.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCisTaxRateIndex, rowIndex, object.realmGet$isCisTaxRate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDestinationVatIndex, rowIndex, object.realmGet$isDestinationVat(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sortIndexIndex, rowIndex, object.realmGet$sortIndex(), false);
        // Returns the object key of the row written, the same value stored in the cache for this
        // object.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: the table handle and column info are fetched once, then each
     * object is written the same way and its key recorded in the cache. Nothing is returned, and
     * every element of the iterator must be a RealmTaxRate or the cast below throws
     * ClassCastException.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(RealmTaxRate.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.schema;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.getColumnInfo(RealmTaxRate.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            RealmTaxRate object = (RealmTaxRate) objects.next();
            // An object already in the cache, whether from earlier in this iterator or from a
            // linked insert, is skipped, so a duplicate is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            // A live object of this realm file is not rewritten; only its object key is recorded
            // so later links can point at it.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
            Date realmGet$creationDate = object.realmGet$creationDate();
            if (realmGet$creationDate != null) {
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
            String realmGet$percentage = object.realmGet$percentage();
            if (realmGet$percentage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.percentageIndex, rowIndex, realmGet$percentage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.percentageIndex, rowIndex, false);
            }
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCurrentIndex, rowIndex, object.realmGet$isCurrent(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.editableIndex, rowIndex, object.realmGet$editable(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.deletableIndex, rowIndex, object.realmGet$deletable(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCombinedRateIndex, rowIndex, object.realmGet$isCombinedRate(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.retailerIndex, rowIndex, object.realmGet$retailer(), false);

            // Link lists follow the same rules as in insertOrUpdate. Equal lengths overwrite each
            // slot; otherwise the list is cleared and refilled, with missing item keys taken from
            // i4_2.insertOrUpdate or m4_2.insertOrUpdate using the shared cache.
            OsList subTaxRatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subTaxRatesIndex);
            RealmList<RealmSubTaxRate> subTaxRatesList = object.realmGet$subTaxRates();
            if (subTaxRatesList != null && subTaxRatesList.size() == subTaxRatesOsList.size()) {
                // For lists of equal lengths, set each element directly
                int objectsCount = subTaxRatesList.size();
                for (int i = 0; i < objectsCount; i++) {
                    RealmSubTaxRate subTaxRatesItem = subTaxRatesList.get(i);
                    Long cacheItemIndexsubTaxRates = cache.get(subTaxRatesItem);
                    if (cacheItemIndexsubTaxRates == null) {
                        cacheItemIndexsubTaxRates = i4_2.insertOrUpdate(realm, subTaxRatesItem, cache);
                    }
                    subTaxRatesOsList.setRow(i, cacheItemIndexsubTaxRates);
                }
            } else {
                OsList.nativeRemoveAll(subTaxRatesOsList.u);
                if (subTaxRatesList != null) {
                    for (RealmSubTaxRate subTaxRatesItem : subTaxRatesList) {
                        Long cacheItemIndexsubTaxRates = cache.get(subTaxRatesItem);
                        if (cacheItemIndexsubTaxRates == null) {
                            cacheItemIndexsubTaxRates = i4_2.insertOrUpdate(realm, subTaxRatesItem, cache);
                        }
                        OsList.nativeAddRow(subTaxRatesOsList.u, cacheItemIndexsubTaxRates);
                    }
                }
            }

            OsList percentagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.percentagesIndex);
            RealmList<RealmTaxRatePercentage> percentagesList = object.realmGet$percentages();
            if (percentagesList != null && percentagesList.size() == percentagesOsList.size()) {
                // For lists of equal lengths, set each element directly
                int objectsCount = percentagesList.size();
                for (int i = 0; i < objectsCount; i++) {
                    RealmTaxRatePercentage percentagesItem = percentagesList.get(i);
                    Long cacheItemIndexpercentages = cache.get(percentagesItem);
                    if (cacheItemIndexpercentages == null) {
                        cacheItemIndexpercentages = m4_2.insertOrUpdate(realm, percentagesItem, cache);
                    }
                    percentagesOsList.setRow(i, cacheItemIndexpercentages);
                }
            } else {
                OsList.nativeRemoveAll(percentagesOsList.u);
                if (percentagesList != null) {
                    for (RealmTaxRatePercentage percentagesItem : percentagesList) {
                        Long cacheItemIndexpercentages = cache.get(percentagesItem);
                        if (cacheItemIndexpercentages == null) {
                            cacheItemIndexpercentages = m4_2.insertOrUpdate(realm, percentagesItem, cache);
                        }
                        OsList.nativeAddRow(percentagesOsList.u, cacheItemIndexpercentages);
                    }
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCisTaxRateIndex, rowIndex, object.realmGet$isCisTaxRate(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDestinationVatIndex, rowIndex, object.realmGet$isDestinationVat(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sortIndexIndex, rowIndex, object.realmGet$sortIndex(), false);
        }
    }

    /**
     * Builds an unmanaged RealmTaxRate holding the values of a managed one, following link lists
     * until maxDepth. The cache maps each source object to its copy and to the smallest depth it
     * was copied at, so shared objects in the graph get a single copy.
     */
    public static RealmTaxRate createDetachedCopy(RealmTaxRate realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Null input or a depth past the limit yields null, which callers add as a null list
        // element.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmTaxRate unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmTaxRate();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmTaxRate) cachedObject.object;
            }
            // A cached copy made deeper than the current depth reached fewer levels, so the same
            // object is refilled here and its minDepth lowered. Example with maxDepth 2: an object
            // first copied at depth 2, with null lists, and met again at depth 1 is refilled and
            // gets its lists.
            unmanagedObject = (RealmTaxRate) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final RealmTaxRate unmanagedCopy = unmanagedObject;
        final RealmTaxRate realmSource = realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$sync(realmSource.realmGet$sync());
        unmanagedCopy.realmSet$creationDate(realmSource.realmGet$creationDate());
        unmanagedCopy.realmSet$updateDate(realmSource.realmGet$updateDate());
        unmanagedCopy.realmSet$percentage(realmSource.realmGet$percentage());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$isCurrent(realmSource.realmGet$isCurrent());
        unmanagedCopy.realmSet$editable(realmSource.realmGet$editable());
        unmanagedCopy.realmSet$deletable(realmSource.realmGet$deletable());
        unmanagedCopy.realmSet$isCombinedRate(realmSource.realmGet$isCombinedRate());
        unmanagedCopy.realmSet$retailer(realmSource.realmGet$retailer());

        // Deep copy of subTaxRates
        if (currentDepth == maxDepth) {
            // At maxDepth the list is set to null rather than empty, so links below the limit are
            // cut off.
            unmanagedCopy.realmSet$subTaxRates(null);
        } else {
            RealmList<RealmSubTaxRate> managedsubTaxRatesList = realmSource.realmGet$subTaxRates();
            RealmList<RealmSubTaxRate> unmanagedsubTaxRatesList = new RealmList<RealmSubTaxRate>();
            unmanagedCopy.realmSet$subTaxRates(unmanagedsubTaxRatesList);
            // Children are copied one level deeper, so with maxDepth 0 the top object keeps only
            // scalar values and null lists.
            int nextDepth = currentDepth + 1;
            int size = managedsubTaxRatesList.size();
            for (int i = 0; i < size; i++) {
                RealmSubTaxRate item = managedsubTaxRatesList.get(i);
                // Each item is copied through i4_2.createDetachedCopy with the same cache, so an
                // item reached twice maps to one unmanaged object.
                RealmSubTaxRate unmanagedItem = i4_2.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedsubTaxRatesList.add(unmanagedItem);
            }
        }

        // Deep copy of percentages
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$percentages(null);
        } else {
            RealmList<RealmTaxRatePercentage> managedpercentagesList = realmSource.realmGet$percentages();
            RealmList<RealmTaxRatePercentage> unmanagedpercentagesList = new RealmList<RealmTaxRatePercentage>();
            unmanagedCopy.realmSet$percentages(unmanagedpercentagesList);
            int nextDepth = currentDepth + 1;
            int size = managedpercentagesList.size();
            for (int i = 0; i < size; i++) {
                RealmTaxRatePercentage item = managedpercentagesList.get(i);
                RealmTaxRatePercentage unmanagedItem = m4_2.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedpercentagesList.add(unmanagedItem);
            }
        }
        unmanagedCopy.realmSet$isCisTaxRate(realmSource.realmGet$isCisTaxRate());
        unmanagedCopy.realmSet$isDestinationVat(realmSource.realmGet$isDestinationVat());
        unmanagedCopy.realmSet$sortIndex(realmSource.realmGet$sortIndex());

        return unmanagedObject;
    }

    /**
     * Rewrites every column of the existing row from newObject through an OsObjectBuilder. It then
     * returns realmObject, the proxy copyOrUpdate bound to that row, not newObject.
     */
    private static RealmTaxRate update(Realm realm, a_2 columnInfo, RealmTaxRate realmObject, RealmTaxRate newObject, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        Table table = realm.schema.getTable(RealmTaxRate.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is written too; it equals the value the row was found by in copyOrUpdate.
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addInteger(columnInfo.syncIndex, newObject.realmGet$sync());
        builder.addDate(columnInfo.creationDateIndex, newObject.realmGet$creationDate());
        builder.addDate(columnInfo.updateDateIndex, newObject.realmGet$updateDate());
        builder.addString(columnInfo.percentageIndex, newObject.realmGet$percentage());
        builder.addString(columnInfo.nameIndex, newObject.realmGet$name());
        builder.addBoolean(columnInfo.isCurrentIndex, newObject.realmGet$isCurrent());
        builder.addBoolean(columnInfo.editableIndex, newObject.realmGet$editable());
        builder.addBoolean(columnInfo.deletableIndex, newObject.realmGet$deletable());
        builder.addBoolean(columnInfo.isCombinedRateIndex, newObject.realmGet$isCombinedRate());
        builder.addBoolean(columnInfo.retailerIndex, newObject.realmGet$retailer());

        RealmList<RealmSubTaxRate> subTaxRatesList = newObject.realmGet$subTaxRates();
        // Each item is taken from the cache or passed to i4_2.copyOrUpdate with update forced to
        // true, so linked objects with matching primary keys are updated rather than duplicated.
        if (subTaxRatesList != null) {
            RealmList<RealmSubTaxRate> subTaxRatesManagedCopy = new RealmList<RealmSubTaxRate>();
            for (int i = 0; i < subTaxRatesList.size(); i++) {
                RealmSubTaxRate subTaxRatesItem = subTaxRatesList.get(i);
                RealmSubTaxRate cachesubTaxRates = (RealmSubTaxRate) cache.get(subTaxRatesItem);
                if (cachesubTaxRates != null) {
                    subTaxRatesManagedCopy.add(cachesubTaxRates);
                } else {
                    RealmSchema itemSchema = realm.schema;
                    itemSchema.a();
                    subTaxRatesManagedCopy.add(i4_2.copyOrUpdate(realm, (i4_2.a_2) itemSchema.f.getColumnInfo(RealmSubTaxRate.class), subTaxRatesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.subTaxRatesIndex, subTaxRatesManagedCopy);
        } else {
            // A null source list is stored as an empty list, so updating with null clears the
            // links, unlike copy, where a null list is left alone.
            builder.addObjectList(columnInfo.subTaxRatesIndex, new RealmList<RealmSubTaxRate>());
        }

        RealmList<RealmTaxRatePercentage> percentagesList = newObject.realmGet$percentages();
        if (percentagesList != null) {
            RealmList<RealmTaxRatePercentage> percentagesManagedCopy = new RealmList<RealmTaxRatePercentage>();
            for (int i = 0; i < percentagesList.size(); i++) {
                RealmTaxRatePercentage percentagesItem = percentagesList.get(i);
                RealmTaxRatePercentage cachepercentages = (RealmTaxRatePercentage) cache.get(percentagesItem);
                if (cachepercentages != null) {
                    percentagesManagedCopy.add(cachepercentages);
                } else {
                    RealmSchema itemSchema = realm.schema;
                    itemSchema.a();
                    // Percentage items use m4_2.copyOrUpdate with update true and the shared
                    // cache.
                    percentagesManagedCopy.add(m4_2.copyOrUpdate(realm, (m4_2.a_2) itemSchema.f.getColumnInfo(RealmTaxRatePercentage.class), percentagesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.percentagesIndex, percentagesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.percentagesIndex, new RealmList<RealmTaxRatePercentage>());
        }
        builder.addBoolean(columnInfo.isCisTaxRateIndex, newObject.realmGet$isCisTaxRate());
        builder.addBoolean(columnInfo.isDestinationVatIndex, newObject.realmGet$isDestinationVat());
        builder.addInteger(columnInfo.sortIndexIndex, newObject.realmGet$sortIndex());
        // All values, including the two link lists, are handed to the builder before this call;
        // nothing above writes this row directly.
        builder.B();
        return realmObject;
    }
}

/*
 * Backs a RealmAddress with a row in a Realm table: each realmGet$/realmSet$ override reads or
 * writes that row's column through proxyState, using the column keys held in the nested
 * ColumnInfo. A proxy gets its Realm, row, column keys and field options from the thread-local
 * BaseRealm.objectContext, so callers set that context just before constructing a proxy and clear
 * it right after, as copyOrUpdate does. Setters take one path while proxyState reports
 * construction in progress, honouring the default-value and excluded-field options, and another
 * afterwards, when they check the Realm is valid and write straight to the row. The static
 * copyOrUpdate, insertOrUpdate and insertOrUpdateAll turn plain objects into rows, matching on the
 * id primary key and recursing into the type, country and countryGroup links through a shared
 * identity cache. createDetachedCopy goes the other way, building plain objects whose link depth
 * is bounded.
 */
package io.realm;

import com.zenvonor.accounting.contacts.entities.RealmAddress;
import com.zenvonor.accounting.contacts.entities.RealmAddressType;
import com.zenvonor.accounting.country.entities.RealmCountry;
import com.zenvonor.accounting.country.entities.RealmCountryGroup;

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

@SuppressWarnings("all")
public class RealmAddressProxy extends RealmAddress
        implements RealmObjectProxy {

    /**
     * Built once when the class is initialised; it describes the twelve columns this proxy expects
     * the RealmAddress table to have, as laid out in createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the current Realm's RealmAddress table; assigned only in
     * realm$injectObjectContext, and every accessor indexes the row with it.
     */
    public ColumnInfo columnInfo;
    /**
     * Holds the Realm, row and construction flags this proxy works against; null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    public ProxyState<RealmAddress> proxyState;

    public RealmAddressProxy() {
        // Ends the under-construction phase, so from here on the setters take their second branch
        // and write through the row after a validity check, instead of applying or skipping
        // default values.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens at most once per proxy; a second call must not overwrite the row or
        // Realm the proxy is already bound to.
        if (this.proxyState != null) {
            return;
        }
        // The context is a per-thread slot filled by the caller just before construction, for
        // example by objectContext.set in copyOrUpdate; without that set call the values read
        // below would not belong to this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmAddress>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The id column is declared required and the primary key, so for a row created through
        // copyOrUpdate this holds the id the source object had.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // While the object is being built, any value written to the primary key is dropped; the
        // key is fixed when the row is created, for example through OsObjectBuilder.addString in
        // copyOrUpdate.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key, it can only be set before object was added to the Realm.
        proxyState.getRealm$realm().checkIfValid();
        // Reached on every call after construction, whatever the value, even one equal to the
        // current id; checkIfValid runs first, so a closed or invalid Realm reports that error
        // instead.
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$sync() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is stored as a long and narrowed back to int here; realmSet$sync only ever
        // writes int values.
        return (int) proxyState.getRow$realm().getLong(columnInfo.syncIndex);
    }

    @Override
    public void realmSet$sync(int value) {
        if (proxyState.isUnderConstruction()) {
            // While constructing, a default value is written only when the context asked for
            // defaults to be accepted; otherwise the call is ignored and the column keeps what the
            // row already had.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the table with the row's object key
            // rather than through the row itself; the other setters use the same pattern on this
            // path.
            proxyState.getRow$realm().getTable().setLong(columnInfo.syncIndex, proxyState.getRow$realm().getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction the Realm must be valid, which checkIfValid enforces before the row
        // is touched.
        proxyState.getRow$realm().setLong(columnInfo.syncIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$creationDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.creationDateIndex);
    }

    @Override
    public void realmSet$creationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // creationDate is required in the schema, so null is rejected on both paths before any
            // write.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            proxyState.getRow$realm().getTable().setDate(columnInfo.creationDateIndex, proxyState.getRow$realm().getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Same required-field rule as during construction; the validity check above runs first, so
        // an invalid Realm is reported before a null value is.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.creationDateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$updateDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Like creationDate, this column is declared required in createExpectedObjectSchemaInfo.
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updateDateIndex);
    }

    @Override
    public void realmSet$updateDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // updateDate is required, so null is refused here just as it is for creationDate.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            proxyState.getRow$realm().getTable().setDate(columnInfo.updateDateIndex, proxyState.getRow$realm().getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.updateDateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public com.zenvonor.accounting.contacts.entities.RealmAddressType realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link reads as null; otherwise the linked row's key is resolved to a
        // RealmAddressType object from the same Realm.
        if (proxyState.getRow$realm().isNullLink(columnInfo.typeIndex)) {
            return null;
        }
        // The empty list passed means no fields are excluded on the returned object, and false
        // turns off default values for it.
        return (com.zenvonor.accounting.contacts.entities.RealmAddressType) proxyState.getRealm$realm().get(com.zenvonor.accounting.contacts.entities.RealmAddressType.class, proxyState.getRow$realm().getLink(columnInfo.typeIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$type(com.zenvonor.accounting.contacts.entities.RealmAddressType value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Realm realm = (Realm) proxyState.getRealm$realm();
            RealmAddressType typeObj = value;
            // A field named in the context's exclude list is left untouched, even if a non-null
            // value was passed.
            if (proxyState.getExcludeFields$realm().contains("type")) {
                return;
            }
            // A link can only point at a row, so an unmanaged value is first copied into this
            // Realm and the link targets that copy rather than the value passed in.
            if (value != null && !io.realm.RealmObject.isManaged(value)) {
                typeObj = realm.copyToRealm((com.zenvonor.accounting.contacts.entities.RealmAddressType) value);
            }
            final Row row = proxyState.getRow$realm();
            if (typeObj == null) {
                // A null value clears the link instead of storing a key.
                row.nullifyLink(columnInfo.typeIndex);
            } else {
                // checkValidObject runs before the cast below, which reads the linked object's row
                // key through its proxy state.
                proxyState.checkValidObject(typeObj);
                row.getTable().setLink(columnInfo.typeIndex, row.getObjectKey(), ((RealmObjectProxy) typeObj).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction nothing is copied: null clears the link, and any other value is
        // checked and then cast to RealmObjectProxy to read its row key, so it has to be a managed
        // proxy at this point.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.typeIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.typeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$streetOne() {
        proxyState.getRealm$realm().checkIfValid();
        // streetOne is an optional column, so a missing value reads as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.streetOneIndex);
    }

    @Override
    public void realmSet$streetOne(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Optional string columns take null by writing a null cell rather than throwing,
            // unlike the required date columns.
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.streetOneIndex, proxyState.getRow$realm().getObjectKey(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.streetOneIndex, proxyState.getRow$realm().getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null is allowed here because streetOne is declared optional; the column is set to null
        // and the method returns before setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.streetOneIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.streetOneIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$streetTwo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.streetTwoIndex);
    }

    @Override
    public void realmSet$streetTwo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                // streetTwo follows the same nullable pattern as streetOne, on the construction
                // path and after it.
                proxyState.getRow$realm().getTable().setNull(columnInfo.streetTwoIndex, proxyState.getRow$realm().getObjectKey(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.streetTwoIndex, proxyState.getRow$realm().getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the cell; any other value is stored as given.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.streetTwoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.streetTwoIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$city() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cityIndex);
    }

    @Override
    public void realmSet$city(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                // city is optional, so a null default becomes a null cell.
                proxyState.getRow$realm().getTable().setNull(columnInfo.cityIndex, proxyState.getRow$realm().getObjectKey(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.cityIndex, proxyState.getRow$realm().getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction null is stored as a null cell as well.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cityIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$region() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.regionIndex);
    }

    @Override
    public void realmSet$region(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                // region is optional; a null default is written as a null cell.
                proxyState.getRow$realm().getTable().setNull(columnInfo.regionIndex, proxyState.getRow$realm().getObjectKey(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.regionIndex, proxyState.getRow$realm().getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null clears region; any other value replaces it.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.regionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.regionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$postCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.postCodeIndex);
    }

    @Override
    public void realmSet$postCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                // postCode is optional; a null default is written as a null cell.
                proxyState.getRow$realm().getTable().setNull(columnInfo.postCodeIndex, proxyState.getRow$realm().getObjectKey(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.postCodeIndex, proxyState.getRow$realm().getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null clears postCode; any other value replaces it.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.postCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.postCodeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public com.zenvonor.accounting.country.entities.RealmCountry realmGet$country() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty country link reads as null; otherwise the key is resolved to a RealmCountry
        // from this proxy's Realm.
        if (proxyState.getRow$realm().isNullLink(columnInfo.countryIndex)) {
            return null;
        }
        return (com.zenvonor.accounting.country.entities.RealmCountry) proxyState.getRealm$realm().get(com.zenvonor.accounting.country.entities.RealmCountry.class, proxyState.getRow$realm().getLink(columnInfo.countryIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$country(com.zenvonor.accounting.country.entities.RealmCountry value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Realm realm = (Realm) proxyState.getRealm$realm();
            RealmCountry countryObj = value;
            // Excluded fields are skipped before any copy is made, so an unmanaged country is not
            // inserted when country is excluded.
            if (proxyState.getExcludeFields$realm().contains("country")) {
                return;
            }
            // An unmanaged country is copied into the Realm first so the link has a row key to
            // point at.
            if (value != null && !io.realm.RealmObject.isManaged(value)) {
                countryObj = realm.copyToRealm((com.zenvonor.accounting.country.entities.RealmCountry) value);
            }
            final Row row = proxyState.getRow$realm();
            if (countryObj == null) {
                row.nullifyLink(columnInfo.countryIndex);
            } else {
                proxyState.checkValidObject(countryObj);
                row.getTable().setLink(columnInfo.countryIndex, row.getObjectKey(), ((RealmObjectProxy) countryObj).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the country must already be managed, since its row key is read
        // through its proxy state.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.countryIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.countryIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public com.zenvonor.accounting.country.entities.RealmCountryGroup realmGet$countryGroup() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty countryGroup link reads as null; otherwise the key is resolved to a
        // RealmCountryGroup.
        if (proxyState.getRow$realm().isNullLink(columnInfo.countryGroupIndex)) {
            return null;
        }
        return (com.zenvonor.accounting.country.entities.RealmCountryGroup) proxyState.getRealm$realm().get(com.zenvonor.accounting.country.entities.RealmCountryGroup.class, proxyState.getRow$realm().getLink(columnInfo.countryGroupIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$countryGroup(com.zenvonor.accounting.country.entities.RealmCountryGroup value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Realm realm = (Realm) proxyState.getRealm$realm();
            RealmCountryGroup countryGroupObj = value;
            // An excluded countryGroup field is left as it is, with no copy made.
            if (proxyState.getExcludeFields$realm().contains("countryGroup")) {
                return;
            }
            // An unmanaged group is copied into the Realm so the link can store its row key.
            if (value != null && !io.realm.RealmObject.isManaged(value)) {
                countryGroupObj = realm.copyToRealm((com.zenvonor.accounting.country.entities.RealmCountryGroup) value);
            }
            final Row row = proxyState.getRow$realm();
            if (countryGroupObj == null) {
                row.nullifyLink(columnInfo.countryGroupIndex);
            } else {
                proxyState.checkValidObject(countryGroupObj);
                row.getTable().setLink(columnInfo.countryGroupIndex, row.getObjectKey(), ((RealmObjectProxy) countryGroupObj).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the link; a non-null group must be a managed proxy, as its row key is read
        // directly.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.countryGroupIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.countryGroupIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Describes the table this proxy expects: twelve persisted properties and no computed ones, in
     * the same order ColumnInfo registers them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmAddress", false, 12, 0);
        // id is the primary key and required; sync and both dates are required as well, while the
        // five address strings below are optional, which is why their setters accept null and the
        // date setters do not.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "sync", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "creationDate", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("", "updateDate", RealmFieldType.DATE, false, false, true);
        // Link properties name their target table; here type points at RealmAddressType rows.
        builder.addPersistedLinkProperty("", "type", RealmFieldType.OBJECT, "RealmAddressType");
        builder.addPersistedProperty("", "streetOne", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "streetTwo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "city", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "region", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "postCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "country", RealmFieldType.OBJECT, "RealmCountry");
        builder.addPersistedLinkProperty("", "countryGroup", RealmFieldType.OBJECT, "RealmCountryGroup");
        return builder.build();
    }

    /**
     * Returns a managed RealmAddress for object: the object itself if it already lives in this
     * Realm, a proxy over the existing row with the same id when update is true and one exists, or
     * a proxy over a new row otherwise. cache maps source objects to their managed copies so
     * shared or cyclic links are copied only once.
     */
    public static RealmAddress copyOrUpdate(Realm realm, ColumnInfo columnInfo, RealmAddress object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects bound to a Realm on another thread are refused outright rather than
                // copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A live object of the same Realm file needs no copy and is returned unchanged;
                // one from a different file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled earlier in this copy, reached again through a shared or
        // circular link, returns its managed copy instead of being copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmAddress) cachedRealmObject;
        }

        RealmAddress realmObject;
        boolean canUpdate;
        if (update) {
            // Look for an existing row with the same primary key
            Table table = realm.getTable(RealmAddress.class);
            // Looks up an existing row by the source object's id.
            long rowIndex = table.findFirstString(columnInfo.idIndex, object.realmGet$id());
            if (rowIndex != Table.NO_MATCH) {
                RealmAddressProxy existingObject;
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    // The context must be set before the proxy is constructed, because
                    // construction reads it; the finally block clears it even if construction
                    // fails, so a stale row cannot leak into the next proxy built on this thread.
                    objectContext.set(realm, row, columnInfo, false, Collections.<String>emptyList());
                    existingObject = new RealmAddressProxy();
                    // The source object is cached before its links are written, so a link chain
                    // that leads back to this object resolves to existingObject instead of
                    // recursing forever.
                    cache.put(object, existingObject);
                } finally {
                    objectContext.clear();
                }
                canUpdate = update;
                realmObject = existingObject;
            } else {
                // update was requested but no row has this id, so the object is inserted as new,
                // just as when update is false.
                canUpdate = false;
                realmObject = null;
            }
        } else {
            canUpdate = update;
            realmObject = null;
        }

        // Only when a row with this id was found; every column, links included, is rewritten from
        // the source object.
        if (canUpdate) {
            // Overwrite the existing row with the values of the given object
            Table table = realm.getTable(RealmAddress.class);
            // The builder gathers all column values and applies them together at
            // updateExistingTopLevelObject.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.idIndex, object.realmGet$id());
            builder.addInteger(columnInfo.syncIndex, object.realmGet$sync());
            builder.addDate(columnInfo.creationDateIndex, object.realmGet$creationDate());
            builder.addDate(columnInfo.updateDateIndex, object.realmGet$updateDate());

            RealmAddressType realmObjecttype = object.realmGet$type();
            if (realmObjecttype == null) {
                builder.addNull(columnInfo.typeIndex);
            } else {
                // A linked type already copied in this pass is reused from the cache; otherwise it
                // is copied or updated recursively with update set to true, as this branch only
                // runs for updates.
                RealmAddressType cachetype = (RealmAddressType) cache.get(realmObjecttype);
                if (cachetype != null) {
                    builder.addObject(columnInfo.typeIndex, cachetype);
                } else {
                    builder.addObject(columnInfo.typeIndex, RealmAddressTypeRealmProxy.copyOrUpdate(realm, (RealmAddressTypeRealmProxy.RealmAddressTypeColumnInfo) realm.getSchema().getColumnInfo(RealmAddressType.class), realmObjecttype, true, cache, flags));
                }
            }
            builder.addString(columnInfo.streetOneIndex, object.realmGet$streetOne());
            builder.addString(columnInfo.streetTwoIndex, object.realmGet$streetTwo());
            builder.addString(columnInfo.cityIndex, object.realmGet$city());
            builder.addString(columnInfo.regionIndex, object.realmGet$region());
            builder.addString(columnInfo.postCodeIndex, object.realmGet$postCode());

            // Same three-way choice for country: null link, cached copy, or recursive copyOrUpdate
            // with update true.
            RealmCountry realmObjectcountry = object.realmGet$country();
            if (realmObjectcountry == null) {
                builder.addNull(columnInfo.countryIndex);
            } else {
                RealmCountry cachecountry = (RealmCountry) cache.get(realmObjectcountry);
                if (cachecountry != null) {
                    builder.addObject(columnInfo.countryIndex, cachecountry);
                } else {
                    builder.addObject(columnInfo.countryIndex, CountryProxy.copyOrUpdate(realm, (CountryProxy.RealmCountryColumnInfo) realm.getSchema().getColumnInfo(RealmCountry.class), realmObjectcountry, true, cache, flags));
                }
            }

            // Same three-way choice for countryGroup.
            RealmCountryGroup realmObjectcountryGroup = object.realmGet$countryGroup();
            if (realmObjectcountryGroup == null) {
                builder.addNull(columnInfo.countryGroupIndex);
            } else {
                RealmCountryGroup cachecountryGroup = (RealmCountryGroup) cache.get(realmObjectcountryGroup);
                if (cachecountryGroup != null) {
                    builder.addObject(columnInfo.countryGroupIndex, cachecountryGroup);
                } else {
                    builder.addObject(columnInfo.countryGroupIndex, CountryGroupProxy.copyOrUpdate(realm, (CountryGroupProxy.RealmCountryGroupColumnInfo) realm.getSchema().getColumnInfo(RealmCountryGroup.class), realmObjectcountryGroup, true, cache, flags));
                }
            }
            // Writes the collected values into the existing row matched by the primary key.
            builder.updateExistingTopLevelObject();
        } else {
            // Repeats the cache check made above; on a hit the cached managed copy is returned
            // without creating a row.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (RealmAddress) cachedCopy;
            } else {
                // Create a new row; the links are set after the proxy exists
                Table table = realm.getTable(RealmAddress.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.idIndex, object.realmGet$id());
                builder.addInteger(columnInfo.syncIndex, object.realmGet$sync());
                builder.addDate(columnInfo.creationDateIndex, object.realmGet$creationDate());
                builder.addDate(columnInfo.updateDateIndex, object.realmGet$updateDate());
                builder.addString(columnInfo.streetOneIndex, object.realmGet$streetOne());
                builder.addString(columnInfo.streetTwoIndex, object.realmGet$streetTwo());
                builder.addString(columnInfo.cityIndex, object.realmGet$city());
                builder.addString(columnInfo.regionIndex, object.realmGet$region());
                builder.addString(columnInfo.postCodeIndex, object.realmGet$postCode());
                // Creates the row with every non-link column already set; the id given to
                // addString becomes its primary key.
                UncheckedRow row = builder.createNewObject();

                final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                // Binds the next proxy to the new row; the context is cleared right after
                // construction so it cannot apply to a later proxy.
                newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmAddress.class), false, Collections.<String>emptyList());
                RealmAddressProxy managedCopy = new RealmAddressProxy();
                realmObject = managedCopy;
                newObjectContext.clear();
                // Cached before the links are copied, so a linked object that points back at this
                // address reuses managedCopy rather than inserting the address again.
                cache.put(object, managedCopy);

                RealmAddressType typeObj = object.realmGet$type();
                if (typeObj == null) {
                    // The proxy is past construction here, so realmSet$type takes its
                    // post-construction branch: null clears the link and a value must already be
                    // managed.
                    managedCopy.realmSet$type(null);
                } else {
                    RealmAddressType cachetype = (RealmAddressType) cache.get(typeObj);
                    if (cachetype != null) {
                        managedCopy.realmSet$type(cachetype);
                    } else {
                        // Uncached linked types are copied with the caller's update flag, which is
                        // true when update was asked for but no row had this id.
                        managedCopy.realmSet$type(RealmAddressTypeRealmProxy.copyOrUpdate(realm, (RealmAddressTypeRealmProxy.RealmAddressTypeColumnInfo) realm.getSchema().getColumnInfo(RealmAddressType.class), typeObj, update, cache, flags));
                    }
                }

                RealmCountry countryObj = object.realmGet$country();
                if (countryObj == null) {
                    managedCopy.realmSet$country(null);
                } else {
                    RealmCountry cachecountry = (RealmCountry) cache.get(countryObj);
                    if (cachecountry != null) {
                        managedCopy.realmSet$country(cachecountry);
                    } else {
                        // A country reached for the first time is copied or updated recursively,
                        // sharing the same cache and flags.
                        managedCopy.realmSet$country(CountryProxy.copyOrUpdate(realm, (CountryProxy.RealmCountryColumnInfo) realm.getSchema().getColumnInfo(RealmCountry.class), countryObj, update, cache, flags));
                    }
                }

                RealmCountryGroup countryGroupObj = object.realmGet$countryGroup();
                if (countryGroupObj == null) {
                    managedCopy.realmSet$countryGroup(null);
                } else {
                    RealmCountryGroup cachecountryGroup = (RealmCountryGroup) cache.get(countryGroupObj);
                    if (cachecountryGroup != null) {
                        managedCopy.realmSet$countryGroup(cachecountryGroup);
                    } else {
                        // A countryGroup reached for the first time is copied or updated
                        // recursively, sharing the same cache and flags.
                        managedCopy.realmSet$countryGroup(CountryGroupProxy.copyOrUpdate(realm, (CountryGroupProxy.RealmCountryGroupColumnInfo) realm.getSchema().getColumnInfo(RealmCountryGroup.class), countryGroupObj, update, cache, flags));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Writes object into the RealmAddress table without building a managed proxy and returns the
     * row's object key. The cache maps already written objects to their keys, so shared links are
     * written once and cycles end.
     */
    public static long insertOrUpdate(Realm realm, RealmAddress object, Map<RealmModel, Long> cache) {
        // A live, non-frozen proxy of this same Realm file is already stored; its key is returned
        // and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RealmAddress.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(RealmAddress.class);
        long pkColumnKey = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null id skips the lookup, so rowIndex stays NO_MATCH and a row is created with a null
        // primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // No row had this id, so one is created holding only the primary key; the columns
            // below are filled in for new and existing rows alike.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Recorded before following links, so any linked object that leads back here receives this
        // key rather than inserting the address again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
        Date realmGet$creationDate = object.realmGet$creationDate();
        // Unlike realmSet$creationDate, this path does not reject null; it writes a null cell
        // instead, and the date is stored as its millisecond time.
        if (realmGet$creationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
        }
        Date realmGet$updateDate = object.realmGet$updateDate();
        // updateDate follows the same rule: its millisecond time, or a null cell when absent.
        if (realmGet$updateDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateIndex, rowIndex, realmGet$updateDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateDateIndex, rowIndex, false);
        }

        RealmAddressType realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            // A cached key is reused; otherwise the type is inserted or updated first and its key
            // used for the link.
            Long cacheItemIndexType = cache.get(realmGet$type);
            if (cacheItemIndexType == null) {
                cacheItemIndexType = RealmAddressTypeRealmProxy.insertOrUpdate(realm, realmGet$type, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.typeIndex, rowIndex, cacheItemIndexType, false);
        } else {
            // A null type clears the link, so an update also removes a link the stored row had
            // before.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.typeIndex, rowIndex);
        }
        String realmGet$streetOne = object.realmGet$streetOne();
        // Each optional string is either stored or written as a null cell, so an update always
        // replaces the previous value.
        if (realmGet$streetOne != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streetOneIndex, rowIndex, realmGet$streetOne, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.streetOneIndex, rowIndex, false);
        }
        String realmGet$streetTwo = object.realmGet$streetTwo();
        if (realmGet$streetTwo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streetTwoIndex, rowIndex, realmGet$streetTwo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.streetTwoIndex, rowIndex, false);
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
        String realmGet$postCode = object.realmGet$postCode();
        if (realmGet$postCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postCodeIndex, rowIndex, realmGet$postCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.postCodeIndex, rowIndex, false);
        }

        RealmCountry realmGet$country = object.realmGet$country();
        if (realmGet$country != null) {
            // Reuses the cached key for this country, or writes the country first to obtain one.
            Long cacheItemIndexCountry = cache.get(realmGet$country);
            if (cacheItemIndexCountry == null) {
                cacheItemIndexCountry = CountryProxy.insertOrUpdate(realm, realmGet$country, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countryIndex, rowIndex, cacheItemIndexCountry, false);
        } else {
            // A null country clears any link the row held before.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.countryIndex, rowIndex);
        }

        RealmCountryGroup realmGet$countryGroup = object.realmGet$countryGroup();
        if (realmGet$countryGroup != null) {
            // Reuses the cached key for this group, or writes the group first to obtain one.
            Long cacheItemIndexCountryGroup = cache.get(realmGet$countryGroup);
            if (cacheItemIndexCountryGroup == null) {
                cacheItemIndexCountryGroup = CountryGroupProxy.insertOrUpdate(realm, realmGet$countryGroup, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countryGroupIndex, rowIndex, cacheItemIndexCountryGroup, false);
        } else {
            // A null countryGroup clears any link the row held before.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.countryGroupIndex, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Runs the insertOrUpdate steps for each object from the iterator, sharing one cache and
     * looking up the table and column keys only once. Every element must be a RealmAddress, or the
     * cast below throws ClassCastException.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmAddress.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(RealmAddress.class);
        long pkColumnKey = columnInfo.idIndex;
        RealmAddress object = null;
        while (objects.hasNext()) {
            object = (RealmAddress) objects.next();
            // Objects already written, directly or as a link target of an earlier element, are
            // skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            // A live proxy of this Realm file only has its existing key recorded, so later links
            // to it resolve without a write.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = object.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // As in insertOrUpdate, a null id goes straight to row creation with a null primary
            // key.
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // Recorded before links are followed so a cycle back to this element ends at its key.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, rowIndex, object.realmGet$sync(), false);
            Date realmGet$creationDate = object.realmGet$creationDate();
            // Null dates become null cells here rather than errors; present ones are stored as
            // millisecond times.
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

            RealmAddressType realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                // Linked types already in the cache reuse their key; others are written first, and
                // that call also adds them to the cache.
                Long cacheItemIndexType = cache.get(realmGet$type);
                if (cacheItemIndexType == null) {
                    cacheItemIndexType = RealmAddressTypeRealmProxy.insertOrUpdate(realm, realmGet$type, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.typeIndex, rowIndex, cacheItemIndexType, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.typeIndex, rowIndex);
            }
            String realmGet$streetOne = object.realmGet$streetOne();
            // Null optional strings are stored as null cells so any previous value is replaced.
            if (realmGet$streetOne != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.streetOneIndex, rowIndex, realmGet$streetOne, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.streetOneIndex, rowIndex, false);
            }
            String realmGet$streetTwo = object.realmGet$streetTwo();
            if (realmGet$streetTwo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.streetTwoIndex, rowIndex, realmGet$streetTwo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.streetTwoIndex, rowIndex, false);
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
            String realmGet$postCode = object.realmGet$postCode();
            if (realmGet$postCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.postCodeIndex, rowIndex, realmGet$postCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.postCodeIndex, rowIndex, false);
            }

            RealmCountry realmGet$country = object.realmGet$country();
            if (realmGet$country != null) {
                // Countries are resolved the same way as types: cached key, or a recursive
                // insertOrUpdate.
                Long cacheItemIndexCountry = cache.get(realmGet$country);
                if (cacheItemIndexCountry == null) {
                    cacheItemIndexCountry = CountryProxy.insertOrUpdate(realm, realmGet$country, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.countryIndex, rowIndex, cacheItemIndexCountry, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.countryIndex, rowIndex);
            }

            RealmCountryGroup realmGet$countryGroup = object.realmGet$countryGroup();
            if (realmGet$countryGroup != null) {
                // Country groups are resolved the same way: cached key, or a recursive
                // insertOrUpdate.
                Long cacheItemIndexCountryGroup = cache.get(realmGet$countryGroup);
                if (cacheItemIndexCountryGroup == null) {
                    cacheItemIndexCountryGroup = CountryGroupProxy.insertOrUpdate(realm, realmGet$countryGroup, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.countryGroupIndex, rowIndex, cacheItemIndexCountryGroup, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.countryGroupIndex, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged RealmAddress from realmObject, following links down to maxDepth. The
     * cache maps each managed object to its copy together with the shallowest depth at which it
     * was copied. Trace with maxDepth 1: the address is copied at depth 0, its type, country and
     * group at depth 1, and their own links at depth 2 come back null.
     */
    public static RealmAddress createDetachedCopy(RealmAddress realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a missing link, the result is null, so links past the limit are
        // left empty on the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData<RealmModel>) cache.get(realmObject);
        RealmAddress unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmAddress();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Seen before at this depth or shallower: the earlier copy already holds at least as
            // many levels, so it is returned as it is.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmAddress) cachedObject.object;
            }
            // Seen before only at a deeper level, say 2, and now reached at 1: the same instance
            // is refilled and minDepth lowered, so its links are copied one level further than
            // before.
            unmanagedObject = (RealmAddress) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Scalar fields are copied directly; the unmanaged object's own setters store them.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
        unmanagedObject.realmSet$creationDate(realmObject.realmGet$creationDate());
        unmanagedObject.realmSet$updateDate(realmObject.realmGet$updateDate());

        // Each link is copied one level deeper through the linked type's own createDetachedCopy,
        // sharing the same cache.
        unmanagedObject.realmSet$type(RealmAddressTypeRealmProxy.createDetachedCopy(realmObject.realmGet$type(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$streetOne(realmObject.realmGet$streetOne());
        unmanagedObject.realmSet$streetTwo(realmObject.realmGet$streetTwo());
        unmanagedObject.realmSet$city(realmObject.realmGet$city());
        unmanagedObject.realmSet$region(realmObject.realmGet$region());
        unmanagedObject.realmSet$postCode(realmObject.realmGet$postCode());

        // The country is copied one level deeper, sharing the cache.
        unmanagedObject.realmSet$country(io.realm.CountryProxy.createDetachedCopy(realmObject.realmGet$country(), currentDepth + 1, maxDepth, cache));

        // The country group is copied one level deeper, sharing the cache.
        unmanagedObject.realmSet$countryGroup(io.realm.CountryGroupProxy.createDetachedCopy(realmObject.realmGet$countryGroup(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted object or closed Realm yields a fixed text instead of reading columns, which
        // would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as RealmAddress = proxy[{id:...},{sync:0},...]; links appear only as
        // the linked class name or null, never as their contents, so cycles cannot recurse.
        StringBuilder stringBuilder = new StringBuilder("RealmAddress = proxy[");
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
        stringBuilder.append("{type:");
        // Only whether a type is linked is shown, not its fields.
        stringBuilder.append(realmGet$type() != null ? "RealmAddressType" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{streetOne:");
        // Null strings print as null; other strings print as stored.
        stringBuilder.append(realmGet$streetOne() != null ? realmGet$streetOne() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{streetTwo:");
        stringBuilder.append(realmGet$streetTwo() != null ? realmGet$streetTwo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{region:");
        stringBuilder.append(realmGet$region() != null ? realmGet$region() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postCode:");
        stringBuilder.append(realmGet$postCode() != null ? realmGet$postCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        // Country and country group are shown the same way as type.
        stringBuilder.append(realmGet$country() != null ? "RealmCountry" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryGroup:");
        stringBuilder.append(realmGet$countryGroup() != null ? "RealmCountryGroup" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the row binding that other proxies and the static methods read, for example to
        // get this object's row key when it is the target of a link.
        return proxyState;
    }

    /**
     * Hashes the same identity used by equals except the Realm version, so objects that are equal
     * always share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // Combines with the usual 17 and 31 multipliers; a null path or table name adds 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xor of its high and low halves; for key 5 the high
        // half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another RealmAddressProxy can be equal; a plain RealmAddress with the same values
        // is not.
        if (o == null || getClass() != o.getClass()) return false;

        RealmAddressProxy aRealmAddress = (RealmAddressProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmAddress.proxyState.getRealm$realm().getPath();
        // Objects from different Realm files differ even when their keys match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live object are never equal, nor are objects read at different Realm
        // versions.
        if (proxyState.getRealm$realm().isFrozen() != aRealmAddress.proxyState.getRealm$realm().isFrozen()) return false;
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aRealmAddress.proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmAddress.proxyState.getRow$realm().getTable().getName();
        // With the same file and version, equality then needs the same table and the same object
        // key.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getObjectKey() == aRealmAddress.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Maps each RealmAddress field to its column key in one Realm's schema; the accessors and the
     * static methods index rows through these keys.
     */
    public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        public long idIndex;
        public long syncIndex;
        public long creationDateIndex;
        public long updateDateIndex;
        public long typeIndex;
        public long streetOneIndex;
        public long streetTwoIndex;
        public long cityIndex;
        public long regionIndex;
        public long postCodeIndex;
        public long countryIndex;
        public long countryGroupIndex;

        public ColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the twelve columns registered below.
            super(12, true);
            // Column keys are looked up by name in the schema actually present, so they follow
            // that table's layout rather than a fixed position.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmAddress");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.syncIndex = addColumnDetails("sync", "sync", objectSchemaInfo);
            this.creationDateIndex = addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            this.updateDateIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.streetOneIndex = addColumnDetails("streetOne", "streetOne", objectSchemaInfo);
            this.streetTwoIndex = addColumnDetails("streetTwo", "streetTwo", objectSchemaInfo);
            this.cityIndex = addColumnDetails("city", "city", objectSchemaInfo);
            this.regionIndex = addColumnDetails("region", "region", objectSchemaInfo);
            this.postCodeIndex = addColumnDetails("postCode", "postCode", objectSchemaInfo);
            this.countryIndex = addColumnDetails("country", "country", objectSchemaInfo);
            this.countryGroupIndex = addColumnDetails("countryGroup", "countryGroup", objectSchemaInfo);
        }

        /**
         * Overwrites every key in dst with the one in src; both must be this ColumnInfo type, or
         * the casts throw ClassCastException.
         */
        @Override
        public final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final ColumnInfo src = (ColumnInfo) rawSrc;
            final ColumnInfo dst = (ColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.syncIndex = src.syncIndex;
            dst.creationDateIndex = src.creationDateIndex;
            dst.updateDateIndex = src.updateDateIndex;
            dst.typeIndex = src.typeIndex;
            dst.streetOneIndex = src.streetOneIndex;
            dst.streetTwoIndex = src.streetTwoIndex;
            dst.cityIndex = src.cityIndex;
            dst.regionIndex = src.regionIndex;
            dst.postCodeIndex = src.postCodeIndex;
            dst.countryIndex = src.countryIndex;
            dst.countryGroupIndex = src.countryGroupIndex;
        }
    }
}

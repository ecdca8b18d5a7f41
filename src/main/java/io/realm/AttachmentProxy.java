/*
 * Binds a RealmAttachment to a row of the Realm table with the same name, so each property read or
 * write goes to the database rather than to Java fields. A nested column-info type resolves the
 * sixteen column handles from the schema. Each proxy keeps those handles and a ProxyState whose
 * realm and row come from the object context that copyOrUpdate fills just before it constructs a
 * proxy. Setters act differently while a proxy is under construction, either dropping the write or
 * flagging it as a default. The static copyOrUpdate and insertOrUpdate methods move objects into a
 * Realm by the primary key id, using a caller-supplied cache so each source object is handled once
 * per operation, and equals and hashCode compare proxies by Realm path, table and object key.
 */
package io.realm;

import com.zenvonor.accounting.attachments.entities.RealmAttachment;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends the model class so a proxy can be handed out wherever a RealmAttachment is expected.
 * Every realmGet$ and realmSet$ accessor is overridden to go through proxyState.row, using the
 * handles in columnInfo.
 */
@SuppressWarnings("all")
public class AttachmentProxy extends RealmAttachment
        implements RealmObjectProxy {

    /**
     * Maps each of the sixteen persisted property names to the column handle the open schema
     * assigns it. These handles are what every accessor and the static insert methods pass to row
     * and table calls, so they must come from the same file the rows belong to.
     */
    public static final class RealmAttachmentColumnInfo extends ColumnInfo
    {
        public long idIndex;
        public long syncIndex;
        public long creationDateIndex;
        public long updateDateIndex;
        public long contextIdIndex;
        public long descriptionIndex;
        public long mimeTypeIndex;
        public long fileSizeIndex;
        public long fileNameIndex;
        public long fileExtensionIndex;
        public long uriIndex;
        public long urlIndex;
        public long tmpFileIndex;
        public long transactionIdIndex;
        public long contextTypeIdIndex;
        public long isPublicIndex;

        public RealmAttachmentColumnInfo(OsSchemaInfo schemaInfo)
        {
            // 16 is the number of addColumnDetails calls below. Adding a property means changing
            // this count, a handle field, a registration here, a line in copy, and an entry in the
            // static schema block, all together.
            super(16, true);
            // Looks up the schema entry by the name "RealmAttachment". The static schema block
            // builds its entry under the same name, so renaming one without the other makes this
            // lookup miss.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmAttachment");
            // For every property the Java name and the stored name are the same string. Each call
            // returns the column handle, which is kept in the matching field for later row access.
            this.idIndex = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.syncIndex = this.addColumnDetails("sync", "sync", objectSchemaInfo);
            this.creationDateIndex = this.addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            this.updateDateIndex = this.addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.contextIdIndex = this.addColumnDetails("contextId", "contextId", objectSchemaInfo);
            this.descriptionIndex = this.addColumnDetails("description", "description", objectSchemaInfo);
            this.mimeTypeIndex = this.addColumnDetails("mimeType", "mimeType", objectSchemaInfo);
            this.fileSizeIndex = this.addColumnDetails("fileSize", "fileSize", objectSchemaInfo);
            this.fileNameIndex = this.addColumnDetails("fileName", "fileName", objectSchemaInfo);
            this.fileExtensionIndex = this.addColumnDetails("fileExtension", "fileExtension", objectSchemaInfo);
            this.uriIndex = this.addColumnDetails("uri", "uri", objectSchemaInfo);
            this.urlIndex = this.addColumnDetails("url", "url", objectSchemaInfo);
            this.tmpFileIndex = this.addColumnDetails("tmpFile", "tmpFile", objectSchemaInfo);
            this.transactionIdIndex = this.addColumnDetails("transactionId", "transactionId", objectSchemaInfo);
            this.contextTypeIdIndex = this.addColumnDetails("contextTypeId", "contextTypeId", objectSchemaInfo);
            this.isPublicIndex = this.addColumnDetails("isPublic", "isPublic", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo srcInfo, ColumnInfo dstInfo) {
            RealmAttachmentColumnInfo src = (RealmAttachmentColumnInfo)srcInfo;
            RealmAttachmentColumnInfo dst = (RealmAttachmentColumnInfo)dstInfo;
            dst.idIndex = src.idIndex;
            dst.syncIndex = src.syncIndex;
            dst.creationDateIndex = src.creationDateIndex;
            dst.updateDateIndex = src.updateDateIndex;
            dst.contextIdIndex = src.contextIdIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.mimeTypeIndex = src.mimeTypeIndex;
            dst.fileSizeIndex = src.fileSizeIndex;
            dst.fileNameIndex = src.fileNameIndex;
            dst.fileExtensionIndex = src.fileExtensionIndex;
            dst.uriIndex = src.uriIndex;
            dst.urlIndex = src.urlIndex;
            dst.tmpFileIndex = src.tmpFileIndex;
            dst.transactionIdIndex = src.transactionIdIndex;
            dst.contextTypeIdIndex = src.contextTypeIdIndex;
            dst.isPublicIndex = src.isPublicIndex;
        }
    }

    /**
     * Column handles used by every accessor. The field is null until realm$injectObjectContext
     * assigns it from the context, and no accessor checks it for null.
     */
    public RealmAttachmentColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the bound row and the construction flags. It is created in
     * realm$injectObjectContext and exposed through realmGet$proxyState to the static helpers and
     * other Realm code.
     */
    public ProxyState<RealmAttachment> proxyState;

    public AttachmentProxy()
    {
        // proxyState is dereferenced with no null check, so it must already be bound when this
        // body runs. Finishing construction here moves every setter out of its underConstruction
        // branch and onto real, validated writes.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext()
    {
        // Returns early when the proxy is already bound, so a second call keeps the first realm
        // and row instead of rebinding to whatever the shared context holds at that moment.
        if (proxyState != null)
            return;
        // The context is the handoff from copyOrUpdate, which sets realm, row, column info and
        // flags just before it constructs a proxy and clears them just after. The cast assumes the
        // column info there belongs to this class.
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (RealmAttachmentColumnInfo)realmObjectContext.columnInfo;
        proxyState = new ProxyState<RealmAttachment>(this);
        proxyState.realm = realmObjectContext.realm;
        proxyState.row = realmObjectContext.row;
        // acceptDefaultValue decides whether setter calls made during construction are written or
        // dropped. Both paths of copyOrUpdate pass false, so proxies built there ignore such
        // calls.
        proxyState.acceptDefaultValue = realmObjectContext.acceptDefaultValue;
        proxyState.excludeFields = realmObjectContext.excludeFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState()
    {
        // The static helpers read realm and row from the returned state to decide whether an
        // object is already managed by the target Realm.
        return proxyState;
    }

    @Override
    public String realmGet$id()
    {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value)
    {
        if (proxyState.underConstruction)
        {
            return;
        }
        throw RealmErrors.newRealmException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$sync()
    {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.syncIndex);
    }

    @Override
    public void realmSet$sync(int value)
    {
        if (proxyState.underConstruction)
        {
            if (!proxyState.acceptDefaultValue)
            {
                return;
            }
            final io.realm.internal.Row row = proxyState.row;
            // Writes through the table, addressed by the row's object key. The trailing true marks
            // this as a default-value write rather than an ordinary set.
            row.getTable().setLong(columnInfo.syncIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.syncIndex, value);
    }

    @Override
    public Date realmGet$creationDate()
    {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDate(columnInfo.creationDateIndex);
    }

    @Override
    public void realmSet$creationDate(Date value)
    {
        if (proxyState.underConstruction)
        {
            if (!proxyState.acceptDefaultValue)
            {
                return;
            }
            final io.realm.internal.Row row = proxyState.row;
            if (value == null)
            {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            row.getTable().setDate(columnInfo.creationDateIndex, row.getObjectKey(), value, true);
            return;
        }
        // Validation runs before the null check, so on an unusable Realm that error surfaces
        // first, even when the value is null.
        proxyState.realm.checkIfValid();
        if (value == null)
        {
            throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
        }
        proxyState.row.setDate(columnInfo.creationDateIndex, value);
    }

    @Override
    public Date realmGet$updateDate()
    {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDate(columnInfo.updateDateIndex);
    }

    @Override
    public void realmSet$updateDate(Date value)
    {
        if (proxyState.underConstruction)
        {
            if (!proxyState.acceptDefaultValue)
            {
                return;
            }
            final io.realm.internal.Row row = proxyState.row;
            if (value == null)
            {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            row.getTable().setDate(columnInfo.updateDateIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null)
        {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
        }
        proxyState.row.setDate(columnInfo.updateDateIndex, value);
    }

    @Override
    public String realmGet$contextId()
    {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.contextIdIndex);
    }

    @Override
    public void realmSet$contextId(String value)
    {
        if (proxyState.underConstruction)
        {
            if (!proxyState.acceptDefaultValue)
            {
                return;
            }
            final io.realm.internal.Row row = proxyState.row;
            if (value == null)
            {
                throw new IllegalArgumentException("Trying to set non-nullable field 'contextId' to null.");
            }
            // Written by object key through the table with the default flag, as the integer
            // setters do during construction.
            row.getTable().setString(columnInfo.contextIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null)
        {
            throw new IllegalArgumentException("Trying to set non-nullable field 'contextId' to null.");
        }
        proxyState.row.setString(columnInfo.contextIdIndex, value);
    }

    @Override
    public String realmGet$description()
    {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value)
    {
        if (proxyState.underConstruction)
        {
            if (!proxyState.acceptDefaultValue)
            {
                return;
            }
            final io.realm.internal.Row row = proxyState.row;
            if (value == null)
            {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            row.getTable().setString(columnInfo.descriptionIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null)
        {
            throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
        }
        proxyState.row.setString(columnInfo.descriptionIndex, value);
    }

    @Override
    public String realmGet$mimeType()
    {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.mimeTypeIndex);
    }

    @Override
    public void realmSet$mimeType(String value)
    {
        if (proxyState.underConstruction)
        {
            if (!proxyState.acceptDefaultValue)
            {
                return;
            }
            final io.realm.internal.Row row = proxyState.row;
            if (value == null)
            {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mimeType' to null.");
            }
            row.getTable().setString(columnInfo.mimeTypeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null)
        {
            throw new IllegalArgumentException("Trying to set non-nullable field 'mimeType' to null.");
        }
        proxyState.row.setString(columnInfo.mimeTypeIndex, value);
    }

    @Override
    public int realmGet$fileSize()
    {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.fileSizeIndex);
    }

    @Override
    public void realmSet$fileSize(int value)
    {
        if (proxyState.underConstruction)
        {
            if (!proxyState.acceptDefaultValue)
            {
                return;
            }
            final io.realm.internal.Row row = proxyState.row;
            row.getTable().setLong(columnInfo.fileSizeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.fileSizeIndex, value);
    }

    @Override
    public String realmGet$fileName()
    {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.fileNameIndex);
    }

    @Override
    public void realmSet$fileName(String value)
    {
        if (proxyState.underConstruction)
        {
            if (!proxyState.acceptDefaultValue)
            {
                return;
            }
            final io.realm.internal.Row row = proxyState.row;
            if (value == null)
            {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileName' to null.");
            }
            row.getTable().setString(columnInfo.fileNameIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null)
        {
            throw new IllegalArgumentException("Trying to set non-nullable field 'fileName' to null.");
        }
        proxyState.row.setString(columnInfo.fileNameIndex, value);
    }

    @Override
    public String realmGet$fileExtension()
    {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.fileExtensionIndex);
    }

    @Override
    public void realmSet$fileExtension(String value)
    {
        if (proxyState.underConstruction)
        {
            if (!proxyState.acceptDefaultValue)
            {
                return;
            }
            final io.realm.internal.Row row = proxyState.row;
            if (value == null)
            {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileExtension' to null.");
            }
            row.getTable().setString(columnInfo.fileExtensionIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null)
        {
            throw new IllegalArgumentException("Trying to set non-nullable field 'fileExtension' to null.");
        }
        proxyState.row.setString(columnInfo.fileExtensionIndex, value);
    }

    @Override
    public String realmGet$uri()
    {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.uriIndex);
    }

    @Override
    public void realmSet$uri(String value)
    {
        if (proxyState.underConstruction)
        {
            if (!proxyState.acceptDefaultValue)
            {
                return;
            }
            final io.realm.internal.Row row = proxyState.row;
            if (value == null)
            {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uri' to null.");
            }
            row.getTable().setString(columnInfo.uriIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null)
        {
            throw new IllegalArgumentException("Trying to set non-nullable field 'uri' to null.");
        }
        proxyState.row.setString(columnInfo.uriIndex, value);
    }

    @Override
    public String realmGet$url()
    {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.urlIndex);
    }

    @Override
    public void realmSet$url(String value)
    {
        if (proxyState.underConstruction)
        {
            if (!proxyState.acceptDefaultValue)
            {
                return;
            }
            final io.realm.internal.Row row = proxyState.row;
            if (value == null)
            {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            row.getTable().setString(columnInfo.urlIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null)
        {
            throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
        }
        proxyState.row.setString(columnInfo.urlIndex, value);
    }

    @Override
    public String realmGet$tmpFile()
    {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.tmpFileIndex);
    }

    @Override
    public void realmSet$tmpFile(String value)
    {
        if (proxyState.underConstruction)
        {
            if (!proxyState.acceptDefaultValue)
            {
                return;
            }
            final io.realm.internal.Row row = proxyState.row;
            if (value == null)
            {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tmpFile' to null.");
            }
            row.getTable().setString(columnInfo.tmpFileIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null)
        {
            throw new IllegalArgumentException("Trying to set non-nullable field 'tmpFile' to null.");
        }
        proxyState.row.setString(columnInfo.tmpFileIndex, value);
    }

    @Override
    public String realmGet$transactionId()
    {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.transactionIdIndex);
    }

    @Override
    public void realmSet$transactionId(String value)
    {
        if (proxyState.underConstruction)
        {
            if (!proxyState.acceptDefaultValue)
            {
                return;
            }
            final io.realm.internal.Row row = proxyState.row;
            if (value == null)
            {
                throw new IllegalArgumentException("Trying to set non-nullable field 'transactionId' to null.");
            }
            row.getTable().setString(columnInfo.transactionIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null)
        {
            throw new IllegalArgumentException("Trying to set non-nullable field 'transactionId' to null.");
        }
        proxyState.row.setString(columnInfo.transactionIdIndex, value);
    }

    @Override
    public String realmGet$contextTypeId()
    {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.contextTypeIdIndex);
    }

    @Override
    public void realmSet$contextTypeId(String value)
    {
        if (proxyState.underConstruction)
        {
            if (!proxyState.acceptDefaultValue)
            {
                return;
            }
            final io.realm.internal.Row row = proxyState.row;
            if (value == null)
            {
                throw new IllegalArgumentException("Trying to set non-nullable field 'contextTypeId' to null.");
            }
            row.getTable().setString(columnInfo.contextTypeIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null)
        {
            throw new IllegalArgumentException("Trying to set non-nullable field 'contextTypeId' to null.");
        }
        proxyState.row.setString(columnInfo.contextTypeIdIndex, value);
    }

    @Override
    public boolean realmGet$isPublic()
    {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.isPublicIndex);
    }

    @Override
    public void realmSet$isPublic(boolean value)
    {
        if (proxyState.underConstruction)
        {
            if (!proxyState.acceptDefaultValue)
            {
                return;
            }
            final io.realm.internal.Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.isPublicIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.isPublicIndex, value);
    }

    /**
     * Built once when the class loads and never reassigned. It describes the table name and each
     * property's type and flags.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static
    {
        // Declares sixteen persisted and zero computed properties, which matches the count given
        // to the column info.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmAttachment", false, 16, 0);
        // id is the only property flagged as the primary key. Every property, id included, is
        // flagged as required, and none is indexed.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "sync", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "creationDate", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("", "updateDate", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("", "contextId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "mimeType", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "fileSize", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "fileName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "fileExtension", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "uri", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "url", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "tmpFile", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "transactionId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "contextTypeId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "isPublic", RealmFieldType.BOOLEAN, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Returns a managed RealmAttachment for object in realm. That is the object itself if it
     * already lives in this Realm file; a cached copy if this operation already handled it; the
     * existing row overwritten, when update is true and the id is found; or otherwise a newly
     * created row. Example: with update true and id "a1" absent, canUpdate becomes false and the
     * call falls through to creation.
     */
    public static RealmAttachment copyOrUpdate(Realm realm, RealmAttachmentColumnInfo columnInfo, RealmAttachment object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> limits) {
        // Only live managed objects are checked here. Frozen ones and plain unmanaged instances
        // skip this block and are copied by value.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
            if (otherRealm != null) {
                // Checked before the path comparison, so an object from another thread is refused
                // even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // The same canonical path means the object already lives in this Realm file, so it
                // is returned unchanged and nothing is copied.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps source objects to their managed proxies for the whole operation. A hit
        // returns the earlier result, so the same source is not written twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmAttachment) cachedRealmObject;
        }

        RealmAttachment realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(RealmAttachment.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Looks the id up in the primary-key column. NO_MATCH sends the call down the create
            // path instead.
            long rowIndex = table.findFirstString(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.<String> emptyList();
                    // These five assignments are the handoff that the AttachmentProxy constructor
                    // reads through realm$injectObjectContext, so they must all be set before the
                    // constructor runs.
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new AttachmentProxy();
                    // The proxy is cached before the field writes, so a later lookup for the same
                    // source in this operation returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this realm and
                    // row in the context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            // Overwrite the existing row with the values of the given object
            OsObjectBuilder builder = new OsObjectBuilder(realm.schema.getTable(RealmAttachment.class), limits);
            // All sixteen values are taken from the source object, so the stored row ends up
            // matching it field for field. The limits flags are passed to the builder unchanged.
            builder.addString(columnInfo.idIndex, object.realmGet$id());
            builder.addInteger(columnInfo.syncIndex, object.realmGet$sync());
            builder.addDate(columnInfo.creationDateIndex, object.realmGet$creationDate());
            builder.addDate(columnInfo.updateDateIndex, object.realmGet$updateDate());
            builder.addString(columnInfo.contextIdIndex, object.realmGet$contextId());
            builder.addString(columnInfo.descriptionIndex, object.realmGet$description());
            builder.addString(columnInfo.mimeTypeIndex, object.realmGet$mimeType());
            builder.addInteger(columnInfo.fileSizeIndex, object.realmGet$fileSize());
            builder.addString(columnInfo.fileNameIndex, object.realmGet$fileName());
            builder.addString(columnInfo.fileExtensionIndex, object.realmGet$fileExtension());
            builder.addString(columnInfo.uriIndex, object.realmGet$uri());
            builder.addString(columnInfo.urlIndex, object.realmGet$url());
            builder.addString(columnInfo.tmpFileIndex, object.realmGet$tmpFile());
            builder.addString(columnInfo.transactionIdIndex, object.realmGet$transactionId());
            builder.addString(columnInfo.contextTypeIdIndex, object.realmGet$contextTypeId());
            builder.addBoolean(columnInfo.isPublicIndex, object.realmGet$isPublic());
            // Applies the collected values to the row whose id matched. The proxy created above
            // already points at that row, so it reads the new values.
            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (RealmAttachment) cachedCopy;
            } else {
                // The create path collects all sixteen values into a builder, including id, which
                // becomes the new row's primary key.
                Table table = realm.schema.getTable(RealmAttachment.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, limits);

                builder.addString(columnInfo.idIndex, object.realmGet$id());
                builder.addInteger(columnInfo.syncIndex, object.realmGet$sync());
                builder.addDate(columnInfo.creationDateIndex, object.realmGet$creationDate());
                builder.addDate(columnInfo.updateDateIndex, object.realmGet$updateDate());
                builder.addString(columnInfo.contextIdIndex, object.realmGet$contextId());
                builder.addString(columnInfo.descriptionIndex, object.realmGet$description());
                builder.addString(columnInfo.mimeTypeIndex, object.realmGet$mimeType());
                builder.addInteger(columnInfo.fileSizeIndex, object.realmGet$fileSize());
                builder.addString(columnInfo.fileNameIndex, object.realmGet$fileName());
                builder.addString(columnInfo.fileExtensionIndex, object.realmGet$fileExtension());
                builder.addString(columnInfo.uriIndex, object.realmGet$uri());
                builder.addString(columnInfo.urlIndex, object.realmGet$url());
                builder.addString(columnInfo.tmpFileIndex, object.realmGet$tmpFile());
                builder.addString(columnInfo.transactionIdIndex, object.realmGet$transactionId());
                builder.addString(columnInfo.contextTypeIdIndex, object.realmGet$contextTypeId());
                builder.addBoolean(columnInfo.isPublicIndex, object.realmGet$isPublic());

                // From this point the row exists in the table; the remaining steps only wrap it in
                // a proxy and record it in the cache.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                RealmSchema realmSchema = realm.schema;
                // Column keys are refreshed before the column info is read from the schema, so the
                // new proxy's handles match the current file.
                realmSchema.checkColumnKeys();
                ColumnInfo schemaColumnInfo = realmSchema.columnIndices.getColumnInfo(RealmAttachment.class);
                List<String> excludeFields = Collections.<String> emptyList();
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                // The proxy receives the schema's column info, not the columnInfo argument that
                // was used to fill the builder.
                newObjectContext.columnInfo = schemaColumnInfo;
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludeFields = excludeFields;
                realmObject = new AttachmentProxy();
                // Cleared right after construction so that the next proxy built on this thread
                // does not pick up this row.
                newObjectContext.clear();
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Writes object into realm by primary key without building a proxy, and returns the object key
     * of the row written. An object already managed by this same Realm file is left untouched, and
     * its current key is returned. Otherwise a row with the same id is overwritten in every
     * column, or a new row is created.
     */
    public static long insertOrUpdate(Realm realm, RealmAttachment object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().realm != null
                    && realmObjectProxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return realmObjectProxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(RealmAttachment.class);
        // The raw table pointer lets each field be written with a direct native call instead of
        // going through Row objects.
        long tableNativePtr = table.nativeTableRefPtr;
        RealmSchema realmSchema = realm.schema;
        // Column keys are refreshed before column info is read from the schema, as in the create
        // path of copyOrUpdate.
        realmSchema.checkColumnKeys();
        RealmAttachmentColumnInfo columnInfo = (RealmAttachmentColumnInfo) realmSchema.columnIndices.getColumnInfo(RealmAttachment.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        // A null id skips the lookup and is treated as absent, so the row is created with a null
        // primary key value.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        } else {
            rowIndex = Table.NO_MATCH;
        }
        // Example: if id "a1" is already stored under key 7, objectKey is 7 and that row is
        // overwritten; an unknown id gets the key of a freshly created row.
        long objectKey = rowIndex == Table.NO_MATCH ? OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue) : rowIndex;
        // Recorded before the field writes, so the cache maps the source to its row even if a
        // later write throws.
        cache.put(object, objectKey);
        // Each field is written unconditionally with the default flag false, so none of the row's
        // previous column values survives.
        Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, objectKey, object.realmGet$sync(), false);
        Date creationDate = object.realmGet$creationDate();
        if (creationDate != null) {
            // Dates are stored as epoch milliseconds from getTime. A null Date becomes a null cell
            // rather than being skipped.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, objectKey, creationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, objectKey, false);
        }
        Date updateDate = object.realmGet$updateDate();
        if (updateDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateIndex, objectKey, updateDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateDateIndex, objectKey, false);
        }
        // Every string column follows this pattern: a non-null value is stored and a null clears
        // the cell, so null on the source overwrites a stored value.
        String contextId = object.realmGet$contextId();
        if (contextId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contextIdIndex, objectKey, contextId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contextIdIndex, objectKey, false);
        }
        String description = object.realmGet$description();
        if (description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objectKey, description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, objectKey, false);
        }
        String mimeType = object.realmGet$mimeType();
        if (mimeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, objectKey, mimeType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mimeTypeIndex, objectKey, false);
        }
        // fileSize is written as a long with no null case, because it comes from a primitive int.
        Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeIndex, objectKey, object.realmGet$fileSize(), false);
        String fileName = object.realmGet$fileName();
        if (fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, objectKey, fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, objectKey, false);
        }
        String fileExtension = object.realmGet$fileExtension();
        if (fileExtension != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileExtensionIndex, objectKey, fileExtension, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileExtensionIndex, objectKey, false);
        }
        String uri = object.realmGet$uri();
        if (uri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uriIndex, objectKey, uri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uriIndex, objectKey, false);
        }
        String url = object.realmGet$url();
        if (url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, objectKey, url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, objectKey, false);
        }
        String tmpFile = object.realmGet$tmpFile();
        if (tmpFile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tmpFileIndex, objectKey, tmpFile, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tmpFileIndex, objectKey, false);
        }
        String transactionId = object.realmGet$transactionId();
        if (transactionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionIdIndex, objectKey, transactionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transactionIdIndex, objectKey, false);
        }
        String contextTypeId = object.realmGet$contextTypeId();
        if (contextTypeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contextTypeIdIndex, objectKey, contextTypeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contextTypeIdIndex, objectKey, false);
        }
        // isPublic is the last column written. The returned key is the same one placed in the
        // cache for this object.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPublicIndex, objectKey, object.realmGet$isPublic(), false);
        return objectKey;
    }

    /**
     * The batch form of insertOrUpdate resolves the table pointer and column info once, then
     * writes each object in turn. Objects already in the cache, including repeats within the
     * iterator, are skipped, so the first occurrence of a source object wins. Every element must
     * be a RealmAttachment, or the cast throws.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(RealmAttachment.class);
        long tableNativePtr = table.nativeTableRefPtr;
        RealmSchema realmSchema = realm.schema;
        realmSchema.checkColumnKeys();
        RealmAttachmentColumnInfo columnInfo = (RealmAttachmentColumnInfo) realmSchema.columnIndices.getColumnInfo(RealmAttachment.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            RealmAttachment object = (RealmAttachment) objects.next();
            // Skips objects handled earlier in this batch or by an earlier call that shares the
            // same cache map.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().realm != null
                        && realmObjectProxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    // An object already managed by this Realm file has its current key recorded,
                    // and its fields are not rewritten.
                    cache.put(object, realmObjectProxy.realmGet$proxyState().row.getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$id();
            long objectKey;
            if (primaryKeyValue != null) {
                // The lookup result goes straight into objectKey and is replaced by a new row's
                // key only on NO_MATCH.
                objectKey = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            } else {
                objectKey = Table.NO_MATCH;
            }
            if (objectKey == Table.NO_MATCH) {
                objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            // Each field below is overwritten the same way as in the single-object method, so a
            // change to one must be made in the other too.
            cache.put(object, objectKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, objectKey, object.realmGet$sync(), false);
            Date creationDate = object.realmGet$creationDate();
            if (creationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, objectKey, creationDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, objectKey, false);
            }
            Date updateDate = object.realmGet$updateDate();
            if (updateDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateIndex, objectKey, updateDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updateDateIndex, objectKey, false);
            }
            String contextId = object.realmGet$contextId();
            if (contextId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contextIdIndex, objectKey, contextId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contextIdIndex, objectKey, false);
            }
            String description = object.realmGet$description();
            if (description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objectKey, description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, objectKey, false);
            }
            String mimeType = object.realmGet$mimeType();
            if (mimeType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, objectKey, mimeType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mimeTypeIndex, objectKey, false);
            }
            // As in the single-object form, fileSize is a primitive and so has no null branch.
            Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeIndex, objectKey, object.realmGet$fileSize(), false);
            String fileName = object.realmGet$fileName();
            if (fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, objectKey, fileName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, objectKey, false);
            }
            String fileExtension = object.realmGet$fileExtension();
            if (fileExtension != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileExtensionIndex, objectKey, fileExtension, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileExtensionIndex, objectKey, false);
            }
            String uri = object.realmGet$uri();
            if (uri != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uriIndex, objectKey, uri, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uriIndex, objectKey, false);
            }
            String url = object.realmGet$url();
            if (url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, objectKey, url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, objectKey, false);
            }
            String tmpFile = object.realmGet$tmpFile();
            if (tmpFile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tmpFileIndex, objectKey, tmpFile, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tmpFileIndex, objectKey, false);
            }
            String transactionId = object.realmGet$transactionId();
            if (transactionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.transactionIdIndex, objectKey, transactionId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.transactionIdIndex, objectKey, false);
            }
            String contextTypeId = object.realmGet$contextTypeId();
            if (contextTypeId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contextTypeIdIndex, objectKey, contextTypeId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contextTypeIdIndex, objectKey, false);
            }
            // After the last column is set, the loop moves to the next element; there is no return
            // value, and results are read from the cache.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPublicIndex, objectKey, object.realmGet$isPublic(), false);
        }
    }

    @Override
    public String toString()
    {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmAttachment = proxy[");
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
        stringBuilder.append("{contextId:");
        stringBuilder.append(realmGet$contextId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mimeType:");
        stringBuilder.append(realmGet$mimeType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileSize:");
        stringBuilder.append(realmGet$fileSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileName:");
        stringBuilder.append(realmGet$fileName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileExtension:");
        stringBuilder.append(realmGet$fileExtension());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uri:");
        stringBuilder.append(realmGet$uri());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tmpFile:");
        stringBuilder.append(realmGet$tmpFile());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transactionId:");
        stringBuilder.append(realmGet$transactionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contextTypeId:");
        stringBuilder.append(realmGet$contextTypeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPublic:");
        stringBuilder.append(realmGet$isPublic());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode()
    {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its halves. For example, key 0x100000002
        // contributes 1 ^ 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        // The classes are compared exactly, so a subclass or an unmanaged RealmAttachment fails
        // here even if its field values match.
        if (AttachmentProxy.class != o.getClass()) {
            return false;
        }

        AttachmentProxy other = (AttachmentProxy) o;
        @SuppressWarnings("cast")
        BaseRealm realm = proxyState.realm;
        @SuppressWarnings("cast")
        BaseRealm otherRealm = other.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        // A frozen view and a live view of the same row are kept unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Different snapshot versions of the same row are also unequal, even though hashCode gives
        // them the same value.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        // The object key is the last test, reached only once the path, frozen state, version and
        // table name all match.
        return proxyState.row.getObjectKey() == other.proxyState.row.getObjectKey();
    }
}

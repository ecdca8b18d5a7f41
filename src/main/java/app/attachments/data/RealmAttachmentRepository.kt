/*
 * Reads attachments from a Realm database by matching one id against either the context id or the
 * transaction id, skipping rows whose sync status is NEEDS_SYNC_DELETE. Both lookups share that
 * filter and one sort order: description ascending, then the newest updateDate first among equal
 * descriptions. queryByTransactionId returns Realm results that load asynchronously, while
 * findByTransactionId runs the query at once. An empty id yields no rows in both.
 */
package app.attachments.data

import com.zenvonor.accounting.attachments.entities.RealmAttachment
import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort

class RealmAttachmentRepository(realm: Realm) :
    RealmRepository<RealmAttachment>(realm),
    AttachmentRepository {

    /**
     * The group keeps the OR inside brackets, so the sync condition applies to both the context
     * match and the transaction match.
     */
    private fun RealmQuery<RealmAttachment>.applyAttachmentFilter(value: String): RealmQuery<RealmAttachment> =
        beginGroup()
            .equalTo("contextId", value)
            .or()
            .equalTo("transactionId", value)
            .endGroup()
            .notEqualTo("sync", SyncStatus.NEEDS_SYNC_DELETE.statusCode)

    fun queryByTransactionId(transactionId: String): RealmResults<RealmAttachment> =
        if (transactionId.isNotEmpty()) {
            realm.where(RealmAttachment::class.java)
                .applyAttachmentFilter(transactionId)
                .sort("description", Sort.ASCENDING, "updateDate", Sort.DESCENDING)
        } else {
            // alwaysFalse lets an empty id still return the asynchronous RealmResults type instead
            // of a plain list.
            realm.where(RealmAttachment::class.java)
                .alwaysFalse()
        }.findAllAsync()

    override fun findByTransactionId(transactionId: String): List<RealmAttachment> =
        if (transactionId.isNotEmpty()) {
            realm.where(RealmAttachment::class.java)
                .applyAttachmentFilter(transactionId)
                .sort("description", Sort.ASCENDING, "updateDate", Sort.DESCENDING)
                .findAll()
        } else {
            listOf()
        }

    override fun realmClass(): Class<RealmAttachment> = RealmAttachment::class.java
}

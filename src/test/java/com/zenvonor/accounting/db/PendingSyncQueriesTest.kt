/*
 * Checks RealmLoader's pending-sync queries and RealmAttachmentRepository's per-transaction lookup
 * against a Realm file made for each test. The first test stores one transaction and one
 * attachment for every SyncStatus value, with ids built from the status name. The loader filters
 * by status code, so the expected set can still be written by name. The second test covers both id
 * fields, the deleted flag and the two-level sort.
 */
package com.zenvonor.accounting.db

import app.attachments.data.RealmAttachmentRepository
import com.zenvonor.accounting.attachments.entities.RealmAttachment
import com.zenvonor.accounting.database.realm.operation.RealmLoader
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Date
import java.util.UUID

/**
 * What the sync uploads before each download (the pending rows: or-chains of sync flags) and the
 * attachments a transaction shows (a grouped or, then a flag that must hold for both ids).
 */
class PendingSyncQueriesTest {
    private lateinit var config: RealmConfiguration
    private lateinit var realm: Realm

    @Before
    fun open() {
        config = RealmConfiguration.Builder().name("pending-${UUID.randomUUID()}.realm").build()
        realm = Realm.getInstance(config)
    }

    @After
    fun close() {
        realm.close()
        Realm.deleteRealm(config)
    }

    @Test
    fun onlyRowsFlaggedToCreateUpdateOrDeleteArePending() {
        realm.executeTransaction { r ->
            SyncStatus.values().forEach { status ->
                r.insertOrUpdate(RealmTransaction(id = "t-${status.name}", sync = status.statusCode))
                r.insertOrUpdate(RealmAttachment(id = "a-${status.name}", sync = status.statusCode))
            }
        }
        // Built from the configuration, so it reads through its own instance what the test's
        // instance committed.
        val loader = RealmLoader(config)
        val pending = listOf("NEEDS_SYNC_CREATE", "NEEDS_SYNC_UPDATE", "NEEDS_SYNC_DELETE")

        // The loader returns a nullable list; both sides are sorted, so the query's order plays no
        // part.
        assertEquals(pending.map { "t-$it" }.sorted(), loader.getUnsyncedTransactions()!!.map { it.id }.sorted())
        assertEquals(pending.map { "a-$it" }.sorted(), loader.getUnsyncedAttachments()!!.map { it.id }.sorted())
    }

    @Test
    fun attachmentsOfATransactionMatchEitherIdLeaveOutDeletedOnesAndSortByDescriptionThenNewest() {
        val deleted = SyncStatus.NEEDS_SYNC_DELETE.statusCode
        realm.executeTransaction { r ->
            r.insertOrUpdate(RealmAttachment(id = "1", transactionId = "T", description = "Receipt", updateDate = Date(1_000)))
            r.insertOrUpdate(RealmAttachment(id = "2", contextId = "T", description = "Receipt", updateDate = Date(2_000)))
            r.insertOrUpdate(RealmAttachment(id = "3", contextId = "T", description = "Invoice"))
            r.insertOrUpdate(RealmAttachment(id = "4", contextId = "T", description = "Gone", sync = deleted))
            r.insertOrUpdate(RealmAttachment(id = "5", transactionId = "T", description = "Gone too", sync = deleted))
            r.insertOrUpdate(RealmAttachment(id = "6", transactionId = "other", description = "Other"))
        }
        val repository = RealmAttachmentRepository(realm)

        assertEquals(listOf("3", "2", "1"), repository.findByTransactionId("T").map { it.id })
        // An empty transaction id matches no rows.
        assertEquals(0, repository.findByTransactionId("").size)
        // Runs the grouped query directly: the group keeps the sync condition applying to matches
        // on either id field. The count of 3 (rows 1, 2 and 3) relies on an attachment's default
        // sync value being the SYNC_SUCCESS code.
        assertEquals(3L, realm.where(RealmAttachment::class.java).equalTo("sync", SyncStatus.SYNC_SUCCESS.statusCode)
            .beginGroup().equalTo("contextId", "T").or().equalTo("transactionId", "T").endGroup().count())
    }
}

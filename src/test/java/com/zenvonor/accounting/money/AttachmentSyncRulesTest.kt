package com.zenvonor.accounting.money

import app.attachments.AttachmentsDiffs
import com.zenvonor.accounting.attachments.entities.Attachment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Which attachments a money transaction's save sends (job 35 through job 30's save): the ones the
 * user removed are deleted, the new photos and files (still with a local "fakefake" id) are
 * uploaded, and stored ones the user changed are sent again; untouched ones are left alone.
 */
class AttachmentSyncRulesTest {
    private val receipt = Attachment(id = "att-1", fileName = "receipt.jpg", description = "Receipt")
    private val invoice = Attachment(id = "att-2", fileName = "invoice.pdf", description = "Invoice")

    private fun calls(diffs: AttachmentsDiffs): List<String> {
        val calls = mutableListOf<String>()
        runBlocking {
            diffs.executeForEach(
                { calls += "delete ${it.fileName}" },
                { calls += "update ${it.fileName}" },
                { calls += "upload ${it.fileName}" }
            )
        }
        return calls
    }

    @Test
    fun removedStoredAttachmentIsDeletedAndNewPhotoUploaded() {
        val photo = Attachment(fileName = "photo.jpg")
        val diffs = AttachmentsDiffs(original = listOf(receipt, invoice), existing = listOf(receipt, photo))

        assertEquals(listOf("delete invoice.pdf", "upload photo.jpg"), calls(diffs))
    }

    @Test
    fun changedStoredAttachmentIsSentAgainAndUntouchedOneIsNot() {
        val renamed = receipt.copy(description = "Fuel receipt")
        val diffs = AttachmentsDiffs(original = listOf(receipt, invoice), existing = listOf(renamed, invoice))

        assertEquals(listOf("update receipt.jpg"), calls(diffs))
    }
}

/*
 * Compares an original attachment list with the current one and splits the current state into
 * three groups: originals whose id is gone, attachments with a real id that are not among the
 * originals, and attachments with fake ids. executeForEach then runs one suspend callback per
 * group, in that order.
 */
package app.attachments

import com.zenvonor.accounting.attachments.entities.Attachment

data class AttachmentsDiffs(val original: List<Attachment>, val existing: List<Attachment>) {
    val existingWithFakeIds = existing.filter { it.hasFakeId() }

    /**
     * Matching is by id only, while merged below subtracts by Attachment equality.
     */
    val removed = run {
        val existingIds = existing.map { it.id }
        original.filter { it.id !in existingIds }
    }

    // existing attachments that have a real id and are not part of the original list
    val merged = run {
        val commonAttachments = original.intersect(existing).toList()
        existing - existingWithFakeIds - commonAttachments
    }

    suspend fun executeForEach(onRemoved: suspend (Attachment) -> Unit, onMerged: suspend (Attachment) -> Unit, onExisting: suspend (Attachment) -> Unit) {
        removed.forEach { onRemoved(it) }
        merged.forEach { onMerged(it) }
        existingWithFakeIds.forEach { onExisting(it) }
    }
}

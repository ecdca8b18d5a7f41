/*
 * Turns a Document into an AllocatedArtefact for a given amount. The document id fills both
 * artefact and path ids, the type is always SALES_INVOICES, and the discount is zero.
 */
package com.zenvonor.accounting.transactions.entities

import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.entities.AllocatedArtifactTypeId

fun Document.toAllocatedArtefact(amount: Double): AllocatedArtefact {
    return AllocatedArtefact(
            artifactId = this.id,
            artifactDisplayName = "",
            artifactType = AllocatedArtifactTypeId.SALES_INVOICES,
            artifactPathId = this.id,
            amount = amount,
            discount = 0.0
    )
}

/*
 * Chooses the string resource for the delete action from the document's draft status and type.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import com.zenvonor.accounting.R
import com.zenvonor.accounting.documents.entities.DocumentType

object DeleteLabelLambda : (DocumentResources) -> Int {

    override fun invoke(resources: DocumentResources): Int {
        return when {
            // Draft status is tested first, so a draft purchase credit note gets a draft label; a
            // missing valid document counts as not draft.
            resources.documentIfValid?.draft() ?: false -> {
                if (resources.configuration.documentType.isCreditNote()) {
                    R.string.draft_delete_credit_note
                } else {
                    R.string.draft_delete_invoice
                }
            }
            // Gives the same label as the default branch.
            resources.configuration.documentType == DocumentType.PURCHASE_CREDIT_NOTE -> {
                R.string.transaction_delete
            }
            resources.configuration.documentType == DocumentType.PURCHASE_CORRECTIVE_INVOICE -> {
                R.string.delete
            }
            else -> R.string.transaction_delete
        }
    }
}

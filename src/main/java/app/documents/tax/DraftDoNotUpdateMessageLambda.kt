/*
 * Picks the message stating that drafts do not update the account, worded for credit notes or for
 * invoices by document type.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import com.zenvonor.accounting.R

object DraftDoNotUpdateMessageLambda : (DocumentResources) -> Int {

    override fun invoke(resources: DocumentResources): Int {
        return if (resources.configuration.documentType.isCreditNote()) {
            R.string.draft_credit_notes_do_not_update_your_account
        } else {
            R.string.draft_invoices_do_not_update_your_account
        }
    }
}

/*
 * Chooses between the state's original invoice date and its own date, depending on whether
 * cardView reports the original date as shown for these resources.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import app.breakdown.DocumentState

object ResolvedDateSelector {
    fun selectDate(cardView: CalculatedSet, state: DocumentState, resources: DocumentResources): org.threeten.bp.LocalDate {
        return if (cardView.originalDateShown(resources)) {
            state.originalInvoiceDate
        } else {
            state.date
        }
    }
}

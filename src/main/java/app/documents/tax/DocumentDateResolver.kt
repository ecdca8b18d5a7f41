/*
 * Returns the date of the invoice being corrected, parsed by DateFormatter, falling back to the
 * state's own date when no corrected invoice date is available.
 */
package app.documents.tax

import app.analytics.DateFormatter
import app.breakdown.DocumentResources
import app.breakdown.DocumentState

object DocumentDateResolver {
    fun resolveDocumentDate(cardView: CalculatedSet, state: DocumentState, resources: DocumentResources): org.threeten.bp.LocalDate {
        return state.correctedInvoice?.date?.let { DateFormatter.parse(it) } ?: state.date
    }
}

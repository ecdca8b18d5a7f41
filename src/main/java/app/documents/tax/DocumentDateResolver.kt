package app.documents.tax

import app.analytics.toLocalDate
import app.breakdown.DocumentResources
import app.breakdown.DocumentState

object DocumentDateResolver {
    /**
     * Uses the linked invoice's date when there is one, otherwise the state's own date.
     */
    fun resolveDocumentDate(cardView: CardView2, state: DocumentState, resources: DocumentResources): org.threeten.bp.LocalDate {
        return state.invoice?.date?.toLocalDate() ?: state.date
    }
}

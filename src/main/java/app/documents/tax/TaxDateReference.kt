/*
 * Uses the document's own date as the tax date, ignoring the calculated set and resources.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import org.threeten.bp.LocalDate

class TaxDateReference : (CalculatedSet, DocumentState, DocumentResources) -> LocalDate {
    override fun invoke(calculated: CalculatedSet, state: DocumentState, resources: DocumentResources): LocalDate {
        return state.date
    }
}

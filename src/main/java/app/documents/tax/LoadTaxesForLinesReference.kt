/*
 * Suspending wrapper that passes tax loading for all lines to DatabaseTaxes and returns the
 * resulting document state.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import app.breakdown.DocumentState

class LoadTaxesForLinesReference {

    suspend operator fun invoke(
        calculated: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources
    ): DocumentState {
        return DatabaseTaxes.loadTaxesForLines(calculated, state, resources)
    }

}

/*
 * Suspending wrapper that hands carriage tax loading to DatabaseTaxes and returns the resulting
 * state; call it from a coroutine.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import app.breakdown.DocumentState

class LoadTaxesForCarriageReference {

    suspend operator fun invoke(
        calculated: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources
    ): DocumentState {
        return DatabaseTaxes.loadTaxesForCarriage(calculated, state, resources)
    }

}

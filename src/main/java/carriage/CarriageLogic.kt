/*
 * Carriage screen state transitions are kept as replaceable function fields, and each returns a
 * new CarriageState copy. setTaxRateId keeps the current rate when the id matches no configured
 * rate, and requestSave leaves the save decision to the injected CalculatedSet.
 */
package carriage

data class CarriageLogic(
    // Initialisation
    val init: (CarriageResources) -> CarriageState = { resources ->
        val data = resources.carriageConfiguration.carriageData
        CarriageState(
            taxRate = data.taxRate,
            amount = data.amount,
            tdeError = resources.carriageConfiguration.taxRates.isEmpty(),
            showErrors = true
        )
    },
    val setAmount: (Double, CarriageState) -> CarriageState =
        { amount, state -> state.copy(amount = amount) },
    val setTaxRateId: (String, CarriageState, CarriageResources) -> CarriageState =
        { taxRateId, state, resources ->
            val taxRate = resources.carriageConfiguration.taxRates.firstOrNull { it.id == taxRateId }
            state.copy(taxRate = taxRate ?: state.taxRate)
        },
    // State update
    // - requests save from the user.
    val requestSave: suspend (CalculatedSet, CarriageState, CarriageResources) -> CarriageState =
        { calculatedSet, state, resources ->
            if (calculatedSet.isReadyToSave(calculatedSet, state, resources)) {
                // When ready, saveData gets the CalculatedSet's CarriageData, which by default
                // holds the tax rate and amount.
                state.copy(
                    saveData = calculatedSet.carriageData(calculatedSet, state, resources)
                )
            } else {
                // Show errors
                val errorState = if (calculatedSet.loadTaxesError(state, resources)) {
                    // With the default check, this means tax is supported but no rate is selected
                    // or no rates are configured.
                    state.copy(saveWithoutTaxesError = true)
                } else {
                    state
                }
                // saveData is cleared so a result from an earlier successful request does not
                // survive a failed one.
                errorState.copy(
                    saveData = null,
                    showErrors = true
                )
            }
        },
    val calculated: CalculatedSet
)

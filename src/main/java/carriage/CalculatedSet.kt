package carriage

import app.breakdown.CarriageData

// Functions computing values from the carriage state and resources.
data class CalculatedSet(val isReadyToSave: CalculatedSet.(CarriageState, CarriageResources) -> Boolean = { state, resources ->
    !this.loadTaxesError(state, resources)
},
                         val carriageData: CalculatedSet.(CarriageState, CarriageResources) -> CarriageData = { state, _ ->
                             CarriageData(
                                 state.taxRate,
                                 state.amount
                             )
                         },
                         val taxEnabled: (CarriageResources) -> Boolean = { resources ->
                             resources.carriageConfiguration.taxRates.size > 1
                         },
                         val loadTaxesError: (CarriageState, CarriageResources) -> Boolean =
                             { state, resources ->
                                 resources.taxSupported && (state.taxRate.id.isEmpty() || resources.carriageConfiguration.taxRates.isEmpty())
                             },
)

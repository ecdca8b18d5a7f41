/*
 * Edits a document's carriage amount and tax rate by keeping a server-side CarriageState and
 * mirroring it into observable LiveData fields. The resources come from the factory, and the
 * initial state is built from those resources by a fresh CarriageLogic. User actions such as
 * changing the amount, picking a tax rate or requesting a save each go through server.updateScreen
 * with a named lambda that returns the next state. Resource-based values are mapped once through
 * staticScreenValuesFunctions, and state-based values are remapped through
 * dynamicScreenValuesFunctions.
 */
package com.zenvonor.accounting.documents.screens.create.carriage

import androidx.lifecycle.MutableLiveData
import app.analytics.DateFormatter
import app.breakdown.CarriageData
import app.util.LocaleHelper
import carriage.CalculatedSet
import carriage.CarriageFactory
import carriage.CarriageLogic
import carriage.CarriageResources
import carriage.CarriageState
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.forms.ServerViewModel
import server.NotifyingLiveData

class EditDocumentCarriageViewModel(
    private val countryCode: Country.Code,
    private val resourcesFactory: CarriageFactory
) : ServerViewModel<CarriageState, CarriageResources>() {
    /**
     * This is assigned only in prepareServerState. Any update lambda or dynamic value that reads
     * it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var logic: CarriageLogic

    val showWaitingDialog = NotifyingLiveData(false)
    /**
     * The starting value comes from the country code. The static map later replaces it with
     * resources.baseCurrency.
     */
    val currency = NotifyingLiveData(LocaleHelper.getCurrencyCode(countryCode))

    val initialized = MutableLiveData(false)
    val showErrors = NotifyingLiveData(false)

    // Every change of the amount is forwarded to the server state
    val amount = NotifyingLiveData(0.0) { postAmount(it) }

    // Tax
    val showTax = NotifyingLiveData(false)
    val taxEnabled = NotifyingLiveData(false)
    val taxLabel = NotifyingLiveData(DateFormatter.taxLabelFor(countryCode))
    val selectedTaxRateName = NotifyingLiveData("")
    val taxRatePickerValues = NotifyingLiveData<List<Pair<String, String>>>(listOf())


    // Errors
    val tdeError = NotifyingLiveData(false)
    val saveWithoutTaxesError = NotifyingLiveData(false)

    // Save data
    val saveData = NotifyingLiveData<CarriageData?>(null)

    override val server = resourcesFactory.store(this)

    private fun postAmount(x: Double) {
        server.updateScreen("postAmount") { state, _ ->
            logic.setAmount(x, state)
        }
    }

    fun dismissSaveWithoutTaxesError() = server.updateScreen("dismissSaveWithoutTaxesError") { state, _ -> state.copy(saveWithoutTaxesError = false) }
    fun dismissTdeError() = server.updateScreen("dismissTdeError") { state, _ -> state.copy(tdeError = false) }
    /**
     * These run as two updates in order. The first clears showErrors, and the second asks logic to
     * save using its current calculated set.
     */
    fun requestSave() {
        server.updateScreen("save") { state, _ -> state.copy(showErrors = false) }
        server.updateScreen("requestSave") { state, resources -> logic.requestSave(logic.calculated, state, resources) }
    }

    fun setTaxRate(id: String) {
        server.updateScreen("setTaxRate") { state, resources -> logic.setTaxRateId(id, state, resources) }
    }

    override fun lockScreen() {
        showWaitingDialog.setValue(true)
    }

    override fun unlockScreen() {
        showWaitingDialog.setValue(false)
    }

    override fun onInitCompleted() {
        initialized.setValue(true)
    }

    override suspend fun prepareServerResources(): CarriageResources {
        return resourcesFactory.resources()
    }

    override suspend fun prepareServerState(resources: CarriageResources): CarriageState {
        // Each preparation replaces logic with a new instance holding an empty CalculatedSet, so
        // earlier calculations are discarded.
        logic = CarriageLogic(calculated = CalculatedSet())
        return logic.init(resources)
    }

    override suspend fun staticScreenValuesFunctions(resources: CarriageResources): Map<NotifyingLiveData<out Any?>, () -> Any?> {
        return listOf(
            currency             to { resources.baseCurrency },
            showTax              to { resources.taxSupported },
            taxRatePickerValues  to {
                // Each rate becomes a (id, name) pair, which keeps the id available for
                // setTaxRate.
                resources.carriageConfiguration
                    .taxRates
                    .map { Pair(it.id, it.name) }
            },
        ).toMap()
    }

    /**
     * The amount is written here from the state, and its change callback posts the value back
     * through postAmount.
     */
    override fun dynamicScreenValuesFunctions(state: CarriageState, resources: CarriageResources): Map<NotifyingLiveData<out Any?>, () -> Any?> {
        return listOf(
            taxEnabled              to { logic.calculated.taxEnabled(resources) },
            selectedTaxRateName     to { state.taxRate.name },
            amount                  to { state.amount },
            saveData                to { state.saveData },
            tdeError                to { state.tdeError },
            saveWithoutTaxesError   to { state.saveWithoutTaxesError },
            showErrors              to { state.showErrors },
        ).toMap()
    }
}

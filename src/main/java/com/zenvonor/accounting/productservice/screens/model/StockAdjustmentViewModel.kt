/*
 * Backs the stock adjustment screen for one stock item: it exposes the screen's fields as
 * NotifyingLiveData and sends every user action through server.updateScreen, where a lambda lets
 * StockAdjustmentLogic derive a new StockAdjustmentState from the current state and the
 * RealmStockAdjustmentContext. prepareServerResources builds that context from the constructor
 * values, and prepareServerState creates the logic and its first state. The logic must exist
 * before any update or dynamic value runs, because each of them dereferences the lateinit field.
 * After that, staticScreenValuesFunctions fills the fields read from the context, and
 * dynamicScreenValuesFunctions fills the fields read from the state.
 */
package com.zenvonor.accounting.productservice.screens.model

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import accounting.sync.ApiError
import app.analytics.DateFormatter
import app.product.create.RealmStockAdjustmentContext
import app.product.create.StockAdjustmentState
import app.productform.StockAdjustmentLogic
import app.util.LocaleHelper
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.forms.ServerViewModel
import com.zenvonor.accounting.productservice.entities.StockMovement
import datepicker.DatePickerData
import io.realm.RealmConfiguration
import java.text.DecimalFormat
import java.text.NumberFormat
import server.GenServer
import server.ScreenProcessor
import server.NotifyingLiveData
import org.threeten.bp.LocalDate

class StockAdjustmentViewModel(
    private val config: RealmConfiguration,
    val api: DocumentApiService,
    val countryCode: Country.Code,
    val stockItemId: String,
    val defaultStockAdjustmentReason: StockAdjustmentReason,
    val defaultStockMovementDetails: String
) : ServerViewModel<StockAdjustmentState, RealmStockAdjustmentContext>() {
    /**
     * Assigned only in prepareServerState; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logic: StockAdjustmentLogic

    /**
     * Uses the default locale's number format with at least two decimals, so in an English locale
     * a quantity of 12.5 is shown as "12.50".
     */
    private val quantityDisplayFormatter = (NumberFormat.getNumberInstance() as DecimalFormat)
        .apply {
            minimumFractionDigits = 2
        }
    /**
     * Private and set only through the static values map from the product's stock quantity.
     */
    private val stockQuantity = NotifyingLiveData(0.0)
    val enableType = NotifyingLiveData(true)
    val showCostPrice = NotifyingLiveData(true)
    val showCustomReason = NotifyingLiveData(false)
    val showWaitingDialog = NotifyingLiveData(false)
    val currency = NotifyingLiveData(LocaleHelper.getCurrencyCode(countryCode))
    val date = NotifyingLiveData(LocalDate.now())
    val showDateDialog = NotifyingLiveData<DatePickerData?>(null)
    val stockQuantityDisplay = NotifyingLiveData("")
    val itemCode = NotifyingLiveData("")
    val itemDescription = NotifyingLiveData("")
    val showErrors = NotifyingLiveData(false)
    val costPriceError = NotifyingLiveData(true)
    val modifyByError = NotifyingLiveData(true)
    val customReasonError = NotifyingLiveData(true)
    val maxModifyValue = NotifyingLiveData(0.0)
    val newStockQuantity = NotifyingLiveData("")

    /**
     * Built with a lambda that forwards a value to postModifyBy, so input on this field flows into
     * the logic. The same holds for costPrice and postCostPrice.
     */
    val modifyBy = NotifyingLiveData(0.0) { postModifyBy(it) }
    val costPrice = NotifyingLiveData(0.0) { postCostPrice(it) }

    val isDecrease = NotifyingLiveData(false)

    /** label of the `STOCK_INCREASE_BY` view */
    val increaseByStringRes: LiveData<Int> = Transformations.map(isDecrease) { isDecrease ->
        if (isDecrease) R.string.stock_decrease_by else R.string.stock_increase_by
    }

    /** label of the `STOCK_ADJUSTMENT_TYPE` view */
    val adjustmentTypeStringRes: LiveData<Int> = Transformations.map(isDecrease) { isDecrease ->
        if (isDecrease) R.string.stock_decrease_type else R.string.stock_increase_type
    }

    val selectedReason = NotifyingLiveData(StockAdjustmentReason.Take)

    /** label of the `SELECTED_REASON` view */
    val selectedReasonStringRes: LiveData<Int> = Transformations.map(selectedReason) { it.stringRes }
    val customReason = NotifyingLiveData("") { postCustomReason(it) }

    val uploadedStockMovement = NotifyingLiveData<StockMovement?>()

    val uploadError = NotifyingLiveData<ApiError?>()


    /**
     * The screen processor receives this view model, and every action below goes through it.
     */
    override val server: ScreenProcessor<StockAdjustmentState, RealmStockAdjustmentContext> = GenServer(this)

    /**
     * The waiting dialog flag doubles as the screen lock, and unlockScreen clears it.
     */
    override fun lockScreen() = showWaitingDialog.setValue(true)

    override fun unlockScreen() = showWaitingDialog.setValue(false)

    /**
     * Creates a fresh logic instance on every call, then builds the initial state from the given
     * context.
     */
    override suspend fun prepareServerState(resources: RealmStockAdjustmentContext): StockAdjustmentState {
        logic = StockAdjustmentLogic()
        return logic.init(resources)
    }

    /**
     * Packs the constructor arguments into the context that every updateScreen lambda receives as
     * resources.
     */
    override suspend fun prepareServerResources(): RealmStockAdjustmentContext {
        return RealmStockAdjustmentContext(
            config, api, countryCode, stockItemId, defaultStockAdjustmentReason, defaultStockMovementDetails
        )
    }

    /**
     * Unlike the other actions, this one passes no name to updateScreen.
     */
    fun dateSelected(date: LocalDate) {
        server.updateScreen { state, _ ->
            logic.setDate(date, state)
        }
    }

    /** Set the value of the input quantity to be added or removed from the current stock  */
    private fun postModifyBy(x: Double) {
        // The list names modifyBy itself, which is the same field whose lambda calls this method.
        server.updateScreen("postModifyBy", false, listOf(modifyBy)) {
                state, _ -> logic.setModifiedBy(x, state)
        }
    }

    /** Set the cost price value of the item  */
    private fun postCostPrice(x: Double) {
        // The list names costPrice, which is the field whose lambda calls this method.
        server.updateScreen("postCostPrice", false, listOf(costPrice)) {
                state, _ -> logic.setCostPrice(x, state)
        }
    }

    /** set the selected stock adjust type value  */
    fun setIsDecrease(x: Boolean) {
        // Also receives the context, since logic.setIsDecrease is given resources in addition to
        // the state.
        server.updateScreen("setIsDecrease") { state, resources -> logic.setIsDecrease(x, state, resources) }
    }

    /** set the selected stock adjustment reason  */
    fun setSelectedReason(stockAdjustmentReason: StockAdjustmentReason, reasonText: String) {
        // The resources parameter is received but not passed on to the logic.
        server.updateScreen(("setSelectedReason")) { state, resources -> logic.setSelectedReason(stockAdjustmentReason, reasonText, state) }
    }

    /**
     * A null isDecrease counts as an increase. Decreases offer four reasons and increases offer
     * three, with Take and Other appearing in both lists.
     */
    fun reasonsPickerList(): List<StockAdjustmentReason> {
        val options: List<StockAdjustmentReason>
        if (isDecrease.value ?: false) {
            options = listOf(
                StockAdjustmentReason.Take,
                StockAdjustmentReason.WrittenOff,
                StockAdjustmentReason.Damaged,
                StockAdjustmentReason.Other
            )
        } else {
            options = listOf(
                StockAdjustmentReason.Take,
                StockAdjustmentReason.Returned,
                StockAdjustmentReason.Other
            )
        }
        return options
    }

    /** click on date text field  */
    fun dateFieldClick() {
        server.updateScreen("showDateDialog"){ state, resources -> logic.showDateDialog(state, resources) }
    }

    /** update the selected date  */
    fun updateSelectedDate(date: String) {
        // Changes the picker data currently shown in place before the state update is queued. When
        // no dialog is open, only the state update runs.
        val newDatePickerData = showDateDialog.value

        if (newDatePickerData != null) {
            newDatePickerData.currentDate = DateFormatter.parseDate(date)
        }
        server.updateScreen("updateSelectedDate: $date") { state, _ -> logic.updateDateDialog(date, state) }
    }

    private fun postCustomReason(x: String) {
        // The list names customReason, which is the field whose lambda calls this method, and the
        // update name includes the typed text.
        server.updateScreen("setReason: $x", false, listOf(customReason)){ state, _ -> logic.setCustomReason(x, state) }
    }

    /** Save the selected value as the new stock count  */
    fun save() {
        // hide the validation errors before the save runs
        server.updateScreen("save") {
            state, _ -> state.copy(showErrors = false)
        }
        // The second update passes true where the field setters pass false. It gives logic.save
        // both the state and the context built in prepareServerResources.
        server.updateScreen( "save", true) { state, resources ->
            logic.save(state, resources)
        }
    }

    /** dismiss error dialog  */
    fun dismissApiError() {
        // Passes no name, so the dialog is cleared only through logic.dismissApiError.
        server.updateScreen() { state, _ -> logic.dismissApiError(state) }
    }

    fun dismissDateDialog() {
        server.updateScreen("dismissDateDialog") { state, _ -> logic.dismissDateDialog(state) }
    }

    /**
     * These values come from the context rather than the state. The currency starts from
     * LocaleHelper for countryCode, and this map supplies the context's base currency for it.
     */
    override suspend fun staticScreenValuesFunctions(resources: RealmStockAdjustmentContext): Map<NotifyingLiveData<*>, () -> Any?> = mapOf(
        stockQuantity to { resources.product.stockQuantity },
        stockQuantityDisplay to { quantityDisplayFormatter.format(resources.product.stockQuantity) },
        currency to { resources.financialSettings.baseCurrency },
        itemCode to { resources.product.code },
        itemDescription to { resources.product.description }
    )
    /**
     * Some lambdas ignore resources and read only the state.
     */
    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    override fun dynamicScreenValuesFunctions(
        state: StockAdjustmentState,
        resources: RealmStockAdjustmentContext,
    ): Map<NotifyingLiveData<*>, () -> Any?> {
        // Reads the stock quantity once per call; both enableType and newStockQuantity use this
        // value.
        val v = resources.product.stockQuantity
        return mapOf(
            isDecrease to { state.isDecrease },
            date to { state.date },
            costPrice to { state.costPrice },
            modifyBy to { state.modifyBy },
            selectedReason to { state.selectedReason },
            customReason to { state.customReason },
            enableType to { logic.calculatedSet.enableAdjustmentType(v) },
            newStockQuantity to { quantityDisplayFormatter.format(logic.calculatedSet.stockQuantityLeft(state, v)) },
            showDateDialog to { state.showDateDialog },
            showCustomReason to { state.showCustomReason },
            showCostPrice to { state.showCostPrice },
            uploadedStockMovement to { state.uploadedStockMovement },
            uploadError to { state.apiError },
            maxModifyValue to { state.maxModifyValue },
            costPriceError to { state.costPriceError },
            modifyByError to { state.modifyByError },
            customReasonError to { state.customReasonError },
            showErrors to { state.showErrors }
        )
    }

    /**
     * Each reason holds the string resource that selectedReasonStringRes maps it to.
     */
    enum class StockAdjustmentReason(@field:StringRes val stringRes: Int) {
        Take(R.string.stock_reason_take),
        Returned(R.string.stock_reason_return),
        WrittenOff(R.string.stock_reason_written_off),
        Damaged(R.string.stock_reason_item_damaged),
        Other(R.string.other);

        companion object
    }

}

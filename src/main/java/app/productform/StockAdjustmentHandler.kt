/*
 * Pure state steps for a stock adjustment: each function takes a StockAdjustmentState and returns
 * a changed copy. Every change to quantity, cost, reason or direction passes through validate, so
 * the three error flags always match the fields. The flags are kept up to date on every edit, but
 * they are shown only after save fails its check and sets showErrors. save is the only suspending
 * step: it builds a StockMovement, sends it through the context's API, and stores either the
 * uploaded movement or the error in the state.
 */
package app.productform

import app.analytics.DateFormatter
import app.product.create.StockAdjustmentContext
import app.product.create.StockAdjustmentState
import com.zenvonor.accounting.productservice.entities.StockMovement
import com.zenvonor.accounting.productservice.screens.model.StockAdjustmentViewModel.StockAdjustmentReason
import datepicker.DatePickerData
import org.threeten.bp.LocalDate

/**
 * The stock adjustment screen's actions, which [StockAdjustmentLogic] binds by default. Each takes
 * the current state and returns the next one. An increase takes a cost price and has no upper
 * limit but the field's; a decrease may take away at most the quantity in stock.
 */
object StockAdjustmentHandler {

    /**
     * Becomes maxModifyValue whenever the adjustment is an increase, both at init and when
     * switching back from a decrease.
     */
    private const val MAX_INCREASE = 99_999_999.99

    /**
     * The adjustment starts as an increase, with the cost price shown and filled in from the
     * product. validate runs at once, so the error flags match the starting values before any
     * edit.
     */
    fun init(resources: StockAdjustmentContext): StockAdjustmentState {
        val product = resources.product
        return validate(
            StockAdjustmentState(
                stockItemId = product.id,
                costPrice = product.costPrice,
                selectedReason = resources.defaultReason,
                stockMovementDetails = resources.defaultStockMovementDetails,
                showCostPrice = true,
                maxModifyValue = MAX_INCREASE
            )
        )
    }

    /**
     * The picker opens on the state's current date and is given the minimum transaction date from
     * the financial settings.
     */
    fun showDateDialog(state: StockAdjustmentState, resources: StockAdjustmentContext): StockAdjustmentState =
        state.copy(showDateDialog = DatePickerData(state.date, resources.financialSettings.minTransactionDate()))

    fun dismissDateDialog(state: StockAdjustmentState): StockAdjustmentState = state.copy(showDateDialog = null)

    /** Returned fits only an increase and written off / damaged only a decrease: they fall back to Take. */
    fun setIsDecrease(isDecrease: Boolean, state: StockAdjustmentState, resources: StockAdjustmentContext): StockAdjustmentState {
        // For example, switching to a decrease while Returned is selected resets the reason to
        // Take, the details to the context's default, and hides the custom reason. Other, Take and
        // any other reason fit both directions.
        val reasonFits = when (state.selectedReason) {
            StockAdjustmentReason.Returned -> !isDecrease
            StockAdjustmentReason.WrittenOff, StockAdjustmentReason.Damaged -> isDecrease
            else -> true
        }
        // A decrease hides the cost price and caps the quantity at the product's stock. With 12 in
        // stock, a quantity of 12 is valid and 12.5 is an error.
        val next = state.copy(
            isDecrease = isDecrease,
            showCostPrice = !isDecrease,
            maxModifyValue = if (isDecrease) resources.product.stockQuantity else MAX_INCREASE
        )
        return validate(
            if (reasonFits) next
            else next.copy(selectedReason = StockAdjustmentReason.Take, stockMovementDetails = resources.defaultStockMovementDetails, showCustomReason = false)
        )
    }

    /**
     * reasonText becomes the movement details. Only Other opens the custom reason, and save then
     * sends that text instead.
     */
    fun setSelectedReason(reason: StockAdjustmentReason, reasonText: String, state: StockAdjustmentState): StockAdjustmentState =
        validate(state.copy(selectedReason = reason, stockMovementDetails = reasonText, showCustomReason = reason == StockAdjustmentReason.Other))

    fun setCustomReason(reason: String, state: StockAdjustmentState): StockAdjustmentState = validate(state.copy(customReason = reason))

    fun setModifyBy(value: Double, state: StockAdjustmentState): StockAdjustmentState = validate(state.copy(modifyBy = value))

    fun setCostPrice(value: Double, state: StockAdjustmentState): StockAdjustmentState = validate(state.copy(costPrice = value))

    /**
     * No validate call is needed because no rule checks the date; the picker is closed once the
     * date is taken.
     */
    fun setDate(date: LocalDate, state: StockAdjustmentState): StockAdjustmentState = state.copy(date = date, showDateDialog = null)

    /**
     * Shows the errors when a field is wrong; otherwise sends the movement, whose quantity is
     * negative for a decrease and whose id names the stock item.
     */
    suspend fun save(state: StockAdjustmentState, resources: StockAdjustmentContext): StockAdjustmentState {
        val checked = validate(state)
        // The cost price error counts only while the cost is shown, so a decrease is not blocked
        // by a negative cost left in the state.
        if (checked.modifyByError || (checked.showCostPrice && checked.costPriceError) || checked.customReasonError) {
            return checked.copy(showErrors = true)
        }
        // For example, a decrease of 5 sends a stockQuantity of -5 and the product's own cost
        // price, because the form's cost field is hidden for decreases.
        val movement = StockMovement(
            id = checked.stockItemId,
            date = DateFormatter.toIsoString(checked.date),
            stockQuantity = if (checked.isDecrease) -checked.modifyBy else checked.modifyBy,
            costPrice = if (checked.showCostPrice) checked.costPrice else resources.product.costPrice,
            details = if (checked.selectedReason == StockAdjustmentReason.Other) checked.customReason else checked.stockMovementDetails
        )
        // When the call succeeds but the returned model is not a StockMovement, the movement that
        // was sent is stored instead.
        val result = resources.api.serializeDto(movement)
        return if (result.success) {
            checked.copy(uploadedStockMovement = result.updatedModel as? StockMovement ?: movement, apiError = null)
        } else {
            // On failure the checked fields are kept, so save can be called again; dismissApiError
            // clears the error.
            checked.copy(apiError = result.error)
        }
    }

    fun dismissApiError(state: StockAdjustmentState): StockAdjustmentState = state.copy(apiError = null)

    /**
     * modifyBy is wrong at zero or below and above maxModifyValue. A negative cost is an error,
     * while a cost of zero is allowed.
     */
    private fun validate(state: StockAdjustmentState): StockAdjustmentState = state.copy(
        modifyByError = state.modifyBy <= 0.0 || state.modifyBy > state.maxModifyValue,
        costPriceError = state.costPrice < 0.0,
        customReasonError = state.selectedReason == StockAdjustmentReason.Other && state.customReason.isBlank()
    )
}

/*
 * Bundles the stock-adjustment screen's state transitions as replaceable function values, each
 * returning a new StockAdjustmentState built from the current one. Most defaults point at
 * StockAdjustmentHandler, and some also take a StockAdjustmentContext, which callers pass
 * alongside the state. Only save is a suspend function, so it must be called from a coroutine.
 * Because every field is a constructor parameter with a default, any single step can be swapped
 * out through named arguments or copy while the rest keep the handler's behaviour.
 */
package app.productform

import app.analytics.DateFormatter
import app.product.create.StockAdjustmentContext
import app.product.create.StockAdjustmentState
import com.zenvonor.accounting.productservice.screens.model.StockAdjustmentViewModel
import org.threeten.bp.LocalDate

/**
 * The default updateDateDialog parses the date string with DateFormatter and stores the result as
 * currentDate only when a date dialog is showing. When showDateDialog is null, the safe call
 * leaves it null, and the rest of the state is returned unchanged.
 */
data class StockAdjustmentLogic(
        val init: (StockAdjustmentContext) -> StockAdjustmentState = StockAdjustmentHandler::init,
        val calculatedSet: StockAdjustmentCalculatedSet = StockAdjustmentCalculatedSet(),
        val showDateDialog: (StockAdjustmentState, StockAdjustmentContext) -> StockAdjustmentState
        = StockAdjustmentHandler::showDateDialog,
        val dismissDateDialog: (StockAdjustmentState) -> StockAdjustmentState
        = StockAdjustmentHandler::dismissDateDialog,
        val setIsDecrease: (Boolean, StockAdjustmentState, StockAdjustmentContext) -> StockAdjustmentState
        = StockAdjustmentHandler::setIsDecrease,
        val setSelectedReason: (StockAdjustmentViewModel.StockAdjustmentReason, String, StockAdjustmentState) -> StockAdjustmentState
        = StockAdjustmentHandler::setSelectedReason,
        val setCustomReason: (String, StockAdjustmentState) -> StockAdjustmentState
        = StockAdjustmentHandler::setCustomReason,
        val setModifiedBy: (Double, StockAdjustmentState) -> StockAdjustmentState
        = StockAdjustmentHandler::setModifyBy,
        val setCostPrice: (Double, StockAdjustmentState) -> StockAdjustmentState
        = StockAdjustmentHandler::setCostPrice,
        val setDate: (LocalDate, StockAdjustmentState) -> StockAdjustmentState
        = StockAdjustmentHandler::setDate,
        val save: suspend (StockAdjustmentState, StockAdjustmentContext) -> StockAdjustmentState
        = StockAdjustmentHandler::save,
        val dismissApiError: (StockAdjustmentState) -> StockAdjustmentState
        = StockAdjustmentHandler::dismissApiError,
        val updateDateDialog: (String, StockAdjustmentState) -> StockAdjustmentState = { date: String, state: StockAdjustmentState ->
            state.copy(showDateDialog = state.showDateDialog?.copy(currentDate = DateFormatter.parse(date)))
        }
)

/*
 * Immutable state for a stock adjustment screen, with every property a val, so updates go through
 * copy.
 */
package app.product.create

import com.zenvonor.accounting.productservice.entities.StockMovement
import com.zenvonor.accounting.productservice.screens.model.StockAdjustmentViewModel.StockAdjustmentReason
import accounting.sync.ApiError
import org.threeten.bp.LocalDate
import datepicker.DatePickerData

/**
 * Each construction with the default date evaluates LocalDate.now() again. costPriceError and
 * modifyByError start true, flagging the zero default amounts before any input, while showErrors
 * starts false.
 */
data class StockAdjustmentState(
    val stockItemId: String = "",
    val isDecrease: Boolean = false,
    val date: LocalDate = LocalDate.now(),
    val costPrice: Double = 0.0,
    val modifyBy: Double = 0.0,
    val maxModifyValue: Double = 99_999_999.99,
    val selectedReason: StockAdjustmentReason = StockAdjustmentReason.Take,
    val stockMovementDetails: String = "",
    val customReason: String = "",
    val showCustomReason: Boolean = false,
    val showDateDialog: DatePickerData? = null,
    val showCostPrice: Boolean = false,
    val costPriceError: Boolean = true,
    val modifyByError: Boolean = true,
    val customReasonError: Boolean = false,
    val showErrors: Boolean = false,
    val apiError: ApiError? = null,
    val uploadedStockMovement: StockMovement? = null,
)

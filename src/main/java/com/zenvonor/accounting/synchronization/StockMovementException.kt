/*
 * Wraps a failure tied to one stock movement and turns it into the STOCK_MOVEMENT API error,
 * copying code, message, description and hint from the cause, or from itself when there is no
 * cause.
 */
package com.zenvonor.accounting.synchronization

import accounting.sync.ApiError
import accounting.sync.toAppErrorWithDefaults
import com.zenvonor.accounting.productservice.entities.StockMovement

class StockMovementException(val product: StockMovement, val e: Throwable?) :
    Exception(e) {
    fun toApiError(): ApiError {
        val appError = (e ?: this).toAppErrorWithDefaults()
        return ApiError.STOCK_MOVEMENT.also {
            it.code = appError.code
            it.message = appError.message
            it.description = appError.description
            it.hint = appError.hint
        }
    }

}

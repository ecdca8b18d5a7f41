package app.sync2

import accounting.sync.ApiError
import com.zenvonor.accounting.entities.Dto

/**
 * Result of a sync request.
 */
data class SyncRequestResult(
    val success: Boolean,
    val updatedModel: Dto?,
    val error: ApiError?
)

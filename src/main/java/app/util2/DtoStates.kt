package app.util2

import accounting.sync.ApiError
import app.sync2.SyncRequestResult
import com.zenvonor.accounting.entities.Dto

/** The result of a sync request that failed with [error]; [dto] is what the server sent back, if anything. */
fun createDtoState(error: ApiError?, dto: Dto?): SyncRequestResult = SyncRequestResult(false, dto, error)

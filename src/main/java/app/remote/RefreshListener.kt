/*
 * Declares callbacks for refresh progress: a status change with an optional value, a scheduled
 * refresh, and a requested refresh carrying an ApiError.
 */
package app.remote

import accounting.sync.ApiError
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.synchronization.entities.RefreshScenario

interface RefreshListener {
    fun onStatusChanged(status: Int, value: Int?)
    fun onRefreshScheduled(syncScope: DocumentApiService.SyncScope, scenario: RefreshScenario)
    fun onRefreshRequested(syncScope: DocumentApiService.SyncScope, scenario: RefreshScenario, error: ApiError)
}

/*
 * Chains a second save after a first one: when the first request succeeds, the held
 * FinancialSettings are written through the validator's apiService, and only that write's outcome
 * reaches the listener.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.settings.entities.FinancialSettings
import accounting.sync.ApiError

/**
 * On success, updates the financial settings and reports the result to the listener.
 */
class GermanSaveCallback(val validator: GermanTaxValidator, val request: CoroutineScope, val settings: FinancialSettings, val listener: DocumentApiService.DtoResultListener) : DocumentApiService.DtoResultListener {
    override fun onSuccess(model: Dto) {
        // The Dto from the first request is dropped; a failure of the first request skips this
        // update and goes straight to onError.
        validator.apiService.updateDto(request, settings, false, DelegatingSaveListener(listener))
    }

    override fun onError(dto: Dto?, error: ApiError) {
        listener.onError(dto, error)
    }
}

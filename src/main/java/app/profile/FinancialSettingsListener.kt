/*
 * Filters results before forwarding them: a success reaches the delegate only when the returned
 * Dto is a FinancialSettings, so other successes produce no callback at all, while every error is
 * passed on unchanged.
 */
package app.profile

import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.settings.entities.FinancialSettings
import accounting.sync.ApiError

/**
 * Only handle successful results that are FinancialSettings, all others are ignored.
 */
class FinancialSettingsListener(val delegate: DocumentApiService.DtoResultListener) : DocumentApiService.DtoResultListener {
    override fun onSuccess(model: Dto) {
        if (model is FinancialSettings) {
            delegate.onSuccess(model)
        }
    }

    override fun onError(dto: Dto?, error: ApiError) {
        delegate.onError(dto, error)
    }
}

/*
 * Chains two saves: when the first call succeeds, its model is dropped and the financial settings
 * are sent through updateDto in the same scope, and the caller gets that second result. A
 * first-call error goes straight to the caller, and no settings update runs.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope
import accounting.sync.ApiError
import com.zenvonor.accounting.api.service.DocumentApiService.DtoResultListener
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.settings.entities.FinancialSettings

class SaveCallbackWrapper(
    val form: BusinessProfileForm,
    val request: CoroutineScope,
    val settings: FinancialSettings,
    val callback: DtoResultListener
) : DtoResultListener {


    override fun onSuccess(model: Dto) {
        form.apiService.updateDto(
            request,
            settings,
            false,
            ForwardingCallback(callback)
        )
    }

    override fun onError(dto: Dto?, error: ApiError) {
        callback.onError(dto, error)
    }

}

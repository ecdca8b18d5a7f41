/*
 * Forwards each success and error callback, with its arguments unchanged, to the wrapped listener;
 * FrenchSaveCallback wraps its caller's listener in one for the follow-up settings update.
 */
package app.profile

import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.entities.Dto
import accounting.sync.ApiError

/**
 * DTO listener that always delegates to another listener.
 */
class DelegatingListener(val listener: DocumentApiService.DtoResultListener) : DocumentApiService.DtoResultListener {
    override fun onSuccess(model: Dto) {
        listener.onSuccess(model)
    }

    override fun onError(dto: Dto?, error: ApiError) {
        listener.onError(dto, error)
    }
}

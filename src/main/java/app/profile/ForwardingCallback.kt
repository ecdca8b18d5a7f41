/*
 * Passes each success and error unchanged to the wrapped listener, so the caller hears the outcome
 * of whichever call this is attached to.
 */
package app.profile

import accounting.sync.ApiError
import com.zenvonor.accounting.api.service.DocumentApiService.DtoResultListener
import com.zenvonor.accounting.entities.Dto

class ForwardingCallback(val callback: DtoResultListener) : DtoResultListener {
    override fun onSuccess(model: Dto) {
        callback.onSuccess(model)
    }

    override fun onError(dto: Dto?, error: ApiError) {
        callback.onError(dto, error)
    }
}

package app.taxes.presenter

import accounting.sync.ApiError
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.entities.Dto

/**
 * Callback for handling tax scheme editing
 *
 * @property parent Parent presenter
 */
class TaxSchemeCallback(val parent: SimpleTaxSchemePresenter)
    : DocumentApiService.DtoResultListener {

    /**
     * {@inheritDoc}
     */
    override fun onSuccess(model: Dto) {
        // Only the attached view is notified; without one the result is dropped.
        parent.listener?.onDismissed()
    }

    /**
     * {@inheritDoc}
     */
    override fun onError(dto: Dto?, error: ApiError) {
        // Errors are dropped when no view is attached.
        parent.listener?.showError(error)
    }
}

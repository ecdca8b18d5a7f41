/*
 * Relays a save result to the listener of a TaxSchemePresenter: success clears it, and failure
 * passes the ApiError to showTaxAuthority.
 */
package app.taxes.presenter

import accounting.sync.ApiError
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.entities.Dto

/**
 * Callback for handling VAT editing
 *
 * @property parent Parent presenter
 */
class EditVatRegisteredCallback(val parent: TaxSchemePresenter)
    : DocumentApiService.DtoResultListener {

    /**
     * {@inheritDoc}
     */
    override fun onSuccess(model: Dto) {
        // Nothing happens when the presenter has no listener attached.
        parent.listener?.clear()
    }

    /**
     * {@inheritDoc}
     */
    override fun onError(dto: Dto?, error: ApiError) {
        parent.listener?.showTaxAuthority(error)
    }
}

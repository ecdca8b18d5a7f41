/*
 * Builds a BusinessProfileForm from the API service and binds its data to a Spanish tax profile
 * screen.
 */
package app.taxes.presenter

import app.profile.BusinessProfileForm
import businessprofile.TaxProfileSpainScreen
import businessprofile.TaxProfileSpainView
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.settings.entities.FinancialSettings

/**
 *
 * @property listener TaxProfileSpainView?
 * @property business Business?
 * @property financialSettings FinancialSettings?
 * @property state Form state and validation
 */
class TaxRegistrationPresenter {
    var listener: TaxProfileSpainView? = null
    var business: Business? = null
    var financialSettings: FinancialSettings? = null

    val state: BusinessProfileForm

    /**
     * financialSettings and business are copied from the form once, here, so attachView binds
     * these references rather than later reads of the form.
     */
    constructor(apiService: DocumentApiService) {
        state = BusinessProfileForm(apiService)
        financialSettings = state.financialSettings
        business = state.business
    }

    /**
     * Throws ClassCastException unless the view is a TaxProfileSpainScreen; save starts enabled
     * only when the form is valid.
     */
    fun attachView(view: TaxProfileSpainView) {
        listener = view
        (view as TaxProfileSpainScreen).bindSettings(financialSettings, business)
        view.setSaveEnabled(state.isValid())
    }
}

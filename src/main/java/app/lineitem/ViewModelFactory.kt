/*
 * Creates one of three view models, chosen when the factory is built. Each constructor fixes
 * viewModelType and stores its arguments in the untyped extra and extraSecond fields, and create
 * later switches on that type and casts them back. The requested modelClass is not consulted, so
 * the caller must use the factory only for the view model its constructor selects. Type 0 wraps
 * the line item resources factory and type 1 the main factory. The remaining branch builds the
 * product/service view model, passing whether the CarriageInput value is non-empty.
 */
package app.lineitem

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.TaxProfileListPresenter
import app.main.MainFactory
import app.product.create.RealmProductContextFactory
import app.subscription.SessionManager
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.screens.create.lineitem.CreateLineItemViewModel
import com.zenvonor.accounting.main.MainViewModel
import com.zenvonor.accounting.productservice.screens.model.CreateProductServiceViewModel
import com.zenvonor.accounting.settings.entities.TrialStatus
import app.carriage.CarriageInput
import io.realm.RealmConfiguration

class ViewModelFactory : ViewModelProvider.Factory {

    /**
     * 0 selects the line item screen and 1 the main screen; any other value takes the
     * product/service branch.
     */
    private val viewModelType
            : Int
    private val realm: RealmConfiguration
    private val apiService: DocumentApiService
    private val countryCode: Country.Code
    /**
     * Holds an AccountingEdition for types 0 and 2 and a SessionManager for type 1.
     */
    private val extra: Any
    /**
     * Holds a TaxProfileListPresenter for type 0, a CarriageInput for type 2 and null for type 1.
     */
    private val extraSecond: Any?

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (viewModelType) {
            // These casts match what the type-0 constructor stored; reading the fields under
            // another type's casts would throw ClassCastException.
            0 -> CreateLineItemViewModel(countryCode, LineItemResourcesFactoryImpl(realm , apiService , extra as AccountingEdition , countryCode , extraSecond as TaxProfileListPresenter)) as T
            // The main screen's factory builds its resources from the session and the edition.
            1 -> MainViewModel(countryCode, MainFactory(countryCode, extra as SessionManager, apiService, realm)) as T
            else -> CreateProductServiceViewModel(countryCode, (extraSecond as CarriageInput).value.length>0 , RealmProductContextFactory(realm , extra as AccountingEdition, countryCode , extraSecond , apiService)) as T
        }
    }

    constructor(
        realm: RealmConfiguration,
        apiService: DocumentApiService,
        countryCode: Country.Code,
        subscriptionType: AccountingEdition,
        extraSecond: TaxProfileListPresenter
    ) {
        viewModelType = 0
        this.realm = realm
        this.apiService = apiService
        this.countryCode = countryCode
        this.extra = subscriptionType
        this.extraSecond = extraSecond

    }

    constructor(realm: RealmConfiguration, countryCode: Country.Code, apiService: DocumentApiService, extra: SessionManager, extraSecond:TrialStatus) {
        viewModelType = 1
        this.realm = realm
        this.countryCode = countryCode
       this.apiService = apiService
        this.extra = extra
        // The main branch reads only extra, so nothing is kept here.
        this.extraSecond = null
    }

    /**
     * Builds the factory for the product/service view model.
     */
    constructor(
        realm: RealmConfiguration,
        countryCode: Country.Code,
        subscriptionType: AccountingEdition , extraSecond: CarriageInput,
        apiService: DocumentApiService
    ) {
        viewModelType = 2
        this.realm = realm
        this.countryCode = countryCode
        this.extra = subscriptionType
        this.extraSecond = extraSecond
        this.apiService = apiService
    }

}

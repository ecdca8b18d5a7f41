/*
 * Backs a product or service detail screen with Realm LiveData. The repositories share the view
 * model's realm, and products and services are query LiveData that start with an empty query.
 * setProductId or setServiceId supplies the id to look up. productData and serviceData are
 * mediators that merge the matching query with business settings through a loader action, and each
 * loader writes the combined result into its mediator.
 */
package com.zenvonor.accounting.productservice.screens.model

import androidx.lifecycle.MediatorLiveData
import app.items.ProductRepositoryImpl
import app.items.ServiceRepositoryImpl
import app.realm.livedata.RealmQueryLiveData
import app.realm.livedata.addMergeSources
import app.realm.livedata.asLiveObject
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.productservice.entities.RealmProduct
import com.zenvonor.accounting.productservice.entities.RealmService
import com.zenvonor.accounting.screens.viewmodels.RealmViewModel
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.RealmBusinessSettings
import io.realm.RealmConfiguration
import settings.realm.RealmBusinessSettingsRepository

class ProductServiceDetailViewModel(countryCode: Country.Code,
                                    config: RealmConfiguration,
                                    financialSettings: FinancialSettings) : RealmViewModel(config) {
    private val businessSettingsRepository = RealmBusinessSettingsRepository(realm)
    internal val productsRepository = ProductRepositoryImpl(realm)
    internal val servicesRepository = ServiceRepositoryImpl(realm)

    /**
     * Lazy, so the settings query and its LiveData are created only on first access; both
     * mediators share this one instance.
     */
    internal val businessSettings by lazy {
        businessSettingsRepository.findAllSettings().asLiveObject()
    }
    /**
     * Starts with an empty query that setProductId replaces; ProductByIdQuery reads
     * productsRepository through this view model.
     */
    internal val products by lazy { RealmQueryLiveData("", ProductByIdQuery(this)) }
    internal val services by lazy { RealmQueryLiveData("", ServiceByIdQuery(this)) }

    /**
     * addMergeSources registers services and businessSettings as sources, with
     * ProductServiceDetailLoader as the action; the loader is handed this mediator to set.
     */
    val serviceData by lazy {
        MediatorLiveData<ServiceData>().apply {
            addMergeSources(services, businessSettings, action =
                    ProductServiceDetailLoader(this@ProductServiceDetailViewModel, this,
                            financialSettings, countryCode))
        }
    }

    data class ServiceData(@JvmField val service: RealmService?, @JvmField val taxIncluded: Boolean,
                           @JvmField val rate: Double, @JvmField val salesLedgerAccountName: String)

    /**
     * Same pattern as serviceData, with ProductDataLoader over products and businessSettings.
     */
    val productData by lazy {
        MediatorLiveData<ProductData>().apply {
            addMergeSources(products, businessSettings, action =
                    ProductDataLoader(this@ProductServiceDetailViewModel, this,
                            financialSettings, countryCode))
        }
    }

    /**
     * ProductDataLoader builds this positionally: product, tax flag, price, then the sales and
     * purchase account names.
     */
    data class ProductData(@JvmField val product: RealmProduct?, @JvmField val taxIncluded: Boolean, @JvmField val price: Double,
                           @JvmField val salesLedgerAccountName: String, @JvmField val purchaseLedgerAccountName: String)

    /**
     * This is a getter, not a stored value, so every read builds a new RealmBusinessSettings with
     * empty strings and false.
     */
    internal val defaultBusinessSettings: RealmBusinessSettings
        get() = RealmBusinessSettings(siretNumber = "", managementCentreMember = false, rcsNumber = "",
                shareCapital = "", businessActivityType = "", legalFormType = "")

    /**
     * The id becomes the query string that ProductByIdQuery receives; the first call also creates
     * the lazy products LiveData.
     */
    fun setProductId(value: String) = products.setQuery(value)
    fun setServiceId(value: String) = services.setQuery(value)
}

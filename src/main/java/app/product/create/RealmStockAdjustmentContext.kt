/*
 * Backs a stock adjustment with a Realm: the product and financial settings are read from it once
 * at construction, close releases it and refresh refreshes it.
 */
package app.product.create

import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.screens.model.StockAdjustmentViewModel
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import app.items.ProductRepositoryImpl
import app.mapping.toAjaps
import app.core.ValueHolder
import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * Opens its own Realm from config unless one is passed in; close() closes it either way.
 */
class RealmStockAdjustmentContext(
        config: RealmConfiguration,
        override val api: DocumentApiService,
        countryCode: Country.Code,
        stockItemId: String,
        private val defaultSelectedReason: StockAdjustmentViewModel.StockAdjustmentReason,
        override val defaultStockMovementDetails: String,
        private val realm: Realm = Realm.getInstance(config)
) : StockAdjustmentContext {

    /**
     * Throws NullPointerException at construction if no product has stockItemId.
     */
    override val product: Product = ProductRepositoryImpl(
            realm = realm
    ).getById(stockItemId)!!.toAjaps()

    /**
     * Also throws at construction if no financial settings are stored.
     */
    override val financialSettings: RealmFinancialSettings = ValueHolder(realm).getFinancialSettings()!!

    override val defaultReason: StockAdjustmentViewModel.StockAdjustmentReason get() = defaultSelectedReason

    override fun close() {
        realm.close()
    }

    /**
     * Does not re-read product or financialSettings.
     */
    override fun refresh() {
        realm.refresh()
    }

}

/*
 * Declares what a stock adjustment reads: the product, financial settings, an API service and
 * defaults for reason and movement details; being Refreshable, it can be refreshed.
 */
package app.product.create

import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.screens.model.StockAdjustmentViewModel
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import server.Refreshable

interface StockAdjustmentContext : Refreshable {

    val product: Product

    val defaultStockMovementDetails: String

    val api: DocumentApiService

    val financialSettings: RealmFinancialSettings

    val defaultReason: StockAdjustmentViewModel.StockAdjustmentReason

}

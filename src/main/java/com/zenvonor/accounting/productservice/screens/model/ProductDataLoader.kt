/*
 * Builds the product detail screen's ProductData from the view model's products and
 * businessSettings LiveData and writes it into the result mediator. It is the action that
 * ProductServiceDetailViewModel registers with addMergeSources over those two sources. Missing
 * business settings fall back to a default object.
 */
package com.zenvonor.accounting.productservice.screens.model

import androidx.lifecycle.MediatorLiveData
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.productservice.entities.supportsPriceIncludesTax
import com.zenvonor.accounting.settings.entities.FinancialSettings

class ProductDataLoader(val viewModel: ProductServiceDetailViewModel,
                        val result: MediatorLiveData<ProductServiceDetailViewModel.ProductData>,
                        val settings: FinancialSettings,
                        val countryCode: Country.Code) : () -> Unit {
    override fun invoke() {
        val updProducts = viewModel.products.value
        val updBusinessSettingsResult = viewModel.businessSettings.value
        // Both values must be present; until each LiveData holds a value, result keeps whatever it
        // had before.
        if (updProducts != null && updBusinessSettingsResult != null) {
            // An empty settings result uses defaultBusinessSettings, which builds a fresh object
            // with empty fields on every read.
            val updBusinessSettings = if (updBusinessSettingsResult.isEmpty()) {
                viewModel.defaultBusinessSettings
            } else {
                updBusinessSettingsResult.first()
            }
            // Only the first matched product is used; with none, ProductData carries a null
            // product, tax flag false, price 0.0 and the settings' sales account name.
            val updProduct = updProducts.firstOrNull()

            val updProductSales = updBusinessSettings.productSales?.toDisplayString()
            var updProductSalesName = updProductSales
            var updProductPurchase = ""

            var updTaxFlag = false
            var updPrice = 0.0

            if (updProduct != null) {
                // The includes-tax flag comes from the product only when the business is tax
                // registered and the country supports it; otherwise it stays false.
                if (settings.taxRegistered && countryCode.supportsPriceIncludesTax()) {
                    updTaxFlag = updProduct.firstSalesPrice()?.includesTax ?: false
                }
                updPrice = updProduct.firstSalesPrice()?.price ?: 0.0
                updProductSalesName = updProduct.salesLedgerAccount?.toDisplayString() ?: updProductSales
                // The product's own account wins; otherwise a stock item falls back to
                // settings.stockPurchase and any other item to productPurchase, and then to an
                // empty string.
                updProductPurchase = updProduct.purchaseLedgerAccount?.toDisplayString() ?: if (updProduct.isStockItem) {
                    updBusinessSettings.stockPurchase?.toDisplayString() ?: ""
                } else {
                    updBusinessSettings.productPurchase?.toDisplayString() ?: ""
                }
            }

            // Still null when the settings have no productSales and the product has no sales
            // account.
            updProductSalesName = updProductSalesName ?: ""
            val serviceData = ProductServiceDetailViewModel.ProductData(updProduct, updTaxFlag, updPrice,
                    updProductSalesName, updProductPurchase)
            result.value = serviceData
        }
    }
}

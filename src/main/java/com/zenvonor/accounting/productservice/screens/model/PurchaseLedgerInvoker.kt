/*
 * Adapts a CalculatedSet call into a no-argument function returning sales tax rate picker values
 * for the captured state.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.product.create.CreateProductServiceState
import app.productform.CalculatedSet

class PurchaseLedgerInvoker(private val calculatedSet: CalculatedSet,
                            private val state: CreateProductServiceState) : () -> Any {
    override fun invoke(): Any = calculatedSet.salesTaxRatesPickerValues(state)
}

/*
 * Adapts a CalculatedSet call into a no-argument function returning the sales price label for the
 * captured state.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.product.create.CreateProductServiceState
import app.productform.CalculatedSet

class SalesLedgerInvoker(private val calculatedSet: CalculatedSet,
                         private val state: CreateProductServiceState) : () -> Any {
    override fun invoke(): Any = calculatedSet.salesPriceLabel(state)
}

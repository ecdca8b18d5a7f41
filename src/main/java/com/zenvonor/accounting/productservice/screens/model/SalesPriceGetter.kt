/*
 * Adapts a CalculatedSet call into a no-argument function returning the item code maximum length
 * for the captured state.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.product.create.CreateProductServiceState
import app.productform.CalculatedSet

class SalesPriceGetter(private val calculatedSet: CalculatedSet,
                       private val state: CreateProductServiceState) : () -> Any {
    override fun invoke(): Any = calculatedSet.itemCodeMaxLength(state)
}

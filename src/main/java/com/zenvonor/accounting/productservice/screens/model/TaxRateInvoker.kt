/*
 * Adapts a CalculatedSet call into a no-argument function returning itemTypePickerValuesResIds for
 * the captured context.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.product.create.ProductServiceContext
import app.productform.CalculatedSet

class TaxRateInvoker(private val calculatedSet: CalculatedSet,
                     private val context: ProductServiceContext) : () -> Any {
    override fun invoke(): Any = calculatedSet.itemTypePickerValuesResIds(context)
}

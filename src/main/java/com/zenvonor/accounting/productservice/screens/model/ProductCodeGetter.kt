/*
 * Returns the captured state's salesPrice each time it is invoked, typed as Any.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.product.create.CreateProductServiceState

class ProductCodeGetter(private val state: CreateProductServiceState) : () -> Any {
    override fun invoke(): Any = state.salesPrice
}

package com.zenvonor.accounting.productservice.screens.model

import app.product.create.CreateProductServiceState

/**
 * Returns the state's cost price each time it is invoked.
 */
class ProductDescriptionGetter(private val state: CreateProductServiceState) : () -> Any {
    override fun invoke(): Any = state.costPrice
}

package com.zenvonor.accounting.productservice.screens.model

import app.product.create.CreateProductServiceState

/**
 * Returns the state's description each time it is invoked.
 */
class ProductFieldGetter(private val state: CreateProductServiceState) : () -> Any {
    override fun invoke(): Any = state.description
}

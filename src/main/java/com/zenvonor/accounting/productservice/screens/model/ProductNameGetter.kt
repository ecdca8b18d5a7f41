package com.zenvonor.accounting.productservice.screens.model

import app.product.create.CreateProductServiceState

/**
 * Returns the state's notes each time it is invoked.
 */
class ProductNameGetter(private val state: CreateProductServiceState) : () -> Any {
    override fun invoke(): Any = state.notes
}

/*
 * Action that clears the save-without-taxes error: it returns a copy of the state with that flag
 * set to false and ignores the context argument.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext

class DismissSaveWithoutTaxesErrorAction : suspend (CreateProductServiceState, ProductServiceContext) -> CreateProductServiceState {
	override suspend operator fun invoke(
		state: CreateProductServiceState,
		context: ProductServiceContext
	): CreateProductServiceState = state.copy(saveWithoutTaxesError = false)
}

/*
 * Action that clears the tdeError by returning a copy of the state with tdeError set to null; the
 * context argument is unused.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext

class DismissTdeErrorAction : suspend (CreateProductServiceState, ProductServiceContext) -> CreateProductServiceState {
	override suspend operator fun invoke(
		state: CreateProductServiceState,
		context: ProductServiceContext
	): CreateProductServiceState = state.copy(tdeError = null)
}

/*
 * Exposes the item type nested in the held state's product service, returned as an untyped result.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.product.create.CreateProductServiceState

class ItemTypeProvider(
	private val state: CreateProductServiceState
) : kotlin.jvm.functions.Function0<kotlin.Any?> {
	override operator fun invoke(): kotlin.Any? = state.productService.itemType
}

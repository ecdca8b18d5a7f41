/*
 * Exposes the held state's track stock flag as an untyped zero-argument function result.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.product.create.CreateProductServiceState

class TrackStockProvider(
	private val state: CreateProductServiceState
) : kotlin.jvm.functions.Function0<kotlin.Any?> {
	override operator fun invoke(): kotlin.Any? = state.trackStock
}

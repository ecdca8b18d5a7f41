/*
 * Returns the name of the state's tax rate, or an empty string when no rate is set.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.product.create.CreateProductServiceState

class TaxRateNameProvider(
	private val state: CreateProductServiceState
) : kotlin.jvm.functions.Function0<kotlin.Any?> {
	override operator fun invoke(): kotlin.Any? = state.taxRate?.name ?: ""
}

/*
 * Returns the name of the state's second tax rate, or an empty string when no second rate is set.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.product.create.CreateProductServiceState

class SecondTaxRateNameProvider(
	private val state: CreateProductServiceState
) : kotlin.jvm.functions.Function0<kotlin.Any?> {
	override operator fun invoke(): kotlin.Any? = state.secondTaxRate?.name ?: ""
}

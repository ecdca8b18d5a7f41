/*
 * Supplies the show-purchase-defaults value on demand, computed by the calculated set from the
 * held state alone, without context.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.product.create.CreateProductServiceState
import app.productform.CalculatedSet

class ShowPurchaseDefaultsProvider(
	private val calculatedSet: CalculatedSet,
	private val state: CreateProductServiceState
) : kotlin.jvm.functions.Function0<kotlin.Any?> {
	override operator fun invoke(): kotlin.Any? = calculatedSet.showPurchaseDefaults(state)
}

package com.zenvonor.accounting.productservice.screens.model

import app.product.create.ProductServiceContext
import app.productform.CalculatedSet

/**
 * Passes the calculated set twice, as target and as receiver argument, and relies only on the
 * context.
 */
class ShowTaxIncludedProvider(
	private val calculatedSet: CalculatedSet,
	private val context: ProductServiceContext
) : kotlin.jvm.functions.Function0<kotlin.Any?> {
	// The property is a function with CalculatedSet as receiver.
	override operator fun invoke(): kotlin.Any? = calculatedSet.showTaxIncluded(calculatedSet, context)
}

/*
 * Supplies the show-sales-tax value on demand, computed by the calculated set from the context
 * alone, without reading any state.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.product.create.ProductServiceContext
import app.productform.CalculatedSet

class ShowSalesTaxProvider(
	private val calculatedSet: CalculatedSet,
	private val context: ProductServiceContext
) : kotlin.jvm.functions.Function0<kotlin.Any?> {
	override operator fun invoke(): kotlin.Any? = calculatedSet.showSalesTax(context)
}

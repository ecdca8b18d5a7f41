/*
 * Supplies the delete button footer on demand: each invocation passes the held state and context
 * to the calculated set and returns its result untyped.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext
import app.productform.CalculatedSet

class DeleteButtonFooterProvider(
	private val calculatedSet: CalculatedSet,
	private val state: CreateProductServiceState,
	private val context: ProductServiceContext
) : kotlin.jvm.functions.Function0<kotlin.Any?> {
	override operator fun invoke(): kotlin.Any? = calculatedSet.deleteButtonFooter(state, context)
}

/*
 * Supplies the delete button title on demand by asking the calculated set for it from the held
 * state alone, returned untyped.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.product.create.CreateProductServiceState
import app.productform.CalculatedSet

class DeleteButtonTitleProvider(
	private val calculatedSet: CalculatedSet,
	private val state: CreateProductServiceState
) : kotlin.jvm.functions.Function0<kotlin.Any?> {
	override operator fun invoke(): kotlin.Any? = calculatedSet.deleteButtonTitle(state)
}

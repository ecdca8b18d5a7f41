/*
 * Exposes the held state's save-without-taxes error flag, which DismissSaveWithoutTaxesErrorAction
 * resets to false.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.product.create.CreateProductServiceState

class SaveWithoutTaxesErrorProvider(
	private val state: CreateProductServiceState
) : kotlin.jvm.functions.Function0<kotlin.Any?> {
	override operator fun invoke(): kotlin.Any? = state.saveWithoutTaxesError
}

/*
 * Exposes the held state's tdeError as an untyped result; DismissTdeErrorAction resets it to null.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.product.create.CreateProductServiceState

class TdeErrorProvider(
	private val state: CreateProductServiceState
) : kotlin.jvm.functions.Function0<kotlin.Any?> {
	override operator fun invoke(): kotlin.Any? = state.tdeError
}

package com.zenvonor.accounting.productservice.screens.model

import app.product.create.ProductServiceContext

/**
 * Reads the existing-item flag from the context, not from the state.
 */
class IsOssProvider(
	private val context: ProductServiceContext
) : kotlin.jvm.functions.Function0<kotlin.Any?> {
	override operator fun invoke(): kotlin.Any? = context.isExistingItem
}

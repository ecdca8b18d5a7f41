package com.zenvonor.accounting.productservice.screens.model

import app.product.create.ProductServiceContext

/**
 * Always the negation of the context's existing-item flag, matching IsOssProvider.
 */
class IsNotOssProvider(
	private val context: ProductServiceContext
) : kotlin.jvm.functions.Function0<kotlin.Any?> {
	override operator fun invoke(): kotlin.Any? = !context.isExistingItem
}

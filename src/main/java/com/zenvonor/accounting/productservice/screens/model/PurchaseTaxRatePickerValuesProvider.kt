/*
 * Supplies purchase tax rate picker values on demand from the calculated set, using the held state
 * and context; the set is passed both as receiver and as first argument, so each call evaluates
 * against the same set.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext
import app.productform.CalculatedSet

class PurchaseTaxRatePickerValuesProvider(
	private val calculatedSet: CalculatedSet,
	private val state: CreateProductServiceState,
	private val context: ProductServiceContext
) : kotlin.jvm.functions.Function0<kotlin.Any?> {
	// The property is a function with CalculatedSet as receiver.
	override operator fun invoke(): kotlin.Any? = calculatedSet.purchaseTaxRatePickerValues(calculatedSet, state, context)
}

/*
 * Supplies the tax-included label from the calculated set; the call takes no state or context.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.productform.CalculatedSet

class TaxIncludedLabelProvider(
	private val calculatedSet: CalculatedSet
) : kotlin.jvm.functions.Function0<kotlin.Any?> {
	override operator fun invoke(): kotlin.Any? = calculatedSet.taxIncludedLabel()
}

/*
 * Adapts a CalculatedSet call into a no-argument function returning purchases ledger account
 * picker values, passing the set itself along with the captured context.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.product.create.ProductServiceContext
import app.productform.CalculatedSet

class RecurringBannerInvoker(private val calculatedSet: CalculatedSet,
                             private val context: ProductServiceContext) : () -> Any {
    override fun invoke(): Any = calculatedSet.purchasesLedgerAccountPickerValues(calculatedSet, context)
}

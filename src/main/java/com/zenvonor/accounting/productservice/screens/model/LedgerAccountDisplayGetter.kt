/*
 * Returns the captured state's sales ledger account display text, or an empty string when no
 * account is set.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.product.create.CreateProductServiceState

class LedgerAccountDisplayGetter(private val state: CreateProductServiceState) : () -> Any {
    override fun invoke(): Any = state.salesLedgerAccount?.displayText() ?: ""
}

/*
 * Returns the ledger account's display text, or an empty string when the state holds no ledger
 * account.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.product.create.CreateProductServiceState

class LedgerAccountDisplayTextProvider(
	private val state: CreateProductServiceState
) : kotlin.jvm.functions.Function0<kotlin.Any?> {
	override operator fun invoke(): kotlin.Any? = state.ledgerAccount?.displayText() ?: ""
}

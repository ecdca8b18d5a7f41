/*
 * Immutable form state for voiding an invoice, with empty defaults.
 */
package app.voidinvoice

import accounting.sync.ApiError

data class VoidInvoiceState(
    val reason: String = "",
    val saved: Boolean = false,
    val error: ApiError? = null,
    val showErrors: Boolean = false
)

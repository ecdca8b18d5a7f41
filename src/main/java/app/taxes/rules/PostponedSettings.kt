package app.taxes.rules

/**
 * Whether the business accounts for import VAT later (postponed accounting) on invoices, credit
 * notes and payments; none by default.
 */
data class PostponedSettings(
    val postponedInvoices: Boolean = false,
    val postponedCredits: Boolean = false,
    val postponedPayments: Boolean = false
)

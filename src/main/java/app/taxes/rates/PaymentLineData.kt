package app.taxes.rates

import java.io.Serializable
import java.util.UUID

/**
 * Serializable so a line can be passed between screens.
 */
data class PaymentLineData(
    // "fakefake" replaces the first segment of a random UUID
    val id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    val lineItemIndex: Int = -1,
    val details: String = "",
    val amount: Double = 0.0,
    val taxRateId: String,
    val ledgerAccountId: String
) : Serializable

/*
 * Immutable snapshot of the payment-line form: entered details and amount, chosen tax rate and
 * ledger account, the built result, error flags, the tax rates to offer, and whether the line was
 * saved.
 */
package app.taxes.rates

import accounting.sync.ApiError
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount

data class PaymentLineState(
    val details: String,
    val amount: Double,

    val taxRate: RealmTaxRate? = null,
    val ledgerAccount: RealmLedgerAccount?,
    val result: PaymentLineData? = null,
    val tdeError: ApiError? = null,
    val saveWithoutTaxesError: Boolean = false,
    val showErrors: Boolean = false,

    val taxes: List<RealmTaxRate> = emptyList(),
    val saved: Boolean = false
)

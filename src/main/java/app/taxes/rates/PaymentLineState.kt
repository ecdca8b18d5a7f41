package app.taxes.rates

import accounting.sync.ApiError
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount

data class PaymentLineState(
    val details: String,
    val amount: Double,

    val taxRate: RealmTaxRate?,
    val ledgerAccount: RealmLedgerAccount,
    val result: PaymentLineData?,
    val tdeError: ApiError?,
    val saveWithoutTaxesError: Boolean,
    val showErrors: Boolean,

    val taxes: List<RealmTaxRate>
)

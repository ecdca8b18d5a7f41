/*
 * Represents one editable line of a payment as a mutable Dto holding a tax rate, ledger account
 * and total, tax and net amounts. It can swap its tax rate for the one valid on a date and
 * converts itself into PaymentLineData.
 */
package com.zenvonor.accounting.transactions.payment.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import java.util.Date
import java.util.UUID
import app.taxes.rates.PaymentLineData

/**
 * New lines get an id made of "fakefake" plus the random UUID string from index 8 on.
 */
data class PaymentLine(
        override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
        override var sync: SyncStatus = SyncStatus.getDefault(),
        var displayAs: String = "",
        var details: String = "",
        var ledgerAccount: LedgerAccount? = null,
        var taxRate: TaxRate? = null,
        var totalAmount: Double = 0.0,
        var taxAmount: Double = 0.0,
        var netAmount: Double = 0.0
) : Dto {
    override fun isPersistedOnServer() = super.isPersistedOnServer()

    fun lookupPercentageByDate(date: Date): PaymentLine {
        // Mutates this line and returns it for chaining; a null taxRate stays null.
        taxRate = taxRate?.lookupPercentageByDate(date)
        return this
    }

    override fun toDisplayString(): String = displayAs

    fun toPaymentLineData(): PaymentLineData {
        // Sends totalAmount only, and a missing tax rate or ledger account becomes an empty id
        // string.
        return PaymentLineData(details = details, amount = totalAmount, taxRateId = taxRate?.id.orEmpty(), ledgerAccountId = ledgerAccount?.id.orEmpty())
    }
}

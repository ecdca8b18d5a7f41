/*
 * Stores one payment line as a Realm object keyed by id, with its text, amounts and optional links
 * to a ledger account and tax rate, and maps it into a PaymentLineData. Only totalAmount reaches
 * that mapping; taxAmount, netAmount, displayAs and sync stay on the stored object.
 */
package com.zenvonor.accounting.transactions.payment.entities

import app.taxes.rates.PaymentLineData
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The sync field here stores statusCode rather than the ordinal, so its values are not
 * interchangeable with RealmTalreLia.sync.
 */
open class RealmPaymentLine(

        @PrimaryKey

        open var id: String = "",
        open var sync: Int = SyncStatus.getDefault().statusCode,
        open var displayAs: String = "",
        open var details: String = "",
        open var ledgerAccount: RealmLedgerAccount? = null,
        open var taxRate: RealmTaxRate? = null,
        open var totalAmount: Double = 0.0,
        open var taxAmount: Double = 0.0,
        open var netAmount: Double = 0.0

) : RealmObject() {

    /**
     * The caller supplies the line's position because the object keeps no index of its own; a
     * missing ledger account or tax rate yields an empty-string id rather than null, so a line
     * with no tax rate gets taxRateId "".
     */
    fun toPaymentLineData(index: Int): PaymentLineData {
        return PaymentLineData(
            id = id,
            lineItemIndex = index,
            details = details,
            amount = totalAmount,
            taxRateId = taxRate?.id.orEmpty(),
            ledgerAccountId = ledgerAccount?.id.orEmpty()
        )
    }
}

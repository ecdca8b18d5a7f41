/*
 * Represents a payment that implements Payment, with its amount in its own currency and in base
 * currency, the exchange rate and currency charge, plus its account, contact and the artefacts it
 * is allocated to. A new instance gets a generated local id, the default sync status and creation
 * and update timestamps taken from now.
 */
package com.zenvonor.accounting.transactions.payment.entities

import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.synchronization.entities.toTimestamp
import com.zenvonor.accounting.transactions.entities.AllocatedArtefact
import com.zenvonor.accounting.transactions.entities.PaymentMethod
import org.threeten.bp.LocalDateTime
import java.text.SimpleDateFormat
import java.util.UUID

data class TalreLia(
        // Not yet persisted payments get a local placeholder id
        override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
        override var sync: SyncStatus = SyncStatus.getDefault(),
        override val createdAt: String = LocalDateTime.now().toTimestamp(),
        override val updatedAt: String = LocalDateTime.now().toTimestamp(),

        override val transactionType: TalreLiaTypeId,
        override val reference: String = "",
        override val amount: Double,
        override val baseCurrencyAmount: Double,
        override val exchangeRate: Double,
        override val currencyCharge: Double,
        override val currencyCode: kotlin.String,
        override val date: kotlin.String,
        override var account: Account?,
        override var allocatedArtefacts: List<AllocatedArtefact> = listOf(),
        override val contact: Contact?,
        var paymentOnAccount: PaymentOnAccount?,
        var paymentMethod: PaymentMethod?) : Payment {

    companion object {
        @JvmField
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd")
    }

    /**
     * reference defaults to an empty string, so the display text can be empty.
     */
    override fun toDisplayString(): String {
        return reference
    }

}

/*
 * Holds one accounting transaction as a Dto, with its amounts, accounts, contact, payment lines
 * and sync state, and builds its display text from the payment lines.
 */
package com.zenvonor.accounting.transactions.entities

import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.contacts.entities.AddressRegion
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.entities.Amount
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.transactions.payment.entities.PaymentLine
import java.util.UUID

/**
 * As a data class, equals, hashCode, toString and copy use only these constructor properties.
 */
data class Transaction(
    // Local placeholder id until the server assigns a real one
    override var id: String = "fakefake${UUID.randomUUID().toString().substring(8)}",

    override var sync: SyncStatus = SyncStatus.getDefault(),

    var totalAmount: Amount,
    var netAmount: Amount,
    var taxAmount: Amount,
    val reference: String,
    val date: String,
    var accountSource: Account? = null,
    var accountDest: Account? = null,
    val type: Int,
    var contact: Contact? = null,
    val readonly: Boolean = false,
    var transactionId: String?,
    var transactionTypeId: TransactionTypeId? = null,
    var paymentLines: List<PaymentLine>? = null,
    var paymentMethod: PaymentMethod? = null,
    val taxAddressRegion: AddressRegion? = null
    ) : Dto {

    /**
     * Declared in the body, so it is left out of equality and copy; it starts empty.
     */
    var timestamp :String = ""

    override fun toDisplayString() = title

    /**
     * Maps payment lines to their details, drops empty ones, removes duplicates in first-seen
     * order and joins with ", ". For example, "Rent", "", "Rent", "Fee" gives "Rent, Fee", and
     * null lines give "".
     */
    val title
        get() = paymentLines?.map { it.details }?.filter { it.isNotEmpty() }?.toSet()?.joinToString{ it } ?: ""

    /**
     * Delegates to the Dto default implementation.
     */
    override fun isPersistedOnServer(): Boolean = super.isPersistedOnServer()
}

/*
 * Serializable description of the transaction a payment line belongs to; the context uses its type
 * for ledger filtering and tax options, and its contactId for the contact lookup.
 */
package app.taxes.rates

import app.contacts.address.AddressPair
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.entities.TransactionTypeId
import java.io.Serializable
import java.util.Date

data class TransactionData(
    val transactionType: TransactionTypeEnum,
    val transactionTypeId: TransactionTypeId?,
    val date: Date,
    val contactId: String?,
    val addresses: AddressPair?,
    val defaultLedgerAccountId: String?,
    val defaultTaxRateId: String?,
    val taxAddressRegionId: String?
) : Serializable

/*
 * Builds a status-style list row from a transaction, using the edition to turn the transaction's
 * type into the title. A positive total is negated for expenses. The secondary text is the first
 * non-empty value among the reference, the payment-line display list and the payment lines' ledger
 * accounts.
 */
package app.listing

import app.analytics.DateFormatter
import android.content.res.Resources
import app.listitem.ListItemAmountField
import app.listitem.ListItemField
import app.listitem.ListItemFactory
import app.listitem.ListItemStatusField
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.entities.getObjectTypeLabel
import com.zenvonor.accounting.transactions.entities.toDisplayList
import com.zenvonor.accounting.transactions.entities.toLedgerAccountDisplayList

class TransactionRowMapper(private val resources: Resources, private val countryCode: Country.Code, extra: String, private val service: AccountingEdition) : ListItemFactory<Transaction> {
    override fun create(document: Transaction): ListItemField {
        val rowItem = ListItemStatusField()
        val transactionType = TransactionTypeEnum.fromTransaction(document)
        val rowTotalAmount = document.totalAmount.value
        val finalAmount = if (transactionType == TransactionTypeEnum.EXPENSE && rowTotalAmount > 0.0) {
            -rowTotalAmount
        } else {
            rowTotalAmount
        }
        rowItem.apply {
            isHighlighted = document.sync.needsSync()
            title = document.getObjectTypeLabel(resources, service)
            amountField = ListItemAmountField(finalAmount, document.totalAmount.currencyCode, countryCode)
            // Each ifEmpty runs only when the value before it is empty. An empty reference whose
            // payment lines also give an empty display list falls through to the ledger-account
            // list. Null payment lines give empty text at each step.
            lastLineLightText = document.reference.ifEmpty {
                document.paymentLines?.toDisplayList() ?: ""
            }.ifEmpty {
                document.paymentLines?.toLedgerAccountDisplayList() ?: ""
            }
            lastLineDate = DateFormatter.formatDate(document.date, resources)
        }
        return rowItem
    }
}

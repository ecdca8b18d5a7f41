/*
 * Extension functions on `Transaction` that build the API JSON request, turn types into display
 * titles, labels and themes, and merge transactions with payments into one dated list. `toJson`
 * picks the root key, amount field name and transaction type id from the integer `type` through
 * three private helpers. Each helper accepts only 0 to 3 and throws `InvalidParameterException`
 * for anything else. The title and label functions use the enum's own string when
 * `SubscriptionTypeUtils.isStartType` is true and the accounting strings otherwise.
 * `createFinancials` only collects items, so callers must run `sortFinancials` afterwards to get
 * them in date order.
 */
package com.zenvonor.accounting.transactions.entities

import app.analytics.DateFormatter

import android.content.Context
import android.content.res.Resources
import android.text.format.DateFormat
import app.subscription.SubscriptionTypeUtils
import app.transactions.list.ListItem
import com.zenvonor.accounting.R
import com.zenvonor.accounting.account.entities.isStripeAccount
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.contacts.entities.addCountryCodePrefix
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.entities.emptyAmount
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum.*
import com.zenvonor.accounting.transactions.payment.entities.Payment
import com.zenvonor.accounting.transactions.payment.entities.PaymentLine
import com.zenvonor.accounting.transactions.payment.entities.allocatedDocumentNames
import org.threeten.bp.LocalDate
import json.JsonArray
import json.JsonBody
import java.security.InvalidParameterException
import java.util.Date

private fun Transaction.getJsonRootName() : String {
    return when (type) {
        2 -> "bank_transfer"
        3 -> "bank_deposit"
        1 -> "other_payment"
        0 -> "other_payment"
        else -> throw InvalidParameterException("Invalid transaction type $type")
    }
}

private fun Transaction.getAmountFieldName() : String {
    return when (type) {
        2 -> "amount"
        3 -> "cash_amount"
        1 -> "total_amount"
        0 -> "total_amount"
        else -> throw InvalidParameterException("Invalid transaction type $type")
    }
}

private fun Transaction.apiTransactionTypeId() : String {
    return transactionTypeId(type).name
}

fun Transaction.toJson(countryCode: Country.Code?, address: Address?): JsonBody {
    val rootJson = JsonBody()
    val body = JsonBody()

    val paymentLinesJsonArray = JsonArray()

    // Without a contact the key is still written, with an empty string, so `contact_id` is always
    // present in the body.
    if (contact != null && contact != null) {
        body.put("contact_id", contact?.id)
    } else {
        body.put("contact_id", "")
    }
    body.put("date", date)
    body.put("description", title)
    body.put("reference", reference)

    // Lines are serialised for every type, but only types 0 and 1 attach the array below. A null
    // `paymentLines` gives an empty array.
    paymentLines?.forEach { line ->
        val paymentLineJson = JsonBody()
        paymentLineJson.put("ledger_account_id", line.ledgerAccount?.id)
        paymentLineJson.put("details", line.details)
        paymentLineJson.put("tax_rate_id", line.taxRate?.id)
        paymentLineJson.putNumber("total_amount", line.totalAmount)
        paymentLinesJsonArray.items.add(paymentLineJson)
    }

    // Type 0 posts against the destination account and every other type against the source. For
    // example, type 1 sends `accountSource.id` as `bank_account_id`.
    val accountCredit = if (type == 0) accountDest else accountSource

    // Types 0 and 1 describe one bank account with payment lines. Types 2 and 3 describe a move
    // between two accounts and carry no lines or type id.
    when (type) {
        1, 0 -> {
            body.put("bank_account_id", accountCredit?.id)
            body.put("transaction_type_id", apiTransactionTypeId())
            body.values.put("payment_lines", paymentLinesJsonArray)
        }
        3, 2 -> {
            body.put("from_bank_account_id", accountSource?.id)
            body.put("to_bank_account_id", accountDest?.id)
        }
        else -> throw InvalidParameterException("Invalid transaction type $type")
    }

    // The key depends on the type, so type 3 writes `cash_amount` while types 0 and 1 write
    // `total_amount`.
    body.putNumber(getAmountFieldName(), totalAmount.value)

    // The region is sent only for Canada. Types 0 and 1 take it from `taxAddressRegion` and the
    // others from the passed address, with an empty string when both are missing.
    if (countryCode != null && countryCode == Country.Code.CA) {
        val region = when (type) {
            1, 0 -> taxAddressRegion?.id
            else -> address?.region
        } ?: ""
        body.put("tax_address_region_id", region.addCountryCodePrefix(countryCode.name))
    }

    paymentMethod?.let { method -> body.put("payment_method_id", method.id) }

    // The finished body is nested under one root key, so type 2 yields `{"bank_transfer": {...}}`.
    rootJson.values.put(getJsonRootName(), body)
    return rootJson
}

// 0 other receipt, 1 other payment, 2 bank transfer, 3 deposit
private fun transactionTypeId(type: Int) : TransactionTypeId {
    return when (type) {
        2 -> TransactionTypeId.BANK_TRANSFER
        3 -> TransactionTypeId.DEPOSIT
        1 -> TransactionTypeId.OTHER_PAYMENT
        0 -> TransactionTypeId.OTHER_RECEIPT
        else -> throw InvalidParameterException("Invalid transaction type $type")
    }

}

/**
 * A null receiver or a null `payments` adds nothing. Transactions come first, then payments, with
 * no sorting here.
 */
fun List<Transaction>?.createFinancials(payments: List<Payment>?, baseCurrency: String) : List<ListItem> {
    val finance = mutableListOf<ListItem>()
    this?.forEach { item ->
        finance.add(ListItem.TransactionItem(item))
    }
    payments?.forEach { item ->
        finance.add(ListItem.PaymentItem(item, item.allocatedDocumentNames(), baseCurrency))
    }
    return finance
}

fun List<ListItem>.sortFinancials(maxResults: Int = 0) : List<ListItem> {
    // Swapping the arguments sorts in descending order of `formatDateTime`. `sortedWith` is
    // stable, so items with equal values keep their relative order.
    val newList = sortedWith { item1, item2 -> compareValues(item2.formatDateTime(), item1.formatDateTime()) }
    // A value of 0 means no limit, and 5 keeps the first five items. A negative value makes `take`
    // throw `IllegalArgumentException`.
    return if (maxResults != 0) newList.take(maxResults) else newList
}

fun String.convertToDate() : LocalDate {
    return when {
        // An empty string stands for today. An empty `date`, such as the one `emptyTransaction`
        // sets, therefore resolves to the current date.
        this.isEmpty() -> LocalDate.now()
        else -> DateFormatter.parseDate(this)
    }
}

/**
 * Returns the reference when it is set and otherwise a generic type label. Any type other than
 * `INCOME`, including an unresolved one, gets the expense wording.
 */
private fun Transaction?.getIncomeExpenseDefaultTitle(context: Context, subscriptionType: AccountingEdition) : String? {
    return when (this) {
        null -> null
        else ->
            when {
                this.reference.isNotEmpty() -> this.reference
                else -> {
                    context.getString(
                        when (TransactionTypeEnum.fromTransaction(this)) {
                            TransactionTypeEnum.INCOME ->
                                when {
                                    SubscriptionTypeUtils.isStartType(subscriptionType) -> {
                                        TransactionTypeEnum.INCOME.nameResId
                                    }
                                    else -> {
                                        R.string.transaction_type_income_accounting
                                    }
                                }
                            else ->
                                when {
                                    SubscriptionTypeUtils.isStartType(subscriptionType) ->
                                        TransactionTypeEnum.EXPENSE.nameResId
                                    else -> R.string.transaction_type_expense_accounting
                                }
                        }
                    )
                }
            }
    }
}

/**
 * Order of preference: the transaction's own title, then for income or expense the reference or
 * type label. For other types it uses the Stripe transfer string when either account is a Stripe
 * account, and the bank transfer string otherwise. Returns null for a null transaction or an
 * unresolved type.
 */
fun Transaction?.getTransactionTitle(context: Context, subscriptionType: AccountingEdition): String? {
    return when {
        this == null -> null
        this.title.isNotEmpty() -> this.title
        else -> {
            val transType = TransactionTypeEnum.fromTransaction(this)
            when (transType) {
                TransactionTypeEnum.EXPENSE,
                TransactionTypeEnum.INCOME ->
                    this.getIncomeExpenseDefaultTitle(context, subscriptionType)
                null -> null
                else -> {
                    context.getString(
                        when {
                            usesStripe() -> {
                                R.string.stripe_transfer
                            }
                            else -> TransactionTypeEnum.BANK_TRANSFER.nameResId
                        }
                    )
                }
            }
        }
    }
}

fun Transaction.getObjectTypeLabel(resources: Resources, subscriptionType: AccountingEdition) : String {
    // `!!` throws `NullPointerException` when `fromTransaction` cannot map this transaction.
    val enumType = TransactionTypeEnum.fromTransaction(this)!!
    return when (enumType) {
        TransactionTypeEnum.INCOME -> return resources.getString(
            when {
                SubscriptionTypeUtils.isStartType(subscriptionType) -> {
                    TransactionTypeEnum.INCOME.nameResId
                }
                else -> R.string.transaction_type_income_accounting
            }
        )
        TransactionTypeEnum.EXPENSE -> return resources.getString(
            when {
                SubscriptionTypeUtils.isStartType(subscriptionType) -> {
                    TransactionTypeEnum.EXPENSE.nameResId
                }
                else -> R.string.transaction_type_expense_accounting
            }
        )
        else -> return resources.getString(enumType.nameResId)
    }
}

fun Transaction.isTransfer(): Boolean {
    // Compares the stored integer with enum ordinals, so this is right only while the enum's
    // declaration order matches the stored type codes.
    return type == BANK_DEPOSIT.ordinal || type == BANK_TRANSFER.ordinal
}

fun Transaction.isIncome(): Boolean {
    return type == INCOME.ordinal
}

fun Transaction.isExpense(): Boolean {
    return type == EXPENSE.ordinal
}

/**
 * Only types 0 to 3 can be built, because `transactionTypeId` throws for any other value. The
 * empty `date` later reads as today through `convertToDate`.
 */
fun emptyTransaction(type: Int, currencyCode: String) : Transaction {
    return Transaction(
        totalAmount = emptyAmount(currencyCode),
        netAmount = emptyAmount(currencyCode),
        taxAmount = emptyAmount(currencyCode),
        date = "",
        reference = "",
        transactionId = null,
        type = type,
        paymentMethod = null,
        transactionTypeId = transactionTypeId(type)
    )
}

fun copy(transaction: Transaction) : Transaction {
    return transaction.copy()
}

fun Transaction.usesStripe() : Boolean {
    return (accountSource?.isStripeAccount() ?: false) || (accountDest?.isStripeAccount() ?: false)
}

fun List<Transaction>.counts() : BasicCounts {
    val counts = BasicCounts()
    // Each element adds one to the count for its raw integer type.
    this.forEach { counts.incrementType(it.type) }
    return counts
}

fun today() : String {
    // Uses the device's current date, formatted as `yyyy-MM-dd`.
    return DateFormat.format("yyyy-MM-dd", Date()).toString()
}

fun List<PaymentLine>.toLedgerAccountDisplayList(): String {
    // Lines with no ledger account, or an empty display string, are dropped. The rest are joined
    // with ", ".
    return map { it.ledgerAccount?.toDisplayString() ?: "" }
        .filter { it.isNotEmpty() }
        .joinToString()
}

fun List<PaymentLine>.toDisplayList(): String {
    return map { line ->
        line.displayAs
    }.filter { it.isNotEmpty() }.joinToString()
}

/*
 * Maps a money transaction type to the accent colour and the title string that the create, edit
 * and view screens show. Both functions throw for types outside the supported set, so callers must
 * pass only income, expense, transfer, deposit, allocation or payment-on-account types.
 */
package app.money

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import accounting.transactions.create.ScreenMode
import accounting.transactions.create.ScreenMode.CREATE
import accounting.transactions.create.ScreenMode.EDIT
import accounting.transactions.create.ScreenMode.VIEW
import app.subscription.SubscriptionTypeUtils
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum.BANK_DEPOSIT
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum.BANK_TRANSFER
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum.CUSTOMER_ALLOCATION
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum.EXPENSE
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum.INCOME
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum.PAYMENT_ON_ACCOUNT
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum.VENDOR_ALLOCATION
import com.zenvonor.accounting.transactions.entities.TransactionTypeId
import com.zenvonor.accounting.transactions.entities.TransactionTypeId.OTHER_PAYMENT_REFUND
import com.zenvonor.accounting.transactions.entities.TransactionTypeId.OTHER_RECEIPT_REFUND

/**
 * Transfers, deposits, allocations and payments on account share one accent; income and expense
 * each have their own.
 */
@ColorRes
fun TransactionTypeEnum.accentColorFor() : Int {
    return when(this) {
        BANK_TRANSFER, BANK_DEPOSIT, VENDOR_ALLOCATION,
        CUSTOMER_ALLOCATION,
        PAYMENT_ON_ACCOUNT -> R.color.transfers_accent
        INCOME -> R.color.money_in_accent
        EXPENSE -> R.color.money_out_accent
        else -> throw IllegalStateException("$this not valid for create/view money screen")
    }
}

/**
 * Refund type ids win over the enum, so a refund is titled as a refund whatever its enum.
 * Otherwise income and expense titles depend on the mode and the edition flag, transfer and
 * deposit titles on the mode only, and the allocation and on-account titles on neither.
 */
@StringRes
fun titleResFor(
    transactionTypeEnum: TransactionTypeEnum,
    id: TransactionTypeId?,
    mode: ScreenMode,
    subscriptionType: AccountingEdition
): Int {
    if (id == OTHER_RECEIPT_REFUND) return R.string.title_other_receipt_refund
    if (id == OTHER_PAYMENT_REFUND) return R.string.title_other_payment_refund
    // True when the edition is not a start type. For example, INCOME in EDIT mode with this true
    // gives title_edit_other_receipt, and with it false gives title_edit_money_in.
    val isSageStarter = !SubscriptionTypeUtils.isStartType(subscriptionType)
    return when (transactionTypeEnum) {
       INCOME -> when (mode) {
           CREATE -> if (isSageStarter) R.string.title_create_other_receipt else R.string.title_create_money_in
           EDIT   -> if (isSageStarter) R.string.title_edit_other_receipt else R.string.title_edit_money_in
           VIEW   -> if (isSageStarter) R.string.title_other_receipt else R.string.title_money_in
       }
       EXPENSE -> when (mode) {
           CREATE -> if (isSageStarter) R.string.title_create_other_payment else R.string.title_create_money_out
           EDIT   -> if (isSageStarter) R.string.title_edit_other_payment else R.string.title_edit_money_out
           VIEW   -> if (isSageStarter) R.string.title_other_payment else R.string.title_money_out
       }
       // Deposits share the transfer titles.
       BANK_TRANSFER, BANK_DEPOSIT -> when (mode) {
           CREATE -> R.string.title_create_transfer
           EDIT   -> R.string.title_edit_transfer
           VIEW   -> R.string.title_transfer
       }
       VENDOR_ALLOCATION -> R.string.transaction_type_vendor_allocation
       CUSTOMER_ALLOCATION -> R.string.transaction_type_customer_allocation
       PAYMENT_ON_ACCOUNT -> R.string.on_account
       else -> throw IllegalAccessException("$transactionTypeEnum is not a valid create money type")
    }
}

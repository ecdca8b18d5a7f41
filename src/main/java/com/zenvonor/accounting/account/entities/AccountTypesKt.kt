/*
 * Maps an account type to its drawable icon, with Cash and PettyCash sharing one.
 */
@file:JvmName("AccountTypesKt")

package com.zenvonor.accounting.account.entities

import androidx.annotation.DrawableRes
import com.zenvonor.accounting.R
import com.zenvonor.accounting.account.entities.AccountType.Type

@DrawableRes
fun AccountType.getIcon(): Int {
    // valueOf throws IllegalArgumentException when the id is not exactly a Type name, such as a
    // locally generated id.
    return when (Type.valueOf(id)) {
        Type.Current -> R.drawable.ic_account_current
        Type.Savings -> R.drawable.ic_account_savings
        Type.CreditCard -> R.drawable.ic_account_credit_card
        Type.PettyCash, Type.Cash -> R.drawable.ic_cash
        Type.Loan -> R.drawable.ic_account_loan
        Type.Stripe -> R.drawable.ic_account_stripe
        Type.Other -> R.drawable.ic_account_other
    }
}

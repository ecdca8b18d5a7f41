/*
 * Compare an account type's id with Type enum names, case-sensitively, so an id like CURRENT
 * matches no check. Both Cash and PettyCash count as cash.
 */
@file:JvmName("AccountTypeKt")

package com.zenvonor.accounting.account.entities

fun AccountType.isCashAccount(): Boolean {
    return id == AccountType.Type.Cash.name || id == AccountType.Type.PettyCash.name
}

fun AccountType.isCurrentAccount(): Boolean {
    return id == AccountType.Type.Current.name
}

fun AccountType.isLoanAccount(): Boolean {
    return id == AccountType.Type.Loan.name
}

fun AccountType.isSavingsAccount(): Boolean {
    return id == AccountType.Type.Savings.name
}

fun AccountType.isStripeAccount(): Boolean {
    return id == AccountType.Type.Stripe.name
}

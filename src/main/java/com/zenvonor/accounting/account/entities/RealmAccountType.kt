/*
 * Stores an account type as a Realm object whose id is compared against AccountType.Type names to
 * classify the account.
 */
package com.zenvonor.accounting.account.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class RealmAccountType(
  @PrimaryKey
  open var id: String = "",
  open var sync: Int = SyncStatus.getDefault().ordinal,
  open var creationDate: Date = Date(),
  open var updateDate: Date = Date(),
  open var displayAs: String = ""
) : RealmObject() {

  fun isCashAccount(): Boolean {
    // Unlike the other checks, this match is case-sensitive and accepts either the Cash or
    // PettyCash name, while the rest ignore case, so "current" still counts as Current.
    return id in listOf(AccountType.Type.Cash.name, AccountType.Type.PettyCash.name)
  }

  fun isCurrentAccount(): Boolean {
    return id.equals(AccountType.Type.Current.name, true)
  }

  fun isLoanAccount(): Boolean {
    return id.equals(AccountType.Type.Loan.name, true)
  }

  fun isSavingsAccount(): Boolean {
    return id.equals(AccountType.Type.Savings.name, true)
  }

  fun isStripeAccount(): Boolean {
    return id.equals(AccountType.Type.Stripe.name, true)
  }
}

/*
 * Stores an account as a Realm object keyed by id, with its sync status kept as the enum ordinal.
 * The account-kind checks delegate to the linked RealmAccountType and answer false when no type is
 * linked. The deletion and default-account checks combine the stored deletable flag with the
 * invoice settings' default payment account.
 */
package com.zenvonor.accounting.account.entities

import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.settings.entities.RealmInvoiceSettings
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.transactions.entities.RealmPaymentMethod

import io.realm.RealmObject

import java.util.Date
import io.realm.annotations.PrimaryKey

open class RealmAccount(
  @PrimaryKey
  open var id: String = "",
  open var sync: Int = SyncStatus.getDefault().ordinal,
  open var creationDate: Date = Date(),
  open var updateDate: Date = Date(),
  open var nominalCode: Int = 0,
  open var displayName: String? = null,
  open var number: String? = null,
  open var accountType: RealmAccountType? = null,
  open var balance: String? = null,
  open var currency: String = "",
  open var editable: Boolean = true,
  open var deletable: Boolean = true,
  open var iban: String? = null,
  open var bic: String? = null,
  open var balanceValue: Double = 0.0,
  open var paymentMethod: RealmPaymentMethod? = null,
  open var active: Boolean = true
) : RealmObject() {

  /**
   * Only current, savings or loan accounts qualify, so cash accounts, Stripe accounts and accounts
   * without a type are excluded.
   */
  fun canBeDefaultAccount(): Boolean {
    return isCurrentAccount() || isSavingsAccount() || isLoanAccount()
  }

  fun isCashAccount(): Boolean {
    return accountType?.isCashAccount() ?: false
  }

  fun isCurrentAccount(): Boolean {
    return accountType?.isCurrentAccount() ?: false
  }

  fun isDefaultAccount(invoiceSettings: RealmInvoiceSettings?): Boolean {
    // Null settings yield false instead of comparing the id against a missing default.
    return invoiceSettings?.let {
      id == invoiceSettings.defaultPaymentAccount
    } ?: false
  }

  // In Germany the default payment account cannot be deleted
  fun isDeletable(countryCode: Country.Code, invoiceSettings: RealmInvoiceSettings?): Boolean {
    // The stored flag is checked first, so the country rule can only narrow deletion further: for
    // DE, a deletable account that is the default payment account returns false.
    if (!deletable) return false
    return when (countryCode) {
      Country.Code.DE -> !isDefaultAccount(invoiceSettings)
      else -> deletable
    }
  }

  fun isLoanAccount(): Boolean {
    return accountType?.isLoanAccount() ?: false
  }

  fun isSavingsAccount(): Boolean {
    return accountType?.isSavingsAccount() ?: false
  }

  fun isStripeAccount(): Boolean {
    return accountType?.isStripeAccount() ?: false
  }
}

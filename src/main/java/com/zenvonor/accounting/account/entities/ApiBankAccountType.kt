/*
 * Maps API bank account type ids to the app's AccountType.Type values, with each enum entry
 * pairing an API id string with its app type.
 */
package com.zenvonor.accounting.account.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import json.ApiKey

class ApiBankAccountType(@ApiKey("id") val id: String, @ApiKey("displayed_as") val displayAs: String) : AbsApiEntity {

  enum class Type(val apiId: String, val appType: AccountType.Type) {
    Current("CHECKING", AccountType.Type.Current),
    Savings("SAVINGS", AccountType.Type.Savings),
    CreditCard("CREDIT_CARD", AccountType.Type.CreditCard),
    Cash("CASH_IN_HAND", AccountType.Type.Cash),
    Loan("LOAN", AccountType.Type.Loan),
    Other("OTHER", AccountType.Type.Other),
    Stripe("STRIPE", AccountType.Type.Stripe)
  }

  companion object {
    // Unknown API ids map to the "Other" account type
    fun getDtoType(apiId: String): AccountType.Type {
      // Matching is exact and case-sensitive, so "checking" in lowercase falls through to Other as
      // well.
      return Type.values().find { it.apiId == apiId }?.appType ?: Type.Other.appType
    }
  }
}

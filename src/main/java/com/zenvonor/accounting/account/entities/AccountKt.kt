/*
 * Extension functions that classify an account through its optional type, decide whether it may be
 * deleted, and build the request body sent to the server. Every type check returns false when
 * accountType is null. toJson wraps the fields built by accountJsonProperties under a bank_account
 * key.
 */
@file:JvmName("AccountKt")

package com.zenvonor.accounting.account.entities

import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.settings.entities.InvoiceSettings
import json.JsonBody

fun Account.isCashAccount(): Boolean {
    return accountType?.isCashAccount() == true
}

fun Account.isCurrentAccount(): Boolean {
    return accountType?.isCurrentAccount() == true
}

fun Account.isLoanAccount(): Boolean {
    return accountType?.isLoanAccount() == true
}

fun Account.isSavingsAccount(): Boolean {
    return accountType?.isSavingsAccount() == true
}

fun Account.isStripeAccount(): Boolean {
    return accountType?.isStripeAccount() == true
}

fun Account.canBeDefaultAccount(): Boolean {
    return isCurrentAccount() || isSavingsAccount() || isLoanAccount()
}

fun Account.isDefaultAccount(invoiceSettings: InvoiceSettings?): Boolean {
    return if (invoiceSettings == null) false else id == invoiceSettings.defaultPaymentAccount
}

/**
 * Deletion needs the deletable flag. For Germany, the invoice settings' default payment account is
 * also kept: deletable true with a matching defaultPaymentAccount gives false. Other countries
 * return the flag, which is true on that branch.
 */
fun Account.isDeletable(countryCode: Country.Code, invoiceSettings: InvoiceSettings?): Boolean {
    return if (deletable) {
        if (countryCode == Country.Code.DE) {
            !isDefaultAccount(invoiceSettings)
        } else {
            deletable
        }
    } else {
        false
    }
}

fun Account.toJson(create: Boolean, countryCode: Country.Code): JsonBody {
    val body = JsonBody()
    body.put("bank_account", accountJsonProperties(create, countryCode))
    return body
}

private fun Account.accountJsonProperties(create: Boolean, countryCode: Country.Code): JsonBody {
    val body = JsonBody()

    // CURRENT is sent as CHECKING
    var accountTypeId: String = accountType!!
            .id
            .uppercase()
    if (accountTypeId == "CURRENT") {
        accountTypeId = "CHECKING"
    }

    if (isPersistedOnServer()) {
        body.put("bank_account_id", id)
    }

    if (create) {
        body.put("bank_account_type_id", accountTypeId)
    }

    if (journalCode != null && !journalCode.id.isBlank()) {
        body.put("journal_code_id", journalCode.id)
    }

    val details = JsonBody()
    details.put("account_name", displayName)

    // Cash accounts send only the name. IBAN and BIC go out only for Germany.
    if (!isCashAccount()) {
        details.put("account_number", number)
        if (countryCode == Country.Code.DE) {
            details.put("iban", iban)
            details.put("bic", bic)
        }
    }

    // is_active is written only when true, so an inactive account leaves the key out.
    if (active) {
        details.put("is_active", active)
    }

    body.put("bank_account_details", details)

    return body
}

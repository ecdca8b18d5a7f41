/*
 * Holds a bank account as read from the server's JSON, with each property bound by @JsonName to
 * its key. Only id, displayed_as and bank_account_type are non-null, so every other field may be
 * null and needs a fallback when mapped to Account. The balance arrives as a Double.
 */
package com.zenvonor.accounting.account.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.transactions.entities.ApiPaymentMethod
import json.JsonName

class ApiBankAccount(
        @field:JsonName("id") val id: String,
        @field:JsonName("displayed_as") val displayAs: String,
        @field:JsonName("bank_account_type") val bankAccountType: ApiBankAccountType,
        @field:JsonName("bank_account_details") val bankAccountDetails: ApiBankAccountDetails?,
        @field:JsonName("nominal_code") val nominalCode: Int?,
        @field:JsonName("updated_at") val updatedAt: String?,
        @field:JsonName("balance") val balance: Double?,
        @field:JsonName("editable") val editable: Boolean?,
        @field:JsonName("deletable") val deletable: Boolean?,
        @field:JsonName("journal_code") val journalCode: ApiJournalCode?,
        @field:JsonName("default_payment_method") val paymentMethod: ApiPaymentMethod?,
        @field:JsonName("is_active") val active: Boolean?
) : AbsApiEntity

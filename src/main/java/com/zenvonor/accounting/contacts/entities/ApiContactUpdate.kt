/*
 * Carries a partial contact refresh from JSON: id, display text, balance, the unfinished recurring
 * invoice flag and deletable, under the same keys ApiContact uses.
 */
package com.zenvonor.accounting.contacts.entities

import com.google.gson.annotations.SerializedName
import com.zenvonor.accounting.entities.definitions.AbsApiEntity

class ApiContactUpdate(
    @SerializedName("id") val id: String,
    @SerializedName("displayed_as") val displayAs: String,
    @SerializedName("balance") val balance: Double?,
    @SerializedName("has_unfinished_recurring_invoices") val hasUnfinishedRecurringInvoices: Boolean?,
    @SerializedName("deletable") val deletable: Boolean?
) : AbsApiEntity

/*
 * Two Gson-mapped statement print flags, both false when built without arguments.
 */
package com.zenvonor.accounting.settings.entities

import com.google.gson.annotations.SerializedName

data class ApiPrintStatements(
    @SerializedName("days_overdue") val daysOverdue: Boolean = false,
    @SerializedName("table_of_balances") val tableOfBalances: Boolean = false
)

package com.zenvonor.accounting.settings.entities

import e7.b_2

/**
 * Both flags default to false, so a missing key reads as disabled.
 */
data class ApiPrintStatements(
    @b_2("days_overdue") val daysOverdue: Boolean = false,
    @b_2("table_of_balances") val tableOfBalances: Boolean = false
)

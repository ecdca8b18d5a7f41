/*
 * Defines the three transaction direction filters, each with display string resources and an
 * apiValue that TransactionsFilterActivity sends to analytics. The activity stores and returns
 * these entries by ordinal, so reordering them changes the meaning of filters that are already
 * stored.
 */
package com.zenvonor.accounting.transactions.screens.filter

import androidx.annotation.StringRes
import com.zenvonor.accounting.R

enum class TransactionFilterType(
    @StringRes val titleRes: Int,
    @StringRes val accountingTitleRes: Int,
    @StringRes shortTitleRes: Int,
    val apiValue: String
) {
    /**
     * ALL has ordinal 0, which is the type the filter activity stores when a stored filter is
     * deselected.
     */
    ALL(R.string.all_masc, R.string.all_masc, R.string.all_masc, ""),
    IN(
        R.string.transaction_type_income,
        R.string.transaction_type_money_in_accounting,
        R.string.transaction_type_money_in_short,
        "money_in"
    ),
    OUT(
        R.string.transaction_type_expense,
        R.string.transaction_type_money_out_accounting,
        R.string.transaction_type_money_out_short,
        "money_out"
    );
}

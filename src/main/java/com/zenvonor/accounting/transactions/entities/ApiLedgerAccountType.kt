/*
 * Gson-mapped ledger account type, together with a table that maps API type ids to the app's
 * LedgerAccountTypeEnum.
 */
package com.zenvonor.accounting.transactions.entities

import com.google.gson.annotations.SerializedName
import com.zenvonor.accounting.entities.definitions.AbsApiEntity

class ApiLedgerAccountType(
        @SerializedName("id") val id: String,
        @SerializedName("displayed_as") val displayAs: String
) : AbsApiEntity {

    /**
     * Each entry pairs an API id with its app type. For example, "DIRECT_EXPENSES" maps to Expense
     * and "CURRENT_LIABILITY" maps to Tax.
     */
    enum class Type(val apiId: String, val appType: LedgerAccountTypeEnum) {
        Bank("BANK", LedgerAccountTypeEnum.Bank),
        Overheads("OVERHEADS", LedgerAccountTypeEnum.Overheads),
        Expenses("DIRECT_EXPENSES", LedgerAccountTypeEnum.Expense),
        Sales("SALES", LedgerAccountTypeEnum.Sales),
        Income("OTHER_INCOME", LedgerAccountTypeEnum.Income),
        Tax("CURRENT_LIABILITY", LedgerAccountTypeEnum.Tax),
        Credit("LINE_OF_CREDIT", LedgerAccountTypeEnum.Credit),
        Other("", LedgerAccountTypeEnum.Other);
    }

    companion object {
        /**
         * Scans the Type entries in declaration order and returns the app type of the first whose
         * apiId equals the argument exactly, with case counting. So "SALES" gives Sales, while
         * "sales" or any unknown id falls back to Other.
         */
        fun getAppType(apiId: String): LedgerAccountTypeEnum {
            for (value in ApiLedgerAccountType.Type.values()) {
                if (value.apiId == apiId) {
                    return value.appType
                }
            }
            return ApiLedgerAccountType.Type.Other.appType
        }
    }

}

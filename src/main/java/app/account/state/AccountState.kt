/*
 * Immutable account screen snapshot; defaults describe a missing account, and status and
 * defaultDisplay hold string resource ids.
 */
package app.account.state

import com.zenvonor.accounting.R

data class AccountState(
    val accountExists: Boolean = false,
    val name: String = "",
    val balance: Double = 0.0,
    val number: String = "",
    val bic: String = "",
    val iban: String = "",
    val type: String = "",
    val status: Int = R.string.active_account,
    val defaultDisplay: Int = R.string.no
)

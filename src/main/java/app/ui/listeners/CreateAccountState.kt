package app.ui.listeners

import accounting.sync.ApiError
import com.zenvonor.accounting.account.entities.Account

/**
 * @property [name] account name
 * @property [number] account number
 * @property [bic] account bic
 * @property [iban] account iban
 * @property [defaultAccount] whether the account is the default one
 * @property [activationConfirmed] `true` once activating the account is confirmed
 * @property [uploadedAccount] account returned by the upload
 * @property [uploadError] upload process error
 * @property [deleteError] delete process error
 * @property [deleted] `true` when the account was deleted
 */
data class CreateAccountState(
    val name: String = "",
    val number: String = "",
    val bic: String = "",
    val iban: String = "",
    val defaultAccount: Boolean = false,
    val active: Boolean = true,
    val showConfirmActive: Boolean = false,
    val activationConfirmed: Boolean = false,
    val uploadedAccount: Account? = null,
    val uploadError: ApiError? = null,
    val deleteError: ApiError? = null,
    val showErrors: Boolean = false,
    val deleted: Boolean = false
)

package app.account.data

import android.os.Bundle
import app.attachment.ScreenArgs

/**
 * The account screen's saved state or arguments: the account's id (null when none is stored) and
 * the screen's mode, under the keys AccountDetailFragment writes.
 */
class AccountData(bundle: Bundle) : ScreenArgs(bundle) {
    val accountId: String? = bundle.getString("accountId")
}

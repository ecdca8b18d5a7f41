package results

import android.content.Intent

/**
 * What the account detail screen hands back to the list: whether the account was deleted.
 */
class AccountDetailResult(intent: Intent?) {
    val isAccountDeleted: Boolean = intent?.getBooleanExtra("isAccountDeleted", false) ?: false
}

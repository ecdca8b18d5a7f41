/*
 * Maps subscription data to AccountingEdition values. getSubscriptionType converts the loader's
 * current subscription and falls back to UNKNOWN when there is none. parseSubscriptionType matches
 * a plan name case-insensitively.
 */
package app.subscription

import com.zenvonor.accounting.api.service.AccountingEdition
import app.realm.SubscriptionLoader
import java.util.Locale

object SubscriptionTypes {
    /**
     * Holds the four editions that the exhaustive when in getNameResId covers, UNKNOWN included.
     */
    val supportedTypes: List<AccountingEdition> =
        listOf<AccountingEdition>(
            AccountingEdition.ACCOUNTING,
            AccountingEdition.ACCOUNTING_STANDARD,
            AccountingEdition.START,
            AccountingEdition.UNKNOWN)

    private val planNames: Map<String, String> =
        mapOf<String, String>(
            Pair<String, String>("MICRO", "start"),
            Pair<String, String>("ACCOUNTING", "plus"),
            Pair<String, String>("ACCOUNTS_EXTRA", "plus"),
            Pair<String, String>("ACCOUNTING_10", "standard"))

    fun getSubscriptionType(loader: SubscriptionLoader): AccountingEdition {
        return loader.subscription?.toSubscriptionType() ?: AccountingEdition.UNKNOWN
    }

    fun parseSubscriptionType(str: String?): AccountingEdition {
        // Null or unlisted names give UNKNOWN. For example, "MICRO" and "start" both give START,
        // and "ACCOUNTS_EXTRA" gives ACCOUNTING.
        return when (str?.lowercase(Locale.getDefault())) {
            "accounting" -> AccountingEdition.ACCOUNTING
            "accounting_10" -> AccountingEdition.ACCOUNTING_STANDARD
            "micro" -> AccountingEdition.START
            "start" -> AccountingEdition.START
            "accounts_extra" -> AccountingEdition.ACCOUNTING
            else -> AccountingEdition.UNKNOWN
        }
    }
}

/*
 * Shows one tappable row per Realm account, made of the account name and its balance formatted for
 * countryCode, and reports the tapped account's id to accountClickListener. countryCode must be
 * set before setAccounts is called.
 */
package com.zenvonor.accounting.overview.card.accounts

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.country.entities.Country
import display.CurrencyFormatter.formatCurrency
import io.realm.RealmResults

class CardAccountsList(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private var accounts: RealmResults<RealmAccount>? = null

    /**
     * Exposed as a plain field to Java callers as well as through setAccountClickListener.
     */
    @JvmField
    var accountClickListener: AccountClickListener? = null

    /** Set by the accounts card before the accounts; the balances are formatted for it. */
    lateinit var countryCode: Country.Code

    init {
        orientation = VERTICAL
    }

    /** One row per account, its name and balance; a tap reports the account's id. */
    fun setAccounts(accounts: RealmResults<RealmAccount>) {
        this.accounts = accounts
        // Existing rows are cleared, so repeated calls replace the list instead of appending to
        // it.
        removeAllViews()
        for (account in accounts) {
            // The id is captured for each row, so a click reports that row's account without
            // reading the Realm object again.
            val id = account.id
            addView(TextView(context).apply {
                // A null displayName shows as empty text.
                text = "${account.displayName.orEmpty()}  ${formatCurrency(account.balanceValue, account.currency, countryCode)}"
                // The listener is looked up on each tap, so it can be set after the rows exist;
                // with no listener the tap does nothing.
                setOnClickListener { accountClickListener?.onAccountClick(id) }
            })
        }
    }

    fun setAccountClickListener(accountClickListener: AccountClickListener) {
        this.accountClickListener = accountClickListener
    }

    interface AccountClickListener {

        fun onAccountClick(accountId: String)
    }
}

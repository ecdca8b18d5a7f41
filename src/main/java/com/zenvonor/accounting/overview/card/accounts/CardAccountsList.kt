package com.zenvonor.accounting.overview.card.accounts

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zenvonor.accounting.account.entities.RealmAccount
import io.realm.j0_2

/**
 * A vertical list of accounts; clicks are reported as account IDs through AccountClickListener.
 */
class CardAccountsList(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Null until accounts are assigned.
     */
    private var accounts: j0_2<RealmAccount>? = null

    var accountClickListener: AccountClickListener? = null

    init {
        orientation = VERTICAL
    }

    fun setAccountClickListener(accountClickListener: AccountClickListener) {
        this.accountClickListener = accountClickListener
    }

    interface AccountClickListener {

        fun onAccountClick(accountId: String)
    }
}

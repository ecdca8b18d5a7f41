/*
 * A list row for one account. init inflates the content layout into this FrameLayout and caches
 * its title, subtitle, icon, balance and inactive-icon views. bind converts a RealmAccount to an
 * Account with RealmDtoMapper and fills those views. It shows the balance for active accounts and
 * the inactive icon otherwise.
 */
package com.zenvonor.accounting.account.screens.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zenvonor.accounting.R
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.account.entities.getIcon
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView
import app.databinding.AccountListItemContentBinding
import app.format.RealmDtoMapper
import app.util2.setVisible

class AccountListItemView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding: AccountListItemContentBinding
    var title: TextView
    var subtitle: TextView
    var icon: ImageView
    var balance: CurrencyTextView
    var inactiveIcon: ImageView
    var account: Account? = null
        private set

    // The subtitle shows the account number
    private val subtitleToDisplay: String
        get() = account?.number ?: ""

    fun bind(realmAccount: RealmAccount?, currencyCode: String, countryCode: Country.Code) {
        // A null realmAccount gives null; a mapper result that is not an Account throws
        // ClassCastException.
        val account = realmAccount?.let { RealmDtoMapper.realmToDto(it) } as Account?
        if (account != null) {
            this.account = account
            title!!.setText(this.account!!.displayName)
            val subtitle = subtitleToDisplay
            if (subtitle.isEmpty()) {
                this.subtitle!!.setVisibility(View.GONE)
            } else {
                this.subtitle!!.setVisibility(View.VISIBLE)
                this.subtitle!!.setText(subtitle)
            }
            val accountType = this.account!!.accountType
            // Without an account type the icon keeps its previous image.
            if (accountType != null) {
                icon!!.setImageResource(accountType.getIcon())
            }
            balance!!.formatAmount(this.account!!.balance.value, currencyCode, countryCode)
            // Exactly one of the balance and the inactive icon is visible.
            setVisible(balance, this.account!!.active)
            setVisible(inactiveIcon, !this.account!!.active)
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = AccountListItemContentBinding.inflate(inflater, this, true)
        title = binding!!.accountsListItemTitle
        subtitle = binding!!.accountsListItemSubtitle
        icon = binding!!.accountsListItemIcon
        balance = binding!!.accountListItemBalance
        inactiveIcon = binding!!.icInactive
    }
}

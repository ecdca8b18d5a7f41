package app.contacts.business

import androidx.lifecycle.Observer
import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.overview.card.accounts.CardAccountsList
import io.realm.RealmResults
import overview.card.AccountsCardView

/** Lists the overview's first accounts in the accounts card; the card hears the taps. */
class AccountsObserver(
    private val list: CardAccountsList,
    private val card: AccountsCardView
) : Observer<RealmResults<RealmAccount>> {

    override fun onChanged(value: RealmResults<RealmAccount>) {
        list.accountClickListener = card
        list.setAccounts(value)
    }
}

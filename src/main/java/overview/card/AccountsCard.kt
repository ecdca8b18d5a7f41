/*
 * Registers the accounts card on the overview. It has a fixed menu title that ignores the country
 * code, string identifiers, a default order of 7, and a new AccountsCardView as its content.
 */
package overview.card

import android.content.Context
import android.view.View
import app.overview.cards2.AbstractOverviewCard
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country

class AccountsCard(context: Context, visible: Boolean) :
    AbstractOverviewCard<AccountsCardView>(context, visible) {

    override fun getTitle(countryCode: Country.Code) : String  = context.getString(R.string.menu_accounts)
    override fun getDescription() = "accounts"
    override fun getId() = "accountsCard"
    override fun getDefaultOrder() = 7
    override fun createView(context: Context): View = AccountsCardView(context, null)
}

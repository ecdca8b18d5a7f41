/*
 * Supplies the contacts card for the overview screen: it builds a ContactsCardView and gives the
 * base card a fixed id, a default order of 6, a title and a description.
 */
package app.contacts.card

import android.content.Context
import android.view.View
import app.overview.cards2.AbstractOverviewCard
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country

class ContactsCardProvider(context: Context, showRefreshProgressBar: Boolean) :
        AbstractOverviewCard<ContactsCardView>(context, showRefreshProgressBar) {
    override fun createView(context: Context): View =
            ContactsCardView(context, null)

    override fun getId() = "lastContactsCard"

    override fun getDefaultOrder() = 6

    /**
     * The country code is ignored, so every country gets the same title string.
     */
    override fun getTitle(countryCode: Country.Code): String =
            context.getString(R.string.title_contacts)

    override fun getDescription() = "contacts"

}

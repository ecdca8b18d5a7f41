/*
 * Builds the fixed list of overview cards and keeps only those whose isAvailable accepts the
 * country code, API service and feature store. It then lays cached order and visibility over the
 * state the cards stored themselves. getCards hands out that list sorted by order, and calling
 * loadCards again rebuilds every card and replaces the list.
 */
package app.overview.cards2

import overview.card.AccountsCard
import android.content.Context
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import app.contacts.card.ContactsCardProvider
import featureflags.DebugSettingsStore
import app.ui.cards.FtuCardFactory
import invoicecard.SalesInvoicesCard
import app.overview.cards.PurchasesCardFactory
import app.overview.QuotesCard
import app.overview.transactions.RecentTransactionsCardProvider
import trends.TrendsCard

class OverviewCardManager(
    private val context: Context,
    private val countryCode: Country.Code,
    private val accountingApi: DocumentApiService,
    private val featureStore: DebugSettingsStore,
    cachedCards: List<OverviewCardData>
) {
    private lateinit var cards: List<OverviewCard>

    init {
        // The cards first read their saved preferences, because visible is false here. Cached
        // entries then override order and visibility by matching id, and cached ids with no
        // available card are ignored.
        loadCards(false)
        if (cachedCards.isNotEmpty()) {
            for (cachedCard in cachedCards) {
                val card = cards.find { it.getId() == cachedCard.id }
                if (card != null) {
                    card.setOrder(cachedCard.order)
                    card.setVisible(cachedCard.visible)
                }
            }
        }
    }

    /**
     * sortedWith is stable, so cards with equal order keep the listing order below; orders 2, 1, 1
     * put the two 1s first in their original sequence.
     */
    fun getCards(): List<OverviewCard> = cards.sortedWith(OrderComparator())

    fun loadCards(visible: Boolean) {
        val cards = listOf<AbstractOverviewCard<*>>(
            AccountsCard(context, visible),
            ContactsCardProvider(context, visible),
            RecentTransactionsCardProvider(context, visible),
            PurchasesCardFactory(context, visible),
            QuotesCard(context, visible),
            SalesInvoicesCard(context, visible),
            TrendsCard(context, visible),
            FtuCardFactory(context, visible)
        )
        this.cards = cards.filter { it.isAvailable(countryCode, accountingApi, featureStore) }
    }

    private class OrderComparator : Comparator<OverviewCard> {
        override fun compare(o1: OverviewCard, o2: OverviewCard): Int {
            return compareValues(o1.getOrder(), o2.getOrder())
        }
    }
}

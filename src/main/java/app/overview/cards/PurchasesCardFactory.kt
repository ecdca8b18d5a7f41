/*
 * Describes the purchases card on the customisable overview. It builds an OverviewSummaryCard with
 * type 0 and supplies a title, a fixed id and description, and a default position of 4. The card
 * is offered only when the subscription rules allow purchase invoices for the API's accounting
 * edition and the country.
 */
package app.overview.cards

import android.content.Context
import android.view.View
import app.overview.cards2.AbstractOverviewCard
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import api.impl.SubscriptionAvailability
import featureflags.DebugSettingsStore

class PurchasesCardFactory(
    context: Context,
    wasAddedFromCustomiseOverviewScreen: Boolean
) : AbstractOverviewCard<OverviewSummaryCard>(context, wasAddedFromCustomiseOverviewScreen) {
    /**
     * Type 0 makes the summary card route its actions and data to purchases.
     */
    override fun createView(context: Context): View = OverviewSummaryCard(context, null, 0)

    override fun getTitle(countryCode: Country.Code): String = context.getString(R.string.title_purchases)

    override fun isAvailable(
        countryCode: Country.Code,
        accountingApi: DocumentApiService,
        featureStore: DebugSettingsStore
    ): Boolean {
        return SubscriptionAvailability.isAllowed(
            DocumentApiService.BusinessFeature.PURCHASE_INVOICES,
            accountingApi.getAccountingEdition(),
            countryCode
        )
    }

    override fun getDescription(): String = "purchases"

    override fun getId(): String = "purchasesCard"

    override fun getDefaultOrder(): Int = 4
}

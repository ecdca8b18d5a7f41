/*
 * Registers the quotes and estimates card with the overview: it creates a QuotesCardView, titles
 * it for the country and reports availability from the subscription check for the QUOTES feature.
 */
package app.overview

import android.content.Context
import android.view.View
import api.impl.SubscriptionAvailability
import app.document.quotesEstimatesTitle
import app.overview.cards2.AbstractOverviewCard
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.api.service.DocumentApiService.BusinessFeature
import com.zenvonor.accounting.country.entities.Country
import featureflags.DebugSettingsStore

internal class QuotesCard(context: Context, visible: Boolean) :
    AbstractOverviewCard<QuotesCardView>(context, visible) {

    override fun createView(context: Context): View {
        return QuotesCardView(context, null)
    }

    override fun getTitle(countryCode: Country.Code): String {
        // The string resource id is chosen by the country code, so the title changes with the
        // country passed in.
        return context.getString(countryCode.quotesEstimatesTitle());
    }

    /**
     * featureStore is not read, so only the accounting edition and the country decide
     * availability.
     */
    override fun isAvailable(
        countryCode: Country.Code,
        accountingApi: DocumentApiService,
        featureStore: DebugSettingsStore
    ): Boolean {
        return SubscriptionAvailability.isAllowed(
            BusinessFeature.QUOTES,
            accountingApi.accountingEdition,
            countryCode
        )
    }

    /**
     * The id, description and default order are constants, so every call returns the same values.
     */
    override fun getId(): String {
        return "quotesCard"
    }

    override fun getDescription(): String {
        return "quotes"
    }

    override fun getDefaultOrder(): Int {
        return 3
    }
}

/*
 * Registers the first-time-use card as an overview card. It creates its view, reports its title,
 * id and default order, and makes it available only behind a feature flag. When the card's
 * visibility is saved, the stored first-time-use progress is brought in line with it.
 */
package app.ui.cards

import android.content.Context
import android.view.View
import app.overview.cards2.AbstractOverviewCard
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import featureflags.DebugSettingsStore
import featureflags.FeatureFlag

class FtuCardFactory(context: Context, cardVisible: Boolean) :
    AbstractOverviewCard<FtuCardView>(context, cardVisible) {
    private val helper: FtuPreferences = FtuPreferences(context)

    override fun createView(context: Context): View {
        return FtuCardView(context, null)
    }

    override fun saveCard() {
        super.saveCard()
        // Showing the card again after every step was done resets progress, and hiding it while
        // steps remain marks them all done. When getCardData() returns null, neither branch runs.
        if (helper.allCardsDone() && (getCardData()?.visible == true)) {
            helper.resetAll()
        }

        if (!helper.allCardsDone() && getCardData()?.visible == false) {
            helper.markAllDone()
        }
    }

    override fun getTitle(countryCode: Country.Code): String =
        context.getString(R.string.ftu_overview_card_title)

    override fun isAvailable(
        countryCode: Country.Code,
        accountingApi: DocumentApiService,
        featureStore: DebugSettingsStore
    ): Boolean {
        // Only the flag decides; the country and API service are ignored.
        val isAvailable = featureStore.isEnabled(FeatureFlag.FIRST_TIME_USE)
        return isAvailable

    }

    override fun getDefaultOrder(): Int = 0
    override fun getDescription(): String {
        return "ftu"
    }

    override fun getId(): String =
        "ftuCard"
}

/*
 * Keeps a card's id, order and visibility in one OverviewCardData, with subclasses supplying getId
 * and getDefaultOrder. Unless the card is constructed with visible true, that data is restored
 * from shared preferences. The setters swap in modified copies, and saveCard writes the current
 * data back as JSON through saveCardData. FtuCardFactory cards default to hidden and all others to
 * shown.
 */
package app.overview.cards2

import android.content.Context
import android.view.View
import com.google.gson.Gson
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import featureflags.DebugSettingsStore
import app.ui.cards.FtuCardFactory

abstract class AbstractOverviewCard<T : View>(
    protected val context: Context,
    visible: Boolean,
) : OverviewCard {
    private var cardData: OverviewCardData? = if (visible) {
        OverviewCardData(getId(), getDefaultOrder(), this !is FtuCardFactory)
    } else {
        val id = getId()
        val defaultOrder = getDefaultOrder()
        val defaultVisible = this !is FtuCardFactory
        // The JSON is stored under the id in braces after a fixed prefix, so id trends reads the
        // key {120}_{trends}.
        val data = context.getSharedPreferences("xYBvVnqC5n", 0).getString("{120}_{$id}", "")
        if (data.isNullOrEmpty()) {
            // No stored JSON: only the order kept under the plain id, if any
            OverviewCardData(id, context.getSharedPreferences("xYBvVnqC5n", 0).getInt(id, defaultOrder), defaultVisible)
        } else {
            try {
                // Gson yields null for the JSON text null, which is why every accessor below copes
                // with a null cardData; malformed JSON falls back to the defaults.
                Gson().fromJson(data, OverviewCardData::class.java)
            } catch (e: Exception) {
                OverviewCardData(id, defaultOrder, defaultVisible)
            }
        }
    }

    abstract override fun getId(): String

    abstract fun getDefaultOrder(): Int

    override fun isVisible(): Boolean = cardData?.visible ?: (this !is FtuCardFactory)

    override fun setVisible(visible: Boolean) {
        cardData = cardData?.copy(visible = visible) ?: OverviewCardData(getId(), getDefaultOrder(), this !is FtuCardFactory)
    }

    override fun getOrder(): Int = cardData?.order ?: getDefaultOrder()

    override fun setOrder(order: Int) {
        cardData = cardData?.copy(order = order) ?: OverviewCardData(getId(), getDefaultOrder(), this !is FtuCardFactory)
    }

    override fun saveCard() {
        context.saveCardData(getId(), cardData ?: OverviewCardData(getId(), getDefaultOrder(), this !is FtuCardFactory))
    }

    override fun getCardData(): OverviewCardData? = cardData?.copy()

    open fun isAvailable(countryCode: Country.Code, accountingApi: DocumentApiService, featureStore: DebugSettingsStore): Boolean = true
}

/*
 * Stores the card as JSON through AppSettings under the same key pattern that AbstractOverviewCard
 * reads back.
 */
package app.overview.cards2

import android.content.Context
import com.google.gson.Gson
import app.settings.AppSettings

fun Context.saveCardData(id: String, cardData: OverviewCardData) {
    AppSettings.putString(
        this,
        "{120}_{$id}",
        Gson().toJson(cardData)
    )
}

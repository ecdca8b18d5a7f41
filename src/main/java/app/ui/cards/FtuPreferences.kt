/*
 * Keeps each FTU card's done flag, plus one first-time-config flag, as booleans in a single
 * private SharedPreferences store. Card flags are keyed by FtuCardType.key, and every method
 * reopens the store through getPreferences, so FtuCardView reading it directly sees what these
 * methods write.
 */
package app.ui.cards

import android.content.Context
import android.content.SharedPreferences
import com.zenvonor.accounting.overview.card.ftu.FtuCardType

/**
 * App local storage in the form of boolean preferences to
 * represent the complete or incomplete status of the FTU cards
 */
class FtuPreferences(private val context: Context) {

    fun markAllDone() {
        FtuCardType.values().forEach { card ->
            setCardMarked(card, true)
        }
    }

    fun resetAll() {
        FtuCardType.values().forEach { card ->
            setCardMarked(card, false)
        }
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a read
     * right after sees the new flag.
     */
    fun setCardMarked(card: FtuCardType, done: Boolean) {
        getPreferences()
            .edit()
            .putBoolean(card.key, done)
            .apply()
    }

    /**
     * Keys never written count as false, so this stays false until every card type has been marked
     * done.
     */
    fun allCardsDone(): Boolean {
        return FtuCardType.values()
            .map { card -> card.key to getPreferences().getBoolean(card.key, false) }
            .toMap()
            .all { entry -> entry.value }
    }

    fun isFirstTimeConfigDone(): Boolean {
        return getPreferences().getBoolean(FIRST_TIME_CONFIG_DONE_KEY, false)
    }

    fun setFirstTimeConfigDone() {
        getPreferences()
            .edit()
            .putBoolean(FIRST_TIME_CONFIG_DONE_KEY, true)
            .apply()
    }

    fun getPreferences(): SharedPreferences {
        return context.getSharedPreferences(FTU_PREF_STORE_NAME, Context.MODE_PRIVATE)
    }

    companion object {
        private const val FTU_PREF_STORE_NAME = "ftu_preferences_store"
        private const val FIRST_TIME_CONFIG_DONE_KEY = "first_time_config_done"
    }
}

package app.remote

import app.realm.SubscriptionLoader
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.preferences.entities.BooleanPreference
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.settings.entities.FinancialSettings

/**
 * The local store as the downloader reads it: the subscription, the current business and its
 * settings, and whether reference data is stored yet.
 */
interface SyncStore : SubscriptionLoader {
    /**
     * Whether every given type has data stored, and the first type that has none.
     */
    fun anyDataExistsLocally(oneOffTypes: List<Class<out AbsApiEntity>>): Pair<Boolean, Class<out AbsApiEntity>?>
    fun getCountryCode(): Country.Code?
    fun getBusiness(): Business?
    fun getBooleanPreferenceFromId(id: String): BooleanPreference?
    fun getFinancialSettings(): FinancialSettings?
    fun getBaseCurrency(): String
}

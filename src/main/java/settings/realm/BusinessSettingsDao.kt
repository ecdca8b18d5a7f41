package settings.realm

import app.data.access.DtoQuery
import com.zenvonor.accounting.settings.entities.RealmBusinessSettings

/**
 * Callers always get a settings object, never null.
 */
interface BusinessSettingsDao : DtoQuery<RealmBusinessSettings> {
    /**
     * Get business_settings, It will always return the first configuration
     * @return RealmBusinessSettings
     */
    fun getBusinessSettings(): RealmBusinessSettings
}

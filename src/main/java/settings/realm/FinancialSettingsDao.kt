package settings.realm

import com.zenvonor.accounting.database.realm.RealmDao
import com.zenvonor.accounting.settings.entities.FinancialSettings

/**
 * Read-only access to the stored financial settings.
 */
interface FinancialSettingsDao : RealmDao {
    /**
     * Get financial_setting from DB
     * @return FinancialSettings
     */
    fun getFinancialSettings(): FinancialSettings
}

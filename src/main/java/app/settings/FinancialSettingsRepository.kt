package app.settings

import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import io.realm.Realm

/** The business's financial settings (base currency, tax registration...) as stored. */
class FinancialSettingsRepository(private val realm: Realm) {

    /** An empty settings object when none is stored yet. */
    fun financialSettings(): RealmFinancialSettings =
        realm.where(RealmFinancialSettings::class.java).findFirst() ?: RealmFinancialSettings()

    val financialSettings: RealmFinancialSettings
        get() = financialSettings()
}

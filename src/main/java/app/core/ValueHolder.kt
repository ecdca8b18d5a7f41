package app.core

import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import io.realm.Realm

/** Reads the stored settings of the signed-in business from its Realm. */
class ValueHolder(private val realm: Realm) {

    fun getFinancialSettings(): RealmFinancialSettings? = realm.where(RealmFinancialSettings::class.java).findFirst()
}

/*
 * Reads financial settings by querying every row of the Realm class mapped from the entity,
 * converting them to DTOs, and returning the first FinancialSettings.
 */
package settings.realm

import app.format.RealmDtoMapper
import com.zenvonor.accounting.settings.entities.FinancialSettings
import io.realm.Realm
import io.realm.RealmQuery

class FinancialSettingsRealmDao(override val realm: Realm) : FinancialSettingsDao {

    override fun getFinancialSettings(): FinancialSettings {
        val financialSettingsClass = RealmDtoMapper.realmClassOf(FinancialSettings::class.java)

        realm.checkIfValid()
        val result = RealmQuery(realm, financialSettingsClass).findAll()
        val dtos = RealmDtoMapper.realmListToDtos(result)

        // first() throws NoSuchElementException when no row maps to FinancialSettings, so this
        // lookup never returns null.
        return dtos.filterIsInstance(FinancialSettings::class.java).first()
    }
}

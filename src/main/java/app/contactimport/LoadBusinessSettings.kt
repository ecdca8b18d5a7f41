/*
 * Reads the business settings from the Realm it is given and maps them into the shared ref. A
 * caller can run it as a Realm block and read the element afterwards.
 */
package app.contactimport

import app.format.RealmDtoMapper
import com.zenvonor.accounting.settings.entities.BusinessSettings
import io.realm.Realm
import kotlin.jvm.internal.Ref
import settings.realm.RealmBusinessSettingsRepository

class LoadBusinessSettings(val settings: Ref.ObjectRef<BusinessSettings?>) : (Realm)->Unit {
    override fun invoke(realm: Realm) {
        val repository = RealmBusinessSettingsRepository(realm)
        val response = repository.getBusinessSettings()
        settings.element = RealmDtoMapper.realmToDto(response) as BusinessSettings?
    }
}

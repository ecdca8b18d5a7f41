/*
 * Runs as a Realm callback: reads the stored business settings through a repository on the given
 * Realm, converts them with DateFormatter.toBusinessSettings and puts the result in the shared
 * holder so the caller can read it after the call.
 */
package app.contacts.selection

import com.zenvonor.accounting.settings.entities.BusinessSettings
import io.realm.Realm
import kotlin.jvm.internal.Ref
import settings.realm.RealmBusinessSettingsRepository
import app.analytics.DateFormatter

class BusinessSettingsLoader(
    private val businessSettingsHolder: Ref.ObjectRef<BusinessSettings>
) : Function1<Realm, Unit> {

    override fun invoke(realm: Realm) {
        val businessSettingsRepository = RealmBusinessSettingsRepository(realm)

        businessSettingsHolder.element = DateFormatter.toBusinessSettings(businessSettingsRepository.getBusinessSettings())
    }
}

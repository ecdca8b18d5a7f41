/*
 * Repository for business settings with two lookups: an asynchronous query capped at one row, and
 * a synchronous read that falls back to a new settings object when none is stored.
 */
package settings.realm

import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.settings.entities.RealmBusinessSettings
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults

class RealmBusinessSettingsRepository(realm: Realm) : RealmRepository<RealmBusinessSettings>(realm), BusinessSettingsDao {
    /**
     * Get business_settings, limited to the first configuration
     */
    fun findAllSettings(): RealmResults<RealmBusinessSettings> {
        val realm = realm

        realm.checkIfValid()
        val query = RealmQuery(realm, RealmBusinessSettings::class.java)
        // This caps the result at one row. findAllAsync returns at once and fills the results in
        // the background, so callers must wait until they are loaded before reading them.
        query.limit(1L)
        return query.findAllAsync()
    }

    override fun getBusinessSettings(): RealmBusinessSettings {
        val realm = realm

        realm.checkIfValid()
        // The fallback object is not written to the Realm, so edits to it are not persisted.
        return RealmQuery(realm, RealmBusinessSettings::class.java).findFirst()
                ?: RealmBusinessSettings()
    }

    override fun realmClass(): Class<RealmBusinessSettings> = RealmBusinessSettings::class.java
}

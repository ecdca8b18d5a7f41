/*
 * Repository for invoice settings, built from a RealmConfiguration or, in tests, from an open
 * Realm. Its lookup returns the first stored row or a new RealmInvoiceSettings, never null.
 */
package settings.realm

import androidx.annotation.VisibleForTesting
import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.settings.entities.RealmInvoiceSettings
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmQuery

class RealmInvoiceSettingsRepository : RealmRepository<RealmInvoiceSettings> {
    constructor(config: RealmConfiguration) : super(config)

    /**
     * Get invoice_setting from DB
     */
    fun getInvoiceSettings(): RealmInvoiceSettings {
        val realm = realm

        realm.checkIfValid()
        // The fallback is not written to the Realm, so callers cannot tell an empty table from
        // default settings by a null check.
        return RealmQuery(realm, RealmInvoiceSettings::class.java).findFirst() ?: RealmInvoiceSettings()
    }

    @VisibleForTesting
    constructor(realm: Realm) : super(realm)

    override fun realmClass(): Class<RealmInvoiceSettings> = RealmInvoiceSettings::class.java
}

/*
 * Reads invoice settings by querying all rows of the mapped Realm class, converting them to DTOs,
 * and returning the first InvoiceSettings, or null when none is stored.
 */
package settings.realm

import app.format.RealmDtoMapper
import com.zenvonor.accounting.settings.entities.InvoiceSettings
import io.realm.Realm
import io.realm.RealmQuery

class InvoiceSettingsRealmDao(override val realm: Realm) : InvoiceSettingsDao {

    /**
     * Get invoice_setting from DB
     */
    override fun getInvoiceSettings(): InvoiceSettings? {
        val invoiceSettingsClass = RealmDtoMapper.realmClassOf(InvoiceSettings::class.java)

        realm.checkIfValid()
        val result = RealmQuery(realm, invoiceSettingsClass).findAll()

        val dtos = RealmDtoMapper.realmListToDtos(result)

        // Any DTO of another type is dropped here, so rows that map to no InvoiceSettings also
        // give null.
        val invoiceSettings = dtos.filterIsInstance(InvoiceSettings::class.java)

        return if (invoiceSettings.isEmpty()) {
            null
        } else {
            invoiceSettings.first()
        }
    }
}

package settings.realm

import com.zenvonor.accounting.database.realm.RealmDao
import com.zenvonor.accounting.settings.entities.InvoiceSettings

/**
 * Unlike business settings, absence is reported as null.
 */
interface InvoiceSettingsDao : RealmDao {
    /**
     * Get invoice_setting from DB
     * @return InvoiceSettings, or null if none is stored
     */
    fun getInvoiceSettings(): InvoiceSettings?
}

/*
 * Contract for Realm-backed access to the tax profile, returned as TaxProfileCA.
 */
package app.taxes.repository

import com.zenvonor.accounting.database.realm.RealmDao
import com.zenvonor.accounting.taxes.entities.TaxProfileCA

interface TaxProfileRepository: RealmDao {
    fun getTaxProfile(): TaxProfileCA
}

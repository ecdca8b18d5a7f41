/*
 * Loads the single TaxProfileCA from Realm by mapping stored objects to DTOs, and returns a
 * default-constructed profile when none is stored.
 */
package app.taxes.repository

import app.format.RealmDtoMapper
import com.zenvonor.accounting.taxes.entities.TaxProfileCA
import io.realm.Realm

@Suppress("UNCHECKED_CAST")
class TaxProfileCARepository(override val realm: Realm) : TaxProfileRepository {

    override fun getTaxProfile(): TaxProfileCA {
        val realmClass = RealmDtoMapper.realmClassOf(TaxProfileCA::class.java)
        val dtoList = RealmDtoMapper.realmListToDtos(realm.where(realmClass).findAll())
                .filterIsInstance(TaxProfileCA::class.java)
        // If several are stored, only the first in query order is used.
        return dtoList.firstOrNull() ?: TaxProfileCA()
    }
}

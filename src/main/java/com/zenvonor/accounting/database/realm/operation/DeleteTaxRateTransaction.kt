/*
 * Given a Realm, asks the sync deleter to remove the ApiTaxRate row whose id equals the tax rate's
 * id.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.taxes.entities.TaxRate
import io.realm.Realm

class DeleteTaxRateTransaction(private val sync: RealmLocalDataSync, private val taxRate: TaxRate) : Function1<Realm, Unit> {

    override fun invoke(realm: Realm) {
        sync.deleter.deleteById(taxRate.id, ApiTaxRate::class.java, realm)
    }
}

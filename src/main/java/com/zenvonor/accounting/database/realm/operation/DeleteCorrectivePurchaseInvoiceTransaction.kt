/*
 * Given a Realm, asks the sync deleter to remove the ApiCorrectivePurchaseInvoice row whose id
 * equals the given corrective purchase invoice's id, in a single call.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectivePurchaseInvoice
import io.realm.Realm

class DeleteCorrectivePurchaseInvoiceTransaction(
    private val sync: RealmLocalDataSync,
    private val correctivePurchaseInvoice: CorrectivePurchaseInvoice
) : Function1<Realm, Unit> {

    override fun invoke(realm: Realm) {
        sync.deleter.deleteById(correctivePurchaseInvoice.id, ApiCorrectivePurchaseInvoice::class.java, realm)
    }
}

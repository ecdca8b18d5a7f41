/*
 * Declares a lookup of purchase documents by supplier, reference and an optional document id.
 */
package app.invoices.data

import com.zenvonor.accounting.database.entities.RealmPurchaseDocument

interface SupplierReferenceFinder<T : RealmPurchaseDocument> {
    fun findBySupplierReference(supplierId: String, documentId: String?, reference: String): List<T>
}

/*
 * Holds a Realm opened from the given configuration and the document looked up in it once, at
 * construction. The caller must call close when done, and refresh brings the Realm up to date.
 */
package app.voidinvoice

import app.documents.RealmDocumentRepository
import com.zenvonor.accounting.documents.entities.DocumentType
import io.realm.Realm
import io.realm.RealmConfiguration
import server.Refreshable

class VoidInvoiceResources(
    config: RealmConfiguration,
    documentType: DocumentType,
    documentId: String,
    private val realm: Realm = Realm.getInstance(config)
) : Refreshable {
    val document = RealmDocumentRepository(realm).findDocumentById(documentId, documentType)
    override fun close() {
        realm.close()
    }

    override fun refresh() {
        realm.refresh()
    }

}

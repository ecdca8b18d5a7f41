/*
 * Realm implementation of DocumentDao that resolves documents through realm.find, using the dto
 * class of a document or artefact type.
 */
package app.documents

import com.zenvonor.accounting.database.realm.operation.find
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.transactions.entities.AllocatedArtefact
import io.realm.Realm

class RealmDocumentDao(
    override val realm: Realm
) : DocumentDao {

    /**
     * Payment and allocation artefacts are not documents, so they return null. A type without a
     * dto class also returns null.
     */
    override fun findArtefactDocument(artefact: AllocatedArtefact): Document? {
        if (!artefact.artifactType.isPaymentOrAllocation) {
            return artefact.artifactType.dtoClass()?.let { docType ->
                realm.find(docType, artefact.artifactId) as Document?
            }
        }
        return null
    }

    override fun findDocument(type: DocumentType, id: String): Document? {
        return realm.find(type.dtoClass(), id) as Document?
    }
}

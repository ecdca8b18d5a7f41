/*
 * Contract for looking up a single document, either from an allocated artefact or from a document
 * type and id.
 */
package app.documents

import com.zenvonor.accounting.database.realm.RealmDao
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.transactions.entities.AllocatedArtefact

interface DocumentDao : RealmDao {

    fun findArtefactDocument(artefact: AllocatedArtefact) : Document?

    fun findDocument(type: DocumentType, id: String) : Document?
}

/*
 * Contract for document queries by id and type, including an invoice-specific lookup and a check
 * that any document of a type exists.
 */
package app.documents

import app.data.access.DtoQuery
import com.zenvonor.accounting.database.entities.RealmDocument
import com.zenvonor.accounting.database.entities.RealmInvoice
import com.zenvonor.accounting.documents.entities.DocumentType

interface DocumentRepository : DtoQuery<RealmDocument> {

    fun findDocumentById(id: String, type: DocumentType): RealmDocument?

    fun findInvoiceById(id: String?, type: DocumentType): RealmInvoice?

    fun existsOfType(docType: DocumentType): Boolean
}

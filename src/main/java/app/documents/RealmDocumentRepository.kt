/*
 * Realm repository for documents. Each lookup queries the Realm class chosen from the given
 * DocumentType, not the base RealmDocument class. The invoice lookup accepts only the four invoice
 * types. The existence check uses the same quick-entry and visible-status narrowing as the
 * document list queries, so it counts on the same basis.
 */
package app.documents

import app.format.toRealmClass
import com.zenvonor.accounting.database.entities.RealmDocument
import com.zenvonor.accounting.database.entities.RealmInvoice
import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.DocumentType.PURCHASE_CORRECTIVE_INVOICE
import com.zenvonor.accounting.documents.entities.DocumentType.PURCHASE_INVOICE
import com.zenvonor.accounting.documents.entities.DocumentType.SALES_CORRECTIVE_INVOICE
import com.zenvonor.accounting.documents.entities.DocumentType.SALES_INVOICE
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import io.realm.Realm

class RealmDocumentRepository(realm: Realm) : RealmRepository<RealmDocument>(realm), DocumentRepository {

    /**
     * Base class used by the inherited DtoQuery operations.
     */
    override fun realmClass(): Class<RealmDocument> {
        return RealmDocument::class.java
    }

    /**
     * Returns the first match on id. The safe cast yields null both when nothing is found and when
     * the record is not a RealmDocument.
     */
    override fun findDocumentById(id: String, type: DocumentType): RealmDocument? {
        return realm.where(type.realmClass())
            .equalTo(RealmDocument::id.name, id)
            .findFirst() as? RealmDocument
    }

    /**
     * Only sales, purchase and their corrective invoice types are accepted; any other type throws
     * UnsupportedOperationException. The nullable id is passed straight to equalTo.
     */
    override fun findInvoiceById(id: String?, type: DocumentType): RealmInvoice? {
        return when (type) {
            SALES_INVOICE, PURCHASE_INVOICE, SALES_CORRECTIVE_INVOICE, PURCHASE_CORRECTIVE_INVOICE ->
                realm.where(type.realmClass())
                    .equalTo(RealmInvoice::id.name, id)
                    .findFirst() as? RealmInvoice

            else -> throw UnsupportedOperationException("$type - there is no such invoice type!")
        }
    }

    /**
     * Returns true when at least one record of the type exists, after the same quick-entry and
     * visible-status filters that buildQuery applies.
     */
    override fun existsOfType(docType: DocumentType): Boolean {
        return realm.where(docType.dtoClass().toRealmClass())
            .apply {
                if (docType.isQuickEntry()) {
                    docType.quickEntryType()?.let { type ->
                        equalTo("quickEntryType", type.name)
                    }
                }
                if (docType.useDocumentStatus()) {
                    `in`(Document::status.name, PayableDocumentStatus.visibleInApp)
                }
            }
            .count() > 0
    }
}

/*
 * Writes Dtos into Realm for the Saver interface, inserting when no row with the same id exists
 * and updating otherwise. Each invoice, credit note and quote class goes through saveDocument with
 * its DocumentType. Before updating, saveDocument deletes the stored version's lines and
 * addresses. For corrective invoices it then keeps the original invoice's isCorrected flag in step
 * with the corrective's status. User objects are rejected with an exception.
 */
package app.realm

import android.util.Log

import app.format.RealmDtoMapper

import com.zenvonor.accounting.database.realm.operation.deleteDto
import com.zenvonor.accounting.database.realm.operation.find
import com.zenvonor.accounting.database.realm.operation.save
import com.zenvonor.accounting.database.realm.operation.updateDto
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.Correctable
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import com.zenvonor.accounting.user.entities.User

import io.realm.Realm
import io.realm.Sort

class RealmDtoSaver(private val realm: Realm): Saver {

    override fun save(dto: Dto) {
        when (dto) {
            is User -> throw IllegalArgumentException("Can not save user into db.")
            is SalesInvoice -> saveDocument(DocumentType.SALES_INVOICE, dto)
            is CorrectiveSalesInvoice -> saveDocument(DocumentType.SALES_CORRECTIVE_INVOICE, dto)
            is SalesQuoteEstimate -> saveDocument(dto.type, dto)
            is SalesCreditNote -> saveDocument(DocumentType.SALES_CREDIT_NOTE, dto)
            is PurchaseInvoice -> saveDocument(DocumentType.PURCHASE_INVOICE, dto)
            is CorrectivePurchaseInvoice -> saveDocument(DocumentType.PURCHASE_CORRECTIVE_INVOICE, dto)
            is PurchaseCreditNote -> saveDocument(DocumentType.PURCHASE_CREDIT_NOTE, dto)
            else -> if (realm.find(dto::class.java, dto.id) == null) {
                // Any other Dto is looked up by its runtime class and id. It is inserted when no
                // row is found and updated otherwise.
                realm.save(dto)
            } else {
                realm.updateDto(dto)
            }
        }
    }

    fun saveDocument(type: DocumentType, document: Document): Document {
        // The previous version is looked up in the class the DocumentType maps to, so the type
        // passed in must belong to the document's class.
        val oldDocument = realm.find(type.dtoClass(), document.id) as Document?

        if (oldDocument == null) {
            realm.save(document)
        } else {
            // The stored document's lines and addresses are deleted before updateDto writes the
            // new version. Children of the previous version are therefore removed first.
            oldDocument.documentLines?.forEach {
                realm.deleteDto(it)
            }
            oldDocument.mainAddress?.let {
                realm.deleteDto(it)
            }
            oldDocument.deliveryAddress?.let {
                realm.deleteDto(it)
            }
            realm.updateDto(document)
        }

        if (document is CorrectiveInvoice) {
            // A voided corrective makes the original's flag be recomputed from the correctives
            // still visible in the app. Any other status marks the original as corrected outright.
            if (document.status.convertTo(PayableDocumentStatus::class.java) ==
                PayableDocumentStatus.VOID) {
                val original = document.originalInvoice

                if (original != null) {
                    // The original stays corrected only while a visible corrective invoice still refers to it
                    val query = realm.where(RealmDtoMapper.realmClassOf(CorrectiveSalesInvoice::class.java))
                            .equalTo("originalInvoice.id", original.id)
                            .`in`("status", PayableDocumentStatus.visibleInApp)
                            .sort("date", Sort.DESCENDING, "creationDate", Sort.DESCENDING)
                    // Results are converted to Dtos and kept only when they are
                    // CorrectiveSalesInvoice instances.
                    val correctives = RealmDtoMapper.realmListToDtos(query.findAll())
                            .filterIsInstance(CorrectiveSalesInvoice::class.java)
                    val correctable = original as Correctable
                    val isCorrected = correctives.isNotEmpty()

                    // The original is written only when the flag changes. For example, if another
                    // visible corrective still exists, isCorrected stays true and nothing is
                    // saved.
                    if (isCorrected != correctable.isCorrected) {
                        correctable.isCorrected = isCorrected
                        Log.i("SYNCHRO", "saveCorrectiveSalesInvoice: " +
                                "corrective was voided - original invoice isCorrected status " +
                                "updated to $isCorrected")

                        realm.updateDto(original)
                    }
                }
            }
            else {
                val original = document.originalInvoice

                if (original != null) {
                    (original as Correctable).isCorrected = true
                    realm.updateDto(original)
                }
            }
        }
        // Returns the same document instance that was passed in.
        return document
    }

}

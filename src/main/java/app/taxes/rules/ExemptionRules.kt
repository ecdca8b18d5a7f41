package app.taxes.rules

import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.EuGoodsServicesTypeId
import org.threeten.bp.LocalDate

/**
 * Whether a document's lines are exempt from VAT or zero rated, from the parties' countries and
 * registrations: a contact marked exempt is exempt; goods bought from another country by a
 * VAT-registered business are zero rated when the business postpones the import VAT for that kind
 * of document (Northern Ireland counts apart from the rest of GB).
 */
class ExemptionRules(
    val documentType: DocumentType,
    val businessCountry: String,
    val businessIsNorthernIreland: Boolean,
    val documentCountry: String?,
    val documentIsNorthernIreland: Boolean,
    val businessIsVATRegistered: Boolean,
    val exempted: Boolean,
    val postponedInvoices: Boolean,
    val postponedCreditNotes: Boolean,
    val postponedPayments: Boolean,
    val date: LocalDate
) {
    fun isExempt(itemType: String): Boolean = exempted

    fun isZeroRated(itemType: String): Boolean {
        val crossBorder = documentCountry != null &&
            (documentCountry != businessCountry || documentIsNorthernIreland != businessIsNorthernIreland)
        val postponed = when (documentType) {
            DocumentType.PURCHASE_INVOICE, DocumentType.PURCHASE_INVOICE_QUICK_ENTRY,
            DocumentType.PURCHASE_CORRECTIVE_INVOICE -> postponedInvoices
            DocumentType.PURCHASE_CREDIT_NOTE, DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> postponedCreditNotes
            else -> false
        }
        return businessIsVATRegistered && crossBorder && postponed &&
            EuGoodsServicesTypeId.fromString(itemType) == EuGoodsServicesTypeId.GOODS
    }
}

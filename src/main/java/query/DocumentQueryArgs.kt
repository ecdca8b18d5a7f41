package query

import app.documents.OverdueState
import com.zenvonor.accounting.transactions.payment.entities.PaymentStatus
import invoice.status.CorrectiveInvoiceStatus

/**
 * What the documents filter asks of each document type's query: payment statuses, overdue states,
 * the corrective invoice choice and one document status name (void or draft), or null for none.
 */
data class DocumentQueryArgs(
    val statuses: List<PaymentStatus>,
    val overdueStates: List<OverdueState>,
    val correctiveStatus: CorrectiveInvoiceStatus,
    val documentStatus: String?
)

/*
 * Lists the invoice document types offered as filters. Each has a label resource, the type code
 * string it filters on, and the payment statuses that can be chosen with it.
 */
package invoice.status

import androidx.annotation.StringRes
import com.zenvonor.accounting.R

enum class InvoiceTypeFilter(
    @StringRes val labelRes: Int,
    val typeCode: String,
    val statuses: List<PaymentStatus2>
) {
    All(
        R.string.all_masc,
        "all",
        PaymentStatus2.values().asList()
    ),
    SalesInvoice(
        R.string.invoices,
        "invoice",
        listOf(
            PaymentStatus2.None,
            PaymentStatus2.Paid,
            PaymentStatus2.Unpaid,
            PaymentStatus2.Overdue,
            PaymentStatus2.Void,
            PaymentStatus2.Draft,
        )
    ),
    PurchaseInvoice(
        R.string.purchases_type_invoices,
        "purchase_invoice",
        listOf(
            PaymentStatus2.None,
            PaymentStatus2.Paid,
            PaymentStatus2.Unpaid,
            PaymentStatus2.Overdue,
            PaymentStatus2.Draft,
        )
    ),

    CreditNotes(
        R.string.credit_notes,
        "credit_note",
        listOf(
            PaymentStatus2.None,
            PaymentStatus2.Paid,
            PaymentStatus2.Unpaid,
            PaymentStatus2.Draft,
        )
    ),


}

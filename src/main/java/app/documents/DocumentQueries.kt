/*
 * Builds Realm queries that list sales or purchase documents for a filter. buildDocumentQueries
 * works out which document types the filter covers and calls buildQuery once for each, so the
 * caller gets one query per type rather than a single merged query. buildQuery adds status,
 * overdue, quick-entry, corrective and contact conditions, then sorts newest first. It returns
 * null when a type cannot honour the overdue filter, and those nulls are dropped from the final
 * list.
 */
package app.documents

import api.impl.isSpain
import app.analytics.DateFormatter
import app.document.filter.DocumentFilter
import app.format.toRealmClass
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.entities.RealmDocument
import com.zenvonor.accounting.documents.invoices.entities.Correctable
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.DocumentType.PURCHASE_CORRECTIVE_INVOICE
import com.zenvonor.accounting.documents.entities.DocumentType.PURCHASE_CREDIT_NOTE
import com.zenvonor.accounting.documents.entities.DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY
import com.zenvonor.accounting.documents.entities.DocumentType.PURCHASE_INVOICE
import com.zenvonor.accounting.documents.entities.DocumentType.PURCHASE_INVOICE_QUICK_ENTRY
import com.zenvonor.accounting.documents.entities.DocumentType.SALES_CORRECTIVE_INVOICE
import com.zenvonor.accounting.documents.entities.DocumentType.SALES_CREDIT_NOTE
import com.zenvonor.accounting.documents.entities.DocumentType.SALES_CREDIT_NOTE_QUICK_ENTRY
import com.zenvonor.accounting.documents.entities.DocumentType.SALES_INVOICE
import com.zenvonor.accounting.documents.entities.DocumentType.SALES_INVOICE_QUICK_ENTRY
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import com.zenvonor.accounting.transactions.payment.entities.PaymentStatus
import org.threeten.bp.LocalDate
import invoice.status.CorrectiveInvoiceStatus
import invoice.status.CorrectiveInvoiceStatus.Corrected
import invoice.status.InvoiceTypeFilter.All
import invoice.status.InvoiceTypeFilter.CreditNotes
import invoice.status.InvoiceTypeFilter.PurchaseInvoice
import invoice.status.InvoiceTypeFilter.SalesInvoice
import invoice.status.PaymentStatus2
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort
import query.DocumentQueryArgs

internal object DocumentQueries {

    internal fun buildDocumentQueries(
        realm: Realm,
        filter: DocumentFilter,
        countryCode: Country.Code?,
        isSales: Boolean,
        includeQuickEntries: Boolean,
        contactId: String?
    ): List<RealmQuery<RealmDocument>> {
        // A missing country code falls back to OTHER, so every Spain-only branch below is skipped.
        val countryCode = countryCode ?: Country.Code.OTHER
        val queries = arrayListOf<RealmQuery<RealmDocument>?>()

        // Splits the single filter status into three parts: payment statuses for an `in` clause,
        // overdue states, and a raw document status name. For example, Unpaid gives statuses
        // [PART_PAID, UNPAID] and a null name, while Void gives no statuses and the name "VOID".
        val queryArgs = with(filter) {
            val statuses = mutableListOf<PaymentStatus>()
            val overdueStates = mutableListOf<OverdueState>()
            val status = when (documentFilterStatus) {
                PaymentStatus2.Paid -> {
                    statuses.add(PaymentStatus.PAID)
                    null
                }
                PaymentStatus2.Unpaid -> {
                    statuses.addAll(listOf(PaymentStatus.PART_PAID, PaymentStatus.UNPAID))
                    null
                }
                PaymentStatus2.Overdue -> {
                    overdueStates.add(OverdueState.OVERDUE)
                    null
                }
                PaymentStatus2.Void -> PayableDocumentStatus.VOID.name
                PaymentStatus2.Draft -> PayableDocumentStatus.DRAFT.name
                else -> null
            }
            DocumentQueryArgs(statuses, overdueStates, correctiveFilterStatus, status)
        }

        val correctiveType: DocumentType
        val invoiceType: DocumentType
        val invoiceQEType: DocumentType
        val creditNoteType: DocumentType
        val creditQEType: DocumentType
        // Picks the five document types for the sales side or the purchase side, so the branching
        // below is the same for both.
        if (isSales) {
            invoiceType = SALES_INVOICE
            correctiveType = SALES_CORRECTIVE_INVOICE
            creditNoteType = SALES_CREDIT_NOTE
            invoiceQEType = SALES_INVOICE_QUICK_ENTRY
            creditQEType = SALES_CREDIT_NOTE_QUICK_ENTRY
        } else {
            invoiceType = PURCHASE_INVOICE
            correctiveType = PURCHASE_CORRECTIVE_INVOICE
            creditNoteType = PURCHASE_CREDIT_NOTE
            invoiceQEType = PURCHASE_INVOICE_QUICK_ENTRY
            creditQEType = PURCHASE_CREDIT_NOTE_QUICK_ENTRY
        }
        if (filter.documentGroup in listOf(All, SalesInvoice, PurchaseInvoice)) {
            if (!countryCode.isSpain() || queryArgs.correctiveStatus != CorrectiveInvoiceStatus.Corrective) {
                // Each call passes LocalDate.now(), so the overdue check compares against the date
                // at the moment the queries are built.
                queries.add(buildQuery(realm, invoiceType, queryArgs, LocalDate.now(), contactId))
                // Quick entries are never queried under the Overdue filter, whether or not their
                // type supports it.
                if (includeQuickEntries &&
                    filter.documentFilterStatus != PaymentStatus2.Overdue &&
                    !(countryCode.isSpain() && queryArgs.correctiveStatus == Corrected)
                ) {
                    queries.add(buildQuery(realm, invoiceQEType, queryArgs, LocalDate.now(), contactId))
                }
            }
            // Corrective invoices only exist for Spanish companies
            if (countryCode.isSpain() && queryArgs.correctiveStatus != Corrected) {
                queries.add(buildQuery(realm, correctiveType, queryArgs, LocalDate.now(), contactId))
            }
        }
        // Credit notes are always queried for the All and CreditNotes groups; only their quick
        // entries depend on the Overdue filter and the Spanish Corrected case.
        if (filter.documentGroup in listOf(All, CreditNotes)) {
            queries.add(buildQuery(realm, creditNoteType, queryArgs, LocalDate.now(), contactId))
            if (includeQuickEntries && filter.documentFilterStatus != PaymentStatus2.Overdue &&
                !(countryCode.isSpain() && queryArgs.correctiveStatus == Corrected)
            ) {
                queries.add(buildQuery(realm, creditQEType, queryArgs, LocalDate.now(), contactId))
            }
        }
        // Removes the null queries that buildQuery returned, so the list can be empty, for example
        // when no selected type supports the overdue filter.
        return queries.filterNotNull()
    }

    internal fun buildQuery(
        realm: Realm,
        documentType: DocumentType,
        args: DocumentQueryArgs,
        today: LocalDate,
        contactId: String?
    ): RealmQuery<RealmDocument>? {
        // An overdue filter on a type without overdue support drops the type entirely instead of
        // returning its documents unfiltered.
        if (args.overdueStates.contains(OverdueState.OVERDUE) && !documentType.supportsOverdueFilter()) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return with(realm.where(documentType.dtoClass().toRealmClass()) as RealmQuery<RealmDocument>) {
            if (args.statuses.isNotEmpty()) {
                `in`(Document::status.name, args.statuses.map(PaymentStatus::name).toTypedArray())
            }
            // Overdue means UNPAID or PART_PAID with endDate strictly before today. The group
            // keeps the OR of statuses separate from the other conditions, which are ANDed. With
            // today as the 10th, an endDate of the 9th matches and an endDate of the 10th does
            // not.
            args.overdueStates.forEach {
                if (it == OverdueState.OVERDUE) {
                    beginGroup()
                    `in`(
                        Document::status.name, arrayOf(PaymentStatus.UNPAID.name, PaymentStatus.PART_PAID.name)
                    )
                    lessThan(
                        Document::endDate.name,
                        DateFormatter.toDate(today)
                    )
                    endGroup()
                }
            }
            // Quick-entry types are narrowed by the stored quickEntryType name. When
            // quickEntryType() is null, no condition is added.
            if (documentType.isQuickEntry()) {
                documentType.quickEntryType()?.let { quickType ->
                    equalTo("quickEntryType", quickType.name)
                }
            }
            // The Corrected filter adds isCorrected == true only on correctable types; other types
            // ignore it.
            if (documentType.isCorrectable() && args.correctiveStatus == CorrectiveInvoiceStatus.Corrected) {
                equalTo(Correctable::isCorrected.name, true)
            }
            if (contactId != null) {
                // Filters through the linked contact object's id field path.
                equalTo(Document::contact.name + ".id", contactId)
            }
            // Set only for Void or Draft, as an exact status match.
            args.documentStatus?.let { status ->
                equalTo(Document::status.name, status)
            }
            // Types that use document status are also limited to the statuses visible in the app.
            // This condition is ANDed with any status condition added above.
            if (documentType.useDocumentStatus()) {
                `in`(Document::status.name, PayableDocumentStatus.visibleInApp)
            }
            // Sorts by date descending, then by creationDate descending to order documents that
            // share a date.
            Sort.DESCENDING.let {
                sort(Document::date.name, it, RealmDocument::creationDate.name, it)
            }
        }
    }
}

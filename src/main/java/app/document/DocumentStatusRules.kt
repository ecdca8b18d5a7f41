package app.document

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.analytics.DateFormatter
import app.util.getAwaitingPaymentResId
import app.util.getDraftStatusResId
import app.util.getVoidStatusResId
import com.zenvonor.accounting.R
import com.zenvonor.accounting.documents.entities.Disputable
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.SalesDocument
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import org.threeten.bp.LocalDate
import java.text.DecimalFormat
import java.util.Locale

/**
 * The payment state of a payable document (invoice, credit note, corrective invoice, quick entry),
 * as the documents list, the document view and the quick entry view show it. Overdue follows the
 * documents filter's query: unpaid or part paid with an end date strictly before today.
 */

/** Days ahead of the end date in which an open document counts as due soon (as quotes' about-to-expire window). */
private const val DUE_SOON_DAYS = 7

fun isPaid(document: Document): Boolean = document.status == PayableDocumentStatus.PAID

fun isPartiallyPaid(document: Document): Boolean = document.status == PayableDocumentStatus.PART_PAID

/** Unpaid or part paid: money is still owed on it. */
fun isOpen(document: Document): Boolean =
    document.status == PayableDocumentStatus.UNPAID || document.status == PayableDocumentStatus.PART_PAID

fun isDisputed(document: Document): Boolean = document is Disputable && document.disputed

fun isCreditDocument(document: Document): Boolean = document.type.isCreditNote()

/** Only sales documents, quick entries aside, are sent to a customer. */
fun isSendable(document: Document): Boolean = document.type.isSales() && !document.type.isQuickEntry()

fun isOverdueOn(document: Document, today: LocalDate): Boolean {
    if (!isOpen(document) || !document.type.supportsOverdueFilter()) return false
    val endDate = DateFormatter.parseDate(document.endDate, 0) ?: return false
    return endDate.isBefore(today)
}

fun isOverdue(document: Document): Boolean = isOverdueOn(document, LocalDate.now())

fun Document.isDueToday(today: LocalDate): Boolean = DateFormatter.parseDate(endDate, 0) == today

/** Open, not yet overdue, and due within the next [DUE_SOON_DAYS] days. */
fun isDueSoon(document: Document): Boolean {
    val today = LocalDate.now()
    if (!isOpen(document) || isOverdueOn(document, today)) return false
    val endDate = DateFormatter.parseDate(document.endDate, 0) ?: return false
    return !endDate.isAfter(today.plusDays(DUE_SOON_DAYS.toLong()))
}

/** A credit note is settled by a refund rather than a payment. */
fun needsRefund(document: Document): Boolean = document.type.isCreditNote()

/** A draft or pro forma sales document has no payment state to tell about. */
fun isNotApplicable(document: SalesDocument): Boolean =
    (document as Document).draft() || document.status == PayableDocumentStatus.PRO_FORMA

/** A document the server marks as not editable (its period is closed). */
fun isLocked(document: Document): Boolean = !document.editable

/** Sales documents whose own address can differ from their contact's. */
fun isAddressCheckRequired(document: Document): Boolean =
    document.type.isSales() && !document.type.isQuickEntry() && document.mainAddress != null

/** The quick entry view tells what is still outstanding while money is owed. */
fun showsStatusInfo(document: Document): Boolean = isOpen(document)

@StringRes
fun statusId(document: Document, today: LocalDate): Int = when {
    document.draft() -> getDraftStatusResId(document.type)
    document.void_() -> getVoidStatusResId(document.type)
    isOverdueOn(document, today) -> R.string.overdue_status_masc
    else -> document.status.statusTitleId(document.type)
}

@StringRes
fun statusTitleRes(document: Document, today: LocalDate): Int = statusId(document, today)

@ColorRes
fun statusColorRes(document: Document): Int = when {
    document.draft() || document.void_() -> R.color.expired_grey
    isPaid(document) -> R.color.paid_green_text
    isOverdue(document) -> R.color.overdue_fuchsia_text
    else -> R.color.pending_blue_text
}

val DocumentType.awaitingPaymentResId: Int
    @StringRes get() = getAwaitingPaymentResId(this)

/** An ISO date (yyyy-MM-dd) as the device shows dates; an empty or missing date shows as "". */
fun String?.formatDisplayDate(resources: Resources, locale: Locale = Locale.getDefault(), @Suppress("UNUSED_PARAMETER") showEmpty: Boolean = true): String =
    if (this.isNullOrEmpty()) "" else DateFormatter.format(this, resources, locale)

fun toIsoDate(date: LocalDate): String = DateFormatter.format(date)

/** A percentage with up to two decimals: 12.5 -> "12.5%". */
fun formatPercent(value: Double): String = DecimalFormat("0.##").format(value) + "%"

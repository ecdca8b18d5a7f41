/*
 * Turns a document into the status text and colour resource shown for it. statusLabel runs an
 * ordered chain of checks (draft, void, paid, overdue, quote, then the general open case), and the
 * first match wins, so a paid document whose end date has passed still shows as paid. The overdue
 * and open branches call isUnsent and outstandingAmountText, both defined here, to choose between
 * an unsent label and an amount-outstanding label. Overdue and quote labels count the days between
 * today and the document's endDate.
 */
@file:JvmName("DocumentStatusHelper")

package app.transaction.ui

import android.content.res.Resources
import app.analytics.DateFormatter
import app.document.DocumentStatusStyle
import app.document.isPaid
import app.document.isOverdue
import app.document.isDisputed
import app.document.isPartiallyPaid
import app.document.isCreditDocument
import app.document.isSendable
import app.document.isOpen
import app.util.getDisputedResId
import app.util.getDraftStatusResId
import app.util.getGrammaticalGender
import app.util.getPaidStatusResId
import app.util.getUnsentResId
import app.util.getVoidStatusResId
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.Disputable
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.quote.entities.QuoteDocumentStatus
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import org.threeten.bp.LocalDate
import display.CurrencyFormatter
import kotlin.math.abs

/**
 * The colour in each result is a colour resource id; the open-document branches pass only text and
 * leave the colour to the DocumentStatusStyle default.
 */
fun Document.statusLabel(countryCode: Country.Code, resources: Resources): DocumentStatusStyle {
  return when {
    // Draft and void states
    draft() -> DocumentStatusStyle(
      resources.getString(getDraftStatusResId(this.type)),
      R.color.expired_grey
    )
    void_() -> DocumentStatusStyle(
      resources.getString(getVoidStatusResId(this.type)),
      R.color.expired_grey
    )

    // Paid status
    isPaid(this) -> DocumentStatusStyle(
      resources.getString(getPaidStatusResId(this.type)),
      R.color.paid_green_text
    )

    // States for when an invoice is overdue
    isOverdue(this) -> {
      if (isUnsent(this)) {
        // If we haven't sent the invoice before then it must be 'unsent' too
        // and we therefore show the 'unsent' label to the user despite the invoice being overdue
        DocumentStatusStyle(
          resources.getString(getUnsentResId(this.type)),
          R.color.overdue_fuchsia_text
        )
      } else {
        val today = LocalDate.now()
        // An endDate that DateFormatter cannot turn into a date falls back to today, so the day
        // count is taken between today and itself.
        val endDate = DateFormatter.toLocalDate(this.endDate, 0) ?: today
        val diff = DateFormatter.daysBetween(today, endDate)
        val label = when {
          // Disputed wins over the day count, so a disputed overdue document shows the disputed
          // text and no age.
          isDisputed(this) -> resources.getString(getDisputedResId(this.type))
          // Show the age in days
          else -> resources.getQuantityString(
            R.plurals.invoice_item_overdue_days_partial_paid_msg, abs(diff), abs(diff)
          )
        }
        DocumentStatusStyle(
          text = when (status) {
            // If partially paid - show the amount outstanding text at the start of the label
            PayableDocumentStatus.PART_PAID -> "${outstandingAmountText(countryCode)} $label"
            else -> label
          },
          color = R.color.overdue_fuchsia_text
        )
      }
    }

    // Special Quote handling, displays the status & number of days remaining to the user
    this is SalesQuoteEstimate -> {
      val today = LocalDate.now()
      val endDate = DateFormatter.toLocalDate(this.endDate, 0) ?: today
      // The gap is made absolute, so an end date already passed is counted the same as one still
      // ahead.
      val diff = abs(DateFormatter.daysBetween(today, endDate))

      // Each listed quote status yields a style, and only PENDING shows a day count.
      when (status) {
        QuoteDocumentStatus.PENDING -> {
          // A gap of 0 uses the fixed expires-today string, and any other gap uses the plural
          // resource with the count as both quantity and format argument; getGrammaticalGender
          // returning 1 picks the feminine text, and any other value picks the masculine.
          val quoteText = when (diff) {
            0 -> resources.getString(
              if (getGrammaticalGender(type) == 1) R.string.quote_expires_today_fem
              else R.string.quote_expires_today_masc
            )
            else -> resources.getQuantityString(
              if (getGrammaticalGender(type) == 1) R.plurals.quote_expires_in_days_msg_fem
              else R.plurals.quote_expires_in_days_msg_masc,
              diff, diff
            )
          }
          DocumentStatusStyle(quoteText, R.color.pending_blue_text)
        }
        QuoteDocumentStatus.EXPIRED, QuoteDocumentStatus.DRAFT, QuoteDocumentStatus.DECLINED -> DocumentStatusStyle(
          resources.getString(status.statusTitleId(type)),
          R.color.expired_grey
        )
        // The linked invoice's number is appended; with no invoice, orEmpty leaves the title
        // followed by a single space.
        QuoteDocumentStatus.CONVERTED -> DocumentStatusStyle(
          text = "${resources.getString(status.statusTitleId(type))} ${invoice?.documentNumber.orEmpty()}",
          color = R.color.paid_green_text
        )
      }
    }
    else -> {
      // Unsent is checked before anything else here, so an unsent open document never shows an
      // amount.
      if (isUnsent(this)) {
        // Default states, unpaid or partially paid
        DocumentStatusStyle(resources.getString(getUnsentResId(this.type)))
      } else {
        // Only documents implementing Disputable can count as disputed; the flag picks both the
        // partial-paid string and the plain outstanding string.
        val disputed = this is Disputable && this.disputed
        val partialPaidDisputed = when (disputed) {
          true -> R.string.partial_paid_disputed
          else -> R.string.partial_paid_outstanding
        }
        val outstanding = when {
          disputed -> getDisputedResId(this.type)
          else -> R.string.outstanding
        }
        val label = when {
          isPartiallyPaid(this) -> {
            // Show the formatted outstanding amount text
            val amountText = outstandingAmountText(countryCode)
            // The resource text is used as a format pattern with the formatted amount as its only
            // argument.
            resources.getString(partialPaidDisputed).format(amountText)
          }
          else -> resources.getString(outstanding)
        }
        DocumentStatusStyle(label)
      }
    }
  }
}

/**
 * Formats amountOutstanding in the document's currency for the given country, flipping the sign
 * first for credit documents, so 20 outstanding on a credit document is formatted as -20.
 */
fun Document.outstandingAmountText(countryCode: Country.Code): String {
  val amountOutstanding = amountOutstanding
  return CurrencyFormatter.formatCurrency(
    when {
      isCreditDocument(this) -> -amountOutstanding
      else -> amountOutstanding
    }, currencyCode, countryCode
  )
}

/**
 * True only for a sendable document that is also open and not disputed; inside the sendable branch
 * the result is just whether sent is false, and a document that is not sendable is never unsent.
 */
fun isUnsent(invoice: Document): Boolean = when {
  isSendable(invoice) -> !(isSendable(invoice) && invoice.sent)
  else -> false
} && isOpen(invoice) && !isDisputed(invoice)

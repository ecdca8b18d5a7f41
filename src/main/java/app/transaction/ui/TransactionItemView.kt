/*
 * Shows one row for a linked document or payment: a title, an optional subtitle prefix and
 * subtitle, a date and an amount. The init block inflates the row layout into this FrameLayout and
 * looks up its child views, so every bind call needs that layout to supply those ids. The document
 * and payment overloads turn their entity into strings and an Amount, then hand them to the
 * general bind, which sets the texts, hides empty subtitle parts and shows the amount without its
 * sign.
 */
package app.transaction.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.util2.setVisible
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.entities.Amount
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView
import com.zenvonor.accounting.transactions.entities.Transaction
import kotlin.math.abs
import app.analytics.DateFormatter
import app.document.documentNumber
import app.document.getDisplayPrefix
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.transactions.payment.entities.Payment
import com.zenvonor.accounting.transactions.payment.entities.defaultLabel

class TransactionItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
  FrameLayout(context, null) {

  constructor(context: Context) : this(context, null, 0)

  /**
   * All six are assigned in init, so they are set once construction finishes.
   */
  lateinit var title: TextView
  lateinit var subtitlePrefix: TextView
  lateinit var subtitle: TextView
  lateinit var date: TextView
  lateinit var amount: CurrencyTextView
  lateinit var subtitleSection: LinearLayout

  init {
    // Inflation has to come first, because the findViewById calls below search this view's freshly
    // added children.
    View.inflate(context, R.layout.transaction_item_view_content, this)

    val layout: FrameLayout = findViewById(R.id.transaction_item_view_root)
    title = findViewById(R.id.transaction_title)
    subtitlePrefix = findViewById(R.id.transaction_subtitle_prefix)
    subtitle = findViewById(R.id.transaction_subtitle)
    date = findViewById(R.id.transaction_date)
    amount = findViewById(R.id.transaction_amount)
    val divider: View = findViewById(R.id.divider)
    subtitleSection = findViewById(R.id.subtitleSection)
  }

  val transaction: Transaction?
    get() = null

  /**
   * Every call sets each part again, so a recycled view shows nothing from an earlier bind: an
   * empty prefix or subtitle is hidden rather than left holding old text.
   */
  fun bind(
    title: String?, date: String?, value: Amount, showDivider: Boolean, subtitlePrefix: String?,
    subtitle: String?, countryCode: Country.Code
  ) {
    this.title.text = title
    this.date.text = date

    val hasSubtitlePrefix = !subtitlePrefix.isNullOrEmpty()
    this.subtitlePrefix.visibility = if (hasSubtitlePrefix) View.VISIBLE else View.GONE
    if (hasSubtitlePrefix) {
      this.subtitlePrefix.text = subtitlePrefix
    }

    val hasSubtitle = !subtitle.isNullOrEmpty()
    this.subtitle.visibility = if (hasSubtitle) View.VISIBLE else View.GONE
    if (hasSubtitle) {
      this.subtitle.text = subtitle
    }

    // The section holding both subtitle parts stays visible while either one has text; for
    // example, a null prefix with subtitle "Card" still shows it.
    subtitleSection.setVisible(hasSubtitle || hasSubtitlePrefix)

    // The sign is dropped, so -50 and 50 both display as 50.
    val formattedVal = abs(value.value)
    amount.formatAmount(formattedVal, value.currencyCode, countryCode)
    amount.visibility = View.VISIBLE

    // A true showDivider disables all five text views; both overloads below pass false, so their
    // rows stay enabled.
    val enabled = !showDivider
    this.title.isEnabled = enabled
    this.date.isEnabled = enabled
    this.subtitlePrefix.isEnabled = enabled
    this.subtitle.isEnabled = enabled
    this.amount.isEnabled = enabled
  }

  /** A document linked to the one on screen: its type and number, date and total. */
  fun bind(document: Document, countryCode: Country.Code) = bind(
    "${document.getDisplayPrefix(resources)} ${document.documentNumber}".trim(),
    DateFormatter.formatDate(document.date, resources),
    Amount(value = document.tnt.totalAmount, currencyCode = document.currencyCode),
    false, null, null, countryCode
  )

  /** A payment of the document [artifactId]: its kind, the [subtitle] given, date and the amount it put on that document. */
  fun bind(payment: Payment, subtitle: String?, artifactId: String, countryCode: Country.Code) = bind(
    payment.defaultLabel(resources),
    DateFormatter.formatDate(payment.date, resources),
    Amount(value = payment.getAllocatedPartialPayment(artifactId).amount, currencyCode = payment.currencyCode),
    false, null, subtitle, countryCode
  )
}

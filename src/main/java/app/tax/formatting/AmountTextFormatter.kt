package app.tax.formatting

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import display.CurrencyFormatter
import androidx.core.content.res.ResourcesCompat
import ui.text.CustomTypefaceSpan

/**
 * Shows a formatted currency amount in a TextView and, when highlightDecimal is set, draws the
 * part before the decimal separator in the medium typeface.
 */
class AmountTextFormatter(val textView: TextView) {
  companion object {
    private val DECIMAL_SEPARATORS = arrayOf(".", ",")
  }

  var amount = 0.0
    private set
  var currencyCode: String? = null
    private set
  var countryCode = Country.Code.GB
    private set
  var highlightDecimal = true

  val mediumTypeface = ResourcesCompat.getFont(textView.context, R.font.roboto_medium)

  /**
   * With both separators present the later one counts, so "1,234.56" gets its span over "1,234"
   * and ends at index 5.
   */
  fun setAmount(amount: Double, currencyCode: String?, countryCode: Country.Code) {
    this.amount = amount
    this.currencyCode = currencyCode
    this.countryCode = countryCode
    val text = CurrencyFormatter.formatCurrency(this.amount, this.currencyCode, countryCode)

    // Without highlighting the text is shown plainly and the separator search is skipped.
    if (!highlightDecimal) {
      textView.text = text
      return
    }

    // Largest index of any decimal separator, or -1 when none is present
    val decimalIndex = DECIMAL_SEPARATORS.fold(-1) { index, separator ->
      maxOf(text.indexOf(separator), index)
    }

    // With no separator there is nothing to split, so the text is set with no span.
    if (decimalIndex == -1) {
      textView.setText(text)
    } else {
      val ssb = SpannableStringBuilder(text)
      val span = CustomTypefaceSpan(mediumTypeface)
      ssb.setSpan(span, 0, decimalIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      textView.text = ssb
    }
  }
}

package utils

import android.content.res.Resources
import androidx.annotation.StringRes
import app.analytics.DateFormatter
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import java.util.Date

// The date, number and label helpers the screens import from utils; each is DateFormatter's.

/** An ISO date (the first ten characters of the text). */
fun parse(date: String): LocalDate = DateFormatter.parse(date)

fun parseDate(date: String): LocalDate = DateFormatter.parseDate(date)

/** An ISO date as the device shows dates. */
fun String.formatDate(resources: Resources): String = DateFormatter.formatDate(this, resources)

fun toDate(date: LocalDate): Date = DateFormatter.toDate(date)

fun toLocalDateTime(epochMillis: Long): LocalDateTime = DateFormatter.toLocalDateTime(epochMillis)

/** The number in the text, or [default] when there is none. */
fun String?.toDoubleOrDefault(default: Double): Double = DateFormatter.parseNumber(this, default)

/** The label of a tax amount field: "Tax amount" in Canada and the US, else "VAT amount". */
@StringRes
fun taxAmountLabel(countryCode: Country.Code): Int =
    if (countryCode == Country.Code.CA || countryCode == Country.Code.US) R.string.tax_amount else R.string.vat_amount

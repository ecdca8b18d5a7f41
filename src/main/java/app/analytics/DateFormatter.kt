package app.analytics

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import app.util.DateFormats
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.jakewharton.threetenabp.AndroidThreeTen
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The app's date and number helpers. Dates travel between the API, the database and the forms
 * as ISO strings (yyyy-MM-dd); on screen they are shown in the medium style of the resources'
 * locale.
 */
object DateFormatter {

    /** The earliest date a form offers when no lower limit is set (no year-end lockdown). */
    private val NO_LOWER_LIMIT: LocalDate = LocalDate.of(1900, 1, 1)

    // Setup: the time-zone rules that the date code reads.

    @JvmStatic
    fun configure(context: Context) = AndroidThreeTen.init(context.applicationContext ?: context)

    @JvmStatic
    fun initialize(context: Context) = configure(context)

    // ISO strings <-> LocalDate

    @JvmStatic
    fun parse(date: String): LocalDate = LocalDate.parse(date.take(10), DateFormats.ISO_DATE_FORMATTER)

    @JvmStatic
    fun parseDate(date: String): LocalDate = parse(date)

    /** The lenient form: null for a missing or unreadable date. */
    @JvmStatic
    fun parseDate(date: String?, @Suppress("UNUSED_PARAMETER") defaults: Int): LocalDate? =
        if (date.isNullOrBlank()) null else runCatching { parse(date) }.getOrNull()

    @JvmStatic
    fun toLocalDate(date: String): LocalDate = parse(date)

    @JvmStatic
    fun toLocalDate(date: String?, defaults: Int): LocalDate? = parseDate(date, defaults)

    @JvmStatic
    fun convertDate(date: String): LocalDate = parse(date)

    @JvmStatic
    fun toFilterDate(date: String): LocalDate = parse(date)

    @JvmStatic
    fun format(date: LocalDate): String = DateFormats.ISO_DATE_FORMATTER.format(date)

    @JvmStatic
    fun formatDate(date: LocalDate): String = format(date)

    @JvmStatic
    fun toDateString(date: LocalDate): String = format(date)

    @JvmStatic
    fun toIsoString(date: LocalDate): String = format(date)

    // Display

    /** An ISO date as the user reads it, in the medium style of the resources' locale. */
    @JvmStatic
    @JvmOverloads
    fun format(date: String, resources: Resources, locale: Locale? = null, style: FormatStyle? = null): String {
        val parsed = parseDate(date, 0) ?: return date
        val formatter = DateTimeFormatter.ofLocalizedDate(style ?: FormatStyle.MEDIUM)
            .withLocale(locale ?: resources.configuration.locales[0] ?: Locale.getDefault())
        return formatter.format(parsed)
    }

    @JvmStatic
    @JvmOverloads
    fun formatDate(date: String, resources: Resources, locale: Locale? = null, style: FormatStyle? = null): String =
        format(date, resources, locale, style)

    @JvmStatic
    @JvmOverloads
    fun formatForDisplay(date: String, resources: Resources, locale: Locale? = null, style: FormatStyle? = null): String =
        format(date, resources, locale, style)

    /** The Java callers pass the defaults mask of the Kotlin call they were written from. */
    @JvmStatic
    fun formatDate(date: String, resources: Resources, locale: Locale?, style: FormatStyle?, @Suppress("UNUSED_PARAMETER") defaults: Int): String =
        format(date, resources, locale, style)

    @JvmStatic
    fun formatForDisplay(date: String, resources: Resources, locale: Locale?, style: FormatStyle?, @Suppress("UNUSED_PARAMETER") defaults: Int): String =
        format(date, resources, locale, style)

    /** A month name as a heading: first letter upper case. */
    @JvmStatic
    fun capitalizeMonth(month: String): String = month.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    @JvmStatic
    fun formatMonth(month: String): String = capitalizeMonth(month)

    // java.util.Date and epoch values

    @JvmStatic
    fun toDate(date: LocalDate): Date = DateTimeUtils.toDate(date.atStartOfDay(ZoneId.systemDefault()).toInstant())

    @JvmStatic
    fun toDate(date: String?, defaults: Int): LocalDate? = parseDate(date, defaults)

    @JvmStatic
    fun toDateValue(date: LocalDate): Date = toDate(date)

    @JvmStatic
    fun toLocalDate(date: Date): LocalDate =
        DateTimeUtils.toInstant(date).atZone(ZoneId.systemDefault()).toLocalDate()

    @JvmStatic
    fun toLocalDateTime(epochMillis: Long): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneId.systemDefault())

    // Day arithmetic

    @JvmStatic
    fun daysBetween(from: LocalDate, to: LocalDate): Int = ChronoUnit.DAYS.between(from, to).toInt()

    /** Days from [first] to [second]: 0 on the same day, 1 when [second] is the next day. */
    @JvmStatic
    fun compareDays(first: LocalDate, second: LocalDate): Int = daysBetween(first, second)

    /** The app's data folder (the parent of its files folder), where a shared file such as a vCard is written. */
    @JvmStatic
    fun getStorageDirectory(context: Context): String = context.filesDir.parent ?: context.filesDir.absolutePath

    /** The folder a downloaded document PDF is written into (the app's external downloads folder, else its files folder). */
    @JvmStatic
    fun downloadDirectory(context: Context): String =
        (context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir).absolutePath

    /** A day relative to today as the system words it ("Today", "Yesterday", else the date). */
    @JvmStatic
    fun formatDateRange(date: Date, @Suppress("UNUSED_PARAMETER") resources: Resources): String =
        android.text.format.DateUtils.getRelativeTimeSpanString(date.time, System.currentTimeMillis(), android.text.format.DateUtils.DAY_IN_MILLIS).toString()

    /** The day [days] after an ISO date; no date (no lockdown) gives no lower limit. */
    @JvmStatic
    fun dayAfter(date: String, days: Long): LocalDate =
        parseDate(date, 0)?.plusDays(days) ?: NO_LOWER_LIMIT

    @JvmStatic
    fun addDays(date: String, days: Long): LocalDate = dayAfter(date, days)

    // Numbers and text

    @JvmStatic
    fun round(value: Double, places: Int): Double =
        BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).toDouble()

    @JvmStatic
    fun parseNumber(text: String?, default: Double): Double = text?.trim()?.toDoubleOrNull() ?: default

    /** A rate or percentage without trailing zeros: 20.0 -> "20", 5.5 -> "5.5". */
    @JvmStatic
    fun formatNumber(value: Double): String =
        DecimalFormat("0.##########", DecimalFormatSymbols(Locale.getDefault())).format(value)

    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String = bytes.joinToString("") { "%02X".format(it) }

    @JvmStatic
    fun fromHtml(html: String): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        else @Suppress("DEPRECATION") Html.fromHtml(html)

    /** The installed app's version code. */
    @JvmStatic
    fun getVersionCode(context: Context): Int {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt()
        else @Suppress("DEPRECATION") info.versionCode
    }

    @JvmStatic
    fun setTextAppearance(textView: TextView, @StyleRes styleRes: Int) =
        TextViewCompat.setTextAppearance(textView, styleRes)

    /** Whether an app on the device opens files of [mimeType]. */
    @JvmStatic
    fun isViewerAvailable(context: Context, mimeType: String): Boolean =
        context.packageManager.queryIntentActivities(
            android.content.Intent(android.content.Intent.ACTION_VIEW).setType(mimeType), 0
        ).isNotEmpty()

    /** Gives a dialog button the text style. */
    @JvmStatic
    fun styleButton(button: TextView, @StyleRes styleRes: Int) = setTextAppearance(button, styleRes)

    @JvmStatic
    fun applyTextAppearance(textView: TextView, @StyleRes styleRes: Int) = setTextAppearance(textView, styleRes)

    /** Sets the timeouts of the HTTP client that the API calls go through. */
    @JvmStatic
    fun configureClient(builder: OkHttpClient.Builder, @Suppress("UNUSED_PARAMETER") debug: Boolean) {
        builder.connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
    }

    /** The label of a tax rate field. */
    @JvmStatic
    @StringRes
    fun taxRateLabel(@Suppress("UNUSED_PARAMETER") countryCode: Country.Code): Int = R.string.tax_rate

    /** The tax word of the country: "tax" in the US and Canada, "VAT" elsewhere. */
    @JvmStatic
    @StringRes
    fun taxLabelFor(countryCode: Country.Code): Int =
        if (countryCode == Country.Code.US || countryCode == Country.Code.CA) R.string.tax else R.string.vat

    /** Opens the signed-in business's database once, so that its store exists before the next screen reads it. */
    @JvmStatic
    fun attachRealmExplicit(config: io.realm.RealmConfiguration, @Suppress("UNUSED_PARAMETER") businessId: String) =
        io.realm.Realm.getInstance(config).close()

    /** Whether an app is installed that shows PDF files. */
    @JvmStatic
    fun hasPdfViewer(context: Context): Boolean =
        android.content.Intent(android.content.Intent.ACTION_VIEW).setType("application/pdf")
            .resolveActivity(context.packageManager) != null

    /** The folder that downloaded PDF files are kept in (shared through the app's file provider). */
    @JvmStatic
    fun storageFolder(context: Context): String = context.filesDir.absolutePath

    /** Opens a PDF file in the viewer that the user picks, under the chooser title [title]. */
    @JvmStatic
    fun openFile(activity: android.app.Activity, file: java.io.File, title: String) {
        val uri = androidx.core.content.FileProvider.getUriForFile(
            activity, activity.getString(com.zenvonor.accounting.R.string.file_provider_uri), file)
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/pdf")
            .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(android.content.Intent.createChooser(intent, title))
    }

    /**
     * The sign-up locale (language-COUNTRY) for a business country: the given language when the
     * country supports it, else the country's first language.
     */
    @JvmStatic
    fun localeFor(country: String, language: String): String {
        val code = com.zenvonor.accounting.country.entities.Country.Code.fromString(country)
        val supported = app.util.getSupportedLocales(code)
        return "${if (language in supported) language else supported.first()}-${code.name}"
    }
}

/** Applies a text appearance style to this text view on every API level. */
fun TextView.setTextAppearanceCompat(@StyleRes styleRes: Int) = DateFormatter.setTextAppearance(this, styleRes)

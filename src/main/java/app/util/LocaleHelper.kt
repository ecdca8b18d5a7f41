package app.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.Log
import androidx.annotation.StringRes
import com.zenvonor.accounting.country.entities.Country.Code
import java.util.Locale

/**
 * Supported languages per country. If the device language is not supported, the first one is used,
 * so order matters.
 */
private val SUPPORTED_ENGLISH = arrayListOf("en")
private val SUPPORTED_ENGLISH_FRENCH = arrayListOf("en", "fr")
private val SUPPORTED_FRENCH = arrayListOf("fr")
private val SUPPORTED_ENGLISH_SPANISH = arrayListOf("en", "es")
private val SUPPORTED_SPANISH = arrayListOf("es")
private val SUPPORTED_GERMAN = arrayListOf("de")

fun Code.toCurrencyCode() = getCurrencyCode(this)


/**
 * Get the language used for the country code, based on the device language
 */
fun getLanguageForCountry(code: Code): String {
    val language = Locale.getDefault().language

    return when (code) {
        Code.FR -> "fr-FR"
        Code.ES -> "es-ES"
        Code.DE -> "de-DE"
        // Canada gives French only when the device language is French; any other language gives
        // English.
        Code.CA -> if (language == Locale.FRENCH.language) "fr" else Locale.ENGLISH.language
        Code.US -> if (language == "es") "es" else Locale.ENGLISH.language
        Code.GB, Code.IE, Code.OTHER -> Locale.ENGLISH.language
    }
}

/**
 * Convert country code to currency code.
 *
 * @param countryCode The country's code
 * @return The currency code (ISO 4217)
 *
 */
fun getCurrencyCode(countryCode: Code): String = when (countryCode) {
    // Ireland shares the euro with the other eurozone countries; OTHER falls back to pounds.
    Code.FR, Code.ES, Code.DE, Code.IE -> "EUR"
    Code.CA -> "CAD"
    Code.US -> "USD"
    Code.GB, Code.OTHER -> "GBP"
}

/**
 * Get localized string from resources system.
 *
 * @param context   The context to obtain the application resources from
 * @param stringRes The string resource ID
 * @param code      The country's code
 * @return Localized string
 */
fun getLocalizedString(context: Context, @StringRes stringRes: Int, code: Code): String {

    // Resolves against the country's locale, not the device's, so text matches the business
    // country.
    return context.getLocalizedResources(code.toLocale()).getString(stringRes)
}

fun getLocalizedStringWithCountry(
    context: Context,
    @StringRes stringRes: Int,
    code: Code
): String {
    // Only a result with a country suffix splits into two parts; without one, the country's plain
    // locale is used.
    return getValidLocale(code, true).split("-").let {
        if (it.size > 1) {
            context.getLocalizedResources(Locale(it[0], it[1])).getString(stringRes)
        } else {
            getLocalizedString(context, stringRes, code)
        }
    }
}

/**
 * Returns the resources resolved for the given locale.
 */
fun Context.getLocalizedResources(locale: Locale): Resources {

    // Copies the current configuration so only the locale changes and the app's own resources are
    // untouched.
    val config = with(resources.configuration) {
        Configuration(this).apply {
            setLocale(locale)
        }
    }

    return createConfigurationContext(config).resources
}

fun getSupportedLocales(code: Code): List<String> = when (code) {
    Code.FR -> SUPPORTED_FRENCH
    Code.ES -> SUPPORTED_SPANISH
    Code.DE -> SUPPORTED_GERMAN
    Code.CA -> SUPPORTED_ENGLISH_FRENCH
    Code.US -> SUPPORTED_ENGLISH_SPANISH
    Code.GB, Code.IE, Code.OTHER -> SUPPORTED_ENGLISH
}

// If language of the device is not supported this defaults to the first language
fun getValidLocale(countryCode: Code, getCountry: Boolean): String {
    val deviceLocale = Locale.getDefault().language
    val supportedLocales = getSupportedLocales(countryCode)
    // Suffix with the country code: xx-YY
    val country = if (getCountry) "-${countryCode.name}" else ""

    return ("${supportedLocales[0]}$country").let {
        // Falls back to the first supported language, e.g. device "de" in Code.US gives "en-US"
        // when the country is wanted.
        if (supportedLocales.contains(deviceLocale)) "$deviceLocale$country" else it
    }.also {
        Log.d("Locales", "Validated locale for $countryCode = $it (device locale = $deviceLocale) (withCountrySuffix=$getCountry)")
    }
}

/** The name the callers reach these functions by (`LocaleHelper.getCurrencyCode(code)`). */
object LocaleHelper {
    @JvmStatic fun getCurrencyCode(code: Code): String = app.util.getCurrencyCode(code)
    @JvmStatic fun toCurrencyCode(code: Code): String = code.toCurrencyCode()
    @JvmStatic fun getLocalizedString(context: Context, @StringRes stringRes: Int, code: Code): String =
        app.util.getLocalizedString(context, stringRes, code)
    @JvmStatic fun getLocalizedLink(context: Context, @StringRes stringRes: Int, code: Code): String =
        getLocalizedStringWithCountry(context, stringRes, code)
    @JvmStatic fun getSupportedLocales(code: Code): List<String> = app.util.getSupportedLocales(code)
    @JvmStatic fun getLanguagesForCountry(code: Code): List<String> = app.util.getSupportedLocales(code)
}

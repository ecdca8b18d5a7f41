package validation

import java.util.regex.Pattern

/**
 * Format patterns used beside the tax number checks: the five-digit postal code of the business
 * address.
 */
object TaxNumberPatterns {
    val pattern: Pattern = Pattern.compile("^\\d{5}$")
}

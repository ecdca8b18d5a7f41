/*
 * Holds ERROR_MULTI_CURRENCY as the only currency error value.
 */
package app.errors

enum class CurrencyError {
    ERROR_MULTI_CURRENCY,
}

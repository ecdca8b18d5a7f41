/*
 * Sealed, so every rule lives in this module and package; resolveRule builds one and reads its
 * appliesTo.
 */
package app.tax.rules

internal sealed interface VatRule {
    fun appliesTo(): Boolean
}

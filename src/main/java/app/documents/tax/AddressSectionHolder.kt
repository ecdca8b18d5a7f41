/*
 * An empty internal singleton object in this package, with no members or state.
 */
package app.documents.tax

internal object AddressSectionHolder

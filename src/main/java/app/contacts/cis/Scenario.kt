/*
 * Map key of CIS contact, edit mode and reverse charge flags.
 */
package app.contacts.cis

internal data class Scenario(
    val cisContact: Boolean = false,
    val isEdit: Boolean = false,
    val drcOn: Boolean = false
)

/*
 * Holds a derived address-state check; the default never shows the UK postcode warning.
 */
package app.contacts.address

data class CalculatedSet(
	val showUKPostalCodeWarning: (state: ContactAddressState) -> Boolean =
		{ false }
)

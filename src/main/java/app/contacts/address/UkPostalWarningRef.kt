/*
 * Callable state predicate that delegates the UK postal code warning check to the receiver.
 */
package app.contacts.address

class UkPostalWarningRef(private val receiver: AddressStateWarnings): (ContactAddressState) -> Boolean {
  override fun invoke(state: ContactAddressState): Boolean = receiver.showUKPostalCodeWarning(state)
}

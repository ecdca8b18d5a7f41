/*
 * Decides whether saving should warn about the postal code. It warns only when the financial
 * settings are tax registered, a stored contact is being edited, and the form's in-country address
 * disagrees with that contact's Northern Ireland flag.
 */
package app.contact.screen

import app.contacts.create.ContactComponent
import app.contacts.create.ContactState

class PostalCodeWarningPredicate(
    private val receiver: ContactLogic
) : (ContactState, ContactComponent) -> Boolean {

    override fun invoke(
        state: ContactState,
        resources: ContactComponent
    ): Boolean {
        val contact = resources.contact
        val northernIreland = (contact?.isNorthernIreland ?: false)

        val inCountry = state.addresses.isInCountry(resources.countryCode)

        // Warn only when exactly one of the two holds
        return resources.financialSettings.isTaxRegistered &&
                contact != null &&
                (inCountry && !northernIreland || (northernIreland && !inCountry))
    }
}

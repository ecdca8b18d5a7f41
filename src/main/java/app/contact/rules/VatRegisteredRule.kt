/*
 * Pairs a check on VAT-registered contacts abroad with a state change that sets
 * showVATRegisteredDialog, leaving all other MoneyState fields as they were.
 */
package app.contact.rules

import app.money.CreateMoneyState
import app.money.MoneyState
import app.vat.VatCountryRules
import com.zenvonor.accounting.contacts.entities.RealmContact

object VatRegisteredRule {

    val rule = FieldDescriptor(
        validator = TaxCountryMatch,
        state = VatRegisteredState,
    )

    object TaxCountryMatch : (RealmContact, MoneyState, CreateMoneyState) -> Boolean {
        override fun invoke(contact: RealmContact, state: MoneyState, resources: CreateMoneyState): Boolean {
            val contactCountry = contact.countryForTaxRules(resources.countryCode)
            // Fails only for a VAT-registered contact in another VAT country
            return if (VatCountryRules.isVatCountry(contactCountry.orEmpty(), state.date)) {
                // Inside a VAT country, a contact taxed in the business country passes even if
                // registered, and an unregistered one passes wherever it is taxed.
                contact.countryForTaxRules(resources.countryCode) == resources.countryCode.name ||
                    !contact.isVatRegistered
            } else {
                // A tax country that is not a VAT country at state.date passes without the
                // registration check.
                true
            }
        }
    }

    object VatRegisteredState : (RealmContact, MoneyState, CreateMoneyState) -> MoneyState {
        override fun invoke(contact: RealmContact, state: MoneyState, resources: CreateMoneyState): MoneyState {
            return state.copy(showVATRegisteredDialog = true)
        }
    }
}

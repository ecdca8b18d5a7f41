/*
 * Pairs a Canadian province check with a state change that names the offending region. The
 * validator asks the tax profile whether the contact's tax region is valid. The state function
 * looks that same region up in resources.addressRegions to fill invalidTaxProfileRegion.
 */
package app.contact.rules

import app.money.CreateMoneyState
import app.money.MoneyState
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.contacts.entities.addCountryCodePrefix
import com.zenvonor.accounting.contacts.entities.regionDisplayName
import com.zenvonor.accounting.country.entities.Country

object CanadaProvinceRule {

    val rule = FieldDescriptor(
        validator = CanadaProvinceValid,
        state = ProvinceRegionState,
    )

    object CanadaProvinceValid : (RealmContact, MoneyState, CreateMoneyState) -> Boolean {
        override fun invoke(contact: RealmContact, state: MoneyState, resources: CreateMoneyState): Boolean {
            val countryForTax = contact.countryForTaxRules(Country.Code.CA)
            val region = contact.taxRegion(resources.countryCode)
            // Only a contact whose tax country is CA and that has a region reaches the profile
            // check, and taxProfile must then be non-null; e.g. tax country US, or CA with no
            // region, passes.
            return if (Country.Code.CA.name == countryForTax && region != null) {
                resources.taxProfile!!.isValidForProvince(region)
            } else {
                true
            }
        }
    }

    object ProvinceRegionState : (RealmContact, MoneyState, CreateMoneyState) -> MoneyState {
        override fun invoke(contact: RealmContact, state: MoneyState, resources: CreateMoneyState): MoneyState {
            val regionCode = contact.taxRegion(resources.countryCode)
            val regionCodeWithCanada = regionCode?.addCountryCodePrefix(Country.Code.CA.name)
            // Matches the prefixed code against the first element of each pair; with no match the
            // name is null rather than the raw code.
            val region = resources.addressRegions.find { it.first == regionCodeWithCanada }
            val regionName = region?.second?.let { regionValue ->
                regionCode?.let { regionValue.regionDisplayName(regionCode, Country.Code.CA) } ?: regionValue
            } ?: region?.second
            // Only invalidTaxProfileRegion changes, and it may be set to null.
            return state.copy(invalidTaxProfileRegion = regionName)
        }
    }
}

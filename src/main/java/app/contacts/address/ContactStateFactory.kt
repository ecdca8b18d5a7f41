/*
 * Supplies address-editing resources and a state server for a contact's address screen.
 */
package app.contacts.address

import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.country.entities.Country
import io.realm.RealmConfiguration
import server.GenServer
import server.ScreenProcessor

class ContactStateFactory(
    val countryCode: Country.Code,
    val addressPair: AddressPair?,
    val config: RealmConfiguration,
    val contactType: ContactType.Type
): AddressStateSource {

    /**
     * Each read builds a new ContactState, which opens its own Realm instance, so every caller
     * owns what it gets and must close it.
     */
    override val resources: AddressResources
        get() = ContactState(
            countryCode = countryCode,
            addresses = addressPair,
            config = config,
            contactType = contactType
        )

    override fun observe(
        handler: ScreenProcessor.ScreenHandler<ContactAddressState, AddressResources>
    ): GenServer<ContactAddressState, AddressResources> {
        return GenServer(handler)
    }
}

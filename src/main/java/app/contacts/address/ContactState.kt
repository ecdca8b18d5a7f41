package app.contacts.address

import api.impl.SubscriptionAvailability
import app.countries.CountryRepository
import app.countries.RealmCountryRepository
import app.regions.RealmAddressRegionRepository
import app.regions.AddressRegionRepository
import app.subscription.SubscriptionTypes
import business.BusinessRepository
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.country.entities.Country
import io.realm.Realm
import io.realm.RealmConfiguration
import settings.realm.SubscriptionRepository

/**
 * Provides the country code, the contact's addresses and the repositories needed to edit a
 * contact address, backed by a Realm opened from the given configuration.
 */
class ContactState(
    override val countryCode: Country.Code,
    override val addresses: AddressPair?,
    config: RealmConfiguration,
    contactType: ContactType.Type
): AddressResources {

    /**
     * Opened on construction; close must be called to release this instance.
     */
    val realm: Realm = Realm.getInstance(config)
    override val countryRepository: CountryRepository = RealmCountryRepository(realm)
    override val addressRegionRepository: AddressRegionRepository = RealmAddressRegionRepository(realm)
    val serviceName: AccountingEdition = with(realm) {
        // Fails with a NullPointerException if no business is stored in this Realm.
        val business = BusinessRepository(this).business!!
        val subscriptionRepository = SubscriptionRepository(this)
        // The edition comes from the subscription stored under the business id and decides below
        // whether delivery addresses are allowed.
        SubscriptionTypes.parseSubscriptionType(subscriptionRepository.findSubscriptionById(business.id).serviceName)
    }
    val deliveryAddressesAllowed = SubscriptionAvailability.isAllowed(DocumentApiService.BusinessFeature.DELIVERY_ADDRESSES, serviceName, countryCode)
    /**
     * Only customers get delivery addresses, and only when the subscription edition and country
     * allow the feature.
     */
    val customerDeliveryEnabled = (contactType == ContactType.Type.Customer) && deliveryAddressesAllowed

    // The region picker is only enabled for customers when delivery addresses are allowed.
    override val isRegionPickerEnabled: Boolean
        get() = customerDeliveryEnabled

    override fun close() = realm.close()

    /**
     * Refreshes this Realm so the repositories see the latest committed data.
     */
    override fun refresh() = realm.refresh()
}

/*
 * Pairs the initial-state function with the calculated set.
 */
package app.contacts.address

data class Logic(
  val init: (resources: AddressResources) -> ContactAddressState = { resources ->
    resources.addresses?.let {
      val main = EditAddress.fromData(it.mainAddress, resources.addressRegionRepository, resources.countryRepository)
      val shipping = EditAddress.fromData(it.shippingAddress, resources.addressRegionRepository, resources.countryRepository)
      ContactAddressState(main, shipping, it.mainAddress == it.shippingAddress)
    } ?: resources.countryRepository.getById(resources.countryCode.name)?.let {
      val main = EditAddress(country = it)
      val shipping = EditAddress(country = it)
      ContactAddressState(main, shipping)
    } ?: ContactAddressState()
  },
  val calculated: CalculatedSet,
)

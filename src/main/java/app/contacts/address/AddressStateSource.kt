package app.contacts.address

import server.ScreenProcessor

interface AddressStateSource {
  /**
   * Returns the processor that feeds address state and resources to the handler.
   */
  fun observe(handler: ScreenProcessor.ScreenHandler<ContactAddressState, AddressResources>): ScreenProcessor<ContactAddressState, AddressResources>
  fun getResources(): AddressResources
}

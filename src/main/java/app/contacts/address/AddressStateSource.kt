/*
 * Supplies address resources and starts a server that drives address state through a screen
 * handler.
 */
package app.contacts.address

import server.GenServer
import server.ScreenProcessor

interface AddressStateSource {
  fun observe(handler: ScreenProcessor.ScreenHandler<ContactAddressState, AddressResources>): GenServer<ContactAddressState, AddressResources>
  val resources: AddressResources
}

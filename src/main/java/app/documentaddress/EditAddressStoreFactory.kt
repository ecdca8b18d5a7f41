/*
 * Contract for building the address editor's view state and the screen processor that drives it
 * through a handler.
 */
package app.documentaddress

import server.ScreenProcessor
import server.ScreenProcessor.ScreenHandler

interface EditAddressStoreFactory {
    fun createState(): EditAddressViewState
    fun createStore(handler: ScreenHandler<DocumentAddressState, EditAddressViewState>):
        ScreenProcessor<DocumentAddressState, EditAddressViewState>
}

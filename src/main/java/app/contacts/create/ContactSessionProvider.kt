/*
 * Abstracts how the contact screen gets its data session and its state store.
 */
package app.contacts.create

import server.ScreenProcessor

interface ContactSessionProvider {
    fun createSession(): ContactComponent

    fun createStore(handler: ScreenProcessor.ScreenHandler<ContactState, ContactComponent>): ScreenProcessor<ContactState, ContactComponent>
}

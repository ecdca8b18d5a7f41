/*
 * Hands out document resources and the screen processor that runs state updates.
 */
package app.breakdown

import server.ScreenProcessor

interface DocumentResourcesProvider {

    fun create(): DocumentResources

    fun createStore(
        handler: ScreenProcessor.ScreenHandler<DocumentState, DocumentResources>,
    ): ScreenProcessor<DocumentState, DocumentResources>
}

/*
 * Exposes a line item's resources and builds a ScreenProcessor over LineItemState and
 * LineItemResources from a handler.
 */
package app.lineitem

import server.ScreenProcessor

interface LineItemStore {
    val  resources: LineItemResources

    fun createStore(options: ScreenProcessor.ScreenHandler<LineItemState, LineItemResources>): ScreenProcessor<LineItemState, LineItemResources>
}

/*
 * Supplies a screen's settings and builds its ScreenState store, attached to a parent handler.
 */
package app.ui.listeners

import server.ScreenProcessor

interface ScreenComponent {

    fun getSettings(): ScreenSettings

    fun createStore(
            parentHandler: ScreenProcessor.ScreenHandler<ScreenState, ScreenSettings>
    ): ScreenProcessor<ScreenState, ScreenSettings>
}

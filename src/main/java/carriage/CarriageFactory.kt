/*
 * Supplies the carriage screen's resources and builds the processor that runs its handler.
 */
package carriage

import server.ScreenProcessor
import server.ScreenProcessor.ScreenHandler

interface CarriageFactory {
    fun resources(): CarriageResources
    fun store(handler: ScreenHandler<CarriageState, CarriageResources>): ScreenProcessor<CarriageState, CarriageResources>
}

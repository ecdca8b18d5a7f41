/*
 * Gives the screen its ProductServiceContext and builds a ScreenProcessor over
 * CreateProductServiceState from a supplied handler.
 */
package app.product.create

import server.ScreenProcessor

interface CreateProductServiceController {

    val resources: ProductServiceContext

    fun createStore(handler: ScreenProcessor.ScreenHandler<CreateProductServiceState, ProductServiceContext>): ScreenProcessor<CreateProductServiceState, ProductServiceContext>

}

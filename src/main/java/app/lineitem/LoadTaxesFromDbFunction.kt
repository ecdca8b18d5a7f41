/*
 * Wraps the receiver's loadTaxesFromDb as a suspend function from a state and resources to the
 * next state.
 */
package app.lineitem

class LoadTaxesFromDbFunction(val receiver: LineItemGeneric) : suspend (LineItemState, LineItemResources) -> LineItemState {
    override suspend operator fun invoke(state: LineItemState, resources: LineItemResources): LineItemState {
        return receiver.loadTaxesFromDb(state, resources)
    }
}

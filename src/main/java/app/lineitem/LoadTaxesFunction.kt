/*
 * Wraps the receiver's loadTaxes as a suspend function that returns the next state.
 */
package app.lineitem

class LoadTaxesFunction(val receiver: TaxDetermination) : suspend (LineItemState, LineItemResources) -> LineItemState {
    override suspend operator fun invoke(state: LineItemState, resources: LineItemResources): LineItemState {
        return receiver.loadTaxes(state, resources)
    }
}

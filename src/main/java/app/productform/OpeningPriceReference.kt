package app.productform

import app.product.create.CreateProductServiceState

// Bound reference to setOpeningPrice on the given receiver.
class OpeningPriceReference(val receiver: Any) {

  /**
   * The receiver is never read. The price is copied into the state as given, with no rounding or
   * range check.
   */
  operator fun invoke(openingCostPrice: Double, state: CreateProductServiceState): CreateProductServiceState {
    return state.copy(openingCostPrice = openingCostPrice)
  }
}

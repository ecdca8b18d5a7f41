/*
 * Exposes SalesTaxProductLogic.taxIncludedLabel as a no-argument function returning an Int.
 */
package app.productform

/** Bound reference to [SalesTaxProductLogic.taxIncludedLabel]. */
class TaxIncludedLabelFunction(private val logic: SalesTaxProductLogic) : () -> Int {

    override fun invoke(): Int = logic.taxIncludedLabel()
}

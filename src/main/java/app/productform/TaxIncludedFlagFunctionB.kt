/*
 * Turns TaxExclusiveProductLogic.showTaxIncluded into the same (CalculatedSet, resources) ->
 * Boolean function type as the no-tax variant.
 */
package app.productform

import app.productform.ICreateProductServiceResources

/** Bound reference to [TaxExclusiveProductLogic.showTaxIncluded]. */
class TaxIncludedFlagFunctionB(private val logic: TaxExclusiveProductLogic) :
        (CalculatedSet, ICreateProductServiceResources) -> Boolean {

    /**
     * Arguments are forwarded in order and the logic's answer is returned unchanged.
     */
    override fun invoke(calculatedSet: CalculatedSet, resources: ICreateProductServiceResources): Boolean =
            logic.showTaxIncluded(calculatedSet, resources)
}

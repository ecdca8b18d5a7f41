/*
 * Turns NoTaxProductLogic.showTaxIncluded into a function value from calculated set and resources
 * to Boolean.
 */
package app.productform

import app.productform.ICreateProductServiceResources

/** Bound reference to [NoTaxProductLogic.showTaxIncluded]. */
class TaxIncludedFlagFunction(private val logic: NoTaxProductLogic) :
        (CalculatedSet, ICreateProductServiceResources) -> Boolean {

    /**
     * Arguments are forwarded in order and the logic's Boolean is returned unchanged.
     */
    override fun invoke(calculatedSet: CalculatedSet, resources: ICreateProductServiceResources): Boolean =
            logic.showTaxIncluded(calculatedSet, resources)
}

/*
 * Turns SalesTaxProductLogic.showPurchasesTax into a function value from resources to Boolean.
 */
package app.productform

import app.productform.ICreateProductServiceResources

/** Bound reference to [SalesTaxProductLogic.showPurchasesTax]. */
class PurchasesTaxFlagFunction(private val logic: SalesTaxProductLogic) :
        (ICreateProductServiceResources) -> Boolean {

    /**
     * The flag depends only on the resources passed in; no state is read here.
     */
    override fun invoke(resources: ICreateProductServiceResources): Boolean =
            logic.showPurchasesTax(resources)
}

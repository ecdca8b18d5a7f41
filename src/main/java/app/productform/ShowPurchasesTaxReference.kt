/*
 * Exposes showPurchasesTax of a bound ProductTaxLogic as a Function1 from resources to Boolean.
 */
package app.productform

import app.product.create.ProductServiceContext
import kotlin.jvm.internal.FunctionReference

class ShowPurchasesTaxReference(receiver: Any?): FunctionReference(1, receiver, ProductTaxLogic::class.java, "showPurchasesTax", "showPurchasesTax(Lcom/zenvonor/accounting/productservice/screens/model/ICreateProductServiceResources;)Z", 0), Function1<ProductServiceContext, Boolean> {
    override fun invoke(resources: ProductServiceContext): Boolean {
        // The cast throws if the receiver is null or of another type.
        return (this.receiver as ProductTaxLogic).showPurchasesTax(resources)
    }
}

/*
 * Binds a TaxDetermination and, when invoked, suspends on its loadTaxes with TaxUsage.Sales, the
 * given state and the resources, returning that result.
 */
package app.productform

import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext
import com.zenvonor.accounting.taxes.entities.TaxUsage
import kotlin.jvm.internal.FunctionReference

class LoadSalesTaxesReference(receiver: Any?): FunctionReference(3, receiver, TaxDetermination::class.java, "loadSalesTaxes", "loadSalesTaxes(Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;Lcom/zenvonor/accounting/productservice/screens/model/ICreateProductServiceResources;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    /**
     * The reference metadata names loadSalesTaxes, but the call made is loadTaxes; the fixed
     * TaxUsage argument is all that separates this class from LoadPurchaseTaxesReference.
     */
    suspend operator fun invoke(state: CreateProductServiceState, resources: ProductServiceContext)
            = (this.receiver as TaxDetermination).loadTaxes(TaxUsage.Sales, state, resources)
}

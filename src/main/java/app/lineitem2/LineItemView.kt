/*
 * Display contract for one document line: each setter fills one field, and its Boolean arguments
 * decide whether that field is shown or how it is labelled.
 */
package app.lineitem2

interface LineItemView {

    fun setTaxRate(
        hasProductCode: Boolean, taxAmount: Double,
        taxRateName: String, hasNoTaxAmount: Boolean
    )

    fun setEuSalesDescription(euSalesDescription: String)

    fun setEuGoodsServicesType(euGoodsServicesType: String)

    fun setUnitPrice(unitPrice: Double, hasProductCode: Boolean)

    fun setQuantity(hasQuantity: Boolean, quantity: Double)

    fun setDiscount(hasDiscount: Boolean, discount: Double)

    fun setItemCode(hasProductCode: Boolean, itemCode: String)

    fun setItemDescription(description: String)

    fun setLedgerAccount(ledgerAccount: String)

    fun setTotal(total: Double, hasEuGoodsServicesType: Boolean)
}

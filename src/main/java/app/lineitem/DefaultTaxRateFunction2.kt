/*
 * Always returns the first tax rate in the list, ignoring the resources; an empty list throws.
 */
package app.lineitem

import com.zenvonor.accounting.taxes.entities.RealmTaxRate

class DefaultTaxRateFunction2(val receiver: Any) : (List<RealmTaxRate>, LineItemResources) -> RealmTaxRate {
    override fun invoke(taxRates: List<RealmTaxRate>, resources: LineItemResources): RealmTaxRate {
        return taxRates.first()
    }
}

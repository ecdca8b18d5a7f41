/*
 * Picks the contact's default sales tax rate from the list, else its first entry.
 */
package app.lineitem

import com.zenvonor.accounting.taxes.entities.RealmTaxRate

class ContactTaxRateFunction(val receiver: Any) : (List<RealmTaxRate>, LineItemResources) -> RealmTaxRate {
    override fun invoke(taxRates: List<RealmTaxRate>, resources: LineItemResources): RealmTaxRate {
        val id = resources.contact?.defaultSalesTaxRate?.id ?: ""
        // Evaluated eagerly, so an empty list throws before any lookup.
        val default: RealmTaxRate = taxRates.first()
        return if (id.isNotEmpty()) taxRates.find { it.id == id } ?: default
        else default
    }
}

/*
 * Appends each tax rate list to the mutable list given at construction, keeping order and
 * duplicates.
 */
package app.sync2

internal class TaxRatesCollector2(
    private val items: MutableList<com.zenvonor.accounting.taxes.entities.ApiTaxRate>
) {
    suspend operator fun invoke(list: List<com.zenvonor.accounting.taxes.entities.ApiTaxRate>) {
        items.addAll(list)
    }
}

/*
 * Chooses a line item's tax rate. It is invoked with the candidate rates and the line's resources,
 * and returns the first candidate unless the purchase conditions pick a country-specific rate by
 * id.
 */
package app.lineitem

import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import app.vat.VatCountryRules

class DefaultTaxRateFunction(val receiver: Any) : (List<RealmTaxRate>, LineItemResources) -> RealmTaxRate {
    override fun invoke(taxes: List<RealmTaxRate>, resources: LineItemResources): RealmTaxRate = with(resources) {
        // first() throws on an empty list, so at least one rate must be passed; this rate is also
        // the fallback.
        val baseline = taxes.first()
        // Purchases from a VAT-registered, non-importer contact under EU tax rules
        // prefer the country's zero-rated or exempt rate when one is available.
        if (isTaxRegistered && contact?.isVatRegistered == true && contact?.importer == false
            && documentType.isPurchase()
            && contact?.isEUTaxRules(business, date) == true
            && !VatCountryRules.isAfterTransition(date)
            && contact?.isUKTaxRules(business) == false
        ) {
            taxes.find {
                // Ids must match exactly; e.g. GB looks for id "GB_ZERO", and with no such rate
                // the elvis returns baseline.
                it.id == when (countryCode) {
                    Country.Code.GB -> "${Country.Code.GB.name}_ZERO"
                    Country.Code.FR -> "FR_LOWER_5"
                    Country.Code.ES -> "${Country.Code.ES.name}_EXEMPT"
                    else -> ""
                }
            } ?: baseline
        } else baseline
    }
}

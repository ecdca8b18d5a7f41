/*
 * Picks the tax rate a line starts with from the given list: US businesses prefer the contact's
 * default sales tax rate, other cases take the first rate, and an empty list yields a fresh
 * RealmTaxRate.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country.Code
import com.zenvonor.accounting.taxes.entities.RealmTaxRate

class DefaultTaxRateReference : (List<RealmTaxRate>, RealmContact?, DocumentResources) -> RealmTaxRate {

    override fun invoke(taxRates: List<RealmTaxRate>, contact: RealmContact?, resources: DocumentResources): RealmTaxRate {
        return when {
            resources.countryCode == Code.US -> {
                // In the US the contact's own default sales tax rate is preferred when it is set
                val defaultTaxRateId = contact?.defaultSalesTaxRate?.id ?: ""
                // A null contact or unset rate gives an empty id and skips the lookup; an id not
                // in the list falls through to the first rate.
                val defaultTaxRate = if (defaultTaxRateId.isNotEmpty()) taxRates.find { it.id == defaultTaxRateId } else null
                defaultTaxRate ?: taxRates.firstOrNull() ?: RealmTaxRate()
            }
            else -> taxRates.firstOrNull() ?: RealmTaxRate()
        }
    }

}

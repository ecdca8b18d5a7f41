package features

import api.impl.isGreatBritain
import com.zenvonor.accounting.country.entities.Country

/**
 * Domestic reverse charge (the construction industry's VAT rule) exists only in Great Britain, as
 * the business details form shows it (EditContactBusinessViewModel.showDomesticReverseChargeField).
 */
fun isDomesticReverseChargeCountry(code: Country.Code): Boolean = code.isGreatBritain()

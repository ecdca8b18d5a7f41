/*
 * Appends a page of tax rates to the caller's accumulating list, returning whether it changed.
 */
package app.sync2

import com.zenvonor.accounting.taxes.entities.ApiTaxRate

fun TaxRatesCollector(taxRates: MutableList<ApiTaxRate>, items: List<ApiTaxRate>) =
    (taxRates.addAll(items))

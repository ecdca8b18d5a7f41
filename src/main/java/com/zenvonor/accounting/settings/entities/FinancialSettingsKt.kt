/*
 * Builds the request body for FinancialSettings, nesting all fields under "financial_settings".
 * The caller's defaults fill in a missing tax scheme or frequency. The country code decides the
 * extras: an IRPF rate for ES, letter stripping for FR and DE, and calculation types for FR.
 */
@file:JvmName("FinancialSettingsKt")

package com.zenvonor.accounting.settings.entities

import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.taxes.entities.TaxScheme

import json.JsonBody

fun FinancialSettings.toJson(
    defaultTaxSchemeId: String,
    defaultTaxFrequencyId: String,
    countryCode: Country.Code,
): JsonBody {
    val body = JsonBody()
    val financialSettings = JsonBody()
    val taxFrequencyId = taxSubmissionFrequencyType ?: defaultTaxFrequencyId
    val taxSchemeId = taxScheme?.id ?: defaultTaxSchemeId
    financialSettings.put("tax_scheme_id", taxSchemeId)
    // This field is sent for ES even when the scheme is NOT_REGISTERED.
    if (countryCode == Country.Code.ES) {
        financialSettings.put("default_irpf_rate", taxDefaultIrpf)
    }
    // A not-registered scheme gets no tax number, frequency or calculation fields.
    if (taxSchemeId != TaxScheme.NOT_REGISTERED) {
        val formattedTaxNumber = when (countryCode) {
            // replace removes every "FR", not only a prefix; for example, "FR12FR3" becomes "123".
            Country.Code.FR -> taxNumber.replace(Country.Code.FR.name, "")
            Country.Code.DE -> taxNumber.replace(Country.Code.DE.name, "")
            else -> taxNumber
        }

        financialSettings.put("tax_number", formattedTaxNumber)

        // An empty frequency, whether stored or the default, is left out.
        if (taxFrequencyId.isNotEmpty()) {
            financialSettings.put("tax_return_frequency_id", taxFrequencyId)
        }

        if (countryCode == Country.Code.FR) {
            // An empty stored calculation is sent as "invoice".
            val sales = salesTaxCalculation.ifEmpty { FinancialSettings.TaxCalculationType.INVOICE.type }
            val purchase = purchaseTaxCalculation.ifEmpty { FinancialSettings.TaxCalculationType.INVOICE.type }
            financialSettings.put("sales_tax_calculation", sales)
            financialSettings.put("purchase_tax_calculation", purchase)
        }
    }

    body.put("financial_settings", financialSettings)

    return body
}

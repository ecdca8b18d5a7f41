/*
 * Carries financial settings: base currency, multi-currency flag, year-end, lockdown and accounts
 * start dates, tax scheme, return frequency, tax number and tax calculation modes, each bound to
 * its key by @JsonName.
 */
package com.zenvonor.accounting.settings.entities

import com.zenvonor.accounting.entities.ApiCurrency
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.taxes.entities.ApiTaxReturnFrequency
import com.zenvonor.accounting.taxes.entities.ApiTaxScheme
import json.JsonName

/**
 * Only id and displayAs have defaults, so every other argument must be passed, and baseCurrency
 * alone cannot be null. id is the only var. As a plain class, equality is by reference, unlike the
 * data class of ledger accounts.
 */
class ApiFinancialSettings(
    @JsonName("id")  var id: String = "",
    @JsonName("displayed_as") val displayAs: String = "",
    @JsonName("base_currency") val baseCurrency: ApiCurrency,
    @JsonName("multi_currency_enabled") val multiCurrencyEnabled: Boolean?,
    @JsonName("year_end_date") val yearEndDate: String?,
    @JsonName("tax_scheme") val taxScheme: ApiTaxScheme?,
    @JsonName("tax_return_frequency") val taxReturnFrequency: ApiTaxReturnFrequency?,
    @JsonName("tax_number") val taxNumber: String?,
    @JsonName("year_end_lockdown_date") val yearEndLockdownDate: String?,
    @JsonName("default_irpf_rate") val defaultIrpfRate: String?,
    @JsonName("accounts_start_date") val accountsStartDate: String?,
    @JsonName("sales_tax_calculation") val salesTaxCalculation: String?,
    @JsonName("purchase_tax_calculation") val purchaseTaxCalculation: String?,
    @JsonName("postponed_accounting") val postponedAccounting: Boolean?,
    @JsonName("destination_vat") val destinationVat: Boolean?,
): AbsApiEntity

/*
 * Serializes the fields shared by products and services into the JsonObject that Product.toJson
 * extends; an empty code falls back to the description as item_code.
 */
@file:JvmName("ProductServiceKt")

package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.country.entities.Country

import com.google.gson.JsonObject

fun ProductService.toProductServiceJson(countryCode: Country.Code): JsonObject =
    JsonObject().apply {
        addProperty("cost_price", costPrice)
        addProperty("item_code", if (code.isEmpty()) description else code)
        addProperty("description", description)
        addProperty("notes", notes)
        addProperty("sales_ledger_account_id", salesLedgerAccount?.id)
        // CA never gets sales_tax_rate_id. For US the key is still written but holds JSON null
        // when the rate is missing or matches the marker ignoring case, and every other code sends
        // the id or null.
        if (countryCode != Country.Code.CA) {
            val taxRateId = salesTaxRate?.id
            // For US, a tax rate taken from the customer's default is not sent
            addProperty(
                "sales_tax_rate_id",
                if (countryCode != Country.Code.US ||
                    (salesTaxRate != null && !taxRateId.equals(ProductService.DefaultFromCustomerSalesTaxRateId, ignoreCase = true))
                ) taxRateId else null
            )
        }
    }

/*
 * Builds Service values and serializes them into the nested shape {"service": {...}} for sending.
 * createService fills at most one price from the first rate type and falls back to the default tax
 * rate when none is given. toJson adds sales rates and an optional oss_service flag onto the
 * shared product-service JSON. It hands each rate to ServiceRate.toJson, whose create flag decides
 * whether the rate's own id is written.
 */
@file:JvmName("ServiceKt")

package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Builds a service with one rate, of the first rate type, carrying the rate and tax-inclusion
 * flag; with no rate types the price list is empty.
 */
fun createService(
    code: String,
    description: String,
    rate: Double,
    salesTaxRate: TaxRate?,
    salesLedgerAccount: LedgerAccount?,
    taxIncluded: Boolean,
    notes: String,
    defaultTaxRate: TaxRate? = null,
    serviceRateTypes: List<RealmServiceRateType>,
    ossService: Boolean
) = Service(
    code = code,
    description = description,
    prices = serviceRateTypes.take(1)
        .map { serviceRateType ->
            ServiceRate(
                rate = rate,
                name = serviceRateType.name,
                includesTax = taxIncluded,
                serviceRateTypeId = serviceRateType.id
            )
        },
    costPrice = 0.0,
    salesLedgerAccount = salesLedgerAccount,
    salesTaxRate = salesTaxRate ?: defaultTaxRate,
    notes = notes,
    usedOnRecurringInvoice = false,
    ossService = ossService
)

/**
 * Throws when prices is empty, which is the case from createService with no rate types.
 */
fun Service.easyId(): String = "$description (${this.prices[0].rate})"

/**
 * GB and IE share one id, and any unlisted country gets an empty string.
 */
fun getServiceDefaultTaxRateId(code: Country.Code) =
    when (code) {
        Country.Code.GB,
        Country.Code.IE -> "GB_STANDARD"
        Country.Code.FR -> "FR_STANDARD"
        Country.Code.DE -> "DE_STANDARD"
        Country.Code.ES -> "ES_STANDARD"
        else -> ""
    }

/**
 * The create flag only affects the per-rate objects, not the enclosing service fields.
 */
fun Service.toJson(
    countryCode: Country.Code,
    create: Boolean,
    financialSettingsDestinationVat: Boolean
): JsonObject {
    return JsonObject().apply {
        add(
            "service",
            toProductServiceJson(
                countryCode = countryCode
            ).apply {
                add(
                    "sales_rates",
                    JsonArray().apply {
                        // The label selects the Service, since inside the nested apply blocks the
                        // receiver is a JSON object or array.
                        this@toJson.prices.forEach { price ->
                            add(price.toJson(countryCode, create))
                        }
                    }
                )
                // The key is omitted entirely, not written as false, when destination VAT is off.
                if (financialSettingsDestinationVat) {
                    addProperty("oss_service", this@toJson.ossService)
                }
            }
        )
    }
}

/**
 * When creating, a null rate type id is sent as "", so a rate with rate 50.0 and no type gives
 * {"rate":50.0,"service_rate_type_id":""}. When updating, the rate's id is always sent and the
 * type id only when present.
 */
fun ServiceRate.toJson(countryCode: Country.Code, create: Boolean): JsonObject {
    return JsonObject().apply {
        addProperty("rate", rate)
        // The tax-inclusion flag is only sent for countries that support tax-inclusive prices.
        if (countryCode.supportsPriceIncludesTax()) {
            addProperty("price_includes_tax", includesTax)
        }
        if (create) {
            addProperty("service_rate_type_id", serviceRateTypeId ?: "")
        } else {
            addProperty("id", id)
            if (serviceRateTypeId != null) {
                addProperty("service_rate_type_id", serviceRateTypeId)
            }
        }
    }
}

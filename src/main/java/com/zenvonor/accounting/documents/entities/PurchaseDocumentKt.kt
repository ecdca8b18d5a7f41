/*
 * Serializes a purchase document into the API's JSON body. It writes the contact, dates,
 * references and notes, then fields that depend on the subscription feature or country, then each
 * line converted with toJsonForPurchase. The body is built inside apply, so a missing contact or
 * line list throws and no body is returned.
 */
package com.zenvonor.accounting.documents.entities

import json.JsonArray
import json.JsonBody
import com.zenvonor.accounting.api.errors.DtoToJsonException
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService.BusinessFeature
import com.zenvonor.accounting.country.entities.Country
import app.attachment.addCountryPrefixFromCountry
import api.impl.SubscriptionAvailability

fun PurchaseDocument.documentToJson(country: Country,
                                    subscriptionType: AccountingEdition,
                                    taxRegistered: Boolean,
                                    isEdit: Boolean,
                                    linesPropertyName: String = "invoice_lines"): JsonBody = JsonBody().apply {
    // A null contact aborts with DtoToJsonException before any other property is written.
    addProperty("contact_id", (contact ?: throw DtoToJsonException(this@documentToJson, "Contact is null")).id)

    addProperty("date", date)

    if (SubscriptionAvailability.isAllowed(BusinessFeature.EXCHANGE_RATES, subscriptionType, country.countryCode())) {
        addProperty("exchange_rate", exchangeRate)
    }

    if (country.countryCode() == Country.Code.CA) {
        addProperty("tax_address_region_id", addCountryPrefixFromCountry(taxAddressRegionId, country))
    }

    addProperty("notes", notes)

    addProperty("reference", reference)

    addProperty("vendor_reference", vendorReference)

    addProperty("due_date", endDate)

    when (country.countryCode()) {
        Country.Code.ES -> {
            if (isEdit) {
                // The amount is a percentage of the base-currency net, e.g. rate 15 and net 200
                // give 30.
                val bannkAmount = withholdingTaxRate / 100 * baseCurrencyTnt.netAmount
                addProperty("withholding_tax_rate", withholdingTaxRate)
                addProperty("withholding_tax_amount", bannkAmount)
            } else {
                // When not editing, the rate is sent only if it is 0.0; any other rate leaves both
                // withholding properties out.
                if (withholdingTaxRate == 0.0) {
                    addProperty("withholding_tax_rate", 0.0)
                }
            }
        }
        else -> {
        }
    }

    // A null line list throws, while an empty one gives an empty array.
    val lines = documentLines?.map { it.toJsonForPurchase(country, subscriptionType, taxRegistered) }
                ?: throw IllegalStateException("Document.toJson() - document has no lines")
    add(linesPropertyName, JsonArray().apply { lines.forEach { add(it) } })

}

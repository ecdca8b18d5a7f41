/*
 * Serializes a sales document into the API's JSON body. It writes the contact and header fields,
 * the lines via toJsonArray with the parsed issue date, the main and delivery addresses, then
 * country-specific and subscription-gated fields. Most optional fields depend on
 * SubscriptionAvailability.isAllowed for the edition and country code. Serializing has a side
 * effect: for contacts in the US or CA group, addresses without a country get that country set on
 * the document's own address objects, and this must happen before the addresses are turned into
 * JSON.
 */
package com.zenvonor.accounting.documents.entities

import com.google.gson.JsonNull
import json.JsonBody
import com.zenvonor.accounting.api.errors.DtoToJsonException
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService.BusinessFeature
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.addCountryCodePrefix
import com.zenvonor.accounting.contacts.entities.countryGroup
import com.zenvonor.accounting.contacts.entities.toJson
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.CountryGroup
import app.analytics.DateFormatter
import org.threeten.bp.LocalDate
import api.impl.SubscriptionAvailability

/**
 * For API - converts local model to JsonObject
 */
fun SalesDocument.documentToJson(country: Country,
                                 subscriptionType: AccountingEdition,
                                 taxRegistered: Boolean,
                                 isBusinessNi: Boolean,
                                 isEdit: Boolean,
                                 linesPropertyName: String = "invoice_lines",
                                 financialSettingsDestinationVat: Boolean): JsonBody = JsonBody().apply {
    val contact: Contact = this@documentToJson.contact ?: throw DtoToJsonException(this@documentToJson, "Contact is null")
    // valueOf throws IllegalArgumentException when country.id is not a Country.Code name.
    val countryCode = Country.Code.valueOf(country.id)

    // A null group skips the address country defaulting below.
    val group: CountryGroup? = contact.countryGroup(countryCode)

    addProperty("contact_id", contact.id)

    addProperty("date", date)

    if (SubscriptionAvailability.isAllowed(BusinessFeature.EXCHANGE_RATES, subscriptionType, countryCode)) {
        addProperty("exchange_rate", exchangeRate)
    }

    addProperty("due_date", endDate)

    addProperty("reference", reference)

    addProperty("notes", notes)

    addProperty("terms_and_conditions", termsAndConditions)

    addProperty("sent", sent)

    // A missing or unparsable date falls back to today, so the lines are still built with an issue
    // date.
    val issueDate = DateFormatter.parseDate(date, 0)
            ?: LocalDate.now()

    val documentItemsServer = this@documentToJson.documentLines?.toJsonArray(country, subscriptionType, taxRegistered, contact, issueDate, true,
            isBusinessNi = isBusinessNi, financialSettingsDestinationVat = financialSettingsDestinationVat)
            ?: throw IllegalStateException("Document.toJson() - document has no lines")

    add(linesPropertyName, documentItemsServer)

    // Addresses without a country get the country of the contact's group
    if (group != null) {
        // The group id must name a CountryGroupType or valueOf throws; other groups leave the
        // addresses untouched.
        when (CountryGroup.CountryGroupType.valueOf(group.id)) {
            CountryGroup.CountryGroupType.US -> {
                // An existing country is kept; only a null one is filled.
                mainAddress?.let { it.country = it.country ?: Country(Country.Code.US.name) }
                deliveryAddress?.let { it.country = it.country ?: Country(Country.Code.US.name) }
            }
            CountryGroup.CountryGroupType.CA -> {
                mainAddress?.let { it.country = it.country ?: Country(Country.Code.CA.name) }
                deliveryAddress?.let { it.country = it.country ?: Country(Country.Code.CA.name) }
            }
            else -> { }
        }
    }

    // Send main_address from the document for all countries
    add("main_address", mainAddress?.toJson(countryCode) ?: JsonNull.INSTANCE)

    // Use the delivery address if available, otherwise the main address
    val currentDeliveryAddress = if (deliveryAddress != null) deliveryAddress else mainAddress

    if (SubscriptionAvailability.isAllowed(BusinessFeature.DELIVERY_ADDRESSES, subscriptionType, countryCode)) {
        // With no delivery address the main address is sent in its place, and JsonNull is sent if
        // both are null; without the feature the key is omitted.
        add("delivery_address", currentDeliveryAddress?.toJson(countryCode) ?: JsonNull.INSTANCE)
    }

    when (countryCode) {
        Country.Code.CA -> {

            val addressCountry: String? = currentDeliveryAddress?.country?.id

            // The address group is consulted only when the address country differs from the
            // company country.
            val countryGroup = if (addressCountry != country.code) {
                currentDeliveryAddress?.countryGroup?.id
            } else {
                null
            }

            // The region is sent when the delivery address is in the company's country or in a
            // country of the CA group; otherwise the key is left out.
            if (addressCountry == country.code || countryGroup == CountryGroup.CountryGroupType.CA.name) {
                addProperty("tax_address_region_id", currentDeliveryAddress!!.region?.addCountryCodePrefix(country.code))
            }
        }

        Country.Code.ES -> {

            if (isEdit) {

                // The amount is a percentage of the base-currency net, e.g. rate 19 and net 500
                // give 95.
                val bannkAmount = withholdingTaxRate / 100 * baseCurrencyTnt.netAmount

                addProperty("withholding_tax_rate", withholdingTaxRate)

                addProperty("withholding_tax_amount", bannkAmount)

            } else {

                if (withholdingTaxRate == 0.0) {
                    addProperty("withholding_tax_rate", 0.0)
                }

            }
        }

        Country.Code.DE -> {
            // An empty delivery performance date is replaced by the document date.
            addProperty("delivery_performance_date", if (deliveryPerformanceDate.isEmpty()) date else deliveryPerformanceDate)
        }

        else -> { }
    }


    if (SubscriptionAvailability.isAllowed(BusinessFeature.TAX_CALCULATION_METHOD, subscriptionType, countryCode)) {
        addProperty("tax_calculation_method", taxCalculationMethod)
    }

    if (SubscriptionAvailability.isAllowed(BusinessFeature.CARRIAGE, subscriptionType, countryCode)) {
        // Shipping is sent only when a shipping tax rate is set, using the net amount of
        // tntShipping.
        shippingTaxRate?.let {
            addProperty("shipping_tax_rate_id", it.id)
            addProperty("shipping_net_amount", tntShipping.netAmount)
        }
    }

}

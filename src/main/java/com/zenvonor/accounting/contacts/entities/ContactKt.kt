/*
 * Extension functions and helpers for the Contact entity: comparators for sorting lists, display
 * helpers for initials, references and VAT numbers, currency, address and country checks, lookups
 * through DocumentApiService's store, and serialization of a contact into the JSON request body.
 * toJson is the main path: it may first give the contact a country taken from the business
 * country, then builds a "contact" object field by field and calls fillAddress once for each
 * address it includes. Country and subscription rules (CA, ES, FR, GB, US and
 * SubscriptionAvailability checks) decide which optional fields are written.
 */
package com.zenvonor.accounting.contacts.entities

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.CountryGroup
import com.zenvonor.accounting.country.entities.isVatCountry
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.transactions.entities.createFinancials
import com.zenvonor.accounting.transactions.entities.sortFinancials
import app.transactions.list.ListItem
import app.attachment.FieldInputKind
import api.impl.SubscriptionAvailability

/**
 * Sorts by company first, then by name for equal companies, ignoring case.
 */
fun companyComparator(): Comparator<Contact> =
    Comparator { o1: Contact, o2: Contact ->
        compareByCompany(o1, o2)
    }

fun nameComparator(): Comparator<Contact> =
    Comparator { o1: Contact, o2: Contact ->
        compareByName(o1, o2)
    }

private fun compareByName(lh: Contact, rh: Contact): Int {
    // A null name or company on either side compares as "", and equal names fall back to company.
    return lh.name.orEmpty().compareTo(rh.name.orEmpty(), true)
        .takeIf { it != 0 }
        ?: lh.company.orEmpty().compareTo(rh.company.orEmpty(), true)
}

/**
 * Mirror of compareByName: a null company or name counts as "", and the name only decides when the
 * companies match ignoring case.
 */
private fun compareByCompany(lh: Contact, rh: Contact): Int {
    return lh.company.orEmpty().compareTo(rh.company.orEmpty(), true)
        .takeIf { it != 0 }
        ?: lh.name.orEmpty().compareTo(rh.name.orEmpty(), true)
}

/**
 * Puts the reference in brackets after the company, e.g. company "Acme" and reference "A1" give
 * "Acme (A1)". trim() removes the space left over when either part is empty.
 */
fun Contact.companyWithReference(): String {
    val ref = if (reference.isNullOrEmpty()) "" else "($reference)"
    return "${company.orEmpty()} $ref".trim()
}

fun Contact.hasMainAddress(): Boolean = !mainAddress.isEmpty()
fun Contact.hasDeliveryAddress(): Boolean = !deliveryAddress.isEmpty()

/**
 * An empty currency code counts as the base currency, so it never reports a difference.
 */
fun Contact.hasDifferentCurrency(baseCurrency: String): Boolean =
    currencyCode.isNotEmpty() && currencyCode != baseCurrency

/**
 * Reads the first stored FinancialSettings, so at least one must exist or the [0] index throws.
 * With multi-currency off, every contact counts as base currency.
 */
fun Contact.hasBaseCurrency(api: DocumentApiService): Boolean {
    val settings = api.store.getAll(null, FinancialSettings::class.java)[0]
    return if (settings.multiCurrencyEnabled.not()) {
        true
    } else !hasDifferentCurrency(settings.baseCurrency)
}

fun Contact.isCustomer(): Boolean = contactType.isCustomer()
fun Contact.isSupplier(): Boolean = contactType.isSupplier()
fun Contact.isRecargo(): Boolean = taxCalculation == FinancialSettings.TaxCalculationType.RETAILER.type

/**
 * Loads this contact's transactions and payments by id, merges them into list items in the base
 * currency, then sorts them.
 */
fun Contact.transactions(
    api: DocumentApiService,
    financialSettings: FinancialSettings
): List<ListItem> =
    api.store.dataSources.transactions().findByContactId(id).createFinancials(
        api.store.dataSources.payments().findByContactId(id),
        financialSettings.baseCurrency
    ).sortFinancials()

/**
 * Skips contacts whose sourceId is null or blank, so the !! after the filter cannot fail.
 */
fun ArrayList<Contact>.getIds(): ArrayList<String> =
    ArrayList(filter { !it.sourceId.isNullOrBlank() }.map { it.sourceId!! })

fun List<Contact>.getIds(): ArrayList<String> =
    ArrayList(filter { !it.sourceId.isNullOrBlank() }.map { it.sourceId!! })

/**
 * Leading spaces are skipped, and an empty or all-space string adds nothing.
 */
fun addFirstChar(builder: StringBuilder, name: String) {
    val trimmed = name.trimStart()
    if (trimmed.isNotEmpty()) {
        builder.append(trimmed[0])
    }
}

/**
 * Keeps the first and last initial when there are more than two, e.g. "JRS" becomes "JS".
 */
fun takeOnlyTwo(allInitials: String): String =
    if (allInitials.length > 2) {
        allInitials[0] + allInitials.takeLast(1)
    } else {
        allInitials
    }

/**
 * Splits on single spaces, so runs of spaces give empty parts that addFirstChar ignores; "John
 * Ronald Smith" gives "JRS" and then "JS".
 */
fun String.getInitials(): String {
    val builder = StringBuilder()
    split(" ")
        .map { it.trim() }
        .forEach { addFirstChar(builder, it) }
    return takeOnlyTwo(builder.toString())
}

fun contactWithName(first: String, last: String): Contact {
    return Contact(
        id = "",
        name = "$first $last",
        currencyCode = "",
        contactType = emptyContactType()
    )
}

fun emptyContact(currencyCode: String): Contact {
    return Contact(
        name = "",
        currencyCode = currencyCode,
        contactType = emptyContactType()
    )
}

fun emptyContactType(): ContactType {
    return ContactType()
}

/**
 * Acts only when neither address has a country, and passes the main address to
 * ensureCountryAvailable with the default country.
 */
fun Contact.ensureCountryAvailable(defaultCountry: Country) {
    if ((mainAddress?.country ?: deliveryAddress?.country) == null) {
        mainAddress = mainAddress.ensureCountryAvailable(defaultCountry)
    }
}

/**
 * Canadian businesses prefer the delivery address country and others prefer the main address,
 * falling back to the other address. Returns "" when neither has a country.
 */
fun Contact.countryForTaxRules(businessCountryCode: Country.Code): String =
    if (businessCountryCode == Country.Code.CA) {
        deliveryAddress?.country?.id ?: mainAddress?.country?.id
    }
    else
    {
        mainAddress?.country?.id ?: deliveryAddress?.country?.id
    }.orEmpty()

/**
 * Uses the same address preference as countryForTaxRules, but returns null when neither address
 * has a group.
 */
fun Contact.countryGroup(businessCountryCode: Country.Code): CountryGroup? =
    if (businessCountryCode == Country.Code.CA)
        deliveryAddress?.countryGroup ?: mainAddress?.countryGroup
    else
        mainAddress?.countryGroup ?: deliveryAddress?.countryGroup

/**
 * Removes a leading country id for editing, e.g. "DE123" with "DE" gives "123". Numbers without
 * that prefix are returned unchanged.
 */
fun String.vatNumberEdit(mainCountryId: String) =
    if (isEmpty()) {
        ""
    } else if (startsWith(mainCountryId)) {
        substring(mainCountryId.length)
    } else {
        this
    }

/**
 * Shows the country code, a space, then the number without its prefix, e.g. "GB123" with main
 * country GB gives "GB 123". With no main address country, the business country code is used.
 */
fun Contact.vatNumberDisplay(businessCountryCode: Country.Code): String =
    if (taxNumber.isEmpty()) {
        ""
    } else {
        val countryId = mainAddress?.country?.code ?: businessCountryCode.name
        val number = if (taxNumber.startsWith(countryId)) {
            taxNumber.substring(countryId.length)
        } else {
            taxNumber
        }
        "$countryId $number"
    }

/**
 * Creates the request body as {"contact": {...}}. With create false the contact id and address ids
 * are included, for updating an existing record.
 */
fun Contact.toJson(
    create: Boolean,
    businessCountryCode: Country.Code,
    subscriptionType: AccountingEdition,
    taxRegistered: Boolean): JsonObject {
    return JsonObject().apply {
        val contact = JsonObject().apply {
            // This call changes the contact itself before any address is serialized, so a contact
            // with no country on either address gets the business country, and the main address
            // check that follows can see it.
            this@toJson.ensureCountryAvailable(
                Country(businessCountryCode.name, SyncStatus.SYNC_SUCCESS, businessCountryCode.name)
            )
            if (hasMainAddress()) {
                add("main_address", this@toJson.fillAddress(create, true, businessCountryCode))
            }
            // A delivery address is sent only for customers, and only when the subscription allows
            // delivery addresses for this edition and country.
            if (isCustomer() && hasDeliveryAddress() &&
                SubscriptionAvailability.isAllowed(
                    DocumentApiService.BusinessFeature.DELIVERY_ADDRESSES,
                    subscriptionType,
                    businessCountryCode
                )
            ) {
                add(
                    "delivery_address",
                    this@toJson.fillAddress(create, false, businessCountryCode)
                )
            }
            // French suppliers always send a tax calculation, defaulting to INVOICE when empty.
            // Spanish businesses send it only when the contact's main address is in Spain and the
            // value is RETAILER. GB sends it only when the business is tax registered.
            if (businessCountryCode == Country.Code.FR && isSupplier()) {
                addProperty(
                    "tax_calculation",
                    taxCalculation.ifEmpty { FinancialSettings.TaxCalculationType.INVOICE.type }
                )
            } else if (businessCountryCode == Country.Code.ES && this@toJson.mainAddress?.country?.code == Country.Code.ES.name) {
                val value = if (taxCalculation == FinancialSettings.TaxCalculationType.RETAILER.type) {
                    taxCalculation
                } else ""
                if (value.isNotEmpty()) {
                    addProperty("tax_calculation", value)
                }
            } else if (businessCountryCode == Country.Code.GB && taxRegistered) {
                addProperty(
                    "tax_calculation",
                    taxCalculation
                )
            }

            addProperty("currency_id", currencyCode)
            addProperty("reference", reference)
            // Falls back to the person's name when there is no company.
            addProperty("name", if (company.isNullOrBlank()) name else company)
            addProperty("source_guid", sourceId)
            // US businesses send no tax number. Otherwise the country comes from the main address
            // if there is one, else from the delivery address, and nothing is sent when that is
            // null.
            if (businessCountryCode != Country.Code.US) {
                val country = if (hasMainAddress()) {
                     mainAddress?.country // From the main address, get the country
                   } else {
                            deliveryAddress?.country
                    }

                country?.let {
                    // Canada sends the number as entered. In VAT countries a number without the
                    // country prefix gets it, e.g. "123" in "DE" becomes "DE123". Elsewhere, or
                    // with an empty number, "" is sent.
                    val number = if (businessCountryCode == Country.Code.CA) {
                        taxNumber
                    } else {
                        if (it.isVatCountry() && taxNumber.isNotEmpty()) {
                            if (taxNumber.startsWith(it.id)) taxNumber else "${it.id}$taxNumber"
                        } else ""
                    }
                    addProperty("tax_number", number)
                }
            }
            // Ledger account and importer fields apply to suppliers only, and the importer flag
            // also depends on the subscription.
            if (isSupplier()) {
                defaultPurchaseLedgerAccount?.id?.let { addProperty("default_purchase_ledger_account_id", it) }
                if (
                        SubscriptionAvailability.isAllowed(
                                DocumentApiService.BusinessFeature.SUPPLIER_IMPORTER, subscriptionType, businessCountryCode)
                        ) {
                    addProperty("importer", importer)
                }
            }

            if (isCustomer()) {
                defaultSalesLedgerAccount?.id?.let { addProperty("default_sales_ledger_account_id", it) }
                defaultSalesPriceType?.id?.let { addProperty("product_sales_price_type_id", it) }

                // A default sales tax rate is sent only for US businesses.
                if (businessCountryCode == Country.Code.US) {
                    defaultSalesTaxRate?.id?.let { addProperty("default_sales_tax_rate_id", it) }
                }
            }

            add("main_contact_person", JsonObject().apply {
                addProperty("name", name)
                addProperty("email", emailAddress)
                addProperty("telephone", phoneNumber)
                addProperty("mobile", phoneNumber2)
            })

            if (!create) {
                addProperty("id", id)
            }

            // The contact type id is mapped to its API id and sent as an array with one element.
            add("contact_type_ids", JsonArray().apply {
                                       add(ApiContactType.getApiId(contactType.id))
            })

            addProperty("notes", notes)


            // Credit days are sent only when overridden, while the credit limit is always sent.
            if(creditDaysOverridden){
                addProperty("credit_days", creditDays)
            }
            
            addProperty("credit_limit",creditLimit)

            if(isCustomer()){
                addProperty("credit_terms_and_conditions",creditTermsAndConditions)
            }
        }

        add("contact", contact)
    }
}

//just a copy without any changes if needed we can pass copy args accordingly
fun Contact.copy(): Contact = copy()

/**
 * Builds one address object from the main or the delivery address. Null address fields are passed
 * to addProperty as null.
 */
private fun Contact.fillAddress(
    create: Boolean,
    isMainAddress: Boolean,
    businessCountryCode: Country.Code
): JsonObject {
    val body = JsonObject()
    val address = if (isMainAddress) mainAddress else deliveryAddress

    if (!create) {
        body.addProperty("id", address?.id)
    }
    body.addProperty("city", address?.city)
    body.addProperty("postal_code", address?.postCode)
    // Every address is tagged DELIVERY except the main address of a GB business.
    if (businessCountryCode != Country.Code.GB || !isMainAddress) {
        body.addProperty("address_type_id", "DELIVERY")
    }
    body.addProperty("address_line_1", address?.streetOne)
    body.addProperty("address_line_2", address?.streetTwo)
    body.addProperty("is_main_address", if (isMainAddress) 1 else 0)

    val countryId = address?.country?.id
    if (!countryId.isNullOrBlank()) {
        body.addProperty("country_id", countryId)
    }

    // The country group comes from the address itself, then from the address's country, and
    // finally defaults to ALL, so country_group_id is always written.
    var countryGroupId = address?.countryGroup?.id
    // When we don't have a CountryGroup but a Country we will use its group.
    // Otherwise we will use the ALL as default.
    if (countryGroupId.isNullOrBlank()) {
        countryGroupId = address?.country?.let { CountryGroup.toCountryGroup(it).id } ?: countryGroupId
    }
    if (countryGroupId.isNullOrBlank()) {
        countryGroupId = CountryGroup.CountryGroupType.ALL.name
    }
    body.addProperty("country_group_id", countryGroupId)

    if (countryId != null) {
        // How the region is entered depends on the country
        val regionInput = when (countryId) {
            "US", "CA" -> FieldInputKind.PICKER
            "ES" -> FieldInputKind.NONE
            else -> FieldInputKind.TEXT
        }
        // NONE (Spain) sends no region, TEXT sends it as stored, and PICKER (US and CA) passes it
        // through trimCountryCodePrefix with the country id.
        when (regionInput) {
            FieldInputKind.NONE -> {}
            FieldInputKind.TEXT -> body.addProperty("region", address?.region)
            FieldInputKind.PICKER -> body.addProperty("region", address?.region?.trimCountryCodePrefix(countryId))
        }
    }

    body.addProperty("name", if (isMainAddress) "Main Address" else "Delivery Address")
    return body
}

/**
 * Wraps the id in a ContactType and returns the contacts the store finds for that type.
 */
fun getContacts(accountingApi: DocumentApiService, contactTypeId: String): List<Contact> {
    val type = ContactType(contactTypeId)
    return accountingApi.store.dataSources.contacts().findByType(type, false)
}

/*
 * Builds the lists of entity classes that sync fetches once, chosen by country code and by
 * accounting edition. entityTypesFor picks reference types by country alone. requiredOneOffTypes
 * first runs validateOneOffs and then picks account, contact and pricing types from the edition
 * and the country together. validateOneOffs only logs and never throws, so an UNKNOWN edition
 * still yields a list. Each call builds and returns a new mutable list.
 */
package app.sync2

import android.util.Log
import api.impl.isSpain
import api.impl.SubscriptionAvailability
import app.util2.logInvalidCountryCode
import com.zenvonor.accounting.account.entities.ApiBankAccountType
import com.zenvonor.accounting.account.entities.ApiJournalCode
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.ApiAddressRegion
import com.zenvonor.accounting.contacts.entities.ApiContactType
import com.zenvonor.accounting.country.entities.ApiCountry
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectiveReason
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.productservice.entities.ApiSalesPriceType
import com.zenvonor.accounting.productservice.entities.ApiServiceRateTypeItem
import com.zenvonor.accounting.taxes.entities.ApiTaxReturnFrequency
import com.zenvonor.accounting.taxes.entities.ApiTaxScheme
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccountType

/* Defines which entity types we need to sync once (as "one-offs") for a specific country & subscription combination */

fun validateOneOffs(code: Country.Code, edition: AccountingEdition) {
    logInvalidCountryCode(code)
    // An UNKNOWN edition is reported with an error log and a printed stack trace of the caller,
    // and execution then carries on.
    if (edition == AccountingEdition.UNKNOWN) {
        Log.e("SYNCHRO", " OneOffsManager called with invalid subscription type UNKNOWN")
        Thread.dumpStack()
    }
}

fun entityTypesFor(code: Country.Code) : MutableList<Class<out AbsApiEntity>> {
    logInvalidCountryCode(code)

    // Country and address region are included for every code, so the result for US or CA stays at
    // these two.
    val oneOffTypes : MutableList<Class<out AbsApiEntity>> = mutableListOf(
            ApiCountry::class.java, ApiAddressRegion::class.java)

    // For example, DE yields country, address region, tax scheme and tax return frequency, and FR
    // adds journal code as a fifth.
    if (code != Country.Code.US && code != Country.Code.CA) {
        oneOffTypes.add(ApiTaxScheme::class.java)
    }
    if (code != Country.Code.US && code != Country.Code.CA) {
        oneOffTypes.add(ApiTaxReturnFrequency::class.java)
    }
    if (code == Country.Code.FR) {
        oneOffTypes.add(ApiJournalCode::class.java)
    }
    return oneOffTypes
}

fun requiredOneOffTypes(edition: AccountingEdition, countryCode: Country.Code) : MutableList<Class<out AbsApiEntity>> {
    validateOneOffs(countryCode, edition)

    var requireTypes: MutableList<Class<out AbsApiEntity>> = mutableListOf(
            ApiBankAccountType::class.java, ApiLedgerAccountType::class.java, ApiContactType::class.java)

    // Sales price type and service rate type item are added together or not at all, since both
    // depend on this one feature check.
    if (SubscriptionAvailability.isAllowed(DocumentApiService.BusinessFeature.SALES_PRICE_TYPE, edition, countryCode)) {
        requireTypes.add(ApiSalesPriceType::class.java)
        requireTypes.add(ApiServiceRateTypeItem::class.java)
    }
    if (isSpain(countryCode)) {
        requireTypes.add(ApiCorrectiveReason::class.java)
    }
    var logNames : List<String> = requireTypes.map{it.simpleName}
    Log.d("SYNCHRO", "requiredOneOffTypes ${countryCode} ${edition} ${logNames}")
    return requireTypes
}

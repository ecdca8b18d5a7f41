/*
 * Derives screen values from AccountResources as stateless function properties, so one instance
 * can be shared and each value recomputed on every call. Logic.InitFunction calls ibanText and
 * defaultDisplay when building AccountState.
 */
package app.account.state

import org.iban4j.Iban
import api.impl.SubscriptionAvailability
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.settings.entities.InvoicingStatus

class CalculatedSet {

    /**
     * True only for German accounts whose canBeDefaultAccount holds and whose invoicing status is
     * not None; valueOf runs before the country check and throws if the string names no
     * InvoicingStatus constant.
     */
    val canBeDefault: (AccountResources) -> Boolean = {
        val invoicingStatus = InvoicingStatus.valueOf(it.invoicingStatus)

        when {
            it.countryCode == Country.Code.DE && it.account?.canBeDefaultAccount() == true -> invoicingStatus != InvoicingStatus.None
            else -> false
        }
    }

    /**
     * True only when the edition allows IBAN/BIC for the country, the account is not a cash
     * account (a null account counts as not cash) and the IBAN is non-empty; bicPresent applies
     * the same test to the BIC.
     */
    val ibanPresent: (AccountResources) -> Boolean = {
        SubscriptionAvailability.isAllowed(
            feature = DocumentApiService.BusinessFeature.IBAN_AND_BIC,
            subscriptionType = it.ibanBicRules,
            countryCode = it.countryCode
        ) && (it.account?.isCashAccount() != true) && !it.account?.iban.isNullOrEmpty()
    }

    val bicPresent: (AccountResources) -> Boolean = {
        SubscriptionAvailability.isAllowed(
            feature = DocumentApiService.BusinessFeature.IBAN_AND_BIC,
            subscriptionType = it.ibanBicRules,
            countryCode = it.countryCode
        ) && (it.account?.isCashAccount() != true) && !it.account?.bic.isNullOrEmpty()
    }

    /**
     * The inverse gate: the plain number shows only where IBAN/BIC is not allowed, so
     * numberPresent and ibanPresent are never both true.
     */
    val numberPresent: (AccountResources) -> Boolean = {
        !SubscriptionAvailability.isAllowed(
            feature = DocumentApiService.BusinessFeature.IBAN_AND_BIC,
            subscriptionType = it.ibanBicRules,
            countryCode = it.countryCode
        ) && (it.account?.isCashAccount() != true) && !it.account?.number.isNullOrEmpty()
    }

    /**
     * Yields the yes resource only when isDefaultAccount against the current invoice settings is
     * true; a null account gives no.
     */
    val defaultDisplay: (AccountResources) -> Int = {
        if (it.account?.isDefaultAccount(it.invoiceSettings) == true) R.string.yes else R.string.no
    }

    // Formats the account's IBAN; any failure yields an empty string
    val ibanText: (AccountResources) -> String = {
        try {
            // Iban.valueOf validates the stored value, so only a well-formed IBAN reaches the
            // screen.
            Iban.valueOf(it.account?.iban).toString()
        } catch (E: Exception) {
            ""
        }
    }

    /**
     * A null account counts as not editable.
     */
    val editable: (AccountResources) -> Boolean = {
        it.account?.editable ?: false
    }
}

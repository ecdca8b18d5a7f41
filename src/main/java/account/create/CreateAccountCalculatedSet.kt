/*
 * Derives everything the account create/edit screen computes from two inputs: the user's current
 * input (ScreenState) and the cached context (ScreenSettings). It yields visibility and
 * editability flags, validation results and the data to save. Each member is a function value with
 * a default, and several take the set itself as `calculated`, so a copy with one replaced lambda
 * changes every result built on it. isReadyToSave requires a non-empty name, a valid BIC and a
 * valid IBAN. dto then merges the input into the cached account, or into a new one, and
 * invoiceSettingsDto marks an account id as the default payment account.
 */
package account.create

import org.iban4j.Iban
import api.impl.SubscriptionAvailability
import app.format.RealmDtoMapper
import app.format.realmAccountTypeToDto
import app.format.realmInvoiceSettingsToDto
import app.format.realmJournalCodeToDto
import app.ui.listeners.ScreenSettings
import app.ui.listeners.ScreenState
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.api.service.DocumentApiService.BusinessFeature
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.entities.emptyAmount
import com.zenvonor.accounting.settings.entities.InvoiceSettings
import com.zenvonor.accounting.settings.entities.InvoicingStatus
import com.zenvonor.accounting.settings.entities.changeDefaultPaymentAccount
import java.util.regex.Pattern

/**
 * Default values may read earlier constructor parameters, so defaultEditable calls whatever
 * isDefaultAccount this instance was constructed with, not always the default lambda.
 */
data class CreateAccountCalculatedSet(
    val showDefaultSection: (cache: ScreenSettings) -> Boolean = { cache ->
        val invoicingStatus = InvoicingStatus.valueOf(cache.currencyCode ?: InvoicingStatus.None.name)
        // Companies, or accounts that can be the default one
        val canBeDefault = cache.isCompanyRegistered || cache.account?.canBeDefaultAccount() == true
        // Only shown for DE with invoicing enabled
        cache.countryCode == Country.Code.DE && canBeDefault && invoicingStatus != InvoicingStatus.None
    },
    val showInactiveMessage: (cache: ScreenSettings) -> Boolean = { cache ->
        cache.account?.active == false && cache.isVatEnabled
    },
    val accountIsBeingActivated: (state: ScreenState, cache: ScreenSettings) -> Boolean = { state, cache ->
        state.active && cache.isVatEnabled && cache.account?.active == false
    },
    val showIban: (cache: ScreenSettings) -> Boolean = { cache ->
        val subscriptionAllowed =
                SubscriptionAvailability.isAllowed(BusinessFeature.IBAN_AND_BIC, cache.apiRepository, cache.countryCode)
        subscriptionAllowed && (cache.isCompanyRegistered || cache.account?.isCashAccount() != true)
    },
    val showBic: (cache: ScreenSettings) -> Boolean = { cache ->
        val subscriptionAllowed =
                SubscriptionAvailability.isAllowed(BusinessFeature.IBAN_AND_BIC, cache.apiRepository, cache.countryCode)
        subscriptionAllowed && (cache.isCompanyRegistered || cache.account?.isCashAccount() != true)
    },
    val showNumber: (cache: ScreenSettings) -> Boolean = { cache ->
        val subscriptionAllowed =
                SubscriptionAvailability.isAllowed(BusinessFeature.IBAN_AND_BIC, cache.apiRepository, cache.countryCode)
        !subscriptionAllowed && cache.account?.isCashAccount() != true
    },
    val isDefaultAccount: (cache: ScreenSettings) -> Boolean = { cache ->
        cache.account?.isDefaultAccount(cache.invoiceSettings) ?: false
    },
    val deletable: (cache: ScreenSettings) -> Boolean = { cache ->
        cache.account?.isDeletable(cache.countryCode, cache.invoiceSettings) ?: false
    },
    val activeEditable: (cache: ScreenSettings) -> Boolean = { cache ->
        cache.account?.active == false
    },
    val defaultEditable: (cache: ScreenSettings) -> Boolean = { cache ->
        !isDefaultAccount(cache)
    },
    val formattedBic: (state: ScreenState) -> String = { state ->
        val regex = Pattern.compile("\\s+")
        regex.matcher(state.bic)
                .replaceAll("")
    },
    val formattedIban: (iban: String) -> String = { iban ->
        try {
            // Any exception from iban4j parsing is turned into an empty result, so this never
            // throws.
            Iban.valueOf(iban).toString()
        } catch (exception: Exception) {
            ""
        }
    },
    val nameIsValid: (state: ScreenState) -> Boolean = { state ->
        state.name.isNotEmpty()
    },
    val bicIsValid: (calculated: CreateAccountCalculatedSet, state: ScreenState, cache: ScreenSettings) -> Boolean =
            { calculated, state, cache ->
                val bic = state.bic
                if (!calculated.showBic(cache) || bic.isEmpty()) {
                    // A hidden or blank BIC counts as valid, so it never blocks isReadyToSave.
                    true
                } else {
                    // The groups are four letters, two letters, two alphanumerics and an optional
                    // three alphanumerics, anchored at both ends; for example "ABCDEF12" (8 chars)
                    // and "ABCDEF12XYZ" (11) match, while "ABCDEF123" (9) does not.
                    val regex = Pattern.compile("^([a-zA-Z]{4})([a-zA-Z]{2})([a-zA-Z0-9]{2})([a-zA-Z0-9]{3})?$")

                    val whiteSpace = Pattern.compile("\\s+")
                    // Whitespace is stripped before matching, so "ABCD EF 12" passes; formattedBic
                    // strips it the same way, so the value checked equals the BIC that dto stores.
                    val bicNoSpace = whiteSpace.matcher(bic).replaceAll("")
                    val matcher = regex.matcher(bicNoSpace)
                    // Because the pattern is anchored with ^ and $, find succeeds only when the
                    // whole stripped string matches.
                    if (!matcher.find()) {
                        // Partial checks whose results are not used; an unmatched BIC is always invalid
                        if (bicNoSpace.length == 8 || bicNoSpace.length == 11) {
                            val bankPattern = Pattern.compile("^([a-zA-Z]{4}).*")
                            if (bankPattern.matcher(bicNoSpace).matches()) {
                                val countryPattern = Pattern.compile("^([a-zA-Z]{4})([a-zA-Z]{2}).*")
                                if (countryPattern.matcher(bicNoSpace).matches()) {
                                    val localPattern =
                                            Pattern.compile("^([a-zA-Z]{4})([a-zA-Z]{2})([a-zA-Z0-9]{2}).*")
                                    localPattern.matcher(bicNoSpace).matches()
                                }
                            }
                        }
                        // Reached for every non-matching BIC, whatever the nested pattern checks
                        // above returned.
                        false
                    } else {
                        // The result is true on any match; the group values do not affect it.
                        val bank = matcher.group(1)
                        val country = matcher.group(2)
                        val local = matcher.group(3)
                        // For an 8-character BIC the optional branch group took no part in the
                        // match, so this is null.
                        val branch = matcher.group(4)
                        true
                    }
                }
            },
    val ibanIsValid: (calculated: CreateAccountCalculatedSet, state: ScreenState, cache: ScreenSettings) -> Boolean =
            { calculated, state, cache ->
                val iban = state.iban
                if (!calculated.showIban(cache) || iban.isEmpty()) {
                    // Mirrors the BIC rule: a hidden or empty IBAN does not block saving.
                    true
                } else try {
                    // Validity means only that iban4j parses the raw input without throwing; the
                    // input is checked as typed and dto stores it unformatted.
                    Iban.valueOf(iban)
                    // Throwable is caught here, wider than the Exception caught by formattedIban.
                    true
                } catch (exception: Throwable) {
                    // Parsing failed, so the IBAN is invalid
                    false
                }
            },
    val isReadyToSave: (calculated: CreateAccountCalculatedSet, state: ScreenState, cache: ScreenSettings) -> Boolean =
            { calculated, state, cache ->
                calculated.nameIsValid(state) && calculated.bicIsValid(calculated, state, cache) && calculated.ibanIsValid(calculated, state, cache)
            },
    val dto: (calculated: CreateAccountCalculatedSet, state: ScreenState, cache: ScreenSettings) -> Account =
            { calculated, state, cache ->
                val baseDto = cache.account?.let { RealmDtoMapper.realmToDto(it) as Account } ?: run {
                    // A new account starts with an empty amount in the base currency; orEmpty
                    // gives a currency code even when financial settings are missing.
                    val amount = emptyAmount(cache.financialSettings?.baseCurrency.orEmpty())
                    // Account type and journal code come from the cache and stay null when absent;
                    // the copy below then overwrites iban, name, number, active and bic from the
                    // input.
                    Account(
                            accountType = cache.accountType?.let { realmAccountTypeToDto(it) },
                            journalCode = cache.journalCode?.let { realmJournalCodeToDto(it) },
                            balance = amount
                    )
                }
                baseDto.copy(
                        iban = state.iban,
                        displayName = state.name,
                        number = state.number,
                        active = state.active,
                        bic = calculated.formattedBic(state)
                )
            },
    val invoiceSettingsDto: (accountId: String, cache: ScreenSettings) -> InvoiceSettings =
            { accountIDHit, cache ->
                realmInvoiceSettingsToDto(cache.invoiceSettings!!).changeDefaultPaymentAccount(accountIDHit)
            }
)

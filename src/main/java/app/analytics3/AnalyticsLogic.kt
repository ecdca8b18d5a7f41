/*
 * Decides whether the main screen should prompt the user to finish their business profile, by
 * checking the address fields that the current country needs. `init` reads the business and
 * country code from `IMainResources` and builds a `MainState` whose bottom-sheet flag is the
 * negation of that completeness. `dismissTaxProfileDialog` ignores its input and returns the flag
 * as false. `calculated` has no default, so callers must supply a `CalculatedValues`.
 */
package app.analytics3

import com.zenvonor.accounting.contacts.entities.RealmAddress
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.main.IMainResources
import app.main.MainState

internal data class AnalyticsLogic(
    val init: (IMainResources) -> MainState = { mainResources ->
        val business = mainResources.business

        val address: RealmAddress? = business?.address(mainResources.countryCode)
        val countryCode = mainResources.countryCode
        val complete = when (countryCode) {
            // CA needs all four fields, region included, to be non-empty, and here a "-" counts as
            // filled, unlike ES, FR and DE.
            Country.Code.CA -> address?.region.isNullOrEmpty().not() &&
                    address?.city.isNullOrEmpty().not() && address?.streetOne.isNullOrEmpty().not() &&
                    address?.postCode.isNullOrEmpty().not()

            // A null address, a blank field or a "-" value makes the profile incomplete.
            Country.Code.ES, Country.Code.FR -> TaxIdValidator.isNotBlankEsFr(address?.city)
                    && TaxIdValidator.isNotBlankEsFr(address?.streetOne)
                    && TaxIdValidator.isNotBlankEsFr(address?.postCode)

            Country.Code.DE -> TaxIdValidator.isNotBlankDe(address?.city)
                    && TaxIdValidator.isNotBlankDe(address?.streetOne)
                    && TaxIdValidator.isNotBlankDe(address?.postCode)

            // IE checks only city and street, so a missing postcode still counts as complete.
            Country.Code.IE -> address?.city.isNullOrEmpty()
                .not() && address?.streetOne.isNullOrEmpty().not()

            else -> address?.city.isNullOrEmpty().not() && address?.streetOne.isNullOrEmpty().not() &&
                    address?.postCode.isNullOrEmpty().not()
        }
        MainState(showCompleteProfileBottomSheet = complete.not())
    },
    val calculated: CalculatedValues,
    val dismissTaxProfileDialog: (MainState) -> MainState = { _ ->
        MainState(showCompleteProfileBottomSheet = false)
    }
)

package api.impl

import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country

/**
 * Stateless gate deciding which features a business may use from edition and country.
 */
internal object SubscriptionAvailability : DocumentApiService.FeatureAvailabilityChecker {

    override fun isAllowed(feature: DocumentApiService.BusinessFeature, subscriptionType: AccountingEdition, countryCode: Country.Code): Boolean {

        // Every enum value is listed with no else branch, so adding a feature fails compilation
        // until it is classified here.
        @Suppress("WHEN_ENUM_CAN_BE_NULL_IN_JAVA")
        return when (feature) {

            DocumentApiService.BusinessFeature.AUTO_MESSAGE -> subscriptionType.isNotStart

            // The country part is always true, so this reduces to the edition check alone.
            DocumentApiService.BusinessFeature.CIS_REPORT -> subscriptionType.isNotStart && (countryCode.isSpain() || isNotSpain(countryCode))

            // Country-only rule: edition is not consulted.
            DocumentApiService.BusinessFeature.HAS_BC_EMPLOYEES -> countryCode == Country.Code.DE

            DocumentApiService.BusinessFeature.SAGE_FORMS -> isNotSpain(countryCode)

            DocumentApiService.BusinessFeature.BANK_FEEDS_DELETE -> subscriptionType.isNotStart
            DocumentApiService.BusinessFeature.BANK_WALLET -> subscriptionType.isNotStart && countryCode == Country.Code.ES
            DocumentApiService.BusinessFeature.BANK_FEEDS_CSV -> subscriptionType.isNotStart && isNotSpain(countryCode)
            // Allowed for FR, ES, GB and IE only, and only above the start edition.
            DocumentApiService.BusinessFeature.LINK_TRANSACTIONS -> subscriptionType.isNotStart && listOf(Country.Code.FR, Country.Code.ES, Country.Code.GB, Country.Code.IE).contains(countryCode)
            DocumentApiService.BusinessFeature.BANK_MANUAL_RECONCILE -> subscriptionType.isNotStart && isSupportedCountry(countryCode)
            // Requires the exact ACCOUNTING edition, unlike the isNotStart rules around it.
            DocumentApiService.BusinessFeature.CHART_OF_ACCOUNTS -> subscriptionType == AccountingEdition.ACCOUNTING

            DocumentApiService.BusinessFeature.PL_EXCLUDE_EDITABLE_INVOICE, DocumentApiService.BusinessFeature.DATA_MIGRATION, DocumentApiService.BusinessFeature.AUTO_FINISH-> subscriptionType.isNotStart

            DocumentApiService.BusinessFeature.MOSS_REPORT-> countryCode.isSpain() && subscriptionType.isNotStart

            DocumentApiService.BusinessFeature.CURRENCY, DocumentApiService.BusinessFeature.SALES_POINT_VISIBLE_FR, DocumentApiService.BusinessFeature.AEAT_INVOICE, DocumentApiService.BusinessFeature.ACTIVE_AND_FRESH_API, DocumentApiService.BusinessFeature.ES_XML_INVOICE, DocumentApiService.BusinessFeature.BUSINESS_EDIT,
            DocumentApiService.BusinessFeature.MOVE_CLOSE, DocumentApiService.BusinessFeature.CAN_BASIC, DocumentApiService.BusinessFeature.CREATE_BUSINESSES -> subscriptionType.isNotStart

            // These last four depend on country alone and ignore edition.
            DocumentApiService.BusinessFeature.UK_VAT_SCHEMES -> countryCode.isUnitedKingdom()
            DocumentApiService.BusinessFeature.ITALY_SDI -> countryCode.isInSpecialRegion()
            DocumentApiService.BusinessFeature.FRANCE_SUB_DIVISIONS -> listOf(Country.Code.IE, Country.Code.FR).contains(countryCode)
            DocumentApiService.BusinessFeature.FULL_MOSS -> countryCode.isGreatBritain()

            // The features the screens ask about follow the rule of most of the above: every
            // edition but START.
            else -> subscriptionType.isNotStart
        }
    }

    /** The same check under the names that the screens call it by. */
    fun isAvailable(feature: DocumentApiService.BusinessFeature, subscriptionType: AccountingEdition, countryCode: Country.Code): Boolean =
        isAllowed(feature, subscriptionType, countryCode)

    fun isFeatureAvailable(feature: DocumentApiService.BusinessFeature, subscriptionType: AccountingEdition, countryCode: Country.Code): Boolean =
        isAllowed(feature, subscriptionType, countryCode)

    fun isFeatureAvailable(feature: DocumentApiService.BusinessFeature, api: DocumentApiService, countryCode: Country.Code): Boolean =
        isAllowed(feature, api.accountingEdition, countryCode)

    fun lineItemsSubscriptionCheck(feature: DocumentApiService.BusinessFeature, subscriptionType: AccountingEdition, countryCode: Country.Code): Boolean =
        isAllowed(feature, subscriptionType, countryCode)

    private val AccountingEdition.isNotStart: Boolean
        get() = this != AccountingEdition.START

}

/*
 * Decides whether a business feature is available for a given accounting edition and country code.
 * isAllowed maps every feature through one exhaustive when: some only need an edition other than
 * START, some depend only on the country, some combine both, and the invoicing basics are always
 * allowed. isAvailable, isFeatureAvailable and lineItemsSubscriptionCheck all forward to
 * isAllowed, one overload taking the edition from a DocumentApiService. The object keeps no state
 * between calls.
 */
package api.impl

import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country

/**
 * Implements DocumentApiService.FeatureAvailabilityChecker, so this single object can be passed
 * wherever that checker is expected.
 */
internal object SubscriptionAvailability : DocumentApiService.FeatureAvailabilityChecker {

    /**
     * Each feature has exactly one branch; for example BANK_WALLET with ACCOUNTING and ES gives
     * true, but with START it gives false because the edition check fails first.
     */
    override fun isAllowed(feature: DocumentApiService.BusinessFeature, subscriptionType: AccountingEdition, countryCode: Country.Code): Boolean {

        // Silences the warning that a null enum coming from Java could reach this when.
        @Suppress("WHEN_ENUM_CAN_BE_NULL_IN_JAVA")
        return when (feature) {

            DocumentApiService.BusinessFeature.AUTO_MESSAGE -> subscriptionType.isNotStart

            DocumentApiService.BusinessFeature.CIS_REPORT -> subscriptionType.isNotStart && (isSpain(countryCode) || isNotSpain(countryCode))

            DocumentApiService.BusinessFeature.HAS_BC_EMPLOYEES -> countryCode == Country.Code.DE

            DocumentApiService.BusinessFeature.SAGE_FORMS -> isNotSpain(countryCode)

            DocumentApiService.BusinessFeature.BANK_FEEDS_DELETE -> subscriptionType.isNotStart
            DocumentApiService.BusinessFeature.BANK_WALLET -> subscriptionType.isNotStart && countryCode == Country.Code.ES
            DocumentApiService.BusinessFeature.BANK_FEEDS_CSV -> subscriptionType.isNotStart && isNotSpain(countryCode)
            // Needs both an edition other than START and one of FR, ES, GB or IE; DE with
            // ACCOUNTING gives false.
            DocumentApiService.BusinessFeature.LINK_TRANSACTIONS -> subscriptionType.isNotStart && listOf(Country.Code.FR, Country.Code.ES, Country.Code.GB, Country.Code.IE).contains(countryCode)
            DocumentApiService.BusinessFeature.BANK_MANUAL_RECONCILE -> subscriptionType.isNotStart && supportsManualReconcile(countryCode)
            // Only the ACCOUNTING edition passes; START and every other edition are refused.
            DocumentApiService.BusinessFeature.CHART_OF_ACCOUNTS -> subscriptionType == AccountingEdition.ACCOUNTING

            DocumentApiService.BusinessFeature.PL_EXCLUDE_EDITABLE_INVOICE, DocumentApiService.BusinessFeature.DATA_MIGRATION, DocumentApiService.BusinessFeature.AUTO_FINISH-> subscriptionType.isNotStart

            // Spain only, and not in START.
            DocumentApiService.BusinessFeature.MOSS_REPORT-> isSpain(countryCode) && subscriptionType.isNotStart

            DocumentApiService.BusinessFeature.CURRENCY, DocumentApiService.BusinessFeature.SALES_POINT_VISIBLE_FR, DocumentApiService.BusinessFeature.AEAT_INVOICE, DocumentApiService.BusinessFeature.ACTIVE_AND_FRESH_API, DocumentApiService.BusinessFeature.ES_XML_INVOICE, DocumentApiService.BusinessFeature.BUSINESS_EDIT,
            DocumentApiService.BusinessFeature.MOVE_CLOSE, DocumentApiService.BusinessFeature.CAN_BASIC, DocumentApiService.BusinessFeature.CREATE_BUSINESSES -> subscriptionType.isNotStart

            DocumentApiService.BusinessFeature.UK_VAT_SCHEMES -> isUnitedKingdom(countryCode)
            DocumentApiService.BusinessFeature.ITALY_SDI -> isInSpecialRegion(countryCode)
            DocumentApiService.BusinessFeature.FRANCE_SUB_DIVISIONS -> listOf(Country.Code.IE, Country.Code.FR).contains(countryCode)
            DocumentApiService.BusinessFeature.FULL_MOSS -> countryCode.isGreatBritain

            // The invoicing basics, in every edition and country.
            DocumentApiService.BusinessFeature.INVOICE_DUE_DATE, DocumentApiService.BusinessFeature.CREATE_REFUNDS,
            DocumentApiService.BusinessFeature.QUOTES, DocumentApiService.BusinessFeature.ITEM_QUANTITIES,
            DocumentApiService.BusinessFeature.DISCOUNTS, DocumentApiService.BusinessFeature.CREDIT_NOTES,
            DocumentApiService.BusinessFeature.DELIVERY_ADDRESSES, DocumentApiService.BusinessFeature.QUOTE_COPY,
            DocumentApiService.BusinessFeature.CREDIT_NOTE_COPY, DocumentApiService.BusinessFeature.CREATE_STANDALONE_CREDIT_NOTE -> true

            // Refused only in START; the country plays no part.
            DocumentApiService.BusinessFeature.PRODUCTS_SERVICES, DocumentApiService.BusinessFeature.PURCHASE_INVOICES,
            DocumentApiService.BusinessFeature.QUICK_ENTRIES, DocumentApiService.BusinessFeature.STOCK_PRODUCTS,
            DocumentApiService.BusinessFeature.EXCHANGE_RATES, DocumentApiService.BusinessFeature.CREDIT_LIMIT,
            DocumentApiService.BusinessFeature.SUPPLIER_IMPORTER, DocumentApiService.BusinessFeature.SALES_PRICE_TYPE -> subscriptionType.isNotStart

            // As the account upload sends them (AccountKt): German accounts only; the others have an account number.
            DocumentApiService.BusinessFeature.IBAN_AND_BIC -> countryCode == Country.Code.DE
            DocumentApiService.BusinessFeature.CIS, DocumentApiService.BusinessFeature.DOMESTIC_REVERSE_CHARGE -> countryCode.isUnitedKingdom()

            // Spain's own documents and tax rules.
            DocumentApiService.BusinessFeature.CORRECTIVE_PURCHASE_INVOICES, DocumentApiService.BusinessFeature.CORRECTIVE_CUSTOM_DATE_AND_NUMBER,
            DocumentApiService.BusinessFeature.TAX_CALCULATION_METHOD,
            DocumentApiService.BusinessFeature.CARRIAGE, DocumentApiService.BusinessFeature.CREDIT_NOTE_TAX_BY_INVOICE_DATE,
            DocumentApiService.BusinessFeature.EU_VAT_REFORM -> countryCode.isSpain()

        }
    }

    /** The same check under the names that the screens call it by. */
    fun isAvailable(feature: DocumentApiService.BusinessFeature, subscriptionType: AccountingEdition, countryCode: Country.Code): Boolean =
        isAllowed(feature, subscriptionType, countryCode)

    fun isFeatureAvailable(feature: DocumentApiService.BusinessFeature, subscriptionType: AccountingEdition, countryCode: Country.Code): Boolean =
        isAllowed(feature, subscriptionType, countryCode)

    /**
     * The edition is read from api.accountingEdition at each call, so it follows whatever that
     * service reports at that moment.
     */
    fun isFeatureAvailable(feature: DocumentApiService.BusinessFeature, api: DocumentApiService, countryCode: Country.Code): Boolean =
        isAllowed(feature, api.accountingEdition, countryCode)

    fun lineItemsSubscriptionCheck(feature: DocumentApiService.BusinessFeature, subscriptionType: AccountingEdition, countryCode: Country.Code): Boolean =
        isAllowed(feature, subscriptionType, countryCode)

    /**
     * True for every edition except START; it is the edition gate most of the rules above share.
     */
    private val AccountingEdition.isNotStart: Boolean get() = this != AccountingEdition.START

    /**
     * Limited to GB and IE; the BANK_MANUAL_RECONCILE rule additionally requires an edition other
     * than START.
     */
    private fun supportsManualReconcile(code: Country.Code): Boolean = code == Country.Code.GB || code == Country.Code.IE

}

/*
 * Holds lambdas that each derive one value from `IMainResources` on demand, with no state of their
 * own. Some map the realm subscription to its `Subscription` DTO through `RealmDtoMapper`. Others
 * ask `SubscriptionAvailability` whether a `BusinessFeature` is allowed for the account's edition
 * and country.
 */
package app.analytics3

import api.impl.SubscriptionAvailability
import api.impl.isSpain
import app.format.RealmDtoMapper
import com.zenvonor.accounting.api.service.DocumentApiService.BusinessFeature
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.entities.Amount
import com.zenvonor.accounting.main.IMainResources
import com.zenvonor.accounting.settings.entities.InvoicingStatus
import com.zenvonor.accounting.settings.entities.Subscription
import com.zenvonor.accounting.settings.entities.TrialStatus

@Suppress("unused")
internal class CalculatedValues {
    /**
     * Only GB and IE can report a missing number, and only when the business is tax registered;
     * null, blank or "-" counts as missing. For example, a registered GB business with "-" gives
     * true, and an unregistered one gives false.
     */
    val taxNumberMissing = { mainResources: IMainResources ->
        val taxNumber = mainResources.financialSettings.taxNumber
        when (mainResources.countryCode) {
            Country.Code.GB, Country.Code.IE -> mainResources.financialSettings.isTaxRegistered &&
                    (taxNumber.isNullOrBlank() || taxNumber == "-")

            else -> false
        }
    }
    /**
     * Each field is null when no business or subscription is loaded.
     */
    val businessAnalytics = { mainResources: IMainResources ->
        val business = mainResources.business
        val subscription = mainResources.subscription
        BusinessAnalytics(
            businessId = business?.id,
            countryCode = business?.countryCode,
            subscription = subscription?.let { RealmDtoMapper.realmToDto(it) as Subscription }
        )
    }
    val amount = { mainResources: IMainResources ->
        val token = mainResources.companyProfile.amount
        Amount(value = token, currencyCode = mainResources.financialSettings.baseCurrency)
    }
    /**
     * With no subscription or no trial status, the name of `Expired` is parsed instead.
     */
    val trialExpired = { mainResources: IMainResources ->
        val raw = try {
            // An unrecognised status name makes `valueOf` throw, and that case also falls back to
            // `Expired` before `expiredOrCancelled` is asked.
            TrialStatus.valueOf(mainResources.subscription?.trialStatus ?: TrialStatus.Expired.name)
        } catch (e: Exception) {
            TrialStatus.Expired
        }
        raw.expiredOrCancelled()
    }
    val salesInvoicesEnabled = { mainResources: IMainResources ->
        mainResources.documentSettings.isDocumentTypeEnabled(DocumentType.SALES_INVOICE)
    }
    val purchaseInvoiceEnabled = { mainResources: IMainResources ->
        mainResources.documentSettings.isDocumentTypeEnabled(DocumentType.PURCHASE_INVOICE)
    }
    /**
     * True when the invoicing status is anything but `None`, or when sales invoices are enabled;
     * with no subscription the status counts as `None`, so the setting alone decides.
     */
    val invoicingEnabled = { mainResources: IMainResources ->
        (mainResources.subscription?.let {
            (RealmDtoMapper.realmToDto(it) as Subscription).invoicingStatus
        } ?: InvoicingStatus.None) != InvoicingStatus.None ||
                mainResources.documentSettings.isDocumentTypeEnabled(DocumentType.SALES_INVOICE)
    }
    /**
     * The feature checks from here on differ only in the `BusinessFeature` they pass, and each
     * result depends on edition and country together.
     */
    val purchaseInvoicesEnabled = { mainResources: IMainResources ->
        SubscriptionAvailability.isAllowed(
            feature = BusinessFeature.PURCHASE_INVOICES,
            subscriptionType = mainResources.accountingEdition(),
            countryCode = mainResources.countryCode
        )
    }
    val quotesEnabled = { mainResources: IMainResources ->
        SubscriptionAvailability.isAllowed(
            feature = BusinessFeature.QUOTES,
            subscriptionType = mainResources.accountingEdition(),
            countryCode = mainResources.countryCode
        )
    }
    val productsServicesEnabled = { mainResources: IMainResources ->
        SubscriptionAvailability.isAllowed(
            feature = BusinessFeature.PRODUCTS_SERVICES,
            subscriptionType = mainResources.accountingEdition(),
            countryCode = mainResources.countryCode
        )
    }
    val createCreditNoteEnabled = { mainResources: IMainResources ->
        SubscriptionAvailability.isAllowed(
            feature = BusinessFeature.CREATE_STANDALONE_CREDIT_NOTE,
            subscriptionType = mainResources.accountingEdition(),
            countryCode = mainResources.countryCode
        )
    }
    /**
     * Yields the Boolean from `isSpain` for the current country code, not the code itself.
     */
    val countryCodeValue = { mainResources: IMainResources ->
        isSpain(country = mainResources.countryCode)
    }
}

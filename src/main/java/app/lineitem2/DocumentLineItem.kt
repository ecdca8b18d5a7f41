/*
 * Builds a fixed snapshot of one line of a stored document for a detail screen. All the work
 * happens once, in the constructor. It loads the document and finds the line by id, then reads the
 * financial settings, ledger accounts and tax rates from the same store. From these it works out
 * display values and visibility flags, with feature checks by edition and country. When the
 * document or line is missing, amounts fall back to zero and text to empty, the ledger account and
 * tax rate fall back to the first stored ones, and today's date is used for the tax lookup.
 */
package app.lineitem2

import api.impl.SubscriptionAvailability
import app.analytics.DateFormatter
import app.util.LocaleHelper
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.api.service.DocumentApiService.BusinessFeature
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.toFullLineItemList
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.ProductService
import com.zenvonor.accounting.productservice.entities.Service
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import org.threeten.bp.LocalDate

class DocumentLineItem(
    documentApiService: DocumentApiService,
    documentType: DocumentType,
    documentId: String,
    lineItemId: String,
    countryCode: Country.Code,
) {

    val productsServicesEnabled: Boolean
    val isSpanishCountry: Boolean

    val lineItemId: String
    val toolbarColor: Int
    val statusBarColor: Int
    val productCode: String
    val details: String
    val unitPrice: Double
    val ledgerAccount: LedgerAccount
    val taxRate: TaxRate
    val netAmount: Double
    val taxAmount: Double
    val discountAmount: Double
    val currencyCode: String
    val quantity: Double
    val hasProductCode: Boolean
    val showQuantity: Boolean
    val showTaxAmount: Boolean
    val showDiscount: Boolean
    var euGoodsServicesDisplay: String
    var euSalesDescriptionDisplay: String
    var hasEuGoodsServicesType: Boolean
    var hasEuSalesDescription: Boolean

    init {
        this.lineItemId = lineItemId
        hasEuGoodsServicesType = false
        hasEuSalesDescription = false
        euGoodsServicesDisplay = ""
        euSalesDescriptionDisplay = ""
        // Asks the feature checker of the service, with the account's edition and the country,
        // whether products and services are allowed.
        productsServicesEnabled = documentApiService.featureChecker.isAllowed(BusinessFeature.PRODUCTS_SERVICES, documentApiService.accountingEdition, countryCode)
        isSpanishCountry = countryCode == Country.Code.ES
        val document = documentApiService.store.getDefault(documentId, documentType.dtoClass()
        )
        // Picks the first line whose id equals lineItemId, so duplicate ids resolve to the
        // earliest one; the result is null when no line matches or the document is absent.
        val lineItem = document?.documentLines?.toFullLineItemList()?.firstOrNull { it.id == lineItemId }
        val financialSettings = documentApiService.store.getAllDefault(FinancialSettings::class.java)
        // A base currency from the first stored FinancialSettings wins; with no settings the
        // country's currency code is used instead. Either value is only a fallback for a line
        // without its own currency.
        val currencySymbol = if (financialSettings.isEmpty()) LocaleHelper.getCurrencyCode(countryCode) else financialSettings[0].baseCurrency
        val ledgerAccounts = documentApiService.store.getAllDefault(LedgerAccount::class.java)
        val taxRates = documentApiService.store.getAllDefault(TaxRate::class.java)

        // Product or Service
        val productOrService: ProductService? =
            lineItem?.let {
                // The product id is checked before the service id, so a line carrying both
                // resolves to the product; with both ids empty there is no product or service and
                // productCode ends up empty.
                if (it.productId.isNotEmpty()) {
                    documentApiService.store.getDefault(it.productId, Product::class.java) as ProductService?
                } else if (it.serviceId.isNotEmpty()) {
                    documentApiService.store.getDefault(it.serviceId, Service::class.java) as ProductService?
                } else null
            }
        productCode = productOrService?.let {
            when (it) {
                is Product -> it.code
                is Service -> it.code
                else -> ""
            }
        } ?: ""
        details = lineItem?.details.orEmpty()
        quantity = lineItem?.quantity ?: 0.0
        unitPrice = lineItem?.unitPrice ?: 0.0
        // A line without a ledger account takes the first stored one, so at least one ledger
        // account must exist in the store.
        ledgerAccount = lineItem?.ledgerAccount ?: ledgerAccounts.first()
        // Picks the date used to look up the tax percentage. With no document it is today. For a
        // credit note, when the invoice-date tax feature is allowed, sales and purchase credit
        // notes use their original invoice date, so a credit note for an earlier invoice gets the
        // rate that applied then. All other cases use the document's own date.
        val date = if (document == null) {
            DateFormatter.formatDate(LocalDate.now())
        } else if (document.type.isCreditNote() && SubscriptionAvailability.isAllowed(
                BusinessFeature.CREDIT_NOTE_TAX_BY_INVOICE_DATE,
                documentApiService.accountingEdition, countryCode
            )) {
            when (document) {
                is SalesCreditNote -> document.originalInvoiceDate
                is PurchaseCreditNote -> document.originalInvoiceDate
                else -> document.date
            }
        } else {
            document.date
        }
        // The chosen date is a formatted string, so it is parsed and converted before
        // lookupPercentageByDate; a line with no tax rate uses the first stored rate.
        taxRate = (lineItem?.taxRate ?: taxRates.first()).lookupPercentageByDate(DateFormatter.toDate(DateFormatter.parseDate(date)))
        netAmount = lineItem?.tnt?.netAmount ?: 0.0
        taxAmount = lineItem?.tnt?.taxAmount ?: 0.0
        discountAmount = lineItem?.tnt?.discountAmount ?: 0.0
        currencyCode = lineItem?.tnt?.currencyCode ?: currencySymbol
        hasProductCode = productCode.isNotEmpty()
        // Quantity is shown only when it is above zero and the feature is allowed, so a quantity
        // of 0.0 is hidden even on editions that support quantities.
        showQuantity = quantity > 0 && SubscriptionAvailability.isAllowed(
            BusinessFeature.ITEM_QUANTITIES, documentApiService.accountingEdition, countryCode
        )
        showDiscount = discountAmount > 0 && SubscriptionAvailability.isAllowed(
            BusinessFeature.DISCOUNTS, documentApiService.accountingEdition, countryCode
        )
        // The EU flags start false and their texts empty; each is filled only when the line
        // carries the matching value.
        if (lineItem?.euGoodsServicesType != null) {
            euGoodsServicesDisplay = lineItem.euGoodsServicesType!!.displayAs
            hasEuGoodsServicesType = true
        }
        if (lineItem?.euSalesDescription != null) {
            euSalesDescriptionDisplay = lineItem.euSalesDescription!!.displayAs
            hasEuSalesDescription = true
        }
        // The tax amount is hidden for US purchase invoices and purchase credit notes. It is also
        // hidden whenever the line itself has no tax rate, even though taxRate above then shows
        // the first stored rate.
        showTaxAmount = !((countryCode == Country.Code.US
                && listOf(DocumentType.PURCHASE_INVOICE, DocumentType.PURCHASE_CREDIT_NOTE).contains(documentType))
                || lineItem?.taxRate == null)
        // Both colours are the same fixed accent resources for every document type and country.
        val menuColor: Int
        val statusBarColorValue: Int
        menuColor = R.color.toolbar_primary_accent
        statusBarColorValue = R.color.status_bar_primary_accent
        toolbarColor = menuColor
        statusBarColor = statusBarColorValue
    }
}

package com.zenvonor.accounting.documents.entities

import api.impl.SubscriptionAvailability
import app.tax.rules.GoodsServicesDelegate
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.countryForTaxRules
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import org.threeten.bp.LocalDate
import json.JsonBody

/**
 * JSON key naming the purchase-line flag that reports whether the ledger account's nominal code is
 * a trade of assets.
 */
const val TRADE_OF_ASSETS = "trade_of_asset"
/**
 * Nominal codes treated as trade of assets for FR purchases; only membership is tested, so the
 * repeated code has no effect.
 */
val TRADE_OF_ASSETS_FR = arrayOf(
	210000, 215400, 215500, 218100, 218100, 218200, 218300, 218400
)
/**
 * Nominal codes treated as trade of assets for ES purchases, matched against the ledger account's
 * nominal code.
 */
val TRADE_OF_ASSETS_ES = arrayOf(
	21800000, 21700000, 21900000
)

/**
 * True when any field sent to the API differs from the original; tax rate, ledger account and EU
 * types are compared by id only.
 */
fun FullLineItem.isUpdated(original: FullLineItem) : Boolean {
	return (details != original.details ||
	    quantity != original.quantity ||
	    unitPrice != original.unitPrice ||
	    baseCurrencyTnt.discountAmount != original.baseCurrencyTnt.discountAmount ||
	    taxRate?.id != original.taxRate?.id ||
	    ledgerAccount?.id != original.ledgerAccount?.id ||
	    parentId != original.parentId ||
	    productId != original.productId ||
	    serviceId != original.serviceId ||
	    euGoodsServicesType?.id != original.euGoodsServicesType?.id ||
	    euSalesDescription?.id != original.euSalesDescription?.id)
}

/**
 * Convert a [FullLineItem] [SalesDocument] [LineItem] to JSON
 *
 * @param country [Country] of the business
 * @param subscriptionType [AccountingEdition] defining the range of features available
 * @param taxRegistered `true` if this user is registered for VAT
 * @param contact [Contact] to send the document to. It defines various euS settings and parameters
 * @param documentDate date of the document
 * @param isSalesDocument `true` if this is a sales document
 * @param isBusinessNi `true` if the CURRENT COMPANY (not the destination location) is NI-based
 * @param financialSettingsDestinationVat is use destination VAT rate globally enabled
 *
 * @return [JsonBody] with data representing this line
 */
fun FullLineItem.toJson(
	country: Country,
	subscriptionType: AccountingEdition,
	taxRegistered: Boolean,
	contact: Contact,
	documentDate: LocalDate,
	isSalesDocument: Boolean,
	isBusinessNi: Boolean,
	financialSettingsDestinationVat: Boolean,
) : JsonBody {
	val json = JsonBody()
	// Throws IllegalArgumentException if the country id is not a Country.Code constant.
	val countryConfig = Country.Code.valueOf(country.id)
	val isCisDocument = this.ledgerAccount?.isCis == true

	// Only lines already synced carry an id, so the server updates them; other lines are created
	// as new.
	if (this.sync == SyncStatus.SYNC_SUCCESS) {
		json.put("id", this.id)
	}
	json.put("description", this.details)
	json.put("unit_price", this.unitPrice)

	if (taxRegistered) {
		taxRate?.let { json.put("tax_rate_id", it.id) }
		when (countryConfig) {
			Country.Code.ES -> { /* Do nothing */ } // no tax amount is sent for ES
            else -> json.put("tax_amount", this.baseCurrencyTnt.taxAmount)
        }
	}

	val ledgerAccountId = ledgerAccount?.id
	// A line without a ledger account cannot be serialised; the throw aborts building the whole
	// document.
	if (ledgerAccountId != null) {
		json.put("ledger_account_id", ledgerAccountId)
	} else {
		throw IllegalStateException("FullLineItem.toJson() - line has no ledger account")
	}

	val documentFeature = DocumentApiService.BusinessFeature.PRODUCTS_SERVICES
	// Product, service, quantity and discount fields are sent only when the edition supports
	// products and services for this country.
	if (SubscriptionAvailability.isAvailable(documentFeature, subscriptionType, countryConfig)
	) {
		if (this.serviceId.isNotEmpty()) {
			json.put("service_id", this.serviceId)
		}
		if (this.productId.isNotEmpty()) {
			json.put("product_id", this.productId)
		}
		json.put("quantity", this.quantity)
		if (!isCisDocument) { // CIS lines are sent without a discount amount
			json.put("discount_amount", this.baseCurrencyTnt.discountAmount)
		}
	}

	// The tax-rule country comes from the contact, with the business country as fallback input, so
	// it can differ from the business country.
	val countryCode = Country(contact.countryForTaxRules(country.countryCode())).code
	val ecSaleListRule = GoodsServicesDelegate(
		country.countryCode().name,
		taxRegistered,
		isSalesDocument,
		countryCode,
		contact.isVatRegistered(),
		contact.importer,
		documentDate,
		isBusinessNi,
		contact.niBased ?: false,
		financialSettingsDestinationVat
	)
	// EuGoodsServicesType and EuSalesDescription are always sent if the rule is applicable
	if (ecSaleListRule.resolveRule()) {
		// When the line has no explicit EU type, a line with a service is defaulted to SERVICES,
		// any other to GOODS.
		val type = if (this.serviceId.isNotEmpty()) {
			EuGoodsServicesTypeId.SERVICES.name
		} else {
			EuGoodsServicesTypeId.GOODS.name
		}
		json.put("eu_goods_services_type_id", this.euGoodsServicesType?.id ?: type)
		// A line with no EU sales description defaults to STANDARD.
		json.put("eu_sales_description_id", this.euSalesDescription?.id ?: EuSalesDescriptionId.STANDARD.name)
	}
	return json
}

/**
 * Convert a [FullLineItem] [PurchaseDocument] [LineItem] to JSON
 *
 * @param country [Country] of the business
 * @param subscriptionType [AccountingEdition] defining the range of features available
 * @param taxRegistered `true` if this user is registered for VAT
 *
 * @return [JsonBody] with data representing this line
 */
fun FullLineItem.toJsonForPurchase(
    country: Country,
    subscriptionType: AccountingEdition,
    taxRegistered: Boolean
) : JsonBody {
	val json = JsonBody()
    val countryConfig = Country.Code.valueOf(country.id)

	if (this.sync == SyncStatus.SYNC_SUCCESS) {
		json.put("id", this.id)
	}
	json.put("description", this.details)
	json.put("unit_price", this.unitPrice)

	if (taxRegistered) {
		// US purchase lines never send a tax rate or tax amount, even when tax registered.
		if (country.countryCode() != Country.Code.US) {
			taxRate?.let { json.put("tax_rate_id", it.id) }
			when (countryConfig) {
				Country.Code.ES -> { /* Do nothing */ } // no tax amount is sent for ES
				else -> json.put("tax_amount", this.baseCurrencyTnt.taxAmount)
			}
		}
	}

	val ledgerAccountId = ledgerAccount?.id
	if (ledgerAccountId != null) {
		json.put("ledger_account_id", ledgerAccountId)
	} else {
		throw IllegalStateException("FullLineItem.toJson() - line has no ledger account")
	}

	val documentFeature = DocumentApiService.BusinessFeature.PRODUCTS_SERVICES
	if (SubscriptionAvailability.isAvailable(documentFeature, subscriptionType, countryConfig)
	) {
		if (this.serviceId.isNotEmpty()) {
			json.put("service_id", this.serviceId)
		}
		if (this.productId.isNotEmpty()) {
			json.put("product_id", this.productId)
		}
		json.put("quantity", this.quantity)
	}

	// EuGoodsServicesType and EuSalesDescription are only sent when set
	val eugoodsServicesTypeId = euGoodsServicesType?.id
	val euSalesDescriptionId = euSalesDescription?.id
	if (eugoodsServicesTypeId != null) {
		json.put("eu_goods_services_type_id", eugoodsServicesTypeId)
	}
	if (euSalesDescriptionId != null) {
		json.put("eu_sales_description_id", euSalesDescriptionId)
	}

	// Only ES and FR purchase lines carry the trade-of-assets flag; it is false when the nominal
	// code is not in that country's list.
	when (country.countryCode()) {
		Country.Code.ES -> {
			this.ledgerAccount?.let {
				json.put(TRADE_OF_ASSETS, it.nominalCode in TRADE_OF_ASSETS_ES)
			}
		}
		Country.Code.FR -> {
			this.ledgerAccount?.let {
				json.put(TRADE_OF_ASSETS, it.nominalCode in TRADE_OF_ASSETS_FR)
			}
		}
		else -> {}
	}

	return json
}

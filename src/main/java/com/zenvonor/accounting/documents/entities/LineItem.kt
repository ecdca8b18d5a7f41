package com.zenvonor.accounting.documents.entities

import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import org.threeten.bp.LocalDate
import json.JsonArray
import json.JsonBody

/**
 * Interface describing a line item on a [SalesDocument]
 * or [PurchaseDocument]
 */
interface LineItem : Dto {
	/** Equivalent to the amount for functional currency */
	var baseCurrencyTnt : TaxNetTotal
	/** The amounts in currency of the line */
	var tnt : TaxNetTotal
	var taxRate : TaxRate?
	var details : String
	var ledgerAccount : LedgerAccount?
}

/**
 * A FullLineItem is compared with the full field set; the other side is then cast to FullLineItem
 * and throws ClassCastException if it is not one.
 */
fun LineItem.isUpdated(lineItem: LineItem) : Boolean {
	return if (this is FullLineItem) {
		this.isUpdated(lineItem as FullLineItem)
	} else {
		(this.details != lineItem.details ||
		 this.baseCurrencyTnt.discountAmount != lineItem.baseCurrencyTnt.discountAmount ||
		 this.taxRate?.id != lineItem.taxRate?.id ||
		 this.ledgerAccount?.id != lineItem.ledgerAccount?.id)
	}
}

/**
 * Every element must be a FullLineItem or the cast throws; an empty input returns a new empty
 * list.
 */
fun List<LineItem>.toFullLineItemList() : List<FullLineItem> {
	return if (this.isEmpty()) {
		mutableListOf()
	} else {
		this.map { it as FullLineItem }.toMutableList()
	}
}

/**
 * Convert a [SalesDocument] or [PurchaseDocument] [LineItem] to JSON
 *
 * @param country [Country] of the business
 * @param taxRegistered `true` if this user is registered for VAT
 *
 * @return [JsonBody] with data representing this line
 */
fun LineItem.toJson(
	country: Country,
	taxRegistered: Boolean
) : JsonBody {
	val json = JsonBody()

    json.put("description", this.details)

	if (taxRegistered) {
		taxRate?.let { json.put("tax_rate_id", it.id) }
		// Throws IllegalArgumentException if the country id is not a Country.Code constant.
		val countryConfig = Country.Code.valueOf(country.id)
		when (countryConfig) {
			Country.Code.ES -> { /* Do nothing */ } // no tax amount is sent for ES
            else -> json.put("tax_amount", this.baseCurrencyTnt.taxAmount)
        }
	}

	val ledgerAccountId = ledgerAccount?.id
	// A line without a ledger account cannot be serialised; the throw aborts the whole document.
	if (ledgerAccountId != null) {
		json.put("ledger_account_id", ledgerAccountId)
	} else {
		throw IllegalStateException("LineItem.toJson() - line has no ledger account")
	}

	json.put("base_currency_total_amount", this.baseCurrencyTnt.totalAmount)
	json.put("base_currency_tax_amount", this.baseCurrencyTnt.taxAmount)
	json.put("total_amount", this.tnt.totalAmount)
	// Overwrites the tax_amount put above, so the line-currency amount is sent whenever a tax
	// amount is sent.
	if (taxRegistered && country.id != Country.Code.ES.name) {
		json.put("tax_amount", this.tnt.taxAmount)
	}
	return json
}

/**
 * Convert a list of [SalesDocument] [LineItem]s to a [JsonArray]
 * See [LineItem.toJson] and [FullLineItem.toJson]
 *
 * @param country [Country] of the business
 * @param service [AccountingEdition] defining the range of features available
 * @param taxRegistered `true` if this user is registered for VAT
 * @param contact [Contact] to send the document to. It defines various euS settings and parameters
 * @param documentDate date of the document
 * @param isSalesDocument `true` if this is a sales document
 * @param isBusinessNi `true` if the CURRENT COMPANY (not the destination location) is NI-based
 * @param financialSettingsDestinationVat is use destination VAT rate globally enabled
 * */
fun List<LineItem>.toJsonArray(
	country: Country,
	service: AccountingEdition,
	taxRegistered: Boolean,
	contact: Contact,
	documentDate: LocalDate,
	isSalesDocument: Boolean,
	isBusinessNi: Boolean,
	financialSettingsDestinationVat: Boolean,
) : JsonArray {
	// Each line is dispatched by its runtime type, so one array can mix full and plain lines.
	val json = JsonArray()
	this.forEach {
		json.add(
            it.toJson(
                country, service, taxRegistered, contact,
				documentDate, isSalesDocument, isBusinessNi, financialSettingsDestinationVat
            )
        )
	}
	return json
}

/**
 * Convert a [PurchaseDocument] [LineItem] to JSON
 *
 * @param country [Country] of the business
 * @param service [AccountingEdition] defining the range of features available
 * @param taxRegistered `true` if this user is registered for VAT
 *
 * @return [JsonBody] with data representing this line
 */
fun LineItem.toJsonForPurchase(
    country: Country,
    service: AccountingEdition,
    taxRegistered: Boolean
) : JsonBody {
	// Dispatches on runtime type; plain lines send no product, service or EU fields.
	return if (this is FullLineItem) {
        this.toJsonForPurchase(country, service, taxRegistered)
	} else {
        this.toJson(
            country, taxRegistered
        )
    }
}

/**
 * Detects only added or changed lines: lines present in compareToLines but missing here are not
 * reported as removed.
 */
fun List<LineItem>.isUpdated(compareToLines: List<LineItem>) : Boolean {
	this.forEach { line ->
		val lineId = line.id
		// Lines are matched by id; an empty or duplicated id matches the first line with the same
		// id.
		val compareToLine = compareToLines.find { it.id == lineId }
		if (compareToLine == null) {
			return true // a line was added
		} else if (line.isUpdated(compareToLine)) {
			return true // a line was updated
		}
	}
	return false
}

/**
 * Convert a [SalesDocument] [LineItem] to JSON
 *
 * @param country [Country] of the business
 * @param service [AccountingEdition] defining the range of features available
 * @param taxRegistered `true` if this user is registered for VAT
 * @param contact [Contact] to send the document to. It defines various euS settings and parameters
 * @param documentDate date of the document
 * @param isSalesDocument `true` if this is a sales document
 * @param isBusinessNi `true` if the CURRENT BUSINESS (not the destination location) is NI-based
 * @param financialSettingsDestinationVat is use destination VAT rate globally enabled
 *
 * @return [JsonBody] with data representing this line
 */
fun LineItem.toJson(
	country: Country,
	service: AccountingEdition,
	taxRegistered: Boolean,
	contact: Contact,
	documentDate: LocalDate,
	isSalesDocument: Boolean,
	isBusinessNi: Boolean,
	financialSettingsDestinationVat: Boolean,
) : JsonBody = if (this is FullLineItem) {
	this.toJson(country, service, taxRegistered, contact, documentDate, isSalesDocument, isBusinessNi, financialSettingsDestinationVat)
} else {
	// Plain lines ignore the edition, contact and EU rule arguments.
	toJson(country, taxRegistered)
}

/*
 * Shared contract for stored accounting documents: amounts in document and base currency, parties,
 * addresses and status, plus default methods that derive tax-rule answers from them.
 * isGermanTaxRules and isEUTaxRules both pick an address through addressForTaxRules, which depends
 * on the business's country, and then test that address's country code. isDrc and isCis check the
 * concrete runtime type, so a document class not listed there reports false. addressData and
 * countryForTaxRules read the main and delivery addresses without looking at the business.
 */
package com.zenvonor.accounting.database.entities

import api.impl.countryNameOrDefault
import app.contacts.address.AddressPair
import app.vat.VatCountryRules
import com.zenvonor.accounting.contacts.entities.RealmAddress
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.creditnote.entities.RealmSalesCreditNote
import com.zenvonor.accounting.documents.entities.DrcDocument
import com.zenvonor.accounting.documents.entities.RealmTaxAnalysis
import com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine
import com.zenvonor.accounting.documents.invoices.entities.RealmPurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import org.threeten.bp.LocalDate
import io.realm.RealmList
import java.util.Date

/**
 * Interface for documents
 */
interface RealmDocument: RealmDated {
    var id: String

    override var date: String

    var taxAnalysis: RealmList<RealmTaxAnalysis>?
    var invoiceLines: RealmList<RealmInvoiceLine>?

    var baseCurrencyTotalAmount: Double
    /**
     * Base-currency amounts are stored separately from the document-currency amounts below;
     * nothing here recomputes one set from the other.
     */
    var baseCurrencyAmountOutstanding: Double
    var baseCurrencyNetAmount: Double
    var baseCurrencyTaxAmount: Double

    var baseCurrencyShippingTotalAmount: Double
    var baseCurrencyShippingNetAmount: Double
    var baseCurrencyShippingTaxAmount: Double

    var netAmount: Double
    var taxAmount: Double
    var totalAmount: Double
    var amountOutstanding: Double
    var shippingNetAmount: Double
    var shippingTaxAmount: Double
    var shippingTotalAmount: Double
    var withholdingTaxAmount: Double
    var withholdingTaxRate: Double
    var exchangeRate: Double

    var termsAndConditions: String
    var notes: String
    var reference: String
    var vendorReference: String
    var status: String
    var currencyCode: String
    var taxCalculationMethod: String

    var shippingTaxRate: RealmTaxRate?
    var mainAddress: RealmAddress?
    var deliveryAddress: RealmAddress?
    var contact: RealmContact?

    var creationDate: Date
    var updateDate: Date
    var displayAs: String

    var editable: Boolean
    var sent: Boolean

    fun draft(): Boolean {
        // Compares with the enum constant's name, so any other string, including an empty one, is
        // not a draft.
        return status == PayableDocumentStatus.DRAFT.name
    }

    fun isGermanTaxRules(business: RealmBusiness): Boolean {
        return addressForTaxRules(business)?.country?.code == Country.Code.DE.name
    }

    fun isEUTaxRules(business: RealmBusiness, date: LocalDate): Boolean {
        val address = addressForTaxRules(business)
        val code = address?.country?.code
        // A missing address or country code gives null from let, and null == true is false, so
        // missing data means not EU rules; the date is passed on because the country check takes
        // it.
        return code?.let { VatCountryRules.isVatCountry(it, date) } == true
    }

    fun isDrc(): Boolean {
        // Types that don't implement DrcDocument, and a null flag, both give false.
        return (this as? DrcDocument)?.domesticReverseCharge == true
    }

    fun isCis(): Boolean {
        return when (this) {
            is RealmPurchaseInvoice -> {
                // Comparing with true makes a null isCis count as false; the two branches below do
                // the same.
                this.isCis == true
            }
            is RealmSalesInvoice -> {
                this.isCis == true
            }
            is RealmSalesCreditNote -> {
                this.isCis == true
            }
            else -> {
                // Every other implementing type reports false.
                false
            }
        }
    }

    fun isRecargo(): Boolean {
        // Decided only by the stored calculation method string equalling the RETAILER type string.
        return taxCalculationMethod == FinancialSettings.TaxCalculationType.RETAILER.type
    }

    private fun addressForTaxRules(business: RealmBusiness): RealmAddress? {
        val countryCode = business.countryCode
        // A null business country is passed to fromString as an empty string; any result other
        // than CA uses the main address.
        return when (Country.Code.fromString(countryCode.orEmpty())) {
            Country.Code.CA -> {
                // For Canada use the delivery address when it is valid for tax rules
                val deliveryAddress = deliveryAddress
                // A null delivery address or a null result from toAddressData makes this
                // comparison false, so the main address is used.
                if (deliveryAddress?.toAddressData(business)?.isValid(lenient = true) == true) {
                    deliveryAddress
                }
                else {
                    mainAddress
                }
            }
            else -> {
                mainAddress
            }
        }
    }

    /**
     * Each implementer supplies its own end date as a string.
     */
    fun endDate(): String

    fun addressData(): AddressPair? {
        val mainAddressData = mainAddress?.toAddressData()
        // With no delivery address the main address also serves as shipping address. Example: main
        // set and delivery null gives a pair holding the main data twice; main null gives null
        // even when a delivery address exists.
        val deliveryAddressData = deliveryAddress?.toAddressData() ?: mainAddressData
        return if (mainAddressData != null && deliveryAddressData != null) {
            AddressPair(mainAddress = mainAddressData, shippingAddress = deliveryAddressData)
        } else {
            null
        }
    }


    fun countryForTaxRules(appCountry: Country.Code): String? {
        val isoCodeMain = mainAddress?.country?.code
        val isoCodeDelivery = deliveryAddress?.country?.code
        // Both codes may be null; countryNameOrDefault chooses from them and the app country, with
        // no use of the business.
        return countryNameOrDefault(appCountry, isoCodeMain, isoCodeDelivery)
    }

}

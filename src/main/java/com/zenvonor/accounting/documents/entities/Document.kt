/*
 * Defines the app-side contract for an accounting document, pairing data properties with default
 * behaviour built only from those properties. Display text comes from displayAs. The draft and
 * void helpers compare status by equality with PayableDocumentStatus constants. The contact and
 * recoverable-tax checks derive their answers from contact and documentLines, so no call order is
 * needed.
 */
package com.zenvonor.accounting.documents.entities

import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.entities.DocumentStatus
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.entities.definitions.Dated
import com.zenvonor.accounting.taxes.entities.taxIsRecoverable
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus

import org.threeten.bp.LocalDate

interface Document : Dto, Dated {
    val type: DocumentType
    val documentNumber: String?
    val createdAt: String
    val updatedAt: String
    val editable: Boolean
    val status: DocumentStatus
    val currencyCharge: Double
    val baseCurrencyTnt: TaxNetTotal
    val exchangeRate: Double
    val currencyCode: String
    val amountOutstanding: Double
    val reference: String?
    override val date: String
    fun draft(): Boolean = status == PayableDocumentStatus.DRAFT
    fun void_(): Boolean = status == PayableDocumentStatus.VOID
    val notes: String?
    val termsAndConditions: String?
    var sent: Boolean
    val displayAs : String
    var documentLines: List<LineItem>?
    val contact: Contact?

    val baseCurrencyAmountOutstanding: Double
    val taxAnalysis: List<TaxAnalysis>?
    val withholdingTaxRate: Double
    val withholdingTaxAmount: Double
    val tnt: TaxNetTotal
    var mainAddress: Address?
    var deliveryAddress: Address?
    val endDate: String?

    override fun toDisplayString(): String {
        return this.displayAs
    }
    fun hasInactiveContact(): Boolean {
        // The property is copied into a local so the smart cast to non-null holds. A null contact
        // counts as not inactive.
        val contact = contact
        return if(contact != null) !contact.isActive else false
    }

    fun hasRecoverableTax(country: Country.Code) : Boolean{
        // Only Canadian purchase documents can return true; any other case returns false without
        // reading any lines. A line qualifies when its ledger account is tax-recoverable, its tax
        // rate id passes taxIsRecoverable, and its taxAmount is above 0.0. A null account, rate or
        // id fails the check. For example, a line with taxAmount 0.0 is skipped, and the first
        // qualifying line returns true immediately.
        if(this is PurchaseDocument && country == Country.Code.CA){
            this.documentLines?.also {
                for(lineItem: LineItem in it){
                    val taxRateId : String? = lineItem.taxRate?.id
                    val isTaxRecoverable = taxRateId?.let { it.taxIsRecoverable() }?: false
                    if((lineItem.ledgerAccount?.taxRecoverable ?: false) && isTaxRecoverable && lineItem.tnt.taxAmount > 0.0) {
                        return true
                    }
                }
            }

        }
        return false
    }

    companion object {
        fun now(): LocalDate = LocalDate.now()
    }
}

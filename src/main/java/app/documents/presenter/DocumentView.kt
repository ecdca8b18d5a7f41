/*
 * Declares the calls a presenter makes to fill a read-only document card: toolbar, title and
 * status, amounts with their currency and country code, contact, date, details, reference, ledger
 * account, and the payments and linked documents.
 */
package app.documents.presenter

import app.paymentsections.PaymentSectionData
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.entities.ArtifactPath
import com.zenvonor.accounting.transactions.payment.entities.Payment

/**
 * What the document presenter shows on a read-only document card: the toolbar, the amounts, the
 * contact and details, and the payments linked to the document.
 */
interface DocumentView {
    /**
     * Receives the same ArtifactPath type that openPayment takes, next to the payment rows and the
     * linked documents.
     */
    fun showPayments(viewedFrom: ArtifactPath, payments: List<PaymentSectionData>, linkedDocuments: List<Document>)
    fun setupToolbar(titleRes: Int, backgroundRes: Int, statusBarColorRes: Int)
    fun showContact(contact: Contact)
    fun showDate(date: String)
    fun showDetails(details: String)
    fun showLedgerAccount(account: String)
    fun showNetAmount(amount: Double, currency: String, countryCode: Country.Code)
    fun showStatusText(statusTextRes: Int)
    /**
     * The visibility flag and the amount arrive together in one call, the same shape showTax uses.
     */
    fun showStatusInfo(isVisible: Boolean, amountDue: Double, currency: String, countryCode: Country.Code)
    fun openPayment(viewedFrom: ArtifactPath, payment: Payment)
    fun showReference(reference: String)
    fun showTitle(titleRes: Int, titleColorRes: Int)
    fun showTax(isVisible: Boolean, tax: Double, valueDescription: String, noteText: String, currency: String, countryCode: Country.Code)
    fun showAmount(amountColorRes: Int, amount: Double, currency: String, countryCode: Country.Code)
    fun showTotal(totalAmount: Double, currency: String, countryCode: Country.Code)
}

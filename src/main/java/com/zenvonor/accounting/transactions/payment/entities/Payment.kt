/*
 * Declares the common shape of a payment held as a Dto, with its sync state, nullable account and
 * contact, amounts and the list of artefacts it is allocated to. The default methods derive their
 * answers from that list and from the nullable fields. One group finds the artefact other than a
 * given document. Another finds the artefact matching it, turns its amount and discount into a
 * PartialPayment, and then into a pair of Amounts in a chosen currency.
 */
package com.zenvonor.accounting.transactions.payment.entities

import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.account.entities.isStripeAccount
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.entities.Amount
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.transactions.entities.AllocatedArtefact
import com.zenvonor.accounting.transactions.entities.ITransactionType

interface Payment : Dto {
    override var id: String
    override var sync: SyncStatus
    var account: Account?
    val amount: Double
    val baseCurrencyAmount: Double
    val contact: Contact?
    val createdAt: String
    val currencyCharge: Double
    val currencyCode: String
    val date: String
    val exchangeRate: Double
    val transactionType: ITransactionType
    val updatedAt: String
    val reference: String
    var allocatedArtefacts: List<AllocatedArtefact>

    /**
     * Delegates to the transaction type, so income is decided there and not by the sign of amount.
     */
    val isIncome
        get() = transactionType.isIncome()

    // The linked object is the first allocated artefact other than the given document
    fun getLinkedObjectName(documentId: String?): String? = allocatedArtefacts.find { it.artifactId != documentId }?.artifactDisplayName

    /**
     * Same search as getLinkedObjectName but returns the artefact itself; null when the list is
     * empty or every artefact has documentId.
     */
    fun getLinkedArtefact(documentId: String?) = allocatedArtefacts.find { it.artifactId != documentId }

    /**
     * Falls back to the whole payment amount with no discount when no artefact has documentId; for
     * example, amount 100 with no match gives PartialPayment(100.0, 0.0).
     */
    fun getAllocatedPartialPayment(documentId: String?): PartialPayment {
        val linkedArtefact = allocatedArtefacts.find { it.artifactId == documentId }
        return if(linkedArtefact != null) {
            PartialPayment(linkedArtefact.amount, linkedArtefact.discount)
        } else {
            PartialPayment(amount, 0.0)
        }
    }

    override fun toDisplayString() = reference

    /**
     * Convenience method providing a $0 discount by default
     *
     * @param documentId id of object to get payments against
     * @param currencyCode currencyCode of account to get payments against
     */
    fun getAllocatedPartialAmount(documentId: String?, currencyCode: String): Pair<Amount, Amount> {
        // Both Amounts use the currencyCode argument rather than the payment's own currencyCode.
        val (allocatedAmount, discount) = getAllocatedPartialPayment(documentId)
        return Pair(Amount(allocatedAmount, currencyCode), Amount(discount, currencyCode))
    }

    fun onlyLinksTwoObjects() = allocatedArtefacts.size == 2

    /**
     * A null contact makes this false.
     */
    fun hasInactiveContact() = contact?.isActive == false

    /**
     * False when no account is set.
     */
    fun usesStripe(): Boolean = account?.isStripeAccount() ?: false
}

/*
 * A Realm-stored transaction that ties two optional accounts, a contact and a list of payment
 * lines together, and derives a display title and rule checks from them. isEditable combines the
 * refund, Stripe, inactive-account and inactive-contact checks into one answer. hasRecoverableTax
 * looks at payment lines only for other payments in Canada. cascadeDelete removes linked
 * attachments before the record itself, so it needs an open Realm write transaction.
 */
package com.zenvonor.accounting.transactions.entities

import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.attachments.entities.RealmAttachment
import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.entities.RealmDated
import com.zenvonor.accounting.database.entities.SupportsCascadeDelete
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.taxIsRecoverable
import com.zenvonor.accounting.transactions.payment.entities.RealmPaymentLine
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.Sort
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Every parameter has a default, so a no-argument constructor exists, which Realm needs to build
 * managed instances.
 */
open class RealmTransaction(
        @PrimaryKey
        open var id: String = "", open var sync: Int = SyncStatus.getDefault().ordinal,
        open var creationDate: Date = Date(), open var updateDate: Date = Date(),
        open var reference: String = "", override var date: String = "", open var totalAmount: Double = 0.0, open var netAmount: Double = 0.0,
        open var taxAmount: Double = 0.0, open var currency: String = "",
        open var accountSource: RealmAccount? = null,
        open var accountDest: RealmAccount? = null,
        open var type: Int = 0,
        open var contact: RealmContact? = null,
        open var isReadonly: Boolean = false,
        open var timestamp: String = "",
        open var transactionId: String = "",
        open var transactionDate: Date = Date(),
        open var transactionTypeId: String = "",
        open var paymentLines: RealmList<RealmPaymentLine>? = null,
        open var paymentMethod: RealmPaymentMethod? = null,
        open var taxAddressRegion: RealmAddressRegion? = null
) : RealmObject(), SupportsCascadeDelete, RealmDated {

    val title: String
        get() {
            // Drops empty details and duplicates, keeping first-seen order, then joins with ", ";
            // details "Rent", "", "Rent", "Fee" give "Rent, Fee", and null paymentLines give an
            // empty string.
            return this.paymentLines?.map { it.details }?.filter { it.isNotEmpty() }?.toSet()?.joinToString(transform = { it }) ?: ""
        }

    fun hasRecoverableTax(country: Country.Code): Boolean {
        // Any other type id or country returns false before the lines are read.
        if (transactionTypeId != TransactionTypeId.OTHER_PAYMENT.name || country != Country.Code.CA)
            return false

        paymentLines?.forEach {
            val isTaxRecoverable = it.taxRate?.id?.taxIsRecoverable() ?: false
            // One matching line is enough: a tax-recoverable ledger account, a tax rate id
            // accepted by taxIsRecoverable, and a positive tax amount; a missing tax rate counts
            // as not recoverable.
            if (it.ledgerAccount != null && it.ledgerAccount!!.taxRecoverable && isTaxRecoverable && it.taxAmount > 0)
                return true
        }
        return false
    }

    fun hasInActiveAccounts(): Boolean {
        // A null account counts as active, so a transaction with no accounts returns false.
        return !((accountDest == null || accountDest!!.active) && (accountSource == null || accountSource!!.active))
    }

    private fun usesStripe(): Boolean  {
        return ((accountSource?.isStripeAccount() ?: false) || (accountDest?.isStripeAccount() ?: false))
    }

    fun hasInactiveContact(): Boolean {
        // A missing contact yields false, so only a contact marked inactive counts.
        return contact?.isActive != null && !contact!!.isActive
    }

    fun isEditable(transactionType: TransactionTypeEnum): Boolean {
        // Unknown type ids are treated as not being a refund
        val typeId = try {
            TransactionTypeId.valueOf(transactionTypeId)
        } catch (e: Exception) {
            null
        }
        // All five conditions must hold; evaluation stops at the first one that fails.
        return transactionType != TransactionTypeEnum.BANK_DEPOSIT
                && typeId !in listOf(TransactionTypeId.OTHER_PAYMENT_REFUND, TransactionTypeId.OTHER_RECEIPT_REFUND)
                && !usesStripe()
                && (!hasInActiveAccounts())
                && (!hasInactiveContact())
    }

    override fun insertOrUpdate(realm: Realm) {
        // Writes this object into the realm, replacing any stored row with the same primary key
        // id.
        realm.insertOrUpdate(this)
    }

    override fun cascadeDelete(realm: Realm) {
        val toDisassociate = transactionId
        // Attachments match when contextId or transactionId equals this record's transactionId,
        // not its primary key id.
        val results: RealmResults<RealmAttachment> = realm
                .where(RealmAttachment::class.java)
                .equalTo("contextId", toDisassociate)
                .or()
                .equalTo("transactionId", toDisassociate)
                .sort("description", Sort.ASCENDING, "updateDate", Sort.DESCENDING)
                .findAll()
        results.forEach {
            it.cascadeDelete(realm)
        }

        // Runs only after each matched attachment has done its own cascadeDelete.
        this.deleteFromRealm()
    }
}

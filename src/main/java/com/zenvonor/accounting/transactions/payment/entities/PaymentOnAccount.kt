/*
 * Holds one payment made on account, implementing Payment. Most fields are fixed, while id, sync,
 * account and allocatedArtefacts can be reassigned. Defaults let a caller build a new payment by
 * giving only the type, the amounts, the currency, the date, the account and the contact.
 */
package com.zenvonor.accounting.transactions.payment.entities

import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.synchronization.entities.toTimestamp
import com.zenvonor.accounting.transactions.entities.AllocatedArtefact
import com.zenvonor.accounting.transactions.entities.ITransactionType
import org.threeten.bp.LocalDateTime
import java.text.SimpleDateFormat
import java.util.UUID

/**
 * The default id is "fakefake" followed by the UUID string without its first eight characters, so
 * it is 36 characters long like a full UUID; createdAt and updatedAt default to the moment of
 * construction.
 */
data class PaymentOnAccount(
  override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
  override var sync: SyncStatus = SyncStatus.getDefault(),
  override val createdAt: String = LocalDateTime.now().toTimestamp(),
  override val updatedAt: String = LocalDateTime.now().toTimestamp(),
  override val transactionType: ITransactionType,
  override val reference: String = "",
  override val amount: Double,
  override val baseCurrencyAmount: Double,
  override val exchangeRate: Double,
  override val currencyCharge: Double,
  override val currencyCode: String,
  override val date: String,
  override var account: Account?,
  override var allocatedArtefacts: List<AllocatedArtefact> = emptyList(),
  override val contact: Contact?
) : Payment {

  /**
   * The display text is only the reference, so it is empty when no reference was given;
   * referenceOrObjectType supplies a fallback label.
   */
  override fun toDisplayString(): String = reference

  companion object {
    /**
     * JvmField exposes the formatter to Java as a plain static field, and every caller shares this
     * one instance.
     */
    @JvmField
    val dateFormatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
  }
}

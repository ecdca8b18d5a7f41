/*
 * The payment state of an artefact, mapped to a title resource for each document type and to its
 * name as its constant.
 */
package com.zenvonor.accounting.transactions.payment.entities

import app.util.getPaidStatusResId
import app.util.getUnpaidStatusResId
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.entities.ArtefactStatus

enum class PaymentStatus : ArtefactStatus {
  UNPAID, PART_PAID, PAID;

  /**
   * Only PAID gets the paid title; PART_PAID shares the unpaid title with UNPAID.
   */
  override fun statusTitleId(type: DocumentType) = when (this) {
    PAID -> getPaidStatusResId(type)
    else -> getUnpaidStatusResId(type)
  }

  override fun constant() = name

  companion object {
    fun fromString(str: String?): PaymentStatus? =
        try {
          // Matching ignores case, so "part_paid" gives PART_PAID; null and any text that names no
          // constant make enumValueOf throw, and the catch turns that into null.
          enumValueOf<PaymentStatus>(str?.uppercase() ?: "")
        } catch (exception: Exception) {
          null
        }
  }
}

/*
 * Extension helpers for PaymentOnAccount: one builds a copy covering part of the amount, and the
 * other picks a label to display. JvmName fixes the name of the Java class that holds them.
 */
@file:JvmName("PaymentOnAccountKt")

package com.zenvonor.accounting.transactions.payment.entities

import android.content.res.Resources
import com.zenvonor.accounting.R
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.transactions.entities.TransactionTypeId

/**
 * Keeps the id and sets amount to partialAmount, recomputing the base amount as exchangeRate times
 * partialAmount (a rate of 1.2 and 50.0 give 60.0); sync becomes SYNC_SUCCESS, the type becomes
 * PAYMENT_ON_ACCOUNT and the allocations are cleared.
 */
fun PaymentOnAccount.partialPayment(partialAmount: Double) =
  PaymentOnAccount(
      id,
      SyncStatus.SYNC_SUCCESS,
      createdAt,
      updatedAt,
      TransactionTypeId.PAYMENT_ON_ACCOUNT,
      reference,
      partialAmount,
      exchangeRate * partialAmount,
      exchangeRate,
      currencyCharge,
      currencyCode,
      date,
      account,
      emptyList(),
      contact
  )

fun PaymentOnAccount.referenceOrObjectType(resources: Resources): String {
  // Empty and whitespace-only references both fall back to the on_account string resource.
  return if (!reference.isBlank()) reference
  else resources.getString(R.string.on_account)
}

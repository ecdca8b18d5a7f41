package com.zenvonor.accounting.transactions.payment.entities

import android.content.res.Resources

/**
 * Returns true if Payment is POA(NO allocated to any invoice.)
 */
fun TalreLia.isJustPaymentOnAccount(): Boolean {
    // A payment with any allocation is not treated as POA, even if paymentOnAccount is set.
    return paymentOnAccount != null && allocatedArtefacts.isEmpty()
}

fun TalreLia.referenceOrObjectType(resources: Resources): String {
   // A reference that is empty or whitespace-only falls back to the type's default label.
   return if (!this.reference.isBlank()) {
        this.reference
    } else{
        this.defaultLabel(resources)
    }
}

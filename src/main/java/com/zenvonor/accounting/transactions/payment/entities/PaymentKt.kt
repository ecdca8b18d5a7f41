/*
 * Adds extension helpers on Payment, compiled under the JVM class name PaymentKt. They branch on
 * the concrete kind of payment (ContactAllocation, TalreLia, PaymentOnAccount) to build labels
 * from string resources, and they serialise a payment into the Gson body of a contact payment
 * request. The name helpers join artefact display names with Kotlin's default comma-and-space
 * separator, giving an empty string when nothing is left after filtering.
 */
@file:JvmName("PaymentKt")

package com.zenvonor.accounting.transactions.payment.entities

import android.content.res.Resources
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvonor.accounting.R
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum

/**
 * Excludes every artefact whose id equals the given id.
 */
fun Payment.allocatedArtifactNames(id: String) =
        allocatedArtefacts.filter { it.artifactId != id }.joinToString { it.artifactDisplayName }

/**
 * Keeps only artefacts whose type reports isDocument.
 */
fun Payment.allocatedDocumentNames() =
        allocatedArtefacts.filter { it.artifactType.isDocument }.joinToString { it.artifactDisplayName }

fun Payment.defaultLabel(resources: Resources): String {
    // A kind the enum cannot map falls back to the empty_string resource rather than failing; any
    // other Payment subtype gets a literal empty string.
    return when (this) {
        is ContactAllocation -> {
            resources.getString(TransactionTypeEnum.fromContactAllocation(this)?.nameResId
                    ?: R.string.empty_string)
        }
        is TalreLia -> {
            resources.getString(TransactionTypeEnum.fromTalreLia(this)?.nameResId
                    ?: R.string.empty_string)
        }
        is PaymentOnAccount -> {
            resources.getString(R.string.on_account)
        }
        else -> ""
    }
}

/**
 * A TalreLia relies on its own check. A PaymentOnAccount always counts as on account.
 */
val Payment.isPaymentOnAccount: Boolean
    get() = when (this) {
        is TalreLia -> this.isJustPaymentOnAccount()
        is PaymentOnAccount -> true
        else -> false
    }

fun Payment.referenceOrObjectType(resources: Resources): String {
    return when (this) {
        is ContactAllocation -> {
            // Unlike defaultLabel, there is no fallback here if the enum returns nothing for this
            // allocation.
            resources.getString(TransactionTypeEnum.fromContactAllocation(this).nameResId)
        }
        is TalreLia -> {
            referenceOrObjectType(resources)
        }
        is PaymentOnAccount -> {
            referenceOrObjectType(resources)
        }
        else -> {
            ""
        }
    }
}

/**
 * Reads allocatedArtefacts[0] unconditionally, so at least one allocated artefact is required or
 * indexing throws; only that first artefact is sent, however many the list holds.
 */
fun Payment.toJson(contactId: String): JsonObject {
    val rootJsonBody = JsonObject()

    val talreLia = JsonObject()
    // Refunds send the payment's full amount, and all other types send the first artefact's
    // allocated amount. That value fills both the artefact amount and total_amount, so a 100
    // payment with 60 allocated first sends 60 twice unless it is a refund.
    val amount = if (transactionType.isRefund()) amount else allocatedArtefacts[0].amount

    //Add the first linked artefact to the payment
    talreLia.add("allocated_artefacts",

            JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("amount", amount)
                    addProperty("artefact_id", allocatedArtefacts[0].artifactId)
                    addProperty("discount", allocatedArtefacts[0].discount)
                })
            })

    talreLia.addProperty("transaction_type_id", transactionType.constant())
    // Always sent as 0, whatever currencyCharge holds.
    talreLia.addProperty("base_currency_currency_charge", 0)
    talreLia.addProperty("bank_account_id", account?.id)
    talreLia.addProperty("contact_id", contactId)
    talreLia.addProperty("date", date)
    talreLia.addProperty("total_amount", amount)
    talreLia.addProperty("reference", reference)

    if (this is TalreLia) {
        // Inside apply, id resolves to the payment method's id, not the payment's; nothing is
        // added when paymentMethod is null.
        this.paymentMethod?.apply {
            talreLia.addProperty("payment_method_id", id)
        }
    }

    // The whole body is nested under the contact_payment key.
    rootJsonBody.add("contact_payment", talreLia)
    return rootJsonBody
}

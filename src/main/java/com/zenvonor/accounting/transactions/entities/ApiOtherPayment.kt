/*
 * Describes one other-payment record as the API sends it in JSON, for Gson to fill. Each
 * constructor property is bound to a wire key by @SerializedName, so the Kotlin name can differ
 * from the key, as displayAs does from displayed_as. Related records such as the bank account,
 * transaction and payment method arrive as nested objects of the small id-plus-label types beside
 * it.
 */
package com.zenvonor.accounting.transactions.entities

import com.google.gson.annotations.SerializedName
import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.entities.definitions.ApiEntity
import com.zenvonor.accounting.taxes.entities.ApiTaxAddressRegion
import com.zenvonor.accounting.transactions.payment.entities.ApiPaymentLine

/**
 * Dates stay as raw strings here. Contact, region, deletedAt, reference, payment lines and both
 * flags are nullable, while the ids and amounts are not.
 */
class ApiOtherPayment(
    @SerializedName("id") val id: String,
    @SerializedName("displayed_as") val displayAs: String,
    @SerializedName("transaction_type") val transactionType: ApiTransactionType,
    @SerializedName("contact") val contact: ApiContact?,
    @SerializedName("bank_account") val bankAccount: ApiEntity,
    @SerializedName("tax_address_region") val taxAddressRegion: ApiTaxAddressRegion?,
    @SerializedName("date") val date: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("deleted_at") val deletedAt: String?,
    @SerializedName("total_amount") val totalAmount: Double,
    @SerializedName("tax_amount") val taxAmount: Double,
    @SerializedName("net_amount") val netAmount: Double,
    @SerializedName("reference") val reference: String?,
    @SerializedName("payment_lines") val paymentLines: List<ApiPaymentLine>?,
    @SerializedName("editable") val editable: Boolean?,
    @SerializedName("deletable") val deletable: Boolean?,
    @SerializedName("transaction") val transaction: ApiTransaction,
    @SerializedName("payment_method") val paymentMethod: ApiPaymentMethod
) : AbsApiEntity

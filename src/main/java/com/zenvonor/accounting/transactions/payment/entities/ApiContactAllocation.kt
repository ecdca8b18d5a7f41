/*
 * Gson model of an allocation made against a contact, read from the JSON keys named in the
 * SerializedName annotations; it carries the transaction type, the date, an optional contact and
 * the list of artefacts the allocation covers.
 */
package com.zenvonor.accounting.transactions.payment.entities

import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.transactions.entities.ApiAllocatedArtefact
import com.zenvonor.accounting.transactions.entities.ApiTransactionType

import com.google.gson.annotations.SerializedName

/**
 * Unlike ApiTalreLia it holds no bank account, amounts or currency; id is the only mutable field.
 */
class ApiContactAllocation(
    @SerializedName("id") var id: String,
    @SerializedName("displayed_as") val displayAs: String?,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("transaction_type") val transactionType: ApiTransactionType,
    @SerializedName("date") val date: String,
    @SerializedName("contact") val contact: ApiContact?,
    @SerializedName("allocated_artefacts") val allocatedArtefacts: List<ApiAllocatedArtefact>?
) : AbsApiEntity

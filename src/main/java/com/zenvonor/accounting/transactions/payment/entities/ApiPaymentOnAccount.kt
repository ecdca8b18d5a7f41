package com.zenvonor.accounting.transactions.payment.entities

import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.entities.ApiCurrency
import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import com.google.gson.annotations.SerializedName

/**
 * Gson model of the unallocated part of a payment, embedded in ApiTalreLia. It has the same
 * amount and currency fields as that class, all nullable, but no bank account or transaction type.
 */
class ApiPaymentOnAccount(
    @SerializedName("id") var id: String,
    @SerializedName("displayed_as") val displayAs: String?,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("date") val date: String,
    @SerializedName("contact") val contact: ApiContact?,
    @SerializedName("total_amount") val totalAmount: Double?,
    @SerializedName("base_currency_total_amount") val baseCurrencyTotalAmount: Double?,
    @SerializedName("base_currency_currency_charge") val currencyCharge: Double?,
    @SerializedName("exchange_rate") val exchangeRate: Double?,
    @SerializedName("currency") val currency: ApiCurrency?,
    @SerializedName("reference") val reference: String?
) : AbsApiEntity

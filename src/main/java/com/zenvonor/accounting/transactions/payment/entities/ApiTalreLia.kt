/*
 * Gson model of a payment through a bank account, combining the contact, amounts in the
 * transaction currency and in base currency, the exchange rate, the artefacts the payment is
 * allocated to and the payment method. Any part left unallocated comes in the nested
 * ApiPaymentOnAccount, while allocations lists the artefacts the payment settles.
 */
package com.zenvonor.accounting.transactions.payment.entities

import com.zenvonor.accounting.account.entities.ApiBankAccount
import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.entities.ApiCurrency
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.transactions.entities.ApiAllocatedArtefact
import com.zenvonor.accounting.transactions.entities.ApiPaymentMethod
import com.zenvonor.accounting.transactions.entities.ApiTransactionType

import com.google.gson.annotations.SerializedName

/**
 * Bank account and transaction type are declared non-nullable, whereas every amount, the currency
 * and both allocation fields are nullable, so readers must handle a missing value for each of
 * those.
 */
class ApiTalreLia(
    @SerializedName("id") var id: String,
    @SerializedName("displayed_as") val displayAs: String?,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("transaction_type") val transactionType: ApiTransactionType,
    @SerializedName("date") val date: String,
    @SerializedName("contact") val contact: ApiContact?,
    @SerializedName("bank_account") val account: ApiBankAccount,
    @SerializedName("total_amount") val totalAmount: Double?,
    @SerializedName("base_currency_total_amount") val baseCurrencyTotalAmount: Double?,
    @SerializedName("base_currency_currency_charge") val currencyCharge: Double?,
    @SerializedName("exchange_rate") val exchangeRate: Double?,
    @SerializedName("currency") val currency: ApiCurrency?,
    @SerializedName("reference") val reference: String?,
    @SerializedName("allocated_artefacts") val allocations: List<ApiAllocatedArtefact>?,
    @SerializedName("payment_on_account") val paymentOnAccount: ApiPaymentOnAccount?,
    @SerializedName("payment_method") val paymentMethod: ApiPaymentMethod?
) : AbsApiEntity

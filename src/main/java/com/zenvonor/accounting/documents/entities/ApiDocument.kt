/*
 * Carries one accounting document as Gson reads it from API JSON, with each constructor property
 * bound to its snake_case key by @SerializedName. Money comes in groups: net, tax and total in the
 * document currency; base_currency_ counterparts alongside exchangeRate; separate shipping figures
 * in both forms; and a withholding tax rate and amount. Only id, displayAs, createdAt, updatedAt,
 * editable, totalAmount and date are non-null types. The nested status, currency, contact,
 * addresses, shipping tax rate and taxAnalysis list may all be absent.
 */
package com.zenvonor.accounting.documents.entities

import com.zenvonor.accounting.contacts.entities.ApiAddress
import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.entities.ApiCurrency
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.taxes.entities.ApiTaxRate

import com.google.gson.annotations.SerializedName

/**
 * Open, so subclasses can add their own fields. Only id, contact and taxAnalysis are var and can
 * be replaced after parsing; every other property stays read-only once constructed.
 */
open class ApiDocument(
        @SerializedName("id")
        var id: String,
        @SerializedName("displayed_as")
        val displayAs: String,
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("updated_at")
        val updatedAt: String,
        @SerializedName("editable")
        val editable: Boolean,
        @SerializedName("status")
        val status: ApiArtefactStatuses?,
        @SerializedName("total_amount")
        val totalAmount: Double,
        @SerializedName("net_amount")
        val netAmount: Double?,
        @SerializedName("tax_amount")
        val taxAmount: Double?,
        @SerializedName("currency")
        val currency: ApiCurrency?,
        @SerializedName("base_currency_total_amount")
        val baseCurrencyTotalAmount: Double?,
        @SerializedName("base_currency_net_amount")
        val baseCurrencyNetAmount: Double?,
        @SerializedName("base_currency_tax_amount")
        val baseCurrencyTaxAmount: Double?,
        @SerializedName("exchange_rate")
        val exchangeRate: Double?,
        @SerializedName("reference")
        val reference: String?,
        @SerializedName("date")
        val date: String,
        @SerializedName("notes")
        val notes: String?,
        @SerializedName("terms_and_conditions")
        val termsAndConditions: String?,
        @SerializedName("sent")
        val sent: Boolean?,
        @SerializedName("contact")
        var contact: ApiContact?,
        @SerializedName("tax_analysis")
        var taxAnalysis: List<ApiTaxAnalysis>?,
        @SerializedName("withholding_tax_rate")
        val withholdingTaxRate: Double?,
        @SerializedName("withholding_tax_amount")
        val withholdingTaxAmount: Double?,
        @SerializedName("main_address")
        val mainAddress: ApiAddress?,
        @SerializedName("delivery_address")
        val deliveryAddress: ApiAddress?,
        @SerializedName("shipping_tax_rate")
        val shippingTaxRate: ApiTaxRate?,
        @SerializedName("shipping_net_amount")
        val shippingNetAmount: Double?,
        @SerializedName("shipping_tax_amount")
        val shippingTaxAmount: Double?,
        @SerializedName("shipping_total_amount")
        val shippingTotalAmount: Double?,
        @SerializedName("base_currency_shipping_net_amount")
        val baseCurrencyShippingNetAmount: Double?,
        @SerializedName("base_currency_shipping_tax_amount")
        val baseCurrencyShippingTaxAmount: Double?,
        @SerializedName("base_currency_shipping_total_amount")
        val baseCurrencyShippingTotalAmount: Double?
) : AbsApiEntity {

    // Prints only displayAs, updatedAt, totalAmount and date, so notes, contact, addresses and the
    // remaining amounts never appear in logs or debug output that use this string.
    override fun toString(): String {
        return "ApiDocument(displayAs='$displayAs', updatedAt='$updatedAt', totalAmount=$totalAmount, date='$date')"
    }
}

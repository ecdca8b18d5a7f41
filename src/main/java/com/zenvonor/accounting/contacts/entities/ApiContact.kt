/*
 * Describes a contact as it arrives in JSON, with each property bound to its wire key through
 * Gson's SerializedName so the Kotlin names can differ, for example displayed_as becoming
 * displayAs. Nested objects such as the tax rate, addresses, bank details, currency, ledger
 * accounts and CIS settings are parsed into their own entity types. The class is not a data class,
 * so it has no generated copy; ApiContactKt supplies one that rebuilds it with a new balance.
 */
package com.zenvonor.accounting.contacts.entities

import com.google.gson.annotations.SerializedName
import com.zenvonor.accounting.account.entities.ApiBankAccountDetails
import com.zenvonor.accounting.entities.ApiCurrency
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.productservice.entities.ApiSalesPriceType
import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccount

/**
 * Only id, displayAs and updatedAt are declared non-null; every other property is nullable, so
 * callers must handle absent values. mainContactPerson is the sole var, which lets code attach or
 * replace the contact person after parsing while every other property stays fixed. contactTypes is
 * a list, so one contact may carry several types at once. isActive is the only parameter with a
 * default value.
 */
class ApiContact(
    @SerializedName("id")                                   val id: String,
    @SerializedName("displayed_as")                         val displayAs: String,
    @SerializedName("name")                                 val name: String?,
    @SerializedName("reference")                            val reference: String?,
    @SerializedName("contact_types")                        val contactTypes: List<ApiContactType>?,
    @SerializedName("tax_number")                           val taxNumber: String?,
    @SerializedName("default_sales_tax_rate")               val defaultSalesTaxRate: ApiTaxRate?,
    @SerializedName("main_address")                         val mainAddress: ApiAddress?,
    @SerializedName("delivery_address")                     val deliveryAddress: ApiAddress?,
    @SerializedName("bank_account_details")                 val bankAccountDetails: ApiBankAccountDetails?,
    @SerializedName("currency")                             val currency: ApiCurrency?,
    @SerializedName("main_contact_person")                  var mainContactPerson: ApiContactPerson?,
    @SerializedName("updated_at")                           val updatedAt: String,
    @SerializedName("source_guid")                          val sourceGuid: String?,
    @SerializedName("deletable")                            val deletable: Boolean?,
    @SerializedName("default_sales_ledger_account")         val defaultSalesLedgerAccount: ApiLedgerAccount?,
    @SerializedName("product_sales_price_type")             val salesPriceType: ApiSalesPriceType?,
    @SerializedName("tax_calculation")                      val taxCalculation: String?,
    @SerializedName("credit_limit")                         val creditLimit: Double?,
    @SerializedName("credit_terms_and_conditions")          val creditTermsAndConditions: String?,
    @SerializedName("notes")                                val notes: String?,
    @SerializedName("credit_days")                          val creditDays: Int?,
    @SerializedName("system")                               val system: Boolean?,
    @SerializedName("balance")                              val balance: Double?,
    @SerializedName("tax_treatment")                        val taxTreatment: ApiTaxTreatment?,
    @SerializedName("default_purchase_ledger_account")      val defaultPurchaseLedgerAccount: ApiLedgerAccount?,
    @SerializedName("has_unfinished_recurring_invoices")    val hasUnfinishedRecurringInvoices: Boolean?,
    @SerializedName("cis_registered")                       val cisRegistered: Boolean?,
    @SerializedName("cis_settings")                         val cisSettings: ApiCisSettings?,
    @SerializedName("ni_based")                             val niBased: Boolean?,
    @SerializedName("is_active")                            val isActive: Boolean = true
) : AbsApiEntity {
}

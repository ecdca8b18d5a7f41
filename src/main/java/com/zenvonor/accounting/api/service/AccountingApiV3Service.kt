package com.zenvonor.accounting.api.service

import accounting.sync.AttributeLists
import com.zenvonor.accounting.account.entities.ApiBankAccount
import com.zenvonor.accounting.account.entities.ApiBankAccountType
import com.zenvonor.accounting.account.entities.ApiJournalCode
import com.zenvonor.accounting.attachments.entities.ApiAttachment
import com.zenvonor.accounting.contacts.entities.ApiAddressRegion
import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.contacts.entities.ApiContactType
import com.zenvonor.accounting.contacts.entities.ApiContactUpdate
import com.zenvonor.accounting.country.entities.ApiCountry
import com.zenvonor.accounting.documents.creditnote.entities.ApiPurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.ApiSalesCreditNote
import com.zenvonor.accounting.documents.email.entities.ApiArtefactExtensions
import com.zenvonor.accounting.documents.email.entities.ApiEmail
import com.zenvonor.accounting.documents.email.entities.ApiEmailSettings
import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectiveReason
import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.ApiEuGoodsServicesType
import com.zenvonor.accounting.documents.invoices.entities.ApiEuSalesDescription
import com.zenvonor.accounting.documents.invoices.entities.ApiPurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.ApiSalesInvoice
import com.zenvonor.accounting.documents.quickentry.entities.ApiPurchaseQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.ApiSalesQuickEntry
import com.zenvonor.accounting.documents.quote.entities.ApiSalesEstimate
import com.zenvonor.accounting.documents.quote.entities.ApiSalesQuote
import com.zenvonor.accounting.entities.definitions.ApiDeletableEntity
import com.zenvonor.accounting.entities.definitions.ApiEntity
import com.zenvonor.accounting.entities.definitions.ApiList
import com.zenvonor.accounting.preferences.entities.ApiKeyValue
import com.zenvonor.accounting.productservice.entities.ApiProduct
import com.zenvonor.accounting.productservice.entities.ApiSalesPriceType
import com.zenvonor.accounting.productservice.entities.ApiService
import com.zenvonor.accounting.productservice.entities.ApiServiceRateTypeItem
import com.zenvonor.accounting.productservice.entities.ApiStockAdjustment
import com.zenvonor.accounting.productservice.entities.ApiStockItem
import com.zenvonor.accounting.profile.entities.ApiBusiness
import com.zenvonor.accounting.profile.entities.ApiBusinessCisSettings
import com.zenvonor.accounting.settings.entities.ApiBusinessSettings
import com.zenvonor.accounting.settings.entities.ApiFinancialSettings
import com.zenvonor.accounting.settings.entities.ApiInvoiceSettings
import com.zenvonor.accounting.taxes.entities.ApiTaxProfile
import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.taxes.entities.ApiTaxReturnFrequency
import com.zenvonor.accounting.taxes.entities.ApiTaxScheme
import com.zenvonor.accounting.transactions.entities.ApiBankDeposit
import com.zenvonor.accounting.transactions.entities.ApiBankTransfer
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccount
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccountType
import com.zenvonor.accounting.transactions.entities.ApiOtherPayment
import com.zenvonor.accounting.transactions.entities.ApiPaymentMethod
import com.zenvonor.accounting.transactions.entities.ApiTransactionType
import com.zenvonor.accounting.transactions.payment.entities.ApiContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.ApiTalreLia
import com.zenvonor.accounting.user.entities.ApiUser
import json.JsonBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * This is a Retrofit service interface. Every method is a suspend call, and all paths are relative
 * to the configured base URL.
 */
interface AccountingApiV3Service {

    /**
     * This request carries no parameters and returns the current user.
     */
    @GET("user")
    suspend fun getUser(): ApiUser

    /**
     * When attributes is null, the parameter is left out of the request rather than being sent
     * empty.
     */
    @GET("businesses")
    suspend fun getBusinesses(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String?
    ): ApiList<ApiBusiness>

    /**
     * A null attributes value omits the parameter. The id is path-encoded, so a "/" inside it
     * cannot reach another route.
     */
    @GET("businesses/{id}")
    suspend fun getBusiness(
        @Path("id") itemId: String,
        @Query("attributes") attributes: String?
    ): ApiBusiness

    /**
     * The body is sent through whatever converter handles JsonBody. The id is path-encoded.
     */
    @PUT("businesses/{id}")
    suspend fun updateBusiness(
        @Path("id") itemId: String,
        @Body business: JsonBody
    ): ApiBusiness

    /**
     * The body of this POST is converted from JsonBody. The created business is returned decoded
     * as ApiBusiness.
     */
    @POST("businesses")
    suspend fun createBusiness(
        @Body business: JsonBody
    ): ApiBusiness

    @GET("contact_types")
    suspend fun getContactTypes(
        @Query("page") page: Int
    ): ApiList<ApiContactType>

    @GET("sales_invoices/{id}")
    suspend fun getSalesInvoice(
        @Path("id") itemId: String,
        @Query("attributes") attributes: String
    ): ApiSalesInvoice

    /**
     * The Accept header on this method replaces the default Accept for this call only.
     * mark_as_sent is an Int, so it is sent as a number rather than as true or false.
     */
    @GET("sales_invoices/{id}")
    @Headers("Accept: application/pdf")
    suspend fun getSalesInvoicePDF(
        @Path("id") itemId: String,
        @Query("mark_as_sent") sent: Int
    ): ResponseBody

    /**
     * The parameter order here is updated_or_created_since before attributes, which is the reverse
     * of the date-ranged overload. Positional callers must follow this order.
     */
    @GET("sales_invoices")
    suspend fun getSalesInvoices(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("attributes") attributes: String
    ): ApiList<ApiSalesInvoice>

    /**
     * Elements are decoded only as ApiEntity, so any fields beyond that type are dropped. pageSize
     * controls how many items each response carries. The same applies to the other count methods.
     */
    @GET("sales_invoices")
    suspend fun countSalesInvoices(
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("items_per_page") pageSize: Int
    ): ApiList<ApiEntity>

    @GET("sales_invoices")
    suspend fun getSalesInvoicesWithStatus(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("status_id") status: String,
        @Query("attributes") attributes: String
    ): ApiList<ApiSalesInvoice>

    /**
     * This overload is told apart from the date-ranged one by its parameter list alone. Both
     * target sales_credit_notes, and only this one sends show_payments_allocations, as true or
     * false.
     */
    @GET("sales_credit_notes")
    suspend fun getSalesCreditNotes(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("show_payments_allocations") includeAllocations: Boolean
    ): ApiList<ApiSalesCreditNote>

    /**
     * The date-ranged overload sends from_date, to_date and sort, and never
     * show_payments_allocations. All three strings are always sent, even when empty.
     */
    @GET("sales_credit_notes")
    suspend fun getSalesCreditNotes(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("sort") sortParam: String
    ): ApiList<ApiSalesCreditNote>

    /**
     * This hits the same resource as getSalesCreditNote, and only the PDF Accept header selects a
     * different representation. mark_as_sent goes out as a number.
     */
    @GET("sales_credit_notes/{id}")
    @Headers("Accept: application/pdf")
    suspend fun getSalesCreditNotePDF(
        @Path("id") itemId: String,
        @Query("mark_as_sent") sent: Int
    ): ResponseBody

    /**
     * nested_attributes is sent alongside attributes. All four values are always present in the
     * query.
     */
    @GET("sales_credit_notes/{id}")
    suspend fun getSalesCreditNote(
        @Path("id") itemId: String,
        @Query("attributes") attributes: String,
        @Query("show_payments_allocations") includeAllocations: Boolean,
        @Query("nested_attributes") nestedAttributes: String
    ): ApiSalesCreditNote

    /**
     * This shares the sales_invoices path with the shorter overload. The argument count decides
     * which query set is sent, and the parameter order differs: attributes comes before
     * updated_or_created_since here.
     */
    @GET("sales_invoices")
    suspend fun getSalesInvoices(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("sort") sortParam: String
    ): ApiList<ApiSalesInvoice>

    @GET("sales_quotes")
    suspend fun getSalesQuotes(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String
    ): ApiList<ApiSalesQuote>

    @GET("sales_quotes")
    suspend fun getSalesQuotes(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("sort") sortParam: String
    ): ApiList<ApiSalesQuote>

    @GET("sales_quotes")
    suspend fun countSalesQuotes(
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("items_per_page") pageSize: Int
    ): ApiList<ApiEntity>

    @GET("sales_quotes/{id}")
    suspend fun getSalesQuote(
        @Path("id") itemId: String,
        @Query("attributes") attributes: String
    ): ApiSalesQuote

    /**
     * This is the same path as getSalesQuote, distinguished only by the PDF Accept header.
     * mark_as_sent is sent as a number.
     */
    @GET("sales_quotes/{id}")
    @Headers("Accept: application/pdf")
    suspend fun getSalesQuotePDF(
        @Path("id") itemId: String,
        @Query("mark_as_sent") sent: Int
    ): ResponseBody

    @GET("purchase_quick_entries")
    suspend fun getPurchaseQuickEntries(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String
    ): ApiList<ApiPurchaseQuickEntry>

    @GET("purchase_quick_entries")
    suspend fun getPurchaseQuickEntries(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("sort") sortParam: String
    ): ApiList<ApiPurchaseQuickEntry>

    @GET("sales_quick_entries")
    suspend fun getSalesQuickEntries(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String
    ): ApiList<ApiSalesQuickEntry>

    @GET("sales_quick_entries")
    suspend fun getSalesQuickEntries(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("sort") sortParam: String
    ): ApiList<ApiSalesQuickEntry>

    @GET("products")
    suspend fun getProducts(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String
    ): ApiList<ApiProduct>

    /**
     * There is no since filter, unlike getProducts on the same path.
     */
    @GET("products")
    suspend fun getProductUpdates(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String
    ): ApiList<ApiProduct>

    @GET("products")
    suspend fun countProducts(
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("items_per_page") pageSize: Int
    ): ApiList<ApiEntity>

    @PUT("products/{id}")
    suspend fun updateProduct(
        @Path("id") itemId: String,
        @Body product: JsonBody
    ): ApiProduct

    @POST("products")
    suspend fun createProduct(
        @Body product: JsonBody
    ): ApiProduct

    @GET("countries")
    suspend fun getCountries(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int
    ): ApiList<ApiCountry>

    /**
     * Retrofit omits the nullable Boolean and Double parameters from the query when they are null,
     * which leaves those choices to the server. The non-null String parameters are always sent,
     * even when empty, as name= with no value. Boolean values go out as true or false.
     */
    @GET("tax_determinations")
    suspend fun getTaxDetermination(
        @Query("page") page: Int,
        @Query("usage") usage: String,
        @Query("date") date: String,
        @Query("contact_id") contactId: String?,
        @Query("artefact_line_goods_services_type") goodsServicesType: String?,
        @Query("include_destination_vat") includeDestinationVat: Boolean?,
        @Query("include_line_determination") includeLineDetermination: Boolean?,
        @Query("retailer_rates") retailerRates: Boolean?,
        @Query("artefact_id") artefactId: String?,
        @Query("artefact_line_id") artefactLineId: String?,
        @Query("artefact_line_tax_included") artefactLineTaxIncluded: String?,
        @Query("artefact_line_amount") artefactLineAmount: Double?,
        @Query("artefact_line_description") artefactLineDescription: String?,
        @Query("attributes") attributes: String
    ): ApiList<ApiTaxRate>

    /**
     * Only page and attributes are sent, so page size and history inclusion follow server
     * defaults.
     */
    @GET("tax_rates")
    suspend fun getTaxRates(
        @Query("page") page: Int,
        @Query("attributes") attributes: String
    ): ApiList<ApiTaxRate>

    @GET("tax_rates?include_destination_vat_rates=true")
    suspend fun getAllTaxRatesWithHistory(
        @Query("page") page: Int,
        @Query("include_historical_data") includePercentageHistory: Boolean,
        @Query("attributes") attributes: String
    ): ApiList<ApiTaxRate>

    /**
     * These Kotlin defaults are filled in at the call site before the proxy is invoked. Callers
     * that only pass page get historical data, no CIS-only filtering and the tax-rate attribute
     * list. Passing attributes = null omits the attributes parameter from the query altogether,
     * because Retrofit skips null query values.
     */
    @GET("tax_rates")
    suspend fun getDomesticTaxRatesWithHistory(
        @Query("page") page: Int,
        @Query("include_historical_data") includePercentageHistory: Boolean = true,
        @Query("cis_only") cisOnly: Boolean = false,
        @Query("attributes") attributes: String? = AttributeLists.joinAttributes(AttributeLists.taxRateFields),
    ): ApiList<ApiTaxRate>

    /**
     * usage, region and history flag are all always sent. The Boolean is sent as true or false.
     */
    @GET("tax_rates")
    suspend fun getTaxRatesForRegion(
        @Query("page") page: Int,
        @Query("usage") usage: String,
        @Query("address_region_id") addressRegionId: String,
        @Query("include_historical_data") includePercentageHistory: Boolean,
        @Query("attributes") attributes: String
    ): ApiList<ApiTaxRate>

    @GET("tax_schemes")
    suspend fun getTaxSchemes(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String
    ): ApiList<ApiTaxScheme>

    @GET("address_regions")
    suspend fun getAddressRegions(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int
    ): ApiList<ApiAddressRegion>

    /**
     * Because the endpoint path segment is marked encoded, Retrofit inserts it verbatim. A value
     * containing "/" stays a multi-segment path, and any reserved characters must already be
     * escaped by the caller. The same request shape serves every entity type, so each element is
     * decoded only as ApiDeletableEntity.
     */
    @GET("{endpoint}")
    suspend fun getDeletedEntities(
        @Path(value = "endpoint", encoded = true) endpoint: String,
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("deleted_since") deletedSince: String,
        @Query("attributes") attributes: String
    ): ApiList<ApiDeletableEntity>

    /**
     * The release action is a POST with no body. A Response wrapper is returned, so HTTP errors
     * come back as a non-successful Response instead of being thrown, and the caller must check
     * isSuccessful.
     */
    @POST("sales_credit_notes/{id}/release")
    suspend fun draftSalesCreditNoteToUnpaid(@Path("id") id: String): Response<ResponseBody>

    @POST("purchase_credit_notes/{id}/release")
    suspend fun draftPurchaseCreditNoteToUnpaid(@Path("id") id: String): Response<ResponseBody>

    /**
     * Non-2xx responses throw rather than returning a value, because the return type is not
     * wrapped in Response. The same holds for every unwrapped method here.
     */
    @PUT("sales_invoices/{id}")
    suspend fun updateSalesInvoice(
        @Path("id") itemId: String,
        @Body salesInvoice: JsonBody
    ): ApiSalesInvoice

    /**
     * The create POST returns the stored invoice, and a failure status throws.
     */
    @POST("sales_invoices")
    suspend fun createSalesInvoice(@Body salesInvoice: JsonBody): ApiSalesInvoice

    /**
     * The brackets in the query name are already percent-encoded, and encoded = true stops
     * Retrofit from encoding the percent signs a second time. The server therefore receives
     * sales_invoice[sent]=true or sales_invoice[sent]=false. This PUT carries no body, so the sent
     * flag is the only value it submits.
     */
    @PUT("sales_invoices/{id}")
    suspend fun updateSalesInvoiceSent(
        @Path("id") itemId: String,
        @Query("sales_invoice%5Bsent%5D", encoded = true) sent: Boolean
    ): ApiSalesInvoice

    @PUT("purchase_credit_notes/{id}")
    suspend fun updatePurchaseCreditNote(
        @Path("id") itemId: String,
        @Body purchaseCreditNote: JsonBody
    ): ApiPurchaseCreditNote

    @POST("purchase_credit_notes")
    suspend fun createPurchaseCreditNote(@Body purchaseCreditNote: JsonBody): ApiPurchaseCreditNote

    @PUT("sales_credit_notes/{id}")
    suspend fun updateSalesCreditNote(
        @Path("id") itemId: String,
        @Body salesCreditNote: JsonBody
    ): ApiSalesCreditNote

    /**
     * This uses the same pre-encoded bracket form as the sales invoice call, so the server
     * receives sales_credit_note[sent]. Removing encoded = true would turn %5B into %255B on the
     * wire.
     */
    @PUT("sales_credit_notes/{id}")
    suspend fun updateSalesCreditNoteSent(
        @Path("id") itemId: String,
        @Query("sales_credit_note%5Bsent%5D", encoded = true) sent: Boolean
    ): ApiSalesCreditNote

    @POST("sales_credit_notes")
    suspend fun createSalesCreditNote(@Body salesCreditNote: JsonBody): ApiSalesCreditNote

    @PUT("purchase_invoices/{id}")
    suspend fun updatePurchaseInvoice(
        @Path("id") itemId: String,
        @Body purchaseInvoice: JsonBody
    ): ApiPurchaseInvoice

    @POST("purchase_invoices")
    suspend fun createPurchaseInvoice(@Body purchaseInvoice: JsonBody): ApiPurchaseInvoice

    @PUT("sales_quotes/{id}")
    suspend fun updateSalesQuote(
        @Path("id") itemId: String,
        @Body salesQuote: JsonBody
    ): ApiSalesQuote

    @POST("sales_quotes")
    suspend fun createSalesQuote(@Body salesQuote: JsonBody): ApiSalesQuote

    /**
     * The query name decodes to sales_quote[sent] on the server. The name must stay pre-encoded
     * while encoded = true is set.
     */
    @PUT("sales_quotes/{id}")
    suspend fun updateSalesQuotesSent(
        @Path("id") itemId: String,
        @Query("sales_quote%5Bsent%5D", encoded = true) sent: Boolean
    ): ApiSalesQuote

    @PUT("sales_estimates/{id}")
    suspend fun updateSalesEstimate(
        @Path("id") itemId: String,
        @Body salesEstimate: JsonBody
    ): ApiSalesEstimate

    /**
     * The parameter is named salesQuote but posts to sales_estimates.
     */
    @POST("sales_estimates")
    suspend fun createSalesEstimate(@Body salesQuote: JsonBody): ApiSalesEstimate

    /**
     * The query name decodes to sales_estimate[sent]. The percent escapes must stay as written
     * because encoded = true passes them through unchanged.
     */
    @PUT("sales_estimates/{id}")
    suspend fun updateSalesEstimatesSent(
        @Path("id") itemId: String,
        @Query("sales_estimate%5Bsent%5D", encoded = true) sent: Boolean
    ): ApiSalesEstimate

    /**
     * This is the purchase counterpart of the release POST. Its failure handling is the same as
     * the sales variants: the status is read from the returned Response rather than caught.
     */
    @POST("purchase_invoices/{id}/release")
    suspend fun draftPurchaseInvoiceToUnpaid(@Path("id") id: String): Response<ResponseBody>

    @POST("sales_invoices/{id}/release")
    suspend fun draftSalesInvoiceToUnpaid(@Path("id") id: String): Response<ResponseBody>

    /**
     * Voiding is expressed as a DELETE with the reason passed as a query parameter, because the
     * request has no body. A non-2xx status is reported through the Response and is not thrown.
     */
    @DELETE("sales_invoices/{id}")
    suspend fun voidSalesInvoice(
        @Path("id") id: String,
        @Query("void_reason") voidReason: String
    ): Response<ResponseBody>

    @DELETE("sales_credit_notes/{id}")
    suspend fun voidSalesCreditNote(
        @Path("id") id: String,
        @Query("void_reason") voidReason: String
    ): Response<ResponseBody>

    @DELETE("purchase_credit_notes/{id}")
    suspend fun voidPurchaseCreditNote(
        @Path("id") id: String,
        @Query("void_reason") voidReason: String
    ): Response<ResponseBody>

    @DELETE("purchase_invoices/{id}")
    suspend fun voidPurchaseInvoice(
        @Path("id") id: String,
        @Query("void_reason") voidReason: String
    ): Response<ResponseBody>

    /**
     * The corrective invoice void follows the same DELETE-with-void_reason shape as the other void
     * calls.
     */
    @DELETE("sales_corrective_invoices/{id}")
    suspend fun voidCorrectiveSalesInvoice(
        @Path("id") id: String,
        @Query("void_reason") voidReason: String
    ): Response<ResponseBody>

    /**
     * Unlike getDeletedEntities, the endpoint here is not marked encoded. A "/" inside endPoint
     * would be escaped to %2F and kept in a single segment. The caller must inspect the returned
     * Response itself, because a non-2xx status does not throw here.
     */
    @DELETE("{endpoint}/{id}")
    suspend fun deleteEntity(
        @Path("endpoint") endPoint: String,
        @Path("id") itemId: String
    ): Response<ResponseBody>

    /**
     * The key is path-encoded, so reserved characters are escaped within one segment.
     */
    @GET("user_preferences/{key}")
    suspend fun getUserPreference(
        @Path("key") key: String
    ): ApiKeyValue

    /**
     * The key is path-encoded and the new value travels in the body.
     */
    @PUT("user_preferences/{key}")
    suspend fun updateUserPreference(
        @Path("key") key: String,
        @Body keyValue: JsonBody
    ): ApiKeyValue

    /**
     * The key is inserted as one encoded path segment.
     */
    @GET("artefact_extensions/{key}")
    suspend fun getArtefactExtensions(
        @Path("key") key: String
    ): ApiArtefactExtensions

    @GET("invoice_settings")
    suspend fun getInvoiceSettings(): ApiInvoiceSettings

    /**
     * The trailing slash is sent as written. Paths here carry no leading slash, so they resolve
     * under the base URL's path.
     */
    @PUT("invoice_settings/")
    suspend fun updateInvoiceSettings(
        @Body invoiceSettings: JsonBody
    ): ApiInvoiceSettings

    @GET("business_settings")
    suspend fun getBusinessSettings(): ApiBusinessSettings

    /**
     * The trailing slash is kept verbatim in the request path.
     */
    @PUT("business_settings/")
    suspend fun updateBusinessSettings(
        @Body businessSettings: JsonBody
    ): ApiBusinessSettings

    @GET("financial_settings")
    suspend fun getFinancialSettings(): ApiFinancialSettings

    /**
     * This path has no trailing slash, unlike the invoice and business settings updates.
     */
    @PUT("financial_settings")
    suspend fun updateFinancialSettings(
        @Body financialSettings: JsonBody
    ): ApiFinancialSettings

    @GET("cis_settings")
    suspend fun getBusinessCisSettings(): ApiBusinessCisSettings

    /**
     * showBalance and showRecurringStatus are Ints, so they go out as numbers rather than true or
     * false. There is no since filter, unlike getContacts.
     */
    @GET("contacts")
    suspend fun getContactUpdates(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("show_balance") showBalance: Int,
        @Query("show_unfinished_recurring_invoices_status") showRecurringStatus: Int,
    ): ApiList<ApiContactUpdate>

    /**
     * All seven values are always sent. The Int flags are sent numerically.
     */
    @GET("contacts")
    suspend fun getContacts(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("show_balance") showBalance: Int,
        @Query("show_unfinished_recurring_invoices_status") showRecurringStatus: Int,
        @Query("attributes") attributes: String,
        @Query("nested_attributes") nestedAttributes: String
    ): ApiList<ApiContact>

    @GET("payment_methods")
    suspend fun getPaymentMethods(
        @Query("page") page: Int,
    ): ApiList<ApiPaymentMethod>

    @GET("transaction_types")
    suspend fun getTransactionTypes(
        @Query("page") page: Int
    ): ApiList<ApiTransactionType>

    @GET("bank_accounts")
    suspend fun getBankAccounts(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("nested_attributes") nestedAttributes: String
    ): ApiList<ApiBankAccount>

    /**
     * Bank accounts are counted without a since filter.
     */
    @GET("bank_accounts")
    suspend fun countBankAccounts(
        @Query("items_per_page") pageSize: Int
    ): ApiList<ApiEntity>

    @PUT("bank_accounts/{id}")
    suspend fun updateAccount(
        @Path("id") itemId: String,
        @Body account: JsonBody
    ): ApiBankAccount

    @POST("bank_accounts")
    suspend fun createAccount(
        @Body account: JsonBody
    ): ApiBankAccount

    @GET("bank_account_types")
    suspend fun getBankAccountTypes(
        @Query("page") page: Int
    ): ApiList<ApiBankAccountType>

    /**
     * There is no items_per_page parameter, so the server's default page size applies.
     */
    @GET("bank_transfers")
    suspend fun getBankTransfers(
        @Query("page") page: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String
    ): ApiList<ApiBankTransfer>

    /**
     * Dates and sort are always sent with this overload, and page size stays at the server
     * default.
     */
    @GET("bank_transfers")
    suspend fun getBankTransfers(
        @Query("page") page: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("sort") sortParam: String
    ): ApiList<ApiBankTransfer>

    @GET("bank_transfers")
    suspend fun countTransfers(
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("items_per_page") pageSize: Int
    ): ApiList<ApiEntity>

    @PUT("bank_transfers/{id}")
    suspend fun updateBankTransfer(
        @Path("id") itemId: String,
        @Body transfer: JsonBody
    ): ApiBankTransfer

    @POST("bank_transfers")
    suspend fun createBankTransfer(
        @Body transfer: JsonBody
    ): ApiBankTransfer

    /**
     * There is no items_per_page parameter, so page size is left to the server.
     */
    @GET("bank_deposits")
    suspend fun getBankDeposits(
        @Query("page") page: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String
    ): ApiList<ApiBankDeposit>

    /**
     * Bank deposits use the date-ranged variant without a page size.
     */
    @GET("bank_deposits")
    suspend fun getBankDeposits(
        @Query("page") page: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("sort") sortParam: String
    ): ApiList<ApiBankDeposit>

    @GET("bank_deposits")
    suspend fun countDeposits(
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("items_per_page") pageSize: Int
    ): ApiList<ApiEntity>

    @PUT("bank_deposits/{id}")
    suspend fun updateBankDeposit(
        @Path("id") itemId: String,
        @Body deposit: JsonBody
    ): ApiBankDeposit

    @POST("bank_deposits")
    suspend fun createBankDeposit(
        @Body deposit: JsonBody
    ): ApiBankDeposit

    /**
     * The Kotlin parameter is named nestedAttributes, but it is sent under the attributes query
     * key.
     */
    @GET("ledger_accounts")
    suspend fun getLedgerAccounts(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") nestedAttributes: String
    ): ApiList<ApiLedgerAccount>

    /**
     * Ledger accounts are counted without a since filter.
     */
    @GET("ledger_accounts")
    suspend fun countLedgerAccounts(
        @Query("items_per_page") pageSize: Int
    ): ApiList<ApiEntity>

    @GET("ledger_account_types")
    suspend fun getLedgerAccountTypes(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int
    ): ApiList<ApiLedgerAccountType>

    @GET("journal_codes")
    suspend fun getJournalCodes(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String
    ): ApiList<ApiJournalCode>

    /**
     * Unlike most count methods, this one takes no updated_or_created_since filter, so it covers
     * all contacts.
     */
    @GET("contacts")
    suspend fun countContacts(
        @Query("items_per_page") pageSize: Int
    ): ApiList<ApiEntity>

    @PUT("contacts/{id}")
    suspend fun updateContact(
        @Path("id") itemId: String,
        @Body contact: JsonBody
    ): ApiContact

    @POST("contacts")
    suspend fun createContact(
        @Body contact: JsonBody
    ): ApiContact

    /**
     * Attachments are counted without a since filter, although getAttachments does take one.
     */
    @GET("attachments")
    suspend fun countAttachments(
        @Query("items_per_page") pageSize: Int
    ): ApiList<ApiEntity>

    @GET("attachments")
    suspend fun getAttachments(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String
    ): ApiList<ApiAttachment>

    /**
     * This uses the attachment's file sub-resource, with a PDF Accept header that applies to this
     * call alone.
     */
    @GET("attachments/{id}/file")
    @Headers("Accept: application/pdf")
    suspend fun getAttachment(
        @Path("id") itemId: String
    ): ResponseBody

    @POST("attachments")
    suspend fun createAttachment(
        @Body attachment: JsonBody
    ): ApiAttachment

    @PUT("attachments/{id}")
    suspend fun updateAttachment(
        @Path("id") itemId: String,
        @Body account: JsonBody
    ): ApiAttachment

    @GET("contact_payments")
    suspend fun getContactPayments(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String
    ): ApiList<ApiTalreLia>

    @GET("contact_payments")
    suspend fun getContactPayments(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("sort") sortParam: String
    ): ApiList<ApiTalreLia>

    @GET("contact_payments")
    suspend fun countContactPayments(
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("items_per_page") pageSize: Int
    ): ApiList<ApiEntity>

    @PUT("contact_payments/{id}")
    suspend fun updateTalreLia(
        @Path("id") itemId: String,
        @Body talreLia: JsonBody
    ): ApiTalreLia

    @POST("contact_payments")
    suspend fun createTalreLia(
        @Body talreLia: JsonBody
    ): ApiTalreLia

    @GET("contact_allocations")
    suspend fun getContactAllocations(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String
    ): ApiList<ApiContactAllocation>

    @GET("contact_allocations")
    suspend fun getContactAllocations(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("sort") sortParam: String
    ): ApiList<ApiContactAllocation>

    @GET("contact_allocations")
    suspend fun countContactAllocations(
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("items_per_page") pageSize: Int
    ): ApiList<ApiEntity>

    @PUT("contact_allocations/{id}")
    suspend fun updateContactAllocation(
        @Path("id") itemId: String,
        @Body contactAllocation: JsonBody
    ): ApiContactAllocation

    @POST("contact_allocations")
    suspend fun createContactAllocation(
        @Body contactAllocation: JsonBody
    ): ApiContactAllocation

    @GET("other_payments")
    suspend fun getOtherPayments(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String
    ): ApiList<ApiOtherPayment>

    @GET("other_payments")
    suspend fun getOtherPayments(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("sort") sortParam: String
    ): ApiList<ApiOtherPayment>

    @GET("other_payments")
    suspend fun countOtherPayments(
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("items_per_page") pageSize: Int
    ): ApiList<ApiEntity>

    /**
     * This targets the other_payments resource under update naming.
     */
    @PUT("other_payments/{id}")
    suspend fun updateMoneyFlow(
        @Path("id") itemId: String,
        @Body moneyFlow: JsonBody
    ): ApiOtherPayment

    /**
     * This creates an other_payments record.
     */
    @POST("other_payments")
    suspend fun createMoneyFlow(
        @Body moneyFlow: JsonBody
    ): ApiOtherPayment

    @GET("purchase_credit_notes")
    suspend fun getPurchaseCreditNotes(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String
    ): ApiList<ApiPurchaseCreditNote>

    @GET("purchase_credit_notes")
    suspend fun getPurchaseCreditNotes(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("sort") sortParam: String
    ): ApiList<ApiPurchaseCreditNote>

    @GET("purchase_credit_notes")
    suspend fun countPurchaseCreditNotes(
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("items_per_page") pageSize: Int
    ): ApiList<ApiEntity>

    @GET("purchase_credit_notes/{id}")
    suspend fun getPurchaseCreditNote(
        @Path("id") itemId: String,
        @Query("attributes") attributes: String
    ): ApiPurchaseCreditNote

    @GET("sales_estimates")
    suspend fun getSalesEstimates(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String
    ): ApiList<ApiSalesEstimate>

    @GET("sales_estimates")
    suspend fun getSalesEstimates(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("sort") sortParam: String
    ): ApiList<ApiSalesEstimate>

    @GET("sales_estimates")
    suspend fun countSalesEstimates(
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("items_per_page") pageSize: Int
    ): ApiList<ApiEntity>

    @GET("sales_estimates/{id}")
    suspend fun getSalesEstimate(
        @Path("id") itemId: String,
        @Query("attributes") attributes: String
    ): ApiSalesEstimate

    /**
     * This is the same path as getSalesEstimate. The PDF Accept header on this method is what
     * requests the other representation.
     */
    @GET("sales_estimates/{id}")
    @Headers("Accept: application/pdf")
    suspend fun getSalesEstimatePDF(
        @Path("id") itemId: String,
        @Query("mark_as_sent") sent: Int
    ): ResponseBody

    @GET("purchase_quick_entries")
    suspend fun countPurchaseQuickEntries(
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("items_per_page") pageSize: Int
    ): ApiList<ApiEntity>

    @GET("sales_quick_entries")
    suspend fun countSalesQuickEntries(
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("items_per_page") pageSize: Int
    ): ApiList<ApiEntity>

    @GET("purchase_invoices")
    suspend fun getPurchaseInvoices(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String
    ): ApiList<ApiPurchaseInvoice>

    @GET("purchase_invoices")
    suspend fun countPurchaseInvoices(
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("items_per_page") pageSize: Int
    ): ApiList<ApiEntity>

    @GET("purchase_invoices/{id}")
    suspend fun getPurchaseInvoice(
        @Path("id") itemId: String,
        @Query("attributes") attributes: String
    ): ApiPurchaseInvoice

    @GET("purchase_invoices")
    suspend fun getPurchaseInvoices(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("sort") sortParam: String
    ): ApiList<ApiPurchaseInvoice>

    /**
     * The defaults request 200 items per page and attributes=all. Passing null for attributes
     * omits the parameter, whereas the default value sends it. updateOrCreatedSince has no default
     * and is always sent.
     */
    @GET("stock_items")
    suspend fun getStockItems(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int = 200,
        @Query("attributes") attributes: String? = "all",
        @Query("updated_or_created_since") updateOrCreatedSince: String,
    ): ApiList<ApiStockItem>

    /**
     * There is no since filter, unlike getServices on the same path.
     */
    @GET("services")
    suspend fun getServiceUpdates(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String
    ): ApiList<ApiService>

    @GET("services")
    suspend fun getServices(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String,
    ): ApiList<ApiService>

    @GET("services")
    suspend fun countServices(
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("items_per_page") pageSize: Int
    ): ApiList<ApiEntity>

    @PUT("services/{id}")
    suspend fun updateService(
        @Path("id") itemId: String,
        @Body service: JsonBody
    ): ApiService

    @POST("services")
    suspend fun createService(
        @Body service: JsonBody
    ): ApiService

    @GET("sales_credit_notes")
    suspend fun countSalesCreditNotes(
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("items_per_page") pageSize: Int
    ): ApiList<ApiEntity>

    /**
     * By default this requests the attribute list built from AttributeLists.taxFields. An explicit
     * null drops the attributes parameter instead of sending an empty value.
     */
    @GET("tax_profiles")
    suspend fun getTaxProfiles(
        @Query("page") page: Int,
        @Query("attributes") attributes: String? = AttributeLists.joinAttributes(AttributeLists.taxFields)
    ): ApiList<ApiTaxProfile>

    @GET("tax_return_frequencies")
    suspend fun getTaxReturnFrequency(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String
    ): ApiList<ApiTaxReturnFrequency>

    @PUT("tax_profiles/{id}")
    suspend fun updateTaxProfile(
        @Path("id") itemId: String,
        @Body taxProfile: JsonBody
    ): ApiTaxProfile

    /**
     * The new stock item is returned as the server stored it.
     */
    @POST("stock_items")
    suspend fun createStockItem(@Body stockItem: JsonBody): ApiStockItem

    /**
     * This posts to stock_movements while decoding the reply as ApiStockAdjustment.
     */
    @POST("stock_movements")
    suspend fun createStockMovement(@Body stockAdjustment: JsonBody): ApiStockAdjustment

    /**
     * There is no attributes parameter, so the server's default field set is returned.
     */
    @GET("stock_items/{id}")
    suspend fun getStockItem(@Path("id") itemId: String): ApiStockItem

    @PUT("stock_items/{id}")
    suspend fun updateStockItem(
        @Path("id") itemId: String,
        @Body stockItem: JsonBody
    ): ApiStockItem

    @GET("service_rate_types")
    suspend fun getServiceRateTypes(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String
    ): ApiList<ApiServiceRateTypeItem>

    @GET("product_sales_price_types")
    suspend fun getSalesPriceTypes(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String
    ): ApiList<ApiSalesPriceType>

    @GET("email_settings")
    suspend fun getEmailSettings(): ApiEmailSettings

    /**
     * This posts an email request and returns the created email record.
     */
    @POST("emails")
    suspend fun sendEmail(
        @Body email: JsonBody
    ): ApiEmail

    @GET("eu_goods_services_types")
    suspend fun getEuGoodsServicesTypes(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String
    ): ApiList<ApiEuGoodsServicesType>

    @GET("eu_sales_descriptions")
    suspend fun getEuSalesDescriptions(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String
    ): ApiList<ApiEuSalesDescription>

    @POST("tax_rates")
    suspend fun createTaxRate(
        @Body taxRate: JsonBody
    ): ApiTaxRate

    @PUT("tax_rates/{id}")
    suspend fun updateTaxRate(
        @Path("id") itemId: String,
        @Body taxRate: JsonBody
    ): ApiTaxRate

    @GET("corrective_reason_codes")
    suspend fun getCorrectiveReasons(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String
    ): ApiList<ApiCorrectiveReason>

    @GET("sales_corrective_invoices")
    suspend fun getCorrectiveSalesInvoices(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String
    ): ApiList<ApiCorrectiveSalesInvoice>

    @GET("sales_corrective_invoices")
    suspend fun getCorrectiveSalesInvoices(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("sort") sortParam: String
    ): ApiList<ApiCorrectiveSalesInvoice>

    @GET("purchase_corrective_invoices")
    suspend fun getCorrectivePurchaseInvoices(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String
    ): ApiList<ApiCorrectivePurchaseInvoice>

    @GET("purchase_corrective_invoices")
    suspend fun getCorrectivePurchaseInvoices(
        @Query("page") page: Int,
        @Query("items_per_page") pageSize: Int,
        @Query("attributes") attributes: String,
        @Query("updated_or_created_since") updateOrCreatedSince: String,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("sort") sortParam: String
    ): ApiList<ApiCorrectivePurchaseInvoice>

    @GET("sales_corrective_invoices/{id}")
    suspend fun getCorrectiveSalesInvoice(
        @Path("id") itemId: String,
        @Query("attributes") attributes: String
    ): ApiCorrectiveSalesInvoice

    /**
     * This is the same path as getCorrectiveSalesInvoice. Only the PDF Accept header distinguishes
     * the request.
     */
    @GET("sales_corrective_invoices/{id}")
    @Headers("Accept: application/pdf")
    suspend fun getCorrectiveSalesInvoicePDF(
        @Path("id") itemId: String,
        @Query("mark_as_sent") sent: Int
    ): ResponseBody

    @PUT("sales_corrective_invoices/{id}")
    suspend fun updateCorrectiveSalesInvoice(
        @Path("id") itemId: String,
        @Body correctiveSalesInvoice: JsonBody
    ): ApiCorrectiveSalesInvoice

    /**
     * The created corrective sales invoice is returned. A failure throws.
     */
    @POST("sales_corrective_invoices")
    suspend fun createCorrectiveSalesInvoice(@Body correctiveSalesInvoice: JsonBody): ApiCorrectiveSalesInvoice

    /**
     * The query name decodes to sales_corrective_invoice[sent], following the same rule as the
     * other sent-flag updates.
     */
    @PUT("sales_corrective_invoices/{id}")
    suspend fun updateSalesCorrectiveInvoiceSent(
        @Path("id") itemId: String,
        @Query("sales_corrective_invoice%5Bsent%5D", encoded = true) sent: Boolean
    ): ApiCorrectiveSalesInvoice

    @GET("purchase_corrective_invoices/{id}")
    suspend fun getCorrectivePurchaseInvoice(
        @Path("id") itemId: String,
        @Query("attributes") attributes: String
    ): ApiCorrectivePurchaseInvoice

    @PUT("purchase_corrective_invoices/{id}")
    suspend fun updateCorrectivePurchaseInvoice(
        @Path("id") itemId: String,
        @Body correctivePurchaseInvoice: JsonBody
    ): ApiCorrectivePurchaseInvoice

    /**
     * The created corrective purchase invoice is returned.
     */
    @POST("purchase_corrective_invoices")
    suspend fun createCorrectivePurchaseInvoice(@Body correctivePurchaseInvoice: JsonBody): ApiCorrectivePurchaseInvoice

}

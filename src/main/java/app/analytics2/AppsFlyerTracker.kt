/*
 * Turns the app's analytics calls into AppsFlyer events. Constructing the tracker initialises and
 * starts the shared AppsFlyerLib instance. After that, most overrides map their arguments to a
 * fixed event name and a parameter map. Calls without data go through logEvent2, which sends a
 * one-entry map. Calls with data build their own map and hand it to logEventWithParams, which adds
 * the network status before sending. The only state is the SDK singleton and the application
 * context, and the init block runs in the constructor, so the SDK is set up before any method of
 * an instance can log.
 */
package app.analytics2

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.zenvonor.accounting.synchronization.entities.DbCounter
import com.zenvonor.accounting.synchronization.entities.RefreshScenario
import app.network.NetworkUtils
import java.util.Locale

/**
 * Holds the Application used as the context for every SDK call and for the connectivity check. The
 * event methods are overrides of CardView2, so any new event method added here with override needs
 * a matching member declared in CardView2.
 */
class AppsFlyerTracker(val application: Application) : CardView2 {

    companion object {
        const val ZERO = 0
    }

    /**
     * Runs once per constructed tracker. init registers a ConversionListener for attribution
     * callbacks and gives the shared instance the dev key. start then begins the SDK session and
     * reports the outcome to a RequestListener. init comes first so the listener and key are set
     * before start runs.
     */
    init {
        val listener = ConversionListener()
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", listener, application)
        // The key string is passed a second time here, so a change to the key has to be made in
        // both calls.
        AppsFlyerLib.getInstance().start(application, "YOUR_APPSFLYER_DEV_KEY", RequestListener())
    }

    // Logs an event whose only parameter is the current network status.
    fun logEvent2(event: String) {
        // A new map is built on every call, so nothing carries over between events. Connectivity
        // is checked at the moment of each call, not cached, so the value reflects the network at
        // the time the event was logged.
        AppsFlyerLib.getInstance().logEvent(
            application,
            event,
            mutableMapOf<String, Any>("network_status" to if (NetworkUtils.isNetworkConnected(application)) "online" else "offline")
        )
    }

    // Adds the current network status to the given parameters and logs the event.
    fun logEventWithParams(
        eventName: String,
        params: MutableMap<String, Any?>
    ) {
        // Writes into the caller's map, so that map is changed and any network_status value it
        // already held is replaced. Every caller in this class passes a freshly built map, so the
        // change is not seen anywhere else.
        params["network_status"] =
            if (NetworkUtils.isNetworkConnected(application)) "online" else "offline"

        // Null values are handed to the SDK unchanged; no key is dropped here for being null. The
        // filterAdded methods below differ: they leave null filters out before calling this.
        AppsFlyerLib.getInstance().logEvent(
            application,
            eventName,
            params
        )
    }

    /**
     * Sends af_login straight to the SDK instead of through logEventWithParams, so this event
     * carries af_country but no network_status key.
     */
    override fun logAppsFlyerLogin(
        loginSuccess: Boolean,
        msDuration: Long,
        countryCode: String?
    ) {

        AppsFlyerLib.getInstance().logEvent(
            application,
            "af_login",
            mapOf(
                "af_country" to countryCode
            )
        )

    }

    /**
     * A null fragment name is still sent, as a fragment_name key with a null value rather than
     * being omitted.
     */
    override fun setFragment(fragmentName: String?) = logEventWithParams("set_fragment", mutableMapOf("fragment_name" to fragmentName))
    override fun onUserId(userId: String) {
    }

    override fun onBusinessId(businessId: String) {
    }

    override fun onCountry(countryCode: String) {
    }

    override fun setPlanType(planType: String) {
    }

    override fun setTrialStatus(trialStatus: String) {
    }

    override fun setServices(servicesStatus: String) {
    }

    override fun onToggle(singleResidency: Boolean) {
    }

    /**
     * Both keys are put in the map whatever their values, so a cancelled sign-up with nothing
     * provided still reports country_code and provided_fields as null.
     */
    override fun signUpCancelled(countryCode: String?, providedFields: String?) {
        logEventWithParams(
            "sign_up_cancelled",
            mutableMapOf(
                "country_code" to countryCode,
                "provided_fields" to providedFields)
        )
    }

    /**
     * The API country goes to from_country and the database country to to_country, so swapping the
     * arguments at a call site reverses the direction the event reports.
     */
    override fun loginCountryToBusinessCountry(countryCodeFromApi: String?, countryCodeFromDatabase: String?) {
        logEventWithParams(
            "login_country_to_business_country",
            mutableMapOf(
                "from_country" to countryCodeFromApi,
                "to_country" to countryCodeFromDatabase
            )
        )
    }

    /**
     * The payment_ events and the purchase_payment_ events below are separate names; started,
     * cancelled and success are told apart only by the suffix.
     */
    override fun paymentSuccess() = logEvent2("payment_success")
    override fun paymentCancelled() = logEvent2("payment_cancelled")
    override fun paymentStarted() = logEvent2("payment_started")

    override fun purchasePaymentSuccess() = logEvent2("purchase_payment_success")
    override fun purchasePaymentCancelled() = logEvent2("purchase_payment_cancelled")
    override fun purchasePaymentStarted() = logEvent2("purchase_payment_started")

    /**
     * Of the refresh and sync events, only fullRefreshFailed carries data, and its details go
     * under the short key msg.
     */
    override fun fullRefresh() = logEvent2("full_refresh")
    override fun dataSyncSync() = logEvent2("data_sync_sync")
    override fun dataSyncRefresh() = logEvent2("data_sync_refresh")
    override fun dataSyncOpened() = logEvent2("data_sync_opened")
    override fun fullRefreshFailed(details: String?) = logEventWithParams("full_refresh_failed", mutableMapOf("msg" to details))
    /**
     * The fixed fields are written first and the counters after, so a counter whose lowercased key
     * name is scenario or country_code replaces that field. msDuration keeps its capital D and
     * cannot collide with a lowercased name. Two counters with the same key name leave only the
     * later value. Example: scenario name S, 1500 ms, country GB and one counter keyed INVOICES
     * with value 12 give scenario=S, msDuration=1500, country_code=GB, invoices=12, plus
     * network_status.
     */
    override fun nonMandatoryDownloadSuccess(scenario: RefreshScenario, msDuration: Long, countryCode: String?, counters: List<DbCounter>) {
        val data = mutableMapOf<String, Any?>()

        data["scenario"] = scenario.name
        data["msDuration"] = msDuration
        data["country_code"] = countryCode

        counters.forEach {
            // Lowercasing uses the device's default locale, so the resulting key text follows that
            // locale's case rules.
            data[it.key.name.lowercase(Locale.getDefault())] = it.value
        }

        logEventWithParams("non_mandatory_download_success", data)
    }

    /**
     * Uses the same counter flattening as nonMandatoryDownloadSuccess but has no duration field,
     * so only scenario and country_code can be replaced by a counter with that name.
     */
    override fun paymentCounters(scenario: RefreshScenario, countryCode: String?, counters: List<DbCounter>) {
        val data = mutableMapOf<String, Any?>()
        data["scenario"] = scenario.name
        data["country_code"] = countryCode
        counters.forEach {
            data[it.key.name.lowercase(Locale.getDefault())] = it.value
        }
        logEventWithParams("payment_counters", data)
    }

    override fun signUpSuccess(userId: String?, countryCode: String?) {
        logEventWithParams("sign_up_success", mutableMapOf("country_code" to countryCode))
    }
    /**
     * Reports the country and the server URL the sign-up started against. Either may be null and
     * is still sent as a key; loginStarted sends the same pair of keys.
     */
    override fun signUpStarted(countryCode: String?, serverUrl: String?) {
        logEventWithParams("sign_up_started", mutableMapOf("country_code" to countryCode, "sage_id_server_url" to serverUrl))
    }
    override fun createAccountCancelled() = logEvent2("create_account_cancelled")
    override fun createInvoiceFromEstimateCancelled() = logEvent2("create_invoice_from_estimate_cancelled")
    override fun switchBusinessSuccess() = logEvent2("switch_business_success")
    /**
     * Only endPoint may be null. The error code, response body and request id are non-null types,
     * so callers must have all three before reporting.
     */
    override fun refreshTokenError(endPoint: String?, errorCode: String, dataResponse: String, requestId: String) {
        logEventWithParams(
            "refresh_token_error",
            mutableMapOf(
                "endpoint" to endPoint,
                "error_code" to errorCode,
                "data_response" to dataResponse,
                "request_id" to requestId
            )
        )
    }

    /**
     * Menu-entry events are logged under names separate from the matching view_all_ events, such
     * as viewAllInvoices below.
     */
    override fun menuViewAllInvoices() = logEvent2("menu_view_all_invoices")
    /**
     * The amount arrives as a string and is sent as one. For example value 120.50, main ES and
     * delivery FR give total_amount=120.50, main_country=ES and delivery_country=FR, plus
     * network_status=online when connected.
     */
    override fun createInvoiceSuccess(value: String?, mainCountry: String?, deliveryCountry: String?) {
        val params = mutableMapOf<String, Any?>()
        params["total_amount"] = value
        params["main_country"] = mainCountry
        params["delivery_country"] = deliveryCountry
        logEventWithParams("create_invoice_success", params)
    }
    override fun viewAllInvoices() = logEvent2("view_all_invoices")
    override fun readInvoice() = logEvent2("read_invoice")
    override fun editInvoiceStarted() = logEvent2("edit_invoice_started")
    override fun emailInvoiceSuccess() = logEvent2("email_invoice_success")
    override fun emailInvoiceStarted() = logEvent2("email_invoice_started")
    override fun emailInvoiceCancelled() = logEvent2("email_invoice_cancelled")

    /**
     * Carries the caller and request id alongside the endpoint, code and response.
     * apiErrorForEndpoint logs under the same api_error name with only the endpoint, so both
     * shapes appear under this event name.
     */
    override fun apiError(endPoint: String, errorCode: String, dataResponse: String, caller: String?, requestId: String) {
        logEventWithParams(
            "api_error",
            mutableMapOf(
                "endpoint" to endPoint,
                "error_code" to errorCode,
                "data_response" to dataResponse,
                "caller" to caller,
                "request_id" to requestId
            )
        )
    }

    /**
     * These sign-up, menu and money-in, money-out, transfer and quote screen events are bare
     * names; logEvent2 gives each one only network_status.
     */
    override fun signUpTermsAndConditions() = logEvent2("sign_up_terms_and_conditions")
    override fun menuViewAllTransactions() = logEvent2("menu_view_all_transactions")
    override fun menuViewAllPurchases() = logEvent2("menu_view_all_purchases")
    override fun viewAllPurchases() = logEvent2("view_all_purchases")
    override fun menuViewAllAccounts() = logEvent2("menu_view_all_accounts")
    override fun menuViewAllContacts() = logEvent2("menu_view_all_contacts")
    override fun editPaymentStarted() = logEvent2("edit_payment_started")
    override fun createMoneyInStarted() = logEvent2("create_money_in_started")
    override fun signUpPrivacyPolicyOpened() = logEvent2("sign_up_privacy_policy_opened")
    override fun readMoneyIn() = logEvent2("read_money_in")
    override fun editMoneyInStarted() = logEvent2("edit_money_in_started")
    override fun createMoneyOutStarted() = logEvent2("create_money_out_started")
    override fun readMoneyOut() = logEvent2("read_money_out")
    override fun editMoneyOutStarted() = logEvent2("edit_money_out_started")
    override fun createTransferStarted() = logEvent2("create_transfer_started")
    override fun readTransfer() = logEvent2("read_transfer")
    override fun editTransferStarted() = logEvent2("edit_transfer_started")
    override fun createQuoteStarted() = logEvent2("create_quote_started")
    override fun editQuoteStarted() = logEvent2("edit_quote_started")
    override fun viewAllQuotes() = logEvent2("view_all_quotes")
    override fun readQuote() = logEvent2("read_quote")
    override fun emailQuoteStarted() = logEvent2("email_quote_started")
    override fun emailQuoteCancelled() = logEvent2("email_quote_cancelled")
    override fun emailQuoteSuccess() = logEvent2("email_quote_success")
    override fun createSalesCreditNoteStarted() = logEvent2("create_sales_credit_note_started")
    override fun editSalesCreditNoteStarted() = logEvent2("edit_sales_credit_note_started")
    override fun editSalesCreditNoteCancelled() = logEvent2("edit_sales_credit_note_cancelled")
    override fun readSalesCreditNote() = logEvent2("read_sales_credit_note")
    override fun emailSalesCreditNoteStarted() = logEvent2("email_sales_credit_note_started")
    override fun emailSalesCreditNoteCancelled() = logEvent2("email_sales_credit_note_cancelled")
    override fun editEstimateStarted() = logEvent2("edit_estimate_started")
    override fun readEstimate() = logEvent2("read_estimate")
    override fun viewAllTransactions() = logEvent2("view_all_transactions")
    override fun createMoneyInSuccess(value: String?, mainCountry: String?, deliveryCountry: String?) {
        val params = mutableMapOf<String, Any?>()
        params["total_amount"] = value
        logEventWithParams("create_money_in_success", params)
    }
    override fun editTransferSuccess() = logEvent2("edit_transfer_success")
    /**
     * Edit-success events report the main and delivery countries but no amount, unlike most
     * create-success events, which also send total_amount.
     */
    override fun editMoneyInSuccess(mainCountry: String?, deliveryCountry: String?) {
        logEventWithParams(
            "edit_money_in_success",
            mutableMapOf(
                "main_country" to mainCountry,
                "delivery_country" to deliveryCountry
            )
        )
    }

    /**
     * Success for an invoice made from an estimate or a quote reports only total_amount, with no
     * country keys.
     */
    override fun createInvoiceFromEstimateSuccess(value: String?) {
        logEventWithParams(
            "create_invoice_from_estimate_success",
            mutableMapOf("total_amount" to value)
        )
    }

    override fun createInvoiceFromQuoteSuccess(value: String?) {
        logEventWithParams(
            "create_invoice_from_quote_success",
            mutableMapOf("total_amount" to value)
        )
    }

    override fun createMoneyOutSuccess(value: String?, mainCountry: String?, deliveryCountry: String?) {
        val params = mutableMapOf<String, Any?>()
        params["total_amount"] = value
        params["main_country"] = mainCountry
        params["delivery_country"] = deliveryCountry
        logEventWithParams("create_money_out_success", params)
    }
    override fun createSalesCreditNoteSuccess(value: String?, mainCountry: String?, deliveryCountry: String?) {
        val params = mutableMapOf<String, Any?>()
        params["total_amount"] = value
        params["main_country"] = mainCountry
        params["delivery_country"] = deliveryCountry
        logEventWithParams("create_sales_credit_note_success", params)
    }
    override fun editMoneyOutSuccess(mainCountry: String?, deliveryCountry: String?) {
        logEventWithParams(
            "edit_money_out_success",
            mutableMapOf(
                "main_country" to mainCountry,
                "delivery_country" to deliveryCountry
            )
        )
    }

    override fun editSalesCreditNoteSuccess(mainCountry: String?, deliveryCountry: String?) {
        logEventWithParams(
            "edit_sales_credit_note_success",
            mutableMapOf(
                "main_country" to mainCountry,
                "delivery_country" to deliveryCountry
            )
        )
    }

    override fun editEstimateSuccess(mainCountry: String?, deliveryCountry: String?) {
        logEventWithParams(
            "edit_estimate_success",
            mutableMapOf(
                "main_country" to mainCountry,
                "delivery_country" to deliveryCountry
            )
        )
    }

    override fun emailSalesCreditNoteSuccess() = logEvent2("email_sales_credit_note_success")
    /**
     * The only success event in this class that carries a type field. createQuoteCancelled sends
     * the same type key, so both outcomes can be split by it.
     */
    override fun createQuoteSuccess(type: String?, value: String?, mainCountry: String?, deliveryCountry: String?) {
        logEventWithParams(
            "create_quote_success",
            mutableMapOf(
                "type" to type,
                "total_amount" to value,
                "main_country" to mainCountry,
                "delivery_country" to deliveryCountry
            )
        )
    }

    override fun createQuoteCancelled(type: String?) {
        logEventWithParams(
            "create_quote_cancelled",
            mutableMapOf("type" to type)
        )
    }
    /**
     * For each document kind (invoice, estimate, quote, corrective) the contact record has open,
     * transaction and cancel events, each sent with network status only.
     */
    override fun emailEstimateStarted() = logEvent2("email_estimate_started")
    override fun emailEstimateSuccess() = logEvent2("email_estimate_success")
    override fun emailEstimateCancelled() = logEvent2("email_estimate_cancelled")
    override fun menuViewAllQuotes() = logEvent2("menu_view_all_quotes")
    override fun createInvoiceFromQuoteStarted() = logEvent2("create_invoice_from_quote_started")
    override fun createInvoiceFromQuoteCancelled() = logEvent2("create_invoice_from_quote_cancelled")
    override fun createInvoiceFromEstimateStarted() = logEvent2("create_invoice_from_estimate_started")
    override fun createSalesCreditNoteCancelled() = logEvent2("create_sales_credit_note_cancelled")
    override fun transactionContactRecordInvoice() = logEvent2("transaction_contact_record_invoice")
    override fun openContactRecordInvoice() = logEvent2("open_contact_record_invoice")
    override fun cancelContactRecordInvoice() = logEvent2("cancel_contact_record_invoice")
    override fun cancelContactRecordEstimate() = logEvent2("cancel_contact_record_estimate")
    override fun cancelContactRecordQuote() = logEvent2("cancel_contact_record_quote")
    override fun cancelContactRecordCorrective() = logEvent2("cancel_contact_record_corrective")
    override fun transactionContactRecordEstimate() = logEvent2("transaction_contact_record_estimate")
    override fun openContactRecordEstimate() = logEvent2("open_contact_record_estimate")
    override fun transactionContactRecordQuote() = logEvent2("transaction_contact_record_quote")
    override fun openContactRecordQuote() = logEvent2("open_contact_record_quote")
    override fun transactionContactRecordCorrective() = logEvent2("transaction_contact_record_corrective")
    override fun openContactRecordCorrective() = logEvent2("open_contact_record_corrective")

    /**
     * The count is sent as an Int and the selected contact type as a string. For example 5 and
     * customers give number_of_contacts_selected=5 and contact_type_selected=customers.
     */
    override fun importContactsSelected(value: Int, currentValue: String?) = logEventWithParams(
        "import_contacts_selected",
        mutableMapOf(
            "number_of_contacts_selected" to value,
            "contact_type_selected" to currentValue
        )
    )

    /**
     * The new dashboard order is sent as one string under order; null is sent as a null value.
     */
    override fun dashboardEdit(newOrder: String?) = logEventWithParams("dashboard_edit", mutableMapOf("order" to newOrder))

    /**
     * All four filterAdded methods log the same event name, is_filter_added, and tell the screens
     * apart by section. A null filter argument is left out of the map instead of being sent as
     * null. Example: type income, category null and bank account Main give section=transactions,
     * type=income, bank_account=Main and network_status.
     */
    override fun filterAddedTransactions(
        type: String?,
        category: String?,
        bankAccount: String?
    ) {
        val params = mutableMapOf<String, Any?>()
        params["section"] = "transactions"
        if (type != null) {
            params["type"] = type
        }
        if (category != null) {
            params["category"] = category
        }
        if (bankAccount != null) {
            params["bank_account"] = bankAccount
        }
        logEventWithParams("is_filter_added", params)
    }

    /**
     * Sales filters use status and corrective_type instead of category and bank account. With all
     * three null, only section=sales and network_status are sent.
     */
    override fun filterAddedSales(type: String?, status: String?, correctiveType: String?) {
        val params = mutableMapOf<String, Any?>()
        params["section"] = "sales"
        if (type != null) {
            params["type"] = type
        }
        if (status != null) {
            params["status"] = status
        }
        if (correctiveType != null) {
            params["corrective_type"] = correctiveType
        }
        logEventWithParams("is_filter_added", params)
    }

    /**
     * Builds the same keys as filterAddedSales, so the two events are told apart only by
     * section=purchases.
     */
    override fun filterAddedPurchases(type: String?, status: String?, correctiveType: String?) {
        val params = mutableMapOf<String, Any?>()
        params["section"] = "purchases"
        if (type != null) {
            params["type"] = type
        }
        if (status != null) {
            params["status"] = status
        }
        if (correctiveType != null) {
            params["corrective_type"] = correctiveType
        }
        logEventWithParams("is_filter_added", params)
    }

    /**
     * Quotes have one optional status filter; when it is null the event is still logged, carrying
     * section=quotes.
     */
    override fun filterAddedQuotes(status: String?) {
        val params = mutableMapOf<String, Any?>()
        params["section"] = "quotes"
        if (status != null) {
            params["status"] = status
        }
        logEventWithParams("is_filter_added", params)
    }

    override fun signUpAttempt() {
        logEvent2("sign_up_attempt")
    }

    override fun signUpAuthenticated(countryCode: String?) {
        logEventWithParams("sign_up_authenticated", mutableMapOf("country_code" to countryCode))
    }

    /**
     * The error text goes under response_error, the same key loginError uses, so both events carry
     * it under one name.
     */
    override fun signUpError(error: String?, countryCode: String?) {
        logEventWithParams(
            "sign_up_error",
            mutableMapOf(
                "response_error" to error,
                "country_code" to countryCode
            )
        )
    }

    /**
     * Sends both the raw error and the decoded message, so the undecoded text is reported
     * alongside the readable one.
     */
    override fun signUpAuthenticatedError(countryCode: String?, rawError: String?, decodedError: String?) {
        logEventWithParams(
            "sign_up_authenticated_error",
            mutableMapOf(
                "country_code" to countryCode,
                "raw_error" to rawError,
                "error_message" to decodedError
            )
        )
    }

    /**
     * The duration is sent as a Long under msDuration, the same key used by
     * nonMandatoryDownloadSuccess.
     */
    override fun loginAuthenticated(msDuration: Long, countryCode: String?) {
        logEventWithParams("login_authenticated", mutableMapOf("msDuration" to msDuration, "country_code" to countryCode))
    }

    /**
     * Uses the same three keys as signUpAuthenticatedError, under a separate event name.
     */
    override fun loginAuthenticatedError(countryCode: String?, rawError: String?, decodedError: String?) {
        logEventWithParams(
            "login_authenticated_error",
            mutableMapOf(
                "country_code" to countryCode,
                "raw_error" to rawError,
                "error_message" to decodedError
            )
        )
    }

    override fun loginCancelled(countryCode: String?) {
        logEventWithParams("login_cancelled", mutableMapOf("country_code" to countryCode))
    }

    /**
     * The event string for welcomeDesktopUser differs from its method name, so look it up in
     * reports by the string, not by the method.
     */
    override fun welcomeLogin() = logEvent2("welcome_login")
    override fun welcomeDesktopUser() = logEvent2("welcome_sage50_user")
    override fun quickStartWizardStarted() = logEvent2("quick_start_wizard_started")
    override fun quickStartWizardSuccess() = logEvent2("quick_start_wizard_success")
    /**
     * Arguments are mapped by position: value becomes country_code and currentValue becomes the
     * server URL key.
     */
    override fun loginStarted(value: String?, currentValue: String?) =
        logEventWithParams("login_started",
                        mutableMapOf("country_code" to value,
                                            "sage_id_server_url" to currentValue))

    /**
     * The settings, help and feedback screen events carry no data beyond network_status.
     */
    override fun invoiceSettingsOpened() = logEvent2("invoice_settings_opened")
    override fun taxesSettingsOpened() = logEvent2("taxes_settings_opened")
    override fun subscriptionSettingsOpened() = logEvent2("subscription_settings_opened")
    override fun termsAndConditionsOpened() = logEvent2("terms_and_conditions_opened")
    override fun ideasAndFeedbackOpened() = logEvent2("ideas_and_feedback_opened")
    override fun profileOpened() = logEvent2("profile_opened")
    override fun fixProblemEmailMobileTeam() = logEvent2("fix_problem_email_mobile_team")
    override fun visitAccountingHelpCentre() = logEvent2("visit_accounting_help_centre")
    override fun shareYourIdeas() = logEvent2("share_your_ideas")
    override fun improveExperienceOpened() = logEvent2("improve_experience_opened")
    override fun havingProblemsOpened() = logEvent2("having_problems_opened")
    override fun businessDetailsOpened() = logEvent2("business_details_opened")
    override fun loginWrongLocationError() = logEvent2("login_wrong_location_error")

    /**
     * Uses the same argument order and keys as signUpError: value becomes response_error and
     * currentValue becomes country_code.
     */
    override fun loginError(value: String?, currentValue: String?) {
        logEventWithParams(
            "login_error",
            mutableMapOf("response_error" to value, "country_code" to currentValue)
        )
    }

    /**
     * The reason is free text and may be null; signOut below uses the same reason key.
     */
    override fun loginInvalidAccess(reason: String?) {
        logEventWithParams("login_invalid_access", mutableMapOf("reason" to reason))
    }

    /**
     * The flag is sent as a Boolean, not turned into text as the sent-alert events are.
     */
    override fun switchBusinessEnabled(value: Boolean) {
        logEventWithParams("switch_business_enabled", mutableMapOf("enabled" to value))
    }

    override fun switchBusinessCancelled() = logEvent2("switch_business_cancelled")
    override fun switchBusinessFailed() = logEvent2("switch_business_failed")
    override fun switchBusinessStarted() = logEvent2("switch_business_started")

    /**
     * The searched text is sent as given under word_searched; null is sent as a null value.
     */
    override fun search(wordSearched: String?) {
        logEventWithParams("search", mutableMapOf("word_searched" to wordSearched))
    }

    override fun signOut(reason: String?) {
        logEventWithParams("sign_out", mutableMapOf("reason" to reason))
    }

    /**
     * Shares the api_error name with apiError but sends only endpoint, so error_code,
     * data_response, caller and request_id are absent from these events.
     */
    override fun apiErrorForEndpoint(endPoint: String?) {
        logEventWithParams("api_error", mutableMapOf("endpoint" to endPoint))
    }

    override fun editTaxSettingsSuccess() = logEvent2("edit_tax_settings_success")
    override fun createTaxRateStarted() = logEvent2("create_tax_rate_started")
    override fun createTaxRateSuccess() = logEvent2("create_tax_rate_success")
    override fun createTaxRateCancelled() = logEvent2("create_tax_rate_cancelled")
    override fun showTaxRates() = logEvent2("show_tax_rates")
    override fun readTaxRate() = logEvent2("read_tax_rate")
    /**
     * The chosen country goes under selected_country, a different key from the country_code used
     * by the login and sign-up events.
     */
    override fun selectCountry(selectedCountry: String?) = logEventWithParams("select_country", mutableMapOf("selected_country" to selectedCountry))
    /**
     * Account, service, stock and non-stock events follow the started, cancelled, success and read
     * naming, each with network status only.
     */
    override fun readAccount() = logEvent2("read_account")
    override fun createAccountStarted() = logEvent2("create_account_started")
    override fun createAccountSuccess() = logEvent2("create_account_success")
    override fun editAccountStarted() = logEvent2("edit_account_started")
    override fun editAccountCancelled() = logEvent2("edit_account_cancelled")
    override fun editAccountSuccess() = logEvent2("edit_account_success")
    override fun editProfileSuccess() = logEvent2("edit_profile_success")
    override fun editServiceStarted() = logEvent2("edit_service_started")
    override fun createServiceStarted() = logEvent2("create_service_started")
    override fun editServiceSuccess() = logEvent2("edit_service_success")
    override fun editServiceCancelled() = logEvent2("edit_service_cancelled")
    override fun createServiceSuccess() = logEvent2("create_service_success")
    override fun createServiceCancelled() = logEvent2("create_service_cancelled")
    override fun readService() = logEvent2("read_service")
    override fun createStockSuccess() = logEvent2("create_stock_success")
    override fun createStockCancelled() = logEvent2("create_stock_cancelled")
    override fun editStockSuccess() = logEvent2("edit_stock_success")
    override fun editStockCancelled() = logEvent2("edit_stock_cancelled")
    override fun editStockStarted() = logEvent2("edit_stock_started")
    override fun createNonStockStarted() = logEvent2("create_non_stock_started")
    override fun createNonStockCancelled() = logEvent2("create_non_stock_cancelled")
    override fun createNonStockSuccess() = logEvent2("create_non_stock_success")
    override fun readStock() = logEvent2("read_stock")
    override fun editNonStockCancelled() = logEvent2("edit_non_stock_cancelled")
    override fun editNonStockStarted() = logEvent2("edit_non_stock_started")
    override fun editNonStockSuccess() = logEvent2("edit_non_stock_success")
    override fun readNonStock() = logEvent2("read_non_stock")
    override fun viewAllAccounts() = logEvent2("view_all_accounts")
    override fun viewProductsAndServices() = logEvent2("view_products_and_services")

    /**
     * value is the country code; appOpened below carries no country.
     */
    override fun appFirstOpen(value: String?) {
        logEventWithParams("app_first_open", mutableMapOf("country_code" to value))
    }

    override fun appOpened() = logEvent2("app_opened")
    override fun deleteContactSuccess() = logEvent2("delete_contact_success")
    override fun deleteContactError() = logEvent2("delete_contact_error")
    override fun createContactSuccess() = logEvent2("create_contact_success")
    override fun createContactStarted() = logEvent2("create_contact_started")
    override fun editContactStarted() = logEvent2("edit_contact_started")
    override fun editContactCancelled() = logEvent2("edit_contact_cancelled")
    override fun editContactSuccess() = logEvent2("edit_contact_success")
    override fun createContactCancelled() = logEvent2("create_contact_cancelled")
    override fun readContact() = logEvent2("read_contact")
    override fun viewAllContacts() = logEvent2("view_all_contacts")

    override fun editPaymentSuccess() = logEvent2("edit_payment_success")
    override fun editInvoiceCancelled() = logEvent2("edit_invoice_cancelled")

    override fun editInvoiceSuccess(mainCountry: String?, deliveryCountry: String?) {
        logEventWithParams(
            "edit_invoice_success",
            mutableMapOf(
                "main_country" to mainCountry,
                "delivery_country" to deliveryCountry
            )
        )
    }

    override fun editPaymentCancelled() = logEvent2("edit_payment_cancelled")
    override fun readPayment() = logEvent2("read_payment")
    override fun downloadInvoice() = logEvent2("download_invoice")
    override fun copyInvoice() = logEvent2("copy_invoice")
    /**
     * The answer is turned into text: true sends answer=sent and false sends answer=unsent. The
     * estimate, quote, sales credit note and corrective alerts below use the same mapping.
     */
    override fun invoiceSentAlert(result: Boolean) = logEventWithParams("invoice_sent_alert", mutableMapOf("answer" to if (result) "sent" else "unsent"))
    override fun invoiceFailedToSave() = logEvent2("invoice_failed_to_save")
    override fun convertDraftInvoiceFailed() = logEvent2("convert_draft_invoice_failed")
    override fun deleteDraftInvoiceFailed() = logEvent2("delete_draft_invoice_failed")
    override fun estimateSentAlert(result: Boolean) =
        logEventWithParams("estimate_sent_alert", mutableMapOf("answer" to if (result) "sent" else "unsent"))

    override fun downloadEstimate() = logEvent2("download_estimate")
    override fun copyEstimate() = logEvent2("copy_estimate")
    override fun createMoneyInCancelled() = logEvent2("create_money_in_cancelled")
    override fun editMoneyInCancelled() = logEvent2("edit_money_in_cancelled")
    override fun createTransferCancelled() = logEvent2("create_transfer_cancelled")
    override fun editTransferCancelled() = logEvent2("edit_transfer_cancelled")
    override fun createMoneyOutCancelled() = logEvent2("create_money_out_cancelled")
    override fun editMoneyOutCancelled() = logEvent2("edit_money_out_cancelled")
    override fun quoteSentAlert(result: Boolean) =
        logEventWithParams("quote_sent_alert", mutableMapOf("answer" to if (result) "sent" else "unsent"))

    override fun downloadQuote() = logEvent2("download_quote")
    override fun copyQuote() = logEvent2("copy_quote")

    override fun createInvoiceCancelled() = logEvent2("create_invoice_cancelled")
    override fun createInvoiceStarted() = logEvent2("create_invoice_started")

    /**
     * true gives create_from=scratch and false gives create_from=original;
     * createPurchaseCInvoiceStarted sends the same values.
     */
    override fun createCInvoiceStarted(fromScratch: Boolean) {
        val value = if (fromScratch) "scratch" else "original"
        logEventWithParams("create_c_invoice_started", mutableMapOf("create_from" to value))
    }

    override fun createCInvoiceSuccess(value: String?, mainCountry: String?, deliveryCountry: String?) {
        val params = mutableMapOf<String, Any?>()
        params["total_amount"] = value
        params["main_country"] = mainCountry
        params["delivery_country"] = deliveryCountry
        logEventWithParams("create_c_invoice_success", params)
    }

    override fun createCInvoiceCancelled() = logEvent2("create_c_invoice_cancelled")
    override fun readCInvoice() = logEvent2("read_c_invoice")
    override fun editCInvoiceStarted() = logEvent2("edit_c_invoice_started")

    override fun editCInvoiceSuccess(mainCountry: String?, deliveryCountry: String?) {
        logEventWithParams(
            "edit_c_invovice_success",
            mutableMapOf(
                "main_country" to mainCountry,
                "delivery_country" to deliveryCountry
            )
        )
    }

    override fun editCInvoiceCancelled() = logEvent2("edit_c_invoice_cancelled")
    override fun downloadCInvoice() = logEvent2("download_c_invoice")

    override fun salesCreditNoteSentAlert(result: Boolean) =
        logEventWithParams("sales_credit_note_sent_alert", mutableMapOf("answer" to if (result) "sent" else "unsent"))

    override fun downloadSalesCreditNote() = logEvent2("download_sales_credit_note")

    override fun correctiveSentAlert(result: Boolean) =
        logEventWithParams("corrective_sent_alert", mutableMapOf("answer" to if (result) "sent" else "unsent"))

    override fun emailCorrectiveStarted() = logEvent2("email_corrective_started")
    override fun emailCorrectiveSuccess() = logEvent2("email_corrective_success")
    override fun emailCorrectiveCancelled() = logEvent2("email_corrective_cancelled")

    /**
     * value is the message shown, currentValue the response and text the button label; only the
     * message is a non-null type.
     */
    override fun dialog(value: String, currentValue: String?, text: String?) {
        logEventWithParams(
            "dialog",
            mutableMapOf(
                "message" to value,
                "response" to currentValue,
                "button_label" to text
            )
        )
    }

    override fun createPurchaseInvoiceCancelled() = logEvent2("create_purchase_invoice_cancelled")
    override fun editPurchaseInvoiceCancelled() = logEvent2("edit_purchase_invoice_cancelled")

    override fun editQuoteSuccess(mainCountry: String?, deliveryCountry: String?) {
        logEventWithParams(
            "edit_quote_success",
            mutableMapOf(
                "main_country" to mainCountry,
                "delivery_country" to deliveryCountry
            )
        )
    }

    override fun editQuoteCancelled() = logEvent2("edit_quote_cancelled")
    override fun editEstimateCancelled() = logEvent2("edit_estimate_cancelled")

    /**
     * Refund and purchase refund events are bare names, one for each of read, started, cancelled
     * and success.
     */
    override fun readRefund() = logEvent2("read_refund")
    override fun editRefundSuccess() = logEvent2("edit_refund_success")
    override fun editRefundStarted() = logEvent2("edit_refund_started")
    override fun editRefundCancelled() = logEvent2("edit_refund_cancelled")
    override fun readPurchaseRefund() = logEvent2("read_purchase_refund")
    override fun editPurchaseRefundStarted() = logEvent2("edit_purchase_refund_started")
    override fun editPurchaseRefundCancelled() = logEvent2("edit_purchase_refund_cancelled")
    override fun editPurchaseRefundSuccess() = logEvent2("edit_purchase_refund_success")
    override fun copyPurchaseInvoice() = logEvent2("copy_purchase_invoice")
    override fun editPurchaseCInvoiceSuccess(mainCountry: String?, deliveryCountry: String?) {
        logEventWithParams(
            "edit_purchase_c_invoice_success",
            mutableMapOf(
                "main_country" to mainCountry,
                "delivery_country" to deliveryCountry
            )
        )
    }

    override fun editPurchaseCInvoiceCancelled() = logEvent2("edit_purchase_c_invoice_cancelled")
    override fun editPurchaseCInvoiceStarted() = logEvent2("edit_purchase_c_invoice_started")
    override fun editPurchasePaymentCancelled() = logEvent2("edit_purchase_payment_cancelled")
    override fun editPurchasePaymentStarted() = logEvent2("edit_purchase_payment_started")
    override fun readPurchasePayment() = logEvent2("read_purchase_payment")
    override fun editPurchasePaymentSuccess() = logEvent2("edit_purchase_payment_success")
    override fun createPurchaseCInvoiceStarted(fromScratch: Boolean) {
        logEventWithParams("create_purchase_c_invoice_started", mutableMapOf("create_from" to if (fromScratch) "scratch" else "original"))
    }

    override fun createPurchaseCInvoiceCancelled() = logEvent2("create_purchase_c_invoice_cancelled")
    override fun readPurchaseCInvoice() = logEvent2("read_purchase_c_invoice")
    override fun createPurchaseCInvoiceSuccess(value: String?, mainCountry: String?, deliveryCountry: String?) {
        val params = mutableMapOf<String, Any?>()
        params["total_amount"] = value
        params["main_country"] = mainCountry
        params["delivery_country"] = deliveryCountry
        logEventWithParams("create_purchase_c_invoice_success", params)
    }

    override fun createPurchaseInvoiceStarted() = logEvent2("create_purchase_invoice_started")
    override fun createPurchaseInvoiceSuccess(value: String?, mainCountry: String?, deliveryCountry: String?) {
        val params = mutableMapOf<String, Any?>()
        params["total_amount"] = value
        params["main_country"] = mainCountry
        params["delivery_country"] = deliveryCountry
        logEventWithParams("create_purchase_invoice_success", params)
    }

    override fun readPurchaseInvoice() = logEvent2("read_purchase_invoice")
    override fun editPurchaseInvoiceStarted() = logEvent2("edit_purchase_invoice_started")
    override fun editPurchaseInvoiceSuccess(mainCountry: String?, deliveryCountry: String?) {
        logEventWithParams(
            "edit_purchase_invoice_success",
            mutableMapOf(
                "main_country" to mainCountry,
                "delivery_country" to deliveryCountry
            )
        )
    }

    /**
     * Reads of quick-entry and credit-note documents are logged as separate names per sales or
     * purchase side.
     */
    override fun readPurchaseQuickEntryInvoice() = logEvent2("read_purchase_quick_entry_invoice")
    override fun readPurchaseQuickEntryCreditNote() = logEvent2("read_purchase_quick_entry_credit_note")
    override fun readPurchaseCreditNote() = logEvent2("read_purchase_credit_note")
    override fun readSalesQuickEntryInvoice() = logEvent2("read_sales_quick_entry_invoice")
    override fun readSalesQuickEntryCreditNote() = logEvent2("read_sales_quick_entry_credit_note")

    /**
     * Draft invoice and draft scredit events cover delete and convert through started, failed and
     * success. The failed events for draft invoices are logged further up, next to
     * invoiceFailedToSave.
     */
    override fun deleteDraftInvoiceStarted() = logEvent2("delete_draft_invoice_started")
    override fun deleteDraftInvoiceSuccess() = logEvent2("delete_draft_invoice_success")
    override fun convertDraftInvoiceStarted() = logEvent2("convert_draft_invoice_started")
    override fun convertDraftInvoiceSuccess() = logEvent2("convert_draft_invoice_success")
    override fun deletePurchaseCInvoiceStarted() = logEvent2("delete_purchase_c_invoice_started")
    override fun deletePurchaseCInvoiceFailed() = logEvent2("delete_purchase_c_invoice_failed")
    override fun deletePurchaseCInvoiceSuccess() = logEvent2("delete_purchase_c_invoice_success")
    override fun deletePcnStarted() = logEvent2("delete_pcn_started")
    override fun deletePcnFailed() = logEvent2("delete_pcn_failed")
    override fun deletePcnSuccess() = logEvent2("delete_pcn_success")
    override fun deleteDraftScreditStarted() = logEvent2("delete_draft_scredit_started")
    override fun deleteDraftScreditFailed() = logEvent2("delete_draft_scredit_failed")
    override fun deleteDraftScreditSuccess() = logEvent2("delete_draft_scredit_success")
    override fun convertDraftScreditStarted() = logEvent2("convert_draft_scredit_started")
    override fun convertDraftScreditFailed() = logEvent2("convert_draft_scredit_failed")
    override fun convertDraftScreditSuccess() = logEvent2("convert_draft_scredit_success")
    /**
     * Draft creation reports the same total_amount and country keys as the finished documents,
     * under its own event name.
     */
    override fun createDraftScreditSuccess(value: String?, mainCountry: String?, deliveryCountry: String?) {
        val params = mutableMapOf<String, Any?>()
        params["total_amount"] = value
        params["main_country"] = mainCountry
        params["delivery_country"] = deliveryCountry
        logEventWithParams("create_draft_scredit_success", params)
    }

    override fun createDraftInvoiceSuccess(value: String?, mainCountry: String?, deliveryCountry: String?) {
        val params = mutableMapOf<String, Any?>()
        params["total_amount"] = value
        params["main_country"] = mainCountry
        params["delivery_country"] = deliveryCountry
        logEventWithParams("create_draft_invoice_success", params)
    }

    override fun reloadAllData() = logEvent2("reload_all_data")

    /**
     * value becomes item_type and currentValue becomes change_type.
     */
    override fun itemChangedOfflineUploaded(value: String?, currentValue: String?) {
        logEventWithParams("item_changed_offline_uploaded", mutableMapOf("item_type" to value, "change_type" to currentValue))
    }
}

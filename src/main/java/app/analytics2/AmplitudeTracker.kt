/*
 * Turns app analytics calls into Amplitude events. Each tracking method picks a fixed snake_case
 * event name, may fill a fresh JSONObject from its arguments, and passes both to one of the two
 * trackEvent helpers. Both helpers add a network_status property, taken from connectivity at the
 * moment of the call, and log through the single AmplitudeClient held in amplitudeClient. That
 * client is built once, during construction: an API key is chosen from the APK's signing
 * certificate and the SDK's shared default instance is initialized with it. User-level properties
 * take a separate path through Identify and amplitudeClient.identify, and the code swallows every
 * JSONException so that a failed put does not stop the event from being logged.
 */
package app.analytics2

import android.app.Application
import android.provider.Settings
import android.util.Log
import app.network.NetworkUtils
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import com.zenvonor.accounting.synchronization.entities.DbCounter
import com.zenvonor.accounting.synchronization.entities.RefreshScenario
import org.json.JSONException
import org.json.JSONObject
import signature.SigningUtils

/**
 * Keeps the Application for two jobs: building the client once and checking connectivity on every
 * event. Constructing an instance initializes Amplitude at once, so a live Application must be
 * available at construction time.
 */
class AmplitudeTracker(
    private val application: Application,
) : AnalyticsTracker {
    /**
     * Assigned during construction through createAmplitudeClient. Every logEvent and identify call
     * in the class goes through this one reference.
     */
    private val amplitudeClient = createAmplitudeClient(application)

    /**
     * Records the country and the identity server base URL at the start of login.
     * trackSignUpStarted uses the same two keys, so login starts and sign-up starts can be
     * compared on identical property names.
     */
    override fun trackLoginStarted(
        countryCode: String?,
        sageIdBaseUrl: String?,
    ) {
        val eventName = "login_started"
        val eventProperties = JSONObject()
        // If a put throws JSONException, the puts after it are skipped, but the event is still
        // logged with whatever was added before. Every property-building method in the class
        // follows this same pattern.
        try {
            eventProperties.put("country_code", countryCode)
            eventProperties.put("sage_id_server_url", sageIdBaseUrl)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    /**
     * msDuration keeps its camelCase spelling here and in trackLoginSuccess and
     * trackNonMandatoryDownloadSuccess. A renamed key would be recorded as a separate property,
     * and a chart or query built on the old spelling would stop matching.
     */
    override fun trackLoginAuthenticated(
        durationMs: Long,
        countryCode: String?,
    ) {
        val eventName = "login_authenticated"
        val eventProperties = JSONObject()
        try {
            // durationMs goes in as a Long, so Amplitude receives a number rather than text and
            // can aggregate it, e.g. 1500 stays 1500 and not "1500".
            eventProperties.put("msDuration", durationMs)
            eventProperties.put("country_code", countryCode)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    /**
     * Sends the raw error and the readable message side by side, and either one may be null.
     * trackSignUpAuthenticatedError reuses the same three keys under its own event name.
     */
    override fun trackLoginAuthenticatedError(
        countryCode: String?,
        rawError: String?,
        errorMessage: String?,
    ) {
        val eventName = "login_authenticated_error"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("country_code", countryCode)
            eventProperties.put("raw_error", rawError)
            eventProperties.put("error_message", errorMessage)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    /**
     * Takes no properties of its own. The one-argument trackEvent still attaches network_status,
     * so even property-less events carry one key.
     */
    override fun trackLoginWrongLocationError() {
        trackEvent(
            "login_wrong_location_error",
        )
    }

    /**
     * Sends the same two keys as trackSignUpError, under a different event name.
     */
    override fun trackLoginError(
        responseError: String?,
        countryCode: String?,
    ) {
        val eventName = "login_error"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("response_error", responseError)
            eventProperties.put("country_code", countryCode)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackLoginCancelled(countryCode: String?) {
        val eventName = "login_cancelled"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("country_code", countryCode)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    /**
     * firstLogin goes in as a JSON boolean, so it is recorded as true or false and not as the
     * strings "true" or "false".
     */
    override fun trackLoginSuccess(
        firstLogin: Boolean,
        durationMs: Long,
        countryCode: String?,
    ) {
        val eventName = "login_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("first_login", firstLogin)
            eventProperties.put("msDuration", durationMs)
            eventProperties.put("country_code", countryCode)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    /**
     * reason is passed through unchanged. trackLoginInvalidAccess sends its own reason under the
     * same key.
     */
    override fun trackSignOut(reason: String?) {
        val eventName = "sign_out"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("reason", reason)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    /**
     * The invoice flow is recorded as separate started, success and cancelled events. Of these
     * three invoice events, only the success one carries an amount and countries; the started and
     * cancelled ones carry only network_status.
     */
    override fun trackCreateInvoiceStarted() {
        val eventName = "create_invoice_started"
        trackEvent(eventName)
    }

    /**
     * totalAmount arrives as a String, so it is recorded as text exactly as the caller formatted
     * it, e.g. "1,250.00" stays that string and is not parsed into a number.
     */
    override fun trackCreateInvoiceSuccess(
        totalAmount: String?,
        mainCountry: String?,
        deliveryCountry: String?,
    ) {
        val eventName = "create_invoice_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("total_amount", totalAmount)
            eventProperties.put("main_country", mainCountry)
            eventProperties.put("delivery_country", deliveryCountry)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackCreateInvoiceCancelled() {
        val eventName = "create_invoice_cancelled"
        trackEvent(eventName)
    }

    override fun trackEditInvoiceStarted() {
        val eventName = "edit_invoice_started"
        trackEvent(eventName)
    }

    /**
     * The document edit-success events here send main_country and delivery_country but not
     * total_amount, unlike the create-success events, which send all three.
     */
    override fun trackEditInvoiceSuccess(
        mainCountry: String?,
        deliveryCountry: String?,
    ) {
        val eventName = "edit_invoice_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("main_country", mainCountry)
            eventProperties.put("delivery_country", deliveryCountry)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackEditInvoiceCancelled() {
        val eventName = "edit_invoice_cancelled"
        trackEvent(eventName)
    }

    /**
     * The delete flow for a draft invoice is recorded as three separate events: started, success
     * and failed. None of them carries any property beyond network_status.
     */
    override fun trackDeleteDraftInvoiceStarted() {
        val eventName = "delete_draft_invoice_started"
        trackEvent(eventName)
    }

    override fun trackDeleteDraftInvoiceSuccess() {
        val eventName = "delete_draft_invoice_success"
        trackEvent(eventName)
    }

    override fun trackDeleteDraftInvoiceFailed() {
        val eventName = "delete_draft_invoice_failed"
        trackEvent(eventName)
    }

    override fun trackCreateMoneyInStarted() {
        val eventName = "create_money_in_started"
        trackEvent(eventName)
    }

    override fun trackCreateMoneyInSuccess(
        totalAmount: String?,
        mainCountry: String?,
        deliveryCountry: String?,
    ) {
        val eventName = "create_money_in_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("total_amount", totalAmount)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackCreateMoneyInCancelled() {
        val eventName = "create_money_in_cancelled"
        trackEvent(eventName)
    }

    override fun trackEditMoneyInStarted() {
        val eventName = "edit_money_in_started"
        trackEvent(eventName)
    }

    override fun trackEditMoneyInSuccess(
        mainCountry: String?,
        deliveryCountry: String?,
    ) {
        val eventName = "edit_money_in_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("main_country", mainCountry)
            eventProperties.put("delivery_country", deliveryCountry)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackEditMoneyInCancelled() {
        val eventName = "edit_money_in_cancelled"
        trackEvent(eventName)
    }

    override fun trackCreateMoneyOutStarted() {
        val eventName = "create_money_out_started"
        trackEvent(eventName)
    }

    /**
     * Sends the same three properties, in the same order, as trackCreateInvoiceSuccess, only under
     * a different event name.
     */
    override fun trackCreateMoneyOutSuccess(
        totalAmount: String?,
        mainCountry: String?,
        deliveryCountry: String?,
    ) {
        val eventName = "create_money_out_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("total_amount", totalAmount)
            eventProperties.put("main_country", mainCountry)
            eventProperties.put("delivery_country", deliveryCountry)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackCreateMoneyOutCancelled() {
        val eventName = "create_money_out_cancelled"
        trackEvent(eventName)
    }

    override fun trackEditMoneyOutStarted() {
        val eventName = "edit_money_out_started"
        trackEvent(eventName)
    }

    override fun trackEditMoneyOutSuccess(
        mainCountry: String?,
        deliveryCountry: String?,
    ) {
        val eventName = "edit_money_out_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("main_country", mainCountry)
            eventProperties.put("delivery_country", deliveryCountry)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackEditMoneyOutCancelled() {
        val eventName = "edit_money_out_cancelled"
        trackEvent(eventName)
    }

    override fun trackCreateQuoteStarted() {
        val eventName = "create_quote_started"
        trackEvent(eventName)
    }

    /**
     * Among the create-success methods in the class, this is the only one that also sends type.
     * type is the same key that trackCreateQuoteCancelled sends.
     */
    override fun trackCreateQuoteSuccess(
        type: String?,
        totalAmount: String?,
        mainCountry: String?,
        deliveryCountry: String?,
    ) {
        val eventName = "create_quote_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("type", type)
            eventProperties.put("total_amount", totalAmount)
            eventProperties.put("main_country", mainCountry)
            eventProperties.put("delivery_country", deliveryCountry)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    /**
     * Unlike the other document cancel events, this one keeps the type property, so cancellations
     * can be split by it.
     */
    override fun trackCreateQuoteCancelled(type: String?) {
        val eventName = "create_quote_cancelled"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("type", type)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackEditQuoteStarted() {
        val eventName = "edit_quote_started"
        trackEvent(eventName)
    }

    override fun trackEditQuoteSuccess(
        mainCountry: String?,
        deliveryCountry: String?,
    ) {
        val eventName = "edit_quote_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("main_country", mainCountry)
            eventProperties.put("delivery_country", deliveryCountry)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackEditQuoteCancelled() {
        val eventName = "edit_quote_cancelled"
        trackEvent(eventName)
    }

    override fun trackEmailQuoteStarted() {
        val eventName = "email_quote_started"
        trackEvent(eventName)
    }

    override fun trackEmailQuoteSuccess() {
        val eventName = "email_quote_success"
        trackEvent(eventName)
    }

    override fun trackEmailQuoteCancelled() {
        val eventName = "email_quote_cancelled"
        trackEvent(eventName)
    }

    /**
     * Turning a quote into an invoice is tracked under its own event names rather than as
     * create_invoice_*. Its success event carries only total_amount.
     */
    override fun trackCreateInvoiceFromQuoteStarted() {
        val eventName = "create_invoice_from_quote_started"
        trackEvent(eventName)
    }

    override fun trackCreateInvoiceFromQuoteSuccess(totalAmount: String?) {
        val eventName = "create_invoice_from_quote_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("total_amount", totalAmount)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackCreateInvoiceFromQuoteCancelled() {
        val eventName = "create_invoice_from_quote_cancelled"
        trackEvent(eventName)
    }

    /**
     * view_all_invoices and menu_view_all_invoices are distinct event names, so the two are
     * counted apart even though neither carries properties. The same pairing is repeated for
     * quotes, transactions, contacts, accounts and purchases.
     */
    override fun trackViewAllInvoices() {
        val eventName = "view_all_invoices"
        trackEvent(eventName)
    }

    override fun trackMenuViewAllInvoices() {
        val eventName = "menu_view_all_invoices"
        trackEvent(eventName)
    }

    override fun trackOpenContactRecordInvoice() {
        val eventName = "open_contact_record_invoice"
        trackEvent(eventName)
    }

    override fun trackViewAllQuotes() {
        val eventName = "view_all_quotes"
        trackEvent(eventName)
    }

    override fun trackMenuViewAllQuotes() {
        val eventName = "menu_view_all_quotes"
        trackEvent(eventName)
    }

    override fun trackOpenContactRecordQuote() {
        val eventName = "open_contact_record_quote"
        trackEvent(eventName)
    }

    override fun trackViewAllTransactions() {
        val eventName = "view_all_transactions"
        trackEvent(eventName)
    }

    override fun trackMenuViewAllTransactions() {
        val eventName = "menu_view_all_transactions"
        trackEvent(eventName)
    }

    /**
     * Shares the event name is_filter_added with the sales, quotes and purchases variants, and
     * only the fixed section value tells them apart. The let guards leave out null arguments
     * instead of putting them. For example, with type "bank" and the other two null, the event
     * records section transactions, type bank and network_status.
     */
    override fun trackFilterAddedTransactions(
        type: String?,
        categories: String?,
        bankAccount: String?,
    ) {
        val eventName = "is_filter_added"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("section", "transactions")
            // The categories argument is stored under the singular key category.
            type?.let { eventProperties.put("type", it) }
            categories?.let { eventProperties.put("category", it) }
            bankAccount?.let { eventProperties.put("bank_account", it) }
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    /**
     * Records the searched text exactly as the caller passes it, with no trimming or length limit
     * applied here.
     */
    override fun trackSearch(wordSearched: String?) {
        val eventName = "search"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("word_searched", wordSearched)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    /**
     * Records whatever name the caller supplies. This tracker does not check or normalise the
     * name.
     */
    override fun trackSetFragment(fragmentName: String?) {
        val eventName = "set_fragment"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("fragment_name", fragmentName)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackTransactionContactRecordInvoice() {
        val eventName = "transaction_contact_record_invoice"
        trackEvent(eventName)
    }

    override fun trackTransactionContactRecordEstimate() {
        val eventName = "transaction_contact_record_estimate"
        trackEvent(eventName)
    }

    override fun trackTransactionContactRecordQuote() {
        val eventName = "transaction_contact_record_quote"
        trackEvent(eventName)
    }

    /**
     * Every argument except caller is a non-null String, so callers must supply the endpoint,
     * code, response body and request id. Each value is stored as text under its snake_case key.
     */
    override fun trackApiError(
        endPoint: String,
        errorCode: String,
        dataResponse: String,
        caller: String?,
        requestId: String,
    ) {
        val eventName = "api_error"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("endpoint", endPoint)
            eventProperties.put("error_code", errorCode)
            eventProperties.put("data_response", dataResponse)
            eventProperties.put("caller", caller)
            eventProperties.put("request_id", requestId)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    /**
     * Has the same shape as trackApiError without caller. Here it is endpoint that may be null,
     * while the other three must be supplied.
     */
    override fun trackRefreshTokenError(
        endpoint: String?,
        errorCode: String,
        dataResponse: String,
        requestId: String,
    ) {
        val eventName = "refresh_token_error"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("endpoint", endpoint)
            eventProperties.put("error_code", errorCode)
            eventProperties.put("data_response", dataResponse)
            eventProperties.put("request_id", requestId)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    /**
     * The first-open event records the country, while trackAppOpened below carries no arguments.
     */
    override fun trackAppFirstOpen(countryCode: String?) {
        val eventName = "app_first_open"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("country_code", countryCode)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackAppOpened() {
        val eventName = "app_opened"
        trackEvent(eventName)
    }

    override fun trackFixProblemEmailMobileTeam() {
        val eventName = "fix_problem_email_mobile_team"
        trackEvent(eventName)
    }

    /**
     * The welcome, wizard, profile and settings events that follow take no arguments. Each one
     * differs from the others only by its event name.
     */
    override fun trackWelcomeLogin() {
        val eventName = "welcome_login"
        trackEvent(eventName)
    }

    override fun trackWelcomeSage50User() {
        val eventName = "welcome_sage50_user"
        trackEvent(eventName)
    }

    override fun trackQuickStartWizardStarted() {
        val eventName = "quick_start_wizard_started"
        trackEvent(eventName)
    }

    override fun trackQuickStartWizardSuccess() {
        val eventName = "quick_start_wizard_success"
        trackEvent(eventName)
    }

    override fun trackProfileOpened() {
        val eventName = "profile_opened"
        trackEvent(eventName)
    }

    override fun trackEditProfileSuccess() {
        val eventName = "edit_profile_success"
        trackEvent(eventName)
    }

    override fun trackTermsAndConditionsOpened() {
        val eventName = "terms_and_conditions_opened"
        trackEvent(eventName)
    }

    override fun trackTaxesSettingsOpened() {
        val eventName = "taxes_settings_opened"
        trackEvent(eventName)
    }

    override fun trackShowTaxRates() {
        val eventName = "show_tax_rates"
        trackEvent(eventName)
    }

    override fun trackEditAccountStarted() {
        val eventName = "edit_account_started"
        trackEvent(eventName)
    }

    override fun trackEditAccountSuccess() {
        val eventName = "edit_account_success"
        trackEvent(eventName)
    }

    override fun trackEditAccountCancelled() {
        val eventName = "edit_account_cancelled"
        trackEvent(eventName)
    }

    override fun trackCreateAccountSuccess() {
        val eventName = "create_account_success"
        trackEvent(eventName)
    }

    override fun trackCreateAccountStarted() {
        val eventName = "create_account_started"
        trackEvent(eventName)
    }

    override fun trackCreateAccountCancelled() {
        val eventName = "create_account_cancelled"
        trackEvent(eventName)
    }

    override fun trackEditTaxSettingsSuccess() {
        val eventName = "edit_tax_settings_success"
        trackEvent(eventName)
    }

    override fun trackInvoiceSettingsOpened() {
        val eventName = "invoice_settings_opened"
        trackEvent(eventName)
    }

    override fun trackSubscriptionSettingsOpened() {
        val eventName = "subscription_settings_opened"
        trackEvent(eventName)
    }

    override fun trackViewAllContacts() {
        val eventName = "view_all_contacts"
        trackEvent(eventName)
    }

    override fun trackMenuViewAllContacts() {
        val eventName = "menu_view_all_contacts"
        trackEvent(eventName)
    }

    override fun trackViewAllAccounts() {
        val eventName = "view_all_accounts"
        trackEvent(eventName)
    }

    override fun trackMenuViewAllAccounts() {
        val eventName = "menu_view_all_accounts"
        trackEvent(eventName)
    }

    /**
     * numberOfContacts is an Int and goes in as a number, and typeOfContact goes in as text. For
     * example, 3 and "customer" record number_of_contacts_selected 3 and contact_type_selected
     * customer.
     */
    override fun trackImportContactsSelected(
        numberOfContacts: Int,
        typeOfContact: String?,
    ) {
        val eventName = "import_contacts_selected"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("number_of_contacts_selected", numberOfContacts)
            eventProperties.put("contact_type_selected", typeOfContact)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackCreatePurchaseInvoiceStarted() {
        val eventName = "create_purchase_invoice_started"
        trackEvent(eventName)
    }

    /**
     * Sends the same total, main and delivery country keys as the sales-side create-success
     * events, so purchases and sales can be charted on matching properties.
     */
    override fun trackCreatePurchaseInvoiceSuccess(
        totalAmount: String?,
        mainCountry: String?,
        deliveryCountry: String?,
    ) {
        val eventName = "create_purchase_invoice_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("total_amount", totalAmount)
            eventProperties.put("main_country", mainCountry)
            eventProperties.put("delivery_country", deliveryCountry)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackCreatePurchaseInvoiceCancelled() {
        val eventName = "create_purchase_invoice_cancelled"
        trackEvent(eventName)
    }

    override fun trackEditPurchaseInvoiceStarted() {
        val eventName = "edit_purchase_invoice_started"
        trackEvent(eventName)
    }

    override fun trackEditPurchaseInvoiceSuccess(
        mainCountry: String?,
        deliveryCountry: String?,
    ) {
        val eventName = "edit_purchase_invoice_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("main_country", mainCountry)
            eventProperties.put("delivery_country", deliveryCountry)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackEditPurchaseInvoiceCancelled() {
        val eventName = "edit_purchase_invoice_cancelled"
        trackEvent(eventName)
    }

    /**
     * The read_* events record only that a record was opened. They carry network_status and
     * nothing else.
     */
    override fun trackReadTaxRate() {
        val eventName = "read_tax_rate"
        trackEvent(eventName)
    }

    override fun trackReadTransfer() {
        val eventName = "read_transfer"
        trackEvent(eventName)
    }

    override fun trackReadSalesQuickEntryInvoice() {
        val eventName = "read_sales_quick_entry_invoice"
        trackEvent(eventName)
    }

    override fun trackReadSalesQuickEntryCreditNote() {
        val eventName = "read_sales_quick_entry_credit_note"
        trackEvent(eventName)
    }

    override fun trackReadPurchaseQuickEntryInvoice() {
        val eventName = "read_purchase_quick_entry_invoice"
        trackEvent(eventName)
    }

    override fun trackReadPurchaseQuickEntryCreditNote() {
        val eventName = "read_purchase_quick_entry_credit_note"
        trackEvent(eventName)
    }

    override fun trackReadMoneyIn() {
        val eventName = "read_money_in"
        trackEvent(eventName)
    }

    override fun trackReadMoneyOut() {
        val eventName = "read_money_out"
        trackEvent(eventName)
    }

    override fun trackReadAccount() {
        val eventName = "read_account"
        trackEvent(eventName)
    }

    override fun trackCreateTaxRateStarted() {
        val eventName = "create_tax_rate_started"
        trackEvent(eventName)
    }

    override fun trackCreateTaxRateSuccess() {
        val eventName = "create_tax_rate_success"
        trackEvent(eventName)
    }

    override fun trackCreateTaxRateCancelled() {
        val eventName = "create_tax_rate_cancelled"
        trackEvent(eventName)
    }

    override fun trackCreateTransferStarted() {
        val eventName = "create_transfer_started"
        trackEvent(eventName)
    }

    override fun trackEditTransferStarted() {
        val eventName = "edit_transfer_started"
        trackEvent(eventName)
    }

    override fun trackEditTransferSuccess() {
        val eventName = "edit_transfer_success"
        trackEvent(eventName)
    }

    override fun trackEditTransferCancelled() {
        val eventName = "edit_transfer_cancelled"
        trackEvent(eventName)
    }

    override fun trackCreateTransferCancelled() {
        val eventName = "create_transfer_cancelled"
        trackEvent(eventName)
    }

    /**
     * Download events are recorded per document type, such as estimate, invoice or quote, and not
     * as one event with a type property.
     */
    override fun trackDownloadEstimate() {
        val eventName = "download_estimate"
        trackEvent(eventName)
    }

    override fun trackDownloadInvoice() {
        val eventName = "download_invoice"
        trackEvent(eventName)
    }

    override fun trackDownloadQuote() {
        val eventName = "download_quote"
        trackEvent(eventName)
    }

    override fun trackVisitAccountingHelpCentre() {
        val eventName = "visit_accounting_help_centre"
        trackEvent(eventName)
    }

    override fun trackShareYourIdeas() {
        val eventName = "share_your_ideas"
        trackEvent(eventName)
    }

    override fun trackImproveExperienceOpened() {
        val eventName = "improve_experience_opened"
        trackEvent(eventName)
    }

    override fun trackHavingProblemsOpened() {
        val eventName = "having_problems_opened"
        trackEvent(eventName)
    }

    override fun trackIdeasAndFeedbackOpened() {
        val eventName = "ideas_and_feedback_opened"
        trackEvent(eventName)
    }

    /**
     * Mirrors trackLoginStarted key for key, so a sign-up start differs from a login start only in
     * the event name.
     */
    override fun trackSignUpStarted(
        countryCode: String?,
        sageIdBaseUrl: String?,
    ) {
        val eventName = "sign_up_started"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("country_code", countryCode)
            eventProperties.put("sage_id_server_url", sageIdBaseUrl)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackSignUpSuccess(
        userId: String?,
        countryCode: String?,
    ) {
        val eventName = "sign_up_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("country_code", countryCode)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    /**
     * providedFields is a single string built by the caller and stored as it is under
     * provided_fields.
     */
    override fun trackSignUpCancelled(
        countryCode: String?,
        providedFields: String?,
    ) {
        val eventName = "sign_up_cancelled"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("country_code", countryCode)
            eventProperties.put("provided_fields", providedFields)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackSignUpError(
        responseError: String?,
        countryCode: String?,
    ) {
        val eventName = "sign_up_error"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("response_error", responseError)
            eventProperties.put("country_code", countryCode)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackSignUpAuthenticated(countryCode: String?) {
        val eventName = "sign_up_authenticated"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("country_code", countryCode)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackSignUpAuthenticatedError(
        countryCode: String?,
        rawError: String?,
        errorMessage: String?,
    ) {
        val eventName = "sign_up_authenticated_error"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("country_code", countryCode)
            eventProperties.put("raw_error", rawError)
            eventProperties.put("error_message", errorMessage)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackSignUpTermsAndConditions() {
        val eventName = "sign_up_terms_and_conditions"
        trackEvent(eventName)
    }

    override fun trackSignUpPrivacyPolicyOpened() {
        val eventName = "sign_up_privacy_policy_opened"
        trackEvent(eventName)
    }

    /**
     * enabled is stored as a JSON boolean.
     */
    override fun trackSwitchBusinessEnabled(enabled: Boolean) {
        val eventName = "switch_business_enabled"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("enabled", enabled)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackSwitchBusinessEndpoint(endpoint: String?) {
        val eventName = "switch_business_enabled"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("endpoint", endpoint)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackSwitchBusinessStarted() {
        val eventName = "switch_business_started"
        trackEvent(eventName)
    }

    override fun trackSwitchBusinessSuccess() {
        val eventName = "switch_business_success"
        trackEvent(eventName)
    }

    override fun trackSwitchBusinessFailed() {
        val eventName = "switch_business_failed"
        trackEvent(eventName)
    }

    override fun trackSwitchBusinessCancelled() {
        val eventName = "switch_business_cancelled"
        trackEvent(eventName)
    }

    override fun trackCreateInvoiceFromEstimateStarted() {
        val eventName = "create_invoice_from_estimate_started"
        trackEvent(eventName)
    }

    /**
     * Sends only total_amount, like trackCreateInvoiceFromQuoteSuccess.
     */
    override fun trackCreateInvoiceFromEstimateSuccess(totalAmount: String?) {
        val eventName = "create_invoice_from_estimate_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("total_amount", totalAmount)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackCreateInvoiceFromEstimateCancelled() {
        val eventName = "create_invoice_from_estimate_cancelled"
        trackEvent(eventName)
    }

    override fun trackEditEstimateStarted() {
        val eventName = "edit_estimate_started"
        trackEvent(eventName)
    }

    override fun trackEditEstimateSuccess(
        mainCountry: String?,
        deliveryCountry: String?,
    ) {
        val eventName = "edit_estimate_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("main_country", mainCountry)
            eventProperties.put("delivery_country", deliveryCountry)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackEditEstimateCancelled() {
        val eventName = "edit_estimate_cancelled"
        trackEvent(eventName)
    }

    /**
     * The sync message is stored under the short key msg.
     */
    override fun trackFullRefreshFailed(msgSync: String?) {
        val eventName = "full_refresh_failed"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("msg", msgSync)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    /**
     * reload_all_data and full_refresh are separate event names, and neither carries properties
     * beyond network_status.
     */
    override fun trackReloadAllData() {
        val eventName = "reload_all_data"
        trackEvent(eventName)
    }

    override fun trackFullRefresh() {
        val eventName = "full_refresh"
        trackEvent(eventName)
    }

    override fun trackInvoiceFailedToSave() {
        val eventName = "invoice_failed_to_save"
        trackEvent(eventName)
    }

    override fun trackDeleteContactSuccess() {
        val eventName = "delete_contact_success"
        trackEvent(eventName)
    }

    override fun trackDeleteContactError() {
        val eventName = "delete_contact_error"
        trackEvent(eventName)
    }

    override fun trackDeletePurchaseCInvoiceStarted() {
        val eventName = "delete_purchase_c_invoice_started"
        trackEvent(eventName)
    }

    override fun trackDeletePurchaseCInvoiceSuccess() {
        val eventName = "delete_purchase_c_invoice_success"
        trackEvent(eventName)
    }

    override fun trackDeletePurchaseCInvoiceFailed() {
        val eventName = "delete_purchase_c_invoice_failed"
        trackEvent(eventName)
    }

    /**
     * Passes the literal straight to trackEvent. The result is the same as with the eventName
     * local used elsewhere in the class.
     */
    override fun trackReadInvoice() {
        trackEvent("read_invoice")
    }

    override fun trackCreateSalesCreditNoteStarted() {
        trackEvent("create_sales_credit_note_started")
    }

    override fun trackCreateSalesCreditNoteSuccess(
        totalAmount: String?,
        mainCountry: String?,
        deliveryCountry: String?,
    ) {
        val eventName = "create_sales_credit_note_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("total_amount", totalAmount)
            eventProperties.put("main_country", mainCountry)
            eventProperties.put("delivery_country", deliveryCountry)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackCreateSalesCreditNoteCancelled() {
        trackEvent("create_sales_credit_note_cancelled")
    }

    override fun trackEditSalesCreditNoteStarted() {
        trackEvent("edit_sales_credit_note_started")
    }

    override fun trackEditSalesCreditNoteSuccess(
        mainCountry: String?,
        deliveryCountry: String?,
    ) {
        val eventName = "edit_sales_credit_note_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("main_country", mainCountry)
            eventProperties.put("delivery_country", deliveryCountry)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackEditSalesCreditNoteCancelled() {
        trackEvent("edit_sales_credit_note_cancelled")
    }

    override fun trackCopyEstimate() {
        val eventName = "copy_estimate"
        trackEvent(eventName)
    }

    override fun trackCopyInvoice() {
        val eventName = "copy_invoice"
        trackEvent(eventName)
    }

    override fun trackCopyPurchaseInvoice() {
        val eventName = "copy_purchase_invoice"
        trackEvent(eventName)
    }

    override fun trackCopyQuote() {
        val eventName = "copy_quote"
        trackEvent(eventName)
    }

    override fun trackReadContact() {
        trackEvent("read_contact")
    }

    override fun trackDataSyncSync() {
        trackEvent("data_sync_sync")
    }

    override fun trackDataSyncRefresh() {
        trackEvent("data_sync_refresh")
    }

    override fun trackDataSyncOpened() {
        trackEvent("data_sync_opened")
    }

    /**
     * Flattens the counters into top-level properties next to scenario, msDuration and
     * country_code instead of nesting them. For a counter whose key is named INVOICES with value
     * 12, the event gains invoices: 12. put replaces any existing key, so with duplicate counter
     * keys only the last value survives, and a lowercased name equal to scenario or country_code
     * would overwrite that property.
     */
    override fun trackNonMandatoryDownloadSuccess(
        scenario: RefreshScenario,
        msDuration: Long,
        countryCode: String?,
        totalCountDownloadedItems: List<DbCounter>,
    ) {
        val eventName = "non_mandatory_download_success"
        val eventProperties = JSONObject()
        try {
            // Records scenario.name as text, so changing that name changes the value sent.
            eventProperties.put("scenario", scenario.name)
            eventProperties.put("msDuration", msDuration)
            eventProperties.put("country_code", countryCode)
            totalCountDownloadedItems.forEach {
                val key = it.key.name.lowercase()
                val value = it.value
                eventProperties.put(key, value)
            }
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    /**
     * Uses the same counter flattening as trackNonMandatoryDownloadSuccess, but without a duration
     * property.
     */
    override fun trackPaymentCounters(
        scenario: RefreshScenario,
        countryCode: String?,
        totalCountDownloadedItems: List<DbCounter>,
    ) {
        val eventName = "payment_counters"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("scenario", scenario.name)
            eventProperties.put("country_code", countryCode)
            totalCountDownloadedItems.forEach {
                val key = it.key.name.lowercase()
                val value = it.value
                eventProperties.put(key, value)
            }
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackPaymentSuccess() {
        trackEvent("payment_success")
    }

    override fun trackPaymentCancelled() {
        trackEvent("payment_cancelled")
    }

    override fun trackPaymentStarted() {
        trackEvent("payment_started")
    }

    /**
     * Sets section to sales, and null arguments are skipped as in the transactions variant. The
     * categories value is sent under status and bankAccount under corrective_type.
     */
    override fun trackFilterAddedSales(
        type: String?,
        categories: String?,
        bankAccount: String?,
    ) {
        val eventName = "is_filter_added"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("section", "sales")
            type?.let { eventProperties.put("type", it) }
            categories?.let { eventProperties.put("status", it) }
            bankAccount?.let { eventProperties.put("corrective_type", it) }
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    /**
     * Takes a single argument, which is sent under status. If it is null, the event carries only
     * section and network_status.
     */
    override fun trackFilterAddedQuotes(type: String?) {
        val eventName = "is_filter_added"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("section", "quotes")
            type?.let { eventProperties.put("status", it) }
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    /**
     * Sets section to purchases and otherwise uses the same key mapping as the sales variant.
     */
    override fun trackFilterAddedPurchases(
        type: String?,
        categories: String?,
        bankAccount: String?,
    ) {
        val eventName = "is_filter_added"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("section", "purchases")
            type?.let { eventProperties.put("type", it) }
            categories?.let { eventProperties.put("status", it) }
            bankAccount?.let { eventProperties.put("corrective_type", it) }
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    /**
     * Each setter below sends a single user property under the "$set" operation, so a later call
     * with the same key replaces the earlier value. These go through the client's identify call, not
     * through trackEvent, so they carry no "network_status".
     */
    override fun setTrialStatus(subscriptionStatus: String) {
        // Builds a fresh Identify on every call, so each setter sends exactly one key and never
        // repeats values from an earlier call.
        val properties = Identify()
        properties.set(
            "status",
            subscriptionStatus,
        )
        // Sends only this one key, so other user properties set earlier keep their values.
        amplitudeClient.identify(properties)
    }

    /**
     * The plan goes under subscription, a different key from the status set by setTrialStatus, so
     * the user can hold both at once.
     */
    override fun setPlanType(subscription: String) {
        val properties = Identify()
        properties.set(
            "subscription",
            subscription,
        )
        amplitudeClient.identify(properties)
    }

    override fun setSageOneUserId(userId: String) {
        val properties = Identify()
        properties.set(
            "sage_one_user_id",
            userId,
        )
        amplitudeClient.identify(properties)
    }

    override fun setSageOneBusinessId(businessId: String) {
        val properties = Identify()
        properties.set(
            "sage_one_business_id",
            businessId,
        )
        amplitudeClient.identify(properties)
    }

    override fun setServices(services: String) {
        val properties = Identify()
        properties.set(
            "sage_one_service",
            services,
        )
        amplitudeClient.identify(properties)
    }

    override fun setSageOneCountry(country: String) {
        val properties = Identify()
        properties.set(
            "sage_one_country",
            country,
        )
        amplitudeClient.identify(properties)
    }

    /**
     * isRooted is set as a boolean user property, not as text.
     */
    override fun setRootedDevice(isRooted: Boolean) {
        val properties = Identify()
        properties.set(
            "rooted_device",
            isRooted,
        )
        amplitudeClient.identify(properties)
    }

    /**
     * Both values may be null and are passed straight to put.
     */
    override fun trackItemChangedOfflineUploaded(
        itemType: String?,
        changeType: String?,
    ) {
        val eventName = "item_changed_offline_uploaded"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("item_type", itemType)
            eventProperties.put("change_type", changeType)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackEmailInvoiceStarted() {
        val eventName = "email_invoice_started"
        trackEvent(eventName)
    }

    override fun trackEmailInvoiceSuccess() {
        val eventName = "email_invoice_success"
        trackEvent(eventName)
    }

    override fun trackEmailEstimateSuccess() {
        val eventName = "email_estimate_success"
        trackEvent(eventName)
    }

    override fun trackEmailEstimateStarted() {
        val eventName = "email_estimate_started"
        trackEvent(eventName)
    }

    override fun trackEmailEstimateCancelled() {
        val eventName = "email_estimate_cancelled"
        trackEvent(eventName)
    }

    override fun trackCreateStockSuccess() {
        val eventName = "create_stock_success"
        trackEvent(eventName)
    }

    override fun trackEmailSalesCreditNoteSuccess() {
        val eventName = "email_sales_credit_note_success"
        trackEvent(eventName)
    }

    override fun trackEmailSalesCreditNoteStarted() {
        val eventName = "email_sales_credit_note_started"
        trackEvent(eventName)
    }

    override fun trackEmailSalesCreditNoteCancelled() {
        val eventName = "email_sales_credit_note_cancelled"
        trackEvent(eventName)
    }

    override fun trackEmailCorrectiveStarted() {
        val eventName = "email_corrective_started"
        trackEvent(eventName)
    }

    /**
     * Turns the boolean into the word sent or unsent under the key answer; for example, false
     * records answer: unsent. The invoice, sales credit note, quote and estimate alert methods use
     * the same mapping.
     */
    override fun trackCorrectiveSentAlert(sent: Boolean) {
        val eventName = "corrective_sent_alert"
        val eventProperties = JSONObject()
        try {
            val response = if (sent) "sent" else "unsent"
            eventProperties.put("answer", response)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackInvoiceSentAlert(sent: Boolean) {
        val eventName = "invoice_sent_alert"
        val eventProperties = JSONObject()
        try {
            val response = if (sent) "sent" else "unsent"
            eventProperties.put("answer", response)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackSalesCreditNoteSentAlert(sent: Boolean) {
        val eventName = "sales_credit_note_sent_alert"
        val eventProperties = JSONObject()
        try {
            val response = if (sent) "sent" else "unsent"
            eventProperties.put("answer", response)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackEditPaymentSuccess() {
        trackEvent("edit_payment_success")
    }

    override fun trackEditPaymentCancelled() {
        trackEvent("edit_payment_cancelled")
    }

    override fun trackEditPaymentStarted() {
        trackEvent("edit_payment_started")
    }

    override fun trackEmailInvoiceCancelled() {
        val eventName = "email_invoice_cancelled"
        trackEvent(eventName)
    }

    override fun trackEmailCorrectiveCancelled() {
        val eventName = "email_corrective_cancelled"
        trackEvent(eventName)
    }

    override fun trackEmailCorrectiveSuccess() {
        val eventName = "email_corrective_success"
        trackEvent(eventName)
    }

    /**
     * fromScratch true records create_from: scratch, and false records create_from: original.
     * trackCreatePurchaseCInvoiceStarted uses the same mapping.
     */
    override fun trackCreateCInvoiceStarted(fromScratch: Boolean) {
        val eventName = "create_c_invoice_started"
        val eventProperties = JSONObject()
        try {
            val createFrom = if (fromScratch) "scratch" else "original"
            eventProperties.put("create_from", createFrom)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackCreateCInvoiceSuccess(
        totalAmount: String?,
        mainCountry: String?,
        deliveryCountry: String?,
    ) {
        val eventName = "create_c_invoice_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("total_amount", totalAmount)
            eventProperties.put("main_country", mainCountry)
            eventProperties.put("delivery_country", deliveryCountry)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackCreateCInvoiceCancelled() {
        val eventName = "create_c_invoice_cancelled"
        trackEvent(eventName)
    }

    override fun trackReadCInvoice() {
        val eventName = "read_c_invoice"
        trackEvent(eventName)
    }

    override fun trackDownloadCInvoice() {
        val eventName = "download_c_invoice"
        trackEvent(eventName)
    }

    override fun trackEditCInvoiceStarted() {
        val eventName = "edit_c_invoice_started"
        trackEvent(eventName)
    }

    override fun trackEditCInvoiceSuccess(
        mainCountry: String?,
        deliveryCountry: String?,
    ) {
        val eventName = "edit_c_invovice_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("main_country", mainCountry)
            eventProperties.put("delivery_country", deliveryCountry)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackEditCInvoiceCancelled() {
        val eventName = "edit_c_invoice_cancelled"
        trackEvent(eventName)
    }

    /**
     * Sends the same two country keys as the other edit-success events.
     */
    override fun trackEditPurchaseCInvoiceSuccess(
        mainCountry: String?,
        deliveryCountry: String?,
    ) {
        val eventName = "edit_purchase_c_invoice_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("main_country", mainCountry)
            eventProperties.put("delivery_country", deliveryCountry)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackCreatePurchaseCInvoiceStarted(fromScratch: Boolean) {
        val eventName = "create_purchase_c_invoice_started"
        val eventProperties = JSONObject()
        try {
            val createFrom = if (fromScratch) "scratch" else "original"
            eventProperties.put("create_from", createFrom)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackCreatePurchaseCInvoiceSuccess(
        totalAmount: String?,
        mainCountry: String?,
        deliveryCountry: String?,
    ) {
        val eventName = "create_purchase_c_invoice_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("total_amount", totalAmount)
            eventProperties.put("main_country", mainCountry)
            eventProperties.put("delivery_country", deliveryCountry)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackCreatePurchaseCInvoiceCancelled() {
        val eventName = "create_purchase_c_invoice_cancelled"
        trackEvent(eventName)
    }

    override fun trackReadPurchaseCInvoice() {
        val eventName = "read_purchase_c_invoice"
        trackEvent(eventName)
    }

    override fun trackReadPurchaseInvoice() {
        val eventName = "read_purchase_invoice"
        trackEvent(eventName)
    }

    override fun trackEditPurchaseCInvoiceStarted() {
        val eventName = "edit_purchase_c_invoice_started"
        trackEvent(eventName)
    }

    override fun trackEditPurchaseCInvoiceCancelled() {
        val eventName = "edit_purchase_c_invoice_cancelled"
        trackEvent(eventName)
    }

    /**
     * The delete flow for this document type is again split into started, success and failed
     * events, none of them carrying properties.
     */
    override fun trackDeletePcnStarted() {
        val eventName = "delete_pcn_started"
        trackEvent(eventName)
    }

    override fun trackDeletePcnSuccess() {
        val eventName = "delete_pcn_success"
        trackEvent(eventName)
    }

    override fun trackDeletePcnFailed() {
        val eventName = "delete_pcn_failed"
        trackEvent(eventName)
    }

    /**
     * The service, refund and payment events that follow take no arguments. Each differs only by
     * its event name.
     */
    override fun trackCreateServiceStarted() {
        val eventName = "create_service_started"
        trackEvent(eventName)
    }

    override fun trackCreateServiceSuccess() {
        val eventName = "create_service_success"
        trackEvent(eventName)
    }

    override fun trackCreateServiceCancelled() {
        val eventName = "create_service_cancelled"
        trackEvent(eventName)
    }

    override fun trackViewProductsAndServices() {
        val eventName = "view_products_and_services"
        trackEvent(eventName)
    }

    override fun trackReadService() {
        val eventName = "read_service"
        trackEvent(eventName)
    }

    override fun trackEditServiceStarted() {
        val eventName = "edit_service_started"
        trackEvent(eventName)
    }

    override fun trackEditServiceSuccess() {
        val eventName = "edit_service_success"
        trackEvent(eventName)
    }

    override fun trackEditServiceCancelled() {
        val eventName = "edit_service_cancelled"
        trackEvent(eventName)
    }

    override fun trackEditRefundStarted() {
        val eventName = "edit_refund_started"
        trackEvent(eventName)
    }

    override fun trackEditRefundSuccess() {
        val eventName = "edit_refund_success"
        trackEvent(eventName)
    }

    override fun trackEditRefundCancelled() {
        val eventName = "edit_refund_cancelled"
        trackEvent(eventName)
    }

    override fun trackReadRefund() {
        val eventName = "read_refund"
        trackEvent(eventName)
    }

    /**
     * Records the chosen country under selected_country, which is separate from the country_code
     * key used by the login and sign-up events.
     */
    override fun trackSelectCountry(selectedCountry: String?) {
        val eventName = "select_country"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("selected_country", selectedCountry)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackReadPayment() {
        val eventName = "read_payment"
        trackEvent(eventName)
    }

    override fun trackEditPurchasePaymentStarted() {
        val eventName = "edit_purchase_payment_started"
        trackEvent(eventName)
    }

    override fun trackEditPurchasePaymentSuccess() {
        val eventName = "edit_purchase_payment_success"
        trackEvent(eventName)
    }

    override fun trackEditPurchasePaymentCancelled() {
        val eventName = "edit_purchase_payment_cancelled"
        trackEvent(eventName)
    }

    override fun trackPurchasePaymentStarted() {
        val eventName = "purchase_payment_started"
        trackEvent(eventName)
    }

    override fun trackPurchasePaymentSuccess() {
        val eventName = "purchase_payment_success"
        trackEvent(eventName)
    }

    override fun trackPurchasePaymentCancelled() {
        val eventName = "purchase_payment_cancelled"
        trackEvent(eventName)
    }

    override fun trackReadPurchasePayment() {
        val eventName = "read_purchase_payment"
        trackEvent(eventName)
    }

    /**
     * The conversion of a draft is tracked as started, success and failed. The draft invoice
     * conversion further down uses the same three-event shape.
     */
    override fun trackConvertDraftScreditStarted() {
        val eventName = "convert_draft_scredit_started"
        trackEvent(eventName)
    }

    override fun trackConvertDraftScreditSuccess() {
        val eventName = "convert_draft_scredit_success"
        trackEvent(eventName)
    }

    override fun trackConvertDraftScreditFailed() {
        val eventName = "convert_draft_scredit_failed"
        trackEvent(eventName)
    }

    override fun trackDeleteDraftScreditStarted() {
        val eventName = "delete_draft_scredit_started"
        trackEvent(eventName)
    }

    override fun trackDeleteDraftScreditSuccess() {
        val eventName = "delete_draft_scredit_success"
        trackEvent(eventName)
    }

    override fun trackDeleteDraftScreditFailed() {
        val eventName = "delete_draft_scredit_failed"
        trackEvent(eventName)
    }

    /**
     * Sends the same total and country properties as the non-draft create-success events.
     */
    override fun trackCreateDraftScreditSuccess(
        totalAmount: String?,
        mainCountry: String?,
        deliveryCountry: String?,
    ) {
        val eventName = "create_draft_scredit_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("total_amount", totalAmount)
            eventProperties.put("main_country", mainCountry)
            eventProperties.put("delivery_country", deliveryCountry)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackConvertDraftInvoiceStarted() {
        val eventName = "convert_draft_invoice_started"
        trackEvent(eventName)
    }

    override fun trackConvertDraftInvoiceSuccess() {
        val eventName = "convert_draft_invoice_success"
        trackEvent(eventName)
    }

    override fun trackConvertDraftInvoiceFailed() {
        val eventName = "convert_draft_invoice_failed"
        trackEvent(eventName)
    }

    override fun trackCreateDraftInvoiceSuccess(
        totalAmount: String?,
        mainCountry: String?,
        deliveryCountry: String?,
    ) {
        val eventName = "create_draft_invoice_success"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("total_amount", totalAmount)
            eventProperties.put("main_country", mainCountry)
            eventProperties.put("delivery_country", deliveryCountry)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackCreateContactStarted() {
        val eventName = "create_contact_started"
        trackEvent(eventName)
    }

    override fun trackCreateContactSuccess() {
        val eventName = "create_contact_success"
        trackEvent(eventName)
    }

    override fun trackCreateContactCancelled() {
        val eventName = "create_contact_cancelled"
        trackEvent(eventName)
    }

    override fun trackEditContactStarted() {
        val eventName = "edit_contact_started"
        trackEvent(eventName)
    }

    override fun trackEditContactSuccess() {
        val eventName = "edit_contact_success"
        trackEvent(eventName)
    }

    override fun trackEditContactCancelled() {
        val eventName = "edit_contact_cancelled"
        trackEvent(eventName)
    }

    /**
     * sign_up_attempt carries no properties, unlike sign_up_started, which records the country and
     * the server URL.
     */
    override fun trackSignUpAttempt() {
        val eventName = "sign_up_attempt"
        trackEvent(eventName)
    }

    override fun trackCreateStockCancelled() {
        val eventName = "create_stock_cancelled"
        trackEvent(eventName)
    }

    override fun trackEditStockStarted() {
        val eventName = "edit_stock_started"
        trackEvent(eventName)
    }

    override fun trackEditStockSuccess() {
        val eventName = "edit_stock_success"
        trackEvent(eventName)
    }

    override fun trackEditStockCancelled() {
        val eventName = "edit_stock_cancelled"
        trackEvent(eventName)
    }

    override fun trackReadStock() {
        val eventName = "read_stock"
        trackEvent(eventName)
    }

    override fun trackCreateNonStockStarted() {
        val eventName = "create_non_stock_started"
        trackEvent(eventName)
    }

    override fun trackCreateNonStockSuccess() {
        val eventName = "create_non_stock_success"
        trackEvent(eventName)
    }

    override fun trackCreateNonStockCancelled() {
        val eventName = "create_non_stock_cancelled"
        trackEvent(eventName)
    }

    override fun trackEditNonStockStarted() {
        val eventName = "edit_non_stock_started"
        trackEvent(eventName)
    }

    override fun trackEditNonStockSuccess() {
        val eventName = "edit_non_stock_success"
        trackEvent(eventName)
    }

    override fun trackEditNonStockCancelled() {
        val eventName = "edit_non_stock_cancelled"
        trackEvent(eventName)
    }

    override fun trackReadNonStock() {
        val eventName = "read_non_stock"
        trackEvent(eventName)
    }

    override fun trackReadQuote() {
        val eventName = "read_quote"
        trackEvent(eventName)
    }

    override fun trackReadEstimate() {
        val eventName = "read_estimate"
        trackEvent(eventName)
    }

    override fun trackReadSalesCreditNote() {
        val eventName = "read_sales_credit_note"
        trackEvent(eventName)
    }

    override fun trackReadPurchaseCreditNote() {
        val eventName = "read_purchase_credit_note"
        trackEvent(eventName)
    }

    override fun trackReadPurchaseRefund() {
        val eventName = "read_purchase_refund"
        trackEvent(eventName)
    }

    override fun trackEditPurchaseRefundStarted() {
        val eventName = "edit_purchase_refund_started"
        trackEvent(eventName)
    }

    override fun trackEditPurchaseRefundSuccess() {
        val eventName = "edit_purchase_refund_success"
        trackEvent(eventName)
    }

    override fun trackEditPurchaseRefundCancelled() {
        val eventName = "edit_purchase_refund_cancelled"
        trackEvent(eventName)
    }

    /**
     * Uses the same sent or unsent mapping as trackCorrectiveSentAlert, under its own event name.
     */
    override fun trackQuoteSentAlert(sent: Boolean) {
        val eventName = "quote_sent_alert"
        val eventProperties = JSONObject()
        try {
            val response = if (sent) "sent" else "unsent"
            eventProperties.put("answer", response)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackEstimateSentAlert(sent: Boolean) {
        val eventName = "estimate_sent_alert"
        val eventProperties = JSONObject()
        try {
            val response = if (sent) "sent" else "unsent"
            eventProperties.put("answer", response)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackLoginInvalidAccess(reason: String?) {
        val eventName = "login_invalid_access"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("reason", reason)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    /**
     * Cancel and open events for contact records are split by document type in the event name, for
     * invoice, estimate, quote and corrective.
     */
    override fun trackCancelContactRecordInvoice() {
        val eventName = "cancel_contact_record_invoice"
        trackEvent(eventName)
    }

    override fun trackCancelContactRecordEstimate() {
        val eventName = "cancel_contact_record_estimate"
        trackEvent(eventName)
    }

    override fun trackCancelContactRecordQuote() {
        val eventName = "cancel_contact_record_quote"
        trackEvent(eventName)
    }

    override fun trackCancelContactRecordCorrective() {
        val eventName = "cancel_contact_record_corrective"
        trackEvent(eventName)
    }

    override fun trackOpenContactRecordEstimate() {
        val eventName = "open_contact_record_estimate"
        trackEvent(eventName)
    }

    override fun trackOpenContactRecordCorrective() {
        val eventName = "open_contact_record_corrective"
        trackEvent(eventName)
    }

    override fun trackTransactionContactRecordCorrective() {
        val eventName = "transaction_contact_record_corrective"
        trackEvent(eventName)
    }

    /**
     * Records both countries side by side; for example, a move from GB to IE records from_country
     * GB and to_country IE.
     */
    override fun trackLoginCountryToBusinessCountry(
        fromCountry: String?,
        toCountry: String?,
    ) {
        val eventName = "login_country_to_business_country"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("from_country", fromCountry)
            eventProperties.put("to_country", toCountry)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackMenuViewAllPurchases() {
        val eventName = "menu_view_all_purchases"
        trackEvent(eventName)
    }

    override fun trackViewAllPurchases() {
        val eventName = "view_all_purchases"
        trackEvent(eventName)
    }

    /**
     * order is stored as a single string, in whatever format the caller produces.
     */
    override fun trackDashboardEdit(order: String?) {
        val eventName = "dashboard_edit"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("order", order)
        } catch (_: JSONException) {
        }
        trackEvent(eventName, eventProperties)
    }

    override fun trackDownloadSalesCreditNote() {
        val eventName = "download_sales_credit_note"
        trackEvent(eventName)
    }

    override fun trackBusinessDetailsOpened() {
        val eventName = "business_details_opened"
        trackEvent(eventName)
    }

    // Helper method for tracking events without additional properties
    fun trackEvent(event: String) {
        val eventProperties = JSONObject()
        // Connectivity is read at the moment of logging, so the recorded value is fixed then,
        // whatever happens to the connection afterwards.
        val status = if (NetworkUtils.isNetworkConnected(application)) "online" else "offline"
        try {
            eventProperties.put("network_status", status)
        } catch (_: JSONException) {
        }
        // Public, and not one of the interface overrides, so other code can log an ad hoc event
        // name through this tracker and get only network_status attached.
        amplitudeClient.logEvent(
            event,
            eventProperties,
        )
    }

    /**
     * msg must be supplied, while response and buttonLabel may be null. All three are put directly
     * under their keys.
     */
    override fun trackDialogEvent(
        msg: String,
        response: String?,
        buttonLabel: String?,
    ) {
        val eventName = "dialog"
        val eventProperties = JSONObject()
        try {
            eventProperties.put("message", msg)
            eventProperties.put("response", response)
            eventProperties.put("button_label", buttonLabel)
        } catch (_: JSONException) {
        }

        trackEvent(eventName, eventProperties)
    }

    // Helper method for tracking events with additional properties and network status
    fun trackEvent(
        event: String,
        properties: JSONObject,
    ) {
        // Works out the status the same way as the one-argument helper, at call time.
        val status = if (NetworkUtils.isNetworkConnected(application)) "online" else "offline"

        try {
            // Adds network_status to the caller's object in place and replaces any network_status
            // already in it. Every caller in the class passes a freshly built object, so the
            // change stays inside that one event.
            properties.put("network_status", status)
        } catch (_: JSONException) {
        }
        // Logs under the given name with the final property set. Any property added to the object
        // after this call is not part of the logged event.
        amplitudeClient.logEvent(event, properties)
    }

    // Helper method to create Amplitude client
    private fun createAmplitudeClient(app: Application): AmplitudeClient {
        // The Android ID comes from secure settings and is typed nullable, because getString can
        // return null.
        val deviceId: String? = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        // isDebugAPK is the negation of SigningUtils.anySigningKeyMatchesHash, called with the MD5
        // algorithm and the given fingerprint. Any build for which that check returns false is
        // therefore treated as debug and gets the debug key.
        val isDebugAPK =
            !SigningUtils.anySigningKeyMatchesHash(app, "MD5", "3A:B9:F8:4F:DA:E8:FE:06:07:81:E8:72:A7:73:0A:E5")

        // Logs the decision at info level under the tag isDebugAPK, so logcat shows which key was
        // chosen.
        Log.i("isDebugAPK", isDebugAPK.toString())

        // Picks one of the two key strings from isDebugAPK. Events then go to whichever Amplitude
        // project that key belongs to.
        val amplitudeApk =
            if (isDebugAPK) {
                // used when the APK is not signed with the release key
                "YOUR_AMPLITUDE_DEBUG_API_KEY"
            } else {
                "YOUR_AMPLITUDE_API_KEY"
            }

        // Hands the chosen key and the Android ID to the shared initialization step.
        return initializeAmplitudeClient(app, amplitudeApk, deviceId)
    }

    // Initialize Amplitude client
    private fun initializeAmplitudeClient(
        app: Application,
        amplitudeApk: String,
        deviceId: String?,
    ): AmplitudeClient {
        // getInstance with no name returns the SDK's default shared instance, so every
        // AmplitudeTracker in the process works against the same client.
        val amplitudeClient = Amplitude.getInstance()
        // Binds the client to the application context, the chosen API key and the Android ID read
        // in createAmplitudeClient.
        amplitudeClient.initialize(app, amplitudeApk, deviceId)
        // Registers the SDK's activity lifecycle tracking on the Application, which the SDK uses
        // to follow the app moving into and out of the foreground for its sessions.
        amplitudeClient.enableForegroundTracking(app)
        return amplitudeClient
    }
}

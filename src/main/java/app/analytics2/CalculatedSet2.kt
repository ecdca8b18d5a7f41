/*
 * Turns calls on the CardView2 interface into Firebase Analytics records: seven setters store user
 * properties, and every other override logs exactly one named event. An event is built by filling
 * an Android Bundle with the caller's arguments under fixed keys and handing it to
 * FirebaseAnalytics.logEvent; events without arguments go through logEventWithStatus instead. Most
 * bundles also pass through addNetworkStatus, which asks NetworkUtils about connectivity at that
 * moment and writes "online" or "offline" under network_status. The only state the methods share
 * is the FirebaseAnalytics instance and the Context used for the connectivity check, and no method
 * depends on another being called first.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import app.network.NetworkUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvonor.accounting.synchronization.entities.DbCounter
import com.zenvonor.accounting.synchronization.entities.RefreshScenario
import java.util.Locale

/**
 * Implements the CardView2 contract on top of Firebase, so any caller holding a CardView2 reaches
 * these methods without touching the analytics library. The constructor Context is kept for the
 * whole object's life because addNetworkStatus reads connectivity through it on every event, not
 * once at construction.
 */
class CalculatedSet2(private val context: Context) : CardView2 {

    /**
     * Obtained once from FirebaseAnalytics.getInstance, which returns the shared process-wide
     * instance, so holding it in a field adds no extra analytics state. Every method below logs or
     * sets through this one reference, and it is also the value passed as the first argument of
     * logEventWithStatus at every call site.
     */
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * User properties differ from event parameters: Firebase keeps the latest value per property
     * name and attaches it to events logged afterwards, so calling a setter again overwrites the
     * earlier value instead of adding a second one.
     */
    override fun setSageOneUserId(userId: String) {
        // Sets a user property
        analytics.setUserProperty("sage_one_user_id", userId)
    }

    /**
     * Stores the country string exactly as given; no formatting or case change happens here, so
     * callers decide what form of country value ends up on the user.
     */
    override fun setSageOneCountry(country: String) {
        // Sets a user property
        analytics.setUserProperty("sage_one_country", country)
    }

    /**
     * Same pattern as the other user-property setters: the identifier is forwarded unchanged and
     * replaces whatever value was set for this property before.
     */
    override fun setSageOneBusinessId(businessId: String) {
        // Sets a user property
        analytics.setUserProperty("sage_one_business_id", businessId)
    }

    /**
     * The string is passed through unchanged, so if several services need recording the caller
     * must already have joined them into one value before calling.
     */
    override fun setServices(services: String) {
        // Sets a user property
        analytics.setUserProperty("sage_one_service", services)
    }

    /**
     * Forwarded as is; this setter and the next keep two separate user properties, so updating one
     * does not clear the other.
     */
    override fun setSubscription(subscription: String) {
        // Sets a user property
        analytics.setUserProperty("subscription", subscription)
    }

    /**
     * The property key here is a bare generic name, so a new property with a similar meaning
     * should pick a distinct key or it will overwrite this one.
     */
    override fun setSubscriptionStatus(subscriptionStatus: String) {
        // Sets a user property
        analytics.setUserProperty("status", subscriptionStatus)
    }

    /**
     * Unlike most methods in this class, the bundle is first built into a local val and logged
     * afterwards; the effect is the same as logging inside apply. A null fragment name is still
     * written, so the key exists with a null value.
     */
    override fun setFragment(fragmentName: String?) {
        val bundle = Bundle().apply {
            putString("fragment_name", fragmentName)
            addNetworkStatus(this)
        }
        analytics.logEvent("set_fragment", bundle)
    }

    /**
     * Records the start of sign-up along with the country and the server URL chosen for it; either
     * argument may be null and is stored as null rather than skipped.
     */
    override fun signUpStarted(countryCode: String?, sageIdServerUrl: String?) {
        val bundle = Bundle().apply {
            putString("country_code", countryCode)
            putString("sage_id_server_url", sageIdServerUrl)
            addNetworkStatus(this)
        }
        analytics.logEvent("sign_up_started", bundle)
    }

    /**
     * The error text is stored under response_error; loginError below uses the same two keys, so
     * reports can compare sign-up and login failures field by field.
     */
    override fun signUpError(error: String?, countryCode: String?) {
        val bundle = Bundle().apply {
            putString("response_error", error)
            putString("country_code", countryCode)
            addNetworkStatus(this)
        }
        analytics.logEvent("sign_up_error", bundle)
    }

    /**
     * Mirrors signUpStarted key for key, differing only in the event name, so the two start events
     * can be analysed with identical queries.
     */
    override fun loginStarted(countryCode: String?, sageIdServerUrl: String?) {
        val bundle = Bundle().apply {
            putString("country_code", countryCode)
            putString("sage_id_server_url", sageIdServerUrl)
            addNetworkStatus(this)
        }
        analytics.logEvent("login_started", bundle)
    }

    /**
     * Takes no arguments, so it goes through logEventWithStatus and the resulting event carries
     * only the network_status parameter.
     */
    override fun signUpAttempt() {
        logEventWithStatus(analytics, "sign_up_attempt")
    }

    /**
     * Same keys as signUpError; only the event name tells the two failure paths apart.
     */
    override fun loginError(error: String?, countryCode: String?) {
        val bundle = Bundle().apply {
            putString("response_error", error)
            putString("country_code", countryCode)
            addNetworkStatus(this)
        }
        analytics.logEvent("login_error", bundle)
    }

    /**
     * Like the other argument-free events, the bundle sent holds nothing but network_status.
     */
    override fun signUpTermsAndConditions() {
        logEventWithStatus(analytics, "sign_up_terms_and_conditions")
    }

    override fun signUpPrivacyPolicyOpened() {
        logEventWithStatus(analytics, "sign_up_privacy_policy_opened")
    }

    /**
     * The three data-sync events below are separate names with no parameters beyond
     * network_status, so telling opening, syncing and refreshing apart relies on the event name
     * alone.
     */
    override fun dataSyncOpened() {
        logEventWithStatus(analytics, "data_sync_opened")
    }

    override fun dataSyncSync() {
        logEventWithStatus(analytics, "data_sync_sync")
    }

    override fun dataSyncRefresh() {
        logEventWithStatus(analytics, "data_sync_refresh")
    }

    /**
     * User property values are strings, so the flag is converted with toString and stored as
     * "true" or "false".
     */
    override fun setRootedDevice(isIt: Boolean) {
        // Sets a user property
        analytics.setUserProperty("rooted_device", isIt.toString())
    }

    /**
     * Here logEvent is called inside apply, where this is the Bundle being built; it must stay the
     * last statement in the block, or parameters added after it would not be part of the logged
     * event.
     */
    override fun signUpSuccess(userGuid: String?, countryCode: String?) {
        Bundle().apply {
            putString("user_id", userGuid)
            putString("country_code", countryCode)
            addNetworkStatus(this)
            analytics.logEvent("sign_up_success", this)
        }
    }

    /**
     * The Boolean and Long are stored with their typed putters rather than as strings, so
     * first_login and msDuration reach Firebase as a boolean and a number. The duration is passed
     * through unchanged, so its unit is whatever the caller measured.
     */
    override fun loginSuccess(isAfterSignUp: Boolean, totalDuration: Long, countryCode: String?) {
        Bundle().apply {
            putBoolean("first_login", isAfterSignUp)
            putLong("msDuration", totalDuration)
            putString("country_code", countryCode)
            addNetworkStatus(this)
            analytics.logEvent("login_success", this)
        }
    }

    /**
     * Shares the msDuration and country_code keys with loginSuccess, letting the two durations be
     * compared on the same parameter names.
     */
    override fun loginAuthenticated(totalDuration: Long, countryCode: String?) {
        Bundle().apply {
            putLong("msDuration", totalDuration)
            putString("country_code", countryCode)
            addNetworkStatus(this)
            analytics.logEvent("login_authenticated", this)
        }
    }

    /**
     * Carries only the country and network status; no duration is recorded for the sign-up path.
     */
    override fun signUpAuthenticated(countryCode: String?) {
        Bundle().apply {
            putString("country_code", countryCode)
            addNetworkStatus(this)
            analytics.logEvent("sign_up_authenticated", this)
        }
    }

    /**
     * Only the endpoint may be null; the error code, response body and request id are non-null by
     * signature, so a call site missing one of them must supply some value before it can compile.
     */
    override fun refreshTokenError(endpoint: String?, errorCode: String, dataResponse: String, requestId: String) {
        Bundle().apply {
            putString("endpoint", endpoint)
            putString("error_code", errorCode)
            putString("data_response", dataResponse)
            putString("request_id", requestId)
            addNetworkStatus(this)
            analytics.logEvent("refresh_token_error", this)
        }
    }

    /**
     * The Boolean is mapped to a word: true becomes "sent", false becomes "unsent", stored under
     * answer. The four methods that follow repeat this mapping with only the event name changed.
     */
    override fun salesCreditNoteSentAlert(boolean: Boolean) {
        Bundle().apply {
            putString("answer", if (boolean) "sent" else "unsent")
            addNetworkStatus(this)
            analytics.logEvent("sales_credit_note_sent_alert", this)
        }
    }

    /**
     * Identical shape to salesCreditNoteSentAlert; for example invoiceSentAlert(false) logs
     * invoice_sent_alert with answer "unsent" plus network_status.
     */
    override fun invoiceSentAlert(boolean: Boolean) {
        Bundle().apply {
            putString("answer", if (boolean) "sent" else "unsent")
            addNetworkStatus(this)
            analytics.logEvent("invoice_sent_alert", this)
        }
    }

    override fun estimateSentAlert(boolean: Boolean) {
        Bundle().apply {
            putString("answer", if (boolean) "sent" else "unsent")
            addNetworkStatus(this)
            analytics.logEvent("estimate_sent_alert", this)
        }
    }

    override fun quoteSentAlert(boolean: Boolean) {
        Bundle().apply {
            putString("answer", if (boolean) "sent" else "unsent")
            addNetworkStatus(this)
            analytics.logEvent("quote_sent_alert", this)
        }
    }

    override fun correctiveSentAlert(boolean: Boolean) {
        Bundle().apply {
            putString("answer", if (boolean) "sent" else "unsent")
            addNetworkStatus(this)
            analytics.logEvent("corrective_sent_alert", this)
        }
    }

    /**
     * The email events come in started, success and cancelled triples per document type; none of
     * them takes arguments, so each bundle holds only network_status.
     */
    override fun emailInvoiceStarted() {
        logEventWithStatus(analytics, "email_invoice_started")
    }

    override fun emailInvoiceSuccess() {
        logEventWithStatus(analytics, "email_invoice_success")
    }

    override fun emailInvoiceCancelled() {
        logEventWithStatus(analytics, "email_invoice_cancelled")
    }

    override fun emailQuoteStarted() {
        logEventWithStatus(analytics, "email_quote_started")
    }

    override fun emailQuoteSuccess() {
        logEventWithStatus(analytics, "email_quote_success")
    }

    override fun emailQuoteCancelled() {
        logEventWithStatus(analytics, "email_quote_cancelled")
    }

    /**
     * Same triple pattern as the invoice and quote email events above.
     */
    override fun emailCorrectiveStarted() {
        logEventWithStatus(analytics, "email_corrective_started")
    }

    override fun emailCorrectiveSuccess() {
        logEventWithStatus(analytics, "email_corrective_success")
    }

    override fun emailCorrectiveCancelled() {
        logEventWithStatus(analytics, "email_corrective_cancelled")
    }

    override fun emailEstimateStarted() {
        logEventWithStatus(analytics, "email_estimate_started")
    }

    override fun emailEstimateSuccess() {
        logEventWithStatus(analytics, "email_estimate_success")
    }

    override fun emailEstimateCancelled() {
        logEventWithStatus(analytics, "email_estimate_cancelled")
    }

    /**
     * Last email triple; adding a new document type means adding three methods with the same
     * shape.
     */
    override fun emailSalesCreditNoteStarted() {
        logEventWithStatus(analytics, "email_sales_credit_note_started")
    }

    override fun emailSalesCreditNoteSuccess() {
        logEventWithStatus(analytics, "email_sales_credit_note_success")
    }

    override fun emailSalesCreditNoteCancelled() {
        logEventWithStatus(analytics, "email_sales_credit_note_cancelled")
    }

    /**
     * Uses the same endpoint, error_code, data_response and request_id keys as refreshTokenError
     * and adds caller, so the two error events share parameter names. Caller may be null; the
     * other four are required by the signature.
     */
    override fun logApiError(endPoint: String, errorCode: String, dataResponse: String, caller: String?, requestId: String) {
        Bundle().apply {
            putString("endpoint", endPoint)
            putString("error_code", errorCode)
            putString("data_response", dataResponse)
            putString("caller", caller)
            putString("request_id", requestId)
            addNetworkStatus(this)
            analytics.logEvent("api_error", this)
        }
    }

    /**
     * A start event with no parameters; the matching success method below carries the amount and
     * countries.
     */
    override fun createInvoiceStarted() {
        logEventWithStatus(analytics, "create_invoice_started")
    }

    /**
     * The flag becomes a word under create_from: true gives "scratch", false gives "original". The
     * blank line before logEvent does not change order; the event is still sent after both
     * parameters are set.
     */
    override fun createCInvoiceStarted(fromScratch: Boolean) {
        Bundle().apply {
            putString("create_from", if (fromScratch) "scratch" else "original")
            addNetworkStatus(this)

            analytics.logEvent("create_c_invoice_started", this)
        }
    }

    /**
     * The amount arrives as a String and is stored with putString, so Firebase receives it as text
     * rather than as a number, in whatever format the caller produced.
     */
    override fun createInvoiceSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?) {
        Bundle().apply {
            putString("total_amount", totalAmount)
            putString("main_country", mainCountry)
            putString("delivery_country", deliveryCountry)
            addNetworkStatus(this)
            analytics.logEvent("create_invoice_success", this)
        }
    }

    /**
     * Same three keys as createInvoiceSuccess, distinguished only by event name.
     */
    override fun createCInvoiceSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?) {
        Bundle().apply {
            putString("total_amount", totalAmount)
            putString("main_country", mainCountry)
            putString("delivery_country", deliveryCountry)
            addNetworkStatus(this)
            analytics.logEvent("create_c_invoice_success", this)
        }
    }

    /**
     * Purchase-side start and cancel events carry no parameters.
     */
    override fun createPurchaseInvoiceStarted() {
        logEventWithStatus(analytics, "create_purchase_invoice_started")
    }

    override fun createPurchaseInvoiceCancelled() {
        logEventWithStatus(analytics, "create_purchase_invoice_cancelled")
    }

    /**
     * Same scratch/original mapping as createCInvoiceStarted, under a purchase-specific event
     * name.
     */
    override fun createPurchaseCInvoiceStarted(fromScratch: Boolean) {
        Bundle().apply {
            putString("create_from", if (fromScratch) "scratch" else "original")
            addNetworkStatus(this)

            analytics.logEvent("create_purchase_c_invoice_started", this)
        }
    }

    /**
     * The purchase success events reuse the sales key names total_amount, main_country and
     * delivery_country.
     */
    override fun createPurchaseInvoiceSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?) {
        Bundle().apply {
            putString("total_amount", totalAmount)
            putString("main_country", mainCountry)
            putString("delivery_country", deliveryCountry)
            addNetworkStatus(this)
            analytics.logEvent("create_purchase_invoice_success", this)
        }
    }

    /**
     * Same keys as the method above; only the event name differs.
     */
    override fun createPurchaseCInvoiceSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?) {
        Bundle().apply {
            putString("total_amount", totalAmount)
            putString("main_country", mainCountry)
            putString("delivery_country", deliveryCountry)
            addNetworkStatus(this)
            analytics.logEvent("create_purchase_c_invoice_success", this)
        }
    }

    /**
     * The from-estimate flow logs start and cancel bare, while its success event carries only the
     * amount, with no country keys.
     */
    override fun createInvoiceFromEstimateStarted() {
        logEventWithStatus(analytics, "create_invoice_from_estimate_started")
    }

    override fun createInvoiceFromEstimateSuccess(totalAmount: String?) {
        Bundle().apply {
            putString("total_amount", totalAmount)
            addNetworkStatus(this)
            analytics.logEvent("create_invoice_from_estimate_success", this)
        }
    }

    override fun createInvoiceFromEstimateCancelled() {
        logEventWithStatus(analytics, "create_invoice_from_estimate_cancelled")
    }

    /**
     * Parallel to the from-estimate flow: bare start and cancel, amount-only success.
     */
    override fun createInvoiceFromQuoteStarted() {
        logEventWithStatus(analytics, "create_invoice_from_quote_started")
    }

    override fun createInvoiceFromQuoteSuccess(totalAmount: String?) {
        Bundle().apply {
            putString("total_amount", totalAmount)
            addNetworkStatus(this)
            analytics.logEvent("create_invoice_from_quote_success", this)
        }
    }

    override fun createInvoiceFromQuoteCancelled() {
        logEventWithStatus(analytics, "create_invoice_from_quote_cancelled")
    }

    /**
     * The copy events for purchase invoices, estimates, quotes and invoices carry no parameters.
     */
    override fun copyPurchaseInvoice() {
        logEventWithStatus(analytics, "copy_purchase_invoice")
    }

    override fun copyEstimate() {
        logEventWithStatus(analytics, "copy_estimate")
    }

    override fun copyQuote() {
        logEventWithStatus(analytics, "copy_quote")
    }

    override fun createQuoteStarted() {
        logEventWithStatus(analytics, "create_quote_started")
    }

    /**
     * The only create-success event that also records a type; all four values may be null and are
     * stored as null rather than omitted.
     */
    override fun createQuoteSuccess(type: String?, totalAmount: String?,
                                    mainCountry: String?, deliveryCountry: String?) {
        Bundle().apply {
            putString("type", type)
            putString("total_amount", totalAmount)
            putString("main_country", mainCountry)
            putString("delivery_country", deliveryCountry)
            addNetworkStatus(this)
            analytics.logEvent("create_quote_success", this)
        }
    }

    /**
     * Records the type even on cancel, so the cancellation can be grouped the same way as the
     * success event.
     */
    override fun createQuoteCancelled(type: String?) {
        Bundle().apply {
            putString("type", type)
            addNetworkStatus(this)
            analytics.logEvent("create_quote_cancelled", this)
        }
    }

    override fun copyInvoice() {
        logEventWithStatus(analytics, "copy_invoice")
    }

    /**
     * The contact-record events below come in cancel, transaction and open variants per document
     * type, all without parameters.
     */
    override fun cancelContactRecordInvoice() {
        logEventWithStatus(analytics, "cancel_contact_record_invoice")
    }

    override fun cancelContactRecordEstimate() {
        logEventWithStatus(analytics, "cancel_contact_record_estimate")
    }

    override fun cancelContactRecordQuote() {
        logEventWithStatus(analytics, "cancel_contact_record_quote")
    }

    override fun cancelContactRecordCorrective() {
        logEventWithStatus(analytics, "cancel_contact_record_corrective")
    }

    override fun transactionContactRecordInvoice() {
        logEventWithStatus(analytics, "transaction_contact_record_invoice")
    }

    override fun transactionContactRecordEstimate() {
        logEventWithStatus(analytics, "transaction_contact_record_estimate")
    }

    override fun transactionContactRecordQuote() {
        logEventWithStatus(analytics, "transaction_contact_record_quote")
    }

    /**
     * Logged bare; nothing about the failure reason is recorded here.
     */
    override fun invoiceFailedToSave() {
        logEventWithStatus(analytics, "invoice_failed_to_save")
    }

    override fun transactionContactRecordCorrective() {
        logEventWithStatus(analytics, "transaction_contact_record_corrective")
    }

    override fun openContactRecordInvoice() {
        logEventWithStatus(analytics, "open_contact_record_invoice")
    }

    override fun openContactRecordEstimate() {
        logEventWithStatus(analytics, "open_contact_record_estimate")
    }

    override fun openContactRecordQuote() {
        logEventWithStatus(analytics, "open_contact_record_quote")
    }


    override fun openContactRecordCorrective() {
        logEventWithStatus(analytics, "open_contact_record_corrective")
    }

    override fun businessDetailsOpened() {
        logEventWithStatus(analytics, "business_details_opened")
    }

    override fun subscriptionSettingsOpened() {
        logEventWithStatus(analytics, "subscription_settings_opened")
    }

    /**
     * The read events from here on mark that a record of a given kind was viewed; none of them
     * passes any identifier of the record.
     */
    override fun readInvoice() {
        logEventWithStatus(analytics, "read_invoice")
    }

    override fun readCInvoice() {
        logEventWithStatus(analytics, "read_c_invoice")
    }

    override fun readSalesCreditNote() {
        logEventWithStatus(analytics, "read_sales_credit_note")
    }

    override fun readPurchaseInvoice() {
        logEventWithStatus(analytics, "read_purchase_invoice")
    }

    override fun readPurchaseCInvoice() {
        logEventWithStatus(analytics, "read_purchase_c_invoice")
    }

    override fun readPurchaseCreditNote() {
        logEventWithStatus(analytics, "read_purchase_credit_note")
    }

    override fun readPurchaseQuickEntryInvoice() {
        logEventWithStatus(analytics, "read_purchase_quick_entry_invoice")
    }

    override fun readPurchaseQuickEntryCreditNote() {
        logEventWithStatus(analytics, "read_purchase_quick_entry_credit_note")
    }

    override fun readSalesQuickEntryInvoice() {
        logEventWithStatus(analytics, "read_sales_quick_entry_invoice")
    }

    override fun readSalesQuickEntryCreditNote() {
        logEventWithStatus(analytics, "read_sales_quick_entry_credit_note")
    }

    override fun readPayment() {
        logEventWithStatus(analytics, "read_payment")
    }

    override fun readPurchasePayment() {
        logEventWithStatus(analytics, "read_purchase_payment")
    }

    override fun readTransfer() {
        logEventWithStatus(analytics, "read_transfer")
    }

    /**
     * Edit flows log bare start and cancel events, while the success event records the two
     * countries.
     */
    override fun editInvoiceStarted() {
        logEventWithStatus(analytics, "edit_invoice_started")
    }

    /**
     * Carries main and delivery country but no total, unlike the create-success events.
     */
    override fun editInvoiceSuccess(mainCountry: String?, deliveryCountry: String?) {
        Bundle().apply {
            putString("main_country", mainCountry)
            putString("delivery_country", deliveryCountry)
            addNetworkStatus(this)
            analytics.logEvent("edit_invoice_success", this)
        }
    }

    override fun editInvoiceCancelled() {
        logEventWithStatus(analytics, "edit_invoice_cancelled")
    }

    override fun editCInvoiceStarted() {
        logEventWithStatus(analytics, "edit_c_invoice_started")
    }

    /**
     * Same two country keys as editInvoiceSuccess.
     */
    override fun editCInvoiceSuccess(mainCountry: String?, deliveryCountry: String?) {
        Bundle().apply {
            putString("main_country", mainCountry)
            putString("delivery_country", deliveryCountry)
            addNetworkStatus(this)
            analytics.logEvent("edit_c_invovice_success", this)
        }
    }

    override fun editCInvoiceCancelled() {
        logEventWithStatus(analytics, "edit_c_invoice_cancelled")
    }

    /**
     * The purchase edit events follow the same start, success, cancel layout as the sales ones.
     */
    override fun editPurchaseCInvoiceStarted() {
        logEventWithStatus(analytics, "edit_purchase_c_invoice_started")
    }

    override fun editPurchaseInvoiceStarted() {
        logEventWithStatus(analytics, "edit_purchase_invoice_started")
    }

    /**
     * Country keys only, matching the other edit-success events.
     */
    override fun editPurchaseCInvoiceSuccess(mainCountry: String?, deliveryCountry: String?) {
        Bundle().apply {
            putString("main_country", mainCountry)
            putString("delivery_country", deliveryCountry)
            addNetworkStatus(this)
            analytics.logEvent("edit_purchase_c_invoice_success", this)
        }
    }

    override fun editPurchaseInvoiceSuccess(mainCountry: String?, deliveryCountry: String?) {
        Bundle().apply {
            putString("main_country", mainCountry)
            putString("delivery_country", deliveryCountry)
            addNetworkStatus(this)
            analytics.logEvent("edit_purchase_invoice_success", this)
        }
    }

    override fun editPurchaseCInvoiceCancelled() {
        logEventWithStatus(analytics, "edit_purchase_c_invoice_cancelled")
    }

    override fun editPurchaseInvoiceCancelled() {
        logEventWithStatus(analytics, "edit_purchase_invoice_cancelled")
    }

    /**
     * The draft conversion and deletion events below each split into started, success and failed,
     * with no parameters beyond network_status.
     */
    override fun convertDraftInvoiceStarted() {
        logEventWithStatus(analytics, "convert_draft_invoice_started")
    }

    override fun convertDraftInvoiceSuccess() {
        logEventWithStatus(analytics, "convert_draft_invoice_success")
    }

    override fun convertDraftInvoiceFailed() {
        logEventWithStatus(analytics, "convert_draft_invoice_failed")
    }

    override fun convertDraftScreditStarted() {
        logEventWithStatus(analytics, "convert_draft_scredit_started")
    }

    override fun convertDraftScreditSuccess() {
        logEventWithStatus(analytics, "convert_draft_scredit_success")
    }

    override fun convertDraftScreditFailed() {
        logEventWithStatus(analytics, "convert_draft_scredit_failed")
    }

    /**
     * Deletion triples for drafts; the failed variant records no cause.
     */
    override fun deleteDraftInvoiceStarted() {
        logEventWithStatus(analytics, "delete_draft_invoice_started")
    }

    override fun deleteDraftInvoiceSuccess() {
        logEventWithStatus(analytics, "delete_draft_invoice_success")
    }

    override fun deleteDraftInvoiceFailed() {
        logEventWithStatus(analytics, "delete_draft_invoice_failed")
    }

    override fun deleteDraftScreditStarted() {
        logEventWithStatus(analytics, "delete_draft_scredit_started")
    }

    override fun deleteDraftScreditSuccess() {
        logEventWithStatus(analytics, "delete_draft_scredit_success")
    }

    override fun deleteDraftScreditFailed() {
        logEventWithStatus(analytics, "delete_draft_scredit_failed")
    }

    /**
     * One of the few events that never calls addNetworkStatus, so its bundle holds only the three
     * caller values and no network_status key.
     */
    override fun createDraftInvoiceSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?) {
        Bundle().apply {
            putString("total_amount", totalAmount)
            putString("main_country", mainCountry)
            putString("delivery_country", deliveryCountry)
            analytics.logEvent("create_draft_invoice_success", this)
        }
    }

    /**
     * Like createDraftInvoiceSuccess, this bundle is logged without network_status.
     */
    override fun createDraftScreditSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?) {
        Bundle().apply {
            putString("total_amount", totalAmount)
            putString("main_country", mainCountry)
            putString("delivery_country", deliveryCountry)
            analytics.logEvent("create_draft_scredit_success", this)
        }
    }

    override fun createCInvoiceCancelled() {
        logEventWithStatus(analytics, "create_c_invoice_cancelled")
    }

    override fun createPurchaseCInvoiceCancelled() {
        logEventWithStatus(analytics, "create_purchase_c_invoice_cancelled")
    }

    /**
     * Deletion events follow the started, success, failed triple with no parameters.
     */
    override fun deletePurchaseCInvoiceStarted() {
        logEventWithStatus(analytics, "delete_purchase_c_invoice_started")
    }

    override fun deletePurchaseCInvoiceSuccess() {
        logEventWithStatus(analytics, "delete_purchase_c_invoice_success")
    }

    override fun deletePurchaseCInvoiceFailed() {
        logEventWithStatus(analytics, "delete_purchase_c_invoice_failed")
    }

    /**
     * Another bare deletion triple, identical in shape to the one above.
     */
    override fun deletePcnStarted() {
        logEventWithStatus(analytics, "delete_pcn_started")
    }

    override fun deletePcnSuccess() {
        logEventWithStatus(analytics, "delete_pcn_success")
    }

    override fun deletePcnFailed() {
        logEventWithStatus(analytics, "delete_pcn_failed")
    }

    /**
     * Download events carry no identifiers; they count downloads per document kind only.
     */
    override fun downloadInvoice() {
        logEventWithStatus(analytics, "download_invoice")
    }

    override fun downloadCInvoice() {
        logEventWithStatus(analytics, "download_c_invoice")
    }

    override fun downloadSalesCreditNote() {
        logEventWithStatus(analytics, "download_sales_credit_note")
    }

    override fun downloadEstimate() {
        logEventWithStatus(analytics, "download_estimate")
    }

    override fun readEstimate() {
        logEventWithStatus(analytics, "read_estimate")
    }

    /**
     * The menu_ events and the plain view_all_ events are separate names, so a screen opened from
     * the menu and from elsewhere can be counted apart.
     */
    override fun menuViewAllInvoices() {
        logEventWithStatus(analytics, "menu_view_all_invoices")
    }

    override fun viewAllInvoices() {
        logEventWithStatus(analytics, "view_all_invoices")
    }

    override fun createInvoiceCancelled() {
        logEventWithStatus(analytics, "create_invoice_cancelled")
    }

    override fun createSalesCreditNoteStarted() {
        logEventWithStatus(analytics, "create_sales_credit_note_started")
    }

    /**
     * Same three keys as the invoice create-success events.
     */
    override fun createSalesCreditNoteSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?) {
        Bundle().apply {
            putString("total_amount", totalAmount)
            putString("main_country", mainCountry)
            putString("delivery_country", deliveryCountry)
            addNetworkStatus(this)
            analytics.logEvent("create_sales_credit_note_success", this)
        }
    }

    override fun createSalesCreditNoteCancelled() {
        logEventWithStatus(analytics, "create_sales_credit_note_cancelled")
    }

    /**
     * The view_all events below each log a bare event named after the list shown.
     */
    override fun viewAllContacts() {
        logEventWithStatus(analytics, "view_all_contacts")
    }

    override fun viewAllQuotes() {
        logEventWithStatus(analytics, "view_all_quotes")
    }

    override fun viewAllPurchases() {
        logEventWithStatus(analytics, "view_all_purchases")
    }

    override fun viewAllAccounts() {
        logEventWithStatus(analytics, "view_all_accounts")
    }

    override fun viewAllTransactions() {
        logEventWithStatus(analytics, "view_all_transactions")
    }

    override fun viewProductsAndServices() {
        logEventWithStatus(analytics, "view_products_and_services")
    }

    /**
     * Menu counterparts of the view_all events above, again with no parameters.
     */
    override fun menuViewAllTransactions() {
        logEventWithStatus(analytics, "menu_view_all_transactions")
    }

    override fun menuViewAllContacts() {
        logEventWithStatus(analytics, "menu_view_all_contacts")
    }

    override fun menuViewAllQuotes() {
        logEventWithStatus(analytics, "menu_view_all_quotes")
    }

    override fun menuViewAllPurchases() {
        logEventWithStatus(analytics, "menu_view_all_purchases")
    }

    override fun menuViewAllAccounts() {
        logEventWithStatus(analytics, "menu_view_all_accounts")
    }

    /**
     * Payment flows log started, success and cancelled with no amount or country data.
     */
    override fun paymentSuccess() {
        logEventWithStatus(analytics, "payment_success")
    }

    override fun paymentCancelled() {
        logEventWithStatus(analytics, "payment_cancelled")
    }

    override fun paymentStarted() {
        logEventWithStatus(analytics, "payment_started")
    }

    /**
     * Purchase-side payment events follow the same three-name pattern.
     */
    override fun purchasePaymentSuccess() {
        logEventWithStatus(analytics, "purchase_payment_success")
    }

    override fun purchasePaymentCancelled() {
        logEventWithStatus(analytics, "purchase_payment_cancelled")
    }

    override fun purchasePaymentStarted() {
        logEventWithStatus(analytics, "purchase_payment_started")
    }

    /**
     * Stores the country plus a caller-supplied description of the fields; both may be null.
     */
    override fun signUpCancelled(countryCode: String?, skippedFields: String?) {
        Bundle().apply {
            putString("country_code", countryCode)
            putString("provided_fields", skippedFields)
            addNetworkStatus(this)
            analytics.logEvent("sign_up_cancelled", this)
        }
    }

    /**
     * Records a change of country as a from/to pair so both values appear in one event.
     */
    override fun loginCountryToBusinessCountry(countryCode: String?, businessCountry: String?) {
        Bundle().apply {
            putString("from_country", countryCode)
            putString("to_country", businessCountry)
            addNetworkStatus(this)
            analytics.logEvent("login_country_to_business_country", this)
        }
    }

    /**
     * The reason string goes under reason; loginInvalidAccess uses the same key, so that key holds
     * different kinds of text depending on the event.
     */
    override fun signOut(reason: String?) {
        Bundle().apply {
            putString("reason", reason)
            addNetworkStatus(this)
            analytics.logEvent("sign_out", this)
        }
    }

    /**
     * Only the country is recorded on a cancelled login.
     */
    override fun loginCancelled(countryCode: String?) {
        Bundle().apply {
            putString("country_code", countryCode)
            addNetworkStatus(this)
            analytics.logEvent("login_cancelled", this)
        }
    }

    /**
     * A bare event; no country or error text is attached.
     */
    override fun loginWrongLocationError() {
        logEventWithStatus(analytics, "login_wrong_location_error")
    }

    /**
     * The error text is stored under reason rather than under an error key.
     */
    override fun loginInvalidAccess(error: String?) {
        Bundle().apply {
            putString("reason", error)
            addNetworkStatus(this)
            analytics.logEvent("login_invalid_access", this)
        }
    }

    /**
     * Carries the country at first open; appOpened below carries nothing but network_status.
     */
    override fun appFirstOpen(countryCode: String?) {
        Bundle().apply {
            putString("country_code", countryCode)
            addNetworkStatus(this)
            analytics.logEvent("app_first_open", this)
        }
    }

    override fun appOpened() {
        logEventWithStatus(analytics, "app_opened")
    }

    /**
     * The event name is search; the typed text is stored verbatim, including a null if the caller
     * passes one.
     */
    override fun trackSearch(wordSearched: String?) {
        Bundle().apply {
            putString("word_searched", wordSearched)
            addNetworkStatus(this)
            analytics.logEvent("search", this)
        }
    }

    /**
     * The four filter methods share the event name is_filter_added and are told apart by the
     * constant section value. Unlike most methods here, null filters are skipped with let instead
     * of stored as null, so only chosen filters appear; trackSalesFilter("x", null, null) yields
     * section=sales, type=x and network_status only.
     */
    override fun trackSalesFilter(type: String?, status: String?, correctiveType: String?) {
        Bundle().apply {
            putString("section", "sales")

            type?.let {
                putString("type", it)
            }

            status?.let {
                putString("status", it)
            }

            correctiveType?.let {
                putString("corrective_type", it)
            }

            addNetworkStatus(this)
            analytics.logEvent("is_filter_added", this)
        }
    }

    /**
     * Same key set and null-skipping as the sales filter, with section set to purchases.
     */
    override fun trackPurchasesFilter(type: String?, status: String?, correctiveType: String?) {
        Bundle().apply {
            putString("section", "purchases")

            type?.let {
                putString("type", it)
            }

            status?.let {
                putString("status", it)
            }

            correctiveType?.let {
                putString("corrective_type", it)
            }

            addNetworkStatus(this)
            analytics.logEvent("is_filter_added", this)
        }
    }

    /**
     * Uses category and bank_account in place of status and corrective_type; nulls are still
     * omitted.
     */
    override fun trackTransactionsFilter(type: String?, category: String?, bankAccount: String?) {
        Bundle().apply {
            putString("section", "transactions")

            type?.let {
                putString("type", it)
            }

            category?.let {
                putString("category", it)
            }

            bankAccount?.let {
                putString("bank_account", it)
            }

            addNetworkStatus(this)
            analytics.logEvent("is_filter_added", this)
        }
    }

    /**
     * Only a status filter exists for quotes; a null status leaves just section and
     * network_status.
     */
    override fun trackQuotesFilter(status: String?) {
        Bundle().apply {
            putString("section", "quotes")

            status?.let {
                putString("status", it)
            }

            addNetworkStatus(this)
            analytics.logEvent("is_filter_added", this)
        }
    }

    /**
     * The chosen country is stored as given, possibly null.
     */
    override fun selectCountry(selectedCountry: String?) {
        Bundle().apply {
            putString("selected_country", selectedCountry)
            addNetworkStatus(this)
            analytics.logEvent("select_country", this)
        }
    }

    /**
     * The help, welcome and wizard events below carry no parameters.
     */
    override fun visitAccountingHelpCentre() {
        logEventWithStatus(analytics, "visit_accounting_help_centre")
    }

    override fun welcomeSage50User() {
        logEventWithStatus(analytics, "welcome_sage50_user")
    }

    override fun welcomeLogin() {
        logEventWithStatus(analytics, "welcome_login")
    }

    override fun quickStartWizardStarted() {
        logEventWithStatus(analytics, "quick_start_wizard_started")
    }

    override fun quickStartWizardSuccess() {
        logEventWithStatus(analytics, "quick_start_wizard_success")
    }

    /**
     * Feedback and settings screens each log a bare event when opened.
     */
    override fun shareYourIdeas() {
        logEventWithStatus(analytics, "share_your_ideas")
    }

    override fun ideasAndFeedbackOpened() {
        logEventWithStatus(analytics, "ideas_and_feedback_opened")
    }

    override fun termsAndConditionsOpened() {
        logEventWithStatus(analytics, "terms_and_conditions_opened")
    }

    override fun taxesSettingsOpened() {
        logEventWithStatus(analytics, "taxes_settings_opened")
    }

    override fun invoiceSettingsOpened() {
        logEventWithStatus(analytics, "invoice_settings_opened")
    }

    /**
     * Help-related events, each bare apart from network_status.
     */
    override fun havingProblemsOpened() {
        logEventWithStatus(analytics, "having_problems_opened")
    }

    override fun improveExperienceOpened() {
        logEventWithStatus(analytics, "improve_experience_opened")
    }

    override fun fixProblemEmailMobileTeam() {
        logEventWithStatus(analytics, "fix_problem_email_mobile_team")
    }

    /**
     * Quote download and read events, no parameters.
     */
    override fun downloadQuote() {
        logEventWithStatus(analytics, "download_quote")
    }

    override fun readQuote() {
        logEventWithStatus(analytics, "read_quote")
    }

    /**
     * More read events per record kind; none carries an identifier.
     */
    override fun readRefund() {
        logEventWithStatus(analytics, "read_refund")
    }

    override fun readPurchaseRefund() {
        logEventWithStatus(analytics, "read_purchase_refund")
    }

    override fun readStock() {
        logEventWithStatus(analytics, "read_stock")
    }

    override fun readService() {
        logEventWithStatus(analytics, "read_service")
    }

    override fun readNonStock() {
        logEventWithStatus(analytics, "read_non_stock")
    }

    override fun readContact() {
        logEventWithStatus(analytics, "read_contact")
    }

    override fun readAccount() {
        logEventWithStatus(analytics, "read_account")
    }

    override fun readTaxRate() {
        logEventWithStatus(analytics, "read_tax_rate")
    }

    override fun readMoneyIn() {
        logEventWithStatus(analytics, "read_money_in")
    }

    override fun readMoneyOut() {
        logEventWithStatus(analytics, "read_money_out")
    }

    /**
     * Account creation and editing use the started, success, cancelled triple without any payload.
     */
    override fun createAccountStarted() {
        logEventWithStatus(analytics, "create_account_started")
    }

    override fun createAccountSuccess() {
        logEventWithStatus(analytics, "create_account_success")
    }

    override fun createAccountCancelled() {
        logEventWithStatus(analytics, "create_account_cancelled")
    }

    override fun editAccountStarted() {
        logEventWithStatus(analytics, "edit_account_started")
    }

    override fun editAccountSuccess() {
        logEventWithStatus(analytics, "edit_account_success")
    }

    override fun editAccountCancelled() {
        logEventWithStatus(analytics, "edit_account_cancelled")
    }

    /**
     * Tax-rate creation triple, bare.
     */
    override fun createTaxRateStarted() {
        logEventWithStatus(analytics, "create_tax_rate_started")
    }

    override fun createTaxRateSuccess() {
        logEventWithStatus(analytics, "create_tax_rate_success")
    }

    override fun createTaxRateCancelled() {
        logEventWithStatus(analytics, "create_tax_rate_cancelled")
    }

    /**
     * Logged when the tax-rate list is shown; no count or filter is recorded.
     */
    override fun showTaxRates() {
        logEventWithStatus(analytics, "show_tax_rates")
    }

    /**
     * Service create and edit triples, no parameters.
     */
    override fun createServiceStarted() {
        logEventWithStatus(analytics, "create_service_started")
    }

    override fun createServiceSuccess() {
        logEventWithStatus(analytics, "create_service_success")
    }

    override fun createServiceCancelled() {
        logEventWithStatus(analytics, "create_service_cancelled")
    }

    override fun editServiceStarted() {
        logEventWithStatus(analytics, "edit_service_started")
    }

    override fun editServiceSuccess() {
        logEventWithStatus(analytics, "edit_service_success")
    }

    override fun editServiceCancelled() {
        logEventWithStatus(analytics, "edit_service_cancelled")
    }

    /**
     * Stock and non-stock item events, all bare; their order in this file does not matter since
     * each is independent.
     */
    override fun createStockSuccess() {
        logEventWithStatus(analytics, "create_stock_success")
    }

    override fun createStockCancelled() {
        logEventWithStatus(analytics, "create_stock_cancelled")
    }

    override fun editStockSuccess() {
        logEventWithStatus(analytics, "edit_stock_success")
    }

    override fun editStockStarted() {
        logEventWithStatus(analytics, "edit_stock_started")
    }

    override fun editStockCancelled() {
        logEventWithStatus(analytics, "edit_stock_cancelled")
    }

    override fun createNonStockSuccess() {
        logEventWithStatus(analytics, "create_non_stock_success")
    }

    override fun createNonStockStarted() {
        logEventWithStatus(analytics, "create_non_stock_started")
    }

    override fun createNonStockCancelled() {
        logEventWithStatus(analytics, "create_non_stock_cancelled")
    }

    override fun editNonStockStarted() {
        logEventWithStatus(analytics, "edit_non_stock_started")
    }

    override fun editNonStockSuccess() {
        logEventWithStatus(analytics, "edit_non_stock_success")
    }

    override fun editNonStockCancelled() {
        logEventWithStatus(analytics, "edit_non_stock_cancelled")
    }

    /**
     * Money-in editing logs bare start and cancel, and a success carrying the two countries.
     */
    override fun editMoneyInStarted() {
        logEventWithStatus(analytics, "edit_money_in_started")
    }

    override fun editMoneyInSuccess(mainCountry: String?, deliveryCountry: String?) {
        Bundle().apply {
            putString("main_country", mainCountry)
            putString("delivery_country", deliveryCountry)
            addNetworkStatus(this)
            analytics.logEvent("edit_money_in_success", this)
        }
    }

    override fun editMoneyInCancelled() {
        logEventWithStatus(analytics, "edit_money_in_cancelled")
    }

    /**
     * Mirrors the money-in edit events for money out.
     */
    override fun editMoneyOutStarted() {
        logEventWithStatus(analytics, "edit_money_out_started")
    }

    override fun editMoneyOutSuccess(mainCountry: String?, deliveryCountry: String?) {
        Bundle().apply {
            putString("main_country", mainCountry)
            putString("delivery_country", deliveryCountry)
            addNetworkStatus(this)
            analytics.logEvent("edit_money_out_success", this)
        }
    }

    override fun editMoneyOutCancelled() {
        logEventWithStatus(analytics, "edit_money_out_cancelled")
    }

    /**
     * Edit triples for payments, refunds and their purchase counterparts, none with parameters.
     */
    override fun editPaymentStarted() {
        logEventWithStatus(analytics, "edit_payment_started")
    }

    override fun editPaymentSuccess() {
        logEventWithStatus(analytics, "edit_payment_success")
    }

    override fun editPaymentCancelled() {
        logEventWithStatus(analytics, "edit_payment_cancelled")
    }

    override fun editRefundStarted() {
        logEventWithStatus(analytics, "edit_refund_started")
    }

    override fun editRefundSuccess() {
        logEventWithStatus(analytics, "edit_refund_success")
    }

    override fun editRefundCancelled() {
        logEventWithStatus(analytics, "edit_refund_cancelled")
    }

    override fun editPurchasePaymentStarted() {
        logEventWithStatus(analytics, "edit_purchase_payment_started")
    }

    override fun editPurchasePaymentSuccess() {
        logEventWithStatus(analytics, "edit_purchase_payment_success")
    }

    override fun editPurchasePaymentCancelled() {
        logEventWithStatus(analytics, "edit_purchase_payment_cancelled")
    }

    override fun editPurchaseRefundStarted() {
        logEventWithStatus(analytics, "edit_purchase_refund_started")
    }

    override fun editPurchaseRefundSuccess() {
        logEventWithStatus(analytics, "edit_purchase_refund_success")
    }

    override fun editPurchaseRefundCancelled() {
        logEventWithStatus(analytics, "edit_purchase_refund_cancelled")
    }

    /**
     * Transfer edit events, bare.
     */
    override fun editTransferStarted() {
        logEventWithStatus(analytics, "edit_transfer_started")
    }

    override fun editTransferSuccess() {
        logEventWithStatus(analytics, "edit_transfer_success")
    }

    override fun editTransferCancelled() {
        logEventWithStatus(analytics, "edit_transfer_cancelled")
    }

    /**
     * Creation of money-in records: bare start and cancel, success with amount and both countries.
     */
    override fun createMoneyInStarted() {
        logEventWithStatus(analytics, "create_money_in_started")
    }

    override fun createMoneyInSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?) {
        Bundle().apply {
            putString("total_amount", totalAmount)
            putString("main_country", mainCountry)
            putString("delivery_country", deliveryCountry)
            addNetworkStatus(this)
            analytics.logEvent("create_money_in_success", this)
        }
    }

    override fun createMoneyInCancelled() {
        logEventWithStatus(analytics, "create_money_in_cancelled")
    }

    /**
     * Same layout as the money-in creation events.
     */
    override fun createMoneyOutStarted() {
        logEventWithStatus(analytics, "create_money_out_started")
    }

    override fun createMoneyOutSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?) {
        Bundle().apply {
            putString("total_amount", totalAmount)
            putString("main_country", mainCountry)
            putString("delivery_country", deliveryCountry)
            addNetworkStatus(this)
            analytics.logEvent("create_money_out_success", this)
        }
    }

    override fun createMoneyOutCancelled() {
        logEventWithStatus(analytics, "create_money_out_cancelled")
    }

    /**
     * Transfer creation has start and cancel events here, both bare.
     */
    override fun createTransferStarted() {
        logEventWithStatus(analytics, "create_transfer_started")
    }

    override fun createTransferCancelled() {
        logEventWithStatus(analytics, "create_transfer_cancelled")
    }

    /**
     * Quote editing: success carries the two countries, start and cancel carry nothing.
     */
    override fun editQuoteStarted() {
        logEventWithStatus(analytics, "edit_quote_started")
    }

    override fun editQuoteSuccess(mainCountry: String?, deliveryCountry: String?) {
        Bundle().apply {
            putString("main_country", mainCountry)
            putString("delivery_country", deliveryCountry)
            addNetworkStatus(this)
            analytics.logEvent("edit_quote_success", this)
        }
    }

    override fun editQuoteCancelled() {
        logEventWithStatus(analytics, "edit_quote_cancelled")
    }

    /**
     * Estimate editing follows the quote editing layout.
     */
    override fun editEstimateStarted() {
        logEventWithStatus(analytics, "edit_estimate_started")
    }

    override fun editEstimateSuccess(mainCountry: String?, deliveryCountry: String?) {
        Bundle().apply {
            putString("main_country", mainCountry)
            putString("delivery_country", deliveryCountry)
            addNetworkStatus(this)
            analytics.logEvent("edit_estimate_success", this)
        }
    }

    override fun editEstimateCancelled() {
        logEventWithStatus(analytics, "edit_estimate_cancelled")
    }

    /**
     * Sales credit note editing follows the same layout.
     */
    override fun editSalesCreditNoteStarted() {
        logEventWithStatus(analytics, "edit_sales_credit_note_started")
    }

    override fun editSalesCreditNoteSuccess(mainCountry: String?, deliveryCountry: String?) {
        Bundle().apply {
            putString("main_country", mainCountry)
            putString("delivery_country", deliveryCountry)
            addNetworkStatus(this)
            analytics.logEvent("edit_sales_credit_note_success", this)
        }
    }

    override fun editSalesCreditNoteCancelled() {
        logEventWithStatus(analytics, "edit_sales_credit_note_cancelled")
    }

    /**
     * A single bare event; no before or after values of the tax settings are recorded.
     */
    override fun editTaxSettingsSuccess() {
        logEventWithStatus(analytics, "edit_tax_settings_success")
    }

    /**
     * The dashboard order arrives as one string built by the caller and is stored unchanged under
     * order.
     */
    override fun dashboardEdit(order: String?) {
        Bundle().apply {
            putString("order", order)
            addNetworkStatus(this)
            analytics.logEvent("dashboard_edit", this)
        }
    }

    /**
     * Contact edit and create triples, each bare.
     */
    override fun editContactStarted() {
        logEventWithStatus(analytics, "edit_contact_started")
    }

    override fun editContactSuccess() {
        logEventWithStatus(analytics, "edit_contact_success")
    }

    override fun editContactCancelled() {
        logEventWithStatus(analytics, "edit_contact_cancelled")
    }

    /**
     * The message text is required by the signature, while the response and button label may be
     * null; all three are stored as strings.
     */
    override fun dialog(msg: String, response: String?, name: String?) {
        Bundle().apply {
            putString("message", msg)
            putString("response", response)
            putString("button_label", name)
            addNetworkStatus(this)
            analytics.logEvent("dialog", this)
        }
    }

    override fun createContactStarted() {
        logEventWithStatus(analytics, "create_contact_started")
    }

    override fun createContactSuccess() {
        logEventWithStatus(analytics, "create_contact_success")
    }

    override fun createContactCancelled() {
        logEventWithStatus(analytics, "create_contact_cancelled")
    }

    /**
     * Contact deletion logs success or error with no detail about the contact or cause.
     */
    override fun deleteContactSuccess() {
        logEventWithStatus(analytics, "delete_contact_success")
    }

    override fun deleteContactError() {
        logEventWithStatus(analytics, "delete_contact_error")
    }

    /**
     * Stores both the raw error and a separate message so either can be queried; all three
     * arguments may be null.
     */
    override fun loginAuthenticatedError(
            countryCode: String?,
            rawError: String?,
            errorMessage: String?
    ) {
        Bundle().apply {
            putString("country_code", countryCode)
            putString("raw_error", rawError)
            putString("error_message", errorMessage)
            addNetworkStatus(this)
            analytics.logEvent("login_authenticated_error", this)
        }
    }

    /**
     * Same three keys as loginAuthenticatedError, differing only in event name.
     */
    override fun signUpAuthenticatedError(
            countryCode: String?,
            rawError: String?,
            errorMessage: String?
    ) {
        Bundle().apply {
            putString("country_code", countryCode)
            putString("raw_error", rawError)
            putString("error_message", errorMessage)
            addNetworkStatus(this)
            analytics.logEvent("sign_up_authenticated_error", this)
        }
    }

    /**
     * Logged without addNetworkStatus, so the bundle carries only the endpoint.
     */
    override fun nullItemsError(endpoint: String?) {
        Bundle().apply {
            putString("endpoint", endpoint)
            analytics.logEvent("null_items_error", this)
        }
    }

    /**
     * Reload and full-refresh starts are bare events; the failure variant below records a message.
     */
    override fun reloadAllData() {
        logEventWithStatus(analytics, "reload_all_data")
    }

    override fun fullRefresh() {
        logEventWithStatus(analytics, "full_refresh")
    }

    /**
     * The failure message is stored under msg and may be null.
     */
    override fun fullRefreshFailed(msg : String?) {
        Bundle().apply {
            putString("msg", msg)
            addNetworkStatus(this)
            analytics.logEvent("full_refresh_failed", this)
        }
    }

    /**
     * Every caller in this class passes the analytics field as the first argument; the annotation
     * silences the IDE inspection that flags a parameter receiving the same value at every call
     * site.
     */
    @Suppress("SameParameterValue")
    private fun logEventWithStatus(analytics: FirebaseAnalytics, event: String) {
        // A fresh Bundle per call keeps parameters from leaking between events, since logEvent
        // receives this object directly.
        val bundle = Bundle()
        addNetworkStatus(bundle)
        analytics.logEvent(event, bundle)
    }

    /**
     * The status is computed at call time from NetworkUtils.isNetworkConnected, so two events a
     * moment apart can report different values if connectivity changes between them. Any true
     * result maps to "online", anything else to "offline".
     */
    private fun addNetworkStatus(bundle: Bundle) {
        val networkStatus =
                if (NetworkUtils.isNetworkConnected(context)) {
                    "online"
                } else {
                    "offline"
                }

        // Written with putString, so it replaces any network_status key already in the bundle;
        // callers add it before their own later puts, and a later put under the same key would
        // replace it in turn.
        bundle.putString("network_status", networkStatus)
    }

    /**
     * The count is stored as an Int with putInt, so it reaches Firebase as a number; the contact
     * type may be null.
     */
    override fun importContactsSelected(numberOfContactsSelected: Int, type: String?) {
        Bundle().apply {
            putInt("number_of_contacts_selected", numberOfContactsSelected)
            putString("contact_type_selected", type)
            addNetworkStatus(this)
            analytics.logEvent("import_contacts_selected", this)
        }
    }

    /**
     * Records which kind of item changed and how; both are caller strings and may be null.
     */
    override fun itemChangedOfflineUploaded(itemType: String?, changeType: String?) {
        Bundle().apply {
            putString("item_type", itemType)
            putString("change_type", changeType)
            addNetworkStatus(this)
            analytics.logEvent("item_changed_offline_uploaded", this)
        }
    }

    /**
     * Profile open and edit success are bare events.
     */
    override fun profileOpened() {
        logEventWithStatus(analytics, "profile_opened")
    }

    override fun editProfileSuccess() {
        logEventWithStatus(analytics, "edit_profile_success")
    }

    /**
     * Business switching logs started, success, failed and cancelled, none with parameters.
     */
    override fun switchBusinessStarted() {
        logEventWithStatus(analytics, "switch_business_started")
    }

    override fun switchBusinessSuccess() {
        logEventWithStatus(analytics, "switch_business_success")
    }

    override fun switchBusinessFailed() {
        logEventWithStatus(analytics, "switch_business_failed")
    }

    override fun switchBusinessCancelled() {
        logEventWithStatus(analytics, "switch_business_cancelled")
    }

    /**
     * The flag is stored as a boolean and, unlike most events, without network_status.
     */
    override fun switchBusinessEnabled(enabled: Boolean) {
        Bundle().apply {
            putBoolean("enabled", enabled)
            analytics.logEvent("switch_business_enabled", this)
        }
    }

    /**
     * Scenario is stored by its name property, then each counter is added as its own Long
     * parameter, so the number of parameters grows with the list. An empty list logs only
     * scenario, country_code and network_status.
     */
    override fun logPaymentCounters(scenario: RefreshScenario, countryCode: String?, counters: List<DbCounter>) {
        Bundle().apply {
            putString("scenario", scenario.name)
            putString("country_code", countryCode)
            addNetworkStatus(this)

            // Counters are written in list order; if two keys lowercase to the same name, the
            // later value overwrites the earlier one. Because the fixed keys are added first, a
            // counter named like one of them would replace that value too.
            for (counter in counters) {
                // The parameter name is the key's name lowercased with the device's default
                // locale; for example a key named PAYMENTS with value 7 becomes payments = 7L.
                val name = counter.key.name.lowercase(Locale.getDefault())
                putLong(name, counter.value)
            }

            // Sent only after the loop, so every counter is included in the event.
            analytics.logEvent("payment_counters", this)
        }
    }

    /**
     * Adds the same scenario, country and counter parameters as logPaymentCounters plus
     * msDuration, so the two events can be compared on matching keys.
     */
    override fun logNonMandatoryDownloadSuccess(scenario: RefreshScenario, totalDuration: Long, countryCode: String?, counters: List<DbCounter>) {
        Bundle().apply {
            putString("scenario", scenario.name)
            putLong("msDuration", totalDuration)
            putString("country_code", countryCode)
            addNetworkStatus(this)

            // Same loop and overwrite rules as in logPaymentCounters; the counters land in the
            // bundle after msDuration and the other fixed keys.
            for (counter in counters) {
                val name = counter.key.name.lowercase(Locale.getDefault())
                putLong(name, counter.value)
            }

            analytics.logEvent("non_mandatory_download_success", this)
        }

    }
}

/*
 * Sends each analytics event of the app to every registered AnalyticsListener, after writing a
 * debug line for it to the device log under the Analytics tag. The tracker is itself an
 * AnalyticsListener, so callers raise events on it exactly as on a single listener. Almost every
 * override takes one of three shapes. Most events log and then call each listener in list order.
 * User properties go through the SyncedValueStore, whose callback does the forwarding. API errors
 * skip repeats before they log and forward. Listeners join through addListener, or through
 * setListener, which first adapts any tracker object with ListenerAdapter.wrap. Plain events are
 * not stored, so a listener added later never receives earlier ones. The listener list and the
 * last API error parameters are the only state, and no lock guards either of them.
 */
package analyticsevents

import android.util.Log
import app.analytics.SyncedValueStore
import app.analytics2.AnalyticsListener
import com.zenvonor.accounting.synchronization.entities.DbCounter
import com.zenvonor.accounting.synchronization.entities.RefreshScenario

/**
 * The tag for every debug line this class writes, including those that go through
 * AnalyticsLogger.log. It is private at top level, so only this file can use it.
 */
private const val TAG = "Analytics"

/**
 * A composite listener: one call on it becomes one call on each listener in the list. Because it
 * is itself an AnalyticsListener, it must never be put in its own list, or each event would call
 * itself again until the stack overflows.
 */
class AnalyticsTracker : AnalyticsListener {

    /**
     * The receivers of every forwarded event, called in insertion order and synchronously on the
     * caller's thread. The list is public and mutable, so listeners added to it directly skip the
     * duplicate check in addListener. Forwarding iterates this ArrayList with forEach, so adding
     * or removing a listener from inside a callback throws ConcurrentModificationException. An
     * exception thrown by one listener stops delivery to the listeners after it.
     */
    val listeners = ArrayList<AnalyticsListener>()

    /**
     * The parameters of the last API error that onApiError let through; only its error_code and
     * endpoint entries are compared with the next error. It starts empty, so both lookups give
     * null. The first error's code and endpoint are non-null strings, so that first error always
     * counts as changed.
     */
    private var lastApiErrorParams: Map<String, String?> = emptyMap()

    // Values are forwarded to the listeners through the store's callback
    val syncedValues = SyncedValueStore()

    /**
     * contains checks with equals, so registering the same instance twice still gives one delivery
     * per event. For listener objects that do not override equals, identity decides, so two
     * distinct but equivalent objects both stay.
     */
    fun addListener(listener: AnalyticsListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /** The business's country differs from the device's (see NextScreenResolver). */
    fun logCountryMismatch(deviceCountry: String, businessCountry: String) =
        onLoginCountryToBusinessCountry(deviceCountry, businessCountry)

    /** Registers one of the app's trackers (Firebase, Amplitude, AppsFlyer), whatever its event names. */
    fun setListener(tracker: Any) {
        // Whatever object wrap returns goes through addListener. Duplicates are therefore dropped
        // only when that object equals one already registered, and the caller's tracker object is
        // never compared directly.
        addListener(ListenerAdapter.wrap(tracker))
    }

    /**
     * Properties take a different path from events. The key and the value as a string go to
     * SyncedValueStore.updateProperty, and listeners are reached only from inside the lambda, so
     * whether and when they hear the value is decided by the store. A true flag is passed to the
     * store as rooted_device = "true".
     */
    override fun reportRootedDevice(isRooted: Boolean) {
        syncedValues.updateProperty("rooted_device", isRooted.toString()) {
            // Listeners receive the original Boolean, not the string handed to the store.
            listeners.forEach { listener -> listener.reportRootedDevice(isRooted) }
        }
    }

    /**
     * The country string goes to the store and to each listener unchanged under the key
     * sage_one_country; nothing here trims or normalises it.
     */
    override fun setSageOneCountry(country: String) {
        syncedValues.updateProperty("sage_one_country", country) {
            listeners.forEach { listener -> listener.setSageOneCountry(country) }
        }
    }

    /**
     * The subscription status is kept under the plain key status, so search for that key, not the
     * method name, when tracing the value in the store.
     */
    override fun setTrialStatus(subscriptionStatus: String) {
        syncedValues.updateProperty("status", subscriptionStatus) {
            listeners.forEach { listener -> listener.setTrialStatus(subscriptionStatus) }
        }
    }

    /**
     * Same Boolean-to-string step as the rooted flag: has_multiple_businesses receives "true" or
     * "false", while listeners get the Boolean.
     */
    override fun setHasMultipleBusinesses(hasMultiple: Boolean) {
        syncedValues.updateProperty("has_multiple_businesses", hasMultiple.toString()) {
            listeners.forEach { listener -> listener.setHasMultipleBusinesses(hasMultiple) }
        }
    }

    /**
     * The services value passes through unchanged under the singular key sage_one_service; any
     * splitting of several services is left to the listeners.
     */
    override fun setServices(services: String) {
        syncedValues.updateProperty("sage_one_service", services) {
            listeners.forEach { listener -> listener.setServices(services) }
        }
    }

    /**
     * The user id is handed over as given, with no hashing or trimming here, so the store and
     * every listener see the same string.
     */
    override fun setSageOneUserId(userId: String) {
        syncedValues.updateProperty("sage_one_user_id", userId) {
            listeners.forEach { listener -> listener.setSageOneUserId(userId) }
        }
    }

    /**
     * Like the user id, the business id passes to the store and the listeners untouched.
     */
    override fun setSageOneBusinessId(businessId: String) {
        syncedValues.updateProperty("sage_one_business_id", businessId) {
            listeners.forEach { listener -> listener.setSageOneBusinessId(businessId) }
        }
    }

    /**
     * The plan type parameter, itself named subscription, is stored under the key subscription,
     * while setTrialStatus uses the separate key status.
     */
    override fun setPlanType(subscription: String) {
        syncedValues.updateProperty("subscription", subscription) {
            listeners.forEach { listener -> listener.setPlanType(subscription) }
        }
    }

    /**
     * AnalyticsLogger.log appends the key=value pairs, joined by ", ", straight after the event
     * name, so the space at the end of "login_started " is what separates them. mapOf keeps
     * insertion order, so for country GB and server u the line reads "login_started
     * country_code=GB, sage_id_server_url=u".
     */
    override fun onLoginStarted(countryCode: String, serverUrl: String) {
        AnalyticsLogger.log("login_started ", mapOf(
                Pair("country_code", countryCode), Pair("sage_id_server_url", serverUrl)
        ), TAG)
        // Forwarding comes after the log line, so the log shows the event even if a listener then
        // throws.
        listeners.forEach { it.onLoginStarted(countryCode, serverUrl) }
    }

    /**
     * The signature puts countryCode first, but the log line lists raw_error and error_message
     * before country_code, following the order of the pairs in mapOf.
     */
    override fun onLoginAuthenticatedError(countryCode: String, rawError: String, errorMessage: String) {
        AnalyticsLogger.log("login_authenticated_error ", mapOf(
                Pair("raw_error", rawError), Pair("error_message", errorMessage), Pair("country_code", countryCode)
        ), TAG)
        listeners.forEach { it.onLoginAuthenticatedError(countryCode, rawError, errorMessage) }
    }

    /**
     * Here the message comes first and the country second, the reverse of
     * onLoginAuthenticatedError, so callers must watch the argument order between the two.
     */
    override fun onLoginError(errorMsg: String, countryCode: String) {
        AnalyticsLogger.log("login_error ", mapOf(
                Pair("response_error", errorMsg), Pair("country_code", countryCode)
        ), TAG)
        listeners.forEach { it.onLoginError(errorMsg, countryCode) }
    }

    /**
     * Events without parameters write only their snake_case name through Log.d and skip
     * AnalyticsLogger, so their log lines have no trailing space.
     */
    override fun onSignUpTermsAndConditions() {
        Log.d(TAG, "sign_up_terms_and_conditions")
        listeners.forEach { it.onSignUpTermsAndConditions() }
    }

    /**
     * No location detail is passed, so listeners learn only that the event happened.
     */
    override fun onLoginWrongLocationError() {
        Log.d(TAG, "login_wrong_location_error")
        listeners.forEach { it.onLoginWrongLocationError() }
    }

    /**
     * msDuration enters the log map as a Long. The map type Any? of AnalyticsLogger lets numbers
     * and booleans sit beside strings, printed through toString, e.g. msDuration=1250.
     */
    override fun onLoginAuthenticated(msDuration: Long, countryCode: String) {
        AnalyticsLogger.log("login_authenticated ", mapOf(
                Pair("msDuration", msDuration), Pair("country_code", countryCode)
        ), TAG)
        listeners.forEach { it.onLoginAuthenticated(msDuration, countryCode) }
    }

    /**
     * The three values are logged in the order first_login, msDuration, country_code, e.g.
     * "login_success first_login=true, msDuration=900, country_code=ES".
     */
    override fun onLoginSuccess(isFirstLogin: Boolean, msDuration: Long, countryCode: String) {
        AnalyticsLogger.log("login_success ", mapOf(
                Pair("first_login", isFirstLogin), Pair("msDuration", msDuration),
                Pair("country_code", countryCode)
        ), TAG)
        listeners.forEach { it.onLoginSuccess(isFirstLogin, msDuration, countryCode) }
    }

    /**
     * Also reached through logCountryMismatch, which passes the device country as from_country and
     * the business country as to_country.
     */
    override fun onLoginCountryToBusinessCountry(fromCountry: String, toCountry: String) {
        AnalyticsLogger.log("login_country_to_business_country ", mapOf(
                Pair("from_country", fromCountry), Pair("to_country", toCountry)
        ), TAG)
        listeners.forEach { it.onLoginCountryToBusinessCountry(fromCountry, toCountry) }
    }

    /**
     * Like the welcome login event below, it has no arguments and only marks which welcome path
     * was taken.
     */
    override fun onWelcomeSage50User() {
        Log.d(TAG, "welcome_sage50_user")
        listeners.forEach { it.onWelcomeSage50User() }
    }

    override fun onWelcomeLogin() {
        Log.d(TAG, "welcome_login")
        listeners.forEach { it.onWelcomeLogin() }
    }

    /**
     * raw may be null. The log then shows raw_error=null, while listeners receive the null itself
     * and must handle it.
     */
    override fun onSignUpAuthenticatedError(countryCode: String, raw: String?, errorMessage: String) {
        AnalyticsLogger.log("sign_up_authenticated_error ", mapOf(
                Pair("raw_error", raw), Pair("error_message", errorMessage), Pair("country_code", countryCode)
        ), TAG)
        listeners.forEach { it.onSignUpAuthenticatedError(countryCode, raw, errorMessage) }
    }

    /**
     * One pair only, e.g. "login_invalid_access reason=expired" for the reason string given.
     */
    override fun onLoginInvalidAccess(reason: String) {
        AnalyticsLogger.log("login_invalid_access ", mapOf(Pair("reason", reason)), TAG)
        listeners.forEach { it.onLoginInvalidAccess(reason) }
    }

    /**
     * Only the country is logged; the sign-up started and success events also carry server url or
     * user id.
     */
    override fun onSignUpAuthenticated(countryCode: String) {
        AnalyticsLogger.log("sign_up_authenticated ", mapOf(Pair("country_code", countryCode)), TAG)
        listeners.forEach { it.onSignUpAuthenticated(countryCode) }
    }

    /**
     * providedFields is nullable and is logged as provided_fields=null when absent.
     */
    override fun onSignUpCancelled(countryCode: String, providedFields: String?) {
        AnalyticsLogger.log("sign_up_cancelled ", mapOf(
                Pair("country_code", countryCode), Pair("provided_fields", providedFields)
        ), TAG)
        listeners.forEach { it.onSignUpCancelled(countryCode, providedFields) }
    }

    override fun onSignUpAttempt() {
        Log.d(TAG, "sign_up_attempt")
        listeners.forEach { it.onSignUpAttempt() }
    }

    /**
     * Same keys as onLoginStarted, so in the log the two are told apart only by their event names.
     */
    override fun onSignUpStarted(countryCode: String, serverUrl: String) {
        AnalyticsLogger.log("sign_up_started ", mapOf(
                Pair("country_code", countryCode), Pair("sage_id_server_url", serverUrl)
        ), TAG)
        listeners.forEach { it.onSignUpStarted(countryCode, serverUrl) }
    }

    /**
     * The user id is written to the device log in plain text as part of the debug line.
     */
    override fun onSignUpSuccess(user_id: String, countryCode: String) {
        AnalyticsLogger.log("sign_up_success ", mapOf(
                Pair("user_id", user_id), Pair("country_code", countryCode)
        ), TAG)
        listeners.forEach { it.onSignUpSuccess(user_id, countryCode) }
    }

    /**
     * The error text is logged under response_error, the same key onLoginError uses.
     */
    override fun onSignUpError(msg: String, countryCode: String) {
        AnalyticsLogger.log("sign_up_error ", mapOf(
                Pair("response_error", msg), Pair("country_code", countryCode)
        ), TAG)
        listeners.forEach { it.onSignUpError(msg, countryCode) }
    }

    /**
     * The country code reaches listeners only; the log line carries the bare event name.
     */
    override fun onAppFirstOpen(countryCode: String) {
        Log.d(TAG, "app_first_open")
        listeners.forEach { it.onAppFirstOpen(countryCode) }
    }

    override fun onSignUpPrivacyPolicyOpened() {
        Log.d(TAG, "sign_up_privacy_policy_opened")
        listeners.forEach { it.onSignUpPrivacyPolicyOpened() }
    }

    /**
     * The cancellation reason is not logged, unlike onSignOut, which logs its reason.
     */
    override fun onLoginCancelled(reason: String?) {
        Log.d(TAG, "login_cancelled")
        listeners.forEach { it.onLoginCancelled(reason) }
    }

    /**
     * reload_all_data differs from the reload_data name that trackReloadData logs; the two reach
     * separate listener methods.
     */
    override fun onReloadAllData() {
        Log.d(TAG, "reload_all_data")
        listeners.forEach { it.onReloadAllData() }
    }

    override fun onVisitAccountingHelpCentre() {
        Log.d(TAG, "visit_accounting_help_centre")
        listeners.forEach { it.onVisitAccountingHelpCentre() }
    }

    override fun onHavingProblemsOpened() {
        Log.d(TAG, "having_problems_opened")
        listeners.forEach { it.onHavingProblemsOpened() }
    }

    /**
     * origin is forwarded, possibly null, but is not logged.
     */
    override fun onNullItemsError(origin: String?) {
        Log.d(TAG, "null_items_error")
        listeners.forEach { it.onNullItemsError(origin) }
    }

    override fun onFixProblemEmailMobileTeam() {
        Log.d(TAG, "fix_problem_email_mobile_team")
        listeners.forEach { it.onFixProblemEmailMobileTeam() }
    }

    override fun onShareYourIdeas() {
        Log.d(TAG, "share_your_ideas")
        listeners.forEach { it.onShareYourIdeas() }
    }

    /**
     * Fired without arguments; first-open detection happens elsewhere, as onAppFirstOpen is a
     * separate call that takes a country.
     */
    override fun onAppOpened() {
        Log.d(TAG, "app_opened")
        listeners.forEach { it.onAppOpened() }
    }

    override fun onProfileOpened() {
        Log.d(TAG, "profile_opened")
        listeners.forEach { it.onProfileOpened() }
    }

    override fun onBusinessDetailsOpened() {
        Log.d(TAG, "business_details_opened")
        listeners.forEach { it.onBusinessDetailsOpened() }
    }

    override fun onEditProfileSuccess() {
        Log.d(TAG, "edit_profile_success")
        listeners.forEach { it.onEditProfileSuccess() }
    }

    override fun onImproveExperienceOpened() {
        Log.d(TAG, "improve_experience_opened")
        listeners.forEach { it.onImproveExperienceOpened() }
    }

    override fun onDataSyncOpened() {
        Log.d(TAG, "data_sync_opened")
        listeners.forEach { it.onDataSyncOpened() }
    }

    /**
     * Refresh and sync on the data sync screen are separate events, each with its own listener
     * method.
     */
    override fun onDataSyncRefresh() {
        Log.d(TAG, "data_sync_refresh")
        listeners.forEach { it.onDataSyncRefresh() }
    }

    override fun onDataSyncSync() {
        Log.d(TAG, "data_sync_sync")
        listeners.forEach { it.onDataSyncSync() }
    }

    override fun onSubscriptionSettingsOpened() {
        Log.d(TAG, "subscription_settings_opened")
        listeners.forEach { it.onSubscriptionSettingsOpened() }
    }

    override fun onTaxesSettingsOpened() {
        Log.d(TAG, "taxes_settings_opened")
        listeners.forEach { it.onTaxesSettingsOpened() }
    }

    override fun onInvoiceSettingsOpened() {
        Log.d(TAG, "invoice_settings_opened")
        listeners.forEach { it.onInvoiceSettingsOpened() }
    }

    /**
     * The flag is appended by string concatenation, giving "switch_business_enabled true" or
     * "switch_business_enabled false".
     */
    override fun onSwitchBusinessEnabled(enabled: Boolean) {
        Log.d(TAG, "switch_business_enabled " + enabled)
        listeners.forEach { it.onSwitchBusinessEnabled(enabled) }
    }

    /**
     * The switch business events come as started, failed, cancelled and success, each logged by
     * name only.
     */
    override fun onSwitchBusinessStarted() {
        Log.d(TAG, "switch_business_started")
        listeners.forEach { it.onSwitchBusinessStarted() }
    }

    override fun onSwitchBusinessFailed() {
        Log.d(TAG, "switch_business_failed")
        listeners.forEach { it.onSwitchBusinessFailed() }
    }

    override fun onSwitchBusinessCancelled() {
        Log.d(TAG, "switch_business_cancelled")
        listeners.forEach { it.onSwitchBusinessCancelled() }
    }

    override fun onSwitchBusinessSuccess() {
        Log.d(TAG, "switch_business_success")
        listeners.forEach { it.onSwitchBusinessSuccess() }
    }

    /**
     * The fragment name follows a space, e.g. "set_fragment Dashboard", so it shows in the device
     * log.
     */
    override fun onFragmentSet(fragmentName: String) {
        Log.d(TAG, "set_fragment " + fragmentName)
        listeners.forEach { it.onFragmentSet(fragmentName) }
    }

    /**
     * response and buttonLabel may be null and print as null in the log; msg is required by its
     * type.
     */
    override fun onDialog(msg: String, response: String?, buttonLabel: String?) {
        AnalyticsLogger.log("dialog ", mapOf(
                Pair("message", msg), Pair("response", response), Pair("button_label", buttonLabel)
        ), TAG)

        listeners.forEach { it.onDialog(msg, response, buttonLabel) }
    }

    /**
     * A null search word logs as word_searched=null and still reaches every listener.
     */
    override fun onSearch(word: String?) {
        AnalyticsLogger.log("search ", mapOf(Pair("word_searched", word)), TAG)
        listeners.forEach { it.onSearch(word) }
    }

    /**
     * The dashboard order string is logged under the key order, possibly null.
     */
    override fun onDashboardEdit(dashboardOrder: String?) {
        AnalyticsLogger.log("dashboard_edit ", mapOf(Pair("order", dashboardOrder)), TAG)

        listeners.forEach { it.onDashboardEdit(dashboardOrder) }
    }

    /**
     * yesPressed reaches listeners only, so the log line does not tell yes from no.
     */
    override fun onInvoiceSentAlert(yesPressed: Boolean) {
        Log.d(TAG, "invoice_sent_alert")
        listeners.forEach { it.onInvoiceSentAlert(yesPressed) }
    }

    override fun onCorrectiveSentAlert(yesPressed: Boolean) {
        Log.d(TAG, "corrective_sent_alert")
        listeners.forEach { it.onCorrectiveSentAlert(yesPressed) }
    }

    /**
     * The email events for invoices, correctives, quotes, estimates and sales credit notes each
     * come as started, success and cancelled, all logged by name only.
     */
    override fun onEmailInvoiceStarted() {
        Log.d(TAG, "email_invoice_started")
        listeners.forEach { it.onEmailInvoiceStarted() }
    }

    override fun onEmailCorrectiveStarted() {
        Log.d(TAG, "email_corrective_started")
        listeners.forEach { it.onEmailCorrectiveStarted() }
    }

    override fun onEmailCorrectiveSuccess() {
        Log.d(TAG, "email_corrective_success")
        listeners.forEach { it.onEmailCorrectiveSuccess() }
    }

    override fun onEmailCorrectiveCancelled() {
        Log.d(TAG, "email_corrective_cancelled")
        listeners.forEach { it.onEmailCorrectiveCancelled() }
    }

    override fun onEmailQuoteStarted() {
        Log.d(TAG, "email_quote_started")
        listeners.forEach { it.onEmailQuoteStarted() }
    }

    override fun onEmailQuoteSuccess() {
        Log.d(TAG, "email_quote_success")
        listeners.forEach { it.onEmailQuoteSuccess() }
    }

    override fun onEmailQuoteCancelled() {
        Log.d(TAG, "email_quote_cancelled")
        listeners.forEach { it.onEmailQuoteCancelled() }
    }

    override fun onEmailEstimateStarted() {
        Log.d(TAG, "email_estimate_started")
        listeners.forEach { it.onEmailEstimateStarted() }
    }

    override fun onEmailEstimateSuccess() {
        Log.d(TAG, "email_estimate_success")
        listeners.forEach { it.onEmailEstimateSuccess() }
    }

    override fun onEmailEstimateCancelled() {
        Log.d(TAG, "email_estimate_cancelled")
        listeners.forEach { it.onEmailEstimateCancelled() }
    }

    /**
     * Like the other sent-alert events, the answer is forwarded but absent from the log.
     */
    override fun onQuoteSentAlert(yesPressed: Boolean) {
        Log.d(TAG, "quote_sent_alert")
        listeners.forEach { it.onQuoteSentAlert(yesPressed) }
    }

    override fun onEstimateSentAlert(yesPressed: Boolean) {
        Log.d(TAG, "estimate_sent_alert")
        listeners.forEach { it.onEstimateSentAlert(yesPressed) }
    }

    override fun onEmailInvoiceSuccess() {
        Log.d(TAG, "email_invoice_success")
        listeners.forEach { it.onEmailInvoiceSuccess() }
    }

    override fun onEmailInvoiceCancelled() {
        Log.d(TAG, "email_invoice_cancelled")
        listeners.forEach { it.onEmailInvoiceCancelled() }
    }

    /**
     * The download events take no arguments, so listeners learn the document kind only from which
     * method is called.
     */
    override fun onDownloadEstimate() {
        Log.d(TAG, "download_estimate")
        listeners.forEach { it.onDownloadEstimate() }
    }

    override fun onDownloadInvoice() {
        Log.d(TAG, "download_invoice")
        listeners.forEach { it.onDownloadInvoice() }
    }

    override fun onDownloadQuote() {
        Log.d(TAG, "download_quote")
        listeners.forEach { it.onDownloadQuote() }
    }

    /**
     * The view_all_* events here and the menu_view_all_* events further down log different names
     * and call different listener methods, so each entry point can be counted apart.
     */
    override fun onViewAllAccounts() {
        Log.d(TAG, "view_all_accounts")
        listeners.forEach { it.onViewAllAccounts() }
    }

    override fun onViewAllContacts() {
        Log.d(TAG, "view_all_contacts")
        listeners.forEach { it.onViewAllContacts() }
    }

    override fun onViewAllInvoices() {
        Log.d(TAG, "view_all_invoices")
        listeners.forEach { it.onViewAllInvoices() }
    }

    override fun onViewAllQuotes() {
        Log.d(TAG, "view_all_quotes")
        listeners.forEach { it.onViewAllQuotes() }
    }

    override fun onViewAllTransactions() {
        Log.d(TAG, "view_all_transactions")
        listeners.forEach { it.onViewAllTransactions() }
    }

    /**
     * The create events for accounts, contacts and invoices each come as started, success and
     * cancelled.
     */
    override fun onCreateAccountStarted() {
        Log.d(TAG, "create_account_started")
        listeners.forEach { it.onCreateAccountStarted() }
    }

    override fun onCreateContactStarted() {
        Log.d(TAG, "create_contact_started")
        listeners.forEach { it.onCreateContactStarted() }
    }

    override fun onCreateInvoiceStarted() {
        Log.d(TAG, "create_invoice_started")
        listeners.forEach { it.onCreateInvoiceStarted() }
    }

    /**
     * The id and the purchase and sale types reach listeners only; the log line holds only the
     * event name.
     */
    override fun onCreateInvoiceSuccess(id: String?, purchaseType: String?, saleType: String?) {
        Log.d(TAG, "create_invoice_success")
        listeners.forEach { it.onCreateInvoiceSuccess(id, purchaseType, saleType) }
    }

    override fun onCreateInvoiceCancelled() {
        Log.d(TAG, "create_invoice_cancelled")
        listeners.forEach { it.onCreateInvoiceCancelled() }
    }

    /**
     * Takes the same three values as onCreateInvoiceSuccess but calls its own listener method, so
     * drafts are counted separately.
     */
    override fun onCreateDraftInvoiceSuccess(id: String?, purchaseType: String?, saleType: String?) {
        Log.d(TAG, "create_draft_invoice_success")
        listeners.forEach { it.onCreateDraftInvoiceSuccess(id, purchaseType, saleType) }
    }

    override fun onCreateContactSuccess() {
        Log.d(TAG, "create_contact_success")
        listeners.forEach { it.onCreateContactSuccess() }
    }

    override fun onCreateContactCancelled() {
        Log.d(TAG, "create_contact_cancelled")
        listeners.forEach { it.onCreateContactCancelled() }
    }

    override fun onCreateAccountSuccess() {
        Log.d(TAG, "create_account_success")
        listeners.forEach { it.onCreateAccountSuccess() }
    }

    override fun onCreateAccountCancelled() {
        Log.d(TAG, "create_account_cancelled")
        listeners.forEach { it.onCreateAccountCancelled() }
    }

    /**
     * The contact record events pair an action (open, transaction, cancel) with a document kind;
     * each has its own listener method and log name.
     */
    override fun onTransactionContactRecordInvoice() {
        Log.d(TAG, "transaction_contact_record_invoice")
        listeners.forEach { it.onTransactionContactRecordInvoice() }
    }

    override fun onOpenContactRecordQuote() {
        Log.d(TAG, "open_contact_record_quote")
        listeners.forEach { it.onOpenContactRecordQuote() }
    }

    override fun onOpenContactRecordInvoice() {
        Log.d(TAG, "open_contact_record_invoice")
        listeners.forEach { it.onOpenContactRecordInvoice() }
    }

    override fun onTransactionContactRecordQuote() {
        Log.d(TAG, "transaction_contact_record_quote")
        listeners.forEach { it.onTransactionContactRecordQuote() }
    }

    override fun onTransactionContactRecordCorrective() {
        Log.d(TAG, "transaction_contact_record_corrective")
        listeners.forEach { it.onTransactionContactRecordCorrective() }
    }

    override fun onCancelContactRecordQuote() {
        Log.d(TAG, "cancel_contact_record_quote")
        listeners.forEach { it.onCancelContactRecordQuote() }
    }

    override fun onOpenContactRecordCorrective() {
        Log.d(TAG, "open_contact_record_corrective")
        listeners.forEach { it.onOpenContactRecordCorrective() }
    }

    override fun onCancelContactRecordInvoice() {
        Log.d(TAG, "cancel_contact_record_invoice")
        listeners.forEach { it.onCancelContactRecordInvoice() }
    }

    override fun onCancelContactRecordCorrective() {
        Log.d(TAG, "cancel_contact_record_corrective")
        listeners.forEach { it.onCancelContactRecordCorrective() }
    }

    override fun onCancelContactRecordEstimate() {
        Log.d(TAG, "cancel_contact_record_estimate")
        listeners.forEach { it.onCancelContactRecordEstimate() }
    }

    override fun onTransactionContactRecordEstimate() {
        Log.d(TAG, "transaction_contact_record_estimate")
        listeners.forEach { it.onTransactionContactRecordEstimate() }
    }

    override fun onOpenContactRecordEstimate() {
        Log.d(TAG, "open_contact_record_estimate")
        listeners.forEach { it.onOpenContactRecordEstimate() }
    }

    /**
     * The id, date and both contact fields reach listeners only, possibly null.
     */
    override fun onCreateQuoteSuccess(myId: String?, myDate: String?, contactTitle: String?, contactName: String?) {
        Log.d(TAG, "create_quote_success")
        listeners.forEach { it.onCreateQuoteSuccess(myId, myDate, contactTitle, contactName) }
    }

    /**
     * The tax rate events cover create started, success and cancelled, a settings edit and showing
     * the rates.
     */
    override fun onCreateTaxRateCancelled() {
        Log.d(TAG, "create_tax_rate_cancelled")
        listeners.forEach { it.onCreateTaxRateCancelled() }
    }

    override fun onCreateTaxRateSuccess() {
        Log.d(TAG, "create_tax_rate_success")
        listeners.forEach { it.onCreateTaxRateSuccess() }
    }

    override fun onEditTaxSettingsSuccess() {
        Log.d(TAG, "edit_tax_settings_success")
        listeners.forEach { it.onEditTaxSettingsSuccess() }
    }

    override fun onShowTaxRates() {
        Log.d(TAG, "show_tax_rates")
        listeners.forEach { it.onShowTaxRates() }
    }

    override fun onCreateTaxRateStarted() {
        Log.d(TAG, "create_tax_rate_started")
        listeners.forEach { it.onCreateTaxRateStarted() }
    }

    /**
     * The contact name is forwarded, possibly null, but not logged.
     */
    override fun onCreateQuoteCancelled(contactName: String?) {
        Log.d(TAG, "create_quote_cancelled")
        listeners.forEach { it.onCreateQuoteCancelled(contactName) }
    }

    override fun onCreateQuoteStarted() {
        Log.d(TAG, "create_quote_started")
        listeners.forEach { it.onCreateQuoteStarted() }
    }

    override fun onEditInvoiceStarted() {
        Log.d(TAG, "edit_invoice_started")
        listeners.forEach { it.onEditInvoiceStarted() }
    }

    /**
     * contactId and type are passed on in that order.
     */
    override fun onEditInvoiceSuccess(contactId: String?, type: String?) {
        Log.d(TAG, "edit_invoice_success")
        listeners.forEach { it.onEditInvoiceSuccess(contactId, type) }
    }

    override fun onEditInvoiceCancelled() {
        Log.d(TAG, "edit_invoice_cancelled")
        listeners.forEach { it.onEditInvoiceCancelled() }
    }

    override fun onTermsAndConditionsOpened() {
        Log.d(TAG, "terms_and_conditions_opened")
        listeners.forEach { it.onTermsAndConditionsOpened() }
    }

    override fun onIdeasAndFeedbackOpened() {
        Log.d(TAG, "ideas_and_feedback_opened")
        listeners.forEach { it.onIdeasAndFeedbackOpened() }
    }

    /**
     * The purchase invoice edit events mirror the sales ones but carry their own names.
     */
    override fun onEditPurchaseInvoiceStarted() {
        Log.d(TAG, "edit_purchase_invoice_started")
        listeners.forEach { it.onEditPurchaseInvoiceStarted() }
    }

    override fun onEditPurchaseInvoiceSuccess(purchaseType: String?, saleType: String?) {
        Log.d(TAG, "edit_purchase_invoice_success")
        listeners.forEach { it.onEditPurchaseInvoiceSuccess(purchaseType, saleType) }
    }

    override fun onEditPurchaseInvoiceCancelled() {
        Log.d(TAG, "edit_purchase_invoice_cancelled")
        listeners.forEach { it.onEditPurchaseInvoiceCancelled() }
    }

    /**
     * Both nullable values are interpolated into the log line, so a missing one prints as null,
     * e.g. "item_changed_offline_uploaded invoices null".
     */
    override fun onItemChangedOfflineUploaded(table: String?, purchaseItemStatusCode: String?) {
        Log.d(TAG, "item_changed_offline_uploaded $table $purchaseItemStatusCode")
        listeners.forEach { it.onItemChangedOfflineUploaded(table, purchaseItemStatusCode) }
    }

    override fun onInvoiceFailedToSave() {
        Log.d(TAG, "invoice_failed_to_save")
        listeners.forEach { it.onInvoiceFailedToSave() }
    }

    override fun onCreditNoteFailedToSave() {
        Log.d(TAG, "credit_note_failed_to_save")
        listeners.forEach { it.onCreditNoteFailedToSave() }
    }

    /**
     * The stock error has no arguments; any detail stays with the caller.
     */
    override fun onStockError() {
        Log.d(TAG, "stock_error")
        listeners.forEach { it.onStockError() }
    }

    override fun onCreateSalesCreditNoteStarted() {
        Log.d(TAG, "create_sales_credit_note_started")
        listeners.forEach { it.onCreateSalesCreditNoteStarted() }
    }

    /**
     * All three nullable values are forwarded in the same positions and none is logged.
     */
    override fun onCreateSalesCreditNoteSuccess(success: String?, myDate: String?, contactName: String?) {
        Log.d(TAG, "create_sales_credit_note_success")
        listeners.forEach { it.onCreateSalesCreditNoteSuccess(success, myDate, contactName) }
    }

    override fun onCreateSalesCreditNoteCancelled() {
        Log.d(TAG, "create_sales_credit_note_cancelled")
        listeners.forEach { it.onCreateSalesCreditNoteCancelled() }
    }

    override fun onEditSalesCreditNoteStarted() {
        Log.d(TAG, "edit_sales_credit_note_started")
        listeners.forEach { it.onEditSalesCreditNoteStarted() }
    }

    /**
     * error and type pass straight through to onEditSalesCreditNoteSuccess in the same order.
     */
    override fun onEditSalesCreditNoteSuccess(error: String?, type: String?) {
        Log.d(TAG, "edit_sales_credit_note_success")
        listeners.forEach { it.onEditSalesCreditNoteSuccess(error, type) }
    }

    override fun onEditSalesCreditNoteCancelled() {
        Log.d(TAG, "edit_sales_credit_note_cancelled")
        listeners.forEach { it.onEditSalesCreditNoteCancelled() }
    }

    override fun onEmailSalesCreditNoteStarted() {
        Log.d(TAG, "email_sales_credit_note_started")
        listeners.forEach { it.onEmailSalesCreditNoteStarted() }
    }

    override fun onEmailSalesCreditNoteSuccess() {
        Log.d(TAG, "email_sales_credit_note_success")
        listeners.forEach { it.onEmailSalesCreditNoteSuccess() }
    }

    override fun onEmailSalesCreditNoteCancelled() {
        Log.d(TAG, "email_sales_credit_note_cancelled")
        listeners.forEach { it.onEmailSalesCreditNoteCancelled() }
    }

    override fun onDownloadSalesCreditNote() {
        Log.d(TAG, "download_sales_credit_note")
        listeners.forEach { it.onDownloadSalesCreditNote() }
    }

    /**
     * As with the invoice and quote alerts, the yes or no answer reaches listeners only.
     */
    override fun onSalesCreditNoteSentAlert(yesPressed: Boolean) {
        Log.d(TAG, "sales_credit_note_sent_alert")
        listeners.forEach { it.onSalesCreditNoteSentAlert(yesPressed) }
    }

    /**
     * All four filter events log under the same name is_filter_added, so the device log tells them
     * apart only by their keys. Invoice and corrective filters log type, status and
     * corrective_type; bank account filters log type, category and bank_account; status filters
     * log status alone. Listeners, by contrast, receive distinct calls.
     */
    override fun onInvoiceFilterAdded(type: String?, status: String?, corrective: String?) {
        AnalyticsLogger.log("is_filter_added ", mapOf(
                Pair("type", type), Pair("status", status), Pair("corrective_type", corrective)
        ), TAG)

        listeners.forEach { it.onInvoiceFilterAdded(type, status, corrective) }
    }

    /**
     * Logs exactly the keys of onInvoiceFilterAdded, so in the log an invoice filter and a
     * corrective filter look the same; only the listener call differs.
     */
    override fun onCorrectiveFilterAdded(type: String?, status: String?, corrective: String?) {
        AnalyticsLogger.log("is_filter_added ", mapOf(
                Pair("type", type), Pair("status", status), Pair("corrective_type", corrective)
        ), TAG)

        listeners.forEach { it.onCorrectiveFilterAdded(type, status, corrective) }
    }

    /**
     * Any of the three may be null and then prints as null, e.g. "is_filter_added type=null,
     * category=fees, bank_account=null".
     */
    override fun onBankAccountFilterAdded(type: String?, category: String?, bankAccount: String?) {
        AnalyticsLogger.log("is_filter_added ", mapOf(
                Pair("type", type), Pair("category", category), Pair("bank_account", bankAccount)
        ), TAG)

        listeners.forEach { it.onBankAccountFilterAdded(type, category, bankAccount) }
    }

    /**
     * A status filter logs one pair, e.g. "is_filter_added status=paid".
     */
    override fun onStatusFilterAdded(status: String?) {
        AnalyticsLogger.log("is_filter_added ", mapOf(Pair("status", status)), TAG)

        listeners.forEach { it.onStatusFilterAdded(status) }
    }

    /**
     * The reason is logged, and a null reason shows as reason=null.
     */
    override fun onSignOut(reason: String?) {
        AnalyticsLogger.log("sign_out ", mapOf(Pair("reason", reason)), TAG)
        listeners.forEach { it.onSignOut(reason) }
    }

    /**
     * The menu events log menu_view_all_* names, distinct from the plain view_all_* events.
     */
    override fun onMenuViewAllInvoices() {
        Log.d(TAG, "menu_view_all_invoices")
        listeners.forEach { it.onMenuViewAllInvoices() }
    }

    override fun onMenuViewAllQuotes() {
        Log.d(TAG, "menu_view_all_quotes")
        listeners.forEach { it.onMenuViewAllQuotes() }
    }

    override fun onMenuViewAllContacts() {
        Log.d(TAG, "menu_view_all_contacts")
        listeners.forEach { it.onMenuViewAllContacts() }
    }

    override fun onMenuViewAllPurchases() {
        Log.d(TAG, "menu_view_all_purchases")
        listeners.forEach { it.onMenuViewAllPurchases() }
    }

    override fun onMenuViewAllTransactions() {
        Log.d(TAG, "menu_view_all_transactions")
        listeners.forEach { it.onMenuViewAllTransactions() }
    }

    override fun onMenuViewAllAccounts() {
        Log.d(TAG, "menu_view_all_accounts")
        listeners.forEach { it.onMenuViewAllAccounts() }
    }

    /**
     * The selected country is forwarded, but the log line is select_country alone.
     */
    override fun onCountrySelected(selectedCountry: String) {
        Log.d(TAG, "select_country")
        listeners.forEach { it.onCountrySelected(selectedCountry) }
    }

    /**
     * method is an Int passed through untouched; neither it nor the contact type is logged.
     */
    override fun onImportContactsSelected(method: Int, contactTypeSelected: String) {
        Log.d(TAG, "import_contacts_selected")
        listeners.forEach { it.onImportContactsSelected(method, contactTypeSelected) }
    }

    override fun onViewAllPurchases() {
        Log.d(TAG, "view_all_purchases")
        listeners.forEach { it.onViewAllPurchases() }
    }

    /**
     * The only event that filters out repeats: it logs and forwards only when error_code or
     * endpoint differs from the last error let through. data_response and caller are stored but
     * left out of the comparison, and requestId is not in the map at all. For example, (/invoices,
     * 401), then (/invoices, 401) with another body, then (/contacts, 401) forwards the first and
     * third. A fourth (/invoices, 401) is forwarded again, because only the latest pair is kept.
     */
    override fun onApiError(endPoint: String, errorCode: String, dataResponse: String, callback: String?, requestId: String) {
        // caller is nullable, which is why lastApiErrorParams holds String? values.
        val params = mapOf(
                Pair("endpoint", endPoint), Pair("error_code", errorCode), Pair("data_response", dataResponse),
                Pair("caller", callback)
        )

        // Log api_error analytic only if error_code or endpoint changes
        val hasParamsChanged = params["error_code"] != lastApiErrorParams["error_code"] ||
                params["endpoint"] != lastApiErrorParams["endpoint"]

        // lastApiErrorParams is replaced before any listener runs, so an onApiError raised from
        // inside a listener with the same code and endpoint is dropped.
        if (hasParamsChanged) {
            lastApiErrorParams = params

            Log.d(TAG, "api_error $params")
        }

        // Repeats that are filtered out reach neither the log nor any listener.
        if (hasParamsChanged) {
            listeners.forEach { it.onApiError(endPoint, errorCode, dataResponse, callback, requestId) }
        }
    }

    /**
     * Products and services events start here, all logged by name only.
     */
    override fun onViewProductsAndServices() {
        Log.d(TAG, "view_products_and_services")
        listeners.forEach { it.onViewProductsAndServices() }
    }

    /**
     * Services, non-stock and stock items each have create and edit events as started, success and
     * cancelled.
     */
    override fun onCreateServiceStarted() {
        Log.d(TAG, "create_service_started")
        listeners.forEach { it.onCreateServiceStarted() }
    }

    override fun onCreateServiceSuccess() {
        Log.d(TAG, "create_service_success")
        listeners.forEach { it.onCreateServiceSuccess() }
    }

    override fun onCreateServiceCancelled() {
        Log.d(TAG, "create_service_cancelled")
        listeners.forEach { it.onCreateServiceCancelled() }
    }

    override fun onEditServiceStarted() {
        Log.d(TAG, "edit_service_started")
        listeners.forEach { it.onEditServiceStarted() }
    }

    override fun onEditServiceSuccess() {
        Log.d(TAG, "edit_service_success")
        listeners.forEach { it.onEditServiceSuccess() }
    }

    override fun onEditServiceCancelled() {
        Log.d(TAG, "edit_service_cancelled")
        listeners.forEach { it.onEditServiceCancelled() }
    }

    override fun onCreateNonStockStarted() {
        Log.d(TAG, "create_non_stock_started")
        listeners.forEach { it.onCreateNonStockStarted() }
    }

    override fun onCreateNonStockSuccess() {
        Log.d(TAG, "create_non_stock_success")
        listeners.forEach { it.onCreateNonStockSuccess() }
    }

    override fun onCreateNonStockCancelled() {
        Log.d(TAG, "create_non_stock_cancelled")
        listeners.forEach { it.onCreateNonStockCancelled() }
    }

    override fun onEditNonStockStarted() {
        Log.d(TAG, "edit_non_stock_started")
        listeners.forEach { it.onEditNonStockStarted() }
    }

    override fun onEditNonStockSuccess() {
        Log.d(TAG, "edit_non_stock_success")
        listeners.forEach { it.onEditNonStockSuccess() }
    }

    override fun onEditNonStockCancelled() {
        Log.d(TAG, "edit_non_stock_cancelled")
        listeners.forEach { it.onEditNonStockCancelled() }
    }

    override fun onCreateStockStarted() {
        Log.d(TAG, "create_stock_started")
        listeners.forEach { it.onCreateStockStarted() }
    }

    override fun onCreateStockSuccess() {
        Log.d(TAG, "create_stock_success")
        listeners.forEach { it.onCreateStockSuccess() }
    }

    override fun onCreateStockCancelled() {
        Log.d(TAG, "create_stock_cancelled")
        listeners.forEach { it.onCreateStockCancelled() }
    }

    override fun onEditStockStarted() {
        Log.d(TAG, "edit_stock_started")
        listeners.forEach { it.onEditStockStarted() }
    }

    override fun onEditStockSuccess() {
        Log.d(TAG, "edit_stock_success")
        listeners.forEach { it.onEditStockSuccess() }
    }

    override fun onEditStockCancelled() {
        Log.d(TAG, "edit_stock_cancelled")
        listeners.forEach { it.onEditStockCancelled() }
    }

    /**
     * canAccess reaches listeners only; the log line does not record it.
     */
    override fun onCreateCInvoiceStarted(canAccess: Boolean) {
        Log.d(TAG, "create_c_invoice_started")
        listeners.forEach { it.onCreateCInvoiceStarted(canAccess) }
    }

    /**
     * Same three values as onCreateInvoiceSuccess, kept apart by its own listener method.
     */
    override fun onCreateCInvoiceSuccess(id: String?, purchaseType: String?, saleType: String?) {
        Log.d(TAG, "create_c_invoice_success")
        listeners.forEach { it.onCreateCInvoiceSuccess(id, purchaseType, saleType) }
    }

    override fun onCreateCInvoiceCancelled() {
        Log.d(TAG, "create_c_invoice_cancelled")
        listeners.forEach { it.onCreateCInvoiceCancelled() }
    }

    override fun onEditCInvoiceStarted() {
        Log.d(TAG, "edit_c_invoice_started")
        listeners.forEach { it.onEditCInvoiceStarted() }
    }

    override fun onEditCInvoiceSuccess(purchaseType: String?, saleType: String?) {
        Log.d(TAG, "edit_c_invovice_success")
        listeners.forEach { it.onEditCInvoiceSuccess(purchaseType, saleType) }
    }

    override fun onEditCInvoiceCancelled() {
        Log.d(TAG, "edit_c_invoice_cancelled")
        listeners.forEach { it.onEditCInvoiceCancelled() }
    }

    override fun onDownloadCInvoice() {
        Log.d(TAG, "download_c_invoice")
        listeners.forEach { it.onDownloadCInvoice() }
    }

    /**
     * The copy events for invoices, quotes and estimates take no arguments.
     */
    override fun onCopyInvoice() {
        Log.d(TAG, "copy_invoice")
        listeners.forEach { it.onCopyInvoice() }
    }

    override fun onCopyQuote() {
        Log.d(TAG, "copy_quote")
        listeners.forEach { it.onCopyQuote() }
    }

    override fun onCopyEstimate() {
        Log.d(TAG, "copy_estimate")
        listeners.forEach { it.onCopyEstimate() }
    }

    /**
     * The transfer events cover create started and cancelled and the three edit forms.
     */
    override fun onCreateTransferStarted() {
        Log.d(TAG, "create_transfer_started")
        listeners.forEach { it.onCreateTransferStarted() }
    }

    override fun onCreateTransferCancelled() {
        Log.d(TAG, "create_transfer_cancelled")
        listeners.forEach { it.onCreateTransferCancelled() }
    }

    override fun onEditTransferStarted() {
        Log.d(TAG, "edit_transfer_started")
        listeners.forEach { it.onEditTransferStarted() }
    }

    override fun onEditTransferSuccess() {
        Log.d(TAG, "edit_transfer_success")
        listeners.forEach { it.onEditTransferSuccess() }
    }

    override fun onEditTransferCancelled() {
        Log.d(TAG, "edit_transfer_cancelled")
        listeners.forEach { it.onEditTransferCancelled() }
    }

    override fun onDeleteDraftInvoiceFailed() {
        Log.d(TAG, "delete_draft_invoice_failed")
        listeners.forEach { it.onDeleteDraftInvoiceFailed() }
    }

    /**
     * The quote edit events are split: started and success are here, while cancelled comes later
     * with onEditQuoteCancelled.
     */
    override fun onEditQuoteStarted() {
        Log.d(TAG, "edit_quote_started")
        listeners.forEach { it.onEditQuoteStarted() }
    }

    /**
     * error and type are forwarded as they are, in that order.
     */
    override fun onEditQuoteSuccess(error: String?, type: String?) {
        Log.d(TAG, "edit_quote_success")
        listeners.forEach { it.onEditQuoteSuccess(error, type) }
    }

    /**
     * The draft invoice conversion events are split up in this class: started and success here,
     * failed near the draft credit note events.
     */
    override fun onConvertDraftInvoiceStarted() {
        Log.d(TAG, "convert_draft_invoice_started")
        listeners.forEach { it.onConvertDraftInvoiceStarted() }
    }

    override fun onConvertDraftInvoiceSuccess() {
        Log.d(TAG, "convert_draft_invoice_success")
        listeners.forEach { it.onConvertDraftInvoiceSuccess() }
    }

    override fun onCreatePurchaseInvoiceCancelled() {
        Log.d(TAG, "create_purchase_invoice_cancelled")
        listeners.forEach { it.onCreatePurchaseInvoiceCancelled() }
    }

    /**
     * The purchase payment edit events come as started, success and cancelled.
     */
    override fun onEditPurchasePaymentStarted() {
        Log.d(TAG, "edit_purchase_payment_started")
        listeners.forEach { it.onEditPurchasePaymentStarted() }
    }

    override fun onEditPurchasePaymentSuccess() {
        Log.d(TAG, "edit_purchase_payment_success")
        listeners.forEach { it.onEditPurchasePaymentSuccess() }
    }

    override fun onEditPurchasePaymentCancelled() {
        Log.d(TAG, "edit_purchase_payment_cancelled")
        listeners.forEach { it.onEditPurchasePaymentCancelled() }
    }

    override fun onEditAccountSuccess() {
        Log.d(TAG, "edit_account_success")
        listeners.forEach { it.onEditAccountSuccess() }
    }

    override fun onEditContactStarted() {
        Log.d(TAG, "edit_contact_started")
        listeners.forEach { it.onEditContactStarted() }
    }

    override fun onEditContactSuccess() {
        Log.d(TAG, "edit_contact_success")
        listeners.forEach { it.onEditContactSuccess() }
    }

    override fun onEditContactCancelled() {
        Log.d(TAG, "edit_contact_cancelled")
        listeners.forEach { it.onEditContactCancelled() }
    }

    /**
     * Money in and money out each have create started, cancelled and success, plus edit events.
     */
    override fun onCreateMoneyInStarted() {
        Log.d(TAG, "create_money_in_started")
        listeners.forEach { it.onCreateMoneyInStarted() }
    }

    override fun onCreateMoneyInCancelled() {
        Log.d(TAG, "create_money_in_cancelled")
        listeners.forEach { it.onCreateMoneyInCancelled() }
    }

    override fun onCreateMoneyOutStarted() {
        Log.d(TAG, "create_money_out_started")
        listeners.forEach { it.onCreateMoneyOutStarted() }
    }

    override fun onCreateMoneyOutCancelled() {
        Log.d(TAG, "create_money_out_cancelled")
        listeners.forEach { it.onCreateMoneyOutCancelled() }
    }

    /**
     * totalAmount is a required String, unlike the nullable date and contact name; none of the
     * three is logged.
     */
    override fun onCreateMoneyInSuccess(totalAmount: String, myDate: String?, contactName: String?) {
        Log.d(TAG, "create_money_in_success")
        listeners.forEach { it.onCreateMoneyInSuccess(totalAmount, myDate, contactName) }
    }

    override fun onCreateMoneyOutSuccess(totalAmount: String, myDate: String?, contactName: String?) {
        Log.d(TAG, "create_money_out_success")
        listeners.forEach { it.onCreateMoneyOutSuccess(totalAmount, myDate, contactName) }
    }

    /**
     * The id and date are forwarded, possibly null, and not logged.
     */
    override fun onEditMoneyInSuccess(myId: String?, myDate: String?) {
        Log.d(TAG, "edit_money_in_success")
        listeners.forEach { it.onEditMoneyInSuccess(myId, myDate) }
    }

    override fun onEditMoneyOutSuccess(myId: String?, myDate: String?) {
        Log.d(TAG, "edit_money_out_success")
        listeners.forEach { it.onEditMoneyOutSuccess(myId, myDate) }
    }

    /**
     * The draft invoice deletion events come as started, success and failed.
     */
    override fun onDeleteDraftInvoiceStarted() {
        Log.d(TAG, "delete_draft_invoice_started")
        listeners.forEach { it.onDeleteDraftInvoiceStarted() }
    }

    override fun onDeleteDraftInvoiceSuccess() {
        Log.d(TAG, "delete_draft_invoice_success")
        listeners.forEach { it.onDeleteDraftInvoiceSuccess() }
    }

    override fun onDeleteContactSuccess() {
        Log.d(TAG, "delete_contact_success")
        listeners.forEach { it.onDeleteContactSuccess() }
    }

    override fun onDeleteContactConfirmed() {
        Log.d(TAG, "delete_contact_success")
        listeners.forEach { it.onDeleteContactConfirmed() }
    }

    /**
     * Sales payments have started, success and cancelled, and purchase payments mirror them.
     */
    override fun onPaymentCancelled() {
        Log.d(TAG, "payment_cancelled")
        listeners.forEach { it.onPaymentCancelled() }
    }

    override fun onPaymentSuccess() {
        Log.d(TAG, "payment_success")
        listeners.forEach { it.onPaymentSuccess() }
    }

    override fun onPaymentStarted() {
        Log.d(TAG, "payment_started")
        listeners.forEach { it.onPaymentStarted() }
    }

    override fun onPurchasePaymentCancelled() {
        Log.d(TAG, "purchase_payment_cancelled")
        listeners.forEach { it.onPurchasePaymentCancelled() }
    }

    override fun onPurchasePaymentStarted() {
        Log.d(TAG, "purchase_payment_started")
        listeners.forEach { it.onPurchasePaymentStarted() }
    }

    override fun onPurchasePaymentSuccess() {
        Log.d(TAG, "purchase_payment_success")
        listeners.forEach { it.onPurchasePaymentSuccess() }
    }

    /**
     * Editing a payment has its own three events, separate from editing a purchase payment.
     */
    override fun onEditPaymentStarted() {
        Log.d(TAG, "edit_payment_started")
        listeners.forEach { it.onEditPaymentStarted() }
    }

    override fun onEditPaymentCancelled() {
        Log.d(TAG, "edit_payment_cancelled")
        listeners.forEach { it.onEditPaymentCancelled() }
    }

    override fun onEditPaymentSuccess() {
        Log.d(TAG, "edit_payment_success")
        listeners.forEach { it.onEditPaymentSuccess() }
    }

    /**
     * id, type and status are forwarded in that order and not logged.
     */
    override fun onCreateDraftScreditSuccess(id: String?, type: String?, status: String?) {
        Log.d(TAG, "create_draft_scredit_success")
        listeners.forEach { it.onCreateDraftScreditSuccess(id, type, status) }
    }

    override fun onConvertDraftScreditStarted() {
        Log.d(TAG, "convert_draft_scredit_started")
        listeners.forEach { it.onConvertDraftScreditStarted() }
    }

    override fun onConvertDraftScreditSuccess() {
        Log.d(TAG, "convert_draft_scredit_success")
        listeners.forEach { it.onConvertDraftScreditSuccess() }
    }

    /**
     * The purchase invoice create events and their copy event take no extra values beyond these
     * three nullable strings.
     */
    override fun onCreatePurchaseInvoiceSuccess(id: String?, purchaseType: String?, saleType: String?) {
        Log.d(TAG, "create_purchase_invoice_success")
        listeners.forEach { it.onCreatePurchaseInvoiceSuccess(id, purchaseType, saleType) }
    }

    override fun onCreatePurchaseInvoiceStarted() {
        Log.d(TAG, "create_purchase_invoice_started")
        listeners.forEach { it.onCreatePurchaseInvoiceStarted() }
    }

    override fun onCopyPurchaseInvoice() {
        Log.d(TAG, "copy_purchase_invoice")
        listeners.forEach { it.onCopyPurchaseInvoice() }
    }

    /**
     * Like the sales version, canAccess is forwarded but not logged.
     */
    override fun onCreatePurchaseCInvoiceStarted(canAccess: Boolean) {
        Log.d(TAG, "create_purchase_c_invoice_started")
        listeners.forEach { it.onCreatePurchaseCInvoiceStarted(canAccess) }
    }

    override fun onCreatePurchaseCInvoiceSuccess(id: String?, purchaseType: String?, saleType: String?) {
        Log.d(TAG, "create_purchase_c_invoice_success")
        listeners.forEach { it.onCreatePurchaseCInvoiceSuccess(id, purchaseType, saleType) }
    }

    override fun onCreatePurchaseCInvoiceCancelled() {
        Log.d(TAG, "create_purchase_c_invoice_cancelled")
        listeners.forEach { it.onCreatePurchaseCInvoiceCancelled() }
    }

    override fun onEditPurchaseCInvoiceStarted() {
        Log.d(TAG, "edit_purchase_c_invoice_started")
        listeners.forEach { it.onEditPurchaseCInvoiceStarted() }
    }

    override fun onEditPurchaseCInvoiceSuccess(purchaseType: String?, saleType: String?) {
        Log.d(TAG, "edit_purchase_c_invoice_success")
        listeners.forEach { it.onEditPurchaseCInvoiceSuccess(purchaseType, saleType) }
    }

    override fun onEditPurchaseCInvoiceCancelled() {
        Log.d(TAG, "edit_purchase_c_invoice_cancelled")
        listeners.forEach { it.onEditPurchaseCInvoiceCancelled() }
    }

    /**
     * Distinct from onReloadAllData and trackReloadData: each of the three calls its own listener
     * method.
     */
    override fun onFullRefresh() {
        Log.d(TAG, "full_refresh")
        listeners.forEach { it.onFullRefresh() }
    }

    /**
     * dbCounters is neither logged nor read here; it goes to listeners possibly null. The scenario
     * is logged by its enum name, and msDuration as a number.
     */
    override fun onNonMandatoryDownloadSuccess(
        scenario: RefreshScenario, msDuration: Long, countryCode: String, dbCounters: List<DbCounter>?
    ) {
        AnalyticsLogger.log("non_mandatory_download_success ", mapOf(
                Pair("scenario", scenario.name), Pair("msDuration", msDuration), Pair("country_code", countryCode)
        ), TAG)
        listeners.forEach { it.onNonMandatoryDownloadSuccess(scenario, msDuration, countryCode, dbCounters) }
    }

    /**
     * A null message logs as msg=null.
     */
    override fun onFullRefreshFailed(msg: String?) {
        AnalyticsLogger.log("full_refresh_failed ", mapOf(Pair("msg", msg)), TAG)
        listeners.forEach { it.onFullRefreshFailed(msg) }
    }

    /**
     * Logged under payment_counters, a shorter name than the method's; the counters reach
     * listeners only.
     */
    override fun onPaymentCountersLoaded(
        scenario: RefreshScenario, countryCode: String, dbCounters: List<DbCounter>?
    ) {
        AnalyticsLogger.log("payment_counters ", mapOf(
                Pair("scenario", scenario.name), Pair("country_code", countryCode)
        ), TAG)
        listeners.forEach { it.onPaymentCountersLoaded(scenario, countryCode, dbCounters) }
    }

    /**
     * Each read_* event takes no arguments and logs only its name.
     */
    override fun onReadAccount() {
        Log.d(TAG, "read_account")
        listeners.forEach { it.onReadAccount() }
    }

    override fun onReadContact() {
        Log.d(TAG, "read_contact")
        listeners.forEach { it.onReadContact() }
    }

    override fun onReadInvoice() {
        Log.d(TAG, "read_invoice")
        listeners.forEach { it.onReadInvoice() }
    }

    override fun onReadSalesCreditNote() {
        Log.d(TAG, "read_sales_credit_note")
        listeners.forEach { it.onReadSalesCreditNote() }
    }

    override fun onReadService() {
        Log.d(TAG, "read_service")
        listeners.forEach { it.onReadService() }
    }

    override fun onReadNonStock() {
        Log.d(TAG, "read_non_stock")
        listeners.forEach { it.onReadNonStock() }
    }

    override fun onReadStock() {
        Log.d(TAG, "read_stock")
        listeners.forEach { it.onReadStock() }
    }

    override fun onReadCInvoice() {
        Log.d(TAG, "read_c_invoice")
        listeners.forEach { it.onReadCInvoice() }
    }

    override fun onReadQuote() {
        Log.d(TAG, "read_quote")
        listeners.forEach { it.onReadQuote() }
    }

    override fun onReadEstimate() {
        Log.d(TAG, "read_estimate")
        listeners.forEach { it.onReadEstimate() }
    }

    override fun onReadTaxRate() {
        Log.d(TAG, "read_tax_rate")
        listeners.forEach { it.onReadTaxRate() }
    }

    override fun onReadMoneyIn() {
        Log.d(TAG, "read_money_in")
        listeners.forEach { it.onReadMoneyIn() }
    }

    override fun onReadMoneyOut() {
        Log.d(TAG, "read_money_out")
        listeners.forEach { it.onReadMoneyOut() }
    }

    /**
     * The draft credit note deletion events come as started, success and failed, followed by the
     * two conversion failures.
     */
    override fun onDeleteDraftScreditStarted() {
        Log.d(TAG, "delete_draft_scredit_started")
        listeners.forEach { it.onDeleteDraftScreditStarted() }
    }

    override fun onDeleteDraftScreditSuccess() {
        Log.d(TAG, "delete_draft_scredit_success")
        listeners.forEach { it.onDeleteDraftScreditSuccess() }
    }

    override fun onDeleteDraftScreditFailed() {
        Log.d(TAG, "delete_draft_scredit_failed")
        listeners.forEach { it.onDeleteDraftScreditFailed() }
    }

    override fun onConvertDraftScreditFailed() {
        Log.d(TAG, "convert_draft_scredit_failed")
        listeners.forEach { it.onConvertDraftScreditFailed() }
    }

    override fun onConvertDraftInvoiceFailed() {
        Log.d(TAG, "convert_draft_invoice_failed")
        listeners.forEach { it.onConvertDraftInvoiceFailed() }
    }

    /**
     * The invoice-from-estimate events pass only an optional id on success.
     */
    override fun onCreateInvoiceFromEstimateSuccess(id: String?) {
        Log.d(TAG, "create_invoice_from_estimate_success")
        listeners.forEach { it.onCreateInvoiceFromEstimateSuccess(id) }
    }

    override fun onCreateInvoiceFromEstimateStarted() {
        Log.d(TAG, "create_invoice_from_estimate_started")
        listeners.forEach { it.onCreateInvoiceFromEstimateStarted() }
    }

    override fun onCreateInvoiceFromEstimateCancelled() {
        Log.d(TAG, "create_invoice_from_estimate_cancelled")
        listeners.forEach { it.onCreateInvoiceFromEstimateCancelled() }
    }

    /**
     * The invoice-from-quote events take the same shape as the estimate ones.
     */
    override fun onCreateInvoiceFromQuoteSuccess(id: String?) {
        Log.d(TAG, "create_invoice_from_quote_success")
        listeners.forEach { it.onCreateInvoiceFromQuoteSuccess(id) }
    }

    override fun onCreateInvoiceFromQuoteStarted() {
        Log.d(TAG, "create_invoice_from_quote_started")
        listeners.forEach { it.onCreateInvoiceFromQuoteStarted() }
    }

    override fun onCreateInvoiceFromQuoteCancelled() {
        Log.d(TAG, "create_invoice_from_quote_cancelled")
        listeners.forEach { it.onCreateInvoiceFromQuoteCancelled() }
    }

    /**
     * The estimate edit events come as started, success with error and type, and cancelled.
     */
    override fun onEditEstimateStarted() {
        Log.d(TAG, "edit_estimate_started")
        listeners.forEach { it.onEditEstimateStarted() }
    }

    override fun onEditEstimateSuccess(error: String?, type: String?) {
        Log.d(TAG, "edit_estimate_success")
        listeners.forEach { it.onEditEstimateSuccess(error, type) }
    }

    override fun onEditEstimateCancelled() {
        Log.d(TAG, "edit_estimate_cancelled")
        listeners.forEach { it.onEditEstimateCancelled() }
    }

    override fun onEditQuoteCancelled() {
        Log.d(TAG, "edit_quote_cancelled")
        listeners.forEach { it.onEditQuoteCancelled() }
    }

    override fun onReadPayment() {
        Log.d(TAG, "read_payment")
        listeners.forEach { it.onReadPayment() }
    }

    override fun onReadRefund() {
        Log.d(TAG, "read_refund")
        listeners.forEach { it.onReadRefund() }
    }

    /**
     * The quick entry reads are split by sales or purchase and by invoice or credit note.
     */
    override fun onReadSalesQuickEntryInvoice() {
        Log.d(TAG, "read_sales_quick_entry_invoice")
        listeners.forEach { it.onReadSalesQuickEntryInvoice() }
    }

    override fun onReadSalesQuickEntryCreditNote() {
        Log.d(TAG, "read_sales_quick_entry_credit_note")
        listeners.forEach { it.onReadSalesQuickEntryCreditNote() }
    }

    override fun onReadPurchaseQuickEntryInvoice() {
        Log.d(TAG, "read_purchase_quick_entry_invoice")
        listeners.forEach { it.onReadPurchaseQuickEntryInvoice() }
    }

    override fun onReadPurchaseQuickEntryCreditNote() {
        Log.d(TAG, "read_purchase_quick_entry_credit_note")
        listeners.forEach { it.onReadPurchaseQuickEntryCreditNote() }
    }

    /**
     * The account edit events are spread out: success sits earlier in the class, started and
     * cancelled here.
     */
    override fun onEditAccountStarted() {
        Log.d(TAG, "edit_account_started")
        listeners.forEach { it.onEditAccountStarted() }
    }

    override fun onEditAccountCancelled() {
        Log.d(TAG, "edit_account_cancelled")
        listeners.forEach { it.onEditAccountCancelled() }
    }

    override fun onReadTransfer() {
        Log.d(TAG, "read_transfer")
        listeners.forEach { it.onReadTransfer() }
    }

    /**
     * For purchase documents the log names put purchase first, as in read_purchase_invoice, while
     * the method names put it last.
     */
    override fun onReadInvoicePurchase() {
        Log.d(TAG, "read_purchase_invoice")
        listeners.forEach { it.onReadInvoicePurchase() }
    }

    override fun onReadCreditNotePurchase() {
        Log.d(TAG, "read_purchase_credit_note")
        listeners.forEach { it.onReadCreditNotePurchase() }
    }

    override fun onReadPaymentPurchase() {
        Log.d(TAG, "read_purchase_payment")
        listeners.forEach { it.onReadPaymentPurchase() }
    }

    override fun onReadRefundPurchase() {
        Log.d(TAG, "read_purchase_refund")
        listeners.forEach { it.onReadRefundPurchase() }
    }

    override fun onReadCInvoicePurchase() {
        Log.d(TAG, "read_purchase_c_invoice")
        listeners.forEach { it.onReadCInvoicePurchase() }
    }

    /**
     * The deletion of purchase C invoices and of pcn each come as started, success and failed.
     */
    override fun onDeletePurchaseCInvoiceStarted() {
        Log.d(TAG, "delete_purchase_c_invoice_started")
        listeners.forEach { it.onDeletePurchaseCInvoiceStarted() }
    }

    override fun onDeletePurchaseCInvoiceSuccess() {
        Log.d(TAG, "delete_purchase_c_invoice_success")
        listeners.forEach { it.onDeletePurchaseCInvoiceSuccess() }
    }

    override fun onDeletePurchaseCInvoiceFailed() {
        Log.d(TAG, "delete_purchase_c_invoice_failed")
        listeners.forEach { it.onDeletePurchaseCInvoiceFailed() }
    }

    override fun onDeletePcnStarted() {
        Log.d(TAG, "delete_pcn_started")
        listeners.forEach { it.onDeletePcnStarted() }
    }

    override fun onDeletePcnSuccess() {
        Log.d(TAG, "delete_pcn_success")
        listeners.forEach { it.onDeletePcnSuccess() }
    }

    override fun onDeletePcnFailed() {
        Log.d(TAG, "delete_pcn_failed")
        listeners.forEach { it.onDeletePcnFailed() }
    }

    /**
     * Refund edits for sales and purchases each have started, success and cancelled.
     */
    override fun onEditRefundStarted() {
        Log.d(TAG, "edit_refund_started")
        listeners.forEach { it.onEditRefundStarted() }
    }

    override fun onEditRefundSuccess() {
        Log.d(TAG, "edit_refund_success")
        listeners.forEach { it.onEditRefundSuccess() }
    }

    override fun onEditRefundCancelled() {
        Log.d(TAG, "edit_refund_cancelled")
        listeners.forEach { it.onEditRefundCancelled() }
    }

    override fun onEditPurchaseRefundStarted() {
        Log.d(TAG, "edit_purchase_refund_started")
        listeners.forEach { it.onEditPurchaseRefundStarted() }
    }

    override fun onEditPurchaseRefundSuccess() {
        Log.d(TAG, "edit_purchase_refund_success")
        listeners.forEach { it.onEditPurchaseRefundSuccess() }
    }

    override fun onEditPurchaseRefundCancelled() {
        Log.d(TAG, "edit_purchase_refund_cancelled")
        listeners.forEach { it.onEditPurchaseRefundCancelled() }
    }

    /**
     * The quick start wizard logs only its start and success.
     */
    override fun onQuickStartWizardStarted() {
        Log.d(TAG, "quick_start_wizard_started")
        listeners.forEach { it.onQuickStartWizardStarted() }
    }

    override fun onQuickStartWizardSuccess() {
        Log.d(TAG, "quick_start_wizard_success")
        listeners.forEach { it.onQuickStartWizardSuccess() }
    }

    /**
     * Unlike onApiError, refresh token errors skip the repeat filter and ignore
     * lastApiErrorParams. Every call is logged by name and forwarded with all four values.
     */
    override fun onRefreshTokenError(callback: String?, errorCode: String, dataResponse: String, requestId: String) {
        Log.d(TAG, "refresh_token_error")
        listeners.forEach { it.onRefreshTokenError(callback, errorCode, dataResponse, requestId) }
    }

    /**
     * The money in and money out edit events here add started and cancelled to the success events
     * above.
     */
    override fun onEditMoneyInStarted() {
        Log.d(TAG, "edit_money_in_started")
        listeners.forEach { it.onEditMoneyInStarted() }
    }

    override fun onEditMoneyInCancelled() {
        Log.d(TAG, "edit_money_in_cancelled")
        listeners.forEach { it.onEditMoneyInCancelled() }
    }

    override fun onEditMoneyOutStarted() {
        Log.d(TAG, "edit_money_out_started")
        listeners.forEach { it.onEditMoneyOutStarted() }
    }

    override fun onEditMoneyOutCancelled() {
        Log.d(TAG, "edit_money_out_cancelled")
        listeners.forEach { it.onEditMoneyOutCancelled() }
    }

    /**
     * The track* and log* methods at the end follow the same log-then-forward shape despite their
     * different prefixes.
     */
    override fun trackProfileSaved() {
        Log.d(TAG, "profile_saved")
        listeners.forEach { it.trackProfileSaved() }
    }

    override fun onChangeBusinessDeclined() {
        Log.d(TAG, "change_business_declined")
        listeners.forEach { it.onChangeBusinessDeclined() }
    }

    override fun logTaxSettingsChanged() {
        Log.d(TAG, "tax_settings_changed")
        listeners.forEach { it.logTaxSettingsChanged() }
    }

    override fun trackTaxProfileSaved() {
        Log.d(TAG, "tax_profile_saved")
        listeners.forEach { it.trackTaxProfileSaved() }
    }

    /**
     * Logs reload_data, not reload_all_data, so the two reload events stay apart in the log.
     */
    override fun trackReloadData() {
        Log.d(TAG, "reload_data")
        listeners.forEach { it.trackReloadData() }
    }

    override fun trackTaxCreated() {
        Log.d(TAG, "tax_created")
        listeners.forEach { it.trackTaxCreated() }
    }

    override fun trackTaxCreationCancelled() {
        Log.d(TAG, "tax_creation_cancelled")
        listeners.forEach { it.trackTaxCreationCancelled() }
    }

    /**
     * The only one of the closing group that logs a value: the cards string, e.g. "visible_cards
     * cards=sales,purchases".
     */
    override fun trackVisibleCards(cards: String) {
        AnalyticsLogger.log("visible_cards ", mapOf(Pair("cards", cards)), TAG)
        listeners.forEach { it.trackVisibleCards(cards) }
    }

    override fun trackTaxProfilePrompt() {
        Log.d(TAG, "tax_profile_prompt")
        listeners.forEach { it.trackTaxProfilePrompt() }
    }

    override fun logEnterNameContinueClicked() {
        Log.d(TAG, "enter_name_continue_clicked")
        listeners.forEach { it.logEnterNameContinueClicked() }
    }

    override fun trackExistingAccountSignIn() {
        Log.d(TAG, "existing_account_sign_in")
        listeners.forEach { it.trackExistingAccountSignIn() }
    }

    /**
     * Like the other trailing tracking calls, it carries no arguments and only marks that the
     * option was chosen.
     */
    override fun trackDesktopAccountOption() {
        Log.d(TAG, "desktop_account_option")
        listeners.forEach { it.trackDesktopAccountOption() }
    }
}

/*
 * Declares every user property and event that screens and services report to analytics, as one
 * interface implemented by each tracker. A caller invokes a method and each implementing tracker
 * decides what, if anything, to send. The methods fall into two groups. Those with an empty body
 * are optional: a tracker that does not override one drops the call without error. The rest have
 * no body, so every implementer must supply them, and adding one breaks each implementer until it
 * does. The interface holds no state and requires no call order.
 */
package app.analytics2

import com.zenvonor.accounting.synchronization.entities.DbCounter
import com.zenvonor.accounting.synchronization.entities.RefreshScenario

/**
 * The events and user properties that the Firebase Analytics (CalculatedSet2) and AppsFlyer
 * trackers send. An event that one of the two does not send does nothing there.
 */
interface CardView2 {

    fun setSageOneUserId(userId: String) {}

    fun setSageOneCountry(country: String) {}

    fun setSageOneBusinessId(businessId: String) {}

    /**
     * Unlike the neighbouring setters, this one has no default body, so every tracker must
     * implement it.
     */
    fun setServices(services: String)

    fun setSubscription(subscription: String) {}

    fun setSubscriptionStatus(subscriptionStatus: String) {}

    /**
     * Callers may pass null here, so an implementation has to handle a missing name.
     */
    fun setFragment(fragmentName: String?)

    /**
     * Both values are nullable, so an implementation must handle a missing country code or server
     * URL.
     */
    fun signUpStarted(countryCode: String?, sageIdServerUrl: String?)

    /**
     * A single call covers both outcomes, with loginSuccess telling them apart; the default body
     * drops it.
     */
    fun logAppsFlyerLogin(loginSuccess: Boolean, msDuration: Long, countryCode: String?) {}

    fun signUpError(error: String?, countryCode: String?)

    fun onUserId(userId: String) {}

    fun loginStarted(countryCode: String?, sageIdServerUrl: String?)

    fun onBusinessId(businessId: String) {}

    fun onCountry(countryCode: String) {}

    fun setPlanType(planType: String) {}

    fun setTrialStatus(trialStatus: String) {}

    /**
     * The flag is passed through as given; with no override the call does nothing.
     */
    fun onToggle(singleResidency: Boolean) {}

    fun signUpAttempt()

    fun loginError(error: String?, countryCode: String?)

    fun signUpTermsAndConditions()

    fun signUpPrivacyPolicyOpened()

    fun dataSyncOpened()

    fun dataSyncSync()

    fun dataSyncRefresh()

    fun setRootedDevice(isIt: Boolean) {}

    fun signUpSuccess(userGuid: String?, countryCode: String?)

    /**
     * The duration parameter here is named msDuration, while its counterpart
     * logNonMandatoryDownloadSuccess names the same Long totalDuration.
     */
    fun nonMandatoryDownloadSuccess(scenario: RefreshScenario, msDuration: Long, countryCode: String?, counters: List<DbCounter>) {}

    /**
     * Optional, while loginAuthenticated below has no default, so a tracker can skip this event
     * but not that one.
     */
    fun loginSuccess(isAfterSignUp: Boolean, totalDuration: Long, countryCode: String?) {}

    fun loginAuthenticated(totalDuration: Long, countryCode: String?)

    /**
     * Same parameters as logPaymentCounters. Both default to doing nothing, so a tracker that
     * overrides only one leaves calls to the other silent.
     */
    fun paymentCounters(scenario: RefreshScenario, countryCode: String?, counters: List<DbCounter>) {}

    fun signUpAuthenticated(countryCode: String?)

    /**
     * Only the endpoint may be null. The error code, response body and request id must be non-null
     * strings, so callers need a value even when the response carried none.
     */
    fun refreshTokenError(endpoint: String?, errorCode: String, dataResponse: String, requestId: String)

    /**
     * The single flag is passed through unnamed. The four alert methods that follow have the same
     * shape and no default.
     */
    fun salesCreditNoteSentAlert(boolean: Boolean)

    fun invoiceSentAlert(boolean: Boolean)

    fun estimateSentAlert(boolean: Boolean)

    fun quoteSentAlert(boolean: Boolean)

    fun correctiveSentAlert(boolean: Boolean)

    fun emailInvoiceStarted()

    fun emailInvoiceSuccess()

    fun emailInvoiceCancelled()

    /**
     * Same signature as logApiError. Each defaults to nothing, so overriding one does not cover
     * calls made through the other.
     */
    fun apiError(endPoint: String, errorCode: String, dataResponse: String, caller: String?, requestId: String) {}

    fun emailQuoteStarted()

    fun emailQuoteSuccess()

    fun emailQuoteCancelled()

    fun emailCorrectiveStarted()

    fun emailCorrectiveSuccess()

    fun emailCorrectiveCancelled()

    fun emailEstimateStarted()

    fun emailEstimateSuccess()

    fun emailEstimateCancelled()

    fun emailSalesCreditNoteStarted()

    fun emailSalesCreditNoteSuccess()

    fun emailSalesCreditNoteCancelled()

    /**
     * The caller may be null, but the other four strings may not.
     */
    fun logApiError(endPoint: String, errorCode: String, dataResponse: String, caller: String?, requestId: String) {}

    fun createInvoiceStarted()

    /**
     * The flag separates a document started from nothing from one started another way, and it has
     * to be supplied on every call.
     */
    fun createCInvoiceStarted(fromScratch: Boolean)

    fun createInvoiceSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?)

    fun createCInvoiceSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?)

    fun createPurchaseInvoiceStarted()

    fun createPurchaseInvoiceCancelled()

    fun createPurchaseCInvoiceStarted(fromScratch: Boolean)

    fun createPurchaseInvoiceSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?)

    fun createPurchaseCInvoiceSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?)

    fun createInvoiceFromEstimateStarted()

    /**
     * Unlike the other creation successes, this one and its quote counterpart carry only the
     * total, with no country values.
     */
    fun createInvoiceFromEstimateSuccess(totalAmount: String?)

    fun createInvoiceFromEstimateCancelled()

    fun createInvoiceFromQuoteStarted()

    fun createInvoiceFromQuoteSuccess(totalAmount: String?)

    fun createInvoiceFromQuoteCancelled()

    fun copyPurchaseInvoice()

    fun copyEstimate()

    fun copyQuote()

    fun createQuoteStarted()

    /**
     * The type is reported both on success and, below, on cancel, so both calls can be grouped by
     * it.
     */
    fun createQuoteSuccess(type: String?, totalAmount: String?, mainCountry: String?, deliveryCountry: String?)

    fun createQuoteCancelled(type: String?)

    fun copyInvoice()

    fun cancelContactRecordInvoice()

    fun cancelContactRecordEstimate()

    fun cancelContactRecordQuote()

    fun cancelContactRecordCorrective()

    fun transactionContactRecordInvoice()

    fun transactionContactRecordEstimate()

    fun transactionContactRecordQuote()

    fun invoiceFailedToSave()

    fun transactionContactRecordCorrective()

    fun openContactRecordInvoice()

    fun openContactRecordEstimate()

    fun openContactRecordQuote()

    /**
     * Takes the same parameters as trackTransactionsFilter; both are optional and independent of
     * each other.
     */
    fun filterAddedTransactions(type: String?, category: String?, bankAccount: String?) {}

    fun openContactRecordCorrective()

    fun businessDetailsOpened()

    fun subscriptionSettingsOpened()

    fun readInvoice()

    fun readCInvoice()

    fun readSalesCreditNote()

    fun readPurchaseInvoice()

    /**
     * Matches trackSalesFilter parameter for parameter; overriding one does not route calls to the
     * other.
     */
    fun filterAddedSales(type: String?, status: String?, correctiveType: String?) {}

    fun readPurchaseCInvoice()

    fun readPurchaseCreditNote()

    fun readPurchaseQuickEntryInvoice()

    fun readPurchaseQuickEntryCreditNote()

    fun filterAddedPurchases(type: String?, status: String?, correctiveType: String?) {}

    fun readSalesQuickEntryInvoice()

    fun readSalesQuickEntryCreditNote()

    fun readPayment()

    fun readPurchasePayment()

    fun filterAddedQuotes(status: String?) {}

    fun readTransfer()

    fun editInvoiceStarted()

    fun editInvoiceSuccess(mainCountry: String?, deliveryCountry: String?)

    fun editInvoiceCancelled()

    fun editCInvoiceStarted()

    fun editCInvoiceSuccess(mainCountry: String?, deliveryCountry: String?)

    fun editCInvoiceCancelled()

    fun editPurchaseCInvoiceStarted()

    fun editPurchaseInvoiceStarted()

    fun editPurchaseCInvoiceSuccess(mainCountry: String?, deliveryCountry: String?)

    fun editPurchaseInvoiceSuccess(mainCountry: String?, deliveryCountry: String?)

    /**
     * Optional, unlike welcomeLogin further down, which every tracker must implement.
     */
    fun welcomeDesktopUser() {}

    fun editPurchaseCInvoiceCancelled()

    fun editPurchaseInvoiceCancelled()

    fun convertDraftInvoiceStarted()

    fun convertDraftInvoiceSuccess()

    fun convertDraftInvoiceFailed()

    fun convertDraftScreditStarted()

    fun convertDraftScreditSuccess()

    fun convertDraftScreditFailed()

    fun deleteDraftInvoiceStarted()

    fun deleteDraftInvoiceSuccess()

    fun deleteDraftInvoiceFailed()

    fun deleteDraftScreditStarted()

    fun deleteDraftScreditSuccess()

    fun deleteDraftScreditFailed()

    fun createDraftInvoiceSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?)

    /**
     * Shares its signature with trackSearch; a tracker must override each name it wants to
     * receive.
     */
    fun search(wordSearched: String?) {}

    fun createDraftScreditSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?)

    fun createCInvoiceCancelled()

    /**
     * The endpoint is nullable here, unlike in apiError, so this call can be made when the
     * endpoint is unknown.
     */
    fun apiErrorForEndpoint(endPoint: String?) {}

    fun createPurchaseCInvoiceCancelled()

    fun deletePurchaseCInvoiceStarted()

    fun deletePurchaseCInvoiceSuccess()

    fun deletePurchaseCInvoiceFailed()

    fun deletePcnStarted()

    fun deletePcnSuccess()

    fun deletePcnFailed()

    fun downloadInvoice()

    fun downloadCInvoice()

    fun downloadSalesCreditNote()

    fun downloadEstimate()

    fun readEstimate()

    fun menuViewAllInvoices()

    fun viewAllInvoices()

    fun createInvoiceCancelled()

    fun createSalesCreditNoteStarted()

    fun createSalesCreditNoteSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?)

    fun createSalesCreditNoteCancelled()

    fun viewAllContacts()

    fun viewAllQuotes()

    fun viewAllPurchases()

    fun viewAllAccounts()

    fun viewAllTransactions()

    fun viewProductsAndServices()

    fun menuViewAllTransactions()

    fun menuViewAllContacts()

    fun menuViewAllQuotes()

    fun menuViewAllPurchases()

    fun menuViewAllAccounts()

    fun paymentSuccess()

    fun paymentCancelled()

    fun paymentStarted()

    fun purchasePaymentSuccess()

    fun purchasePaymentCancelled()

    fun purchasePaymentStarted()

    /**
     * Skipped fields arrive as one nullable string rather than a list, so any joining is up to the
     * caller.
     */
    fun signUpCancelled(countryCode: String?, skippedFields: String?)

    /**
     * Carries the two countries side by side so an implementation can compare them; either may be
     * null.
     */
    fun loginCountryToBusinessCountry(countryCode: String?, businessCountry: String?)

    /**
     * The reason may be null, and the call has no default.
     */
    fun signOut(reason: String?)

    fun loginCancelled(countryCode: String?)

    fun loginWrongLocationError()

    fun loginInvalidAccess(error: String?)

    fun appFirstOpen(countryCode: String?)

    fun appOpened()

    /**
     * Optional; with no override the word is dropped even when search is overridden.
     */
    fun trackSearch(wordSearched: String?) {}

    fun trackSalesFilter(type: String?, status: String?, correctiveType: String?) {}

    fun trackPurchasesFilter(type: String?, status: String?, correctiveType: String?) {}

    fun trackTransactionsFilter(type: String?, category: String?, bankAccount: String?) {}

    fun trackQuotesFilter(status: String?) {}

    fun selectCountry(selectedCountry: String?)

    fun visitAccountingHelpCentre()

    /**
     * Optional like welcomeDesktopUser, so trackers that do not override it send nothing for this
     * welcome variant.
     */
    fun welcomeSage50User() {}

    fun welcomeLogin()

    fun quickStartWizardStarted()

    fun quickStartWizardSuccess()

    fun shareYourIdeas()

    fun ideasAndFeedbackOpened()

    fun termsAndConditionsOpened()

    fun taxesSettingsOpened()

    fun invoiceSettingsOpened()

    fun havingProblemsOpened()

    fun improveExperienceOpened()

    fun fixProblemEmailMobileTeam()

    fun downloadQuote()

    fun readQuote()

    fun readRefund()

    fun readPurchaseRefund()

    fun readStock()

    fun readService()

    fun readNonStock()

    fun readContact()

    fun readAccount()

    fun readTaxRate()

    fun readMoneyIn()

    fun readMoneyOut()

    fun createAccountStarted()

    fun createAccountSuccess()

    fun createAccountCancelled()

    fun editAccountStarted()

    fun editAccountSuccess()

    fun editAccountCancelled()

    fun createTaxRateStarted()

    fun createTaxRateSuccess()

    fun createTaxRateCancelled()

    fun showTaxRates()

    fun createServiceStarted()

    fun createServiceSuccess()

    fun createServiceCancelled()

    fun editServiceStarted()

    fun editServiceSuccess()

    fun editServiceCancelled()

    fun createStockSuccess()

    fun createStockCancelled()

    fun editStockSuccess()

    fun editStockStarted()

    fun editStockCancelled()

    fun createNonStockSuccess()

    fun createNonStockStarted()

    fun createNonStockCancelled()

    fun editNonStockStarted()

    fun editNonStockSuccess()

    fun editNonStockCancelled()

    fun editMoneyInStarted()

    fun editMoneyInSuccess(mainCountry: String?, deliveryCountry: String?)

    fun editMoneyInCancelled()

    fun editMoneyOutStarted()

    fun editMoneyOutSuccess(mainCountry: String?, deliveryCountry: String?)

    fun editMoneyOutCancelled()

    fun editPaymentStarted()

    fun editPaymentSuccess()

    fun editPaymentCancelled()

    fun editRefundStarted()

    fun editRefundSuccess()

    fun editRefundCancelled()

    fun editPurchasePaymentStarted()

    fun editPurchasePaymentSuccess()

    fun editPurchasePaymentCancelled()

    fun editPurchaseRefundStarted()

    fun editPurchaseRefundSuccess()

    fun editPurchaseRefundCancelled()

    fun editTransferStarted()

    fun editTransferSuccess()

    fun editTransferCancelled()

    fun createMoneyInStarted()

    fun createMoneyInSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?)

    fun createMoneyInCancelled()

    fun createMoneyOutStarted()

    fun createMoneyOutSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?)

    fun createMoneyOutCancelled()

    fun createTransferStarted()

    fun createTransferCancelled()

    fun editQuoteStarted()

    fun editQuoteSuccess(mainCountry: String?, deliveryCountry: String?)

    fun editQuoteCancelled()

    fun editEstimateStarted()

    fun editEstimateSuccess(mainCountry: String?, deliveryCountry: String?)

    fun editEstimateCancelled()

    fun editSalesCreditNoteStarted()

    fun editSalesCreditNoteSuccess(mainCountry: String?, deliveryCountry: String?)

    fun editSalesCreditNoteCancelled()

    fun editTaxSettingsSuccess()

    /**
     * The dashboard order is passed as a single nullable string, already formatted by the caller.
     */
    fun dashboardEdit(order: String?)

    fun editContactStarted()

    fun editContactSuccess()

    fun editContactCancelled()

    /**
     * The message is required, while the response and name may be null, for instance when the
     * dialog had no name.
     */
    fun dialog(msg: String, response: String?, name: String?)

    fun createContactStarted()

    fun createContactSuccess()

    fun createContactCancelled()

    fun deleteContactSuccess()

    fun deleteContactError()

    /**
     * Carries both the raw error and the shown message, either of which may be null.
     * signUpAuthenticatedError below has the same shape.
     */
    fun loginAuthenticatedError(countryCode: String?, rawError: String?, errorMessage: String?)

    fun signUpAuthenticatedError(countryCode: String?, rawError: String?, errorMessage: String?)

    /**
     * Optional; the endpoint may be null.
     */
    fun nullItemsError(endpoint: String?) {}

    fun reloadAllData()

    fun fullRefresh()

    /**
     * The parameter is declared with a space before its colon, which has no effect. The message
     * may be null.
     */
    fun fullRefreshFailed(msg : String?)

    /**
     * The count is a plain Int and is sent together with the nullable type.
     */
    fun importContactsSelected(numberOfContactsSelected: Int, type: String?)

    /**
     * Both the item type and the change type are nullable strings and are passed through as given.
     */
    fun itemChangedOfflineUploaded(itemType: String?, changeType: String?)

    fun profileOpened()

    fun editProfileSuccess()

    fun switchBusinessStarted()

    fun switchBusinessSuccess()

    fun switchBusinessFailed()

    fun switchBusinessCancelled()

    /**
     * The flag gives the state at the moment of the call; this method has no default.
     */
    fun switchBusinessEnabled(enabled: Boolean)

    /**
     * Independent of paymentCounters even though it takes the same arguments.
     */
    fun logPaymentCounters(scenario: RefreshScenario, countryCode: String?, counters: List<DbCounter>) {}

    /**
     * Mirrors nonMandatoryDownloadSuccess, with totalDuration in place of msDuration, and likewise
     * does nothing unless overridden.
     */
    fun logNonMandatoryDownloadSuccess(scenario: RefreshScenario, totalDuration: Long, countryCode: String?, counters: List<DbCounter>) {}
}

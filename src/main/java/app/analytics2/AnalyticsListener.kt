/*
 * Declares the callbacks that every analytics receiver implements: setters that pass one user
 * property each, then one method per app event, many grouped as started, success and cancelled
 * triples for a form. Most methods are abstract, so an implementation must override each of them.
 * A few have empty default bodies (setHasMultipleBusinesses, onCreditNoteFailedToSave,
 * onStockError and the settings and onboarding methods at the end), so a receiver may ignore them,
 * and a method added with an empty body leaves existing implementations compiling. Arguments are
 * strings, booleans, longs and an Int, plus the sync package's RefreshScenario and DbCounter
 * lists, and a nullable parameter means a caller may have no value to give.
 */
package app.analytics2

import com.zenvonor.accounting.synchronization.entities.DbCounter
import com.zenvonor.accounting.synchronization.entities.RefreshScenario

/**
 * Receives each analytics event and user property (see analyticsevents.AnalyticsTracker, which fans them out).
 */
interface AnalyticsListener {

    /**
     * The only user property passed as a Boolean besides setHasMultipleBusinesses; the other
     * setters take Strings.
     */
    fun reportRootedDevice(isRooted: Boolean)

    fun setSageOneCountry(country: String)

    fun setTrialStatus(subscriptionStatus: String)

    fun setServices(services: String)
    /**
     * Unlike the setters around it, this one has an empty default body, so a receiver that does
     * not override it drops the value without error.
     */
    fun setHasMultipleBusinesses(hasMultiple: Boolean) {}

    fun setSageOneUserId(userId: String)

    fun setSageOneBusinessId(businessId: String)

    fun setPlanType(subscription: String)

    /**
     * Both arguments are non-null, so a caller must know the country and the server it is signing
     * in to before it reports the start; onSignUpStarted takes the same pair.
     */
    fun onLoginStarted(countryCode: String, serverUrl: String)

    /**
     * Takes the raw error and a readable message as two non-null strings;
     * onSignUpAuthenticatedError takes the same pair but lets the raw text be null.
     */
    fun onLoginAuthenticatedError(countryCode: String, rawError: String, errorMessage: String)

    fun onLoginError(errorMsg: String, countryCode: String)

    fun onSignUpTermsAndConditions()

    fun onLoginWrongLocationError()

    /**
     * The duration is a Long in milliseconds; onLoginSuccess takes the same value after its
     * first-login flag.
     */
    fun onLoginAuthenticated(msDuration: Long, countryCode: String)

    fun onLoginSuccess(isFirstLogin: Boolean, msDuration: Long, countryCode: String)

    fun onLoginCountryToBusinessCountry(fromCountry: String, toCountry: String)

    fun onWelcomeSage50User()

    fun onWelcomeLogin()

    fun onSignUpAuthenticatedError(countryCode: String, raw: String?, errorMessage: String)

    /**
     * The reason is non-null here, while onLoginCancelled below accepts a null reason.
     */
    fun onLoginInvalidAccess(reason: String)

    fun onSignUpAuthenticated(countryCode: String)

    fun onSignUpCancelled(countryCode: String, providedFields: String?)

    fun onSignUpAttempt()

    fun onSignUpStarted(countryCode: String, serverUrl: String)

    /**
     * The parameter is spelled user_id, so Kotlin callers that pass it by name must use that
     * spelling, and renaming it breaks those calls.
     */
    fun onSignUpSuccess(user_id: String, countryCode: String)

    fun onSignUpError(msg: String, countryCode: String)

    fun onAppFirstOpen(countryCode: String)

    fun onSignUpPrivacyPolicyOpened()

    fun onLoginCancelled(reason: String?)

    fun onReloadAllData()

    fun onVisitAccountingHelpCentre()

    fun onHavingProblemsOpened()

    fun onNullItemsError(origin: String?)

    fun onFixProblemEmailMobileTeam()

    fun onShareYourIdeas()

    fun onAppOpened()

    fun onProfileOpened()

    fun onBusinessDetailsOpened()

    fun onEditProfileSuccess()

    fun onImproveExperienceOpened()

    fun onDataSyncOpened()

    fun onDataSyncRefresh()

    fun onDataSyncSync()

    fun onSubscriptionSettingsOpened()

    fun onTaxesSettingsOpened()

    fun onInvoiceSettingsOpened()

    fun onSwitchBusinessEnabled(enabled: Boolean)

    fun onSwitchBusinessStarted()

    fun onSwitchBusinessFailed()

    fun onSwitchBusinessCancelled()

    fun onSwitchBusinessSuccess()

    fun onFragmentSet(fragmentName: String)

    /**
     * Only the message is required; response and buttonLabel may be null.
     */
    fun onDialog(msg: String, response: String?, buttonLabel: String?)

    fun onSearch(word: String?)

    fun onDashboardEdit(dashboardOrder: String?)

    /**
     * The Boolean records which answer the user gave to the sent alert; each document type has its
     * own method of this shape.
     */
    fun onInvoiceSentAlert(yesPressed: Boolean)

    fun onCorrectiveSentAlert(yesPressed: Boolean)

    fun onEmailInvoiceStarted()

    fun onEmailCorrectiveStarted()

    fun onEmailCorrectiveSuccess()

    fun onEmailCorrectiveCancelled()

    fun onEmailQuoteStarted()

    fun onEmailQuoteSuccess()

    fun onEmailQuoteCancelled()

    fun onEmailEstimateStarted()

    fun onEmailEstimateSuccess()

    fun onEmailEstimateCancelled()

    fun onQuoteSentAlert(yesPressed: Boolean)

    fun onEstimateSentAlert(yesPressed: Boolean)

    fun onEmailInvoiceSuccess()

    fun onEmailInvoiceCancelled()

    fun onDownloadEstimate()

    fun onDownloadInvoice()

    fun onDownloadQuote()

    fun onViewAllAccounts()

    fun onViewAllContacts()

    fun onViewAllInvoices()

    fun onViewAllQuotes()

    fun onViewAllTransactions()

    fun onCreateAccountStarted()

    fun onCreateContactStarted()

    fun onCreateInvoiceStarted()

    /**
     * Id, purchase type and sale type are all nullable; the draft, corrective and purchase success
     * methods take the same three values in the same order.
     */
    fun onCreateInvoiceSuccess(id: String?, purchaseType: String?, saleType: String?)

    fun onCreateInvoiceCancelled()

    fun onCreateDraftInvoiceSuccess(id: String?, purchaseType: String?, saleType: String?)

    fun onCreateContactSuccess()

    fun onCreateContactCancelled()

    fun onCreateAccountSuccess()

    fun onCreateAccountCancelled()

    fun onTransactionContactRecordInvoice()

    fun onOpenContactRecordQuote()

    fun onOpenContactRecordInvoice()

    fun onTransactionContactRecordQuote()

    fun onTransactionContactRecordCorrective()

    fun onCancelContactRecordQuote()

    fun onOpenContactRecordCorrective()

    fun onCancelContactRecordInvoice()

    fun onCancelContactRecordCorrective()

    fun onCancelContactRecordEstimate()

    fun onTransactionContactRecordEstimate()

    fun onOpenContactRecordEstimate()

    /**
     * Unlike the invoice success methods, the quote report carries its own id, date and contact
     * title and name, all nullable.
     */
    fun onCreateQuoteSuccess(myId: String?, myDate: String?, contactTitle: String?, contactName: String?)

    fun onCreateTaxRateCancelled()

    fun onCreateTaxRateSuccess()

    fun onEditTaxSettingsSuccess()

    fun onShowTaxRates()

    fun onCreateTaxRateStarted()

    fun onCreateQuoteCancelled(contactName: String?)

    fun onCreateQuoteStarted()

    fun onEditInvoiceStarted()

    fun onEditInvoiceSuccess(contactId: String?, type: String?)

    fun onEditInvoiceCancelled()

    fun onTermsAndConditionsOpened()

    fun onIdeasAndFeedbackOpened()

    fun onEditPurchaseInvoiceStarted()

    fun onEditPurchaseInvoiceSuccess(purchaseType: String?, saleType: String?)

    fun onEditPurchaseInvoiceCancelled()

    fun onItemChangedOfflineUploaded(table: String?, purchaseItemStatusCode: String?)

    /**
     * Only the invoice failure is abstract; the credit note and stock failures that follow have
     * empty defaults, so they are recorded only by receivers that override them.
     */
    fun onInvoiceFailedToSave()
    fun onCreditNoteFailedToSave() {}
    fun onStockError() {}

    fun onCreateSalesCreditNoteStarted()

    /**
     * The first String is named success here, while onEditSalesCreditNoteSuccess names the same
     * position error, so a caller passing values by position should check which value each method
     * expects.
     */
    fun onCreateSalesCreditNoteSuccess(success: String?, myDate: String?, contactName: String?)

    fun onCreateSalesCreditNoteCancelled()

    fun onEditSalesCreditNoteStarted()

    fun onEditSalesCreditNoteSuccess(error: String?, type: String?)

    fun onEditSalesCreditNoteCancelled()

    fun onEmailSalesCreditNoteStarted()

    fun onEmailSalesCreditNoteSuccess()

    fun onEmailSalesCreditNoteCancelled()

    fun onDownloadSalesCreditNote()

    fun onSalesCreditNoteSentAlert(yesPressed: Boolean)

    /**
     * Each filter method takes three nullable strings; an unset filter part may arrive as null.
     */
    fun onInvoiceFilterAdded(type: String?, status: String?, corrective: String?)

    fun onCorrectiveFilterAdded(type: String?, status: String?, corrective: String?)

    fun onBankAccountFilterAdded(type: String?, category: String?, bankAccount: String?)

    fun onStatusFilterAdded(status: String?)

    fun onSignOut(reason: String?)

    fun onMenuViewAllInvoices()

    fun onMenuViewAllQuotes()

    fun onMenuViewAllContacts()

    fun onMenuViewAllPurchases()

    fun onMenuViewAllTransactions()

    fun onMenuViewAllAccounts()

    fun onCountrySelected(selectedCountry: String)

    /**
     * method is an Int; this interface gives no meaning to its values, so callers and receivers
     * must agree on them.
     */
    fun onImportContactsSelected(method: Int, contactTypeSelected: String)

    fun onViewAllPurchases()

    /**
     * Every argument but callback is non-null; onRefreshTokenError takes the same values with
     * callback moved first, so arguments passed by position must follow each method's own order.
     */
    fun onApiError(endPoint: String, errorCode: String, dataResponse: String, callback: String?, requestId: String)

    fun onViewProductsAndServices()

    fun onCreateServiceStarted()

    fun onCreateServiceSuccess()

    fun onCreateServiceCancelled()

    fun onEditServiceStarted()

    fun onEditServiceSuccess()

    fun onEditServiceCancelled()

    fun onCreateNonStockStarted()

    fun onCreateNonStockSuccess()

    fun onCreateNonStockCancelled()

    fun onEditNonStockStarted()

    fun onEditNonStockSuccess()

    fun onEditNonStockCancelled()

    fun onCreateStockStarted()

    fun onCreateStockSuccess()

    fun onCreateStockCancelled()

    fun onEditStockStarted()

    fun onEditStockSuccess()

    fun onEditStockCancelled()

    /**
     * Only the create-started methods for the C-invoice types take a Boolean flag; the other
     * started methods take no arguments.
     */
    fun onCreateCInvoiceStarted(canAccess: Boolean)

    fun onCreateCInvoiceSuccess(id: String?, purchaseType: String?, saleType: String?)

    fun onCreateCInvoiceCancelled()

    fun onEditCInvoiceStarted()

    fun onEditCInvoiceSuccess(purchaseType: String?, saleType: String?)

    fun onEditCInvoiceCancelled()

    fun onDownloadCInvoice()

    fun onCopyInvoice()

    fun onCopyQuote()

    fun onCopyEstimate()

    fun onCreateTransferStarted()

    fun onCreateTransferCancelled()

    fun onEditTransferStarted()

    fun onEditTransferSuccess()

    fun onEditTransferCancelled()

    fun onDeleteDraftInvoiceFailed()

    fun onEditQuoteStarted()

    fun onEditQuoteSuccess(error: String?, type: String?)

    fun onConvertDraftInvoiceStarted()

    fun onConvertDraftInvoiceSuccess()

    fun onCreatePurchaseInvoiceCancelled()

    fun onEditPurchasePaymentStarted()

    fun onEditPurchasePaymentSuccess()

    fun onEditPurchasePaymentCancelled()

    fun onEditAccountSuccess()

    fun onEditContactStarted()

    fun onEditContactSuccess()

    fun onEditContactCancelled()

    fun onCreateMoneyInStarted()

    fun onCreateMoneyInCancelled()

    fun onCreateMoneyOutStarted()

    fun onCreateMoneyOutCancelled()

    /**
     * The total arrives as a non-null String, not a number, so any formatting is done before the
     * call; date and contact name may be null.
     */
    fun onCreateMoneyInSuccess(totalAmount: String, myDate: String?, contactName: String?)

    fun onCreateMoneyOutSuccess(totalAmount: String, myDate: String?, contactName: String?)

    /**
     * The money in and out edit reports carry an id and date, both nullable, unlike most edit
     * success methods, which take nothing.
     */
    fun onEditMoneyInSuccess(myId: String?, myDate: String?)

    fun onEditMoneyOutSuccess(myId: String?, myDate: String?)

    fun onDeleteDraftInvoiceStarted()

    fun onDeleteDraftInvoiceSuccess()

    fun onDeleteContactSuccess()

    fun onDeleteContactConfirmed()

    fun onPaymentCancelled()

    fun onPaymentSuccess()

    fun onPaymentStarted()

    fun onPurchasePaymentCancelled()

    fun onPurchasePaymentStarted()

    fun onPurchasePaymentSuccess()

    fun onEditPaymentStarted()

    fun onEditPaymentCancelled()

    fun onEditPaymentSuccess()

    fun onCreateDraftScreditSuccess(id: String?, type: String?, status: String?)

    fun onConvertDraftScreditStarted()

    fun onConvertDraftScreditSuccess()

    fun onCreatePurchaseInvoiceSuccess(id: String?, purchaseType: String?, saleType: String?)

    fun onCreatePurchaseInvoiceStarted()

    fun onCopyPurchaseInvoice()

    fun onCreatePurchaseCInvoiceStarted(canAccess: Boolean)

    fun onCreatePurchaseCInvoiceSuccess(id: String?, purchaseType: String?, saleType: String?)

    fun onCreatePurchaseCInvoiceCancelled()

    fun onEditPurchaseCInvoiceStarted()

    fun onEditPurchaseCInvoiceSuccess(purchaseType: String?, saleType: String?)

    fun onEditPurchaseCInvoiceCancelled()

    fun onFullRefresh()

    /**
     * The counters list may be null; a receiver must handle null as well as an empty list.
     * onPaymentCountersLoaded takes the same scenario, country and counters but no duration.
     */
    fun onNonMandatoryDownloadSuccess(scenario: RefreshScenario, msDuration: Long, countryCode: String, dbCounters: List<DbCounter>?)

    /**
     * The failure message is nullable, so a receiver cannot count on text to log.
     */
    fun onFullRefreshFailed(msg: String?)

    fun onPaymentCountersLoaded(scenario: RefreshScenario, countryCode: String, dbCounters: List<DbCounter>?)

    fun onReadAccount()

    fun onReadContact()

    fun onReadInvoice()

    fun onReadSalesCreditNote()

    fun onReadService()

    fun onReadNonStock()

    fun onReadStock()

    fun onReadCInvoice()

    fun onReadQuote()

    fun onReadEstimate()

    fun onReadTaxRate()

    fun onReadMoneyIn()

    fun onReadMoneyOut()

    fun onDeleteDraftScreditStarted()

    fun onDeleteDraftScreditSuccess()

    fun onDeleteDraftScreditFailed()

    fun onConvertDraftScreditFailed()

    fun onConvertDraftInvoiceFailed()

    fun onCreateInvoiceFromEstimateSuccess(id: String?)

    fun onCreateInvoiceFromEstimateStarted()

    fun onCreateInvoiceFromEstimateCancelled()

    fun onCreateInvoiceFromQuoteSuccess(id: String?)

    fun onCreateInvoiceFromQuoteStarted()

    fun onCreateInvoiceFromQuoteCancelled()

    fun onEditEstimateStarted()

    fun onEditEstimateSuccess(error: String?, type: String?)

    fun onEditEstimateCancelled()

    fun onEditQuoteCancelled()

    fun onReadPayment()

    fun onReadRefund()

    fun onReadSalesQuickEntryInvoice()

    fun onReadSalesQuickEntryCreditNote()

    fun onReadPurchaseQuickEntryInvoice()

    fun onReadPurchaseQuickEntryCreditNote()

    fun onEditAccountStarted()

    fun onEditAccountCancelled()

    fun onReadTransfer()

    fun onReadInvoicePurchase()

    fun onReadCreditNotePurchase()

    fun onReadPaymentPurchase()

    fun onReadRefundPurchase()

    fun onReadCInvoicePurchase()

    fun onDeletePurchaseCInvoiceStarted()

    fun onDeletePurchaseCInvoiceSuccess()

    fun onDeletePurchaseCInvoiceFailed()

    fun onDeletePcnStarted()

    fun onDeletePcnSuccess()

    fun onDeletePcnFailed()

    fun onEditRefundStarted()

    fun onEditRefundSuccess()

    fun onEditRefundCancelled()

    fun onEditPurchaseRefundStarted()

    fun onEditPurchaseRefundSuccess()

    fun onEditPurchaseRefundCancelled()

    fun onQuickStartWizardStarted()

    fun onQuickStartWizardSuccess()

    /**
     * Same values as onApiError, with callback first; the error code, response and request id are
     * all non-null.
     */
    fun onRefreshTokenError(callback: String?, errorCode: String, dataResponse: String, requestId: String)

    fun onEditMoneyInStarted()

    fun onEditMoneyInCancelled()

    fun onEditMoneyOutStarted()

    fun onEditMoneyOutCancelled()

    // Profile, business-switch, tax and dashboard events of the settings screens.
    fun trackProfileSaved() {}
    /**
     * From here to the end every method has an empty default body, so implementing classes
     * override only the ones they record.
     */
    fun onChangeBusinessDeclined() {}
    fun logTaxSettingsChanged() {}
    fun trackTaxProfileSaved() {}
    fun trackReloadData() {}
    fun trackTaxCreated() {}
    fun trackTaxCreationCancelled() {}
    /**
     * The visible cards arrive as one String, not a list.
     */
    fun trackVisibleCards(cards: String) {}
    fun trackTaxProfilePrompt() {}

    // Onboarding and sign-up buttons.
    fun logEnterNameContinueClicked() {}
    /**
     * Like the onboarding method above, this takes no arguments and does nothing unless a receiver
     * overrides it.
     */
    fun trackExistingAccountSignIn() {}
    fun trackDesktopAccountOption() {}
}

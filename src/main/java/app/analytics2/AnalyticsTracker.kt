/*
 * Declares the analytics hooks the app reports to, covering sales and purchase documents,
 * contacts, transactions, stock, services, login, sign-up, subscriptions, wizards and data sync.
 * Hooks with an empty default body may be left out by an implementation; the rest must be
 * overridden by every implementation. A few setter-style members take a single string value, and
 * the nested AnalyticsHelper feeds some of them from nullable app values, replacing null with "-"
 * before calling the tracker. The interface holds no state and imposes no call order; each hook is
 * a separate, independent call.
 */
package app.analytics2

import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.settings.entities.Subscription
import com.zenvonor.accounting.settings.entities.toAnalyticsProperty
import com.zenvonor.accounting.synchronization.entities.DbCounter
import com.zenvonor.accounting.synchronization.entities.RefreshScenario

/**
 * Every member returns Unit, so a caller gets no result or error back from any hook, and where an
 * event goes is entirely up to the implementation.
 */
interface AnalyticsTracker {

    fun trackCopyQuote()

    fun trackEditQuoteCancelled()

    fun trackViewAllQuotes()

    /**
     * Amounts and countries arrive as nullable strings rather than numbers, so an implementation
     * must accept null and whatever text formatting the caller applied; the other Create success
     * hooks that take totals share this shape.
     */
    fun trackCreateQuoteSuccess(type: String?, totalAmount: String?, mainCountry: String?, deliveryCountry: String?)

    fun trackCopyEstimate()

    fun trackEmailQuoteStarted()

    fun trackCreateNonStockStarted()

    fun trackCopyInvoice()

    fun trackCreateNonStockSuccess()

    fun trackEmailQuoteSuccess()

    fun trackEditNonStockStarted()

    fun trackTransactionContactRecordQuote()

    fun trackEditNonStockSuccess()

    fun trackDownloadEstimate()

    /**
     * Has an empty default body, so an implementation that does not override it drops the event
     * without any sign; the same holds for every hook below written with an empty body.
     */
    fun trackViewContactRecordAttachedInvoice() {}

    fun trackEditNonStockCancelled()

    fun trackDownloadCInvoice()

    fun trackDownloadQuote()

    /**
     * numberOfContacts is a plain Int and nothing here rejects zero or negative counts, so any
     * such check belongs to the caller or the implementation.
     */
    fun trackImportContactsSelected(numberOfContacts: Int, typeOfContact: String?)

    fun trackEmailEstimateStarted()

    fun trackCreateNonStockCancelled()

    fun trackReadQuote()

    fun trackEmailEstimateSuccess()

    fun trackSetFragment(fragmentName: String?)

    /**
     * Edit hooks that carry context take only the two nullable country values, while matching
     * Create success hooks such as trackCreateQuoteSuccess also carry a total amount.
     */
    fun trackEditQuoteSuccess(mainCountry: String?, deliveryCountry: String?)

    fun trackEmailEstimateCancelled()

    /**
     * The quote type is reported when the flow is cancelled or succeeds, but
     * trackCreateQuoteStarted takes no arguments, so the start event carries no type.
     */
    fun trackCreateQuoteCancelled(type: String?)

    fun trackCreateQuoteStarted()

    fun trackEditQuoteStarted()

    fun trackEmailQuoteCancelled()

    fun trackOpenContactRecordQuote()

    fun trackViewAllContacts()

    fun trackCancelContactRecordQuote()

    fun trackEditCInvoiceCancelled()

    fun trackReadNonStock()

    fun trackEditCInvoiceStarted()

    fun trackReadCInvoice()

    fun trackEditCInvoiceSuccess(mainCountry: String?, deliveryCountry: String?)

    fun trackCreateCInvoiceCancelled()

    /**
     * addingContact is the only context this start hook records; the matching success hook reports
     * a total and countries instead.
     */
    fun trackCreateCInvoiceStarted(addingContact: Boolean)

    fun trackCreateCInvoiceSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?)

    /**
     * The draft-invoice delete hooks take no arguments, so no error detail reaches the tracker on
     * failure.
     */
    fun trackDeleteDraftInvoiceFailed()

    fun trackReadInvoice()

    fun trackMenuViewAllInvoices()

    fun trackViewAllInvoices()

    /**
     * Pairs with trackFullRefreshFailed, which is the only one of the two that carries a sync
     * message, and that message may be null.
     */
    fun trackFullRefresh()

    fun trackEditInvoiceSuccess(mainCountry: String?, deliveryCountry: String?)

    fun trackDeleteDraftInvoiceStarted()

    fun trackEditInvoiceCancelled()

    fun trackReadPaymentsList() {}

    fun trackCreateInvoiceCancelled()

    fun trackInvoiceFailedToSave()

    fun trackCreateInvoiceStarted()

    fun trackCreateInvoiceSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?)

    fun trackDeleteDraftInvoiceSuccess()

    fun trackEditInvoiceStarted()

    fun trackEmailInvoiceStarted()

    fun trackImportContactsTapped() {}

    fun trackEmailInvoiceCancelled()

    fun trackEmailInvoiceSuccess()

    fun trackCreateInvoiceFromEstimateCancelled()

    fun trackCreateInvoiceFromEstimateStarted()

    fun trackCreateInvoiceFromQuoteCancelled()

    fun trackCreateInvoiceFromQuoteStarted()

    /**
     * The from-estimate and from-quote success hooks carry only a nullable total, with no country
     * values.
     */
    fun trackCreateInvoiceFromEstimateSuccess(totalAmount: String?)

    fun trackCreateInvoiceFromQuoteSuccess(totalAmount: String?)

    fun trackEditRefundStarted()

    fun trackCreateMoneyOutSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?)

    fun trackReadTransfer()

    fun trackEditMoneyOutCancelled()

    fun trackCreateMoneyOutStarted()

    fun trackCreateMoneyOutCancelled()

    fun trackEditTransferStarted()

    /**
     * All three parameters are non-null strings, so callers must turn ids and types into text
     * before calling; the default body drops the event.
     */
    fun trackCreateMoneyOutSuccessFromInvoice(bankAccountCurrencyId: String, bankAccountNatureOfAccount: String, TransactionTypeId: String) {}

    fun trackReadMoneyIn()

    fun trackEditMoneyInSuccess(mainCountry: String?, deliveryCountry: String?)

    fun trackCreateTransferCancelled()

    fun trackEditMoneyInCancelled()

    fun trackEditMoneyInStarted()

    fun trackCreateTransferStarted()

    fun trackMenuViewAllTransactions()

    fun trackReadRefund()

    fun trackCreateMoneyInCancelled()

    fun trackViewAllTransactions()

    fun trackEditRefundCancelled()

    fun trackReadPayment()

    fun trackEditMoneyOutSuccess(mainCountry: String?, deliveryCountry: String?)

    fun trackEditTransferSuccess()

    fun trackCreateMoneyInStarted()

    fun trackEditMoneyOutStarted()

    fun trackReadMoneyOut()

    fun trackEditRefundSuccess()

    fun trackCreateTransferSuccess() {}

    fun trackCreateMoneyInSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?)

    fun trackEditAccountStarted()

    fun trackEditAccountSuccess()

    fun trackReadAccount()

    fun trackViewAllAccounts()

    fun trackReadStock()

    fun trackEditStockStarted()

    fun trackEditStockCancelled()

    fun trackMenuViewAllAccounts()

    fun trackEditAccountCancelled()

    /**
     * trackCreateStockStarted has a default body while its Success and Cancelled counterparts are
     * abstract, so an implementation can report how the flow ends without recording its start.
     */
    fun trackCreateStockStarted() {}

    fun trackCreateStockSuccess()

    fun trackCreateStockCancelled()

    fun trackEditStockSuccess()

    fun trackEditTransferCancelled()

    /**
     * Like trackCreateMoneyInSuccessFromAddress, this takes non-null currency id and
     * nature-of-account strings and does nothing unless overridden.
     */
    fun trackEditMoneyInSuccessFromAddress(bankAccountCurrencyId: String, bankAccountNatureOfAccount: String) {}

    /**
     * durationMs is a Long named in milliseconds; countryCode may be null, and firstLogin
     * separates a first login from later ones.
     */
    fun trackLoginSuccess(firstLogin: Boolean, durationMs: Long, countryCode: String?)

    fun trackLoginError(responseError: String?, countryCode: String?)

    /**
     * Besides the nullable country code, the start of login carries the identity service base URL
     * as a nullable string.
     */
    fun trackLoginStarted(countryCode: String?, sageIdBaseUrl: String?)

    /**
     * Both the country chosen at login and the business country it maps to may be null.
     */
    fun trackLoginCountryToBusinessCountry(fromCountry: String?, toCountry: String?)

    fun trackLoginCancelled(countryCode: String?)

    fun trackMenuViewAllContacts()

    fun trackEditPurchaseInvoiceStarted()

    fun trackEditPurchaseInvoiceSuccess(mainCountry: String?, deliveryCountry: String?)

    fun trackEditPurchaseInvoiceCancelled()

    fun trackDeletePurchaseCInvoiceStarted()

    fun trackViewAllPurchases()

    fun trackSwitchBusinessSuccess()

    fun trackEditPurchaseCInvoiceStarted()

    fun trackSwitchBusinessStarted()

    fun trackEditPurchaseCInvoiceSuccess(mainCountry: String?, deliveryCountry: String?)

    fun trackEditPurchaseCInvoiceCancelled()

    fun trackMenuViewAllPurchases()

    fun trackDeletePurchaseCInvoiceSuccess()

    fun trackCreateServiceStarted()

    fun trackReadService()

    fun trackCreateServiceSuccess()

    fun trackEditServiceStarted()

    fun trackEditServiceSuccess()

    fun trackEditEstimateSuccess(mainCountry: String?, deliveryCountry: String?)

    fun trackEditServiceCancelled()

    fun trackEditEstimateCancelled()

    fun trackCreateServiceCancelled()

    fun trackEditEstimateStarted()

    fun trackCancelContactRecordInvoice()

    /**
     * Price and the auto-numbering flag are passed as Strings along with the document type, so
     * callers stringify them first.
     */
    fun trackCreateInvoiceSuccessFromAddress(salesDocumentType: String, salesDocumentPrice: String, salesDocumentIsAutoNumbering: String) {}

    fun trackCreateInvoiceStartedFromAddress() {}

    fun trackEditPaymentSuccess()

    fun trackDeleteDraftScreditFailed()

    fun trackShareYourIdeas()

    fun trackAppOpened()

    fun trackOpenContactRecordInvoice()

    fun trackEditPaymentStarted()

    fun trackCreateMoneyInSuccessFromAddress(bankAccountCurrencyId: String, bankAccountNatureOfAccount: String) {}

    fun trackReadSalesCreditNote()

    /**
     * One hook per document type reports both outcomes of the sent alert through isSent rather
     * than through separate events; trackQuoteSentAlert, trackInvoiceSentAlert,
     * trackEstimateSentAlert and trackCorrectiveSentAlert follow the same pattern.
     */
    fun trackSalesCreditNoteSentAlert(isSent: Boolean)

    fun trackQuoteSentAlert(isSent: Boolean)

    fun trackInvoiceSentAlert(isSent: Boolean)

    fun trackEditContactStarted()

    fun trackEditPaymentCancelled()

    fun trackCreateQuoteSuccessFromLanding(salesDocumentPrice: String, salesDocumentType: String, salesDocumentIsAutoNumbering: String, salesDocumentIsPreviewing: String) {}

    fun trackEmailCorrectiveStarted()

    fun trackQuickStartWizardSuccess()

    fun trackCreateContactStarted()

    fun trackDataSyncDownload() {}

    fun trackQuickStartWizardStarted()

    fun trackEmailCorrectiveSuccess()

    fun trackEmailCorrectiveCancelled()

    fun trackEditContactSuccess()

    fun trackCreateCreditSalesSuccessFromAddress(salesDocumentType: String, salesDocumentPrice: String, salesDocumentIsAutoNumbering: String) {}

    fun trackReadSalesQuickEntryCreditNote()

    fun trackReadPurchaseQuickEntryInvoice()

    fun trackCreateContactCancelled()

    fun trackWelcomeLogin()

    fun trackWelcomeSage50User()

    fun trackDeleteContactError()

    fun trackEditContactCancelled()

    fun trackCreateCreditSalesSuccess(salesDocumentType: String, salesDocumentPrice: String, salesDocumentIsAutoNumbering: String) {}

    fun trackCreateSalesCreditNoteCancelled()

    fun trackEditAccountSuccessFromAddress() {}

    fun trackEditAccountCancelledFromAddress() {}

    fun trackCreateCreditSalesCancelledFromAddress() {}

    fun trackCreateInvoiceFromEstimateCreditNoteStarted() {}

    fun trackEditEstimateSuccessFromAddress(salesDocumentType: String, salesDocumentPrice: String) {}

    /**
     * Sets a user property rather than an event; AnalyticsHelper.setBusinessId passes "-" when
     * the business id is null.
     */
    fun setSageOneBusinessId(businessId: String)

    fun trackEditCInvoiceCancelledFromAddress() {}

    fun trackDeleteContactSuccess()

    fun trackCreateAccountStarted()

    fun trackDeleteDraftScreditSuccess()

    fun trackCreateAccountSuccess()

    /**
     * All end-to-end wizard hooks key on typeOfWizard; the step, success and learn-more variants
     * add stepText, the cancel variant adds a status instead, and all default to no-op.
     */
    fun trackEndToEndWizardSuccess(typeOfWizard: String, stepText: String) {}

    fun trackEmailSalesCreditNoteStarted()

    fun trackEmailSalesCreditNoteSuccess()

    fun trackEndToEndWizardCanceled(typeOfWizard: String, status: String) {}

    fun trackCreatePurchaseInvoiceStarted()

    fun trackConvertDraftScreditFailed()

    fun trackEndToEndWizardStarted(typeOfWizard: String) {}

    fun trackEditProfileSuccess()

    fun trackEndToEndWizardStep(typeOfWizard: String, stepText: String) {}

    fun trackCreatePurchaseInvoiceCancelled()

    fun trackConvertDraftInvoiceStarted()

    fun trackCreateSalesCreditNoteStarted()

    fun trackDeletePurchaseCInvoiceFailed()

    fun trackConvertDraftInvoiceSuccess()

    fun trackPurchasePaymentCancelled()

    fun trackIdeasAndFeedbackOpened()

    fun trackTaxesSettingsOpened()

    fun trackSubscriptionSettingsOpened()

    fun trackInvoiceSettingsOpened()

    fun trackBusinessDetailsOpened()

    fun trackEmailSalesCreditNoteCancelled()

    fun trackDeletePurchaseCInvoiceCancelled() {}

    fun trackEditRefundFromSuccessPayInInvoice() {}

    fun trackConvertDraftScreditSuccess()

    fun trackCreateNonStockStartedFromAddress() {}

    fun trackCreateNonStockSuccessFormAddress() {}

    fun trackCreateQuoteStartedFromAddress() {}

    fun trackEditStockSuccessFromAddress() {}

    fun trackTransactionContactRecordCorrective()

    fun trackConvertDraftScreditStarted()

    fun trackEditSalesCreditNoteStarted()

    fun trackEndToEndWizardLearnMore(typeOfWizard: String, stepText: String, additional: String) {}

    /**
     * reason may be null, so an implementation cannot assume a sign-out cause is always given.
     */
    fun trackSignOut(reason: String?)

    fun trackEditSalesCreditNoteCancelled()

    fun trackViewAllTransactionsForQuotes() {}

    fun trackOpenContactRecordEstimate()

    fun trackCreateContactSuccessFromAddress() {}

    fun trackCreateContactStartedFromAddress() {}

    fun trackCreateQuoteSuccessFromLanding2nd(plus: String, avalara: String, addOns: String) {}

    fun trackPaymentStarted()

    fun trackDataSyncRefresh()

    /**
     * Abstract, unlike trackRefreshResult and trackNonMandatoryDownloadSuccess, which take the
     * same RefreshScenario and DbCounter list but default to no-op, so every implementation must
     * handle at least this one.
     */
    fun trackPaymentCounters(scenario: RefreshScenario, countryCode: String?, totalCountDownloadedItems: List<DbCounter>)

    /**
     * refreshError is non-null, so a caller reporting a refresh must always pass some string here,
     * even when the refresh succeeded.
     */
    fun trackRefreshResult(refreshScenario: RefreshScenario, time: Long, refreshError: String, dbCounters: List<DbCounter>) {}

    fun trackTransactionContactRecordInvoice()

    fun trackDataSyncOpened()

    fun trackEditCInvoiceCancelledFromSuccessPayInInvoice() {}

    fun trackFullRefreshFailed(msgSync: String?)

    fun trackDataSyncSync()

    fun trackCreateQuoteStartedNew(isSecondScenario: String) {}

    fun trackSearch(wordSearched: String?)

    /**
     * The transactions variant is abstract, while trackFilterAddedSales and
     * trackFilterAddedPurchases, which have the same three nullable parameters, default to no-op.
     */
    fun trackFilterAddedTransactions(type: String?, categories: String?, bankAccount: String?)

    /**
     * filterCount arrives as a String rather than a number, as do the criteria and the search
     * text; the other sales, purchases and transactions filter hooks with three string parameters
     * share this shape.
     */
    fun trackPurchasesFilterAdded(filterCriteria: String, filterCount: String, search: String) {}

    fun trackPurchasesFilterRemoved(filterCriteria: String, filterCount: String, search: String) {}

    fun trackTransactionsFilterRemoved(filterCriteri: String, filterCount: String, search: String) {}

    fun trackSalesFilterAdded(filterCriteria: String, filterCount: String, search: String) {}

    fun trackProfileOpened()

    fun trackMenuViewAllQuotes()

    fun trackViewProductsAndServices()

    fun trackEditAddressCancelled() {}

    fun trackEditV2FromAddress() {}

    fun trackCreateInvoiceStartedFromAddressNew() {}

    fun trackCreateOnlinePaymentRequestOpened(isAlsoCredit: String) {}

    fun trackEmailPaymentRequestLinkStarted() {}

    fun trackEmailPaymentRequestLinkSuccess() {}

    fun trackEmailPaymentRequestLinkCancelled() {}

    fun trackGoToPaymentRequestInvoice() {}

    fun trackPaySubscription(productId: String) {}

    fun trackInvoiceSucceededPayInOptionSelected(option: String) {}

    fun trackPaymentSuccess()

    fun trackPaymentCancelled()

    fun trackViewAllChangePlanOptions() {}

    fun trackOnboardingStartedNew(fromLanding: String) {}

    fun trackCreateInvoiceSuccessNew(fromLanding: String) {}

    fun trackQuickEntry() {}

    fun trackAddressManualInputStarted() {}

    fun trackAddressManualInputCanceled() {}

    fun trackDontHaveSubscriptionButtonTapped(fromLanding: String) {}

    fun trackPreviewInvoice() {}

    fun trackInputLocalTaxNumberRequested() {}

    fun trackTapAddPayment() {}

    fun trackTapRecordPayment() {}

    fun trackAddingTaxDetails() {}

    fun trackCurrentLocationSelected() {}

    fun trackInputLocalTaxIdentifierStarted() {}

    fun trackRequestLocalTaxrate() {}

    fun trackInputLocalTaxIdentifierError() {}

    fun trackInputLocalTaxIdentifierSubmitted() {}

    fun trackAddTaxStarted() {}

    fun trackAddressManual() {}

    fun trackAddressGoogle() {}

    fun trackAddressManualSubmitted() {}

    fun trackAttachmentMakeMainSuccess() {}

    fun trackAttachmentMakeMainStarted() {}

    fun trackAttachmentsReadResponse() {}

    fun trackEstimateSentAlert(isSent: Boolean)

    fun trackCorrectiveSentAlert(isSent: Boolean)

    fun trackReoccuringToggledInSales(enabled: Boolean) {}

    fun trackReoccuringToggledInSettings(enabled: Boolean) {}

    /**
     * All five values, including the coupon fields, are non-null strings, so a caller with no
     * coupon must still pass something.
     */
    fun trackCreditCardInfoCancel(userAction: String, reason: String, invoiceId: String, couponApplied: String, couponCode: String) {}

    /**
     * setServices, setPlanType and setTrialStatus must be implemented, because
     * AnalyticsHelper.bindSubscription calls all three on every bind.
     */
    fun setServices(services: String)

    fun setPlanType(planType: String)

    fun setTrialStatus(trialStatus: String)

    fun trackSystemTheme(isDarkMode: Boolean) {}

    /**
     * AnalyticsHelper.setCountry feeds this property with its country argument, or "-" when that is
     * null.
     */
    fun setSageOneCountry(country: String)

    /**
     * Unlike trackLoginSuccess, this carries no firstLogin flag, only the duration and the
     * nullable country code.
     */
    fun trackLoginAuthenticated(durationMs: Long, countryCode: String?)

    fun trackLoginAuthenticatedError(countryCode: String?, rawError: String?, errorMessage: String?) {}

    fun trackLoginWrongLocationError() {}

    fun trackTransactionContactRecordEstimate() {}

    /**
     * Only caller may be null; the endpoint, error code, response data and request id must all be
     * supplied as strings, so numeric codes are converted by the caller.
     */
    fun trackApiError(endPoint: String, errorCode: String, dataResponse: String, caller: String?, requestId: String) {}

    /**
     * Unlike trackApiError, the endpoint may be null and there is no caller argument.
     */
    fun trackRefreshTokenError(endpoint: String?, errorCode: String, dataResponse: String, requestId: String) {}

    fun trackAppFirstOpen(countryCode: String?) {}

    fun trackFixProblemEmailMobileTeam() {}

    fun trackTermsAndConditionsOpened() {}

    fun trackShowTaxRates() {}

    fun trackCreateAccountCancelled() {}

    fun trackEditTaxSettingsSuccess() {}

    fun trackCreatePurchaseInvoiceSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?) {}

    fun trackReadTaxRate() {}

    fun trackReadSalesQuickEntryInvoice() {}

    fun trackReadPurchaseQuickEntryCreditNote() {}

    fun trackCreateTaxRateStarted() {}

    fun trackCreateTaxRateSuccess() {}

    fun trackCreateTaxRateCancelled() {}

    fun trackDownloadInvoice() {}

    fun trackVisitAccountingHelpCentre() {}

    fun trackImproveExperienceOpened() {}

    fun trackHavingProblemsOpened() {}

    /**
     * Every sign-up hook defaults to no-op, whereas six of the nine login hooks are abstract, so
     * an implementation can ignore sign-up events entirely.
     */
    fun trackSignUpStarted(countryCode: String?, sageIdBaseUrl: String?) {}

    fun trackSignUpSuccess(userId: String?, countryCode: String?) {}

    fun trackSignUpCancelled(countryCode: String?, providedFields: String?) {}

    fun trackSignUpError(responseError: String?, countryCode: String?) {}

    fun trackSignUpAuthenticated(countryCode: String?) {}

    fun trackSignUpAuthenticatedError(countryCode: String?, rawError: String?, errorMessage: String?) {}

    fun trackSignUpTermsAndConditions() {}

    fun trackSignUpPrivacyPolicyOpened() {}

    /**
     * The switch-business hooks are split: Started and Success are abstract, while Enabled,
     * Endpoint, Failed and Cancelled default to no-op.
     */
    fun trackSwitchBusinessEnabled(enabled: Boolean) {}

    fun trackSwitchBusinessEndpoint(endpoint: String?) {}

    fun trackSwitchBusinessFailed() {}

    fun trackSwitchBusinessCancelled() {}

    fun trackReloadAllData() {}

    fun trackCreateSalesCreditNoteSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?) {}

    fun trackEditSalesCreditNoteSuccess(mainCountry: String?, deliveryCountry: String?) {}

    fun trackCopyPurchaseInvoice() {}

    fun trackReadContact() {}

    /**
     * Shares the RefreshScenario and DbCounter list shape of trackPaymentCounters and adds a Long
     * duration.
     */
    fun trackNonMandatoryDownloadSuccess(scenario: RefreshScenario, msDuration: Long, countryCode: String?, totalCountDownloadedItems: List<DbCounter>) {}

    fun trackFilterAddedSales(type: String?, categories: String?, bankAccount: String?) {}

    fun trackFilterAddedQuotes(type: String?) {}

    fun trackFilterAddedPurchases(type: String?, categories: String?, bankAccount: String?) {}

    /**
     * setSageOneUserId and setRootedDevice default to no-op, unlike the country and business-id
     * setters, so an implementation that skips them never receives these two values.
     */
    fun setSageOneUserId(userId: String) {}

    fun setRootedDevice(isRooted: Boolean) {}

    /**
     * itemType and changeType are nullable free-form strings; nothing here limits them to a known
     * set.
     */
    fun trackItemChangedOfflineUploaded(itemType: String?, changeType: String?) {}

    fun trackCreatePurchaseCInvoiceStarted(fromScratch: Boolean) {}

    fun trackCreatePurchaseCInvoiceSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?) {}

    fun trackCreatePurchaseCInvoiceCancelled() {}

    fun trackReadPurchaseCInvoice() {}

    fun trackReadPurchaseInvoice() {}

    fun trackDeletePcnStarted() {}

    fun trackDeletePcnSuccess() {}

    fun trackDeletePcnFailed() {}

    fun trackSelectCountry(selectedCountry: String?) {}

    fun trackEditPurchasePaymentStarted() {}

    fun trackEditPurchasePaymentSuccess() {}

    fun trackEditPurchasePaymentCancelled() {}

    /**
     * Purchase payment hooks mix styles: trackPurchasePaymentCancelled is abstract, while Started,
     * Success and the edit variants default to no-op.
     */
    fun trackPurchasePaymentStarted() {}

    fun trackPurchasePaymentSuccess() {}

    fun trackReadPurchasePayment() {}

    fun trackDeleteDraftScreditStarted() {}

    /**
     * The draft credit-note and draft invoice creation hooks carry the same total and country
     * strings as the final Create success hooks, but they default to no-op.
     */
    fun trackCreateDraftScreditSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?) {}

    fun trackConvertDraftInvoiceFailed() {}

    fun trackCreateDraftInvoiceSuccess(totalAmount: String?, mainCountry: String?, deliveryCountry: String?) {}

    fun trackCreateContactSuccess() {}

    fun trackSignUpAttempt() {}

    fun trackReadEstimate() {}

    fun trackReadPurchaseCreditNote() {}

    fun trackReadPurchaseRefund() {}

    fun trackEditPurchaseRefundStarted() {}

    fun trackEditPurchaseRefundSuccess() {}

    fun trackEditPurchaseRefundCancelled() {}

    fun trackLoginInvalidAccess(reason: String?) {}

    fun trackCancelContactRecordEstimate() {}

    fun trackCancelContactRecordCorrective() {}

    fun trackOpenContactRecordCorrective() {}

    fun trackDashboardEdit(order: String?) {}

    fun trackDownloadSalesCreditNote() {}

    /**
     * msg must be non-null, while response and buttonLabel may be null.
     */
    fun trackDialogEvent(msg: String, response: String?, buttonLabel: String?) {}


    /**
     * Turns nullable app values into the non-null strings that the tracker's setters require;
     * because it is nested in the interface, Java code reaches it as
     * AnalyticsTracker.AnalyticsHelper.
     */
    class AnalyticsHelper {
        companion object {

            /**
             * Any non-null value is forwarded to setSageOneCountry unchanged, with no trimming or
             * validation.
             */
            @JvmStatic
            fun setCountry(analyticsTracker: AnalyticsTracker, country: String?) {
                // A null country becomes "-".
                analyticsTracker.setSageOneCountry(country ?: "-")
            }

            /**
             * Mirrors setCountry, applied to the business id.
             */
            @JvmStatic
            fun setBusinessId(analyticsTracker: AnalyticsTracker, businessId: String?) {
                analyticsTracker.setSageOneBusinessId(businessId ?: "-")
            }

            /**
             * Sets three properties in a fixed order: services, plan type, then trial status, each
             * derived separately from the same nullable subscription. A null subscription still
             * makes all three calls, for example giving services "-", plan type "-", and a trial
             * status from toAnalyticsProperty applied to null.
             */
            @JvmStatic
            fun bindSubscription(analyticsTracker: AnalyticsTracker, subscription: Subscription?) {
                // Falls back to "-" only when the safe-call chain yields null; otherwise the raw
                // services text is passed on as is.
                val rawServices = subscription?.rawServices ?: "-"
                analyticsTracker.setServices(rawServices)
                // Editions other than START, ACCOUNTING and ACCOUNTING_STANDARD, or a missing subscription, map to
                // "-".
                val planType = when (subscription?.toSubscriptionType()) {
                    AccountingEdition.START -> "start"
                    // ACCOUNTING is reported as "plus", so the analytics label for this edition
                    // differs from the enum name.
                    AccountingEdition.ACCOUNTING -> "plus"
                    AccountingEdition.ACCOUNTING_STANDARD -> "standard"
                    else -> "-"
                }
                analyticsTracker.setPlanType(planType)
                // trialStatus is read through a safe call, so toAnalyticsProperty must accept a
                // null receiver; its String result goes to setTrialStatus with no further check.
                analyticsTracker.setTrialStatus(subscription?.trialStatus.toAnalyticsProperty())
            }
        }
    }
}

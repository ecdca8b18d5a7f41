/*
 * Main screen view model that drives a ScreenProcessor created by MainFactory. Resources come from
 * prepareServerResources, and prepareServerState then builds the state. prepareServerState also
 * creates the AnalyticsLogic used by dismissTaxProfileDialog and by most value functions.
 * onInitCompleted then sets initialized. Static value functions take only resources, dynamic ones
 * also receive state, and named updateScreen calls produce new state.
 */
package com.zenvonor.accounting.main

import androidx.lifecycle.MutableLiveData
import app.format.RealmDtoMapper
import app.analytics3.AnalyticsLogic
import app.analytics3.BusinessAnalytics
import app.analytics3.CalculatedValues
import app.main.MainFactory
import app.main.MainResources
import app.main.MainState
import app.util.LocaleHelper
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.entities.Amount
import com.zenvonor.accounting.forms.ServerViewModel
import com.zenvonor.accounting.settings.entities.Subscription
import com.zenvonor.accounting.user.entities.User
import server.NotifyingLiveData
import server.ScreenProcessor

class MainViewModel(
        countryCode: Country.Code,
        private val mainFactory: MainFactory) : ServerViewModel<MainState, MainResources>() {

    /**
     * Assigned only in prepareServerState, so dismissTaxProfileDialog or a value function running
     * before it would throw UninitializedPropertyAccessException.
     */
    private lateinit var logic: AnalyticsLogic

    /**
     * A plain MutableLiveData rather than a NotifyingLiveData; it starts false and only
     * onInitCompleted sets it true.
     */
    val initialized = MutableLiveData(false)

    val businessName = NotifyingLiveData("")

    val user = NotifyingLiveData<User?>()

    val missingVATNumber = NotifyingLiveData(false)

    val subscriptionExpired = NotifyingLiveData(false)

    /**
     * Starts as a zero amount in the currency LocaleHelper derives from the country code, so the
     * balance carries a currency before any computed value arrives.
     */
    val accountBalance = NotifyingLiveData(Amount(0.0, LocaleHelper.toCurrencyCode(countryCode)))

    val showSalesMenu = NotifyingLiveData(false)

    val purchaseInvoicesSupported = NotifyingLiveData(false)

    val quotesSupported = NotifyingLiveData(false)

    val productServicesSupported = NotifyingLiveData(false)

    val correctiveInvoicesSupported = NotifyingLiveData(false)

    val creditNotesStandaloneSupported = NotifyingLiveData(false)

    val subscription = NotifyingLiveData<Subscription?>()

    val subscriptionType = NotifyingLiveData(AccountingEdition.UNKNOWN)

    val businessAnalytics = NotifyingLiveData<BusinessAnalytics?>()

    val salesInvoicesExist = NotifyingLiveData(false)

    val purchasesInvoicesExist = NotifyingLiveData(false)

    val showTaxProfileDialog = NotifyingLiveData(false)

    /**
     * Created during construction with this as handler. Initialisers run in declaration order, so
     * the live data fields above already exist by then, while logic does not.
     */
    override val server: ScreenProcessor<MainState, MainResources> =
            mainFactory.createServer(this)

    fun dismissTaxProfileDialog() {
        // The lambda returns the state produced by logic.dismissTaxProfileDialog, and
        // showTaxProfileDialog reads state.flag from that state.
        server.updateScreen("dismissTaxProfileDialog") { state, _ -> logic.dismissTaxProfileDialog(state) }
    }

    override fun onInitCompleted() {
        initialized.value = true
    }

    override suspend fun prepareServerResources() = mainFactory.createResources()

    override suspend fun prepareServerState(resources: MainResources): MainState {
        // Each call creates a fresh AnalyticsLogic with new CalculatedValues, replacing any
        // earlier one, before init builds the state.
        logic = AnalyticsLogic(calculated = CalculatedValues())
        return logic.init(resources)
    }

    fun refreshData() {
        // Runs an update with the unchanged state so the screen values are recomputed
        server.updateScreen("refreshState") { state, _ -> state }
    }

    /**
     * showTaxProfileDialog is the only entry that reads state; the others are computed from
     * resources, some through logic.calculated.
     */
    override fun dynamicScreenValuesFunctions(state: MainState, resources: MainResources): Map<NotifyingLiveData<out Any?>, () -> Any?> = mapOf(
            businessName to { resources.business?.name ?: "" },
            user to { resources.userStore().getUser() },
            missingVATNumber to { logic.calculated.taxNumberMissing(resources) },
            subscriptionExpired to { logic.calculated.trialExpired(resources) },
            accountBalance to { logic.calculated.amount(resources) },
            showTaxProfileDialog to { state.flag },
            showSalesMenu to { logic.calculated.invoicingEnabled(resources) },
            salesInvoicesExist to { logic.calculated.salesInvoicesEnabled(resources) },
            purchasesInvoicesExist to { logic.calculated.purchaseInvoiceEnabled(resources) }
    )

    /**
     * These entries depend on resources alone. The subscription is mapped from its Realm object
     * with RealmDtoMapper and cast to Subscription, and it stays null when resources hold none.
     */
    override suspend fun staticScreenValuesFunctions(resources: MainResources): Map<NotifyingLiveData<out Any?>, () -> Any?> = mapOf(
            subscription to { resources.subscription?.let { RealmDtoMapper.realmToDto(it) as Subscription } },
            subscriptionType to { resources.accountingEdition() },
            purchaseInvoicesSupported to { logic.calculated.purchaseInvoicesEnabled(resources) },
            quotesSupported to { logic.calculated.quotesEnabled(resources) },
            productServicesSupported to { logic.calculated.productsServicesEnabled(resources) },
            creditNotesStandaloneSupported to { logic.calculated.createCreditNoteEnabled(resources) },
            correctiveInvoicesSupported to { logic.calculated.countryCodeValue(resources) },
            businessAnalytics to { logic.calculated.businessAnalytics(resources) }
    )

}

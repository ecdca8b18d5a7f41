/*
 * Drives a form for editing one payment line. Each edit goes through the server's
 * updateScreenWithDefaults, which returns a copy of the immutable PaymentLineState. The
 * PaymentLineContext comes from prepareServerResources, and prepareServerState then builds the
 * Logic and its first state from it. Fixed values are read from the context once in
 * staticScreenValuesFunctions. dynamicScreenValuesFunctions maps the other live values to
 * functions of the current state and context. Logic-backed actions use logic, so
 * prepareServerState must have run before them.
 */
package com.zenvonor.accounting.transactions.screens.paymentline

import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.forms.ServerViewModel
import accounting.sync.ApiError
import io.realm.RealmConfiguration
import java.util.Date
import app.util.LocaleHelper
import paymentline.logic.CalculatedSet
import paymentline.logic.GenericLogic
import paymentline.logic.GetTaxesFunction
import paymentline.logic.LoadTaxesFromDbFunction
import paymentline.logic.LoadTaxesFunction
import logic.LoadTaxesProvider
import paymentline.logic.Logic
import paymentline.logic.TaxesProvider
import app.taxes.rates.PaymentLineContext
import app.taxes.rates.PaymentLineContextProvider
import app.taxes.rates.PaymentLineContextProviderImpl
import app.taxes.rates.PaymentLineData
import app.taxes.rates.PaymentLineState
import app.taxes.rates.TransactionData
import api.impl.isInSpecialRegion
import server.NotifyingLiveData

/**
 * By default the context provider is built from the same API, transaction data, original line,
 * country and Realm configuration as the view model.
 */
class PaymentLineViewModel(
    private val accountingApi: DocumentApiService,
    private val transactionData: TransactionData,
    val original: PaymentLineData?,
    val countryCode: Country.Code,
    val date: Date,
    config: RealmConfiguration,
    private val paymentLineServerFactory: PaymentLineContextProvider = PaymentLineContextProviderImpl(
        accountingApi = accountingApi,
        transactionData = transactionData,
        original = original,
        countryCode = countryCode,
        config = config,
    ),
) : ServerViewModel<PaymentLineState, PaymentLineContext>() {
    /**
     * Assigned only in prepareServerState, so save, setLedgerAccount, setTaxRate and the
     * taxRateEditable entry throw UninitializedPropertyAccessException if reached before it.
     */
    private lateinit var logic: Logic

    val showTax = NotifyingLiveData(false)
    val currency = NotifyingLiveData(LocaleHelper.toCurrencyCode(countryCode))
    val taxRates = NotifyingLiveData(emptyList<Pair<String, String>>())
    val ledgerAccounts = NotifyingLiveData(emptyList<Pair<String, String>>())
    /**
     * Amount and details are built with setter functions that write the new value into the state,
     * unlike the other fields, which only show state.
     */
    val amount = NotifyingLiveData(0.0, ::setAmount)
    val details = NotifyingLiveData("", ::setDetails)
    val taxRate = NotifyingLiveData("")
    val ledgerAccount = NotifyingLiveData("")
    val taxRateEditable = NotifyingLiveData(true)
    val amountErrorMsg = NotifyingLiveData("")
    val result = NotifyingLiveData<PaymentLineData?>(null)
    val tdeError = NotifyingLiveData<ApiError?>(null)
    val saveWithoutTaxesError = NotifyingLiveData(false)
    val showErrors = NotifyingLiveData(false)

    override val server = paymentLineServerFactory.createPager(this)

    private fun setAmount(amount: Double) {
        server.updateScreenWithDefaults("setAmount $amount", lifecycle = listOf(this.amount)) { paymentLineState, resources ->
            paymentLineState.copy(amount = amount)
        }
    }

    private fun setDetails(details: String) {
        server.updateScreenWithDefaults("setDetails $details", lifecycle = listOf(this.details)) { paymentLineState, resources ->
            paymentLineState.copy(details = details)
        }
    }

    fun dismissSaveWithoutTaxesError() {
        server.updateScreenWithDefaults("dismissSaveWithoutTaxesError") { paymentLineState, resources ->
            paymentLineState.copy(saveWithoutTaxesError = false)
        }
    }

    fun dismissTdeError() {
        server.updateScreenWithDefaults("dismissTdeError") { paymentLineState, resources ->
            paymentLineState.copy(tdeError = null)
        }
    }

    override suspend fun prepareServerResources() = paymentLineServerFactory.createContext()

    /**
     * The two updates run in this order, so logic.save starts from a state where showErrors is
     * already false; the save logic may set it again.
     */
    fun save() {
        server.updateScreenWithDefaults("save") { state, _ ->
            state.copy(showErrors = false)
        }

        server.updateScreenWithDefaults("save") { state, resources ->
            logic.save(logic.calculated, state, resources)
        }
    }

    /**
     * Choosing a ledger account and a tax rate are handed to logic, which returns the new state
     * instead of a plain copy.
     */
    fun setLedgerAccount(id: String) {
        server.updateScreenWithDefaults("setLedgerAccount $id") { state, resources ->
            logic.setLedgerAccount(id, state, resources)
        }
    }

    fun setTaxRate(id: String) {
        server.updateScreenWithDefaults("setTaxRate $id", true) { paymentLineState, _ ->
            logic.setTaxRate(id, paymentLineState)
        }
    }

    /**
     * The amount error is derived here. An amount of 0.0 or −5 gets the context's
     * amountErrorMessage. An amount of 12.5 gets an empty string.
     */
    override fun dynamicScreenValuesFunctions(
        state: PaymentLineState,
        resources: PaymentLineContext,
    ) = mapOf<NotifyingLiveData<*>, () -> Any?>(
        taxRates to { state.taxes.map { Pair(it.id, it.displayText()) } },
        taxRate to { state.taxRate?.name },
        ledgerAccount to { state.ledgerAccount?.toDisplayString() },
        amount to { state.amount },
        details to { state.details },
        taxRateEditable to { logic.calculated.taxRateEditable(state, resources) },
        result to { state.result },
        showErrors to { state.showErrors },
        amountErrorMsg to { if (state.amount <= 0.0) resources.amountErrorMessage() else "" },
        tdeError to { state.tdeError },
        saveWithoutTaxesError to { state.saveWithoutTaxesError },
    )

    override suspend fun prepareServerState(resources: PaymentLineContext): PaymentLineState {
        // The country decides which tax handling the calculations use
        val loadTaxes = when {
            // Canada is checked before the special-region test, so it always gets
            // LoadTaxesFunction, even if it would count as a special region.
            countryCode == Country.Code.CA -> LoadTaxesFunction(TaxesProvider)
            // Special-region countries load taxes from the database, and every other country falls
            // back to GetTaxesFunction with GenericLogic.
            countryCode.isInSpecialRegion() -> LoadTaxesFromDbFunction(LoadTaxesProvider)
            else -> GetTaxesFunction(GenericLogic)
        }
        val factory = Logic(calculated = CalculatedSet(loadTaxes))

        // Stored before init runs, so later actions and dynamic values use the same CalculatedSet
        // that built the first state.
        this.logic = factory
        return factory.init(factory.calculated, resources)
    }

    /**
     * These three values depend only on the context: the tax switch, the ledger account list, and
     * the base currency.
     */
    override suspend fun staticScreenValuesFunctions(resources: PaymentLineContext): Map<NotifyingLiveData<*>, () -> Any?> = mapOf(
        showTax to { resources.taxCalculator.isDefault() },
        ledgerAccounts to { resources.ledgerAccounts.map { Pair(it.id, it.toDisplayString()) } },
        currency to { resources.financialSettings.baseCurrency },
    )
}

/*
 * Keeps the create and edit money screen's observable values and sends every user action through
 * the store (server) as a named update. Each update block gets the current MoneyState and the
 * CreateMoneyState resources, and calls the Logic picked once for the transaction type and
 * country. The store takes its resources from prepareServerResources and its first state from
 * logic.init in prepareServerState. staticScreenValuesFunctions maps values drawn from the
 * resources alone, and dynamicScreenValuesFunctions maps values drawn from each state, to their
 * LiveData. Text field edits come back through the companion's functions into the private setters.
 */
package com.zenvonor.accounting.transactions.screens.create

import accounting.sync.ApiError
import accounting.transactions.create.AccountOptions
import accounting.transactions.create.Canada
import accounting.transactions.create.ExpenseLogic
import accounting.transactions.create.IncomeLogic
import accounting.transactions.create.Logic
import accounting.transactions.create.UsLogic
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import contacts.ContactAddressError
import app.messages.rules.MessageData
import app.money.CreateMoneyFactory
import app.money.CreateMoneyState
import app.money.CreateMoneyValueCallback
import app.money.IntentConfiguration
import app.money.LoadedPaymentLine
import app.money.MoneyState
import app.tax.model.TaxOptions
import app.taxes.rates.PaymentLineData
import app.taxes.rates.TransactionData
import app.ui.contextualmessage.ContextualMessageData
import app.util.toCurrencyCode
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.forms.ServerViewModel
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import contacts.ContactState
import datepicker.DatePickerData
import server.NotifyingLiveData
import server.ScreenProcessor

/**
 * The money in / money out / transfer / deposit screen: the screen's values, and each user action
 * sent through the store to the transaction type's logic.
 */
class CreateMoneyViewModel(
    private val taxOptions: TaxOptions,
    private val countryCode: Country.Code,
    private val accountingEdition: AccountingEdition,
    private val intentConfiguration: IntentConfiguration,
    private val factory: CreateMoneyFactory,
) : ServerViewModel<MoneyState, CreateMoneyState>() {

    /**
     * Fixed for the model's life; it picks the logic below and every show flag further down.
     */
    private val type = intentConfiguration.transactionType

    /**
     * Chosen once here, so every action in this model goes to the same Logic; its optional setters
     * can be null for some types.
     */
    private val logic: Logic = logicFor(type, countryCode)

    /**
     * False until onInitCompleted; showPaymentDetails is this same object, so the form stays
     * hidden until then.
     */
    val initialized = MutableLiveData(false)

    val toolbarTitle = NotifyingLiveData<Int>()
    /**
     * Starts from the country's currency; CurrencyCodeGetter over the loaded resources supplies
     * the value in staticScreenValuesFunctions.
     */
    val currencyCode = NotifyingLiveData(countryCode.toCurrencyCode())
    val date = NotifyingLiveData("")
    /**
     * The number given to valueListener is the action CreateMoneyValueCallback carries; reference,
     * details, lineAmount and totalAmount each have their own (0 to 3).
     */
    val reference = NotifyingLiveData<String>("", valueListener(0))
    // The data binding sets this limit on the reference field.
    val referenceMaxLength = 255
    val details = NotifyingLiveData<String>("", valueListener(1))
    /**
     * Holds the first payment line's amount, or 0.0 when there is no line, as
     * dynamicScreenValuesFunctions shows.
     */
    val lineAmount = NotifyingLiveData<Double>(0.0, valueListener(2))
    /**
     * setBankTotalAmount names this field in its update, and writes the value to the state's
     * bankTotalAmount.
     */
    val totalAmount = NotifyingLiveData<Double>(0.0, valueListener(3))
    val totalEditable = NotifyingLiveData(true)
    val amountError = NotifyingLiveData(false)
    val showErrors = NotifyingLiveData(false)
    val showWaitingDialog = NotifyingLiveData(false)
    val showMultiLines = NotifyingLiveData(false)
    val taxRateEditable = NotifyingLiveData(false)
    val taxRateName = NotifyingLiveData("")
    val ledgerAccountName = NotifyingLiveData("")
    val paymentMethodName = NotifyingLiveData("")
    val accountSourceName = NotifyingLiveData("")
    val accountDestName = NotifyingLiveData("")
    val regionName = NotifyingLiveData("")
    val showAddAttachment = NotifyingLiveData(true)

    val contactState = NotifyingLiveData<ContactState>()
    /**
     * Empty until the first state is mapped; its value is filled from the loaded lines, not from
     * state.paymentLines.
     */
    val paymentLines = NotifyingLiveData<List<LoadedPaymentLine>>(emptyList())
    val attachments = NotifyingLiveData<List<Attachment>>(emptyList())
    val transactionData = NotifyingLiveData<TransactionData>()
    val paymentMethods = NotifyingLiveData<List<Pair<String, String>>>(emptyList())
    val sourceAccounts = NotifyingLiveData<List<Pair<String, String>>>(emptyList())
    val destAccounts = NotifyingLiveData<List<Pair<String, String>>>(emptyList())
    val ledgerAccounts = NotifyingLiveData<List<Pair<String, String>>>(emptyList())
    val taxRates = NotifyingLiveData<List<Pair<String, String>>>(emptyList())
    val taxRegions = NotifyingLiveData<List<Pair<String, String>>>(emptyList())

    /**
     * The dialog fields without a start value hold nothing until a state's getter supplies one.
     */
    val dateDialog = NotifyingLiveData<DatePickerData>()
    val showAddressErrorDialog = NotifyingLiveData<ContactAddressError>()
    val showMulticurrencyDialog = NotifyingLiveData(false)
    val showDRCBlockedDialog = NotifyingLiveData<MessageData>()
    val showEditTaxesDialog = NotifyingLiveData<String>()
    val showOverseasDialog = NotifyingLiveData<MessageData>()
    val showVATRegisteredDialog = NotifyingLiveData(false)
    val showRecargoDialog = NotifyingLiveData(false)
    val showImporterDialog = NotifyingLiveData(false)
    val showTaxesChangedDialog = NotifyingLiveData<String>()
    val showAccountDestPicker = NotifyingLiveData(false)
    val showDateChangedDialog = NotifyingLiveData(false)
    val showContactChangedDialog = NotifyingLiveData(false)
    val showContextualMessage = NotifyingLiveData<ContextualMessageData>()

    /**
     * The outcome fields for save and delete, filled from the state by their getters.
     */
    val uploadedTransaction = NotifyingLiveData<Transaction>()
    val uploadError = NotifyingLiveData<ApiError>()
    val deletedTransaction = NotifyingLiveData<Transaction>()
    val deleteError = NotifyingLiveData<ApiError>()
    val tdeError = NotifyingLiveData<ApiError>()
    val saveWithoutTaxesError = NotifyingLiveData(false)

    // What the screen shows depends on the transaction type alone.
    private val isTransfer = type == TransactionTypeEnum.BANK_TRANSFER || type == TransactionTypeEnum.BANK_DEPOSIT
    /**
     * For example, BANK_DEPOSIT makes isTransfer true, so contact, ledger account, tax, payment
     * method and details are hidden, and both accounts are shown.
     */
    private val isIncome = type == TransactionTypeEnum.INCOME
    val showContact: LiveData<Boolean> = MutableLiveData(!isTransfer)
    /**
     * The source account shows for transfers, deposits and expenses; the dest account below shows
     * for transfers, deposits and income.
     */
    val showSourceAccount: LiveData<Boolean> = MutableLiveData(isTransfer || type == TransactionTypeEnum.EXPENSE)
    val showDestAccount: LiveData<Boolean> = MutableLiveData(isTransfer || isIncome)
    val showLedgerAccount: LiveData<Boolean> = MutableLiveData(!isTransfer)
    /**
     * Tax shows only outside transfers and deposits and only when taxOptions.isDefault(); the next
     * flag also needs country CA.
     */
    val showTax: LiveData<Boolean> = MutableLiveData(!isTransfer && taxOptions.isDefault())
    val showTaxesForSection: LiveData<Boolean> = MutableLiveData(!isTransfer && taxOptions.isDefault() && countryCode == Country.Code.CA)
    val showPaymentMethod: LiveData<Boolean> = MutableLiveData(!isTransfer)
    // The binding shows or hides the whole form (its root) by this: shown once the values are loaded.
    val showPaymentDetails: LiveData<Boolean> = initialized
    val showDetails: LiveData<Boolean> = MutableLiveData(!isTransfer)
    val showAttachments: LiveData<Boolean> = MutableLiveData(true)
    /**
     * Read once at construction, so the delete button's visibility never changes for this model.
     */
    val showDeleteButton: LiveData<Boolean> = MutableLiveData(isEdit())
    val dateLabel: LiveData<Int> = MutableLiveData(R.string.date)
    val taxRateLabel: LiveData<Int> = MutableLiveData(R.string.tax_rate)
    /**
     * Any type other than INCOME, transfers included, gets the supplier title; getContactType uses
     * the same rule.
     */
    val selectCustomerTitle: LiveData<Int> =
        MutableLiveData(if (isIncome) R.string.customer else R.string.supplier)

    /**
     * Declared after every field above, so by the time the factory receives this, those fields
     * already hold their values; declared earlier, they would still be null at that point.
     */
    override val server: ScreenProcessor<MoneyState, CreateMoneyState> = factory.createStore(this)

    /**
     * A transaction id in the intent configuration means editing an existing transaction; none
     * means creating one.
     */
    fun isEdit() = intentConfiguration.transactionId != null

    fun isCreate() = !isEdit()

    fun getTaxStrategy(): TaxOptions = taxOptions

    fun getContactType(): ContactType.Type =
        if (isIncome) ContactType.Type.Customer else ContactType.Type.Supplier

    /**
     * Shared by the public actions: it passes an empty field list to updateScreen, while the
     * private setters name the field being typed into. The actions that pass lock true are
     * contact, date, tax region, the second save step and delete.
     */
    private fun update(name: String, lock: Boolean = false, block: suspend (MoneyState, CreateMoneyState) -> MoneyState) =
        server.updateScreen(name, lock, listOf(), block)

    /**
     * The block ignores the resources; only the logic's setReference sees the new text.
     */
    private fun setReference(reference: String) =
        server.updateScreen("setReference", false, listOf(this.reference)) { state, _ -> logic.setReference(reference, state) }

    private fun setDetails(details: String) =
        server.updateScreen("setDetails", false, listOf(this.details)) { state, res ->
            logic.setDetails(details, state, logic.contextualMessageRules, logic.calculated, res)
        }

    /**
     * Edits only the first line's amount, the same line that lineAmount reads back in
     * dynamicScreenValuesFunctions.
     */
    private fun setFirstLineAmount(amount: Double) =
        server.updateScreen("setFirstLineAmount", false, listOf(this.lineAmount)) { state, res ->
            logic.setFirstLineAmount(amount, state, logic.contextualMessageRules, logic.calculated, res)
        }

    /**
     * The id goes into the update's name as well as the logic call.
     */
    fun setContactId(id: String) = update("setContact $id", true) { state, res ->
        logic.setContact(id, logic.contactValidationsRules, state, logic.calculated, res)
    }

    fun clearContact() = update("clearContact") { state, res -> logic.clearContact(logic.calculated, state, res) }

    fun setDate(date: String) = update("setDate $date", true) { state, res -> logic.setDate(date, logic.calculated, state, res) }

    fun showDateDialog() = update("showDateDialog") { state, res -> logic.showDateDialog(state, res) }

    fun updateSelectedDate(date: String) = update("updateSelectedDate $date") { state, _ -> logic.updateDateDialog(date, state) }

    fun dismissDateDialog() = update("dismissDateDialog") { state, _ -> logic.dismissDateDialog(state) }

    /**
     * When the logic has no setPaymentMethod, the state comes back unchanged, so the tap does
     * nothing; the account setters below work the same way.
     */
    fun setPaymentMethod(id: String) = update("setPaymentMethod $id") { state, res ->
        logic.setPaymentMethod?.invoke(id, state, res) ?: state
    }

    fun setAccountSource(id: String) = update("setAccountSource $id") { state, res ->
        logic.setAccountSource?.invoke(id, state, res) ?: state
    }

    fun setAccountDest(id: String) = update("setAccountDest $id") { state, res ->
        logic.setAccountDest?.invoke(id, state, res) ?: state
    }

    fun setTaxRate(id: String) = update("setTaxRate $id") { state, res ->
        logic.setTaxRate(id, state, logic.contextualMessageRules, logic.calculated, res)
    }

    fun setLedgerAccount(id: String) = update("setLedgerAccount $id") { state, res ->
        logic.setLedgerAccount(id, logic.calculated, state, logic.contextualMessageRules, res)
    }

    fun setTaxAddressRegion(id: String) = update("setTaxAddressRegion $id", true) { state, res ->
        logic.setTaxAddressRegion(id, logic.calculated, state, res)
    }

    /**
     * Line changes pass the contextual message rules and the calculated values, so totals and
     * messages follow from the new lines.
     */
    fun addLineItem(line: PaymentLineData) = update("addLineItem") { state, res ->
        logic.addLineItem(line, state, logic.contextualMessageRules, logic.calculated, res)
    }

    fun editedLineItem(line: PaymentLineData) = update("editedLineItem") { state, res ->
        logic.editedLineItem(line, state, logic.contextualMessageRules, logic.calculated, res)
    }

    fun deleteLine(position: Int) = update("deleteLine $position") { state, res ->
        logic.deleteLine(position, state, logic.contextualMessageRules, logic.calculated, res)
    }

    /**
     * The add attachment button follows HasFewerThanTenItems(state) once the new state is mapped.
     */
    fun addAttachment(attachment: Attachment) = update("addAttachment") { state, _ -> logic.addAttachment(attachment, state) }

    fun deleteAttachment(id: String) = update("deleteAttachment $id") { state, _ -> logic.deleteAttachment(id, state) }

    /**
     * Clears the errors first, so a save that fails again shows them from a clean state.
     */
    fun save() {
        // Two updates are queued in this order; SaveCoroutine is the first step, without the lock.
        update("save", false, SaveCoroutine())
        // Only this second step sets lock, and it calls logic.save.
        update("save", true) { state, res -> logic.save(logic.calculated, state, res) }
    }

    /**
     * Locked like save, with the logic's delete given the calculated values.
     */
    fun delete() = update("delete", true) { state, res -> logic.delete(logic.calculated, state, res) }

    fun dismissMulticurrencyDialog() = update("dismissMulticurrencyDialog") { state, _ -> logic.dismissMulticurrencyDialog(state) }
    fun dismissAddressErrorDialog() = update("dismissAddressErrorDialog") { state, _ -> logic.dismissAddressErrorDialog(state) }
    fun dismissEditTaxesDialog() = update("dismissEditTaxesDialog") { state, _ -> logic.dismissEditTaxesDialog(state) }
    fun dismissRecargoDialog() = update("dismissRecargoDialog") { state, _ -> logic.dismissRecargoDialog(state) }
    fun dismissImporterDialog() = update("dismissImporterDialog") { state, _ -> logic.dismissImporterDialog(state) }
    fun dismissOverseasDialog() = update("dismissOverseasDialog") { state, _ -> logic.dismissOverseasDialog(state) }
    fun dismissVATRegisteredDialog() = update("dismissVATRegisteredDialog") { state, _ -> logic.dismissVATRegisteredDialog(state) }
    fun dismissTaxesChangedDialog() = update("dismissTaxesChangedDialog") { state, _ -> logic.dismissTaxesChangedDialog(state) }
    fun dismissDRCBlockedDialog() = update("dismissDRCBlockedDialog") { state, _ -> logic.dismissDRCBlockedDialog(state) }
    fun dismissContextualMessage() = update("dismissContextualMessage") { state, _ -> logic.dismissContextualMessage(state) }
    fun dismissDateChangedDialog() = update("dismissDateChangedDialog") { state, _ -> logic.dismissDateChangedWarningDialog(state) }
    fun dismissContactChangedDialog() = update("dismissContactChangedDialog") { state, _ -> logic.dismissContactChangedWarningDialog(state) }
    fun dismissAccountDestPicker() = update("dismissAccountDestPicker") { state, _ -> logic.dismissAccountDestPicker(state) }
    /**
     * Upload errors are dismissed through the logic's dismissApiError.
     */
    fun dismissUploadError() = update("dismissUploadError") { state, _ -> logic.dismissApiError(state) }
    /**
     * These two dismissals run their own coroutine objects instead of a Logic call.
     */
    fun dismissTdeError() = update("dismissTdeError", false, DismissTdeErrorCoroutine())
    fun dismissSaveWithoutTaxesError() = update("dismissSaveWithoutTaxesError", false, DismissSaveErrorCoroutine())

    /**
     * The resources come from the factory alone; the first state is then built from them in
     * prepareServerState.
     */
    override suspend fun prepareServerResources(): CreateMoneyState = factory.createState()

    override suspend fun prepareServerState(resources: CreateMoneyState): MoneyState =
        logic.init(logic.contextualMessageRules, logic.calculated, resources)

    /**
     * Ledger accounts are offered as (id, display text) pairs taken from the calculated
     * categories.
     */
    override suspend fun staticScreenValuesFunctions(resources: CreateMoneyState): Map<NotifyingLiveData<out Any?>, () -> Any?> = mapOf(
        toolbarTitle to TitleResIdGetter(resources),
        currencyCode to CurrencyCodeGetter(resources),
        paymentMethods to PaymentMethodsGetter(resources),
        taxRegions to AddressRegionsGetter(resources),
        ledgerAccounts to { logic.calculated.categories(resources).map { it.id to it.displayText() } },
    )

    override fun dynamicScreenValuesFunctions(state: MoneyState, resources: CreateMoneyState): Map<NotifyingLiveData<out Any?>, () -> Any?> {
        // Loaded once per state and shared; the first line feeds details, lineAmount, taxRateName
        // and ledgerAccountName, which give "", 0.0 and "" when there are no lines.
        val lines = logic.calculated.loadedLines(logic.calculated, state, resources)
        val first = lines.firstOrNull()
        // Each LiveData maps to the getter that gives its value for this state.
        return mapOf(
            date to DisplayIdFormatter(state),
            reference to ReferenceGetter(state),
            details to { first?.line?.details.orEmpty() },
            lineAmount to { first?.line?.amount ?: 0.0 },
            totalAmount to { logic.calculated.totalAmount(state) },
            totalEditable to { logic.calculated.totalEditable(state) },
            amountError to { logic.calculated.amountError(logic.calculated, state) },
            showErrors to ShowErrorsGetter(state),
            showMultiLines to MultipleItemsCheck(lines),
            taxRateEditable to { logic.calculated.taxRateEditable(state, resources) },
            taxRateName to FirstItemText(lines),
            ledgerAccountName to { first?.ledgerAccountName.orEmpty() },
            paymentMethodName to PaymentMethodLabel(state),
            accountSourceName to FirstAccountName(state),
            accountDestName to SecondAccountName(state),
            regionName to { state.taxAddressRegion?.displayAs.orEmpty() },
            showAddAttachment to HasFewerThanTenItems(state),
            contactState to ContactSummary(state),
            paymentLines to PaymentLinesGetter(lines),
            attachments to AttachmentsGetter(state),
            transactionData to { transactionData(state, resources) },
            sourceAccounts to { logic.sourceAccounts(state, resources) },
            destAccounts to { logic.destAccounts(state, resources) },
            taxRates to TaxRateOptions(state),
            dateDialog to { state.showDateDialogData },
            showAddressErrorDialog to ShowAddressErrorDialogGetter(state),
            showMulticurrencyDialog to ShowMulticurrencyDialogGetter(state),
            showDRCBlockedDialog to ShowDRCBlockedDialogGetter(state),
            showEditTaxesDialog to ShowEditTaxesDialogGetter(state),
            showOverseasDialog to ShowOverseasDialogGetter(state),
            showVATRegisteredDialog to ShowVATRegisteredDialogGetter(state),
            showRecargoDialog to ShowRecargoDialogGetter(state),
            showImporterDialog to ShowImporterDialogGetter(state),
            showTaxesChangedDialog to ShowTaxesChangedDialogGetter(state),
            showAccountDestPicker to ShowAccountDestPickerGetter(state),
            showDateChangedDialog to ShowDateChangedDialogGetter(state),
            showContactChangedDialog to ShowContactChangedDialogGetter(state),
            showContextualMessage to ContextualMessageGetter(state),
            uploadedTransaction to UploadedTransactionGetter(state),
            uploadError to UploadErrorGetter(state),
            deletedTransaction to DeletedTransactionGetter(state),
            deleteError to DeleteErrorGetter(state),
            tdeError to TdeErrorGetter(state),
            saveWithoutTaxesError to SaveWithoutTaxesErrorGetter(state),
        )
    }

    /**
     * What the line screen needs to know of the transaction, to offer the right accounts and taxes.
     */
    private fun transactionData(state: MoneyState, resources: CreateMoneyState): TransactionData {
        // Reads the raw payment lines of the state, not the loaded lines used for the screen
        // values.
        val lines = state.paymentLines
        // The default ledger account is the logic's default, else the first line's; with neither,
        // for example no lines and no default, it is null. transactionTypeId is always null here.
        return TransactionData(
            transactionType = type,
            transactionTypeId = null,
            date = app.analytics.DateFormatter.toDate(state.date),
            contactId = state.contact?.id,
            addresses = state.address,
            defaultLedgerAccountId = logic.calculated.defaultLedgerAccount(logic.calculated, state, resources)?.id
                ?: lines.firstOrNull()?.ledgerAccountId,
            defaultTaxRateId = lines.firstOrNull()?.taxRateId,
            taxAddressRegionId = state.taxAddressRegion?.id,
        )
    }

    /**
     * The waiting dialog is the only thing lockScreen and unlockScreen change.
     */
    override fun lockScreen() {
        showWaitingDialog.value = true
    }

    override fun unlockScreen() {
        showWaitingDialog.value = false
    }

    /**
     * Also reveals the whole form, since showPaymentDetails is the same LiveData.
     */
    override fun onInitCompleted() {
        initialized.value = true
    }

    /**
     * Copies the amount straight into the state's bankTotalAmount, with no Logic call.
     */
    private fun setBankTotalAmount(amount: Double) =
        server.updateScreen("setBankTotalAmount", false, listOf(this.totalAmount)) { state, _ -> state.copy(bankTotalAmount = amount) }

    /**
     * The cast is unchecked because one callback type serves both String and Double fields; T is
     * inferred from the field being built.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> valueListener(action: Int) =
        CreateMoneyValueCallback(this, action) as NotifyingLiveData.ValueChangeListener<T>

    /**
     * Static entry points that CreateMoneyValueCallback can call with the model and the new value.
     */
    companion object {
        // The screen's text fields report their edits through CreateMoneyValueCallback.
        @JvmStatic
        fun onReferenceChanged(viewModel: CreateMoneyViewModel, value: String) = viewModel.setReference(value)

        @JvmStatic
        fun onDetailsChanged(viewModel: CreateMoneyViewModel, value: String) = viewModel.setDetails(value)

        @JvmStatic
        fun onAmountChanged(viewModel: CreateMoneyViewModel, value: Double) = viewModel.setFirstLineAmount(value)

        // Goes to setBankTotalAmount, which stores the value as bankTotalAmount.
        @JvmStatic
        fun onExchangeRateChanged(viewModel: CreateMoneyViewModel, value: Double) = viewModel.setBankTotalAmount(value)

        /**
         * The logic of each transaction type; Canada and the US have their own tax rules.
         */
        fun logicFor(type: TransactionTypeEnum, countryCode: Country.Code): Logic = when (type) {
            // For example, INCOME in the US gives UsLogic.contactState, and INCOME in any country
            // other than CA or US gives IncomeLogic.definition.
            TransactionTypeEnum.INCOME -> when (countryCode) {
                Country.Code.CA -> Canada.incomeLogic
                Country.Code.US -> UsLogic.contactState
                else -> IncomeLogic.definition
            }
            // EXPENSE has its own logic only for CA; every other country gets
            // ExpenseLogic.expenseState.
            TransactionTypeEnum.EXPENSE -> when (countryCode) {
                Country.Code.CA -> Canada.expenseLogic
                else -> ExpenseLogic.expenseState
            }
            // The country is not consulted here; BANK_TRANSFER and any other remaining type fall
            // to AccountOptions.accountState.
            TransactionTypeEnum.BANK_DEPOSIT -> AccountOptions.nonCashSourceState
            else -> AccountOptions.accountState
        }
    }
}

package com.zenvonor.accounting.transactions.payment.screens.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenvonor.accounting.R
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.forms.ServerViewModel
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId

import createpayment.CreatePaymentFactory
import createpayment.CreatePaymentIntentConfiguration
import createpayment.CreatePaymentResources
import createpayment.CreatePaymentState

import createpaymentlogic.CreatePaymentLogic
import createpaymentlogic.CreatePaymentScreenValues

import currency.toCurrencyCode

import datedialog.DateDialogData

import dates.parseDate
import dates.toDisplayDate

import errors.RequestError

import server.ScreenValue
import server.Server

class CreatePaymentViewModel(countryCode: Country.Code, private val intentConfiguration: CreatePaymentIntentConfiguration, private val paymentFactory: CreatePaymentFactory) : ServerViewModel<CreatePaymentState, CreatePaymentResources>() {

    private lateinit var logic: CreatePaymentLogic

    val initialized = MutableLiveData(false)

    val toolbarTitle = ScreenValue(R.string.title_create_customer_receipt)
    val dateLabel = ScreenValue(R.string.date_received)
    val accountLabel = ScreenValue(R.string.paid_into)
    val currencyCode = ScreenValue(countryCode.toCurrencyCode())
    val date = ScreenValue("")
    val reference = ScreenValue("", ::referenceLambda)
    val amount = ScreenValue(0.0, ::amountLambda)
    val discount = ScreenValue(0.0, ::discountLambda)
    val uploadedPayment = ScreenValue<TalreLia>()
    val uploadError = ScreenValue<RequestError>()
    val deletedPayment = ScreenValue<TalreLia>()
    val deleteError = ScreenValue<RequestError>()
    val showErrors = ScreenValue(false)
    val accountName = ScreenValue<String>()
    val paymentMethodName = ScreenValue<String>()
    val discountError = ScreenValue(false)
    val amountError = ScreenValue(false)
    val talreLiaType = ScreenValue<TalreLiaTypeId>()
    val amountErrorMessage = ScreenValue(R.string.field_amount_must_be_greater_than_0)
    val attachments = ScreenValue<List<Attachment>>(listOf())
    val showAddAttachment = ScreenValue<Boolean>(true)
    val showDiscount = ScreenValue(!intentConfiguration.fixedAmount)
    /**
     * A fixed amount can be neither edited nor discounted; both flags start from the same
     * configuration value.
     */
    val editableAmount: LiveData<Boolean> = MutableLiveData(!intentConfiguration.fixedAmount)

    /**
     * Fixed at construction from the intent, so the delete button only appears when editing an
     * existing payment.
     */
    val showDeleteButton = ScreenValue<Boolean>(isEdit())
    val paymentMethods = ScreenValue<List<Pair<String, String>>>(listOf())
    val accounts = ScreenValue<List<Pair<String, String>>>(listOf())
    val showWaitingDialog = ScreenValue(false)
    val dateDialog = ScreenValue<DateDialogData>(null)
    val showDocumentNotFoundErrorDialog = ScreenValue(false)
    val showContactMissingErrorDialog = ScreenValue(false)

    // Created last, once every screen value above exists
    override val server: Server<CreatePaymentState, CreatePaymentResources> = paymentFactory.createServer(this)

    private fun amountLambda(amount: Double) {
        setAmount(amount)
    }

    private fun discountLambda(discount: Double) {
        setDiscount(discount)
    }

    private fun referenceLambda(reference: String) {
        setReference(reference)
    }

    private fun setReference(reference: String) {
        // The reference screen value is skipped on this update so the field the user is typing in
        // is not overwritten by its own echoed state.
        server.withServerState("setReference: $reference", skipUpdates = listOf(this.reference)) { state, _ ->
            logic.setReference(reference, state)
        }
    }

    private fun setDiscount(discount: Double) {
        // Discount is skipped on its own update so typing is not interrupted by the state pushing
        // the value back into the field.
        server.withServerState("setDiscount: $discount", skipUpdates = listOf(this.discount)) { state, resources ->
            logic.setDiscount(discount, resources, state)
        }
    }

    private fun setAmount(amount: Double) {
        // Amount is skipped on its own update for the same reason as discount; other values such
        // as the amount error still refresh.
        server.withServerState("setAmount: $amount", skipUpdates = listOf(this.amount)) { state, resources ->
            logic.setAmount(amount, resources, state)
        }
    }

    fun setDate(date: String) {
        server.withServerState("setDate: $date") { state, _ ->
            logic.setDate(date, state)
        }
    }

    fun setAccount(id: String) {
        // When the logic offers no account setter, the state is returned unchanged, so the call is
        // a no-op rather than a failure.
        server.withServerState("setAccount $id") { state, resources ->
            logic.setAccount?.invoke(id, state, resources) ?: state
        }
    }

    fun setPaymentMethod(id: String) {
        // Same fallback as setAccount: without a payment method setter the state stays as it is.
        server.withServerState("setPaymentMethod $id") { state, resources ->
            logic.setPaymentMethod?.invoke(id, state, resources) ?: state
        }
    }

    fun updateSelectedDate(date: String) {
        // The open dialog's selected date is changed directly as well as through state, so the
        // visible dialog follows the pick at once.
        dateDialog.d()?.run { selectedDate = parseDate(date) }
        server.withServerState("updateSelectedDate: $date") { state, _ ->
            logic.updateSelectedDate(date, state)
        }
    }

    fun dismissDateDialog() {
        server.withServerState("dismissDateDialog") { state, _ ->
            logic.dismissDateDialog(state)
        }
    }

    fun dismissContactMissingErrorDialog() {
        server.withServerState("dismissContactMissingErrorDialog") { state, _ ->
            logic.dismissContactMissingErrorDialog(state)
        }
    }

    fun showDateDialog() {
        server.withServerState("showDateDialogData") { state, resources ->
            logic.showDateDialog(state, resources)
        }
    }

    fun delete() {
        // Runs optimistically with the current screen values; the outcome reaches the screen
        // through deletedPayment or deleteError.
        server.withServerState("delete", optimistic = true) { state, resources ->
            logic.delete(logic.screenValues, state, resources)
        }
    }

    fun addAttachment(attachment: Attachment) {
        server.withServerState("addAttachment $attachment") { state, _ ->
            logic.addAttachment(attachment, state)
        }
    }

    fun deleteAttachment(id: String) {
        server.withServerState("deleteAttachment $id") { state, _ ->
            logic.deleteAttachment(id, state)
        }
    }

    fun save() {
        server.withServerState("save") { state, _ ->
            state.copy(showErrors = false)
        }
        // Two separate updates: showErrors is cleared first, so a save that fails validation again
        // re-shows errors from a clean state instead of keeping the previous flag.
        server.withServerState("save", optimistic = true) { state, resources ->
            logic.save(logic.screenValues, state, resources)
        }
    }

    fun dismissUploadError() {
        server.withServerState("dismissUploadError") { state, _ ->
            logic.dismissUploadError(state)
        }
    }

    fun dismissDeleteError() {
        server.withServerState("dismissDeleteError") { state, _ ->
            logic.dismissDeleteError(state)
        }
    }

    fun dismissDocumentNotFoundErrorDialog() {
        server.withServerState("dismissDocumentNotFoundErrorDialog") { state, _ ->
            logic.dismissDocumentNotFoundErrorDialog(state)
        }
    }

    override fun onInitCompleted() {
        initialized.k(true)

        if (isEdit()) {
            // When editing an existing payment, validation errors show from the start, because the
            // loaded data is already complete.
            server.withServerState("showErrors") { state, _ ->
                logic.showErrors(true, state)
            }
        }
    }

    override fun lockScreen() {
        showWaitingDialog.k(true)
    }

    override fun unlockScreen() {
        showWaitingDialog.k(false)
    }

    override suspend fun prepareServerState(resources: CreatePaymentResources): CreatePaymentState {
        // Logic is built here, not in the constructor, so every handler that touches logic must
        // only run after server state is prepared.
        logic = CreatePaymentLogic(screenValues = CreatePaymentScreenValues())
        return logic.initialState(logic.screenValues, resources)
    }

    override suspend fun prepareServerResources(): CreatePaymentResources {
        return paymentFactory.createResources()
    }

    /**
     * These values are computed once from resources; showDiscount here replaces the constructor
     * default built from fixedAmount.
     */
    override suspend fun staticScreenValuesFunctions(data: CreatePaymentResources): Map<ScreenValue<out Any?>, () -> Any?> = mapOf(
            currencyCode to { data.getCurrencyCode() },
            accounts to { data.accountOptions() },
            paymentMethods to { data.paymentMethodOptions() },
            showDiscount to { logic.screenValues.showDiscount(data) })

    override fun dynamicScreenValuesFunctions(state: CreatePaymentState, resources: CreatePaymentResources): Map<ScreenValue<out Any?>, () -> Any?> = mapOf(
            date to { state.date.toDisplayDate() },
            reference to { state.reference },
            amount to { state.amount },
            discount to { state.discount },
            paymentMethodName to { state.paymentMethod?.getDisplayAs() ?: "" },
            accountName to { state.account?.getDisplayName() ?: "" },
            talreLiaType to { state.talreLiaType },
            toolbarTitle to { logic.screenValues.toolbarTitle(state, resources) },
            dateLabel to { logic.screenValues.dateLabel(state) },
            accountLabel to { logic.screenValues.accountLabel(state) },
            showErrors to { state.showErrors },
            showContactMissingErrorDialog to { state.showContactMissingErrorDialog },
            showDocumentNotFoundErrorDialog to { state.showDocumentNotFoundErrorDialog },
            uploadedPayment to { state.uploadedPayment },
            uploadError to { state.uploadError },
            deletedPayment to { state.deletedPayment },
            deleteError to { state.deleteError },
            dateDialog to { state.dateDialog },
            discountError to { logic.screenValues.discountError(logic.screenValues, state, resources) },
            amountError to { logic.screenValues.amountError(logic.screenValues, state, resources) },
            amountErrorMessage to { logic.screenValues.amountErrorMessage(logic.screenValues, state, resources) },
            attachments to { state.attachments },
            showAddAttachment to { state.attachments.size < 10 })

    val isCreate
        get() = !isEdit()

    /**
     * A payment id that is null or empty means create mode; only a non-empty id means edit.
     */
    fun isEdit() = intentConfiguration.paymentId?.isNotEmpty() == true
}

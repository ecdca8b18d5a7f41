/*
 * Backs the screen for creating or editing a payment, keeping every visible value in a
 * NotifyingLiveData field. Each user action calls server.updateScreen with a label and a reducer
 * that hands the current PaymentState, and usually the PaymentResources, to Logic and gets back
 * the next state. The two map functions near the end tell the base class how to fill each field:
 * once from resources, and again from each state. prepareServerState creates the Logic instance,
 * so every reducer and mapped value depends on it having run first.
 */
package com.zenvonor.accounting.transactions.payment.screens.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenvonor.accounting.R
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.forms.ServerViewModel
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId

import app.payment.PaymentStoreFactory
import app.payment.PaymentIntentParams
import app.payment.PaymentResources
import app.payment.PaymentState

import payment.create.Logic
import payment.create.CalculatedSet

import app.util.toCurrencyCode

import datepicker.DatePickerData

import app.analytics.DateFormatter

import accounting.sync.ApiError

import server.NotifyingLiveData
import server.ScreenProcessor

/**
 * The refund flag and paymentId in intentConfiguration are read while the fields below are
 * created, so the first values already differ between refund and normal payments, and between
 * create and edit.
 */
class CreatePaymentViewModel(countryCode: Country.Code, private val intentConfiguration: PaymentIntentParams, private val paymentFactory: PaymentStoreFactory) : ServerViewModel<PaymentState, PaymentResources>() {

    /**
     * Assigned only in prepareServerState; any reducer or mapped value that reads it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var logic: Logic

    /**
     * Stays false until onInitCompleted sets it to true.
     */
    val initialized = MutableLiveData(false)

    val toolbarTitle = NotifyingLiveData(R.string.title_create_customer_receipt)
    val dateLabel = NotifyingLiveData(R.string.date_received)
    val accountLabel = NotifyingLiveData(R.string.paid_into)
    val currencyCode = NotifyingLiveData(countryCode.toCurrencyCode())
    val date = NotifyingLiveData("")
    /**
     * The trailing lambdas on reference, amount and discount pass the new value to the matching
     * private setter, which turns it into a state update.
     */
    val reference = NotifyingLiveData("") { referenceLambda(it) }
    val amount = NotifyingLiveData(0.0) { amountLambda(it) }
    val discount = NotifyingLiveData(0.0) { discountLambda(it) }
    val uploadedPayment = NotifyingLiveData<TalreLia>()
    val uploadError = NotifyingLiveData<ApiError>()
    val deletedPayment = NotifyingLiveData<TalreLia>()
    val deleteError = NotifyingLiveData<ApiError>()
    val showErrors = NotifyingLiveData(false)
    val accountName = NotifyingLiveData<String>()
    val paymentMethodName = NotifyingLiveData<String>()
    val discountError = NotifyingLiveData(false)
    val amountError = NotifyingLiveData(false)
    val talreLiaType = NotifyingLiveData<TalreLiaTypeId>()
    /**
     * This is only the starting message; amountErrorMessage in the dynamic map replaces it with a
     * value from the calculated set.
     */
    val amountErrorMessage = NotifyingLiveData(R.string.field_amount_must_be_greater_than_0)
    val attachments = NotifyingLiveData<List<Attachment>>(listOf())
    val showAddAttachment = NotifyingLiveData<Boolean>(true)
    /**
     * Both are false for a refund. For showDiscount this is only the first value, because the
     * static map later sets it from resources; editableAmount is never set again.
     */
    val showDiscount = NotifyingLiveData(!intentConfiguration.refund)
    val editableAmount: LiveData<Boolean> = MutableLiveData(!intentConfiguration.refund)

    /**
     * isEdit reads intentConfiguration, a constructor property, so it can be called during field
     * creation.
     */
    val showDeleteButton = NotifyingLiveData<Boolean>(isEdit())
    val paymentMethods = NotifyingLiveData<List<Pair<String, String>>>(listOf())
    val accounts = NotifyingLiveData<List<Pair<String, String>>>(listOf())
    val showWaitingDialog = NotifyingLiveData(false)
    val dateDialog = NotifyingLiveData<DatePickerData>()
    val showDocumentNotFoundErrorDialog = NotifyingLiveData(false)
    val showContactMissingErrorDialog = NotifyingLiveData(false)

    // Created last, once every screen value above exists
    override val server: ScreenProcessor<PaymentState, PaymentResources> = paymentFactory.createStore(this)

    private fun amountLambda(amount: Double) {
        setAmount(amount)
    }

    private fun discountLambda(discount: Double) {
        setDiscount(discount)
    }

    private fun referenceLambda(reference: String) {
        setReference(reference)
    }

    /**
     * The reducer ignores resources and returns whatever logic.setReference builds from the
     * current state.
     */
    private fun setReference(reference: String) {
        server.updateScreen("setReference: $reference", attachFields = listOf(this.reference)) { state, _ ->
            logic.setReference(reference, state)
        }
    }

    private fun setDiscount(discount: Double) {
        server.updateScreen("setDiscount: $discount", attachFields = listOf(this.discount)) { state, resources ->
            logic.setDiscount(discount, resources, state)
        }
    }

    /**
     * The label includes the value, so an amount of 12.5 produces the label "setAmount: 12.5".
     */
    private fun setAmount(amount: Double) {
        server.updateScreen("setAmount: $amount", attachFields = listOf(this.amount)) { state, resources ->
            logic.setAmount(amount, resources, state)
        }
    }

    fun setDate(date: String) {
        server.updateScreen("setDate: $date") { state, _ ->
            logic.setDate(date, state)
        }
    }

    /**
     * logic.setAccount may be null; in that case the reducer returns the state unchanged and the
     * selection has no effect. setPaymentMethod follows the same rule.
     */
    fun setAccount(id: String) {
        server.updateScreen("setAccount $id") { state, resources ->
            logic.setAccount?.invoke(id, state, resources) ?: state
        }
    }

    fun setPaymentMethod(id: String) {
        server.updateScreen("setPaymentMethod $id") { state, resources ->
            logic.setPaymentMethod?.invoke(id, state, resources) ?: state
        }
    }

    fun updateSelectedDate(date: String) {
        // Changes the currentDate of the dialog data already on screen before the state update
        // runs; if no dialog is shown, nothing is changed here.
        dateDialog.value?.run { currentDate = DateFormatter.parse(date) }
        server.updateScreen("updateSelectedDate: $date") { state, _ ->
            logic.updateDateDialog(date, state)
        }
    }

    fun dismissDateDialog() {
        server.updateScreen("dismissDateDialog") { state, _ ->
            logic.dismissDateDialog(state)
        }
    }

    fun dismissContactMissingErrorDialog() {
        server.updateScreen("dismissContactMissingErrorDialog") { state, _ ->
            logic.dismissContactMissingErrorDialog(state)
        }
    }

    fun showDateDialog() {
        server.updateScreen("showDateDialogData") { state, resources ->
            logic.showDateDialog(state, resources)
        }
    }

    /**
     * Passes true as the second updateScreen argument, as the second save step does; the other
     * actions leave it out.
     */
    fun delete() {
        server.updateScreen("delete", true) { state, resources ->
            logic.delete(logic.calculated, state, resources)
        }
    }

    fun addAttachment(attachment: Attachment) {
        server.updateScreen("addAttachment $attachment") { state, _ ->
            logic.addAttachment(attachment, state)
        }
    }

    fun deleteAttachment(id: String) {
        server.updateScreen("deleteAttachment $id") { state, _ ->
            logic.deleteAttachment(id, state)
        }
    }

    /**
     * Sends two updates in this order: the first copies the state with showErrors cleared, and the
     * second runs logic.save with the shared calculated set.
     */
    fun save() {
        server.updateScreen("save") { state, _ ->
            state.copy(showErrors = false)
        }
        server.updateScreen("save", true) { state, resources ->
            logic.save(logic.calculated, state, resources)
        }
    }

    fun dismissUploadError() {
        server.updateScreen("dismissUploadError") { state, _ ->
            logic.dismissUploadError(state)
        }
    }

    fun dismissDeleteError() {
        server.updateScreen("dismissDeleteError") { state, _ ->
            logic.dismissDeleteError(state)
        }
    }

    fun dismissDocumentNotFoundErrorDialog() {
        server.updateScreen("dismissDocumentNotFoundErrorDialog") { state, _ ->
            logic.dismissDocumentNotFoundErrorDialog(state)
        }
    }

    /**
     * In edit mode, error display is turned on as soon as loading ends, so problems in an existing
     * payment show at once; a new payment starts without them.
     */
    override fun onInitCompleted() {
        initialized.value = true

        if (isEdit()) {
            server.updateScreen("showErrors") { state, _ ->
                logic.setShowErrors(true, state)
            }
        }
    }

    override fun lockScreen() {
        showWaitingDialog.value = true
    }

    override fun unlockScreen() {
        showWaitingDialog.value = false
    }

    /**
     * Builds a new Logic with an empty CalculatedSet on every call, so calculated values from an
     * earlier load are not kept.
     */
    override suspend fun prepareServerState(resources: PaymentResources): PaymentState {
        logic = Logic(calculated = CalculatedSet())
        return logic.init(logic.calculated, resources)
    }

    override suspend fun prepareServerResources(): PaymentResources {
        return paymentFactory.createContext()
    }

    /**
     * These values depend only on resources; the showDiscount entry here replaces the refund-based
     * value set at construction.
     */
    override suspend fun staticScreenValuesFunctions(data: PaymentResources): Map<NotifyingLiveData<out Any?>, () -> Any?> = mapOf(
            currencyCode to { data.currencyCode },
            accounts to { data.accountOptions },
            paymentMethods to { data.paymentMethodOptions },
            showDiscount to { logic.calculated.showDiscount(data) })

    /**
     * Recomputed from each new state. A null paymentMethod or account is shown as an empty string.
     * The error values are worked out by the calculated set, which receives itself as an argument.
     * showAddAttachment is true at 9 attachments and false at 10.
     */
    override fun dynamicScreenValuesFunctions(state: PaymentState, resources: PaymentResources): Map<NotifyingLiveData<out Any?>, () -> Any?> = mapOf(
            date to { DateFormatter.format(state.date) },
            reference to { state.reference },
            amount to { state.amount },
            discount to { state.discount },
            paymentMethodName to { state.paymentMethod?.displayAs ?: "" },
            accountName to { state.account?.displayName ?: "" },
            talreLiaType to { state.talreLiaTypeId },
            toolbarTitle to { logic.calculated.toolbarTitle(state, resources) },
            dateLabel to { logic.calculated.dateLabel(state) },
            accountLabel to { logic.calculated.accountLabel(state) },
            showErrors to { state.showErrors },
            showContactMissingErrorDialog to { state.showContactMissingErrorDialog },
            showDocumentNotFoundErrorDialog to { state.showDocumentNotFoundErrorDialog },
            uploadedPayment to { state.uploadedPayment },
            uploadError to { state.uploadError },
            deletedPayment to { state.deletedPayment },
            deleteError to { state.deleteError },
            dateDialog to { state.showDateDialogData },
            discountError to { logic.calculated.discountError(logic.calculated, state, resources) },
            amountError to { logic.calculated.showAmountError(logic.calculated, state, resources) },
            amountErrorMessage to { logic.calculated.amountErrorMessage(logic.calculated, state, resources) },
            attachments to { state.attachments },
            showAddAttachment to { state.attachments.size < 10 })

    /**
     * Always the opposite of isEdit.
     */
    val isCreate
        get() = !isEdit()

    /**
     * A paymentId of null gives null, which is not true, and an empty id gives false, so only a
     * non-empty id means edit mode.
     */
    fun isEdit() = intentConfiguration.paymentId?.isNotEmpty() == true
}

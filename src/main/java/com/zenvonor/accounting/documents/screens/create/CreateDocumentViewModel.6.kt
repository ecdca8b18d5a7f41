package com.zenvonor.accounting.documents.screens.create

import app.analytics.DateFormatter
import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.documents.tax.DocumentLogic
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.forms.ServerViewModel
import datepicker.DatePickerData
import server.NotifyingLiveData

/**
 * Each public action sends one labelled update through the server, and the logic returns the new
 * state from the current state and resources.
 */
class CreateDocumentViewModel : ServerViewModel<DocumentState, DocumentResources>() {

    private val showWaitingDialog = NotifyingLiveData<Boolean>()
    private val reference = NotifyingLiveData<String>()
    private val dateDialog = NotifyingLiveData<DatePickerData>()
    private val dueDateDialog = NotifyingLiveData<DatePickerData>()
    private val originalInvoiceDateDialog = NotifyingLiveData<DatePickerData>()

    /**
     * This must be assigned before any action runs, or the first update fails on the uninitialised
     * property.
     */
    lateinit var logic: DocumentLogic

    /**
     * The reference live data is notified after the update so observers see the new value.
     */
    fun setReference(reference: String) =
        server.updateScreenWithDefaults("setReference: $reference", liveDataToNotify = listOf(this.reference)) { state, _ ->
            logic.setReference(reference, state)
        }

    fun setStockMovementDetails(details: String) =
        server.updateScreenWithDefaults("setStockAdjustmentDetails") { state, _ ->
            logic.setStockMovementDetails(details, state)
        }

    fun setPostponedVatChecked(checked: Boolean) =
        server.updateScreenWithDefaults("setPostponedVatChecked") { state, _ ->
            logic.setPostponedVatChecked(checked, state)
        }

    fun setQuoteEstimateType(type: DocumentType) =
        server.updateScreenWithDefaults("setQuoteEstimateType $type") { state, resources ->
            logic.setQuoteEstimateType(type, logic.calculated, state, resources)
        }

    /**
     * Context reset is skipped so a region change keeps the current screen context.
     */
    fun setTaxAddressRegion(id: String) =
        server.updateScreenWithDefaults("setTaxAddressRegion $id", ignoreContextReset = true) { state, resources ->
            // Keeps the current state when there is no region handler or it yields nothing.
            logic.setTaxAddressRegion?.invoke(id, state, logic.calculated, resources) ?: state
        }

    /**
     * Like a region change, this skips context reset.
     */
    fun setOriginalInvoiceDate(originalInvoiceDate: String) =
        server.updateScreenWithDefaults("setOriginalInvoiceDate: $originalInvoiceDate", ignoreContextReset = true) { state, resources ->
            logic.setOriginalInvoiceDate(originalInvoiceDate, logic.calculated, state, resources)
        }

    fun showDateDialog() =
        server.updateScreenWithDefaults("showDateDialogData") { state, resources ->
            logic.showDateDialog(state, resources)
        }

    fun showDueDateDialog() =
        server.updateScreenWithDefaults("showDueDateDialog") { state, resources ->
            logic.showDueDateDialog(logic.calculated, state, resources)
        }

    fun showOriginalInvoiceDateDialog() =
        server.updateScreenWithDefaults("showOriginalInvoiceDateDialog") { state, resources ->
            logic.showOriginalInvoiceDateDialog(logic.calculated, state, resources)
        }

    fun updateSelectedDate(date: String) {
        // The open picker is moved to the new date before the server update, so the dialog shows
        // the chosen date at once; nothing happens if no picker is open.
        dateDialog.value?.apply {
            currentDate = DateFormatter.parse(date)
        }
        // Only the date picker is re-notified here, while the due-date and original-invoice-date
        // updates notify no extra live data.
        server.updateScreenWithDefaults("updateSelectedDate: $date", liveDataToNotify = listOf(dateDialog)) { state, _ ->
            logic.updateDateDialog(date, state)
        }
    }

    fun updateSelectedDueDate(dueDate: String) {
        dueDateDialog.value?.apply {
            currentDate = DateFormatter.parse(dueDate)
        }
        server.updateScreenWithDefaults("updatedSelectedDueDate: $dueDate") { state, _ ->
            logic.updateDueDateDialog(dueDate, state)
        }
    }

    fun updateSelectedOriginalInvoiceDate(originalInvoiceDate: String) {
        originalInvoiceDateDialog.value?.apply {
            currentDate = DateFormatter.parse(originalInvoiceDate)
        }
        server.updateScreenWithDefaults(
            "updatedSelectedOriginalInvoiceDate: $originalInvoiceDate") { state, _ ->
            logic.updateOriginalInvoiceDateDialog(
                originalInvoiceDate,
                state)
        }
    }

    fun updateDefaultPrices() =
        server.updateScreenWithDefaults("updateDefaultPrices") { state, resources ->
            logic.updateDefaultPrices(
                state,
                logic.contextualMessageRules, logic.calculated, resources)
        }

    /**
     * Unlocking only hides the waiting dialog; it does not touch the document state.
     */
    override fun unlockScreen() {
        showWaitingDialog.value = false
    }

    data class QuoteEstimateType(val typeRes: Int, val type: DocumentType)

    companion object
}

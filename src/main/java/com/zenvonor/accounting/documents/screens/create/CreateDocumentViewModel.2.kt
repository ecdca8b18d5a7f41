package com.zenvonor.accounting.documents.screens.create

import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import app.breakdown.DocumentData
import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.breakdown.LoadedLineItemsWithTotal
import app.breakdown.TotalBreakDownData
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.forms.ServerViewModel
import dates.formatDocumentDate
import app.lineitem.LineItemData
import postponed.PostponedSettings
import server.NotifyingLiveData
import app.documents.tax.DocumentLogic

class CreateDocumentViewModel(
    private val documentType: DocumentType,
    val countryCode: Country.Code,
) : ServerViewModel<DocumentState, DocumentResources>() {
    lateinit var logic: DocumentLogic
    /**
     * The observer sends each new supplier reference to the server through setSupplierReference,
     * so a change here is pushed as soon as it is set.
     */
    val supplierReference = NotifyingLiveData("", Observer { setSupplierReference(it) }, null)
    private val notes = NotifyingLiveData("", null, null)
    /**
     * Edits are forwarded through setTermsAndConditions, the same way as the supplier reference.
     */
    private val termsAndConditions = NotifyingLiveData("", Observer { setTermsAndConditions(it) }, null)

    private fun setNotes(text: String) {
        // The text is part of the routine label, so each distinct value gives a distinct routine
        // name.
        server.updateScreenWithDefaults(routine = "setNotes: $text", observables = listOf(notes),
                sideEffect = { state, _ ->
                    logic.setNotes(text, state)
                }
            )
    }

    /**
     * Passing supplierReference as the observable ties it to this update.
     */
    private fun setSupplierReference(text: String) {
        server.updateScreenWithDefaults(routine = "setSupplierReference: $text", observables = listOf(supplierReference),
                sideEffect = { state, _ ->
                    logic.setSupplierReference(text, state)
                }
            )
    }

    private fun setTermsAndConditions(text: String) {
        server.updateScreenWithDefaults(routine = "setTermsAndConditions: $text", observables = listOf(termsAndConditions),
                sideEffect = { state, _ ->
                    logic.setTermsAndConditions(text, state)
                }
            )
    }

    fun DocumentState.toDocumentData(resources: DocumentResources): DocumentData =
        logic.calculated.run {
            // Computed once and reused both for the country id and as the address field itself.
            val addressPair = addresses(this@toDocumentData, resources)
            // When the document is not valid the id is null, and the payload is built with no
            // document id.
            val document = resources.getDocumentIfValid()
            DocumentData(
                document?.id,
                documentType,
                isTaxEnabled(this@toDocumentData, resources),
                isTaxInclusive(this@toDocumentData, resources),
                addressPair.countryIdFor(countryCode),
                formatDocumentDate(documentDate(this@toDocumentData, resources)),
                this@toDocumentData.contact?.id,
                addressPair,
                isReverseCharge(this@toDocumentData, resources),
                PostponedSettings(
                    isPostponedAccountingAvailable(this@toDocumentData, resources),
                    isPostponedAccountingSelected(this@toDocumentData, resources),
                    resources.financialSettings.postponedAccounting),
                this@toDocumentData.destinationVatConsignmentChecked,
                resources.isDestinationVatRateNotInUse())
        }

    // Picks the totals out of the loaded line items.
    private fun totalDataOf(loaded: LoadedLineItemsWithTotal): TotalBreakDownData = loaded.totalData

    fun addAttachment(attachment: Attachment) {
        server.updateScreenWithDefaults(
            routine = "addAttachment",
            sideEffect = { state, _ -> logic.addAttachment(attachment, state) })
    }

    /**
     * A spinner is shown while the line is added. Line totals are recomputed through the shared
     * lineCalculations and calculated objects.
     */
    fun addLineItem(item: LineItemData) {
        server.updateScreenWithDefaults(
            routine = "addLineItem",
            showSpinner = true,
            sideEffect = { state, resources ->
                logic.addLineItem(item, state, logic.lineCalculations, logic.calculated, resources)
            })
    }

    fun approveAddMissingStock() {
        server.updateScreenWithDefaults(
            routine = "approveAddMissingStock",
            sideEffect = { state, resources -> logic.approveAddMissingStock(state, resources) })
    }

    fun approveZeroTotal() {
        server.updateScreenWithDefaults(
            routine = "approveZeroTotal",
            sideEffect = { state, resources -> logic.approveZeroTotal(state, resources) })
    }

    fun clearContact() {
        server.updateScreenWithDefaults(
            routine = "clearContact",
            sideEffect = { state, _ -> logic.clearContact(state) })
    }

    /**
     * Shows a spinner, as for adding a line, while the document is deleted.
     */
    fun delete() {
        server.updateScreenWithDefaults(
            routine = "delete",
            showSpinner = true,
            sideEffect = { state, resources ->
                logic.delete(state, resources)
            })
    }

    fun deleteAttachment(id: String) {
        server.updateScreenWithDefaults(
            routine = "deleteAttachment",
            sideEffect = { state, _ -> logic.deleteAttachment(id, state) })
    }

    /**
     * The index is passed unchanged to the logic, which resolves it against the current state's
     * lines.
     */
    fun deleteLine(index: Int) {
        server.updateScreenWithDefaults(
            routine = "deleteLine",
            sideEffect = { state, resources ->
                logic.deleteLine(index, state, logic.lineCalculations, logic.calculated, resources)
            })
    }

    fun dismissBlockEuVatReformsDialog() {
        server.updateScreenWithDefaults(
            routine = "dismissBlockEuVatReformsDialog",
            sideEffect = { state, _ -> logic.dismissBlockEuVatReformsDialog(state) })
    }

    /**
     * One dismissal clears every contextual message, not only the one on screen.
     */
    fun dismissContextualMessage() {
        server.updateScreenWithDefaults(
            routine = "dismissContextualMessage",
            sideEffect = { state, _ -> logic.dismissContextualMessages(state) })
    }

    fun dismissDateDialog() {
        server.updateScreenWithDefaults(
            routine = "dismissDateDialog",
            sideEffect = { state, _ -> logic.dismissDateDialog(state) })
    }

    fun dismissDeclineQuoteWarning() {
        server.updateScreenWithDefaults(
            routine = "dismissDeclineQuoteWarning",
            sideEffect = { state, _ -> logic.dismissDeclineQuoteWarning(state) })
    }

    /**
     * Pairs a display string resource with the document type it labels.
     */
    data class QuoteEstimateType(@StringRes val typeRes: Int, val type: DocumentType)

    companion object
}

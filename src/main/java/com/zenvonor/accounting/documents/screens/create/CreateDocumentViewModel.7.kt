/*
 * Exposes the create-document screen as observable values, each derived from one DocumentState and
 * DocumentResources pair. The view model declares a NotifyingLiveData field per screen value and,
 * in its single override, pairs every field with a lambda that computes that value. Some lambdas
 * read a state field directly. Others delegate to logic.calculated, often passing that same
 * calculated object back in as an argument. The lambdas read the lateinit logic property, so it
 * must be assigned before any lambda runs. Missing document fields are turned into empty strings
 * or false, though a few values stay nullable.
 */
package com.zenvonor.accounting.documents.screens.create

import com.zenvonor.accounting.R
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.forms.ServerViewModel
import server.NotifyingLiveData
import app.breakdown.CarriageDataView
import app.breakdown.DocumentData
import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import breakdown.LoadedLinesWithTotal
import app.breakdown.ZeroWarningData
import app.documents.tax.DocumentLogic
import app.ui.contextualmessage.ContextualMessageData
import app.documentaddress.EditAddressConfig
import address.DeliveryAddressPreview
import app.analytics.DateFormatter
import accounting.sync.ApiError
import contacts.ContactState
import datepicker.DatePickerData

/**
 * Extends ServerViewModel with DocumentState and DocumentResources as its type arguments. Every
 * NotifyingLiveData field below is used as a key, exactly once, in the map built by
 * dynamicScreenValuesFunctions, and the private ones are referenced nowhere else in this class.
 * countryCode is a public constructor property fixed at construction.
 */
class CreateDocumentViewModel(val countryCode: Country.Code) : ServerViewModel<DocumentState, DocumentResources>() {
    /**
     * Kotlin throws UninitializedPropertyAccessException if this is read before assignment. Most
     * entries in the value map dereference it, so it must be set before any of those lambdas is
     * invoked.
     */
    lateinit var logic: DocumentLogic
    /**
     * Unlike every other live data field here, this one is public. It carries the lines, the
     * totals breakdown and their validation flags as one LoadedLinesWithTotal value.
     */
    val loadedLinesWithTotalAndError = NotifyingLiveData<LoadedLinesWithTotal>()
    private val showContextualMessages = NotifyingLiveData<List<ContextualMessageData>>()
    private val showDeclineQuoteWarning = NotifyingLiveData<Boolean>()
    private val correctedDocumentNumber = NotifyingLiveData<String>()
    private val correctedReasonName = NotifyingLiveData<String>()
    private val details = NotifyingLiveData<String>()
    private val quoteEstimateTypeName = NotifyingLiveData<Int>()
    private val contactState = NotifyingLiveData<ContactState>()
    private val contactError = NotifyingLiveData<Boolean>()
    private val contactChange = NotifyingLiveData<Boolean>()
    private val showChangeContactDialog = NotifyingLiveData<Boolean>()
    private val showChangeConsignmentDialog = NotifyingLiveData<Boolean>()
    private val regionName = NotifyingLiveData<String>()
    private val newLineMandatory = NotifyingLiveData<Boolean>()
    private val showMulticurrencyDialog = NotifyingLiveData<Boolean>()
    private val showInvalidChangeDialog = NotifyingLiveData<Int>()
    private val invalidTaxProfileRegion = NotifyingLiveData<String>()
    private val recargoWarning = NotifyingLiveData<Int>()
    private val isRecargoDocument = NotifyingLiveData<Boolean>()
    private val documentAddressPreview = NotifyingLiveData<String>()
    private val documentAddressError = NotifyingLiveData<Boolean>()
    private val deliveryAddressError = NotifyingLiveData<Boolean>()
    private val showAddresses = NotifyingLiveData<Boolean>()
    private val deliveryAddressPreview = NotifyingLiveData<DeliveryAddressPreview>()
    private val linesError = NotifyingLiveData<Boolean>()
    private val documentData = NotifyingLiveData<DocumentData>()
    private val date = NotifyingLiveData<String>()
    private val dueDate = NotifyingLiveData<String>()
    private val originalInvoiceDate = NotifyingLiveData<String>()
    private val supplierReference = NotifyingLiveData<String>()
    private val showErrors = NotifyingLiveData<Boolean>()
    private val showSupplierReferenceWarning = NotifyingLiveData<Boolean>()
    private val reference = NotifyingLiveData<String>()
    private val notes = NotifyingLiveData<String>()
    private val termsAndConditions = NotifyingLiveData<String>()
    private val uploadedDocument = NotifyingLiveData<Document>()
    private val deleted = NotifyingLiveData<Boolean>()
    private val uploadError = NotifyingLiveData<ApiError>()
    private val deleteError = NotifyingLiveData<ApiError>()
    private val dateDialog = NotifyingLiveData<DatePickerData>()
    private val dueDateDialog = NotifyingLiveData<DatePickerData>()
    private val originalInvoiceDateDialog = NotifyingLiveData<DatePickerData>()
    private val showChangeDateDialog = NotifyingLiveData<Boolean>()
    private val editDocumentAddressIntentData = NotifyingLiveData<EditAddressConfig>()
    private val editDeliveryAddressIntentData = NotifyingLiveData<EditAddressConfig>()
    private val withholdingTaxRate = NotifyingLiveData<Double>()
    private val showPostponedVatSwitch = NotifyingLiveData<Boolean>()
    private val postponedSwitchChecked = NotifyingLiveData<Boolean>()
    private val showConsignmentSwitch = NotifyingLiveData<Boolean>()
    private val consignmentSwitchChecked = NotifyingLiveData<Boolean>()
    private val showDestinationConsignmentSwitch = NotifyingLiveData<Boolean>()
    private val destinationConsignmentSwitchChecked = NotifyingLiveData<Boolean>()
    private val showVATTopMargin = NotifyingLiveData<Boolean>()
    private val showContactBottomMargin = NotifyingLiveData<Boolean>()
    private val showDomesticReverseCharge = NotifyingLiveData<Boolean>()
    private val domesticReverseChargeChecked = NotifyingLiveData<Boolean>()
    private val domesticReverseChargeEditable = NotifyingLiveData<Boolean>()
    private val includeIrpf = NotifyingLiveData<Boolean>()
    private val enableIRPF = NotifyingLiveData<Boolean>()
    private val correctiveReasons = NotifyingLiveData<List<Pair<String, String>>>()
    private val draft = NotifyingLiveData<Boolean>()
    private val showDraftSection = NotifyingLiveData<Boolean>()
    private val attachments = NotifyingLiveData<List<Attachment>>()
    private val showAddAttachment = NotifyingLiveData<Boolean>()
    private val zeroWarningData = NotifyingLiveData<ZeroWarningData>()
    private val showStockWarningDialog = NotifyingLiveData<Boolean>()
    private val carriageData = NotifyingLiveData<CarriageDataView>()
    private val carriageEnabled = NotifyingLiveData<Boolean>()
    private val tdeError = NotifyingLiveData<ApiError>()
    private val saveWithoutTaxesError = NotifyingLiveData<Boolean>()
    /**
     * Carries a message string instead of a Boolean: it is null when there is no taxes-changed
     * dialog data, otherwise the dialog's message.
     */
    private val showTaxesChangedDialog = NotifyingLiveData<String>()
    /**
     * Holds the product name taken from state.defaultPriceProductName, or null when none is set.
     */
    private val showDefaultPriceDialog = NotifyingLiveData<String>()
    private val showMixedGoodsServicesError = NotifyingLiveData<Boolean>()
    private val showMixedHomeAndDomesticTaxesDialog = NotifyingLiveData<Boolean>()
    private val showBlockEuVatReformsDialog = NotifyingLiveData<Boolean>()
    private val contactSelected = NotifyingLiveData<Boolean>()

    /**
     * Pairs a string resource id with a DocumentType. Only typeRes reaches the screen, through
     * quoteEstimateTypeName.
     */
    data class QuoteEstimateType(val typeRes: Int, val type: DocumentType)

    companion object

    /**
     * Builds the mapping from each live data field to a function that recomputes its value. Every
     * lambda closes over the state and resources passed to this call, so the values reflect that
     * one snapshot. The value type is Any?, which lets entries such as reference, uploadedDocument
     * or correctedReasonName yield null. Kotlin's mapOf keeps insertion order, so the map is
     * ordered as the entries are listed.
     */
    override fun dynamicScreenValuesFunctions(state: DocumentState, resources: DocumentResources): Map<NotifyingLiveData<out Any>, () -> Any?> = mapOf(
            contactState          to {
                state.contactState
            },
            showAddresses         to {
                // Depends on state alone, unlike most calculated values, which also take
                // resources.
                logic.calculated.showAddresses(state)
            },
            documentAddressPreview to {
                logic.calculated.documentAddressPreview(logic.calculated, state, resources)
            },
            deliveryAddressPreview to {
                logic.calculated.deliveryAddressPreview(logic.calculated, state, resources)
            },
            editDocumentAddressIntentData to {
                // The Boolean argument picks the address kind: false is used for the document
                // address here, and true for the delivery address in the next entry.
                logic.calculated.editAddressIntent(false, logic.calculated, state, resources)
            },
            editDeliveryAddressIntentData to {
                logic.calculated.editAddressIntent(true, logic.calculated, state, resources)
            },
            newLineMandatory      to {
                state.newLineMandatory
            },
            documentData          to {
                state.toDocumentData(resources)
            },
            date                  to {
                // Yields an empty string when there is no document or no date, so the screen never
                // receives null. originalInvoiceDate follows the same rule.
                state.document?.date?.let { DateFormatter.format(it) } ?: ""
            },
            dueDate               to {
                // Unlike date, this is not read from the document. logic computes it from state
                // and resources and it is always formatted, with no empty-string fallback.
                DateFormatter.format(logic.calculated.dueDate(state, resources))
            },
            originalInvoiceDate   to {
                state.document?.originalInvoiceDate?.let { DateFormatter.format(it) } ?: ""
            },
            supplierReference     to {
                state.document?.supplierReferenceNumber ?: ""
            },
            reference             to {
                // Has no fallback, so it yields null when the document or ourReference is missing.
                // notes, terms and supplierReference fall back to an empty string instead.
                state.document?.ourReference
            },
            notes to {
                state.document?.notes ?: ""
            },
            termsAndConditions to {
                state.document?.terms ?: ""
            },
            showMulticurrencyDialog to {
                // The dialog flag is true exactly while state carries a multicurrency detail.
                state.multicurrencyDetail != null
            },
            invalidTaxProfileRegion to {
                state.invalidTaxProfileRegion
            },
            showSupplierReferenceWarning to {
                logic.calculated.supplierReferenceWarning(state, resources)
            },
            // Lines together with the totals breakdown and their validation flags
            loadedLinesWithTotalAndError to {
                // The order matters: the lines are computed first, and the total, the total
                // validity, the line validity and the breakdown are all derived from that one
                // list. The last LoadedLinesWithTotal argument is true when at least one line has
                // hasError set. For example, three lines with an error on the second give true,
                // and an empty list gives false.
                val lines = logic.calculated.lines(logic.calculated, state, resources)
                val total = logic.calculated.total(lines, logic.calculated, state, resources)
                val totalInvalid = logic.calculated.isTotalInvalid(total, state, resources)
                val linesInvalid = logic.calculated.hasInvalidLines(lines, logic.calculated, state, resources)
                val totalBreakDown = logic.calculated.totalBreakDown(lines, logic.calculated, state, resources)
                LoadedLinesWithTotal(lines, totalBreakDown, totalInvalid, linesInvalid, lines.any { it.hasError })
            },
            uploadedDocument to {
                state.uploadDetail?.document
            },
            deleted to {
                // True whenever deleteDetail exists, whether or not it holds an error. deleteError
                // below exposes that error separately.
                state.deleteDetail != null
            },
            uploadError to {
                // Upload results are split across two keys: uploadedDocument takes the document,
                // and this key takes the error from the same uploadDetail.
                state.uploadDetail?.error
            },
            deleteError to {
                state.deleteDetail?.error
            },
            dateDialog to {
                state.dateDialogData
            },
            dueDateDialog               to {
                state.dueDateDialogData
            },
            originalInvoiceDateDialog   to {
                state.originalInvoiceDateDialogData
            },
            regionName to {
                // Falls back to an empty string when no region is found for the address.
                logic.calculated.addressRegion(state, resources)?.displayAs ?: ""
            },
            withholdingTaxRate to {
                logic.calculated.withholdingTaxRateValue(state, resources)
            },
            includeIrpf to {
                logic.calculated.includeIrpf(logic.calculated, state, resources)
            },
            correctedDocumentNumber to {
                logic.calculated.correctedDocumentNumber(state)
            },
            correctiveReasons to {
                // Swaps each reason's first component for its list index as a string and keeps the
                // name. For example, [("A","Alpha"),("B","Beta")] becomes
                // [("0","Alpha"),("1","Beta")]. A null list in resources yields null.
                resources.correctiveReasons?.mapIndexed {
                    index, (_, name) -> index.toString() to name
                }
            },
            correctedReasonName to {
                state.correctiveReasonDetail?.correctiveReasonName?.s
            },
            isRecargoDocument to {
                logic.calculated.isRecargoDocument(state, resources)
            },
            contactChange to {
                logic.calculated.contactChange(state, resources)
            },
            recargoWarning to {
                // Chooses the message resource from contactChange: when the contact cannot change,
                // it selects invoice_cannot_change_recargo, otherwise
                // invoice_contact_recargo_info.
                if (!logic.calculated.contactChange(state, resources)) {
                    R.string.invoice_cannot_change_recargo
                } else {
                    R.string.invoice_contact_recargo_info
                }
            },
            showInvalidChangeDialog to {
                state.invalidChangeErrorMessage?.invalidChangeMessage
            },
            quoteEstimateTypeName to {
                // Exposes only the resource id of the selected quote or estimate type, or null
                // when none is selected.
                state.quoteEstimateType?.typeRes
            },
            showErrors to {
                state.showErrors
            },
            contactError to {
                logic.calculated.contactError(state, resources)
            },
            linesError to {
                state.linesError
            },
            documentAddressError to {
                // contactAddresses is computed again in the delivery entry below, once for each of
                // the two address-error values.
                logic.calculated.documentAddressError(logic.calculated.contactAddresses(state, resources).documentAddress)
            },
            deliveryAddressError to {
                logic.calculated.deliveryAddressError(logic.calculated.contactAddresses(state, resources).deliveryAddress)
            },
            showDeclineQuoteWarning to {
                state.showDeclineQuoteWarning
            },
            details to {
                state.document?.details ?: ""
            },
            showContextualMessages to {
                logic.calculated.contextualMessages(state, resources)
            },
            showDraftSection to {
                // Depends on resources only, so it does not change with document state.
                // domesticReverseChargeEditable follows the same rule.
                logic.calculated.showDraftSection(resources)
            },
            draft to {
                logic.calculated.draft(state, resources)
            },
            enableIRPF to {
                logic.calculated.enableIrpf(state, resources)
            },
            attachments to {
                state.attachments.attachments
            },
            showAddAttachment to {
                state.attachments.isAddAttachmentAvailable
            },
            zeroWarningData to {
                state.zeroWarningData
            },
            showStockWarningDialog to {
                // Converts the presence of stock warning data into a show flag. The data itself is
                // not exposed here.
                state.stockWarningData != null
            },
            showTaxesChangedDialog to {
                state.taxesChangedDialogData?.message
            },
            showDefaultPriceDialog to {
                state.defaultPriceProductName
            },
            showMixedGoodsServicesError to {
                state.showMixedGoodsServicesErrorDialog
            },
            showBlockEuVatReformsDialog to {
                state.showBlockEuVatReformsDialog
            },
            carriageData to {
                logic.calculated.carriageData(state, resources)
            },
            showPostponedVatSwitch to {
                logic.calculated.showPostponedVat(state, resources)
            },
            showConsignmentSwitch to {
                logic.calculated.showConsignment(state, resources)
            },
            showDomesticReverseCharge to {
                logic.calculated.showDomesticReverseCharge(state, resources)
            },
            showDestinationConsignmentSwitch to {
                logic.calculated.showDestinationConsignment(state, resources)
            },
            destinationConsignmentSwitchChecked to {
                // The == true comparison maps a null document, as well as a false flag, to false.
                // The three switch-checked entries after this one follow the same rule.
                state.document?.isConsignmentToOverseasCustomer == true
            },
            postponedSwitchChecked to {
                state.document?.isPostponedVat == true
            },
            consignmentSwitchChecked to {
                state.document?.isSupplyOverseas == true
            },
            domesticReverseChargeChecked to {
                state.document?.isDomesticReverseCharge == true
            },
            domesticReverseChargeEditable to {
                logic.calculated.domesticReverseChargeEditable(resources)
            },
            showVATTopMargin to {
                // True only when the domestic reverse charge row is shown and the addresses are
                // hidden.
                val showDomesticReverseCharge = logic.calculated.showDomesticReverseCharge(state, resources)
                val showAddresses = logic.calculated.showAddresses(state)
                showDomesticReverseCharge && !showAddresses
            },
            contactSelected to {
                logic.calculated.contactSelected(state)
            },
            carriageEnabled to {
                logic.calculated.carriageEnabled(logic.calculated, state, resources)
            },
            showContactBottomMargin to {
                // Recomputes showVATTopMargin with the same formula as the entry above, since
                // lambdas cannot read each other's results. The expression reduces to: no contact
                // selected and either addresses shown or reverse charge hidden. For example, with
                // no contact, addresses hidden and reverse charge shown, the VAT margin is true
                // and this yields false. With addresses shown, it is true whenever no contact is
                // selected.
                val showVATTopMargin = logic.calculated.showDomesticReverseCharge(state, resources) && !logic.calculated.showAddresses(state)
                val showAddresses = logic.calculated.showAddresses(state)
                val showContact = !logic.calculated.contactSelected(state)
                (!showVATTopMargin && !showAddresses && showContact) || (showAddresses && showContact)
            },
            showChangeDateDialog to {
                state.showChangeDateDialog
            },
            showChangeContactDialog to {
                state.showChangeContactDialog
            },
            showChangeConsignmentDialog to {
                state.showChangeConsignmentDialog
            },
            showMixedHomeAndDomesticTaxesDialog to {
                state.showMixedHomeAndDomesticTaxesDialog
            },
            tdeError to {
                // Carries the TDE error data as an ApiError, or null when state holds none.
                state.tdeErrorData
            },
            saveWithoutTaxesError to {
                state.saveWithoutTaxesError
            }
    )
}

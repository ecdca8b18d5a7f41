/*
 * Defines a swappable table of handlers for editing a document, with each handler taking the
 * current DocumentState plus its inputs and returning a new DocumentState. Most handlers default
 * to functions on GenericDocumentLogic. There are three exceptions: delete defaults to
 * Drafts::delete, the three date-dialog updaters default to prebuilt instances, and four hooks are
 * nullable with a null default. The table also holds a CalculatedSet, a RequireUpdateSet and the
 * validation and contextual-message rule lists. Several handler parameters take those same types.
 * Control runs one way: a caller picks a handler, passes the state it holds, and keeps the
 * returned state for the next call.
 */
package app.documents.tax

import app.breakdown.CarriageData
import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.contacts.address.AddressData
import app.contacts.address.AddressPair
import app.lineitem.LineItemData
import app.vat.rules.ValidationRule
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.screens.create.address.AddressSource
import contextual.rules.ContextualMessageRule

/**
 * Because this is a data class, a variant can be built by passing only the handlers that differ,
 * or by calling copy on an existing table; every handler left out keeps its default. The
 * calculated, update and three rule-list fields have no default, so each construction must supply
 * them. Handlers typed suspend, such as init, setContact, addLineItem, setDate and save, can only
 * be invoked from a coroutine or another suspend function. The four nullable hooks
 * (setTaxAddressRegion, setIncludeIrpf, setCorrectiveReason, setCorrectiveDetails) must be
 * null-checked before invoking, for example with setIncludeIrpf?.invoke(true, state). The two
 * approval methods below set a flag and clear a warning through state.copy. They never read their
 * resources argument.
 */
data class DocumentLogic(
    val init: suspend (contextualMessageRules: List<ContextualMessageRule>, contactContextualMessageRules: List<ContextualMessageRule>, calculated: CalculatedSet, calculation: DocumentResources) -> DocumentState = GenericDocumentLogic::init,
    val setContact: suspend (contactId: String, contactValidationsRules: List<ValidationRule>, contextualMessageRules: List<ContextualMessageRule>, state : DocumentState, calculated: CalculatedSet, calculation: DocumentResources) -> DocumentState = GenericDocumentLogic::setContact,
    val clearContact: (state : DocumentState) -> DocumentState = GenericDocumentLogic::clearContact,
    val dismissDeclineQuoteWarning: (state : DocumentState) -> DocumentState = GenericDocumentLogic::dismissDeclineQuoteWarning,
    val dismissMulticurrencyDialog: (state : DocumentState) -> DocumentState = GenericDocumentLogic::dismissMulticurrencyDialog,
    val dismissInvalidChangeDialog: (state : DocumentState) -> DocumentState = GenericDocumentLogic::dismissInvalidChangeDialog,
    val dismissInvalidTaxProfileRegionDialog: (state : DocumentState) -> DocumentState = GenericDocumentLogic::dismissInvalidTaxProfileRegionDialog,
    val dismissUploadError: (state : DocumentState) -> DocumentState = GenericDocumentLogic::dismissUploadError,
    val dismissDeleteError: (state : DocumentState) -> DocumentState = GenericDocumentLogic::dismissDeleteError,
    val dismissDateDialog: (state : DocumentState) -> DocumentState = GenericDocumentLogic::dismissDateDialog,
    val dismissDueDateDialog: (state : DocumentState) -> DocumentState = GenericDocumentLogic::dismissDueDateDialog,
    val dismissOriginalInvoiceDateDialog: (state : DocumentState) -> DocumentState = GenericDocumentLogic::dismissOriginalInvoiceDateDialog,
    val dismissContextualMessages: (state : DocumentState) -> DocumentState = GenericDocumentLogic::dismissContextualMessages,
    val dismissTaxesChangedDialog: (state : DocumentState) -> DocumentState = GenericDocumentLogic::dismissTaxesChangedDialog,
    val dismissMixedGoodsServicesDialog: (state : DocumentState) -> DocumentState = GenericDocumentLogic::dismissMixedGoodsServicesDialog,
    val dismissBlockEuVatReformsDialog: (state : DocumentState) -> DocumentState = GenericDocumentLogic::dismissBlockEuVatReformsDialog,
    val dismissShowChangeDateDialog: (state: DocumentState) -> DocumentState = GenericDocumentLogic::dismissShowChangeDateDialog,
    val dismissShowChangeContactDialog: (state: DocumentState) -> DocumentState = GenericDocumentLogic::dismissShowChangeContactDialog,
    val dismissShowChangeConsignmentDialog: (state: DocumentState) -> DocumentState = GenericDocumentLogic::dismissShowChangeConsignmentDialog,
    val dismissMixedHomeAndDomesticTaxesDialog: (state: DocumentState) -> DocumentState = GenericDocumentLogic::dismissMixedHomeAndDomesticTaxesDialog,
    val dismissStockWarningDialog: (state: DocumentState) -> DocumentState = GenericDocumentLogic::dismissStockWarningDialog,
    val dismissZeroTotalWarningDialog: (state: DocumentState) -> DocumentState = GenericDocumentLogic::dismissZeroTotalWarningDialog,
    val dismissTdeError: (state: DocumentState) -> DocumentState = GenericDocumentLogic::dismissTdeError,
    val dismissDefaultPriceDialog: (state: DocumentState) -> DocumentState = GenericDocumentLogic::dismissDefaultPriceDialog,
    val dismissSaveWithoutTaxesError: (state: DocumentState) -> DocumentState = GenericDocumentLogic::dismissSaveWithoutTaxesError,
    val addLineItem: suspend (lineItemData: LineItemData, documentState : DocumentState, contextualMessageRules: List<ContextualMessageRule>, calculated: CalculatedSet, calculation: DocumentResources) -> DocumentState = GenericDocumentLogic::addLineItem,
    val editedLineItem: suspend (edited: LineItemData, documentState : DocumentState, contextualMessageRules: List<ContextualMessageRule>, calculated: CalculatedSet, calculation: DocumentResources) -> DocumentState = GenericDocumentLogic::editedLineItem,
    val deleteLine: (index: Int, documentState : DocumentState, contextualMessageRules: List<ContextualMessageRule>, calculated: CalculatedSet, calculation: DocumentResources) -> DocumentState = GenericDocumentLogic::deleteLine,
    val setReference: (reference: String, state : DocumentState) -> DocumentState = GenericDocumentLogic::setReference,
    val setSupplierReference: (supplierReference: String, state : DocumentState) -> DocumentState = GenericDocumentLogic::setSupplierReference,
    val setNotes: (notes: String, state : DocumentState) -> DocumentState = GenericDocumentLogic::setNotes,
    val setTermsAndConditions: (termsAndConditions: String, state : DocumentState) -> DocumentState = GenericDocumentLogic::setTermsAndConditions,
    val updateDateDialog: (date: String, state : DocumentState) -> DocumentState = updateDateDialogInstance,
    val updateDueDateDialog: (date: String, state : DocumentState) -> DocumentState = updateDueDateDialogInstance,
    val updateOriginalInvoiceDateDialog: (date: String, state : DocumentState) -> DocumentState = updateOriginalInvoiceDateDialogInstance,
    val updateDefaultPrices: (state : DocumentState, contextualMessageRules: List<ContextualMessageRule>, calculated: CalculatedSet, calculation: DocumentResources) -> DocumentState = GenericDocumentLogic::updateDefaultPrices,
    val showDateDialog: (state : DocumentState, calculation: DocumentResources) -> DocumentState = GenericDocumentLogic::showDateDialog,
    val showDueDateDialog: (calculated: CalculatedSet, state : DocumentState, calculation: DocumentResources) -> DocumentState = GenericDocumentLogic::showDueDateDialog,
    val showOriginalInvoiceDateDialog: (calculated: CalculatedSet, state : DocumentState, calculation: DocumentResources) -> DocumentState = GenericDocumentLogic::showOriginalInvoiceDateDialog,
    val setDate: suspend (date: String, calculated: CalculatedSet, state : DocumentState, resources: DocumentResources, contextualMessageRules: List<ContextualMessageRule>) -> DocumentState = GenericDocumentLogic::setDate,
    val setDueDate: (date: String, state : DocumentState) -> DocumentState = GenericDocumentLogic::setDueDate,
    val setOriginalInvoiceDate: suspend (date: String, calculated: CalculatedSet, state : DocumentState, resources: DocumentResources) -> DocumentState = GenericDocumentLogic::setOriginalInvoiceDate,
    val setAddresses: (addresses: AddressPair, state : DocumentState) -> DocumentState = GenericDocumentLogic::setAddresses,
    val setDocumentAddress: (calculated: CalculatedSet, currentAddress: AddressData, state : DocumentState, calculation: DocumentResources) -> DocumentState = GenericDocumentLogic::setDocumentAddress,
    val setDeliveryAddress: (calculated: CalculatedSet, currentAddress: AddressData, currentSetting: AddressSource, state : DocumentState, calculation: DocumentResources) -> DocumentState = GenericDocumentLogic::setDeliveryAddress,
    val setDeliveryAddressSetting: (deliveryAddressSetting: AddressSource, state : DocumentState) -> DocumentState = GenericDocumentLogic::setDeliveryAddressSetting,
    val setTaxAddressRegion: (suspend (taxAddressRegion: String, state : DocumentState, calculated: CalculatedSet, calculation: DocumentResources) -> DocumentState)? = null,
    val setPostponedVatChecked:(postponedVatChecked : Boolean, state : DocumentState) -> DocumentState = GenericDocumentLogic::setPostponedVatChecked,
    val setConsignmentChecked:(consignmentChecked : Boolean, state : DocumentState) -> DocumentState = GenericDocumentLogic::setConsignmentChecked,
    val setDomesticReverseChargeChecked: (consignmentChecked: Boolean, calculated: CalculatedSet, contextualMessageRules: List<ContextualMessageRule>, state: DocumentState, calculation: DocumentResources) -> DocumentState = GenericDocumentLogic::setDomesticReverseChargeChecked,
    val setDestinationVatConsignmentChecked: suspend (checked: Boolean, calculated: CalculatedSet, state: DocumentState, resources: DocumentResources) -> DocumentState = GenericDocumentLogic::setDestinationVatConsignmentChecked,
    val setIncludeIrpf: ((includeIrpf : Boolean, state : DocumentState) -> DocumentState)? = null,
    val setCorrectiveReason: ((correctiveReason: String, state : DocumentState, calculation: DocumentResources) -> DocumentState)? = null,
    val setCorrectiveDetails: ((correctiveDetails: String, state : DocumentState) -> DocumentState)? = null,
    val setQuoteEstimateType:(type: DocumentType, calculated: CalculatedSet, state : DocumentState, calculation: DocumentResources) -> DocumentState = GenericDocumentLogic::setQuoteEstimateType,
    val setDraft:(draft : Boolean, state : DocumentState) -> DocumentState = GenericDocumentLogic::setDraft,
    val setStockMovementDetails:(stockMovementDetails: String, state : DocumentState) -> DocumentState = GenericDocumentLogic::setStockMovementDetails,
    val setCarriage:(carriageData: CarriageData, state : DocumentState) -> DocumentState = GenericDocumentLogic::setCarriage,
    val save:suspend (calculated: CalculatedSet, state : DocumentState, calculation: DocumentResources) -> DocumentState = GenericDocumentLogic::save,
    val delete: suspend (state : DocumentState, resources: DocumentResources) -> DocumentState = Drafts::delete,
    val addAttachment: (attachment: Attachment, state : DocumentState) -> DocumentState = GenericDocumentLogic::addAttachment,
    val deleteAttachment: (attachmentId: String, state : DocumentState) -> DocumentState = GenericDocumentLogic::deleteAttachment,
    val setAttachmentVisibility: (attachmentId: String, state : DocumentState, hidden: Boolean) -> DocumentState = GenericDocumentLogic::setAttachmentVisibility,
    val calculated: CalculatedSet,
    val update: RequireUpdateSet,
    val contactValidationsRules: List<ValidationRule>,
    val contextualMessageRules: List<ContextualMessageRule>,
    val contactContextualMessageRules: List<ContextualMessageRule>
) {
    /**
     * The user accepted a zero total: the warning goes and the approval is kept for the save that
     * the screen runs next.
     */
    suspend fun approveZeroTotal(state: DocumentState, resources: DocumentResources): DocumentState =
        state.copy(zeroTotalApproved = true, zeroTotalWarning = null)

    /**
     * The user chose to add the missing stock: the warning goes and the choice is kept for the
     * save that the screen runs next.
     */
    suspend fun approveAddMissingStock(state: DocumentState, resources: DocumentResources): DocumentState =
        state.copy(addMissingStock = true, showMissingStockWarning = false)
}

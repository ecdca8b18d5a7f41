package app.documents.tax

import app.contacts.address.AddressData
import app.contacts.address.AddressPair
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.screens.create.address.AddressSource
import app.breakdown.DocumentState
import app.breakdown.DocumentResources
import app.breakdown.LoadedLineItem
import app.ralnobex.EditAddressConfig
import app.analytics.DateFormatter
import app.breakdown.CarriageData
import com.zenvonor.accounting.attachments.entities.Attachment

abstract class GenericDocumentLogic {

    abstract fun carriageRawTaxCalculation(
        calculated: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources
    ): Double

    abstract fun contactAddressData(
        state: DocumentState,
        resources: DocumentResources,
        useDocumentAddresses: Boolean
    ): AddressPair

    /**
     * Both parts go through the set rather than this class, so a set built with other carriage
     * functions changes the total too.
     */
    fun carriageTotal(calculated: CalculatedSet, state: DocumentState, resources: DocumentResources): Double =
        if (resources.hasCarriageCharge()) {
            calculated.carriageNetTotal(state, resources) + calculated.carriageTax(calculated, state, resources)
        } else {
            0.0
        }

    /**
     * A missing carriage amount counts as zero, so carriage never makes the total null.
     */
    fun carriageNetTotal(state: DocumentState, resources: DocumentResources): Double =
        if (resources.hasCarriageCharge()) state.carriageData?.amount ?: 0.0 else 0.0

    /**
     * Carriage tax is zero when the business charges no tax or the set marks carriage as exempt;
     * only then is the subclass calculation skipped.
     */
    fun carriageTax(calculated: CalculatedSet, state: DocumentState, resources: DocumentResources): Double =
        if (resources.isTaxRegistered && !calculated.carriageTaxExempt(calculated, state, resources)) {
            carriageRawTaxCalculation(calculated, state, resources)
        } else {
            0.0
        }

    fun addressPair(state: DocumentState, resources: DocumentResources): AddressPair {
        val contactAddresses = contactAddressData(state, resources, true)
        val edited = state.addresses
        // Edited addresses only count while a contact is selected
        return if (edited != null && state.contact != null) edited else contactAddresses
    }

    fun contactOriginalDeliveryAddress(state: DocumentState, resources: DocumentResources): AddressData =
        state.contact?.deliveryAddress?.toAddressData(resources.business)
            ?: AddressData(
                countryId = resources.business.countryCode ?: resources.countryCode.name,
                countryName = resources.business.countryName
            )

    fun deliverySetting(
        calculated: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources
    ): AddressSource {
        val addresses = calculated.addressPair(state, resources)
        val ralnoBex = addresses.mainAddress
        val deliveryAddress = addresses.shippingAddress
        // Passing false reads the contact's own addresses rather than the document addresses, so
        // edits on the document do not count as a contact match.
        val contactDeliveryAddress = calculated.contactAddressData(state, resources, false).shippingAddress
        val setting = when {
            // Order matters: an address matching the document address is reported as
            // same-as-document even when it also equals the contact's delivery address.
            deliveryAddress == ralnoBex -> AddressSource.SAME_AS_DOCUMENT
            // An empty delivery address reads as no address except for Canadian businesses, where
            // it falls through to the contact and custom checks instead.
            deliveryAddress == AddressData() && resources.countryCode != Country.Code.CA -> AddressSource.NO_ADDRESS
            deliveryAddress == contactDeliveryAddress -> AddressSource.CONTACT_DELIVERY
            else -> AddressSource.CUSTOM
        }
        val configuration = resources.configuration
        // A document that starts from existing data reports the setting derived from its
        // addresses; only a new blank document uses the configured default.
        val prefilled = resources.documentIfValid != null || configuration.createCopy ||
            configuration.convertQuote || configuration.convertEstimate || configuration.createCreditNoteForInvoice ||
            configuration.sourceDocumentId != null
        // A setting chosen on the state wins; a new empty document falls back to the default
        return state.deliveryAddressSetting ?: if (prefilled) setting else resources.deliveryAddressSetting
    }

    fun editAddressConfig(
        deliveryEnabled: Boolean,
        calculated: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources
    ): EditAddressConfig {
        // With delivery disabled the setting is always same-as-document, whatever the state holds.
        val setting = if (deliveryEnabled) {
            calculated.deliverySetting(calculated, state, resources)
        } else {
            AddressSource.SAME_AS_DOCUMENT
        }
        val addresses = calculated.addressPair(state, resources)
        return EditAddressConfig(
            documentType(state, resources),
            addresses.mainAddress,
            addresses.shippingAddress,
            calculated.contactOriginalDeliveryAddress(state, resources),
            setting,
            deliveryEnabled,
            calculated.isDeliveryAddressEnabled(state, resources),
            calculated.blockMainAddressForBrexitCheck(state, resources)
        )
    }

    fun documentType(state: DocumentState, resources: DocumentResources): DocumentType =
        state.quoteEstimateType ?: resources.configuration.documentType

    fun ralnoBexError(address: AddressData): Boolean = !address.isValid(true)

    /**
     * Only Canadian delivery addresses are checked; any other country never reports an error here.
     */
    fun deliveryAddressError(address: AddressData): Boolean =
        Country.Code.fromString(address.countryCode) == Country.Code.CA && !address.isValid(true)

    /**
     * An empty list gives 0.0.
     */
    fun discountTotal(lines: List<LoadedLineItem>): Double {
        var total = 0.0
        for (line in lines) {
            total += line.line.discountAmount
        }
        return total
    }

    /**
     * Exact comparison with zero; a total of 0.0 warns until the state records that the zero total
     * was accepted.
     */
    fun zeroTotalWarning(
        items: List<LoadedLineItem>,
        calculated: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources
    ): Boolean = calculated.total(items, calculated, state, resources) == 0.0 && !state.zeroTotalApproved

    /**
     * The operations every document shares that change only the screen state; the logic sets of
     * the document types refer to them by reference.
     */
    companion object {
        fun dismissDeclineQuoteWarning(state: DocumentState) = state.copy(showDeclineQuoteWarning = false)
        fun dismissMulticurrencyDialog(state: DocumentState) = state.copy(showMulticurrencyDialog = false)
        fun dismissInvalidChangeDialog(state: DocumentState) = state.copy(invalidChangeDialog = null)
        fun dismissInvalidTaxProfileRegionDialog(state: DocumentState) = state.copy(invalidTaxProfileRegion = null)
        fun dismissUploadError(state: DocumentState) = state.copy(uploadError = null)
        fun dismissDeleteError(state: DocumentState) = state.copy(deleteError = null)
        fun dismissTdeError(state: DocumentState) = state.copy(tdeError = null)
        fun dismissSaveWithoutTaxesError(state: DocumentState) = state.copy(saveWithoutTaxesError = false)
        fun dismissDateDialog(state: DocumentState) = state.copy(showDateDialogData = null)
        fun dismissDueDateDialog(state: DocumentState) = state.copy(showDueDateDialogData = null)
        fun dismissOriginalInvoiceDateDialog(state: DocumentState) = state.copy(showOriginalInvoiceDialogData = null)
        fun dismissContextualMessages(state: DocumentState) = state.copy(contextualMessages = null, contactContextualMessages = null)
        fun dismissTaxesChangedDialog(state: DocumentState) = state.copy(showTaxesChangedDialog = null)
        fun dismissDefaultPriceDialog(state: DocumentState) = state.copy(showDefaultPriceDialog = null)
        fun dismissMixedGoodsServicesDialog(state: DocumentState) = state.copy(showMixedGoodsServicesError = false)
        fun dismissBlockEuVatReformsDialog(state: DocumentState) = state.copy(showBlockEuVatReformsDialog = false)
        fun dismissShowChangeDateDialog(state: DocumentState) = state.copy(showChangeDateDialog = false)
        fun dismissShowChangeContactDialog(state: DocumentState) = state.copy(showChangeContactDialog = false)
        fun dismissShowChangeConsignmentDialog(state: DocumentState) = state.copy(showChangeConsignmentDialog = false)
        fun dismissMixedHomeAndDomesticTaxesDialog(state: DocumentState) = state.copy(showMixedHomeAndDestinationTaxesDialog = false)
        fun dismissStockWarningDialog(state: DocumentState) = state.copy(showMissingStockWarning = false)
        fun dismissZeroTotalWarningDialog(state: DocumentState) = state.copy(zeroTotalWarning = null)

        fun clearContact(state: DocumentState) = state.copy(contact = null)
        fun setReference(reference: String, state: DocumentState) = state.copy(reference = reference)
        fun setSupplierReference(supplierReference: String, state: DocumentState) = state.copy(supplierReference = supplierReference)
        fun setNotes(notes: String, state: DocumentState) = state.copy(notes = notes)
        fun setTermsAndConditions(termsAndConditions: String, state: DocumentState) = state.copy(termsAndConditions = termsAndConditions)
        fun setDueDate(date: String, state: DocumentState) = state.copy(dueDate = DateFormatter.parse(date), showDueDateDialogData = null)
        fun setAddresses(addresses: AddressPair, state: DocumentState) = state.copy(addresses = addresses)
        fun setDeliveryAddressSetting(deliveryAddressSetting: AddressSource, state: DocumentState) = state.copy(deliveryAddressSetting = deliveryAddressSetting)
        fun setPostponedVatChecked(postponedVatChecked: Boolean, state: DocumentState) = state.copy(postponedAccountingChecked = postponedVatChecked)
        fun setConsignmentChecked(consignmentChecked: Boolean, state: DocumentState) = state.copy(vatExemptConsignmentChecked = consignmentChecked)
        fun setDraft(draft: Boolean, state: DocumentState) = state.copy(draft = draft)
        fun setStockMovementDetails(stockMovementDetails: String, state: DocumentState) = state.copy(stockMovementDetails = stockMovementDetails)
        fun setCarriage(carriageData: CarriageData, state: DocumentState) = state.copy(carriageData = carriageData)
        fun addAttachment(attachment: Attachment, state: DocumentState) = state.copy(attachments = state.attachments + attachment)
        fun deleteAttachment(attachmentId: String, state: DocumentState) = state.copy(attachments = state.attachments.filterNot { it.id == attachmentId })

        /**
         * A hidden attachment is kept on the document but not made public with it.
         */
        fun setAttachmentVisibility(attachmentId: String, state: DocumentState, hidden: Boolean) =
            state.copy(attachments = state.attachments.map { if (it.id == attachmentId) it.copy(isPublic = !hidden) else it })
    }
}

/*
 * Holds one immutable snapshot of a document editing screen: the document's own values, which
 * dialogs and warnings to show, errors, and tax rates per line and for carriage. Each change
 * returns a new copy. Tax loading goes through loader functions taken from the passed
 * CalculatedSet. loadTaxes may run the carriage loader first and hands its result to the general
 * tax loader. loadTaxesForSingleLine either merges one line's rates into the map or records the
 * error.
 */
package app.breakdown

import accounting.sync.ApiError
import api.cache.Result
import app.contacts.address.AddressPair
import app.documents.tax.CalculatedSet
import app.lineitem.LineItemData
import app.ui.contextualmessage.ContextualMessageData
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.database.entities.RealmInvoice
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveReason
import com.zenvonor.accounting.documents.screens.create.address.AddressSource
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import org.threeten.bp.LocalDate
import datepicker.DatePickerData

/**
 * The date defaults call LocalDate.now() each time a copy is built without those arguments. The
 * keys of taxes are line item ids, as loadTaxesForSingleLine stores them.
 */
data class DocumentState(
    val contact: RealmContact? = null,
    val correctedInvoice: RealmInvoice? = null,
    val correctedReason: RealmCorrectiveReason? = null,
    val details: String = "",
    val addresses: AddressPair? = null,
    val deliveryAddressSetting: AddressSource? = null,
    val date: LocalDate = LocalDate.now(),
    val dueDate: LocalDate? = null,
    val originalInvoiceDate: LocalDate = LocalDate.now(),
    val currentLines: List<LineItemData> = emptyList(),
    val supplierReference: String = "",
    val reference: String = "",
    val notes: String = "",
    val termsAndConditions: String = "",
    val withholdingTaxRate: Double? = null,
    val includeIRPF: Boolean = false,
    val taxAddressRegion: RealmAddressRegion? = null,
    val quoteEstimateType: DocumentType? = null,
    val draft: Boolean? = null,
    val attachments: List<Attachment> = emptyList(),
    val stockMovementDetails: String = "",

    val postponedAccountingChecked: Boolean = false,
    val vatExemptConsignmentChecked: Boolean = false,
    val domesticReverseChargeChecked: Boolean = false,
    val destinationVatConsignmentChecked: Boolean = false,

    val showMulticurrencyDialog: Boolean = false,

    val invalidTaxProfileRegion: String? = null,

    val showDateDialogData: DatePickerData? = null,
    val showDueDateDialogData: DatePickerData? = null,
    val showOriginalInvoiceDialogData: DatePickerData? = null,

    val invalidChangeDialog: Int? = null,
    val showDeclineQuoteWarning: Boolean = false,
    val showTaxesChangedDialog: String? = null,

    val zeroTotalWarning: ZeroWarningData? = null,
    val zeroTotalApproved: Boolean = false,

    val showMissingStockWarning: Boolean = false,
    val addMissingStock: Boolean = false,

    val showContactAllocationError: SalesCreditNote? = null,

    val showDefaultPriceDialog: String? = null,

    val showMixedGoodsServicesError: Boolean = false,
    val showBlockEuVatReformsDialog: Boolean = false,

    val showChangeDateDialog: Boolean = false,
    val showChangeContactDialog: Boolean = false,
    val showChangeConsignmentDialog: Boolean = false,
    val showMixedHomeAndDestinationTaxesDialog: Boolean = false,

    val contextualMessages: List<ContextualMessageData>? = null,
    val contactContextualMessages: List<ContextualMessageData>? = null,
    val uploadedDocument: Document? = null,
    val uploadError: ApiError? = null,
    val deleteError: ApiError? = null,
    val tdeError: ApiError? = null,
    val saveWithoutTaxesError: Boolean = false,

    val showErrors: Boolean = false,
    val deleted: Boolean = false,
    val carriageData: CarriageData? = null,
    val taxes: Map<String, List<RealmTaxRate>> = emptyMap(),
    val carriageTaxes: List<RealmTaxRate> = emptyList(),
) {
    // Returns a new state and leaves this one unchanged; the result depends entirely on the
    // injected loaders.
    suspend fun loadTaxes(
        deps: CalculatedSet,
        resources: DocumentResources,
    ): DocumentState {
        // Carriage taxes are only loaded when carriage applies and a contact is set
        val state = if (resources.hasCarriageCharge() && resources.taxCalculation.isDefault() && contact != null) {
            // Besides a contact and a carriage charge, this branch also needs the default tax
            // calculation mode.
            deps.carriageTaxLoader(deps, this, resources)
        } else {
            // With no carriage run, the general loader starts from the current state as it is.
            this
        }
        // The general loader runs on the state the carriage step produced, so any carriage taxes
        // it set are kept rather than lost.
        return deps.taxLoader(deps, state, resources)
    }

    // Loads tax rates for just one line, so a single edit does not reload the whole document.
    suspend fun loadTaxesForSingleLine(
        line: LineItemData,
        deps: CalculatedSet,
        resources: DocumentResources
    ): DocumentState = when (val result = deps.lineTaxLoader(line, deps, this, resources)) {
        is Result.Success -> {
            // Map.plus with a pair overwrites only this line's entry. With {"a": r1}, loading "b"
            // gives {"a": r1, "b": r2}, and reloading "a" replaces r1.
            val newTaxes = taxes.plus(line.lineItemId to result.data)
            copy(taxes = newTaxes)
        }
        is Result.Failure -> {
            // The loader's error is kept so the screen can show it through tdeError.
            val data = result.error
            // A failure clears the taxes for every line, not just this one. No stale rates stay,
            // and later loads start from an empty map.
            copy(tdeError = data, taxes = emptyMap())
        }
    }
}

/*
 * Holds the state of a screen that creates or edits an accounting document, exposing it as
 * observable fields and sending user actions to a ScreenProcessor. Display flags are read from the
 * intent configuration, while most editable state lives in NotifyingLiveData holders, each built
 * from the nullable inputState and a default value. Each action method passes a labelled block to
 * server.updateScreenWithDefaults, and that block works against the processor's logic. The
 * ServerViewModel hooks connect the rest: prepareServerResources builds resources through the
 * document factory, lockScreen raises the waiting dialog, and onInitCompleted marks the screen
 * initialized.
 */
package com.zenvonor.accounting.documents.screens.create

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.forms.ServerViewModel
import server.NotifyingLiveData
import server.ScreenProcessor
import app.breakdown.CarriageData
import app.breakdown.DocumentData
import app.breakdown.DocumentResources
import app.breakdown.DocumentView
import app.breakdown.LoadedLineItem
import app.breakdown.TotalBreakDownData
import app.breakdown.ZeroWarningData
import ui.text.ResourceText
import accounting.sync.ApiError
import app.ui.contextualmessage.ContextualMessageData
import datepicker.DatePickerData
import app.documentaddress.DocumentAddressResult
import app.documentaddress.EditAddressConfig

/**
 * The type arguments DocumentView and DocumentResources are shared by the base class and the
 * server property. The configuration-backed vals below are read once, at construction. Those that
 * are LiveData, such as showQuoteEstimateType and countryCodeLiveData, can still emit later
 * values.
 */
class CreateDocumentViewModel(intentConfiguration: CreateDocumentIntentConfiguration, inputState: InputState?) : ServerViewModel<DocumentView, DocumentResources>() {

    /**
     * A private reference is kept so that isSales and isEdit can query the configuration after
     * construction.
     */
    private val intentConfiguration = intentConfiguration

    private val documentFactory: DocumentFactory

    val documentType: DocumentType
    val deliveryRequired = intentConfiguration.deliveryRequired
    val datesSectionHeader = intentConfiguration.datesSectionHeader
    val selectCustomerTitle = intentConfiguration.selectCustomerTitle
    val showCreditNoteOriginalInvoiceDate = intentConfiguration.showCreditNoteOriginalInvoiceDate
    val showCorrectiveSection = intentConfiguration.showCorrectiveSection
    val showCorrectiveReason = intentConfiguration.showCorrectiveReason
    val correctiveReasonRequired = intentConfiguration.correctiveReasonRequired
    val showIRPF = intentConfiguration.showIRPF
    val currencyCode = intentConfiguration.currencyCodeLiveProperty
    val countryCodeLiveData = intentConfiguration.countryCodeLiveData
    val showTermsAndConditions = intentConfiguration.showTermsAndConditions
    val showSupplierReference = intentConfiguration.showSupplierReference
    val showTaxesForSection = intentConfiguration.showTaxesForSection
    val isQuoteEstimateTypeFixed = intentConfiguration.isQuoteEstimateTypeFixed
    val showQuoteEstimateType = intentConfiguration.showQuoteEstimateType
    val supplierReferenceRequired = intentConfiguration.supplierReferenceRequired

    /**
     * Derived from showQuoteEstimateType. When it is true, this gives two options, Quote first and
     * then Estimate, each paired with its label resource. When it is false, this gives null rather
     * than an empty list, so observers must handle null.
     */
    val quoteEstimateTypes = showQuoteEstimateType.map { showQuoteEstimateType ->
        if (showQuoteEstimateType) {
            listOf(
                QuoteEstimateType(
                    R.string.action_quote, DocumentType.Quote
                ), QuoteEstimateType(R.string.action_estimate, DocumentType.Estimate)
            )
        } else {
            null
        }
    }

    /**
     * This is a plain MutableLiveData that starts at false and is set to true in onInitCompleted.
     */
    val initialized = MutableLiveData(false)

    /**
     * Starts at false, and lockScreen sets it to true.
     */
    val showWaitingDialog = NotifyingLiveData<Boolean>(inputState, false)

    /**
     * A constant rather than a LiveData, so observers cannot see it change.
     */
    val showTax = true

    override val server: ScreenProcessor<DocumentView, DocumentResources>

    val showContextualMessages = NotifyingLiveData(inputState, emptyList<ContextualMessageData>())

    val showDeclineQuoteWarning = NotifyingLiveData(inputState, false)
    val originalDocumentName = NotifyingLiveData(inputState, "")

    val documentTitle = NotifyingLiveData<ResourceText>(inputState, ResourceText.Empty)
    private val multicurrencyEditable = NotifyingLiveData(inputState, false)
    val showMulticurrencyDialog = NotifyingLiveData(inputState, false)

    private val recargoEditable = NotifyingLiveData(inputState, false)
    val isRecargoDocument = NotifyingLiveData(inputState, false)

    /**
     * These holders are declared without initializers here, so each must be assigned during
     * construction before use.
     */
    val supplierReference: NotifyingLiveData<String>
    val showSupplierReferenceWarning: NotifyingLiveData<Boolean>
    val termsAndConditions: NotifyingLiveData<String>
    val uploadedDocument: NotifyingLiveData<Document?>
    val uploadError: NotifyingLiveData<ApiError?>
    val taxRegions: NotifyingLiveData<List<Pair<String, String>>>
    val withholdingTaxRate: NotifyingLiveData<Double>
    val showPostponedVatSwitch: NotifyingLiveData<Boolean>
    val showVATTopMargin: NotifyingLiveData<Boolean>
    val zeroWarningData: NotifyingLiveData<ZeroWarningData?>
    val showStockWarningDialog: NotifyingLiveData<Boolean>
    val totalData: LiveData<TotalBreakDownData>

    val creditNoteInvoiceName = NotifyingLiveData(inputState, "")

    val correctedDocumentNumber = NotifyingLiveData(inputState, "")
    val correctedReasonName = NotifyingLiveData(inputState, "")

    val details = NotifyingLiveData(inputState, "")

    /**
     * Holds a string resource id rather than text. It starts at the Quote label, which matches the
     * first entry of quoteEstimateTypes.
     */
    val quoteEstimateTypeName = NotifyingLiveData(inputState, R.string.action_quote)

    val showChangeContactDialog = NotifyingLiveData(inputState, false)
    val showChangeConsignmentDialog = NotifyingLiveData(inputState, false)
    val regionName = NotifyingLiveData(inputState, "")

    val newLineMandatory: NotifyingLiveData<Boolean>

    /**
     * Nullable Int holders such as this one start as null, so readers must treat null as a
     * possible value.
     */
    val showInvalidChangeDialog = NotifyingLiveData<Int?>(inputState, null)
    val invalidTaxProfileRegion = NotifyingLiveData(inputState, "")

    val recargoWarning = NotifyingLiveData<Int?>(inputState, null)

    val documentAddressPreview = NotifyingLiveData(inputState, "")
    val documentAddressLabel = NotifyingLiveData<Int?>(inputState, null)
    val documentAddressError = NotifyingLiveData(inputState, false)
    val deliveryAddressError = NotifyingLiveData(inputState, false)
    val showAddresses = NotifyingLiveData(inputState, true)

    val deliveryAddressPreview =
        NotifyingLiveData<ResourceText>(inputState, ResourceText.Empty)

    val deliveryAddressLabel = NotifyingLiveData<Int?>(inputState, null)

    val linesError = NotifyingLiveData(inputState, false)

    /**
     * DocumentData starts from its no-argument constructor.
     */
    val documentData = NotifyingLiveData(inputState, DocumentData())
    val date = NotifyingLiveData(inputState, "")
    val dueDate = NotifyingLiveData(inputState, "")
    val originalInvoiceDate = NotifyingLiveData(inputState, "")
    val showErrors = NotifyingLiveData(inputState, false)
    val reference = NotifyingLiveData(inputState, "")
    val notes = NotifyingLiveData(inputState, "")

    val deleted = NotifyingLiveData(inputState, false)
    val deleteError = NotifyingLiveData<ApiError?>(inputState, null)

    val dateDialog = NotifyingLiveData<DatePickerData?>(inputState, null)
    val dueDateDialog = NotifyingLiveData<DatePickerData?>(inputState, null)
    val originalInvoiceDateDialog = NotifyingLiveData<DatePickerData?>(inputState, null)
    val showChangeDateDialog = NotifyingLiveData(inputState, false)

    val deliveryAddress = NotifyingLiveData<DocumentAddressResult?>(inputState, null)

    val editDocumentAddressIntentData =
        NotifyingLiveData<EditAddressConfig?>(inputState, null)
    val editDeliveryAddressIntentData =
        NotifyingLiveData<EditAddressConfig?>(inputState, null)

    val postponedSwitchChecked = NotifyingLiveData(inputState, false)
    val showConsignmentSwitch = NotifyingLiveData(inputState, false)
    val showDestinationConsignmentSwitch = NotifyingLiveData(inputState, false)
    val destinationConsignmentSwitchChecked = NotifyingLiveData(inputState, false)
    val destinationVatConsignmentEditable = NotifyingLiveData(inputState, false)
    val showContactBottomMargin = NotifyingLiveData(inputState, true)

    val showDomesticReverseCharge = NotifyingLiveData(inputState, false)
    val domesticReverseChargeChecked = NotifyingLiveData(inputState, false)
    val domesticReverseChargeEditable = NotifyingLiveData(inputState, false)

    val includeIrpf = NotifyingLiveData(inputState, false)
    val enableIRPF = NotifyingLiveData(inputState, true)

    val correctiveReasons = NotifyingLiveData(inputState, listOf<Pair<String, String>>())

    val draft = NotifyingLiveData(inputState, false)

    val showDraftSection = NotifyingLiveData(inputState, false)
    val draftInfoLabel = NotifyingLiveData<Int?>(inputState, null)

    val deleteLabel = NotifyingLiveData<Int?>(inputState, null)
    val showDeleteButton = NotifyingLiveData(inputState, false)
    val showAddAttachment = NotifyingLiveData(inputState, false)
    val showCarriage = NotifyingLiveData(inputState, false)

    /**
     * Created lazily on first access as a plain MutableLiveData with an empty list. Unlike the
     * NotifyingLiveData fields, it is not given inputState.
     */
    val lines: MutableLiveData<List<LoadedLineItem>> by lazy { MutableLiveData(emptyList()) }

    val saveWithoutTaxesError = NotifyingLiveData(inputState, false)

    val showDefaultPriceDialog = NotifyingLiveData(inputState, "")

    val showMixedGoodsServicesError = NotifyingLiveData(inputState, false)
    val showMixedHomeAndDomesticTaxesDialog = NotifyingLiveData(inputState, false)
    val showBlockEuVatReformsDialog = NotifyingLiveData(inputState, false)

    data class QuoteEstimateType(
        @StringRes val typeRes: Int, val type: DocumentType
    )

    /**
     * Defined only as the negation of isEdit, so exactly one of the two is true.
     */
    fun isCreate() = !isEdit()

    fun isSales() = intentConfiguration.documentGroupType.isSales()

    /**
     * Edit mode requires the configuration to carry a documentId that is neither null nor empty.
     * For example, an id of "" selects create mode.
     */
    fun isEdit() = !intentConfiguration.documentId.isNullOrEmpty()

    /**
     * Runs one server update labelled "setAttachmentVisibility". The block passes the attachment
     * id, the update receiver and the flag to logic.attachmentVisibility.
     */
    fun setAttachmentVisibility(id: String, visible: Boolean) {
        server.updateScreenWithDefaults("setAttachmentVisibility") {
            logic.attachmentVisibility.set(id, this, visible)
        }
    }

    /**
     * Overrides the base lock hook by setting showWaitingDialog to true.
     */
    override fun lockScreen() = showWaitingDialog.setValue(true)

    /**
     * A suspending override whose resources come only from documentFactory.createResources.
     */
    override suspend fun prepareServerResources(): DocumentResources = documentFactory.createResources()

    /**
     * This is the only place in this class that sets initialized, changing it from false to true.
     */
    override fun onInitCompleted() {
        initialized.setValue(true)
    }

    /**
     * Submits two updates under the same "save" label, in order. The first runs saveBlock with the
     * receiver. The second is passed true as an extra argument, and hands saveContext, the
     * receiver and the block's parameter to documentSaver.save.
     */
    fun save() {
        server.updateScreenWithDefaults("save") {
            saveBlock.invoke(this)
        }

        server.updateScreenWithDefaults("save", true) {
            logic.documentSaver.save(logic.saveContext, this, it)
        }
    }

    /**
     * The new switch value and the update receiver go to logic.updateConsignment inside a single
     * update.
     */
    fun setConsignmentChecked(value: Boolean) {
        server.updateScreenWithDefaults("setConsignmentChecked") {
            logic.updateConsignment.invoke(value, this)
        }
    }

    /**
     * The label includes the string form of carriageData, so updates with different data carry
     * different labels.
     */
    fun setCarriage(carriageData: CarriageData) {
        server.updateScreenWithDefaults("setCarriage $carriageData") {
            logic.updateCarriage.invoke(carriageData, this)
        }
    }

    /**
     * Created lazily as a plain MutableLiveData starting at false. Like lines, it is not built
     * from inputState.
     */
    val totalError by lazy { MutableLiveData(false) }

    /**
     * Holds an Int that starts at 0 and is created lazily on first access.
     */
    val totalErrorMessage by lazy { MutableLiveData(0) }
    /**
     * Starts as null, so observers must handle the null case.
     */
    val tdeError = NotifyingLiveData<ApiError?>(inputState, null)

    /**
     * A String holder that starts empty.
     */
    val showTaxesChangedDialog = NotifyingLiveData(inputState, "")
}

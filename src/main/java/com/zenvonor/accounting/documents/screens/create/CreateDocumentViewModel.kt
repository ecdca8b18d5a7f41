package com.zenvonor.accounting.documents.screens.create

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import app.breakdown.CarriageDataView
import documentform.CreateDocumentActions
import app.breakdown.CreateDocumentIntentData
import documentform.CreateDocumentServerFactory
import documentform.CreateDocumentView
import app.breakdown.DocumentData
import app.breakdown.LoadedLineItem
import documentform.LoadedLinesWithTotal
import app.breakdown.TotalBreakDownData
import app.breakdown.ZeroWarningData
import app.ralnobex.RalnoBexResult
import app.ralnobex.EditAddressConfig
import app.documents.tax.DocumentLogic
import documentlogic.DocumentLogicModels.DocumentUseCase
import livedata.addMergeSources
import app.tax.model.TaxOptions
import app.ui.contextualmessage.ContextualMessageData
import currency.currencyCode
import countryrules.isNotSpainChecked
import accounting.sync.ApiError
import com.zenvonor.accounting.R
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.contacts.entities.ContactType.Type
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.Country.Code.CA
import com.zenvonor.accounting.country.entities.Country.Code.ES
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.DocumentType.PURCHASE_CORRECTIVE_INVOICE
import com.zenvonor.accounting.documents.entities.DocumentType.PURCHASE_CREDIT_NOTE
import com.zenvonor.accounting.documents.entities.DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY
import com.zenvonor.accounting.documents.entities.DocumentType.PURCHASE_INVOICE
import com.zenvonor.accounting.documents.entities.DocumentType.QUOTE
import com.zenvonor.accounting.documents.entities.DocumentType.SALES_CORRECTIVE_INVOICE
import com.zenvonor.accounting.documents.entities.DocumentType.SALES_ESTIMATE
import com.zenvonor.accounting.forms.ServerViewModel
import contacts.ContactState
import datepicker.DatePickerData
import server.NotifyingLiveData
import server.ScreenProcessor
import ui.text.ResourceText
import ui.text.StringText

// Builds and tracks the state of the create/edit document screen.
class CreateDocumentViewModel(
    taxStrategy: TaxOptions, private val countryCode: Country.Code,
    private val intentConfiguration: CreateDocumentIntentData,
    private val documentFactory: CreateDocumentServerFactory) :
    ServerViewModel<CreateDocumentView, CreateDocumentActions>() {

  private val showTax = taxStrategy.isDefault

  lateinit var logic: DocumentLogic
  private val documentType = intentConfiguration.documentType
  /**
   * Every purchase type in SUPPLIERS_TYPE picks suppliers. Any other document type, including ones
   * added later, defaults to customers.
   */
  private val contactType = if (SUPPLIERS_TYPE.contains(documentType)) Type.Supplier else Type.Customer
  private val convertingQuote = intentConfiguration.convertQuote
  private val convertingEstimate = intentConfiguration.convertEstimate
  /**
   * A delivery address is required only for Canada.
   */
  private val deliveryRequired = countryCode == CA
  /**
   * Credit notes carry a single date, so the header is singular. Other documents have several
   * dates, such as a due date.
   */
  private val datesSectionHeader = if (intentConfiguration.documentType.isCreditNote) R.string.date else R.string.dates
  private val selectCustomerTitle: LiveData<Int> = MutableLiveData(if (contactType == Type.Supplier) R.string.select_or_add_supplier else R.string.select_or_add_customer)
  private val showCreditNoteOriginalInvoiceDate = NotifyingLiveData(false)
  private val showTermsAndConditions = NotifyingLiveData(false)
  /**
   * These values are fixed by the document type and country when the screen opens. They are plain
   * MutableLiveData that nothing here updates, unlike the NotifyingLiveData fields below.
   */
  private val showCorrectiveSection: LiveData<Boolean> = MutableLiveData(documentType.isCorrective)
  private val showCorrectiveReason: LiveData<Boolean> = MutableLiveData(documentType == SALES_CORRECTIVE_INVOICE)
  /**
   * This is the same LiveData instance as showCorrectiveReason, so the reason is required exactly
   * when it is shown, which is only for sales corrective invoices.
   */
  private val correctiveReasonRequired: LiveData<Boolean> = showCorrectiveReason
  private val showIRPF: LiveData<Boolean> = MutableLiveData(countryCode == ES)

  private val showSupplierReference = MutableLiveData(documentType.isPurchase)

  /**
   * The tax section appears only for Canadian purchase invoices and purchase credit notes.
   * Corrective purchase invoices and quick-entry credit notes are deliberately excluded by the
   * exact comparison.
   */
  private val showTaxesForSection: LiveData<Boolean> = MutableLiveData(countryCode == CA && (documentType == PURCHASE_INVOICE || documentType == PURCHASE_CREDIT_NOTE))
  /**
   * A copy being created keeps the type of its source, so the type is shown as fixed rather than
   * selectable.
   */
  private val isQuoteEstimateTypeFixed: LiveData<Boolean> = MutableLiveData(isCreate && intentConfiguration.createCopy)
  /**
   * The type picker is offered only when creating a new quote or estimate that is not a copy, and
   * only where the country passes isNotSpainChecked. This is the opposite case to
   * isQuoteEstimateTypeFixed, so the two never both hold.
   */
  private val showQuoteEstimateType: LiveData<Boolean> = MutableLiveData((documentType in arrayOf(QUOTE, SALES_ESTIMATE)) && countryCode.isNotSpainChecked() && isCreate && !intentConfiguration.createCopy)
  /**
   * A supplier reference is required only for Spain. Whether the field is shown depends separately
   * on the document being a purchase.
   */
  private val supplierReferenceRequired = MutableLiveData(countryCode == ES)
  private val currencyCode = MutableLiveData(countryCode.currencyCode)
  private val countryCodeLiveData = MutableLiveData(countryCode)
  private val attachmentsFooter: LiveData<Int> = MutableLiveData(if (documentType.isSales) R.string.attachments_sales_footer else R.string.attachments_limitations)
  /**
   * The order of this list is the order the picker shows: quote first, then estimate.
   */
  private val quoteEstimateTypes: LiveData<List<QuoteEstimateType>> = MutableLiveData(
      listOf(QuoteEstimateType(R.string.title_quote, QUOTE), QuoteEstimateType(R.string.estimate, SALES_ESTIMATE)))

  /**
   * Starts with no lines, an empty breakdown and all flags false. Derived values such as totalData
   * and lines therefore have something to emit before the document loads.
   */
  private val loadedLinesWithTotalAndError = NotifyingLiveData(LoadedLinesWithTotal(emptyList(), TotalBreakDownData(), false, false, false))
  /**
   * Built lazily because draft is declared further down. An eager initializer would read draft
   * before the constructor has assigned it. The merged result recomputes whenever either the
   * loaded lines or the draft flag changes.
   */
  private val lines: LiveData<List<LoadedLineItem>> by lazy { MediatorLiveData<List<LoadedLineItem>>().also { it.addMergeSources(arrayOf(loadedLinesWithTotalAndError, draft), UpdateLinesAction(this, it)) } }

  private val initialized = MutableLiveData(false)

  private val showContextualMessages = NotifyingLiveData<List<ContextualMessageData>?>(null)
  private val showWaitingDialog = NotifyingLiveData(false)
  private val showDeclineQuoteWarning = NotifyingLiveData(false)
  private val originalDocumentName = NotifyingLiveData("")
  private val documentTitle = NotifyingLiveData<ResourceText>(StringText(""))
  private val creditNoteInvoiceName = NotifyingLiveData("")
  private val correctedDocumentNumber = NotifyingLiveData("")
  /**
   * These have no initial value, so observers receive nothing until a value is first set.
   */
  private val correctedReasonName = NotifyingLiveData<String>()
  /**
   * The lambda passes each new value on to the matching setter, keeping the document model in step
   * with the field.
   */
  private val details = NotifyingLiveData("") { value: String -> setCorrectiveDetails(value) }
  private val quoteEstimateTypeName = NotifyingLiveData(R.string.title_quote)
  private val contactState = NotifyingLiveData<ContactState>()
  private val contactError = NotifyingLiveData(false)
  private val contactChange = NotifyingLiveData(true)
  private val showChangeContactDialog = NotifyingLiveData(false)
  private val showChangeConsignmentDialog = NotifyingLiveData(false)
  private val regionName = NotifyingLiveData("")
  private val newLineMandatory = NotifyingLiveData(true)
  private val showMulticurrencyDialog = NotifyingLiveData(false)
  private val showInvalidChangeDialog = NotifyingLiveData<Int>()
  private val invalidTaxProfileRegion = NotifyingLiveData<String>()
  private val recargoWarning = NotifyingLiveData(R.string.invoice_contact_recargo_info)
  private val isRecargoDocument = NotifyingLiveData(false)
  private val ralnoBexPreview = NotifyingLiveData("")
  private val ralnoBexLabel = NotifyingLiveData(R.string.address_label_main_address)
  private val ralnoBexError = NotifyingLiveData(false)
  private val deliveryAddressError = NotifyingLiveData(false)
  private val showAddresses = NotifyingLiveData(false)
  private val deliveryAddressPreview = NotifyingLiveData<ResourceText>(StringText(""))
  private val deliveryAddressLabel = NotifyingLiveData(R.string.address_label_delivery_address)
  private val linesError = NotifyingLiveData(false)
  private val documentData = NotifyingLiveData<DocumentData>()
  private val date = NotifyingLiveData("")
  private val dueDate = NotifyingLiveData("")
  private val originalInvoiceDate = NotifyingLiveData("")
  private val supplierReference = NotifyingLiveData("") { documentData.value?.copy(supplierReference = it) }
  private val showErrors = NotifyingLiveData(false)
  private val showSupplierReferenceWarning = NotifyingLiveData(false)
  private val reference = NotifyingLiveData("") { value: String -> setReference(value) }
  private val notes = NotifyingLiveData("") { value: String -> setNotes(value) }
  private val termsAndConditions = NotifyingLiveData("") { documentData.value?.copy(termsAndConditions = it) }
  private val uploadedDocument = NotifyingLiveData<Document>()
  private val deleted = NotifyingLiveData(false)
  private val uploadError = NotifyingLiveData<ApiError>()
  private val deleteError = NotifyingLiveData<ApiError>()
  private val dateDialog = NotifyingLiveData<DatePickerData?>(null)
  private val dueDateDialog = NotifyingLiveData<DatePickerData?>(null)
  private val originalInvoiceDateDialog = NotifyingLiveData<DatePickerData?>(null)
  private val showChangeDateDialog = NotifyingLiveData(false)
  private val deliveryAddress = NotifyingLiveData<RalnoBexResult?>(null)
  private val editRalnoBexIntentData = NotifyingLiveData<EditAddressConfig?>(null)
  private val editDeliveryAddressIntentData = NotifyingLiveData<EditAddressConfig?>(null)
  private val taxRegions = NotifyingLiveData<List<Pair<String, String>>>(emptyList())
  private val withholdingTaxRate = NotifyingLiveData(0.0)
  private val showPostponedVatSwitch = NotifyingLiveData(false)
  private val postponedSwitchChecked = NotifyingLiveData(false) { value: Boolean -> setPostponedVatChecked(value) }
  private val showConsignmentSwitch = NotifyingLiveData(false)
  private val consignmentSwitchChecked = NotifyingLiveData(false) { value: Boolean -> setConsignmentChecked(value) }
  private val showDestinationConsignmentSwitch = NotifyingLiveData(false)
  private val destinationConsignmentSwitchChecked = NotifyingLiveData(false) { value: Boolean -> setDestinationConsignmentChecked(value) }
  private val destinationVatConsignmentEditable = NotifyingLiveData(false)
  private val showVATTopMargin = NotifyingLiveData(false)
  private val showContactBottomMargin = NotifyingLiveData(true)
  private val showDomesticReverseCharge = NotifyingLiveData(false)
  private val domesticReverseChargeChecked = NotifyingLiveData(false) { value: Boolean -> setDomesticReverseChargeChecked(value) }
  private val domesticReverseChargeEditable = NotifyingLiveData(false)
  private val includeIrpf = NotifyingLiveData(false) { value: Boolean -> setIncludeIrpf(value) }
  private val enableIRPF = NotifyingLiveData(true)
  private val correctiveReasons = NotifyingLiveData<List<Pair<String, String>>>(emptyList())
  val draft = NotifyingLiveData(false) { value: Boolean -> setDraft(value) }
  private val showDraftSection = NotifyingLiveData(false)
  private val draftInfoLabel = NotifyingLiveData(R.string.draft_invoices_do_not_update_your_account)
  private val deleteLabel = NotifyingLiveData(R.string.draft_delete_invoice)
  private val showDeleteButton = NotifyingLiveData(false)
  private val attachments = NotifyingLiveData<List<Attachment>>(emptyList())
  private val showAddAttachment = NotifyingLiveData(true)
  private val zeroWarningData = NotifyingLiveData<ZeroWarningData?>(null)
  private val showStockWarningDialog = NotifyingLiveData(false)
  private val showCarriage = NotifyingLiveData(false)
  private val carriageData = NotifyingLiveData<CarriageDataView?>(null)
  private val carriageEnabled = NotifyingLiveData(false)
  /**
   * Recomputed from the current lines result whenever it changes, so totals never drift from the
   * lines they describe.
   */
  private val totalData = loadedLinesWithTotalAndError.map { it.totalBreakDownData }
  /**
   * Starts as false so observers see no error before the first lines result arrives. After that it
   * mirrors result.error. It is lazy for the same initialization-order reason as lines.
   */
  private val totalError by lazy { MediatorLiveData<Boolean>().also { it.value = false; it.addSource(loadedLinesWithTotalAndError) { result -> it.value = result.error } } }
  /**
   * Holds a default message until the first lines result replaces it with that result's own
   * errorMessage.
   */
  private val totalErrorMessage by lazy { MediatorLiveData<Int>().also { it.value = R.string.field_total_greater_than_outstanding; it.addSource(loadedLinesWithTotalAndError) { result -> it.value = result.errorMessage } } }
  private val tdeError = NotifyingLiveData<ApiError?>(null)

  private val saveWithoutTaxesError = NotifyingLiveData(false)
  private val showTaxesChangedDialog = NotifyingLiveData<String?>(null)
  private val showDefaultPriceDialog = NotifyingLiveData<String?>(null)
  private val showMixedGoodsServicesError = NotifyingLiveData(false)
  private val showMixedHomeAndDomesticTaxesDialog = NotifyingLiveData(false)
  private val showBlockEuVatReformsDialog = NotifyingLiveData(false)
  private val contactSelected = NotifyingLiveData(false)

  /**
   * The branches are checked top to bottom, so flags that are set together resolve by priority.
   * Converting a quote wins over copying, copying wins over a credit note from an invoice, and
   * only a plain new document falls to CREATE. Anything else is treated as an edit.
   */
  private val logicUseCase = when {
    intentConfiguration.convertQuote -> DocumentUseCase.CONVERT_QUOTE
    intentConfiguration.createCopy -> DocumentUseCase.COPY
    intentConfiguration.createCreditNoteForInvoice -> DocumentUseCase.ADD_CREDIT_NOTE_FROM_INVOICE
    isCreate -> DocumentUseCase.CREATE
    else -> DocumentUseCase.EDIT
  }

  companion object {
    /**
     * Purchase document types, where the contact is a supplier.
     */
    private val SUPPLIERS_TYPE = listOf(PURCHASE_INVOICE, PURCHASE_CORRECTIVE_INVOICE, PURCHASE_CREDIT_NOTE, PURCHASE_CREDIT_NOTE_QUICK_ENTRY)
  }

  /**
   * Kept as the last property on purpose. The factory receives this, and Kotlin runs property
   * initializers in declaration order, so every LiveData above already exists when createStore
   * runs. Moving it higher would hand the store a partly initialized view model.
   */
  override val server: ScreenProcessor<CreateDocumentView, CreateDocumentActions> = documentFactory.createStore(this)

  /**
   * One option in the quote/estimate picker, pairing its label resource with the document type it
   * selects.
   */
  data class QuoteEstimateType(@StringRes val typeRes: Int, val type: DocumentType)
}

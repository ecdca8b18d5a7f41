/*
 * Backs the screen that creates or edits a sales or purchase document, turning a DocumentState
 * held by a ScreenProcessor into many LiveData fields the view observes. prepareServerResources
 * builds DocumentResources. prepareServerState then builds the country- and type-specific
 * DocumentLogic, stores it in logic and asks it for the first state. Every later value map and
 * user action reads that logic, so all of them depend on that step having run first. Static value
 * maps pair a field with a lambda over resources alone, while dynamic maps use the current state
 * plus resources. User actions go through server.updateScreen with a label and a lambda that
 * returns the next state from the logic.
 */
package com.zenvonor.accounting.documents.screens.create

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import app.breakdown.CarriageDataView
import app.breakdown.DocumentResources
import app.breakdown.DocumentResourcesProvider
import app.breakdown.DocumentState
import app.breakdown.LoadedLineItemsWithTotalAndError
import app.breakdown.CreateDocumentIntentData
import app.breakdown.DocumentData
import app.breakdown.LoadedLineItem
import app.breakdown.TotalBreakDownData
import app.breakdown.ZeroWarningData
import app.documentaddress.DocumentAddressResult
import app.documentaddress.EditAddressConfig
import app.analytics.DateFormatter
import app.breakdown.CarriageData
import app.contacts.address.AddressData
import app.lineitem.LineItemData
import com.zenvonor.accounting.documents.screens.create.address.AddressSource
import app.util.toCurrencyCode
import app.tax.model.TaxUtils.toTaxRateData
import app.taxes.rules.PostponedSettings
import tax.TaxLogicFactory
import ui.text.DoubleNestedResourceText
import ui.text.NestedResourcesText
import ui.text.ResText
import ui.text.TemplateResourceText
import app.documents.tax.DocumentLogic
import documentlogic.DocumentLogicModels.DocumentUseCase
import app.realm.livedata.addMergeSources
import app.tax.model.TaxOptions
import app.ui.contextualmessage.ContextualMessageData
import api.impl.isNotSpainChecked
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
    taxStrategy: TaxOptions, val countryCode: Country.Code,
    private val intentConfiguration: CreateDocumentIntentData,
    private val documentFactory: DocumentResourcesProvider) :
    ServerViewModel<DocumentState, DocumentResources>() {

  /**
   * Fixed at construction from whether the tax options are the default; it is a plain Boolean, not
   * LiveData, so it cannot change for the life of the view model.
   */
  val showTax = taxStrategy.isDefault()

  /**
   * Assigned only in prepareServerState; because it is lateinit, any map lambda or action below
   * that reads it before then throws UninitializedPropertyAccessException.
   */
  lateinit var logic: DocumentLogic
  val documentType = intentConfiguration.documentType
  /**
   * Membership in SUPPLIERS_TYPE decides the contact kind: PURCHASE_CREDIT_NOTE gives Supplier,
   * while QUOTE or SALES_INVOICE gives Customer. selectCustomerTitle below is picked from this
   * value.
   */
  val contactType = if (SUPPLIERS_TYPE.contains(documentType)) Type.Supplier else Type.Customer
  val convertingQuote = intentConfiguration.convertQuote
  val convertingEstimate = intentConfiguration.convertEstimate
  /**
   * Only Canadian documents require delivery; every other country code gives false.
   */
  val deliveryRequired = countryCode == CA
  /**
   * Credit notes get the single-date header; every other type gets the plural one.
   */
  val datesSectionHeader = if (intentConfiguration.documentType.isCreditNote()) R.string.date else R.string.dates
  val selectCustomerTitle: LiveData<Int> = MutableLiveData(if (contactType == Type.Supplier) R.string.select_or_add_supplier else R.string.select_or_add_customer)
  /**
   * Both flags start false and are filled from resources by the static value map.
   */
  val showCreditNoteOriginalInvoiceDate = NotifyingLiveData(false)
  val showTermsAndConditions = NotifyingLiveData(false)
  /**
   * These MutableLiveData values are set once from the type and exposed as read-only LiveData;
   * nothing in this class writes them again.
   */
  val showCorrectiveSection: LiveData<Boolean> = MutableLiveData(documentType.isCorrective())
  val showCorrectiveReason: LiveData<Boolean> = MutableLiveData(documentType == SALES_CORRECTIVE_INVOICE)
  /**
   * The same LiveData instance as showCorrectiveReason, so the reason is required exactly when it
   * is shown, that is for SALES_CORRECTIVE_INVOICE only.
   */
  val correctiveReasonRequired: LiveData<Boolean> = showCorrectiveReason
  val showIRPF: LiveData<Boolean> = MutableLiveData(countryCode == ES)

  val showSupplierReference = MutableLiveData(documentType.isPurchase())

  /**
   * True only for Canada with PURCHASE_INVOICE or PURCHASE_CREDIT_NOTE; a Canadian sales invoice
   * gives false.
   */
  val showTaxesForSection: LiveData<Boolean> = MutableLiveData(countryCode == CA && (documentType == PURCHASE_INVOICE || documentType == PURCHASE_CREDIT_NOTE))
  /**
   * isCreate is a getter over intentConfiguration, a constructor property, so it is already usable
   * during field initialization here. Creating a copy fixes the quote/estimate type.
   */
  val isQuoteEstimateTypeFixed: LiveData<Boolean> = MutableLiveData(isCreate && intentConfiguration.createCopy)
  /**
   * The type picker shows only for a fresh quote or estimate outside Spain. For example, QUOTE
   * with a non-Spanish country, no source id and no copy flag gives true; the same with createCopy
   * gives false, and isQuoteEstimateTypeFixed is true instead.
   */
  val showQuoteEstimateType: LiveData<Boolean> = MutableLiveData((documentType in arrayOf(QUOTE, SALES_ESTIMATE)) && countryCode.isNotSpainChecked() && isCreate && !intentConfiguration.createCopy)
  val supplierReferenceRequired = MutableLiveData(countryCode == ES)
  /**
   * Currency is derived from the constructor country; the carriage view below derives the same
   * code again.
   */
  val currencyCode = MutableLiveData(countryCode.toCurrencyCode())
  val countryCodeLiveData = MutableLiveData(countryCode)
  /**
   * Sales types get the sales footer; all others get the limitations text.
   */
  val attachmentsFooter: LiveData<Int> = MutableLiveData(if (documentType.isSales()) R.string.attachments_sales_footer else R.string.attachments_limitations)
  /**
   * The two selectable types, each with its label resource; quoteEstimateTypeName looks the label
   * up here by the state's type.
   */
  val quoteEstimateTypes: LiveData<List<QuoteEstimateType>> = MutableLiveData(
      listOf(QuoteEstimateType(R.string.title_quote, QUOTE), QuoteEstimateType(R.string.estimate, SALES_ESTIMATE)))

  /**
   * Keeps lines, totals breakdown and three flags together so one update drives totalData,
   * totalError and lines. It starts with no lines, a default breakdown and all flags false.
   */
  val loadedLinesWithTotalAndError = NotifyingLiveData(LoadedLineItemsWithTotalAndError(emptyList(), TotalBreakDownData(), false, false, false))
  /**
   * Lazy so that draft, declared further down, already exists when the mediator registers it. Both
   * sources go to an UpdateLinesAction that is given this view model and the mediator itself, cast
   * to MutableLiveData so the action can write into it.
   */
  val lines: LiveData<List<LoadedLineItem>> by lazy { MediatorLiveData<List<LoadedLineItem>>().also { it.addMergeSources(loadedLinesWithTotalAndError, draft, action = UpdateLinesAction(this, it as MutableLiveData<List<LoadedLineItem>?>)) } }

  val initialized = MutableLiveData(false)

  /**
   * Null means there are no contextual messages to show.
   */
  val showContextualMessages = NotifyingLiveData<List<ContextualMessageData>?>(null)
  val showWaitingDialog = NotifyingLiveData(false)
  val showDeclineQuoteWarning = NotifyingLiveData(false)
  val originalDocumentName = NotifyingLiveData("")
  val documentTitle = NotifyingLiveData<ResourceText>(StringText(""))
  val creditNoteInvoiceName = NotifyingLiveData("")
  val correctedDocumentNumber = NotifyingLiveData("")
  val correctedReasonName = NotifyingLiveData<String>()
  /**
   * The lambda given to this field forwards a String to setCorrectiveDetails, which sends it to
   * the server and lists this same field for re-notification; notes, reference, supplierReference
   * and the switches below follow the same pattern.
   */
  val details = NotifyingLiveData("") { value: String -> setCorrectiveDetails(value) }
  val quoteEstimateTypeName = NotifyingLiveData(R.string.title_quote)
  val contactState = NotifyingLiveData<ContactState>()
  val contactError = NotifyingLiveData(false)
  val contactChange = NotifyingLiveData(true)
  val showChangeContactDialog = NotifyingLiveData(false)
  val showChangeConsignmentDialog = NotifyingLiveData(false)
  val regionName = NotifyingLiveData("")
  val newLineMandatory = NotifyingLiveData(true)
  val showMulticurrencyDialog = NotifyingLiveData(false)
  val showInvalidChangeDialog = NotifyingLiveData<Int>()
  val invalidTaxProfileRegion = NotifyingLiveData<String>()
  /**
   * Starts on the info text; the dynamic map switches it to the cannot-change text when the logic
   * reports that the contact may not change.
   */
  val recargoWarning = NotifyingLiveData(R.string.invoice_contact_recargo_info)
  val isRecargoDocument = NotifyingLiveData(false)
  val documentAddressPreview = NotifyingLiveData("")
  val documentAddressLabel = NotifyingLiveData(R.string.address_label_main_address)
  val documentAddressError = NotifyingLiveData(false)
  val deliveryAddressError = NotifyingLiveData(false)
  val showAddresses = NotifyingLiveData(false)
  val deliveryAddressPreview = NotifyingLiveData<ResourceText>(StringText(""))
  val deliveryAddressLabel = NotifyingLiveData(R.string.address_label_delivery_address)
  val linesError = NotifyingLiveData(false)
  val documentData = NotifyingLiveData<DocumentData>()
  val date = NotifyingLiveData("")
  val dueDate = NotifyingLiveData("")
  val originalInvoiceDate = NotifyingLiveData("")
  val supplierReference = NotifyingLiveData("") { value: String -> setSupplierReference(value) }
  val showErrors = NotifyingLiveData(false)
  val showSupplierReferenceWarning = NotifyingLiveData(false)
  val reference = NotifyingLiveData("") { value: String -> setReference(value) }
  val notes = NotifyingLiveData("") { value: String -> setNotes(value) }
  val termsAndConditions = NotifyingLiveData("") { value: String -> setTermsAndConditions(value) }
  val uploadedDocument = NotifyingLiveData<Document>()
  val deleted = NotifyingLiveData(false)
  val uploadError = NotifyingLiveData<ApiError>()
  val deleteError = NotifyingLiveData<ApiError>()
  val dateDialog = NotifyingLiveData<DatePickerData?>(null)
  val dueDateDialog = NotifyingLiveData<DatePickerData?>(null)
  val originalInvoiceDateDialog = NotifyingLiveData<DatePickerData?>(null)
  val showChangeDateDialog = NotifyingLiveData(false)
  val deliveryAddress = NotifyingLiveData<DocumentAddressResult?>(null)
  val editDocumentAddressIntentData = NotifyingLiveData<EditAddressConfig?>(null)
  val editDeliveryAddressIntentData = NotifyingLiveData<EditAddressConfig?>(null)
  val taxRegions = NotifyingLiveData<List<Pair<String, String>>>(emptyList())
  /**
   * A plain rate, 0.0 until the dynamic map fills it from the logic.
   */
  val withholdingTaxRate = NotifyingLiveData(0.0)
  val showPostponedVatSwitch = NotifyingLiveData(false)
  val postponedSwitchChecked = NotifyingLiveData(false) { value: Boolean -> setPostponedVatChecked(value) }
  val showConsignmentSwitch = NotifyingLiveData(false)
  val consignmentSwitchChecked = NotifyingLiveData(false) { value: Boolean -> setConsignmentChecked(value) }
  val showDestinationConsignmentSwitch = NotifyingLiveData(false)
  val destinationConsignmentSwitchChecked = NotifyingLiveData(false) { value: Boolean -> setDestinationConsignmentChecked(value) }
  val destinationVatConsignmentEditable = NotifyingLiveData(false)
  val showVATTopMargin = NotifyingLiveData(false)
  val showContactBottomMargin = NotifyingLiveData(true)
  val showDomesticReverseCharge = NotifyingLiveData(false)
  val domesticReverseChargeChecked = NotifyingLiveData(false) { value: Boolean -> setDomesticReverseChargeChecked(value) }
  val domesticReverseChargeEditable = NotifyingLiveData(false)
  val includeIrpf = NotifyingLiveData(false) { value: Boolean -> setIncludeIrpf(value) }
  val enableIRPF = NotifyingLiveData(true)
  val correctiveReasons = NotifyingLiveData<List<Pair<String, String>>>(emptyList())
  /**
   * draft forwards toggles to setDraft and is also a merge source of lines above.
   */
  val draft = NotifyingLiveData(false) { value: Boolean -> setDraft(value) }
  val showDraftSection = NotifyingLiveData(false)
  val draftInfoLabel = NotifyingLiveData(R.string.draft_invoices_do_not_update_your_account)
  val deleteLabel = NotifyingLiveData(R.string.draft_delete_invoice)
  val showDeleteButton = NotifyingLiveData(false)
  val attachments = NotifyingLiveData<List<Attachment>>(emptyList())
  val showAddAttachment = NotifyingLiveData(true)
  val zeroWarningData = NotifyingLiveData<ZeroWarningData?>(null)
  val showStockWarningDialog = NotifyingLiveData(false)
  val showCarriage = NotifyingLiveData(false)
  val carriageData = NotifyingLiveData<CarriageDataView?>(null)
  val carriageEnabled = NotifyingLiveData(false)
  /**
   * Built with Transformations.map, so it carries only the breakdown part of each lines update.
   */
  val totalData = Transformations.map(loadedLinesWithTotalAndError) { it.totalData }
  /**
   * Starts false before the first lines update arrives, then mirrors the totalError flag of each
   * result.
   */
  val totalError by lazy { MediatorLiveData<Boolean>().also { it.value = false; it.addSource(loadedLinesWithTotalAndError) { result -> it.value = result.totalError } } }
  val totalErrorMessage by lazy { MediatorLiveData<Int>().also { it.value = R.string.field_total_greater_than_outstanding; it.addSource(loadedLinesWithTotalAndError) { _ -> it.value = R.string.field_total_greater_than_outstanding } } }
  val tdeError = NotifyingLiveData<ApiError?>(null)

  val saveWithoutTaxesError = NotifyingLiveData(false)
  val showTaxesChangedDialog = NotifyingLiveData<String?>(null)
  val showDefaultPriceDialog = NotifyingLiveData<String?>(null)
  val showMixedGoodsServicesError = NotifyingLiveData(false)
  val showMixedHomeAndDomesticTaxesDialog = NotifyingLiveData(false)
  val showBlockEuVatReformsDialog = NotifyingLiveData(false)
  val contactSelected = NotifyingLiveData(false)

  /**
   * Checked in order, so convertQuote wins over createCopy, and createCopy over a credit note made
   * from an invoice. Only when none of them apply does isCreate choose CREATE, with EDIT
   * otherwise. For example, a config with a source id and no flags gives EDIT.
   */
  val logicUseCase = when {
    intentConfiguration.convertQuote -> DocumentUseCase.CONVERT_QUOTE
    intentConfiguration.createCopy -> DocumentUseCase.COPY
    intentConfiguration.createCreditNoteForInvoice -> DocumentUseCase.ADD_CREDIT_NOTE_FROM_INVOICE
    isCreate -> DocumentUseCase.CREATE
    else -> DocumentUseCase.EDIT
  }


  /**
   * A null or empty source document id both mean creation; isCreate is the negation of this, so
   * the two can never both be true.
   */
  val isEdit: Boolean get() = !intentConfiguration.sourceDocumentId.isNullOrEmpty()
  val isCreate: Boolean get() = !isEdit
  val isSales: Boolean get() = documentType.isSales()

  /**
   * Resources come from the injected factory; prepareServerState and every map function take the
   * same DocumentResources type.
   */
  override suspend fun prepareServerResources(): DocumentResources = documentFactory.create()

  override suspend fun prepareServerState(resources: DocumentResources): DocumentState {
    // The logic is chosen from the country, the type, the use case computed above, the
    // tax-registration flag of the financial settings and the full intent config.
    val newLogic = TaxLogicFactory.createLogic(
        countryCode,
        documentType,
        logicUseCase,
        resources.financialSettings.isTaxRegistered,
        intentConfiguration
    )
    // Stored before the first state is built. The value maps and actions all reach
    // logic.calculated, logic.update and the rule sets through this field.
    logic = newLogic
    // The logic's own rule sets and calculated values are handed back to its init along with the
    // resources to build the first state.
    return newLogic.init(newLogic.contextualMessageRules, newLogic.contactContextualMessageRules, newLogic.calculated, resources)
  }

  /**
   * Locking the screen only raises the waiting dialog flag; unlocking only hides it and does not
   * touch the document state.
   */
  override fun lockScreen() {
    showWaitingDialog.value = true
  }

  override fun unlockScreen() {
    showWaitingDialog.value = false
  }

  override fun onInitCompleted() {
    // Flips to true once initialization is done; nothing in this class sets it back to false.
    initialized.value = true
  }

  /**
   * Pairs two fields with a flag that logic.update computes from the old and new state; only these
   * two get such a check here, and both also appear in the dynamic map.
   */
  override fun requireUpdate(old: DocumentState, new: DocumentState, resources: DocumentResources): Map<NotifyingLiveData<out Any?>, Boolean> = mapOf(
      showSupplierReferenceWarning to logic.update.showSupplierReferenceWarning(old, new),
      loadedLinesWithTotalAndError to logic.update.loadLineItems(logic.calculated, old, new, resources)
  )

  /**
   * Each entry pairs a field with a lambda that reads extraData and never the screen state, so
   * these values depend on resources alone.
   */
  override suspend fun staticScreenValuesFunctions(extraData: DocumentResources): Map<NotifyingLiveData<out Any?>, () -> Any?> = mapOf(
      originalDocumentName to { logic.calculated.originalDocumentName(extraData) },
      creditNoteInvoiceName to { logic.calculated.creditNoteInvoiceName(extraData) },
      taxRegions to { logic.calculated.taxRegions(extraData) },
      showCreditNoteOriginalInvoiceDate to { logic.calculated.showCreditNoteOriginalInvoiceDate(extraData) },
      showTermsAndConditions to { logic.calculated.showTermsAndConditions(extraData) },
      showDraftSection to { logic.calculated.showDraftSection(extraData) },
      showDeleteButton to { logic.calculated.showDeleteButton(extraData) },
      draftInfoLabel to { logic.calculated.draftInfoLabel(extraData) },
      deleteLabel to { logic.calculated.deleteLabel(extraData) },
      showCarriage to { logic.calculated.showCarriage(extraData) },
      documentTitle to {
        // This local documentType, and the countryCode below, come from extraData and shadow the
        // view model's own properties of the same name.
        val documentType = extraData.configuration.documentType
        when {
          // Read-only resources get the "new" titles. Converting a quote or an estimate has its
          // own title; otherwise the type picks one. For example, PURCHASE_INVOICE gives
          // title_new_purchase_invoice and SALES_INVOICE_QUICK_ENTRY gives
          // title_new_sales_invoice.
          extraData.isReadOnly -> {
            val countryCode = extraData.countryCode
            when {
              extraData.configuration.convertQuote -> ResText(R.string.title_convert_quote)
              extraData.configuration.convertEstimate -> ResText(R.string.title_convert_estimate)
              else -> when (documentType) {
                DocumentType.SALES_CREDIT_NOTE_QUICK_ENTRY,
                DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY,
                DocumentType.PURCHASE_CREDIT_NOTE,
                DocumentType.SALES_CREDIT_NOTE -> ResText(R.string.title_new_credit_note)
                // Quote and estimate share one title: outside Spain it is the quote/estimate
                // title, in Spain the quote title.
                DocumentType.QUOTE,
                DocumentType.SALES_ESTIMATE -> ResText(if (countryCode.isNotSpainChecked()) R.string.quote_estimate_new else R.string.quote_new)
                DocumentType.SALES_CORRECTIVE_INVOICE,
                DocumentType.PURCHASE_CORRECTIVE_INVOICE -> ResText(R.string.title_new_corrective_sales_invoice)
                DocumentType.PURCHASE_INVOICE -> ResText(R.string.title_new_purchase_invoice)
                DocumentType.SALES_INVOICE,
                DocumentType.SALES_INVOICE_QUICK_ENTRY,
                DocumentType.PURCHASE_INVOICE_QUICK_ENTRY -> ResText(R.string.title_new_sales_invoice)
              }
            }
          }
          else -> {
            // A missing valid document counts as not a draft.
            val isDraft = extraData.documentIfValid?.draft() ?: false
            when {
              // A non-empty display name wins only for non-purchase types and is inserted into the
              // edit template. Purchase types fall through to the draft or plain long-name title
              // even when a name exists.
              extraData.documentDisplayName.isNotEmpty() && !documentType.isPurchase() ->
                TemplateResourceText(R.string.title_edit_document_name_format, listOf(extraData.documentDisplayName))
              isDraft -> DoubleNestedResourceText(R.string.title_edit_document_name_format, R.string.draft_title_format, documentType.longNameRes())
              else -> NestedResourcesText(R.string.title_edit_document_name_format, documentType.longNameRes())
            }
          }
        }
      },
      destinationVatConsignmentEditable to { logic.calculated.destinationVatConsignmentEditable(extraData) },
  )

  /**
   * Each entry pairs a field with a lambda over the current state and resources; several entries
   * call the same logic function separately rather than sharing a result.
   */
  override fun dynamicScreenValuesFunctions(state: DocumentState, resources: DocumentResources): Map<NotifyingLiveData<out Any?>, () -> Any?> = mapOf(
      contactState to { state.contact?.let { ContactState(it.company, it.name) } },
      showAddresses to { logic.calculated.showAddresses(state) },
      documentAddressPreview to { logic.calculated.documentAddressPreview(logic.calculated, state, resources) },
      deliveryAddressPreview to { logic.calculated.deliveryAddressPreview(logic.calculated, state, resources) },
      editDocumentAddressIntentData to { logic.calculated.editAddressIntent(false, logic.calculated, state, resources) },
      editDeliveryAddressIntentData to { logic.calculated.editAddressIntent(true, logic.calculated, state, resources) },
      newLineMandatory to { state.currentLines.isEmpty() },
      documentData to { state.toDocumentData(resources) },
      date to { DateFormatter.format(state.date) },
      dueDate to { DateFormatter.format(logic.calculated.dueDate(state, resources)) },
      originalInvoiceDate to { DateFormatter.format(state.originalInvoiceDate) },
      supplierReference to { state.supplierReference },
      reference to { state.reference },
      notes to { state.notes },
      termsAndConditions to { state.termsAndConditions },
      showMulticurrencyDialog to { state.showMulticurrencyDialog },
      invalidTaxProfileRegion to { state.invalidTaxProfileRegion },
      showSupplierReferenceWarning to { logic.calculated.supplierReferenceWarning(state, resources) },
      // Lines together with the totals breakdown and their validation flags
      loadedLinesWithTotalAndError to {
        // The order matters: the total and the breakdown are computed from the lines just built,
        // and the total's validity is computed from that total.
        val lines = logic.calculated.lines(logic.calculated, state, resources)
        val total = logic.calculated.total(lines, logic.calculated, state, resources)
        val totalInvalid = logic.calculated.isTotalInvalid(total, state, resources)
        val linesInvalid = logic.calculated.hasInvalidLines(lines, logic.calculated, state, resources)
        val totalBreakDown = logic.calculated.totalBreakDown(lines, logic.calculated, state, resources)
        // The last flag (hasCisLabour) is true when at least one line posts to a CIS labour
        // account; an empty list gives false.
        LoadedLineItemsWithTotalAndError(lines, totalBreakDown, totalInvalid, linesInvalid, lines.any { it.ledgerAccountIsCisLabour })
      },
      uploadedDocument to { state.uploadedDocument },
      deleted to { state.deleted },
      uploadError to { state.uploadError },
      deleteError to { state.deleteError },
      dateDialog to { state.showDateDialogData },
      dueDateDialog to { state.showDueDateDialogData },
      originalInvoiceDateDialog to { state.showOriginalInvoiceDialogData },
      regionName to { logic.calculated.addressRegion(state, resources)?.displayAs ?: "" },
      withholdingTaxRate to { logic.calculated.withholdingTaxRateValue(state, resources) },
      includeIrpf to { logic.calculated.includeIrpf(logic.calculated, state, resources) },
      correctedDocumentNumber to { logic.calculated.correctedDocumentNumber(state) },
      // Each reason is keyed by its position in the list rather than by its first component, so
      // the key is only meaningful while the list order stays the same.
      correctiveReasons to { resources.correctiveReasons.mapIndexed { index, (_, name) -> index.toString() to name } },
      correctedReasonName to { state.correctedReason?.displayAs },
      isRecargoDocument to { logic.calculated.isRecargoDocument(state, resources) },
      contactChange to { logic.calculated.contactChange(state, resources) },
      recargoWarning to {
        // When the contact cannot change, the warning says the recargo cannot change; otherwise it
        // shows the info text, which is also recargoWarning's initial value.
        if (!logic.calculated.contactChange(state, resources)) R.string.invoice_cannot_change_recargo
        else R.string.invoice_contact_recargo_info
      },
      showInvalidChangeDialog to { state.invalidChangeDialog },
      quoteEstimateTypeName to { quoteEstimateTypes.value?.firstOrNull { it.type == state.quoteEstimateType }?.typeRes },
      showErrors to { state.showErrors },
      contactError to { logic.calculated.contactError(state, resources) },
      linesError to { state.showErrors && state.currentLines.isEmpty() },
      documentAddressError to { logic.calculated.documentAddressError(logic.calculated.contactAddresses(state, resources).mainAddress) },
      deliveryAddressError to { logic.calculated.deliveryAddressError(logic.calculated.contactAddresses(state, resources).shippingAddress) },
      showDeclineQuoteWarning to { state.showDeclineQuoteWarning },
      details to { state.details },
      showContextualMessages to { logic.calculated.contextualMessages(state, resources) },
      showDraftSection to { logic.calculated.showDraftSection(resources) },
      draft to { logic.calculated.draft(state, resources) },
      enableIRPF to { logic.calculated.enableIrpf(state, resources) },
      attachments to { state.attachments },
      showAddAttachment to { true },
      zeroWarningData to { state.zeroTotalWarning },
      showStockWarningDialog to { state.showMissingStockWarning },
      showTaxesChangedDialog to { state.showTaxesChangedDialog },
      showDefaultPriceDialog to { state.showDefaultPriceDialog },
      showMixedGoodsServicesError to { state.showMixedGoodsServicesError },
      showBlockEuVatReformsDialog to { state.showBlockEuVatReformsDialog },
      // The carriage row: the carriage (none yet: nothing at the first carriage rate), and what its
      // editor opens with.
      carriageData to {
        val carriage = logic.calculated.carriageData(state, resources)
            ?: CarriageData(logic.calculated.taxRateFor(state.carriageTaxes, state.contact, resources).toTaxRateData(), 0.0)
        // The view wraps the carriage with the tax-calculation flag, the currency of the view
        // model's country, the current DocumentData and the carriage taxes as rate data.
        CarriageDataView(carriage, resources.taxCalculation.isActive(), countryCode.toCurrencyCode(),
            state.toDocumentData(resources), state.carriageTaxes.map { it.toTaxRateData() })
      },
      showPostponedVatSwitch to { logic.calculated.showPostponedVat(state, resources) },
      showConsignmentSwitch to { logic.calculated.showConsignment(state, resources) },
      showDomesticReverseCharge to { logic.calculated.showDomesticReverseCharge(state, resources) },
      showDestinationConsignmentSwitch to { logic.calculated.showDestinationConsignment(state, resources) },
      destinationConsignmentSwitchChecked to { state.destinationVatConsignmentChecked },
      postponedSwitchChecked to { state.postponedAccountingChecked },
      consignmentSwitchChecked to { state.vatExemptConsignmentChecked },
      domesticReverseChargeChecked to { state.domesticReverseChargeChecked },
      domesticReverseChargeEditable to { logic.calculated.domesticReverseChargeEditable(resources) },
      showVATTopMargin to {
        // The VAT top margin shows only when the domestic reverse charge section is visible and
        // the address section is not; for example, reverse charge shown with addresses hidden
        // gives true.
        logic.calculated.showDomesticReverseCharge(state, resources) && !logic.calculated.showAddresses(state)
      },
      contactSelected to { logic.calculated.contactSelected(state) },
      carriageEnabled to { logic.calculated.carriageEnabled(logic.calculated, state, resources) },
      showContactBottomMargin to {
        // Repeats the showVATTopMargin expression instead of reading that field. The result equals
        // showContact && (showAddresses || !showVATTopMargin). For example, with no contact
        // selected, addresses hidden and the VAT margin shown it gives false; with addresses shown
        // it gives true.
        val showVATTopMargin = logic.calculated.showDomesticReverseCharge(state, resources) && !logic.calculated.showAddresses(state)
        val showAddresses = logic.calculated.showAddresses(state)
        val showContact = !logic.calculated.contactSelected(state)
        (!showVATTopMargin && !showAddresses && showContact) || (showAddresses && showContact)
      },
      showChangeDateDialog to { state.showChangeDateDialog },
      showChangeContactDialog to { state.showChangeContactDialog },
      showChangeConsignmentDialog to { state.showChangeConsignmentDialog },
      showMixedHomeAndDomesticTaxesDialog to { state.showMixedHomeAndDestinationTaxesDialog },
      tdeError to { state.tdeError },
      saveWithoutTaxesError to { state.saveWithoutTaxesError }
  )

  fun DocumentState.toDocumentData(resources: DocumentResources): DocumentData =
      logic.calculated.run {
        // The addresses are computed once and reused for the country id and the data itself.
        val addressPair = addresses(this@toDocumentData, resources)
        // Null when the resources hold no valid document, which makes the first DocumentData
        // argument a null id.
        val document = resources.documentIfValid
        DocumentData(
            document?.id,
            documentType,
            isTaxEnabled(this@toDocumentData, resources),
            isTaxInclusive(this@toDocumentData, resources),
            addressPair.countryId(countryCode),
            DateFormatter.toDate(taxDate(this, this@toDocumentData, resources)),
            this@toDocumentData.contact?.id,
            addressPair,
            isReverseCharge(this@toDocumentData, resources),
            PostponedSettings(
                isPostponedAccountingAvailable(this@toDocumentData, resources),
                isPostponedAccountingSelected(this@toDocumentData, resources),
                resources.financialSettings.postponedAccounting),
            this@toDocumentData.destinationVatConsignmentChecked,
            resources.isDestinationVatRateNotInUse)
      }

  /*
   * Each action below sends one labelled update through the server; the logic returns the new
   * state from the current state and resources. Fields listed after the label are re-notified
   * after the update; true as the second argument forces the update.
   */

  private fun setNotes(text: String): Unit = server.updateScreen("setNotes: $text", false, listOf(notes)) { state, _ ->
    logic.setNotes(text, state)
  }

  private fun setSupplierReference(text: String): Unit = server.updateScreen("setSupplierReference: $text", false, listOf(supplierReference)) { state, _ ->
    logic.setSupplierReference(text, state)
  }

  private fun setTermsAndConditions(text: String): Unit = server.updateScreen("setTermsAndConditions: $text", false, listOf(termsAndConditions)) { state, _ ->
    logic.setTermsAndConditions(text, state)
  }

  /**
   * Public, unlike the three setters above; the parameter shadows the field, so the re-notify list
   * needs this.reference.
   */
  fun setReference(reference: String): Unit = server.updateScreen("setReference: $reference", false, listOf(this.reference)) { state, _ ->
    logic.setReference(reference, state)
  }

  /**
   * Attachment changes pass neither a force flag nor a re-notify list.
   */
  fun addAttachment(attachment: Attachment) = server.updateScreen("addAttachment") { state, _ ->
    logic.addAttachment(attachment, state)
  }

  fun deleteAttachment(id: String) = server.updateScreen("deleteAttachment") { state, _ ->
    logic.deleteAttachment(id, state)
  }

  fun setAttachmentVisibility(id: String, visible: Boolean) = server.updateScreen("setAttachmentVisibility") { state, _ ->
    logic.setAttachmentVisibility(id, state, visible)
  }

  /**
   * Line totals are recomputed through the logic's contextual message rules and calculated set.
   */
  fun addLineItem(item: LineItemData) = server.updateScreen("addLineItem", true) { state, resources ->
    logic.addLineItem(item, state, logic.contextualMessageRules, logic.calculated, resources)
  }

  /**
   * Forced like addLineItem and given the same contextual message rules and calculated set.
   */
  fun editedLineItem(lineItem: LineItemData) = server.updateScreen("editedLineItem", true) { state, resources ->
    logic.editedLineItem(lineItem, state, logic.contextualMessageRules, logic.calculated, resources)
  }

  /**
   * Unlike adding and editing, deleting a line is not forced. The index goes to the logic as is,
   * with no range check here.
   */
  fun deleteLine(index: Int) = server.updateScreen("deleteLine") { state, resources ->
    logic.deleteLine(index, state, logic.contextualMessageRules, logic.calculated, resources)
  }

  fun approveAddMissingStock() = server.updateScreen("approveAddMissingStock") { state, resources ->
    logic.approveAddMissingStock(state, resources)
  }

  fun approveZeroTotal() = server.updateScreen("approveZeroTotal") { state, resources ->
    logic.approveZeroTotal(state, resources)
  }

  /**
   * Clearing the contact needs only the current state.
   */
  fun clearContact() = server.updateScreen("clearContact") { state, _ -> logic.clearContact(state) }

  /**
   * Forced, as is save.
   */
  fun delete() = server.updateScreen("delete", true) { state, resources -> logic.delete(state, resources) }

  /**
   * Forced, and unlike most setters it hands the logic the calculated set along with state and
   * resources.
   */
  fun save() = server.updateScreen("save", true) { state, resources -> logic.save(logic.calculated, state, resources) }

  /**
   * Changing the contact can change which price list applies.
   */
  fun setContactId(id: String) = server.updateScreen("setContactId") { state, resources ->
    logic.setContact(id, logic.contactValidationsRules, logic.contactContextualMessageRules, state, logic.calculated, resources)
  }

  /**
   * setCorrectiveDetails is nullable on the logic; when absent the state is returned unchanged so
   * the update still completes.
   */
  fun setCorrectiveDetails(details: String): Unit = server.updateScreen("setCorrectiveDetails $details", false, listOf(this.details)) { state, _ ->
    logic.setCorrectiveDetails?.invoke(details, state) ?: state
  }

  /**
   * As with setCorrectiveDetails, a missing handler on the logic keeps the state unchanged.
   */
  fun setCorrectiveReason(id: String) = server.updateScreen("setCorrectiveReason $id") { state, resources ->
    logic.setCorrectiveReason?.invoke(id, state, resources) ?: state
  }

  /**
   * Unlike setDueDate, the date setter also receives the calculated set, the resources and the
   * contact contextual message rules.
   */
  fun setDate(date: String) = server.updateScreen("setDate: $date") { state, resources ->
    logic.setDate(date, logic.calculated, state, resources, logic.contactContextualMessageRules)
  }

  fun setDueDate(dueDate: String) = server.updateScreen("setDueDate: $dueDate") { state, _ ->
    logic.setDueDate(dueDate, state)
  }

  /**
   * Also given the calculated set and the resources, whereas the due date needs only the state.
   */
  fun setOriginalInvoiceDate(originalInvoiceDate: String) = server.updateScreen("setOriginalInvoiceDate: $originalInvoiceDate") { state, resources ->
    logic.setOriginalInvoiceDate(originalInvoiceDate, logic.calculated, state, resources)
  }

  /**
   * The address source travels with the address data, so the logic receives where the delivery
   * address came from.
   */
  fun setDeliveryAddress(addressData: AddressData, addressSource: AddressSource) = server.updateScreen("setDeliveryAddress") { state, resources ->
    logic.setDeliveryAddress(logic.calculated, addressData, addressSource, state, resources)
  }

  fun setDocumentAddress(addressData: AddressData) = server.updateScreen("setDocumentAddress") { state, resources ->
    logic.setDocumentAddress(logic.calculated, addressData, state, resources)
  }

  fun setDestinationConsignmentChecked(checked: Boolean) = server.updateScreen("setDestinationConsignmentChecked") { state, resources ->
    logic.setDestinationVatConsignmentChecked(checked, logic.calculated, state, resources)
  }

  /**
   * Reverse charge is the one switch that also receives the contact contextual message rules.
   */
  fun setDomesticReverseChargeChecked(checked: Boolean) = server.updateScreen("setDomesticReverseChargeChecked") { state, resources ->
    logic.setDomesticReverseChargeChecked(checked, logic.calculated, logic.contactContextualMessageRules, state, resources)
  }

  /**
   * Consignment and postponed VAT toggles need only the current state.
   */
  fun setConsignmentChecked(checked: Boolean) = server.updateScreen("setConsignmentChecked") { state, _ ->
    logic.setConsignmentChecked(checked, state)
  }

  fun setPostponedVatChecked(checked: Boolean) = server.updateScreen("setPostponedVatChecked") { state, _ ->
    logic.setPostponedVatChecked(checked, state)
  }

  /**
   * Like includeIrpf below, this setter re-notifies its own field after the update.
   */
  fun setDraft(checked: Boolean): Unit = server.updateScreen("setDraft $checked", false, listOf(draft)) { state, _ ->
    logic.setDraft(checked, state)
  }

  /**
   * A null handler on the logic keeps the state unchanged.
   */
  fun setIncludeIrpf(checked: Boolean): Unit = server.updateScreen("setIncludeIrpf $checked", false, listOf(includeIrpf)) { state, _ ->
    logic.setIncludeIrpf?.invoke(checked, state) ?: state
  }

  /**
   * The label reads setStockAdjustmentDetails, so that name identifies this action's updates.
   */
  fun setStockMovementDetails(details: String) = server.updateScreen("setStockAdjustmentDetails") { state, _ ->
    logic.setStockMovementDetails(details, state)
  }

  /**
   * Changing the quote/estimate type goes through the logic with the calculated set and the
   * resources.
   */
  fun setQuoteEstimateType(type: DocumentType) = server.updateScreen("setQuoteEstimateType $type") { state, resources ->
    logic.setQuoteEstimateType(type, logic.calculated, state, resources)
  }

  /**
   * Keeps the current state when there is no region handler.
   */
  fun setTaxAddressRegion(id: String) = server.updateScreen("setTaxAddressRegion $id") { state, resources ->
    logic.setTaxAddressRegion?.invoke(id, state, logic.calculated, resources) ?: state
  }

  /**
   * The label embeds the CarriageData string form.
   */
  fun setCarriage(carriageData: CarriageData) = server.updateScreen("setCarriage $carriageData") { state, _ ->
    logic.setCarriage(carriageData, state)
  }

  /**
   * Opening a date dialog is itself a state update; the dialog data returns through the dateDialog
   * fields of the dynamic map.
   */
  fun showDateDialog() = server.updateScreen("showDateDialogData") { state, resources ->
    logic.showDateDialog(state, resources)
  }

  fun showDueDateDialog() = server.updateScreen("showDueDateDialog") { state, resources ->
    logic.showDueDateDialog(logic.calculated, state, resources)
  }

  fun showOriginalInvoiceDateDialog() = server.updateScreen("showOriginalInvoiceDateDialog") { state, resources ->
    logic.showOriginalInvoiceDateDialog(logic.calculated, state, resources)
  }

  /**
   * The dialog data currently held is changed in place before the server update. With no dialog
   * open the apply is skipped, but the update still runs. Of the three date variants, only this
   * one lists its dialog field for re-notification.
   */
  fun updateSelectedDate(date: String) {
    dateDialog.value?.apply { currentDate = DateFormatter.parse(date) }
    server.updateScreen("updateSelectedDate: $date", false, listOf(dateDialog)) { state, _ ->
      logic.updateDateDialog(date, state)
    }
  }

  /**
   * Same in-place change as updateSelectedDate, but without a re-notify list.
   */
  fun updateSelectedDueDate(dueDate: String) {
    dueDateDialog.value?.apply { currentDate = DateFormatter.parse(dueDate) }
    server.updateScreen("updatedSelectedDueDate: $dueDate") { state, _ -> logic.updateDueDateDialog(dueDate, state) }
  }

  fun updateSelectedOriginalInvoiceDate(originalInvoiceDate: String) {
    // Same in-place pattern for the original invoice date dialog.
    originalInvoiceDateDialog.value?.apply { currentDate = DateFormatter.parse(originalInvoiceDate) }
    server.updateScreen("updatedSelectedOriginalInvoiceDate: $originalInvoiceDate") { state, _ ->
      logic.updateOriginalInvoiceDateDialog(originalInvoiceDate, state)
    }
  }

  /**
   * Default prices are recomputed with the same rule set and calculated set as line edits.
   */
  fun updateDefaultPrices() = server.updateScreen("updateDefaultPrices") { state, resources ->
    logic.updateDefaultPrices(state, logic.contextualMessageRules, logic.calculated, resources)
  }

  /*
   * Each dismiss handler hands the current screen state to the matching DocumentLogic call; the
   * resources argument is ignored.
   */
  fun dismissBlockEuVatReformsDialog() = server.updateScreen("dismissBlockEuVatReformsDialog") { s, _ -> logic.dismissBlockEuVatReformsDialog(s) }
  fun dismissContextualMessage() = server.updateScreen("dismissContextualMessage") { s, _ -> logic.dismissContextualMessages(s) }
  fun dismissDateDialog() = server.updateScreen("dismissDateDialog") { s, _ -> logic.dismissDateDialog(s) }
  fun dismissDeclineQuoteWarning() = server.updateScreen("dismissDeclineQuoteWarning") { s, _ -> logic.dismissDeclineQuoteWarning(s) }
  fun dismissOriginalInvoiceDateDialog() = server.updateScreen("dismissOriginalInvoiceDateDialog") { s, _ -> logic.dismissOriginalInvoiceDateDialog(s) }
  fun dismissMulticurrencyDialog() = server.updateScreen("dismissMulticurrencyDialog") { s, _ -> logic.dismissMulticurrencyDialog(s) }
  fun dismissShowChangeDateDialog() = server.updateScreen("dismissShowChangeDateDialog") { s, _ -> logic.dismissShowChangeDateDialog(s) }
  fun dismissDueDateDialog() = server.updateScreen("dismissDueDateDialog") { s, _ -> logic.dismissDueDateDialog(s) }
  fun dismissShowChangeConsignmentDialog() = server.updateScreen("dismissShowChangeConsignmentDialog") { s, _ -> logic.dismissShowChangeConsignmentDialog(s) }
  fun dismissShowChangeContactDialog() = server.updateScreen("dismissShowChangeContactDialog") { s, _ -> logic.dismissShowChangeContactDialog(s) }
  /**
   * Upload and delete error dismissals pass false as the second argument explicitly.
   */
  fun dismissUploadError() = server.updateScreen("dismissUploadError", false) { s, _ -> logic.dismissUploadError(s) }
  fun dismissDeleteError() = server.updateScreen("dismissDeleteError", false) { s, _ -> logic.dismissDeleteError(s) }
  fun dismissStockWarningDialog() = server.updateScreen("dismissStockWarningDialog") { s, _ -> logic.dismissStockWarningDialog(s) }
  fun dismissZeroTotalWarningDialog() = server.updateScreen("dismissZeroTotalWarningDialog") { s, _ -> logic.dismissZeroTotalWarningDialog(s) }
  fun dismissTaxesChangedDialog() = server.updateScreen("dismissTaxesChangedDialog") { s, _ -> logic.dismissTaxesChangedDialog(s) }
  fun dismissMixedGoodsServicesDialog() = server.updateScreen("dismissMixedGoodsServicesDialog") { s, _ -> logic.dismissMixedGoodsServicesDialog(s) }
  /**
   * Sent without a label, so updateScreen's default label argument applies.
   */
  fun dismissMixedHomeAndDomesticTaxesDialog() = server.updateScreen { s, _ -> logic.dismissMixedHomeAndDomesticTaxesDialog(s) }
  fun dismissTdeError() = server.updateScreen("dismissTdeError") { s, _ -> logic.dismissTdeError(s) }
  fun dismissInvalidTaxProfileRegionDialog() = server.updateScreen("dismissInvalidTaxProfileRegionDialog") { s, _ -> logic.dismissInvalidTaxProfileRegionDialog(s) }
  fun dismissInvalidChangeDialog() = server.updateScreen("dismissInvalidChangeDialog") { s, _ -> logic.dismissInvalidChangeDialog(s) }
  fun dismissDefaultPriceDialog() = server.updateScreen("dismissDefaultPriceDialog") { s, _ -> logic.dismissDefaultPriceDialog(s) }
  fun dismissSaveWithoutTaxesError() = server.updateScreen("dismissSaveWithoutTaxesError") { s, _ -> logic.dismissSaveWithoutTaxesError(s) }

  companion object {
    /**
     * Purchase types whose contact is a supplier; contactType reads this list at construction.
     */
    val SUPPLIERS_TYPE = listOf(PURCHASE_INVOICE, PURCHASE_CORRECTIVE_INVOICE, PURCHASE_CREDIT_NOTE, PURCHASE_CREDIT_NOTE_QUICK_ENTRY)
  }

  /**
   * Declared after every other field, so by Kotlin's initialization order it is created only once
   * all the fields above exist; createStore receives the view model itself.
   */
  override val server: ScreenProcessor<DocumentState, DocumentResources> = documentFactory.createStore(this)

  /**
   * Links a label resource to the DocumentType that it selects.
   */
  data class QuoteEstimateType(@StringRes val typeRes: Int, val type: DocumentType)
}

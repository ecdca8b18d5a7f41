/*
 * Loads a document and the business's base currency from the local store, then derives the flags
 * and footer message a document screen uses to decide what to show and whether editing is allowed.
 * Construction runs loadDocument once, then builds the payment section from the loaded document.
 * If the document is absent, the section stays null and the listener is told. loadDocument can be
 * called again to switch documents; it refreshes the document, currency, correctives and derived
 * flags, and reloads the existing payment section. Members that read document require a successful
 * load first.
 */
package app.documents.ui

import android.content.res.Resources
import app.analytics.DateFormatter
import app.paymentsections.PaymentSectionBuilder
import app.util.LocaleHelper
import api.impl.isInSpecialRegion
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country.Code
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.DocumentType.PURCHASE_CREDIT_NOTE
import com.zenvonor.accounting.documents.entities.DocumentType.PURCHASE_INVOICE
import com.zenvonor.accounting.documents.entities.DocumentType.SALES_CREDIT_NOTE
import com.zenvonor.accounting.documents.entities.DocumentType.SALES_INVOICE
import com.zenvonor.accounting.documents.entities.DrcDocument
import com.zenvonor.accounting.documents.entities.PostponedAccountingDocument
import com.zenvonor.accounting.documents.entities.PurchaseDocument
import com.zenvonor.accounting.documents.entities.SalesDocument
import com.zenvonor.accounting.documents.entities.isCis
import com.zenvonor.accounting.documents.entities.isDestinationVatRateInUse
import com.zenvonor.accounting.documents.entities.isNotZero
import com.zenvonor.accounting.documents.entities.migrated
import com.zenvonor.accounting.documents.invoices.entities.Correctable
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveInvoice
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import app.document.isAddressCheckRequired
import com.zenvonor.accounting.documents.quote.entities.QuoteDocumentStatus
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner.BannerState
import com.zenvonor.accounting.settings.entities.FinancialSettings

class DocumentFooterState(
  val apiService: DocumentApiService,
  val countryCode: Code,
  var documentType: DocumentType,
  documentId: String,
  val options: InvoiceLineItemFeatures,
  var isNew: Boolean,
  linkArtefacts: Boolean,
  val editDeliveryAddress: Boolean,
  var contextualMessageState: BannerState?,
  unusedFlag: Boolean,
  private val destinationVatUsed: Boolean,
  private val listener: DocumentMissingListener?,
  resources: Resources
) {
  lateinit var document: Document
    private set
  lateinit var baseCurrency: String
    private set

  var hasReference: Boolean = false
  private var hasVendorReference: Boolean = false
  var hasDeliveryDate: Boolean = false
  var hasTntShipping: Boolean = false
  var hasWithholdingTax: Boolean = false
  var hasTaxAnalysis: Boolean = false
  var isSales: Boolean = false
  var isPostponedAccounting: Boolean = false
  var isDomesticReverseCharge: Boolean = false
  private var isForeignCurrency: Boolean = false
  /** The document is in another currency than the business's; payments and credits are not supported here. */
  val multiCurrency: Boolean get() = isForeignCurrency
  /** Set while the payments section loads. */
  var loading: Boolean = false

  var initialized: Boolean = false
  var documentFound: Boolean = false
    private set
  lateinit var correctives: List<CorrectiveInvoice>

  interface DocumentMissingListener {
    fun onDocumentMissing(type: DocumentType, id: String)
  }

  val paymentsModel: PaymentSectionBuilder?

  init {
    initialized = true
    loadDocument(documentType, documentId, isNew)
    // Null when the document was not found, which the footer message then treats as non-empty
    // payments.
    paymentsModel = if (documentFound) {
      PaymentSectionBuilder(apiService, document, baseCurrency, isNew, linkArtefacts, resources)
    } else {
      null
    }
  }

  val hasNotes: Boolean get() = !document.notes.isNullOrEmpty()
  val notes: String? get() = document.notes

  val vendorReference: String
    get() = (document as? PurchaseDocument)?.vendorReference ?: ""

  // Message shown in the footer when the document cannot be edited, or null when it can
  val footerMessageId: Int?
    get() {
      // Conditions are checked in order and the first match wins, so an inactive contact outranks
      // every later reason; null means nothing blocks editing.
      return when {
        document.hasInactiveContact() -> R.string.footer_inactive_contact_edition
        document.isDestinationVatRateInUse() && !isInSpecialRegion(countryCode) -> R.string.footer_destination_vat_rates_in_use
        isForeignCurrency -> R.string.footer_foreign_currency
        // True unless the payment section exists and reports empty, so a null section or one whose
        // empty flag is false both give the payments message.
        paymentsModel?.empty != true -> R.string.footer_payments
        document.migrated() -> R.string.footer_migrated
        countryCode == Code.FR &&
            listOf(SALES_INVOICE, SALES_CREDIT_NOTE).contains(documentType) &&
            document.sent -> R.string.footer_sent
        // Canadian purchase invoices with an empty tax address region
        (documentType == PURCHASE_INVOICE && countryCode == Code.CA && (document as? PurchaseInvoice)?.taxAddressRegionId?.isEmpty() == true)
          -> R.string.message_cannot_modify_foreign_vendor_bills
        // The quote type picks the quote message; any other type, including documents that are not
        // quotes or estimates, gets the estimate message.
        document.status == QuoteDocumentStatus.CONVERTED ->
          when ((document as? SalesQuoteEstimate)?.type) {
            DocumentType.QUOTE -> R.string.footer_invoiced_quote
            else -> R.string.footer_invoiced_estimate
          }
        (isAddressCheckRequired(document) &&
            (document.contact?.mainAddress?.country?.code !=
                document.mainAddress?.country?.code)) -> R.string.footer_addresses_confilct
        // Reached with destination VAT in use only when the earlier check failed, meaning the
        // country is in the special region; there editing is blocked only if destinationVatUsed is
        // false.
        document.isDestinationVatRateInUse() && !destinationVatUsed -> {
          R.string.footer_destination_vat_has_been_used
        }
        else -> null
      }
    }

  /**
   * Editing needs both no footer message and the document's own editable flag.
   */
  fun canEditDocument(): Boolean {
    return footerMessageId == null && document.editable
  }

  fun loadDocument(documentType: DocumentType, documentId: String, isNew: Boolean) {
    this.documentType = documentType
    this.isNew = isNew
    // Base currency comes from the first stored financial settings entry, or from the country's
    // locale currency when there are none.
    val baseCurrencies = apiService.store.getAllDefault(FinancialSettings::class.java)
    baseCurrency = if (baseCurrencies.isEmpty()) {
      LocaleHelper.getCurrencyCode(countryCode)
    } else {
      baseCurrencies[0].baseCurrency
    }

    val documentData = apiService.store.getDefault(documentId, documentType.dtoClass())
    // When nothing is stored for the id, document keeps its previous value, or stays uninitialized
    // on the first load, and only the listener is told.
    documentFound = (documentData != null)
    if (documentData != null) {
      document = documentData
      // During the first load, called from init, paymentsModel is not yet assigned, so this is
      // skipped; later loads refresh the existing builder in place.
      paymentsModel?.load(document, baseCurrency, isNew)
      // For example, a EUR document with a GBP base currency sets this, which blocks editing
      // through the footer message.
      isForeignCurrency = document.currencyCode != baseCurrency
      // Only sales and purchase invoices look up corrective invoices by original id; other types
      // get an empty list.
      correctives = when (documentType) {
        SALES_INVOICE -> apiService.store.dataSources.correctiveSalesInvoices().findByOriginalInvoiceId(documentId)
        PURCHASE_INVOICE -> apiService.store.dataSources.correctivePurchaseInvoices().findByOriginalInvoiceId(documentId)
        else -> emptyList()
      }
      // a correctable document counts as corrected once corrective invoices exist for it
      (document as? Correctable)?.isCorrected = correctives.isNotEmpty()
      hasReference = !document.reference.isNullOrEmpty()
      // The vendorReference getter returns empty for non-purchase documents, so both the purchase
      // check and the non-empty check must pass.
      hasVendorReference = documentType.isPurchase() && vendorReference.isNotEmpty()
      isSales = documentType.isSales()
      // Delivery dates apply only to German sales invoices with a non-empty delivery performance
      // date.
      hasDeliveryDate = (countryCode == Code.DE) && document is SalesInvoice && (document as SalesInvoice).deliveryPerformanceDate.isNotEmpty()
      hasTntShipping = (document is SalesDocument && options.supportsDeliveryCharge && (document as SalesDocument).tntShipping.netAmount > 0.0)
      hasWithholdingTax = !document.isCis && document.withholdingTaxAmount > 0.0
      val purchase = listOf(PURCHASE_INVOICE, PURCHASE_CREDIT_NOTE).contains(documentType)
      // US purchase documents never show a tax analysis; elsewhere one must be present and
      // non-zero.
      hasTaxAnalysis = if (countryCode == Code.US && purchase) false else document.taxAnalysis?.isNotZero() == true
      // Requires a purchase document that supports postponed accounting, marked as importer and
      // with postponed accounting on.
      isPostponedAccounting =
        ((document is PostponedAccountingDocument) &&
            (document is PurchaseDocument) &&
            ((document as PurchaseDocument).importer && (document as PostponedAccountingDocument).postponedAccounting)
            )

      isDomesticReverseCharge = (document is DrcDocument && (document as DrcDocument).domesticReverseCharge)
    } else {
      // The derived flags keep their values from any earlier load.
      listener?.onDocumentMissing(documentType, documentId)
    }
  }

  fun setDocument(document: Document) {
    // Replaces the document without recomputing the derived flags, the currency state or the
    // payment section, which still describe the previous load.
    this.document = document
  }

  fun getOriginalQuote(): SalesQuoteEstimate? {
    // Only a sales invoice with a non-empty original quote id looks up the quote; otherwise, or
    // when the store has none, the result is null.
    return (document as? SalesInvoice)?.originalQuoteId?.takeIf { it.isNotEmpty() }
      ?.let { apiService.store.getDefault(it, SalesQuoteEstimate::class.java) }
  }

  fun getCorrectivesList() = correctives
}

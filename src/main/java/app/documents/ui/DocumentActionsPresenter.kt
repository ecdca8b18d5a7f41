/*
 * Renders a document's footer and works out which document actions are offered, reading everything
 * from a shared DocumentFooterState. attachView stores the view and, when a document was found,
 * pushes details, lines, reference, notes, addresses and delivery date into it, then the
 * related-document message and action states. buildActionStates, buildFabMenuItems and
 * refreshActionBar each start from buildActionContext, which combines the state with the financial
 * settings into a DocumentPermissions value. Later calls such as refreshDocument and
 * refreshActionBar repeat parts of this rendering. checkStockLevels sums draft line quantities per
 * product and reports the stock items that would run short.
 */
package app.documents.ui

import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService.BusinessFeature.CREATE_REFUNDS
import com.zenvonor.accounting.api.service.DocumentApiService.BusinessFeature.CREDIT_NOTES
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.DocumentType.PURCHASE_INVOICE
import com.zenvonor.accounting.documents.entities.DocumentType.QUOTE
import com.zenvonor.accounting.documents.entities.DocumentType.SALES_CORRECTIVE_INVOICE
import com.zenvonor.accounting.documents.entities.DocumentType.SALES_CREDIT_NOTE
import com.zenvonor.accounting.documents.entities.DocumentType.SALES_ESTIMATE
import com.zenvonor.accounting.documents.entities.DocumentType.SALES_INVOICE
import com.zenvonor.accounting.documents.entities.hasDeliveryAddress
import com.zenvonor.accounting.documents.entities.isDestinationVatRateInUse
import com.zenvonor.accounting.documents.entities.isVoidable
import com.zenvonor.accounting.documents.entities.migrated
import com.zenvonor.accounting.documents.entities.supportsRefundCreation
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.quote.entities.QuoteDocumentStatus
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.StockMovement
import app.document.isOverdue
import app.ui.clicks.FabGroupMenuOption
import api.impl.SubscriptionAvailability
import app.analytics.DateFormatter
import com.zenvonor.accounting.documents.entities.FullLineItem
import app.util.getGrammaticalGender

/**
 * The view is the only field set after construction; every method reads document data from state
 * when it is called, so its output follows the state as it is at that moment.
 */
class DocumentActionsPresenter(val state: DocumentFooterState) {

    /**
     * Null until attachView runs; the other methods reach the view only through safe calls, so
     * before attaching they have no visible effect.
     */
    var view: DocumentActions? = null

    /**
     * Stores the view before the documentFound check, so later calls can reach it even when
     * nothing is rendered here. The view is then cast to DocumentFooterView, so a view of any
     * other type makes this throw ClassCastException.
     */
    fun attachView(view: DocumentActions) {
        this.view = view

        // Returning here skips all rendering, because every step below reads state.document.
        if (state.documentFound.not()) {
            return
        }

        val footerView = view as DocumentFooterView

        // Payment sections and linked documents fall back to empty lists when there is no payments
        // model, so the view always gets non-null lists.
        footerView.showDocumentDetails(
            state.document,
            state.baseCurrency,
            state.paymentsModel?.paymentSections ?: emptyList(),
            state.paymentsModel?.linkedDocuments ?: emptyList(),
            state.correctives,
            state.canEditDocument(),
            state.footerMessageId,
            state.initialized,
            state.contextualMessageState
        )

        footerView.showLines(state.document, state.baseCurrency, state.options)

        // freeStockEnabled takes the same state.initialized flag that is passed as initialized to
        // showDocumentDetails above.
        footerView.showLineItems(
            invoice = state.document,
            baseCurrency = state.baseCurrency,
            hasTntShipping = state.hasTntShipping,
            hasWithholdingTax = state.hasWithholdingTax,
            hasTaxAnalysis = state.hasTaxAnalysis,
            isPostponedAccounting = state.isPostponedAccounting,
            isDomesticReverseCharge = state.isDomesticReverseCharge,
            freeStockEnabled = state.initialized
        )

        // Shows the invoice made from a quote, or the quote behind an invoice, before the action
        // filters are sent.
        updateRelatedDocument()

        // Each pair is an action key and whether that action is enabled, in the order set by
        // buildActionStates.
        view.showFilters(buildActionStates())

        // Reference and notes are each passed with their own visibility flag, so the value is sent
        // even when the flag is false.
        footerView.showReference(state.hasReference, state.document.reference)
        footerView.showNotes(state.hasNotes, state.notes)
        // The main address is shown only for sales documents. The sending address needs both the
        // editDeliveryAddress flag and a delivery address on the document. A missing address
        // becomes a null display string.
        footerView.showAddresses(
            hasMainAddress = state.isSales,
            hasSalesSendingAddress = state.editDeliveryAddress && state.document.hasDeliveryAddress(),
            mainAddress = state.document.mainAddress?.toAddressData()?.toDisplayString(),
            sendingAddress = state.document.deliveryAddress?.toAddressData()?.toDisplayString(),
        )
        // When hasDeliveryDate is true the document is cast to SalesInvoice, so that flag must
        // only be set for sales invoices or the cast throws. Otherwise an empty string goes with
        // the false flag.
        val deliveryDate = if (state.hasDeliveryDate) {
            state.document.let { it as SalesInvoice }.deliveryPerformanceDate
        } else {
            ""
        }
        footerView.setDeliveryDate(state.hasDeliveryDate, deliveryDate)
        // Banner visibility follows whether the document is new.
        footerView.setTopBannerVisible(state.isNew)
        footerView.setTopBannerVisible(state.isNew)
    }

    /**
     * Picks the related-document output by type. Quotes and estimates show the number of the
     * invoice they became. For example, a converted quote whose invoice is numbered X shows X. If
     * the document is not a SalesQuoteEstimate, or there is no invoice or no number, it returns
     * and leaves the view as it was. Sales and purchase invoices show the original quote's type
     * and number. Every other type hides both outputs.
     */
    fun updateRelatedDocument() {
        when (state.document.type) {
            // quote/estimate: show the invoice it was converted into
            DocumentType.QUOTE, DocumentType.SALES_ESTIMATE -> {
                val quote = state.document as? SalesQuoteEstimate ?: return
                val invoice = quote.invoice ?: return
                val invoiceNumber = invoice.documentNumber ?: return

                // now show invoice number
                view?.showMessage(invoiceNumber, true)
            }
            // invoice: show the quote or estimate it was created from
            DocumentType.SALES_INVOICE,
            DocumentType.PURCHASE_INVOICE -> {
                // No original quote means the method returns without a call, so whatever the view
                // showed before stays.
                val originalQuote = state.getOriginalQuote() ?: return

                // A source quote without a number is still shown, with an empty number.
                view?.showDocumentCreation(originalQuote.type, originalQuote.documentNumber.orEmpty(), true)
            }
            else -> {
                // Both calls pass false with empty text, which hides the message and the creation
                // line for types that have no related document.
                view?.showMessage("", false)
                view?.showDocumentCreation(DocumentType.QUOTE, "", false)
            }
        }
    }

    /**
     * Re-sends details, action states, the related document and the action bar after the state
     * changes. Lines, addresses and dates are not redrawn. Unlike attachView it does not check
     * documentFound, so state.document is read unconditionally.
     */
    fun refreshDocument() {
        view?.showDocumentDetails(
            state.document,
            state.baseCurrency,
            state.paymentsModel?.paymentSections ?: emptyList(),
            state.paymentsModel?.linkedDocuments ?: emptyList(),
            state.correctives,
            state.canEditDocument(),
            state.footerMessageId,
            state.initialized,
            state.contextualMessageState
        )

        view?.showFilters(buildActionStates())
        updateRelatedDocument()
        // refreshActionBar builds the action states again, for the bar.
        refreshActionBar()
    }

    /**
     * Forwards the quote and base currency to the view, with showStockItems passed through
     * unchanged.
     */
    fun updateQuoteEstimate(quote: SalesQuoteEstimate, showStockItems: Boolean) {
        view?.showEstimateConversion(quote, state.baseCurrency, showStockItems)
    }

    /**
     * Passes the current document and the loading flag through to the view's delete confirmation.
     */
    fun notifyDraftChanged(isLoading: Boolean) {
        view?.showDeleteConfirmation(state.document, isLoading)
    }

    /**
     * Quotes and estimates never reach the stock calculation. Those with notes go to
     * convertEstimateToInvoice with the current invoice settings, and the rest go to
     * updateQuoteEstimate with stock items hidden. showMovement has no effect on that path. Any
     * other type must be a draft, and credit notes then get an empty list.
     */
    fun checkStockLevels(showMovement: Boolean) {
        if (state.documentType.isQuoteOrEstimate()) {
            // A hard cast: any quote-or-estimate document type must be backed by a
            // SalesQuoteEstimate, or this throws.
            val quote = state.document as SalesQuoteEstimate

            if (quote.notes.isNotEmpty()) {
                view?.convertEstimateToInvoice(
                    quote = quote,
                    invoiceSettings = state.apiService.store.dataSources.invoiceSettings().getInvoiceSettings(),
                    baseCurrency = state.baseCurrency
                )
            } else {
                // Quotes without notes skip the conversion dialog and just refresh the estimate
                // view without stock items.
                updateQuoteEstimate(quote, showStockItems = false)
            }
            return
        }

        // Finalised documents get no view call at all, not even an empty list.
        if (!state.document.draft()) {
            return
        }

        // Credit notes skip the shortfall calculation; the view gets the same empty list it gets
        // when no product is short.
        if (state.documentType == SALES_CREDIT_NOTE) {
            // credit notes are shown without stock movements
            view?.showStockItems(state.document, emptyList())
            return
        }

        val documentLines = state.document.documentLines

        // Produces one StockMovement per stock product whose quantity summed over all lines
        // exceeds its stock. Example: lines with product P at 3 and 4 sum to 7, and with
        // stockQuantity 5 the movement carries 7 - 5 = 2. Lines that are not FullLineItem, lines
        // with an empty product id, and products the store cannot find are dropped. A null
        // documentLines gives an empty list.
        val stockMovements = documentLines?.asSequence()
            ?.mapNotNull { it as? FullLineItem }
            ?.map { it.productId to it.quantity }
            // group by product id (a product can appear on more than one line item)
            ?.groupBy({ it.first }, { it })
            // filter out lines without a product
            ?.filter { (productId, _) -> productId.isNotEmpty() }
            // sum the quantity by product id
            ?.mapValues { (_, productQuantity) -> productQuantity.sumOf { (_, quantity) -> quantity } }
            // resolve products
            ?.mapNotNull { (productId, totalQuantity) ->
                val product = state.apiService.store.getDefault(productId, Product::class.java)
                    ?: return@mapNotNull null

                // A product missing from the store is skipped rather than stopping the check.
                product to totalQuantity
            }
            // we are only interested in stock items
            ?.filter { (product, _) -> product.isStockItem }
            // we are only interested in stock that will exceed the available
            ?.filter { (product, quantity) -> product.stockQuantity < quantity }
            ?.map { (product, quantity) ->
                val exceeding = quantity - product.stockQuantity
                // Each movement is dated today via DateFormatter, labelled with the document's
                // displayAs, and takes the product's cost price.
                StockMovement(
                    id = product.id,
                    date = DateFormatter.format(org.threeten.bp.LocalDate.now()),
                    stockQuantity = exceeding,
                    costPrice = product.costPrice,
                    details = state.document.displayAs
                )
            }
            ?.toList() ?: emptyList()

        // With no shortfall the view gets an empty list whatever showMovement is. Otherwise
        // showMovement chooses the plain pop-up or the one with the movement table.
        when {
            stockMovements.isEmpty() -> view?.showStockItems(state.document, emptyList())
            // show pop up normally
            showMovement.not() -> view?.showStockItems(state.document, stockMovements)
            // show pop up with movement table
            else -> view?.showStockMovements(state.document, stockMovements)
        }


    }

    /**
     * Returns one pair per action, 17 in all: the documentTypeInfo entry's key and whether the
     * action applies. Each flag is a conjunction over document type, quote status, draft and void
     * state, amount outstanding, destination VAT use, contact state, the permission helpers and
     * subscription features. The order of actions is the same as in buildFabMenuItems.
     */
    fun buildActionStates(): List<Pair<String, Boolean>> {
        val actionContext = buildActionContext();

        // Examples of the rules: mark as pending needs a declined quote or estimate, while mark as
        // declined needs a pending or expired one with an active contact. Adding a credit note
        // needs a finalised, non-void, not overdue sales or purchase invoice with a positive
        // amount outstanding, and CREDIT_NOTES allowed for the subscription and country. A
        // SalesInvoice that uses destination VAT must also be editable.
        return listOf(

            actionContext.documentTypeInfo.markAsPending to (
                    actionContext.documentType.isQuoteOrEstimate() &&
                            actionContext.document.status == QuoteDocumentStatus.DECLINED &&
                            !actionContext.document.isDestinationVatRateInUse()
                    ),

            actionContext.documentTypeInfo.markAsDeclined to (
                    actionContext.documentType.isQuoteOrEstimate() &&
                            !actionContext.document.isDestinationVatRateInUse() &&
                            actionContext.document.status in listOf(QuoteDocumentStatus.PENDING, QuoteDocumentStatus.EXPIRED) &&
                            actionContext.document.hasInactiveContact().not()
                    ),

            actionContext.documentTypeInfo.copySalesInvoice to (
                    actionContext.canCopy() &&
                            actionContext.documentType == SALES_INVOICE
                    ),

            actionContext.documentTypeInfo.copyPurchaseInvoice to (
                    actionContext.canCopy() &&
                            actionContext.documentType == PURCHASE_INVOICE
                    ),

            actionContext.documentTypeInfo.copyQuote to (
                    actionContext.canCopy() &&
                            actionContext.documentType == QUOTE
                    ),

            actionContext.documentTypeInfo.copyEstimate to (
                    actionContext.canCopy() &&
                            actionContext.documentType == SALES_ESTIMATE
                    ),

            actionContext.documentTypeInfo.copyCreditNote to (
                    actionContext.canCopy() &&
                            actionContext.documentType.isCreditNote()
                    ),

            actionContext.documentTypeInfo.copyDraft to (
                    actionContext.document.draft()
                    ),

            actionContext.documentTypeInfo.email to (
                    actionContext.document.migrated().not() &&
                            actionContext.documentType.isSales() &&
                            actionContext.document.void_().not()
                    ),

            actionContext.documentTypeInfo.addCreditNote to (
                    actionContext.documentType in listOf(SALES_INVOICE, PURCHASE_INVOICE) &&

                            SubscriptionAvailability.isAllowed(
                                CREDIT_NOTES,
                                actionContext.subscriptionType,
                                actionContext.countryCode
                            ) &&

                            actionContext.document.void_().not() &&
                            isOverdue(actionContext.document).not() &&
                            actionContext.document.draft().not() &&
                            actionContext.document.amountOutstanding > 0 &&
                            !(
                                (actionContext.document as? SalesInvoice)
                                    ?.run { destinationVatRateInUse && actionContext.isEditable.not() } ?: false
                                    )
                    ),

            actionContext.documentTypeInfo.recordPayment to (
                    actionContext.documentType.isCreditNote().not() &&
                            actionContext.documentType.isQuickEntry().not() &&
                            actionContext.canBeEdited() &&
                            actionContext.document.amountOutstanding > 0
                    ),

            actionContext.documentTypeInfo.recordRefund to (
                    actionContext.canBeEdited() &&
                            actionContext.document.supportsRefundCreation() &&
                            SubscriptionAvailability.isAllowed(
                                CREATE_REFUNDS,
                                actionContext.subscriptionType,
                                actionContext.countryCode
                            ) &&
                            if (actionContext.documentType.isCorrective()) {
                                // Corrective documents allow a refund only when the amount
                                // outstanding is negative. For example, -20 allows it and 0 does
                                // not.
                                actionContext.document.amountOutstanding < 0
                            } else {
                                // Non-corrective documents depend only on the edit, refund-support
                                // and subscription checks above.
                                true
                            }
                    ),

            actionContext.documentTypeInfo.convertToInvoice to (
                    // only quotes/estimates that are not converted or declined yet
                    (actionContext.document is SalesQuoteEstimate) &&
                            listOf(
                                QuoteDocumentStatus.CONVERTED,
                                QuoteDocumentStatus.DECLINED
                            ).contains((actionContext.document as SalesQuoteEstimate).status).not() &&
                            actionContext.document.hasInactiveContact().not()
                    ),

            actionContext.documentTypeInfo.saveAsInvoice to (
                    actionContext.document.draft() &&
                            actionContext.documentType in listOf(SALES_INVOICE, PURCHASE_INVOICE) &&
                            actionContext.document.isDestinationVatRateInUse().not()
                    ),

            actionContext.documentTypeInfo.saveAsCreditNote to (
                    actionContext.document.draft() &&
                            actionContext.documentType.isCreditNote() &&
                            actionContext.document.isDestinationVatRateInUse().not()
                    ),

            actionContext.documentTypeInfo.voidInvoice to (
                    actionContext.document.isVoidable(actionContext.countryCode) &&
                            actionContext.documentType in listOf(SALES_INVOICE, SALES_CORRECTIVE_INVOICE) &&
                            actionContext.document.isDestinationVatRateInUse().not()
                    ),

            actionContext.documentTypeInfo.voidCreditNote to (
                    actionContext.document.isVoidable(actionContext.countryCode) &&
                            actionContext.documentType.isCreditNote() &&
                            actionContext.document.isDestinationVatRateInUse().not()
                    ),
        )
            .map { it.first.key to it.second }
    }

    /**
     * Builds the menu options but returns only their keys, each paired with false regardless of
     * the document. The action context is used only to choose the feminine or masculine label for
     * the two mark actions, feminine when getGrammaticalGender returns 1.
     */
    fun buildFabMenuItems(): List<Pair<String, Boolean>> {
        val actionContext = buildActionContext();

        // Uses one label for both the item text and the group text, while the icon and group icon
        // are given separately.
        fun fabGroupMenuOption(label: Int, icon: Int, groupIcon: Int?, action: String) =
            FabGroupMenuOption(
                textResId = label,
                fabGroupTextResId = label,
                drawableResId = icon,
                fabGroupDrawableResId = groupIcon,
                key = action
            )

        // corrective invoice option, not part of this menu
        FabGroupMenuOption(
            R.string.title_corrective_purchase_invoice,
            R.string.fab_create_corrective_purchase_invoice,
            R.drawable.fab_menu_icon_credit_note,
            R.drawable.ic_fab_credit_notes_correctives,
            "create_purchase_corrective_invoice"
        )

        // The other copy entries derive from this option through copy, changing only the text and
        // key. They keep its icons and its sales-invoice group text.
        val copySales = fabGroupMenuOption(
            label = R.string.fab_copy_sales_invoice,
            icon = R.drawable.fab_menu_icon_copy,
            groupIcon = R.drawable.ic_copy_document,
            action = "copy_sales_invoice"
        )

        // The save and void-credit-note entries are also derived with copy, so they keep the
        // convert or void-invoice group text and icons. Both record entries share the plus-sign
        // icons.
        return listOf(
            fabGroupMenuOption(
                label = if (getGrammaticalGender(actionContext.documentType) == 1)
                    R.string.mark_pending_fem else R.string.mark_pending_masc,
                icon = R.drawable.fab_menu_icon_mark_pending,
                groupIcon = R.drawable.ic_mark_pending,
                action = "mark_as_pending"
            ),

            fabGroupMenuOption(
                label = if (getGrammaticalGender(actionContext.documentType) == 1)
                    R.string.mark_declined_fem else R.string.mark_declined_masc,
                icon = R.drawable.fab_menu_icon_mark_declined,
                groupIcon = R.drawable.ic_mark_as_declined,
                action = "mark_as_declined"
            ),

            copySales,

            copySales.copy(
                textResId = R.string.fab_copy_purchase_invoice,
                key = "copy_purchase_invoice"
            ),

            copySales.copy(
                textResId = R.string.fab_copy_quote,
                key = "copy_quote"
            ),

            copySales.copy(
                textResId = R.string.fab_copy_estimate,
                key = "copy_estimate"
            ),

            copySales.copy(
                textResId = R.string.fab_copy_credit_note,
                key = "copy_credit_note"
            ),

            copySales.copy(
                textResId = R.string.fab_copy_draft,
                key = "copy_draft"
            ),

            fabGroupMenuOption(
                label = R.string.fab_email,
                icon = R.drawable.fab_menu_icon_email,
                groupIcon = R.drawable.ic_send_email,
                action = "email"
            ),

            fabGroupMenuOption(
                label = R.string.fab_add_credit_note,
                icon = R.drawable.fab_menu_icon_upward_arrow,
                groupIcon = R.drawable.ic_add_refund_or_credit_note,
                action = "add_credit_note"
            ),

            fabGroupMenuOption(
                label = R.string.fab_record_payment,
                icon = R.drawable.fab_menu_icon_plus_sign,
                groupIcon = R.drawable.ic_add,
                action = "record_payment"
            ),
            fabGroupMenuOption(
                label = R.string.fab_record_refund,
                icon = R.drawable.fab_menu_icon_plus_sign,
                groupIcon = R.drawable.ic_add,
                action = "record_refund"
            ),

            fabGroupMenuOption(
                label = R.string.fab_convert_quote_to_invoice,
                icon = R.drawable.fab_menu_icon_convert,
                groupIcon = R.drawable.ic_convert_to_invoice,
                action = "convert_to_invoice"
            ),

            fabGroupMenuOption(
                label = R.string.fab_convert_quote_to_invoice,
                icon = R.drawable.fab_menu_icon_convert,
                groupIcon = R.drawable.ic_convert_to_invoice,
                action = "convert_to_invoice"
            ).copy(
                textResId = R.string.fab_save_as_invoice,
                key = "save_as_invoice"
            ),

            fabGroupMenuOption(
                label = R.string.fab_convert_quote_to_invoice,
                icon = R.drawable.fab_menu_icon_convert,
                groupIcon = R.drawable.ic_convert_to_invoice,
                action = "convert_to_invoice"
            ).copy(
                textResId = R.string.fab_save_as_credit_note,
                key = "save_as_credit_note"
            ),

            fabGroupMenuOption(
                label = R.string.fab_void_invoice,
                icon = R.drawable.fab_menu_icon_void,
                groupIcon = R.drawable.ic_void_invoice,
                action = "void_invoice"
            ),

            fabGroupMenuOption(
                label = R.string.fab_void_invoice,
                icon = R.drawable.fab_menu_icon_void,
                groupIcon = R.drawable.ic_void_invoice,
                action = "void_invoice"
            ).copy(
                textResId = R.string.fab_void_credit_note,
                key = "void_credit_note"
            )
        )
            .map { it.key to false }
    }

    /**
     * The sales flag excludes migrated documents. The action states are built again here, so the
     * bar matches the current state even when called on its own.
     */
    fun refreshActionBar() {
        val isSales = state.documentType.isSales() && state.document.migrated().not()

        view?.showRelatedDocuments(
            state.canEditDocument(),
            isSales,
            state.footerMessageId,
            buildActionStates()
        )
    }

    /**
     * Reads the destination VAT setting from the financial settings on every call, without caching
     * it, and bundles it with the country, document and accounting edition.
     */
    fun buildActionContext(): DocumentPermissions {
        val destinationVatRate = state.apiService.store.dataSources.financialSettings()
            .getFinancialSettings().destinationVat

        return DocumentPermissions(
            state.countryCode,
            state.document,
            state.apiService.accountingEdition,
            destinationVatRate
        )
    }

    /**
     * Passes the document's id and type to the view for navigation; nothing happens when no view
     * is attached.
     */
    fun onEditClicked() {
        view?.navigateToDocument(
            state.document.id,
            state.documentType,
        )
    }
}

package com.zenvonor.accounting.documents.screens.create

import androidx.annotation.StringRes
import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import com.zenvonor.accounting.R
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.forms.ServerViewModel
import regional.isNotSpainChecked
import server.NotifyingLiveData
import tax.TaxLogicFactory
import ui.text.DoubleNestedResourceText
import ui.text.NestedResourcesText
import ui.text.ResText
import ui.text.TemplateResourceText

class CreateDocumentViewModel : ServerViewModel<DocumentState, DocumentResources>() {

    /**
     * Builds a fresh tax logic for every load and stores it before loading state, so the update
     * checks and screen-value lambdas below read the logic this state was built with.
     */
    override suspend fun prepareServerState(resources: DocumentResources): DocumentState {
        val newLogic = TaxLogicFactory.createLogic(
            countryCode,
            documentType,
            logicUseCase,
            resources.financialSettings.isTaxRegistered,
            intentConfiguration
        )
        // Must be assigned before loadState runs and before requireUpdate or the static value
        // lambdas are called, since they all read logic.
        logic = newLogic
        return newLogic.stateLoader.loadState(newLogic.loadInput, newLogic.loadOptions, newLogic.calculated, resources)
    }

    /**
     * Each flag reports whether the paired live data must be refreshed after a change from old to
     * new state.
     */
    override fun requireUpdate(old: DocumentState, new: DocumentState, resources: DocumentResources): Map<NotifyingLiveData<out Any>, Boolean>

        = mapOf(
            showSupplierReferenceWarning to logic.update.supplierReferenceUpdate(old, new),
            loadedLinesWithTotalAndError to logic.update.linesUpdate.check(logic.calculated, old, new, resources)
        )


    /**
     * Values are lambdas so they are computed on demand against the current logic, not when the
     * map is built.
     */
    override suspend fun staticScreenValuesFunctions(extraData: DocumentResources): Map<NotifyingLiveData<out Any>, () -> Any>

            = mapOf(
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
                val documentType = extraData.configuration.documentType
                when {
                    // Read-only mode titles the screen as a new document, while editable mode
                    // titles it with the document's own name.
                    extraData.isReadOnly -> {
                        val countryCode = extraData.countryCode
                        when {
                            // Quote conversion is checked before estimate conversion, so if both
                            // flags are set the quote title wins.
                            extraData.configuration.convertQuote -> ResText(R.string.title_convert_quote)
                            extraData.configuration.convertEstimate -> ResText(R.string.title_convert_estimate)
                            else -> when (documentType) {
                                DocumentType.SALES_CREDIT_NOTE_QUICK_ENTRY,
                                DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY,
                                DocumentType.PURCHASE_CREDIT_NOTE,
                                DocumentType.SALES_CREDIT_NOTE -> ResText(R.string.title_new_credit_note)
                                DocumentType.QUOTE,
                                DocumentType.SALES_ESTIMATE  -> ResText(if (countryCode.isNotSpainChecked()) R.string.quote_estimate_new else R.string.quote_new)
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
                        // A missing or invalid document counts as not a draft.
                        val isDraft = extraData.documentIfValid?.draft() ?: false
                        when{
                            // A non-empty display name is used only for non-purchase documents,
                            // and it takes priority over the draft title.
                            extraData.documentDisplayName.isNotEmpty() && !documentType.isPurchase() -> {
                                TemplateResourceText(R.string.title_edit_document_name_format, listOf(extraData.documentDisplayName))
                            }
                            isDraft -> DoubleNestedResourceText(R.string.title_edit_document_name_format, R.string.draft_title_format, documentType.longNameRes())
                            else -> {
                                NestedResourcesText(R.string.title_edit_document_name_format, documentType.longNameRes())
                            }
                        }
                    }
                }
            },
            destinationVatConsignmentEditable to { logic.calculated.destinationVatConsignmentEditable(extraData) },
        )

    companion object

    data class QuoteEstimateType(@StringRes val typeRes: Int, val type: DocumentType)
}

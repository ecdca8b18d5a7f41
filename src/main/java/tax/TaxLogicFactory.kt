/*
 * Builds one DocumentLogic by copying a base definition and replacing fields step by step. The
 * country adjusts contact, address and message rules, the use case or document type picks the init
 * and save or delete functions, and purchase credit notes get their own delete. Later steps
 * override earlier ones, so the order of the copies decides which function wins.
 */
package tax

import app.breakdown.CreateDocumentIntentData
import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.documents.tax.AddCreditNoteFromInvoice
import app.documents.tax.Canada
import app.documents.tax.ConvertQuoteEstimate
import app.documents.tax.CopiedDocument
import app.documents.tax.CorrectivePurchaseInvoices
import app.documents.tax.CorrectiveSalesInvoices
import app.documents.tax.DocumentCreateRules
import app.documents.tax.DocumentLogic
import app.documents.tax.PurchaseCreditNotes
import app.documents.tax.DocumentAddressLogic
import app.documents.tax.TaxTypeLists
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.DocumentType
import documentlogic.DocumentLogicModels.DocumentUseCase

/**
 * The document logic the create screen works with: sales documents edit their addresses, purchase
 * documents warn about a repeated supplier reference; the use case decides where the first state
 * comes from, Canada keeps the tax region of the contact, and a few types save or delete their own
 * way.
 */
object TaxLogicFactory {

    /** The reason picked on a corrective invoice: the picker's key is its place in the list (CreateDocumentViewModel). */
    private val setCorrectiveReason = { key: String, state: DocumentState, resources: DocumentResources ->
        state.copy(correctedReason = resources.correctiveReasonRepository.getById(resources.correctiveReasons[key.toInt()].first))
    }
    /**
     * Both corrective setters are shared by the sales and purchase corrective branches below.
     */
    private val setCorrectiveDetails = { details: String, state: DocumentState -> state.copy(details = details) }

    fun createLogic(
        countryCode: Country.Code,
        documentType: DocumentType,
        useCase: DocumentUseCase,
        isTaxRegistered: Boolean,
        intentConfiguration: CreateDocumentIntentData
    ): DocumentLogic {
        var logic = if (documentType.isSales()) DocumentAddressLogic.formDefinition else DocumentCreateRules.model
        // Only tax-registered GB sales documents add the default tax type messages to the base
        // rules.
        if (isTaxRegistered && countryCode == Country.Code.GB && documentType.isSales()) {
            logic = logic.copy(contextualMessageRules = logic.contextualMessageRules + TaxTypeLists.getDefaultTypes)
        }
        if (countryCode == Country.Code.CA) {
            // Canada replaces the contact, delivery address and tax region setters and appends its
            // tax line messages.
            logic = logic.copy(
                setContact = Canada::setContact,
                setDeliveryAddress = Canada::updateAddress,
                setTaxAddressRegion = Canada::setTaxAddressRegion,
                contextualMessageRules = logic.contextualMessageRules + Canada.defaultTaxLines
            )
        }
        // The use case is checked before the document type, so a copied or converted corrective
        // invoice gets the use case's init and none of the corrective setters.
        logic = when (useCase) {
            DocumentUseCase.CONVERT_QUOTE -> logic.copy(init = ConvertQuoteEstimate::init)
            DocumentUseCase.COPY -> logic.copy(init = CopiedDocument::init)
            DocumentUseCase.ADD_CREDIT_NOTE_FROM_INVOICE ->
                logic.copy(init = AddCreditNoteFromInvoice::init, save = AddCreditNoteFromInvoice::save)
            else -> when (documentType) {
                DocumentType.SALES_CORRECTIVE_INVOICE ->
                    logic.copy(init = CorrectiveSalesInvoices::init, setCorrectiveReason = setCorrectiveReason, setCorrectiveDetails = setCorrectiveDetails)
                DocumentType.PURCHASE_CORRECTIVE_INVOICE ->
                    logic.copy(init = CorrectivePurchaseInvoices::init, delete = CorrectivePurchaseInvoices::delete,
                        setCorrectiveReason = setCorrectiveReason, setCorrectiveDetails = setCorrectiveDetails)
                else -> logic
            }
        }
        // Applied last, so a purchase credit note uses this delete under every use case; with CA
        // and COPY it also keeps Canada's setters and CopiedDocument's init.
        if (documentType == DocumentType.PURCHASE_CREDIT_NOTE) {
            logic = logic.copy(delete = PurchaseCreditNotes::delete)
        }
        return logic
    }
}

/*
 * Picks the contextual message shown on a document from three flags: whether its contact is CIS,
 * whether the document is editable, and whether domestic reverse charge is checked.
 * CisDrcVisibility and MessageResolver both build the same Scenario key from the state and
 * resources. They look up one of eight builders in messageMap and call it with the configured
 * document type and credit note flag. A builder returns null for any document type it does not
 * handle, which hides the message. Every non-null message is a copy of defaultData with a title
 * and text filled in.
 */
package app.contacts.cis

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.documents.tax.CalculatedSet
import com.zenvonor.accounting.R
import com.zenvonor.accounting.documents.entities.DocumentType
import app.ui.contextualmessage.ContextualMessageData
import contextual.rules.ContextualMessageRule
import ui.text.StringText

/**
 * Shared base for every message. Each builder copies it and always sets a title, so the zero title
 * never reaches a returned message.
 */
private val defaultData = ContextualMessageData(title = 0, shouldTailored = true, isCheckbox = true)

/**
 * CisDrcVisibility decides whether the message shows, and MessageResolver supplies its content for
 * the same scenario.
 */
val contextRule = ContextualMessageRule(
    visibility = CisDrcVisibility,
    resolver = MessageResolver,
)

// One message builder for each combination of CIS contact, edit mode and reverse charge state.
private val messageMap: Map<Scenario, (DocumentType, Boolean) -> ContextualMessageData?> =
    mapOf(
        Scenario(cisContact = false, isEdit = false, drcOn = true) to ::drcOn,
        Scenario(cisContact = false, isEdit = false, drcOn = false) to ::drcOff,
        Scenario(cisContact = false, isEdit = true, drcOn = true) to ::drcOnEdit,
        Scenario(cisContact = false, isEdit = true, drcOn = false) to ::drcOffEdit,
        Scenario(cisContact = true, isEdit = false, drcOn = true) to ::cisDrcOn,
        Scenario(cisContact = true, isEdit = false, drcOn = false) to ::cisDrcOff,
        Scenario(cisContact = true, isEdit = true, drcOn = true) to ::cisDrcOnEdit,
        Scenario(cisContact = true, isEdit = true, drcOn = false) to ::cisDrcOffEdit,
    )

/**
 * Shows the message only when the calculated set's own predicate passes and the scenario's builder
 * yields non-null data.
 */
private object CisDrcVisibility : (DocumentState, CalculatedSet, DocumentResources) -> Boolean {
    override fun invoke(
        state: DocumentState,
        calculated: CalculatedSet,
        resources: DocumentResources,
    ): Boolean = with(resources) {
        // The predicate runs first and short-circuits. The map holds all eight Boolean
        // combinations, so the lookup always finds a builder, and visibility depends on whether
        // that builder returns null. A null contact counts as non-CIS. This key must stay
        // identical to the one MessageResolver builds.
        calculated.predicate.invoke(state, resources) && messageMap[Scenario(
            cisContact = state.contact?.isCis == true,
            isEdit = resources.isEditable(),
            drcOn = state.domesticReverseChargeChecked
        )]?.invoke(resources.getConfiguration().documentType, resources.getConfiguration().hasCreditNote) != null
    }

}

/**
 * Rebuilds the message for the scenario the visibility check accepted, using the same document
 * type and credit note arguments.
 */
private object MessageResolver : (DocumentState, DocumentResources) -> ContextualMessageData {
    override fun invoke(
        documentState: DocumentState,
        documentResources: DocumentResources
    ): ContextualMessageData = with(documentResources) {
        // If the builder returns null, a fallback ContextualMessageData is constructed directly
        // here rather than copied from defaultData.
        messageMap[Scenario(
            cisContact = documentState.contact?.isCis == true,
            isEdit = isEditable(),
            drcOn = documentState.domesticReverseChargeChecked
        )]?.invoke(
            getConfiguration().documentType,
            getConfiguration().hasCreditNote
        ) ?: ContextualMessageData(StringText(""), null, false, false, null, null)
    }
}


/**
 * CIS contact without reverse charge ignores hasCreditNote, and cisDrcOffEdit returns the same
 * message, so edit mode changes nothing.
 */
private fun cisDrcOff(
    documentType: DocumentType,
    hasCreditNote: Boolean,
) = cisMessage(documentType = documentType)

/**
 * CIS contact with reverse charge gives the same result as cisDrcOnEdit.
 */
private fun cisDrcOn(
    documentType: DocumentType,
    hasCreditNote: Boolean,
) = cisDrcMessage(documentType = documentType, hasCreditNote = hasCreditNote)

private fun cisDrcOnEdit(
    documentType: DocumentType,
    hasCreditNote: Boolean,
) = cisDrcMessage(documentType = documentType, hasCreditNote = hasCreditNote)

private fun cisDrcOffEdit(
    documentType: DocumentType,
    hasCreditNote: Boolean,
) = cisMessage(documentType = documentType)

/**
 * Non-CIS in view mode. drcApplied only affects the text when hasCreditNote is true and the type
 * reads the attached credit note message.
 */
private fun drcOff(
    documentType: DocumentType,
    hasCreditNote: Boolean,
) = drcMessage(
    documentType = documentType,
    hasCreditNote = hasCreditNote,
    drcApplied = false
)

private fun drcOn(
    documentType: DocumentType,
    hasCreditNote: Boolean,
) = drcMessage(
    documentType = documentType,
    hasCreditNote = hasCreditNote,
    drcApplied = true
)

/**
 * Non-CIS in edit mode. All types share the read-more text and link, only the title varies by
 * type, and hasCreditNote is unused.
 */
private fun drcOffEdit(
    documentType: DocumentType,
    hasCreditNote: Boolean,
) = defaultData.copy(
    text = R.string.drc_read_more,
    linkText = R.string.drc_read_more_content_link
).run {
    // Any type other than these six gives null, which hides the message.
    when (documentType) {

        DocumentType.SALES_ESTIMATE -> copy(
            title = R.string.drc_vat_reverse_charge_not_applied_estimate_title
        )

        DocumentType.QUOTE -> copy(
            title = R.string.drc_vat_reverse_charge_not_applied_quote_title
        )

        // Sales and purchase invoices share one title.
        DocumentType.SALES_INVOICE,
        DocumentType.PURCHASE_INVOICE,
            -> copy(
            title = R.string.drc_vat_reverse_charge_not_applied_invoice_title
        )

        DocumentType.SALES_CREDIT_NOTE,
        DocumentType.PURCHASE_CREDIT_NOTE,
            -> copy(
            title = R.string.drc_vat_reverse_charge_not_applied_credit_note_title
        )

        else -> null
    }

}

/**
 * Same shape as drcOffEdit, but it picks the applied titles instead.
 */
private fun drcOnEdit(
    documentType: DocumentType,
    hasCreditNote: Boolean,
) = defaultData.copy(
    text = R.string.drc_read_more,
    linkText = R.string.drc_read_more_content_link
).run {
    when (documentType) {

        DocumentType.SALES_ESTIMATE -> copy(
            title = R.string.drc_vat_reverse_charge_applied_estimate_title
        )

        DocumentType.QUOTE -> copy(
            title = R.string.drc_vat_reverse_charge_applied_quote_title
        )

        DocumentType.SALES_INVOICE,
        DocumentType.PURCHASE_INVOICE,
            -> copy(
            title = R.string.drc_vat_reverse_charge_applied_invoice_title
        )

        DocumentType.SALES_CREDIT_NOTE,
        DocumentType.PURCHASE_CREDIT_NOTE,
            -> copy(
            title = R.string.drc_vat_reverse_charge_applied_credit_note_title
        )

        else -> null
    }

}


/**
 * The title says customer for sales-side types and supplier for purchase types. The text separates
 * credit notes from the rest, and estimates and quotes use the invoice text.
 */
private fun cisMessage(documentType: DocumentType) =
    when (documentType) {

        DocumentType.SALES_ESTIMATE,
        DocumentType.QUOTE,
        DocumentType.SALES_INVOICE,
            -> defaultData.copy(
            title = R.string.cis_customer_registered,
            text = R.string.cis_invoice_message
        )

        DocumentType.SALES_CREDIT_NOTE -> defaultData.copy(
            title = R.string.cis_customer_registered,
            text = R.string.cis_credit_note_message
        )


        DocumentType.PURCHASE_INVOICE -> defaultData.copy(
            title = R.string.cis_supplier_registered,
            text = R.string.cis_invoice_message
        )

        DocumentType.PURCHASE_CREDIT_NOTE -> defaultData.copy(
            title = R.string.cis_supplier_registered,
            text = R.string.cis_credit_note_message
        )

        else -> null
    }


/**
 * The credit note text is picked up front: true gives cis_credit_note_message and false gives
 * drc_cis_credit_note_message. Only the two credit note types read it. For example,
 * SALES_CREDIT_NOTE with hasCreditNote false yields cis_customer_registered with
 * drc_cis_credit_note_message.
 */
private fun cisDrcMessage(
    documentType: DocumentType,
    hasCreditNote: Boolean,
) = (if (hasCreditNote)
    R.string.cis_credit_note_message
else
    R.string.drc_cis_credit_note_message)
.let { creditNoteMessage ->
    when (documentType) {

        DocumentType.SALES_ESTIMATE,
        DocumentType.QUOTE,
        DocumentType.SALES_INVOICE,
            -> defaultData.copy(
            title = R.string.cis_customer_registered,
            text = R.string.drc_cis_invoice_message
        )

        DocumentType.SALES_CREDIT_NOTE -> defaultData.copy(
            title = R.string.cis_customer_registered,
            text = creditNoteMessage
        )


        DocumentType.PURCHASE_INVOICE -> defaultData.copy(
            title = R.string.cis_supplier_registered,
            text = R.string.drc_cis_invoice_message
        )

        DocumentType.PURCHASE_CREDIT_NOTE -> defaultData.copy(
            title = R.string.cis_supplier_registered,
            text = creditNoteMessage
        )

        else -> null
    }
}

/**
 * attachedCreditNoteMessage equals the check message when there is no credit note. With a credit
 * note, drcApplied chooses the applied or not-applied text. For example, hasCreditNote true and
 * drcApplied false give drc_not_applied_attached_credit_note_message.
 */
private fun drcMessage(
    documentType: DocumentType,
    hasCreditNote: Boolean,
    drcApplied: Boolean,
) = (if (!hasCreditNote)
    R.string.drc_check_reverse_charge_message
else if (drcApplied)
    R.string.drc_applied_attached_credit_note_message
else
    R.string.drc_not_applied_attached_credit_note_message)
.let { attachedCreditNoteMessage ->
    val checkMessage = R.string.drc_check_reverse_charge_message
    // Only SALES_CREDIT_NOTE and PURCHASE_INVOICE read attachedCreditNoteMessage, and the other
    // four handled types always get checkMessage.
    when (documentType) {

        DocumentType.SALES_ESTIMATE -> defaultData.copy(
            title = R.string.drc_customer_vat_reverse_charge_title,
            text = checkMessage
        )

        DocumentType.QUOTE -> defaultData.copy(
            title = R.string.drc_customer_vat_reverse_charge_title,
            text = checkMessage
        )

        DocumentType.SALES_INVOICE -> defaultData.copy(
            title = R.string.drc_customer_vat_reverse_charge_title,
            text = checkMessage
        )

        DocumentType.SALES_CREDIT_NOTE -> defaultData.copy(
            title = R.string.drc_customer_vat_reverse_charge_title,
            text = attachedCreditNoteMessage
        )

        // Both purchase types use the supplier title, while the four sales-side types use the
        // customer title.
        DocumentType.PURCHASE_INVOICE -> defaultData.copy(
            title = R.string.drc_supplier_vat_reverse_charge_title,
            text = attachedCreditNoteMessage
        )

        DocumentType.PURCHASE_CREDIT_NOTE -> defaultData.copy(
            title = R.string.drc_supplier_vat_reverse_charge_title,
            text = checkMessage
        )

        else -> null
    }
}

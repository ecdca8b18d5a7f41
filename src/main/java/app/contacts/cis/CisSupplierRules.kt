package app.contacts.cis

import app.accounting.reversecharge.ReverseChargeRules
import app.ui.contextualmessage.ContextualMessageData
import com.zenvonor.accounting.R
import contextual.rules.ContextualMessageRule

object CisSupplierRules {
    /**
     * Same predicate as CisRules.cisRule; only the title string differs. Change both together if
     * the cutoff logic changes.
     */
    val cisSupplierRule = ContextualMessageRule(
            // The predicate returns true if we should show this message
            { state, _, _ ->
                val contact = state.contact
                // It needs to be a CIS contact
                contact?.isCis == true &&
                        // If a domestic reverse charge contact, shouldn't be on or after the cutoff date
                        (!contact.isDomesticReverseCharge() || !ReverseChargeRules.isOnOrAfterCutoff(state.date))
            },
            // The message data is what will be displayed in the message and title.
            {
                // Credit notes use the credit note body; every other document type uses the
                // invoice body.
                _, resources ->
                ContextualMessageData(R.string.cis_supplier_registered,
                        if (resources.configuration.documentType.isCreditNote()) R.string.cis_credit_note_message else R.string.cis_invoice_message,
                        true, true)
            })

}

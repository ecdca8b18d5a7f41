package app.contacts.cis

import app.accounting.reversecharge.ReverseChargeRules
import app.ui.contextualmessage.ContextualMessageData
import com.zenvonor.accounting.R
import contextual.rules.ContextualMessageRule

object CisRules {
    /**
     * Shown for CIS contacts, except domestic reverse charge contacts dated on or after the
     * cutoff. A null contact never shows it.
     */
    val cisRule = ContextualMessageRule(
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
                // The title stays the same for every document; only the body text changes, with
                // credit notes getting their own message.
                _, resources ->
                ContextualMessageData(R.string.cis_customer_registered,
                        if (resources.configuration.documentType.isCreditNote()) R.string.cis_credit_note_message else R.string.cis_invoice_message,
                        true, true)
            })


    /**
     * Shown when the contact is CIS registered
     */
    val cisRegisteredRule = ContextualMessageRule(
            // The predicate returns true if we should show this message
            { state, _, _ ->
                state.contact?.cisRegistered?:false
            },
            // The message data is what will be displayed in the message and title.
            {
                // The body text is the same for every document type, unlike cisRule, which uses a
                // different message for credit notes.
                _, _ ->
                ContextualMessageData(R.string.cis_customer_registered,
                        R.string.cis_deduction_applied_when_converted,
                        true, true)
            })
}

/*
 * Builds the starting DocumentState for a document converted from a quote or sales estimate. When
 * the configuration names a source id, the document is looked up and its fields are copied into a
 * fresh state. Taxes are then loaded, the shipping charge is rebuilt from the source, and
 * inapplicable parts are cleared. Without a configured id or a found document, an empty state is
 * used instead. In both cases, all message rules run last.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.accounting.reversecharge.ReverseChargeRules
import app.analytics.DateFormatter
import contextual.rules.ContextualMessageRule
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.DrcDocument
import com.zenvonor.accounting.documents.entities.IDestinationConsignment

/**
 * Initializes the DocumentState from the quote the new document is converted from,
 * if one is configured.
 */
object ConvertQuoteEstimate {

    suspend fun init(
        messages: List<ContextualMessageRule>,
        rules: List<ContextualMessageRule>,
        calculated: CalculatedSet,
        resources: DocumentResources,
    ): DocumentState {
        // The convertEstimate flag selects SALES_ESTIMATE; otherwise the lookup uses QUOTE.
        val originalQuote = resources.configuration.convertQuoteId?.let { ref ->
            resources.documentLookup.findDocumentById(ref, if (resources.configuration.convertEstimate) DocumentType.SALES_ESTIMATE else DocumentType.QUOTE)
        }
        // A positive withholding rate enables IRPF and keeps the rate. A rate of 0 gives
        // includeIRPF false and a null rate. Lines are re-indexed from 0, and a null line list
        // becomes empty. Notes are copied only when convertQuoteNotes is set; otherwise the
        // default invoice note is used.
        var result = originalQuote?.let { q ->
            DocumentState(
                contact = q.contact,
                addresses = q.addressData(),
                includeIRPF = q.withholdingTaxRate > 0,
                withholdingTaxRate = if (q.withholdingTaxRate > 0) q.withholdingTaxRate else null,
                currentLines = q.invoiceLines?.mapIndexed { i, l -> l.toLineItemData(i) } ?: emptyList(),
                reference = q.reference,
                notes = if (resources.configuration.convertQuoteNotes)
                    q.notes else resources.invoiceSettings.defaultNoteOnInvoice,
                termsAndConditions = q.termsAndConditions,
                domesticReverseChargeChecked = if (q is DrcDocument) {
                    // For DRC documents, a CIS-registered contact with a date before the cutoff
                    // forces the box to checked. Any other case keeps the document's own
                    // domesticReverseCharge value.
                    if (q.contact?.cisRegistered == true &&
                        !ReverseChargeRules.isOnOrAfterCutoff(
                            DateFormatter.toLocalDate(q.date)
                        )
                    ) {
                        true
                    } else {
                        q.domesticReverseCharge
                    }
                } else {
                    // Source documents that are not DrcDocument start with the box checked.
                    true
                },
                destinationVatConsignmentChecked = if (q is IDestinationConsignment)
                    q.destinationConsignment else false,
            )
        }?.loadTaxes(calculated, resources)?.let { loaded ->
            GenericDocumentLogic.clearIfNotApplicable(
                loaded.copy(
                    /* Overwrite the loaded shipping charge with the original quote/estimate's value */
                    carriageData = GenericDocumentLogic.createShippingCharge(
                        original = originalQuote!!,
                        calculated = calculated,
                        state = loaded,
                        resources = resources,
                    ),
                ),
                calculated,
                resources,
            )
        }

        // A null result here means no source id was configured or no document was found.
        result = result ?: DocumentState()
        // Message rules are applied to either the converted state or the empty one.
        result = GenericDocumentLogic.applyAllMessageRules(messages, rules, result, calculated, resources)
        return result
    }
}

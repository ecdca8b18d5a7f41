/*
 * Pairs a predicate deciding whether a message applies to a document with a builder that produces
 * that message's data.
 */
package contextual.rules

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.documents.tax.CalculatedSet
import app.ui.contextualmessage.ContextualMessageData

data class ContextualMessageRule(
    val show: (DocumentState, CalculatedSet, DocumentResources) -> Boolean,
    val propagateMessage: (DocumentState, DocumentResources) -> ContextualMessageData
)

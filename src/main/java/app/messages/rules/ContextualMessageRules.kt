package app.messages.rules

import com.zenvonor.accounting.R
import app.ui.contextualmessage.ContextualMessageData

/**
 * Shows the part-recoverable taxes message when it applies to the calculated lines.
 */
val contextualMessageRule = ContextualMessageRule(
  show = { state, calculated, resources ->
    calculated.recoverableTaxApplies(
      calculated.loadedLines(calculated, state, resources),
      resources
    )
  },
  propagateMessage = { _, _ ->
    ContextualMessageData(
      title = R.string.contextual_part_recoverable_taxes,
      description = R.string.contextual_some_items_may_be_subject_to_part_recoverable_taxes,
      dismissible = true,
      collapsible = true
    )
  }
)

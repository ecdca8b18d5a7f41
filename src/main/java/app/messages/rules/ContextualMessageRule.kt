/*
 * Pairs a check of whether to show a contextual message with a function that builds the data for
 * that message.
 */
package app.messages.rules

import app.money.CreateMoneyState
import app.money.MoneyState
import app.ui.contextualmessage.ContextualMessageData
import accounting.transactions.create.CalculatedSet

data class ContextualMessageRule(
    val show: (MoneyState, CalculatedSet, CreateMoneyState) -> Boolean,
    val propagateMessage: (MoneyState, CreateMoneyState) -> ContextualMessageData
)

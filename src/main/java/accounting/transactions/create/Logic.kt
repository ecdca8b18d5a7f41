/*
 * Bundles the handlers that drive a transaction create form into one value. Most handlers take the
 * current MoneyState and return the next one, so a caller threads each result into its next call
 * instead of sharing mutable state. Many handlers also take the same CalculatedSet, contextual
 * message rules and CreateMoneyState that the class holds. Most defaults are actions built around
 * TransactionFormLogic or method references to it, so they share its behaviour. Because this is a
 * data class, copy can replace one handler and keep all the others, for example in tests.
 */
package accounting.transactions.create

import app.contact.rules.FieldDescriptor
import app.contacts.address.AddressPair
import app.messages.rules.ContextualMessageRule
import app.money.CreateMoneyState
import app.money.MoneyState
import app.taxes.rates.PaymentLineData
import com.zenvonor.accounting.attachments.entities.Attachment

/**
 * Only calculated, contactValidationsRules and contextualMessageRules have no default, so a caller
 * must always supply them. The suspend handlers (init, setContact, clearContact, setDate,
 * setTaxAddressRegion, save and delete) must be called from a coroutine. The default
 * setTaxAddressRegion ignores its inputs and returns the state it was given unchanged.
 * setPaymentMethod, setAccountSource and setAccountDest are nullable, so callers must check for
 * null before invoking them. sourceAccounts and destAccounts return lists of string pairs rather
 * than a new state. updateDateDialog and setShowErrors default to SetDate and SetBooleanFlag
 * directly, without TransactionFormLogic.
 */
data class Logic(
    val init: suspend (List<ContextualMessageRule>, CalculatedSet, CreateMoneyState) -> MoneyState = InitCalculatedSet(TransactionFormLogic),
    val setContact: suspend (String, List<FieldDescriptor>, MoneyState, CalculatedSet, CreateMoneyState) -> MoneyState = SetContactAction(TransactionFormLogic),
    val clearContact: suspend (CalculatedSet, MoneyState, CreateMoneyState) -> MoneyState = ClearContact(TransactionFormLogic),
    val dismissMulticurrencyDialog: (MoneyState) -> MoneyState = DismissMulticurrencyDialog(TransactionFormLogic),
    val dismissAddressErrorDialog: (MoneyState) -> MoneyState = DismissAddressErrorDialogAction(TransactionFormLogic),
    val dismissEditTaxesDialog: (MoneyState) -> MoneyState = DismissEditTaxesDialogAction(TransactionFormLogic),
    val dismissRecargoDialog: (MoneyState) -> MoneyState = DismissRecargoDialogAction(TransactionFormLogic),
    val dismissImporterDialog: (MoneyState) -> MoneyState = DismissImporterDialogAction(TransactionFormLogic),
    val dismissOverseasDialog: (MoneyState) -> MoneyState = DismissOverseasDialogAction(TransactionFormLogic),
    val dismissVATRegisteredDialog: (MoneyState) -> MoneyState = DismissVatRegisteredDialog(TransactionFormLogic),
    val dismissTaxesChangedDialog: (MoneyState) -> MoneyState = DismissTaxesChangedDialog(TransactionFormLogic),
    val dismissDRCBlockedDialog: (MoneyState) -> MoneyState = DismissDrcBlockedDialog(TransactionFormLogic),
    val dismissContextualMessage: (MoneyState) -> MoneyState = DismissContextualMessage(TransactionFormLogic),

    val dismissDateChangedWarningDialog: (MoneyState) -> MoneyState = DismissDateChangedDialog(TransactionFormLogic),
    val dismissContactChangedWarningDialog: (MoneyState) -> MoneyState = DismissContactChangedDialog(TransactionFormLogic),
    val updateDateDialog: (String, MoneyState) -> MoneyState = SetDate,
    val dismissInvalidTaxProfileRegionDialog: (MoneyState) -> MoneyState = DismissInvalidTaxProfileRegionDialog(TransactionFormLogic),
    val dismissApiError: (MoneyState) -> MoneyState = DismissApiError(TransactionFormLogic),
    val dismissDateDialog: (MoneyState) -> MoneyState = DismissDateDialog(TransactionFormLogic),
    val addLineItem: (PaymentLineData, MoneyState, List<ContextualMessageRule>, CalculatedSet, CreateMoneyState) -> MoneyState = AddLineItemAction(TransactionFormLogic),
    val editedLineItem: (PaymentLineData, MoneyState, List<ContextualMessageRule>, CalculatedSet, CreateMoneyState) -> MoneyState = EditLineItemAction(TransactionFormLogic),
    val deleteLine: (Int, MoneyState, List<ContextualMessageRule>, CalculatedSet, CreateMoneyState) -> MoneyState = DeleteLineAction(TransactionFormLogic),

    val addAttachment: (Attachment, MoneyState) -> MoneyState = AddAttachmentAction(TransactionFormLogic),
    val deleteAttachment: (String, MoneyState) -> MoneyState = DeleteAttachmentAction(TransactionFormLogic),

    val setReference: (String, MoneyState) -> MoneyState = SetReferenceAction(TransactionFormLogic),
    val setDetails: (String, MoneyState, List<ContextualMessageRule>, CalculatedSet, CreateMoneyState) -> MoneyState = SetDetailsAction(TransactionFormLogic),
    val setFirstLineAmount: (Double, MoneyState, List<ContextualMessageRule>, CalculatedSet, CreateMoneyState) -> MoneyState = SetFirstLineAmountAction(TransactionFormLogic),
    val showDateDialog: (MoneyState, CreateMoneyState) -> MoneyState = ShowDateDialogAction(TransactionFormLogic),
    val setDate: suspend (String, CalculatedSet, MoneyState, CreateMoneyState) -> MoneyState = TransactionFormLogic::setDate,
    val setAddress: (AddressPair, MoneyState) -> MoneyState = SetAddressAction(TransactionFormLogic),
    val setTaxAddressRegion: suspend (String, CalculatedSet, MoneyState, CreateMoneyState) -> MoneyState = { _, _, state, _ -> state },
    val setLedgerAccount: (String, CalculatedSet, MoneyState, List<ContextualMessageRule>, CreateMoneyState) -> MoneyState = TransactionFormLogic::setLedgerAccount,
    val setTaxRate: (String, MoneyState, List<ContextualMessageRule>, CalculatedSet, CreateMoneyState) -> MoneyState = TransactionFormLogic::setTaxRate,
    val setPaymentMethod: ((String, MoneyState, CreateMoneyState) -> MoneyState)? = SetPaymentMethod(TransactionFormLogic),
    val setAccountSource: ((String, MoneyState, CreateMoneyState) -> MoneyState)? = SetAccountSource(TransactionFormLogic),
    val setAccountDest: ((String, MoneyState, CreateMoneyState) -> MoneyState)? = SetAccountDest(TransactionFormLogic),
    val save: suspend (CalculatedSet, MoneyState, CreateMoneyState) -> MoneyState = TransactionFormLogic::save,
    val delete: suspend (CalculatedSet, MoneyState, CreateMoneyState) -> MoneyState = TransactionFormLogic::delete,
    val calculated: CalculatedSet,
    val update: RequireUpdateSet = RequireUpdateSet(),
    val contactValidationsRules: List<FieldDescriptor>,
    val contextualMessageRules: List<ContextualMessageRule>,
    val sourceAccounts: (MoneyState, CreateMoneyState) -> List<Pair<String, String>> = GetSourceAccounts(TransactionFormLogic),
    val destAccounts: (MoneyState, CreateMoneyState) -> List<Pair<String, String>> = GetDestAccounts(TransactionFormLogic),
    val dismissAccountDestPicker: (MoneyState) -> MoneyState = DismissAccountDestPicker(TransactionFormLogic),
    val setShowErrors: (Boolean, MoneyState) -> MoneyState = SetBooleanFlag) {
}

package accounting.transactions.create

import app.contact.rules.FieldDescriptor
import app.contacts.address.AddressPair
import app.messages.rules.ContextualMessageRule
import app.money.CreateMoneyState
import app.money.MoneyState
import app.taxes.rates.PaymentLineData
import com.zenvonor.accounting.attachments.entities.Attachment

data class Logic(
    val init: suspend (List<ContextualMessageRule>, CalculatedSet, CreateMoneyState) -> MoneyState = TransactionFormLogic::init,
    val setContact: suspend (String, List<FieldDescriptor>, MoneyState, CalculatedSet, CreateMoneyState) -> MoneyState = TransactionFormLogic::setContact,
    val clearContact: suspend (CalculatedSet, MoneyState, CreateMoneyState) -> MoneyState = TransactionFormLogic::clearContact,
    val dismissMulticurrencyDialog: (MoneyState) -> MoneyState = TransactionFormLogic::dismissMulticurrencyDialog,
    val dismissAddressErrorDialog: (MoneyState) -> MoneyState = TransactionFormLogic::dismissAddressErrorDialog,
    val dismissEditTaxesDialog: (MoneyState) -> MoneyState = TransactionFormLogic::dismissEditTaxesDialog,
    val dismissRecargoDialog: (MoneyState) -> MoneyState = TransactionFormLogic::dismissRecargoDialog,
    val dismissImporterDialog: (MoneyState) -> MoneyState = TransactionFormLogic::dismissImporterDialog,
    val dismissOverseasDialog: (MoneyState) -> MoneyState = TransactionFormLogic::dismissOverseasDialog,
    val dismissVATRegisteredDialog: (MoneyState) -> MoneyState = TransactionFormLogic::dismissVATRegisteredDialog,
    val dismissTaxesChangedDialog: (MoneyState) -> MoneyState = TransactionFormLogic::dismissTaxesChangedDialog,
    val dismissDRCBlockedDialog: (MoneyState) -> MoneyState = TransactionFormLogic::dismissDRCBlockedDialog,
    val dismissContextualMessage: (MoneyState) -> MoneyState = TransactionFormLogic::dismissContextualMessage,

    val dismissDateChangedWarningDialog: (MoneyState) -> MoneyState = TransactionFormLogic::dismissDateChangedWarningDialog,
    val dismissContactChangedWarningDialog: (MoneyState) -> MoneyState = TransactionFormLogic::dismissContactChangedWarningDialog,
    val updateDateDialog: (String, MoneyState) -> MoneyState = ::updateDate,
    val dismissInvalidTaxProfileRegionDialog: (MoneyState) -> MoneyState = TransactionFormLogic::dismissInvalidTaxProfileRegionDialog,
    val dismissApiError: (MoneyState) -> MoneyState = TransactionFormLogic::dismissApiError,
    val dismissDateDialog: (MoneyState) -> MoneyState = TransactionFormLogic::dismissDateDialog,
    val addLineItem: (PaymentLineData, MoneyState, List<ContextualMessageRule>, CalculatedSet, CreateMoneyState) -> MoneyState = TransactionFormLogic::addLineItem,
    val editedLineItem: (PaymentLineData, MoneyState, List<ContextualMessageRule>, CalculatedSet, CreateMoneyState) -> MoneyState = TransactionFormLogic::editedLineItem,
    val deleteLine: (Int, MoneyState, List<ContextualMessageRule>, CalculatedSet, CreateMoneyState) -> MoneyState = TransactionFormLogic::deleteLine,

    val addAttachment: (Attachment, MoneyState) -> MoneyState = TransactionFormLogic::addAttachment,
    val deleteAttachment: (String, MoneyState) -> MoneyState = TransactionFormLogic::deleteAttachment,

    val setReference: (String, MoneyState) -> MoneyState = TransactionFormLogic::setReference,
    val setDetails: (String, MoneyState, List<ContextualMessageRule>, CalculatedSet, CreateMoneyState) -> MoneyState = TransactionFormLogic::setDetails,
    val setFirstLineAmount: (Double, MoneyState, List<ContextualMessageRule>, CalculatedSet, CreateMoneyState) -> MoneyState = TransactionFormLogic::setFirstLineAmount,
    val showDateDialog: (MoneyState, CreateMoneyState) -> MoneyState = TransactionFormLogic::showDateDialog,
    val setDate: suspend (String, CalculatedSet, MoneyState, CreateMoneyState) -> MoneyState = TransactionFormLogic::setDate,
    val setAddress: (AddressPair, MoneyState) -> MoneyState = TransactionFormLogic::setAddress,
    val setTaxAddressRegion: suspend (String, CalculatedSet, MoneyState, CreateMoneyState) -> MoneyState = { _, _, state, _ -> state },
    val setLedgerAccount: (String, CalculatedSet, MoneyState, List<ContextualMessageRule>, CreateMoneyState) -> MoneyState = TransactionFormLogic::setLedgerAccount,
    val setTaxRate: (String, MoneyState, List<ContextualMessageRule>, CalculatedSet, CreateMoneyState) -> MoneyState = TransactionFormLogic::setTaxRate,
    val setPaymentMethod: ((String, MoneyState, CreateMoneyState) -> MoneyState)? = TransactionFormLogic::setPaymentMethod,
    val setAccountSource: ((String, MoneyState, CreateMoneyState) -> MoneyState)? = TransactionFormLogic::setAccountSource,
    val setAccountDest: ((String, MoneyState, CreateMoneyState) -> MoneyState)? = TransactionFormLogic::setAccountDest,
    val save: suspend (CalculatedSet, MoneyState, CreateMoneyState) -> MoneyState = TransactionFormLogic::save,
    val delete: suspend (CalculatedSet, MoneyState, CreateMoneyState) -> MoneyState = TransactionFormLogic::delete,
    val calculated: CalculatedSet,
    val update: RequireUpdateSet = RequireUpdateSet(),
    val contactValidationsRules: List<FieldDescriptor>,
    val contextualMessageRules: List<ContextualMessageRule>,
    val sourceAccounts: (MoneyState, CreateMoneyState) -> List<Pair<String, String>> = TransactionFormLogic::sourceAccounts,
    val destAccounts: (MoneyState, CreateMoneyState) -> List<Pair<String, String>> = TransactionFormLogic::destAccounts,
    val dismissAccountDestPicker: (MoneyState) -> MoneyState = TransactionFormLogic::dismissAccountDestPicker,
    val setShowErrors: (Boolean, MoneyState) -> MoneyState = ::setBooleanFlag) {
}

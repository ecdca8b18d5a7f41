package app.money

import accounting.sync.ApiError
import accounting.transactions.create.CalculatedSet
import app.contacts.address.AddressPair
import app.messages.rules.MessageData
import app.taxes.rates.PaymentLineData
import app.ui.contextualmessage.ContextualMessageData
import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.entities.RealmPaymentMethod
import com.zenvonor.accounting.transactions.entities.Transaction
import contacts.ContactAddressError
import org.threeten.bp.LocalDate
import datepicker.DatePickerData

/**
 * Immutable screen state for a money transaction. Updates go through copy(), so each change yields
 * a new instance. Every field has a default, so MoneyState() is an empty form dated LocalDate.now(). The
 * show* fields are dialog triggers: a Boolean flag, or a nullable payload where null means the
 * dialog is hidden.
 */
data class MoneyState(
    val contact: RealmContact? = null,
    val address: AddressPair? = null,
    val taxAddressRegion: RealmAddressRegion? = null,
    val date: LocalDate = LocalDate.now(),
    val reference: String = "",
    val accountSource: RealmAccount? = null,
    val accountDest: RealmAccount? = null,
    val paymentMethod: RealmPaymentMethod? = null,
    val paymentLines: List<PaymentLineData> = emptyList(),
    val bankTotalAmount: Double = 0.0,

    val attachments: List<Attachment> = emptyList(),

    val showMulticurrencyDialog: Boolean = false,
    val showAddressErrorDialog: ContactAddressError? = null,
    val showRecargoDialog: Boolean = false,
    val showImporterDialog: Boolean = false,
    val showEditTaxesDialog: String? = null,
    val showOverseasDialog: MessageData? = null,
    val showVATRegisteredDialog: Boolean = false,
    val showAccountDestPicker: Boolean = false,
    val invalidTaxProfileRegion: String? = null,
    val showDateDialogData: DatePickerData? = null,
    val showTaxesChangedDialog: String? = null,
    val showDRCBlockedDialog: MessageData? = null,
    val showDateChangedDialog: Boolean = false,
    val showContactChangedDialog: Boolean = false,

    val contextualMessage: ContextualMessageData? = null,
    /**
     * The tax region named in the notice shown when a region change changed the lines' taxes.
     */
    val snackBarRegion: String? = null,
    val uploadedTransaction: Transaction? = null,
    val deletedTransaction: Transaction? = null,
    val uploadError: ApiError? = null,
    val deleteError: ApiError? = null,
    val tdeError: ApiError? = null,
    val saveWithoutTaxesError: Boolean = false,
    val showErrors: Boolean = false,

    val taxes: List<RealmTaxRate> = emptyList(),
) {
    // Delegates the whole save to calculatedSet.loadTaxes.load, passing null as the first argument
    // and this state plus createMoneyState. The result is a new MoneyState; this instance is left
    // unchanged because every field is a val.
    suspend fun save(
        calculatedSet: CalculatedSet,
        createMoneyState: CreateMoneyState
    ): MoneyState = calculatedSet.loadTaxes(null, this, createMoneyState)
}

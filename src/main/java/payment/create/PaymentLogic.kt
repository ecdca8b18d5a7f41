/*
 * Holds the state transitions of a payment editing screen as function objects grouped in the Logic
 * data class. Each transition takes its input and the current PaymentState and returns a new state
 * through copy. Init builds the first state from the stored payment when there is one, and
 * otherwise from the document and the intent configuration. Save and Delete suspend and pass their
 * work to PaymentCalculator. Callers can swap any single transition through the constructor, but
 * calculated has no default and must always be given.
 */
package payment.create

import app.format.RealmDtoMapper
import app.analytics.DateFormatter
import app.payment.PaymentResources
import app.payment.PaymentState
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId
import org.threeten.bp.LocalDate
import datepicker.DatePickerData
import kotlin.math.abs

// State transitions of the payment screen; each one maps its input and the current state to a new state.
data class Logic(
  val init: (CalculatedSet, PaymentResources) -> PaymentState = Init(PaymentCalculator.Companion.instance),
  val save: suspend (CalculatedSet, PaymentState, PaymentResources) -> PaymentState = Save(PaymentCalculator.Companion.instance),
  val delete: suspend (CalculatedSet, PaymentState, PaymentResources) -> PaymentState = Delete(PaymentCalculator.Companion.instance),
  val setAmount: (Double, PaymentResources, PaymentState) -> PaymentState = SetAmount(PaymentCalculator.Companion.instance),
  val setDiscount: (Double, PaymentResources, PaymentState) -> PaymentState = SetDiscount(PaymentCalculator.Companion.instance),
  val setReference: (String, PaymentState) -> PaymentState = SetReference(PaymentCalculator.Companion.instance),
  val setDate: (String, PaymentState) -> PaymentState = SetDate(PaymentCalculator.Companion.instance),
  val setAccount: ((String, PaymentState, PaymentResources) -> PaymentState)? = SetAccount(PaymentCalculator.Companion.instance),
  val setPaymentMethod: ((String, PaymentState, PaymentResources) -> PaymentState)? = SetPaymentMethod(PaymentCalculator.Companion.instance),
  val showDateDialog: (PaymentState, PaymentResources) -> PaymentState = ShowDateDialog(PaymentCalculator.Companion.instance),
  val updateDateDialog: (String, PaymentState) -> PaymentState = UpdateDateDialog,
  val dismissUploadError: (PaymentState) -> PaymentState = DismissUploadError(PaymentCalculator.Companion.instance),
  val dismissDeleteError: (PaymentState) -> PaymentState = DismissDeleteError(PaymentCalculator.Companion.instance),
  val dismissDateDialog: (PaymentState) -> PaymentState = DismissDateDialog(PaymentCalculator.Companion.instance),
  val dismissDocumentNotFoundErrorDialog: (PaymentState) -> PaymentState = DismissDocumentNotFoundErrorDialog(PaymentCalculator.Companion.instance),
  val dismissContactMissingErrorDialog: (PaymentState) -> PaymentState = DismissContactMissingErrorDialog(PaymentCalculator.Companion.instance),
  val addAttachment: (Attachment, PaymentState) -> PaymentState = AddAttachment(PaymentCalculator.Companion.instance),
  val deleteAttachment: (String, PaymentState) -> PaymentState = DeleteAttachment(PaymentCalculator.Companion.instance),
  val calculated: CalculatedSet,
  val setShowErrors: (Boolean, PaymentState) -> PaymentState = SetShowErrors
) {
  // Only the showErrors flag changes; every other field is carried over.
  object SetShowErrors : Function2<Boolean, PaymentState, PaymentState> {
    override operator fun invoke(
      boolean: Boolean,
      paymentState: PaymentState
    ): PaymentState = paymentState.copy(showErrors = boolean)
  }

  // Removes every attachment with a matching id, so duplicate ids all go at once; an unknown id
  // leaves the list's content unchanged.
  class DeleteAttachment(private val receiver: PaymentCalculator) : Function2<String, PaymentState, PaymentState> {
    override operator fun invoke(
      id: String,
      paymentState: PaymentState
    ): PaymentState {
      return paymentState.copy(attachments = paymentState.attachments.filterNot { it.id == id })
    }
  }

  // Appends without checking ids, so adding the same attachment twice keeps two entries, and
  // DeleteAttachment later removes both.
  class AddAttachment(private val receiver: PaymentCalculator) : Function2<Attachment, PaymentState, PaymentState> {
    override operator fun invoke(
      attachment: Attachment,
      paymentState: PaymentState
    ): PaymentState {
      return paymentState.copy(attachments = paymentState.attachments + attachment)
    }
  }

  // This and the next four dismiss transitions each reset one flag or error field and leave the
  // rest of the state unchanged.
  class DismissDocumentNotFoundErrorDialog(private val receiver: PaymentCalculator) : Function1<PaymentState, PaymentState> {
    override operator fun invoke(paymentState: PaymentState): PaymentState {
      return paymentState.copy(showDocumentNotFoundErrorDialog = false)
    }
  }

  class DismissContactMissingErrorDialog(private val receiver: PaymentCalculator) : Function1<PaymentState, PaymentState> {
    override operator fun invoke(paymentState: PaymentState): PaymentState {
      return paymentState.copy(showContactMissingErrorDialog = false)
    }
  }

  class DismissUploadError(private val receiver: PaymentCalculator) : Function1<PaymentState, PaymentState> {
    override operator fun invoke(paymentState: PaymentState): PaymentState {
      return paymentState.copy(uploadError = null)
    }
  }

  class DismissDeleteError(private val receiver: PaymentCalculator) : Function1<PaymentState, PaymentState> {
    override operator fun invoke(paymentState: PaymentState): PaymentState {
      return paymentState.copy(deleteError = null)
    }
  }

  // Clearing the dialog data hides the picker; the payment's own date changes only through
  // SetDate, so dismissing discards a selection that was only made through UpdateDateDialog.
  class DismissDateDialog(private val receiver: PaymentCalculator) : Function1<PaymentState, PaymentState> {
    override operator fun invoke(paymentState: PaymentState): PaymentState {
      return paymentState.copy(showDateDialogData = null)
    }
  }

  object UpdateDateDialog : Function2<String, PaymentState, PaymentState> {
    override operator fun invoke(
      selectedAtIso: String,
      paymentState: PaymentState
    ): PaymentState {
      // The safe call means an update made while no dialog is open leaves showDateDialogData null,
      // so ShowDateDialog must run before UpdateDateDialog for the selection to be kept.
      return paymentState.copy(showDateDialogData = paymentState.showDateDialogData?.copy(selectedDate = DateFormatter.parse(selectedAtIso)))
    }
  }

  class ShowDateDialog(private val receiver: PaymentCalculator) : Function2<PaymentState, PaymentResources, PaymentState> {
    override operator fun invoke(
      paymentState: PaymentState,
      resources: PaymentResources
    ): PaymentState {
      // Opens the picker on the payment's current date and passes the financial settings' minimum
      // transaction date as the second argument.
      return paymentState.copy(
        showDateDialogData = DatePickerData(
          paymentState.date,
          resources.financialSettings.minTransactionDate()
        )
      )
    }
  }

  class SetPaymentMethod(private val receiver: PaymentCalculator) : Function3<String, PaymentState, PaymentResources, PaymentState> {
    override operator fun invoke(
      paymentMethodId: String,
      paymentState: PaymentState,
      resources: PaymentResources
    ): PaymentState {
      // The repository result replaces the current method as it is, with no fallback to the
      // previous method, unlike SetAccount.
      return paymentState.copy(paymentMethod = resources.paymentMethodRepository.getById(paymentMethodId))
    }
  }

  class SetAccount(private val receiver: PaymentCalculator) : Function3<String, PaymentState, PaymentResources, PaymentState> {
    override operator fun invoke(
      accountId: String,
      paymentState: PaymentState,
      resources: PaymentResources
    ): PaymentState {
      val account = resources.accountRepository.getById(accountId)
      // The account is always replaced. The method falls back to the previous one when the new
      // account is null or has no method of its own. For example, picking an account without a
      // method keeps the method chosen before.
      return paymentState.copy(account = account, paymentMethod = account?.paymentMethod ?: paymentState.paymentMethod)
    }
  }

  class SetDate(private val receiver: PaymentCalculator) : Function2<String, PaymentState, PaymentState> {
    override operator fun invoke(
      selectedAtIso: String,
      paymentState: PaymentState
    ): PaymentState {
      // Parses with the same DateFormatter.parse used by UpdateDateDialog, so dialog and field
      // read the string the same way.
      return paymentState.copy(date = DateFormatter.parse(selectedAtIso))
    }
  }

  class SetReference(private val receiver: PaymentCalculator) : Function2<String, PaymentState, PaymentState> {
    override operator fun invoke(
      reference: String,
      paymentState: PaymentState
    ): PaymentState {
      return paymentState.copy(reference = reference)
    }
  }

  class SetDiscount(private val receiver: PaymentCalculator) : Function3<Double, PaymentResources, PaymentState, PaymentState> {
    override operator fun invoke(
      discount: Double,
      resources: PaymentResources,
      paymentState: PaymentState
    ): PaymentState {
      // In refund mode discount edits are ignored and the same state comes back unchanged.
      return if (resources.intentConfiguration.refund) {
        paymentState
      } else {
        paymentState.copy(discount = discount)
      }
    }
  }

  class SetAmount(private val receiver: PaymentCalculator) : Function3<Double, PaymentResources, PaymentState, PaymentState> {
    override operator fun invoke(
      amount: Double,
      resources: PaymentResources,
      paymentState: PaymentState
    ): PaymentState {
      // In refund mode the amount stays as Init set it, either the stored amount or the absolute
      // outstanding balance, and user edits are dropped.
      return if (resources.intentConfiguration.refund) {
        paymentState
      } else {
        paymentState.copy(amount = amount)
      }
    }
  }

  // Suspends and returns whatever state the calculator's delete produces.
  class Delete(private val receiver: PaymentCalculator) : suspend (CalculatedSet, PaymentState, PaymentResources) -> PaymentState {
    override suspend fun invoke(
      calculated: CalculatedSet,
      paymentState: PaymentState,
      resources: PaymentResources
    ): PaymentState {
      return receiver.delete(calculated, paymentState, resources)
    }
  }

  // Suspends and returns whatever state the calculator's save produces.
  class Save(private val receiver: PaymentCalculator) : suspend (CalculatedSet, PaymentState, PaymentResources) -> PaymentState {
    override suspend fun invoke(
      calculated: CalculatedSet,
      paymentState: PaymentState,
      resources: PaymentResources
    ): PaymentState {
      return receiver.save(calculated, paymentState, resources)
    }
  }

  class Init(private val receiver: PaymentCalculator) : Function2<CalculatedSet, PaymentResources, PaymentState> {
    override operator fun invoke(
      calculated: CalculatedSet,
      resources: PaymentResources
    ): PaymentState {
      // A null payment here means a new payment, and every field below then takes its default.
      val payment = resources.talreLia
      val document = receiver.findDocument(resources)

      // A stored date is converted with DateFormatter.toLocalDate(it, 0); without a stored payment
      // or date, today's date is used.
      val date = payment
        ?.date
        ?.let { DateFormatter.toLocalDate(it, 0) }
        ?: LocalDate.now()

      // A stored payment's account wins; otherwise the default account comes from the calculated
      // set.
      val account = payment?.account ?: calculated.defaultAccount(resources)
      // Only the first allocated artefact's discount is read. Further artefacts are ignored, and
      // 0.0 is used when there are none.
      val discount = payment?.allocatedArtefacts?.firstOrNull()?.discount ?: 0.0
      val reference = payment?.reference ?: ""

      val intentConfiguration = resources.intentConfiguration

      // A stored payment's transaction type is used by name. Otherwise the document type, treated
      // as SALES_INVOICE when null, and the refund flag pick one of four types. For example, no
      // document type with refund set gives CUSTOMER_REFUND, and a non-sales type without refund
      // gives VENDOR_PAYMENT.
      val talreLiaTypeId = payment
        ?.let { TalreLiaTypeId.valueOf(it.transactionType) } // type from stored contact payment
        ?: if ((intentConfiguration.documentType ?: DocumentType.SALES_INVOICE).isSales()) { // type from creation context
          if (intentConfiguration.refund) {
            TalreLiaTypeId.CUSTOMER_REFUND
          } else {
            TalreLiaTypeId.CUSTOMER_RECEIPT
          }
        } else {
          if (intentConfiguration.refund) {
            TalreLiaTypeId.VENDOR_REFUND
          } else {
            TalreLiaTypeId.VENDOR_PAYMENT
          }
        }

      // The amount falls back to the absolute outstanding balance, so -120.5 becomes 120.5, and to
      // 0.0 with no document. When the document is null, both error flags are true, because
      // document?.contact is then null too. Attachments are loaded only for a stored payment id;
      // otherwise the list is empty.
      return PaymentState(
        date = date,
        amount = payment?.amount ?: abs(document?.amountOutstanding ?: 0.0),
        discount = discount,
        reference = reference,
        account = account,
        paymentMethod = payment?.paymentMethod ?: account?.paymentMethod,
        talreLiaTypeId = talreLiaTypeId,
        showDocumentNotFoundErrorDialog = document == null,
        showContactMissingErrorDialog = document?.contact == null,
        attachments = payment?.id
          ?.let { resources.paymentRepository.findByTransactionId(it) }
          ?.map { RealmDtoMapper.realmToDto(it) as Attachment }
          ?: emptyList()
      )
    }
  }
}

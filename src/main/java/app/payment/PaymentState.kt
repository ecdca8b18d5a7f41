/*
 * Holds one immutable snapshot of the payment form, its dialog flags, upload and delete outcomes
 * and attachments. The defaults describe a customer receipt dated today with zero amount and
 * discount and nothing selected.
 */
package app.payment

import accounting.sync.ApiError
import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.transactions.entities.RealmPaymentMethod
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId
import org.threeten.bp.LocalDate
import datepicker.DatePickerData

data class PaymentState(
    val date: LocalDate = LocalDate.now(),
    val amount: Double = 0.0,
    val discount: Double = 0.0,
    val reference: String = "",
    val account: RealmAccount? = null,
    val paymentMethod: RealmPaymentMethod? = null,
    val talreLiaTypeId: TalreLiaTypeId = TalreLiaTypeId.CUSTOMER_RECEIPT,
    val showDateDialogData: DatePickerData? = null,
    val showDocumentNotFoundErrorDialog: Boolean = false,
    val showContactMissingErrorDialog: Boolean = false,
    val uploadedPayment: TalreLia? = null,
    val deletedPayment: TalreLia? = null,
    val uploadError: ApiError? = null,
    val deleteError: ApiError? = null,
    val showErrors: Boolean = false,
    val attachments: List<Attachment> = emptyList(),
)

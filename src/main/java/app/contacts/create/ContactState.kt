package app.contacts.create

import accounting.sync.ApiError
import app.contacts.address.AddressPair
import app.contacts.business.ContactBusinessData
import app.ui.contextualmessage.ContextualMessageData
import com.zenvonor.accounting.contacts.entities.RealmContactType

/**
 * Immutable snapshot of the contact form; changes are made by copying with new values.
 */
data class ContactState(
    val contactType: RealmContactType,
    val businessName: String,
    val reference: String,
    val contactName: String,
    val phoneNumber: String,
    val mobilePhoneNumber: String,
    val email: String,
    val currentLedgerAccountId: String,
    val showRecurringMessage: ContextualMessageData?,
    val businessData: ContactBusinessData,
    val addresses: AddressPair,
    val uploadedId: String?,
    val uploadError: ApiError?,
    val deleteError: ApiError?,
    val uploadReferenceError: Boolean,
    val showErrors: Boolean,
    val deleted: Boolean,
    val showPostalCodeConfirmation: Boolean,
    val postalCodeChangeConfirmed: Boolean
)

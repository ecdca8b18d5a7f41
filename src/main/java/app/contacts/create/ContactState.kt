/*
 * Immutable snapshot of the contact editing screen: the form fields, address and business data,
 * and flags and errors that come from saving, uploading and deleting.
 */
package app.contacts.create

import accounting.sync.ApiError
import app.contacts.address.AddressPair
import app.contacts.business.ContactBusinessData
import app.ui.contextualmessage.ContextualMessageData
import com.zenvonor.accounting.contacts.entities.RealmContactType

/**
 * Only the first eleven properties are required; the upload, delete, error display, postal code
 * confirmation and saved fields default to null or false for a fresh state.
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
    val recurringMessage: ContextualMessageData?,
    val businessData: ContactBusinessData,
    val addresses: AddressPair,
    val uploadedId: String? = null,
    val uploadError: ApiError? = null,
    val deleteError: ApiError? = null,
    val uploadReferenceError: Boolean = false,
    val showErrors: Boolean = false,
    val deleted: Boolean = false,
    val showPostalCodeConfirmation: Boolean = false,
    val postalCodeChangeConfirmed: Boolean = false,
    val saved: Boolean = false
)

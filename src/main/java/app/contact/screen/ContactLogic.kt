package app.contact.screen

import accounting.sync.ApiError
import app.contacts.create.ContactComponent
import app.contacts.create.ContactState

object ContactLogic {

    suspend fun save(
        calc: CalculatedSet,
        contactState: ContactState,
        resources: ContactComponent
    ): ContactState {
        var state = contactState
        // Nothing is sent unless the set reports the state ready; either way the result is still
        // marked saved.
        if (calc.isReadyToSave(calc, contactState, resources)) {
            // A postal code warning blocks the upload until it has been confirmed, unless a
            // reference upload error is already present.
            if (contactState.uploadReferenceError || !calc.showPostalCodeWarning(contactState, resources)) {

                val batchResponse = resources
                    .apiService
                    .persistDto(calc.dto(calc, contactState, resources), !resources.isExistingContact)

                val contact = batchResponse.updatedModel
                state = if (!batchResponse.success || contact == null) {
                    // A uniqueness rejection is shown as field errors rather than as an upload
                    // error.
                    if (
                        batchResponse.error == ApiError.FATAL_HTTP_ERROR &&
                        batchResponse.error?.message == "must be unique."
                    ) {
                        contactState.copy(showErrors = true)
                    } else {
                        contactState.copy(uploadError = batchResponse.error, showErrors = false)
                    }
                } else {
                    // Success needs both the success flag and a returned model; the new id comes
                    // from that model.
                    contactState.copy(uploadedId = contact.id, showErrors = false)
                }
            } else {
                // The first save with a pending warning only records the confirmation, so the next
                // save goes ahead.
                state = contactState.copy(postalCodeChangeConfirmed = true)
            }
        }
        return state.copy(saved = true)
    }


    suspend fun delete(
        calc: CalculatedSet,
        contactState: ContactState,
        resources: ContactComponent
    ): ContactState {
        // The outcome is either deleted or a delete error; a failure never sets deleted.
        val batchResponse = resources.apiService.serializeDto(calc.dto(calc, contactState, resources))
        val state = if (batchResponse.success) {
            contactState.copy(deleted = true)
        } else {
            contactState.copy(deleteError = batchResponse.error)
        }
        return state
    }
}

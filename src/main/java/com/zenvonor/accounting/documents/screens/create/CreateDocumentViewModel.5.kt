package com.zenvonor.accounting.documents.screens.create

import app.contacts.address.AddressData
import androidx.annotation.StringRes
import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.screens.create.address.AddressSource
import com.zenvonor.accounting.forms.ServerViewModel
import app.documents.tax.DocumentLogic
import server.NotifyingLiveData

/**
 * Each setter sends one named update through server.updateScreenWithDefaults; the lambda receives
 * the current quote plus screen defaults and must return the quote to publish.
 */
internal class CreateDocumentViewModel : ServerViewModel<DocumentState, DocumentResources>() {

    data class QuoteEstimateType(
        @StringRes val typeRes: Int,
        val type: DocumentType,
    )

    /**
     * Must be assigned before any setter runs; every update lambda reads it, and an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    internal lateinit var logic: DocumentLogic
    /**
     * Passed as liveDataToFalse by setCorrectiveDetails, so it must be initialised before that
     * call.
     */
    private lateinit var details: NotifyingLiveData<String>
    private lateinit var draft: NotifyingLiveData<Boolean>
    private lateinit var includeIrpf: NotifyingLiveData<Boolean>

    /**
     * Sets the contact id and resets price list controls to their default
     * state.
     *
     * @param id The id of the contact.
     */
    fun setContactId(id: String) {
        // Changing the contact can change which price list applies, so price list controls are
        // reset alongside the update.
        server.updateScreenWithDefaults(
            name = "setContactId",
            resetPriceListControls = true,
        ) { quote, screenDefaults ->
            logic.setContact(
                id,
                logic.contactValidationsRules,
                logic.contactContextualMessageRules,
                quote,
                logic.calculated,
                screenDefaults,
            )
        }
    }

    /**
     * Sets the details of the corrective document.
     *
     * @param details The corrective details.
     */
    fun setCorrectiveDetails(details: String) {
        // setCorrectiveDetails is nullable on the logic; when absent the quote is returned
        // unchanged so the update still completes without altering state.
        server.updateScreenWithDefaults(
            name = "setCorrectiveDetails $details",
            liveDataToFalse = listOf(this.details),
        ) { quote, _ ->
            logic.setCorrectiveDetails?.invoke(
                details,
                quote,
            ) ?: quote
        }
    }

    /**
     * Sets the reason for the corrective document.
     *
     * @param id The id of the reason.
     */
    fun setCorrectiveReason(id: String) {
        // Same fallback as corrective details: with no setCorrectiveReason the quote passes
        // through untouched.
        server.updateScreenWithDefaults(
            name = "setCorrectiveReason $id",
        ) { quote, screenDefaults ->
            logic.setCorrectiveReason?.invoke(
                id,
                quote,
                screenDefaults,
            ) ?: quote
        }
    }

    /**
     * Sets the date.
     *
     * @param date The date.
     */
    fun setDate(date: String) {
        // The date can affect pricing, so price list controls are reset as with a contact change.
        server.updateScreenWithDefaults(
            name = "setDate: $date",
            resetPriceListControls = true,
        ) { quote, screenDefaults ->
            logic.setDate(
                date,
                logic.calculated,
                quote,
                screenDefaults,
                logic.contactContextualMessageRules,
            )
        }
    }

    /**
     * Sets the delivery address.
     *
     * @param addressData [AddressData]
     */
    fun setDeliveryAddress(
        addressData: AddressData,
        addressSource: AddressSource?,
    ) {
        server.updateScreenWithDefaults(
            name = "setDeliveryAddress",
        ) { quote, screenDefaults ->
            logic.setDeliveryAddress(
                logic.calculated,
                addressData,
                addressSource,
                quote,
                screenDefaults,
            )
        }
    }

    /**
     * Sets the destination VAT consignment checked state.
     *
     * @param checked The checked state.
     */
    fun setDestinationConsignmentChecked(checked: Boolean) {
        // Toggling destination consignment also resets price list controls; the other tax toggles
        // here do not.
        server.updateScreenWithDefaults(
            name = "setDestinationConsignmentChecked",
            resetPriceListControls = true,
        ) { quote, screenDefaults ->
            logic.setDestinationVatConsignmentChecked(
                checked,
                logic.calculated,
                quote,
                screenDefaults,
            )
        }
    }

    /**
     * Sets the document address.
     *
     * @param addressData [AddressData]
     */
    fun setRalnoBex(addressData: AddressData) {
        server.updateScreenWithDefaults(
            name = "setRalnoBex",
        ) { quote, screenDefaults ->
            logic.setRalnoBex(
                logic.calculated,
                addressData,
                quote,
                screenDefaults,
            )
        }
    }

    /**
     * Sets the domestic reverse Charge checked state.
     *
     * @param checked The checked state.
     */
    fun setDomesticReverseChargeChecked(checked: Boolean) {
        server.updateScreenWithDefaults(
            name = "setDomesticReverseChargeChecked",
        ) { quote, screenDefaults ->
            logic.setDomesticReverseChargeChecked(
                checked,
                logic.calculated,
                logic.contactContextualMessageRules,
                quote,
                screenDefaults,
            )
        }
    }

    /**
     * Sets the draft state.
     *
     * @param checked The checked state.
     */
    fun setDraft(checked: Boolean) {
        // The draft LiveData is listed in liveDataToFalse, which ties it to this update the same
        // way details and includeIrpf are tied to theirs.
        server.updateScreenWithDefaults(
            name = "setDraft $checked",
            liveDataToFalse = listOf(draft),
        ) { quote, _ ->
            logic.setDraft(
                checked,
                quote,
            )
        }
    }

    fun setDueDate(dueDate: String) {
        // Unlike setDate, the due date uses neither screen defaults nor a price list reset.
        server.updateScreenWithDefaults(
            name = "setDueDate: $dueDate",
        ) { quote, _ ->
            logic.setDueDate(dueDate, quote)
        }
    }

    /**
     * Sets the includeIrpf state.
     *
     * @param checked The checked state.
     */
    fun setIncludeIrpf(checked: Boolean) {
        // setIncludeIrpf is optional on the logic; a null handler leaves the quote as is, but
        // includeIrpf is still passed in liveDataToFalse.
        server.updateScreenWithDefaults(
            name = "setIncludeIrpf $checked",
            liveDataToFalse = listOf(includeIrpf),
        ) { quote, _ ->
            logic.setIncludeIrpf?.invoke(
                checked,
                quote,
            ) ?: quote
        }
    }

    companion object
}

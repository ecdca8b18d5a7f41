package com.zenvonor.accounting.contacts.screens.create

import app.contacts.address.AddressPair
import androidx.lifecycle.MutableLiveData
import app.contacts.business.ContactBusinessData
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.forms.ServerViewModel
import app.contacts.create.AddressWithData
import app.contacts.create.BusinessWithData
import app.contacts.create.ContactComponent
import app.contacts.create.ContactIntentConfig
import app.contacts.create.ContactSessionProvider
import app.contacts.create.ContactState
import com.zenvonor.accounting.contacts.screens.create.logic.CalculatedSet
import app.contact.screen.ContactLogic
import app.contact.screen.PostalCodeWarningPredicate
import logic.Logic
import app.contact.screen.RequireUpdateSet
import app.ui.contextualmessage.ContextualMessageData
import server.NotifyingLiveData
import server.ScreenProcessor
import accounting.sync.ApiError
import app.validation.EmailValidator
import app.vat.VatCountryRules

/**
 * The view model of the contact create and edit screen.
 * @param intentConfiguration Initial data of the screen.
 */
class CreateContactViewModel(intentConfiguration : ContactIntentConfig, private val contactFactory: ContactSessionProvider) : ServerViewModel<ContactState, ContactComponent>() {
    //region DIALOGS
    /** Becomes true when the initialization is completed. */
    val initialized = MutableLiveData(false)
    /** Contextual message to be shown. It is cleared by calling [dismissContextualMessage]. */
    val showContextualMessage = NotifyingLiveData <ContextualMessageData?>(null)
    /** Is true while the screen is locked and the waiting dialog should be shown. */
    val showWaitingDialog = NotifyingLiveData <Boolean>(false)

    /** Id of the contact after it has been saved. */
    val uploadedId = NotifyingLiveData <String>()
    /** True when the contact has been deleted. */
    val deleted = NotifyingLiveData<Boolean>(false)

    /** Error of the last save attempt. */
    val uploadError = NotifyingLiveData<ApiError>()
    /** Error of the last delete attempt. */
    val deleteError = NotifyingLiveData<ApiError>()
    /** True when input errors should be shown to the user. */
    val showErrors = NotifyingLiveData<Boolean>(false)

    /** Emits when a postal-code-change confirmation dialog must be displayed. */
    val showPostalCodeConfirmation = NotifyingLiveData<Boolean>(false)

    //endregion

    //region CONTACT DATA
    //region CREATE
    /** True when an existing contact is edited. */
    val isEdit : Boolean
    /**
     * Always the opposite of isEdit.
     */
    val isCreate : Boolean
    /** Whether the contact must have an address. */
    val requireAddress : Boolean
    /** The user can not change [contactType] value in the UI to another if this is true. */
    val isTypeFixed : Boolean

    //endregion

    //region ELEMENTS
    val isDeletable = NotifyingLiveData <Boolean>(false)
    /**
     * Starts with a default label, which is replaced by the static value computed from resources.
     */
    val addressLabel = NotifyingLiveData <Int>(R.string.address_label_addresses)

    /** The user can change it while [isTypeFixed] is false. */
    val contactType = NotifyingLiveData <ContactType.Type>(intentConfiguration.contactType)
    /**
     * Each change in the UI sends the new text into the state through its own setter.
     */
    val businessName = NotifyingLiveData<String>("") { onBusinessNameChanged(it) }
    /**
     * Forwards changes through onContactNameChanged.
     */
    val contactName = NotifyingLiveData<String>("") { onContactNameChanged(it) }
    /**
     * Forwards changes through onReferenceChanged.
     */
    val reference = NotifyingLiveData<String>("") { onReferenceChanged(it) }

    /**
     * Forwards changes through onPhoneNumberChanged.
     */
    val phoneNumber = NotifyingLiveData<String>("") { onPhoneNumberChanged(it) }
    /**
     * Forwards changes through onMobilePhoneNumberChanged.
     */
    val mobilePhoneNumber = NotifyingLiveData<String>("") { onMobilePhoneNumberChanged(it) }
    /**
     * Forwards changes through onEmailChanged.
     */
    val email = NotifyingLiveData<String>("") { onEmailChanged(it) }

    /**
     * Read from contactType.displayAs, so it changes whenever the type changes.
     */
    val contactTypeName = NotifyingLiveData <String>("")
    /**
     * Display text of the ledger account resolved by the current CalculatedSet.
     */
    val ledgerAccountName = NotifyingLiveData <String>("")

    /**
     * This stays null until the state provides addresses.
     */
    val address = NotifyingLiveData <AddressPair?>(null)
    //endregion

    //region FOR FORMS
    val referenceError = NotifyingLiveData <Boolean>(false)
    /**
     * Computed from the current state and resources on each refresh.
     */
    val addressError = NotifyingLiveData <Boolean>(false)
    /**
     * Computed by the selected CalculatedSet.
     */
    val businessDetailsError = NotifyingLiveData <Boolean>(false)
    /**
     * Built by the selected CalculatedSet, so its content differs for VAT countries.
     */
    val addressWithData = NotifyingLiveData <AddressWithData?>(null)
    /**
     * Read from the state through the selected CalculatedSet.
     */
    val businessWithData = NotifyingLiveData <BusinessWithData?>(null)
    /**
     * Created on first access, holding a single EmailValidator.
     */
    val emailRule by lazy { MutableLiveData<EmailValidator>().also { it.setValue(EmailValidator()) } }


    /**
     * Each pair is (id, display text), and the id is the value passed back to setLedgerAccount.
     */
    val ledgerAccounts = NotifyingLiveData<List<Pair<String,String>>>(emptyList())
    /**
     * Each pair is (id, displayAs), and the id is the value passed back to setContactType.
     */
    val contactTypes = NotifyingLiveData<List<Pair<String,String>>>(emptyList())

    //endregion

    //endregion

    //region LOGIC
    private lateinit var logic : Logic
    //endregion

    //region LIFECYCLE EVENTS CALLBACKS - NECESSARY
    override fun lockScreen() {showWaitingDialog.setValue(true) }

    /**
     * Sets the initialized flag on the view model.
     */
    override fun onInitCompleted() { initialized.setValue(true) }

    /**
     * Hides the waiting dialog.
     */
    override fun unlockScreen() { showWaitingDialog.setValue(false) }

    //endregion

    //region INITIALIZATION

    init {
        // A contact id that is null or empty means a new contact. Any other id puts the screen in
        // edit mode.
        isEdit = (intentConfiguration.contactId.isNullOrEmpty() == false)
        isCreate = !isEdit
        requireAddress = intentConfiguration.requireAddress

        // An existing contact's type can never be changed, so edit mode fixes the type even when
        // forceContactType is false.
        isTypeFixed = intentConfiguration.forceContactType || isEdit
    }

    /** Processes the state updates of the screen. */
    override val server: ScreenProcessor<ContactState, ContactComponent> = contactFactory.createStore(this)

    /** Prepares the resources used to build the initial state in [prepareServerState]. */
    override suspend fun prepareServerResources(): ContactComponent =
        contactFactory.createSession()

    /** Creates the screen logic and the initial state of the screen.
     * @return initial state
     */
    override suspend fun prepareServerState(resources: ContactComponent): ContactState {
        // Only a VAT country gets the country-specific calculations. Any other country falls back
        // to the default CalculatedSet.
        val isVat = VatCountryRules.isVatCountry(
            resources.countryCode.name,
            org.threeten.bp.LocalDate.now(),
        )
        // country specific calculations, otherwise the defaults
        val calculated = if (isVat) {
            // The calculations of ContactLogic, plus the postal code warning before saving.
            CalculatedSet(showPostalCodeWarning = PostalCodeWarningPredicate(ContactLogic))
        } else {
            // Uses the default set of calculations.
            CalculatedSet()
        }
        // The Logic has to be assigned before the initial state is returned, because the
        // dynamic, static and requireUpdate functions all read logic and would fail on the
        // lateinit property before this point.
        logic = Logic(calculated = calculated, update = RequireUpdateSet())
        // Initial state built with the chosen calculations.
        return  logic.init(logic.calculated, resources)
    }

    //endregion

    //region CALLBACKS HANDLING
    private fun onBusinessNameChanged(s : String) {setBusinessName(s)}
    /**
     * Forwards to the matching setter.
     */
    private fun onContactNameChanged(s : String) {setContactName(s)}
    /**
     * Forwards to the matching setter.
     */
    private fun onReferenceChanged(s : String) {setReference(s)}
    /**
     * Forwards to the matching setter.
     */
    private fun onMobilePhoneNumberChanged(s : String) {setMobilePhoneNumber(s)}
    /**
     * Forwards to the matching setter.
     */
    private fun onPhoneNumberChanged(s : String) {setPhoneNumber(s)}
    /**
     * Forwards to the matching setter.
     */
    private fun onEmailChanged(s : String) {setEmail(s)}

    //endregion

    //region DATA CHANGED
    private fun setBusinessName(x: String) = server.updateScreen(
        "setBusinessName: ${x}",
        attachFields = listOf(businessName),
    ) { state, res ->
        logic.setBusinessName(x, state)
    }

    /**
     * The field is passed for recalculation together with the callback, so its shown value is
     * refreshed from the resulting state.
     */
    private fun setContactName(x: String) = server.updateScreen(
        "setContactName: ${x}",
        attachFields = listOf(contactName),
    ) { state, res ->
        logic.setContactName(x, state)
    }

    /**
     * Follows the same pattern as setContactName, but for the email.
     */
    private fun setEmail(x: String) = server.updateScreen(
        "setEmail: $x",
        attachFields = listOf(email),
    ) { state, res ->
        logic.setEmail(x, state)
    }

    /**
     * Follows the same pattern as setContactName, but for the mobile number.
     */
    private fun setMobilePhoneNumber(x: String) = server.updateScreen(
        "setMobilePhoneNumber: ${x}",
        attachFields = listOf(mobilePhoneNumber),
    ) { state, res ->
        logic.setMobilePhoneNumber(x, state)
    }

    /**
     * Follows the same pattern as setContactName, but for the phone number.
     */
    private fun setPhoneNumber(x: String) = server.updateScreen(
        "setPhoneNumber: ${x}",
        attachFields = listOf(phoneNumber),
    ) { state, res ->
        logic.setPhoneNumber(x, state)
    }

    /**
     * Follows the same pattern as setContactName, but for the reference.
     */
    private fun setReference(x: String) = server.updateScreen(
        "setReference: ${x}",
        attachFields = listOf(reference),
    ) { state, res ->
        logic.setReference(x, state)
    }



    /** Called from UI after user approves postal code change. */
    fun approvePostalCodeChange() = server.updateScreen("approvePostalCodeChange") { state, _ ->
        state.copy(postalCodeChangeConfirmed = true)
    }
    /**
     * Runs as a UI update. The result is delivered through deleted or deleteError.
     */
    fun delete() =
        server.updateScreen("delete", forceUpdate = true) { state, res -> logic.delete(logic.calculated,state,res) }
    /**
     * Clears the message that showContextualMessage reads from state.recurringMessage.
     */
    fun dismissContextualMessage() =
        server.updateScreen("dismissContextualMessage") { state, res -> logic.dismissContextualMessage(state) }
    /**
     * Only hides the dialog. postalCodeChangeConfirmed is left untouched.
     */
    fun dismissPostalCodeConfirmation() =
        server.updateScreen("dismissPostalCodeConfirmation") { state, _ ->
            state.copy(showPostalCodeConfirmation = false)
        }

    /**
     * Two separate updates are queued: the first clears showErrors, and the save runs only in the
     * second update. The second one carries isForUI, like delete, and the first does not.
     */
    fun save() =
        server.updateScreen("save") { state, res ->
            state.copy(showErrors = false)
        }.also {
            // Saving runs against the state produced by the first update, so a failed save can
            // raise showErrors again after it was cleared.
            server.updateScreen("save", forceUpdate = true) { state, res ->
                logic.save(logic.calculated, state, res)
            }
        }
    /**
     * Replaces both addresses of the pair in the state.
     */
    fun setAddress(addresses: AddressPair) =
        server.updateScreen("setAddress") { state, res ->
            logic.setAddresses(addresses, state)
        }
    /**
     * Stores the business data in the state through the logic.
     */
    fun setBusinessData(businessData: ContactBusinessData) =
        server.updateScreen("setBusinessData") { state, resources ->
            logic.setBusinessData(businessData, state)
        }
    /**
     * typeId is one of the ids listed in contactTypes.
     */
    fun setContactType(typeId: String) =
        server.updateScreen("setContactType $typeId") { state, res ->
            logic.setContactType(typeId, state, res)
        }
    /**
     * accountId is one of the ids listed in ledgerAccounts.
     */
    fun setLedgerAccount(accountId: String) =
        server.updateScreen("setLedgerAccount $accountId") { state, res ->
            logic.setLedgerAccount(accountId, state)
        }

    //endregion

    //region DYNAMIC SCREEN VALUES
    override fun dynamicScreenValuesFunctions(state: ContactState,resources: ContactComponent): Map<NotifyingLiveData<*>, ()->Any?> {
        // Each value is paired with a reader of the current state or resources. The derived
        // entries all go through logic.calculated, so they follow whichever CalculatedSet was
        // chosen at initialization.
        return mapOf<NotifyingLiveData<*>, ()->Any?>(
            contactType to {state.contactType},
            contactTypeName to {state.contactType.displayAs},
            businessName to {state.businessName},
            contactName to {state.contactName},
            reference to {state.reference},
            phoneNumber to {state.phoneNumber},
            mobilePhoneNumber to {state.mobilePhoneNumber},
            email to {state.email},

            showContextualMessage to {state.recurringMessage},
            uploadedId to {state.uploadedId},
            deleted to {state.deleted},
            uploadError to {state.uploadError},
            deleteError to {state.deleteError},
            showErrors to {state.showErrors},
            address to {state.addresses},
            addressWithData to {logic.calculated.addressWithData(logic.calculated, state, resources)},
            businessWithData to {logic.calculated.businessWithData(state)},
            ledgerAccounts to {logic.calculated.ledgerAccounts(state,resources).map { x -> Pair(x.id, x.displayText()) }},
            ledgerAccountName to {logic.calculated.ledgerAccount(logic.calculated,state,resources)?.displayText()},
            referenceError to {logic.calculated.referenceError(state, resources)},
            addressError to {logic.calculated.addressError(state, resources)},
            businessDetailsError to {logic.calculated.businessDetailsError(state, resources)},
            showPostalCodeConfirmation to {state.showPostalCodeConfirmation},
        )
    }
    //endregion

    override fun requireUpdate(old: ContactState, new: ContactState, resources: ContactComponent): Map<NotifyingLiveData<*>, Boolean> {
        // whether referenceError must be refreshed is decided from the old and the new state
        val o1 = logic.update.showReferenceError(old, new)
        // Only referenceError is listed here, so it is the only value whose refresh depends on
        // comparing the old state with the new one.
        return mapOf(referenceError to o1)
    }
    /**
     * These values depend only on the resources, not on the editable state.
     */
    override suspend fun staticScreenValuesFunctions(resources: ContactComponent): Map<NotifyingLiveData<*>, ()->Any?> {
        // isDeletable is false when resources.contact() is null.
        return mapOf(
            addressLabel to {logic.calculated.addressLabel(resources)},
            isDeletable to {resources.contact?.deletable ?: false},
            contactTypes to {resources.contactTypeRepository.getAll().filterNotNull().map { type -> Pair(type.id, type.displayAs) }},
        )
    }


}

/*
 * Backs a screen that creates a new account or edits an existing one, keeping each field and flag
 * as observable data for the view. Every user change goes through a setter that asks the store
 * from accountFactory to run a named update, where CreateAccountLogic turns the current
 * ScreenState into a new one. After each update, dynamicScreenValuesFunctions maps every
 * observable to a getter that reads from state or from logic.calculated. Resources come from
 * prepareServerResources, then prepareServerState builds the logic and the first state.
 */
package com.zenvonor.accounting.account.screens.create

import app.ui.listeners.ContactEditor
import app.ui.listeners.ScreenComponent
import app.ui.listeners.ScreenSettings
import app.ui.listeners.ScreenState
import account.create.CreateAccountLogic
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.forms.ServerViewModel
import accounting.sync.ApiError
import server.NotifyingLiveData
import app.validation3.BicValidator
import app.validation3.IbanValidator

class CreateAccountViewModel(
    private val intentConfiguration: ContactEditor,
    private val accountFactory: ScreenComponent
) : ServerViewModel<ScreenState, ScreenSettings>() {
    /**
     * Assigned only in prepareServerState. Every update lambda and every calculated getter reads
     * it, so they depend on that step having run first.
     */
    private lateinit var logic: CreateAccountLogic

    // An existing account id means the screen edits that account.
    val isEdit = !intentConfiguration.accountId.isNullOrEmpty()
    /**
     * Computed once at construction from isEdit and never changes afterwards.
     */
    val isCreate = !isEdit


    /**
     * This flag and showDelete are fixed from isEdit when the view model is built. They are absent
     * from dynamicScreenValuesFunctions, so later state changes never update them.
     */
    val showActiveSection: LiveData<Boolean> = MutableLiveData(isEdit)
    /**
     * These flags start false and are refreshed after each update from logic.calculated, using the
     * current resources.
     */
    val showDefaultSection = NotifyingLiveData(false)
    val showNumber = NotifyingLiveData(false)
    val showIban = NotifyingLiveData(false)
    val showBic = NotifyingLiveData(false)
    val showDelete: LiveData<Boolean> = MutableLiveData(isEdit)
    val showInactiveMessage = NotifyingLiveData(false)
    val deletable = NotifyingLiveData(false)
    val defaultEnabled = NotifyingLiveData(false)
    val activeEditable = NotifyingLiveData(false)

    val uploaded = NotifyingLiveData<Account>()
    val deleted = NotifyingLiveData(false)
    val uploadError = NotifyingLiveData<ApiError>()
    val deleteError = NotifyingLiveData<ApiError>()
    val showErrors = NotifyingLiveData(false)
    val showWaitingDialog = NotifyingLiveData(false)
    val showConfirmActive = NotifyingLiveData(false)
    val activationConfirmed = NotifyingLiveData(false)

    /**
     * The callback passes each value set on this field to setName. The mapping in
     * dynamicScreenValuesFunctions writes state.name back, so the view and the state stay in step
     * in both directions.
     */
    val name: NotifyingLiveData<String> =
        NotifyingLiveData("") { setName(it) }

    val number: NotifyingLiveData<String> =
        NotifyingLiveData("") { setNumber(it) }

    val bic: NotifyingLiveData<String> =
        NotifyingLiveData("") { setBic(it) }

    val iban: NotifyingLiveData<String> =
        NotifyingLiveData("") { setIban(it) }

    val defaultAccount =
        NotifyingLiveData(false) { setDefault(it) }

    val active =
        NotifyingLiveData(false) { setActive(it) }

    val initialized = MutableLiveData(false)

    /**
     * Built on first access and then holds a single validator instance.
     */
    val ibanRule by lazy { MutableLiveData<IbanValidator>().also { it.value = IbanValidator() } }
    val bicRule by lazy { MutableLiveData<BicValidator>().also { it.value = BicValidator() } }

    /**
     * Created with this view model, so the store can call the prepare, lock and init hooks defined
     * below.
     */
    override val server = accountFactory.createStore(this)

    /**
     * Each setter submits an update named after itself. Its lambda returns the state that logic
     * builds from the new value and the current state.
     */
    fun setActive(active: Boolean) { server.updateScreen("setActive") { state, _ -> logic.setActive(active, state) } }
    fun setBic(bic: String) { server.updateScreen("setBic") { state, _ -> logic.setBic(bic, state) } }
    fun setDefault(default: Boolean) { server.updateScreen("setDefault") { state, _ -> logic.setDefault(default, state) } }
    fun setIban(iban: String) { server.updateScreen("setIban") { state, _ -> logic.setIban(iban, state) } }
    fun setName(name: String) { server.updateScreen("setName") { state, _ -> logic.setName(name, state) } }
    fun setNumber(number: String) { server.updateScreen("setNumber") { state, _ -> logic.setNumber(number, state) } }

    /**
     * Passes true, while the dismiss calls pass false.
     */
    fun delete() { server.updateScreen("delete", true) { state, resources ->
        logic.delete(state, resources)
    } }
    fun dismissDeleteError() { server.updateScreen("dismissDeleteError", false) { state, _ -> logic.dismissDeleteError(state) } }
    fun dismissShowConfirmActive(ok: Boolean) { server.updateScreen("dismissShowConfirmActive", false) { state, _ -> logic.dismissShowConfirmActive(ok, state) } }
    fun dismissUploadError() { server.updateScreen("dismissUploadError", false) { state, _ -> logic.dismissUploadError(state) } }
    /**
     * A retry repeats the whole delete or save flow with no extra state.
     */
    fun retryDelete() = delete()
    fun retryUpload() = save()

    /**
     * The account is deleted on the server; its stored copy goes too.
     */
    fun deleteLocal() { server.updateScreen("deleteLocal") { state, resources ->
        resources.account?.let { account -> account.realm?.executeTransaction { account.deleteFromRealm() } }
        state
    } }


    fun save() {
        // Clears showErrors in its own update before the save update runs, so logic.save starts
        // from a state where showErrors is false.
        server.updateScreen("save") { state, _ -> state.copy(showErrors = false) }

        server.updateScreen("save", true) { state, resources ->
            logic.save(logic.calculated, state, resources)
        }
    }

    override suspend fun prepareServerResources(): ScreenSettings {
        return accountFactory.getSettings()
    }

    /**
     * Creates a new logic instance before it is first used, then builds the initial state from the
     * calculated values and the loaded settings.
     */
    override suspend fun prepareServerState(resources: ScreenSettings): ScreenState {
        logic = CreateAccountLogic()
        return logic.init(logic.calculated, resources)
    }

    override fun dynamicScreenValuesFunctions(
        state: ScreenState,
        resources: ScreenSettings
    ): Map<NotifyingLiveData<out Any?>, () -> Any?> {
        // Keys are the observables. Values are getters run against the given state and resources,
        // so each observable reflects the latest update.
        return mapOf(
            name to { state.name },
            number to { state.number },
            bic to { state.bic },
            iban to { state.iban },
            defaultAccount to { state.defaultAccount },
            active to { state.active },

            showInactiveMessage to { logic.calculated.showInactiveMessage(resources) },
            showDefaultSection to {  logic.calculated.showDefaultSection(resources) },
            showIban to { logic.calculated.showIban(resources) },
            showBic to { logic.calculated.showBic(resources) },
            showNumber to { logic.calculated.showNumber(resources) },
            deletable to { logic.calculated.deletable(resources) },
            activeEditable to { logic.calculated.activeEditable(resources) },
            defaultEnabled to { logic.calculated.defaultEditable(resources) },
            uploaded to { state.uploadedAccount },
            deleted to { state.deleted },
            uploadError to { state.uploadError },
            deleteError to { state.deleteError },
            showErrors to { state.showErrors },
            showConfirmActive to { state.showConfirmActive },
            activationConfirmed to { state.activationConfirmed },
        )
    }

    /**
     * The waiting dialog stays visible from lockScreen until unlockScreen.
     */
    override fun lockScreen() {
        showWaitingDialog.value = true
    }

    override fun unlockScreen() {
        showWaitingDialog.value = false
    }

    override fun onInitCompleted() {
        initialized.value = true
    }
}

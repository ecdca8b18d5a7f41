/*
 * Runs a bank account create/edit screen as state changes: each step takes a ScreenState and
 * returns a changed copy, and only save and delete suspend to call the API service. init fills the
 * state from the account in settings, or starts a blank one for a new account. save works in
 * order: validation, the activation question, the account upload, then an invoice settings upload
 * if the account has just become the default.
 */
package account.create

import app.ui.listeners.ScreenSettings
import app.ui.listeners.ScreenState
import com.zenvonor.accounting.account.entities.Account

/**
 * The create/edit bank account screen's steps: each takes the current state and returns a new one.
 */
internal object CreateAccountHandler {

    fun init(calculated: CreateAccountCalculatedSet, settings: ScreenSettings): ScreenState {
        // With no account in settings the screen is creating one, so the state starts empty and
        // not marked as the default account.
        val account = settings.account ?: return ScreenState(defaultAccount = false)
        return ScreenState(
            name = account.displayName.orEmpty(),
            number = account.number.orEmpty(),
            bic = account.bic.orEmpty(),
            iban = account.iban.orEmpty(),
            active = account.active,
            defaultAccount = calculated.isDefaultAccount(settings),
        )
    }

    fun setName(name: String, state: ScreenState): ScreenState = state.copy(name = name)

    fun setNumber(number: String, state: ScreenState): ScreenState = state.copy(number = number)

    fun setBic(bic: String, state: ScreenState): ScreenState = state.copy(bic = bic)

    fun setIban(iban: String, state: ScreenState): ScreenState = state.copy(iban = iban)

    /**
     * Changing the active flag clears any earlier confirmation, so the next save asks again.
     */
    fun setActive(active: Boolean, state: ScreenState): ScreenState =
        state.copy(active = active, activationConfirmed = false)

    fun setDefault(default: Boolean, state: ScreenState): ScreenState = state.copy(defaultAccount = default)

    /**
     * Invalid fields show their errors; activating an account of a VAT business asks first; then
     * the account is sent, and the invoice settings too when the account became the default one.
     */
    suspend fun save(calculated: CreateAccountCalculatedSet, state: ScreenState, settings: ScreenSettings): ScreenState {
        if (!calculated.isReadyToSave(calculated, state, settings)) {
            return state.copy(showErrors = true)
        }
        // Stops here with the question shown; once the user answers yes, a second save call gets
        // past this check.
        if (calculated.accountIsBeingActivated(state, settings) && !state.activationConfirmed) {
            return state.copy(showConfirmActive = true)
        }
        val dto = calculated.dto(calculated, state, settings)
        // The second argument is true only when no account was loaded, so it tells a create from
        // an update.
        val result = settings.apiService.persistDto(dto, settings.account == null)
        if (!result.success) {
            return state.copy(uploadError = result.error)
        }
        // Uses the model the server returned; if that is missing or not an Account, the dto that
        // was sent is used, and its id goes into the settings request.
        val uploaded = result.updatedModel as? Account ?: dto
        // Settings are sent only when the account switches from not default to default. For
        // example, state.defaultAccount true with isDefaultAccount false sends them. Turning the
        // default off sends nothing.
        if (state.defaultAccount && !calculated.isDefaultAccount(settings)) {
            val settingsResult = settings.apiService.persistDto(calculated.invoiceSettingsDto(uploaded.id, settings), false)
            // The account is already stored by this point; only the error is shown, and
            // uploadedAccount stays unset.
            if (!settingsResult.success) {
                return state.copy(uploadError = settingsResult.error)
            }
        }
        return state.copy(uploadedAccount = uploaded)
    }

    suspend fun delete(state: ScreenState, settings: ScreenSettings): ScreenState {
        // Without a loaded account there is nothing to delete, so the state comes back unchanged.
        val account = settings.account ?: return state
        // The dto is built from the current screen fields, with its id set to the loaded account's
        // id.
        val result = settings.apiService.serializeDto(CreateAccountCalculatedSet().dto(CreateAccountCalculatedSet(), state, settings).copy(id = account.id))
        return if (result.success) state.copy(deleted = true) else state.copy(deleteError = result.error)
    }

    fun dismissUploadError(state: ScreenState): ScreenState = state.copy(uploadError = null)

    fun dismissDeleteError(state: ScreenState): ScreenState = state.copy(deleteError = null)

    /**
     * ok is the user's answer to the activation question; a yes lets the next save through.
     */
    fun dismissShowConfirmActive(ok: Boolean, state: ScreenState): ScreenState =
        state.copy(showConfirmActive = false, activationConfirmed = ok, active = if (ok) state.active else false)
}

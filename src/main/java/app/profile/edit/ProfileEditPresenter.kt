/*
 * Connects ProfileEditState to ProfileEditView and sends saves. onRefresh pushes every state
 * value, label, visibility and enabled flag into the view. onFieldChanged writes each edit back
 * into the state without saving. save() rebuilds the user and business from the state and starts a
 * request only for the ones that differ from their originals. A SaveCounter tracks the outstanding
 * requests and reports to ProfileSaveCallback once the last one finishes. The state must therefore
 * hold all edits before save() is called.
 */
package app.profile.edit

import accounting.sync.ApiError
import app.validation.PostalCodeValidator
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.addCountryCodePrefix
import com.zenvonor.accounting.contacts.entities.getPostalCodeLabel
import com.zenvonor.accounting.contacts.entities.getRegionLabel
import com.zenvonor.accounting.contacts.entities.getRegionPickerLabel
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.profile.screens.edit.EditProfileField
import com.zenvonor.accounting.profile.screens.edit.EditProfileField.ADDRESS1
import com.zenvonor.accounting.profile.screens.edit.EditProfileField.ADDRESS2
import com.zenvonor.accounting.profile.screens.edit.EditProfileField.BUSINESS
import com.zenvonor.accounting.profile.screens.edit.EditProfileField.CITY
import com.zenvonor.accounting.profile.screens.edit.EditProfileField.EMAIL
import com.zenvonor.accounting.profile.screens.edit.EditProfileField.FIRST_NAME
import com.zenvonor.accounting.profile.screens.edit.EditProfileField.LAST_NAME
import com.zenvonor.accounting.profile.screens.edit.EditProfileField.PHONE1
import com.zenvonor.accounting.profile.screens.edit.EditProfileField.PHONE2
import com.zenvonor.accounting.profile.screens.edit.EditProfileField.POSTCODE
import com.zenvonor.accounting.profile.screens.edit.EditProfileField.REGION

class ProfileEditPresenter(
    val state: ProfileEditState,
    val view: ProfileEditView,
    private val viewSaver: ProfileSaveCallback,
    val screenScroller: ScrollRequester,
) : EditFieldListener {


    /** Requests a delayed scroll of the screen. */
    interface ScrollRequester {
        /**
         * Called to ask the screen to scroll after a delay; EditProfileListener implements it.
         */
        fun requestScroll()
    }

    /** Redraw the UI. */
    override fun onRefresh() {
        view.apply {
            // Fields are enabled only when their country list contains state.countryCode. For
            // example, FR enables first name, last name, business, address lines, city and region,
            // while GB enables only the two name fields. Fields missing from fieldCountries are
            // never touched here.
            ProfileEditState.fieldCountries.filter { state.countryCode in it.value }.forEach {
                setFieldEnabled(it.key, true)
            }
            setNameEditable(state.nameEditable)
            resetFocus()
            showPermissionMessage(state.addressEditable, R.string.profile_edit_no_permissions)
            setRegionAndPostcodeVisible(state.regionRequired, state.isNorthAmerica)
            setFieldLabel(REGION, getRegionLabel(state.business.address.country))
            setFieldLabel(POSTCODE, getPostalCodeLabel(state.business.address.country))
            setVisibleFields(state.visibleFields)
            // The validator learns whether POSTCODE is visible, which is false for IE because
            // ProfileEditState removes that field.
            setHeaderState(PostalCodeValidator(state.countryCode, POSTCODE in state.visibleFields))
            setValidator(NameFieldValidator())
        }
        view.setFieldText(FIRST_NAME, state.firstName)
        view.setFieldText(LAST_NAME, state.lastName)
        view.setFieldText(BUSINESS, state.businessName)
        view.setFieldText(ADDRESS1, state.address1)
        view.setFieldText(ADDRESS2, state.address2)
        view.setFieldText(CITY, state.city)
        // isNorthAmerica implies regionRequired, so this branch runs only for CA and US. A stored
        // region is looked up by its country-prefixed id and shown by display string, falling back
        // to the raw region text when no entry matches. An empty region shows the picker's label
        // with an empty id.
        if (state.regionRequired && state.isNorthAmerica) {
            if (REGION in state.visibleFields) {
                view.showRegionPicker()
            }
            if (state.region.isNotEmpty()) {
                val id = state.region.addCountryCodePrefix(state.countryCode.name)
                var displayString = state.regions.find { it.id == id }?.toDisplayString()

                if (displayString == null) {
                    displayString = state.region
                }

                view.setRegionValue(displayString, state.region)
            } else {
                view.setRegionValue(
                    display = state.resources.getString(state.business.address.getRegionPickerLabel()),
                    id = ""
                )
            }
        }
        // The REGION text field is filled in every case, after any picker value.
        view.setFieldText(REGION, state.region)
        view.setFieldText(POSTCODE, state.postcode)
        view.setFieldText(PHONE1, state.phone1)
        view.setFieldText(PHONE2, state.phone2)
        view.setFieldText(EMAIL, state.email)
    }

    /**
     * Something has changed in the UI. The state will be updated but not saved to the API.
     */
    override fun onFieldChanged(field: EditProfileField, value: Any?) {
        // Every handled value is cast with `as String`, so a null or non-String value throws.
        // EMAIL and any other field go to the empty branch, so they never change the state.
        when (field) {
            FIRST_NAME -> state.firstName = value as String
            LAST_NAME -> state.lastName = value as String
            BUSINESS -> state.businessName = value as String
            ADDRESS1 -> state.address1 = value as String
            ADDRESS2 -> state.address2 = value as String
            CITY -> state.city = value as String
            // Trimming keeps the stored code comparable with the prefixed region ids used in
            // onRefresh.
            REGION -> state.region = (value as String).trim()
            POSTCODE -> state.postcode = value as String
            PHONE1 -> state.phone1 = value as String
            PHONE2 -> state.phone2 = value as String
            else -> {}
        }
    }

    internal fun save() {
        // onSaveStarted runs before any change check, so it is sent even when the save ends in
        // onNoChanges.
        viewSaver.onSaveStarted()
        // Compare the users for updates.
        val saveCounter = SaveCounter(viewSaver)

        if (state.hasUserChanges()) {
            // pending is raised before each request starts, so the counter knows how many
            // completions to wait for. At most two requests are made, one for the user and one for
            // the business.
            saveCounter.pending++
            state.sessionStore.register(
                view.scope,
                user = state.buildUser(),
                listener = saveCounter
            )
        }
        if (state.hasBusinessChanges()) {
            saveCounter.pending++
            state.apiService.updateDto(
                view.scope,
                dto = state.buildBusiness(),
                save = false,
                listener = saveCounter
            )
        }

        // If no updates were made then just send a callback indicating that.
        if (!state.hasUserChanges() && !state.hasBusinessChanges()) {
            // No request is made in this case, so SaveCounter never reports and this is the only
            // callback after onSaveStarted.
            viewSaver.onNoChanges()
        }
    }

    /** Helper to track the state of the save and notify the save callback */
    private class SaveCounter(private val view: ProfileSaveCallback) :
        DocumentApiService.DtoResultListener {
        /**
         * pending counts requests not yet finished; failures counts those that ended in onError.
         */
        var pending: Int = 0
        var failures: Int = 0
        /**
         * Stays UNKNOWN unless an onError arrives; with several errors, only the last one is kept.
         */
        var lastError: ApiError = ApiError.UNKNOWN
        /**
         * Holds the most recent Dto from either listener callback; onError keeps the earlier value
         * when it passes null.
         */
        var dto: Dto? = null

        override fun onSuccess(model: Dto) {
            dto = model
            complete(false)
        }

        override fun onError(dto: Dto?, error: ApiError) {
            dto?.let { this.dto = dto }
            lastError = error
            complete(true)
        }

        /**
         * Count the completions and fails and notify the save callback accordingly
         */
        fun complete(fail: Boolean) {
            // Every success or error lowers pending by one. For example, with both user and
            // business changed, pending starts at 2. The first success drops it to 1 and reports
            // nothing. A later error drops it to 0 with failures at 1, so onSaveComplete gets the
            // stored dto and that error.
            pending--

            if (fail) {
                failures++
            }

            // When all completions are done, send the result back to the save callback.
            if (pending == 0) {
                if (failures > 0) {
                    view.onSaveComplete(dto, lastError)
                } else {
                    view.onNoChanges()
                }
            }
        }
    }
}

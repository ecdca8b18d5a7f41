/*
 * Edits a signed-in user's personal and business profile. Injected services and the Realm
 * configuration build a ProfileViewModel whose profileData is handed to a ScreenObserver that
 * reads the activity. The save menu action checks the presenter's state and then saves, warns
 * first, or scrolls the form; saveCallback reports progress with a wait dialog and either a
 * snackbar or a finish with RESULT_OK. Region choice round-trips through PickerActivity under
 * request code 502. Connectivity callbacks flip isOnline and rebuild the menu, so save can be
 * tapped only while online.
 */
package com.zenvonor.accounting.profile.screens.edit

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import app.activity.CoroutineActivity
import app.profile.edit.IntCallback
import app.profile.edit.NameFieldValidator
import app.profile.edit.ProfileEditPresenter
import app.profile.edit.ProfileSaveCallback
import app.subscription.SessionManager
import app.util2.setBackNavigation
import app.util2.styleSnackbar
import pickeritems.toDisplayPairs
import app.validation.PostalCodeValidator
import postcodes.PostcodeRules
import app.ui.listeners.ClickListener
import app.attachment.CachedModel
import app.contacts.list.ContactsViewModelFactory
import actiondialog.ModalWaitDialog
import accounts.list.callbacks.ScreenObserver
import accounting.sync.ApiError
import accounting.sync.isPermissionError
import accounting.sync.isTokenError
import api.impl.isNotGbOrIreland
import app.network.ConnectionType
import com.google.android.material.snackbar.Snackbar
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.trimCountryCodePrefix
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.profile.screens.details.ProfileViewModel
import com.zenvonor.accounting.screens.picker.PickerActivity
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.user.entities.User
import io.realm.RealmConfiguration
import javax.inject.Inject
import databinding.ActivityProfileEditBinding

class EditProfileActivity :
    CoroutineActivity() {
    lateinit var binding: ActivityProfileEditBinding

    @Inject
    lateinit var apiService: DocumentApiService

    @Inject
    lateinit var userApi: SessionManager
    /**
     * Nullable, and every use goes through ?.: while it is null, the save action, the region list
     * and state caching all do nothing.
     */
    var presenter: ProfileEditPresenter? = null

    /**
     * Both caches are rebuilt from savedInstanceState in onCreate and refilled from the presenter
     * state on save and on onSaveInstanceState.
     */
    lateinit var cachedModelUser: CachedModel<User>
    lateinit var cachedModelBusiness: CachedModel<Business>
    lateinit var modalWaitDialog: ModalWaitDialog

    @Inject
    lateinit var countryCode: Country.Code

    @Inject
    lateinit var config: RealmConfiguration

    @Inject
    lateinit var financialSettings: FinancialSettings
    /**
     * Starts false, so the save item stays disabled until onConnectionRestored reports a
     * connection.
     */
    var isOnline = false

    val saveCallback = object : ProfileSaveCallback {
        override fun onSaveStarted() {
            modalWaitDialog.show()
        }

        // Token and permission errors go to handleError; every other outcome shows a generic retry
        // snackbar for 4000 ms and leaves the screen open.
        override fun onSaveComplete(dto: Dto?, error: ApiError) {
            modalWaitDialog.dismiss()
            if (error.isTokenError() || error.isPermissionError()) {
                handleError(error)
            } else {
                Snackbar
                    .make(
                        binding.root,
                        getString(R.string.message_something_went_wrong_try_again),
                        4000,
                    ).styleSnackbar()
            }
        }

        // With nothing to save, the screen closes as a success: the dialog is dismissed, the save
        // is tracked and RESULT_OK is returned.
        override fun onNoChanges() {
            modalWaitDialog.dismiss()
            analytics.trackProfileSaved()
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Shows the presenter's regions as display pairs, or an empty list when the presenter or its
     * regions are null; the 502 request code must match the branch in onActivityResult.
     */
    val regionPickerCallback = object : IntCallback {
        override fun onSelected(requestCode: Int) {
            val chooseables = presenter?.state?.regions?.toDisplayPairs()
                ?: emptyList()
            val intent =
                PickerActivity.createIntent(this@EditProfileActivity, requestCode, chooseables, null)
            startActivityForResult(intent, 502)
        }
    }

    /** The service and the region picker under the names the screen's observer reads. */
    val accountingApi: DocumentApiService get() = apiService
    val addressRegionListener: IntCallback get() = regionPickerCallback

    override fun getScrollView() = binding.profileScrollView

    override fun getToolbarStatusLayout() = binding.toolbarStatusLayout

    /**
     * Only RESULT_OK results for request 502 are handled; other codes and cancellations are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                502 -> data?.let {
                    val chosenKey = it.getStringExtra("chosenKey")
                    val region = presenter?.state?.regions?.find { reg -> reg.id == chosenKey }
                    // When chosenKey matches no known region, the raw key is used both as the
                    // shown text and as the id.
                    val chosenValue = region?.toDisplayString() ?: chosenKey
                    val regionId = region?.id ?: chosenKey
                    val trimmedId = regionId?.trimCountryCodePrefix(countryCode)
                    // The view is updated only when both values exist, but the line below still
                    // writes trimmedId into the cached business, even when it is null.
                    if (chosenValue != null && trimmedId != null) {
                        binding.editProfileView.setRegionValue(chosenValue, trimmedId)
                    }
                    // The cached business may be null, in which case nothing is stored.
                    val business = cachedModelBusiness.value
                    business?.address?.region = trimmedId
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AccountingApplication).applicationComponent.inject(this)

        binding = ActivityProfileEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        modalWaitDialog = ModalWaitDialog(this)

        // Requires a current user: getUser() returning null throws here and the screen never
        // opens.
        cachedModelUser = CachedModel(userApi.getUser()!!, savedInstanceState)
        cachedModelBusiness = CachedModel(Business::class.java, savedInstanceState)

        binding.editProfileView.scope = this
        val toolbar = binding.toolbarStatusLayout.toolbar
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setTitle(R.string.title_edit_profile_details)
        toolbar.setBackNavigation()
        toolbar.setNavigationOnClickListener(
            ClickListener(
                this@EditProfileActivity,
            ),
        )

        // The ViewModel is built with the injected country code and Realm configuration, and the
        // observer receives the activity so it can reach accountingApi and addressRegionListener.
        ViewModelProvider(
            this,
            ContactsViewModelFactory(
                countryCode = countryCode,
                config = config,
            ),
        )[ProfileViewModel::class.java].apply {
            profileData.observe(
                this@EditProfileActivity,
                ScreenObserver(this@EditProfileActivity),
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_new_activity, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressedDispatcher.onBackPressed()
            true
        }

        R.id.action_contact_save -> {
            presenter?.let {
                // The built user and business are cached before validation, so edits survive even
                // when the save is refused.
                cachedModelUser.put(it.state.buildUser())
                cachedModelBusiness.put(it.state.buildBusiness())
                // Names, business name and first address line are always required; tax number only
                // when the state requires it, postcode for every country but IE, and region only
                // when isNotGbOrIreland is true.
                var hasRequiredFields = it.state.firstName.isNotEmpty() &&
                    it.state.lastName.isNotEmpty() &&
                    it.state.businessName.isNotEmpty() &&
                    it.state.address1.isNotEmpty()
                if (it.state.isTaxNumberRequired) {
                    hasRequiredFields = hasRequiredFields && it.state.taxNumber.isNotEmpty()
                }
                if (it.state.countryCode != Country.Code.IE) {
                    hasRequiredFields = hasRequiredFields && it.state.postcode.isNotEmpty()
                }
                if (it.state.countryCode.isNotGbOrIreland()) {
                    hasRequiredFields = hasRequiredFields && it.state.region.isNotEmpty()
                }
                val isFirstNameValid = NameFieldValidator().isValid(it.state.firstName)
                val isLastNameValid = NameFieldValidator().isValid(it.state.lastName)
                // The postcode is checked against the selected country's rules even for IE, where
                // an empty postcode still passes the required-field test.
                val isPostcodeValid = PostalCodeValidator(it.state.countryCode).isValidPostalCode(it.state.postcode)
                if (hasRequiredFields && isPostcodeValid && isFirstNameValid && isLastNameValid) {
                    // A tax-registered GB business whose postcode moves into or out of the Irish range gets a warning first
                    val shouldWarn = it.state.financialSettings.taxRegistered &&
                            it.state.countryCode == Country.Code.GB &&
                            (
                                it.state.originalBusiness.address.postCode
                                    ?.let(PostcodeRules::isIrishPostcode) == true &&
                                    !PostcodeRules.isIrishPostcode(it.state.postcode) ||
                                    PostcodeRules.isIrishPostcode(it.state.postcode) &&
                                    it.state.originalBusiness.address.postCode
                                        ?.let(PostcodeRules::isIrishPostcode) != true
                                )

                    // Example: original postcode Irish and new one not, or the reverse, sets
                    // shouldWarn; both Irish or both non-Irish does not. When warning, the save
                    // waits for onCancelled with "postalCodeWarning".
                    if (shouldWarn) {
                        it.view.hideKeyboard()
                    } else {
                        it.save()
                    }
                } else {
                    // Any missing or invalid field saves nothing and asks the screen scroller to
                    // move, with no message shown.
                    it.screenScroller.requestScroll()
                }
            }
            // The event is reported as handled even when presenter is null.
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The item may be absent from the inflated menu, so a missing id is skipped.
        menu.findItem(R.id.action_contact_save)?.isEnabled = isOnline
        return true
    }

    /**
     * Hides the offline bar and calls invalidateOptionsMenu, so onPrepareOptionsMenu runs again
     * and turns save back on.
     */
    override fun onConnectionRestored(connectionType: ConnectionType) {
        getToolbarStatusLayout().setOfflineBarVisible(false)
        isOnline = true
        invalidateOptionsMenu()
    }

    /**
     * Marks the screen offline and rebuilds the menu so save is disabled.
     */
    override fun showOfflineBar() {
        super.showOfflineBar()
        isOnline = false
        invalidateOptionsMenu()
    }

    /**
     * CachedModel.saveState gets outState before the current form values are put into the caches;
     * with no presenter nothing is cached here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        presenter?.let {
            CachedModel.saveState(outState)
            cachedModelUser.put(it.state.buildUser())
            cachedModelBusiness.put(it.state.buildBusiness())
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Only the postal code warning dialog is handled, and dismissing it goes ahead with the save;
     * other dialog ids are ignored.
     */
    override fun onCancelled(dialogId: String) {
        when (dialogId) {
            "postalCodeWarning" -> presenter?.save()
        }
    }

    companion object {
        const val ZERO = 0
    }
}

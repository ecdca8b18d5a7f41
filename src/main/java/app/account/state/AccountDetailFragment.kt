/*
 * Shows one account's details in a fragment and reports the outcome to its hosting activity.
 * onCreate pulls services from the application component, and onCreateView picks the account id
 * and screen type from saved state or arguments. It then builds an AccountsViewModel keyed by that
 * id and binds it to the layout. onViewCreated wires the toolbar and its save action and observes
 * four view-model values. The save action is enabled only while editable (cleared when the offline
 * bar shows) and initialized are both true. finishWithResult uses the saved flag, set by a
 * successful edit-screen result, to choose onFinished or onCancelled.
 */
package app.account.state

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.account.data.AccountData
import app.analytics.AnalyticsTracker
import app.attachment.ScreenArgs
import app.databinding.AccountDetailsBinding
import app.network.ConnectionType
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.ui.listeners.ClickListener
import app.ui.listeners.ViewModelFactory
import app.onboarding2.MenuItemClickListener
import app.util2.setBackNavigation
import app.util2.setVisible
import app.util2.styleSnackbar
import accounting.sync.ApiError
import com.google.android.material.snackbar.Snackbar
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.account.screens.details.AccountsViewModel
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import fragments.OfflineAwareFragment
import io.realm.RealmConfiguration

class AccountDetailFragment : OfflineAwareFragment() {

    companion object {
        /**
         * Tag used for logging.
         */
        @JvmField
        val TAG = AccountDetailFragment::class.java.simpleName
    }

    /**
     * Set in onActivityCreated only when the activity implements AccountDetailCallbacks; while
     * null, every notification is dropped by the safe calls.
     */
    var callbacks: AccountDetailCallbacks? = null

    /**
     * Set to true by a RESULT_OK from the edit screen, saved under
     * "isAccountCreatedUpdatedDeleted" and restored in onCreate; it decides between onFinished and
     * onCancelled.
     */
    private var saved = false
    /**
     * Combined with editable in updateSaveButton; nothing in this class assigns it, so the save
     * action stays disabled until something outside sets it.
     */
    @JvmField var initialized = false

    /**
     * Found in onViewCreated; until then updateSaveButton does nothing.
     */
    private var saveMenuItem: ActionMenuItemView? = null
    /**
     * These lateinit services are assigned in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountingApi: DocumentApiService
    lateinit var countryCode: Country.Code
    private lateinit var preferences: AnalyticsTracker
    private lateinit var config: RealmConfiguration
    lateinit var financialSettings: FinancialSettings
    /**
     * binding and viewModel are assigned only when onCreateView gets past its early returns, so
     * the overrides that read binding need a created view.
     */
    lateinit var binding: AccountDetailsBinding
    lateinit var viewModel: AccountsViewModel

    /**
     * The ID of the account being shown.
     */
    var accountId: String? = null

    /**
     * Restored from saved state or arguments and written back as its ordinal in
     * onSaveInstanceState.
     */
    private var screenType = ScreenArgs.ScreenType.PHONE

    /**
     * Cleared by showOfflineBar and set again by onConnectivityChanged; each change is pushed to
     * the save action through updateSaveButton.
     */
    private var editable = true

    /**
     * Each observer gets this fragment and a distinct index; onViewCreated registers them on
     * initialized, balance, name and editable.
     */
    private val initializedObserver = AccountDetailsObserver(this, 0)
    private val balanceObserver = AccountDetailsObserver(this, 1)
    private val nameObserver = AccountDetailsObserver(this, 2)
    private val editableObserver = AccountDetailsObserver(this, 3)

    /**
     * With no account id, the fragment finishes at once; saved is then still false unless
     * restored, so the host gets onCancelled.
     */
    override fun onActivityCreated(savedInstance: Bundle?) {
        super.onActivityCreated(savedInstance)

        val activity = activity
        if (activity is AccountDetailCallbacks) {
            callbacks = activity
        }

        if (accountId == null) {
            finishWithResult(false)
        }
    }

    override fun onActivityResult(request: Int, result: Int, data: Intent?) {
        Log.d(TAG, "onActivityResult: request=" + request + " result=" + result)
        when (request) {
            // Result of the account edit screen
            502 -> when (result) {
                // saved is set before branching so that a delete reaches onFinished(true) rather
                // than onCancelled.
                Activity.RESULT_OK -> {
                    saved = true
                    // A missing extra counts as false, which refreshes the view model in place
                    // instead of finishing.
                    if (data != null && data.getBooleanExtra("delete", false)) {
                        finishWithResult(true)
                    } else {
                        viewModel.refreshState()
                        // The snackbar duration is in milliseconds, so the message shows for four
                        // seconds.
                        styleSnackbar(
                            Snackbar.make(
                                binding.root,
                                com.zenvonor.accounting.R.string.message_saved,
                                4000
                            )
                        )
                    }
                }
                // These result codes of request 502 map directly to ApiError values passed to the
                // host; other results are ignored.
                5238 -> callbacks?.onError(ApiError.TOKEN_REFRESH_FAILED)
                69875 -> callbacks?.onError(ApiError.NOT_ENOUGH_PERMISSIONS_FOR_INVITED_BUSINESS)
            }
        }
    }


    /**
     * Requires attachment to an activity whose application is AccountingApplication; otherwise the
     * cast throws.
     */
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        val app = activity?.application as AccountingApplication
        val component = app.applicationComponent as AppComponent
        accountingApi = ApiServiceProvider.provideAccountingApi(component.apiModule)
        countryCode = CountryCodeProvider.provideCountryCode(component.countryModule)
        preferences = component.analyticsTrackerProvider.get()
        config = component.realmConfigurationProvider.get()
        financialSettings = component.financialSettings()

        // Restore the id of the account being edited and the saved state
        if (savedInstance != null) {
            // This restore runs before onCreateView, which reads the same bundle again and
            // overwrites accountId and screenType.
            val accountData = AccountData(savedInstance)
            accountId = accountData.accountId
            screenType = accountData.screenType
            saved = savedInstance.getBoolean("isAccountCreatedUpdatedDeleted", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): View? {
        if (activity == null) {
            return null
        }

        val arguments = arguments
        // Saved state wins over arguments; with both null, any accountId already set on the field
        // is kept.
        val state = savedInstance ?: arguments
        if (state != null) {
            val accountData = AccountData(state)
            accountId = accountData.accountId
            screenType = accountData.screenType
        }
        // Returning null creates no view, so onViewCreated is not called and binding stays unset.
        val accountId = accountId ?: return null

        // ViewModelProvider scoped to this fragment returns the same AccountsViewModel across
        // recreation, so the factory only matters on first creation.
        val factory = ViewModelFactory(config, countryCode, accountId, accountingApi)

        viewModel = ViewModelProvider(this, factory).get(AccountsViewModel::class.java)

        binding = DataBindingUtil.inflate(
            inflater,
            com.zenvonor.accounting.R.layout.fragment_account_detail,
            container,
            (/*attachToRoot=*/false)
        )
        // These bindings let layout expressions reach the fragment and the view model.
        binding.setFragment(this)
        binding.setViewModel(viewModel)

        // Set up the toolbar.
        setHasOptionsMenu(true)
        return binding.root
    }

    /**
     * Editing is re-enabled whatever connectionType is passed.
     */
    override fun onConnectivityChanged(connectionType: ConnectionType) {
        getToolbarStatusLayout().setOfflineBarVisible(false)

        editable = true
        setVisible(binding.notEditableLabel, !true)
        updateSaveButton()
    }

    override fun showOfflineBar() {
        super.showOfflineBar()

        editable = false
        setVisible(binding.notEditableLabel, !false)
        updateSaveButton()
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout {
        return binding.toolbarStatus
    }

    /**
     * The result is forwarded only when saved is true; for example, after a delete result, saved
     * is true and result is true, so onFinished(true) is called.
     */
    fun finishWithResult(result: Boolean) {
        val cb = callbacks
        if (saved) {
            cb?.onFinished(result)
        } else {
            cb?.onCancelled()
        }
    }

    /**
     * accountId is written only when non-null, so a restore without it leaves the field null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Save the instance state and account ID
        outState.putInt("489tuibriuu", screenType.ordinal)
        outState.putBoolean("isAccountCreatedUpdatedDeleted", saved)
        accountId?.let { id -> outState.putString("accountId", id) }
    }

    /**
     * Enabled state example: editable true and initialized false gives a disabled save action.
     */
    fun updateSaveButton() {
        saveMenuItem?.let { it.setEnabled(editable && initialized)}
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {

        val toolbar = binding.toolbarStatus.toolbar
        toolbar.setBackNavigation()

        toolbar.setNavigationOnClickListener(ClickListener(this))

        toolbar.inflateMenu(com.zenvonor.accounting.R.menu.menu_account_detail)
        toolbar.setOnMenuItemClickListener(MenuItemClickListener(this))
        // Kept so the connectivity handlers can change its enabled state later.
        saveMenuItem = toolbar.findViewById(com.zenvonor.accounting.R.id.action_save)
        saveMenuItem?.visibility = View.VISIBLE

        // Observe the view model state
        binding.lifecycleOwner = viewLifecycleOwner
        // The four observers are registered with the view's lifecycle, so they stop when the view
        // is destroyed even if the fragment lives on.
        viewModel.editable.observe(viewLifecycleOwner, editableObserver)
        viewModel.balance.observe(viewLifecycleOwner, balanceObserver)
        viewModel.name.observe(viewLifecycleOwner, nameObserver)
        viewModel.initialized.observe(viewLifecycleOwner, initializedObserver)
    }

    /**
     * An interface through which this fragment interacts with its containing activity.
     */
    interface AccountDetailCallbacks {
        /**
         * Called by this fragment when it finishes after the account was saved.
         *
         * @param created Whether the edit screen reported that the account was deleted.
         */
        fun onFinished(created: Boolean)

        /**
         * Called by this fragment when it finishes without the account having been saved.
         */
        fun onCancelled()

        /**
         * Call when there is an error
         *
         * @param apiError the API error code
         */
        fun onError(apiError: ApiError)
    }
}

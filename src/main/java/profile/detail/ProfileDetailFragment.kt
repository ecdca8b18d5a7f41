package profile.detail

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.analytics.CrashReporter
import app.analytics.DateFormatter
import app.analytics.toSubscription
import app.contacts.list.ContactsViewModelFactory
import app.databinding.InvoiceBinding
import app.network.ConnectionType
import app.onboarding2.MenuItemClickListener
import app.realm.livedata.asLiveData
import app.subscription.SessionManager
import app.ui.listeners.ClickListener
import app.util2.dialNumber
import app.util2.sendEmailOrDefault
import app.util2.setBackNavigation
import app.util2.showConfirmDialog
import app.util2.styleSnackbar
import accounts.list.callbacks.DispatchingClickListener
import business.BusinessRepository
import contactactions.ContactActionType
import contactactions.ContactDataListener
import com.google.android.material.snackbar.Snackbar
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.profile.screens.details.ProfileDetailView
import com.zenvonor.accounting.profile.screens.details.ProfileViewModel
import com.zenvonor.accounting.screens.picker.PickerActivity
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.Subscription
import com.zenvonor.accounting.settings.screens.SubscriptionActivity
import fragments.OfflineAwareFragment
import io.realm.RealmConfiguration
import io.realm.RealmResults
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import settings.realm.SubscriptionRepository

class ProfileDetailFragment : OfflineAwareFragment() {

    // Bindings
    lateinit var binding: InvoiceBinding

    var callback: ProfileDetailCallback? = null

    // Injections
    @Inject internal lateinit var config: RealmConfiguration
    @Inject internal lateinit var realmConfiguration: RealmConfiguration
    @Inject internal lateinit var countryCode: Country.Code
    @Inject internal lateinit var apiService: DocumentApiService
    @Inject lateinit var analytics: AnalyticsTracker
    @Inject internal lateinit var dataStore: SessionManager
    @Inject internal lateinit var crashReporter: CrashReporter
    @Inject internal lateinit var businessId: String

    internal var enabled: Boolean = true
    @JvmField internal val subscriptions = mutableMapOf<String?, Subscription>()
    var selectedBusinessId: String? = null
    @JvmField var businesses: List<BusinessData>? = null
    /** The user's businesses, as the activity reads them when switching. */
    val businessesData: List<BusinessData> get() = businesses ?: emptyList()
    lateinit var businessesPickerValues: List<Pair<String, String>>

    /**
     * Runs on the async query's updates and refreshes the detail view together with the
     * subscription map filled in onViewCreated.
     */
    private val businessesObserver = BusinessListObserver(this, 0)

    // Toolbar views
    private var actionSaveItem: ActionMenuItemView? = null

    interface ProfileDetailCallback {
        fun onFinished()
    }

    companion object {
        val TAG = ProfileDetailFragment::class.java.simpleName

        private const val REQUEST_CODE_EDIT = 501
        private const val REQUEST_CODE_BUSINESS = 6450
        private const val STATE_SELECTED_BUSINESS = "selectedBusiness"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModelFactory = ContactsViewModelFactory(countryCode, config)
        val profileViewModel = ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java)
        // Each emission rebuilds the view and attaches both listeners again, so they stay set
        // after every update.
        profileViewModel.business.observe(viewLifecycleOwner, BusinessListObserver(this, 1))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        println("requestCode=$requestCode resultCode=$resultCode data=$data")
        when (requestCode) {
            REQUEST_CODE_BUSINESS -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    selectedBusinessId = data.getStringExtra("chosenKey")
                    // Only choosing a different business asks for confirmation; picking the
                    // current one does nothing further.
                    if (selectedBusinessId != businessId) {
                        context?.let {
                            showConfirmDialog(
                                it,
                                "confirm_change_business",
                                getString(R.string.message_switching_business_title),
                                getString(R.string.message_get_data_for_business),
                                R.string.message_get_data_option)
                        }
                    }
                } else {
                    // Reached on cancel or on RESULT_OK without data, both counted as a cancelled
                    // switch.
                    analytics.onSwitchBusinessCancelled()
                }
            }
            REQUEST_CODE_EDIT -> {
                if (resultCode == Activity.RESULT_OK) {
                    val content = binding.getContainer()
                    // 4000 is a custom duration of four seconds rather than a Snackbar LENGTH
                    // constant.
                    val snackbar = Snackbar.make(content, R.string.message_saved, 4000)
                    snackbar.styleSnackbar()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any @Inject field is used; the host activity's application has to
        // be AccountingApplication or the cast throws.
        val component = (activity?.application as AccountingApplication).applicationComponent
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val content = inflater.inflate(R.layout.activity_profile_detail, parent, false) as LinearLayout

        // Fails fast with the resource name if the layout lacks a required view, instead of
        // failing later on a cast.
        val detailView = content.findViewById<ProfileDetailView>(R.id.profile_detail_view)
            ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.profile_detail_view))
        val toolbarStatusLayout = content.findViewById<ToolbarStatusLayout>(R.id.toolbar_status_layout)
            ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.toolbar_status_layout))
        binding = InvoiceBinding(content, detailView, toolbarStatusLayout)

        toolbarStatusLayout.toolbar.inflateMenu(R.menu.menu_contact_detail)
        toolbarStatusLayout.toolbar.setTitle(R.string.menu_profile)
        toolbarStatusLayout.toolbar.setBackNavigation()
        toolbarStatusLayout.toolbar.setNavigationOnClickListener(
            ClickListener(this))
        toolbarStatusLayout.toolbar.setOnMenuItemClickListener(
            MenuItemClickListener(this))
        // Kept so connectivity changes can enable or disable the save action; the cast fails if
        // the menu has no action_save view.
        actionSaveItem = toolbarStatusLayout.toolbar.findViewById<View>(R.id.action_save) as ActionMenuItemView

        setHasOptionsMenu(true)
        return binding.getContainer()
    }

    /**
     * Keeps the picked business id across recreation so a pending switch confirmation is not lost;
     * onViewCreated reads it back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(STATE_SELECTED_BUSINESS, selectedBusinessId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null on a first start, so no business counts as selected.
        selectedBusinessId = savedInstanceState?.getString(STATE_SELECTED_BUSINESS)
        val repository = SubscriptionRepository(realmConfiguration)
        // Subscriptions are keyed by id; a duplicate id keeps the last one read. The map is filled
        // before the business observer starts so updateBusinesses sees it.
        repository.getAll().forEach { subscription ->
            subscriptions[subscription.id] = DateFormatter.toSubscription(subscription)
        }
        val businessRepository = BusinessRepository(realmConfiguration)
        // findAllAsync runs the query off the main thread; results reach the observer only while
        // the view lifecycle is active.
        val results = RealmBusiness.queryAllWithAccessRights(businessRepository.realm)
        results
            .findAllAsync()
            .asLiveData()
            .observe(viewLifecycleOwner, businessesObserver)
    }

    override fun onConnectivityChanged(status: ConnectionType) {
        val content = (binding.content as ProfileDetailView)
        // Any connectivity change is treated as back online: editing is re-enabled and the offline
        // bar hidden.
        enabled = true
        getToolbarStatusLayout().setOfflineBarVisible(false)
        content.setNotEditableVisibility(false)
        actionSaveItem?.isEnabled = enabled
    }

    override fun showOfflineBar() {
        super.showOfflineBar()
        val content = (binding.content as ProfileDetailView)
        // Offline disables saving and shows the not-editable notice; the offline bar itself is
        // left to the superclass.
        enabled = false
        content.setNotEditableVisibility(true)
        actionSaveItem?.isEnabled = enabled
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout {
        return binding.extra as ToolbarStatusLayout
    }

    @JvmField val detailActionListener = object: ProfileDetailView.ProfileNavigationListener {

        override fun onEditRequested() {
            analytics.onSwitchBusinessStarted()
            // The current businessId is passed so the picker can mark it as the active choice.
            val editIntent = PickerActivity.createIntent(requireContext(), R.string.menu_change_business, businessesPickerValues, businessId)
            startActivityForResult(editIntent, REQUEST_CODE_BUSINESS)
        }

        override fun onShareRequested() {
            analytics.onSubscriptionSettingsOpened()
            startActivity(Intent(activity!!, SubscriptionActivity::class.java))
        }
        
    }

    @JvmField val contactActionListener = object: ContactDataListener {

        override fun onContactAction(data: String, action: ContactActionType) {
            Log.d(TAG, "[onContactActionRequested] action=$action data=$data")
            when (action) {
                ContactActionType.CALL_TO_PHONE -> { context?.let { dialNumber(it, data) } }
                ContactActionType.SEND_EMAIL -> {
                    context?.let {
                        val title = getString(R.string.app_name)
                        sendEmailOrDefault(it, data, title)
                    }
                }
            }
        }

        override fun onShareVCard(vCard: String) {
            val context = context ?: return
            var intent: Intent? = null

            try {
                val storagePath = DateFormatter.getStorageDirectory(context)
                val contactPath = "$storagePath${File.separator}files${File.separator}"
                File(contactPath).mkdirs()
                // Every share writes to the same contact.vcf, so each call overwrites the previous
                // card's contents.
                val filePath = File(contactPath, "contact.vcf")
                if (!filePath.exists()) filePath.createNewFile()
                val bytes = vCard.toByteArray()

                try {
                    // getUriForFile throws IllegalArgumentException when the file lies outside the
                    // provider's configured paths; that case and a failed open are logged, leaving
                    // the intent null.
                    val contactUri = FileProvider.getUriForFile(context,
                        context.getString(R.string.file_provider_uri), filePath)
                    val fileOutputStream = FileOutputStream(filePath)
                    fileOutputStream.write(bytes)
                    fileOutputStream.flush()
                    fileOutputStream.close()

                    intent = Intent(Intent.ACTION_SEND)
                    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI
                    // without storage permission; setting flags first replaces any earlier flags,
                    // then the grant is added.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.type = "text/x-vcard"
                    intent.putExtra(Intent.EXTRA_STREAM, contactUri)

                } catch (ex: IllegalArgumentException) {
                    CrashReporter.logger.d(ex)
                } catch (ex: FileNotFoundException) {
                    CrashReporter.logger.d(ex)
                }
            } catch (ex: IOException) {
                CrashReporter.logger.d(ex)
            }

            // A null intent means any step above threw, so the user gets a retry action that
            // passes the same vCard back through DispatchingClickListener.
            if (intent == null) {
                val snackbar = Snackbar.make(binding.content as ProfileDetailView,
                    getString(R.string.message_cant_share_profile), 4000)
                snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.primary))
                snackbar.setAction(getString(R.string.retry).toUpperCase(), DispatchingClickListener(this@ProfileDetailFragment, vCard))
                snackbar.styleSnackbar()
            } else {
                // On API 23 and above the send intent is started directly; on 22 and below it is
                // wrapped in a chooser titled with the share message.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    startActivity(intent)
                } else {
                    val chooserIntent = Intent.createChooser(intent, getString(R.string.profile_business_details_share_msg))
                    startActivity(chooserIntent)
                }
            }
        }

    }

}

/*
 * Lets the user pick one of two contact types and starts the contact import for it, then reports
 * the outcome to the host activity. onCreateView loads the types from the API store and labels two
 * text views. It can also set up a circular reveal from coordinates in the arguments. The view
 * flipper stays hidden until onResume checks READ_CONTACTS and shows either the selection view or
 * the permission-denied view. A tap maps the chosen type to Supplier or Customer and starts
 * ImportContactsActivity for a result, which onActivityResult passes to the ImportResultListener.
 * The resumed flag blocks taps after the offline bar is shown, until connectivity changes.
 */
package app.contacts.selection

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.contacts.view.RevealArgs
import app.data.access.DtoRepository
import app.databinding.FragmentSelectContactTypeBinding
import app.network.ConnectionType
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.util2.setCloseNavigation
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.contacts.entities.isSupplier
import com.zenvonor.accounting.contacts.entities.validateKnownTypes
import com.zenvonor.accounting.contacts.screens.importcontacts.activity.ImportContactsActivity
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import fragments.CircularRevealListener
import fragments.RevealFragment

/**
 * Presents a screen on which to select from two [ContactType] to import contacts as.
 */
class SelectContactTypeFragment : RevealFragment() {

    /**
     * Implemented by the host activity to learn how the import flow ended; RESULT_OK means
     * succeeded and any other result code means cancelled.
     */
    interface ImportResultListener {
        fun onImportSucceeded()
        fun onImportCancelled()
    }

    companion object {
        val TAG = SelectContactTypeFragment::class.java.simpleName
        val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.READ_CONTACTS)
        /**
         * Request code for ImportContactsActivity; onActivityResult compares against the same
         * value written as a literal.
         */
        private const val RQ_IMPORT_CONTACTS = 0x89A0
    }

    /**
     * Set in onActivityCreated only when the host activity implements the interface; otherwise it
     * stays null and the safe calls in onActivityResult report nothing.
     */
    private var listener: ImportResultListener? = null
    private lateinit var accountingApi: DocumentApiService
    /**
     * Gates onContactTypeClicked: set to false by showOfflineBar and back to true by any
     * onConnectivityChanged call.
     */
    private var resumed = true
    /**
     * Records that the system permission dialog has been shown once by this fragment instance, so
     * later onResume calls show the denied view instead of asking again.
     */
    private var permissionRequested = false
    /**
     * Filled in onCreateView; index 0 backs type1 and index 1 backs type2, and any entries past
     * the second are not shown.
     */
    private lateinit var contactTypes: List<ContactType>
    private lateinit var binding: FragmentSelectContactTypeBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity
        if (activity is ImportResultListener) {
            this.listener = activity
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 0x89A0) {
            if (resultCode == Activity.RESULT_OK) {
                listener?.onImportSucceeded()
            } else {
                listener?.onImportCancelled()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Casts the application to AccountingApplication and its component to AppComponent, and
        // throws if either cast fails. Running in onCreate makes accountingApi ready before
        // onCreateView reads its store.
        accountingApi = ApiServiceProvider.createDocumentApiService(
                ((activity?.application as AccountingApplication).applicationComponent as AppComponent).apiServiceProvider)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSelectContactTypeBinding.inflate(inflater, container, false)
        val revealArgs = RevealArgs(savedInstanceState ?: arguments)
        val rootLayout = binding.root
        val bundle = arguments
        val x = bundle?.getInt("revealX", 0) ?: 0
        val y = arguments?.getInt("revealY", 0) ?: 0
        // A revealX of 0 means no reveal. For example, revealX 120 and revealY 300 center the
        // reveal at (120, 300). Both keys are removed so that recreating the view does not reveal
        // it a second time.
        if (x != 0) {
            arguments!!.remove("revealX")
            arguments!!.remove("revealY")
            revealCenter = Point(x, y)
            rootLayout.visibility = View.INVISIBLE // hide at start
            // setup a listener to circular-reveal the view when ready, hook into initial root layout event
            val vto = rootLayout.viewTreeObserver
            if (vto.isAlive) {
                vto.addOnGlobalLayoutListener(CircularRevealListener(this, rootLayout))
            }
        }

        // Hide flipper until the permission state is known.
        binding.viewFlipper.visibility = View.INVISIBLE

        // Two ContactType entries, corresponding to Customer and Supplier.
        contactTypes = accountingApi.store.getAllDefault(ContactType::class.java).validateKnownTypes()

        // Throwing here makes view creation fail; the screen needs at least two validated types
        // because it reads indices 0 and 1.
        if (contactTypes.size < 2) {
            val message = "didn't read enough contact types from API"
            Log.e(TAG, "onCreate: $message")
            throw IllegalStateException(message)
        }

        // Two text-views correspond to contact types.
        binding.type1.text = contactTypes[0].displayAs
        binding.type2.text = contactTypes[1].displayAs
        binding.toolbarStatusLayout.toolbar.setTitle(R.string.title_import_contacts)
        binding.toolbarStatusLayout.toolbar.setCloseNavigation()
        binding.toolbarStatusLayout.toolbar.setNavigationOnClickListener { v ->
            closeScreen(v)
        }

        // Listen for text-view taps.
        binding.type1.setOnClickListener { v -> onContactTypeClicked(v) }
        binding.type2.setOnClickListener { v -> onContactTypeClicked(v) }
        // Opens the system app-details screen for this package so the user can grant the
        // permission by hand; onResume checks the permission again when the user returns.
        binding.goToSettingsPermission.setOnClickListener {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", requireContext().packageName, null)))
        }

        return binding.root
    }

    override fun onConnectivityChanged(connectionType: ConnectionType) {
        getToolbarStatusLayout().setOfflineBarVisible(false)
        resumed = true
    }

    override fun showOfflineBar() {
        super.showOfflineBar()
        resumed = false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // An empty grantResults counts as denied. Only the first entry is read because a single
        // permission is requested.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showFlipperChild(binding.selectContactTypeView)
        } else {
            showFlipperChild(binding.permissionDeniedView)
        }
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout {
        return binding.toolbarStatusLayout
    }

    override fun onResume() {
        super.onResume()
        // Ask user to grant READ_CONTACTS permission, if not already granted.
        val activity = activity
        if (activity != null) {
            val permission = REQUIRED_PERMISSIONS[0]
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // When a rationale is warranted or the dialog was already shown, the denied view
                // with its settings button is shown instead of prompting again.
                if (shouldShowRequestPermissionRationale(permission) || permissionRequested) {
                    // Rationale needed or already asked once: show the permission-denied view.
                    showFlipperChild(binding.permissionDeniedView)
                } else {
                    permissionRequested = true
                    // The answer arrives in onRequestPermissionsResult, and onResume runs again
                    // after the dialog closes; permissionRequested keeps that second pass from
                    // requesting again.
                    requestPermissions(REQUIRED_PERMISSIONS, 2942)
                }
            } else {
                showFlipperChild(binding.selectContactTypeView)
            }
        }
    }

    /**
     * Start import-contacts flow for selected [ContactType].
     *
     * @param view selected [TextView] having [View.getText] as a [ContactType]
     */
    private fun onContactTypeClicked(view: View) {
        if (!resumed) return
        // Any view other than type1 is treated as type2.
        val contactTypeAsTapped = if (view === binding.type1) contactTypes[0] else contactTypes[1]

        // Import as Supplier for supplier types, otherwise as Customer.
        val contactType = if (contactTypeAsTapped.isSupplier()) ContactType.Type.Supplier else ContactType.Type.Customer

        // Create intent to start import-contacts flow for this type.
        val activity = activity
        if (activity != null) {
            val activity0 = activity as AppCompatActivity
            val intent = Intent(activity0, ImportContactsActivity::class.java)
            val previewFields = ArrayList<Int>()
            // The contact type travels as the enum name, together with fixed values and an empty
            // preview-field list.
            intent.putExtra("489tuibriuu", 0)
            intent.putExtra("gio84iukj3bodc", contactType.name)
            intent.putExtra("jkp95dcbi7apev", false)
            intent.putIntegerArrayListExtra("air14ebcj9bqfw", ArrayList(previewFields))
            // The outcome comes back to onActivityResult under RQ_IMPORT_CONTACTS.
            startActivityForResult(intent, RQ_IMPORT_CONTACTS)
        }
    }

    /** The toolbar's close button: the screen goes as back would take it. */
    private fun closeScreen(view: View) {
        activity?.onBackPressed()
    }

    private fun showFlipperChild(view: View) {
        binding.viewFlipper.visibility = View.VISIBLE
        // Picks the child by its position in the flipper, so the view passed in must be a direct
        // child of viewFlipper.
        binding.viewFlipper.displayedChild = binding.viewFlipper.indexOfChild(view)
    }
}

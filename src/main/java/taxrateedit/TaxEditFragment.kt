/*
 * Lets the user create a tax rate. A blank TaxRate is wrapped in a CachedModel together with any
 * saved state, and the holder's model becomes the edited taxRate. Two helpers attached in
 * onCreateView, a name watcher and a percentage listener, replace taxRate with updated copies on
 * each change. The save menu item is enabled only while online, as set by the connectivity
 * callbacks. Service results arrive through onSuccess and onError, which hide the wait dialog and
 * report to TaxEditListener.
 */
package taxrateedit

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.attachment.CachedModel
import app.databinding.BusinessDetailViewBinding
import app.network.ConnectionType
import app.onboarding2.MenuItemClickListener
import app.realm2.ApiServiceProvider
import app.ui.clicks.ScreenClickListener
import app.util2.setCloseNavigation
import accounting.sync.ApiError
import accounting.sync.isPermissionError
import accounting.sync.isTokenError
import actiondialog.ModalWaitDialog
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.TaxRate
import fragments.OfflineAwareFragment

/** Looks up a view that the inflated layout must contain. */
internal fun <T : View> View.findRequiredView(id: Int): T =
    findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

/**
 * Implementing DtoResultListener lets this fragment itself be handed to the API service as the
 * receiver of a save result.
 */
class TaxEditFragment : OfflineAwareFragment(), DocumentApiService.DtoResultListener {

    companion object {
        val TAG = TaxEditFragment::class.java.simpleName
    }

    lateinit var apiService: DocumentApiService
    lateinit var binding : BusinessDetailViewBinding
    // Stays null until onCreateView finds the save menu item; updateSaveButton does nothing before
    // then.
    private var saveButton: View? = null
    var loadingIndicator: ModalWaitDialog? = null
    // The blank template for a new rate; CachedModel falls back to it.
    private var newTaxRate: TaxRate? = null
    // Public so TaxNameWatcher and TaxPercentageListener can replace it with copies on each edit.
    var taxRate : TaxRate? = null
    var resultListener : TaxEditListener? = null
    private var stateHolder: CachedModel<TaxRate>? = null
    // Starts true, so the save button is enabled until showOfflineBar reports otherwise.
    var online = true
    interface TaxEditListener {
        fun onCancel()
        fun onSaved()
        fun onError(error: ApiError)
        fun onGenericError()
    }
    // The dialog is hidden before onSaved, so the listener never sees it still showing.
    override fun onSuccess(model: Dto) {
        loadingIndicator?.hide()
        resultListener?.onSaved()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only set when the host activity implements the interface; otherwise any listener
        // assigned from outside is kept.
        if (activity is TaxEditListener) resultListener = activity as TaxEditListener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = activity?.application as AccountingApplication
        // Set in onCreate, which precedes onCreateView, so the service exists before any save can
        // start.
        apiService = ApiServiceProvider.provide(app.applicationComponent.apiServiceSource)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.activity_tax_edit, container, false)
        binding = BusinessDetailViewBinding(
            view as LinearLayout,
            view.findRequiredView(R.id.tax_edit_field_name),
            view.findRequiredView(R.id.tax_edit_field_percentage),
            view.findRequiredView(R.id.taxScrollView),
            view.findRequiredView(R.id.toolbar_status_layout)
        )

        // A blank rate whose name is empty and whose percentage is "0".
        newTaxRate = TaxRate("", SyncStatus.getDefault(), "", "0", false, true, true, null, false, false)
        // The holder is built from the blank rate and any saved state; its model becomes the rate
        // being edited, and onSaveInstanceState saves back through it.
        stateHolder = CachedModel(newTaxRate!!, savedInstanceState)
        taxRate = stateHolder!!.dto as TaxRate
        loadingIndicator = ModalWaitDialog(requireActivity())
        val toolbar = binding.toolbarStatusLayout.toolbar
        toolbar.inflateMenu(R.menu.menu_new_activity)

        toolbar.setCloseNavigation()
        saveButton = toolbar.findViewById(R.id.action_contact_save)
        // Runs right after the button is looked up, so its enabled state matches online from the
        // start.
        updateSaveButton()
        toolbar.setTitle(R.string.title_tax_create)
        toolbar.setNavigationOnClickListener(ScreenClickListener(this))
        toolbar.setOnMenuItemClickListener(MenuItemClickListener(this))

        val contact = taxRate
        // The fields are filled before the watchers are attached, so this initial text does not
        // produce copies of taxRate. A fresh rate shows an empty name and 0.0.
        if (contact != null) {
            binding.taxNameField.setText(contact.name)
            binding.percentageField.value = contact.percentage.toDouble()
        }
        binding.taxNameField.addTextWatcher(TaxNameWatcher(this))
        binding.percentageField.addValueListener(TaxPercentageListener(this))

        return binding.root
    }

    // Any reported connection type counts as online, and the save button is re-enabled.
    override fun onConnectivityChanged(connectionType: ConnectionType) {
        getToolbarStatusLayout().setOfflineBarVisible(false)
        online = true
        updateSaveButton()
    }

    override fun showOfflineBar() {
        super.showOfflineBar()
        online = false
        updateSaveButton()
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout {
        return binding.toolbarStatusLayout
    }

    fun updateSaveButton() {
        saveButton?.isEnabled = online
    }
    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the current edited rate, so after recreation the fields are refilled with the
        // user's input.
        stateHolder?.save(taxRate, outState)
    }

    override fun onError(dto: Dto?, error: ApiError) {
        Log.e(TAG, "onRequestError: $error")
        loadingIndicator?.hide()
        // Token and permission errors reach the listener with their details; every other error is
        // reported only as generic.
        if (error.isTokenError() || error.isPermissionError()) {
            resultListener?.onError(error)
        } else {
            resultListener?.onGenericError()
        }
    }

}

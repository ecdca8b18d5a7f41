/*
 * Shows one tax rate read-only and lets it be deleted. onAttach resolves the API service and
 * country code. onCreateView builds the view binding. onViewCreated then reads the rate id from
 * saved state or arguments, loads the rate from the service's store and fills the toolbar and
 * fields. Connectivity callbacks switch the delete button and the not-editable label between
 * online and offline states. delete hands the loaded rate to the service, and the back action is
 * passed to TaxDetailListener.
 */
package taxrateedit

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.attachment.ScreenArgs.ScreenType
import app.databinding.ProductItemBinding
import app.realm2.ApiServiceProvider
import app.realm2.CountryCodeProvider
import app.tax.model.TaxRateArguments
import app.ui.clicks.ScreenClickListener
import app.util2.setCloseNavigation
import app.util2.setVisible
import app.util2.updateReadOnlyFieldsVisibility
import app.network.ConnectionType
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.taxes.entities.TaxRate
import fragments.OfflineAwareFragment
import android.widget.TextView
import com.zenvonor.accounting.screens.views.delete.DeleteButton
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField

// The tax detail's views (variant 5 of the shared binding), by their ids.
private val ProductItemBinding.notEditable get() = labelView as TextView
private val ProductItemBinding.deleteButton get() = primaryView as DeleteButton
private val ProductItemBinding.taxDetailName get() = secondaryView as ReadOnlyField
private val ProductItemBinding.taxDetailPercentage get() = detailView as ReadOnlyField
private val ProductItemBinding.taxDetailRoot get() = extraView as LinearLayout
private val ProductItemBinding.toolbarStatusLayout get() = headerView as ToolbarStatusLayout

/**
 * The binding and the services must be set before onViewCreated or the connectivity callbacks
 * touch them; onAttach and onCreateView run first and set them.
 */
class TaxDetailFragment : OfflineAwareFragment() {

    companion object {
        val TAG = TaxDetailFragment::class.java.simpleName
    }

    /**
     * Called when the toolbar home item is chosen, and also when no tax rate exists in the store
     * for the requested id.
     */
    interface TaxDetailListener {
        fun onBack()
    }

    private lateinit var apiService: DocumentApiService
    private lateinit var countryCode: Country.Code
    private lateinit var binding: ProductItemBinding
    /**
     * Set in onViewCreated and written back in onSaveInstanceState, so a recreated fragment
     * reloads the same rate.
     */
    private lateinit var taxRateId: String
    private lateinit var screenType: ScreenType
    /**
     * Stays null when the store has no rate for taxRateId; delete then does nothing and the screen
     * asks to go back.
     */
    private var taxRate: TaxRate? = null

    var listener: TaxDetailListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // onAttach runs before onCreateView and onViewCreated, so apiService and countryCode are
        // ready when the rate is loaded.
        val app = (activity?.application as AccountingApplication).applicationComponent
        apiService = ApiServiceProvider.provide(app.apiServiceSource)
        val analyticsTracker = app.analyticsTrackerProvider.get()
        countryCode = CountryCodeProvider.provide(app.countryCodeSource)

        Log.w(TAG, "onAttach")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_tax_detail, container, false)

        // The root layout is passed twice: once as the binding root and once as the view behind
        // taxDetailRoot. updateReadOnlyFieldsVisibility therefore acts on the whole layout.
        // findRequiredView throws with the resource name if any id is absent.
        binding = ProductItemBinding(
            root as LinearLayout,
            root.findRequiredView(R.id.notEditable),
            root.findRequiredView(R.id.tax_detail_delete_button),
            root.findRequiredView(R.id.tax_detail_name),
            root.findRequiredView(R.id.tax_detail_percentage),
            root,
            root.findRequiredView(R.id.toolbar_status_layout)
        )


        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home item is acted on. Returning false leaves every item unconsumed for other
        // handlers.
        if (item.itemId == android.R.id.home) {
            listener?.onBack()
        }
        return false
    }

    /**
     * Any reported connection type is treated as online: the offline bar and the not-editable
     * label are hidden and the delete button is put in its online state.
     */
    override fun onConnectivityChanged(connectionType: ConnectionType) {
        getToolbarStatusLayout().setOfflineBarVisible(false)
        binding.notEditable.setVisible(false)
        binding.deleteButton.setOnline(true)
    }

    /**
     * The offline counterpart of onConnectivityChanged: after the base class shows the bar, the
     * label is shown and the delete button is put in its offline state.
     */
    override fun showOfflineBar() {
        super.showOfflineBar()
        binding.notEditable.setVisible(true)
        binding.deleteButton.setOnline(false)
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout {
        return binding.toolbarStatusLayout
    }

    /** Deletes the shown rate on the server and in the store (its Delete, once confirmed); the result goes to [result]. */
    fun delete(result: DocumentApiService.DtoResultListener) {
        // Does nothing while no rate is loaded; the service call is tied to this fragment's
        // lifecycle scope.
        taxRate?.let { apiService.deleteItem(lifecycleScope, it, result) }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // The screen type is stored as its enum ordinal, so restoring depends on the order of
        // ScreenType's constants.
        savedInstanceState.putInt("489tuibriuu", screenType.ordinal)
        savedInstanceState.putString("arg_tax_rate_id", taxRateId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // A non-null saved state takes priority over the fragment arguments, so values written in
        // onSaveInstanceState win after recreation.
        val args = TaxRateArguments(savedInstanceState ?: arguments)
        taxRateId = args.taxRateId
        screenType = args.screenType
        taxRate = apiService.store.getDefault(taxRateId, TaxRate::class.java)


        taxRate?.let {

            val toolbar = binding.toolbarStatusLayout.toolbar
            // Only the phone layout gets a close icon and a navigation click handler; other screen
            // types leave the toolbar navigation untouched.
            if (screenType == ScreenType.PHONE) {
                toolbar.setCloseNavigation()
                toolbar.setNavigationOnClickListener(ScreenClickListener(this))
            }
            Log.d(TAG, "initUI: tax=$taxRate")

            binding.toolbarStatusLayout.toolbar
                .setTitle(it.name)

            // Visibility and enabled state are independent. For example, a US rate with deletable
            // false shows the button disabled, while any other country hides it whatever deletable
            // is.
            binding.deleteButton.visibility = if (countryCode == Country.Code.US) View.VISIBLE else View.GONE
            binding.deleteButton.isEnabled = it.deletable

            // The displayed name depends on the country code as well as on the rate.
            binding.taxDetailName.text = it.taxName(countryCode)
            binding.taxDetailPercentage.text = it.percentage
            // Runs after both field texts are set, so the visibility update sees their final
            // values.
            binding.taxDetailRoot.updateReadOnlyFieldsVisibility()

        } ?: run {
            // Without a listener, nothing happens here and the fields keep their layout defaults.
            listener?.onBack()
        }
    }

}

/*
 * Runs the screen that records a stock adjustment for one stock item, whose id arrives as an
 * intent extra. onCreate takes its dependencies from the application component, builds the view
 * model, binds the layout, and registers LiveData observers and click listeners. Results from the
 * pickers, the date dialog and the save menu item all go into the view model. View model state
 * comes back to the screen through the observers. Saving can only start while the connection
 * callbacks have marked the screen online.
 */
package com.zenvonor.accounting.productservice.screens.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import app.analytics.DateFormatter
import app.breakdown.ViewModelFactory
import app.network.ConnectionType
import app.productservice.listeners.StockAdjustmentClickListener
import app.productservice.listeners.StockAdjustmentObserver
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.databinding.StockAdjustmentBinding
import app.util.LocaleHelper
import app.util2.getChosenKey
import app.util2.setCloseNavigation
import actiondialog.ModalWaitDialog
import datepicker.DatePickerController
import datepicker.DatePickerListener
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.productservice.screens.model.StockAdjustmentViewModel
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import io.realm.RealmConfiguration

class StockAdjustmentActivity : BaseActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var viewModel: StockAdjustmentViewModel
    lateinit var binding: StockAdjustmentBinding
    private lateinit var countryCode: Country.Code
    private lateinit var config: RealmConfiguration

    private lateinit var api: DocumentApiService

    private lateinit var stockItemId: String

    /**
     * The lazy delegate defers the resource lookup until first access, after the activity has a
     * context; a plain initializer would run during construction, before resources are available.
     */
    val increaseTypeLabel by lazy { getString(R.string.stock_increase_type) }
    val decreaseTypeLabel by lazy { getString(R.string.stock_decrease_type) }
    /**
     * Each pair uses the same localized label as both key and display text, so the key chosen in
     * the picker is the label itself; onActivityResult compares against it.
     */
    val reasonPairs by lazy {
        listOf(increaseTypeLabel to increaseTypeLabel, decreaseTypeLabel to decreaseTypeLabel)
    }

    /**
     * Starts false, so the adjust action stays disabled until onConnectionRestored reports a
     * connection.
     */
    private var online: Boolean = false
    private lateinit var toolbarStatusLayout: ToolbarStatusLayout
    private lateinit var toolbar: Toolbar

    @JvmField
    internal var subscription: DatePickerController? = null
    lateinit var modalWaitDialog: ModalWaitDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = (application as AccountingApplication).applicationComponent as AppComponent
        analytics = component.analyticsProvider.get()
        config = component.configProvider.get()
        countryCode = CountryCodeProvider.provideCountryCode(component.appModule)
        api = ApiServiceProvider.provideApiService(component.apiModule)

        // A missing extra fails here through !!, and a blank id fails just below, so the screen
        // can never run without an item id.
        stockItemId = intent.getStringExtra("stock_item_id_extra")!!
        if (stockItemId.isBlank()) {
            throw IllegalStateException("Cannot adjust stock item without id")
        }

        // Take is the starting reason, shown with its localized label. ViewModelProvider returns
        // the existing view model after a configuration change, so these factory arguments only
        // matter on first creation.
        val adjustmentReason = StockAdjustmentViewModel.StockAdjustmentReason.Take
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                config,
                api,
                countryCode,
                stockItemId,
                adjustmentReason,
                LocaleHelper.getLocalizedString(this, R.string.stock_reason_take, countryCode)
            )
        ).get(StockAdjustmentViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_stock_adjustment)
        // Setting the lifecycle owner lets the binding observe the view model's LiveData and
        // refresh the views.
        binding.setLifecycleOwner(this)
        binding.viewModel = viewModel
        modalWaitDialog = ModalWaitDialog(this)

        toolbarStatusLayout = binding.toolbarStatusLayout
        toolbar = toolbarStatusLayout.toolbar
        toolbar.setCloseNavigation()
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setTitle(R.string.stock_adjust)

        // The observer fields are created during construction, before onCreate, so they already
        // exist here; each is tied to this activity's lifecycle.
        viewModel.date.observe(this, dateObserver)
        viewModel.showDateDialog.observe(this, showDateDialogObserver)
        viewModel.uploadedStockMovement.observe(this, uploadedMovementObserver)
        viewModel.uploadError.observe(this, uploadErrorObserver)
        viewModel.showWaitingDialog.observe(this, waitingDialogObserver)
        viewModel.showErrors.observe(this, offlineStatus)

        // Each clickable area gets the same listener type, told apart by the index it is given.
        binding.valueHolder.getRoot()
            .setOnClickListener(StockAdjustmentClickListener(this, 0))
        binding.selectField.setOnClickListener(StockAdjustmentClickListener(this, 1))
        binding.secondSelectField.setOnClickListener(StockAdjustmentClickListener(this, 2))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_stock_adjustment, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.dismiss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            R.id.action_adjust_stock -> {
                viewModel.save()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs again after each invalidateOptionsMenu call below, so the adjust item follows the
     * current online flag.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.action_adjust_stock)?.let { item ->
            item.isEnabled = online
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onConnectionRestored(connectionType: ConnectionType) {
        toolbarStatusLayout.setOfflineBarVisible(false)
        this.online = true
        invalidateOptionsMenu()
    }

    override fun showOfflineBar() {
        super.showOfflineBar()
        this.online = false
        invalidateOptionsMenu()
    }

    override fun getScrollView(): ScrollView = binding.scrollView

    override fun getToolbarStatusLayout(): ToolbarStatusLayout = toolbarStatusLayout

    /**
     * Only the upload error dialog clears the view model's error; cancelling any other dialog id
     * has no effect.
     */
    override fun onCancelled(dialogId: String) {
        if (dialogId == "stockAdjustmentUploadError") {
            viewModel.dismissApiError()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers, or results without data, are ignored and keep the current selection.
        if (resultCode == RESULT_OK && data != null) {
            // 1: adjustment type picked, 2: adjustment reason picked
            when (requestCode) {
                1 -> {
                    // The chosen key is a label from reasonPairs. Picking the decrease label gives
                    // setIsDecrease(true); the increase label, or any other key, gives false.
                    val incrementInTake = data.getChosenKey() == decreaseTypeLabel
                    viewModel.setIsDecrease(incrementInTake)
                }
                2 -> {
                    // The key must match a StockAdjustmentReason constant name exactly; otherwise
                    // valueOf throws IllegalArgumentException.
                    val reason = StockAdjustmentViewModel.StockAdjustmentReason.valueOf(data.getChosenKey())
                    val label = LocaleHelper.getLocalizedString(this, reason.stringRes, getCountryCode())
                    viewModel.setSelectedReason(reason, label)
                }
            }
        }
    }

    /**
     * countryCode is lateinit, so calling this before onCreate throws
     * UninitializedPropertyAccessException.
     */
    fun getCountryCode(): Country.Code = countryCode

    @JvmField
    val dateDialogListener = object : DatePickerListener {
        override fun onDateAccepted(selectedDate: String) {
            viewModel.dateSelected(DateFormatter.parseDate(selectedDate))
            viewModel.dismissDateDialog()
        }

        override fun onDialogCancelled() {
            viewModel.dismissDateDialog()
        }

        override fun onDateSelected(s: String) {
            viewModel.updateSelectedDate(s)
        }
    }

    /**
     * Each observer is built with this activity and a distinct index, and each is registered with
     * a different LiveData in onCreate.
     */
    private val showDateDialogObserver = StockAdjustmentObserver(this, 0)

    private val dateObserver = StockAdjustmentObserver(this, 1)

    private val uploadedMovementObserver = StockAdjustmentObserver(this, 2)

    private val waitingDialogObserver = StockAdjustmentObserver(this, 3)

    private val uploadErrorObserver = StockAdjustmentObserver(this, 4)
}

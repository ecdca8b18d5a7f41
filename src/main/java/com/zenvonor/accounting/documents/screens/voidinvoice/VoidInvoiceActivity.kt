/*
 * Runs the screen that voids a sales document. It reads the document id and type from the intent
 * and builds a VoidInvoiceViewModel from them. It then binds the layout to that view model and
 * turns its LiveData into UI: a wait dialog, the toolbar title, a success message followed by
 * finish, and an error alert. The save menu action calls viewModel.save(). Cancelling the dialog
 * with id "voidErrorDialog" clears the error in the view model. The view model must exist before
 * binding.viewModel is set, and toolbarHelper before the observers are registered, since every
 * dialog observer uses it.
 */
package com.zenvonor.accounting.documents.screens.voidinvoice

import android.content.Intent
import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import app.databinding.VoidInvoiceBinding
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.ui.listeners.ClickListener
import app.ui.listeners.ViewModelFactory
import app.util2.setCloseNavigation
import accounting.sync.ApiError
import actiondialog.ModalWaitDialog
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import io.realm.RealmConfiguration

class VoidInvoiceActivity : BaseActivity() {
    companion object {
        /** Opens the void form for a document; the extras are the ones onCreate reads. */
        fun startActivityForResult(activity: Activity, type: DocumentType, documentId: String, requestCode: Int) {
            val intent = Intent(activity, VoidInvoiceActivity::class.java)
                .putExtra("document_id", documentId)
                .putExtra("document_type", type.name)
            activity.startActivityForResult(intent, requestCode)
        }

        const val initialValue = 0
    }

    private lateinit var binding: VoidInvoiceBinding
    private lateinit var viewModel: VoidInvoiceViewModel
    private lateinit var apiService: DocumentApiService
    /**
     * One dialog instance is reused for the wait state, the success message and cancellation, so
     * every observer below acts on the same dialog.
     */
    private lateinit var toolbarHelper: ModalWaitDialog
    private lateinit var config: RealmConfiguration

    /**
     * Reads the lateinit binding, so calling it before onCreate has set the content view throws
     * UninitializedPropertyAccessException.
     */
    override fun getScrollView(): ScrollView? = binding.scrollView

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = binding.toolbarStatusLayout


    /** Called when the activity is first created.  */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read the document id and type from the intent.
        val id = intent.getStringExtra("document_id") ?: ""
        // A missing type extra falls back to SALES_INVOICE, but a string that names no
        // DocumentType constant makes valueOf throw IllegalArgumentException. A missing id becomes
        // an empty string.
        val type = DocumentType.valueOf(intent.getStringExtra("document_type")
                ?: DocumentType.SALES_INVOICE.name)

        // Dependencies from the app component.
        val component = (accountingApplication.appComponent() as AppComponent)
        analytics = component.analyticsProvider.get()
        config = component.configProvider.get()
        apiService = ApiServiceProvider.provideApiService(component.apiModule)
        // ViewModelProvider returns the existing instance after a configuration change, so the
        // factory arguments only matter on first creation.
        viewModel = ViewModelProvider(this, ViewModelFactory(config, apiService, type, id)).get(VoidInvoiceViewModel::class.java)

        // Inflate the layout and keep the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_void_invoice)
        // Bind the view model to the layout.
        binding.viewModel = viewModel
        // Dialog shown while saving and for the result of the save.
        toolbarHelper = ModalWaitDialog(this)

        binding.toolbarStatusLayout.toolbar.title = ""

        // Build the tool bar.
        setSupportActionBar(binding.toolbarStatusLayout.toolbar)
        binding.toolbarStatusLayout.toolbar.setBackgroundResource(R.color.toolbar_primary_accent)
        // Only SALES_CREDIT_NOTE gets its own title; every other type, corrective invoices
        // included, uses the invoice title. titleObserver later replaces this with any non-null
        // value, even an empty one.
        binding.toolbarStatusLayout.toolbar.title = getString(when (viewModel.type) {
            DocumentType.SALES_CREDIT_NOTE -> R.string.title_void_sales_credit_note
            else -> R.string.title_void_sales_invoice
        })
        binding.toolbarStatusLayout.toolbar.setCloseNavigation()
        binding.toolbarStatusLayout.toolbar.setNavigationOnClickListener(ClickListener(this))

        // The activity is the lifecycle owner, so callbacks arrive only while it is started and
        // stop when it is destroyed.
        viewModel.showModalWaitDialog.observe(this, modalWaitDialogObserver)
        viewModel.title.observe(this, titleObserver)
        viewModel.saved.observe(this, savedObserver)
        viewModel.apiRequestError.observe(this, apiRequestErrorObserver)
        viewModel.showErrors.observe(this, offlineStatus)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_make_void, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item goes through the back dispatcher, so it leaves the screen like the
            // back key does.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            R.id.action_save -> viewModel.save()
        }
        // Returning true for any item, known or not, marks it as handled.
        return true
    }

    private val modalWaitDialogObserver = Observer<Boolean> {
        it?.let { show: Boolean ->
            if (show) {
                toolbarHelper.setIcon(ModalWaitDialog.Icons.wait)
                toolbarHelper.setText(getString(R.string.message_void_sales_invoice))
                toolbarHelper.show()
            } else {
                toolbarHelper.cancel()
            }
        }
    }

    private val titleObserver = Observer<String> {
        it?.let { binding.toolbarStatusLayout.toolbar.title = it }
    }

    private val savedObserver = Observer<Boolean> {
        it?.let { result ->
            if (result) {
                toolbarHelper.setIcon(ModalWaitDialog.Icons.success)
                toolbarHelper.setText(getString(when (viewModel.type) {
                    DocumentType.SALES_CREDIT_NOTE -> R.string.message_void_sales_credit_note_success
                    else -> R.string.message_void_sales_invoice_success
                }))
                // The success message is scheduled to dismiss after 2000 ms, and the activity
                // finishes straight after without waiting for it.
                toolbarHelper.autoDismissBy(2000)
                finish()
            } else {
                toolbarHelper.cancel()
            }
        }
    }

    private val apiRequestErrorObserver = Observer<ApiError?> {
        it?.let { apiError: ApiError ->
            ApiErrorAlert.show(this, ApiErrorAlert.ApiErrorAlertData.from(apiError))
            toolbarHelper.cancel()
        }
    }

    override fun onCancelled(dialogId: String) {
        if (dialogId == "voidErrorDialog") {
            // Clearing the error sets state.error to null, which the view model maps back onto
            // apiRequestError.
            viewModel.dismissApiError()
        }
    }
}

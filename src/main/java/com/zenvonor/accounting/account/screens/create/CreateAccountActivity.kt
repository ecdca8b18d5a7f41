/*
 * Runs the create-or-edit account screen around a CreateAccountViewModel that is built from
 * dependencies taken from the app component. The view model's LiveData flags drive this activity:
 * they show or hide the wait dialog, open confirm and error dialogs, and finish the screen with a
 * result. Dialog buttons come back through onCancelled and onNegativeAction, which match the
 * dialog tag and call the view model. Connection callbacks update the online flag, which enables
 * the save menu item and the delete button. onCreate must run before any observer or connection
 * callback, because those use binding and viewModel.
 */
package com.zenvonor.accounting.account.screens.create

import accounting.sync.ApiError
import actiondialog.ModalWaitDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.activity.CoroutineActivity
import app.databinding.CreateAccountBinding
import app.network.ConnectionType
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.ui.listeners.ContactEditor
import app.ui.listeners.ViewModelFactory
import app.util2.setBackNavigation
import app.util2.showConfirmDialog
import com.zenvonor.accounting.R
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import io.realm.RealmConfiguration

class CreateAccountActivity : CoroutineActivity() {

  /**
   * These lateinit fields are set only in onCreate, and reading any of them earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var api: DocumentApiService
  lateinit var countryCode: Country.Code
  lateinit var config: RealmConfiguration
  lateinit var dialogManager: ModalWaitDialog
  private lateinit var binding: CreateAccountBinding
  lateinit var viewModel: CreateAccountViewModel
  /**
   * Starts false, so save stays disabled until onConnectionRestored reports a connection.
   */
  private var online: Boolean = false

  private val waitingObserver = Observer<Boolean> { show -> onWaitDialog(show) }

  /**
   * Only true opens the dialog, so resetting the flag to false does not open it again.
   */
  private val confirmActiveObserver = Observer<Boolean> { show ->
    if (show) {
      showConfirmActiveDialog()
    }
  }

  /**
   * A confirmed activation leaves through closeScreen, so the result is RESULT_CANCELED and a
   * cancel event is logged.
   */
  private val activationConfirmedObserver = Observer<Boolean> { confirmed ->
    if (confirmed) {
      closeScreen()
    }
  }

  /**
   * The emitted account is ignored; any emission finishes the screen with RESULT_OK.
   */
  private val uploadedObserver = Observer<Account> { _ ->
    onAccountUploaded()
  }

  private val deletedObserver = Observer<Boolean> { deleted ->
    if (deleted) {
      onAccountDeleted()
    }
  }

  private val deleteErrorObserver = Observer<ApiError> { error -> onDeleteError(error) }

  private val uploadErrorObserver = Observer<ApiError> { error -> onUploadError(error) }

  /**
   * The value is ignored, and invalidateAll makes every binding expression run again so the layout
   * shows the current error state.
   */
  private val showErrorsObserver = Observer<Boolean> { binding.invalidateAll() }

  /**
   * Logs a create or edit cancel depending on isCreate.
   */
  fun closeScreen() {
    if (viewModel.isCreate) {
      analytics.onCreateAccountCancelled()
    } else {
      analytics.onEditAccountCancelled()
    }
    setResult(RESULT_CANCELED)
    finish()
  }

  private fun onAccountUploaded() {
    setResult(RESULT_OK)
    finish()
  }

  private fun showConfirmActiveDialog() {
    // OK comes back as onCancelled and Cancel as onNegativeAction, both handled below.
    showConfirmDialog(
      this,
      "confirmActivationDialog",
      getString(R.string.account_activate_dialog_title),
      getString(R.string.account_activate_dialog_message),
      R.string.action_ok,
      R.string.action_cancel
    )
  }

  /**
   * The local delete is handed to accountingApplication.launch, and the screen finishes right
   * after with RESULT_OK.
   */
  private fun onAccountDeleted() {
    accountingApplication.launch(this) { viewModel.deleteLocal() }
    setResult(RESULT_OK)
    finish()
  }

  private fun onDeleteError(error: ApiError?) {
    // Cancel comes back as onCancelled and Retry as onNegativeAction.
    showConfirmDialog(
      this,
      "accountDeleteErrorDialog",
      getString(R.string.account_delete_error),
      error?.message.orEmpty(),
      R.string.action_cancel,
      R.string.document_retry
    )
  }

  /**
   * This uses the same button order as the delete error dialog, so the tag here must match the
   * case in onCancelled and in onNegativeAction.
   */
  private fun onUploadError(error: ApiError?) {
    showConfirmDialog(
      this,
      "accountUploadErrorDialog",
      getString(R.string.account_upload_error),
      error?.message.orEmpty(),
      R.string.action_cancel,
      R.string.document_retry
    )
  }

  private fun onWaitDialog(show: Boolean) {
    if (show) {
      // The text is set again on every show, because the same ModalWaitDialog is reused.
      dialogManager.setText(getString(R.string.wait_accounts_upload))
      dialogManager.show()
    } else {
      dialogManager.dismiss()
    }
  }

  override fun onConnectionRestored(connectionType: ConnectionType) {
    getToolbarStatusLayout()?.setOfflineBarVisible(false)
    online = true
    // invalidateOptionsMenu makes onPrepareOptionsMenu read the new online value.
    invalidateOptionsMenu()
    binding.deleteButton.setOnline(online)
  }

  override fun showOfflineBar() {
    super.showOfflineBar()
    online = false
    invalidateOptionsMenu()
    binding.deleteButton.setOnline(online)
  }

  override fun getScrollView(): ScrollView {
    return binding.scrollView
  }

  override fun getToolbarStatusLayout(): ToolbarStatusLayout? {
    return binding.toolbarStatus
  }

  /**
   * Tags must match the strings given to showConfirmDialog, and unknown tags are ignored.
   * Activation OK passes true here, while its Cancel passes false in onNegativeAction.
   */
  override fun onCancelled(dialogId: String) {
    when (dialogId) {
      "accountDeleteErrorDialog" -> viewModel.dismissDeleteError()
      "accountUploadErrorDialog" -> viewModel.dismissUploadError()
      "confirmActivationDialog"  -> viewModel.dismissShowConfirmActive(true)
      "confirmDeleteDialog"      -> viewModel.delete()
    }
  }

  override fun onNegativeAction(dialogId: String) {
    when (dialogId) {
      "confirmActivationDialog" -> viewModel.dismissShowConfirmActive(false)
      "accountDeleteErrorDialog" -> viewModel.retryDelete()
      "accountUploadErrorDialog" -> viewModel.retryUpload()
    }
  }

  /**
   * Toolbar navigation and the home menu item both end here, so every back path logs a cancel and
   * sets RESULT_CANCELED.
   */
  override fun onBackPressed() {
    super.onBackPressed()
    closeScreen()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Every provider is read before release() is called on the component.
    val contactComponent = accountingApplication.component as AppComponent
    analytics = contactComponent.analyticsProvider.get()
    api = ApiServiceProvider.provide(contactComponent.apiServiceProvider)
    countryCode = CountryCodeProvider.provide(contactComponent.countryCodeProvider)
    config = contactComponent.configProvider.get()
    contactComponent.release()

    // The launching intent reaches the view model through ContactEditor, and isCreate on the view
    // model then picks the title and the analytics events.
    val contactEditor = ContactEditor(intent)
    val factory = ViewModelFactory(
      config, countryCode, contactEditor, api
    )
    // ViewModelProvider returns the same instance after a configuration change, so state survives
    // rotation.
    viewModel = ViewModelProvider(this, factory).get(CreateAccountViewModel::class.java)

    dialogManager = ModalWaitDialog(this)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_create_account)
    // The lifecycle owner lets LiveData used in the layout update the views.
    binding.lifecycleOwner = this
    binding.setViewModel(viewModel)

    val toolbar = binding.toolbarStatus.toolbar
    // The title is cleared before setSupportActionBar and set after it, so the final text is the
    // create or edit string.
    toolbar.title = ""
    setSupportActionBar(toolbar)
    val title =
      if (viewModel.isCreate) R.string.account_create_title else R.string.account_edit_title
    toolbar.title = resources.getString(title)
    toolbar.setBackNavigation()
    toolbar.setNavigationOnClickListener { _ -> onBackPressed() }

    // The observers are tied to this activity's lifecycle, so they get values only while it is
    // started and are removed when it is destroyed.
    viewModel.showWaitingDialog.observe(this, waitingObserver)
    viewModel.uploaded.observe(this, uploadedObserver)
    viewModel.deleted.observe(this, deletedObserver)
    viewModel.uploadError.observe(this, uploadErrorObserver)
    viewModel.deleteError.observe(this, deleteErrorObserver)
    viewModel.showErrors.observe(this, showErrorsObserver)
    viewModel.showConfirmActive.observe(
      this, confirmActiveObserver
    )
    viewModel.activationConfirmed.observe(
      this, activationConfirmedObserver
    )
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_new_activity, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home           -> onBackPressed()
      R.id.action_contact_save    -> viewModel.save()
    }
    // Returns true for every item, including ids not handled above.
    return true
  }

  override fun onPrepareOptionsMenu(menu: Menu): Boolean {
    // The save item is enabled only while online, and a missing item is skipped through the safe
    // call.
    menu.findItem(R.id.action_contact_save)?.isEnabled = online
    return true
  }

  companion object
}

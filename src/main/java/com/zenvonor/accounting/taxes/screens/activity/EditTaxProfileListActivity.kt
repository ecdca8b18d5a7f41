/*
 * Edits the Canadian tax registration profile: one GST/HST row plus PST (BC, MB, SK) and QST rows,
 * each with a collect toggle and a registration number. The stored profile is wrapped in a
 * CachedModel built with the saved instance state, then fed to a TaxProfileValidator and a
 * TaxGstHstPresenter. The inner listeners change the presenter state as the user types, moves
 * focus or toggles rows, and the presenter calls back into this activity as its listener, which
 * onResume attaches. Saving validates the state, sends updateDto, and on success requests a
 * tax-rate refresh. The screen finishes once that refresh is scheduled.
 */
package com.zenvonor.accounting.taxes.screens.activity

import accounting.sync.ApiError
import actiondialog.ModalWaitDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ScrollView
import app.activity.ActivityErrorHandler
import app.activity.CoroutineActivity
import app.activity.finishIfFatal
import app.attachment.CachedModel
import app.databinding.MultiLayoutBinding
import app.network.ConnectionType
import app.profile.TaxProfileValidator
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.remote.RefreshListener
import app.taxes.presenter.TaxGstHstPresenter
import app.util2.scrollToView
import app.util2.showAlertDialog
import app.util2.styleSnackbar
import businessprofile.TaxCanadaItemView
import businessprofile.TaxRegistrationView
import com.google.android.material.snackbar.Snackbar
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.synchronization.entities.RefreshScenario
import com.zenvonor.accounting.taxes.entities.TaxProfileCA
import com.zenvonor.accounting.taxes.screens.view.TaxCanadaListView
import com.zenvonor.accounting.taxes.screens.view.TaxCanadaListView.TaxData
import com.zenvonor.accounting.taxes.screens.view.TaxProfileNumberViewCA
import java.util.Hashtable
import app.databinding.TransactionsFilterBinding
import businessprofile.editFieldGstHst
import businessprofile.editFieldPstBc
import businessprofile.editFieldQst

// A row's split number views, named by the digit count after which focus moves to their second part.
private val TransactionsFilterBinding.nextViewAfterNineDigits get() = editFieldGstHst
private val TransactionsFilterBinding.nextViewAfterFourDigits get() = editFieldPstBc
private val TransactionsFilterBinding.nextViewAfterTenDigits get() = editFieldQst

class EditTaxProfileListActivity : CoroutineActivity(), TaxRegistrationView {
    /**
     * Finishes the post-save flow: a failed refresh request goes to showError, a scheduled refresh
     * closes the wait dialog and finishes, and status changes are ignored.
     */
    private val refreshListener = object : RefreshListener {
        override fun onStatusChanged(status: Int, detail: Int?) {
        }

        override fun onRefreshRequested(
            dataSubset: DocumentApiService.SyncScope,
            scenario: RefreshScenario, error: ApiError
        ) {
            showError(this@EditTaxProfileListActivity, error)
        }

        override fun onRefreshScheduled(
            dataSubset: DocumentApiService.SyncScope,
            scenario: RefreshScenario
        ) {
            modalWaitDialog.dismiss()
            finish()
        }
    }
    lateinit var binding: MultiLayoutBinding
    lateinit var accountingApi: DocumentApiService
    lateinit var modalWaitDialog: ModalWaitDialog
    /**
     * Captured in onPrepareOptionsMenu and null until then, so updateSaveMenuItem does nothing
     * before the menu exists.
     */
    var saveMenuItem: MenuItem? = null
    /**
     * Set in onCreate; the lazy model below dereferences it with !!, so neither model nor
     * presenter may be touched before onCreate has run.
     */
    private var profileState: CachedModel<TaxProfileCA>? = null
    /**
     * False while offline; updateSaveMenuItem copies it onto the save item.
     */
    private var saveEnabled = true
    /**
     * On a successful update, marks the result OK and starts a TAX_RATES refresh; the screen stays
     * open until refreshListener reports the refresh as scheduled or failed.
     */
    private val saveListener = object : DocumentApiService.DtoResultListener {

        override fun onSuccess(model: Dto) {
            setResult(RESULT_OK)
            accountingApi.refreshData(
                this@EditTaxProfileListActivity, refreshListener, DocumentApiService.SyncScope.TAX_RATES,
                RefreshScenario.REFRESH_SCENARIO
            )
        }

        override fun onError(dto: Dto?, error: ApiError) {
            showError(this@EditTaxProfileListActivity, error)
        }
    }
    /**
     * Read once on first access, which needs accountingApi already assigned, as onCreate does
     * before building profileState.
     */
    private val taxProfile: TaxProfileCA by lazy {
        accountingApi.store.dataSources.taxProfileCA().getTaxProfile()
    }
    /**
     * The presenter shares this validator, so toTaxProfile in save and in onSaveInstanceState
     * reflects the edits made through the presenter.
     */
    private val model: TaxProfileValidator by lazy { TaxProfileValidator((profileState!!.value as TaxProfileCA)) }
    private val presenter: TaxGstHstPresenter by lazy { TaxGstHstPresenter(model) }
    /**
     * Order matters: accountingApi must exist before the lazy taxProfile is read when profileState
     * is built at the end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val coreComponent =
            (accountingApplication.component() as AppComponent)
        analytics = coreComponent.analyticsProvider.get()
        accountingApi = ApiServiceProvider.provideAccountingApi(coreComponent.apiModule)
        binding =
            MultiLayoutBinding.inflateTaxProfileList(layoutInflater)
        setContentView(binding.linearRoot)
        // The toolbar comes from the same ToolbarStatusLayout that getToolbarStatusLayout returns
        // for the offline bar.
        setSupportActionBar((binding.fourthView as ToolbarStatusLayout).toolbar)
        setTitle(R.string.menu_taxes)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        modalWaitDialog = ModalWaitDialog(this)
        profileState = CachedModel(taxProfile, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_taxes_list, menu)
        return true
    }


    /**
     * Home navigates back; the save action either sends the profile or leaves it unsent and
     * scrolls to the first flagged field. Every item is reported as handled by returning true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            R.id.action_tax_button -> {
                var validated = false
                val canadaTax = presenter.state

                // PST or QST can only be collected together with GST/HST
                if (!canadaTax.collectGstHst && (canadaTax.collectPstBc || canadaTax.collectPstSk || canadaTax.collectPstMb || canadaTax.collectQst)) {
                    // Shows the alert, then resets the selection to GST/HST alone.
                    presenter.listener?.showEmptyState()
                } else if (canadaTax.isValid()) {
                    validated = true
                } else {
                    presenter.loadItems()
                }

                // When unsaved, the first entry of visibleItems is the scroll target; its enum
                // ordinal is used as the child index in the list view, so field order and row
                // order must line up.
                if (!validated) {
                    val scrollField =
                        if (presenter.visibleItems.isEmpty()) null else presenter.visibleItems[0]
                    if (scrollField != null) {
                        val v = getFieldView(scrollField.ordinal)
                        if (v != null) {
                            (binding.secondView as ScrollView).scrollToView(v)
                        }
                    }
                } else {
                    // The dialog stays up until showError or refreshListener dismisses it.
                    modalWaitDialog.show()
                    val updated: TaxProfileCA = model.toTaxProfile()
                    accountingApi.updateDto(this, updated, false, saveListener)
                }

            }
        }
        return true
    }


    /**
     * Runs each time the menu is prepared, so the item reference is refreshed and the current
     * online state is reapplied.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        saveMenuItem = menu.findItem(R.id.action_tax_button)
        saveMenuItem?.setTitle(R.string.save)
        updateSaveMenuItem()
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Attaches this activity as the presenter listener and rebuilds all five rows from the
     * presenter state, so the list shows any edits from before a pause or recreation.
     */
    override fun onResume() {
        super.onResume()
        presenter.listener = this
        // Each TaxData carries a field's number, its collect flag and its current validity.
        val taxes: Hashtable<TaxProfileValidator.TaxProfileField, TaxData> = Hashtable()
        var field = TaxProfileValidator.TaxProfileField.TAX_GST_HST
        taxes[field] = (TaxData(
            presenter.state.gstHstNumber, presenter.state.collectGstHst,
            presenter.state
                .isFieldValid(field)
        ))
        field = TaxProfileValidator.TaxProfileField.TAX_PST_BC
        taxes[field] = (TaxData(
            presenter.state.pstBcNumber, presenter.state.collectPstBc,
            presenter.state
                .isFieldValid(field)
        ))
        field = TaxProfileValidator.TaxProfileField.TAX_PST_MB
        taxes[field] = (TaxData(
            presenter.state.pstMbNumber, presenter.state.collectPstMb,
            presenter.state
                .isFieldValid(field)
        ))
        field = TaxProfileValidator.TaxProfileField.TAX_PST_SK
        taxes[field] = (TaxData(
            presenter.state.pstSkNumber, presenter.state.collectPstSk,
            presenter.state
                .isFieldValid(field)
        ))
        field = TaxProfileValidator.TaxProfileField.TAX_QST
        taxes[field] = (TaxData(
            presenter.state.qstNumber, presenter.state.collectQst,
            presenter.state
                .isFieldValid(field)
        ))
        showTaxLists(taxes)
        // Only an invalid state asks the presenter to reload items; a valid one leaves the error
        // display as it is.
        if (!presenter.state.isValid()) {
            presenter.loadItems()
        }
    }

    /**
     * Saves the edited profile from the validator rather than the stored one, so edits survive
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        profileState?.saveState(model.toTaxProfile(), outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Fresh listener instances are made on each call; as inner classes they all share the same
     * presenter state.
     */
    override fun showTaxLists(taxes: Hashtable<TaxProfileValidator.TaxProfileField, TaxData>) {
        val textWatcher = FieldTextWatcher()
        val focusListener = FieldFocusListener()
        val checkListener = FieldCheckListener()
        (binding.thirdView as TaxCanadaListView).populateRegions(
            accountingApi,
            taxes,
            true,
            textWatcher,
            focusListener,
            checkListener
        )
    }

    /**
     * Marks each invalid field with an error, then clears the error on each reset field. Fields
     * whose ordinal has no child view are skipped. A field in both lists ends up cleared, because
     * the reset loop runs second.
     */
    override fun showFields(
        invalidFields: List<TaxProfileValidator.TaxProfileField>,
        resetErrorFields: List<TaxProfileValidator.TaxProfileField>
    ) {
        val len = invalidFields.size
        for (i in 0 until len) {
            val field = invalidFields[i]
            val view = getFieldView(field.ordinal)
            if (null != view) {
                view.setError(true)
            }
        }
        val reset = resetErrorFields.size
        for (i in 0 until reset) {
            val field = resetErrorFields[i]
            val view = getFieldView(field.ordinal)
            if (null != view) {
                view.setError(false)
            }
        }
    }

    /**
     * Reached when PST or QST collection is on without GST/HST. After the alert, visibleItems is
     * emptied, so showFields flags nothing and only clears the fields already in selectedList.
     */
    override fun showEmptyState() {
        val message = getString(R.string.message_to_submit_pst_qst_you_must_submit_gst_hst)
        val title = getString(R.string.message_edit_tax_settings_title)
        showAlertDialog(this, "edit_tax", title, message, R.string.close)
        presenter.selectedItems.clear()
        presenter.visibleItems.clear()
        presenter.selectedItems
            .add(TaxProfileValidator.TaxProfileField.TAX_GST_HST)
        presenter.listener?.showFields(
            presenter.visibleItems,
            presenter.selectedList
        )
    }

    /**
     * Auto-advances focus between split number views. When a single typed character completes the
     * first part, focus moves to the view's second part. fieldId is the child index passed in by
     * FieldTextWatcher.
     */
    override fun showMessage(fieldId: Int, number: String, previous: String) {
        val view = getFieldView(fieldId)
        if (view == null) {
            return
        }
        // Move focus on to the next part of the number once the current part is complete
        when (view.numberType.ordinal) {
            // For number type ordinal 4, going from "12345678" to "123456789" requests focus on
            // the next view. Deleting, or pasting several digits at once, does not trigger it,
            // because both lengths must match exactly.
            4 -> {
                if (previous.length == 8 && number.length == 9) {
                    (view.binding.nextViewAfterNineDigits as TaxProfileNumberViewCA).requestNumberFocus()
                }
            }
            5 -> if (previous.length == 3 && number.length == 4) {
                (view.binding.nextViewAfterFourDigits as TaxProfileNumberViewCA).requestNumberFocus()
            }
            8 -> if (previous.length == 9 && number.length == 10) {
                (view.binding.nextViewAfterTenDigits as TaxProfileNumberViewCA).requestNumberFocus()
            }
        }
    }

    /**
     * Going offline disables save and onConnectionRestored enables it again; if the menu is not
     * prepared yet, onPrepareOptionsMenu applies saveEnabled later.
     */
    override fun showOfflineBar() {
        super.showOfflineBar()
        saveEnabled = false
        updateSaveMenuItem()
    }

    override fun onConnectionRestored(connectionType: ConnectionType) {
        val layout = getToolbarStatusLayout()
        layout?.setOfflineBarVisible(false)
        saveEnabled = true
        updateSaveMenuItem()
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout {
        return binding.fourthView as ToolbarStatusLayout
    }

    /**
     * Looks up a row by child position; an index outside the list's children yields null.
     */
    fun getFieldView(fieldId: Int): TaxCanadaItemView? {
        return (binding.thirdView as TaxCanadaListView).getChildAt(fieldId) as TaxCanadaItemView?
    }

    fun updateSaveMenuItem() {
        saveMenuItem?.isEnabled = saveEnabled
    }

    /**
     * Copies typed numbers into the presenter state with spaces removed, so "123 456 789" is
     * stored as "123456789". State changes and showMessage fires, with the old value, only when
     * the stripped text differs from the stored number, so repeated callbacks with the same text
     * do nothing.
     */
    inner class FieldTextWatcher : TaxCanadaListView.NumberTextListener {
        override fun onTextChanged(
            field: TaxProfileValidator.TaxProfileField, s: CharSequence,
            start: Int, before: Int, count: Int
        ) {
            val canadaTax = presenter.state
            val nText = s.toString()
            val text = nText.replace(" ", "")
            when (field) {
                TaxProfileValidator.TaxProfileField.TAX_GST_HST -> {
                    if (canadaTax.gstHstNumber != text) {
                        val oldText = canadaTax.gstHstNumber
                        canadaTax.gstHstNumber = text.replace(" ", "")
                        presenter.listener?.showMessage(0, canadaTax.gstHstNumber, oldText)
                    }
                }

                TaxProfileValidator.TaxProfileField.TAX_PST_BC -> {
                    if (canadaTax.pstBcNumber != text) {
                        val oldText = canadaTax.pstBcNumber
                        canadaTax.pstBcNumber = text.replace(" ", "")
                        presenter.listener?.showMessage(1, canadaTax.pstBcNumber, oldText)
                    }
                }

                TaxProfileValidator.TaxProfileField.TAX_QST -> {
                    if (canadaTax.qstNumber != text) {
                        val oldText = canadaTax.qstNumber
                        canadaTax.qstNumber = text.replace(" ", "")
                        presenter.listener?.showMessage(2, canadaTax.qstNumber, oldText)
                    }
                }

                TaxProfileValidator.TaxProfileField.TAX_PST_MB -> {
                    if (canadaTax.pstMbNumber != text) {
                        val oldText = canadaTax.pstMbNumber
                        canadaTax.pstMbNumber = text.replace(" ", "")
                        presenter.listener?.showMessage(3, canadaTax.pstMbNumber, oldText)
                    }
                }

                TaxProfileValidator.TaxProfileField.TAX_PST_SK -> {
                    if (canadaTax.pstSkNumber != text) {
                        val oldText = canadaTax.pstSkNumber
                        canadaTax.pstSkNumber = text.replace(" ", "")
                        presenter.listener?.showMessage(4, canadaTax.pstSkNumber, oldText)
                    }
                }
            }
        }
    }

    /**
     * Updates error display when focus moves between number fields, with presenter.selectedItem as
     * the field that last had focus. For example, moving from a previously touched, invalid
     * GST/HST field to QST adds GST/HST to visibleItems. QST is removed from visibleItems and
     * queued in selectedList. showFields then flags GST/HST and clears QST, and QST becomes the
     * selected item.
     */
    inner class FieldFocusListener : TaxCanadaListView.NumberFocusListener {
        override fun onFocusChanged(
            field: TaxProfileValidator.TaxProfileField, v: View,
            hasFocus: Boolean
        ) {
            val canadaTax = presenter.state
            val currentItem = presenter.selectedItem
            // && binds tighter than ||, so this reads as gaining focus on a new field, or losing
            // focus on the selected one.
            if (hasFocus && currentItem != field || !hasFocus && currentItem == field) {
                if (currentItem != null) {
                    // An invalid previous field is flagged only if it is in selectedItems, meaning
                    // it was focused before; a valid one is unflagged and queued for reset.
                    if (!canadaTax.isFieldValid(currentItem)) {
                        if (presenter.selectedItems
                                .contains(currentItem)
                        ) {
                            if (!presenter.visibleItems
                                    .contains(
                                        currentItem
                                    )
                            ) {
                                presenter.visibleItems
                                    .add(currentItem)
                            }
                        }
                    } else {
                        presenter.visibleItems.remove(currentItem)
                        presenter.selectedList
                            .add(currentItem)
                    }
                }
                // A newly focused field is always cleared of error and recorded as touched.
                if (hasFocus) {
                    presenter.visibleItems.remove(field)
                    presenter.selectedList.add(field)
                    presenter.selectedItems.add(field)
                }
                presenter.listener?.showFields(
                    presenter.visibleItems,
                    presenter.selectedList
                )
                // selectedList is emptied only after gaining focus; on a plain loss of focus it
                // keeps its entries until the next showFields call.
                if (hasFocus) {
                    presenter.selectedList.clear()
                    presenter.selectedItem = field
                } else {
                    presenter.selectedItem = null
                }
            }
        }
    }

    /**
     * State is written only when a row's collect flag actually changes. The view is not redrawn
     * here; error marks change on the next showFields call.
     */
    inner class FieldCheckListener : TaxCanadaListView.CollectTaxListener {

        override fun onCollectTaxChanged(
            field: TaxProfileValidator.TaxProfileField,
            collect: Boolean
        ) {
            val canadaTax = presenter.state
            // Unchecking a row drops it from the error set, whatever its field.
            if (!collect) {
                presenter.visibleItems.remove(field)
            }
            // Turning collection off also empties that row's number; turning it on keeps the
            // stored number.
            when (field) {
                TaxProfileValidator.TaxProfileField.TAX_GST_HST -> {
                    if (canadaTax.collectGstHst != collect) {
                        if (!collect) {
                            canadaTax.gstHstNumber = "".replace(" ", "")
                        }
                        canadaTax.collectGstHst = collect
                    }
                }

                TaxProfileValidator.TaxProfileField.TAX_PST_BC -> {
                    if (canadaTax.collectPstBc != collect) {
                        if (!collect) {
                            canadaTax.pstBcNumber = "".replace(" ", "")
                        }
                        canadaTax.collectPstBc = collect
                    }
                }

                TaxProfileValidator.TaxProfileField.TAX_QST -> {
                    if (canadaTax.collectQst != collect) {
                        if (!collect) {
                            canadaTax.qstNumber = "".replace(" ", "")
                        }
                        canadaTax.collectQst = collect
                    }
                }

                TaxProfileValidator.TaxProfileField.TAX_PST_MB -> {
                    if (canadaTax.collectPstMb != collect) {
                        if (!collect) {
                            canadaTax.pstMbNumber = "".replace(" ", "")
                        }
                        canadaTax.collectPstMb = collect
                    }
                }

                TaxProfileValidator.TaxProfileField.TAX_PST_SK -> {
                    if (canadaTax.collectPstSk != collect) {
                        if (!collect) {
                            canadaTax.pstSkNumber = "".replace(" ", "")
                        }
                        canadaTax.collectPstSk = collect
                    }
                }
            }
        }
    }

    /**
     * Shared error path for save and refresh failures: the wait dialog is always dismissed first.
     */
    companion object {
        fun showError(
            activity: EditTaxProfileListActivity,
            error: ApiError
        ) {
            activity.modalWaitDialog.dismiss()
            // finishOnError is consulted only if finishIfFatal returns false, and the snackbar,
            // set to 4000 ms, appears only when both return false.
            if (!error.finishIfFatal(activity) && !ActivityErrorHandler.finishOnError(error, activity)) {
                styleSnackbar(
                    Snackbar.make(
                        activity.binding.thirdView as View,
                        error.message,
                        4000
                    )
                )
            }
        }
    }
}

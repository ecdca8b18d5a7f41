package businessprofile

import accounting.sync.ApiError
import accounting.sync.isPermissionError
import accounting.sync.isTokenError
import actiondialog.ModalWaitDialog
import android.app.Activity
import android.content.Context
import android.view.View
import app.databinding.TaxProfileSpainBinding
import app.onboarding2.MenuItemClickListener
import app.taxes.presenter.TaxRegistrationPresenter
import app.util2.styleSnackbar
import app.validation.PostalCodeValidator
import com.google.android.material.snackbar.Snackbar
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.screens.views.numberinputview.NumberInputView
import com.zenvonor.accounting.settings.entities.FinancialSettings
import kotlinx.coroutines.CoroutineScope
import textwatcher.TextChangeListener

/**
 * The Spanish tax profile form (address, NIF and default IRPF) on its screen's binding. It is the
 * view of its [TaxRegistrationPresenter], whose form state it keeps up to date; the toolbar's save
 * item goes through [MenuItemClickListener], and the screen hears the outcome through
 * [StateListener].
 */
class TaxProfileSpainPresenter(
  context: Context,
  val binding: TaxProfileSpainBinding,
  val api: DocumentApiService,
  val stateListener: StateListener,
  val scope: CoroutineScope
) : TaxProfileSpainView, TaxProfileSpainScreen {

  interface StateListener {
    fun onStateChanged(error: ApiError)
    fun onSuccess()
  }

  /** The cast fails if the form is built with a non-Activity context. */
  val progressDialog = ModalWaitDialog(context as Activity)

  val presenter = TaxRegistrationPresenter(api)

  private val saveButton: View
  private var canSave = false
  private var online = false
  private lateinit var financialSettings: FinancialSettings
  private lateinit var business: Business

  init {
    val toolbar = binding.toolbarStatusLayout.toolbar
    toolbar.inflateMenu(R.menu.menu_tax_profile_germany)
    saveButton = toolbar.findViewById(R.id.save)
    toolbar.setTitle(R.string.business_details)
    toolbar.setOnMenuItemClickListener(MenuItemClickListener(this))
    val form = presenter.state
    binding.streetInput.textWatchers.add(watcher { form.street = it })
    binding.cityInput.textWatchers.add(watcher { form.city = it })
    binding.postalCodeInput.textWatchers.add(watcher { form.postalCode = it })
    binding.nifInput.textWatchers.add(watcher { form.nif = it })
    binding.defaultIrpfInput.addValueListener(object : NumberInputView.ValueChangeListener {
      override fun onValueChanged(value: Double) {
        form.defaultIrpf = value
        setSaveEnabled(form.isValid())
      }
    })
    presenter.attachView(this)
  }

  private fun watcher(update: (String) -> Unit) = object : TextChangeListener() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      update(s.toString())
      setSaveEnabled(presenter.state.isValid())
    }
  }

  /** Save is enabled only while the form is valid and the screen is online. */
  fun setOnline(online: Boolean) {
    this.online = online
    saveButton.isEnabled = canSave && online
  }

  override fun setSaveEnabled(enabled: Boolean) {
    canSave = enabled
    saveButton.isEnabled = enabled && online
  }

  override fun bindSettings(financialSettings: FinancialSettings?, business: Business?) {
    this.financialSettings = financialSettings ?: return
    this.business = business ?: return
    val address = business.address
    // A stored "-" counts as empty, as on the other tax profile forms.
    address.streetOne?.takeIf { it.isNotEmpty() && it != "-" }?.let { binding.streetInput.text = it }
    address.city?.takeIf { it.isNotEmpty() && it != "-" }?.let { binding.cityInput.text = it }
    binding.postalCodeInput.validation = PostalCodeValidator(Country.Code.ES)
    address.postCode?.takeIf { it.isNotEmpty() && it != "-" }?.let { binding.postalCodeInput.text = it }
    if (financialSettings.taxNumber.isNotEmpty()) binding.nifInput.text = financialSettings.taxNumber
    binding.defaultIrpfInput.value = financialSettings.taxDefaultIrpf
  }

  fun buildFinancialSettings(): FinancialSettings = financialSettings.copy(
    taxNumber = binding.nifInput.text,
    taxDefaultIrpf = binding.defaultIrpfInput.value
  )

  fun buildBusiness(): Business = business.copy(
    address = business.address.copy(
      streetOne = binding.streetInput.text,
      city = binding.cityInput.text,
      postCode = binding.postalCodeInput.text
    )
  )

  override fun onSaved() {
    progressDialog.dismiss()
    stateListener.onSuccess()
  }

  /** Token and permission errors go to the screen; any other shows a no-connection message. */
  override fun showError(error: ApiError) {
    progressDialog.dismiss()
    if (error.isTokenError() || error.isPermissionError()) {
      stateListener.onStateChanged(error)
    } else {
      Snackbar.make(binding.root, R.string.message_no_connection_to_server, 4000).styleSnackbar()
    }
  }
}

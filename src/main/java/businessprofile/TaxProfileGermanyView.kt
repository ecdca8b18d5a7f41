/*
 * Lets the user edit a German business's street, city, postal code, tax scheme and tax number, and
 * turns the toolbar save button on or off. Each text edit is copied into the
 * SimpleTaxSchemePresenter state, and its validity is reported back through setSaveEnabled. The
 * save button is enabled only when that validity and the online flag are both true.
 * bindBusinessData fills the lateinit business, settings and scheme list, so it must run before
 * the methods that read them. buildBusiness and buildFinancialSettings later copy the edited
 * inputs into new objects.
 */
package businessprofile

import accounting.sync.ApiError
import accounting.sync.isPermissionError
import accounting.sync.isTokenError
import actiondialog.ModalWaitDialog
import kotlinx.coroutines.CoroutineScope
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.databinding.TaxProfileGermanyBinding
import app.onboarding2.MenuItemClickListener
import app.profile.GermanTaxValidator
import app.taxes.presenter.SimpleTaxSchemePresenter
import app.ui.clicks.ActionClickListener
import app.ui.clicks.ScreenClickListener
import app.util2.hideKeyboard
import app.util2.styleSnackbar
import pickeritems.toDisplayPairs
import app.validation.PostalCodeValidator
import textwatcher.TextChangeListener
import com.google.android.material.snackbar.Snackbar
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.screens.picker.PickerActivity
import com.zenvonor.accounting.screens.views.inputfield.TextInputField
import com.zenvonor.accounting.screens.views.vatnumber.VatNumberField
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.taxes.entities.TaxScheme

class TaxProfileGermanyView(
  context: Context,
  val binding: TaxProfileGermanyBinding,
  val api: DocumentApiService,
  val resultListener: ResultListener,
  override var scope: CoroutineScope
) : FrameLayout(context), TaxProfileView {

  interface ResultListener {
    fun onError(error: ApiError)
    fun onSaved()
  }

  /**
   * The setter recomputes the button together with canSave: with canSave true and online false the
   * button stays disabled, and setting online to true enables it.
   */
  var online = false
    set(value) {
      field = value
      saveButton.isEnabled = canSave && value
    }
  /**
   * Holds the last validity passed to setSaveEnabled so that a later change to online can
   * recompute the button; starts false, so saving stays off until validity is reported.
   */
  private var canSave = false
  private lateinit var financialSettings: FinancialSettings
  private val saveButton: View
  /**
   * Set only by setTaxSchemeId or setDefaultTaxScheme; buildFinancialSettings throws if neither
   * has run.
   */
  private lateinit var taxSchemaSelected: TaxScheme
  private lateinit var business: Business
  private lateinit var taxSchemes: List<TaxScheme>
  /**
   * The context must be an Activity, or construction fails with a ClassCastException.
   */
  val progressDialog = ModalWaitDialog(context as Activity)

  val presenter = SimpleTaxSchemePresenter(api)

  companion object {
    const val DEFAULT_INDEX = 0
  }

  init {
    val toolbar = binding.toolbarLayout.toolbar
    toolbar.inflateMenu(R.menu.menu_tax_profile_germany)

    // Looked up only after inflateMenu, because the save item comes from that menu.
    saveButton = toolbar.findViewById(R.id.save)
    toolbar.setTitle(R.string.business_details)
    toolbar.setOnMenuItemClickListener(MenuItemClickListener(this@TaxProfileGermanyView))
    // Each watcher writes to the presenter state only when the text differs from what is stored,
    // then re-checks validity; setting the same text again does nothing.
    binding.streetInput.textWatchers.add(object : TextChangeListener() {
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val streetOne = s.toString()
        if (presenter.state.street != streetOne) {
          presenter.state.street = streetOne
          presenter.listener?.setSaveEnabled(presenter.state.isValid())
        }
      }

    })
    binding.cityInput.textWatchers.add(object : TextChangeListener() {
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val city = s.toString()
        if (presenter.state.city != city) {
          presenter.state.city = city
          presenter.listener?.setSaveEnabled(presenter.state.isValid())
        }
      }
    })
    binding.postalCodeInput.textWatchers.add(object : TextChangeListener() {
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val postalCode = s.toString()
        if (presenter.state.postalCode != postalCode) {
          presenter.state.postalCode = postalCode
          presenter.listener?.setSaveEnabled(presenter.state.isValid())
        }
      }

    })
    // The VAT watcher goes on the field's inner numberInput instead of a textWatchers list, and
    // its text feeds state.taxNumber.
    binding.vatNumberField.numberInput.addTextChangedListener(object : TextChangeListener() {
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val vatNumber = s.toString()
        if (presenter.state.taxNumber != vatNumber) {
          presenter.state.taxNumber = vatNumber
          presenter.listener?.setSaveEnabled(presenter.state.isValid())
        }
      }
    })
    binding.taxSchemeInput.setOnClickListener(ScreenClickListener(this@TaxProfileGermanyView))
    // Indices 0 to 3 are passed for street, city, postal code and VAT field, in that order.
    binding.streetInput.setOnFocusChangeListener(FieldFocusListener(this@TaxProfileGermanyView, 0))
    binding.cityInput.setOnFocusChangeListener(FieldFocusListener(this@TaxProfileGermanyView, 1))
    binding.postalCodeInput.setOnFocusChangeListener(FieldFocusListener(this@TaxProfileGermanyView, 2))
    binding.vatNumberField.setOnFocusChangeListener(FieldFocusListener(this@TaxProfileGermanyView, 3))
    binding.actionButton.setOnClickListener(ActionClickListener(context, this@TaxProfileGermanyView))
    // Attached last, after every listener is registered.
    presenter.attachView(this@TaxProfileGermanyView)
  }

  override fun setSaveEnabled(enabled: Boolean) {
    canSave = enabled
    saveButton.isEnabled = enabled && online
  }

  /**
   * Matches by id against the list from bindBusinessData; if no scheme matches, the input text is
   * set to null.
   */
  override fun setTaxSchemaCode(taxSchema: TaxScheme) {
    val taxScheme = taxSchemes.firstOrNull {
      it.id == taxSchema.id
    }
    binding.taxSchemeInput.setText(taxScheme?.name)
  }

  /**
   * An id missing from the list is ignored entirely: visibility, the selection and the presenter
   * all stay unchanged.
   */
  fun setTaxSchemeId(taxSchemeId: String) {
    val taxScheme = taxSchemes.firstOrNull { it.id == taxSchemeId }
    if (taxScheme != null) {
      updateTaxNumberVisibility(taxScheme)

      taxSchemaSelected = taxScheme
      presenter.setTaxScheme(taxSchemaSelected)
    }
  }

  /**
   * Dismisses the wait dialog and keyboard first; token or permission errors go to the listener,
   * and any other error shows a no-connection snackbar for 4000 ms.
   */
  override fun showError(error: ApiError) {
    progressDialog.dismiss()
    hideKeyboard(context, rootView)
    if (error.isTokenError() || error.isPermissionError()) {
      resultListener.onError(error)
    } else {
      styleSnackbar(
        Snackbar.make(
          this,
          resources.getString(R.string.message_no_connection_to_server),
          4000
        )
      )
    }
  }

  /**
   * Only taxNumber and taxScheme are replaced; every other settings field is copied unchanged.
   */
  fun buildFinancialSettings() = financialSettings.copy(
    taxNumber = binding.vatNumberField.vatNumber,
    taxScheme = taxSchemaSelected
  )

  /**
   * Reports the save before closing the wait dialog.
   */
  override fun onDismissed() {
    resultListener.onSaved()
    progressDialog.dismiss()
  }

  /**
   * Example: required [CITY] and invalid {POSTAL_CODE: msg} shows msg on postal code, leaves city
   * as it was, and clears street's message.
   */
  override fun showFieldErrors(
    requiredFields: List<GermanTaxValidator.GermanField>,
    invalidFields: kotlin.collections.Map<GermanTaxValidator.GermanField, Int>
  ) {
    /* Fill with error messages those invalid fields */
    for ((kGermanField, value) in invalidFields) {
      // Only street, city and postal code have inputs, so errors for any other field are skipped.
      val inputField = getFieldForError(kGermanField) ?: continue
      inputField.errorMessage = resources.getString(value)
      inputField.error = true
    }

    /* Clean error messages from fields without errors */
    val notRequiredFields = GermanTaxValidator.GermanField.values()
      .asList()
      .filter { !invalidFields.containsKey(it) }
      .filter { !requiredFields.contains(it) }
    for (invalidField in notRequiredFields) {
      val inputField = getFieldForError(invalidField) ?: continue
      inputField.errorMessage = null
    }
  }

  private fun getFieldForError(notification: GermanTaxValidator.GermanField): TextInputField? {
    return when (notification) {
      GermanTaxValidator.GermanField.STREET_ONE -> binding.streetInput
      GermanTaxValidator.GermanField.CITY -> binding.cityInput
      GermanTaxValidator.GermanField.POSTAL_CODE -> binding.postalCodeInput
      else -> null
    }
  }

  /**
   * The picker result comes back to the hosting Activity with request code 1.
   */
  override fun openTaxSchemePicker(selectedTaxScheme: TaxScheme, taxSchemes: List<TaxScheme>) {
    (context as Activity).startActivityForResult(
      PickerActivity.createIntent(
        context,
        R.string.vat_scheme,
        taxSchemes.toDisplayPairs(),
        null
      ),
      1
    )
  }

  fun bindBusinessData(
    settings: FinancialSettings,
    businessData: Business,
    schemes: List<TaxScheme>
  ) {
    financialSettings = settings
    business = businessData
    taxSchemes = schemes

    // Null or "-" counts as missing; a missing value leaves the input's current text in place
    // instead of clearing it.
    val street =
      if (business.address.streetOne != null && business.address.streetOne != "-") {
        business.address.streetOne!!
      } else {
        "" // Default value
      }
    if (street.isNotEmpty()) {
      binding.streetInput.text = street
    }

    val city = if (business.address.city != null && business.address.city != "-") {
      business.address.city!!
    } else {
      "" //Default value
    }
    if (city.isNotEmpty()) {
      binding.cityInput.text = city
    }

    val postalCode = if (business.address.postCode != null && business.address.postCode != "-") {
      business.address.postCode!!
    } else {
      "" // Default value
    }
    // The German postal validator is installed before the text is assigned.
    binding.postalCodeInput.validation = PostalCodeValidator(Country.Code.DE)
    if (postalCode.isNotEmpty()) {
      binding.postalCodeInput.text = postalCode
    }

    val currentTaxScheme = financialSettings.taxScheme?.name ?: ""
    if (currentTaxScheme.isNotEmpty()) {
      binding.taxSchemeInput.text = currentTaxScheme
    }

    val taxNumber = financialSettings.taxNumber
    if (taxNumber.isNotEmpty()) {
      binding.vatNumberField.setVatNumber(taxNumber)
    }

    // Passes the stored scheme to the presenter without setting taxSchemaSelected.
    financialSettings.taxScheme?.let {
      presenter.setTaxScheme(it)
    }

    // A null scheme hides the VAT field.
    updateTaxNumberVisibility(financialSettings.taxScheme)
  }

  fun buildBusiness(): Business {
    val street = binding.streetInput.text
    val city = binding.cityInput.text
    val postalCode = binding.postalCodeInput.text
    // Only the three edited parts of the address change; other address fields keep their bound
    // values.
    val address = business.address.copy(
      streetOne = street,
      city = city,
      postCode = postalCode
    )
    return business.copy(address = address)
  }

  /**
   * Unlike setTaxSchemeId, this does not tell the presenter; its name appears only if the scheme
   * is in the bound list.
   */
  fun setDefaultTaxScheme(defaultTaxSchema: TaxScheme) {
    taxSchemaSelected = defaultTaxSchema
    setTaxSchemaCode(defaultTaxSchema)
    updateTaxNumberVisibility(taxSchemaSelected)
  }

  /**
   * The VAT field is shown only for a non-null scheme whose id is not NOT_REGISTERED; the early
   * return skips hiding it.
   */
  private fun updateTaxNumberVisibility(scheme: TaxScheme?) {
    scheme?.let {
      if (it.id != TaxScheme.NOT_REGISTERED) {
        binding.vatNumberField.visibility = View.VISIBLE
        return
      }
    }
    binding.vatNumberField.visibility = View.GONE
  }
}

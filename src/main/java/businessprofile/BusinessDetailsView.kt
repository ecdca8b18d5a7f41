/*
 * Shows and edits a business's address and tax settings on a French tax-profile screen, copying
 * each edit into a TaxSchemePresenter's state and rebuilding domain objects on demand.
 * bindBusiness fills the inputs from stored FinancialSettings and Business and must run before
 * buildBusiness, buildFinancialSettings or setDefaults, which read the lateinit lists and
 * selections it and setDefaults assign. Text watchers and the calculation setters update
 * presenter.state and then re-check its validity. The picker rows start PickerActivity with
 * request codes 1 to 4. The save button is enabled only while both the last validity result and
 * the online flag are true.
 */
package businessprofile

import actiondialog.ModalWaitDialog
import kotlinx.coroutines.CoroutineScope
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import app.ui.clicks.ActionClickListener
import com.google.android.material.snackbar.Snackbar
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.screens.picker.PickerActivity
import com.zenvonor.accounting.screens.views.inputfield.TextInputField
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.TaxReturnFrequency
import com.zenvonor.accounting.taxes.entities.TaxScheme
import app.databinding.TaxProfileBinding
import app.onboarding2.MenuItemClickListener
import app.taxes.presenter.TaxSchemePresenter
import app.profile.FrenchTaxValidator.FrenchField
import accounting.sync.ApiError
import accounting.sync.isPermissionError
import accounting.sync.isTokenError
import app.tax.model.TaxUtils
import textwatcher.TextChangeListener
import app.util2.hideKeyboard
import app.util2.styleSnackbar
import pickeritems.toDisplayPairs
import businessprofile.AddressActionClickListener
import businessprofile.AddressFieldFocusListener
import app.validation.PostalCodeValidator

/**
 * context must be an Activity: it is cast at construction and again before each
 * startActivityForResult, so any other context throws ClassCastException.
 */
class BusinessDetailsView(
    context: Context,
    val binding: TaxProfileBinding,
    val api: DocumentApiService,
    val resultListener: ResultListener,
    override var scope: CoroutineScope
) : FrameLayout(context), TaxSettingsView {

    /**
     * Resolved once and reused for every required-field error in showTaxRates.
     */
    private val requiredMessage: String = resources.getString(R.string.field_is_required)
    /**
     * A non-null val assigned in init from the inflated toolbar menu, so setEditable and setOnline
     * can use it right after construction.
     */
    private val saveButton: View
    val progressIndicator = ModalWaitDialog(context as Activity)
    val presenter = TaxSchemePresenter(api)

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before they are
     * set. bindBusiness sets the first four. The two selections are set only by setDefaults,
     * setTaxScheme or setTaxReturnFrequency.
     */
    lateinit var financialSettings: FinancialSettings
    lateinit var business: Business
    lateinit var taxSchemes: List<TaxScheme>
    lateinit var taxReturnFrequencies: List<TaxReturnFrequency>
    lateinit var taxSchemaSelected: TaxScheme
    lateinit var taxReturnFrequencySelected: TaxReturnFrequency
    /**
     * Renaming the property setter keeps it from taking the JVM signature of the same-named method
     * below, which is renamed too.
     */
    @set:JvmName("assignSalesTaxCalculation")
    lateinit var salesTaxCalculation: String
    @set:JvmName("assignPurchaseTaxCalculation")
    lateinit var purchaseTaxCalculation: String
    /**
     * Starts false, so save stays disabled even on a valid form until setOnline(true) is called.
     */
    private var online: Boolean = false
    /**
     * Holds the last validity result given to setEditable, so setOnline can re-derive the button
     * state without asking the presenter again.
     */
    var ready: Boolean = false

    init {
        val toolbar: Toolbar = binding.toolbarLayout.toolbar
        // The menu must be inflated before findViewById, or the save item view would not exist
        // yet.
        toolbar.inflateMenu(R.menu.menu_tax_profile_france)
        saveButton = toolbar.findViewById(R.id.save)
        toolbar.setTitle(R.string.business_details)
        toolbar.setOnMenuItemClickListener(MenuItemClickListener(this@BusinessDetailsView))

        // Each watcher compares the text with presenter.state first. Re-setting the same text, as
        // bindBusiness does, therefore leaves state alone and skips the validity check. listener
        // stays null until attachView at the end of init, so edits made before then update state
        // without toggling the button.
        binding.street.textWatchers.add(object : TextChangeListener() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val street = s.toString()
                if (presenter.state.street != street) {
                    presenter.state.street = street
                    presenter.listener?.setEditable(presenter.state.isValid())
                }
            }
        })

        binding.city.textWatchers.add(object : TextChangeListener() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val city = s.toString()
                if (presenter.state.city != city) {
                    presenter.state.city = city
                    presenter.listener?.setEditable(presenter.state.isValid())
                }
            }
        })

        binding.postCode.textWatchers.add(object : TextChangeListener() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val postalCode = s.toString()
                if (presenter.state.postalCode != postalCode) {
                    presenter.state.postalCode = postalCode
                    presenter.listener?.setEditable(presenter.state.isValid())
                }
            }
        })

        // The tax-number watcher is attached to the inner numberInput through
        // addTextChangedListener, not to a textWatchers list like the address fields.
        binding.vatNumber.numberInput.addTextChangedListener(object : TextChangeListener() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val nif = s.toString()
                if (presenter.state.taxNumber != nif) {
                    presenter.state.taxNumber = nif
                    presenter.listener?.setEditable(presenter.state.isValid())
                }
            }
        })

        // The four picker rows share one listener class and differ only by the index passed in.
        binding.taxScheme.setOnClickListener(AddressActionClickListener(this, 0))
        binding.taxReturnFrequency.setOnClickListener(AddressActionClickListener(this, 1))
        binding.salesTaxCalculation.setOnClickListener(AddressActionClickListener(this, 2))
        binding.purchaseTaxCalculation.setOnClickListener(AddressActionClickListener(this, 3))

        // Indexes 0 to 3 tell the shared focus listener which of street, city, postal code and tax
        // number lost or gained focus.
        binding.street.onFocusChangeListener = AddressFieldFocusListener(this, 0)
        binding.city.onFocusChangeListener = AddressFieldFocusListener(this, 1)
        binding.postCode.onFocusChangeListener = AddressFieldFocusListener(this, 2)
        // Postal codes are checked against the French format.
        binding.postCode.validation = PostalCodeValidator(Country.Code.FR)

        binding.vatNumber.onFocusChangeListener = AddressFieldFocusListener(this, 3)

        binding.infoButton.setOnClickListener(ActionClickListener(context, this))

        // Runs last so the presenter only gets this view once every field and listener is wired.
        presenter.attachView(this)
    }

    /**
     * ready is stored even while offline, so a later setOnline(true) can enable saving without a
     * new validity check.
     */
    override fun setEditable(editable: Boolean) {
        this.ready = editable
        saveButton.isEnabled = editable && online
    }

    /**
     * Hides the wait dialog and keyboard first. Token and permission errors go to resultListener.
     * Any other error only shows a 4-second no-connection snackbar.
     */
    override fun showTaxAuthority(error: ApiError) {
        progressIndicator.hide()
        context.hideKeyboard(rootView)
        if (error.isTokenError() || error.isPermissionError())
            resultListener.onError(error)
        else {
            styleSnackbar(Snackbar.make(this, resources.getString(R.string.message_no_connection_to_server), 4000))
        }
    }

    /**
     * Reports success to resultListener, then hides the wait dialog.
     */
    override fun clear() {
        resultListener.onSaved()
        progressIndicator.hide()
    }

    /**
     * Works in three passes. Invalid fields get their own message. Required fields then overwrite
     * theirs, so a field in both ends with the required message. All remaining fields get their
     * message cleared. Only street, city and postal code map to inputs here, so errors for other
     * FrenchField values have no visible effect.
     */
    override fun showTaxRates(
        requiredFields: List<FrenchField>,
        invalidFields: Map<FrenchField, Int>
    ) {
        invalidFields.forEach { (entry, messageId) ->
            fieldFor(entry)?.run {
                errorMessage = resources.getString(messageId)
                error = true
            }
        }
        requiredFields.forEach { field ->
            fieldFor(field)?.run {
                errorMessage = requiredMessage
                error = true
            }
        }
        FrenchField.values().filter { !invalidFields.containsKey(it) && !requiredFields.contains(it) }.forEach {
            fieldFor(it)?.run {
                errorMessage = null
            }
        }
    }

    /**
     * Opens the picker with request code 1 and lists the given schemes. selectedTaxScheme is not
     * passed on, so no row is preselected.
     */
    override fun setTaxSchemeOptions(selectedTaxScheme: TaxScheme, taxSchemes: List<TaxScheme>) {
        (context as Activity).startActivityForResult(
            PickerActivity.createIntent(context, R.string.vat_scheme, taxSchemes.toDisplayPairs(), null),
            1
        )
    }

    /**
     * Opens the VAT calculation picker with request code 4.
     */
    override fun setVatNumber(selectedTaxCalculation: String) {
        (context as Activity).startActivityForResult(
            PickerActivity.createIntent(
                context,
                R.string.vat_calculation_method,
                TaxUtils.vatCalculationMethods(context),
                null
            ),
            4
        )
    }

    /**
     * Only the PAYMENT type shows the on-payment label. Any other string, including an unknown
     * one, shows the on-invoice label.
     */
    override fun setSalesTaxCalculationDisplay(taxCalculationType: String) {
        binding.salesTaxCalculation.setText(if (taxCalculationType == FinancialSettings.TaxCalculationType.PAYMENT.type)
            resources.getString(R.string.vat_calculation_method_on_payment) else
            resources.getString(R.string.vat_calculation_method_on_invoice))
    }

    /**
     * Request code 2. The list comes from the bound taxReturnFrequencies field, not the
     * frequencies parameter, so bindBusiness must have run.
     */
    override fun setTaxReturnFrequencies(
        selectedTaxReturnFrequency: String,
        frequencies: List<TaxReturnFrequency>
    ) {
        (context as Activity).startActivityForResult(PickerActivity.createIntent(
            context,
            R.string.submission_frequency,
            taxReturnFrequencies.toDisplayPairs(),
            null
        ), 2)
    }

    override fun setPurchaseTaxCalculationDisplay(taxCalculationType: String) {
        binding.purchaseTaxCalculation.setText(if (taxCalculationType == FinancialSettings.TaxCalculationType.PAYMENT.type)
            resources.getString(R.string.vat_calculation_method_on_payment) else
            resources.getString(R.string.vat_calculation_method_on_invoice))
    }

    /**
     * Same calculation list as setVatNumber. Only request code 3, instead of 4, tells the two
     * pickers apart.
     */
    override fun setTaxSchemeName(selectedTaxCalculation: String) {
        (context as Activity).startActivityForResult(
            PickerActivity.createIntent(
                context,
                R.string.vat_calculation_method,
                TaxUtils.vatCalculationMethods(context),
                null
            ), 3
        )
    }

    /**
     * Matches by id in the bound list. If nothing matches, null is passed to setText.
     */
    override fun setTaxReturnFrequencyCode(taxReturn: String) {
        binding.taxReturnFrequency.setText(taxReturnFrequencies.find { it.id == taxReturn }?.displayAs)

    }

    @JvmName("applyPurchaseTaxCalculation") // the JVM name setPurchaseTaxCalculation is the property setter
    fun setPurchaseTaxCalculation(taxCalculationType: String) {
        // The field is updated even when presenter state already matches, so
        // buildFinancialSettings always sees the latest value. The display refresh and validity
        // check run only when state actually changes.
        this.purchaseTaxCalculation = taxCalculationType
        if (presenter.state.purchaseTaxCalculation != taxCalculationType) {
            presenter.state.purchaseTaxCalculation = taxCalculationType
            presenter.listener?.setPurchaseTaxCalculationDisplay(presenter.state.purchaseTaxCalculation)
            presenter.listener?.setEditable(presenter.state.isValid())
        }
    }

    override fun setTaxSchemaCode(taxSchema: TaxScheme) {
        // Looks the scheme up by id in the bound list. A scheme missing from that list passes null
        // to setText.
        binding.taxScheme.setText(taxSchemes.find { it.id == taxSchema.id }?.name)
    }

    /**
     * An id matching no bound frequency is ignored, leaving the selection and presenter unchanged.
     */
    fun setTaxReturnFrequency(id: String) {
        this.taxReturnFrequencies.find { it.id == id }?.let { submissionFrequency ->
            this.taxReturnFrequencySelected = submissionFrequency
            presenter.setTaxReturnFrequency(submissionFrequency)
        }
    }

    @JvmName("applySalesTaxCalculation") // the JVM name setSalesTaxCalculation is the property setter
    fun setSalesTaxCalculation(taxCalculationType: String) {
        this.salesTaxCalculation = taxCalculationType
        if (presenter.state.salesTaxCalculation != taxCalculationType) {
            presenter.state.salesTaxCalculation = taxCalculationType
            presenter.listener?.setSalesTaxCalculationDisplay(presenter.state.salesTaxCalculation)
            presenter.listener?.setEditable(presenter.state.isValid())
        }
    }

    /**
     * The notice visibility is updated before the selection and presenter change. As with
     * frequencies, an unknown id changes nothing.
     */
    fun setTaxScheme(id: String) {
        this.taxSchemes.find { it.id == id }?.let {
            updateNotRegisteredVisibility(it)
            this.taxSchemaSelected = it
            presenter.setTaxScheme(it)
        }
    }

    /**
     * Example: with ready true and online false the button is disabled; calling setOnline(true)
     * then enables it.
     */
    fun setOnline(online: Boolean) {
        this.online = online
        saveButton.isEnabled = ready && online
    }

    /**
     * The tax number is read from the vatNumber widget, not presenter.state. All other fields of
     * financialSettings are copied unchanged.
     */
    fun buildFinancialSettings(): FinancialSettings {
        val nif = this.binding.vatNumber.vatNumber
        return this.financialSettings.copy(
            taxNumber = nif,
            taxSubmissionFrequencyType = this.taxReturnFrequencySelected.id,
            taxScheme = this.taxSchemaSelected,
            salesTaxCalculation = this.salesTaxCalculation,
            purchaseTaxCalculation = this.purchaseTaxCalculation
        )
    }

    /**
     * Implemented by the host screen to learn whether saving succeeded, or that it hit a token or
     * permission error.
     */
    interface ResultListener {
        fun onSaved()
        fun onError(error: ApiError)
    }

    /**
     * Stores the data first, because later steps and the calculation setters read these fields.
     * Only non-empty values are written to the inputs, so existing text stays when a value is
     * blank.
     */
    fun bindBusiness(
        settings: FinancialSettings,
        businessData: Business,
        schemes: List<TaxScheme>,
        frequencies: List<TaxReturnFrequency>,
    ) {
        this.financialSettings = settings
        this.business = businessData
        this.taxSchemes = schemes
        this.taxReturnFrequencies = frequencies

        // "-" stands for an empty address part
        val streetOne = this.business.address.streetOne?.takeIf { it != "-" } ?: ""
        if (streetOne.isNotEmpty()) {
            binding.street.setText(streetOne)
        }

        val addressCity = this.business.address.city?.takeIf { it != "-" } ?: ""
        if (addressCity.isNotEmpty()) {
            binding.city.setText(addressCity)
        }

        val postCode = this.business.address.postCode?.takeIf { it != "-" } ?: ""
        if (postCode.isNotEmpty()) {
            binding.postCode.setText(postCode)
        }

        // A null scheme or a blank name leaves the scheme field untouched.
        val taxSchemeName = this.financialSettings.taxScheme?.name ?: ""
        if (taxSchemeName.isNotEmpty()) {
            binding.taxScheme.setText(taxSchemeName)
        }

        val taxNumber = this.financialSettings.taxNumber
        if (taxNumber.isNotEmpty()) {
            binding.vatNumber.vatNumber = taxNumber
        }
        val taxReturn = this.financialSettings.taxSubmissionFrequencyType.toString()
        if (taxReturn.isNotEmpty()) {
            binding.taxReturnFrequency.setText(taxReturn)
        }
        // The presenter gets the stored scheme, but taxSchemaSelected is not set here, so
        // buildFinancialSettings still needs setDefaults or setTaxScheme.
        this.financialSettings.taxScheme?.let { scheme ->
            presenter.setTaxScheme(scheme)
        }

        // Skips the selection if the stored frequency id matches none of the given frequencies.
        this.financialSettings.taxSubmissionFrequencyType?.let { taxReturnFrequencyType ->
            val taxReturnFrequency =
                this.taxReturnFrequencies.find { it.id == taxReturnFrequencyType } ?: return@let
            presenter.setTaxReturnFrequency(taxReturnFrequency)
        }

        this.salesTaxCalculation = this.financialSettings.salesTaxCalculation
        this.purchaseTaxCalculation = this.financialSettings.purchaseTaxCalculation
        // Pushes each stored calculation into presenter state. The display refreshes only where
        // the value differs from what the presenter already held.
        setSalesTaxCalculation(this.financialSettings.salesTaxCalculation)
        setPurchaseTaxCalculation(this.financialSettings.purchaseTaxCalculation)
        // A null stored scheme hides the not-registered notice.
        updateNotRegisteredVisibility(this.financialSettings.taxScheme)
    }

    /**
     * Needs bindBusiness first, because setTaxSchemaCode and setTaxReturnFrequencyCode search the
     * bound lists. Only the selections and displayed text change. presenter.state is not updated.
     */
    fun setDefaults(
        defaultTaxSchema: TaxScheme,
        defaultTaxReturnFrequency: TaxReturnFrequency,
        defaultSalesTaxCalculation: String,
        defaultPurchaseTaxCalculation: String
    ) {
        this.taxSchemaSelected = defaultTaxSchema
        this.taxReturnFrequencySelected = defaultTaxReturnFrequency
        this.salesTaxCalculation = defaultSalesTaxCalculation
        this.purchaseTaxCalculation = defaultPurchaseTaxCalculation
        setTaxSchemaCode(defaultTaxSchema)
        setTaxReturnFrequencyCode(defaultTaxReturnFrequency.id)
        setSalesTaxCalculationDisplay(this.salesTaxCalculation)
        setPurchaseTaxCalculationDisplay(this.purchaseTaxCalculation)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Requires bindBusiness. Only streetOne, city and postCode are replaced, and every other
     * address and business field is copied as is. A part stored as "-" shows blank and is written
     * back as the field's current text, not as "-".
     */
    fun buildBusiness(): Business {
        val street = binding.street.text
        val city = binding.city.text
        val postCode = binding.postCode.text
        val address: Address =
            this.business.address.copy(streetOne = street, city = city, postCode = postCode)
        return this.business.copy(address = address)
    }

    private fun updateNotRegisteredVisibility(scheme: TaxScheme?) {
        // The notice is shown only for the NOT_REGISTERED scheme, and hidden for any other scheme
        // or when no scheme is given.
        if (scheme != null && scheme.id == TaxScheme.NOT_REGISTERED) {
            binding.notRegisteredNotice.visibility = View.VISIBLE
        } else {
            binding.notRegisteredNotice.visibility = View.GONE
        }
    }

    // Only the address fields are text inputs of this view
    private fun fieldFor(field: FrenchField): TextInputField? {
        return when (field) {
            FrenchField.STREET_ONE -> binding.street
            FrenchField.CITY -> binding.city
            FrenchField.POSTAL_CODE -> binding.postCode
            else -> null
        }
    }
}

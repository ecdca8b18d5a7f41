/*
 * Holds a contact's business details as observable fields that a form can edit, and turns them
 * back into one ContactBusinessData. setContactBusinessData loads the fields and stores the
 * contact type and tax rules. It then rebuilds DetailsFieldDisplay, which decides which fields are
 * shown or enabled. Listeners on the importer, domestic reverse charge and tax number fields keep
 * those switches consistent with each other. Mediators derive labels and names from the country,
 * tax calculation, price type and tax rate. getContactBusinessData folds the recargo and reverse
 * charge switches back into a single tax calculation string, and onCleared closes both
 * repositories.
 */
package com.zenvonor.accounting.contacts.screens.create.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import api.impl.SubscriptionAvailability
import api.impl.isGreatBritain
import api.impl.isUnitedKingdom

import app.contacts.business.ContactBusinessData
import app.contacts.business.MediatorSourceObserver
import app.contacts.business.TaxNumberLabelUpdater
import app.items.SalesPriceTypeRepository
import app.realm.livedata.RealmQueryLiveData
import app.realm.livedata.addMergeSources
import app.realm.livedata.asLiveData
import app.taxes.repository.TaxRateRepository

import app.contacttax.ContactTaxRules

import validation.TaxNumberValidator

import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.api.service.DocumentApiService.BusinessFeature
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.contacts.entities.ContactType.Type.Customer
import com.zenvonor.accounting.contacts.entities.ContactType.Type.Supplier
import com.zenvonor.accounting.contacts.entities.vatNumberEdit
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.productservice.entities.RealmSalesPriceType
import com.zenvonor.accounting.profile.entities.BusinessCisSettings
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.InvoiceSettings
import com.zenvonor.accounting.taxes.entities.RealmTaxRate

import io.realm.RealmResults

import server.NotifyingLiveData

/**
 * When forUnitTesting is true, setContactBusinessData can be applied more than once.
 */
class EditContactBusinessViewModel(
    val countryCode: Country.Code,
    internal val priceTypesRepository: SalesPriceTypeRepository,
    internal val taxRatesRepository: TaxRateRepository,
    val financialSettings: FinancialSettings,
    private val invoiceSettings: InvoiceSettings,
    private val businessCisSettings: BusinessCisSettings,
    private val api: DocumentApiService,
    private val forUnitTesting: Boolean
) : ViewModel() {

    /**
     * Set true only at the end of setContactBusinessData. It blocks later loads and keeps the tax
     * number listener quiet while the load assigns taxNumber.
     */
    private var isInitialized: Boolean = false
    /**
     * Stays null until setContactBusinessData runs, and while it is null isTaxNumberValid returns
     * false.
     */
    private var taxStrategy: ContactTaxRules? = null
    /**
     * Defaults to Customer until loaded. showCis reads it once, on its first access, so reading
     * showCis before the load uses Customer.
     */
    var contactType : ContactType.Type = Customer

    /**
     * Starts as the business's own country code name and is replaced by the contact's country id
     * during the load.
     */
    val mainCountryId by lazy { MutableLiveData<String>().apply { value = countryCode.name } }

    /**
     * Starts at the VAT number label and changes only through TaxNumberLabelUpdater, which
     * observes mainCountryId.
     */
    val taxNumberLabelResId: LiveData<Int> by lazy {
        MediatorLiveData<Int>().apply {
            value = R.string.vat_number
            addSource(mainCountryId, TaxNumberLabelUpdater(this@EditContactBusinessViewModel, this))
        }
    }

    val isRecargo: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply { value = false }
    }

    /**
     * While importer is on, domestic reverse charge is disabled, and it is enabled again when
     * importer is off.
     */
    val isImporter: NotifyingLiveData<Boolean> =
        NotifyingLiveData(false) { isImporter ->
            domesticReverseChargeEnabled.value = !isImporter
        }

    /**
     * Turning reverse charge on makes the tax number required and disables importer; turning it
     * off reverses both. Together with isImporter, this keeps the two switches from being on at
     * once.
     */
    val isDomesticReverseCharge: NotifyingLiveData<Boolean> =
        NotifyingLiveData(false) { isDrc ->
            isTaxNumberRequired.value = isDrc
            importerEnabled.value = !isDrc
        }

    val importerEnabled: NotifyingLiveData<Boolean> = NotifyingLiveData(true)

    val domesticReverseChargeEnabled: NotifyingLiveData<Boolean> = NotifyingLiveData(true)

    val isTaxNumberRequired: NotifyingLiveData<Boolean> =
        NotifyingLiveData(false)

    val taxCalculation: MutableLiveData<String> by lazy {
        MutableLiveData<String>().apply { value = "" }
    }

    /**
     * Has no initial value, so it stays empty until TaxCalculationLabelUpdater sets it from
     * taxCalculation.
     */
    val taxCalculationName: LiveData<Int> by lazy {
        MediatorLiveData<Int>().apply {
            addMergeSources(taxCalculation, action = TaxCalculationLabelUpdater(this@EditContactBusinessViewModel, this))
        }
    }

    /**
     * Each pair maps a stored calculation type string to its description resource, with the
     * invoice type listed first.
     */
    val taxCalculationMethods: MutableLiveData<List<Pair<String, Int>>> by lazy {
        MutableLiveData<List<Pair<String, Int>>>().apply {
            value = listOf(
                Pair(FinancialSettings.TaxCalculationType.INVOICE.type,
                    R.string.vat_calculation_method_on_invoice_description),
                Pair(FinancialSettings.TaxCalculationType.PAYMENT.type,
                    R.string.vat_calculation_method_on_payment_description))
        }
    }

    val notes: MutableLiveData<String> by lazy {
        MutableLiveData<String>().apply { value = "" }
    }

    /**
     * Recomputes the reverse charge switch on each change, but only after the first load has
     * finished.
     */
    val taxNumber: NotifyingLiveData<String> =
        NotifyingLiveData("",
            NotifyingLiveData.ValueChangeListener { taxNumber ->
                if (isInitialized) {
                    updateDrcSwitchOnTaxNumberChange(taxNumber)
                }
            })

    val fieldDisplay: MutableLiveData<DetailsFieldDisplay> by lazy {
        MutableLiveData<DetailsFieldDisplay>().apply {
             value = DetailsFieldDisplay()
        }
    }

    val salesPriceTypes: LiveData<RealmResults<RealmSalesPriceType>> by lazy { priceTypesRepository.getAllAsync().asLiveData() }

    /**
     * The lookup starts with an empty query and is pointed at the stored id by setQuery during the
     * load. getContactBusinessData reads the id of its first result.
     */
    val salesPriceType: RealmQueryLiveData<RealmSalesPriceType> by lazy {
        RealmQueryLiveData("", SalesPriceTypeLookup(this@EditContactBusinessViewModel))
    }

    val salesPriceTypeName: LiveData<String> by lazy {
        MediatorLiveData<String>().apply {
            addMergeSources(salesPriceType, action = SalesPriceTypeNameUpdater(this@EditContactBusinessViewModel, this))
        }
    }

    val salesTaxRates: LiveData<RealmResults<RealmTaxRate>> by lazy { taxRatesRepository.getAllAsync().asLiveData() }

    val salesTaxRate: RealmQueryLiveData<RealmTaxRate> by lazy {
        RealmQueryLiveData("", TaxRateLookup(this@EditContactBusinessViewModel))
    }

    val salesTaxRateName: LiveData<String> by lazy {
        MediatorLiveData<String>().apply {
            addMergeSources(salesTaxRate, action = TaxRateNameUpdater(this@EditContactBusinessViewModel, this))
        }
    }

    val currency: MutableLiveData<String> by lazy {
        MutableLiveData<String>().apply { value = financialSettings.baseCurrency }
    }

    val isCustomCreditDays: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply { value = false }
    }

    val creditDays: MutableLiveData<Double> by lazy {
        MutableLiveData<Double>().apply { value = 0.0 }
    }

    val creditLimit: MutableLiveData<Double> by lazy {
        MutableLiveData<Double>().apply { value = 0.0 }
    }

    val termsAndConditions: MutableLiveData<String> by lazy {
        MutableLiveData<String>().apply { value = "" }
    }

    /**
     * Has no initial value and stays null until the load sets it from the stored CIS flag.
     */
    val isContactCisRegistered = MutableLiveData<Boolean>()

    val cisDeductionRate = MutableLiveData("")

    /**
     * The country and CIS-settings check runs once, when the value is first read. If it fails,
     * this stays false and never follows isContactCisRegistered.
     */
    val showCis: LiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            value = false
            if (countryCode.isUnitedKingdom() && businessCisSettings.canContactBeCis(contactType)) {
                addSource(isContactCisRegistered, MediatorSourceObserver(this, 0))
            }
        }
    }

    /**
     * Follows cisDeductionRate whatever the country, unlike showCis.
     */
    val showCisDeductionRate: LiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            value = false
            addSource(cisDeductionRate, MediatorSourceObserver(this, 1))
        }
    }

    /**
     * Replaces the whole DetailsFieldDisplay, so every flag is recomputed together from the
     * contact type, both countries, the tax rules and the subscription checks.
     */
    private fun initFieldDisplay(isExistingContact: Boolean,
                         countryId: String,
                         contactType: ContactType.Type,
                         taxStrategy: ContactTaxRules,
                         cisRegistered: Boolean) {

        // This is the contact's country, while countryCode is the business's country.
        val contactCountryCode = Country.Code.fromString(countryId)

        val showSalesPriceType: Boolean = (contactType == Customer &&
            SubscriptionAvailability.isAllowed(BusinessFeature.SALES_PRICE_TYPE, api.accountingEdition, countryCode))

        val showCreditDays: Boolean = contactType == Customer

        // Recargo is shown only when both the business and the contact are in Spain and the
        // contact is a customer.
        val showRecargo: Boolean =
            countryCode == Country.Code.ES && contactCountryCode == Country.Code.ES && contactType == Customer

        // New contacts can always change recargo. An existing contact whose recargo is already on
        // gets a disabled switch, because isRecargo has been loaded before this runs.
        val enableRecargo = !isExistingContact || isRecargo.value == false

        val showTaxRate = taxStrategy.isCustomerType()

        val showTaxNumber = taxStrategy.usesVatNumber(countryId)

        val showTaxCalculation = taxStrategy.isSupplierType()

        val showCreditLimit: Boolean = SubscriptionAvailability.isAllowed(BusinessFeature.CREDIT_LIMIT, api.accountingEdition, countryCode)

        // The terms and conditions flag takes the credit days rule, so it is shown for customers
        // only.
        fieldDisplay.value = DetailsFieldDisplay(
            showRecargoField = showRecargo,
            enableRecargoField = enableRecargo,
            showTaxRateField = showTaxRate,
            showTaxNumberField = showTaxNumber,
            showTaxCalculationField = showTaxCalculation,
            showPriceField = showSalesPriceType,
            showTermsAndConditions = showCreditDays,
            showCreditLimit = showCreditLimit,
            taxRateLeftLabel = taxStrategy.getTaxRateLabel(),
            showImporterField = showImporter(contactType, cisRegistered),
            showDomesticReverseChargeField = showDomesticReverseChargeField(contactCountryCode)
        )
    }

    /**
     * Fails when the country or rules are missing, or when the rules don't use a VAT number for
     * that country. Otherwise the number is passed through vatNumberEdit before it is validated.
     */
    private fun isTaxNumberValid(newTaxNumber: String, mainCountryId: String?, taxStrategy: ContactTaxRules?): Boolean {
        mainCountryId ?: return false
        taxStrategy ?: return false
        val taxNumberValidator = TaxNumberValidator(mainCountryId)
        return taxStrategy.usesVatNumber(mainCountryId) &&
                taxNumberValidator.isValid(newTaxNumber.vatNumberEdit(mainCountryId))
    }


    /**
     * Requires both the business and the contact to be in Great Britain and the business to be tax
     * registered.
     */
    private fun showDomesticReverseChargeField(contactCountryCode: Country.Code): Boolean {
        return (this.countryCode.isGreatBritain() && contactCountryCode.isGreatBritain()) &&
                financialSettings.taxRegistered
    }

    private fun showImporter(contactType: ContactType.Type,
                                cisRegistered: Boolean) : Boolean {
        // Importer is offered only to suppliers that are not CIS registered, and only when the
        // subscription allows it.
        return contactType == Supplier && !cisRegistered && SubscriptionAvailability.isAllowed(BusinessFeature.SUPPLIER_IMPORTER, api.accountingEdition, countryCode)
    }

    /**
     * An empty number always turns reverse charge off. A CIS-registered contact with a valid
     * number turns it on. Any other edit, such as an invalid number, leaves the switch as it was.
     */
    private fun updateDrcSwitchOnTaxNumberChange(newTaxNumber: String) {
        val validTaxNumber = isTaxNumberValid(newTaxNumber, mainCountryId.value, taxStrategy)
        val isCisRegistered = isContactCisRegistered.value == true
        if (newTaxNumber.isEmpty()) {
            isDomesticReverseCharge.value = false
        } else if (isCisRegistered && validTaxNumber) {
            isDomesticReverseCharge.value = true
        }
    }

    fun getContactBusinessData(): ContactBusinessData {
        // Recargo takes precedence over reverse charge, which takes precedence over the stored
        // value. For example, with both switches on, the saved type is RETAILER.
        val taxCalculationValue =
            if (isRecargo.value == true) {
                FinancialSettings.TaxCalculationType.RETAILER.type
            } else if (isDomesticReverseCharge.value == true) {
                FinancialSettings.TaxCalculationType.DOMESTIC_REVERSE_CHARGE.type
            } else {
                // a stored domestic reverse charge type is cleared when the switch is off
                if (taxCalculation.value == FinancialSettings.TaxCalculationType.DOMESTIC_REVERSE_CHARGE.type) {
                    ""
                } else {
                    taxCalculation.value ?: ""
                }
            }

        // credit days that differ from the default count as custom
        val customCreditDays = when (isCustomCreditDays.value) {
            true -> true
            false ->
                !(creditDays.value != null && creditDays.value?.toInt() == invoiceSettings.defaultCreditDays(contactType))
            null -> false
        }

        // creditDays is truncated by toInt, so 30.7 is saved as 30.
        return ContactBusinessData(
            taxNumber = taxNumber.value ?: "",
            creditDays = creditDays.value?.toInt() ?: 0,
            creditLimit = creditLimit.value ?: 0.0,
            taxCalculation = taxCalculationValue,
            termsAndConditions = termsAndConditions.value ?: "",
            notes = notes.value ?: "",
            isCustomCreditDays = customCreditDays,
            salesPriceTypeId = salesPriceType.value?.firstOrNull()?.id ?: "",
            salesTaxRateId = salesTaxRate.value?.firstOrNull()?.id ?: "",
            isImporter = isImporter.value ?: false
        )
    }

    /**
     * Loads every field from data, then computes the field display and marks the model
     * initialized.
     */
    fun setContactBusinessData(data: ContactBusinessData,
                               isExistingContact: Boolean,
                               mainCountryId: String,
                               contactType: ContactType.Type,
                               taxStrategy: ContactTaxRules) {
        // Once loaded, later calls are ignored unless forUnitTesting, so edits already made in the
        // form are not overwritten.
        if (isInitialized && !forUnitTesting)
            return

        val contactCountryCode = Country.Code.fromString(mainCountryId)
        // Non-custom contacts get the default credit days for their contact type instead of the
        // stored value.
        val numberOfCreditDays = if (data.isCustomCreditDays) {
            data.creditDays
        } else {
            invoiceSettings.defaultCreditDays(contactType)
        }

        this.contactType = contactType
        this.taxStrategy = taxStrategy
        // The raw stored type is kept in taxCalculation. A stored reverse charge type for a
        // contact outside Great Britain leaves the switch off, and getContactBusinessData then
        // saves "" instead.
        taxCalculation.value = data.taxCalculation
        isRecargo.value = data.taxCalculation == FinancialSettings.TaxCalculationType.RETAILER.type
        isDomesticReverseCharge.value = data.taxCalculation == FinancialSettings.TaxCalculationType.DOMESTIC_REVERSE_CHARGE.type &&
                showDomesticReverseChargeField(contactCountryCode)
        // A stored importer flag is dropped when showImporter would hide the field, such as for a
        // CIS-registered supplier.
        isImporter.value = data.isImporter
                && showImporter(contactType, data.cisRegistered ?: false)

        // Assigned while isInitialized is still false, so the tax number listener does not
        // recompute reverse charge during the load.
        taxNumber.value = data.taxNumber.vatNumberEdit(
            mainCountryId)
        notes.value = data.notes
        salesPriceType.setQuery(data.salesPriceTypeId)
        // Setting the contact's country here triggers TaxNumberLabelUpdater.
        this.mainCountryId.value = mainCountryId
        salesTaxRate.setQuery(data.salesTaxRateId)
        isCustomCreditDays.value = data.isCustomCreditDays
        creditDays.value = numberOfCreditDays.toDouble()
        creditLimit.value = data.creditLimit
        termsAndConditions.value = data.termsAndConditions
        isContactCisRegistered.value = data.cisRegistered
        // A null deduction rate keeps the current value instead of clearing it.
        data.cisDeductionRate?.let { cisDeductionRate.value = it }

        // Runs after isRecargo is set so that enableRecargo sees the loaded recargo value.
        initFieldDisplay(isExistingContact, mainCountryId, contactType, taxStrategy, data.cisRegistered ?: false)
        isInitialized = true
    }

    /**
     * The salesPriceTypes and salesTaxRates queries come from these repositories, which are closed
     * together here.
     */
    public override fun onCleared() {
        priceTypesRepository.close()
        taxRatesRepository.close()
    }

    /**
     * Everything is hidden by default except that recargo is enabled. initFieldDisplay never sets
     * sectionHeaderTitle, so it keeps its default.
     */
    data class DetailsFieldDisplay(
        val showRecargoField: Boolean = false,
        @JvmField val enableRecargoField: Boolean = true,
        @JvmField val showTaxRateField: Boolean = false,
        val showTaxNumberField: Boolean = false,
        @JvmField val showTaxCalculationField: Boolean = false,
        val showPriceField: Boolean = false,
        val showTermsAndConditions: Boolean = false,
        @JvmField val showCreditLimit: Boolean = false,
        val sectionHeaderTitle: Int = R.string.sales_defaults_title,
        val taxRateLeftLabel: Int = R.string.tax_rate,
        @JvmField val showImporterField: Boolean = false,
        val showDomesticReverseChargeField: Boolean = false
    ) {
        // The business form's data binding reads the flags as fields, under its layout's names.
        @JvmField val showRecargo = showRecargoField
        @JvmField val showPrice = showPriceField
        @JvmField val showTaxNumber = showTaxNumberField
        @JvmField val showTerms = showTermsAndConditions
        @JvmField val showDomesticReverseCharge = showDomesticReverseChargeField
    }
}

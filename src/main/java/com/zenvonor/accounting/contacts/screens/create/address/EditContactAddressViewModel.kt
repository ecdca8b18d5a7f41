/*
 * Backs an edit screen for a contact's main and shipping addresses, holding one observable field
 * per input, label and picker list. Typing into a text field calls that field's lambda, which goes
 * to a private setter that builds a new ContactAddressState through server.updateScreen. The
 * country and region pickers call the public setters with ids, which are looked up in the
 * repositories. After each state change, dynamicScreenValuesFunctions works out every field again
 * from the state, except that requireUpdate limits when the region lists are rebuilt.
 * prepareServerState must run before the UK warning is read, because it assigns the lateinit
 * logic.
 */
package com.zenvonor.accounting.contacts.screens.create.address

import app.attachment.FieldInputKind
import app.attachment.inputModeFor
import app.contacts.address.Logic
import app.contacts.address.AddressPair
import app.contacts.address.AddressResources
import app.contacts.address.AddressStateSource
import app.contacts.address.AddressStateWarnings
import app.contacts.address.CalculatedSet
import app.contacts.address.ContactAddressState
import app.contacts.address.RegionsPickerData
import app.contacts.address.UkPostalWarningRef
import app.validation.PostalCodeValidator
import app.vat.VatCountryRules
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.getPostalCodeLabel
import com.zenvonor.accounting.contacts.entities.getRegionLabel
import com.zenvonor.accounting.contacts.entities.getRegionPickerTitle
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.Country.Code.CA
import com.zenvonor.accounting.country.entities.Country.Code.US
import com.zenvonor.accounting.forms.ServerViewModel
import org.threeten.bp.LocalDate
import server.NotifyingLiveData

class EditContactAddressViewModel(
    private val contactAddressFactory: AddressStateSource,
    val countryCode: Country.Code,
    val showMainRegionRequiredError: Boolean = false,
    enableRegionEditing: Boolean = true,
    enableCountryEditing: Boolean = true,
    isEdit: Boolean = false,
    isRecargo: Boolean = false,
) : ServerViewModel<ContactAddressState, AddressResources>() {
    /**
     * Assigned only in prepareServerState; the showUKPostalCodeWarning function reads it and would
     * throw if it ran first.
     */
    private lateinit var logic: Logic
    /**
     * Set only when both isEdit and isRecargo are true; otherwise null, so no notice is shown.
     */
    val countryRecargoInformation = if (isEdit && isRecargo) R.string.contact_recargo_country else null
    /**
     * The recargo case on an edit locks the country even when enableCountryEditing is true: with
     * enableCountryEditing=true, isEdit=true and isRecargo=true this gives false.
     */
    val mainCountryEditable = enableCountryEditing && !(isEdit && isRecargo)
    /**
     * enableRegionEditing only applies to CA and US; every other country keeps the main region
     * editable. The shipping rule on the next line gives the same result, written the other way
     * round.
     */
    val mainRegionEditable = if (listOf(CA, US).contains(countryCode)) enableRegionEditing else true
    val shippingRegionEditable = if (countryCode !in listOf(CA, US)) true else enableRegionEditing
    val shippingCountryEditable = enableCountryEditing
    /**
     * Only Canada requires a main region.
     */
    val mainRegionRequired = countryCode == CA

    /**
     * Each lambda sends the user's text to the matching private setter, which writes it into the
     * state.
     */
    val mainStreetOne = NotifyingLiveData("") { setMainStreetOne(it) }
    val mainStreetTwo = NotifyingLiveData("") { setMainStreetTwo(it) }
    val mainCity = NotifyingLiveData("") { setMainCity(it) }
    val mainCounty = NotifyingLiveData("") { setMainCounty(it) }
    /**
     * Region and country have no lambda, because they are set by id through setMainRegion and
     * setMainCountry.
     */
    val mainRegion = NotifyingLiveData("")
    val mainPostalCode = NotifyingLiveData("") { setMainPostalCode(it) }
    val mainCountry = NotifyingLiveData("")
    val mainShowRegionPicker = NotifyingLiveData(false)
    val mainShowCounty = NotifyingLiveData(true)
    val mainRegionLabel = NotifyingLiveData(R.string.province)
    val mainPostalCodeLabel = NotifyingLiveData(R.string.postal_code)
    /**
     * This starts from the constructor's country; the mapping for this field replaces it once the
     * state is known.
     */
    val mainPostalCodeRule = NotifyingLiveData(PostalCodeValidator(countryCode))

    val shippingStreetOne = NotifyingLiveData("") { setShippingStreetOne(it) }
    val shippingStreetTwo = NotifyingLiveData("") { setShippingStreetTwo(it) }
    val shippingCity = NotifyingLiveData("") { setShippingCity(it) }
    val shippingCounty = NotifyingLiveData("") { setShippingCounty(it) }
    val shippingRegion = NotifyingLiveData("")
    val shippingPostalCode = NotifyingLiveData("") { setShippingPostalCode(it) }
    val shippingCountry = NotifyingLiveData("")
    val shippingShowRegionPicker = NotifyingLiveData(false)
    val shippingShowCounty = NotifyingLiveData(true)
    val shippingRegionLabel = NotifyingLiveData(R.string.province)
    val shippingPostalCodeLabel = NotifyingLiveData(R.string.postal_code)
    val shippingPostalCodeRule = NotifyingLiveData(PostalCodeValidator(countryCode))
    val showUseAsShipping = NotifyingLiveData(false)

    /**
     * Unlike the other toggles, this one writes back to the state through setUseMainForShipping.
     */
    val useMainForShipping = NotifyingLiveData(false) { setUseMainForShipping(it) }
    val mainRegions = NotifyingLiveData(RegionsPickerData())
    val shippingRegions = NotifyingLiveData(RegionsPickerData())
    val countries = NotifyingLiveData(emptyList<Pair<String, String>>())
    /**
     * Stays null until the dynamic values run for the first time and build the address pair.
     */
    val result = NotifyingLiveData<AddressPair?>(null)
    val showUKPostalCodeWarning: NotifyingLiveData<Boolean> = NotifyingLiveData(false)

    /**
     * Observes the state source with this view model as owner; every setter goes through this
     * server.
     */
    override val server = contactAddressFactory.observe(this)

    override suspend fun prepareServerState(resources: AddressResources) = let {
        // Asks once per preparation, using today's date, whether UK rules apply to the resources'
        // country. If they do, the calculated set carries the UK postal warning, and later checks
        // through logic.calculated can report it.
        val calculated = if (VatCountryRules.appliesUkRules(resources.countryCode.name, LocalDate.now())) {
            CalculatedSet(UkPostalWarningRef(AddressStateWarnings))
        } else CalculatedSet()
        // logic must exist before init, and this is the only assignment of the lateinit field.
        logic = Logic(calculated = calculated)
        logic.init(resources)
    }

    override suspend fun prepareServerResources() = contactAddressFactory.resources

    override fun dynamicScreenValuesFunctions(state: ContactAddressState, resources: AddressResources): Map<NotifyingLiveData<*>, () -> Any?> = buildMap {
        // main address
        put(mainStreetOne) { state.mainAddress.streetOne }
        put(mainStreetTwo) { state.mainAddress.streetTwo }
        put(mainCity) { state.mainAddress.city }
        put(mainCounty) { state.mainAddress.county }
        // Shows the region's display name, not its id; the region picker itself works with ids.
        put(mainRegion) { state.mainAddress.getRegionDisplayName() }
        put(mainPostalCode) { state.mainAddress.postalCode }
        // A missing country is shown as an empty string, not null.
        put(mainCountry) { state.mainAddress.country?.displayText() ?: "" }
        // Shows the county field only when the country's input kind is TEXT. The next line shows
        // the picker only for PICKER, so the two are never shown together.
        put(mainShowCounty) { inputModeFor(state.mainAddress.countryCode) == FieldInputKind.TEXT }
        put(mainShowRegionPicker) { inputModeFor(state.mainAddress.countryCode) == FieldInputKind.PICKER }
        put(mainRegionLabel) { state.mainAddress.countryCode.getRegionLabel() }
        put(mainPostalCodeLabel) { state.mainAddress.countryCode.getPostalCodeLabel() }
        // The picker list is keyed by region id. Regions with no display name get an empty label,
        // so the list never holds null.
        put(mainRegions) {
            RegionsPickerData(
                state.mainAddress.countryCode.getRegionPickerTitle(),
                resources.addressRegionRepository.findAddressRegions(state.mainAddress.countryCode.name).map { region ->
                    region.id to (region.displayAs ?: "")
                }
            )
        }
        // Until a country is chosen, the validator falls back to the screen's countryCode. For
        // example, with no country picked and countryCode CA, it validates against CA.
        put(mainPostalCodeRule) {
            PostalCodeValidator(if (state.mainAddress.country != null) state.mainAddress.countryCode else countryCode)
        }

        // shipping address
        put(shippingStreetOne) { state.shippingAddress.streetOne }
        put(shippingStreetTwo) { state.shippingAddress.streetTwo }
        put(shippingCity) { state.shippingAddress.city }
        put(shippingCounty) { state.shippingAddress.county }
        put(shippingRegion) { state.shippingAddress.getRegionDisplayName() }
        put(shippingPostalCode) { state.shippingAddress.postalCode }
        put(shippingCountry) { state.shippingAddress.country?.displayText() ?: "" }
        put(shippingShowCounty) { inputModeFor(state.shippingAddress.countryCode) == FieldInputKind.TEXT }
        put(shippingShowRegionPicker) { inputModeFor(state.shippingAddress.countryCode) == FieldInputKind.PICKER }
        put(shippingRegionLabel) { state.shippingAddress.countryCode.getRegionLabel() }
        put(shippingPostalCodeLabel) { state.shippingAddress.countryCode.getPostalCodeLabel() }
        put(shippingRegions) {
            RegionsPickerData(
                state.shippingAddress.countryCode.getRegionPickerTitle(),
                resources.addressRegionRepository.findAddressRegions(state.shippingAddress.countryCode.name).map { region ->
                    region.id to (region.displayAs ?: "")
                }
            )
        }
        put(shippingPostalCodeRule) {
            PostalCodeValidator(if (state.shippingAddress.country != null) state.shippingAddress.countryCode else countryCode)
        }

        put(useMainForShipping) { state.useMainForShipping }
        // Builds the saved pair. The shipping half copies the main address when the user ticks
        // "use main" or when region pickers are disabled. For example, with
        // useMainForShipping=false but isRegionPickerEnabled=false, both halves are the main
        // address.
        put(result) {
            val firstAddress = state.mainAddress.toData()
            val secondAddress = if (state.useMainForShipping || !resources.isRegionPickerEnabled){
                firstAddress
            } else {
                state.shippingAddress.toData()
            }
            AddressPair(firstAddress, secondAddress)
        }
        // Delegates to the calculated set chosen in prepareServerState.
        put(showUKPostalCodeWarning) { logic.calculated.showUKPostalCodeWarning(state) }
    }

    override fun requireUpdate(old: ContactAddressState, new: ContactAddressState, resources: AddressResources) = buildMap<NotifyingLiveData<*>, Boolean> {
        // The region lists are rebuilt only when a country id changes. Editing a city does not
        // query the region repository again, and two null countries count as unchanged.
        put(mainRegions, old.mainAddress.country?.id != new.mainAddress.country?.id)
        put(shippingRegions, old.shippingAddress.country?.id != new.shippingAddress.country?.id)
    }

    override suspend fun staticScreenValuesFunctions(resources: AddressResources) = buildMap {
        // Skips null entries and offers the remaining countries as id-to-name pairs for the
        // picker.
        put(countries) { resources.countryRepository.getAll().filterNotNull().map { country -> country.id to country.name } }
        // Uses the same flag as result. When the toggle is hidden, shipping always mirrors the
        // main address.
        put(showUseAsShipping) { resources.isRegionPickerEnabled }
    }

    /**
     * Receives a picker id and stores whatever getById returns for it. The uses of country
     * elsewhere in this file allow a null country.
     */
    fun setMainCountry(countryId: String): Unit = server.updateScreen("setMainCountry $countryId") { resources ->
        copy(mainAddress = mainAddress.copy(country = resources.countryRepository.getById(countryId)))
    }

    /**
     * The free-text setters pass false and their own field, while the picker setters use
     * updateScreen's defaults.
     */
    private fun setMainCity(value: String): Unit = server.updateScreen("setMainCity $value", false, listOf(mainCity)) {
        copy(mainAddress = mainAddress.copy(city = value))
    }

    private fun setMainCounty(value: String): Unit = server.updateScreen("setMainCounty $value", false, listOf(mainCounty)) {
        copy(mainAddress = mainAddress.copy(county = value))
    }

    fun setMainRegion(regionId: String): Unit = server.updateScreen("setMainRegion $regionId") { resources ->
        copy(mainAddress = mainAddress.copy(region =  resources.addressRegionRepository.getById(regionId)))
    }

    private fun setMainPostalCode(value: String): Unit = server.updateScreen("setMainPostalCode $value", false, listOf(mainPostalCode)) {
        copy(mainAddress = mainAddress.copy(postalCode = value))
    }

    private fun setMainStreetOne(value: String): Unit = server.updateScreen("setMainStreetOne $value", false, listOf(mainStreetOne)) {
        copy(mainAddress = mainAddress.copy(streetOne = value))
    }

    private fun setMainStreetTwo(value: String): Unit = server.updateScreen("setMainStreetTwo $value", false, listOf(mainStreetTwo)) {
        copy(mainAddress = mainAddress.copy(streetTwo = value))
    }

    private fun setShippingCity(value: String): Unit = server.updateScreen("setShippingCity $value", false, listOf(shippingCity)) {
        copy(shippingAddress = shippingAddress.copy(city = value))
    }

    private fun setShippingCounty(value: String): Unit = server.updateScreen("setShippingCounty $value", false, listOf(shippingCounty)) {
        copy(shippingAddress = shippingAddress.copy(county = value))
    }

    /**
     * Changing the shipping country changes its id, which makes requireUpdate rebuild the shipping
     * region list.
     */
    fun setShippingCountry(countryId: String): Unit = server.updateScreen("setShippingCountry $countryId") { resources ->
        copy(shippingAddress = shippingAddress.copy(country = resources.countryRepository.getById(countryId)))
    }

    fun setShippingRegion(regionId: String): Unit = server.updateScreen("setShippingRegion $regionId") { resources ->
        copy(shippingAddress = shippingAddress.copy(region =  resources.addressRegionRepository.getById(regionId)))
    }

    private fun setShippingPostalCode(value: String): Unit = server.updateScreen("setShippingPostalCode $value", false, listOf(shippingPostalCode)){
        copy(shippingAddress = shippingAddress.copy(postalCode = value))
    }

    private fun setShippingStreetOne(value: String): Unit = server.updateScreen("setShippingStreetOne $value", false, listOf(shippingStreetOne)) {
        copy(shippingAddress = shippingAddress.copy(streetOne = value))
    }

    private fun setShippingStreetTwo(value: String): Unit = server.updateScreen("setShippingStreetTwo $value", false, listOf(shippingStreetTwo)){
        copy(shippingAddress = shippingAddress.copy(streetTwo = value))
    }

    /**
     * This only changes the flag; the shipping fields in the state are kept, so turning it off
     * shows them again.
     */
    private fun setUseMainForShipping(useMain: Boolean): Unit = server.updateScreen("setUseMainForShipping $useMain", false, listOf(useMainForShipping)){
        copy(useMainForShipping = useMain)
    }
}

// The labels and picker title of a country's regions and postal code, read off its code.
private fun Country.Code.getRegionLabel(): Int = getRegionLabel(this)

/**
 * Each wrapper forwards to the imported one-argument function of the same name, so the mappings
 * can call these on a country code.
 */
private fun Country.Code.getPostalCodeLabel(): Int = getPostalCodeLabel(this)

private fun Country.Code.getRegionPickerTitle(): Int = getRegionPickerTitle(this)

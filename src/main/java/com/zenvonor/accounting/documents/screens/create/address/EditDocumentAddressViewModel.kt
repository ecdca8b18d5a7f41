/*
 * Edits either a document's main address or its delivery address, depending on the loaded config.
 * prepareServerResources loads an EditAddressViewState, and prepareServerState turns it into a
 * DocumentAddressState holding document, delivery and custom addresses plus the chosen
 * AddressSource. Text fields pass user edits to private setters, which copy the active address
 * through server.updateScreen. dynamicScreenValuesFunctions maps every observable field to a
 * lambda that reads the current state and resources. staticScreenValuesFunctions maps the few
 * fields that depend on resources alone.
 */
package com.zenvonor.accounting.documents.screens.create.address

import app.attachment.FieldInputKind
import app.attachment.inputModeFor
import app.contacts.address.EditAddress
import app.contacts.address.RegionsPickerData
import app.documentaddress.DocumentAddressResult
import app.documentaddress.DocumentAddressState
import app.documentaddress.EditAddressStoreFactory
import app.documentaddress.EditAddressViewState
import app.documentaddress.canProceed
import app.documentaddress.hasValidRegion
import app.validation.PostalCodeValidator
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.getPostalCodeLabel
import com.zenvonor.accounting.contacts.entities.getRegionLabel
import com.zenvonor.accounting.contacts.entities.getRegionPickerTitle
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.forms.ServerViewModel
import server.NotifyingLiveData
import ui.text.ResText
import ui.text.ResourceText
import ui.text.StringText

/**
 * Carries the observable fields a screen binds to; countryCode is the fallback for postal-code
 * validation when the active address has no country.
 */
class EditDocumentAddressViewModel(
    private val documentAddressFactory: EditAddressStoreFactory,
    internal val countryCode: Country.Code,
) : ServerViewModel<DocumentAddressState, EditAddressViewState>() {

    /**
     * These flags are given starting values here and are each mapped to a lambda in
     * dynamicScreenValuesFunctions or staticScreenValuesFunctions.
     */
    val isAddressEditable = NotifyingLiveData(true)
    val regionEditable = NotifyingLiveData(false)
    val showDeliveryOptions = NotifyingLiveData(false)
    val selectedDeliverySetting = NotifyingLiveData(AddressSource.CUSTOM)
    val showAddressRegion = NotifyingLiveData(true)
    val showAddressHeader = NotifyingLiveData(true)

    // Only Canada requires a main region; elsewhere a no-address option is offered.
    val mainRegionRequired = countryCode == Country.Code.CA
    val showNoAddressOption = countryCode != Country.Code.CA

    val showDeliveryAddressOption = NotifyingLiveData(true)
    val sameAsDocumentTitle: NotifyingLiveData<ResourceText> =
        NotifyingLiveData<ResourceText>(StringText(""))
    val sameAsDocumentText = NotifyingLiveData<String>("")
    val deliveryText = NotifyingLiveData<String>("")

    /**
     * Fields built with a callback pass edits to the matching setter; region and country have
     * none, since the region changes only through setMainRegion by id.
     */
    val streetOne = NotifyingLiveData<String>("") { setStreetOne(it) }
    val streetTwo = NotifyingLiveData<String>("") { setStreetTwo(it) }
    val city = NotifyingLiveData<String>("") { setCity(it) }
    val county = NotifyingLiveData<String>("") { setCounty(it) }
    val region = NotifyingLiveData<String>("")
    val postalCode = NotifyingLiveData<String>("") { setPostalCode(it) }
    val country = NotifyingLiveData<String>("")
    val showRegionPicker = NotifyingLiveData<Boolean>(false)
    val showCounty = NotifyingLiveData<Boolean>(true)
    val regionLabel = NotifyingLiveData<Int>(R.string.province)
    val postalCodeLabel = NotifyingLiveData<Int>(R.string.postal_code)
    /**
     * Starts from the view model's country; the dynamic mapping rebuilds it from the active
     * address.
     */
    val postalCodeRule = NotifyingLiveData<PostalCodeValidator>(PostalCodeValidator(countryCode))
    val regions = NotifyingLiveData<RegionsPickerData>(RegionsPickerData())

    /**
     * Stays null until the dynamic mapping builds a DocumentAddressResult.
     */
    val result = NotifyingLiveData<DocumentAddressResult?>(null)

    /**
     * The store is created with this view model passed in.
     */
    override val server = documentAddressFactory.createStore(this)

    override suspend fun prepareServerResources(): EditAddressViewState {
        return documentAddressFactory.createState()
    }

    /**
     * Outside the delivery flow the setting is forced to SAME_AS_DOCUMENT, whatever the config
     * holds.
     */
    override suspend fun prepareServerState(resources: EditAddressViewState): DocumentAddressState {
        val deliverySetting = if (resources.config.isDeliveryAddress) resources.config.selectedDeliverySetting
        else AddressSource.SAME_AS_DOCUMENT
        val document = EditAddress.Companion.fromData(
            resources.config.documentAddress,
            resources.addressService,
            resources.countryRepository
        )
        // With CONTACT_DELIVERY the delivery address comes from the contact's original delivery
        // address; every other setting uses config.deliveryAddress.
        val delivery = if (deliverySetting == AddressSource.CONTACT_DELIVERY) {
            EditAddress.Companion.fromData(
                resources.config.originalContactDeliveryAddress,
                resources.addressService,
                resources.countryRepository
            )
        } else {
            EditAddress.Companion.fromData(
                resources.config.deliveryAddress,
                resources.addressService,
                resources.countryRepository
            )
        }
        // A custom address is filled from the contact's original delivery address only in the
        // delivery flow with CUSTOM chosen.
        val customAddress = if (resources.config.isDeliveryAddress && deliverySetting == AddressSource.CUSTOM) {
            EditAddress.Companion.fromData(
                resources.config.originalContactDeliveryAddress,
                resources.addressService,
                resources.countryRepository
            )
        } else {
            // Any other case starts with an address that is empty apart from the document's region
            // and country. For example, a document in one province gives a custom address with
            // only that province and country set.
            val documentCountry = document.country
            val documentRegion = document.region
            EditAddress(region = documentRegion, country = documentCountry)
        }
        return DocumentAddressState(
            document,
            delivery,
            customAddress,
            deliverySetting
        )
    }

    /**
     * Replaces only the setting; the address objects in the state are left as they are.
     */
    fun setDeliverySetting(deliverySetting: AddressSource) {
        server.updateScreen("setDeliverySetting") { state, _ ->
            state.copy(deliverySetting = deliverySetting)
        }
    }

    /**
     * Unlike setDeliverySetting and setMainRegion, each field setter passes false and a list
     * holding its own field to updateScreen. The typed value goes into the update label.
     */
    private fun setStreetOne(streetOne: String) {
        server.updateScreen("setStreetOne $streetOne", false, listOf(this.streetOne)) { state, _ ->
            state.withActiveAddress(state.activeAddress().copy(streetOne = streetOne))
        }
    }

    private fun setStreetTwo(streetTwo: String) {
        server.updateScreen("setStreetTwo $streetTwo", false, listOf(this.streetTwo)) { state, _ ->
            state.withActiveAddress(state.activeAddress().copy(streetTwo = streetTwo))
        }
    }

    private fun setCity(city: String) {
        server.updateScreen("setCity $city", false, listOf(this.city)) { state, _ ->
            state.withActiveAddress(state.activeAddress().copy(city = city))
        }
    }

    private fun setCounty(county: String) {
        server.updateScreen("setCounty $county", false, listOf(this.county)) { state, _ ->
            state.withActiveAddress(state.activeAddress().copy(county = county))
        }
    }

    private fun setPostalCode(postalCode: String) {
        server.updateScreen("setPostalCode $postalCode", false, listOf(this.postalCode)) { state, _ ->
            state.withActiveAddress(state.activeAddress().copy(postalCode = postalCode))
        }
    }

    /**
     * Resolves the id through addressService.getById and stores the result as the active address's
     * region; the update label reads "setRegion".
     */
    fun setMainRegion(regionId: String) {
        server.updateScreen("setRegion $regionId") { state, resources ->
            state.withActiveAddress(state.activeAddress().copy(region = resources.addressService.getById(regionId)))
        }
    }

    override fun dynamicScreenValuesFunctions(
        state: DocumentAddressState,
        resources: EditAddressViewState
    ): Map<NotifyingLiveData<*>, () -> Any?> {
        // Every entry reads the address from state.activeAddress(), so the fields follow whichever
        // address that call returns.
        return mapOf<NotifyingLiveData<*>, () -> Any?>(
            streetOne to { state.activeAddress().streetOne },
            streetTwo to { state.activeAddress().streetTwo },
            city to { state.activeAddress().city },
            county to { state.activeAddress().county },
            region to { state.activeAddress().getRegionDisplayName() },
            postalCode to { state.activeAddress().postalCode },
            country to { state.activeAddress().country?.displayText() ?: "" },
            showCounty to {
                // showCounty and showRegionPicker are true for TEXT and for PICKER respectively;
                // if inputModeFor returns any other kind, both are false.
                inputModeFor(state.activeAddress().countryCode) ==
                        FieldInputKind.TEXT
            },
            showRegionPicker to {
                inputModeFor(state.activeAddress().countryCode) ==
                        FieldInputKind.PICKER
            },
            regionLabel to { getRegionLabel(state.activeAddress().countryCode) },
            postalCodeLabel to { getPostalCodeLabel(state.activeAddress().countryCode) },
            regions to {
                // The picker title and region list both come from the active address's country
                // code, and each region's id is paired with its displayAs text or with "" when
                // that is null.
                val title = getRegionPickerTitle(state.activeAddress().countryCode)
                val items =
                    resources.addressService.findAddressRegions(state.activeAddress().countryCode.name)
                        .map { it.id to (it.displayAs ?: "") }
                RegionsPickerData(title, items)
            },
            postalCodeRule to { PostalCodeValidator(state.activeAddress().country?.let { state.activeAddress().countryCode } ?: countryCode) },
            sameAsDocumentText to { resources.config.documentAddress.toDisplayString() },
            deliveryText to { state.deliveryAddress.toData().toDisplayString() },
            selectedDeliverySetting to { state.deliverySetting },
            isAddressEditable to {
                // The delivery check comes before blockMainAddressForBrexit, so in the delivery flow the
                // Brexit block never applies; editability there depends only on the setting.
                when {
                    resources.config.isDeliveryAddress -> {
                        when (state.deliverySetting) {
                            AddressSource.CUSTOM -> true
                            AddressSource.SAME_AS_DOCUMENT, AddressSource.CONTACT_DELIVERY, AddressSource.NO_ADDRESS -> false
                        }
                    }

                    resources.config.blockMainAddressForBrexit -> false
                    else -> true
                }
            },
            regionEditable to {
                // The region is editable only when the address behind the chosen setting lacks a
                // valid region and canProceed also holds. CUSTOM checks the document address, as
                // SAME_AS_DOCUMENT does. For example, SAME_AS_DOCUMENT with a document that
                // already has a valid region gives false.
                when (state.deliverySetting) {
                    AddressSource.CUSTOM -> !resources.config.documentAddress.hasValidRegion()
                    AddressSource.SAME_AS_DOCUMENT -> !resources.config.documentAddress.hasValidRegion()
                    AddressSource.CONTACT_DELIVERY -> !resources.config.originalContactDeliveryAddress.hasValidRegion()
                    AddressSource.NO_ADDRESS -> false
                } && canProceed(state, resources)
            },
            showAddressRegion to {
                // NO_ADDRESS hides the region.
                state.deliverySetting != AddressSource.NO_ADDRESS
            },
            showAddressHeader to {
                // The header needs the delivery flow and any setting other than NO_ADDRESS.
                state.deliverySetting != AddressSource.NO_ADDRESS && resources.config.isDeliveryAddress
            },
            result to {
                // Pairs the active address, converted back to data, with the current setting.
                DocumentAddressResult(
                    state.activeAddress().toData(),
                    state.deliverySetting
                )
            }
        )
    }

    /**
     * These values depend only on resources: the delivery options show for a delivery address, and
     * the delivery-address option shows when an original address exists.
     */
    override suspend fun staticScreenValuesFunctions(
        resources: EditAddressViewState
    ): Map<NotifyingLiveData<*>, () -> Any?> {
        return mapOf(
            sameAsDocumentTitle to {
                ResText(R.string.address_label_same_as_main_address)
            },
            showDeliveryOptions to { resources.isDeliveryAddress() },
            showDeliveryAddressOption to { resources.hasOriginalAddress() },
        )
    }
}

/*
 * Keeps a Canadian document's tax region in step with its contact, its address or a region the
 * user picks. setContact, updateAddress and setTaxAddressRegion each load the lines before
 * applying their change. They then pass those earlier lines to updateTaxRegion, either directly or
 * through refreshTaxRegion. updateTaxRegion sets showTaxesChangedDialog when the line keys differ.
 * A region the tax profile rejects for the province is instead recorded as
 * invalidTaxProfileRegion. When no region has been chosen, the business's own region, prefixed for
 * CA, is the fallback.
 */
package app.documents.tax

import app.attachment.addCountryPrefix
import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.breakdown.LoadedLineItem
import app.contacts.address.AddressData
import app.contacts.address.AddressPair
import contextual.rules.ContextualMessageRule
import contextual.rules.PartRecoverableTaxRules
import app.vat.rules.ValidationRule
import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import com.zenvonor.accounting.contacts.entities.addCountryCodePrefix
import com.zenvonor.accounting.contacts.entities.regionDisplayName
import com.zenvonor.accounting.country.entities.Country.Code.CA
import com.zenvonor.accounting.documents.screens.create.address.AddressSource

/**
 * Document logic for Canadian (CA) tax regions.
 */
object Canada {

    val defaultTaxLines: List<ContextualMessageRule> =
        listOf(PartRecoverableTaxRules.partRecoverableTaxRule)

    fun buildDefaultAddress(state: DocumentState, resources: DocumentResources): AddressPair {
        // An explicitly chosen tax region wins. Otherwise the business region is given the CA
        // country prefix.
        val regionId = state.taxAddressRegion?.id
            ?: addCountryPrefix(resources.business.region, CA)
        val data = AddressData(region = regionId, countryId = CA.name)
        // The same AddressData is used for both members of the pair.
        return AddressPair(data, data)
    }

    fun DocumentState.updateTaxRegion(
        calculated: CalculatedSet,
        resources: DocumentResources,
        oldLines: List<LoadedLineItem>,
    ): DocumentState {
        // The keys are compared as ordered lists, so the same lines in a different order also
        // count as a change.
        val oldLineKeys = oldLines.map { it.line.key }
        // Lines are reloaded from the receiver state, which already holds the new contact, address
        // or region.
        val newLines = calculated.loadLines(calculated, this, resources)
        val newLineKeys = newLines.map { it.line.key }

        val code = resources.countryCode
        val addressData = calculated.addressPair(this, resources).addressFor(code)
        val regionId = addressData.region.addCountryCodePrefix(CA.name)
        val taxAddressRegions = resources.addressRegions

        return copy(
            showTaxesChangedDialog = if (oldLineKeys != newLineKeys) {
                val prefixedId = regionId?.addCountryCodePrefix(CA.name)
                // The region is found by the first element of each pair, and its name is the
                // second element. A found name with a non-null regionId is formatted through
                // regionDisplayName. Otherwise the raw name, possibly null, becomes the dialog
                // value. When the keys are unchanged, the dialog value is cleared to null.
                val region = taxAddressRegions.find { it.first == prefixedId }
                val name = region?.second
                if (name != null && regionId != null) name.regionDisplayName(regionId, CA) else name
            } else null,
        )
    }

    fun refreshTaxRegion(
        state: DocumentState,
        calculated: CalculatedSet,
        resources: DocumentResources,
        oldLines: List<LoadedLineItem>,
    ): DocumentState {
        var result = state
        state.contact?.let { contact ->
            val regionId = contact.taxRegion(resources.countryCode)?.addCountryCodePrefix(CA.name).orEmpty()
            // An unknown region leaves result as the incoming state, apart from the default tax
            // rate applied at the end.
            val region = resources.accountRepository.getById(regionId)
            if (region != null) {
                // This Boolean is true only when the contact's tax-rules country is CA. Only then
                // is the province checked against the tax profile. Other contacts go straight to
                // updateTaxRegion.
                val countryName = contact.countryForTaxRules(CA) == CA.name
                if (countryName && !resources.taxProfile.isValidForProvince(region.id)) {
                    // For a rejected province, only the error name is set and the taxes-changed
                    // dialog is not recomputed.
                    result = state.copy(
                        invalidTaxProfileRegion = region.displayAs
                            ?.let { displayAs -> displayAs.regionDisplayName(region.id, CA) },
                    )
                } else {
                    result = result.updateTaxRegion(calculated, resources, oldLines)
                }
            }
        }
        // The default tax rate is applied on every path, including when there is no contact.
        return GenericDocumentLogic.applyDefaultTaxRate(result, calculated, resources)
    }

    suspend fun setContact(
        id: String, groups: List<ValidationRule>, custom: List<ContextualMessageRule>,
        state: DocumentState, calculated: CalculatedSet, resources: DocumentResources,
    ): DocumentState {
        // Lines are captured before the contact is applied, so the later comparison reflects the
        // contact change.
        val oldLines = calculated.loadLines(calculated, state, resources)
        val stateWithContact = GenericDocumentLogic.setContact(id, groups, custom, state, calculated, resources)
        return refreshTaxRegion(stateWithContact, calculated, resources, oldLines)
    }

    fun updateAddress(
        calculated: CalculatedSet, address: AddressData, source: AddressSource,
        state: DocumentState, resources: DocumentResources,
    ): DocumentState {
        val oldLines = calculated.loadLines(calculated, state, resources)
        val stateWithAddress = GenericDocumentLogic.setAddressData(calculated, address, source, state, resources)
        return refreshTaxRegion(stateWithAddress, calculated, resources, oldLines)
    }

    suspend fun setTaxAddressRegion(
        id: String, state: DocumentState, calculated: CalculatedSet, resources: DocumentResources,
    ): DocumentState {
        val oldLines = calculated.loadLines(calculated, state, resources)
        // An id with no matching region returns the state unchanged.
        val region = resources.accountRepository.getById(id) ?: return state

        // A rejected province is reported without storing the region in taxAddressRegion.
        if (!resources.taxProfile.isValidForProvince(id)) {
            return state.copy(
                invalidTaxProfileRegion = region.displayAs
                    ?.let { displayAs -> displayAs.regionDisplayName(id, CA) },
            )
        }

        var result = state.copy(taxAddressRegion = region)
        // Taxes are loaded for the new region before updateTaxRegion compares the line keys.
        result = result.loadTaxes(calculated, resources)
        return result.updateTaxRegion(calculated, resources, oldLines)
    }

    /**
     * Uses the same fallback as buildDefaultAddress, but returns the region entity rather than an
     * address.
     */
    fun findAddressRegion(state: DocumentState, resources: DocumentResources): RealmAddressRegion? =
        state.taxAddressRegion
            ?: resources.accountRepository.getById(addCountryPrefix(resources.business.region, CA))
}

/*
 * Builds one DocumentLogic definition that combines address validation rules, address previews,
 * sales ledger account lookups, the Brexit main-address switch and the mixed goods/services
 * checks. The CalculatedSet lambdas receive the set itself, so one derived value can call another:
 * deliveryAddressPreview uses addressPreview and deliverySetting, and isReadyToSave uses
 * addressPair and the two address validators. The public functions below hold the logic those
 * lambdas delegate to. resolveTaxRate picks the carriage tax rate and amount from the current
 * state.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.breakdown.LoadedLineItem
import app.vat.VatCountryRules
import app.vat.rules.DeliveryAddressRule
import app.vat.rules.MainAddressRule
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.taxes.entities.TaxRate
import ui.text.ResText
import com.zenvonor.accounting.documents.screens.create.address.AddressSource
import ui.text.StringText
import app.format.RealmDtoMapper
import ui.text.TemplateResourceText

object DocumentAddressLogic {

    /**
     * The main and delivery address rules. IrpfRateResolver appends this same list to its own
     * section types, so editing it changes both definitions.
     */
    val addressSectionTypes = listOf(
        MainAddressRule.rule,
        DeliveryAddressRule.rule
    )

    /**
     * showSupplierReferenceWarning always returns false, and both contextual message rule lists
     * are empty.
     */
    val formDefinition = DocumentLogic(
        contactValidationsRules = addressSectionTypes,
        update = RequireUpdateSet(
            showSupplierReferenceWarning = { old, new ->
                false
            }
        ),
        calculated = CalculatedSet(
            showAddresses = { state ->
                state.contact != null
            },
            documentAddressPreview = { calculated, state, resources ->
                calculated.addressPreview(calculated, state, resources, false)
            },
            deliveryAddressPreview = { calculated, state, resources ->
                if (state.quoteEstimateType == null) resources.configuration.documentType
                val documentPreview = calculated.addressPreview(
                    calculated,
                    state,
                    resources,
                    true
                )
                when (calculated.deliverySetting(calculated, state, resources)) {
                    // SAME_AS_DOCUMENT and NO_ADDRESS show fixed resource strings and ignore the
                    // computed preview. CONTACT_DELIVERY shows the preview as it is.
                    AddressSource.SAME_AS_DOCUMENT -> ResText(R.string.address_label_same_as_main_address)
                    AddressSource.CONTACT_DELIVERY -> StringText(documentPreview)
                    AddressSource.NO_ADDRESS -> ResText(R.string.address_option_no_address)
                    // A custom address shows the templated preview when the preview is non-empty,
                    // or for Canada even when it is empty. Otherwise it shows an empty string.
                    AddressSource.CUSTOM -> if (documentPreview.isNotEmpty() || resources.countryCode == Country.Code.CA)
                        TemplateResourceText(R.string.address_option_custom_preview, listOf(documentPreview))
                    else StringText("")
                }
            },
            ledgerAccounts = { addresses, state, resources ->
                resources.itemRepository.findSalesAccounts(
                    businessCountry = resources.countryCode,
                    address = addresses,
                    isBusiness = state.contact?.isVatRegistered ?: false,
                    includeCIS = state.contact?.cisRegistered ?: false,
                    date = state.date,
                )
            },
            defaultProductServiceLedgerAccount = { resources, lineItem ->
                when {
                    // A non-empty productId takes priority over serviceId. A line with neither ID
                    // has no default sales ledger account.
                    lineItem.productId.isNotEmpty() -> resources.cisRepository.getById(lineItem.productId)?.salesLedgerAccount
                    lineItem.serviceId.isNotEmpty() -> resources.cisTaxRates.getById(lineItem.serviceId)?.salesLedgerAccount
                    else -> null
                }
            },
            defaultContactLedgerAccount = { state ->
                state.contact?.defaultSalesLedgerAccount
            },
            isReadyToSave = { lines, set, state, resources ->
                isReadyToSave(lines, set, state, resources)
            },
            updateMainAddressForBrexit = { set, state, resources ->
                val delivery = set.contactAddressData(state, resources, true)
                if (set.blockMainAddressForBrexit(state, resources))
                    state.copy(addresses = state.addresses?.copy(mainAddress = delivery.mainAddress))
                else state
            },
            blockMainAddressForBrexit = { state, resources ->
                val isVatCountry = VatCountryRules.isVatCountry(resources.country.id, state.date)
                val isUKTaxRules = state.contact?.isUKTaxRules(resources.business) ?: false
                resources.isTaxRegistered && VatCountryRules.isAfterTransition(state.date)
                        && isVatCountry
                        && isUKTaxRules
            },
            mixedGoodsServicesError = { set, state, resources ->
                if (!mixedGoodsServicesSupported(state, resources)) {
                    // The line check runs only when mixing is unsupported. When mixing is allowed,
                    // no error is ever reported.
                    set.mixedGoodsCheck(state.currentLines)
                } else false
            },
            mixedGoodsServicesSupported = { state, resources ->
                mixedGoodsServicesSupported(state, resources)
            }
        ),
        contextualMessageRules = emptyList(),
        contactContextualMessageRules = emptyList()
    )

    /**
     * Returns true (mixing allowed) when the business is not tax registered, the date is in the UK
     * transition, the contact is VAT registered, or the business is German. Otherwise, mixing is
     * blocked only for a UK/EU crossing. Example: a GB business and a non-registered contact whose
     * main address is in a country that isVatCountry accepts for the date gives isUKTaxRules and
     * isEUDestination true, so the function returns false.
     */
    fun mixedGoodsServicesSupported(
        state: DocumentState,
        resources: DocumentResources
    ): Boolean {
        val date = state.date
        val isVatRegistered = resources.financialSettings.isTaxRegistered
        val isContactVatRegistered = state.contact?.isVatRegistered ?: false
        // This compares the stored country code with the DE constant's name. A null code gives
        // false.
        val isGermanBusiness = resources.business.countryCode == Country.Code.DE.name
        return when {
            !isVatRegistered || VatCountryRules.isUkTransition(date)
                    || isContactVatRegistered || isGermanBusiness -> true
            else -> {
                val isUKTaxRules = resources.business.isGreatBritain
                // A null business country code counts as not following EU rules. Likewise, a
                // missing contact, address or country below counts as not an EU destination.
                val isEUTaxRules = resources.business.countryCode
                    ?.let { VatCountryRules.isVatCountry(it, date) } ?: false
                val isUKDestination = state.contact?.isGreatBritain(resources.countryCode) ?: false
                val isEUDestination = state.contact?.mainAddress?.country?.code
                    ?.let { VatCountryRules.isVatCountry(it, date) } ?: false
                // A crossing in either direction blocks mixing. Two UK parties, or two EU parties,
                // return true.
                !(isUKTaxRules && isEUDestination
                        || isEUTaxRules && isUKDestination)
            }
        }
    }

    fun isReadyToSave(
        lines: List<LoadedLineItem>,
        set: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources
    ): Boolean {
        // The address pair is computed once and shared by both address checks. All three
        // conditions must hold, and && stops at the first one that fails.
        val addressPair = set.addressPair(state, resources)
        return GenericDocumentLogic.isValidForSave(lines, set, state, resources)
                && !set.isMainAddressInvalid(addressPair.mainAddress)
                && !set.isShippingAddressInvalid(addressPair.shippingAddress)
    }

    /**
     * Returns the carriage tax rate paired with the carriage amount.
     */
    fun resolveTaxRate(
        set: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources
    ): Pair<TaxRate, Double> {
        val unusableTaxRates = state.carriageTaxes
        // The default rate is computed even when a stored rate matches below.
        val defaultRate = set.taxRateFor(unusableTaxRates, state.contact, resources)
        // Prefers the carriage tax whose ID matches the stored carriage rate's ID. With no
        // carriage data or no match, it uses the default. The chosen rate is then mapped through
        // RealmDtoMapper and cast to TaxRate.
        val taxRate = (unusableTaxRates.firstOrNull {
            it.id == state.carriageData?.taxRate?.id
        } ?: defaultRate).let { RealmDtoMapper.realmToDto(it) as TaxRate }
        // Missing carriage data gives an amount of 0.0.
        val maxCarriage = state.carriageData?.amount ?: 0.0
        return taxRate to maxCarriage
    }
}

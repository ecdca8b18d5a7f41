package app.documents.tax

import app.contacts.address.AddressData
import app.contacts.address.AddressPair
import com.zenvonor.accounting.documents.screens.create.address.AddressSource
import app.breakdown.DocumentState
import app.breakdown.DocumentResources
import app.breakdown.LoadedLineItem
import app.ralnobex.EditAddressConfig
import app.accounting.reversecharge.ReverseChargeDelegate

/**
 * Calculations for a document screen. Each calculation that takes a [CalculatedSet]
 * receives the set itself, so one calculation can build on the others.
 */
class CalculatedSet(
    logic: GenericDocumentLogic,
    val transactionDate: (CalculatedSet, DocumentState, DocumentResources) -> org.threeten.bp.LocalDate,
    val total: (List<LoadedLineItem>, CalculatedSet, DocumentState, DocumentResources) -> Double,
    val carriageTaxExempt: (CalculatedSet, DocumentState, DocumentResources) -> Boolean,
    val isDeliveryAddressEnabled: (DocumentState, DocumentResources) -> Boolean,
    val blockMainAddressForBrexitCheck: (DocumentState, DocumentResources) -> Boolean,
    val carriageNetTotal: (DocumentState, DocumentResources) -> Double = logic::carriageNetTotal,
    val carriageTax: (CalculatedSet, DocumentState, DocumentResources) -> Double = logic::carriageTax,
    val carriageRawTaxCalculation: (CalculatedSet, DocumentState, DocumentResources) -> Double =
        logic::carriageRawTaxCalculation,
    val carriageTotal: (CalculatedSet, DocumentState, DocumentResources) -> Double = logic::carriageTotal,
    val addressPair: (DocumentState, DocumentResources) -> AddressPair = logic::addressPair,
    val contactAddressData: (DocumentState, DocumentResources, Boolean) -> AddressPair = logic::contactAddressData,
    val contactOriginalDeliveryAddress: (DocumentState, DocumentResources) -> AddressData =
        logic::contactOriginalDeliveryAddress,
    val deliverySetting: (CalculatedSet, DocumentState, DocumentResources) -> AddressSource =
        logic::deliverySetting,
    val editAddressConfig: (Boolean, CalculatedSet, DocumentState, DocumentResources) -> EditAddressConfig =
        logic::editAddressConfig,
    val ralnoBexError: (AddressData) -> Boolean = logic::ralnoBexError,
    val deliveryAddressError: (AddressData) -> Boolean = logic::deliveryAddressError,
    val discountTotal: (List<LoadedLineItem>) -> Double = logic::discountTotal,
    val zeroTotalWarning: (List<LoadedLineItem>, CalculatedSet, DocumentState, DocumentResources) -> Boolean =
        logic::zeroTotalWarning,
    val contactMissing: (DocumentState, DocumentResources) -> Boolean = { state, _ -> state.contact == null },
    val addressesMissing: (DocumentState, DocumentResources) -> Boolean = { state, _ -> state.addresses == null },
    val otherDataMissing: (DocumentState, DocumentResources) -> Boolean = { state, _ -> state.otherData == null },
    val creditDays: (DocumentState, DocumentResources) -> Long = { state, resources ->
        val contact = state.contact
        (if (contact != null && contact.creditDaysOverridden) state.contact.creditDays
        else resources.invoiceSettings.customerDefaultCreditDays).toLong()
    },
    val taxContext: (CalculatedSet, DocumentState, DocumentResources) -> ReverseChargeDelegate =
        { calculatedSet, state, resources ->
            ReverseChargeDelegate(
                resources.configuration.documentType,
                resources.country.id,
                resources.business.isNorthernIreland(),
                state.contact?.addressForTaxRules(resources.business)?.country?.id,
                state.contact?.isNorthernIreland ?: resources.business.isNorthernIreland(),
                resources.financialSettings.isTaxRegistered,
                state.contact?.isVatRegistered ?: false,
                state.contact?.importer ?: false,
                calculatedSet.transactionDate(calculatedSet, state, resources)
            )
        },
    val postponedAccountingAllowed: (DocumentState, DocumentResources) -> Boolean = { _, _ -> false },
    val isPostponedAccounting: (CalculatedSet, DocumentState, DocumentResources) -> Boolean =
        { calculated, state, resources ->
            state.postponedAccountingChecked && calculated.postponedAccountingAllowed(state, resources)
        },
    val vatExemptConsignmentAllowed: (DocumentState, DocumentResources) -> Boolean = { _, _ -> false },
    val isVatExemptConsignment: (CalculatedSet, DocumentState, DocumentResources) -> Boolean =
        { calculated, state, resources ->
            state.vatExemptConsignmentChecked && calculated.vatExemptConsignmentAllowed(state, resources)
        },
    val isFlagged: (DocumentState) -> Boolean = { false },
    val flagged: (CalculatedSet, DocumentState, DocumentResources) -> Boolean =
        { calculated, state, resources -> calculated.isFlagged(state) },
    val customText: (DocumentState) -> String = { "" },
    val isAvailable: (DocumentResources) -> Boolean = { true }
)

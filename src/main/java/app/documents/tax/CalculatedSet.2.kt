package app.documents.tax

import app.contacts.address.AddressData
import app.contacts.address.AddressPair
import com.zenvonor.accounting.documents.screens.create.address.DeliveryAddressSetting
import app.breakdown.DocumentState
import create.IDocumentResources
import app.breakdown.LoadedLineItem
import app.ralnobex.EditAddressConfig
import app.accounting.reversecharge.ReverseChargeDelegate

/**
 * Calculations for a document screen. Each calculation that takes a [CalculatedSet]
 * receives the set itself, so one calculation can build on the others.
 */
class CalculatedSet(
    logic: GenericDocumentLogic,
    val transactionDate: (CalculatedSet, DocumentState, IDocumentResources) -> org.threeten.bp.LocalDate,
    val total: (List<LoadedLineItem>, CalculatedSet, DocumentState, IDocumentResources) -> Double,
    val carriageTaxExempt: (CalculatedSet, DocumentState, IDocumentResources) -> Boolean,
    val isDeliveryAddressEnabled: (DocumentState, IDocumentResources) -> Boolean,
    val blockMainAddressForBrexitCheck: (DocumentState, IDocumentResources) -> Boolean,
    val carriageNetTotal: (DocumentState, IDocumentResources) -> Double = logic::carriageNetTotal,
    val carriageTax: (CalculatedSet, DocumentState, IDocumentResources) -> Double = logic::carriageTax,
    val carriageRawTaxCalculation: (CalculatedSet, DocumentState, IDocumentResources) -> Double =
        logic::carriageRawTaxCalculation,
    val carriageTotal: (CalculatedSet, DocumentState, IDocumentResources) -> Double = logic::carriageTotal,
    val addressPair: (DocumentState, IDocumentResources) -> AddressPair = logic::addressPair,
    val contactAddressData: (DocumentState, IDocumentResources, Boolean) -> AddressPair = logic::contactAddressData,
    val contactOriginalDeliveryAddress: (DocumentState, IDocumentResources) -> AddressData =
        logic::contactOriginalDeliveryAddress,
    val deliverySetting: (CalculatedSet, DocumentState, IDocumentResources) -> DeliveryAddressSetting =
        logic::deliverySetting,
    val editAddressConfig: (Boolean, CalculatedSet, DocumentState, IDocumentResources) -> EditAddressConfig =
        logic::editAddressConfig,
    val ralnoBexError: (AddressData) -> Boolean = logic::ralnoBexError,
    val deliveryAddressError: (AddressData) -> Boolean = logic::deliveryAddressError,
    val discountTotal: (List<LoadedLineItem>) -> Double = logic::discountTotal,
    val zeroTotalWarning: (List<LoadedLineItem>, CalculatedSet, DocumentState, IDocumentResources) -> Boolean =
        logic::zeroTotalWarning,
    val contactMissing: (DocumentState, IDocumentResources) -> Boolean = { state, _ -> state.contact == null },
    val addressesMissing: (DocumentState, IDocumentResources) -> Boolean = { state, _ -> state.addresses == null },
    val otherDataMissing: (DocumentState, IDocumentResources) -> Boolean = { state, _ -> state.otherData == null },
    val creditDays: (DocumentState, IDocumentResources) -> Long = { state, resources ->
        val contact = state.contact
        (if (contact != null && contact.creditDaysOverridden) state.contact.creditDays
        else resources.invoiceSettings.customerDefaultCreditDays).toLong()
    },
    val taxContext: (CalculatedSet, DocumentState, IDocumentResources) -> ReverseChargeDelegate =
        { calculatedSet, state, resources ->
            ReverseChargeDelegate(
                resources.configuration.documentType,
                resources.businessCountry.id,
                resources.business.isNorthernIreland,
                state.contact?.addressForTaxRules(resources.business)?.country?.id,
                state.contact?.isNorthernIreland ?: resources.business.isNorthernIreland,
                resources.financialSettings.isTaxRegistered,
                state.contact?.isVatRegistered ?: false,
                state.contact?.importer ?: false,
                calculatedSet.transactionDate(calculatedSet, state, resources)
            )
        },
    val postponedAccountingAllowed: (DocumentState, IDocumentResources) -> Boolean = { _, _ -> false },
    val isPostponedAccounting: (CalculatedSet, DocumentState, IDocumentResources) -> Boolean =
        { calculated, state, resources ->
            state.postponedAccounting && calculated.postponedAccountingAllowed(state, resources)
        },
    val vatExemptConsignmentAllowed: (DocumentState, IDocumentResources) -> Boolean = { _, _ -> false },
    val isVatExemptConsignment: (CalculatedSet, DocumentState, IDocumentResources) -> Boolean =
        { calculated, state, resources ->
            state.vatExemptConsignment && calculated.vatExemptConsignmentAllowed(state, resources)
        },
    val isFlagged: (DocumentState) -> Boolean = { false },
    val flagged: (CalculatedSet, DocumentState, IDocumentResources) -> Boolean =
        { calculated, state, resources -> calculated.isFlagged(state) },
    val customText: (DocumentState) -> String = { "" },
    val isAvailable: (IDocumentResources) -> Boolean = { true }
)

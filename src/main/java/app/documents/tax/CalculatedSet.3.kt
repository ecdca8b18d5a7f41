/*
 * Defines function objects for document tax, ledger account and contextual message rules. Each
 * object implements a Kotlin function type over DocumentState and DocumentResources, and many also
 * take the CalculatedSet so they can call its other rules; for example, the tax amount asks
 * reverseChargeApplies before calling lineTaxCalculator. Several objects return fixed defaults
 * such as 0.0, false or null. The Customizable rule objects throw IllegalArgumentException, so a
 * slot still holding one must never be invoked. None of these objects changes the state; they only
 * read the contact, lines, carriage data and financial settings.
 */
package app.documents.tax

import app.ledger.LedgerAccountRepository
import org.threeten.bp.LocalDate
import app.taxes.rules.ExemptionRules
import app.breakdown.LoadedLineItem
import app.lineitem.LineItemData
import app.tax.rules.GoodsServicesDelegate
import app.ui.contextualmessage.ContextualMessageData
import app.vat.EuReverseChargeRules
import com.zenvonor.accounting.documents.entities.EuGoodsServicesTypeId
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import app.contacts.address.AddressPair
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.DocumentType.*
import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate
import app.breakdown.DocumentState
import app.breakdown.DocumentResources
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import ui.text.ResText

internal object CustomizableContextMessagesSupplier : (DocumentState, DocumentResources) -> List<ContextualMessageData> {
    /**
     * With a contact, this returns the contact's messages followed by the general ones, treating a
     * null list as empty, so the result may be empty. Without a contact, it returns a single
     * prompt: choose a customer when isSales() is true, otherwise choose a supplier.
     */
    override operator fun invoke(state: DocumentState, resources: DocumentResources): List<ContextualMessageData> {
        return if (state.contact != null) {
            (state.contactContextualMessages ?: emptyList()) + (state.contextualMessages ?: emptyList())
        } else {
            listOf(
                    ContextualMessageData(ResText(
                            if (resources.documentType.isSales()) {
                                R.string.select_customer_first_message
                            } else {
                                R.string.select_supplier_first_message
                            }
                    ))
            )
        }
    }
}

internal object ZeroLinesCalculator : Function1<List<LineItemData>, Double> {
    override operator fun invoke(p1: List<LineItemData>): Double = 0.0
}

internal object FalseResourcesCheck : Function1<DocumentResources, Boolean> {
    override operator fun invoke(p1: DocumentResources): Boolean = false
}

internal object CustomizableStateRule : Function1<DocumentState, DocumentState> {
    /**
     * This is a placeholder that throws on every call, so a state rule left unreplaced fails at
     * once rather than passing the state through unchanged.
     */
    override operator fun invoke(p1: DocumentState): DocumentState = throw IllegalArgumentException("This should always be customized")
}

internal object CustomizableTaxRuleP : Function3<AddressPair, DocumentState, DocumentResources, TaxDetermination?> {
    /**
     * This placeholder throws on every call, like the other Customizable rules.
     */
    override operator fun invoke(p1: AddressPair, p2: DocumentState, p3: DocumentResources): TaxDetermination? = throw IllegalArgumentException("This should always be customized")
}

internal object CustomizableTaxRuleR : Function3<CalculatedSet, DocumentState, DocumentResources, Boolean?> {
    override operator fun invoke(p1: CalculatedSet, p2: DocumentState, p3: DocumentResources): Boolean? = throw IllegalArgumentException("This should always be customized")
}

internal object CustomizableLinesRule : Function2<DocumentResources, LineItemData, Boolean> {
    override operator fun invoke(p1: DocumentResources, p2: LineItemData): Boolean = throw IllegalArgumentException("This should always be customized")
}

internal object HasContactCheck : Function1<DocumentState, Boolean> {
    /**
     * A contact counts as present when it is non-null; nothing else about it is checked.
     */
    override operator fun invoke(p1: DocumentState): Boolean = p1.contact != null
}

internal object CreditNoteTaxByInvoiceDateCheck: Function1<DocumentResources, Boolean> {
    /**
     * In France, only PURCHASE_CREDIT_NOTE qualifies; elsewhere, any type with isCreditNote()
     * qualifies. The result of the if is then ANDed with the feature check, so in every country
     * the CREDIT_NOTE_TAX_BY_INVOICE_DATE feature must also be allowed for these settings and this
     * country.
     */
    override fun invoke(resources: DocumentResources): Boolean =
            if (resources.countryCode == Country.Code.FR) {
                resources.documentType == DocumentType.PURCHASE_CREDIT_NOTE
            } else {
                 resources.documentType.isCreditNote()
            } &&
            resources.api.featureChecker.isAllowed(
                    DocumentApiService.BusinessFeature.CREDIT_NOTE_TAX_BY_INVOICE_DATE, resources.apiSettings, resources.countryCode
            )
}

internal object TaxSectionVisibilityCheck : Function2<DocumentState, DocumentResources, Boolean> {
    /**
     * This is compared with a nullable Boolean, so only carriage data that is present and has an
     * empty rate id counts; missing carriage data or a missing rate gives null, which does not
     * match.
     */
    private const val DOCUMENT_HAS_EMPTY_TAX = true
    /**
     * The tax section is shown only when tax calculation is active, there is at least one line,
     * and some tax id is empty. That empty id can be on a line, in a value of the taxes map, or on
     * the carriage rate when a carriage charge applies. Example: with two lines, one having an
     * empty taxRateId, and active calculation, the result is true.
     */
    override fun invoke(state: DocumentState, resources: DocumentResources): Boolean {
        val documentHasEmptyTaxIds = state.currentLines.any { it.taxRateId.isEmpty() } || state.taxes.values.any { it.isEmpty() } || (
                resources.hasCarriageCharge() &&
                        state.carriageData?.taxRate?.id?.isEmpty() == DOCUMENT_HAS_EMPTY_TAX
                )
        return resources.taxCalculation.isActive() && state.currentLines.isNotEmpty() && documentHasEmptyTaxIds
    }
}

internal object TaxRulesInputBuilder : (CalculatedSet, DocumentState, DocumentResources) -> ExemptionRules {
    /**
     * The document country comes from the contact's address chosen for tax rules and is null
     * without a contact. The Northern Ireland flag falls back to the business's own flag when
     * there is no contact. Exempted is true when either domestic or standard reverse charge
     * applies. The single postponedAccounting setting feeds all three postponed flags.
     */
    override fun invoke(parent: CalculatedSet, state: DocumentState, resources: DocumentResources): ExemptionRules =
            ExemptionRules(
                    documentType = resources.documentType,
                    businessCountry = resources.country.id,
                    businessIsNorthernIreland = resources.business.isNorthernIreland(),
                    documentCountry = state.contact?.addressForTaxRules(resources.business)?.country?.id,
                    documentIsNorthernIreland = state.contact?.isNorthernIreland ?: resources.business.isNorthernIreland(),
                    businessIsVATRegistered = resources.financialSettings.isTaxRegistered,
                    exempted = parent.domesticReverseChargeApplies(parent, state, resources)
                            || parent.reverseChargeApplies(parent, state, resources),
                    postponedInvoices = resources.financialSettings.postponedAccounting,
                    postponedCreditNotes = resources.financialSettings.postponedAccounting,
                    postponedPayments = resources.financialSettings.postponedAccounting,
                    date = state.date
            )
}

internal class TaxAmountCalculator(val receiver: GenericDocumentLogic) : Function4<List<LineItemData>, DocumentState, CalculatedSet, DocumentResources, Double> {
    /**
     * Both reverse-charge checks run before the choice is made. If either is true, the tax is 0.0
     * whatever the lines hold; only when both are false is the set's lineTaxCalculator used.
     */
    override operator fun invoke(p1: List<LineItemData>, p2: DocumentState, p3: CalculatedSet, p4: DocumentResources): Double {
        val reverseCharge = p3.reverseChargeApplies(p3, p2, p4)
        val euReverseCharge = p3.euReverseChargeApplies(p3, p2, p4)
        return if (!reverseCharge && !euReverseCharge) {
            p3.lineTaxCalculator(p1, p3, p2, p4)
        } else {
            0.0
        }
    }
}

internal class ReadyToSaveCheck(private val receiver: GenericDocumentLogic) : Function4<List<LineItemData>, CalculatedSet, DocumentState, DocumentResources, Boolean> {
    /**
     * This passes its arguments to receiver.isReadyToSave in the same order.
     */
    override operator fun invoke(p1: List<LineItemData>, p2: CalculatedSet, p3: DocumentState, p4: DocumentResources): Boolean =
            receiver.isReadyToSave(p1, p2, p3, p4)
}

internal object DefaultLinesSupplier : Function2<DocumentState, DocumentResources, List<ContextualMessageData>> {
    /**
     * The messages match those of CustomizableContextMessagesSupplier. The let block always yields
     * a non-null list, so the elvis prompt is reached only when the contact is null, never when
     * the combined list is merely empty.
     */
    override operator fun invoke(p1: DocumentState, p2: DocumentResources): List<ContextualMessageData> =
            p1.contact?.let {
                (p1.contactContextualMessages ?: emptyList()) + (p1.contextualMessages ?: emptyList())
            } ?: listOf(
                    ContextualMessageData(
                            ResText(
                                    if (p2.documentType.isSales()) {
                                        R.string.select_customer_first_message
                                    } else {
                                        R.string.select_supplier_first_message
                                    }
                            )
                    )
            )
}

internal class MixedTaxesCheck(private val currentLogic: TaxDetermination) : Function3<CalculatedSet, DocumentState, DocumentResources, Boolean> {
    /**
     * Reports whether the lines and carriage disagree on including destination VAT, using the tax
     * determination's extensions inside run.
     */
    override fun invoke(p1: CalculatedSet, p2: DocumentState, p3: DocumentResources): Boolean =
            currentLogic.run {
                // This return leaves invoke itself, so documents that do not need destination VAT
                // are never treated as mixed.
                if (!p2.needsDestinationVat(p1, p3)) {
                    return false
                }

                val isSales = p3.documentType.taxUsage()
                val taxDate = p1.taxPointDate(p1, p2, p3)
                // Each line's tax parameters are built with the tax point date and with
                // needsDestinationVat forced to true. Only lines whose includeDestinationVat is
                // non-null add a flag, so lines that leave it null cannot make the result mixed.
                val taxSet = mutableListOf<Boolean>().apply {
                    p2.currentLines.forEach {
                        val taxParam = it.buildLineTaxRatesParams(
                                usage = isSales,
                                date = taxDate,
                                contactId = p2.contact?.id,
                                needsDestinationVat = true,
                                destinationVatConsignment = p2.destinationVatConsignmentChecked,
                                includeLineDetermination = p1.euGoodsServicesApplies(p2, p3),
                                s = p3
                        )
                        taxParam.includeDestinationVat?.let {
                            add(it)
                        }
                    }
                    // Carriage adds one flag, always classed as goods, and only when a carriage
                    // charge applies and its amount is above zero.
                    p2.carriageData?.let {
                        if (p3.hasCarriageCharge() && it.amount > 0) {
                            add(
                                    EuReverseChargeRules.isTaxableInEU(
                                            businessCountry = p3.countryCode,
                                            isNorthernIreland = p3.business.isNorthernIreland(),
                                            needsDestinationVat = true,
                                            serviceOss = false,
                                            destinationVatConsignment = p2.destinationVatConsignmentChecked,
                                            euGoodsServicesTypeId = EuGoodsServicesTypeId.GOODS,
                                            destinationVatRateNotInUse = p3.isDestinationVatRateNotInUse
                                    )
                            )
                        }
                    }
                }
                // Example: the flags [true, false, true] reduce to [true, false], size 2, so the
                // result is true. All flags equal, or no flags at all, gives false.
                return taxSet.distinct().size > 1
            }
}

internal class DefaultLedgerAccountResolver(val receiver: GenericDocumentLogic) : Function4<AddressPair, CalculatedSet, DocumentState, DocumentResources, RealmLedgerAccount?> {
    /**
     * Resolves the account in priority order: the contact's own default for sales or purchase,
     * then the country default from the repository, then the first fallback account from the set.
     * The result is null when all three are missing.
     */
    override fun invoke(addressPair: AddressPair, calculatedSet: CalculatedSet, state: DocumentState, resources: DocumentResources): RealmLedgerAccount? {
        // Without a contact, the business is looked up as if the contact were not VAT registered.
        val isVatRegistered = state.contact?.isVatRegistered ?: false
        val defaultAccount = if (resources.documentType.isSales()) {
            LedgerAccountDefaults.defaultSalesAccount(
                    ledgerAccountDao = resources.itemRepository,
                    countryCode = resources.countryCode,
                    addressPair = addressPair,
                    isVatRegistered = isVatRegistered,
                    areFurtherExemptions = false,
                    date = state.date
            )
        } else {
            LedgerAccountDefaults.defaultPurchaseAccount(
                    ledgerAccountDao = resources.itemRepository,
                    countryCode = resources.countryCode,
                    addressPair = addressPair,
                    isVatRegistered = isVatRegistered,
                    areFurtherExemptions = false,
                    date = state.date
            )
        }

        val account = if (resources.documentType.isSales()) {
            state.contact?.defaultSalesLedgerAccount
        } else {
            state.contact?.defaultPurchaseLedgerAccount
        }
        return account ?: defaultAccount ?: calculatedSet.fallbackLedgerAccounts(addressPair, state, resources).firstOrNull()
    }
}

internal object NullStateSupplier : Function2<DocumentState, DocumentResources, RealmLedgerAccount?> {
    /**
     * Always null, whatever the state or resources.
     */
    override fun invoke(p1: DocumentState, p2: DocumentResources): RealmLedgerAccount? = null
}

internal class TotalBreakDownTaxCalculator(private val receiver: GenericDocumentLogic) : Function4<List<LineItemData>, CalculatedSet, DocumentState, DocumentResources, Double> {
    /**
     * The total is line tax plus carriage tax, and carriage is added only when a carriage charge
     * exists and tax calculation is active. Example: line tax 20.0 and carriage tax 2.0 with
     * calculation inactive gives 20.0.
     */
    override operator fun invoke(p1: List<LineItemData>, p2: CalculatedSet, p3: DocumentState, p4: DocumentResources): Double =
            p2.lineTaxCalculator(p1, p2, p3, p4) + (if (p4.hasCarriageCharge() && p4.taxCalculation.isActive()) {
                p2.carriageTaxCalculator(p2, p3, p4)
            } else {
                0.0
            })
}

internal class DiscountBreakDownCheck(private val receiver: GenericDocumentLogic) : Function2<List<LoadedLineItem>, CalculatedSet, Boolean> {
    /**
     * True only when the set's discount total for these lines is strictly above zero; a total of
     * zero or below gives false.
     */
    override operator fun invoke(lines: List<LoadedLineItem>, set: CalculatedSet): Boolean =
            lines
                    .let {
                        set.discountTotal(it)
                    }
                    .let {
                        it > 0.0
                    }
}

internal class EuGoodsServicesCheck(private val receiver: GenericDocumentLogic) : Function2<DocumentState, DocumentResources, Boolean> {
    /**
     * Delegates to GoodsServicesDelegate.resolveRule. Without a contact, the contact's country and
     * VAT registration are passed as null, while importer and Northern Ireland default to false.
     */
    override fun invoke(state: DocumentState, resources: DocumentResources): Boolean =
            GoodsServicesDelegate(
                    businessCountryId = resources.countryCode.name,
                    isBusinessVatReg = resources.financialSettings.isTaxRegistered,
                    isSales = resources.documentType.isSales(),
                    contactCountryId = state.contact?.countryForTaxRules(resources.countryCode),
                    isContactVatReg = state.contact?.isVatRegistered,
                    isContactImporter = state.contact?.importer ?: false,
                    date = state.date,
                    isBusinessNi = resources.business.isNorthernIreland(),
                    isContactNi = state.contact?.isNorthernIreland ?: false,
                    financialSettingsDestinationVat = resources.financialSettings.destinationVat
            ).resolveRule()
}

internal object NonPurchaseDocumentCheck : Function1<DocumentResources, Boolean> {
    /**
     * True for every document type except the four listed, and SALES_CREDIT_NOTE is among those
     * excluded.
     */
    override operator fun invoke(resources: DocumentResources) = !run {
        resources.documentType in arrayOf(PURCHASE_INVOICE, SALES_CREDIT_NOTE, PURCHASE_CREDIT_NOTE, PURCHASE_CORRECTIVE_INVOICE)
    }
}

internal object DeclinedEstimateCheck : Function1<DocumentResources, Boolean> {
    /**
     * True only for a sales estimate or quote whose documentIfValid is a RealmSalesQuoteEstimate
     * that reports declined. A null document or a different type fails the safe cast and gives
     * false.
     */
    override operator fun invoke(resources: DocumentResources) = run {
        resources.documentType in arrayOf(SALES_ESTIMATE, QUOTE)
    }.let {
        // the document is only looked up for estimates and quotes
        if (it && (resources.documentIfValid as? RealmSalesQuoteEstimate)?.isDeclined() == true) {
            true
        } else {
            false
        }
    }
}

internal object ZeroTaxCalculator : Function4<List<LineItemData>, CalculatedSet, DocumentState, DocumentResources, Double> {
    /**
     * Always 0.0, whatever the lines or state.
     */
    override fun invoke(p1: List<LineItemData>, p2: CalculatedSet, p3: DocumentState, p4: DocumentResources): Double = 0.0
}

/** The country's default sales or purchase account for the contact's addresses. */
internal object LedgerAccountDefaults {
    /**
     * Passes every argument straight to findSalesAccount; the resolver in this file always passes
     * areFurtherExemptions as false.
     */
    fun defaultSalesAccount(ledgerAccountDao: LedgerAccountRepository, countryCode: Country.Code, addressPair: AddressPair,
                            isVatRegistered: Boolean, areFurtherExemptions: Boolean, date: LocalDate): RealmLedgerAccount? =
        ledgerAccountDao.findSalesAccount(countryCode, addressPair, isVatRegistered, areFurtherExemptions, date)

    /**
     * This mirrors the sales lookup but asks the repository for the purchase account.
     */
    fun defaultPurchaseAccount(ledgerAccountDao: LedgerAccountRepository, countryCode: Country.Code, addressPair: AddressPair,
                               isVatRegistered: Boolean, areFurtherExemptions: Boolean, date: LocalDate): RealmLedgerAccount? =
        ledgerAccountDao.findPurchaseAccount(countryCode, addressPair, isVatRegistered, areFurtherExemptions, date)
}

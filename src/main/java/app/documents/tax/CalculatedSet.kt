/*
 * Bundles the calculations behind a document screen: a data class whose constructor parameters,
 * apart from `logic`, are function values with defaults, plus top-level function values that serve
 * as those defaults or read members of a logic object's `calculated` member. Many defaults forward
 * to `logic` through bound references. Others reuse an earlier parameter, which Kotlin binds when
 * the set is built, so after `copy(addressPair = x)` the alias `addresses` still holds the old
 * function unless it is passed too. Calculations reach each other through the set passed in:
 * `lines` calls `loadLine` per current line, and `loadLine` asks `lineTaxRates` and
 * `missingStockQuantity`. The default `missingStockQuantity` rebuilds the whole excess-stock list,
 * which walks stock lines through `stockItemLineVisitor`, and `buildStockMovements` turns
 * shortfalls into one movement per product.
 */
package app.documents.tax

import app.lineitem.LineItemData
import app.util.DateFormats
import com.zenvonor.accounting.documents.entities.DocumentType
import app.breakdown.DocumentState
import app.breakdown.DocumentResources
import com.zenvonor.accounting.productservice.entities.RealmProduct
import com.zenvonor.accounting.productservice.entities.StockMovement
import kotlin.math.abs
import kotlin.math.min
import app.contacts.address.AddressData
import app.contacts.address.AddressPair
import com.zenvonor.accounting.documents.screens.create.address.AddressSource
import app.breakdown.LoadedLineItem
import app.documentaddress.EditAddressConfig
import app.accounting.reversecharge.ReverseChargeDelegate
import app.breakdown.CarriageData
import app.breakdown.TotalBreakDownData
import app.taxes.rules.ExemptionRules
import app.ui.contextualmessage.ContextualMessageData
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import com.zenvonor.accounting.documents.entities.Document
import ui.text.ResourceText
import ui.text.StringText

/**
 * Sums `calculateNetAmount()` of each loaded line's underlying line and ignores the state and
 * resources, so an empty list gives 0.0; tax and carriage are not included.
 */
internal val itemsTotal: (items: List<LoadedLineItem>, state: DocumentState, resources: DocumentResources) -> Double =
  { items, _, _ -> items.sumOf { it.line.calculateNetAmount() } }

/**
 * Accepts six arguments of any value and returns null for every call, for a slot that must produce
 * no per-line result.
 */
internal val nullLineResult: (String, String?, List<*>, CalculatedSet, DocumentState, DocumentResources) -> Any? =
  { _, _, _, _, _, _ -> null }

/**
 * Reads the `total` member of the logic's `calculated` object and hands it back as is; no
 * calculation is run here.
 */
internal fun totalOf(logic: DocumentLogic) = logic.calculated.total

/**
 * Reads the `isTotalInvalid` member of the logic's `calculated` object without invoking anything.
 */
internal fun totalErrorOf(logic: DocumentLogic) = logic.calculated.isTotalInvalid

/**
 * Reads the `lines` member of the logic's `calculated` object; callers get that member itself, not
 * a freshly loaded list.
 */
internal fun loadedLinesOf(logic: DocumentLogic) = logic.calculated.lines

/**
 * Reads the `hasInvalidLines` member of the logic's `calculated` object, whatever check it holds.
 */
internal fun totalGreaterThanBalanceErrorOf(logic: DocumentLogic) = logic.calculated.hasInvalidLines

/**
 * Reads the `mixedGoodsCheck` member of the logic's `calculated` object.
 */
internal fun hasMixedGoodsServicesOf(logic: DocumentLogic) = logic.calculated.mixedGoodsCheck

/**
 * True only when the set's `confirmationRequired` holds and the state has domestic reverse charge
 * checked; `&&` short-circuits, so the state flag is read only after confirmation is required.
 */
internal val CONFIRM_REQUIRED: (CalculatedSet, DocumentState, DocumentResources) -> Boolean =
  { calculated, state, resources ->
    calculated.confirmationRequired(state, resources) && state.domesticReverseChargeChecked
  }

/**
 * Ignores the resources and answers false on every call.
 */
internal val ALWAYS_FALSE_SINGLE: (resources: DocumentResources) -> Boolean = { _ -> false }

/**
 * Returns 0.0 for any input; its first parameter is `List<*>`, and function parameters are
 * contravariant, so it can be assigned where a `List<LoadedLineItem>` parameter is expected, as
 * for `cisDeduction`.
 */
internal val ZERO_AMOUNT: (lines: List<*>, stub: CalculatedSet, state: DocumentState, resources: DocumentResources) -> Double =
  { _, _, _, _ -> 0.0 }

/**
 * Answers false for any list and resources.
 */
internal val LIST_FALSE: (List<*>, DocumentResources) -> Boolean = { _, _ -> false }

/**
 * Looks up the shortfall for one line id: it rebuilds the full excess-stock list through the set's
 * `excessStockLinesBuilder` on every call and takes the amount paired with the first line whose
 * `lineItemId` matches. With excess `[(lineA, 3.0)]`, id `lineA` gives 3.0 and any other id gives
 * 0.0. Because `loadLine` calls it once per line, the excess list is recomputed once for each
 * loaded line.
 */
internal val ZERO_LINE_AMOUNT: (lineId: String, calculatedSet: CalculatedSet, state: DocumentState, resources: DocumentResources) -> Double =
  { lineId, calculatedSet, state, resources ->
    val excess = calculatedSet.excessStockLinesBuilder(calculatedSet, state, resources)
    excess.filter { it.first.lineItemId == lineId }.map { it.second }.firstOrNull() ?: 0.0
  }

/**
 * Throws `IllegalArgumentException` whenever called; its return type `Nothing` is a subtype of
 * every type, so it fits any three-argument slot with these parameter types regardless of the
 * expected result.
 */
internal val abstractCustomization: (CalculatedSet, DocumentState, DocumentResources) -> Nothing =
  { _, _, _ -> throw IllegalArgumentException("This should always be customized") }

/**
 * Reads the `defaultNotes` member of the logic's `calculated` object without applying it to any
 * resources.
 */
internal fun defaultNotes(logic: DocumentLogic) = logic.calculated.defaultNotes

/**
 * Reads the `defaultTermsAndConditions` member of the logic's `calculated` object.
 */
internal fun defaultTermsAndConditions(logic: DocumentLogic) = logic.calculated.defaultTermsAndConditions

/**
 * Ignores both arguments and always reports false.
 */
internal val defaultDisabledFlag: (DocumentState, DocumentResources) -> Boolean = { _, _ -> false }

/**
 * Ignores both arguments and always reports false.
 */
internal val defaultBlocked: (DocumentState, DocumentResources) -> Boolean = { _, _ -> false }

/**
 * Ignores both arguments and always reports false.
 */
internal val defaultHiddenFlag: (DocumentState, DocumentResources) -> Boolean = { _, _ -> false }

/**
 * Ignores both arguments and always yields 0.0.
 */
internal val defaultZeroAmount: (DocumentState, DocumentResources) -> Double = { _, _ -> 0.0 }

/**
 * Ignores both arguments and always yields null.
 */
internal val defaultNullValue: (DocumentState, DocumentResources) -> Any? = { _, _ -> null }

/**
 * Ignores both arguments and always reports false.
 */
internal val defaultLockFlag: (DocumentState, DocumentResources) -> Boolean = { _, _ -> false }

/**
 * Ignores both arguments and always reports false.
 */
internal val defaultOffFlag: (DocumentState, DocumentResources) -> Boolean = { _, _ -> false }

/**
 * Reads the `hasEmptyTaxes` member of the logic's `calculated` object.
 */
internal fun showTaxChangeDialogCheck(logic: DocumentLogic) = logic.calculated.hasEmptyTaxes

/**
 * Ignores both arguments and always reports true.
 */
internal val defaultTrueFlag: (DocumentState, DocumentResources) -> Boolean = { _, _ -> true }

/**
 * Calls `action` for each line that refers to a stock product, in list order. Lines with an empty
 * `productId` are skipped before any repository lookup, so they never reach `action`.
 */
internal val stockItemLineVisitor: (
  lines: List<LineItemData>,
  resources: DocumentResources,
  action: (LineItemData, RealmProduct) -> Unit
) -> Unit = { lines, resources, action ->
  lines.forEach { line ->
    if (line.productId.isNotEmpty()) {
      // The lookup can yield null for an id the repository does not know; the safe call on the
      // next line handles that.
      val product = resources.cisRepository.getById(line.productId)
      // Comparing with `true` treats a missing product the same as a non-stock product, so only a
      // found stock product passes.
      if (product?.isStockItem == true) {
        // The action receives the resolved product so callers can read its description, stock
        // quantity and cost price without a second lookup.
        action(line, product)
      }
    }
  }
}

// Stock item lines paired with the quantity by which they exceed the available amount.
internal val excessStockLines: (CalculatedSet, DocumentState, DocumentResources) -> List<Pair<LineItemData, Double>> =
  { calculatedSet, state, resources ->
    val result = mutableListOf<Pair<LineItemData, Double>>()
    val newStockLines = mutableListOf<Pair<LineItemData, String>>()
    val originalLines = mutableListOf<Pair<Double, String>>()
    val existingLines = resources.documentIfValid?.invoiceLines?.mapIndexed { index, it ->
      it.toLineItemData(index)
    } ?: emptyList()
    if (resources.configuration.documentType == DocumentType.PURCHASE_CREDIT_NOTE
      || (resources.configuration.documentType.isSales()
        && resources.configuration.documentType != DocumentType.SALES_CREDIT_NOTE)
    ) {
      // Each current stock line is recorded twice, once as a demand line and once with its
      // product's quantity in stock as the starting amount, both keyed by product name rather
      // than id.
      calculatedSet.stockItemLineVisitor(state.currentLines, resources) { line, product ->
        newStockLines.add(Pair(line, product.description))
        // One stock entry is added per line, so a product on three lines leaves three identical
        // entries here until the saved-line pass or `distinctBy` below collapses them.
        originalLines.add(Pair(product.stockQuantity, product.description))
      }
      // The saved-document adjustment is skipped for quotes and estimates and when `state.draft`
      // is true; a null `draft` counts as not a draft.
      if (!resources.configuration.documentType.isQuoteOrEstimate() && state.draft != true) {
        // Walks the stock lines of the saved document, rebuilt from `invoiceLines` with their list
        // index; with no valid document this list is empty and nothing changes.
        calculatedSet.stockItemLineVisitor(existingLines, resources) { line, product ->
          var remaining = originalLines.filter{it.second == product.description}.firstOrNull()?.first ?: 0.0
          // Takes the saved line's quantity off the starting amount for that name. Example: stock
          // 10 and a saved line of 4 leave 6. A name absent from the current lines starts from 0.0
          // and goes negative, but no current line carries that name, so it produces no result.
          remaining -= line.quantity
          // Removing every entry of the name before adding one back leaves exactly one entry, so a
          // second saved line of the same name subtracts from the already reduced amount.
          originalLines.removeAll { it.second == product.description }
          // The updated entry goes to the end of the list; `distinctBy` later still finds it as
          // the only entry of that name.
          originalLines.add(Pair(remaining, product.description))
        }
      }
      // Only the first entry of each name is used, and it runs through every line of that name.
      originalLines.distinctBy { it.second }.forEach { stock ->
        var total = stock.first
        // Products are grouped by description, so two products sharing a description share one
        // pool that starts from the first entry's quantity.
        val name = stock.second
        // Current lines of the name are consumed in their order on the document, so earlier lines
        // use up stock before later ones.
        newStockLines.filter { it.second == name }.forEach {
          // Running amount left after this line. Example: stock 5 with lines of 3 and 4 leaves 2,
          // then -2.
          total -= it.first.quantity
          // Only a negative running amount records a shortfall; a line that brings it to exactly
          // 0.0 is fully covered.
          if(total < 0)
            // The shortfall is capped at the line's own quantity so an earlier deficit is not
            // charged again. Continuing the example: the 4-unit line reports min(4, 2) = 2; a
            // further 1-unit line takes the total to -3 and reports min(1, 3) = 1.
            result.add(Pair(it.first, min(it.first.quantity, abs(total))))
        }
      }
    }
    result
  }
/**
 * Builds one stock movement per distinct product id among the given shortfall pairs, in first-seen
 * order since `toSet` keeps iteration order. Unlike the excess pass, grouping here is by product
 * id, not by description. Each movement's date is formatted from its own `LocalDateTime.now()`
 * call, cost price comes from the product, and details come from the state.
 */
internal val buildStockMovements: (List<Pair<LineItemData, Double>>, DocumentState, DocumentResources) -> List<StockMovement> =
  { lines, state, resources ->
    lines.map { it.first.productId }.toSet().mapNotNull { id ->
      val product = resources.cisRepository.getById(id)
      // A product id the repository cannot resolve yields null and is dropped by `mapNotNull`, so
      // its shortfall gets no movement.
      product?.let {
        // The quantity sums every shortfall paired with this id. Example: pairs `(A, 2.0)`, `(A,
        // 1.0)`, `(B, 3.0)` give A a quantity of 3.0 and B a quantity of 3.0.
        StockMovement(
          id = id,
          date = DateFormats.ISO_DATE_FORMATTER.format(org.threeten.bp.LocalDateTime.now()),
          stockQuantity = lines.filter { it.first.productId == id }.sumOf { it.second },
          costPrice = it.costPrice,
          details = state.stockMovementDetails
        )
      }
    }
  }

/**
 * Calculations for a document screen. Each calculation that takes a [CalculatedSet]
 * receives the set itself, so one calculation can build on the others.
 */
data class CalculatedSet(
    val logic: GenericDocumentLogic = StandardDocumentLogic,
    val transactionDate: (CalculatedSet, DocumentState, DocumentResources) -> org.threeten.bp.LocalDate = TaxDateReference(),
    val linesTax: (List<LoadedLineItem>, CalculatedSet, DocumentState, DocumentResources) -> Double = LineItemsTotalLambda,
    val total: (List<LoadedLineItem>, CalculatedSet, DocumentState, DocumentResources) -> Double = { lines, calculated, state, resources ->
        lines.sumOf { it.line.calculateNetAmount() } + linesTax(lines, calculated, state, resources) +
            calculated.carriageTotal(calculated, state, resources)
    },
    val carriageTaxExempt: (CalculatedSet, DocumentState, DocumentResources) -> Boolean = AlwaysFalseCalculatedLambda,
    val isDeliveryAddressEnabled: (DocumentState, DocumentResources) -> Boolean = AlwaysFalseStateResourcesLambda,
    val blockMainAddressForBrexit: (DocumentState, DocumentResources) -> Boolean = AlwaysFalseStateResourcesLambda,
    val blockMainAddressForBrexitCheck: (DocumentState, DocumentResources) -> Boolean = blockMainAddressForBrexit,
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
    val documentAddressError: (AddressData) -> Boolean = logic::documentAddressError,
    val deliveryAddressError: (AddressData) -> Boolean = logic::deliveryAddressError,
    val discountTotal: (List<LoadedLineItem>) -> Double = logic::discountTotal,
    val zeroTotalWarning: (List<LoadedLineItem>, CalculatedSet, DocumentState, DocumentResources) -> Boolean =
        logic::zeroTotalWarning,
    val contactMissing: (DocumentState, DocumentResources) -> Boolean = { state, _ -> state.contact == null },
    val addressesMissing: (DocumentState, DocumentResources) -> Boolean = { state, _ -> state.addresses == null },
    val otherDataMissing: (DocumentState, DocumentResources) -> Boolean = { state, _ -> state.details.isEmpty() },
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
    val isAvailable: (DocumentResources) -> Boolean = { true },
    // The address section.
    val showAddresses: (DocumentState) -> Boolean = HasContactCheck,
    val contactSelected: (DocumentState) -> Boolean = HasContactCheck,
    val addressPreview: (CalculatedSet, DocumentState, DocumentResources, Boolean) -> String = AddressPreviewReference(),
    val documentAddressPreview: (CalculatedSet, DocumentState, DocumentResources) -> String =
        { calculated, state, resources -> calculated.addressPreview(calculated, state, resources, false) },
    val deliveryAddressPreview: (CalculatedSet, DocumentState, DocumentResources) -> ResourceText =
        { calculated, state, resources -> StringText(calculated.addressPreview(calculated, state, resources, true)) },
    val addresses: (DocumentState, DocumentResources) -> AddressPair = addressPair,
    val contactAddresses: (DocumentState, DocumentResources) -> AddressPair =
        { state, resources -> contactAddressData(state, resources, false) },
    val editAddressIntent: (Boolean, CalculatedSet, DocumentState, DocumentResources) -> EditAddressConfig = editAddressConfig,
    val isMainAddressInvalid: (AddressData) -> Boolean = documentAddressError,
    val isShippingAddressInvalid: (AddressData) -> Boolean = deliveryAddressError,
    val updateMainAddressForBrexit: (CalculatedSet, DocumentState, DocumentResources) -> DocumentState = { _, state, _ -> state },
    val addressRegion: (DocumentState, DocumentResources) -> RealmAddressRegion? = { state, _ -> state.taxAddressRegion },
    val taxAddressRegion: (DocumentState, DocumentResources) -> RealmAddressRegion? = addressRegion,
    val taxRegions: (DocumentResources) -> List<Pair<String, String>> = { it.addressRegions },
    // The contact.
    val contactChange: (DocumentState, DocumentResources) -> Boolean = { _, _ -> true },
    val contactError: (DocumentState, DocumentResources) -> Boolean = { state, _ -> state.showErrors && state.contact == null },
    val contextualMessages: (DocumentState, DocumentResources) -> List<ContextualMessageData> = CustomizableContextMessagesSupplier,
    val supplierReferenceWarning: (DocumentState, DocumentResources) -> Boolean = AlwaysFalseStateResourcesLambda,
    // Ledger accounts.
    val ledgerAccounts: (AddressPair, DocumentState, DocumentResources) -> List<RealmLedgerAccount> =
        { _, _, _ -> emptyList() },
    val fallbackLedgerAccounts: (AddressPair, DocumentState, DocumentResources) -> List<RealmLedgerAccount> = ledgerAccounts,
    val defaultLedgerAccount: (AddressPair, CalculatedSet, DocumentState, DocumentResources) -> RealmLedgerAccount? =
        DefaultLedgerAccountResolver(logic),
    val defaultProductServiceLedgerAccount: (DocumentResources, LineItemData) -> RealmLedgerAccount? = { _, _ -> null },
    val defaultContactLedgerAccount: (DocumentState) -> RealmLedgerAccount? = { null },
    // Dates.
    val taxPointDate: (CalculatedSet, DocumentState, DocumentResources) -> org.threeten.bp.LocalDate = transactionDate,
    val taxDate: (CalculatedSet, DocumentState, DocumentResources) -> org.threeten.bp.LocalDate = taxPointDate,
    val dueDate: (DocumentState, DocumentResources) -> org.threeten.bp.LocalDate =
        { state, resources -> state.dueDate ?: state.date.plusDays(creditDays(state, resources)) },
    val showCreditNoteOriginalInvoiceDate: (DocumentResources) -> Boolean = CreditNoteTaxByInvoiceDateCheck,
    val originalDateShown: (DocumentResources) -> Boolean = showCreditNoteOriginalInvoiceDate,
    // Taxes.
    val taxLoader: suspend (CalculatedSet, DocumentState, DocumentResources) -> DocumentState =
        { calculated, state, resources -> LoadTaxesForLinesReference()(calculated, state, resources) },
    val carriageTaxLoader: suspend (CalculatedSet, DocumentState, DocumentResources) -> DocumentState =
        { calculated, state, resources -> LoadTaxesForCarriageReference()(calculated, state, resources) },
    val lineTaxLoader: suspend (LineItemData, CalculatedSet, DocumentState, DocumentResources) -> api.cache.Result<RealmTaxRate> =
        { line, calculated, state, resources -> LoadTaxesForSingleLineReference()(line, calculated, state, resources) },
    val lineTaxRates: (DocumentState, LineItemData) -> List<RealmTaxRate> = TaxesReference(),
    val taxRateFor: (List<RealmTaxRate>, RealmContact?, DocumentResources) -> RealmTaxRate = DefaultTaxRateReference(),
    val includeLineRule: (DocumentState, DocumentResources) -> Boolean = AlwaysFalseStateResourcesLambda,
    val isSupplier: (DocumentState, DocumentResources) -> Boolean = { _, resources -> resources.documentType.isPurchase() },
    val isQuote: (DocumentState, DocumentResources) -> Boolean = { _, resources -> resources.documentType.isQuoteOrEstimate() },
    val zeroDocument: (CalculatedSet, DocumentState, DocumentResources) -> Boolean = AlwaysFalseCalculatedLambda,
    val enterAmountsExVat: (CalculatedSet, DocumentState, DocumentResources) -> Boolean =
        { _, _, resources -> !resources.taxCalculation.isTaxInclusive },
    val isTaxEnabled: (DocumentState, DocumentResources) -> Boolean = { _, resources -> resources.taxCalculation.isActive() },
    val isTaxInclusive: (DocumentState, DocumentResources) -> Boolean = { _, resources -> resources.taxCalculation.isTaxInclusive },
    val lineTaxCalculator: (List<LineItemData>, CalculatedSet, DocumentState, DocumentResources) -> Double =
        { lines, calculated, state, _ ->
            lines.sumOf { line ->
                val rate = calculated.lineTaxRates(state, line).find { it.id == line.taxRateId }?.percentage?.toDoubleOrNull() ?: 0.0
                // The rate is the one among `lineTaxRates` whose id matches the line's
                // `taxRateId`, with its percentage parsed from text. A missing rate or a
                // percentage that does not parse counts as 0.0, so that line adds no tax. Example:
                // net 200.0 at "20" adds 200.0 × 20 / 100 = 40.0.
                line.calculateNetAmount() * rate / 100
            }
        },
    val carriageTaxCalculator: (CalculatedSet, DocumentState, DocumentResources) -> Double = carriageTax,
    val reverseChargeDelegate: (CalculatedSet, DocumentState, DocumentResources) -> ReverseChargeDelegate = taxContext,
    val exemptionRules: (CalculatedSet, DocumentState, DocumentResources) -> ExemptionRules = TaxRulesInputBuilder,
    /** True when a line of this goods/services type and ledger account carries no tax. */
    val taxAmountFor: (String?, RealmLedgerAccount?, ReverseChargeDelegate, ExemptionRules) -> Boolean =
        { type, account, reverseCharge, rules ->
            reverseCharge.isReverseChargeRequired(type, account) || rules.isExempt(type.orEmpty()) || rules.isZeroRated(type.orEmpty())
        },
    val reverseCharge: (DocumentState, DocumentResources) -> Boolean = AlwaysFalseStateResourcesLambda,
    val isReverseCharge: (DocumentState, DocumentResources) -> Boolean = reverseCharge,
    val reverseChargeApplies: (CalculatedSet, DocumentState, DocumentResources) -> Boolean =
        { _, state, resources -> reverseCharge(state, resources) },
    val euReverseChargeApplies: (CalculatedSet, DocumentState, DocumentResources) -> Boolean = AlwaysFalseCalculatedLambda,
    val domesticReverseChargeApplies: (CalculatedSet, DocumentState, DocumentResources) -> Boolean =
        { _, state, _ -> state.domesticReverseChargeChecked },
    val confirmationRequired: (DocumentState, DocumentResources) -> Boolean = AlwaysFalseStateResourcesLambda,
    val euGoodsServicesApplies: (DocumentState, DocumentResources) -> Boolean = EuGoodsServicesCheck(logic),
    val usesEuGoodsServices: (DocumentState, DocumentResources) -> Boolean = euGoodsServicesApplies,
    val mixedGoodsCheck: (List<LineItemData>) -> Boolean =
        { lines -> lines.mapNotNull { it.euGoodsServicesTypeId }.distinct().size > 1 },
    val mixedGoodsServicesError: (CalculatedSet, DocumentState, DocumentResources) -> Boolean = AlwaysFalseCalculatedLambda,
    val mixedGoodsServicesSupported: (DocumentState, DocumentResources) -> Boolean = { _, _ -> true },
    val mixedHomeAndDestinationTaxes: (CalculatedSet, DocumentState, DocumentResources) -> Boolean = MixedTaxesCheck(TaxDetermination),
    val hasEmptyTaxes: (DocumentState, DocumentResources) -> Boolean = TaxSectionVisibilityCheck,
    val isPostponedAccountingAvailable: (DocumentState, DocumentResources) -> Boolean = postponedAccountingAllowed,
    val isPostponedAccountingSelected: (DocumentState, DocumentResources) -> Boolean =
        { state, resources -> state.postponedAccountingChecked && postponedAccountingAllowed(state, resources) },
    val showPostponedVat: (DocumentState, DocumentResources) -> Boolean = postponedAccountingAllowed,
    val showConsignment: (DocumentState, DocumentResources) -> Boolean = vatExemptConsignmentAllowed,
    val showDomesticReverseCharge: (DocumentState, DocumentResources) -> Boolean = AlwaysFalseStateResourcesLambda,
    val domesticReverseChargeEditable: (DocumentResources) -> Boolean = { true },
    val showDestinationConsignment: (DocumentState, DocumentResources) -> Boolean = AlwaysFalseStateResourcesLambda,
    val consignmentCheck: (DocumentState, DocumentResources) -> Boolean = showDestinationConsignment,
    /** The supplier imports the goods: their VAT is zero rated on the purchase. */
    val zeroRatedCheck: (DocumentState, DocumentResources) -> Boolean =
        { state, resources -> InvoiceHelpers.isImporterChecked(state, resources) },
    val destinationVatConsignmentEditable: (DocumentResources) -> Boolean = { true },
    // Withholding (IRPF) and recargo.
    val enableIrpf: (DocumentState, DocumentResources) -> Boolean = AlwaysFalseStateResourcesLambda,
    val includeIrpf: (CalculatedSet, DocumentState, DocumentResources) -> Boolean = { _, state, _ -> state.includeIRPF },
    val withholdingTaxRateValue: (DocumentState, DocumentResources) -> Double = { state, _ -> state.withholdingTaxRate ?: 0.0 },
    val withholdingTax: (List<LineItemData>, CalculatedSet, DocumentState, DocumentResources) -> Double = ZeroTaxCalculator,
    val isRecargoDocument: (DocumentState, DocumentResources) -> Boolean = AlwaysFalseStateResourcesLambda,
    val recargoTotal: (List<LineItemData>) -> Double = ZeroLinesCalculator,
    // Lines and totals.
    val lines: (CalculatedSet, DocumentState, DocumentResources) -> List<LoadedLineItem> =
        { calculated, state, resources -> state.currentLines.map { calculated.loadLine(it, calculated, state, resources) } },
    val loadLine: (LineItemData, CalculatedSet, DocumentState, DocumentResources) -> LoadedLineItem =
        { line, calculated, state, resources ->
            val rate = calculated.lineTaxRates(state, line).find { it.id == line.taxRateId }
            val account = resources.itemRepository.getById(line.ledgerAccountId)
            LoadedLineItem(
                line,
                account?.label.orEmpty(),
                app.tax.model.TaxRateData(rate?.id.orEmpty(), rate?.name.orEmpty(), rate?.percentage?.toDoubleOrNull() ?: 0.0),
                calculated.missingStockQuantity(line.lineItemId, calculated, state, resources),
                false,
                resources.taxCalculation.isActive(),
                resources.taxCalculation.isActive()
            )
        },
    val loadLines: (CalculatedSet, DocumentState, DocumentResources) -> List<LoadedLineItem> = lines,
    val loadLineItems: (CalculatedSet, DocumentState, DocumentResources) -> List<LoadedLineItem> = lines,
    val grossTotal: (List<LoadedLineItem>, CalculatedSet, DocumentState, DocumentResources) -> Double = total,
    val cisDeduction: (List<LoadedLineItem>, CalculatedSet, DocumentState, DocumentResources) -> Double = ZERO_AMOUNT,
    val isTotalInvalid: (Double, DocumentState, DocumentResources) -> Boolean =
        { total, _, resources -> total < 0.0 && !resources.configuration.documentType.isCorrective() },
    val hasInvalidLines: (List<LoadedLineItem>, CalculatedSet, DocumentState, DocumentResources) -> Boolean =
        { _, _, _, _ -> false },
    val totalBreakDown: (List<LoadedLineItem>, CalculatedSet, DocumentState, DocumentResources) -> TotalBreakDownData =
        { lines, calculated, state, resources ->
            val tax = calculated.linesTax(lines, calculated, state, resources) + calculated.carriageTax(calculated, state, resources)
            val total = calculated.total(lines, calculated, state, resources)
            TotalBreakDownData(total = total, discount = calculated.discountTotal(lines), amountExVat = total - tax, vat = tax)
        },
    val showDiscountInBreakdown: (List<LoadedLineItem>, CalculatedSet) -> Boolean = DiscountBreakDownCheck(logic),
    val isReadyToSave: (List<LoadedLineItem>, CalculatedSet, DocumentState, DocumentResources) -> Boolean =
        { lines, calculated, state, resources -> GenericDocumentLogic.isValidForSave(lines, calculated, state, resources) },
    val validForSave: (List<LoadedLineItem>, CalculatedSet, DocumentState, DocumentResources) -> Boolean = isReadyToSave,
    val readyCheck: (DocumentState) -> Boolean = { false },
    val condition: (List<*>, DocumentResources) -> Boolean = AlwaysFalseListLambda,
    val buildDocument: (List<LoadedLineItem>, CalculatedSet, DocumentState, DocumentResources) -> Document = DocumentBuilder,
    // Stock.
    val stockItemLineVisitor: (List<LineItemData>, DocumentResources, (LineItemData, RealmProduct) -> Unit) -> Unit =
        app.documents.tax.stockItemLineVisitor,
    val excessStockLinesBuilder: (CalculatedSet, DocumentState, DocumentResources) -> List<Pair<LineItemData, Double>> = excessStockLines,
    val missingStockQuantity: (String, CalculatedSet, DocumentState, DocumentResources) -> Double = ZERO_LINE_AMOUNT,
    val stockWarningRequired: (CalculatedSet, DocumentState, DocumentResources) -> Boolean =
        { calculated, state, resources -> !state.addMissingStock && calculated.excessStockLinesBuilder(calculated, state, resources).isNotEmpty() },
    val stockMovements: (List<Pair<LineItemData, Double>>, DocumentState, DocumentResources) -> List<StockMovement> = buildStockMovements,
    // Screen sections.
    val originalDocumentName: (DocumentResources) -> String? = { it.originalDocumentDisplayName },
    val creditNoteInvoiceName: (DocumentResources) -> String? = { it.originalDocumentDisplayName },
    val correctedDocumentNumber: (DocumentState) -> String? = { it.correctedInvoice?.invoiceNumber },
    val showTermsAndConditions: (DocumentResources) -> Boolean = NonPurchaseDocumentCheck,
    val showDraftSection: (DocumentResources) -> Boolean = DontShowDraftSectionReference(),
    val draft: (DocumentState, DocumentResources) -> Boolean = IsDraftLambda,
    val saveAsDraft: (DocumentState, DocumentResources) -> Boolean = draft,
    val draftInfoLabel: (DocumentResources) -> Int = DraftDoNotUpdateMessageLambda,
    val deleteLabel: (DocumentResources) -> Int = DeleteLabelLambda,
    val showDeleteButton: (DocumentResources) -> Boolean = { it.documentIfValid != null },
    val declinedQuote: (DocumentResources) -> Boolean = DeclinedEstimateCheck,
    val showCarriage: (DocumentResources) -> Boolean = { it.hasCarriageCharge() },
    val carriageData: (DocumentState, DocumentResources) -> CarriageData? = { state, _ -> state.carriageData },
    val carriageEnabled: (CalculatedSet, DocumentState, DocumentResources) -> Boolean =
        { _, state, resources -> resources.hasCarriageCharge() && state.contact != null },
    val defaultNotes: (DocumentResources) -> String = { if (it.documentType.isCreditNote()) it.invoiceSettings.defaultNoteOnCreditNote else it.invoiceSettings.defaultNoteOnInvoice },
    val defaultTermsAndConditions: (DocumentResources) -> String = { it.invoiceSettings.invoiceTermsAndConditions }
) {
    /** The set reads its own tax date, so the set is its date provider. */
    val dateProvider: CalculatedSet get() = this

    /** The tax of the state's current lines, compared between two states to see if lines must reload. */
    fun taxTotal(state: DocumentState, resources: DocumentResources): Double =
        lineTaxCalculator(state.currentLines, this, state, resources)
}

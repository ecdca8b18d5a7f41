package app.documents.tax

import app.lineitem.LineItemData
import app.util.DateFormats
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.screens.create.DocumentLine
import app.breakdown.DocumentState
import app.breakdown.DocumentResources
import com.zenvonor.accounting.productservice.entities.RealmProduct
import com.zenvonor.accounting.productservice.entities.StockMovement
import kotlin.math.abs
import kotlin.math.min

internal val itemsTotal: (items: List<DocumentLine>, state: DocumentState, resources: DocumentResources) -> Double =
  { items, _, _ -> items.sumOf { it.line.total } }

internal val nullLineResult: (String, String?, List<*>, CalculatedSet, DocumentState, DocumentResources) -> Any? =
  { _, _, _, _, _, _ -> null }

internal fun totalOf(logic: DocumentLogic) = logic::total

internal fun totalErrorOf(logic: DocumentLogic) = logic::totalError

internal fun loadedLinesOf(logic: DocumentLogic) = logic::loadedLines

internal fun totalGreaterThanBalanceErrorOf(logic: DocumentLogic) = logic::totalGreaterThanBalanceError

internal fun hasMixedGoodsServicesOf(logic: DocumentLogic) = logic::hasMixedGoodsServices

/**
 * Confirmation is needed only when the domestic reverse charge box is also checked.
 */
internal val CONFIRM_REQUIRED: (CalculatedSet, DocumentState, DocumentResources) -> Boolean =
  { calculated, state, resources ->
    calculated.confirmationRequired(state, resources) && state.domesticReverseChargeChecked
  }

internal val ALWAYS_FALSE_SINGLE: (resources: DocumentResources) -> Boolean = { _ -> false }

internal val ZERO_AMOUNT: (lines: List<*>, stub: CalculatedSet, state: DocumentState, resources: DocumentResources) -> Double =
  { _, _, _, _ -> 0.0 }

internal val LIST_FALSE: (List<*>, DocumentResources) -> Boolean = { _, _ -> false }

/**
 * Only the first excess entry for the line id counts; a line with no excess gives 0.0. The whole
 * excess list is rebuilt on every call.
 */
internal val ZERO_LINE_AMOUNT: (lineId: String, calculatedSet: CalculatedSet, state: DocumentState, resources: DocumentResources) -> Double =
  { lineId, calculatedSet, state, resources ->
    val excess = calculatedSet.excessStockLinesBuilder(calculatedSet, state, resources)
    excess.filter { it.first.lineItemId == lineId }.map { it.second }.firstOrNull() ?: 0.0
  }

/**
 * Any set that keeps this default throws as soon as it is evaluated.
 */
internal val abstractCustomization: (CalculatedSet, DocumentState, DocumentResources) -> Nothing =
  { _, _, _ -> throw IllegalArgumentException("This should always be customized") }

internal fun defaultNotes(logic: DocumentLogic) = logic::defaultNotes

internal fun defaultTermsAndConditions(logic: DocumentLogic) = logic::defaultTermsAndConditions

internal val defaultDisabledFlag: (DocumentState, DocumentResources) -> Boolean = { _, _ -> false }

internal val defaultBlocked: (DocumentState, DocumentResources) -> Boolean = { _, _ -> false }

internal val defaultHiddenFlag: (DocumentState, DocumentResources) -> Boolean = { _, _ -> false }

internal val defaultZeroAmount: (DocumentState, DocumentResources) -> Double = { _, _ -> 0.0 }

internal val defaultNullValue: (DocumentState, DocumentResources) -> Any? = { _, _ -> null }

internal val defaultLockFlag: (DocumentState, DocumentResources) -> Boolean = { _, _ -> false }

internal val defaultOffFlag: (DocumentState, DocumentResources) -> Boolean = { _, _ -> false }

internal fun showTaxChangeDialogCheck(logic: DocumentLogic) = logic::showTaxChangeDialog

internal val defaultTrueFlag: (DocumentState, DocumentResources) -> Boolean = { _, _ -> true }

internal val stockItemLineVisitor: (
  lines: List<LineItemData>,
  resources: DocumentResources,
  action: (LineItemData, RealmProduct) -> Unit
) -> Unit = { lines, resources, action ->
  lines.forEach { line ->
    if (line.productId.isNotEmpty()) {
      // Lines whose product is missing from the repository or is not a stock item are skipped
      // without notice.
      val product = resources.cisRepository.getById(line.productId)
      if (product?.isStockItem == true) {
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
      // Each current stock line is recorded twice, once as a demand line and once as a starting
      // amount, both keyed by product name rather than id.
      calculatedSet.stockItemLineVisitor(state.currentLines, resources) { line, product ->
        newStockLines.add(Pair(line, product.name))
        originalLines.add(Pair(line.quantity, product.name))
      }
      // Existing saved lines are subtracted only for finalised documents; quotes, estimates and
      // drafts compare current lines against themselves alone.
      if (!resources.configuration.documentType.isQuoteOrEstimate() && state.draft != true) {
        calculatedSet.stockItemLineVisitor(existingLines, resources) { line, product ->
          var remaining = originalLines.filter{it.second == product.name}.firstOrNull()?.first ?: 0.0
          remaining -= line.quantity
          originalLines.removeAll { it.second == product.name }
          originalLines.add(Pair(remaining, product.name))
        }
      }
      // A name with no existing lines keeps one entry per current line, so each entry runs through
      // every line of that name.
      originalLines.forEach { stock ->
        var total = stock.first
        val name = stock.second
        newStockLines.filter { it.second == name }.forEach {
          total -= it.first.quantity
          // Once the running total goes negative, each later line reports its whole quantity or
          // the shortfall, whichever is smaller. With a starting amount of 2 and a line of 5, the
          // total becomes -3 and the line reports min(5, 3) = 3.
          if(total < 0)
            result.add(Pair(it.first, min(it.first.quantity, abs(total))))
        }
      }
    }
    result
  }
/**
 * Movements are grouped by product id, and each sums the excess quantities of all its lines. Ids
 * with no product in the repository give no movement.
 */
internal val buildStockMovements: (List<Pair<LineItemData, Double>>, DocumentState, DocumentResources) -> List<StockMovement> =
  { lines, state, resources ->
    lines.map { it.first.productId }.toSet().mapNotNull { id ->
      val product = resources.cisRepository.getById(id)
      product?.let {
        StockMovement(
          itemId = id,
          date = DateFormats.dateFormatter.format(org.threeten.bp.LocalDateTime.now()),
          quantity = lines.filter { it.first.productId == id }.sumOf { it.second },
          costPrice = it.costPrice,
          movementDetails = state.stockMovementDetails
        )
      }
    }
  }

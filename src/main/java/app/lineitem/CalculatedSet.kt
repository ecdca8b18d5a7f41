/*
 * Derives a line item's total, discount checks, editability flags, save readiness and the
 * LineItemData to persist from the current LineItemState and its LineItemResources. Each rule is a
 * function-valued property of CalculatedSet with a default. Rules that take a CalculatedSet call
 * their siblings through that argument, so replacing one lambda in an instance changes every rule
 * built on it. isReadyToSave uses lineItemData, discountError and taxRateNotLoadedError, and
 * discountError uses total and discountEditable. loadTaxes hands the work to
 * LineItemGeneric.loadTaxesFromDb.
 */
package app.lineitem

import com.zenvonor.accounting.R
import com.zenvonor.accounting.documents.entities.EuGoodsServicesTypeId
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import display.CurrencyFormatter
import ui.text.ResourceText
import ui.text.TemplateResourceText

/**
 * lineItemData dereferences the holder's lineItemData with !!, so it throws when that is null.
 * defaultTaxRate calls first(), which throws NoSuchElementException on an empty list.
 */
data class CalculatedSet(
    val total: (LineItemState) -> Double = { lineItem ->
        lineItem.unitPrice * (lineItem.quantity)
    },
    val discountError: (
        CalculatedSet,
        LineItemState,
        LineItemResources
    ) -> Boolean = { computed, lineItem, resources ->
        lineItem.discount > computed.total(lineItem) && resources.isDiscountAllowed && computed.discountEditable(
            computed,
            lineItem
        )

    },

    val discountErrorMessage: (
        CalculatedSet,
        LineItemState,
        LineItemResources
    ) -> ResourceText = { computed, lineItem, resources ->
        TemplateResourceText(
            R.string.field_discount_greater_than_amount,
            listOf(
                CurrencyFormatter.formatCurrency(
                    computed.total(lineItem),
                    resources.currencyCode, resources.countryCode
                )
            )
        )
    },

    val discountEditable: (CalculatedSet, LineItemState) -> Boolean =
        { computed, lineItem -> computed.total(lineItem) > 0.0 && !lineItem.ledgerAccount.isCis},

    val showDiscount: (LineItemResources) -> Boolean = { resources -> resources.isDiscountAllowed },

    val taxRateEditable: (LineItemState, LineItemResources) -> Boolean =
        { lineItem, resources ->
            lineItem.taxes.size > 1 && (!resources.taxRateRules.canDelete() || !lineItem.ledgerAccount.fixedTaxRate || resources.taxRateRules.canEdit())
        },

    val showEuSalesDescription: (LineItemState, LineItemResources) -> Boolean =
        { lineItem, resources -> lineItem.euGoodsServicesType?.let { euSalesReportType -> resources.euGoodsServicesLookup.isVatApplicable(EuGoodsServicesTypeId.fromString(euSalesReportType.id)) } ?: false},

    val isReadyToSave: (CalculatedSet, LineItemState, LineItemResources) -> Boolean =
        { computed, lineItem, resources ->

            val lineItemData = computed.lineItemData(
                computed,
                lineItem,
                resources
            )
            val correctiveRealmCreditSales =
                resources.isCorrectiveDocument && resources.isReverseCharge
            val correctiveDocumentValid = if (correctiveRealmCreditSales) {
                // On a corrective reverse-charge document the line needs an EU goods/services
                // type, and a null type makes it not ready whatever else holds.
                lineItem.euGoodsServicesType != null
            } else {
                true
            }
            val hasChanged = lineItemData != resources.lineItemHolder.lineItemData

            when {
                // This check runs first, so a corrective line missing its type is blocked even
                // when nothing changed.
                !correctiveDocumentValid -> false

                // Equality is LineItemData's data-class equality against the holder's stored copy,
                // so an unchanged line is ready without the discount, quantity, tax or text
                // checks.
                !hasChanged -> true

                // Example: unitPrice 10 and quantity 2 give a total of 20, so a discount of 25
                // fails when discounts are allowed and the account is not CIS. With a total of 0
                // the discount is not editable and never errors.
                computed.discountError(
                    computed,
                    lineItem,
                    resources
                ) -> false

                else -> {
                    // Corrective state comes from the holder's document type here, not from
                    // resources.isCorrectiveDocument.
                    val correctiveDocument = resources.lineItemHolder.documentData.documentType.isCorrective()

                    // Stock items need a non-zero quantity; other items may be negative only on corrective documents
                    val quantityValid = if(correctiveDocument && lineItem.product?.isStockItem == true){
                        lineItem.quantity != 0.0
                    }else if(correctiveDocument && lineItem.product?.isStockItem != true){
                        // On a corrective document a non-stock line passes with any quantity, zero
                        // and negative included.
                        true
                    }else if(!correctiveDocument &&lineItem.product?.isStockItem != true){
                        // On an ordinary document a non-stock line rejects -1 and accepts 0.
                        lineItem.quantity >= 0.0
                    }
                    else {

                        // On an ordinary document a stock line accepts any non-zero value, so -2
                        // passes and 0 fails.
                        lineItem.quantity != 0.0
                    }
                        // This blocks saving only while tax rates are loading; once
                        // isLoadingTaxRates is false, a null rate or an empty tax list passes.
                        val lineTaxesLoaded = !computed.taxRateNotLoadedError(lineItem, resources)
                        // The details text and ledger account id must be non-empty, but the tax
                        // rate id may be the empty string used for a missing rate.
                        quantityValid && lineTaxesLoaded && lineItemData.details.isNotEmpty() && lineItemData.ledgerAccountId.isNotEmpty()
                    }
            }
        },

    val taxRateNotLoadedError: (LineItemState, LineItemResources) -> Boolean =
        { lineItem, resources ->
            resources.isLoadingTaxRates && (lineItem.taxRate == null || lineItem.taxes.isEmpty())
        },

    val lineItemData: (CalculatedSet, LineItemState, LineItemResources) -> LineItemData =
        { computed, lineItem, resources ->
            val originalLineItemData = resources.lineItemHolder.lineItemData

            val euGoodsServicesTypeId = lineItem.euGoodsServicesType?.id
            val euSalesDescriptionId = lineItem.euSalesDescription?.id?: (resources.defaultEuSalesDescription?.id)?:""

            val taxRateId = lineItem.taxRate?.id ?: ""
            val discount = if (computed.showDiscount(resources)) lineItem.discount else 0.0
            val productId = lineItem.product?.id ?: ""
            val serviceId = lineItem.service?.id ?: ""

            LineItemData(
                id = originalLineItemData!!.lineItemId,
                lineItemIndex = originalLineItemData.lineItemIndex,
                details = lineItem.details,
                unitPrice = lineItem.unitPrice,
                taxRateId = taxRateId,
                ledgerAccountId = lineItem.ledgerAccount.id,
                quantity = lineItem.quantity,
                discountAmount = discount,
                productId = productId,
                serviceId = serviceId,
                euGoodsServicesTypeId= euGoodsServicesTypeId,
                euSalesDescriptionId = euSalesDescriptionId
            )
        }, val loadTaxes: suspend (LineItemState, LineItemResources) -> LineItemState =
        { lineItem, resources ->
            LineItemGeneric.loadTaxesFromDb(lineItem, resources)
        },
    val defaultTaxRate:(taxRates: List<RealmTaxRate>, resources: LineItemResources) -> RealmTaxRate? =
        { taxRates, resources ->

            taxRates.first()
        }
    )

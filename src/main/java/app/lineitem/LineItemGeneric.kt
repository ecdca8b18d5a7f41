/*
 * Most functions here are state transitions for editing one document line item: each takes a
 * LineItemState and returns a modified copy. init builds the starting state from the stored line
 * data when its index is not -1, or from defaults otherwise. It then loads the applicable tax
 * rates through CalculatedSet.loadTaxes and picks a tax rate. Setters for product, service, EU
 * goods/services type and ledger account chain into tax reloading, rate re-matching, fixed-rate
 * application and price updates, so the taxes list must be loaded before any rate is matched by
 * id. save asks CalculatedSet whether the line is ready, then either stores its save data or turns
 * on error display.
 */
package app.lineitem

import app.analytics.DateFormatter
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.EuGoodsServicesTypeId
import com.zenvonor.accounting.documents.invoices.entities.RealmEuGoodsServicesType
import com.zenvonor.accounting.productservice.entities.RealmProduct
import com.zenvonor.accounting.productservice.entities.RealmService
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import java.math.BigDecimal
import java.math.RoundingMode

object LineItemGeneric {

  /** Remove tax from amount */
  fun removeTax(
    amount: Double,
    taxRate: RealmTaxRate?,
    fallbackTaxRate: RealmTaxRate?
  ): Double {
    // The line's own rate wins and the fallback is used only when it is null; with neither, the
    // amount is returned unchanged.
    val rate = taxRate ?: fallbackTaxRate
    return rate?.let {
      // Divides out the rate as a factor of (percentage + 100) / 100 and rounds half-up to two
      // decimals, e.g. 121.0 at 21 percent gives 121 / 1.21 = 100.00, and 10.0 at 20 percent gives
      // 8.333... then 8.33.
      BigDecimal(amount / ((it.percentage.toDouble() + 100.0) / 100.0)).setScale(2, RoundingMode.HALF_UP).toDouble()
    } ?: amount
  }

  /** Resolves the correct tax rate instance by matching ID or falling back to calculated set default */
  fun resolveTaxRate(
    state: LineItemState,
    calculatedSet: CalculatedSet,
    resources: LineItemResources
  ): LineItemState {
    // Matches by id, so the selected rate is replaced by the instance in the freshly loaded taxes
    // list; a null taxRate or an id no longer in the list falls through to the default from
    // calculatedSet.
    val resolvedTaxRate = state.taxes.find { it.id == state.taxRate?.id }
    return state.copy(taxRate = resolvedTaxRate ?: calculatedSet.defaultTaxRate(state.taxes, resources))
  }

  suspend fun init(
    calculatedSet: CalculatedSet,
    resources: LineItemResources
  ): LineItemState {
    val euSalesDescription = resources.defaultEuSalesDescription
    
    // Defaults for a new line: quantity 1, zero price and discount, no product or service, and an
    // empty taxes list that is filled only by loadTaxes below.
    val initialState = LineItemState(
      euGoodsServicesType = null,
      euSalesDescription = euSalesDescription,
      ledgerAccount = resources.defaultLedgerAccount,
      taxRate = null,
      details = "",
      quantity = 1.0,
      unitPrice = 0.00,
      discount = 0.0,
      product = null,
      service = null,
      saveData = null,
      showErrors = false,
      tdeError = null,
      saveWithoutTaxesError = false,
      taxes = emptyList()
    )
    val lineItemData = resources.lineItemHolder.lineItemData

    // An index of -1 marks a new line; any other index means an existing line is being edited, and
    // its stored values override the defaults.
    return if (lineItemData.lineItemIndex != -1) {
      // Ids that no longer resolve keep the default EU sales description and ledger account;
      // product and service are looked up only for non-empty ids.
      initialState.copy(
        euGoodsServicesType = lineItemData.euGoodsServicesTypeId?.let { resources.taxRules.getById(it) }
          ?: initialState.euGoodsServicesType,
        euSalesDescription = resources.taxSettings.getById(lineItemData.euSalesDescriptionId) 
          ?: initialState.euSalesDescription,
        ledgerAccount = lineItemData.ledgerAccountId.let { resources.productRules.getById(it) }
          ?: resources.defaultLedgerAccount,
        details = lineItemData.details,
        quantity = lineItemData.quantity,
        unitPrice = lineItemData.unitPrice,
        discount = lineItemData.discountAmount,
        product = if (lineItemData.productId.isNotEmpty()) resources.numberFormat.getById(lineItemData.productId) else null,
        service = if (lineItemData.serviceId.isNotEmpty()) resources.priceFormat.getById(lineItemData.serviceId) else null
      ).let { calculatedSet.loadTaxes(it, resources) }
        .let { loadedState ->
          loadedState.copy(
            taxRate = loadedState.taxes.find { it.id == lineItemData.taxRateId }
              ?: calculatedSet.defaultTaxRate(loadedState.taxes, resources)
          )
        }
    } else {
      // A new line gets the default rate and then the ledger account's fixed rate if it has one,
      // whereas the stored-line branch keeps the saved taxRateId when it is still among the loaded
      // taxes.
      calculatedSet.loadTaxes(initialState, resources)
        .let { loadedState ->
          loadedState.copy(taxRate = calculatedSet.defaultTaxRate(loadedState.taxes, resources))
        }
        .let { applyFixedTaxRate(it, resources) }
    }
  }

  /** Calculates the list of applicable tax rates for the current state and updates the `taxes` field. */
  fun computeTotals(
    state: LineItemState,
    resources: LineItemResources
  ): LineItemState {
    val euGoodsServicesType = EuGoodsServicesTypeId.fromString(
      state.euGoodsServicesType?.id ?: ""
    )
    val docData = resources.lineItemHolder.documentData
    // The query depends on country, business, contact, recargo, importer flag, addresses, tax
    // date, whether the country is CA, goods/services type, sales or purchase document and tax
    // registration, so a change to any of these needs the list refreshed.
    val taxes = resources.countryRules.queryTaxRates(
      resources.countryCode, resources.business, resources.contact,
      resources.isRecargo, docData.isImporterDocument, docData.addresses,
      DateFormatter.toLocalDate(docData.taxDate),
      resources.countryCode == Country.Code.CA, euGoodsServicesType,
      docData.documentType.isSales(), docData.documentType, resources.financialSettings.isTaxRegistered,
      resources.lineItemHolder.documentData.postponedSettings
    )
    // Only the list is replaced; the selected taxRate is left as is and may not be in the new list
    // until resolveTaxRate or setTaxRate runs.
    return state.copy(taxes = taxes)
  }

  /** The rates stored for the line's document, contact and goods/services type. */
  suspend fun loadTaxesFromDb(state: LineItemState, resources: LineItemResources): LineItemState =
    computeTotals(state, resources)

  /**
   * An unknown id keeps the current description.
   */
  fun setEuSalesDescriptionId(euSalesDescriptionId: String, state: LineItemState, resources: LineItemResources): LineItemState =
    state.copy(euSalesDescription = resources.taxSettings.getById(euSalesDescriptionId) ?: state.euSalesDescription)

  fun setDetails(details: String, state: LineItemState): LineItemState = state.copy(details = details)

  /** A new price can make the line total non-positive, which clears the discount. */
  fun setUnitPrice(unitPrice: Double, calculatedSet: CalculatedSet, state: LineItemState): LineItemState =
    validateQuantity(calculatedSet, state.copy(unitPrice = unitPrice))

  /**
   * Unlike setUnitPrice and setQuantity, the discount is stored without checking the line total.
   */
  fun setDiscount(discount: Double, state: LineItemState): LineItemState = state.copy(discount = discount)

  /** A product makes the line goods, with the product's description, accounts, rates and price. */
  suspend fun setProduct(productId: String, calculatedSet: CalculatedSet, state: LineItemState, resources: LineItemResources): LineItemState {
    // An id with no matching product leaves the state untouched.
    val product = resources.numberFormat.getById(productId) ?: return state
    return setProductServiceProperties(
      true, product, null, product.description,
      product.salesLedgerAccount, product.purchaseLedgerAccount,
      product.salesTaxRate, product.purchaseTaxRate,
      calculatedSet, state, resources
    )
  }

  /** A service makes the line services, with the service's description, accounts, rates and price. */
  suspend fun setService(serviceId: String, calculatedSet: CalculatedSet, state: LineItemState, resources: LineItemResources): LineItemState {
    // An id with no matching service leaves the state untouched.
    val service = resources.priceFormat.getById(serviceId) ?: return state
    return setProductServiceProperties(
      false, null, service, service.description,
      service.salesLedgerAccount, service.purchaseLedgerAccount,
      service.salesTaxRate, service.purchaseTaxRate,
      calculatedSet, state, resources
    )
  }

  /** A line ready to save keeps its data for the document; otherwise the errors show. */
  fun save(calculatedSet: CalculatedSet, state: LineItemState, resources: LineItemResources): LineItemState =
    if (calculatedSet.isReadyToSave(calculatedSet, state, resources)) {
      // Clears showErrors so errors from an earlier failed attempt stop showing once the line is
      // valid.
      state.copy(saveData = calculatedSet.lineItemData(calculatedSet, state, resources), showErrors = false)
    } else {
      // saveData is not changed here, so callers tell a failed save by showErrors.
      state.copy(showErrors = true)
    }

  /** Updates the EU goods/services type and recalculates tax rates. */
  suspend fun setEuGoodsServicesTypeId(
    euGoodsServicesTypeId: String,
    calculatedSet: CalculatedSet,
    state: LineItemState,
    resources: LineItemResources
  ): LineItemState {
    // An unknown type id returns the state unchanged; otherwise taxes are reloaded for the new
    // type before the selected rate is re-matched, because the applicable rates depend on the
    // type.
    return resources.taxRules.getById(euGoodsServicesTypeId)?.let {
      val newState = state.copy(euGoodsServicesType = it)
      val loadedState = calculatedSet.loadTaxes(newState, resources)
      resolveTaxRate(loadedState, calculatedSet, resources)
    } ?: state
  }

  /** Sets the ledger account for the line item and updates tax rates accordingly. */
  fun setLedgerAccount(
    ledgerAccountId: String,
    state: LineItemState,
    resources: LineItemResources
  ): LineItemState {
    // An id not in resources.ledgerAccounts keeps the current account, which still passes through
    // the CIS and fixed-rate steps.
    val ledgerAccount = resources.ledgerAccounts.find { it.id == ledgerAccountId }
      ?: state.ledgerAccount
      
    // A CIS account forces the discount to 0.0; then, when supported, the account's fixed rate
    // replaces the selected tax rate.
    return applyFixedTaxRate(
      state.copy(
        ledgerAccount = ledgerAccount,
        discount = if (ledgerAccount.isCis) 0.0 else state.discount
      ),
      resources
    )
  }

  /** Updates product, service, details, ledger account, tax rate and unit price. */
  suspend fun setProductServiceProperties(
    isGoods: Boolean,
    product: RealmProduct?,
    service: RealmService?,
    details: String,
    ledgerAccount: RealmLedgerAccount?,
    secondaryLedgerAccount: RealmLedgerAccount?,
    taxRate: RealmTaxRate?,
    secondaryTaxRate: RealmTaxRate?,
    calculatedSet: CalculatedSet,
    state: LineItemState,
    resources: LineItemResources
  ): LineItemState {
    // Determine and set euGoodsServicesTypeId
    val euType = resources.taxRules.getById(if (isGoods) "GOODS" else "SERVICES")
      ?: RealmEuGoodsServicesType("GOODS")
      
    // Order matters: taxes are loaded for the new type, the old rate is re-matched, and the ledger
    // account is set, which may apply a fixed rate. Only after that is the item's own rate
    // applied, and only if the account leaves the rate editable.
    val newState = state.copy(
      euGoodsServicesType = euType,
      details = details,
      product = if (isGoods) product else null,
      service = if (isGoods) null else service
    ).let { calculatedSet.loadTaxes(it, resources) }
        .let { resolveTaxRate(it, calculatedSet, resources) }
        .let { stateAfterTax ->
          val accountToSet = if (resources.isSalesDocument) ledgerAccount else secondaryLedgerAccount
          // Sales documents use the first ledger account and tax rate, purchase documents the
          // secondary ones; a null account keeps the one already on the line.
          val finalLedger = if (accountToSet != null) {
            setLedgerAccount(accountToSet.id, stateAfterTax, resources)
          } else {
            stateAfterTax
          }

          // Tax rate override when the tax rate is editable
          val taxRateEditable = calculatedSet.taxRateEditable(finalLedger, resources)
          // When the rate is not editable, the fixed or re-matched rate from the steps above
          // stays.
          if (taxRateEditable) {
            val taxToSet = if (resources.isSalesDocument) taxRate else secondaryTaxRate
            taxToSet?.let { t ->
              // If recargo, use recargo tax rate
              val recargoTax = if (resources.isRecargo) {
                // With recargo, the item's rate is swapped for a combined rate whose sub-rates
                // include the same percentage, e.g. a 21 percent item picks a combined rate with a
                // 21 percent part.
                finalLedger.taxes.firstOrNull { it.isCombinedRate && it.subTaxRates?.any { sub -> sub.percentage == t.percentage } == true }
              } else null

              if (recargoTax != null) {
                finalLedger.copy(taxRate = recargoTax)
              } else {
                // setTaxRate keeps the current rate if the item's rate id is not among the loaded
                // taxes.
                setTaxRate(t.id, finalLedger)
              }
            } ?: finalLedger
          } else {
            finalLedger
          }
        }

    // Update unit price based on selected product/service
    var unitPrice: Double? = null
    if (isGoods) {
      newState.product?.let { p ->
        if (resources.isSalesDocument) {
          // The contact's default sales price type is preferred, else the product's first sales
          // price; with neither, unitPrice stays null and the line's price is kept.
          val priceItem = p.prices.find { it.salesPriceTypeId == resources.contact?.defaultSalesPriceType?.id }
            ?: p.firstSalesPrice()
          priceItem?.let {
            // Tax-inclusive prices are made net only while tax rates are being loaded, using the
            // product's sales rate or, if that is null, the line's rate.
            unitPrice = if (it.includesTax && resources.isLoadingTaxRates) {
              removeTax(it.price, p.salesTaxRate, newState.taxRate)
            } else {
              it.price
            }
          }
        } else {
          // When isSalesDocument is false, cost price is used instead of a sales price.
          unitPrice = p.costPrice
        }
      }
    } else {
      newState.service?.let { s ->
        if (!resources.isSalesDocument) {
          // Purchase documents take the service's cost price instead of a sales rate.
          unitPrice = s.costPrice
        } else {
          // Services use their first price; no price leaves unitPrice null.
          s.firstPrice()?.let { rate ->
            unitPrice = if (rate.includesTax && resources.isLoadingTaxRates) {
              removeTax(rate.rate, s.salesTaxRate, newState.taxRate)
            } else {
              rate.rate
            }
          }
        }
      }
    }

    // A found price goes through setUnitPrice so the discount is cleared if the new total is zero
    // or negative; with no price the previous unit price stays.
    unitPrice?.let { price ->
      return setUnitPrice(price, calculatedSet, newState)
    }
    return newState
  }

  /** Sets the tax rate from user selection. */
  fun setTaxRate(taxRateId: String, state: LineItemState): LineItemState {
    // Only ids in the loaded taxes list are accepted; others keep the current rate.
    val resolvedTaxRate = state.taxes.find { it.id == taxRateId }
    return state.copy(taxRate = resolvedTaxRate ?: state.taxRate)
  }

  /** Updates the quantity and validates the discount. */
  fun setQuantity(
    amount: Double,
    calculatedSet: CalculatedSet,
    state: LineItemState
  ): LineItemState {
    return state.copy(quantity = amount)
      .let { validateQuantity(calculatedSet, it) }
  }

  /** Resets discount to 0 when the line item total is zero or negative. */
  fun validateQuantity(
    calculatedSet: CalculatedSet,
    state: LineItemState
  ): LineItemState {
    // The total comes from calculatedSet, e.g. a total of 0.0 after the quantity is set to 0
    // resets the discount, while any positive total keeps it.
    val total = calculatedSet.total(state).toDouble()
    return if (total <= 0.0) {
      state.copy(discount = 0.0)
    } else {
      state
    }
  }

  /** Applies a fixed tax rate from the ledger account when the feature is enabled. */
  fun applyFixedTaxRate(
    state: LineItemState,
    resources: LineItemResources
  ): LineItemState {
    // Both the account flag and rule support must hold, and the account's taxCodeId must be among
    // the loaded taxes, otherwise the current rate stays; taxes must therefore be loaded first.
    return if (state.ledgerAccount.fixedTaxRate && resources.taxRateRules.isFixedTaxRateSupported()) {
      val resolvedTax = state.taxes.find { it.id == state.ledgerAccount.taxCodeId }
      return state.copy(taxRate = resolvedTax ?: state.taxRate)
    } else {
      state
    }
  }
}

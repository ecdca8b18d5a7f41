/*
 * Gathers the rules that drive a product or service create/edit form into one value. Each property
 * is a function that works out picker entries, a visibility or editability flag, a string resource
 * id, a default tax rate or ledger account, or a new state, from `CreateProductServiceState` and
 * `ProductServiceContext`. The defaults are private function objects nested in the class, and
 * `copy()` can swap out any single rule. Several defaults take the `CalculatedSet` itself and call
 * its other properties, so replacing one property changes every rule that routes through it.
 * `loadSalesTaxes` and `loadPurchaseTaxes` have no working default: their stubs throw when
 * invoked.
 */
package app.productform

import api.impl.SubscriptionAvailability
import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.Service
import com.zenvonor.accounting.productservice.screens.model.ProductServiceType
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount

/**
 * Each property has an extension function type. In Kotlin, `A.(B) -> C` and `(A, B) -> C` are
 * interchangeable, so objects that implement the plain function type can serve as defaults.
 * Equality of two instances compares these function values. The loader stubs are classes, so every
 * defaulted instance gets a fresh stub, and two sets are not equal by default.
 */
data class CalculatedSet(
    val salesLedgerAccounts: ProductServiceContext.() -> List<RealmLedgerAccount> = SalesLedgerAccounts,
    val purchasesLedgerAccounts: ProductServiceContext.() -> List<RealmLedgerAccount> = PurchasesLedgerAccounts,
    val showSalesTax: ProductServiceContext.() -> Boolean = ShowSalesTaxResolver,
    val showPurchasesTax: ProductServiceContext.() -> Boolean = ShowPurchasesTaxResolver,
    val loadSalesTaxes: suspend CreateProductServiceState.(ProductServiceContext) -> CreateProductServiceState = LoadSalesTaxesStub(),
    val loadPurchaseTaxes: suspend CreateProductServiceState.(ProductServiceContext) -> CreateProductServiceState = LoadPurchaseTaxesStub(),
    val itemTypePickerValuesResIds: ProductServiceContext.() -> List<Pair<String, Int>> = ItemTypePickerValues,
    val salesTaxRatesPickerValues: CreateProductServiceState.() -> List<Pair<String, String>> = SalesTaxRatePickerValues,
    val defaultSalesTaxRate: RealmLedgerAccount.(CalculatedSet, CreateProductServiceState, ProductServiceContext) -> RealmTaxRate? = DefaultSalesTaxRateOrFirst,
    val salesFixedTaxRate: RealmLedgerAccount.(CalculatedSet, CreateProductServiceState, ProductServiceContext) -> RealmTaxRate? = SalesFixedTaxRateMatcher,
    val salesTaxRateEditable: CalculatedSet.(CreateProductServiceState, ProductServiceContext) -> Boolean = TaxRateEditableTrue,
    val purchasesTaxRateEditable: CalculatedSet.(CreateProductServiceState, ProductServiceContext) -> Boolean = TaxRateEditableFalse,
    val purchaseTaxRatesPickerValues: CreateProductServiceState.() -> List<Pair<String, String>> = PurchaseTaxRatePickerValues,
    val defaultPurchaseTaxRate: RealmLedgerAccount.(CalculatedSet, CreateProductServiceState, ProductServiceContext) -> RealmTaxRate? = DefaultPurchaseTaxRateOrFirst,
    val purchaseFixedTaxRate: RealmLedgerAccount.(CalculatedSet, CreateProductServiceState, ProductServiceContext) -> RealmTaxRate? = PurchaseFixedTaxRateMatcher,
    val taxRateEditable: (Boolean, CreateProductServiceState, ProductServiceContext) -> Boolean = IsTaxRateEditable,
    val salesLedgerAccountPickerValues: CalculatedSet.(ProductServiceContext) -> List<Pair<String, String>> = SalesLedgerAccountPickerValues,
    val purchasesLedgerAccountPickerValues: CalculatedSet.(ProductServiceContext) -> List<Pair<String, String>> = PurchasesLedgerAccountPickerValues,
    val defaultSalesLedgerAccount: ProductServiceType.(ProductServiceContext) -> RealmLedgerAccount = DefaultSalesLedgerAccountForType,
    val defaultPurchasesLedgerAccount: ProductServiceType.(ProductServiceContext) -> RealmLedgerAccount = DefaultPurchasesLedgerAccountForType,
    val itemCodeError: CreateProductServiceState.(ProductServiceContext) -> Boolean = IsItemCodeInvalid,
    val itemCodeErrorMessage: CreateProductServiceState.() -> Int = ItemCodeErrorMessageRes,
    val itemCodeMaxLength: CreateProductServiceState.() -> Int = ItemCodeMaxLength,
    val salesPriceLabel: CreateProductServiceState.() -> Int = SalesPriceLabelRes,
    val deleteButtonFooter: CreateProductServiceState.(ProductServiceContext) -> Int = DeleteButtonFooterRes,
    val deleteButtonTitle: CreateProductServiceState.() -> Int = DeleteButtonTitleRes,
    val showStockSection: CreateProductServiceState.(ProductServiceContext) -> Boolean = ShowStockSection,
    val showPurchaseDefaults: CreateProductServiceState.() -> Boolean = IsProductType,
    val showRecurrentContextualMessage: ProductServiceContext.() -> Boolean = ShowRecurrentContextualMessage,
    val deleteButtonEnabled: CreateProductServiceState.(ProductServiceContext) -> Boolean = DeleteButtonEnabled,
    val resetItemCodeIfNeeded: CreateProductServiceState.() -> CreateProductServiceState = ResetItemCodeIfNeeded,
    val showTaxIncluded: CalculatedSet.(ProductServiceContext) -> Boolean = ShowTaxIncludedFromSalesTax,
    val taxIncludedLabel: () -> Int = VatIncludedLabel,
    val showOssUsed: CreateProductServiceState.(ProductServiceContext) -> Boolean = ServiceWithOssCheck,
    val taxRatesNotLoadedError: CalculatedSet.(CreateProductServiceState, ProductServiceContext) -> Boolean = TaxRatesNotLoadedCheck,
    val fixSalesTaxIfNeeded: RealmTaxRate?.(ProductServiceContext) -> RealmTaxRate? = FixSalesTaxIdentity,
) {
    // Read through the `salesLedgerAccounts` property by `SalesLedgerAccountPickerValues`, so
    // replacing this source changes the sales account picker as well.
    private object SalesLedgerAccounts : (ProductServiceContext) -> List<RealmLedgerAccount> {
        override fun invoke(ctx: ProductServiceContext): List<RealmLedgerAccount> = ctx.ledgerAccounts
    }
    private object PurchasesLedgerAccounts : (ProductServiceContext) -> List<RealmLedgerAccount> {
        override fun invoke(ctx: ProductServiceContext): List<RealmLedgerAccount> =
            ctx.purchaseLedgerAccounts
    }
    // Both tax visibility defaults read the same `isTaxEnabled` flag. They are separate
    // properties, so one can be replaced without the other. `TaxRatesNotLoadedCheck` and
    // `ShowTaxIncludedFromSalesTax` consult them.
    private object ShowSalesTaxResolver : (ProductServiceContext) -> Boolean {
        override fun invoke(ctx: ProductServiceContext): Boolean = ctx.isTaxEnabled
    }
    private object ShowPurchasesTaxResolver : (ProductServiceContext) -> Boolean {
        override fun invoke(ctx: ProductServiceContext): Boolean = ctx.isTaxEnabled
    }
    // Invoking this default always throws `IllegalArgumentException`. Any caller that runs
    // `loadSalesTaxes` needs an instance built with a real loader.
    private class LoadSalesTaxesStub : suspend (CreateProductServiceState, ProductServiceContext) -> CreateProductServiceState {
        override suspend fun invoke(state: CreateProductServiceState, ctx: ProductServiceContext): CreateProductServiceState =
            throw IllegalArgumentException("This should always be customized")
    }
    // Same throwing stub for `loadPurchaseTaxes`.
    private class LoadPurchaseTaxesStub : suspend (CreateProductServiceState, ProductServiceContext) -> CreateProductServiceState {
        override suspend fun invoke(state: CreateProductServiceState, ctx: ProductServiceContext): CreateProductServiceState =
            throw IllegalArgumentException("This should always be customized")
    }
    private object ItemTypePickerValues : (ProductServiceContext) -> List<Pair<String, Int>> {
        override fun invoke(ctx: ProductServiceContext): List<Pair<String, Int>> {
            // Asks `SubscriptionAvailability` whether the stock products feature is allowed for
            // this API service and country.
            val areStockProductsAvailable = SubscriptionAvailability.isAllowed(
                DocumentApiService.BusinessFeature.STOCK_PRODUCTS,
                ctx.apiService,
                ctx.countryCode,
            )
            // Entries follow the enum declaration order. Each pairs the enum name with its title
            // resource. `STOCK` is dropped only when the feature is not allowed.
            return ProductServiceType.values()
                .filter { areStockProductsAvailable || it != ProductServiceType.STOCK }
                .map { it.name to it.titleResId }
        }
    }
    // Pairs each sales tax id with its name, in list order. An empty `salesTaxes` list gives an
    // empty picker.
    private object SalesTaxRatePickerValues : (CreateProductServiceState) -> List<Pair<String, String>> {
        override fun invoke(state: CreateProductServiceState): List<Pair<String, String>> =
            state.salesTaxes.map { it.id to it.name }
    }
    // Purchase counterpart of `SalesTaxRatePickerValues`, reading `purchaseTaxes`.
    private object PurchaseTaxRatePickerValues : (CreateProductServiceState) -> List<Pair<String, String>> {
        override fun invoke(state: CreateProductServiceState): List<Pair<String, String>> =
            state.purchaseTaxes.map { it.id to it.name }
    }
    // Default sales rate for a ledger account: the fixed rate matched by the set's
    // `salesFixedTaxRate` property, otherwise the first sales tax.
    private object DefaultSalesTaxRateOrFirst : (RealmLedgerAccount, CalculatedSet, CreateProductServiceState, ProductServiceContext) -> RealmTaxRate? {
        override fun invoke(
            ledgerAccount: RealmLedgerAccount,
            calculatedSet: CalculatedSet,
            state: CreateProductServiceState,
            ctx: ProductServiceContext,
        ): RealmTaxRate? {
            // The result is null only when no fixed rate matches and `salesTaxes` is empty.
            return calculatedSet.salesFixedTaxRate(ledgerAccount, calculatedSet, state, ctx)
                ?: state.salesTaxes.getOrNull(0)
        }
    }
    // Finds the rate an account pins, but only when the account has `fixedTaxRate` set and
    // `realmSettings.canDelete()` holds.
    private object SalesFixedTaxRateMatcher : (RealmLedgerAccount, CalculatedSet, CreateProductServiceState, ProductServiceContext) -> RealmTaxRate? {
        override fun invoke(
            ledgerAccount: RealmLedgerAccount,
            calculatedSet: CalculatedSet,
            state: CreateProductServiceState,
            ctx: ProductServiceContext,
        ): RealmTaxRate? {
            // For example, a fixed account with `taxCodeId` "t2" and sales taxes with ids "t1" and
            // "t2" yields "t2". If the flag or `canDelete` is false, or no id matches, the result
            // is null.
            return ledgerAccount
                .takeIf { it.fixedTaxRate && ctx.realmSettings.canDelete() }
                ?.let { fixedTaxRateAccount ->
                    state.salesTaxes.firstOrNull {
                        it.id == fixedTaxRateAccount.taxCodeId
                    }
                }
        }
    }
    // Default for `salesTaxRateEditable`. It routes through the `taxRateEditable` property with
    // true, which selects the sales ledger and sales taxes.
    private object TaxRateEditableTrue : (CalculatedSet, CreateProductServiceState, ProductServiceContext) -> Boolean {
        override fun invoke(
            calculatedSet: CalculatedSet,
            state: CreateProductServiceState,
            ctx: ProductServiceContext,
        ): Boolean = calculatedSet.taxRateEditable(true, state, ctx)
    }
    // Default for `purchasesTaxRateEditable`. It passes false, so the purchase ledger and purchase
    // taxes are checked.
    private object TaxRateEditableFalse : (CalculatedSet, CreateProductServiceState, ProductServiceContext) -> Boolean {
        override fun invoke(
            calculatedSet: CalculatedSet,
            state: CreateProductServiceState,
            ctx: ProductServiceContext,
        ): Boolean = calculatedSet.taxRateEditable(false, state, ctx)
    }
    // With no selected ledger account the rate counts as editable, even if its tax list is empty.
    private object IsTaxRateEditable : (Boolean, CreateProductServiceState, ProductServiceContext) -> Boolean {
        override fun invoke(
            isSalesTax: Boolean,
            state: CreateProductServiceState,
            ctx: ProductServiceContext,
        ): Boolean {
            val selectedLedger = if (isSalesTax) {
                state.salesLedgerAccount
            } else {
                state.purchasesLedgerAccount
            }

            val taxes = if (isSalesTax) {
                state.salesTaxes
            } else {
                state.purchaseTaxes
            }

            return selectedLedger?.let {
                // A fixed tax rate on the ledger account locks the rate unless editing it is allowed
                val isEditable = if (it.fixedTaxRate && ctx.realmSettings.canDelete()) {
                    ctx.realmSettings.canEdit()
                } else {
                    true
                }

                // A list with zero or one rate is never editable. For example, a fixed account
                // with `canDelete` true and `canEdit` false gives false even with three taxes. A
                // non-fixed account with two taxes gives true.
                taxes.size > 1 && isEditable
            } ?: true
        }
    }
    // Purchase counterpart of `DefaultSalesTaxRateOrFirst`. It falls back to the first purchase
    // tax, or to null when `purchaseTaxes` is empty.
    private object DefaultPurchaseTaxRateOrFirst : (RealmLedgerAccount, CalculatedSet, CreateProductServiceState, ProductServiceContext) -> RealmTaxRate? {
        override fun invoke(
            ledgerAccount: RealmLedgerAccount,
            calculatedSet: CalculatedSet,
            state: CreateProductServiceState,
            ctx: ProductServiceContext,
        ): RealmTaxRate? {
            return calculatedSet.purchaseFixedTaxRate(ledgerAccount, calculatedSet, state, ctx)
                ?: state.purchaseTaxes.getOrNull(0)
        }
    }
    // Same gate as `SalesFixedTaxRateMatcher` (fixed flag and `canDelete`), but the account's
    // `taxCodeId` is matched against `purchaseTaxes`.
    private object PurchaseFixedTaxRateMatcher : (RealmLedgerAccount, CalculatedSet, CreateProductServiceState, ProductServiceContext) -> RealmTaxRate? {
        override fun invoke(
            ledgerAccount: RealmLedgerAccount,
            calculatedSet: CalculatedSet,
            state: CreateProductServiceState,
            ctx: ProductServiceContext,
        ): RealmTaxRate? {
            return ledgerAccount
                .takeIf { it.fixedTaxRate && ctx.realmSettings.canDelete() }
                ?.let { fixedTaxRateAccount ->
                    state.purchaseTaxes.firstOrNull {
                        it.id == fixedTaxRateAccount.taxCodeId
                    }
                }
        }
    }
    // `with(calculatedSet)` makes `salesLedgerAccounts` resolve to the set's property, so a
    // replaced account source is honoured. Each entry pairs the account id with its display text.
    private object SalesLedgerAccountPickerValues : (CalculatedSet, ProductServiceContext) -> List<Pair<String, String>> {
        override fun invoke(
            calculatedSet: CalculatedSet,
            ctx: ProductServiceContext,
        ): List<Pair<String, String>> = with(calculatedSet) {
            salesLedgerAccounts.invoke(ctx)
                .map { it.id to it.displayText() }
        }
    }
    // Purchase counterpart, reading the `purchasesLedgerAccounts` property.
    private object PurchasesLedgerAccountPickerValues : (CalculatedSet, ProductServiceContext) -> List<Pair<String, String>> {
        override fun invoke(
            calculatedSet: CalculatedSet,
            ctx: ProductServiceContext,
        ): List<Pair<String, String>> = with(calculatedSet) {
            purchasesLedgerAccounts.invoke(ctx)
                .map { it.id to it.displayText() }
        }
    }
    // Delegates to the context by item type. The result is non-null, so a default account is
    // always produced.
    private object DefaultSalesLedgerAccountForType : (ProductServiceType, ProductServiceContext) -> RealmLedgerAccount {
        override fun invoke(type: ProductServiceType, ctx: ProductServiceContext): RealmLedgerAccount =
            ctx.getSalesLedgerAccount(type)
    }
    // Purchase counterpart, delegating to `getPurchasesLedgerAccount`.
    private object DefaultPurchasesLedgerAccountForType : (ProductServiceType, ProductServiceContext) -> RealmLedgerAccount {
        override fun invoke(type: ProductServiceType, ctx: ProductServiceContext): RealmLedgerAccount =
            ctx.getPurchasesLedgerAccount(type)
    }
    // Flags the item code as an error when it is taken or empty, but only while nothing has been
    // uploaded.
    private object IsItemCodeInvalid : (CreateProductServiceState, ProductServiceContext) -> Boolean {
        override fun invoke(
            state: CreateProductServiceState,
            ctx: ProductServiceContext,
        ): Boolean {
            // Product codes are checked through `localeSettings`, service codes through
            // `currencySettings`, then the local error cache. The `||` stops at the first hit.
            val itemCodeExists =
                ctx.localeSettings.isProductCodeTaken(ctx.userId, state.itemCode) ||
                        ctx.currencySettings.isServiceCodeTaken(ctx.userId, state.itemCode) ||
                        state.itemCodeErrorCache.contains(state.itemCode)
            // Once `uploadedProduct` or `uploadedService` is set, the check always returns false.
            val objectAdded = state.uploadedProduct == null && state.uploadedService == null

            // For example, an empty code with nothing uploaded gives true. A unique non-empty code
            // gives false.
            return (itemCodeExists || state.itemCode.isEmpty()) && objectAdded
        }
    }
    // Chosen by emptiness alone. Any non-empty code gets the uniqueness message, whichever check
    // flagged it.
    private object ItemCodeErrorMessageRes : (CreateProductServiceState) -> Int {
        override fun invoke(state: CreateProductServiceState): Int =
            if (state.itemCode.isEmpty()) R.string.field_is_required else R.string.field_must_be_unique
    }
    // Stock items allow 30 characters and the others 450. `ResetItemCodeIfNeeded` clears stock
    // codes over the same 30.
    private object ItemCodeMaxLength : (CreateProductServiceState) -> Int {
        override fun invoke(state: CreateProductServiceState): Int =
            if (state.itemType.isStock) 30 else 450
    }
    // Products are labelled with the sales price string, other types with the rate string.
    private object SalesPriceLabelRes : (CreateProductServiceState) -> Int {
        override fun invoke(state: CreateProductServiceState): Int =
            if (state.itemType.isProduct) R.string.sales_price else R.string.rate
    }
    // The has-stock footer appears only for a stock item when the context is purchasable. Every
    // other case gets the in-use footer.
    private object DeleteButtonFooterRes : (CreateProductServiceState, ProductServiceContext) -> Int {
        override fun invoke(
            state: CreateProductServiceState,
            ctx: ProductServiceContext,
        ): Int = if (state.itemType.isStock && ctx.isPurchasable) {
            R.string.footer_delete_item_has_stock
        } else {
            R.string.footer_delete_item_in_use
        }
    }
    // Products get the product delete title, everything else the service delete title.
    private object DeleteButtonTitleRes : (CreateProductServiceState) -> Int {
        override fun invoke(state: CreateProductServiceState): Int =
            if (state.itemType.isProduct) R.string.product_delete else R.string.service_delete
    }
    // The stock section shows only for stock items that are not existing items.
    private object ShowStockSection : (CreateProductServiceState, ProductServiceContext) -> Boolean {
        override fun invoke(
            state: CreateProductServiceState,
            ctx: ProductServiceContext,
        ): Boolean = state.itemType.isStock && !ctx.isExistingItem
    }
    // Default for `showPurchaseDefaults`. `TaxRatesNotLoadedCheck` also reads that property to
    // gate its purchase side.
    private object IsProductType : (CreateProductServiceState) -> Boolean {
        override fun invoke(state: CreateProductServiceState): Boolean = state.itemType.isProduct
    }
    // A null `productService` or a null `usedOnRecurringInvoice` gives false. Otherwise the result
    // is true only when the flag is true and the item exists.
    private object ShowRecurrentContextualMessage : (ProductServiceContext) -> Boolean {
        override fun invoke(ctx: ProductServiceContext): Boolean =
            ctx.productService?.usedOnRecurringInvoice?.let { it && ctx.isExistingItem } ?: false
    }
    // Product types look up `Product`, every other type looks up `Service`. Because `&&`
    // short-circuits, `hasEntity` is never called for items that do not exist yet.
    private object DeleteButtonEnabled : (CreateProductServiceState, ProductServiceContext) -> Boolean {
        override fun invoke(
            state: CreateProductServiceState,
            ctx: ProductServiceContext,
        ): Boolean {
            // All three conditions must hold: isExistingItem, an existing entity of the class matching the
            // item type, and not purchasable.
            return ctx.isExistingItem && ctx.hasEntity(
                ctx.userId,
                if (state.itemType.isProduct)
                    Product::class.java else Service::class.java,
            ) && !ctx.isPurchasable
        }
    }
    // Always returns a copy, even when the code is unchanged.
    private object ResetItemCodeIfNeeded : (CreateProductServiceState) -> CreateProductServiceState {
        override fun invoke(state: CreateProductServiceState): CreateProductServiceState {
            // Stock item codes longer than the stock limit are cleared
            return state.copy(
                itemCode = if (state.itemType.isStock && state.itemCode.length > 30) {
                    ""
                } else {
                    // For example, a stock item with a 31-character code gets an empty code, while
                    // exactly 30 characters are kept. Non-stock codes of any length pass through
                    // unchanged.
                    state.itemCode
                },
            )
        }
    }
    // Follows the set's `showSalesTax` property, so replacing that rule also changes whether "tax
    // included" shows.
    private object ShowTaxIncludedFromSalesTax : (CalculatedSet, ProductServiceContext) -> Boolean {
        override fun invoke(
            calculatedSet: CalculatedSet,
            ctx: ProductServiceContext,
        ): Boolean = calculatedSet.showSalesTax(ctx)
    }
    // Constant label shared by every item type.
    private object VatIncludedLabel : () -> Int {
        override fun invoke(): Int = R.string.vat_included
    }
    // Compares the type to exactly `SERVICE` and also requires destination VAT on the context.
    private object ServiceWithOssCheck : (CreateProductServiceState, ProductServiceContext) -> Boolean {
        override fun invoke(state: CreateProductServiceState, ctx: ProductServiceContext): Boolean =
            state.itemType == ProductServiceType.SERVICE && ctx.isDestinationVat
    }
    // Reports missing tax data only when `realmSettings.isDefault()` holds.
    private object TaxRatesNotLoadedCheck : (CalculatedSet, CreateProductServiceState, ProductServiceContext) -> Boolean {
        override fun invoke(
            calculatedSet: CalculatedSet,
            state: CreateProductServiceState,
            ctx: ProductServiceContext,
        ): Boolean {
            // The sales side is invalid when sales tax is shown but no rate is chosen or the list
            // is empty.
            val salesTaxesInvalid = calculatedSet.showSalesTax(ctx) &&
                    (state.salesTaxRate == null || state.salesTaxes.isEmpty())
            // The purchase side also needs `showPurchaseDefaults`. A service with no purchase rate
            // therefore never trips this check under the defaults.
            val purchaseTaxesInvalid = calculatedSet.showPurchasesTax(ctx) &&
                    calculatedSet.showPurchaseDefaults(state) &&
                    (state.purchasesTaxRate == null || state.purchaseTaxes.isEmpty())

            // For example, with default settings, sales tax shown, and `salesTaxRate` null, the
            // result is true. With non-default settings it is always false.
            return ctx.realmSettings.isDefault() && (salesTaxesInvalid || purchaseTaxesInvalid)
        }
    }

    // Identity default: returns the given rate unchanged, and null stays null.
    private object FixSalesTaxIdentity : (RealmTaxRate?, ProductServiceContext) -> RealmTaxRate? {
        override fun invoke(taxRate: RealmTaxRate?, ctx: ProductServiceContext): RealmTaxRate? {
            return taxRate
        }
    }
}

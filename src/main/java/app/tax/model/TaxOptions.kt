package app.tax.model

/**
 * Flags that tell what a user may do with a tax option.
 */
interface TaxOptions {
  fun isDefault(): Boolean
  fun isLocked(): Boolean
  fun canEdit(): Boolean
  fun canDelete(): Boolean

  /** Tax is calculated on the document's lines: the option applies tax by default. */
  fun isActive(): Boolean = isDefault()

  /** Amounts are entered with tax included; no option does so unless it says otherwise. */
  val isTaxInclusive: Boolean get() = false

  /** A ledger account's own tax rate applies where tax is applied and not locked. */
  fun isFixedTaxRateSupported(): Boolean = isDefault() && !isLocked()

  fun canEditFixedTaxRate(): Boolean = canEdit()

  /** A line needs a tax rate wherever tax is applied. */
  fun isTaxRateRequired(): Boolean = isDefault()

  /**
   * Whether the rates are looked up by the address's tax region: the locked options are the
   * Canadian ones, whose rates go by province.
   */
  fun getQueryFilter(): Boolean = isLocked()
}

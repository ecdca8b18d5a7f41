package app.tax.model

/**
 * Flags that tell what a user may do with a tax option.
 */
interface TaxOptions {
  fun isDefault(): Boolean
  fun isLocked(): Boolean
  fun canEdit(): Boolean
  fun canDelete(): Boolean
}

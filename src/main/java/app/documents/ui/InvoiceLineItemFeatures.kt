/*
 * Holds four flags for which line item features an invoice supports.
 */
package app.documents.ui

data class InvoiceLineItemFeatures(
  val supportsQuantities: Boolean,
  val supportsDiscounts: Boolean,
  val supportsProductsServices: Boolean,
  val supportsDeliveryCharge: Boolean,
)

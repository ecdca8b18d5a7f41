/*
 * A serializable tax rate made of an identifier, a display name and a percentage.
 */
package app.tax.model

import java.io.Serializable

data class TaxRateData(
  val id: String,
  val name: String,
  val percentage: Double
) : Serializable

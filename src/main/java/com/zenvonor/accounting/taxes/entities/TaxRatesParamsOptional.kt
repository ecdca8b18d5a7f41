/*
 * Holds optional per-line details for a tax-rate request, with preset instances in the companion;
 * domestic and notLineItem are equal, all fields null.
 */
package com.zenvonor.accounting.taxes.entities

data class TaxRatesParamsOptional(
  val artefactId: String? = null,
  val artefactLineAmount: Double? = null,
  val artefactDescription: String? = null,
  val artefactLineId: String? = null,
  val artefactLineTaxIncluded: String? = null,
) {
  companion object {
    val domestic = TaxRatesParamsOptional()
    val notLineItem = TaxRatesParamsOptional()
    /**
     * Only preset that fills in the line amount and description rather than leaving them null.
     */
    val lineItem = TaxRatesParamsOptional(
      artefactLineAmount = 0.0,
      artefactDescription = "",
    )
  }
}

/*
 * Bundles the inputs for one tax-rate lookup: a required usage and date, plus optional contact,
 * goods/services type and flags, null when unset.
 */
package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.documents.entities.EuGoodsServicesTypeId
import org.threeten.bp.LocalDate

data class TaxRatesParams(
  val usage: TaxUsage,
  val date: LocalDate,
  val contactId: String? = null,
  val goodsServicesType: EuGoodsServicesTypeId? = null,
  val includeDestinationVat: Boolean? = null,
  val includeLineDetermination: Boolean? = null,
  val retailerRates: Boolean? = null,
)

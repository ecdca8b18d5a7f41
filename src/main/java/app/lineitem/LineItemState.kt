package app.lineitem

import accounting.sync.ApiError
import com.zenvonor.accounting.documents.invoices.entities.RealmEuGoodsServicesType
import com.zenvonor.accounting.documents.invoices.entities.RealmEuSalesDescription
import com.zenvonor.accounting.productservice.entities.RealmProduct
import com.zenvonor.accounting.productservice.entities.RealmService
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount

/**
 * Immutable snapshot of one line item; updates go through copy, so loadTaxes returns a new state
 * and leaves the one passed in unchanged. The taxes list is empty after a failed tax lookup.
 */
data class LineItemState(
  // fields that represent the input data
  val euGoodsServicesType: RealmEuGoodsServicesType?,
  val euSalesDescription: RealmEuSalesDescription?,
  val ledgerAccount: RealmLedgerAccount,
  val taxRate: RealmTaxRate?,
  val details: String,
  val quantity: Double,
  val unitPrice: Double,
  val discount: Double,
  val product: RealmProduct?,
  val service: RealmService?,
  // field that represent the model state
  val saveData: LineItemData?, // lastly saved data
  val showErrors: Boolean, // whether to show validation errors
  val tdeError: ApiError?, // error from tax determination engine
  val saveWithoutTaxesError: Boolean, // error when saving without taxes
  val taxes: List<RealmTaxRate>
)

/*
 * Adapts the view model's price-type repository into a (String) -> RealmResults function that
 * forwards each query id to getByIdAsync.
 */
package com.zenvonor.accounting.contacts.screens.create.business

import com.zenvonor.accounting.productservice.entities.RealmSalesPriceType
import io.realm.RealmResults

internal class SalesPriceTypeLookup(private val viewModel: EditContactBusinessViewModel) : ((String) -> RealmResults<RealmSalesPriceType>) {

  override fun invoke(query: String): RealmResults<RealmSalesPriceType> {
    return viewModel.priceTypesRepository.getByIdAsync(query)
  }
}

/*
 * Wraps the view model's tax-rate repository as a (String) -> RealmResults function, passing each
 * query id to getByIdAsync.
 */
package com.zenvonor.accounting.contacts.screens.create.business

import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import io.realm.RealmResults

internal class TaxRateLookup(private val viewModel: EditContactBusinessViewModel) : ((String) -> RealmResults<RealmTaxRate>) {

  override fun invoke(query: String): RealmResults<RealmTaxRate> {
    return viewModel.taxRatesRepository.getByIdAsync(query)
  }
}

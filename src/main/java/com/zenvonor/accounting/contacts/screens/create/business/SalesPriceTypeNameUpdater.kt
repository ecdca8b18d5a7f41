/*
 * When the view model's salesPriceType results exist and have finished loading, publishes the
 * first entry's name, or null if empty; otherwise nothing changes.
 */
package com.zenvonor.accounting.contacts.screens.create.business

import androidx.lifecycle.MutableLiveData

internal class SalesPriceTypeNameUpdater(
    private val viewModel: EditContactBusinessViewModel,
    private val nameLiveData: MutableLiveData<String>
) : (() -> Unit) {

  override fun invoke() {
    val results = viewModel.salesPriceType.value
    if (results != null && results.isLoaded) {
        nameLiveData.setValue(results.firstOrNull()?.name)
    }
  }
}

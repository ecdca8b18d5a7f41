/*
 * Publishes the name of the first loaded sales tax rate, or null for an empty result, and skips
 * the update while salesTaxRate is null or still loading.
 */
package com.zenvonor.accounting.contacts.screens.create.business

import androidx.lifecycle.MutableLiveData

internal class TaxRateNameUpdater(
    private val viewModel: EditContactBusinessViewModel,
    private val nameLiveData: MutableLiveData<String>
) : (() -> Unit) {

  override fun invoke() {
    val results = viewModel.salesTaxRate.value
    if (results != null && results.isLoaded) {
        nameLiveData.setValue(results.firstOrNull()?.name)
    }
  }
}

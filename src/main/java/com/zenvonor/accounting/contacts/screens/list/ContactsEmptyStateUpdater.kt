package com.zenvonor.accounting.contacts.screens.list

import androidx.lifecycle.MediatorLiveData

// Publishes whether any customers or suppliers exist once both results are loaded
class ContactsEmptyStateUpdater(
	private val viewModel: ContactsViewModel,
	private val hasContactsLiveData: MediatorLiveData<Boolean>
) : () -> Unit {
	override fun invoke() {
		val customers = viewModel.customersByName.value
		val suppliers = viewModel.suppliers.value

		// Waits until both lists have loaded, so the button is not hidden on a partial result.
		if (customers != null && suppliers != null) {
			hasContactsLiveData.value = customers.isNotEmpty() || suppliers.isNotEmpty()
		}
	}
}

/*
 * Copies the view model's isUploading value into a MediatorLiveData when invoked, turning null
 * into false.
 */
package com.zenvonor.accounting.settings.screens.businesssettings

import androidx.lifecycle.MediatorLiveData

class UpdateUploadingState(
	private val uploadingState: MediatorLiveData<Boolean>,
	private val viewModel: BusinessSettingsViewModel) : () -> Unit {
	override fun invoke() {
		uploadingState.value = viewModel.isUploading.value == true
	}
}

package com.zenvonor.accounting.settings.screens.businesssettings

import androidx.lifecycle.r_2

class UpdateUploadingState(
	private val uploadingState: r_2<Boolean>,
	private val viewModel: BusinessSettingsViewModel) : () -> Unit {
	override fun invoke() {
		// A null value counts as not uploading.
		uploadingState.k(viewModel.isUploading.d() == true)
	}
}

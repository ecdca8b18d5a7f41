/*
 * A callable that copies the view model's uploading flag into a LiveData, treating an unset value
 * as false.
 */
package com.zenvonor.accounting.settings.screens.invoicessettings

import androidx.lifecycle.MutableLiveData

class UploadingStateUpdater(
    private val uploadingState: MutableLiveData<Boolean>,
    private val viewModel: InvoiceSettingsViewModel
) : (() -> Unit) {
    override fun invoke() {
        uploadingState.value = viewModel.isUploading.value ?: false
    }
}

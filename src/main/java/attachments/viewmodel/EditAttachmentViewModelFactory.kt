/*
 * Creates EditAttachmentViewModel instances with fixed edit and delete permissions.
 */
package attachments.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvonor.accounting.attachments.screens.edit.EditAttachmentViewModel

class EditAttachmentViewModelFactory(
    private val editEnabled: Boolean,
    private val deleteEnabled: Boolean
) : ViewModelProvider.Factory {
  /**
   * modelClass is ignored and the result is cast unchecked, so this factory is only meant for
   * EditAttachmentViewModel requests.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T =
      EditAttachmentViewModel(editEnabled, deleteEnabled) as T
}

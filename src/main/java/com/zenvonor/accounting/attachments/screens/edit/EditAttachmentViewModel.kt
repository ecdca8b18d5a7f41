package com.zenvonor.accounting.attachments.screens.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Both values are fixed at construction; only visible changes afterwards, through the bound
 * checkbox.
 */
class EditAttachmentViewModel(showVisibleFlag: Boolean, attachmentIsVisible: Boolean) : ViewModel() {
  /** used for data binding, so we can see if a visible is shown  */
  val showVisible: LiveData<Boolean> = MutableLiveData(showVisibleFlag)

  /** Is this attachment public?  */
  val visible: MutableLiveData<Boolean> =
    MutableLiveData(attachmentIsVisible)
}

/*
 * Shows one attachment in preview mode and tells the calling screen what happened to it through
 * the activity result. onCreate reads the attachment and the show-visible flag from the intent,
 * builds the view model from them, binds the layout and gives the preview delegate this activity
 * as scope and listener. onAttachmentReady swaps in a new attachment, and onCancelled with the id
 * confirmDeleteDialog ends the screen as a deletion. Back and up return the id with deleted false,
 * plus the visible value when the checkbox is shown.
 */
package com.zenvonor.accounting.attachments.screens.edit

import app.activity.CoroutineActivity
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.attachments.screens.AttachmentPreviewDelegate
import com.zenvonor.accounting.attachments.screens.views.AttachmentViewMode
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import app.databinding.AttachmentEditBinding
import app.ui.listeners.ClickListener
import app.settings.AppSettings
import attachments.viewmodel.EditAttachmentViewModelFactory

/**
 * Edit or view an Attachment
 */
class EditAttachmentActivity :
  CoroutineActivity(),
  AttachmentPreviewDelegate.Listener {
  private lateinit var viewModel: EditAttachmentViewModel
  lateinit var binding: AttachmentEditBinding
  /**
   * Starts as the intent's attachment and is replaced by onAttachmentReady; whichever is current
   * supplies the id in every result.
   */
  lateinit var attachment: Attachment

  override fun getToolbarStatusLayout(): ToolbarStatusLayout? =
      binding.toolbarStatusLayout

  override fun onAttachmentReady(attachment: Attachment) {
    this.attachment = attachment
    binding.attachmentView.setAttachment(attachment)
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val appComponent = (application as AccountingApplication).applicationComponent
    appComponent.inject(this)
    // The !! throws if ARG_ATTACHMENT is absent, and the cast throws if it holds another
    // Parcelable type, so callers must put an Attachment under that key.
    attachment = intent.getParcelableExtra<Parcelable>(ARG_ATTACHMENT)!! as Attachment
    val showVisibleFlag: Boolean = intent.getBooleanExtra(ARG_SHOW_VISIBLE, false)
    // The checkbox starts at the attachment's isPublic; showVisible is false when the caller omits
    // ARG_SHOW_VISIBLE.
    val viewModelFactory = EditAttachmentViewModelFactory(showVisibleFlag, attachment.isPublic)
    viewModel = ViewModelProvider(this, viewModelFactory)
        .get(EditAttachmentViewModel::class.java)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_attachment)
    // Without a lifecycle owner the layout would not observe the view model's LiveData, so
    // checkbox changes would not show.
    binding.lifecycleOwner = this
    binding.viewModel = viewModel
    setupToolbar(binding.toolbarStatusLayout.toolbar)
    binding.toolbarStatusLayout.toolbar.setTitle(R.string.attachment_title)
    // Set before setAttachment, which reads viewMode; in PREVIEWABLE the public label and its
    // spacing stay hidden.
    binding.attachmentView.viewMode = AttachmentViewMode.PREVIEWABLE
    binding.attachmentView.setAttachment(attachment)
    binding.attachmentView.setOnClickListener(ClickListener(this))
    binding.attachmentPreview.scope = this
    binding.attachmentPreview.listener = this
  }

  override fun onBackPressed() {
    val intent = Intent()
    intent.putExtra(EXTRA_ATTACHMENT_ID, attachment.id)
    // The visible extra is added only when the checkbox is shown and holds a value, so callers
    // should test for it before reading.
    if (viewModel.showVisible.value == true) {
      viewModel.visible.value?.let { visible ->
        intent.putExtra(EXTRA_ATTACHMENT_VISIBLE, visible)
      }
    }
    intent.putExtra(EXTRA_ATTACHMENT_DELETED, false)
    setResult(Activity.RESULT_OK, intent)
    // setResult must come before super, which finishes the activity and delivers the result.
    super.onBackPressed()
  }

  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }

  /**
   * results for request permissions for writing an attachment
   */
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    // track whether that we've asked for these permissions before
    for (permission in permissions) {
      AppSettings.writePermissionFlag(this, permission, true)
    }
    // Only request code 20001 is forwarded, and the grant is read again from the system instead of
    // from grantResults.
    if (requestCode == 20001) {
      binding.attachmentPreview.handlePermissionResult(
        ContextCompat.checkSelfPermission(
          this,
          Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
      )
    }
  }

  override fun onCancelled(dialogId: String) {
    if (dialogId == "confirmDeleteDialog") {
      val intent = Intent()
      intent.putExtra(EXTRA_ATTACHMENT_ID, attachment.id)
      intent.putExtra(EXTRA_ATTACHMENT_DELETED, true)
      setResult(Activity.RESULT_OK, intent)
      finish()
    }
  }

  companion object {
    /** Flag indicator to send to the activity  */
    const val ARG_ATTACHMENT = "attachment_key"

    /** Flag indicator to send to the activity - 'show visible' checkbox  */
    const val ARG_SHOW_VISIBLE = "attachment_show_visible"

    /** The result parameter - id of attachment being returned  */
    const val EXTRA_ATTACHMENT_ID = "attachment_id"

    /** The result parameter - if the attachment is deleted  */
    const val EXTRA_ATTACHMENT_DELETED = "attachment_deleted"

    /** The result parameter - if the attachment is visible  */
    const val EXTRA_ATTACHMENT_VISIBLE = "attachment_visible"

    /** no flags  */
    const val NO_FLAGS = 0
  }
}

/*
 * Renders one attachment row: its description, a thumbnail chosen by file type, a public label, a
 * right arrow and a preview label. The init block inflates the row layout, looks up each child,
 * throwing through missingView if one is absent, and reads two margin sizes. The viewMode setter
 * decides which controls show and, outside PREVIEWABLE, restyles the row; setAttachment fills the
 * content and also reads viewMode, so the mode should be set first. Clicks go to three child views
 * rather than the row itself.
 */
package com.zenvonor.accounting.attachments.screens.views

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvonor.accounting.R
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.attachments.entities.RealmAttachment
import com.zenvonor.accounting.attachments.entities.localFile
import com.zenvonor.accounting.attachments.entities.pdfThumbnail
import com.zenvonor.accounting.attachments.entities.isExcel
import com.zenvonor.accounting.attachments.entities.isGoogleDoc
import com.zenvonor.accounting.attachments.entities.isGoogleSheet
import com.zenvonor.accounting.attachments.entities.isImage
import com.zenvonor.accounting.attachments.entities.isPdf
import com.zenvonor.accounting.attachments.entities.isWord
import app.format.RealmDtoMapper
import app.util2.setEnabledRecursively
import app.util2.setVisible
import java.io.File

/**
 * View of an attachment - typically shown in list
 */
class AttachmentListItemView(context: Context, attrs: AttributeSet) :
  FrameLayout(context, attrs) {
  private val nameText: TextView
  private val attachmentSection: LinearLayout
  private val thumbnail: ImageView
  private val previewLabel: TextView
  private val rightArrow: ImageButton
  private val visibleLabel: TextView
  private val visibleLabelSpacing: View
  private val horizontalMargin: Int
  private val verticalSpacing: Int

  /**
   * Decodes at one eighth of the width and height, so a 4000×3000 image becomes 500×375; an empty
   * path, a missing file or an exception while decoding shows defaultThumbnailId instead.
   */
  private fun loadThumbnail(thumbnailFile: String, defaultThumbnailId: Int) {
    if (!thumbnailFile.isNullOrEmpty() && File(thumbnailFile).exists()) {
      try {
        val bounds = BitmapFactory.Options()
        bounds.inSampleSize = 8
        thumbnail.setImageBitmap(BitmapFactory.decodeFile(thumbnailFile, bounds))
        Log.d(TAG, "setAttachmentThumbnail: $thumbnailFile")
      } catch (ex: Exception) {
        Log.d(TAG, "Unable to display thumbnail image - so reverting to default")
        thumbnail.setImageResource(defaultThumbnailId)
      }
    } else {
      thumbnail.setImageResource(defaultThumbnailId)
    }
  }

  /**
   * Set the attachment name
   */
  open fun setAttachment(attachment: Attachment) {
    nameText.text = attachment.description
    // This cloud placeholder stays when no local file exists, since no later branch replaces it
    // then.
    thumbnail.setImageResource(R.drawable.ic_cloud_image)
    var showVisibleLabel = attachment.isPublic
    // For a public attachment, DELETABLE shows label and spacing, DELETABLE_AND_VISIBLE shows the
    // label without spacing, and PREVIEWABLE hides both; a non-public one shows neither.
    showVisibleLabel = showVisibleLabel and (viewMode != AttachmentViewMode.PREVIEWABLE)
    visibleLabel.setVisible(showVisibleLabel)
    visibleLabelSpacing.setVisible(
      showVisibleLabel and (viewMode != AttachmentViewMode.DELETABLE_AND_VISIBLE)
    )
    val file = attachment.localFile
    Log.d(TAG, "localFile == $file")
    val fileExists = !file.isNullOrEmpty() && File(file).exists()
    Log.d(TAG, "attachment (set): $attachment")
    if (fileExists) {
      // Non-PDF images decode the file itself; PDFs decode a separate thumbnail path with the PDF
      // icon as fallback; Word, Excel and the Google types get fixed icons, anything else a
      // generic file icon.
      if (attachment.isImage && !attachment.isPdf) {
        loadThumbnail(file, R.drawable.ic_attachment_image)
      } else if (attachment.isPdf) {
        loadThumbnail(attachment.pdfThumbnail, R.drawable.ic_pdf_file)
      } else if (attachment.isWord || attachment.isGoogleDoc) {
        thumbnail.setImageResource(R.drawable.ic_word_file)
      } else if (attachment.isExcel || attachment.isGoogleSheet) {
        thumbnail.setImageResource(R.drawable.ic_excel_file)
      } else {
        thumbnail.setImageResource(R.drawable.ic_attachment_file)
      }
    } else {
      Log.d(TAG, "attachment (set): local file $file does not exist...")
    }
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // Disabling reaches every child, so the row's buttons stop reacting too.
    setEnabledRecursively(this, enabled)
  }

  /**
   * Only these three children get the listener, so taps elsewhere on the row do nothing; a null
   * listener clears all three.
   */
  override fun setOnClickListener(listener: OnClickListener?) {
    attachmentSection.setOnClickListener(listener)
    visibleLabel.setOnClickListener(listener)
    rightArrow.setOnClickListener(listener)
  }

  fun setRealmAttachment(attachment: RealmAttachment) {
    // The cast throws if RealmDtoMapper returns something other than an Attachment.
    this.setAttachment(RealmDtoMapper.realmToDto(attachment) as Attachment)
  }

  /**
   * The default is stored without running the setter, so until viewMode is assigned the arrow,
   * preview label and margins follow the inflated layout.
   */
  var viewMode: AttachmentViewMode = AttachmentViewMode.DELETABLE
    set(v) {
      field = v
      // The arrow shows for DELETABLE and DELETABLE_AND_VISIBLE and is removed from layout in
      // PREVIEWABLE.
      val showDeleteButton =
        setOf(AttachmentViewMode.DELETABLE, AttachmentViewMode.DELETABLE_AND_VISIBLE)
          .contains(viewMode)
      rightArrow.visibility = if (showDeleteButton) View.VISIBLE else View.GONE
      previewLabel.visibility = if (viewMode == AttachmentViewMode.PREVIEWABLE) View.VISIBLE else View.GONE
      if (viewMode != AttachmentViewMode.PREVIEWABLE) {
        attachmentSection.background = ContextCompat.getDrawable(
          getContext(),
          R.drawable.edit_field_rounded_top_background_ripple
        )
        val params = getLayoutParams()
        // Margins apply only under a LinearLayout parent; reassigning the params makes the view
        // lay out again.
        if (params is LinearLayout.LayoutParams) {
          params.setMarginStart(horizontalMargin)
          params.setMarginEnd(horizontalMargin)
          params.bottomMargin = verticalSpacing
          setLayoutParams(params)
        }
      }
    }

  /**
   * Error for a child view that the inflated layout lacks
   */
  private fun missingView(id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + getResources().getResourceName(id))

  companion object {
    private const val TAG = "AttachmentListItemView"
  }

  /**
   * Runs after the viewMode default is stored, since initializers run in declaration order, and
   * before any later setter call that needs these views.
   */
  init {
    val mInflater = LayoutInflater.from(context)
    mInflater.inflate(R.layout.attachment_item_view_content, this)
    nameText = findViewById<TextView>(R.id.attachmentName)
      ?: throw missingView(R.id.attachmentName)
    attachmentSection = findViewById<LinearLayout>(R.id.attachmentSection)
      ?: throw missingView(R.id.attachmentSection)
    thumbnail = findViewById<ImageView>(R.id.attachmentThumbnail)
      ?: throw missingView(R.id.attachmentThumbnail)
    previewLabel = findViewById<TextView>(R.id.previewLabel)
      ?: throw missingView(R.id.previewLabel)
    rightArrow = findViewById<ImageButton>(R.id.rightArrow)
      ?: throw missingView(R.id.rightArrow)
    visibleLabel = findViewById<TextView>(R.id.visibleLabel)
      ?: throw missingView(R.id.visibleLabel)
    visibleLabelSpacing = findViewById<View>(R.id.visibleLabelSpacing)
      ?: throw missingView(R.id.visibleLabelSpacing)
    horizontalMargin =
      getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin)
    verticalSpacing =
      getResources().getDimensionPixelSize(R.dimen.vertical_spacing_small)
  }
}

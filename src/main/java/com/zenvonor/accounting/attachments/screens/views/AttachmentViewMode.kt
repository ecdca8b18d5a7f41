package com.zenvonor.accounting.attachments.screens.views

/**
 * The view mode decides which controls AttachmentListItemView shows.
 */
enum class AttachmentViewMode {
  /**
   * Show a delete button
   */
  DELETABLE,

  /**
   * Show a delete button and a visible checkbox
   */
  DELETABLE_AND_VISIBLE,

  /**
   * Show nothing else - just a preview image and a preview button
   */
  PREVIEWABLE,
}

/*
 * Extension helpers that work out where an attachment's file lives on disk, and move or delete it.
 * An empty id, or one starting with "fakefake" (the prefix UserFile gives locally made ids), means
 * the attachment is not yet on the server, and such attachments use tmpFile. Attachments on the
 * server use the uri's directory plus id and extension. Once a server id arrives,
 * renameLocalImageIfNeeded moves the temp file to that path.
 */
package com.zenvonor.accounting.attachments.entities

import android.util.Log
import java.io.File

fun RealmAttachment.isPersistedOnServer() = id.isNotEmpty() && !id.startsWith("fakefake")

/**
 * Text after the last '/', e.g. "/files/a.jpg" gives "a.jpg"; with no '/' it gives the whole uri.
 */
fun RealmAttachment.fileFromUri() =
  uri.substringAfterLast('/')

/**
 * Strips "/a.jpg" from "/files/a.jpg", leaving "/files".
 */
fun RealmAttachment.localPathFromUri() = uri.removeSuffix(File.separator + fileFromUri())

val RealmAttachment.localFile get() = when {
  isPersistedOnServer() -> {
    // Extension "jpg" or ".jpg" both yield "<id>.jpg"; a blank extension yields just the id.
    val dot = if (!fileExtension.isBlank() && fileExtension[0] != '.') "." else ""
    buildLocalPath("$id$dot$fileExtension", localPathFromUri())
  }
  else -> tmpFile
}

val RealmAttachment.isPdf get() = mimeType == "application/pdf"
val RealmAttachment.PDFThumbnail get() = getPDFThumbnailFileName(id, localPathFromUri())

fun RealmAttachment.shouldRenameTempImage(): Boolean {
  val persisted = isPersistedOnServer()
  val exists = File(tmpFile).exists()
  val rename = persisted && exists
  Log.w("Attachments.kt", "$tmpFile persisted=$persisted exists=$exists rename=$rename")
  return rename
}

fun RealmAttachment.renameTempImage(): Boolean {
  val dot = if (!fileExtension.isBlank() && fileExtension[0] != '.') "." else ""
  // Must build the same path as the persisted branch of localFile, or later deletes miss the
  // renamed file.
  val newPath = buildLocalPath("$id$dot$fileExtension", localPathFromUri())
  val renamed = File(tmpFile).renameTo(File(newPath))
  if (renamed) {
    Log.w("Attachments.kt", "renameTempImage: $tmpFile -> $newPath")
  } else {
    Log.e("Attachments.kt", "renameTempImage: $tmpFile -> $newPath FAILED!")
  }
  return renamed
}

fun RealmAttachment.renameLocalImageIfNeeded() {
  if (shouldRenameTempImage()) {
    renameTempImage()
  }
}

fun RealmAttachment.deleteLocalFile() {
  val path = localFile
  val file = File(path)
  // An empty path, such as an unset tmpFile, is skipped, and a failed delete is not reported.
  if (path.isNotEmpty() && File(path).exists()) {
    if (file.delete()) {
      Log.w("Attachments.kt", "deleteLocalFile: $path deleted ok")
    }
  }
}

fun RealmAttachment.deletePdfThumbnail() {
  if (!isPdf) return
  val pdfThumbnail = PDFThumbnail
  if (pdfThumbnail.isNotEmpty() && File(pdfThumbnail).exists()) {
    if (File(pdfThumbnail).delete()) {
      Log.w("Attachments.kt", "deletePdfThumbnail: $pdfThumbnail deleted ok")
    }
  }
}

/*
 * Shows an attachment in an external viewer app, first asking for storage permission where the
 * platform needs it and downloading the file when no local copy exists. checkPermissionsAndShow
 * stores the attachment and runs the permission step, and handlePermissionResult takes the outcome
 * and calls showAttachment if access was granted. showAttachment checks that a viewer exists, then
 * either opens a cached file directly or shows a wait dialog while the document API fetches the
 * file. A successful fetch may start PDF thumbnail generation on scope, then notifies listener and
 * opens the viewer. The API and analytics come from the application component in init, while scope
 * must be assigned by the caller before any download.
 */
package com.zenvonor.accounting.attachments.screens

import actiondialog.ModalWaitDialog
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import app.activity.ActivityErrorHandler
import app.activity.finishIfFatal
import app.analytics.AnalyticsTracker
import app.analytics.CrashReporter
import app.analytics.DateFormatter
import accounting.sync.ApiError
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import app.config.ServiceLocator
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.util2.isPermissionDenied
import app.util2.isPermissionPermanentlyDenied
import app.util2.openAppSettings
import app.util2.readPermissionFlag
import app.util2.showErrorDialogWithDefaults
import app.util2.styleSnackbar
import com.google.android.material.snackbar.Snackbar
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.attachments.entities.UserFile
import com.zenvonor.accounting.attachments.entities.pdfThumbnail
import com.zenvonor.accounting.attachments.entities.isPdf
import com.zenvonor.accounting.attachments.entities.localFile
import com.zenvonor.accounting.attachments.entities.localPathFromUri
import com.zenvonor.accounting.entities.Dto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

/** Description: Attachment preview logic.
 */
class AttachmentPreviewDelegate(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {
    // required for implementing runtime permissions support
    private val runtimePermissionsRequired = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /**
     * Casts the view's context, so the delegate must be created with an Activity context. loader
     * relies on this cast during construction.
     */
    val activity: Activity
        get() = context as Activity

    /** The attachment to download and display */
    var attachment: Attachment? = null

    /** The API to get the attachment with */
    lateinit var accountingApi: DocumentApiService
    lateinit var analytics: AnalyticsTracker

    /**
     * Not set in init, so it must be assigned before showAttachment starts a download or launches
     * thumbnail work.
     */
    lateinit var scope: CoroutineScope

    private val loader = ModalWaitDialog(activity)

    /**
     * Does nothing when checkPermissionsAndShow has not stored an attachment. On denial, a
     * snackbar appears only when the system says a rationale should be shown; otherwise the denial
     * is silent.
     */
    fun handlePermissionResult(isGranted: Boolean) {
        val attachment = this.attachment ?: return

        if (isGranted) {
            showAttachment(attachment)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.shouldShowRequestPermissionRationale(storagePermissions[0])) {
            showSnackbar(R.string.message_allow_access_to_storage)
        }
    }

    /**
     * Below Android M the attachment is shown directly. From M on, it is stored in attachment so
     * that handlePermissionResult can use it after the permission step.
     */
    fun checkPermissionsAndShow(attachment: Attachment) {
        if (runtimePermissionsRequired) {
            this.attachment = attachment

            // Check for storage permission
            if (readPermissionFlag(activity, storagePermissions[0]) && isPermissionPermanentlyDenied(activity, storagePermissions[0])) {
                // Launch settings instead when we're permanently denied.
                openAppSettings(activity)
                return
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only denied permissions are requested. When none are denied, the activity's
                // onRequestPermissionsResult is called directly with a granted result, so both
                // paths end in the same callback.
                val pendingPermissionRequests = ArrayList<String>()
                for (permission in storagePermissions) {
                    if (isPermissionDenied(activity, permission)) {
                        pendingPermissionRequests.add(permission)
                    }
                }

                if (pendingPermissionRequests.isNotEmpty()) {
                    // Request permissions. Probably shows dialog.
                    activity.requestPermissions(pendingPermissionRequests.toTypedArray(), REQUEST_EXTERNAL_FILE_PERMISSION)
                } else {
                    // The grant array has one entry, matching the single entry of
                    // storagePermissions.
                    activity.onRequestPermissionsResult(REQUEST_EXTERNAL_FILE_PERMISSION, storagePermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
                }
            }
            return
        }

        showAttachment(attachment)
    }

    /**
     * Requires accountingApi and scope to be ready. A cached file at localFile opens at once;
     * otherwise the file is fetched, and the viewer opens only when the callback delivers a
     * UserFile.
     */
    internal fun showAttachment(attachment: Attachment) {
        val mimeType = attachment.mimeType

        // Check that device can open this type of file, show error else.
        if (!DateFormatter.isViewerAvailable(context, mimeType)) {
            showSnackbar(R.string.message_no_viewer_for_file_type)
            Log.d(TAG, "No viewer for $mimeType")
            return
        }

        val localPath = attachment.localFile
        Log.d(TAG, "showAttachment: localFile: $localPath")

        // Use cached localFile if available.
        if (localPath.isNotEmpty() && File(localPath).exists())
            openWithViewer(attachment)
        else {
            loader.show()
            // The file is fetched into the folder that localFile points into, so it opens from there.
            val storageFolder = attachment.localPathFromUri()

            // The UserFile is built from the attachment's id, url, local path and extension, and
            // the fetched file is written into storageFolder.
            accountingApi.uploadAttachment(scope, UserFile(attachment.id, UserFile.Type.ATTACHMENT, attachment.url, attachment.localFile, attachment.fileExtension), storageFolder, object : DocumentApiService.DtoResultListener {
                override fun onSuccess(model: Dto) {
                    loader.dismiss()

                    // For a PDF without an existing thumbnail file, generation is launched on
                    // scope and runs alongside opening the viewer.
                    if (attachment.isPdf) {
                        val pdfThumbnailPath = attachment.pdfThumbnail

                        if (!(pdfThumbnailPath.isNotEmpty() && File(pdfThumbnailPath).exists())) {
                            // Generate the thumbnail in the background.
                            val serviceLocator = ServiceLocator()

                            scope.launch {
                                generatePdfThumbnail(serviceLocator,
                                    this@AttachmentPreviewDelegate,
                                    attachment,
                                    pdfThumbnailPath)
                            }
                        }
                    }

                    if (model is UserFile) {
                        listener?.onAttachmentReady(attachment)
                        openWithViewer(attachment)
                    }
                }

                override fun onError(dto: Dto?, error: ApiError) {
                    loader.dismiss() // Remove the loading animation

                    // finishIfFatal is checked first, and finishOnError runs only if the activity
                    // was not finished. The error dialog appears only when neither call finished
                    // the activity and the failed item is a UserFile.
                    if (dto is UserFile && !error.finishIfFatal(activity) && !ActivityErrorHandler.finishOnError(error,
                            activity)) {
                        showErrorDialogWithDefaults(context, getContext().getString(R.string.message_couldnt_download_file))
                    }
                }
            })
        }
    }

    /**
     * Builds a snackbar on this view with a duration of 4000 ms and hands it to styleSnackbar.
     */
    private fun showSnackbar(@StringRes messageResId: Int) {
        val snackbar = Snackbar.make(this@AttachmentPreviewDelegate, resources.getString(messageResId), 4000)
        snackbar.styleSnackbar()
    }

    /**
     * Opens localFile through a chooser. From Android N it uses a FileProvider content URI with
     * read permission. Older versions use a file URI, and assigning flags there replaces the read
     * grant with FLAG_ACTIVITY_NO_HISTORY.
     */
    private fun openWithViewer(attachment: Attachment) {
        val fileToView = File(attachment.localFile)
        val uriToPDF: Uri

        // Open the attachment with viewer.
        val openPdfIntent = Intent(Intent.ACTION_VIEW)
        openPdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val authority = resources.getString(R.string.file_provider_uri)
                uriToPDF = FileProvider.getUriForFile(context, authority, fileToView)
                openPdfIntent.setDataAndType(uriToPDF, attachment.mimeType)
                openPdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                uriToPDF = Uri.fromFile(fileToView)
                openPdfIntent.setDataAndType(uriToPDF, attachment.mimeType)
                openPdfIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            }
            activity.startActivity(Intent.createChooser(openPdfIntent, context.getString(R.string.attachment_view)))
        } catch (e: IllegalArgumentException) {
            // On FileProvider IllegalArgumentException is thrown when path of file is not configured so the file can't be viewed.
            val message = "viewAttachmentFile failed to find configured root that contains the $fileToView with exception: $e"
            Log.e(TAG, message)
            CrashReporter.logException(Exception(message))
            showSnackbar(R.string.message_couldnt_show_file)
        }
    }

    /**
     * Notified after a download succeeds, just before the viewer opens. It is not called when a
     * cached file is opened directly.
     */
    interface Listener {
        fun onAttachmentReady(attachment: Attachment)
    }

    var listener : Listener? = null

    companion object {
        private const val TAG = "AttachmentPreviewDelegate"

        // Request code to show permissions dialog for WRITE_EXTERNAL_STORAGE permission.
        private const val REQUEST_EXTERNAL_FILE_PERMISSION = 20001
        /**
         * Only the first entry is used for the rationale and permanent-denial checks.
         */
        val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Throws if the application is not an AccountingApplication. PDFBox resources are initialised
     * here so that PDF thumbnails can be generated later.
     */
    init {
        val application = context.applicationContext as AccountingApplication
        val appComponent = application.applicationComponent as AppComponent
        accountingApi = ApiServiceProvider.createDocumentApi(appComponent.apiServiceProvider)
        analytics = appComponent.analyticsProvider.get()

        PDFBoxResourceLoader.init(activity.applicationContext)
    }
}

/*
 * Shows a list of attachment rows and opens an attachment in an external viewer on request.
 * setAttachments builds one row per RealmAttachment, tags the row with that attachment and wires a
 * DispatchingClickListener to this view. showAttachment opens the file at once if it already
 * exists locally. Otherwise it shows a wait dialog and hands a UserFile to the DocumentApiService,
 * whose listener refreshes the matching row through refreshAttachmentItem and then opens the file.
 * The lateinit scope is used by that call and by thumbnail generation, so it must be assigned
 * before showAttachment reaches them, or access throws.
 */
package com.zenvonor.accounting.screens.views

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.FileProvider
import androidx.core.view.children

import analytics.AnalyticsTracker
import app.analytics.CrashReporter
import analytics.hasViewerFor

import app.config.ServiceLocator

import databinding.AttachmentListItemViewBinding
import databinding.ViewAttachmentsBinding

import app.realm2.ApiServiceProvider
import app.realm2.AppComponent

import app.activity.ActivityErrorHandler
import app.activity.finishIfFatal

import app.util2.showErrorDialogWithDefaults
import app.util2.styleSnackbar

import accounts.list.callbacks.DispatchingClickListener

import actiondialog.ModalWaitDialog

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader

import com.google.android.material.snackbar.Snackbar
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.attachments.entities.RealmAttachment
import com.zenvonor.accounting.attachments.entities.UserFile
import com.zenvonor.accounting.attachments.entities.localFile
import com.zenvonor.accounting.attachments.entities.localPathFromUri
import com.zenvonor.accounting.attachments.entities.PDFThumbnail
import com.zenvonor.accounting.attachments.entities.isPdf
import com.zenvonor.accounting.attachments.screens.views.AttachmentListItemView
import com.zenvonor.accounting.entities.Dto

import accounting.sync.ApiError

import display.generateThumbnailFromAttachment

import io.realm.RealmResults

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import java.io.File

class ViewAttachmentsView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    lateinit var accountingApi: DocumentApiService
    private val binding = ViewAttachmentsBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )
    /**
     * Built during property initialisation, which runs before the init block, so the context given
     * to this view must already be an Activity or getActivity throws ClassCastException here.
     */
    private val progressDialog: ModalWaitDialog =  ModalWaitDialog(getActivity())
    val hasRuntimePermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    lateinit var analytics: AnalyticsTracker
    lateinit var scope: CoroutineScope

    init {
        initialize()
    }

    /**
     * The layout was inflated without attaching, so it is added here. The application context must
     * be an AccountingApplication whose component is an AppComponent, or the casts throw. PDFBox's
     * resource loader is initialised with the application context before any attachment can be
     * shown.
     */
    private fun initialize() {
        addView(binding.root)
        val component = (context.applicationContext as AccountingApplication).applicationComponent as AppComponent
        accountingApi = ApiServiceProvider.provideAccountingApi(component.apiModule)
        analytics = component.analyticsProvider.get()
        PDFBoxResourceLoader.init(getActivity().applicationContext.applicationContext)
    }

    /**
     * Casts the context directly, so a ContextWrapper that is not itself an Activity makes this
     * throw ClassCastException.
     */
    fun getActivity(): Activity {
          return context as Activity
    }

    /**
     * The viewer check comes first, so no fetch starts for a file type that nothing can open. The
     * 4000 passed to Snackbar.make is its duration in milliseconds.
     */
    fun showAttachment(attachment: RealmAttachment) {
        val contentType = attachment.mimeType
        val hasViewerForFileType = context.hasViewerFor(contentType)
        if (!hasViewerForFileType) {
            Snackbar.make(this, resources.getString(R.string.message_no_viewer_for_file_type), 4000)
                .styleSnackbar()
            return
        }

        val localAttachmentFile = attachment.localFile
        Log.d(javaClass.simpleName, "showAttachment: localFile: $localAttachmentFile")
        // An empty localFile and a non-empty path whose file no longer exists both take the fetch
        // branch.
        if (localAttachmentFile.isNotEmpty() && File(localAttachmentFile).exists()) {
            openAttachmentFile(attachment)
        } else {
            progressDialog.show()
            // The file is fetched into the folder that localFile points into, so it opens from there.
            val storageFolder = attachment.localPathFromUri()
            val listener = object : DocumentApiService.DtoResultListener {
                override fun onSuccess(model: Dto) {
                    progressDialog.dismiss()
                    // For PDFs, a thumbnail is generated when its path is empty or names no file.
                    // This is launched in scope, so opening the document does not wait for it.
                    if (attachment.isPdf) {
                        val localThumbnailFile = attachment.PDFThumbnail
                        if (localThumbnailFile.isEmpty() || !File(localThumbnailFile).exists()) {
                            val serviceLocator = ServiceLocator()
                            scope.launch { generateThumbnailFromAttachment(serviceLocator,this@ViewAttachmentsView,attachment,localThumbnailFile) }
                        }
                    }
                    // Only a UserFile result refreshes the row and opens the file; any other Dto
                    // leaves nothing changed beyond the dismissed dialog.
                    if (model is UserFile) {
                        refreshAttachmentItem(this@ViewAttachmentsView, attachment)
                        openAttachmentFile(attachment)
                    }
                }

                override fun onError(dto: Dto?, error: ApiError) {
                    progressDialog.dismiss()
                    // The error dialog appears only for a UserFile and only when both handlers
                    // return false. finishOnError is evaluated only if finishIfFatal returned
                    // false.
                    if (dto is UserFile && !error.finishIfFatal(getActivity())
                            && !ActivityErrorHandler.finishOnError(error, getActivity())) {
                        showErrorDialogWithDefaults(context, context.getString(R.string.message_couldnt_download_file))                    }
                }
            }

            val userFile = UserFile(
                id = attachment.id,
                type = UserFile.Type.ATTACHMENT,
                url = attachment.url,
                localPath = attachment.localFile,
                fileExtension = attachment.fileExtension
            )
            // The wait dialog stays up until the listener receives onSuccess or onError, and each
            // of these dismisses it first.
            accountingApi.uploadAttachment(scope, userFile, storageFolder, listener)
        }
    }

    /**
     * Read by onStoragePermissionResult and not cleared there, so each later result acts on the
     * same attachment again.
     */
    var pendingAttachment: RealmAttachment? = null

    /**
     * With no pending attachment, nothing happens. A grant retries showAttachment. A denial on API
     * 23+ with a rationale due builds the storage snackbar, and any other denial is silent. Only
     * STORAGE_PERMISSIONS[0] is checked for a rationale.
     */
    fun onStoragePermissionResult(isGranted: Boolean) {
        val asset = pendingAttachment
        if (asset != null) {
                if (isGranted) {
                    showAttachment(asset)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && getActivity().shouldShowRequestPermissionRationale(STORAGE_PERMISSIONS[0])
                ) {
                    val message = resources.getString(R.string.message_allow_access_to_storage)
                    Snackbar.make(binding.attachmentsList, message, 4000)
                        .styleSnackbar()
                }
        }
    }

    /**
     * Every existing row is discarded and rebuilt, so a second call replaces the list rather than
     * appending to it. The root tag holds the attachment because refreshAttachmentItem finds rows
     * by comparing tag ids.
     */
    fun setAttachments(attachments: RealmResults<RealmAttachment>) {
        binding.attachmentsList.removeAllViews()
        for (attachment in attachments) {
            val itemView =
                AttachmentListItemViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.attachment_list_item_view, null, false))
            itemView.root.tag = attachment

            // The bare cast on the next line throws if boundView is not an AttachmentListItemView.
            // Otherwise it smart-casts the val, which lets the following calls use
            // AttachmentListItemView members.
            val attachmentListItemView = itemView.boundView
            (attachmentListItemView as AttachmentListItemView)
            attachmentListItemView.setRealmAttachment(attachment)
            attachmentListItemView.setOnClickListener(DispatchingClickListener(this, attachment))

            binding.attachmentsList.addView(itemView.root)
        }
    }

    /**
     * Starts a chooser for ACTION_VIEW on the local file, using the attachment's mime type.
     * getUriForFile throws IllegalArgumentException when the file lies outside the provider's
     * configured paths. That case is logged, recorded with CrashReporter and answered with a
     * snackbar instead of crashing.
     */
    private fun openAttachmentFile(attachment: RealmAttachment) {
        val attachmentFile = File(attachment.localFile)
        val openAttachmentIntent = Intent(Intent.ACTION_VIEW)
        try {
            // From Android N, a content URI from FileProvider with a read grant is used. Older
            // versions pass a plain file URI instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // from Android N, use FileProvider
                val fileUri = FileProvider.getUriForFile(
                    context,
                    resources.getString(R.string.file_provider_uri),
                    attachmentFile
                )
                openAttachmentIntent.setDataAndType(fileUri, attachment.mimeType)
                openAttachmentIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                val attachmentFileUri = Uri.fromFile(attachmentFile)
                openAttachmentIntent.setDataAndType(attachmentFileUri, attachment.mimeType)
                // Assigning flags replaces any flags already set rather than adding to them.
                openAttachmentIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            }
            getActivity().startActivity(Intent.createChooser(openAttachmentIntent, context.getString(R.string.attachment_view)))
        } catch (e: IllegalArgumentException) {
            val message =
                "viewAttachmentFile failed to find configured root that contains the $attachmentFile with exception: $e"
            Log.e(javaClass.simpleName, message)
            CrashReporter.recordException(Exception(message))
            Snackbar.make(this, resources.getString(R.string.message_couldnt_show_file), 4000)
                .styleSnackbar()
        }
    }

    companion object {
        val STORAGE_PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Only the first row whose tag is a RealmAttachment with the same id is updated, rebinding its
     * tag, content and click listener to the new attachment object. With no match, nothing
     * changes. Living in the companion, it reaches the private binding through the view passed in.
     */
    fun refreshAttachmentItem(attachmentsView: ViewAttachmentsView, attachment: RealmAttachment) {
            val attachmentsRecyclerView = attachmentsView.binding.attachmentsList
            val viewRefreshing =
                attachmentsRecyclerView.children
                    .firstOrNull { it.tag is RealmAttachment && (it.tag as RealmAttachment).id == attachment.id }

            viewRefreshing?.let {
                val itemView = AttachmentListItemViewBinding.bind(it)
                itemView.root.tag = attachment
                val attachmentOrPaymentView = itemView.boundView

                val attachmentListItemView = attachmentOrPaymentView as AttachmentListItemView
                attachmentListItemView.setRealmAttachment(attachment)

                attachmentListItemView.setOnClickListener(
                    DispatchingClickListener(
                        attachmentsView,
                        attachment
                    )
                )
            }
        }
    }
}

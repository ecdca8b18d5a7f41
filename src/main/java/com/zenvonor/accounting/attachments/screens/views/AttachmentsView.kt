/*
 * A LinearLayout that shows a list of attachments and lets the user add a document or a camera
 * image, asking for runtime permissions first. The add flow starts in onAddOptionSelected, which
 * records the attachment type and then either requests permissions or goes straight to
 * launchPicker. The host reports permission outcomes through startAddAttachment and forwards
 * activity results to onActivityResult, where the picked Uri goes to handleSelectedUri. There the
 * content is classified by MIME type and either copied on the spot or processed on the coroutine
 * scope; a placeholder row with id "dummy" stands in until onAttachmentProcessed replaces it.
 * init(scope, mode) must run before any of this, and every list change is reported through
 * AttachmentsChangedListener rather than applied here.
 */
package com.zenvonor.accounting.attachments.screens.views

import accounts.list.callbacks.DispatchingClickListener
import actiondialog.ActionDialog
import actiondialog.ModalWaitDialog
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.MediaStore
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.view.children
import app.analytics.AnalyticsTracker
import app.attachment.AttachmentMetadataReader
import app.attachment.ImageCaptureHelper
import app.attachments.FileUtils
import app.config.ServiceLocator
import app.databinding.AttachmentOrPaymentItemBinding
import app.databinding.AttachmentsViewBinding
import app.realm2.ApiServiceProvider
import app.realm2.ApplicationComponentImpl
import app.ui.listeners.ClickListener
import app.util2.isPermissionDenied
import app.util2.isPermissionPermanentlyDenied
import app.util2.isViewVisible
import app.util2.openAppSettings
import app.util2.readPermissionFlag
import app.util2.setEnabledRecursively
import app.util2.setVisible
import app.util2.showConfirmDialog
import app.util2.styleSnackbar
import com.google.android.material.snackbar.Snackbar
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.attachments.entities.buildLocalPath
import com.zenvonor.accounting.attachments.screens.AttachmentPreviewDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.attachments.AttachmentSourceSheet
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.UUID

/**
 * Implements the dialog, source-sheet and preview callbacks, so one object drives the whole add
 * and preview flow. The view must be created with an Activity context, because the init block
 * builds the wait dialog from activity.
 */
class AttachmentsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet),
    ActionDialog.ActionDialogListener, AttachmentSourceSheet.AttachmentsSheetListener,
    AttachmentPreviewDelegate.Listener {
    /**
     * Success codes keep 0 for both string ids. Error codes carry a message and, for some, a
     * title. A title of 0 makes showErrorDialog use an empty title, and ERROR_STORAGE, which has
     * no title, ends up in the snackbar branch of handleSelectedUri.
     */
    enum class ResultCode(@StringRes val errorMessage: Int = 0, @StringRes val errorTitle: Int = 0) {
        SUCCESS_PROCESSING_STARTED, SUCCESS_PROCESSING_FINISHED, SUCCESS,
        ERROR_STORAGE(R.string.message_no_storage_available),
        ERROR_IMAGE_TOO_LARGE(R.string.message_image_size_too_large, R.string.message_file_too_large_title), ERROR_ATTACHMENT_TOO_LARGE(
            R.string.message_attachment_file_too_large, R.string.message_file_too_large_title
        ),
        ERROR_UNSUPPORTED_ATTACHMENT(R.string.message_cant_process_file, R.string.message_unsupported_content_title), ERROR_OTHER(R.string.message_cant_process_image);
    }

    /**
     * Null until setChangeListener or setAttachments runs; every notification goes through ?., so
     * events before that are silently dropped.
     */
    private var changeListener: AttachmentsChangedListener? = null
    /**
     * Modal dialog shown while background processing runs; onAttachmentProcessed dismisses it.
     */
    private val permissionHelper: ModalWaitDialog
    /**
     * Supplies the capture intent and the imageUri the camera writes to; onActivityResult falls
     * back to that imageUri when the result carries no data Uri.
     */
    private val imageCaptureHelper: ImageCaptureHelper
    /**
     * Owns the open-document intent that setAttachmentsFilter narrows, and reads name and size
     * metadata from results.
     */
    private val fileChooser: AttachmentMetadataReader
    val binding: AttachmentsViewBinding
    /**
     * True from API 23 on, where permissions must be requested at runtime.
     */
    private val runtimePermissionsSupported: Boolean
    /**
     * Set once the user picks an add option; startAddAttachment uses it to tell whether a
     * permission result belongs to the add flow or to the preview.
     */
    var addOptionEnabled = false

    // 1 = file, 2 = image
    private var attachmentType: Int
    /**
     * Returned by footer; initialised to the limitations text id.
     */
    private var footerResId: Int
    /**
     * Assigned only by init(); launching background work before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope
    /**
     * Read when rows are configured and when preview results decide whether to report visibility;
     * also assigned only by init().
     */
    lateinit var mode: AttachmentViewMode
    /**
     * Its apiUrl gates handleSelectedUri: a null or empty URL yields ERROR_STORAGE.
     */
    lateinit var accountingApi: DocumentApiService

    override lateinit var analytics: AnalyticsTracker


    /**
     * Plain cast of the view's context, so it throws ClassCastException for any non-Activity
     * context.
     */
    val activity: Activity get() = context as Activity

    /**
     * Option strings come from the source sheet, and unknown strings are ignored. Below API 23 no
     * permission check is made, and both options call launchPicker(true, true); the isImageType
     * flag only matters for the camera type.
     */
    override fun onAddOptionSelected(option: String) {
        when (option) {
            "ADD_FILE" -> {
                attachmentType = 1
                addOptionEnabled = true
                if (runtimePermissionsSupported) {
                    // false asks for storage permissions only, under request code 20001.
                    requestAddAttachmentPermissions(false)
                } else {
                    launchPicker(true, true)
                }
            }

            "ADD_IMAGE" -> {
                attachmentType = 2
                addOptionEnabled = true
                if (runtimePermissionsSupported) {
                    // true asks for storage plus camera, under request code 30001.
                    requestAddAttachmentPermissions(true)
                } else {
                    launchPicker(true, true)
                }
            }
        }
    }

    /**
     * With permitted true, type 1 opens the document picker under code 10002 and type 2 opens the
     * camera. With permitted false, a snackbar appears only when the OS says a rationale should be
     * shown; otherwise nothing happens. Example: after ADD_IMAGE and a granted result,
     * startAddAttachment(true) calls launchPicker(true, false), which calls launchCamera(false),
     * so the plain capture intent starts without rebuilt per-app extras.
     */
    fun launchPicker(permitted: Boolean, isImageType: Boolean) {
        if (permitted) {
            when (attachmentType) {
                1 -> {
                    activity.startActivityForResult(
                        fileChooser.openDocumentIntent,
                        10002
                    )
                }

                2 -> {
                    launchCamera(isImageType)
                }
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            // Only the first storage permission is consulted for the rationale.
            if (activity.shouldShowRequestPermissionRationale(AttachmentPreviewDelegate.storagePermissions[0])) {
                // Duration is 4000 ms.
                styleSnackbar(
                    Snackbar.make(
                        this,
                        resources.getString(R.string.message_provide_image_permissions),
                        4000
                    )
                )
            }
        }
    }

    /**
     * The layout is inflated with attachToRoot false and added by hand, so binding wraps that
     * child view. The application context must be an AccountingApplication whose component is
     * ApplicationComponentImpl, or the casts throw.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.attachments_view, this, false)
        addView(view)
        binding = AttachmentsViewBinding.bind(view)
        fileChooser = AttachmentMetadataReader()
        runtimePermissionsSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        // Defaults to camera (2) until an add option is chosen.
        attachmentType = 2
        footerResId = R.string.attachments_limitations
        val applicationComponent =
            (context.applicationContext as AccountingApplication).applicationComponent as ApplicationComponentImpl
        accountingApi = ApiServiceProvider.provideAccountingApi(applicationComponent.appModule)
        analytics = applicationComponent.analyticsProvider.get()

        // Built from activity, which is why the cast in activity must already hold at
        // construction.
        permissionHelper = ModalWaitDialog(activity)
        imageCaptureHelper = ImageCaptureHelper(context)
        // Clicks on the add icon are handed to ClickListener with this view.
        binding.attachmentAddImageView.setOnClickListener(
            ClickListener(this)
        )
    }

    /**
     * Turns a picked Uri into an attachment plus a ResultCode, then reports it. Images are
     * processed in the background: it returns a placeholder with id "dummy" and
     * SUCCESS_PROCESSING_STARTED, so the listener first receives that placeholder. Google Apps
     * types are stored as PDF, listed document types are copied as they are, and anything else is
     * ERROR_UNSUPPORTED_ATTACHMENT.
     */
    private fun handleSelectedUri(uri: Uri, name: String?) {
        val companyUrl = accountingApi.apiUrl
        val result: Pair<Attachment?, ResultCode> =
            if (!companyUrl.isNullOrEmpty()) {
                // The resolver can return null for some Uris, so the type is then guessed from the
                // extension in the Uri text.
                val mimeType = context.contentResolver.getType(uri) ?: run {
                    // Failed to get mimeType type from content uri. Get it from uri
                    val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                    if (fileExtension != null) {
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
                    } else {
                        null
                    }
                }
                Log.d("AttachmentsView", "MIME=$mimeType URI=$uri")
                when {
                    AttachmentMetadataReader.IMAGE_MIME_TYPES.contains(mimeType) -> {
                        // Shown before launching, so the user sees progress until
                        // onAttachmentProcessed dismisses it.
                        permissionHelper.show()
                        val image = ServiceLocator()
                        // Returns at once; the view is passed along so the background work can
                        // report back, and onAttachmentProcessed is the method that removes the
                        // "dummy" row.
                        scope.launch {
                            processAttachment(
                                image,
                                this@AttachmentsView,
                                uri,
                                companyUrl,
                                mimeType,
                                name
                            )
                        }

                        Pair(
                            Attachment(id = "dummy", fileName = name ?: "", mimeType = mimeType ?: "image/*"),
                            ResultCode.SUCCESS_PROCESSING_STARTED
                        )
                    }

                    // Passing "application/pdf" makes both the stored type and the generated file
                    // extension those of a PDF.
                    AttachmentMetadataReader.GOOGLE_APPS_MIME_TYPES.contains(mimeType) -> {
                        createFileAttachment(
                            uri,
                            companyUrl,
                            "application/pdf",
                            name
                        )
                    }

                    AttachmentMetadataReader.DOCUMENT_MIME_TYPES.contains(mimeType) -> {
                        createFileAttachment(
                            uri,
                            companyUrl,
                            mimeType,
                            name
                        )
                    }

                    else -> Pair(null, ResultCode.ERROR_UNSUPPORTED_ATTACHMENT)
                }
            } else {
                Pair(null, ResultCode.ERROR_STORAGE)
            }

        val (attachment, resultCode) = result
        // Branches are tested in order, so ERROR_UNSUPPORTED_ATTACHMENT matches the first error
        // list and gets dialog id "file_size_error", whose cancel reopens the file picker.
        // Example: a 3 MB PDF gives ERROR_ATTACHMENT_TOO_LARGE and the same dialog, with the
        // file-too-large title. ERROR_STORAGE matches no list and shows a snackbar instead.
        when (resultCode) {
            ResultCode.SUCCESS,
            ResultCode.SUCCESS_PROCESSING_STARTED -> {
                if (attachment != null) {
                    changeListener?.onAttachmentAdded(attachment)
                }
            }

            // Removes the placeholder before adding the finished attachment, so both never appear
            // together.
            ResultCode.SUCCESS_PROCESSING_FINISHED -> {
                if (attachment != null) {
                    changeListener?.onAttachmentDeleted("dummy")
                    changeListener?.onAttachmentAdded(attachment)
                }
            }

            in listOf(
                ResultCode.ERROR_ATTACHMENT_TOO_LARGE,
                ResultCode.ERROR_UNSUPPORTED_ATTACHMENT
            ) -> {
                showErrorDialog(
                    "file_size_error",
                    resultCode.errorTitle,
                    context.getString(resultCode.errorMessage)
                )
            }

            in listOf(
                ResultCode.ERROR_IMAGE_TOO_LARGE,
                ResultCode.ERROR_UNSUPPORTED_ATTACHMENT,
                ResultCode.ERROR_OTHER
            ) -> {
                showErrorDialog(
                    "bitmap_error",
                    resultCode.errorTitle,
                    context.getString(resultCode.errorMessage)
                )
            }

            else -> {
                styleSnackbar(
                    Snackbar.make(
                        this,
                        resources.getString(resultCode.errorMessage),
                        4000
                    )
                )
            }
        }
    }

    /**
     * Copies the picked content into the attachment's local uri when it is under the size cap. A
     * missing destination uri gives ERROR_OTHER, and a failed copy gives
     * ERROR_UNSUPPORTED_ATTACHMENT.
     */
    private fun copyAttachmentFile(
        context: Context,
        attachment: Attachment?,
        uri: Uri
    ): ResultCode {
        val (name, size) = FileUtils.queryNameAndSize(context, uri)
        return when {
            // The cap is 1800 * 1024 = 1,843,200, with size taken as bytes; the test is strict, so
            // a file of exactly 1,843,200 bytes is rejected as too large.
            size < MAX_FILE_SIZE_KB * KB -> {
                attachment?.uri?.let { dest ->
                    println("saveFile: sourceUri=$uri\nname=$name\ndestFileName=$dest")
                    if (copyToFile(context, uri, dest)) {
                        ResultCode.SUCCESS
                    } else {
                        ResultCode.ERROR_UNSUPPORTED_ATTACHMENT
                    }
                } ?: ResultCode.ERROR_OTHER
            }

            else -> {
                ResultCode.ERROR_ATTACHMENT_TOO_LARGE
            }
        }.also {
            Log.d("AttachmentsView", "copyAttachmentFile: name=$name size=$size RET=$it")
        }
    }

    /**
     * Streams the Uri's content into destFileName and returns true only if no exception was
     * thrown. Virtual documents are opened through FileUtils, other Uris through the content
     * resolver. The !! turns a null stream into a NullPointerException, which the catch turns into
     * false.
     */
    fun copyToFile(
        context: Context,
        uri: Uri,
        destFileName: String
    ): Boolean {
        var destStream: BufferedOutputStream? = null
        try {
            val srcStream: InputStream = if (FileUtils.isVirtualDocument(context, uri)) {
                FileUtils.openInputStream(context, uri)
            } else {
                context.contentResolver.openInputStream(uri)
            }!!
            // available() only sizes the read buffer; when it is 0 the buffer falls back to
            // Kotlin's DEFAULT_BUFFER_SIZE of 8192 bytes.
            val size = srcStream.available()
            // FileOutputStream truncates an existing file, so any earlier content at the
            // destination is replaced.
            val file = File(destFileName).apply {
                if (!exists()) {
                    createNewFile()
                }
            }
            val input = BufferedInputStream(srcStream)
            destStream = BufferedOutputStream(FileOutputStream(file))
            val bytes = ByteArray(if (size > 0) size else DEFAULT_BUFFER_SIZE)
            var count = input.read(bytes)
            // read returns -1 at end of stream; each chunk writes only the count bytes actually
            // read.
            while (count != -1) {
                destStream.write(bytes, 0, count)
                count = input.read(bytes)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            // Flush and close errors are swallowed, so they cannot turn a completed copy into a
            // failure.
            try {
                destStream?.flush()
                destStream?.close()
            } catch (ignored: java.lang.Exception) {
            }
        }
        return true
    }

    /**
     * Builds an Attachment whose local path comes from a random UUID plus the extension mapped
     * from mimeType. An unmapped type gives a name ending in a bare dot. The display name is the
     * given name, falling back to the name queried from the Uri. Virtual documents, which
     * FileUtils opens separately, are processed on the scope and return
     * SUCCESS_PROCESSING_STARTED. Other files are copied synchronously on the calling thread.
     */
    private fun createFileAttachment(
        uri: Uri,
        companyUrl: String?,
        mimeType: String?,
        name: String?
    ): Pair<Attachment, ResultCode> {
        val isVirtualDocument = FileUtils.isVirtualDocument(context, uri)
        val (fileName, fileSize) = FileUtils.queryNameAndSize(context, uri)
        val attachment = Attachment(
            buildLocalPath(
                "${UUID.randomUUID()}.${AttachmentMetadataReader.MIME_TYPE_EXTENSIONS[mimeType] ?: ""}",
                companyUrl ?: ""
            ), mimeType, name ?: fileName, companyUrl ?: ""
        )
        Log.d(
            "AttachmentsView",
            "createFileAttachment: name=$fileName size=$fileSize id=${attachment.id}"
        )
        return if (isVirtualDocument) {
            permissionHelper.show()
            val image = ServiceLocator()
            scope.launch {
                processAttachmentFile(image, this@AttachmentsView, context, attachment, uri)
            }

            Pair(attachment, ResultCode.SUCCESS_PROCESSING_STARTED)
        } else {
            Pair(
                attachment, copyAttachmentFile(context, attachment, uri)
            )
        }
    }

    /**
     * Linear scan of the list's rows, matching the Attachment tag that setupAttachmentView puts on
     * each row; returns the first match, or null.
     */
    private fun findAttachmentView(id: String): View? {
        var attachmentView: View? = null
        for (view in binding.attachmentsList.children) {
            if ((view.tag as? Attachment)?.id == id) {
                attachmentView = view
                break
            }
        }
        if (attachmentView == null) {
            println("attachmentView not found tag.id = $id")
        }
        return attachmentView
    }

    /**
     * Called by the host, not by Android; results other than RESULT_OK are ignored. Code 10001 is
     * the camera or image picker, 10002 the document picker, and 40001 the preview screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            10001 -> {
                // A null metadata result becomes a pair of nulls, so the name passed on may be
                // null.
                val (name, size) = fileChooser.readFileMetadata(
                    data,
                    context.contentResolver
                ) ?: (null to null)
                Log.d(
                    "AttachmentsView",
                    "---> Image selected: '$name' size:$size"
                )

                // handle images that were taken with the camera
                val uri: Uri? =
                    imageCaptureHelper.run {
                        // A capture result usually carries no data Uri, so the image is read from
                        // the file the camera was told to write.
                        if (null == data || null == data.data || MediaStore.ACTION_IMAGE_CAPTURE == data.action) {
                            imageUri
                        } else {
                            data.data
                        }
                    }
                // Throws if neither the result nor the helper supplies a Uri.
                handleSelectedUri(uri!!, name)
            }

            // Collects every Uri of a multi-select result, but only the first one is passed on.
            10002 -> {
                val uris: MutableList<String> = arrayListOf()
                val clipData = data?.clipData
                if (clipData == null) {
                    uris.add(data?.data.toString())
                } else {
                    for (i in 0 until clipData.itemCount) {
                        val uri: Uri = clipData.getItemAt(i).uri
                        uris.add(uri.toString())
                    }
                }

                val (name, size) = fileChooser.readFileMetadata(
                    data,
                    context.contentResolver
                ) ?: (null to null)
                Log.d(
                    "AttachmentsView",
                    "---> File selected: '$name' size:$size"
                )

                if (uris.isNotEmpty()) {
                    with(uris) {
                        handleSelectedUri(Uri.parse(get(0)), name)
                    }
                }
            }

            40001 -> {
                // handle image preview result
                if (data != null) {
                    // Extras set by the preview screen: a deleted attachment is reported;
                    // otherwise its row is rebuilt from its current tag.
                    val id = data.getStringExtra("attachment_id")
                    val isDeleted =
                        data.getBooleanExtra("attachment_deleted", false)
                    val isVisible =
                        data.getBooleanExtra("attachment_visible", false)
                    if (id != null) {
                        if (isDeleted) {
                            changeListener?.onAttachmentDeleted(id)
                        } else {
                            val attachmentView = findAttachmentView(id)
                            if (attachmentView != null) {
                                val attachment: Attachment? = attachmentView.tag as? Attachment
                                if (attachment != null) {
                                    val binding =
                                        AttachmentOrPaymentItemBinding.bind(attachmentView)
                                    setupAttachmentView(binding, attachment)
                                }
                            }

                            // only the second view mode reports visibility changes
                            if (mode.ordinal == 1) {
                                changeListener?.onAttachmentVisibilityChanged(
                                    id,
                                    isVisible
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the stored id; setFooter changes the displayed text without touching it.
     */
    val footer: Int get() = footerResId
    /**
     * Backed directly by the add icon's visibility.
     */
    var showAddOption: Boolean
        get() = binding.attachmentAddImageView.isViewVisible()
        set(visible) = setVisible(binding.attachmentAddImageView, visible)

    /**
     * The host calls this with the permission outcome. In the add flow the picker opens with
     * isImageType false; otherwise the result belongs to the preview delegate.
     */
    fun startAddAttachment(wereSystemPermissionsGranted: Boolean) {
        if (addOptionEnabled) {
            launchPicker(wereSystemPermissionsGranted, false)
        } else {
            binding.attachmentPreview.handlePermissionResult(wereSystemPermissionsGranted)
        }
    }

    /**
     * Opens app settings when the first storage permission is flagged and permanently denied. On
     * API 23+ it requests only the permissions still denied. When none are, it calls the
     * activity's onRequestPermissionsResult itself with granted results, so the host's usual
     * handler continues the flow.
     */
    private fun requestAddAttachmentPermissions(addImage: Boolean) {
        Log.d("AttachmentsView", "requestAddAttachmentPermissions: includeCamera=$addImage")
        val storagePermissions = AttachmentPreviewDelegate.storagePermissions
        if (activity.readPermissionFlag(storagePermissions[0]) && activity.isPermissionPermanentlyDenied(
                storagePermissions[0]
            )
        ) {
            // permission permanently denied, so opening app settings
            activity.openAppSettings()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val requestCode = if (addImage) {
                30001
            } else {
                20001
            }
            val permissions = if (addImage) {
                permissionsWithCamera
            } else {
                storagePermissions
            }
            val deniedPermissions = permissions.filter { activity.isPermissionDenied(it) }.toTypedArray()
            // requesting denied permissions
            if (deniedPermissions.isNotEmpty()) {
                activity.requestPermissions(deniedPermissions, requestCode)
            } else {
                // all permissions are already granted, still report the result so the flow continues
                when (requestCode) {
                    20001 -> activity.onRequestPermissionsResult(
                        requestCode, storagePermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
                    )

                    // Two grants, one for each of the two entries in permissionsWithCamera.
                    30001 -> activity.onRequestPermissionsResult(
                        requestCode, permissionsWithCamera, intArrayOf(
                            PackageManager.PERMISSION_GRANTED,
                            PackageManager.PERMISSION_GRANTED
                        )
                    )
                }
            }
        }
    }

    /**
     * Must be called before any picking or preview work, since it assigns the lateinit scope and
     * mode and wires the preview delegate to the same scope with this view as its listener.
     */
    fun init(scope: CoroutineScope, mode: AttachmentViewMode) {
        this.scope = scope
        this.mode = mode
        binding.attachmentPreview.scope = scope
        binding.attachmentPreview.listener = this
    }

    /**
     * Tags the row root with the attachment, which findAttachmentView and the preview result rely
     * on. The cast to AttachmentListItemView throws if the item layout holds another view type.
     * Clicks are dispatched back to this view along with the attachment.
     */
    private fun setupAttachmentView(
        binding: AttachmentOrPaymentItemBinding,
        attachment: Attachment
    ) {
        println("setupAttachmentView: " + attachment.toString())
        binding.rootLayout.tag = attachment
        (binding.boundView as AttachmentListItemView).apply {
            viewMode = mode
            setAttachment(attachment)
            setOnClickListener(
                DispatchingClickListener(
                    this@AttachmentsView,
                    attachment
                )
            )
        }
    }

    private fun showErrorDialog(dialogId: String, title: Int, message: String) {
        Log.d("AttachmentsView", "showErrorDialog $dialogId")
        // Yes and No buttons; the dialog id comes back in onCancelled to pick the retry action.
        showConfirmDialog(
            context, dialogId,
            if (0 != title) context.getString(title) else "", message, R.string.yes, R.string.no
        )
    }

    /**
     * With isImageType, it queries every activity that handles image capture and builds one
     * explicit intent per app, each told to write to imageUri. These go into captureIntent as
     * EXTRA_INITIAL_INTENTS, replacing any list set by an earlier call. Either way captureIntent
     * starts under code 10001.
     */
    private fun launchCamera(isImageType: Boolean) {
        if (isImageType) {
            val imageHelper = imageCaptureHelper
            val pi: PackageManager = context.packageManager
            val intentList = ArrayList<Parcelable?>()
            val intentBase = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val camList = pi.queryIntentActivities(intentBase, 0)

            for (res in camList) {
                // camera app
                val intent = Intent(intentBase)
                intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
                intent.setPackage(res.activityInfo.packageName)

                // camera file URI
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageHelper.imageUri)
                intent.putExtra("android.intent.extra.screenOrientation", 1)
                intentList.add(intent)
            }

            imageHelper.captureIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray<Parcelable?>()
            )
        }
        activity.startActivityForResult(
            imageCaptureHelper.captureIntent,
            10001
        )
    }

    // Background processing has finished: the "dummy" row gives way to the attachment, or the
    // reason it failed is shown.
    fun onAttachmentProcessed(attachment: Attachment?, resultCode: ResultCode) {
        // The placeholder is removed on both success and failure; a failure shows the
        // "bitmap_error" dialog, whose cancel reopens the camera.
        permissionHelper.dismiss()
        changeListener?.onAttachmentDeleted("dummy")
        if (attachment != null) {
            changeListener?.onAttachmentAdded(attachment)
        } else {
            showErrorDialog("bitmap_error", resultCode.errorTitle, context.getString(resultCode.errorMessage))
        }
    }

    /**
     * Preview delegate callback; refreshes the matching row in place and does nothing when no row
     * has that id.
     */
    override fun onAttachmentReady(attachment: Attachment) {
        findAttachmentView(attachment.id)?.also { view ->
            AttachmentOrPaymentItemBinding.bind(view).let { binding ->
                setupAttachmentView(binding, attachment)
            }
        }
    }

    /** View population */
    fun setAttachment(attachments: List<Attachment>) {
        // Clears every row first, so the list mirrors the argument exactly and an empty list
        // leaves it empty; rows are added in list order.
        binding.attachmentsList.removeAllViews()
        attachments.map { item ->
            AttachmentOrPaymentItemBinding.bind(
                LayoutInflater.from(binding.attachmentsList.context).inflate(
                    R.layout.attachment_list_item_view,
                    binding.attachmentsList,
                    false
                )
            ).also { binding ->
                setupAttachmentView(binding, item)
            }.rootLayout
        }.forEach {
            binding.attachmentsList.addView(it)
        }
    }

    // The list and the listener that hears the user's changes to it, in one call.
    fun setAttachments(attachments: List<Attachment>, listener: AttachmentsChangedListener) {
        // Sets the listener before building rows, so it is in place before any row exists.
        setChangeListener(listener)
        setAttachment(attachments)
    }

    // Narrows the file chooser to the given MIME type (e.g. "image/*").
    fun setAttachmentsFilter(filter: String) {
        fileChooser.openDocumentIntent.type = filter
    }

    fun setChangeListener(attachmentsChangedListener: AttachmentsChangedListener) {
        this.changeListener = attachmentsChangedListener
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Also applies the state to every descendant, so nested controls follow the container.
        setEnabledRecursively(this, enabled)
    }

    fun setFooter(footerResId: Int) {
        // Resolves the string at call time; the footer field keeps its original id.
        binding.attachmentFooter.text = context.resources.getString(footerResId)
    }

    /**
     * "bitmap_error" reopens the camera with the per-app chooser; "file_size_error" reopens the
     * document picker under 10002. Other ids are ignored.
     */
    override fun onCancelled(dialogId: String) {
        when (dialogId) {
            "bitmap_error" -> launchCamera(true)
            "file_size_error" ->
                activity.startActivityForResult(
                    fileChooser.openDocumentIntent,
                    10002
                )
        }
    }

    override fun onNegativeAction(dialogId: String) {}


    /**
     * The only channel through which this view reports additions, removals and visibility changes;
     * the placeholder is added and removed under the id "dummy".
     */
    interface AttachmentsChangedListener {
        fun onAttachmentDeleted(id: String)
        fun onAttachmentVisibilityChanged(id: String, visible: Boolean)
        fun onAttachmentAdded(attachment: Attachment)
    }

    companion object {
        private const val KB = 1024
        private const val MAX_FILE_SIZE_KB = 1800

        /**
         * The activity-result codes this view handles, so a host can forward just these; the
         * permission codes 20001 and 30001 are not among them.
         */
        val requestCodes = listOf(10001, 10002, 40001)

        /**
         * Two entries, matching the two grants built for request code 30001.
         */
        private val permissionsWithCamera = arrayOf(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
        )
    }
}

package app.attachment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.zenvonor.accounting.R
import java.io.File

/**
 * A photo taken with the camera for an attachment: the camera app writes it to a file in the
 * app's cache, shared through the app's FileProvider as imageUri, which captureIntent carries.
 */
class ImageCaptureHelper(private val context: Context) {
    private val imageFile: File by lazy {
        File(context.cacheDir, "capture_${System.currentTimeMillis()}.jpg")
    }

    val imageUri: Uri by lazy {
        FileProvider.getUriForFile(context, context.getString(R.string.file_provider_uri), imageFile)
    }

    val captureIntent: Intent by lazy {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }
}

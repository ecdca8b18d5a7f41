/*
 * Prepares captured images for use as attachments in three steps: reading the EXIF rotation of an
 * image, rotating and shrinking a bitmap to fit maximum dimensions, and writing it as a JPEG whose
 * quality is lowered step by step until it meets a size target. Each function stands alone and
 * keeps no state. getImageOrientation returns degrees in the form that scaleCapturedBitmap takes
 * for its rotation, and the resulting bitmap can then be passed to saveCompressedBitmap.
 */
package com.zenvonor.accounting.attachments.screens

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import logging.ErrorLogger
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.min
import kotlin.math.roundToInt

/** Description: utility class for compressing attachment bitmaps.
 */
@Suppress("SameParameterValue", "MemberVisibilityCanBePrivate", "JoinDeclarationAndAssignment")
internal class AttachmentBitmapUtils {
    /**
     * Status returned by scaleCapturedBitmap. ERROR_TOO_LARGE is reported when the bitmap work
     * runs out of memory, and UNKNOWN_ERROR is reported for a null input or an IOException.
     */
    enum class BitmapStatus {
        BITMAP_SUCCESS, BITMAP_ERROR_TOO_LARGE, BITMAP_UNKNOWN_ERROR
    }

    companion object {
        private const val TAG = "a"

        /**
         * Returns true once the JPEG is written to filename. Returns false if any step throws an
         * IOException, which is also reported through ErrorLogger.
         */
        fun saveCompressedBitmap(bitmap: Bitmap, filename: String, desiredKb: Int = 500): Boolean {
            val width: Int = bitmap.width
            val height: Int = bitmap.height
            Log.i(TAG, "saveCompressedBitmap: size=($width,$height)")
            val fileToCompressTo = File(filename)
            return try {
                fileToCompressTo.mkdirs()
                // Any existing entry at the path is removed and a fresh empty file is created. If
                // either step fails, an IOException is thrown and the method returns false.
                if (fileToCompressTo.exists() && !fileToCompressTo.delete()) {
                    throw IOException("Failed to delete existing file " + fileToCompressTo.absolutePath)
                }
                if (!fileToCompressTo.createNewFile()) {
                    throw IOException("Failed to create new file " + fileToCompressTo.absolutePath)
                }

                val bytes = ByteArrayOutputStream()
                val start = 100
                val step = -10
                var bestCompression = start
                // Tries quality 100, 90 and so on down to 10, compressing into memory each time,
                // with sizes floored to whole KB. The first quality under desiredKb wins: with the
                // default of 500, sizes of 900 KB at 100, 620 at 90 and 450 at 80 select 80. If no
                // quality fits, 10 is used.
                for (i in IntProgression.fromClosedRange(start, 10, step)) { // 100 .. 10
                    bytes.reset()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, i, bytes)
                    val nKb: Int = bytes.toByteArray().size / 1024
                    Log.i(TAG, "saveCompressedBitmap: compresion $i: $nKb KB")
                    bestCompression = i
                    if (nKb < desiredKb) {
                        break
                    }
                }
                Log.i(TAG, "saveCompressedBitmap: Using $bestCompression compression quality")
                val fos = FileOutputStream(fileToCompressTo)
                // The bitmap is compressed a second time, now straight into the file, at the
                // chosen quality.
                bitmap.compress(Bitmap.CompressFormat.JPEG,
                    bestCompression, fos)
                fos.flush()
                fos.close()
                true
            } catch (ex: IOException) {
                ErrorLogger.log("Failed to save to external storage - ", ex.localizedMessage, TAG)
                false
            }
        }

        /**
         * Maps the EXIF orientation tag to clockwise degrees: 90, 180 or 270 for the matching
         * rotate values. Returns 0 for a normal, flipped or missing tag, and also when reading
         * fails with an IOException.
         */
        fun getImageOrientation(context: Context, imageUri: Uri): Int {
            var result = 0
            try {
                val input: InputStream? = context.contentResolver.openInputStream(imageUri)
                try {
                    val ei = ExifInterface(input!!)
                    val orientation: Int = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL)
                    result = when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> 90
                        ExifInterface.ORIENTATION_ROTATE_180 -> 180
                        ExifInterface.ORIENTATION_ROTATE_270 -> 270
                        else -> 0
                    }
                } finally {
                    // Close quietly; a failing close does not affect the result.
                    try {
                        input!!.close()
                    } catch (e: IOException) {
                    }
                }
            } catch (ex: IOException) {
                ErrorLogger.log("Failed to get the image orientation - ", ex.localizedMessage, TAG)
            }
            Log.i(TAG, "getImageOrientation: $result")
            return result
        }

        /**
         * Rotates the bitmap by degreesToRotate, then scales it down to fit within maxWidth by
         * maxHeight. A null input returns a null bitmap with BITMAP_UNKNOWN_ERROR, and running out
         * of memory returns a null bitmap with BITMAP_ERROR_TOO_LARGE.
         */
        fun scaleCapturedBitmap(
            largeBitmap: Bitmap?,
            degreesToRotate: Float,
            maxWidth: Int,
            maxHeight: Int,
        ): Pair<Bitmap?, BitmapStatus> {
            var scaledBitmap: Bitmap? = null
            var status = BitmapStatus.BITMAP_SUCCESS
            try {
                if (largeBitmap != null) {
                    val matrix = Matrix()
                    matrix.postRotate(degreesToRotate)
                    val rotatedBitmap = Bitmap.createBitmap(largeBitmap,
                        0,
                        0,
                        largeBitmap.width,
                        largeBitmap.height,
                        matrix,
                        true)
                    // The width is capped by maxWidth, the rotated width and the width that keeps
                    // the height within maxHeight, and the height keeps the aspect ratio.
                    // Example: 4000x3000 with max 1024 gives 1024x768.
                    val heightCappedWidth: Int = (maxHeight.toLong() * rotatedBitmap.width / rotatedBitmap.height).toInt().coerceAtLeast(1)
                    // Including the rotated width means the image is never enlarged. Portrait
                    // example: 3000x4000 with a 1024x1024 maximum gives a height-capped width of
                    // 1024*3000/4000 = 768, so the result is 768 wide and 4000*768/3000 = 1024
                    // high.
                    val scaledWidth: Int = min(maxWidth, min(rotatedBitmap.width, heightCappedWidth))
                    val scaledHeight: Int = ((rotatedBitmap.height * scaledWidth).toFloat() / rotatedBitmap.width).roundToInt()
                    Log.i(TAG,
                        "scaleCapturedBitmap: (" +
                                largeBitmap.width +
                                ", " +
                                largeBitmap.height +
                                ") -> (" +
                                scaledWidth +
                                ", " +
                                scaledHeight +
                                ")")
                    scaledBitmap = Bitmap.createScaledBitmap(rotatedBitmap, scaledWidth, scaledHeight, false)
                } else {
                    Log.e(TAG, "scaleCapturedBitmap: largeBitmap is null")
                    status = BitmapStatus.BITMAP_UNKNOWN_ERROR
                }
            } catch (ex: IOException) {
                Log.e(TAG, "scaleCapturedBitmap: " + ex.localizedMessage)
                status = BitmapStatus.BITMAP_UNKNOWN_ERROR
            } catch (e: OutOfMemoryError) {
                Log.e(TAG, "scaleCapturedBitmap: " + e.localizedMessage)
                status = BitmapStatus.BITMAP_ERROR_TOO_LARGE
            }
            return Pair(scaledBitmap, status)
        }
    }
}

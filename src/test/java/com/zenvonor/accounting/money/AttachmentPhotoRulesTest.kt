/*
 * Robolectric tests, drawing with native graphics, check the photo rules of AttachmentBitmapUtils.
 * scaleCapturedBitmap takes a bitmap, a rotation and two size bounds, and returns a pair of the
 * scaled bitmap and a BitmapStatus. saveCompressedBitmap writes a bitmap as a JPEG to a path under
 * a size target in kilobytes.
 */
package com.zenvonor.accounting.money

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zenvonor.accounting.attachments.screens.AttachmentBitmapUtils
import com.zenvonor.accounting.attachments.screens.AttachmentBitmapUtils.BitmapStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.random.Random

/**
 * The rules a photo attached to a record goes through (job 35): it is turned upright by its EXIF
 * rotation and scaled down keeping its shape, then stored as the best JPEG quality that stays
 * under the size limit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AttachmentPhotoRulesTest {

    @Test
    fun aCameraPhotoIsTurnedUprightAndScaledDownKeepingItsShape() {
        val landscape = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        // Turned by 90 degrees, the 400x300 bitmap is 300x400. Scaled to 150 wide with the same
        // 3:4 shape, it is 150x200.
        val (scaled, status) = AttachmentBitmapUtils.scaleCapturedBitmap(landscape, 90f, 150, 1000)
        assertEquals(BitmapStatus.BITMAP_SUCCESS, status)
        assertEquals(150, scaled!!.width)
        assertEquals(200, scaled.height)

        // With a null bitmap there is no result, only the unknown-error status.
        val (none, error) = AttachmentBitmapUtils.scaleCapturedBitmap(null, 0f, 150, 150)
        assertNull(none)
        assertEquals(BitmapStatus.BITMAP_UNKNOWN_ERROR, error)
    }

    @Test
    fun aSavedPhotoIsTheBestJpegUnderTheLimit() {
        val random = Random(7)
        // Seeded random pixels, with alpha forced opaque, compress badly, so the file size depends
        // on the JPEG quality. The fixed seed makes every run alike.
        val pixels = IntArray(300 * 300) { random.nextInt() or (0xFF shl 24) }
        val photo = Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888)
        val dir = createTempDirectory()
        val small = File(dir, "small.jpg")
        val large = File(dir, "large.jpg")

        assertTrue(AttachmentBitmapUtils.saveCompressedBitmap(photo, small.path, desiredKb = 60))
        assertTrue(AttachmentBitmapUtils.saveCompressedBitmap(photo, large.path, desiredKb = 100_000))
        // The 60 KB limit is checked in bytes, as 60 * 1024.
        assertTrue("under the limit: ${small.length()}", small.length() < 60 * 1024)
        assertTrue("no limit keeps the best quality", large.length() > small.length())
        val bytes = small.readBytes()
        val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(300, decoded.width)
        assertEquals(300, decoded.height)
        dir.deleteRecursively()
    }

    /**
     * createTempFile reserves a unique name. The file is then deleted and made again as a
     * directory.
     */
    private fun createTempDirectory(): File =
        File.createTempFile("attachments", "").apply { delete(); mkdirs() }
}

package com.zenvonor.accounting

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.standin.AccountingServer
import java.io.File

/**
 * The start: runs the launcher activity of the manifest under Robolectric, with the app pointed at
 * the server stand-in on localhost, prints the texts that its screen shows and writes a PNG of it
 * to target/screens/. Not a test (no Test suffix): run it
 * with `mvn test -Dtest=StartProgram`. The picture is drawn only with Robolectric's native graphics
 * (`-Drobolectric.graphicsMode=NATIVE`), which it has for x86_64 Linux but not for Linux on Arm.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartProgram {

    @Test
    fun start() {
        val server = AccountingServer().start()
        System.setProperty("accounting.server.url", server.url())
        try {
            show()
        } finally {
            server.stop()
        }
    }

    private fun show() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A device always has an ANDROID_ID; Robolectric's settings start without one.
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "start-program")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val launcher = context.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
        val activityClass = try {
            Class.forName(launcher).asSubclass(android.app.Activity::class.java)
        } catch (e: ClassNotFoundException) {
            println("The launcher $launcher is not in the build yet.")
            return
        }
        val controller = Robolectric.buildActivity(activityClass, Intent(launch).setClassName(context, launcher)).setup()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val started = shadowOf(context).nextStartedActivity
        val activity = if (started != null && controller.get().isFinishing) {
            println("${activityClass.simpleName} opened ${started.component?.className}")
            Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(android.app.Activity::class.java), started).setup().get()
        } else controller.get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.name}")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screens/${activity.javaClass.simpleName}.png")
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${png.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

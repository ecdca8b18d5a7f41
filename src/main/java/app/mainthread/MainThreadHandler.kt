/*
 * Creates Handlers on a given Looper, making them asynchronous when asked. On first access, the
 * object also tries to build a dispatcher over an async handler on the main looper.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import bj.h_2

object MainThreadHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Dispatcher on the main looper; null when it cannot be created
        val main = try {
            HandlerDispatcher(
                createHandler(Looper.getMainLooper(), true), null, false
            )
        } catch (t: Throwable) {
            pi.a_2.l(t)
        }

        val dispatcher = if (main is h_2.a_2) {
            null
        } else {
            main as BaseDispatcher
        }
    }

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        // Async handlers send messages that the looper's synchronization barriers do not hold
        // back; when async is false, a plain Handler(looper) is returned.
        val code = if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler::class.java.getDeclaredMethod(
                    "createAsync", Looper::class.java
                ).invoke(null, looper) as Handler
            }
            // Before API 28 there is no public async factory, so the hidden three-argument
            // constructor is looked up by reflection and called with a null callback and async set
            // to true.
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType!!
                ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                Handler(looper)
            }
        } else Handler(looper)

        return code
    }
}

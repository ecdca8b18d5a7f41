package app.coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Wraps a failure cause with a handled flag that any thread can set atomically through
 * handledUpdater.
 */
public open class CompletionFailure(val cause: Throwable, handled: Boolean = false) {

    // 以整数保存的布尔标志，可通过 handledUpdater 原子更新
    @Volatile
    private var _handled = if (handled) 1 else 0

    /**
     * Any non-zero stored value counts as handled.
     */
    val isHandled: Boolean get() = _handled != 0

    override fun toString(): String = "${javaClass.simpleName}[$cause]"

    companion object {
        /**
         * The updater is tied to the field name _handled, so renaming that field breaks it.
         */
        @JvmField
        val handledUpdater: AtomicIntegerFieldUpdater<CompletionFailure> =
            AtomicIntegerFieldUpdater.newUpdater(CompletionFailure::class.java, "_handled")
    }

}

package app.attachment

import android.os.Bundle

/**
 * Keeps a screen's edited model across a configuration change. [saveState] marks the outgoing
 * bundle; [cache] / [put] keep the model in memory, keyed by its class. A screen created again
 * with a marked bundle gets the kept model back as [dto]; otherwise [dto] is the model it was
 * created with (or null when it was given only the class).
 */
class CachedModel<T : Any> private constructor(private val type: Class<*>, initial: T?, savedInstanceState: Bundle?) {

    constructor(type: Class<T>, savedInstanceState: Bundle?) : this(type, null, savedInstanceState)

    constructor(initial: T, savedInstanceState: Bundle?) : this(initial.javaClass, initial, savedInstanceState)

    @Suppress("UNCHECKED_CAST")
    var dto: T? = if (isRestored(savedInstanceState)) (store[type.name] as T?) ?: initial else initial
        private set

    val value: T? get() = dto

    fun cache(model: T?) {
        dto = model
        store[type.name] = model
    }

    fun put(model: T?) = cache(model)

    fun save(model: T?, outState: Bundle) {
        Companion.saveState(outState)
        cache(model)
    }

    fun saveState(model: T?, outState: Bundle) = save(model, outState)

    companion object {
        private const val RESTORED_KEY = "cachedModelRestored"
        private val store = HashMap<String, Any?>()

        @JvmStatic
        fun saveState(outState: Bundle) = outState.putBoolean(RESTORED_KEY, true)

        @JvmStatic
        fun isRestored(savedInstanceState: Bundle?): Boolean =
            savedInstanceState?.getBoolean(RESTORED_KEY, false) == true
    }
}

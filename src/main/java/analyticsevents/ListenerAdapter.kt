package analyticsevents

import app.analytics2.AnalyticsListener
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Lets a tracker whose methods are named otherwise (trackLoginStarted, loginStarted) receive the
 * events of another tracker interface (onLoginStarted): each event goes to the tracker's method of
 * the same meaning and arguments; an event that the tracker does not send is dropped.
 */
internal object ListenerAdapter {

    fun wrap(tracker: Any): AnalyticsListener =
        if (tracker is AnalyticsListener) tracker else forward(AnalyticsListener::class.java, tracker)

    /** An [events] interface whose calls go to the same-meaning methods of [tracker]. */
    fun <T> forward(events: Class<T>, tracker: Any): T = forward(events, true) { tracker }

    /**
     * As [forward], with the tracker looked up at each call; without [sameName] an event never
     * goes to a method of its own name (the tracker implements [events] through this forwarder).
     */
    fun <T> forward(events: Class<T>, sameName: Boolean, tracker: () -> Any): T {
        return events.cast(Proxy.newProxyInstance(
            events.classLoader,
            arrayOf(events)
        ) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "ListenerAdapter(${tracker()})"
                else -> {
                    tracker().let { find(it.javaClass, method, sameName)?.invoke(it, *(args ?: emptyArray())) }
                    null
                }
            }
        })
    }

    private fun find(type: Class<*>, event: Method, sameName: Boolean): Method? {
        val base = event.name.removePrefix("on").removePrefix("track").replaceFirstChar { it.uppercaseChar() }
        val names = listOf(
            event.name,
            "on$base",
            "track$base",
            base.replaceFirstChar { it.lowercaseChar() }
        )
        return names.filter { sameName || it != event.name }.firstNotNullOfOrNull { name ->
            type.methods.firstOrNull { m ->
                m.name == name && m.parameterTypes.size == event.parameterTypes.size &&
                    m.parameterTypes.indices.all { i -> box(m.parameterTypes[i]).isAssignableFrom(box(event.parameterTypes[i])) }
            }
        }
    }

    private fun box(c: Class<*>): Class<*> = if (c.isPrimitive) (c.kotlin.javaObjectType) else c
}

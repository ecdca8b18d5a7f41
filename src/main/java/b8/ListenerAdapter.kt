package b8

import app.analytics2.AnalyticsListener
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Lets a tracker whose methods are named otherwise (trackLoginStarted, loginStarted) receive the
 * events of [AnalyticsListener] (onLoginStarted): each event goes to the tracker's method of the
 * same meaning and arguments; an event that the tracker does not send is dropped.
 */
internal object ListenerAdapter {

    fun wrap(tracker: Any): AnalyticsListener {
        if (tracker is AnalyticsListener) return tracker
        return Proxy.newProxyInstance(
            AnalyticsListener::class.java.classLoader,
            arrayOf(AnalyticsListener::class.java)
        ) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "ListenerAdapter($tracker)"
                else -> {
                    find(tracker.javaClass, method)?.invoke(tracker, *(args ?: emptyArray()))
                    null
                }
            }
        } as AnalyticsListener
    }

    private fun find(type: Class<*>, event: Method): Method? {
        val base = event.name.removePrefix("on")
        val names = listOf(
            event.name,
            "track$base",
            base.replaceFirstChar { it.lowercaseChar() },
            "track" + base.replaceFirstChar { it.uppercaseChar() }
        )
        return names.firstNotNullOfOrNull { name ->
            type.methods.firstOrNull { m ->
                m.name == name && m.parameterTypes.size == event.parameterTypes.size &&
                    m.parameterTypes.indices.all { i -> box(m.parameterTypes[i]).isAssignableFrom(box(event.parameterTypes[i])) }
            }
        }
    }

    private fun box(c: Class<*>): Class<*> = if (c.isPrimitive) (c.kotlin.javaObjectType) else c
}

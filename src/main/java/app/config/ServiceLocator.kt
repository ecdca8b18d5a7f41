package app.config

import am.d0_2
import am.o0_2
import dm.l_2

open class ServiceLocator {
    /**
     * Both dispatchers resolve lazily on first use, and open getters let subclasses return other
     * dispatchers.
     */
    val mainDispatcherLazy: Lazy<d0_2> = lazy { l_2.a }
    val backgroundDispatcherLazy: Lazy<d0_2> = lazy { o0_2.c }

    open fun backgroundDispatcher(): d0_2 = backgroundDispatcherLazy.value

    open fun mainDispatcher(): d0_2 = mainDispatcherLazy.value
}

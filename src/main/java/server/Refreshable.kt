/*
 * A Closeable resource that can also be refreshed in place.
 */
package server

import java.io.Closeable

interface Refreshable : Closeable {
    fun refresh(): Unit
}

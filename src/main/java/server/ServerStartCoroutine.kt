/*
 * Runs the server after an unchecked cast widens its state type to Any.
 */
package server

private suspend fun Server<*, Refreshable>.startServer(): Unit {
    @Suppress("UNCHECKED_CAST")
    (this as Server<Any, Refreshable>).run()
}

/*
 * Pairs an Int message with a suspending block to run later.
 */
package accounting.sync

data class EndPointCall(val message: Int,
                        val block: suspend () -> Unit
)

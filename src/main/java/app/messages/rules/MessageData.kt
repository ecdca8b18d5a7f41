/*
 * Holds title and message ids, both 0 by default, as Java fields.
 */
package app.messages.rules

data class MessageData(
  @JvmField val title: Int = 0,
  @JvmField val message: Int = 0
)

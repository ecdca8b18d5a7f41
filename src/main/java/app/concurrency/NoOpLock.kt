package app.concurrency

/**
 * A [Locker] that does nothing.
 */
object NoOpLock : Locker {
  /**
   * Both calls return at once and give no mutual exclusion, so this fits only code paths that need
   * none.
   */
  override fun lock() = Unit

  override fun unlock() = Unit
}

package app.concurrency

/**
 * A lock with explicit lock and unlock operations.
 */
interface Locker {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  /**
   * Every successful lock must be matched by exactly one unlock on the same Locker.
   */
  fun lock()

  fun unlock()
}

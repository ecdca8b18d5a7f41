package app.concurrency

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * A [Locker] backed by a [Lock], a [ReentrantLock] by default.
 */
open class LockWrapper(
  private val delegateLock: Lock = ReentrantLock()
) : Locker {

  /**
   * Blocks until the lock is held. With the default ReentrantLock the same thread may lock again
   * and must unlock once per lock.
   */
  override fun lock() = delegateLock.lock()

  /**
   * A ReentrantLock throws IllegalMonitorStateException when the calling thread does not hold it.
   */
  override fun unlock() = delegateLock.unlock()
}

package app.delegates

import kotlin.reflect.KProperty

/**
 * A property delegate with get and set operations.
 *
 * @param T Receiver type
 * @param V Value type
 */
interface ReadWriteProperty<T, V> {
  /**
   * Reads the delegated value of [thisRef] object from [property].
   *
   * @returns Delegated value
   */
  operator fun getValue(thisRef: T, property: KProperty<*>): V

  /**
   * Stores the value as the delegated value for [thisRef] object using [property] for identification.
   */
  public operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}

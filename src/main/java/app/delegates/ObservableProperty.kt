package app.delegates

import kotlin.reflect.KProperty

/**
 * Implements the core logic of a property delegate for a read/write property that calls a callback
 * before changes.
 *
 * @param V the type of property value.
 */
abstract class ObservableProperty<V>(

  /**
   * The initial value of the property.
   */
  initialValue: V
) : ReadWriteProperty<Any?, V> {


  /**
   * A single stored value that ignores thisRef, so every receiver backed by this delegate instance
   * sees the same value.
   */
  private var value = initialValue

  /**
   * Returns the value of the property for the given object.
   * @param thisRef the object for which the value is requested.
   * @param property the metadata for the property.
   * @return the property value.
   */
  override public fun getValue(thisRef: Any?, property: KProperty<*>): V = this.value

  /**
   * Sets the value of the property for the given object.
   * @param thisRef the object for which the value is requested.
   * @param property the metadata for the property.
   * @param value the value to set.
   */
  override public fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
    // The old value is captured first so the veto callback can compare it with the new one while
    // the property is still unchanged.
    val oldValue = this.value
    // A false result returns before assignment, so a vetoed value is never stored.
    if (!shouldSetValue(property, oldValue, value)) return
    this.value = value

  }

  /**
   * The callback which is called before a change to the property value is attempted.
   * The value of the property has not been changed at this point.
   *
   * If the callback returns `true`, the value of the property is being set to the new value,
   * and if the callback returns `false` the new value is discarded and the property remains its old value.
   *
   * You can override this function in a subclass to veto modifications to the property.
   * By default, this function returns `true` (allowing modifications).
   */
  protected open fun shouldSetValue(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

}

package collections

/**
 * Java-callable forms of the Kotlin collection helpers that the listeners and views use.
 */
object CollectionsHelper {
    /** The elements as a read-only list, in order. */
    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.asList()

    /** The elements of the array as a read-only list, in order. */
    @JvmStatic
    @JvmName("listOfArray")
    fun <T> listOf(elements: Array<T>): List<T> = elements.asList()

    /** A count of elements went past Int.MAX_VALUE. */
    @JvmStatic
    fun throwCountOverflow(): Nothing = throw ArithmeticException("Count overflow has happened.")
}

/*
 * Declares an empty generic type with two type parameters and no members.
 */
package app.data;

public final class EmptyMapHolder<K, V> {
}

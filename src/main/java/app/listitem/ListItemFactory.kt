/*
 * Maps an item of any type T to a ListItemField, and each implementation chooses how.
 */
package app.listitem

interface ListItemFactory<T> {
    fun create(item: T): ListItemField
}

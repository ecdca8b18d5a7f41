/*
 * Closeable query over one type: first item, all items, or one looked up by id.
 */
package app.data.access

import io.realm.RealmResults
import java.io.Closeable

interface DtoQuery<T> : Closeable {

    fun first(): T?

    fun getAll(): RealmResults<T>

    fun getById(id: String): T?

    fun getAllAsync():RealmResults<T>

    fun getByIdAsync(id: String):RealmResults<T>
}

package adapter

import androidx.recyclerview.widget.RecyclerView
import io.realm.RealmChangeListener
import io.realm.RealmResults

/**
 * A list adapter over stored rows (contacts, by name). With [autoUpdate], stored results that
 * change redraw the list.
 */
abstract class AlphabetizedAdapter<T>(data: List<T>?, private val autoUpdate: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val changeListener = RealmChangeListener<RealmResults<T>> { notifyDataSetChanged() }

    /** The rows shown; null before any are given. */
    var items: List<T>? = null
        private set

    init {
        updateData(data)
    }

    fun getData(): List<T>? = items

    fun getItem(index: Int): T? = items?.getOrNull(index)

    /** Shows other rows (null for none), following their changes when auto-updating. */
    @Suppress("UNCHECKED_CAST")
    fun updateData(data: List<T>?) {
        if (autoUpdate) (items as? RealmResults<T>)?.removeChangeListener(changeListener)
        items = data
        if (autoUpdate) (data as? RealmResults<T>)?.addChangeListener(changeListener)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items?.size ?: 0
}

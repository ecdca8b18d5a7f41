package adapters

import androidx.recyclerview.widget.RecyclerView
import io.realm.OrderedRealmCollection
import io.realm.RealmModel
import io.realm.RealmRecyclerViewAdapter

/**
 * A card list over live Realm results: [items] are the rows, updated as the results change.
 */
abstract class CardView2<T : RealmModel>(
    val items: OrderedRealmCollection<T>?,
    hasStableIds: Boolean
) : RealmRecyclerViewAdapter<T, RecyclerView.ViewHolder>(items, true) {

    init {
        setHasStableIds(hasStableIds)
    }

    /** A row's id: its position in the results. */
    override fun getItemId(position: Int): Long = position.toLong()
}

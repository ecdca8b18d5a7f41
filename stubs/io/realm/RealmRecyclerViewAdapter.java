// Stand-in for Realm's android-adapters RealmRecyclerViewAdapter: a RecyclerView adapter over a
// Realm collection that redraws its rows when the stored results change (autoUpdate).
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private OrderedRealmCollection<T> data;
    private final boolean autoUpdate;
    /**
     * Every change redraws the whole list, and listening starts in the constructor; Realm's
     * adapter starts listening when attached and sends item-level inserts, removals and changes.
     */
    private final RealmChangeListener<RealmResults<T>> listener = results -> notifyDataSetChanged();

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.data = data;
        this.autoUpdate = autoUpdate;
        listen();
    }

    @Override
    public int getItemCount() {
        return data != null && data.isValid() ? data.size() : 0;
    }

    public T getItem(int index) {
        return data != null && data.isValid() && index >= 0 && index < data.size() ? data.get(index) : null;
    }

    public OrderedRealmCollection<T> getData() {
        return data;
    }

    public void updateData(OrderedRealmCollection<T> data) {
        stopListening();
        this.data = data;
        listen();
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private void listen() {
        if (autoUpdate && data instanceof RealmResults) ((RealmResults<T>) data).addChangeListener(listener);
    }

    @SuppressWarnings("unchecked")
    private void stopListening() {
        if (autoUpdate && data instanceof RealmResults) ((RealmResults<T>) data).removeChangeListener(listener);
    }
}

// Stand-in for Realm Java's RealmResults: a live list view of a RealmQuery over the in-memory store (stubs/io/realm/RealmStore);
// it runs its query again after every change of the store, and its change listeners are told after each commit.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    final Realm realm;
    final RealmQuery<E> query;
    private List<E> snapshot;
    private long version = -1;
    private boolean frozen;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    /**
     * Rows are still read after the Realm is closed; Realm's RealmResults throws
     * IllegalStateException on access to a closed Realm.
     */
    private List<E> rows() {
        if (frozen) {
            return snapshot;
        }
        long current = realm == null ? -1 : realm.store.version();
        if (snapshot == null || current != version || realm == null) {
            version = current;
            List<E> rows = new ArrayList<>();
            for (E e : query.evaluate()) {
                if (!RealmStore.isDeleted(e)) {
                    rows.add(e);
                }
            }
            snapshot = rows;
        }
        return snapshot;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Iterates the rows as they were when the loop began, as Realm's iterators do: a loop may delete them. */
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public Realm getRealm() {
        return realm;
    }

    @Override
    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(this);
    }

    public RealmResults<E> sort(String field) {
        return query.copy().sort(field).findAll();
    }

    public RealmResults<E> sort(String field, Sort order) {
        return query.copy().sort(field, order).findAll();
    }

    public RealmResults<E> sort(String field1, Sort order1, String field2, Sort order2) {
        return query.copy().sort(field1, order1, field2, order2).findAll();
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    public E first(E defaultValue) {
        return isEmpty() ? defaultValue : get(0);
    }

    public E last() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(size() - 1);
    }

    public Number sum(String field) {
        return where().sum(field);
    }

    public Number min(String field) {
        return where().min(field);
    }

    public Number max(String field) {
        return where().max(field);
    }

    @Override
    public boolean deleteAllFromRealm() {
        List<E> rows = new ArrayList<>(rows());
        if (realm == null) {
            for (E e : rows) {
                if (!(e instanceof DynamicRealmObject)) {
                    throw new IllegalStateException("These results are not managed by a Realm.");
                }
                ((DynamicRealmObject) e).delete();
            }
            return !rows.isEmpty();
        }
        realm.store.checkInTransaction();
        for (E e : rows) {
            realm.store.remove(e);
        }
        return !rows.isEmpty();
    }

    public boolean deleteFirstFromRealm() {
        if (isEmpty()) {
            return false;
        }
        realm.store.remove(get(0));
        return true;
    }

    /** The rows as they are now; later commits don't change it. */
    public RealmResults<E> freeze() {
        RealmList<E> frozenRows = new RealmList<>(rows());
        RealmResults<E> frozenResults = new RealmQuery<>(frozenRows).findAll();
        frozenResults.snapshot = frozenRows;
        frozenResults.frozen = true;
        return frozenResults;
    }

    public boolean isFrozen() {
        return realm == null;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.store.addListener(this, listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // A null listener removes every listener of these results here, while Realm's
        // removeChangeListener throws IllegalArgumentException for null.
        realm.store.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        realm.store.removeListener(this, null);
    }
}

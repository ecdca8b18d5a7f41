// Stand-in for Realm Java's RealmObject: the base class of the entities; a managed one lives in the in-memory store (stubs/io/realm/RealmStore).
package io.realm;

public abstract class RealmObject implements RealmModel {

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    /** A Realm on the store that manages this object, or null for an unmanaged one. */
    public Realm getRealm() {
        RealmStore store = RealmStore.storeOf(this);
        return store == null ? null : Realm.getInstance(store.configuration);
    }

    public final boolean isLoaded() {
        return true;
    }

    public final boolean load() {
        return true;
    }

    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        RealmStore store = RealmStore.storeOf(this);
        if (store == null) {
            throw new IllegalArgumentException("Cannot add a listener to an unmanaged RealmObject.");
        }
        store.addListener(this, listener);
    }

    public final void removeChangeListener(RealmChangeListener<?> listener) {
        removeChangeListener(this, listener);
    }

    public final void removeAllChangeListeners() {
        RealmStore store = RealmStore.storeOf(this);
        // An unmanaged object is skipped silently here, as in removeChangeListener below.
        if (store != null) {
            store.removeListener(this, null);
        }
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        RealmStore store = RealmStore.storeOf(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.remove(object);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return !RealmStore.isDeleted(object);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return RealmStore.storeOf(object) != null;
    }

    public static <E extends RealmModel> void addChangeListener(E object, RealmChangeListener<E> listener) {
        RealmStore store = RealmStore.storeOf(object);
        if (store == null) {
            throw new IllegalArgumentException("Cannot add a listener to an unmanaged RealmObject.");
        }
        store.addListener(object, listener);
    }

    public static <E extends RealmModel> void removeChangeListener(E object, RealmChangeListener<?> listener) {
        RealmStore store = RealmStore.storeOf(object);
        // An unmanaged object is ignored silently in this stub, whereas Realm throws
        // IllegalArgumentException for it.
        if (store != null) {
            store.removeListener(object, listener);
        }
    }
}

// Stand-in for Realm Java's RealmList: a plain list field of an entity; in a managed object its elements are managed too.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    RealmStore managedBy;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    RealmList(Collection<E> objects) {
        super(objects);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isManaged() {
        return managedBy != null;
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(this);
    }

    @Override
    public boolean deleteAllFromRealm() {
        if (managedBy == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        for (E e : new ArrayList<>(this)) {
            RealmStore.storeOf(e).remove(e);
        }
        clear();
        return true;
    }
}

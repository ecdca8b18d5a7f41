/*
 * Builds a typed RealmQuery only after checking that the first realm is still valid, binding the
 * query to the second realm.
 */
package data.realm;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;

public final class RealmQueryFactory {
    public static <E extends RealmModel> RealmQuery<E> createQuery(
            Realm realm, Realm knownNonNullRealm, Class<E> clazz) {
        realm.checkIfValid();
        return new RealmQuery<>(knownNonNullRealm, clazz);
    }
}

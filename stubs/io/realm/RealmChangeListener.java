// Stand-in for Realm Java's RealmChangeListener: told after each commit of the store its results or object live in.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}

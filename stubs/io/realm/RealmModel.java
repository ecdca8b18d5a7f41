// Stand-in for Realm Java's RealmModel: the marker interface of the entity classes the in-memory store (stubs/io/realm) keeps.
package io.realm;

public interface RealmModel {
}

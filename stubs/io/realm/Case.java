// Stand-in for Realm Java's Case: whether string predicates of RealmQuery match case.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}

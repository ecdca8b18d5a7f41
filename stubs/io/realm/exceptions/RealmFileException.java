// Stand-in for Realm Java's RealmFileException (io.realm.exceptions).
package io.realm.exceptions;

/**
 * Realm's extends RealmError, an Error.
 */
public class RealmFileException extends RuntimeException {
    public RealmFileException(String message) {
        super(message);
    }

    public RealmFileException(String message, Throwable cause) {
        super(message, cause);
    }
}

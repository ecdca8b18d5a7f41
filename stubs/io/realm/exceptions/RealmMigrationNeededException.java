// Stand-in for Realm Java's RealmMigrationNeededException (io.realm.exceptions).
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    /**
     * Realm's constructors also take a path.
     */
    public RealmMigrationNeededException(String message) {
        super(message);
    }

    public RealmMigrationNeededException(String message, Throwable cause) {
        super(message, cause);
    }
}

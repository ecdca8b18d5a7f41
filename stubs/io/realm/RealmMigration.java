// Stand-in for Realm Java's RealmMigration. The in-memory store never holds an older file, so it never calls migrate.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}

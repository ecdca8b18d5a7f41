// Stand-in for Realm Java's RealmConfiguration: names the in-memory store (stubs/io/realm/RealmStore) that Realm.getInstance opens.
// The directory, schema version, modules, migration and key are kept as given; the store is never written to a file.
package io.realm;

import java.io.File;
import java.util.Arrays;

public class RealmConfiguration {
    private final File realmDirectory;
    private final String realmFileName;
    private final long schemaVersion;
    private final Object[] modules;
    private final RealmMigration migration;
    private final byte[] encryptionKey;

    RealmConfiguration(Builder b) {
        this.realmDirectory = b.directory;
        this.realmFileName = b.fileName;
        this.schemaVersion = b.schemaVersion;
        this.modules = b.modules;
        this.migration = b.migration;
        this.encryptionKey = b.key;
    }

    public File getRealmDirectory() {
        return realmDirectory;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    public String getPath() {
        // Without directory(...), the path is the bare file name, whereas Realm's builder defaults
        // to the app's files directory.
        return realmDirectory == null ? realmFileName : new File(realmDirectory, realmFileName).getAbsolutePath();
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    public byte[] getEncryptionKey() {
        return encryptionKey == null ? null : Arrays.copyOf(encryptionKey, encryptionKey.length);
    }

    Object[] getModules() {
        return modules;
    }

    public static class Builder {
        private File directory;
        private String fileName = "default.realm";
        private long schemaVersion;
        private Object[] modules = new Object[0];
        private RealmMigration migration;
        private byte[] key;

        public Builder() {
        }

        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        public Builder name(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            Object[] all = new Object[additionalModules.length + 1];
            all[0] = baseModule;
            System.arraycopy(additionalModules, 0, all, 1, additionalModules.length);
            this.modules = all;
            return this;
        }

        /**
         * Both UI-thread flags are ignored in this stub, so no write or query is ever refused on
         * the UI thread, unlike Realm when the flag is false.
         */
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            // The key is stored without the 64-byte length check that Realm's builder makes.
            this.key = key;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

/*
 * Runnable that, when run with a non-null file, deletes it through FileDeleter using the
 * configuration's source path.
 */
package io.realm;

import java.io.File;
import java.util.Objects;

public class RealmFileCleanup implements Runnable {

    public final File file;
    public final RealmConfigSpec config;
    public final boolean deleteLock;

    public RealmFileCleanup(File file, RealmConfigSpec config, boolean deleteLock, String keyHashCode) {
        this.file = file;
        this.config = config;
        this.deleteLock = deleteLock;
    }

    @Override
    public void run() {
        // With a null file, this first deletion is skipped.
        if (file != null) {
            FileDeleter.delete(this.config.sourcePath, file);
        }
        if (deleteLock) {
            Objects.requireNonNull(config);
            Objects.requireNonNull(io.realm.internal.ObjectServerFacade.getFacade(false));
            FileDeleter.delete(null, new File((String) null));
        }
    }
}

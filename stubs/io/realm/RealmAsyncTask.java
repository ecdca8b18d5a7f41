// Stand-in for Realm Java's RealmAsyncTask: the handle of Realm.executeTransactionAsync.
package io.realm;

public final class RealmAsyncTask {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}

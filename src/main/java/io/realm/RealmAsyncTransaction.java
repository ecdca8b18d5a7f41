/*
 * Runs a write transaction against a Realm instance that run opens from the stored configuration,
 * then reports the result through a RealmNotifier. run begins the transaction, executes it,
 * commits and records the committed version. Its finally block cancels any open transaction and
 * closes that instance. When callbacks are enabled, onSuccess waits until the caller's Realm
 * reaches the committed version.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmNotifier;

public class RealmAsyncTransaction implements Runnable {

    public final Realm.Transaction transaction;
    public final Realm.Transaction.OnSuccess successCallback;
    public final Realm.Transaction.OnError errorCallback;
    public final RealmConfiguration configuration;
    public final RealmNotifier notifier;
    /**
     * This is the caller's Realm, used only inside the posted success runnable to compare its
     * version with the commit.
     */
    public final Realm realm;
    public final boolean notifyCallbacks;

    public RealmAsyncTransaction(Realm realm,RealmConfiguration configuration,
            Realm.Transaction transaction, boolean notifyCallbacks,
            Realm.Transaction.OnSuccess successCallback, RealmNotifier notifier,
            Realm.Transaction.OnError errorCallback) {
        this.realm = realm;
        this.configuration = configuration;
        this.transaction = transaction;
        this.notifyCallbacks = notifyCallbacks;
        this.successCallback = successCallback;
        this.notifier = notifier;
        this.errorCallback = errorCallback;
    }

    @Override
    public void run() {
        // An interrupt before starting skips all work, and no Realm is opened.
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        Throwable error = null;
        OsSharedRealm.VersionID versionID;
        Realm bgRealm = Realm.getInstance(configuration);
        bgRealm.checkIfValid();
        bgRealm.sharedRealm.beginTransaction();
        try {
            transaction.execute(bgRealm);
            // An interrupt during execute discards the write. The return still runs the finally
            // block, which cancels the open transaction and closes the Realm, and no callback
            // fires.
            if (!Thread.currentThread().isInterrupted()) {
                bgRealm.checkIfValid();
                bgRealm.sharedRealm.commitTransaction();
                versionID = bgRealm.sharedRealm.getVersionID();
            } else {
                return;
            }
        } catch (Throwable e) {
            versionID = null;
            error = e;
        } finally {
            try {
                // A transaction is still open here when execute threw or the thread was
                // interrupted. The nested finally closes the Realm even if cancelling throws.
                if(bgRealm.isInTransaction()){
                    bgRealm.cancelTransaction();
                }
            } finally {
                bgRealm.close();
            }
        }

        if (notifyCallbacks) {
            // If the commit succeeded but successCallback is null, control falls through the
            // else-if with error still null, so nothing is posted.
            if (versionID != null && successCallback != null) {
                final OsSharedRealm.VersionID committedVersion = versionID;
                notifier.post(new Runnable() {
                    @Override
                    public void run() {
                        if (realm.isClosed()) {
                            successCallback.onSuccess();
                        } else {
                            // A caller Realm below the committed version has not seen the write
                            // yet. In that case onSuccess is deferred to that Realm's transaction
                            // callback.
                            boolean versionBehind = realm.sharedRealm.getVersionID().compareTo(committedVersion) < 0;
                            if (versionBehind) {
                                // Wait until this thread's Realm has caught up with the committed version
                                Runnable realmCallback = new Runnable() {
                                    @Override
                                    public void run() {
                                        successCallback.onSuccess();
                                    }
                                };
                                RealmNotifier realmNotifier = realm.sharedRealm.realmNotifier;
                                realmNotifier.addTransactionCallback(realmCallback);
                            } else {
                                successCallback.onSuccess();
                            }
                        }
                    }
                });
            } else if (error != null) {
                final Throwable finalError = error;
                notifier.post(new Runnable() {
                    @Override
                    public void run() {
                        if (errorCallback != null) {
                            errorCallback.onError(finalError);
                        } else {
                            // With no error callback, the failure is thrown inside the posted
                            // runnable, on whatever thread the notifier runs it.
                            throw new RealmException("Async transaction failed", finalError);
                        }
                    }
                });
            }
        } else if (error != null) {
            // Without notification, an error propagates out of run itself, while a success gives
            // no signal.
            throw new RealmException("Async transaction failed", error);
        }
    }
}

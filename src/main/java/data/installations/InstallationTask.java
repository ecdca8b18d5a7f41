/*
 * Runnable that gets or refreshes a Firebase installation, choosing its work by taskType. Type 0
 * hands off to doRegistrationOrRefresh. Any other type runs inline: it reads the persisted
 * installation under locks, then registers the FID or refreshes its token outside the locks. It
 * writes the result back under the same locks, tells FID listeners about an ID change, caches the
 * new FID, and finally reports failure or success.
 */
package data.installations;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;

import app.data.TaskProfileListPresenter;
import b5.FirebaseAppContext;
import u6.TokenListener;
import v6.InstallationState;
import v6.InstallationStore;
import v6.RegisteredInstallation;

import java.io.IOException;

public final class InstallationTask implements Runnable {

    public final int taskType;

    public final FirebaseInstallations client;
    public final boolean forceRefresh;

    @Override
    public final void run() {
        int taskType = this.taskType;
        final FirebaseInstallations installations = this.client;
        boolean forceRefresh = this.forceRefresh;
        // Only 0 has its own case; every other taskType value takes the inline path below.
        switch (taskType) {
            case 0:
                installations.doRegistrationOrRefresh(forceRefresh);
                return;
            default:
                {
                    // Reads and writes of the stored installation are guarded by a cross-process file lock.
                    Object fileIoLock = FirebaseInstallations.lockGenerateFid;
                    InstallationState installationState;
                    // The static monitor orders threads within this process. The named lock taken
                    // inside it is released in finally, and only if acquire returned a non-null
                    // holder.
                    synchronized (fileIoLock) {
                        FirebaseAppContext fbApp = installations.firebaseApp;
                        fbApp.ensureActive();
                        TaskProfileListPresenter tptl = TaskProfileListPresenter.acquire(fbApp.context, "generatefid.lock");
                        try {
                            installationState = installations.persistedInstallation.read();
                        } finally {
                            if (tptl != null) {
                                tptl.release();
                            }
                        }
                    }

                    InstallationState localInstallation;
                    try {
                        // A non-errored state that is not UNREGISTERED already has an FID, so only
                        // its token may need work. Anything else goes through registration. Both
                        // branches cast the state to RegisteredInstallation.
                        if (!installationState.isErrored()
                                && ((RegisteredInstallation) installationState).registrationStatus
                                        != InstallationStore.RegistrationStatus.UNREGISTERED) {
                            // If the refresh is not forced and the token has not expired, the
                            // method returns early: nothing is written, no listeners run, and no
                            // result is reported.
                            if (!forceRefresh && !installations.utils.isAuthTokenExpired(installationState)) {
                                return;
                            }
                            localInstallation = installations.fetchAuthTokenFromServer(installationState);
                        } else {
                            localInstallation = installations.registerFidWithServer(installationState);
                        }
                    } catch (FirebaseInstallationsException e) {
                        installations.triggerOnException(e);
                        return;
                    }

                    // The result is written under the same pair of locks used for the read, so the
                    // write cannot overlap another task's read or write.
                    synchronized (fileIoLock) {
                        FirebaseAppContext fbApp = installations.firebaseApp;
                        fbApp.ensureActive();
                        TaskProfileListPresenter tptl2 = TaskProfileListPresenter.acquire(fbApp.context, "generatefid.lock");
                        try {
                            installations.persistedInstallation.write(localInstallation);
                        } finally {
                            if (tptl2 != null) {
                                tptl2.release();
                            }
                        }
                    }

                    // Synchronizing on the client guards fidListeners and cachedFid. Listeners get
                    // a callback only when at least one exists and the installation ID differs
                    // between the stored state and the new one.
                    synchronized (installations) {
                        if (installations.fidListeners.size() != 0
                                && !((RegisteredInstallation) installationState).installationId
                                        .equals(((RegisteredInstallation) localInstallation).installationId)) {
                            for (TokenListener listener : installations.fidListeners) {
                                listener.onIdChanged(((RegisteredInstallation) localInstallation).installationId);
                            }
                        }
                    }

                    // The cached FID is updated only for a registered result, so errored or
                    // not-generated results leave the previous value in place.
                    if (localInstallation.isRegistered()) {
                        String it = ((RegisteredInstallation) localInstallation).installationId;
                        synchronized (installations) {
                            installations.cachedFid = it;
                        }
                    }

                    // Errored is checked first, then not-generated, which asks the caller to
                    // retry. Any other result is delivered as success.
                    if (localInstallation.isErrored()) {
                        installations.triggerOnException(new FirebaseInstallationsException(1));
                    } else if (localInstallation.isNotGenerated()) {
                        installations.triggerOnException(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    } else {
                        installations.triggerOnStateReached(localInstallation);
                    }

                    return;
                }
        }
    }

    public InstallationTask(FirebaseInstallations client, boolean forceTokenRefresh, int taskType) {
        this.taskType = taskType;
        this.client = client;
        this.forceRefresh = forceTokenRefresh;

    }
}

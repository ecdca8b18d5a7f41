/*
 * Completes a pending installation-ID task once the installation reaches a state where its ID can
 * be given out.
 */
package data.installations;

import q3.TaskCompletionSource;
import v6.InstallationState;
import v6.InstallationStore;

public class RegisteredTokenHandler implements TokenHandler {

    public final TaskCompletionSource<String> completer;

    public RegisteredTokenHandler(TaskCompletionSource<String> completer) {
        this.completer = completer;
    }

    @Override
    public boolean handle(InstallationState installationState) {
        // An unregistered, registered or errored state completes the task with its current ID and
        // returns true. Any other state returns false.
        if (installationState.getRegistrationStatus() == InstallationStore.RegistrationStatus.UNREGISTERED
                || installationState.isRegistered()
                || installationState.isErrored()) {
            completer.trySetResult(installationState.getInstallationId());
            return true;
        }
        return false;
    }

    @Override
    public boolean handleError(Exception e) {
        // Errors never complete the ID task, so it stays pending.
        return false;
    }
}

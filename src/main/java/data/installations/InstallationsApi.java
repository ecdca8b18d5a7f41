package data.installations;

import com.google.android.gms.tasks.Task;

/**
 * Both results arrive through a Task rather than being returned directly.
 */
public interface InstallationsApi {

    /** Asynchronously get the Firebase installation ID. */
    public Task<String> getId();

    /** Asynchronously get the Authentication token for this Firebase installation. */
    public Task<TokenResult> getAuthToken(boolean forceRefresh);

}

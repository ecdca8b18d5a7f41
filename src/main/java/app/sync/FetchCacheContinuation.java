/*
 * A continuation that ignores its input and returns d_2.e(fetchedConfig). When saveToCache is
 * true, it first stores another d_2.e(fetchedConfig) in configCache.c. All three values are fixed
 * at construction, so an instance always applies the same config and the same choice.
 */
package app.sync;

import com.google.android.gms.tasks.b_2;

public final class FetchCacheContinuation implements b_2 {
    public final com.google.firebase.remoteconfig.internal.a_2 configCache;
    public final boolean saveToCache;
    public final com.google.firebase.remoteconfig.internal.b_2 fetchedConfig;

    public FetchCacheContinuation(com.google.firebase.remoteconfig.internal.a_2 configCache, boolean saveToCache,
            com.google.firebase.remoteconfig.internal.b_2 fetchedConfig) {
        this.configCache = configCache;
        this.saveToCache = saveToCache;
        this.fetchedConfig = fetchedConfig;
    }

    @Override
    public final com.google.android.gms.tasks.c_2 e(Object unusedResult) {
        com.google.firebase.remoteconfig.internal.a_2 configCache = this.configCache;
        boolean saveToCache = this.saveToCache;
        com.google.firebase.remoteconfig.internal.b_2 fetchedConfig = this.fetchedConfig;
        // Keep the stored config as the in-memory value when requested.
        if (saveToCache) {
            // The write to configCache.c holds configCache's monitor, so it is serialized with any
            // other code that synchronizes on the same cache object.
            synchronized (configCache) {
                configCache.c = com.google.android.gms.tasks.d_2.e(fetchedConfig);
            }
        }

        // Returned whether or not the cache was written, so callers get the fetched config in both
        // cases.
        return com.google.android.gms.tasks.d_2.e(fetchedConfig);
    }
}

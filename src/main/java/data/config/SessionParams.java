/*
 * Session parameter type with a full constructor and a shorter one taking identifiers, a key and
 * an enabled flag.
 */
package data.config;

public class SessionParams {

    public SessionParams(String projectId, String reportingId, String appId, String apiKey, String databaseUrl,
                         String storageBucket, boolean enabled,
                         int buildVariant, int flags) {
    }

    public SessionParams(String projectId, String reportingId, String appId, String apiKey,
                         boolean enabled) {
    }
}

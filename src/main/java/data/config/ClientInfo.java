/*
 * Immutable holder for client settings: project, app and sender identifiers, key, storage bucket,
 * database URL, package name, version and a logger. The parameter order differs from the field
 * order, with packageName first and projectId eighth, so callers must follow the constructor
 * signature.
 */
package data.config;

import l5.Logger;

public class ClientInfo {

    public final String projectId;

    public final String appId;
    public final String apiKey;
    public final String storageBucket;
    public final String gcmSenderId;
    public final String databaseUrl;
    public final Logger logger;
    public final int version;
    public final String packageName;

    public ClientInfo(String packageName, String appId, String apiKey, String databaseUrl,
                      Logger logger,
                      String storageBucket, String gcmSenderId,
                      String projectId, int version) {
        this.projectId = projectId;
        this.appId = appId;
        this.apiKey = apiKey;
        this.storageBucket = storageBucket;
        this.logger = logger;
        this.gcmSenderId = gcmSenderId;
        this.databaseUrl = databaseUrl;
        this.packageName = packageName;
        this.version = version;
    }
}

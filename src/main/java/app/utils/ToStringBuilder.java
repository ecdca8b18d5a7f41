/*
 * Appends the five arguments in parameter order to a new StringBuilder and returns it unconverted;
 * a null argument appends "null".
 */
package app.utils;

import com.zenvonor.accounting.synchronization.entities.SyncStatus;

public final class ToStringBuilder {

    public static StringBuilder buildStatusMessage(String pluralResPrefix, String quantity, String processedState, SyncStatus mode, String states) {
        return new StringBuilder().append(pluralResPrefix).append(quantity).append(processedState).append(mode).append(states);
    }
}

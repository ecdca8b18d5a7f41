/*
 * Receives a broadcast about a finished contact import, reads the success and failure counts from
 * its extras and hands both to the listener it was built with.
 */
package app.contactimport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ImportResultReceiver extends BroadcastReceiver {
    public final ImportResultListener listener;

    public interface ImportResultListener {
        void onImportComplete(int successCount, int failedCount);
    }

    public ImportResultReceiver(ImportResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle data = intent.getExtras();
        ImportResultListener importResultListener = this.listener;
        // The broadcast is ignored if there is no listener or no extras; a missing count key reads
        // as 0.
        if (importResultListener != null && data != null) {
            importResultListener.onImportComplete(data.getInt("IMPORT_CONTACTS_SUCCESS"), data.getInt("IMPORT_CONTACTS_FAILED"));
        }
    }
}

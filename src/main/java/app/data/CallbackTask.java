/*
 * Wraps one of five service queries as a task for the inherited t_2 base, with the numeric kind
 * choosing which query runs. When a() runs it reads the host's service field fresh, fails with
 * "null reference" if the service is null, and hands the service the stored callback so the answer
 * is delivered to it. The other override, b(), gives the same callback a null result for every
 * kind. The caller therefore receives either the real answer or null through one callback object.
 */
package app.data;

import android.os.RemoteException;

import java.util.Objects;

public final class CallbackTask extends com.google.android.gms.internal.measurement.t_2 {
    public final MeasurementHost host;
    /**
     * Selects the query: 0 app id, 1 cached instance id, 2 event id, 3 current screen name; any
     * other value, including negatives, falls through to the screen class query.
     */
    public final int kind;
    public final FragmentDocumentsFilterBinding callback;

    public CallbackTask(MeasurementHost host, FragmentDocumentsFilterBinding callback, int kind) {
        super(host, true);
        this.kind = kind;
        this.callback = callback;
        this.host = host;
    }

    @Override // com.google.android.gms.internal.measurement.t_2
    public final void a() throws RemoteException {
        // Each branch reads host.service at run time rather than at construction, so the task uses
        // whatever service the host holds when it actually executes.
        switch (kind) {
            case 0:
                com.google.android.gms.internal.measurement.l_2 getGmpAppIdHost = this.host.service;
                Objects.requireNonNull(getGmpAppIdHost, "null reference");
                getGmpAppIdHost.getGmpAppId(this.callback);
                return;
            case 1:
                com.google.android.gms.internal.measurement.l_2 getCachedAppIdHost = this.host.service;
                Objects.requireNonNull(getCachedAppIdHost, "null reference");
                getCachedAppIdHost.getCachedAppInstanceId(this.callback);
                return;
            case 2:
                com.google.android.gms.internal.measurement.l_2 eventIdHost = this.host.service;
                Objects.requireNonNull(eventIdHost, "null reference");
                eventIdHost.generateEventId(this.callback);
                return;
            case 3:
                com.google.android.gms.internal.measurement.l_2 currentScreenNameHost = this.host.service;
                Objects.requireNonNull(currentScreenNameHost, "null reference");
                currentScreenNameHost.getCurrentScreenName(this.callback);
                return;
            default:
                com.google.android.gms.internal.measurement.l_2 currentScreenClassHost = this.host.service;
                Objects.requireNonNull(currentScreenClassHost, "null reference");
                currentScreenClassHost.getCurrentScreenClass(this.callback);
                return;
        }
    }

    @Override // com.google.android.gms.internal.measurement.t_2
    public final void b() {
        // Every kind ends the same way, passing null to the callback; the switch only mirrors the
        // dispatch in a().
        switch (kind) {
            case 0:
                this.callback.onResult(null);
                return;
            case 1:
                this.callback.onResult(null);
                return;
            case 2:
                this.callback.onResult(null);
                return;
            case 3:
                this.callback.onResult(null);
                return;
            default:
                this.callback.onResult(null);
                return;
        }
    }
}

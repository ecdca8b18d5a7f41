/*
 * Runs one user-property call against the measurement service held by MeasurementSdk, with isApp
 * choosing which. The constructor taking a receiver sets 0 for a get-user-properties request, and
 * the one taking a value sets 1 for a set-user-property request. a performs the call, and b acts
 * only in the get mode, giving the receiver null.
 */
package app.data;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.l_2;
import com.google.android.gms.internal.measurement.t_2;

import java.util.Objects;

import wrapper.WrappedObject;

public final class PropertyTask extends t_2 {
    public final int isApp;
    public final MeasurementSdk Configuration;
    public final String General;
    public final String ModeExis;
    public final Object object;
    public final boolean oneCmd;

    public PropertyTask(MeasurementSdk sdk, String origin, String propertyName, Object value, boolean flag) {
        this.isApp = 1;
        this.Configuration = sdk;
        this.General = origin;
        this.ModeExis = propertyName;
        this.object = value;
        this.oneCmd = flag;
        super(sdk, true);
    }

    @Override
    public final void a() throws RemoteException {
        switch (this.isApp) {
            case 0:
                l_2 service = this.Configuration.service;
                // requireNonNull throws NullPointerException with the message "null reference"
                // when the SDK's service is null.
                Objects.requireNonNull(service, "null reference");
                service.getUserProperties(this.General, this.ModeExis, this.oneCmd, (FragmentDocumentsFilterBinding) this.object);
                return;
            default:
                service = this.Configuration.service;
                Objects.requireNonNull(service, "null reference");
                String origin = this.General;
                String propertyName = this.ModeExis;
                Object value = this.object;
                // The value is wrapped in a WrappedObject before the service call, and this.u is
                // passed through as it stands.
                service.setUserProperty(origin, propertyName, new WrappedObject(value), this.oneCmd, this.u);
                return;
        }
    }

    @Override
    public void b() {
        switch (this.isApp) {
            // Only the get mode stores a receiver in object, so only that mode gives it null here.
            case 0:
                ((FragmentDocumentsFilterBinding) this.object).deliverResult(null);
                return;
            default:
                return;
        }
    }

    public PropertyTask(MeasurementSdk sdk, String origin, String propertyName, boolean flag, FragmentDocumentsFilterBinding receiver) {
        this.isApp = 0;
        this.Configuration = sdk;
        this.General = origin;
        this.ModeExis = propertyName;
        this.oneCmd = flag;
        this.object = receiver;
        super(sdk, true);
    }
}

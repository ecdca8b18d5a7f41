/*
 * Runs one of four measurement-service calls, chosen by isApp, which each constructor sets: 0 logs
 * health data, 1 asks for the maximum user-property count, 2 reports an activity being created,
 * and 3 reports an activity saving its state. The three Object fields mean different things in
 * each mode, so each branch casts them to the types its constructor stored. a makes the call, and
 * b gives the receiver null only in mode 1.
 */
package app.data;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.l_2;
import com.google.android.gms.internal.measurement.t_2;

import java.util.Objects;

import wrapper.WrappedObject;

public final class ServiceCallTask extends t_2 {
    public final int isApp;
    public final Object Configuration;
    public final Object General;
    public final Object object;

    public ServiceCallTask(LifecycleCallbacks callbacks, Bundle bundle, Activity activity) {
        this.isApp = 2;
        this.General = bundle;
        this.Configuration = callbacks;
        this.object = activity;
        super(callbacks.sdk, true);
    }

    @Override
    public final void a() throws RemoteException {
        l_2 service;
        Bundle bundle;
        switch (this.isApp) {
            case 0:
                service = ((MeasurementSdk) this.Configuration).service;
                Objects.requireNonNull(service, "null reference");
                // The first argument is a fixed 5, and the two trailing slots are WrappedObject
                // instances around null.
                service.logHealthData(5, (String) this.General, new WrappedObject(this.object), new WrappedObject(null), new WrappedObject(null));
                return;
            case 1:
                service = ((MeasurementSdk) this.Configuration).service;
                Objects.requireNonNull(service, "null reference");
                service.getMaxUserProperties((String) this.General, (FragmentDocumentsFilterBinding) this.object);
                return;
            case 2:
                // Only the screen_service entry is forwarded, and only when it holds a Bundle. A
                // bundle whose entry holds anything else becomes an empty Bundle, and a null input
                // stays null.
                if (((Bundle) this.General) != null) {
                    bundle = new Bundle();
                    if (((Bundle) this.General).containsKey("com.google.app_measurement.screen_service")) {
                        Object screenService = ((Bundle) this.General).get("com.google.app_measurement.screen_service");
                        if (screenService instanceof Bundle) {
                            bundle.putBundle("com.google.app_measurement.screen_service", (Bundle) screenService);
                        }
                    }
                } else {
                    bundle = null;
                }
                service = ((LifecycleCallbacks) this.Configuration).sdk.service;
                Objects.requireNonNull(service, "null reference");
                service.onActivityCreated(new WrappedObject((Activity) this.object), bundle, this.v);
                return;
            default:
                service = ((LifecycleCallbacks) this.Configuration).sdk.service;
                Objects.requireNonNull(service, "null reference");
                // Here General holds the Activity and object holds the receiver, unlike mode 2,
                // where General is the Bundle.
                service.onActivitySaveInstanceState(new WrappedObject((Activity) this.General), (FragmentDocumentsFilterBinding) this.object, this.v);
                return;
        }
    }

    @Override
    public void b() {
        switch (this.isApp) {
            // Only mode 1 gives its receiver null here; mode 3 leaves its receiver untouched.
            case 1:
                ((FragmentDocumentsFilterBinding) this.object).deliverResult(null);
                return;
            default:
                return;
        }
    }

    public ServiceCallTask(LifecycleCallbacks callbacks, Activity activity, FragmentDocumentsFilterBinding receiver) {
        this.isApp = 3;
        this.Configuration = callbacks;
        this.General = activity;
        this.object = receiver;
        super(callbacks.sdk, true);
    }

    public ServiceCallTask(MeasurementSdk sdk, String str, FragmentDocumentsFilterBinding receiver) {
        this.isApp = 1;
        this.Configuration = sdk;
        this.General = str;
        this.object = receiver;
        super(sdk, true);
    }

    public ServiceCallTask(MeasurementSdk sdk, String str, Object obj) {
        this.isApp = 0;
        this.Configuration = sdk;
        this.General = str;
        this.object = obj;
        // Unlike the other constructors, this one passes false as the second super argument.
        super(sdk, false);
    }
}

/*
 * Exposes one boolean validation flag, which defaults to false and is read through the measurement
 * package's content-provider URI. The static block sets up the flags once per class load.
 * isEnabled reads the flag's current value on every call rather than caching it.
 */
package app.data;

public final class InternalLimitsFlags implements ValidationFlags {

    public static final FlagBase<Boolean> internalLimitsFlag;

    static {
        FlagFactory
                flagFactory =
                new FlagFactory(
                        FlagUri.getContentProviderUri(
                                "com.google.android.gms.measurement"));
        internalLimitsFlag =
                flagFactory.createBoolean("measurement.validation.internal_limits_internal_event_params", false);
        // A companion long flag is registered as well, but no reference to it is kept.
        flagFactory.createLong("measurement.id.validation.internal_limits_internal_event_params", 0L);
    }

    @Override
    public final boolean isEnabled() {
        return internalLimitsFlag.get().booleanValue();
    }
}

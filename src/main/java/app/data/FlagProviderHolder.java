/*
 * Provides one process-wide SwitchFlags source: the singleton wraps a new SwitchFlagsImpl in an
 * InstanceSupplier, passes that through y0_2.d, and forwards each get to the result. isEnabled
 * reads the first switch through this singleton.
 */
package app.data;

public final class FlagProviderHolder implements Supplier<SwitchFlags> {
    public static final FlagProviderHolder INSTANCE = new FlagProviderHolder();
    public final Supplier<SwitchFlags> delegate;

    public FlagProviderHolder() {
        delegate = com.google.android.gms.internal.measurement.y0_2.d(new InstanceSupplier(new SwitchFlagsImpl()));
    }

    // The flag is read, but the result is always true.
    public static boolean isEnabled() {
        INSTANCE.get().isFirstSwitchOn();
        return true;
    }

    @Override
    public final SwitchFlags get() {
        return delegate.get();
    }
}

/*
 * Provides one process-wide EuidFlags source: an EuidFlagsImpl is wrapped in an InstanceSupplier
 * and passed through y0_2.d, and each get forwards to that result.
 */
package app.data;

public final class ProviderHolder implements Supplier<EuidFlags> {
    public static final ProviderHolder INSTANCE = new ProviderHolder();
    public final Supplier<EuidFlags> delegate;

    public ProviderHolder() {
        delegate = com.google.android.gms.internal.measurement.y0_2.d(new InstanceSupplier(new EuidFlagsImpl()));
    }

    @Override
    public final EuidFlags get() {
        return delegate.get();
    }
}

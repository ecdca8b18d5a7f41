/*
 * Backs EuidFlags with two flags created once in a static initializer from a factory bound to one
 * package's flag source, each defaulting to false; the getters read each flag's current value and
 * unbox it.
 */
package app.data;

public final class EuidFlagsImpl implements EuidFlags {
    public static final FlagBase<Boolean> clientEuidDev;
    public static final FlagBase<Boolean> serviceEuid;

    static {
        FlagFactory factory = new FlagFactory(FlagSource.forPackage("com.google.android.gms.measurement"));
        clientEuidDev = factory.createFlag("measurement.euid.client.dev", false);
        serviceEuid = factory.createFlag("measurement.euid.service", false);
    }

    public EuidFlagsImpl() {
    }

    @Override
    public final boolean isClientEuidEnabled() {
        return clientEuidDev.get().booleanValue();
    }

    @Override
    public final boolean isServiceEuidEnabled() {
        return serviceEuid.get().booleanValue();
    }
}

/*
 * Registers measurement consent flags under the measurement package when the class loads, keeping
 * a handle only to the storage consent support version; getVersion returns that flag's current
 * value, registered with 203590 as its default.
 */
package app.data;

public final class ConsentFlags implements StorageConsentFlags {
    public static final FlagBase<Long> storageConsentSupportVersion;

    static {
        FlagFactory factory = new FlagFactory(FlagSources.forPackage("com.google.android.gms.measurement"));
        // These four flags are created only for registration; their returned handles are
        // discarded.
        factory.createBoolean("measurement.client.consent_state_v1", true);
        factory.createBoolean("measurement.client.3p_consent_state_v1", true);
        factory.createBoolean("measurement.service.consent_state_v1_W36", true);
        factory.createLong("measurement.id.service.consent_state_v1_W36", 0L);
        storageConsentSupportVersion = factory.createLong("measurement.service.storage_consent_support_version", 203590L);
    }

    @Override
    public final long getVersion() {
        return storageConsentSupportVersion.get().longValue();
    }
}

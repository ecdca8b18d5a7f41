package io.realm;

/**
 * Enums used to pass sort order information to Realm.
 */
public enum m0_2 {
    /** Sorts elements in ascending order. */
    ASCENDING(true),
    /** Sorts elements in descending order. */
    DESCENDING(false);

    /** True for ascending order. */
    public final boolean u;

    /**
     * u is true only for ASCENDING. DESCENDING stores false.
     */
    private m0_2(boolean ascending) {
        this.u = ascending;
    }
}

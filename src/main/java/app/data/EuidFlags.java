/*
 * Declares two boolean queries for client-side and service-side EUID switches.
 */
package app.data;

public interface EuidFlags {
    boolean isClientEuidEnabled();

    boolean isServiceEuidEnabled();
}

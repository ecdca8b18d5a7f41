/*
 * Three coarse connection states that NetworkUtils maps Android network data onto.
 */
package app.network;

public enum ConnectionType {
    WIFI,
    MOBILE,
    NO_CONNECTION
}

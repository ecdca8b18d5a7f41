/*
 * Declares a single query reporting whether an implementer is currently enabled.
 */
package app.data;

public interface Enabled {
    boolean isEnabled();
}

/*
 * Declares a single query reporting whether an implementer is currently active.
 */
package app.data;

public interface Active {
    boolean isActive();
}

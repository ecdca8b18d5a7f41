/*
 * Declares one yes-or-no query, isEnabled.
 */
package app.data;

public interface EnabledCheck {

    boolean isEnabled();
}

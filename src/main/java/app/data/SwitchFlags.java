/*
 * Declares two boolean queries for a first and a second switch.
 */
package app.data;

public interface SwitchFlags {
    boolean isFirstSwitchOn();

    boolean isSecondSwitchOn();
}

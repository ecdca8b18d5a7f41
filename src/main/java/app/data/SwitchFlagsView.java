/*
 * Declares the same two switch queries as SwitchFlags, as the separate type that FlagsSupplier
 * returns.
 */
package app.data;

public interface SwitchFlagsView {
    boolean isFirstSwitchOn();

    boolean isSecondSwitchOn();
}

/*
 * Mutable enabled flag exposed as an ObservableFlag. Every mode branch in the constructor stores
 * the given flag unchanged.
 */
package data.config;

import ti.ObservableFlag;

public class SwitchState implements ObservableFlag {

    public boolean enabled;

    public SwitchState(boolean enabled, int mode) {
        if (mode != 1) {
            if (mode != 2) {
                this.enabled = enabled;
                return;
            }
            this.enabled = enabled;
            return;
        }
        this.enabled = enabled;
    }
}

/*
 * Lets callers read a switch state and config values without knowing the concrete type.
 */
package data.config;

import app.ui.views.ConfigValues;

public interface ConfigSource {
    public SwitchState getState();
    public ConfigValues getConfig();
}

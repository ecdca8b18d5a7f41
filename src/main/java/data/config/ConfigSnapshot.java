/*
 * Immutable snapshot that pairs a timestamp and session parameters with config values and a switch
 * state. It exposes the config values and switch state through ConfigSource.
 */
package data.config;

import app.ui.views.ConfigValues;

public class ConfigSnapshot implements ConfigSource{

    public final long timestamp;
    public final SessionParams header;

    public final ConfigValues config;
    public final SwitchState state;

    public ConfigSnapshot(long timestamp,
                          SessionParams params,
                          ConfigValues config,
                          SwitchState state,
                          int flags,
                          int extra) {
        this.timestamp = timestamp;
        this.header = params;
        this.config = config;
        this.state = state;
    }

    @Override
    public SwitchState getState() {
        return state;
    }

    @Override
    public ConfigValues getConfig() {
        return config;
    }
}

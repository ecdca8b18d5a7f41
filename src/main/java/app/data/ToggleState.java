package app.data;

/**
 * Two-state query; implementations decide whether both may be false.
 */
public interface ToggleState {

    boolean isEnabled();

    boolean isDisabled();
}

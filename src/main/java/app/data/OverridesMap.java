package app.data;

import java.util.Map;

/**
 * The flag overrides read from the hermetic overrides file: flag name to value, per package.
 */
public final class OverridesMap {
    public final Map<String, Map<String, String>> overridesByPackage;

    public OverridesMap(Map<String, Map<String, String>> overridesByPackage) {
        this.overridesByPackage = overridesByPackage;
    }
}

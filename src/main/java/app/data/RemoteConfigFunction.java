/*
 * A script function backed by remote configuration. In mode 0, named getValue, it looks up a key
 * in the config map selected by the presenter's configKey and returns the string found or the
 * evaluated fallback. In mode 1, named internal.remoteConfig, it registers a mode-0 getValue under
 * its functions, and calling it directly returns undefined. Both modes share the same presenter.
 */
package app.data;

import interpreter.EvaluationContext;
import measurement.ConfigStore;

import java.util.List;
import java.util.Map;

public final class RemoteConfigFunction extends NamedFunction {

    public final TaxProfileListPresenter bridge;
    public final int mode;

    public RemoteConfigFunction(TaxProfileListPresenter presenter) {
        super("getValue");
        mode = 0;
        bridge = presenter;
    }

    /**
     * The name argument is ignored; the function is always registered as "internal.remoteConfig".
     */
    public RemoteConfigFunction(String name, TaxProfileListPresenter presenter) {
        super("internal.remoteConfig");
        mode = 1;
        bridge = presenter;
        this.functions.put("getValue", new RemoteConfigFunction(bridge));
    }

    @Override
    public final ScriptValue evaluate(EvaluationContext context, List<ScriptValue> arguments) {
        Object val;
        switch (mode) {
            case 0:
                com.google.android.gms.internal.measurement.y0_2.g("getValue", 2, arguments);
                // Both arguments are evaluated before the lookup, so the fallback expression runs
                // even when the key is found.
                ScriptValue scriptValue = context.evaluate(arguments.get(0));
                ScriptValue fallback = context.evaluate(arguments.get(1));

                String key = scriptValue.asString();
                TaxProfileListPresenter source = bridge;
                // A missing map for configKey, a missing key and a null value all lead to the
                // fallback.
                Map<String, String> map = ((ConfigStore) source.configSource).remoteConfigs.get((String) source.configKey);
                if (map != null && map.containsKey(key)) {
                    val = map.get(key);
                } else {
                    val = null;
                }

                if (val != null) {
                    return new JsString((String) val);
                }
                return fallback;
            default:
                return ScriptValue.UNDEFINED;
        }
    }
}

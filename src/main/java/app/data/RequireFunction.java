/*
 * Implements the script require function: it evaluates its first argument to a name and returns
 * the cached function for that name if one exists; otherwise it builds the value from the Callable
 * registered under that name in registry.a.
 */
package app.data;

import androidx.lifecycle.s_2;

import com.google.android.gms.internal.measurement.y0_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import script.CardContent;

public final class RequireFunction extends NamedFunction {
    public final Map<String, NamedFunction> cache = new HashMap();
    public final s_2 registry;

    public RequireFunction(s_2 registry) {
        super("require");
        this.registry = registry;
    }

    @Override
    public final ScriptValue call(CardContent scope, List<ScriptValue> arguments) {
        y0_2.g("require", 1, arguments);
        String resolvedName = scope.evaluate(arguments.get(0)).asString();
        // Only NamedFunction results are cached, so other values are rebuilt on each require of
        // the same name.
        if (this.cache.containsKey(resolvedName)) {
            return this.cache.get(resolvedName);
        }
        s_2 registry = this.registry;
        // A name with no registered Callable yields UNDEFINED, which is not cached.
        ScriptValue implementation = ScriptValue.UNDEFINED;
        if (registry.a.containsKey(resolvedName)) {
            try {
                // The cast is inside the try, so a Callable that returns a non-ScriptValue also
                // ends in IllegalStateException.
                implementation = (ScriptValue) ((Callable) registry.a.get(resolvedName)).call();
            } catch (Exception e) {
                String valueOf = String.valueOf(resolvedName);
                throw new IllegalStateException(valueOf.length() != 0 ? "Failed to create API implementation: ".concat(valueOf) : new String("Failed to create API implementation: "));
            }
        }
        if (implementation instanceof NamedFunction) {
            this.cache.put(resolvedName, (NamedFunction) implementation);
        }
        return implementation;
    }
}

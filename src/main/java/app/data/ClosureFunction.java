/*
 * Represents a script function that captures a scope, parameter names and body statements; a call
 * binds the arguments in a fresh child of the captured scope and evaluates the statements in order
 * until one yields a LogTag.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;

import script.CardContent;

public final class ClosureFunction extends NamedFunction {
    public final List<String> argNames;
    public CardContent scope;
    public final List<ScriptValue> results;

    /**
     * Duplicates both lists, so changing one copy's lists leaves the other unchanged, but both
     * copies share the same captured scope.
     */
    public ClosureFunction(ClosureFunction closureFunction) {
        super(closureFunction.name);
        this.argNames = new ArrayList(closureFunction.argNames.size());
        this.argNames.addAll(closureFunction.argNames);
        this.results = new ArrayList(closureFunction.results.size());
        this.results.addAll(closureFunction.results);
        this.scope = closureFunction.scope;
    }

    public ClosureFunction(String name, List<ScriptValue> argList, List<ScriptValue> results, CardContent scope) {
        super(name);
        this.argNames = new ArrayList();
        this.scope = scope;
        if (!argList.isEmpty()) {
            for (ScriptValue it : argList) {
                this.argNames.add(it.asString());
            }
        }
        this.results = new ArrayList(results);
    }

    @Override
    public final ScriptValue call(CardContent callerScope, List<ScriptValue> arguments) {
        CardContent executionScope = this.scope.createChild();
        // Arguments are evaluated in the caller's scope but bound in the child scope; with
        // parameters [a, b] and one argument, a gets its value and b gets UNDEFINED, and arguments
        // beyond the parameter count are never evaluated.
        for (int i = 0; i < this.argNames.size(); i++) {
            if (i < arguments.size()) {
                executionScope.setVariable(this.argNames.get(i), callerScope.evaluate(arguments.get(i)));
            } else {
                executionScope.setVariable(this.argNames.get(i), ScriptValue.UNDEFINED);
            }
        }
        for (ScriptValue result : this.results) {
            ScriptValue evaluatedResult = executionScope.evaluate(result);
            if (evaluatedResult instanceof DocumentPresenter) {
                evaluatedResult = executionScope.evaluate(result);
            }
            // The first LogTag ends the body and its value is returned; if no statement yields
            // one, the result is UNDEFINED.
            if (evaluatedResult instanceof LogTag) {
                return ((LogTag) evaluatedResult).value;
            }
        }
        return ScriptValue.UNDEFINED;
    }

    @Override
    public final ScriptValue copy() {
        return new ClosureFunction(this);
    }
}

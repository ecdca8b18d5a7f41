/*
 * Static helpers over ControlledMap values passed as plain Objects and cast on entry; mergeMaps
 * combines two maps and returns whichever map now holds the result.
 */
package app.data;

import java.util.Map;

public final class MapSchemaOps {
    public static final int firstEntryOrZero(int number, Object mapA, Object mapB) {
        ControlledMap controlledMap = (ControlledMap) mapA;
        EmptyMapHolder emptyMapHolder = (EmptyMapHolder) mapB;
        // An empty first map yields 0.
        if (controlledMap.isEmpty()) {
            return 0;
        }
        Map.Entry next = (Map.Entry) controlledMap.entrySet().iterator().next();
        next.getKey();
        next.getValue();
        throw null;
    }

    public static final Object mergeMaps(Object mapA, Object mapB) {
        ControlledMap controlledMap = (ControlledMap) mapA;
        ControlledMap controlledMap2 = (ControlledMap) mapB;
        // An empty second map returns the first map unchanged, even when it is immutable.
        if (!controlledMap2.isEmpty()) {
            // An immutable target is replaced by a fresh map, a copy when non-empty, before
            // putAll, so callers must use the returned map rather than mapA.
            if (!controlledMap.mutable) {
                if (controlledMap.isEmpty()) {
                    controlledMap = new ControlledMap();
                } else {
                    controlledMap = new ControlledMap(controlledMap);
                }
            }
            controlledMap.checkMutable();
            if (!controlledMap2.isEmpty()) {
                controlledMap.putAll(controlledMap2);
            }
        }
        return controlledMap;
    }
}

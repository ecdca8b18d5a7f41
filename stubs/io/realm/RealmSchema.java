// Stand-in for Realm Java's RealmSchema: the classes of a DynamicRealm, as the migration class creates, renames and removes them.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {
    final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    public void remove(String className) {
        if (classes.remove(className) == null) {
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        }
    }

    public RealmObjectSchema rename(String oldName, String newName) {
        RealmObjectSchema schema = classes.remove(oldName);
        if (schema == null) {
            throw new IllegalArgumentException(oldName + " cannot be renamed because it does not exist.");
        }
        schema.className = newName;
        // An existing class named newName is silently replaced here, while Realm's rename throws
        // IllegalArgumentException when the new class already exists.
        classes.put(newName, schema);
        return schema;
    }
}

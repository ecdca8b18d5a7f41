// Stand-in for Realm Java's RealmObjectSchema: the field list of one class as a migration changes it, and transform
// over the rows of that class. The in-memory store never migrates, so only the migration class calls it.
package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmObjectSchema {
    String className;
    final Map<String, Object> fields = new LinkedHashMap<>();
    final List<DynamicRealmObject> rows = new ArrayList<>();

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public boolean hasField(String name) {
        return fields.containsKey(name);
    }

    public RealmObjectSchema addField(String name, Class<?> type, FieldAttribute... attributes) {
        if (fields.containsKey(name)) {
            throw new IllegalStateException("Field already exists in '" + className + "': " + name);
        }
        fields.put(name, type);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String name, RealmObjectSchema schema) {
        fields.put(name, schema);
        return this;
    }

    public RealmObjectSchema addRealmListField(String name, RealmObjectSchema schema) {
        fields.put(name, schema);
        return this;
    }

    public RealmObjectSchema removeField(String name) {
        if (fields.remove(name) == null) {
            throw new IllegalStateException(name + " does not exist.");
        }
        return this;
    }

    public RealmObjectSchema renameField(String current, String next) {
        Object type = fields.remove(current);
        if (type == null) {
            throw new IllegalStateException(current + " does not exist.");
        }
        fields.put(next, type);
        return this;
    }

    public java.util.Set<String> getFieldNames() {
        return new java.util.LinkedHashSet<>(fields.keySet());
    }

    /** The store keeps no column constraints, so marking a field required changes nothing. */
    public RealmObjectSchema setRequired(String name, boolean required) {
        if (!fields.containsKey(name)) {
            throw new IllegalStateException(name + " does not exist.");
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (DynamicRealmObject row : new ArrayList<>(rows)) {
            function.apply(row);
        }
        return this;
    }
}

// Stand-in for Realm Java's DynamicRealmObject: reads and writes an object's fields by name, either those of an
// entity object (by reflection) or those of a row that a migration created by class name.
package io.realm;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DynamicRealmObject extends RealmObject {
    private final Object entity;
    private final Map<String, Object> values = new LinkedHashMap<>();
    final String className;
    List<DynamicRealmObject> table;

    public DynamicRealmObject(RealmModel entity) {
        this.entity = entity;
        this.className = entity.getClass().getSimpleName();
    }

    DynamicRealmObject(String className, List<DynamicRealmObject> table) {
        this.entity = null;
        this.className = className;
        this.table = table;
    }

    Object get(String field) {
        if (entity != null) {
            return RealmStore.get(RealmStore.field(entity.getClass(), field), entity);
        }
        // A field name that was never set gives null in this stub, unlike Realm, whose
        // DynamicRealmObject throws IllegalArgumentException for a field the schema lacks.
        return values.get(field);
    }

    private void put(String field, Object value) {
        if (entity != null) {
            RealmStore.set(RealmStore.field(entity.getClass(), field), entity, value);
        } else {
            values.put(field, value);
        }
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public void setString(String field, String value) {
        put(field, value);
    }

    public void setBoolean(String field, boolean value) {
        put(field, value);
    }

    public void setInt(String field, int value) {
        put(field, value);
    }

    public void setDouble(String field, double value) {
        put(field, value);
    }

    public void setDate(String field, Date value) {
        put(field, value);
    }

    void delete() {
        if (table != null) {
            table.remove(this);
            table = null;
        }
    }
}

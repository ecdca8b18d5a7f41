// Stand-in for Realm Java's DynamicRealm: the schema and rows by class name that a RealmMigration works on.
// The in-memory store never holds an older file, so nothing opens one; the migration class is written against it.
package io.realm;

public class DynamicRealm extends BaseRealm {
    private final RealmSchema schema = new RealmSchema();

    DynamicRealm(RealmConfiguration configuration) {
        super(configuration);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    private RealmObjectSchema classSchema(String className) {
        RealmObjectSchema s = schema.get(className);
        if (s == null) {
            throw new IllegalArgumentException("Class does not exist in this Realm: " + className);
        }
        return s;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        RealmList<DynamicRealmObject> rows = new RealmList<>();
        rows.addAll(classSchema(className).rows);
        return rows.where();
    }

    public DynamicRealmObject createObject(String className) {
        RealmObjectSchema s = classSchema(className);
        DynamicRealmObject row = new DynamicRealmObject(className, s.rows);
        s.rows.add(row);
        return row;
    }
}

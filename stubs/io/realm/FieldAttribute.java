// Stand-in for Realm Java's FieldAttribute: the attributes RealmObjectSchema.addField takes in the migration.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}

/*
 * Read-only variant of k0_2: c, l and m each throw UnsupportedOperationException that points to
 * DynamicRealm.getSchema() for a mutable instance. Only d and e answer queries, and both work from
 * tables that already exist in the realm.
 */
package io.realm;

import io.realm.internal.Table;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A {@link k0_2} implementation that can only be used for reading existing schemas.
 */
public class k_2 extends k0_2 {

    public k_2(a_2 realm, io.realm.internal.b_2 schemaInfo) {
        super(realm, schemaInfo);
    }

    @Override
    public i0_2 c(String className) {
        throw new UnsupportedOperationException("This 'RealmSchema' is immutable. Please use 'DynamicRealm.getSchema() to get a mutable instance.");
    }

    @Override
    public i0_2 d(String className) {
        // The inherited b check rejects a null or empty class name before any table lookup.
        b(className, "Null or empty class names are not allowed");

        // Table.k maps the class name to its internal table name, and a missing table gives null
        // rather than an exception.
        String internalTableName = Table.k(className);
        if (e.y.hasTable(internalTableName)) {
            Table table = e.y.getTable(internalTableName);
            return new j_2(e, this, table, g(className));
        } else {
            return null;
        }
    }

    @Override
    public Set<i0_2> e() {
        io.realm.internal.m_2 mediator = e.w.j_3;
        Set modelClasses = mediator.f();
        Set<i0_2> objectSchemas = new LinkedHashSet<i0_2>(modelClasses.size());
        for (Class clazz : (Set<Class>) modelClasses) {
            // Each entry comes from d, so a model class without a table adds null to the set; the
            // LinkedHashSet keeps the mediator's order.
            objectSchemas.add(d(mediator.h(clazz)));
        }
        return objectSchemas;
    }

    @Override
    public void l(String className) {
        throw new UnsupportedOperationException("This 'RealmSchema' is immutable. Please use 'DynamicRealm.getSchema() to get a mutable instance.");
    }

    @Override
    public i0_2 m(String oldClassName, String newClassName) {
        throw new UnsupportedOperationException("This 'RealmSchema' is immutable. Please use 'DynamicRealm.getSchema() to get a mutable instance.");
    }

}

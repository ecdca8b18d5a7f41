// Part of the Realm stand-in (stubs/io/realm): the in-memory store behind one RealmConfiguration path.
// It keeps the managed objects of each entity class, upserts by @PrimaryKey, carries links into their own
// tables (as Realm does), rolls a cancelled transaction back, and tells change listeners after each commit.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    /** Which store manages an object; deleted objects are remembered so that isValid can say so. */
    private static final Map<Object, RealmStore> MANAGED = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Map<Object, Boolean> DELETED = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final RealmConfiguration configuration;
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, List<Object>> savedTables;
    private Map<Object, Object[]> savedValues;
    private volatile long version;
    private final List<Registration> listeners = new ArrayList<>();

    private RealmStore(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    static synchronized RealmStore of(RealmConfiguration configuration) {
        return STORES.computeIfAbsent(configuration.getPath(), path -> new RealmStore(configuration));
    }

    static synchronized void delete(RealmConfiguration configuration) {
        // Realms still open on this path are not checked: their objects just turn deleted, while
        // Realm.deleteRealm throws IllegalStateException when an instance is still open.
        RealmStore store = STORES.remove(configuration.getPath());
        if (store != null) {
            synchronized (store) {
                for (List<Object> table : store.tables.values()) {
                    for (Object o : table) {
                        MANAGED.remove(o);
                        DELETED.put(o, Boolean.TRUE);
                    }
                }
                store.tables.clear();
            }
        }
    }

    static RealmStore storeOf(Object object) {
        return object == null ? null : MANAGED.get(object);
    }

    static boolean isDeleted(Object object) {
        return DELETED.containsKey(object);
    }

    long version() {
        return version;
    }

    // ---- transactions ----

    void begin() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        writeLock.lock();
        synchronized (this) {
            savedTables = new LinkedHashMap<>();
            savedValues = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (Object o : e.getValue()) {
                    savedValues.put(o, readValues(o));
                }
            }
        }
    }

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void commit() {
        checkInTransaction();
        synchronized (this) {
            linkSweep();
            savedTables = null;
            savedValues = null;
            version++;
        }
        writeLock.unlock();
        notifyListeners();
    }

    void cancel() {
        checkInTransaction();
        synchronized (this) {
            for (List<Object> table : tables.values()) {
                for (Object o : table) {
                    if (!savedValues.containsKey(o)) {
                        MANAGED.remove(o);
                        DELETED.put(o, Boolean.TRUE);
                    }
                }
            }
            tables.clear();
            tables.putAll(savedTables);
            for (Map.Entry<Object, Object[]> e : savedValues.entrySet()) {
                MANAGED.put(e.getKey(), this);
                DELETED.remove(e.getKey());
                writeValues(e.getKey(), e.getValue());
            }
            savedTables = null;
            savedValues = null;
            version++;
        }
        writeLock.unlock();
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ---- reading ----

    synchronized List<Object> table(Class<?> clazz) {
        List<Object> all = new ArrayList<>();
        for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
            if (clazz.isAssignableFrom(e.getKey())) {
                all.addAll(e.getValue());
            }
        }
        return all;
    }

    // ---- writing ----

    synchronized <E> E manage(E object, boolean update) {
        checkInTransaction();
        E managed = manage(object, update, new IdentityHashMap<>());
        version++;
        return managed;
    }

    @SuppressWarnings("unchecked")
    private <E> E manage(E object, boolean update, Map<Object, Object> seen) {
        if (object == null || MANAGED.get(object) == this) {
            return object;
        }
        if (seen.containsKey(object)) {
            return (E) seen.get(object);
        }
        Class<?> clazz = object.getClass();
        Field key = primaryKey(clazz);
        Object target = null;
        if (key != null) {
            Object id = get(key, object);
            for (Object o : tables.getOrDefault(clazz, Collections.emptyList())) {
                if (Objects.equals(get(key, o), id)) {
                    if (!update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + id);
                    }
                    target = o;
                    break;
                }
            }
        }
        if (target == null) {
            target = newInstance(clazz);
            tables.computeIfAbsent(clazz, c -> new ArrayList<>()).add(target);
            MANAGED.put(target, this);
        }
        seen.put(object, target);
        for (Field f : fields(clazz)) {
            set(f, target, manageValue(get(f, object), update, seen));
        }
        return (E) target;
    }

    private Object manageValue(Object value, boolean update, Map<Object, Object> seen) {
        if (value instanceof RealmModel) {
            return manage(value, update, seen);
        }
        if (value instanceof RealmList) {
            RealmList<Object> copy = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                copy.add(element instanceof RealmModel ? manage(element, update, seen) : element);
            }
            copy.managedBy = this;
            return copy;
        }
        return value;
    }

    synchronized <E> E create(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        E object = newInstance(clazz);
        Field key = primaryKey(clazz);
        // A class with a primary key gets a null key here when no value is given, while Realm's
        // createObject without a key value throws for such a class.
        if (primaryKeyValue != null || key != null) {
            if (key == null) {
                throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key");
            }
            for (Object o : tables.getOrDefault(clazz, Collections.emptyList())) {
                if (Objects.equals(get(key, o), primaryKeyValue)) {
                    throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
                }
            }
            set(key, object, primaryKeyValue);
        }
        tables.computeIfAbsent(clazz, c -> new ArrayList<>()).add(object);
        MANAGED.put(object, this);
        version++;
        return object;
    }

    synchronized void remove(Object object) {
        checkInTransaction();
        if (MANAGED.get(object) != this) {
            throw new IllegalStateException("Object not managed by Realm, or already deleted.");
        }
        List<Object> table = tables.get(object.getClass());
        for (int i = 0; table != null && i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                break;
            }
        }
        MANAGED.remove(object);
        DELETED.put(object, Boolean.TRUE);
        version++;
    }

    /** Links of managed objects point at managed objects of this store only: new ones are stored, deleted ones drop out. */
    private void linkSweep() {
        // Realm copies an unmanaged object into the Realm as soon as it is assigned to a managed
        // link or list, and clears links to an object as soon as it is deleted; here both wait for
        // commit, so inside a transaction managed objects can still hold unmanaged or deleted
        // ones.
        Map<Object, Object> seen = new IdentityHashMap<>();
        for (List<Object> table : new ArrayList<>(tables.values())) {
            for (Object o : new ArrayList<>(table)) {
                for (Field f : fields(o.getClass())) {
                    Object value = get(f, o);
                    if (value instanceof RealmModel && MANAGED.get(value) != this) {
                        set(f, o, DELETED.containsKey(value) ? null : manage(value, true, seen));
                    } else if (value instanceof RealmList) {
                        RealmList<Object> list = (RealmList<Object>) value;
                        for (int i = list.size() - 1; i >= 0; i--) {
                            Object element = list.get(i);
                            if (element instanceof RealmModel && MANAGED.get(element) != this) {
                                if (DELETED.containsKey(element)) {
                                    list.remove(i);
                                } else {
                                    list.set(i, manage(element, true, seen));
                                }
                            }
                        }
                        list.managedBy = this;
                    }
                }
            }
        }
    }

    // ---- unmanaged copies ----

    static <E> E detach(E object, int depth, Map<Object, Object> seen) {
        return detachValue(object, depth, seen);
    }

    @SuppressWarnings("unchecked")
    private static <E> E detachValue(E value, int depth, Map<Object, Object> seen) {
        if (value instanceof RealmModel) {
            if (depth < 0) {
                return null;
            }
            if (seen.containsKey(value)) {
                return (E) seen.get(value);
            }
            Object copy = newInstance(value.getClass());
            seen.put(value, copy);
            for (Field f : fields(value.getClass())) {
                set(f, copy, detachValue(get(f, value), depth - 1, seen));
            }
            return (E) copy;
        }
        if (value instanceof RealmList) {
            RealmList<Object> copy = new RealmList<>();
            // Past the depth limit a list comes back empty, while Realm's copyFromRealm sets list
            // fields beyond maxDepth to null.
            if (depth >= 0) {
                for (Object element : (RealmList<?>) value) {
                    copy.add(detachValue(element, depth, seen));
                }
            }
            return (E) copy;
        }
        return value;
    }

    // ---- listeners ----

    private static final class Registration {
        final Object owner;
        final RealmChangeListener<Object> listener;
        final Looper looper;

        Registration(Object owner, RealmChangeListener<Object> listener) {
            this.owner = owner;
            this.listener = listener;
            this.looper = Looper.myLooper();
        }
    }

    @SuppressWarnings("unchecked")
    synchronized void addListener(Object owner, RealmChangeListener<?> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.add(new Registration(owner, (RealmChangeListener<Object>) listener));
    }

    synchronized void removeListener(Object owner, RealmChangeListener<?> listener) {
        listeners.removeIf(r -> r.owner == owner && (listener == null || r.listener == listener));
    }

    private void notifyListeners() {
        List<Registration> toTell;
        synchronized (this) {
            toTell = new ArrayList<>(listeners);
        }
        for (Registration r : toTell) {
            Runnable tell = () -> {
                synchronized (RealmStore.this) {
                    if (!listeners.contains(r)) {
                        return;
                    }
                }
                r.listener.onChange(r.owner);
            };
            // A listener added on a thread without a Looper is called straight away on the
            // committing thread here, while Realm's addChangeListener throws IllegalStateException
            // on such a thread.
            if (r.looper != null) {
                new Handler(r.looper).post(tell);
            } else {
                tell.run();
            }
        }
    }

    // ---- reflection on the entity fields ----

    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> cached = FIELDS.get(clazz);
        if (cached != null) {
            return cached;
        }
        List<Field> list = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.getName().contains("$")
                        || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        FIELDS.put(clazz, list);
        return list;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object o, Object value) {
        try {
            if (value == null && f.getType().isPrimitive()) {
                return;
            }
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object[] readValues(Object o) {
        List<Field> fields = fields(o.getClass());
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            Object v = get(fields.get(i), o);
            values[i] = v instanceof RealmList ? new ArrayList<>((Collection<?>) v) : v;
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    private static void writeValues(Object o, Object[] values) {
        List<Field> fields = fields(o.getClass());
        for (int i = 0; i < values.length; i++) {
            Object current = get(fields.get(i), o);
            if (current instanceof RealmList && values[i] instanceof ArrayList) {
                ((RealmList<Object>) current).clear();
                ((RealmList<Object>) current).addAll((Collection<Object>) values[i]);
            } else {
                set(fields.get(i), o, values[i]);
            }
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz.getName(), e);
        }
    }
}

/*
 * Insertion-ordered map that can be frozen: clear, put, putAll and remove each call checkMutable
 * first, which throws UnsupportedOperationException once the mutable flag is false, as it is for
 * the shared EMPTY instance. put and putAll reject null keys and values before anything is stored.
 * Equality and hashing compare byte array values by content rather than identity, so two maps
 * holding equal arrays are equal and hash alike.
 */
package app.data;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ControlledMap<K, V> extends LinkedHashMap<K, V> {
    public static final ControlledMap EMPTY;
    /**
     * Read by checkMutable; setting it false freezes the map for clear, put, putAll and remove.
     */
    public boolean mutable = true;

    /**
     * Hashes byte arrays by content: the hash starts at the length and folds in each byte as
     * hash*31+byte, e.g. {1,2} gives (2*31+1)*31+2 = 1955. Other objects use their own hashCode,
     * while UnhashableValue instances throw.
     */
    public static int hashCodeOf(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            Charset charset = InternalUtil.CHARSET;
            int length = bytes.length;
            int hash = length;
            for (int i = 0; i < length; i++) {
                hash = (hash * 31) + bytes[i];
            }
            // A zero result is turned into 1, so an empty array (length 0, hash 0) hashes to 1.
            return hash == 0 ? 1 : hash;
        }
        if (!(obj instanceof UnhashableValue)) {
            return obj.hashCode();
        }
        throw new UnsupportedOperationException();
    }

    static {
        // The shared empty instance is frozen right after creation, so any checked mutating call
        // on EMPTY throws.
        ControlledMap controlledMap = new ControlledMap();
        EMPTY = controlledMap;
        controlledMap.mutable = false;
    }

    public ControlledMap() {
    }

    public final void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Set<Map.Entry<K, V>> entrySet() {
        // An empty map returns the shared immutable empty set instead of a view of this map.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this != map) {
                if (size() != map.size()) {
                    return false;
                }
                for (Map.Entry<K, V> entry : entrySet()) {
                    if (!map.containsKey(entry.getKey())) {
                        return false;
                    }
                    Object value = entry.getValue();
                    Object value2 = map.get(entry.getKey());
                    // A byte array value equals only another byte array with the same contents; an
                    // array against any other type is unequal.
                    if (value instanceof byte[]) {
                        if (!(value2 instanceof byte[])) {
                            return false;
                        }
                        if (!Arrays.equals((byte[]) value, (byte[]) value2)) {
                            return false;
                        }
                    } else if (!value.equals(value2)) {
                        return false;
                    }
                }
                return true;
            }
            return true;
        }
        return false;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        int result = 0;
        for (Map.Entry<K, V> entry : entrySet()) {
            // Sums keyHash XOR valueHash over the entries, so the result does not depend on
            // iteration order, matching equals, which ignores order too.
            result += hashCodeOf(entry.getKey()) ^ hashCodeOf(entry.getValue());
        }
        return result;
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final V put(K key, V value) {
        checkMutable();
        Charset charset = InternalUtil.CHARSET;
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        return super.put(key, value);
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void putAll(Map<? extends K, ? extends V> map) {
        checkMutable();
        // All pairs are checked before super.putAll runs, so a null key or value anywhere leaves
        // the map unchanged.
        for (K k : map.keySet()) {
            Charset charset = InternalUtil.CHARSET;
            Objects.requireNonNull(k);
            Objects.requireNonNull(map.get(k));
        }
        super.putAll(map);
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final V remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    public ControlledMap(Map<K, V> map) {
        super(map);
    }
}

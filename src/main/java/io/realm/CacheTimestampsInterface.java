/*
 * Declares Realm accessor pairs for three persisted fields: an int sync value, and string id and
 * timestamp.
 */
package io.realm;

public interface CacheTimestampsInterface {
    int realmGet$sync();
    void realmSet$sync(int value);
    String realmGet$id();
    void realmSet$id(String value);
    String realmGet$timestamp();
    void realmSet$timestamp(String value);
}

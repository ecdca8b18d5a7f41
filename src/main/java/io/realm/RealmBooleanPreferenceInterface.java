/*
 * Declares the id, sync and value accessor pairs that BooleanPreferenceProxy implements.
 */
package io.realm;

public interface RealmBooleanPreferenceInterface {
    java.lang.String realmGet$id();
    int realmGet$sync();
    boolean realmGet$value();
    void realmSet$id(java.lang.String value);
    void realmSet$sync(int value);
    void realmSet$value(boolean value);
}

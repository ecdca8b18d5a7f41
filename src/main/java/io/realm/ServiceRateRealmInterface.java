/*
 * Declares Realm accessor pairs for a service rate's persisted fields: id, name, an includesTax
 * flag, rate, sortIndex, an int sync, and creation and update Dates. It also has
 * serviceRateTypeId, which refers to a type by string id rather than by link.
 */
package io.realm;

import java.util.Date;

public interface ServiceRateRealmInterface {
    String realmGet$id();
    void realmSet$id(String value);
    String realmGet$name();
    void realmSet$name(String value);
    boolean realmGet$includesTax();
    void realmSet$includesTax(boolean value);
    Date realmGet$updateDate();
    void realmSet$updateDate(Date value);
    int realmGet$sync();
    void realmSet$sync(int value);
    Date realmGet$creationDate();
    void realmSet$creationDate(Date value);
    String realmGet$serviceRateTypeId();
    void realmSet$serviceRateTypeId(String value);
    double realmGet$rate();
    void realmSet$rate(double value);
    int realmGet$sortIndex();
    void realmSet$sortIndex(int value);
}

/*
 * Declares Realm accessor pairs for four persisted fields: a string id, an int sync, and creation
 * and update Dates.
 */
package io.realm;

import java.util.Date;

public interface TransactionTypeInterface {
    String realmGet$id();
    void realmSet$id(String value);
    Date realmGet$updateDate();
    void realmSet$updateDate(Date value);
    Date realmGet$creationDate();
    void realmSet$creationDate(Date value);
    int realmGet$sync();
    void realmSet$sync(int value);
}

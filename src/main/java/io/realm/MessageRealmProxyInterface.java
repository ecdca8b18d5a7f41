/*
 * Declares realmGet$ and realmSet$ pairs for a message record with text, a locale string, a
 * message type, creation and update dates, and an int sync value.
 */
package io.realm;

import java.util.Date;

public interface MessageRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    String realmGet$message();

    void realmSet$message(String value);

    String realmGet$locale();

    void realmSet$locale(String value);

    String realmGet$messageType();

    void realmSet$messageType(String value);

    Date realmGet$creationDate();

    void realmSet$creationDate(Date value);

    Date realmGet$updateDate();

    void realmSet$updateDate(Date value);

    int realmGet$sync();

    void realmSet$sync(int value);
}

/*
 * Declares realmGet$ and realmSet$ accessor pairs for a Realm record with an id, creation and
 * update dates, a sync int, a name and a code.
 */
package io.realm;

import java.util.Date;

public interface o1_2 {
    String realmGet$id();

    void realmSet$id(String str);

    Date realmGet$creationDate();

    void realmSet$creationDate(Date date);

    Date realmGet$updateDate();

    void realmSet$updateDate(Date date);

    int realmGet$sync();

    void realmSet$sync(int sync);

    String realmGet$name();

    void realmSet$name(String str);

    String realmGet$code();

    void realmSet$code(String str);
}

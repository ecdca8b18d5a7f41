/*
 * Declares realmGet$ and realmSet$ accessor pairs for a Realm record with an id, a from date and a
 * to date, a sync int, a name, and a percentage kept as a String.
 */
package io.realm;

import java.util.Date;

public interface n4_2 {
    String realmGet$id();

    void realmSet$id(String str);

    Date realmGet$fromDate();

    void realmSet$fromDate(Date date);

    Date realmGet$toDate();

    void realmSet$toDate(Date date);

    int realmGet$sync();

    void realmSet$sync(int sync);

    String realmGet$name();

    void realmSet$name(String str);

    String realmGet$percentage();

    void realmSet$percentage(String str);
}

/*
 * Declares get and set pairs for the same seven properties, in the same order and with the same
 * types, that o5_2 registers in its schema and implements.
 */
package io.realm;

import java.util.Date;

public interface p5_2 {
    String realmGet$id();
    void realmSet$id(String id);
    int realmGet$sync();
    void realmSet$sync(int sync);
    Date realmGet$creationDate();
    void realmSet$creationDate(Date creationDate);
    Date realmGet$updateDate();
    void realmSet$updateDate(Date updateDate);
    String realmGet$firstname();
    void realmSet$firstname(String firstname);
    String realmGet$lastname();
    void realmSet$lastname(String lastname);
    String realmGet$email();
    void realmSet$email(String email);
}

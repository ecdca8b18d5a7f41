package io.realm;

import java.util.Date;

/**
 * Declares get and set pairs for ten fields, among them percentage held as a String rather than a
 * number, a String parentApiId, three boolean flags, two dates and an int sync.
 */
public interface j4_2 {
   String realmGet$id();

   String realmGet$name();

   String realmGet$percentage();

   boolean realmGet$editable();

   String realmGet$parentApiId();

   boolean realmGet$retailer();

   boolean realmGet$deletable();

   Date realmGet$updateDate();

   Date realmGet$creationDate();

   int realmGet$sync();

   void realmSet$id(String id);

   void realmSet$name(String name);

   void realmSet$percentage(String percentage);

   void realmSet$editable(boolean editable);

   void realmSet$parentApiId(String parentApiId);

   void realmSet$retailer(boolean retailer);

   void realmSet$deletable(boolean deletable);

   void realmSet$updateDate(Date updateDate);

   void realmSet$creationDate(Date creationDate);

   void realmSet$sync(int sync);
}

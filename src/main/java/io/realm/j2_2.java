/*
 * Declares get and set pairs for five fields: the strings id and displayAs, the dates creationDate
 * and updateDate, and an int sync.
 */
package io.realm;

import java.util.Date;

public interface j2_2 {
   String realmGet$id();

   String realmGet$displayAs();

   Date realmGet$creationDate();

   Date realmGet$updateDate();

   int realmGet$sync();

   void realmSet$id(String id);

   void realmSet$displayAs(String displayAs);

   void realmSet$creationDate(Date creationDate);

   void realmSet$updateDate(Date updateDate);

   void realmSet$sync(int sync);
}

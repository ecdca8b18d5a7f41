/*
 * Declares accessor pairs for id, sync, creationDate, updateDate and displayAs, the same five
 * fields and types that l1_2 reads and writes.
 */
package io.realm;

import java.util.Date;

public interface m1_2 {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$sync();
    public void realmSet$sync(int value);
    public Date realmGet$creationDate();
    public void realmSet$creationDate(Date value);
    public Date realmGet$updateDate();
    public void realmSet$updateDate(Date value);
    public String realmGet$displayAs();
    public void realmSet$displayAs(String value);
}

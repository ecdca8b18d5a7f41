/*
 * Declares realmGet$ and realmSet$ pairs for five fields: string id, int sync, string displayAs,
 * and the Date fields creationDate and updateDate.
 */
package io.realm;

import java.util.Date;

public interface r0_2 {

    public String realmGet$id();
    public void realmSet$id(String str);
    public int realmGet$sync();
    public void realmSet$sync(int sync);
    public String realmGet$displayAs();
    public void realmSet$displayAs(String str);
    public Date realmGet$creationDate();
    public void realmSet$creationDate(Date creationDate);
    public Date realmGet$updateDate();
    public void realmSet$updateDate(Date updateDate);
}

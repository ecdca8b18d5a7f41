/*
 * Declares a getter and a setter of matching type for six fields: id, sync, name, code,
 * creationDate and updateDate.
 */
package io.realm;

import java.util.Date;

public interface t0_2 {
  public String realmGet$id();
  public int realmGet$sync();
  public String realmGet$name();
  public Date realmGet$creationDate();
  public Date realmGet$updateDate();
  public String realmGet$code();


  public void realmSet$id(String id);
  public void realmSet$sync(int sync);
  public void realmSet$name(String name);
  public void realmSet$creationDate(Date creationDate);
  public void realmSet$updateDate(Date updateDate);
  public void realmSet$code(String code);

}

/*
 * Declares the realmGet$ and realmSet$ accessor pairs for a Realm record. The record holds an id,
 * creation and update dates, a sync int, and name, back-office and country strings. It also holds
 * a list of RealmUserPermissions, role and access flags, a current flag, and address, phone and
 * website strings. Each getter returns the same type its setter takes.
 */
package io.realm;

import com.zenvonor.accounting.profile.entities.RealmUserPermissions;

import java.util.Date;

public interface n3_2 {
    String realmGet$id();

    void realmSet$id(String id);

    Date realmGet$creationDate();

    void realmSet$creationDate(Date date);

    Date realmGet$updateDate();

    void realmSet$updateDate(Date date);

    int realmGet$sync();

    void realmSet$sync(int sync);

    /**
     * niBased is a boxed Boolean, so unlike the primitive boolean flags below it can hold and
     * return null.
     */
    Boolean realmGet$niBased();

    void realmSet$niBased(Boolean bool);

    String realmGet$name();

    void realmSet$name(String str);

    String realmGet$backOfficeRef();

    void realmSet$backOfficeRef(String str);

    String realmGet$countryCode();

    void realmSet$countryCode(String str);

    String realmGet$countryName();

    void realmSet$countryName(String str);

    /**
     * Permissions are a RealmList of RealmUserPermissions objects rather than a single value.
     */
    RealmList<RealmUserPermissions> realmGet$userPermissions();

    void realmSet$userPermissions(RealmList<RealmUserPermissions> realmList);

    boolean realmGet$hasFullAccountingPermissions();

    void realmSet$hasFullAccountingPermissions(boolean hasFullAccountingPermissions);

    String realmGet$userRoles();

    void realmSet$userRoles(String str);

    boolean realmGet$current();

    void realmSet$current(boolean current);

    String realmGet$street1();

    void realmSet$street1(String str);

    String realmGet$street2();

    void realmSet$street2(String str);

    String realmGet$city();

    void realmSet$city(String str);

    String realmGet$region();

    void realmSet$region(String str);

    String realmGet$postcode();

    void realmSet$postcode(String str);

    String realmGet$telephone();

    void realmSet$telephone(String str);

    String realmGet$mobile();

    void realmSet$mobile(String str);

    String realmGet$website();

    void realmSet$website(String str);
}

/*
 * Declares getter and setter pairs for an address record: an id, street, city, region and postcode
 * strings, links to a country group and a country, an address type entity, an int sync, and
 * creation and update dates.
 */
package io.realm;

public interface RealmAddressInterface {
    java.lang.String realmGet$id();
    java.lang.String realmGet$streetOne();
    java.lang.String realmGet$streetTwo();
    java.lang.String realmGet$city();
    java.lang.String realmGet$region();
    java.lang.String realmGet$postCode();
    /**
     * Country group and country are separate linked entities, each with its own accessor pair.
     */
    com.zenvonor.accounting.country.entities.RealmCountryGroup realmGet$countryGroup();
    com.zenvonor.accounting.country.entities.RealmCountry realmGet$country();
    int realmGet$sync();
    /**
     * The type is a linked RealmAddressType entity, not a string or enum.
     */
    com.zenvonor.accounting.contacts.entities.RealmAddressType realmGet$type();
    java.util.Date realmGet$creationDate();
    java.util.Date realmGet$updateDate();
    void realmSet$id(java.lang.String value);
    void realmSet$streetOne(java.lang.String value);
    void realmSet$streetTwo(java.lang.String value);
    void realmSet$city(java.lang.String value);
    void realmSet$region(java.lang.String value);
    void realmSet$postCode(java.lang.String value);
    void realmSet$countryGroup(com.zenvonor.accounting.country.entities.RealmCountryGroup value);
    void realmSet$country(com.zenvonor.accounting.country.entities.RealmCountry value);
    void realmSet$sync(int value);
    void realmSet$type(com.zenvonor.accounting.contacts.entities.RealmAddressType value);
    void realmSet$creationDate(java.util.Date value);
    void realmSet$updateDate(java.util.Date value);
}

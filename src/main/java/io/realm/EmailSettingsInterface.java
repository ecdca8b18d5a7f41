/*
 * Declares the accessor pairs for an email settings record: an id, two boolean flags, an int sync,
 * a list of RealmEmailDefaultMessage entries, and creation and update dates.
 */
package io.realm;

public interface EmailSettingsInterface {
    java.lang.String realmGet$id();
    boolean realmGet$sendBCC();
    boolean realmGet$pdfAttached();
    int realmGet$sync();
    /**
     * The only list-valued property here; every other accessor handles a single value.
     */
    io.realm.RealmList<com.zenvonor.accounting.documents.email.entities.RealmEmailDefaultMessage> realmGet$defaultMessages();
    java.util.Date realmGet$creationDate();
    java.util.Date realmGet$updateDate();
    void realmSet$id(java.lang.String value);
    void realmSet$sendBCC(boolean value);
    void realmSet$pdfAttached(boolean value);
    void realmSet$sync(int value);
    void realmSet$defaultMessages(io.realm.RealmList<com.zenvonor.accounting.documents.email.entities.RealmEmailDefaultMessage> value);
    void realmSet$creationDate(java.util.Date value);
    void realmSet$updateDate(java.util.Date value);
}

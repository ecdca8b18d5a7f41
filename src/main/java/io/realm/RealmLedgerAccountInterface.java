/*
 * Declares getter and setter pairs for a ledger account record. It holds an id, an int nominal
 * code, a label, a linked account type, a tax code id, tax flags, visibility flags for sales
 * invoices, purchases, money in and money out, a visible scopes string, two labour and materials
 * flags, an int sync, and creation and update dates.
 */
package io.realm;

public interface RealmLedgerAccountInterface {
    java.lang.String realmGet$id();
    int realmGet$nominalCode();
    java.lang.String realmGet$label();
    com.zenvonor.accounting.transactions.entities.RealmLedgerAccountType realmGet$type();
    /**
     * The tax code is referenced by a String id, while the account type is a linked entity.
     */
    java.lang.String realmGet$taxCodeId();
    boolean realmGet$fixedTaxRate();
    boolean realmGet$taxRecoverable();
    /**
     * Each of these four visibility settings is a separate boolean, while scopes are held in one
     * String.
     */
    boolean realmGet$visibleSalesInvoices();
    boolean realmGet$visiblePurchases();
    boolean realmGet$visibleMoneyIn();
    boolean realmGet$visibleMoneyOut();
    java.lang.String realmGet$visibleScopes();
    boolean realmGet$cisLabour();
    boolean realmGet$cisMaterials();
    int realmGet$sync();
    java.util.Date realmGet$creationDate();
    java.util.Date realmGet$updateDate();
    void realmSet$id(java.lang.String value);
    void realmSet$nominalCode(int value);
    void realmSet$label(java.lang.String value);
    void realmSet$type(com.zenvonor.accounting.transactions.entities.RealmLedgerAccountType value);
    void realmSet$taxCodeId(java.lang.String value);
    void realmSet$fixedTaxRate(boolean value);
    void realmSet$taxRecoverable(boolean value);
    void realmSet$visibleSalesInvoices(boolean value);
    void realmSet$visiblePurchases(boolean value);
    void realmSet$visibleMoneyIn(boolean value);
    void realmSet$visibleMoneyOut(boolean value);
    void realmSet$visibleScopes(java.lang.String value);
    void realmSet$cisLabour(boolean value);
    void realmSet$cisMaterials(boolean value);
    void realmSet$sync(int value);
    void realmSet$creationDate(java.util.Date value);
    void realmSet$updateDate(java.util.Date value);
}

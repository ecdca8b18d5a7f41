/*
 * Declares one getter and one setter of matching type for each property of an invoice settings
 * record. These include credit and expiry day counts, default notes, terms-and-conditions texts,
 * two percentage values, two linked print option entities, an int sync, and creation and update
 * dates.
 */
package io.realm;

public interface InvoiceSettingsInterface {
    java.lang.String realmGet$id();
    int realmGet$sync();
    /**
     * Day counts are plain ints; this contract sets no range for them.
     */
    int realmGet$customerDefaultCreditDays();
    int realmGet$vendorDefaultCreditDays();
    int realmGet$defaultEstimateExpiryDays();
    int realmGet$defaultQuoteExpiryDays();
    java.lang.String realmGet$defaultNoteOnInvoice();
    java.lang.String realmGet$defaultNoteOnCreditNote();
    /**
     * Holds a String rather than a linked entity, unlike printStatements and printContactDetails
     * below.
     */
    java.lang.String realmGet$defaultPaymentAccount();
    /**
     * Declared as double; this contract does not fix the scale of the value.
     */
    double realmGet$latePaymentPercentage();
    double realmGet$promptPaymentPercentage();
    java.lang.String realmGet$quoteTermsAndConditions();
    java.lang.String realmGet$estimateTermsAndConditions();
    java.lang.String realmGet$invoiceTermsAndConditions();
    /**
     * These two return linked entity objects from the settings entities package instead of ids.
     */
    com.zenvonor.accounting.settings.entities.RealmPrintStatements realmGet$printStatements();
    com.zenvonor.accounting.settings.entities.RealmPrintContactDetails realmGet$printContactDetails();
    java.util.Date realmGet$creationDate();
    java.util.Date realmGet$updateDate();
    void realmSet$id(java.lang.String value);
    void realmSet$sync(int value);
    void realmSet$customerDefaultCreditDays(int value);
    void realmSet$vendorDefaultCreditDays(int value);
    void realmSet$defaultEstimateExpiryDays(int value);
    void realmSet$defaultQuoteExpiryDays(int value);
    void realmSet$defaultNoteOnInvoice(java.lang.String value);
    void realmSet$defaultNoteOnCreditNote(java.lang.String value);
    void realmSet$defaultPaymentAccount(java.lang.String value);
    void realmSet$latePaymentPercentage(double value);
    void realmSet$promptPaymentPercentage(double value);
    void realmSet$quoteTermsAndConditions(java.lang.String value);
    void realmSet$estimateTermsAndConditions(java.lang.String value);
    void realmSet$invoiceTermsAndConditions(java.lang.String value);
    void realmSet$printStatements(com.zenvonor.accounting.settings.entities.RealmPrintStatements value);
    void realmSet$printContactDetails(com.zenvonor.accounting.settings.entities.RealmPrintContactDetails value);
    void realmSet$creationDate(java.util.Date value);
    void realmSet$updateDate(java.util.Date value);
}

/*
 * Declares a realmGet$ and realmSet$ pair for each field of an accounting settings record,
 * including a link to a RealmTaxScheme object. The interface fixes only the accessor signatures,
 * and the implementing class holds the values.
 */
package io.realm;

import com.zenvonor.accounting.taxes.entities.RealmTaxScheme;

import java.util.Date;

public interface AccountingSettingsRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    String realmGet$baseCurrency();

    void realmSet$baseCurrency(String value);

    String realmGet$salesTaxCalculation();

    void realmSet$salesTaxCalculation(String value);

    boolean realmGet$isTaxRegistered();

    void realmSet$isTaxRegistered(boolean value);

    boolean realmGet$multiCurrencyEnabled();

    void realmSet$multiCurrencyEnabled(boolean value);

    String realmGet$purchaseTaxCalculation();

    void realmSet$purchaseTaxCalculation(String value);

    String realmGet$taxNumber();

    void realmSet$taxNumber(String value);

    RealmTaxScheme realmGet$taxScheme();

    void realmSet$taxScheme(RealmTaxScheme value);

    /**
     * This date is held as a String, unlike updateDate and creationDate, which use java.util.Date.
     * Its format is therefore whatever the setter receives.
     */
    String realmGet$yearEndLockdownDate();

    void realmSet$yearEndLockdownDate(String value);

    boolean realmGet$postponedAccounting();

    void realmSet$postponedAccounting(boolean value);

    boolean realmGet$destinationVat();

    void realmSet$destinationVat(boolean value);

    double realmGet$taxDefaultIrpf();

    void realmSet$taxDefaultIrpf(double value);

    String realmGet$taxSubmissionFrequencyType();

    void realmSet$taxSubmissionFrequencyType(String value);

    Date realmGet$updateDate();

    void realmSet$updateDate(Date value);

    Date realmGet$creationDate();

    void realmSet$creationDate(Date value);

    int realmGet$sync();

    void realmSet$sync(int value);
}

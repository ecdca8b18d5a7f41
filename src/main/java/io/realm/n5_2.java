/*
 * Declares realmGet$ and realmSet$ accessor pairs for a Realm record with an id, creation and
 * update dates, a sync int, a reference and a transaction date. It also holds amount, charge, base
 * amount and exchange rate as doubles, a currency code, and links to a RealmAccount and a
 * RealmContact.
 */
package io.realm;

import com.zenvonor.accounting.account.entities.RealmAccount;
import com.zenvonor.accounting.contacts.entities.RealmContact;

import java.util.Date;

public interface n5_2 {
    String realmGet$id();

    void realmSet$id(String str);

    Date realmGet$creationDate();

    void realmSet$creationDate(Date date);

    Date realmGet$updateDate();

    void realmSet$updateDate(Date date);

    int realmGet$sync();

    void realmSet$sync(int sync);

    String realmGet$reference();

    void realmSet$reference(String str);

    Date realmGet$transactionDate();

    void realmSet$transactionDate(Date date);

    /**
     * Alongside the Date-typed transactionDate, this date is kept as a String.
     */
    String realmGet$date();

    void realmSet$date(String str);

    double realmGet$amount();

    void realmSet$amount(double amount);

    double realmGet$currencyCharge();

    void realmSet$currencyCharge(double currencyCharge);

    double realmGet$baseCurrencyAmount();

    void realmSet$baseCurrencyAmount(double baseCurrencyAmount);

    String realmGet$currencyCode();

    void realmSet$currencyCode(String str);

    double realmGet$exchangeRate();

    void realmSet$exchangeRate(double exchangeRate);

    /**
     * account and contact are references to RealmAccount and RealmContact model objects, not ids.
     */
    RealmAccount realmGet$account();

    void realmSet$account(RealmAccount realmAccount);

    RealmContact realmGet$contact();

    void realmSet$contact(RealmContact realmContact);
}

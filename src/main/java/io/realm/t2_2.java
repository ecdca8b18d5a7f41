/*
 * Declares a getter and a setter of matching type for each field of a second document record laid
 * out much like t1_2. It shares the currency, reference, status, shipping and total amounts,
 * contact, addresses, tax analyses, timestamps and withholding tax. It adds quickEntryType, a
 * ledger account reference, details and a second tax rate reference. It drops the original date,
 * the CIS values, the credit note fields and the void reason.
 */
package io.realm;

import com.zenvonor.accounting.contacts.entities.RealmAddress;
import com.zenvonor.accounting.contacts.entities.RealmContact;
import com.zenvonor.accounting.documents.entities.RealmTaxAnalysis;
import com.zenvonor.accounting.taxes.entities.RealmTaxRate;
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount;

import java.util.Date;

public interface t2_2 {

    public String realmGet$id();

    public String realmGet$currencyCode();
    public double realmGet$exchangeRate();
    public String realmGet$reference();
    /**
     * date is a String, while creationDate and updateDate are java.util.Date.
     */
    public String realmGet$date();
    public String realmGet$quickEntryType();
    public String realmGet$notes();
    public String realmGet$status();
    public boolean realmGet$sent();
    /**
     * There are two RealmTaxRate references, shippingTaxRate here and taxRate further down, and
     * each can point to a different object.
     */
    public RealmTaxRate realmGet$shippingTaxRate();
    public double realmGet$shippingNetAmount();
    public double realmGet$shippingTaxAmount();
    public double realmGet$shippingTotalAmount();
    public String realmGet$termsAndConditions();
    public boolean realmGet$editable();
    /**
     * Every amount in this interface is a primitive double, so unlike several t1_2 amounts none
     * can be null.
     */
    public double realmGet$netAmount();
    public double realmGet$taxAmount();
    public double realmGet$totalAmount();
    public double realmGet$amountOutstanding();
    public double realmGet$baseCurrencyNetAmount();
    public double realmGet$baseCurrencyTaxAmount();
    public double realmGet$baseCurrencyTotalAmount();
    /**
     * Base-currency amounts are stored separately from exchangeRate, and no conversion happens
     * here.
     */
    public double realmGet$baseCurrencyAmountOutstanding();
    public double realmGet$baseCurrencyShippingNetAmount();
    public double realmGet$baseCurrencyShippingTaxAmount();
    public double realmGet$baseCurrencyShippingTotalAmount();

    public int realmGet$sync();

    public String realmGet$displayAs();
    public RealmContact realmGet$contact();
    public RealmAddress realmGet$mainAddress();
    public RealmAddress realmGet$deliveryAddress();

    /**
     * taxAnalysis is the only to-many RealmList in this interface.
     */
    public RealmList<RealmTaxAnalysis> realmGet$taxAnalysis();

    /**
     * ledgerAccount is a single reference to a RealmLedgerAccount object, and it can be null.
     */
    public RealmLedgerAccount realmGet$ledgerAccount();

    public String realmGet$details();
    public RealmTaxRate realmGet$taxRate();

    public Date realmGet$creationDate();
    public Date realmGet$updateDate();

    public double realmGet$withholdingTaxRate();
    public double realmGet$withholdingTaxAmount();



    /**
     * Setters match the getters one for one with identical types.
     */
    public void realmSet$id(String id);

    public void realmSet$currencyCode(String currencyCode);
    public void realmSet$exchangeRate(double exchangeRate);
    public void realmSet$reference(String reference);
    public void realmSet$date(String date);
    public void realmSet$quickEntryType(String quickEntryType);
    public void realmSet$notes(String notes);
    public void realmSet$status(String status);
    public void realmSet$sent(boolean sent);
    public void realmSet$shippingTaxRate(RealmTaxRate shippingTaxRate);
    public void realmSet$shippingNetAmount(double shippingNetAmount);
    public void realmSet$shippingTaxAmount(double shippingTaxAmount);
    public void realmSet$shippingTotalAmount(double shippingTotalAmount);
    public void realmSet$termsAndConditions(String termsAndConditions);
    public void realmSet$editable(boolean editable);
    public void realmSet$netAmount(double netAmount);
    public void realmSet$taxAmount(double taxAmount);
    public void realmSet$totalAmount(double totalAmount);
    public void realmSet$amountOutstanding(double amountOutstanding);
    public void realmSet$baseCurrencyNetAmount(double baseCurrencyNetAmount);
    public void realmSet$baseCurrencyTaxAmount(double baseCurrencyTaxAmount);
    public void realmSet$baseCurrencyTotalAmount(double baseCurrencyTotalAmount);
    public void realmSet$baseCurrencyAmountOutstanding(double baseCurrencyAmountOutstanding);
    public void realmSet$baseCurrencyShippingNetAmount(double baseCurrencyShippingNetAmount);
    public void realmSet$baseCurrencyShippingTaxAmount(double baseCurrencyShippingTaxAmount);
    public void realmSet$baseCurrencyShippingTotalAmount(double baseCurrencyShippingTotalAmount);

    public void realmSet$sync(int sync);

    public void realmSet$displayAs(String displayAs);
    public void realmSet$contact(RealmContact contact);
    public void realmSet$mainAddress(RealmAddress mainAddress);
    public void realmSet$deliveryAddress(RealmAddress deliveryAddress);

    public void realmSet$taxAnalysis(RealmList<RealmTaxAnalysis> taxAnalysis);

    public void realmSet$ledgerAccount(RealmLedgerAccount ledgerAccount);

    public void realmSet$details(String details);
    public void realmSet$taxRate(RealmTaxRate taxRate);

    public void realmSet$creationDate(Date creationDate);
    public void realmSet$updateDate(Date updateDate);

    public void realmSet$withholdingTaxRate(double withholdingTaxRate);
    public void realmSet$withholdingTaxAmount(double withholdingTaxAmount);

}
